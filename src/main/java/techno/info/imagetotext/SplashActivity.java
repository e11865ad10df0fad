/*
 * Full-screen splash that fades in the logo, registers a listener for each of several setting
 * keys, and starts a consent check three seconds later. Each key is looked up through
 * c.g.c.m.f_2.a().b(key) with a listener bound to this activity. The delayed task calls
 * checkConsent, which reads the stored Appodeal key and sends a request whose callback receives
 * this activity. openMainActivity and launchMainActivity are the static entry points that move on
 * to MainActivity. onDestroy cancels the delayed task if the splash goes away first.
 */
package techno.info.imagetotext;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.listeners.AdColonyMedianStatusListener;
import app.ui.listeners.AdColonyStatusListener;
import app.ui.listeners.AdsActiveListener;
import app.ui.listeners.AppodealBannerStatusListener;
import app.ui.listeners.AppodealKeyListener;
import app.ui.listeners.AppodealMedianStatusListener;
import app.ui.listeners.ConsentInfoUpdateCallback;
import app.ui.listeners.LogoAnimationListener;
import app.ui.listeners.MyAdsStatusListener;
import app.ui.listeners.StartAppAdsStatusListener;
import app.ui.listeners.StartAppAppIdListener;
import app.ui.listeners.StartAppMedianAdsStatus2Listener;
import app.ui.listeners.StartAppMedianAdsStatusListener;
import app.ui.listeners.TestAdsDeviceListener;
import app.ui.listeners.UpdateStatusListener;

import c.e.a.b_2;
import c.e.a.e_2;
import c.e.a.f_2;
import c.e.a.l.c_2;

import com.google.firebase.FirebaseApp;

public class SplashActivity extends Activity {
    /**
     * Looked up inside a try, so it stays null if that lookup fails.
     */
    public ProgressBar progressBar;
    public b_2 consentForm;
    /**
     * Created on the thread running onCreate, the main thread, so posted runnables run there;
     * onDestroy clears this same instance.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call and the
        // fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        try {
            progressBar = findViewById(R.id.simpleProgressBar);
            progressBar.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception ignored) {
        }

        // Called before any of the c.g.c.m.f_2 lookups that follow.
        FirebaseApp.initializeApp(this);

        /**fade_in_Logo*/
        try {
            ImageView company_logo = findViewById(R.id.image1);
            // load the animation
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fade_in);
            anim.setAnimationListener(new LogoAnimationListener(this));
            // start the animation
            company_logo.startAnimation(anim);
        } catch (Exception ignored) {
        }
        /**Adcoloney_is_active*/
        try {
            // Every block below has the same shape: one key string passed to b, and one listener
            // given this activity. Each block has its own try, so a failure is dropped and the
            // next key is still registered.
            c.g.c.m.f_2.a().b("Adcoloney_is_active").a(new AdColonyStatusListener(this));
        } catch (Exception ignored) {
        }

        /**update_status*/
        try {
            c.g.c.m.f_2.a().b("update_status").a(new UpdateStatusListener(this));
        } catch (Exception ignored) {
        }

        /**StartApp_Ads_Status*/
        try {
            c.g.c.m.f_2.a().b("StartApp_Ads_Status").a(new StartAppAdsStatusListener(this));
        } catch (Exception ignored) {
        }

        /**StartApp_Ads_AppId*/
        try {
            c.g.c.m.f_2.a().b("StartApp_Ads_AppId").a(new StartAppAppIdListener(this));
        } catch (Exception ignored) {
        }

        /**ads_is_active*/
        try {
            c.g.c.m.f_2.a().b("ads_is_active").a(new AdsActiveListener(this));
        } catch (Exception ignored) {
        }

        /**StartApp_Medianads_Status*/
        try {
            c.g.c.m.f_2.a().b("StartApp_Medianads_Status").a(new StartAppMedianAdsStatusListener(this));
        } catch (Exception ignored) {
        }


        /**StartApp_Medianads_Status2*/
        try {
            c.g.c.m.f_2.a().b("StartApp_Medianads_Status2").a(new StartAppMedianAdsStatus2Listener(this));
        } catch (Exception ignored) {
        }

        // This block has no heading but follows the same pattern for the AdColony median key.
        try {
            c.g.c.m.f_2.a().b("Adcoloney_median_is_active").a(new AdColonyMedianStatusListener(this));
        } catch (Exception ignored) {
        }

        /**my_ads_Status*/
        try {
            c.g.c.m.f_2.a().b("my_ads_Status").a(new MyAdsStatusListener(this));
        } catch (Exception ignored) {
        }

        /**Test ads mode*/
        try {
            c.g.c.m.f_2.a().b("My_device_show_only_test_ads").a(new TestAdsDeviceListener(this));
        } catch (Exception ignored) {
        }

        /**Appodeal_Ad_Key*/
        try {
            c.g.c.m.f_2.a().b("Appodeal_key").a(new AppodealKeyListener(this));
        } catch (Exception ignored) {
        }

        /**Appodeal_Median_status*/
        try {
            c.g.c.m.f_2.a().b("Appodeal_Median_status").a(new AppodealMedianStatusListener(this));
        } catch (Exception ignored) {
        }

        /**Appodeal Banner Status*/
        try {
            c.g.c.m.f_2.a().b("Appodeal_banner_ads_is_active").a(new AppodealBannerStatusListener(this));
        } catch (Exception ignored) {
        }


        try {
            TextView version = findViewById(R.id.version);
            version.setText("Version 1.1.3");
        } catch (Exception ignored) {
        }

        // Runs on the main thread after 3000 ms, whether or not the listeners above have been
        // called by then, unless the splash is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Consent is requested before the progress bar is hidden; both steps run on the
                // main thread.
                checkConsent(SplashActivity.this);
                progressBar.setVisibility(View.INVISIBLE);
            }
        }, 3000);

    }


    @Override
    public void onDestroy() {
        // A null token matches every pending callback and message on this handler, not just the
        // one posted runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Requests a consent information update using the stored Appodeal key.
     */
    public static void checkConsent(final SplashActivity activity) {
        // The key is read from a preference file and entry that are both named "Appodeal_key"; if
        // nothing has been stored yet, an empty string is passed on.
        SharedPreferences constantDataPref = activity.getSharedPreferences("Appodeal_key", MODE_PRIVATE);
        String appKey = constantDataPref.getString("Appodeal_key", "");

        f_2 consentInformation = f_2.b(activity);

        // The callback and e_2 share the consentInformation instance obtained just above.
        ConsentInfoUpdateCallback updateConsentCallback = new ConsentInfoUpdateCallback(activity, consentInformation);
        // Ask the consent service for the current status in the background
        new c_2(consentInformation.a, new e_2(consentInformation, appKey,
                "https://a.appbaqend.com/consent/check", updateConsentCallback)).execute();
    }


    /**
     * Launches MainActivity with showConsent set to true.
     */
    public static void openMainActivity(SplashActivity activity) {
        activity.startActivity(MainActivity.newIntent(activity, true));
    }

    /**
     * Forwards showConsent unchanged to MainActivity.newIntent; like openMainActivity, it starts
     * MainActivity without finishing the splash.
     */
    public static void launchMainActivity(SplashActivity activity, boolean showConsent) {
        activity.startActivity(MainActivity.newIntent(activity, showConsent));
    }

}
