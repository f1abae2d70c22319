package com.norvirex.squarecamera.stickercamera.app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.squarecamera.stickercamera.app.camera.ui.CameraActivity;
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity;
import com.norvirex.squarecamera.stickercamera.app.model.PhotoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes profile photos: opens the camera, and turns a photo into the square picture that the
 * profile screens read back (its path is stored under KEY_PROFILE_IMAGE_PATH).
 */
public class CameraManager {

    private static final int PHOTO_SIZE = 800;
    private static final CameraManager INSTANCE = new CameraManager();

    private CameraManager() {
    }

    public static CameraManager getInst() {
        return INSTANCE;
    }

    public void openCamera(Activity activity) {
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    public void processPhotoItem(Activity activity, PhotoItem photo) {
        Intent intent = new Intent(activity, PhotoProcessActivity.class);
        intent.setData(Uri.fromFile(new File(photo.getImageUri())));
        activity.startActivity(intent);
    }

    /**
     * Crops the middle square of the picture, scales it to 800 x 800, writes it as a JPEG and
     * stores its path for the profile screens; the path, or null when it cannot be written.
     */
    public static String saveSquarePhoto(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, PHOTO_SIZE), Math.min(side, PHOTO_SIZE), true);
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File out = new File(dir, "profile_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        PreferenceUtil.getInstance(context, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, out.getAbsolutePath());
        return out.getAbsolutePath();
    }
}
