package c.g.c.t.b.h;

import com.google.android.gms.internal.firebase_ml.zzsu;
import com.google.firebase.FirebaseApp;

/**
 * Part of the text recognizer replacement (see c.g.c.t.b.a_2): the recognizer. The cloud one can't
 * be had here, so it too reads the picture on this device.
 */
public class c_2 {
    /** The on-device recognizer, or null. */
    public final zzsu a;
    /** The cloud recognizer, or null. */
    public final zzsu b;

    private c_2(zzsu onDevice, zzsu cloud) {
        this.a = onDevice;
        this.b = cloud;
    }

    public static c_2 a(FirebaseApp app, Object cloudOptions, boolean onDevice) {
        return onDevice ? new c_2(new zzsu(), null) : new c_2(null, new zzsu());
    }
}
