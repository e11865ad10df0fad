package c.e.a.l;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.a.a_2;
import c.e.a.e_2;

/** Part of the ad-consent SDK stand-in (see c.e.a.f_2): runs a request off the main thread. */
public class c_2 {
    private final e_2 request;

    public c_2(Context context, e_2 request) {
        this.request = request;
    }

    public void execute() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                a_2 consent = request.run();
                mainThread.post(() -> request.deliver(consent, null));
            } catch (Exception e) {
                mainThread.post(() -> request.deliver(null, e));
            }
        }).start();
    }
}
