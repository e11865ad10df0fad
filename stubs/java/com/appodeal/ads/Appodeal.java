package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Appodeal ad SDK (not served here; ad services are not rebuilt). It loads
 * no ad: each request ends in the callbacks' failed-to-load, nothing is ever loaded, and showing
 * shows nothing.
 */
public class Appodeal {
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    private static InterstitialCallbacks interstitialCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    public static void setBannerViewId(int id) {
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void disableLocationPermissionCheck() {
    }

    public static void disableWriteExternalStoragePermissionCheck() {
    }

    /**
     * Ignores the key and the consent; Appodeal's initialize starts the SDK.
     */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    /**
     * Any adTypes, banners included, fail the interstitial callback; Appodeal's cache loads the
     * types asked for.
     */
    public static void cache(Activity activity, int adTypes) {
        mainThread.post(() -> {
            if (interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialFailedToLoad();
            }
        });
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /** A banner asked for fails to load; an interstitial, never loaded, shows nothing. */
    public static boolean show(Activity activity, int adTypes) {
        if (adTypes == BANNER_VIEW) {
            mainThread.post(() -> {
                if (bannerCallbacks != null) {
                    bannerCallbacks.onBannerFailedToLoad();
                }
            });
        }
        return false;
    }

    public static void hide(Activity activity, int adTypes) {
    }
}
