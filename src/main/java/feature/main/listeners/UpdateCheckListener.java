/*
 * Compares a remote version code with the installed one. When the remote code is higher, it shows
 * a dialog whose Update button calls MainActivity.openOwnStorePage and whose Later button just
 * closes it. A missing node, a value that does not parse or a failed package lookup shows nothing.
 */
package feature.main.listeners;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;

import c.g.c.m.DataSnapshot;
import c.g.c.m.ValueEventListener;

import techno.info.imagetotext.MainActivity;

/** Offers the store page when the remote "code" is higher than this app's version code. */
public class UpdateCheckListener implements ValueEventListener {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            return;
        }
        try {
            // The value goes through its string form, so a remote 14 and "14" both parse. Text
            // such as "1.4" throws and ends in the catch.
            long code = Long.parseLong(String.valueOf(snapshot.getValue()));
            // Read as a long, so codes above the int range compare correctly too.
            long current = PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
            // The remote code must be strictly higher. With an installed code of 13, a remote 13
            // shows nothing and a remote 14 shows the dialog.
            if (code > current) {
                new AlertDialog.Builder(activity)
                        .setTitle("Update available")
                        .setMessage("A new version of ImagetoText Converter is available.")
                        .setPositiveButton("Update", (dialog, which) -> activity.openOwnStorePage())
                        .setNegativeButton("Later", null)
                        .create().show();
            }
        } catch (Exception e) {
            // Catches both a NumberFormatException from parsing and a NameNotFoundException from
            // the package lookup.
            Log.e(activity.logTag, "Update check failed", e);
        }
    }

    @Override
    public void onCancelled(String error) {
        Log.e(activity.logTag, error);
    }
}
