package com.startapp.sdk.adsbase;

import android.content.Context;

/** Part of the StartApp stand-in (see StartAppSDK): it has no ad, so showing shows nothing. */
public class StartAppAd {
    public static void disableSplash() {
    }

    /**
     * Real StartApp shows an ad here.
     */
    public static boolean showAd(Context context) {
        return false;
    }
}
