/*
 * Resets the "click" flag to false in both the "Interstitial" and "banner" preference files on any
 * broadcast received. This does the same work as the two single-file receivers together, using a
 * separate editor and apply for each file.
 */
package techno.info.imagetotext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class OnBootCompleteBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor pref = context.getSharedPreferences("Interstitial", Context.MODE_PRIVATE).edit();
        pref.putBoolean("click", false);
        // Save
        pref.apply();


        SharedPreferences.Editor pref2 = context.getSharedPreferences("banner", Context.MODE_PRIVATE).edit();
        pref2.putBoolean("click", false);
        // Save
        pref2.apply();
    }
}
