package com.adcolony.sdk;

/** Part of the AdColony stand-in (see AdColony): app options, only taken. */
public class AdColonyAppOptions {
    /**
     * Setters discard values; AdColony's keep them.
     */
    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
