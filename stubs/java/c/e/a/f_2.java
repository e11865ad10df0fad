package c.e.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain stand-in for the ad-consent SDK's consent manager (not served here; consent belongs to the
 * ad services, which are not rebuilt). It calls no server: the consent is the one stored on the
 * device, and the device counts as one whose user has to be asked.
 */
public class f_2 {
    /** What the consent-information request task is handed. */
    public final Context a;
    /** The consent stored on the device; null until one is stored. */
    public a_2 e;

    private f_2(Context context) {
        a = context.getApplicationContext();
        e = load(a);
    }

    public static f_2 b(Context context) {
        return new f_2(context);
    }

    static a_2 load(Context context) {
        String status = prefs(context).getString("status", null);
        return status == null ? null : new a_2(a_2.c_2.valueOf(status));
    }

    /** The stored consent, or UNKNOWN when none is stored. */
    a_2 consent() {
        return e == null ? new a_2(a_2.c_2.UNKNOWN) : e;
    }

    /** Stores a consent on the device; nothing in the stand-in calls it but a test. */
    public void store(a_2.c_2 status) {
        prefs(a).edit().putString("status", status.name()).commit();
        e = new a_2(status);
    }

    /** Whether the user has to be asked for consent. */
    public boolean isConsentRequired() {
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }
}
