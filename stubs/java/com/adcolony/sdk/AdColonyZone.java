package com.adcolony.sdk;

/** Part of the AdColony stand-in (see AdColony): the zone of an unfilled request. */
public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
