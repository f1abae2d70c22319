/*
 * Has the device's camera app write a full-size photo into a cache file shared through this app's
 * FileProvider, then squares and saves that photo when the camera returns. The file's path is
 * saved with the instance state, so a recreated activity waits for the pending result instead of
 * starting a second capture. If no camera app exists, the capture is cancelled or the save fails,
 * the activity finishes with RESULT_CANCELED.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;

import java.io.File;

/**
 * Takes a profile photo with the device's camera app and keeps its middle square (see
 * CameraManager.saveSquarePhoto); the result is OK when a photo was saved.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 8101;
    private static final String STATE_FILE = "camera_photo_file";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance means the capture is already under way; returning here keeps a
        // second camera from being launched.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FILE) != null) {
            photoFile = new File(savedInstanceState.getString(STATE_FILE));
            return;
        }
        photoFile = new File(getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the FileProvider that the manifest declares for this package.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (android.content.ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_FILE, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        String saved = null;
        if (resultCode == RESULT_OK && photoFile != null && photoFile.exists()) {
            // decodeFile gives null for a file it cannot decode, and saveSquarePhoto returns null
            // for a null bitmap, so that case ends as RESULT_CANCELED.
            saved = CameraManager.saveSquarePhoto(this, BitmapFactory.decodeFile(photoFile.getAbsolutePath()));
        }
        setResult(saved != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
