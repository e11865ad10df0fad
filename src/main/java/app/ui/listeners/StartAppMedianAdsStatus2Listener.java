/*
 * Copies the remote is_active flag into the StartApp_Medianads_Status2 preferences file, separate
 * from the first status file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class StartAppMedianAdsStatus2Listener extends RemoteSettingListener {
    public StartAppMedianAdsStatus2Listener(SplashActivity activity) {
        super(activity, "StartApp_Medianads_Status2", "is_active");
    }
}
