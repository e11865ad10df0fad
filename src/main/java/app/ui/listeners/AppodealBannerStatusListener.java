/*
 * Copies the remote is_active flag into the Appodeal_banner_ads_is_active preferences file, which
 * later screens read.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class AppodealBannerStatusListener extends RemoteSettingListener {
    public AppodealBannerStatusListener(SplashActivity activity) {
        super(activity, "Appodeal_banner_ads_is_active", "is_active");
    }
}
