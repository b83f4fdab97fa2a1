/*
 * Starts the app's launcher activity, waits for the activity it starts, and then starts that one
 * with the same intent. For each screen, show prints the ids and texts of the leaf views under the
 * content root. It also draws the window into a PNG under target/screens, named after the activity
 * class. The splash is paused before the second screen is shown, which lets it finish as it does
 * on a device.
 */
package com.rennorel.easybrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the launcher activity, then the one that it starts. Not in the default test run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // This uses the real launch intent, so the first screen is whatever the manifest marks as
        // the launcher.
        ActivityController<? extends Activity> splash = show(intent);
        // This polls every 100 ms for up to 15 seconds. If nothing is started in that time, intent
        // stays null and the second show call fails on it.
        long end = System.currentTimeMillis() + 15000;
        while ((intent = shadowOf(splash.get()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        splash.pause();
        show(intent);
    }

    /**
     * Builds whichever activity class the intent names and passes the intent on so its extras
     * reach the activity; setup brings it to resumed and lays it out before it is printed and
     * drawn.
     */
    private static ActivityController<? extends Activity> show(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " (target/screens/" + name + ".png)");
        // Starting at android.R.id.content lists only the app's own layout, not the window's title
        // or decor views.
        print(activity.findViewById(android.R.id.content));
        View decor = activity.getWindow().getDecorView();
        // The decor view's size is known only after setup's layout pass. The class's NATIVE
        // graphics mode is what makes draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // mkdirs resolves the path against the working directory, and nothing goes wrong if the
        // folder already exists.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return controller;
    }

    /**
     * Walks the tree depth-first, printing only leaf views that have an id; the ids of view groups
     * themselves are never printed. Text is added for any TextView, which covers EditText and
     * Button.
     */
    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view.getId() != View.NO_ID) {
            System.out.println("   " + view.getResources().getResourceEntryName(view.getId())
                    + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        }
    }
}
