package com.adcolony.sdk;

/** Part of the AdColony stand-in (see AdColony): a filled interstitial, which it never makes. */
public class AdColonyInterstitial {
    private final String zoneId;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean isExpired() {
        return false;
    }

    /**
     * Shows nothing; AdColony's show displays the ad.
     */
    public boolean show() {
        return false;
    }
}
