package com.adcolony.sdk;

/** Part of the AdColony stand-in (see AdColony): hears an interstitial request. */
public abstract class AdColonyInterstitialListener {
    /**
     * Lacks AdColony's onClosed callback.
     */
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onExpiring(AdColonyInterstitial ad) {
    }
}
