package com.facebook.ads;

/** Part of the Audience Network stand-in (see AudienceNetworkAds): hears an interstitial. */
public interface InterstitialAdListener {
    void onError(InterstitialAd ad, String error);

    void onAdLoaded(InterstitialAd ad);
}
