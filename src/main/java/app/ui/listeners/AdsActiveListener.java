/*
 * Writes a remote node to two preferences files: its is_active flag goes to Interstitial_status,
 * and its fb_Interstitial_id child goes to Interstitial_id.
 */
package app.ui.listeners;

import c.g.c.m.DataSnapshot;

import techno.info.imagetotext.SplashActivity;

/** The Audience Network interstitial: its flag and its placement id go to two files. */
public class AdsActiveListener extends RemoteSettingListener {
    public AdsActiveListener(SplashActivity activity) {
        super(activity, "Interstitial_status", "is_active");
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The superclass call has already checked that the node exists before it stores the flag.
        super.onDataChange(snapshot);
        if (snapshot.exists()) {
            // A node that does not exist leaves the stored id as it is, just as it leaves the
            // flag.
            store(snapshot, "Interstitial_id", "fb_Interstitial_id");
        }
    }
}
