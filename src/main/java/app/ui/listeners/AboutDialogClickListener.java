/*
 * Handles the positive button of the edit screen's About dialog; onClick is empty, so pressing the
 * button only dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import techno.info.imagetotext.EditTextActivity;

/** OK of the edit screen's About dialog: like MainActivity's, it only lets the dialog close. */
public class AboutDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Held for the activity but never read by onClick.
     */
    public final EditTextActivity activity;

    public AboutDialogClickListener(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
