/*
 * Runs SplashActivity under Robolectric and checks what it leaves behind: the MainActivity intent
 * with its "consent" extra, and the remote settings copied into SharedPreferences. The settings
 * come from the JSON file named by the "remote.settings" system property, which the database stub
 * reads. noSettings() clears that property after each test, so a test that sets none sees an empty
 * database. waitFor is shared with PictureTest.
 */
package techno.info.imagetotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import c.e.a.a_2;
import c.e.a.f_2;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper, in real time too, until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, then runs up to 300 rounds of a 50 ms sleep and an idle, so
        // 300 × 50 ms = 15 s at most. Real sleeping is needed because the consent request runs on
        // its own thread and only posts its answer to the main looper; idling alone would not wait
        // for that thread.
        boolean met = false;
        for (int i = 0; i < 300 && !(met = condition.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", met);
    }

    /** Starts the splash, lets its 3 s pass and returns the activity it opens. */
    private Intent startSplash() throws InterruptedException {
        // idleFor moves Robolectric's clock past the splash's 3 s, and waitFor then waits for the
        // start that follows the consent check. The one-element array carries the intent out of
        // the lambda, which can't assign a local. getNextStartedActivity removes the intent from
        // the queue, so it can be read only once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 1.1.3", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private SharedPreferences prefs(String file) {
        return app.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    @After
    public void noSettings() {
        // Cleared after each test so the next one sees no file; the database stub starts over
        // whenever the name changes.
        System.clearProperty("remote.settings");
    }

    @Test
    public void splashAsksForConsentThenOpensMainWithoutIt() throws Exception {
        System.setProperty("remote.settings", "stubs/remote-settings.json");
        // The default of true means the test passes only if the extra is present and false. The
        // stubbed form closes with no stored consent, which is UNKNOWN, and this does not count as
        // consent.
        assertFalse(startSplash().getBooleanExtra("consent", true));
        assertTrue(prefs("constant_country").getBoolean("is_active", false));
    }

    @Test
    public void storedPersonalizedConsentCounts() throws Exception {
        System.setProperty("remote.settings", "stubs/remote-settings.json");
        // Stored in the consent stub's preferences before the splash reads them; with a default of
        // false, the extra must be present and true.
        f_2.b(app).store(a_2.c_2.PERSONALIZED);
        assertTrue(startSplash().getBooleanExtra("consent", false));
    }

    @Test
    public void everyRemoteSettingIsStoredWhereItIsRead() throws Exception {
        System.setProperty("remote.settings", "stubs/remote-settings.json");
        startSplash();
        assertTrue(prefs("Adcoloney_is_active").getBoolean("is_active", false));
        // An empty default makes a missing key fail the comparison.
        assertEquals("app-test", prefs("Adcoloney_is_active").getString("AdColoney_App_Id", ""));
        assertEquals("zone-test", prefs("Adcoloney_is_active").getString("AdColoney_interstial_id", ""));
        assertTrue(prefs("Update_status").getBoolean("is_active", false));
        assertEquals("200000000", prefs("StartApp_Ads_AppId").getString("startapp_id", ""));
        assertTrue(prefs("Interstitial_status").getBoolean("is_active", false));
        assertEquals("IMG_16_9_APP_INSTALL#placement-test", prefs("Interstitial_id").getString("fb_Interstitial_id", ""));
        for (String file : new String[]{"StartApp_Ads_Status", "StartApp_Medianads_Status", "StartApp_Medianads_Status2",
                "Adcoloney_median_is_active", "Appodeal_Median_status", "Appodeal_banner_ads_is_active",
                "My_device_show_only_test_ads", "my_ads_Status"}) {
            assertTrue(file, prefs(file).getBoolean("is_active", false));
        }
        assertEquals("Age Calculator", prefs("my_ads_Status").getString("my_ads_name", ""));
        assertEquals("techno.info.agecalculator", prefs("my_ads_Status").getString("my_ads_package", ""));
        // Only presence is checked, with null as the default.
        assertNotNull(prefs("my_ads_Status").getString("my_ads_detail", null));
        assertEquals("appodeal-test-key", prefs("Appodeal_key").getString("Appodeal_key", ""));
    }

    @Test
    public void withoutSettingsStoredValuesStayAndTheFailedConsentCheckStillOpensMain() throws Exception {
        // Set before the splash runs; with no settings file nothing overwrites it. Below, the
        // default of true again means the failed check must still pass an explicit false.
        prefs("Adcoloney_is_active").edit().putBoolean("is_active", true).commit();
        // No settings file, so no app key: the consent request fails.
        assertFalse(startSplash().getBooleanExtra("consent", true));
        assertTrue(prefs("Adcoloney_is_active").getBoolean("is_active", false));
        // Uses contains rather than getBoolean, so the key must never have been written.
        assertFalse(prefs("constant_country").contains("is_active"));
    }
}
