/*
 * Resets the "click" flag to false in the private "Interstitial" preferences on every broadcast
 * received, ignoring the intent's contents; the write is queued with apply and not awaited.
 */
package techno.info.imagetotext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class InterstitialBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor pref = context.getSharedPreferences("Interstitial", Context.MODE_PRIVATE).edit();
        pref.putBoolean("click", false);
        // Save
        pref.apply();

    }
}
