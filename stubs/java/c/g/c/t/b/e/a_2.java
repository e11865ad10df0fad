package c.g.c.t.b.e;

import android.graphics.Bitmap;

/** Part of the text recognizer replacement (see c.g.c.t.b.a_2): the image to read. */
public class a_2 {
    public final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
