/*
 * Lets a screen pick a picture from the gallery or take one with the camera, then shrinks it to
 * fit the output size and writes it as a new JPEG whose path goes to the callback. The host must
 * forward onRequestPermissionsResult, onActivityResult and the instance state calls, because the
 * flow passes through other activities. takePhoto may first ask for the camera permission and
 * retry once it is granted. The camera writes into photoFile, which has to survive the host being
 * recreated before the result comes back.
 */
package com.norvirex.imagefileselector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture from the gallery or the camera for a screen, scaled down to fit the output
 * size, and hands the path of the resulting JPEG to the callback. The screen passes its
 * onActivityResult, onRequestPermissionsResult and instance state calls on.
 */
public class ImageFileSelector {

    public interface Callback {
        void onSuccess(String file);

        void onError();
    }

    /**
     * The request codes let the forwarded calls pick out this selector's results; any other code
     * is ignored, so the host can forward every result.
     */
    private static final int REQUEST_SELECT = 7301;
    private static final int REQUEST_CAMERA = 7302;
    private static final int REQUEST_CAMERA_PERMISSION = 7303;
    private static final String STATE_PHOTO = "image_file_selector_photo";

    private final Context context;
    private Callback callback;
    /**
     * The default output fits within 1000 x 1000 pixels; pictures are only ever shrunk, never
     * enlarged.
     */
    private int outWidth = 1000;
    private int outHeight = 1000;
    /**
     * The file the camera is told to write; cameraIntent sets it and onActivityResult reads it
     * back.
     */
    private File photoFile;
    /**
     * The Activity or Fragment that asked for the camera before permission was granted, kept so
     * that onRequestPermissionsResult can repeat the request.
     */
    private Object pendingCameraHost;

    public ImageFileSelector(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOutPutImageSize(int width, int height) {
        this.outWidth = width;
        this.outHeight = height;
    }

    public void selectImage(Activity activity) {
        activity.startActivityForResult(galleryIntent(), REQUEST_SELECT);
    }

    /** As selectImage; the second argument asks for several pictures, which this picker does not offer. */
    public void selectImage(Activity activity, boolean multiple) {
        selectImage(activity);
    }

    public void selectImage(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_SELECT);
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    public void takePhoto(Activity activity) {
        // Without the camera permission it asks first and returns; the camera opens later, from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingCameraHost = activity;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        activity.startActivityForResult(cameraIntent(), REQUEST_CAMERA);
    }

    public void takePhoto(Fragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingCameraHost = fragment;
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        fragment.startActivityForResult(cameraIntent(), REQUEST_CAMERA);
    }

    private Intent cameraIntent() {
        // Each shot gets a new file, which replaces the previous photoFile.
        photoFile = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
        // The camera app gets a content Uri from FileProvider, whose authority must match a
        // provider declared as the package name plus .provider. The grant flags let the camera app
        // write there.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        Object host = pendingCameraHost;
        pendingCameraHost = null;
        // A denied request, or an interrupted one with an empty grantResults, reports onError. A
        // grant repeats takePhoto on the kept host, which now passes the permission check.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onError();
            }
        } else if (host instanceof Activity) {
            takePhoto((Activity) host);
        } else if (host instanceof Fragment) {
            takePhoto((Fragment) host);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SELECT && requestCode != REQUEST_CAMERA) {
            return;
        }
        // A cancelled pick or shot returns without calling the callback at all.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_SELECT && data != null && data.getData() != null) {
            path = scaled(data.getData());
        } else if (requestCode == REQUEST_CAMERA && photoFile != null && photoFile.exists()) {
            path = scaled(Uri.fromFile(photoFile));
        }
        // A file that cannot be read or decoded gives a null path, and so onError.
        if (callback != null) {
            if (path != null) {
                callback.onSuccess(path);
            } else {
                callback.onError();
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Only the camera file needs saving. If the host is recreated while the camera is open,
        // onRestoreInstanceState gives it back so that onActivityResult can find the photo.
        if (outState != null && photoFile != null) {
            outState.putString(STATE_PHOTO, photoFile.getAbsolutePath());
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_PHOTO)) {
            photoFile = new File(savedInstanceState.getString(STATE_PHOTO));
        }
    }

    /** Writes the picture, scaled down to fit the output size, as a JPEG; its path, or null. */
    private String scaled(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the picture's size, so the stream is opened a second time
            // for the real decode.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // The sample size doubles while the halved picture still covers the output on both
            // sides. 4000 x 3000 with 1000 x 1000 gives 2: 4000 / 4 = 1000 still covers its side,
            // but 3000 / 4 = 750 does not.
            while (bounds.outWidth / (sample * 2) >= outWidth && bounds.outHeight / (sample * 2) >= outHeight) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            // The decoder's sample shrinks only by powers of two, so scaling does the rest: 2000 x
            // 1500 becomes 1000 x 750 with a factor of 0.5. A picture already inside the output is
            // kept as it is.
            float scale = Math.min(1f, Math.min((float) outWidth / bitmap.getWidth(), (float) outHeight / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            File out = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
