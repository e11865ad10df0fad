package com.facebook.ads;

/** Part of the Audience Network stand-in (see AudienceNetworkAds): settings, only taken. */
public class AdSettings {
    /**
     * The real SDK applies these options.
     */
    public static void setDataProcessingOptions(String[] options) {
    }

    public static void setIsChildDirected(boolean childDirected) {
    }
}
