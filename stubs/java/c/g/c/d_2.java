package c.g.c;

import android.content.Context;

/**
 * Stand-in for Firebase's app (not served here): initializing it only keeps the application
 * context. The database stand-in, c.g.c.m.f_2, needs no more.
 */
public class d_2 {
    /** The app as last initialized; null before. */
    public static d_2 instance;
    public final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    public static d_2 g(Context context) {
        instance = new d_2(context.getApplicationContext());
        return instance;
    }
}
