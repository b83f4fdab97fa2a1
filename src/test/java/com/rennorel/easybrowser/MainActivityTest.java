/*
 * Robolectric test of the launcher splash, MainActivity. It resolves the app's launch intent to
 * check that MainActivity is the launcher, then starts it. It then checks the ad SDK calls through
 * their log tags. It waits in real time for HomeActivity to be started with the slide transition,
 * and finally checks that pausing the splash finishes it.
 */
package com.rennorel.easybrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherSplashInitialisesAdsThenOpensHomeAfterItsDelayAndFinishesWhenPaused() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.mbLogo));
        // Exactly one "StartAppSDK" log means the SDK was initialised once while the activity was
        // set up.
        assertEquals(1, ShadowLog.getLogsForTag("StartAppSDK").size());
        assertEquals("disableSplash", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);

        ShadowActivity shadow = shadowOf(splash);
        // The splash's delay runs on real time, so the test sleeps. No intent after 9 seconds
        // means the delay is at least that long.
        Thread.sleep(9000);
        assertNull("home opened before the delay", shadow.peekNextStartedActivity());
        // The test polls every 50 ms for up to 5 more seconds, so the home intent must appear
        // between roughly 9 and 14 seconds after setup.
        long end = System.currentTimeMillis() + 5000;
        while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_to_left, shadow.getPendingTransitionExitAnimationResourceId());

        assertFalse(splash.isFinishing());
        // The splash is still alive after starting home; it only finishes once it is paused.
        controller.pause();
        assertTrue(splash.isFinishing());
    }
}
