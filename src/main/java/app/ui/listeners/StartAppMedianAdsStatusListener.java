/*
 * Copies the remote is_active flag into the StartApp_Medianads_Status preferences file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class StartAppMedianAdsStatusListener extends RemoteSettingListener {
    public StartAppMedianAdsStatusListener(SplashActivity activity) {
        super(activity, "StartApp_Medianads_Status", "is_active");
    }
}
