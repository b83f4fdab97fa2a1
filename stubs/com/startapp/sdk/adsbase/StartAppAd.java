// Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ads and only logs each call.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
        Log.i("StartAppAd", "disableSplash");
    }

    /**
     * The real SDK shows an ad here. This stub shows none and ignores the context; it only logs
     * "showAd" so the tests can check for the call.
     */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd");
    }
}
