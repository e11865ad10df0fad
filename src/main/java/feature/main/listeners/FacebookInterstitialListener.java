/*
 * Reacts to the Audience Network interstitial's load result. A failure sets two static flags that
 * other MainActivity code reads to choose the next ad, and a success is only logged.
 */
package feature.main.listeners;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import techno.info.imagetotext.MainActivity;

/**
 * The Audience Network interstitial's listener. A loaded ad is shown by the post-crop code; one
 * that fails hands the post-crop turn to the median ads, AdColony first.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    public FacebookInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(InterstitialAd ad, String error) {
        Log.e(activity.logTag, "Interstitial ad failed to load: " + error);
        // The flags are static, so every MainActivity instance shares them and they outlive this
        // activity.
        MainActivity.medianAdsPending = true;
        MainActivity.adColonyReady = true;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Nothing else happens here, because showing the ad is left to the code that reads the
        // loaded ad.
        Log.e(activity.logTag, "Interstitial ad is loaded and ready to be displayed!");
    }
}
