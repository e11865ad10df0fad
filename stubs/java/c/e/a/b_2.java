package c.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Part of the ad-consent SDK stand-in (see f_2): the consent form. It collects nothing: shown, it
 * closes with the consent as stored.
 */
public class b_2 {
    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private b_2(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether the form is loaded. */
    public boolean f() {
        return loaded;
    }

    /** Loads the form; the listener hears it on the main thread. */
    public void g() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onConsentFormLoaded();
        });
    }

    /** Shows the form, which closes at once with the stored consent. */
    public void h() {
        if (!loaded) {
            listener.onConsentFormError("Consent form is not loaded");
            return;
        }
        listener.onConsentFormOpened();
        listener.onConsentFormClosed(c.e.a.f_2.b(context).consent());
    }

    public static class f_2 {
        private final Context context;
        public ConsentFormListener b;

        public f_2(Context context) {
            this.context = context;
        }

        public b_2 a() {
            return new b_2(context, b);
        }
    }
}
