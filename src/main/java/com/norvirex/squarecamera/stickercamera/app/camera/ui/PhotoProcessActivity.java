/*
 * Loads the bitmap on a worker thread, squares and saves it, then sets OK or cancelled and
 * finishes back on the main thread. A missing Uri finishes at once as cancelled.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;

import java.io.InputStream;

/**
 * Turns the photo that the intent's data names (a file, a content Uri or a web address) into
 * the square profile picture (see CameraManager.saveSquarePhoto), then closes.
 */
public class PhotoProcessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Glide's submit().get() blocks and may not be called on the main thread, so all loading
        // and saving happens here.
        new Thread(() -> {
            String saved = CameraManager.saveSquarePhoto(this, load(uri));
            // setResult and finish are called on the main thread.
            runOnUiThread(() -> {
                setResult(saved != null ? RESULT_OK : RESULT_CANCELED);
                finish();
            });
        }).start();
    }

    private Bitmap load(Uri uri) {
        try {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return Glide.with(getApplicationContext()).asBitmap().load(uri).submit().get();
            }
            // A Uri with no scheme is treated as a plain file path.
            if (scheme == null || "file".equals(scheme)) {
                return BitmapFactory.decodeFile(uri.getPath());
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any failure becomes a null bitmap, which saveSquarePhoto returns as null and
            // onCreate reports as RESULT_CANCELED.
            return null;
        }
    }
}
