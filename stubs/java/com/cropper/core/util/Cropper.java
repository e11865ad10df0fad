package com.cropper.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.imagecrop.library.CropFileUtil;
import com.imagecrop.library.CropImageActivity;

import java.io.File;

/** Part of the image-crop library replacement (see com.imagecrop.library.CropConfig): camera and crop. */
public class Cropper {
    public static AlertDialog.Builder dialogBuilder;

    /** The system camera captures into CropFileUtil.tempFile, the file the app set up, for result 1. */
    public static void openCamera(Activity activity) {
        CropFileUtil.tempFile.getParentFile().mkdirs();
        // The camera app is handed a file Uri, which Android 7 and later refuse under the default VM policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(CropFileUtil.tempFile));
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Opens the crop screen on the file for result 3. The frame is free, whatever the scale flag and
     * aspect ratio; the two colour resources paint the screen's background and the frame.
     */
    public static void runCropImage(File file, Activity activity, boolean scale, int aspectX, int aspectY,
                                    int backgroundColour, int frameColour) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(CropImageActivity.EXTRA_FILE, file.getPath());
        intent.putExtra(CropImageActivity.EXTRA_BACKGROUND, backgroundColour);
        intent.putExtra(CropImageActivity.EXTRA_FRAME, frameColour);
        activity.startActivityForResult(intent, 3);
    }
}
