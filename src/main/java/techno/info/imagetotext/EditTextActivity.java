/*
 * Shows the text passed in the "text" extra in an editable box under a banner ad. The Done button
 * sends the edited text to a new MainActivity as "text_done" and closes this screen. onCreate
 * fills consentGiven from the launch intent on a fresh start, or from f_2's stored state after
 * recreation, and swallows any error so the value stays false. The options menu offers share,
 * about, rate, more apps, privacy and a consent item. The consent item is visible only when a
 * stored flag is set, and its form is built lazily into consentForm.
 */
package techno.info.imagetotext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.AboutDialogClickListener;
import app.ui.listeners.ConsentFormCallback;
import app.ui.listeners.PrivacyDialogClickListener;

import c.e.a.a_2;
import c.e.a.b_2;
import c.e.a.f_2;

import com.appodeal.ads.Appodeal;

public class EditTextActivity extends AppCompatActivity {

    /**
     * Set only in onCreate; stays false when the extra is missing or the lookup throws, because
     * the catch leaves the field's default value.
     */
    public boolean consentGiven;
    /**
     * Created on the first selection of the consent menu item and reused by later selections for
     * the life of this activity instance.
     */
    public b_2 consentForm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);

        EditText editText = (EditText) findViewById(R.id.textView2);
        Button doneButton = (Button) findViewById(R.id.button);

        // The view id is registered before the show call below that uses BANNER_VIEW.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        try {
            // A null bundle means a fresh launch, so the caller's "consent" extra (default false)
            // is used. After recreation the value is rebuilt from f_2 instead: a null e field
            // counts as UNKNOWN, and only PERSONALIZED gives true.
            if (savedInstanceState == null) {
                Intent intent = getIntent();
                consentGiven = intent.getBooleanExtra(EXTRA_CONSENT, false);
            } else {
                f_2 consentInformation = f_2.b(this);
                a_2 consent = consentInformation.e;
                a_2.c_2 status = consent == null ? a_2.c_2.UNKNOWN : consent.c();
                consentGiven = status == a_2.c_2.PERSONALIZED;
            }
        } catch (Exception ignored) {
        }

        try {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        } catch (Exception ignored) {
        }

        try {
            // If the intent has no extras, bundle is null and getString throws, and the catch
            // leaves the box empty. A missing "text" key passes null, which EditText shows as
            // empty text.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            String data = bundle.getString("text");

            editText.setText(data);
        } catch (Exception ignored) {
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts a new MainActivity carrying the edited text rather than returning a
                // result, then finishes this screen. The slide-down transition set right after
                // finish replaces the default exit animation.
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                mainIntent.putExtra("text_done", editText.getText().toString());
                startActivity(mainIntent);

                try {
                    finish();
                    overridePendingTransition(R.anim.slide_down, R.anim.no_animation);
                } catch (Exception ignored) {
                }
            }
        });

    }

    private static final String EXTRA_CONSENT = "consent";


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem item = menu.findItem(R.id.action_constant);

        // The item is hidden first, so any exception, including a null item from findItem, leaves
        // it hidden. It becomes visible only when "is_active" in "constant_country" is true.
        try {
            item.setVisible(false);
            SharedPreferences constantDataPref = getSharedPreferences("constant_country", Context.MODE_PRIVATE);
            boolean status = constantDataPref.getBoolean("is_active", false);
            if (status) {
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
        } catch (Exception ignored) {
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Shares, as plain text through a chooser, a store listing link built from this
                // app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Share via"));
                return true;

            case R.id.action_about:
                AlertDialog.Builder aboutDialog = new AlertDialog.Builder(this)
                        .setMessage("Internet Speed Test is an simple and free Internet Speed Tester for your smartphone.Now You can check INTERNET Speed Safely and In a Correct Way.")
                        .setTitle("About")
                        .setPositiveButton("OK", new AboutDialogClickListener(this))
                        .setCancelable(true);

                aboutDialog.create().show();
                return true;

            case R.id.action_rate:
                // Tries the market scheme first. If no app handles it, ActivityNotFoundException
                // triggers a retry with the web listing URL for the same package.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
                return true;

            case R.id.action_more:
                // The fallback in the catch reissues the same web URL without the NO_HISTORY and
                // MULTIPLE_TASK flags; if that also fails, nothing here catches it.
                String url = "https://play.google.com/store/apps/developer?id=Example+Developer";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;

            case R.id.action_privacy:
                AlertDialog.Builder privacyDialog = new AlertDialog.Builder(this)
                        .setMessage("\nInternet Speed Test is an simple and free Internet Speed Tester for your smartphone" +
                                ".Now You can check INTERNET Speed Safely and In a Correct Way.\n\nPrivacy Policy\nInternet Speed Test does not collect or transfer any data or information to us " +
                                "Our apps and games don't collect any of your information for us, or send any of your information to us, as we don't need " +
                                "nor want any of your information.\n\nAdvertising\nHowever, our apps contain Facebook ,appodeal,adcolony and startapp Ads to support the development, which may " +
                                "use and transmit cookies and/or similar technologies (such as an advertising ID) in order to function, " +
                                "including but not limited to preventing ad frauds. Facebook Ads & AdColony may also use them to tailor ads. " +
                                "For more details, take a look at their privacy policy\n.")
                        .setTitle("Privacy Policy")
                        .setPositiveButton("OK", new PrivacyDialogClickListener(this))
                        .setCancelable(true);

                privacyDialog.create().show();
                return true;

            case R.id.action_constant:
                try {
                    // Any exception while building or showing the form is dropped, and the
                    // selection is still reported as handled.
                    if (consentForm == null) {
                        b_2.f_2 formBuilder = new b_2.f_2(this);
                        formBuilder.b = new ConsentFormCallback(this);
                        consentForm = formBuilder.a();
                    }

                    if (consentForm.f()) {
                        consentForm.h();
                    } else {
                        consentForm.g();
                    }
                } catch (Exception ignored) {

                }

                return true;

            // The toolbar Up button just closes this activity rather than navigating to a parent
            // screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            Appodeal.hide(this, Appodeal.BANNER);
        } catch (Exception ignored) {
        }
    }


}
