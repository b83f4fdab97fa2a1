// Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ads and only logs each call.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    /**
     * The real SDK initialises ads here. This stub does nothing with context or returnAds and only
     * logs the app ID.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init " + appId);
    }
}
