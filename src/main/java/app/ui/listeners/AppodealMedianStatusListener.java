/*
 * Copies the remote is_active flag into the Appodeal_Median_status preferences file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class AppodealMedianStatusListener extends RemoteSettingListener {
    public AppodealMedianStatusListener(SplashActivity activity) {
        super(activity, "Appodeal_Median_status", "is_active");
    }
}
