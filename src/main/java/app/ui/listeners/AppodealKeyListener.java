/*
 * Copies the remote Appodeal_key child into a preferences file with the same name.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class AppodealKeyListener extends RemoteSettingListener {
    public AppodealKeyListener(SplashActivity activity) {
        super(activity, "Appodeal_key", "Appodeal_key");
    }
}
