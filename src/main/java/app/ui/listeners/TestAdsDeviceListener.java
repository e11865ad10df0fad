/*
 * Copies the remote is_active flag into the My_device_show_only_test_ads preferences file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class TestAdsDeviceListener extends RemoteSettingListener {
    public TestAdsDeviceListener(SplashActivity activity) {
        super(activity, "My_device_show_only_test_ads", "is_active");
    }
}
