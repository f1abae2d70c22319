package com.norvirex.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a photo from the gallery for an activity, asking for the storage
 * permission first when needed, and hands the picked picture on as a Uri and a file path.
 * The activity passes its onActivityResult and onRequestPermissionsResult calls on.
 */
public class PhotoPicker {

    public interface PhotoPickerListener {
        void onPhoto(Uri imageuri, String imageFilePath);
    }

    private static final int REQUEST_PICK_PHOTO = 6301;
    private static final int REQUEST_PERMISSION = 6302;

    private final Activity activity;
    private PhotoPickerListener listener;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public void pickPhoto(PhotoPickerListener listener) {
        this.listener = listener;
        String permission = android.os.Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION);
            return;
        }
        openGallery();
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = copyToCache(uri);
        if (listener != null && path != null) {
            listener.onPhoto(uri, path);
        }
    }

    /** Copies the picked picture into the cache, so that it can be read as a file. */
    private String copyToCache(Uri uri) {
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w("PhotoPicker", "Could not copy the picked picture", e);
            file.delete();
            return null;
        }
    }
}
