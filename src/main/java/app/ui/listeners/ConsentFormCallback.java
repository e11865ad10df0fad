/*
 * Reacts to the edit screen's consent form. When the form has loaded, it is shown through the
 * activity's consentForm field, and on closing the activity's consentGiven is set.
 */
package app.ui.listeners;

import c.e.a.ConsentFormListener;
import c.e.a.a_2;

import techno.info.imagetotext.EditTextActivity;

/** The edit screen's consent form: shown once loaded; its closing sets the screen's consent. */
public class ConsentFormCallback implements ConsentFormListener {
    public final EditTextActivity activity;

    public ConsentFormCallback(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        // Reaches the form through the activity's field, so the activity must have stored the
        // built form there before it loads.
        activity.consentForm.h();
    }

    @Override
    public void onConsentFormClosed(a_2 consent) {
        // Counted as EditTextActivity counts a stored status on recreation.
        activity.consentGiven = consent.c() == a_2.c_2.PERSONALIZED;
    }
}
