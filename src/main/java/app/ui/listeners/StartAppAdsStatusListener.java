/*
 * Copies the remote is_active flag into the StartApp_Ads_Status preferences file for the StartApp
 * ads.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class StartAppAdsStatusListener extends RemoteSettingListener {
    public StartAppAdsStatusListener(SplashActivity activity) {
        super(activity, "StartApp_Ads_Status", "is_active");
    }
}
