package com.imagecrop.library;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/** Part of the image-crop library replacement (see CropConfig): the working file and its helpers. */
public class CropFileUtil {
    public static File tempFile;

    /** True when both storage permissions are held; otherwise asks for them (request 1). */
    public static boolean checkPermissions(Activity activity) {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : storage) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, storage, 1);
                return false;
            }
        }
        return true;
    }

    /** The file path behind a picked picture's Uri, or null when there is none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
