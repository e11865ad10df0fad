package com.imagecrop.library;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cropper.core.util.Cropper;

/** Part of the image-crop library replacement (see CropConfig): what the source dialog's choices do. */
public class ImagePickListener {
    public final Activity activity;

    public ImagePickListener(Activity activity) {
        this.activity = activity;
    }

    /** Opens the camera, first asking for its permission (request 2) when it is not held. */
    public void camera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            Cropper.openCamera(activity);
        }
    }

    /** Opens the system's image picker for result 2. */
    public void gallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }

    public void close(DialogInterface dialog) {
        dialog.dismiss();
    }
}
