package com.imagecrop.library;

import android.content.DialogInterface;

/** Part of the image-crop library replacement (see CropConfig): the source dialog's GALLERY button. */
public class GalleryButtonListener implements DialogInterface.OnClickListener {
    private final ImagePickListener listener;

    public GalleryButtonListener(ImagePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.gallery();
    }
}
