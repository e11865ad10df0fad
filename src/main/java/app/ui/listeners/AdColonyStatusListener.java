/*
 * Copies the remote is_active flag and both AdColony ids into the Adcoloney_is_active preferences
 * file.
 */
package app.ui.listeners;

import techno.info.imagetotext.SplashActivity;

public class AdColonyStatusListener extends RemoteSettingListener {
    public AdColonyStatusListener(SplashActivity activity) {
        super(activity, "Adcoloney_is_active", "is_active", "AdColoney_App_Id", "AdColoney_interstial_id");
    }
}
