package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the AdColony ad SDK (not served here; ad services are not rebuilt): every
 * interstitial request ends in the listener's onRequestNotFilled, on the main thread.
 */
public class AdColony {
    /**
     * Ignores its arguments; AdColony's configure sets up the SDK.
     */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }
}
