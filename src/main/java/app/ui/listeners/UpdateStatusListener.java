/*
 * Copies the remote is_active flag into the Update_status preferences file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class UpdateStatusListener extends RemoteSettingListener {
    public UpdateStatusListener(SplashActivity activity) {
        super(activity, "Update_status", "is_active");
    }
}
