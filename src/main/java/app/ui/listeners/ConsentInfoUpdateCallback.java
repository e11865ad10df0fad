/*
 * Answers the splash screen's consent-information request and decides whether a consent form comes
 * between the splash and MainActivity. isConsent is static, so the main screen's form callback
 * counts a status the same way. The form path hands the launch to an anonymous form listener, and
 * each of its outcomes calls SplashActivity.launchMainActivity.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.Log;

import c.e.a.ConsentFormListener;
import c.e.a.ConsentInfoUpdateListener;
import c.e.a.a_2;
import c.e.a.b_2;
import c.e.a.f_2;

import techno.info.imagetotext.SplashActivity;

/**
 * Takes the splash's consent answer: stores whether the menus offer the consent item, asks for
 * consent first where it is required and unknown, then opens MainActivity with whether the status
 * counts as consent. A failed update opens MainActivity without consent.
 */
public class ConsentInfoUpdateCallback implements ConsentInfoUpdateListener {
    public final SplashActivity activity;
    /**
     * Asked for whether consent is required when the update succeeds.
     */
    public final f_2 consentInformation;

    public ConsentInfoUpdateCallback(SplashActivity activity, f_2 consentInformation) {
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    /** As MainActivity counts a stored status on recreation. */
    public static boolean isConsent(a_2 consent) {
        // A null consent counts as UNKNOWN, so isConsent(null) is false.
        a_2.c_2 status = consent == null ? a_2.c_2.UNKNOWN : consent.c();
        // Both personalized statuses count here. For example, PARTLY_PERSONALIZED gives true,
        // while the edit screen's own callback gives false for it.
        return status == a_2.c_2.PERSONALIZED || status == a_2.c_2.PARTLY_PERSONALIZED;
    }

    @Override
    public void onConsentInfoUpdated(a_2 consent) {
        boolean required = consentInformation.isConsentRequired();
        // The flag is stored before the branch, so it is written even when a form is shown next.
        // apply writes it asynchronously.
        activity.getSharedPreferences("constant_country", Context.MODE_PRIVATE).edit()
                .putBoolean("is_active", required).apply();
        // The form is skipped when consent is not required or the status is already known. For
        // example, required with PERSONALIZED launches with true, and not required with UNKNOWN
        // launches with false.
        if (!required || consent.c() != a_2.c_2.UNKNOWN) {
            SplashActivity.launchMainActivity(activity, isConsent(consent));
            return;
        }
        // The form listener is put into the builder's b field before a() builds the form.
        b_2.f_2 formBuilder = new b_2.f_2(activity);
        formBuilder.b = new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                activity.consentForm.h();
            }

            @Override
            public void onConsentFormError(String error) {
                Log.e("ConsentForm", error);
                // A form that fails to load still opens the main screen, with consent counted as
                // false.
                SplashActivity.launchMainActivity(activity, false);
            }

            @Override
            public void onConsentFormClosed(a_2 consent) {
                SplashActivity.launchMainActivity(activity, isConsent(consent));
            }
        };
        // Stored on the activity before g() is called, so onConsentFormLoaded can reach the form
        // through activity.consentForm.
        activity.consentForm = formBuilder.a();
        activity.consentForm.g();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String error) {
        Log.e("ConsentInfoUpdate", error);
        SplashActivity.launchMainActivity(activity, false);
    }
}
