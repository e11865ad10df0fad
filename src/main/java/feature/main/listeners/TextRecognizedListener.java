/*
 * Success callback of the text recognition task. It writes the outcome into MainActivity's
 * resultText and then reveals resultLayout.
 */
package feature.main.listeners;

import android.view.View;

import c.g.c.t.b.h.b_2;

import com.google.android.gms.tasks.OnSuccessListener;

import techno.info.imagetotext.MainActivity;

/** Shows the recognized text in the result panel, or that the picture has none. */
public class TextRecognizedListener implements OnSuccessListener<b_2> {
    public final MainActivity activity;

    public TextRecognizedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(b_2 text) {
        String recognized = text.getText();
        // Text that is empty after trimming shows the placeholder. For example, "  \n" gives "Text
        // not found in image ....", while " ab " is shown untrimmed.
        activity.resultText.setText(recognized.trim().equals("") ? "Text not found in image ...." : recognized);
        // Made visible in both cases, so the panel also appears with the placeholder.
        activity.resultLayout.setVisibility(View.VISIBLE);
    }
}
