package c.e.a;

/** Part of the ad-consent SDK stand-in (see f_2): hears the consent-information answer. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(a_2 consent);

    void onFailedToUpdateConsentInfo(String error);
}
