package com.imagecrop.library;

import android.content.DialogInterface;

/** Part of the image-crop library replacement (see CropConfig): a cancelled source dialog closes. */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final ImagePickListener listener;
    private final DialogInterface dialog;

    public DialogCancelListener(ImagePickListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface cancelled) {
        listener.close(dialog);
    }
}
