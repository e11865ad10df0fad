/*
 * Failure callback of the text recognition task. It logs the exception under MainActivity's logTag
 * and shows a short toast, and leaves the result panel untouched.
 */
package feature.main.listeners;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import techno.info.imagetotext.MainActivity;

/** Tells the user that the text recognition failed. */
public class TextFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public TextFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(activity.logTag, "Text recognition failed", e);
        // The activity serves as the toast's Context.
        Toast.makeText(activity, "Text recognition failed", Toast.LENGTH_SHORT).show();
    }
}
