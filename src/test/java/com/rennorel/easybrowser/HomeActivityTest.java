/*
 * Robolectric tests of HomeActivity: each test types into the search box or clicks a button, then
 * reads back the activity's side effects. The open helper checks that an Intent for UrlActivity
 * was started with the slide transition and returns its url_address extra. The empty-box test
 * instead checks for the toast and that no activity was started. JUnit builds a new instance for
 * each test, so every test gets its own freshly set-up activity and shadow.
 */
package com.rennorel.easybrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * setupActivity runs create, start and resume, so the views exist and take clicks before any
     * test touches them.
     */
    private final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    private final ShadowActivity shadow = shadowOf(home);

    /** Clicks the view and returns the url_address of the UrlActivity it opened with the slide transition. */
    private String open(int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // later open call sees only the activity started by its own click.
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.anim.slide_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_to_left, shadow.getPendingTransitionExitAnimationResourceId());
        return intent.getStringExtra("url_address");
    }

    @Test
    public void typedAddressOpensOverHttpsAndClearsTheBox() {
        EditText box = home.findViewById(R.id.search_home);
        box.setText("example.com");
        assertEquals("https://example.com", open(R.id.search_btn));
        assertEquals("", box.getText().toString());
        box.setText("https://example.org/a");
        assertEquals("https://example.org/a", open(R.id.search_btn));
        box.setText("http://a.net/?u=https://b");
        assertEquals("https://a.net/?u=https://b", open(R.id.search_btn));
    }

    @Test
    public void emptyBoxShowsToastAndOpensNothing() {
        home.findViewById(R.id.search_btn).performClick();
        assertEquals("Please enter Web Address", ShadowToast.getTextOfLatestToast());
        // Null means no intent was queued at all, not even one with a missing extra.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void eachShortcutOpensItsOwnAddress() {
        assertEquals("https://corona.gov.bd/", open(R.id.coronaVirus));
        assertEquals("https://www1.oanda.com/currency/converter/", open(R.id.currencyConverter));
        assertEquals("https://www.facebook.com", open(R.id.facebook));
        assertEquals("https://www.accuweather.com/bn/bd/dhaka/28143/weather-forecast/28143", open(R.id.weather));
        assertEquals("https://www.bbc.com/bengali", open(R.id.bbc));
        assertEquals("https://www.cricbuzz.com/", open(R.id.crick));
        assertEquals("https://www.somoynews.tv/tv ", open(R.id.somoy));
        assertEquals("https://www.livescore.com/", open(R.id.foot));
    }
}
