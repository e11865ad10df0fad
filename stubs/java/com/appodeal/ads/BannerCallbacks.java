package com.appodeal.ads;

/** Part of the Appodeal stand-in (see Appodeal): the banner's callbacks. */
public interface BannerCallbacks {
    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerShowFailed();

    void onBannerClicked();

    void onBannerExpired();
}
