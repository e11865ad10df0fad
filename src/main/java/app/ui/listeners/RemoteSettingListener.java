/*
 * Base of the splash screen's remote-setting listeners. Each subclass passes one preferences file
 * and the child keys to copy, and onDataChange writes them through store. Subclasses that also
 * fill a second file call store themselves with other arguments. A cancelled read is only logged,
 * under the subclass's simple name.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import c.g.c.m.DataSnapshot;
import c.g.c.m.ValueEventListener;

import techno.info.imagetotext.SplashActivity;

/**
 * Stores the children of one remote node in the SharedPreferences file that the app reads them
 * from. A node that does not exist, or a child it lacks, leaves what is stored as it is.
 */
public class RemoteSettingListener implements ValueEventListener {
    public final SplashActivity activity;
    private final String file;
    private final String[] keys;

    public RemoteSettingListener(SplashActivity activity, String file, String... keys) {
        this.activity = activity;
        this.file = file;
        this.keys = keys;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // Uses the file and keys given to the constructor.
            store(snapshot, file, keys);
        }
    }

    /**
     * Public and final so that subclasses can reuse it for another file. A key whose child is
     * absent reads as null and is skipped.
     */
    public final void store(DataSnapshot snapshot, String file, String... keys) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            Object value = snapshot.child(key).getValue();
            // Booleans keep their type, so readers must use getBoolean. For example, is_active
            // true is stored as boolean true.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                // Any other value is stored in its string form. For example, a number 13 becomes
                // "13" and has to be read with getString.
                editor.putString(key, String.valueOf(value));
            }
        }
        // One apply per call writes all keys together, asynchronously.
        editor.apply();
    }

    @Override
    public void onCancelled(String error) {
        Log.e(getClass().getSimpleName(), error);
    }
}
