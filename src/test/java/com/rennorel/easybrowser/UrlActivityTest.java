/*
 * Robolectric tests of UrlActivity, started as HomeActivity would start it, with a url_address
 * extra. The tests check how the WebView is set up, the search box's start of a new UrlActivity or
 * its toast, and the home button. They also check the back key, which first steps back through
 * WebView history and then goes home. Each time the app goes home, assertWentHomeWithAd checks the
 * HomeActivity intent, the logged ad call and that the activity is finishing.
 */
package com.rennorel.easybrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
    /**
     * The field initialisers run for each test instance, so every test starts from a freshly
     * loaded example.com page.
     */
    private final UrlActivity web = Robolectric.buildActivity(UrlActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                    .putExtra("url_address", "https://example.com")).setup().get();
    private final ShadowActivity shadow = shadowOf(web);
    private final WebView webView = web.findViewById(R.id.searchWebsite);
    private final EditText box = web.findViewById(R.id.search_web);

    private void assertWentHomeWithAd() {
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Robolectric clears ShadowLog between tests, and this activity logs nothing under
        // "StartAppAd" during setup. So entry 0 is the showAd call made while going home.
        assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
        assertTrue(web.isFinishing());
    }

    @Test
    public void showsAndLoadsItsAddressInTheWebView() {
        assertEquals("https://example.com", box.getText().toString());
        assertEquals("https://example.com", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // False means the WebView client keeps links inside this WebView instead of handing them
        // to another app.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/b"));
        // After setup no page load is in progress, so the progress bar is hidden.
        assertEquals(View.INVISIBLE, web.findViewById(R.id.pBar).getVisibility());
    }

    @Test
    public void searchOpensAnotherWebScreenOverHttpsAndClearsTheBox() {
        box.setText("https://example.org/a");
        web.findViewById(R.id.search_btn_web).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/a", next.getStringExtra("url_address"));
        // The box is emptied after a search, just as on the home screen.
        assertEquals("", box.getText().toString());
        box.setText("http://a.net/?u=https://b");
        web.findViewById(R.id.search_btn_web).performClick();
        // Here too, only the leading scheme is changed to https.
        assertEquals("https://a.net/?u=https://b", shadow.getNextStartedActivity().getStringExtra("url_address"));
    }

    @Test
    public void searchWithEmptyBoxShowsToastAndOpensNothing() {
        // The box starts with the loaded address, so it must be emptied first to reach the toast
        // path.
        box.setText("");
        web.findViewById(R.id.search_btn_web).performClick();
        assertEquals("Please enter Web Address", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void homeButtonGoesHomeWithAnAdAndFinishes() {
        web.findViewById(R.id.home_btn).performClick();
        assertWentHomeWithAd();
    }

    @Test
    public void backStepsThroughWebHistoryThenGoesHome() {
        // Two history entries make canGoBack true. After one goBack the shadow is at the first
        // entry, so the second back press finds no history.
        shadowOf(webView).pushEntryToHistory("https://example.com");
        shadowOf(webView).pushEntryToHistory("https://example.com/b");
        web.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // The first back press only steps the WebView back; the activity stays open.
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertWentHomeWithAd();
    }
}
