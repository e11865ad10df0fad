/*
 * Copies the remote is_active flag into the Adcoloney_median_is_active preferences file, and
 * leaves the file unchanged when the node is missing.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class AdColonyMedianStatusListener extends RemoteSettingListener {
    public AdColonyMedianStatusListener(SplashActivity activity) {
        super(activity, "Adcoloney_median_is_active", "is_active");
    }
}
