package com.imagecrop.library;

import android.content.DialogInterface;

/** Part of the image-crop library replacement (see CropConfig): the source dialog's CLOSE button. */
public class CloseButtonListener implements DialogInterface.OnClickListener {
    private final ImagePickListener listener;

    public CloseButtonListener(ImagePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.close(dialog);
    }
}
