/*
 * Runs the main screen of an image-to-text app. A tap on the image or the camera button checks
 * permissions and opens a camera-or-gallery dialog. The chosen picture is copied into the shared
 * working file CropFileUtil.tempFile and cropped, and the cropped bitmap goes to a text recognizer
 * whose success and failure listeners are given this activity; the copy, share and edit buttons
 * then act on resultText. Around that flow the class drives several ad SDKs and an in-house
 * promotion banner, each switched by flags it reads from named SharedPreferences files. onCreate
 * reads consent before initAds uses it, onResume resets the static readiness flags and reloads
 * ads, and the AdColony listeners set the flags that the post-crop code and showMedianAds read.
 */
package techno.info.imagetotext;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.g.c.t.b.h.c_2;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.cropper.core.util.Cropper;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzsu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.imagecrop.library.CameraButtonListener;
import com.imagecrop.library.CloseButtonListener;
import com.imagecrop.library.CropConfig;
import com.imagecrop.library.CropFileUtil;
import com.imagecrop.library.DialogCancelListener;
import com.imagecrop.library.GalleryButtonListener;
import com.imagecrop.library.ImagePickListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import dev.messagebar.library.view.ui.MessageBar;
import dev.messagebar.library.view.ui.MessageType;

import feature.main.listeners.ConsentFormCallback;
import feature.main.listeners.FacebookInterstitialListener;
import feature.main.listeners.TextFailureListener;
import feature.main.listeners.TextRecognizedListener;
import feature.main.listeners.UpdateCheckListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Apart from the rating keys in getPrefs, the class only reads the ad configuration from
 * SharedPreferences and never writes it, so every ad decision follows whatever values are already
 * stored.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Replaced on each onResume while the Interstitial_status flag is on, shown after a crop only
     * when it is loaded and not invalidated, and destroyed in onDestroy.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * True only when the launch intent carried consent=true, or, on recreation, when the stored
     * status is PERSONALIZED or PARTLY_PERSONALIZED. It feeds Appodeal.initialize, StartApp's
     * setUserConsent and the AdColony GDPR string.
     */
    public boolean consentGiven;
    /**
     * Gates the AdColony interstitial inside showMedianAds. onResume and each pass of
     * showMedianAds set it back to false.
     */
    public static boolean adColonyReady = false;
    /**
     * Set by the regular AdColony listener when its request is not filled. After a crop it lets a
     * StartApp interstitial show instead, when StartApp_Medianads_Status is on, and is then
     * cleared.
     */
    public static boolean startAppOnReturn = false;
    /**
     * Set by the median AdColony listener when its request is not filled, and read by
     * showMedianAds as the gate for the StartApp fallback.
     */
    public static boolean startAppMedianReady = false;
    /**
     * showMedianAds does nothing unless this is true, and it clears the flag after every pass, as
     * onResume does too.
     */
    public static boolean medianAdsPending = false;
    public final String logTag = MainActivity.class.getSimpleName();

    /**
     * Both fields are overwritten by whichever of setupAdColony or setupAdColonyMedian ran last.
     * Each requestInterstitial call uses that latest pair, so the listener in force decides which
     * readiness flag a failed request sets.
     */
    public AdColonyAdOptions adColonyOptions;
    public AdColonyInterstitialListener adColonyListener;
    /**
     * Static, so a filled ad outlives the activity instance. It is set by either listener's
     * onRequestFilled and requested again only when it is null or expired.
     */
    public static AdColonyInterstitial adColonyInterstitial;
    /**
     * allAdsLayout is revealed when the Appodeal banner flag is on; myAdsLayout holds the in-house
     * promotion that setupMyAds fills and shows.
     */
    public RelativeLayout allAdsLayout, myAdsLayout;
    public ImageView iconIconIv;

    public TextView adTitle;
    public TextView adDetail;

    /**
     * pickedImage is both the tap target for picking and a display of the image; previewImage
     * supplies the bitmap that text recognition reads.
     */
    public ImageView pickedImage, previewImage;
    public TextView resultText;

    public Button shareButton, copyButton, editButton;
    public LinearLayout resultLayout;

    /**
     * Stays null until setupMyAds shows the promotion. onPause cancels it inside a try, so a null
     * value there is absorbed.
     */
    public Animation blinkAnimation;

    /**
     * Built lazily on the first tap of the consent menu item and reused on later taps.
     */
    public c.e.a.b_2 consentForm;


    /**
     * Shows a fixed privacy text. The OK button has an empty handler, so it only dismisses the
     * dialog, and the dialog can also be cancelled with back or an outside tap.
     */
    public final void showPrivacyPolicy() {
        AlertDialog.Builder privacyDialog = new AlertDialog.Builder(this);
        privacyDialog.setMessage("\nImagetoText Converter is a best image translator and image to text converter it will scan the image and convert it to text its totally free very easy to use.\n\nPrivacy Policy\nImagetoText Converter does not collect or transfer any data or information to us Our apps don't collect any of your information for us, or send any of your information to us, as we don't need nor want any of your information.\n\nAdvertising\nHowever, our apps contain Facebook ,appodeal,adcolony and startapp Ads to support the development, which may use and transmit cookies and/or similar technologies (such as an advertising ID) in order to function, including but not limited to preventing ad frauds. Facebook Ads may also use them to tailor ads. For more details, take a look at their privacy policy\n.");
        privacyDialog.setTitle("Privacy Policy");
        privacyDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        privacyDialog.setCancelable(true);
        privacyDialog.create().show();
    }

    /**
     * Reads the promotion from "my_ads_Status". It shows the banner only when the promotion is
     * active, the promoted package is not installed and its title, package and detail are all
     * non-empty. When the package is installed, it shows the Appodeal banner instead. Any
     * exception in the body leaves the banner hidden.
     */
    public void setupMyAds() {
        try {
            // The click handler reads the package again at click time rather than using the value
            // shown here.
            myAdsLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    openAdPackageStore(MainActivity.this);
                }
            });
            // Hidden first, so a resume where the promotion no longer qualifies does not leave an
            // earlier banner on screen.
            myAdsLayout.setVisibility(View.GONE);

            SharedPreferences adPref = this.getSharedPreferences("my_ads_Status", MODE_PRIVATE);
            boolean isActive = adPref.getBoolean("is_active", false);
            String adTitleTxt = adPref.getString("my_ads_name", "");
            String adApp = adPref.getString("my_ads_package", "");
            String adDetailTxt = adPref.getString("my_ads_detail", "");
            adTitle.setText(adTitleTxt);
            adDetail.setText(adDetailTxt);
            try
            {
                // The package is matched without regard to case against a fixed list, so
                // "TECHNO.INFO.CPUCOOLER" picks the cpu_cool icon; a package not in the list
                // leaves the icon's background unchanged.
                if (adApp.equalsIgnoreCase("bestvpn.techinfo"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.bestvpn);
                }
                else if (adApp.equalsIgnoreCase("techno.info.agecalculator"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.age_calculator);
                }
                else if (adApp.equalsIgnoreCase("techno.info.apkextractorpro"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.apkextractor);
                }
                else if (adApp.equalsIgnoreCase("techno.info.batteryfullalaram"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.batteryfull);
                }
                else if (adApp.equalsIgnoreCase("techno.info.cpucooler"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.cpu_cool);
                }
                else if (adApp.equalsIgnoreCase("techno.info.imagetotext"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.imagetotxt);
                }
                else if (adApp.equalsIgnoreCase("techno.info.internetspeedtest"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.internetspeedtest);
                }
                else if (adApp.equalsIgnoreCase("techno.info.micblocker"))
                {
                    iconIconIv.setBackgroundResource(R.drawable.microphone);
                }
            }catch (Exception e){}

            if (isActive) {
                boolean isInstalled = false;
                try {
                    PackageManager packageManager = this.getApplicationContext().getPackageManager();

                    try {
                        // The install test relies only on getPackageInfo throwing
                        // NameNotFoundException for an absent package; any other exception also
                        // counts as not installed.
                        packageManager.getPackageInfo(adApp, 0);
                        isInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isInstalled = false;
                    }
                } catch (Exception e) {
                    isInstalled = false;
                }

                if (!isInstalled) {
                    // promote the advertised app only while it is not installed
                    if (!adTitleTxt.equalsIgnoreCase("") && !adApp.equalsIgnoreCase("") && !adDetailTxt.equalsIgnoreCase("")) {
                        myAdsLayout.setVisibility(View.VISIBLE);
                        // The banner fades from invisible to fully visible over 8 s and back, with
                        // no end. onPause cancels it.
                        blinkAnimation = new AlphaAnimation(0.0F, 1.0F);
                        blinkAnimation.setDuration(8000L);
                        blinkAnimation.setStartOffset(100L);
                        blinkAnimation.setRepeatMode(Animation.REVERSE);
                        blinkAnimation.setRepeatCount(Animation.INFINITE);
                        myAdsLayout.startAnimation(blinkAnimation);
                    }
                } else {
                    // Reached only when the promotion is active but its app is already installed,
                    // so the banner slot goes to Appodeal.
                    Appodeal.show(this, Appodeal.BANNER_VIEW);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * getPreferences gives this activity's own private file, separate from the named files that
     * hold the ad settings; it stores the tap count "tC" and "RatingAsked".
     */
    public final SharedPreferences getPrefs()
    {
        return getPreferences(Context.MODE_PRIVATE);
    }

    /**
     * Read, add one, write back with apply, which saves asynchronously. It is called after every
     * tap on the image or the camera button, even when permissions block the dialog.
     */
    public static void incrementTapCount(MainActivity act)
    {
        int tapCount = act.getPrefs().getInt("tC", 0) + 1;
        SharedPreferences.Editor editor = act.getPrefs().edit();
        editor.putInt("tC", tapCount);
        editor.apply();
    }

    /**
     * Never shown again once RatingAsked is true. Otherwise it appears from the tenth counted tap
     * on (tC > 9); with tC = 10 the next onResume shows it. Dismissing with back leaves the flag
     * unset, so it returns on the next resume.
     */
    public final void maybeShowRatingDialog()
    {
        if (getPrefs().getBoolean("RatingAsked", false))
        {
            return;
        }
        if (getPrefs().getInt("tC", 0) > 9)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // set dialog properties
            builder.setMessage("Do you Like this app? is it useful for you? simple and easy to use? Let us know by rating it.thanks");
            builder.setTitle("Please Leave a Review");
            // confirm dialog: rating asked
            DialogInterface.OnClickListener onRateButtonClicked = new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // open store page
                    MainActivity.openStorePage(MainActivity.this);

                    // store our 'rating asked flag' to sharedprefs
                    SharedPreferences.Editor editor = getPrefs().edit();
                    editor.putBoolean("RatingAsked", true);
                    // commit writes synchronously, so the flag is on disk before the store page
                    // takes the user away.
                    editor.commit();
                }
            };
            builder.setPositiveButton("ok", onRateButtonClicked);
            DialogInterface.OnClickListener onLaterButtonClicked = new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // store our 'rating asked flag' to sharedprefs
                    MainActivity.setRatingAsked(MainActivity.this, true);
                }
            };
            builder.setNegativeButton("No, thanks", onLaterButtonClicked);
            builder.create().show();
        }
    }

    /**
     * Both dialog buttons end with RatingAsked true; this helper commits synchronously like the
     * rate button.
     */
    public static void setRatingAsked(MainActivity act, boolean value)
    {
        SharedPreferences.Editor editor = act.getPrefs().edit();
        editor.putBoolean("RatingAsked", value);
        editor.commit();
    }

    /**
     * Static bridge so anonymous listeners can reach the instance method.
     */
    public static void openStorePage(MainActivity act)
    {
        act.openOwnStorePage();
    }

    /**
     * Static bridge to the source dialog, used by the two tap handlers.
     */
    public static void showSourceDialog(MainActivity act)
    {
        act.showImageSourceDialog();
    }

    /**
     * Opens the store page of the promoted package. The market: URI is tried first, and when no
     * activity handles it the https store page is opened instead.
     */
    public static void openAdPackageStore(MainActivity act)
    {
        String adApp = act.getSharedPreferences("my_ads_Status", MODE_PRIVATE).getString("my_ads_package", "");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adApp));
        // NO_HISTORY keeps the store activity out of the history stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            act.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=" + adApp)));
        }
    }

    /**
     * Same market-then-web pattern as openAdPackageStore, built from this app's own package name.
     */
    public final void openOwnStorePage()
    {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Sets up each SDK in its own try, so one failure does not stop the rest. The order is
     * Appodeal, StartApp, optional median AdColony with a request, Appodeal callbacks and finally
     * the ad settings. consentGiven must already be set, which onCreate does before calling here.
     */
    public void initAds() {
        // The banner view id is registered before initialize, so later show(BANNER_VIEW) calls
        // render into that view.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        try {
            String appodealKey = getSharedPreferences("Appodeal_key", MODE_PRIVATE)
                    .getString("Appodeal_key", "");

            // Type 3 is the same value showMedianAds passes to isLoaded and show. With automatic
            // caching off for it, the explicit cache call below is what loads that ad.
            Appodeal.setAutoCache(3, false);
            Appodeal.disableLocationPermissionCheck();
            Appodeal.disableWriteExternalStoragePermissionCheck();
            Appodeal.initialize(this, appodealKey, 7, this.consentGiven);
            Appodeal.cache(this, 3);
        } catch (Exception e) {
        }

        try {
            StartAppSDK.init(this, this
                    .getSharedPreferences("StartApp_Ads_AppId", MODE_PRIVATE)
                    .getString("startapp_id", ""));
            // The consent record is stamped with the current time and carries consentGiven as the
            // choice.
            StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(),
                    this.consentGiven);
        } catch (Exception e) {
        }

        try {
            // With the median flag on, setupAdColonyMedian installs the median listener. An
            // interstitial is then requested only when none is held or the held one has expired.
            if (this.getSharedPreferences("Adcoloney_median_is_active", MODE_PRIVATE)
                    .getBoolean("is_active", false)) {
                this.setupAdColonyMedian();
                String interstitialId = this
                        .getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE)
                        .getString("AdColoney_interstial_id", "");
                if (this.getSharedPreferences("Adcoloney_median_is_active", MODE_PRIVATE)
                        .getBoolean("is_active", false)
                        && (adColonyInterstitial == null || adColonyInterstitial
                        .isExpired())) {
                    AdColony.requestInterstitial(interstitialId, adColonyListener,
                            adColonyOptions);
                }
            }
        } catch (Exception e) {
        }

        // These callbacks only log load results, so showing is decided entirely by the isLoaded
        // checks elsewhere.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            public void onInterstitialLoaded(boolean isPrecache) {
                Log.e("Appodeal_fill", "onInterstitialLoaded terstitial ad fill.");
            }

            public void onInterstitialFailedToLoad() {
                Log.e("Appodeal_fill",
                        "InonInterstitialFailedToLoad terstitial ad fill.");
            }

            public void onInterstitialShown() {
            }

            public void onInterstitialShowFailed() {
            }

            public void onInterstitialClicked() {
            }

            public void onInterstitialClosed() {
            }

            public void onInterstitialExpired() {
            }
        });
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            public void onBannerLoaded(int a, boolean b) {
            }

            public void onBannerFailedToLoad() {
            }

            public void onBannerShown() {
            }

            public void onBannerShowFailed() {
            }

            public void onBannerClicked() {
            }

            public void onBannerExpired() {
            }
        });

        try {
            // An empty options array is passed to setDataProcessingOptions.
            AdSettings.setDataProcessingOptions(new String[0]);
            AdSettings.setIsChildDirected(false);
        } catch (Exception e) {

        }

    }

    /**
     * Builds the launch intent; onCreate reads the "consent" extra back only on a fresh start.
     */
    public static Intent newIntent(Context packageContext, boolean consent)
    {
        Intent i = new Intent(packageContext, MainActivity.class);
        i.putExtra("consent", consent);
        return i;
    }

    /**
     * Order matters: consent is read before initAds passes it to the SDKs, and all views are
     * looked up before listeners and later callbacks use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.e("macAddress ", "macAddress ");


        try {
            // A null savedInstanceState means a fresh start, so the intent extra decides. On
            // recreation the stored consent status decides, and any exception leaves consentGiven
            // false.
            if (savedInstanceState == null) {
                Intent act = this.getIntent();
                this.consentGiven = act.getBooleanExtra("consent", false);
            } else {
                c.e.a.a_2 consentInfo = c.e.a.f_2.b(this).e;
                // A missing status object counts as UNKNOWN, which leaves consentGiven false.
                c.e.a.a_2.c_2 consentStatus = consentInfo == null ? c.e.a.a_2.c_2.UNKNOWN : consentInfo.c();
                this.consentGiven = consentStatus == c.e.a.a_2.c_2.PERSONALIZED || consentStatus == c.e.a.a_2.c_2.PARTLY_PERSONALIZED;
            }
        } catch (Exception e) {
        }

        try {
            initAds();
        } catch (Exception e) {

        }

        shareButton = (Button) findViewById(R.id.share);

        copyButton = (Button) findViewById(R.id.copy);

        editButton = (Button) findViewById(R.id.edit);

        resultText = (TextView) findViewById(R.id.textView2);

        pickedImage = (ImageView) findViewById(R.id.imageView);

        previewImage = (ImageView) findViewById(R.id.imageView2);

        resultLayout = (LinearLayout) findViewById(R.id.lin2);

        allAdsLayout = (RelativeLayout) findViewById(R.id.all_ads);
        iconIconIv = (ImageView) findViewById(R.id.icon);
        adTitle = (TextView) findViewById(R.id.title);
        adDetail = (TextView) findViewById(R.id.detail);
        myAdsLayout = (RelativeLayout) findViewById(R.id.myads);

        // The result area stays hidden until text exists, either from the "text_done" extra below
        // or from the crop flow.
        resultLayout.setVisibility(View.GONE);


        try {

            // With no extras or no "text_done" key, the null access throws and the catch keeps the
            // result area hidden. An empty string also keeps it hidden.
            Bundle bd = getIntent().getExtras();
            String text_done = bd.getString("text_done");

            if (!text_done.equalsIgnoreCase("")) {
                resultText.setText(text_done);
                resultLayout.setVisibility(View.VISIBLE);
                pickedImage.setVisibility(View.GONE);
            }


        } catch (Exception e) {
        }

        // The timestamped name is fixed for this activity instance, so every pick until the next
        // onCreate writes to the same file. The constructor's result is not kept; the code below
        // reads the CropConfig statics directory, fileName and rawDirectory.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        new CropConfig(fileName, "/JaneDoe/Pictures", "/sdcard/JaneDoe/Pictures");
        final String storageState = Environment.getExternalStorageState();
        // Working-file location: under the external storage root when storage is mounted and the
        // root exists, under the public DCIM directory when the root is missing, and in the app's
        // private files directory when storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            if (Environment.getExternalStorageDirectory().exists()) {
                CropFileUtil.tempFile = new File(Environment.getExternalStorageDirectory() + CropConfig.directory, CropConfig.fileName);
            } else {
                CropFileUtil.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + CropConfig.directory, CropConfig.fileName);
            }
        } else {
            CropFileUtil.tempFile = new File(getFilesDir(), CropConfig.fileName);
        }
        // When the file does not exist yet, the directories of CropConfig.rawDirectory are
        // created; the mkdirs result is ignored.
        if (!CropFileUtil.tempFile.exists()) {
            File fileDir = new File(CropConfig.rawDirectory);
            fileDir.mkdirs();
        }


        Button camera = (Button) findViewById(R.id.button1);
        try {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            camera.startAnimation(animation);
        } catch (Exception e) {
        }

        // When checkPermissions returns false the dialog is not opened here;
        // onRequestPermissionsResult opens it once request 1 grants both storage permissions.
        pickedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (CropFileUtil.checkPermissions(MainActivity.this)) {
                        MainActivity.showSourceDialog(MainActivity.this);
                    }

                } catch (Exception e) {
                }
                try {
                    MainActivity.incrementTapCount(MainActivity.this);
                } catch (Exception e) {
                }
            }
        });

        // Same behaviour as the image tap: permission-gated dialog, then a tap count that rises
        // either way.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    if (CropFileUtil.checkPermissions(MainActivity.this)) {
                        MainActivity.showSourceDialog(MainActivity.this);
                    }

                } catch (Exception e) {
                }
                try {
                    MainActivity.incrementTapCount(MainActivity.this);
                } catch (Exception e) {
                }
            }
        });


        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Copies the current result text as a plain-text clip and confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", resultText.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getApplicationContext(), "Text Copy", Toast.LENGTH_SHORT).show();
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current result text to any app that accepts text/plain through a
                // chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                sendIntent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands the current result text to EditTextActivity; the slide-up transition is
                // applied in a try so a failure does not stop the launch.
                Intent i = new Intent(getApplicationContext(), EditTextActivity.class);
                i.putExtra("text", resultText.getText().toString());
                startActivity(i);
                try {
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                } catch (Exception e) {

                }

            }
        });


    }


    /**
     * The consent item is hidden first and made visible only when the "constant_country" flag is
     * on; an exception leaves it hidden. Returning true keeps the menu displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem consentItem = menu.findItem(R.id.action_constant);
        try {
            consentItem.setVisible(false);
            SharedPreferences adPref = getSharedPreferences("constant_country", MODE_PRIVATE);
            boolean isActive = adPref.getBoolean("is_active", false);
            if (isActive) {
                consentItem.setVisible(true);
            } else {
                consentItem.setVisible(false);
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Releases the interstitial before the activity is torn down; the try keeps a failing destroy
     * from blocking super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            // Only the last interstitial that onResume created is left; it destroys earlier ones.
            if (facebookInterstitial != null) {
                facebookInterstitial.destroy();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Each handled item returns true to consume the event, and unknown ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_rate:
                try {
                    openOwnStorePage();
                } catch (Exception e) {

                }
                return true;

            case R.id.action_about:
                try {
                    showAboutDialog();
                } catch (Exception e) {

                }
                return true;

            case R.id.action_more:

                // Opens the developer's store listing through a web URL, with a flagless retry of
                // the same URL when the first launch finds no handler.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example-Developer"));
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/developer?id=Example-Developer")));
                }
                return true;

            case R.id.action_share:
                try {
                    shareApp();
                } catch (Exception e) {

                }
                return true;

            case R.id.action_language:
                try {
                    showLanguageDialog();
                } catch (Exception e) {

                }
                return true;

            case R.id.action_privacy:

                try {
                    showPrivacyPolicy();
                } catch (Exception e) {

                }

                return true;

            // The form is built once with a ConsentFormCallback bound to this activity. On every
            // tap, depending on f(), either h() or g() is called on it.
            case R.id.action_constant:

                try {
                    if (consentForm == null) {
                        c.e.a.b_2.f_2 formBuilder = new c.e.a.b_2.f_2(this);
                        formBuilder.b = new ConsentFormCallback(this);
                        consentForm = formBuilder.a();
                    }
                    if (consentForm.f()) {
                        consentForm.h();
                    } else {
                        consentForm.g();
                    }
                } catch (Exception e) {

                }


                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Undoes what onResume started: the Appodeal banner is hidden and the promotion's blink stops.
     * Each step sits in its own try so a null animation does not skip anything.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            Appodeal.hide(this, Appodeal.BANNER_VIEW);
        } catch (Exception e) {

        }
        try {
            blinkAnimation.cancel();
        } catch (Exception e) {

        }
    }

    /**
     * permissions and grantResults are parallel arrays, so index i pairs a permission with its
     * outcome; empty arrays, as from an interrupted request, change nothing.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 2 opens the camera as soon as CAMERA is granted.
        if (requestCode == 2) {
            for (int i = 0; i < permissions.length; ++i) {
                final String permission = permissions[i];
                final int grantResult = grantResults[i];
                if (permission.equals("android.permission.CAMERA") && grantResult == PackageManager.PERMISSION_GRANTED) {
                    Cropper.openCamera(this);
                }
            }
        } else if (requestCode == 1) {
            // Request 1 opens the source dialog only when both storage permissions are granted in
            // the same result; with only READ granted, nothing happens.
            boolean readStorage = false;
            boolean writeStorage = false;
            for (int j = 0; j < permissions.length; ++j) {
                final String permission = permissions[j];
                final int grantResult = grantResults[j];
                if (permission.equals("android.permission.READ_EXTERNAL_STORAGE") && grantResult == PackageManager.PERMISSION_GRANTED) {
                    readStorage = true;
                }
                if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResult == PackageManager.PERMISSION_GRANTED) {
                    writeStorage = true;
                }
            }
            if (readStorage && writeStorage) {
                showImageSourceDialog();
            }
        }
    }


    /**
     * Three request codes chain into one flow: 1 and 2 bring an image into tempFile and start the
     * crop, and 3 runs recognition and the ads. A result other than RESULT_OK leaves every step
     * idle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                // photo taken with the camera
                if (resultCode == RESULT_OK) {
                    // Crops the working file prepared in onCreate, which the camera wrote into.
                    Cropper.runCropImage(CropFileUtil.tempFile, this, true, 0, 0, R.color.gray, R.color.gray_variant);
                }
                break;
            }

            case 2: {
                // image picked from the gallery: copy it to the working file before cropping
                if (resultCode == RESULT_OK) {

                    FileChannel source = null;
                    FileChannel destination = null;

                    try {
                        // The working path is rebuilt by joining rawDirectory and fileName as
                        // strings, so the gallery copy lands there.
                        CropFileUtil.tempFile = new File(CropConfig.rawDirectory + "" + CropConfig.fileName);
                        File sourcePath = new File(CropFileUtil.getPath(this, data.getData()));
                        File destinationPath = CropFileUtil.tempFile;

                        // When the resolved source file does not exist, nothing is copied and
                        // tempFile may not exist; the isFile check below then skips the crop.
                        if ( sourcePath.exists()) {
                            source = new FileInputStream(sourcePath).getChannel();
                            destination = new FileOutputStream( destinationPath ).getChannel();
                            if (destination != null && source != null) {
                                // A single transferFrom copies from position 0 up to the source's
                                // full size into the destination.
                                destination.transferFrom(source, 0, source.size());

                            }
                            // Closed here on success and again in finally; closing an already
                            // closed FileChannel has no effect.
                            if (source != null) {
                                source.close();
                            }
                            if (destination != null) {
                                destination.close();
                            }
                        }

                    }catch(Exception e){
                        // On an I/O error the crop falls back to the gallery file itself. Any
                        // other failure, such as a path that cannot be resolved, shows a message,
                        // and the crop below is skipped when tempFile holds no file.
                        if(e instanceof IOException ) CropFileUtil.tempFile = new File(CropFileUtil.getPath(this, data.getData()));
                        else new MessageBar(this, "Gallery is empty or access is prohibited by device",
                                MessageType.ERROR).show();
                    } finally {
                        // The finally block closes the channels even after an exception in the
                        // copy, and a close failure is ignored.
                        try {
                            if (source != null) {
                                source.close();
                            }
                            if (destination != null) {
                                destination.close();
                            }
                        } catch (IOException e) {
                        }
                    }

                    // Guards the crop: with no regular file at tempFile, for example after a
                    // failed path lookup, the case ends here.
                    if (!CropFileUtil.tempFile.isFile()) {
                        break;
                    }

                    Cropper.runCropImage(CropFileUtil.tempFile, this, true, 0, 0, R.color.gray, R.color.gray_variant);

                    // The launcher icon stands in as a placeholder while the crop runs; case 3
                    // replaces it with the cropped image.
                    Drawable placeholder = getResources().getDrawable(R.drawable.ic_launcher);
                    pickedImage.setImageDrawable(placeholder);
                    previewImage.setImageDrawable(placeholder);
                }
                break;

            }
            case 3: {
                // cropped image ready: run text recognition on it
                if (resultCode == RESULT_OK) {

                    // Reads the image back from tempFile, the same file handed to runCropImage.
                    Uri uri = Uri.fromFile(CropFileUtil.tempFile);

                    previewImage.setImageURI(uri);
                    pickedImage.setImageURI(uri);
                    // The picker view is hidden and previewImage keeps showing the image.
                    pickedImage.setVisibility(View.GONE);

                    // The bitmap is taken from previewImage's drawable, so recognition sees
                    // exactly the image just loaded into that view.
                    BitmapDrawable drawable = (BitmapDrawable) previewImage.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    c.g.c.t.b.e.a_2 image = new c.g.c.t.b.e.a_2(bitmap);
                    // processImage is called on field a when it is non-null, otherwise on field b.
                    // checkArgument throws IllegalArgumentException with the given message when
                    // both are null.
                    c_2 textRecognizer = c_2.a(c.g.c.t.b.a_2.a().a, null, true);
                    Preconditions.checkArgument(textRecognizer.a != null || textRecognizer.b != null,
                            "Either on-device or cloud text recognizer should be enabled.");
                    zzsu onDeviceRecognizer = textRecognizer.a;
                    Task<c.g.c.t.b.h.b_2> result = onDeviceRecognizer != null
                            ? onDeviceRecognizer.processImage(image)
                            : textRecognizer.b.processImage(image);
                    // Both listeners run on the main thread, so they can update views, and each
                    // receives this activity.
                    result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TextRecognizedListener(this));
                    result.addOnFailureListener(TaskExecutors.MAIN_THREAD, new TextFailureListener(this));

                    // Makes the text selectable. The check reads resultText as it is at this
                    // moment: blank or whitespace-only text is replaced with the not-found
                    // message, and the next block shows the layout either way.
                    resultText.setTextIsSelectable(true);
                    if (resultText.getText().toString().trim().equals("")) {

                        resultText.setText("Text not found in image ....");
                    } else {
                        resultLayout.setVisibility(View.VISIBLE);
                    }


                    try {
                        resultLayout.setVisibility(View.VISIBLE);
                        // The bounce animation runs inside a try, so a failure to load it does not
                        // stop the ad steps that follow.
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
                        resultLayout.startAnimation(animation);
                    } catch (Exception e) {

                    }


                    // The Facebook interstitial shows only when its flag is on and the ad loaded
                    // during onResume is ready and not invalidated.
                    try {
                        boolean isActive = getSharedPreferences("Interstitial_status", MODE_PRIVATE).getBoolean("is_active", false);
                        if (isActive) {

                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                                facebookInterstitial.show();
                            }


                        }
                    } catch (Exception e) {
                    }

                    // The Adcoloney_is_active flag is the only gate here, and any exception from
                    // show is swallowed so the later ad steps still run.
                    try {
                        boolean isActive = getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE).getBoolean("is_active", false);

                        if (isActive) {

                            adColonyInterstitial.show();


                        }
                    } catch (Exception e) {
                    }

                    // With the flag on, a StartApp ad is shown and the SDK is initialised again
                    // with true. With it off, init gets false and return ads and the splash are
                    // turned off.
                    try {
                        String startapp_id = getSharedPreferences("StartApp_Ads_AppId", MODE_PRIVATE).getString("startapp_id", "");
                        SharedPreferences adPref = this.getSharedPreferences("StartApp_Ads_Status", MODE_PRIVATE);
                        boolean isActive = adPref.getBoolean("is_active", false);

                        if (isActive) {
                            Log.e("show_interstial ", "show_interstial ");
                            StartAppAd.showAd(this);
                            StartAppSDK.init(this.getApplicationContext(), startapp_id, true);

                        } else {
                            StartAppSDK.init(this.getApplicationContext(), startapp_id, false);
                            StartAppSDK.enableReturnAds(false);
                            StartAppAd.disableSplash();
                        }
                    } catch (Exception e) {

                    }

                    // Fallback for an unfilled regular AdColony request: a StartApp ad shows when
                    // StartApp_Medianads_Status is on, and the flag is then cleared so it fires
                    // once.
                    try {
                        if (startAppOnReturn) {
                            SharedPreferences adPref = this.getSharedPreferences("StartApp_Medianads_Status", MODE_PRIVATE);
                            boolean isActive = adPref.getBoolean("is_active", false);

                            if (isActive) {

                                StartAppAd.showAd(this);
                                startAppOnReturn = false;
                            }
                        }
                    } catch (Exception e) {

                    }


                    // The median ads run last, after all the other post-crop ads.
                    try {
                        showMedianAds();


                    } catch (Exception e) {

                    }


                }
            }

            break;
        }

    }


    /**
     * The library's dialog builder is stored in the static Cropper.dialogBuilder and the dialog is
     * created from it. The three buttons and the cancel listener share one ImagePickListener. The
     * later setCancelable(true) on the dialog itself overrides the builder's false, so back and
     * outside taps cancel it.
     */
    public final void showImageSourceDialog() {
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        String message = getResources().getString(com.imagecrop.library.R.string.app_name);
        ImagePickListener listener = new ImagePickListener(this);
        View view = LayoutInflater.from(this).inflate(com.imagecrop.library.R.layout.dialog_camera,
                null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.imagecrop.library.R.style.MyAlertDialogStyle);
        Cropper.dialogBuilder = builder;
        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton("CAMERA", new CameraButtonListener(listener));
        builder.setNeutralButton("GALLERY", new GalleryButtonListener(listener));
        builder.setNegativeButton("CLOSE", new CloseButtonListener(listener));
        TextView titleTv = (TextView) view.findViewById(com.imagecrop.library.R.id.tv_dialog_title);
        TextView messageTv = (TextView) view.findViewById(com.imagecrop.library.R.id.tv_dialog_message);
        titleTv.setBackgroundColor(color);
        titleTv.setText(message);
        messageTv.setText("Get Picture From ...");
        AlertDialog dialog = Cropper.dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnCancelListener(new DialogCancelListener(listener, dialog));
    }

    /**
     * Shares this app's web store link as plain text through a chooser titled "Share via".
     */
    public final void shareApp() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Fixed about text; OK only dismisses the dialog.
     */
    public final void showAboutDialog() {

        AlertDialog.Builder aboutDialog = new AlertDialog.Builder(MainActivity.this);
        aboutDialog.setMessage("ImagetoText Converter is a best image translator and image to text converter it will scan the image and convert it to text its totally free very easy to use.");
        aboutDialog.setTitle("About");
        aboutDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        aboutDialog.setCancelable(true);
        aboutDialog.create().show();
    }

    /**
     * Fixed language notice; OK only dismisses the dialog.
     */
    public final void showLanguageDialog() {

        AlertDialog.Builder languageDialog = new AlertDialog.Builder(MainActivity.this);
        languageDialog.setMessage("ImagetoText Converter is a best image translator free and Recognizes Only Latin characters or english from Image.");
        languageDialog.setTitle("Language");
        languageDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        languageDialog.setCancelable(true);
        languageDialog.create().show();
    }

    /**
     * Resetting the static flags first means readiness left from an earlier visit never triggers
     * ads after this resume. The rest reloads, in order, the promotion, the banner, the rating
     * prompt, StartApp, the update listener and the AdColony and Facebook interstitials.
     */
    @Override
    public void onResume() {
        super.onResume();
        adColonyReady = false;
        startAppOnReturn = false;
        startAppMedianReady = false;
        MainActivity.medianAdsPending = false;

        try {
            setupMyAds();
        } catch (Exception e) {

        }


        // This banner step is outside any try, unlike its neighbours.
        boolean isActive = getSharedPreferences("Appodeal_banner_ads_is_active", MODE_PRIVATE).getBoolean("is_active", false);
        if (isActive) {
            allAdsLayout.setVisibility(View.VISIBLE);

            // The Appodeal banner is shown whenever its flag is on. onPause hides it again.
            Appodeal.show(this, Appodeal.BANNER_VIEW);

        }


        try {
            maybeShowRatingDialog();
        } catch (Exception e) {

        }


        try {
            // StartApp is set up again on every resume, using the same flag-based choice as after
            // a crop.
            String startapp_id = getSharedPreferences("StartApp_Ads_AppId", MODE_PRIVATE).getString("startapp_id", "");

            SharedPreferences adPref = this.getSharedPreferences("StartApp_Ads_Status", MODE_PRIVATE);
            boolean isStartAppActive = adPref.getBoolean("is_active", false);

            if (isStartAppActive) {
                StartAppSDK.init(this, startapp_id, true);

            } else {
                StartAppSDK.init(this, startapp_id, false);
                StartAppSDK.enableReturnAds(false);
                StartAppAd.disableSplash();
            }
        } catch (Exception e) {

        }


        try {

            SharedPreferences pref = getSharedPreferences("Update_status", MODE_PRIVATE);

            boolean updateStatus = pref.getBoolean("is_active", false);

            if (updateStatus) {
                // With Update_status on, an UpdateCheckListener bound to this activity is passed
                // to the a(...) call on c.g.c.m.f_2.a().b("code").
                c.g.c.m.f_2.a().b("code").a(new UpdateCheckListener(this));
            }
        } catch (Exception ex) {
        }


        try {
            SharedPreferences adPref = this.getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
            boolean isAdColonyActive = adPref.getBoolean("is_active", false);

            if (isAdColonyActive) {
                // When Adcoloney_is_active is on, this replaces the median listener that initAds
                // may have installed, so an unfilled request from here on sets startAppOnReturn
                // rather than startAppMedianReady.
                setupAdColony();

            }
        } catch (Exception err) {

        }


        try {
            boolean isInterstitialActive = this.getSharedPreferences("Interstitial_status", MODE_PRIVATE).getBoolean("is_active", false);

            if (isInterstitialActive) {
                String fb_Interstitial_id = this.getSharedPreferences("Interstitial_id", MODE_PRIVATE).getString("fb_Interstitial_id", "");

                // A new Facebook interstitial is created and loaded on each resume while the flag
                // is on, and the previous one is destroyed. The post-crop code only shows it once
                // isAdLoaded() reports true.
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }
                facebookInterstitial = new InterstitialAd(this, fb_Interstitial_id);
                // Set listeners for the Interstitial Ad
                facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));

                // Load a new interstitial ad
                facebookInterstitial.loadAd();


            }
        } catch (Exception e) {
        }

        try {

            String interstitialId = this.getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE).getString("AdColoney_interstial_id", "");
            boolean isAdColonyActive = this.getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE).getBoolean("is_active", false);

            // An ad is requested only when none is held or the held one has expired. The request
            // goes through the listener and options installed most recently.
            if (isAdColonyActive && (adColonyInterstitial == null || adColonyInterstitial.isExpired())) {

                AdColony.requestInterstitial(interstitialId, adColonyListener, adColonyOptions);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Configures AdColony from "Adcoloney_is_active". COPPA, CCPA and GDPR are marked as required,
     * the CCPA string is fixed at "0" and GDPR gets "1" when consent was given, else "0". It then
     * installs fresh options and the regular listener.
     */
    public void setupAdColony() {

        SharedPreferences adPref = this.getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
        String appId = adPref.getString("AdColoney_App_Id", "");
        String interstitialId = adPref.getString("AdColoney_interstial_id", "");

        Log.e(logTag, "onRequestFilled " + appId);
        Log.e(logTag, "onRequestFilled " + interstitialId);
        Log.e(logTag, "onRequestFilled " + consentGiven);
        String consent = consentGiven ? "1" : "0";


        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setPrivacyFrameworkRequired("COPPA", true)
                .setPrivacyFrameworkRequired("CCPA", true)
                .setPrivacyConsentString("CCPA", "0")
                .setPrivacyFrameworkRequired("GDPR", true)
                .setPrivacyConsentString("GDPR", consent)
                .setKeepScreenOn(true);
        AdColony.configure(this, appOptions, appId, interstitialId);

        adColonyOptions = new AdColonyAdOptions();
        adColonyListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // Stored in the static field, where the post-crop code and showMedianAds can show
                // it.
                adColonyInterstitial = ad;

                // Ad passed back in request filled callback, ad can now be shown
                Log.e(logTag, "onRequestFilled " + ad.getZoneID());

            }

            @Override
            public void onRequestNotFilled(com.adcolony.sdk.AdColonyZone zone) {
                // Ad request was not filled
                Log.e(logTag, "onRequestNotFilled");
                startAppOnReturn = true;
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.e(logTag, "onOpened");

            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // Request a new ad if ad is expiring
                AdColony.requestInterstitial(interstitialId, this, adColonyOptions);
                Log.e(logTag, "onExpiring");
            }
        };
    }

    /**
     * Identical AdColony configuration to setupAdColony. Only the listener differs: an unfilled
     * request sets startAppMedianReady instead of startAppOnReturn, and the logs use another tag.
     */
    public void setupAdColonyMedian() {

        SharedPreferences adPref = this.getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
        String appId = adPref.getString("AdColoney_App_Id", "");
        String interstitialId = adPref.getString("AdColoney_interstial_id", "");

        Log.e("AdColoney_interstial", "onRequestFilled2 " + appId);
        Log.e("AdColoney_interstial", "onRequestFilled2 " + interstitialId);
        Log.e("AdColoney_interstial", "onRequestFilled2 " + consentGiven);
        String consent = consentGiven ? "1" : "0";


        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setPrivacyFrameworkRequired("COPPA", true)
                .setPrivacyFrameworkRequired("CCPA", true)
                .setPrivacyConsentString("CCPA", "0")
                .setPrivacyFrameworkRequired("GDPR", true)
                .setPrivacyConsentString("GDPR", consent)
                .setKeepScreenOn(true);
        AdColony.configure(this, appOptions, appId, interstitialId);

        adColonyOptions = new AdColonyAdOptions();
        adColonyListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                adColonyInterstitial = ad;

                // Ad passed back in request filled callback, ad can now be shown
                Log.e("TAG", "onRequestFilled2 " + ad.getZoneID());

            }

            @Override
            public void onRequestNotFilled(com.adcolony.sdk.AdColonyZone zone) {
                // Ad request was not filled
                Log.e("AdColoney_interstial", "onRequestNotFilled2");
                startAppMedianReady = true;
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.e("AdColoney_interstial", "onOpened");

            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // Request a new ad if ad is expiring
                AdColony.requestInterstitial(interstitialId, this, adColonyOptions);
                Log.e("AdColoney_interstial", "onExpiring");
            }
        };
    }

    /**
     * Runs one pass while medianAdsPending is true. When Appodeal type 3 is loaded and
     * Appodeal_Median_status is on, only Appodeal shows. Otherwise AdColony shows if its median
     * flag is on and adColonyReady is true, and StartApp shows if StartApp_Medianads_Status2 is on
     * and startAppMedianReady is true, so both can show in one pass.
     */
    public void showMedianAds() {
        try {
            if (MainActivity.medianAdsPending) {
                if (Appodeal.isLoaded(3)) {
                    SharedPreferences adPref = this.getSharedPreferences("Appodeal_Median_status", MODE_PRIVATE);
                    boolean isActive = adPref.getBoolean("is_active", false);
                    if (isActive) {
                        Appodeal.show(this, 3);
                    } else {

                        // Example: Appodeal loaded but its flag off, AdColony median on with
                        // adColonyReady true, StartApp2 on with startAppMedianReady false: only
                        // AdColony shows.
                        boolean isAdColonyMedianActive = this.getSharedPreferences("Adcoloney_median_is_active", MODE_PRIVATE).getBoolean("is_active", false);
                        SharedPreferences startAppPref2 = this.getSharedPreferences("StartApp_Medianads_Status2", MODE_PRIVATE);
                        boolean isStartApp2Active = startAppPref2.getBoolean("is_active", false);
                        if (isAdColonyMedianActive && adColonyReady) {
                            try {
                                adColonyInterstitial.show();
                            }catch (Exception e){}
                        }
                        if (isStartApp2Active && startAppMedianReady) {
                            StartAppAd.showAd(this);
                        }

                    }

                } else {

                    // With no Appodeal ad loaded, the same two fallbacks run under the same flags.
                    SharedPreferences adPref2 = this.getSharedPreferences("Adcoloney_median_is_active", MODE_PRIVATE);
                    boolean isAdColonyMedianActive = adPref2.getBoolean("is_active", false);
                    SharedPreferences startAppPref = this.getSharedPreferences("StartApp_Medianads_Status2", MODE_PRIVATE);
                    boolean isStartAppActive = startAppPref.getBoolean("is_active", false);
                    if (isAdColonyMedianActive && adColonyReady) {
                        try {
                            adColonyInterstitial.show();
                        }catch (Exception e){}
                    }
                    if (isStartAppActive && startAppMedianReady) {
                        StartAppAd.showAd(this);
                    }
                }
                // All three flags are cleared even when nothing was shown, so each pending request
                // gets exactly one pass.
                MainActivity.medianAdsPending = false;
                adColonyReady = false;
                startAppMedianReady = false;
            }
        } catch (Exception e) {
        }
    }


}
