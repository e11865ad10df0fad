package com.facebook.ads;

import android.content.Context;

/** Plain stand-in for the Audience Network ad SDK (not served here): starting it does nothing. */
public class AudienceNetworkAds {
    /**
     * The real SDK initializes itself here.
     */
    public static void initialize(Context context) {
    }
}
