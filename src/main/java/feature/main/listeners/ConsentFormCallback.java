/*
 * Handles the consent form that MainActivity opens. Once the form has loaded, it is shown through
 * the activity's consentForm field. On closing, the status is counted with
 * ConsentInfoUpdateCallback.isConsent, so PARTLY_PERSONALIZED also counts, and the ads are then
 * set up again.
 */
package feature.main.listeners;

import app.ui.listeners.ConsentInfoUpdateCallback;

import c.e.a.ConsentFormListener;
import c.e.a.a_2;

import techno.info.imagetotext.MainActivity;

/**
 * The main screen's consent form: shown once loaded; its closing sets the screen's consent as a
 * fresh start does and hands it on to the ad SDKs through initAds.
 */
public class ConsentFormCallback implements ConsentFormListener {
    public final MainActivity activity;

    public ConsentFormCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        activity.consentForm.h();
    }

    @Override
    public void onConsentFormClosed(a_2 consent) {
        activity.consentGiven = ConsentInfoUpdateCallback.isConsent(consent);
        // Runs after consentGiven is set, so initAds sees the new answer.
        activity.initAds();
    }
}
