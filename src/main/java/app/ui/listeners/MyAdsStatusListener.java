/*
 * Copies the promo flag and the promoted app's name, package and detail into the my_ads_Status
 * preferences file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class MyAdsStatusListener extends RemoteSettingListener {
    public MyAdsStatusListener(SplashActivity activity) {
        super(activity, "my_ads_Status", "is_active", "my_ads_name", "my_ads_package", "my_ads_detail");
    }
}
