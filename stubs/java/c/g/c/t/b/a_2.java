package c.g.c.t.b;

import com.google.firebase.FirebaseApp;

/**
 * Replacement for Firebase ML's vision entry point (not served here); with the classes beside it
 * and com.google.android.gms.internal.firebase_ml.zzsu it recognizes text through Tesseract.
 */
public class a_2 {
    /** The app that the recognizer factory is handed. */
    public final FirebaseApp a;

    private a_2(FirebaseApp app) {
        this.a = app;
    }

    public static a_2 a() {
        return new a_2(FirebaseApp.getInstance());
    }
}
