/*
 * Copies the remote startapp_id child into the StartApp_Ads_AppId preferences file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class StartAppAppIdListener extends RemoteSettingListener {
    public StartAppAppIdListener(SplashActivity activity) {
        super(activity, "StartApp_Ads_AppId", "startapp_id");
    }
}
