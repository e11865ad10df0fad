package com.imagecrop.library;

import android.content.DialogInterface;

/** Part of the image-crop library replacement (see CropConfig): the source dialog's CAMERA button. */
public class CameraButtonListener implements DialogInterface.OnClickListener {
    private final ImagePickListener listener;

    public CameraButtonListener(ImagePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.camera();
    }
}
