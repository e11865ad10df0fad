/*
 * Robolectric tests for the main and edit screens. Each test builds activities, drives them with
 * clicks and menu items, and checks what they start, show or store. The helpers read the next
 * started intent, the latest showing dialog and a menu item's visibility, and idle the main looper
 * first where posted work has to run. Preferences are committed before an activity is built so
 * that its setup sees them. The remote.settings property, which the update test points at a JSON
 * file it writes, is cleared after each test.
 */
package techno.info.imagetotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import c.e.a.a_2;
import c.e.a.f_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store link opened by the rate items of both screens, by the rating prompt's positive
     * button and by the update dialog.
     */
    private static final String STORE = "market://details?id=techno.info.imagetotext";
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noSettings() {
        // Cleared after every test so that one test's settings file cannot reach the next.
        System.clearProperty("remote.settings");
    }

    /**
     * Builds a MainActivity through create, start and resume. A null textDone leaves the extra
     * out, while "" puts it in empty.
     */
    private static MainActivity main(String textDone) {
        Intent intent = MainActivity.newIntent(RuntimeEnvironment.getApplication(), false);
        if (textDone != null) {
            intent.putExtra("text_done", textDone);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private SharedPreferences prefs(String file) {
        return app.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static String started(Activity activity) {
        // Idles first so that starts posted to the looper have been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A share goes through a chooser, so the wrapped intent's EXTRA_TEXT is returned. Any
        // other start returns its data URI, such as the market link.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return intent.getStringExtra(Intent.EXTRA_TEXT);
        }
        return intent.getDataString();
    }

    private static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog was made and when the latest one has been dismissed,
        // which lets tests check that a dialog closed.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean consentItemShows(Activity activity) {
        // A fresh MenuBuilder makes onCreateOptionsMenu run again, so the item's visibility
        // reflects the preferences at this moment.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_constant).isVisible();
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        // A text_done extra fills the result text that copy and share then read.
        MainActivity activity = main("Hello world");
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheResultInAChooser() {
        MainActivity activity = main("Hello world");
        activity.findViewById(R.id.share).performClick();
        assertEquals("Hello world", started(activity));
    }

    @Test
    public void editedTextComesBackToTheResultPanel() {
        MainActivity activity = main("Hello world");
        // The result panel, lin2, is visible because text_done is not empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin2).getVisibility());
        activity.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTextActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen is built from the intent MainActivity started, so the text reaches it
        // through that intent.
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit).setup().get();
        EditText text = editor.findViewById(R.id.textView2);
        assertEquals("Hello world", text.getText().toString());
        text.setText("Hello edited");
        // The button both finishes the editor and starts MainActivity with the edited text.
        editor.findViewById(R.id.button).performClick();
        assertTrue(editor.isFinishing());
        // MainActivity is rebuilt from the editor's intent, as the system would create it.
        MainActivity back = Robolectric.buildActivity(MainActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        assertEquals("Hello edited", back.resultText.getText().toString());

        // An empty text_done keeps the panel hidden.
        assertEquals(View.GONE, main("").findViewById(R.id.lin2).getVisibility());
    }

    @Test
    public void mainMenuItems() {
        // Each click's start or dialog is read before the next click, because started takes the
        // next queued start and dialog looks only at the latest dialog.
        MainActivity activity = main(null);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(STORE, started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_more);
        // The two screens build different developer links, and each test checks the link its own
        // screen builds.
        assertEquals("https://play.google.com/store/apps/developer?id=Example-Developer", started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("https://play.google.com/store/apps/details?id=techno.info.imagetotext", started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals("About", text(dialog(), R.id.alertTitle));
        shadowOf(activity).clickMenuItem(R.id.action_language);
        // The language dialog is checked by its message, not its title.
        assertTrue(text(dialog(), android.R.id.message).contains("Latin characters"));
        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        assertEquals("Privacy Policy", text(dialog(), R.id.alertTitle));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // dialog() looks only at the latest dialog, so null here means the privacy dialog closed.
        assertNull(dialog());
    }

    @Test
    public void editMenuItems() {
        // The edit screen gets its text extra directly, without going through MainActivity.
        EditTextActivity activity = Robolectric.buildActivity(EditTextActivity.class, new Intent().putExtra("text", "x")).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("https://play.google.com/store/apps/details?id=techno.info.imagetotext", started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(STORE, started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_more);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", started(activity));
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals("About", text(dialog(), R.id.alertTitle));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(dialog());
        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        assertEquals("Privacy Policy", text(dialog(), R.id.alertTitle));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(dialog());
        // The home (up) item finishes the edit screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentItemShowsOnlyWhenAskedForAndItsFormSetsTheConsent() {
        MainActivity main = main(null);
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class).setup().get();
        // With no is_active stored in constant_country, neither screen offers the consent item.
        assertFalse(consentItemShows(main));
        assertFalse(consentItemShows(edit));
        // commit writes synchronously, so the next menu build already sees the flag.
        prefs("constant_country").edit().putBoolean("is_active", true).commit();
        assertTrue(consentItemShows(main));
        assertTrue(consentItemShows(edit));

        // The stored status is what both forms report when they close, as the asserts below show.
        f_2.b(app).store(a_2.c_2.PARTLY_PERSONALIZED);
        shadowOf(main).clickMenuItem(R.id.action_constant);
        shadowOf(edit).clickMenuItem(R.id.action_constant);
        assertFalse(main.consentForm.f());
        // Idling lets posted consent work run, and the asserts before and after differ only by
        // this step.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.consentForm.f());
        // PARTLY_PERSONALIZED counts as consent on the main screen.
        assertTrue(main.consentGiven);
        // The edit screen counts only PERSONALIZED as consent.
        assertFalse(edit.consentGiven);
        // With PERSONALIZED stored, the edit screen's form reports consent too.
        f_2.b(app).store(a_2.c_2.PERSONALIZED);
        shadowOf(edit).clickMenuItem(R.id.action_constant);
        assertTrue(edit.consentGiven);
    }

    @Test
    public void ratingPromptFromTheTenthTapUntilAnswered() {
        // Runs two rounds: first pressing BUTTON_POSITIVE, which is -1, then BUTTON_NEGATIVE,
        // which is -2.
        for (int button = DialogInterface.BUTTON_POSITIVE; button >= DialogInterface.BUTTON_NEGATIVE; button--) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // Each round starts with empty preferences, so the earlier round's taps and answer do
            // not carry over.
            activity.getPrefs().edit().clear().commit();
            for (int tap = 1; tap <= 10; tap++) {
                // Each of the resumes before the ten taps shows no prompt, and only the resume
                // after the tenth tap shows one.
                controller.pause().resume();
                assertNull("tap " + tap, dialog());
                activity.findViewById(R.id.button1).performClick();
            }
            controller.pause().resume();
            // Drops the starts queued so far, so that started() below reads the link opened by the
            // positive button.
            shadowOf(activity).clearNextStartedActivities();
            assertEquals("Please Leave a Review", text(dialog(), R.id.alertTitle));
            dialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(STORE, started(activity));
            }
            // Whichever button was pressed, the next resume shows no prompt.
            controller.pause().resume();
            assertNull(dialog());
        }
    }

    @Test
    public void promoBannerForAnAppThatIsNotInstalled() {
        // The promo settings are stored while the promoted package is not yet installed.
        prefs("my_ads_Status").edit().putBoolean("is_active", true).putString("my_ads_name", "Age Calculator")
                .putString("my_ads_package", "techno.info.agecalculator").putString("my_ads_detail", "Your age").commit();
        MainActivity activity = main(null);
        assertEquals(View.VISIBLE, activity.myAdsLayout.getVisibility());
        assertEquals("Age Calculator", activity.adTitle.getText().toString());
        // The icon is only checked for having some background.
        assertNotNull(activity.iconIconIv.getBackground());
        activity.myAdsLayout.performClick();
        // Tapping the banner opens the promoted app's store page.
        assertEquals("market://details?id=techno.info.agecalculator", started(activity));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "techno.info.agecalculator";
        // Once the package counts as installed, the banner stays hidden, and a false is_active
        // hides it as well.
        shadowOf(app.getPackageManager()).installPackage(installed);
        assertEquals(View.GONE, main(null).myAdsLayout.getVisibility());
        prefs("my_ads_Status").edit().putBoolean("is_active", false).commit();
        assertEquals(View.GONE, main(null).myAdsLayout.getVisibility());
    }

    @Test
    public void updateIsOfferedForAHigherCodeOnly() throws Exception {
        // The update check is switched on in Update_status before any screen is built.
        prefs("Update_status").edit().putBoolean("is_active", true).commit();
        File settings = folder.newFile();
        System.setProperty("remote.settings", settings.getPath());
        // A remote 13 shows nothing and a remote 14 shows the dialog, which under the strict
        // comparison means the test app's version code is 13.
        Files.writeString(settings.toPath(), "{\"code\": 13}");
        main(null);
        assertNull(dialog());
        Files.writeString(settings.toPath(), "{\"code\": 14}");
        // The later modification time marks the second write as newer even if both writes fall
        // within the same second.
        settings.setLastModified(settings.lastModified() + 2000);
        MainActivity activity = main(null);
        assertEquals("Update available", text(dialog(), R.id.alertTitle));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(STORE, started(activity));
    }

    @Test
    public void receiversResetTheirClickFlags() {
        for (String file : new String[]{"banner", "Interstitial"}) {
            prefs(file).edit().putBoolean("click", true).commit();
        }
        // A boot broadcast must clear the click flags in both files.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The default true makes a missing key fail as well, so the receivers have to store false
        // rather than remove the key.
        assertFalse(prefs("banner").getBoolean("click", true));
        assertFalse(prefs("Interstitial").getBoolean("click", true));

        prefs("banner").edit().putBoolean("click", true).commit();
        // Each receiver also clears its own flag when called directly with an empty intent.
        new BannerBroadcastReceiver().onReceive(app, new Intent());
        assertFalse(prefs("banner").getBoolean("click", true));
        prefs("Interstitial").edit().putBoolean("click", true).commit();
        new InterstitialBroadcastReceiver().onReceive(app, new Intent());
        assertFalse(prefs("Interstitial").getBoolean("click", true));
    }
}
