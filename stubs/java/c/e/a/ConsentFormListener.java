package c.e.a;

/** Part of the ad-consent SDK stand-in (see f_2): hears the consent form. */
public interface ConsentFormListener {
    void onConsentFormLoaded();

    default void onConsentFormError(String error) {
    }

    default void onConsentFormOpened() {
    }

    void onConsentFormClosed(a_2 consent);
}
