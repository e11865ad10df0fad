package com.startapp.sdk.adsbase;

import android.content.Context;

/** Plain stand-in for the StartApp ad SDK (not served here): it only takes its settings. */
public class StartAppSDK {
    /**
     * Real StartApp starts its SDK here.
     */
    public static void init(Context context, String appId) {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static void enableReturnAds(boolean enabled) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean consent) {
    }
}
