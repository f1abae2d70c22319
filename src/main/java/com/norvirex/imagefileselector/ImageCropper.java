/*
 * Crops a picture file to a width-to-height ratio, keeping its middle, then scales it to fit the
 * output size and writes it as a new JPEG, all on the calling thread. The setters store the output
 * size, ratio and upscaling choice that crop reads, so they must be called before any crop method.
 * Every crop method ends in crop, which on each path reports exactly one result through notify to
 * the callback.
 */
package com.norvirex.imagefileselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Crops a picture file to the output aspect (the middle of the picture is kept), scales it to
 * the output size and writes it as a new JPEG, then tells the callback.
 */
public class ImageCropper {

    /**
     * Each error names the step that failed: reading or decoding the source, or writing the
     * result.
     */
    public enum CropperResult {
        success, error_illegal_input_file, error_illegal_out_file
    }

    public interface ImageCropperCallback {
        void onCropperCallback(CropperResult result, File srcFile, File outFile, Uri outUri);
    }

    /** The same callback, under the name the Kotlin screens use. */
    public interface Callback extends ImageCropperCallback {
    }

    private final Context context;
    private ImageCropperCallback callback;
    private int outWidth;
    private int outHeight;
    private int aspectX;
    private int aspectY;
    private boolean scale = true;

    public ImageCropper(Activity activity) {
        this.context = activity;
    }

    public ImageCropper(Fragment fragment) {
        this.context = fragment.requireContext();
    }

    public void setCallback(ImageCropperCallback callback) {
        this.callback = callback;
    }

    /**
     * A width or height of 0 or less leaves that side limited only by the crop itself.
     */
    public void setOutPut(int width, int height) {
        this.outWidth = width;
        this.outHeight = height;
    }

    /**
     * The ratio is used only when both parts are above 0; otherwise the whole picture is kept.
     */
    public void setOutPutAspect(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
    }

    /** Whether a picture smaller than the output size is scaled up to it. */
    public void setScale(boolean scale) {
        this.scale = scale;
    }

    public void cropImage(File srcFile) {
        crop(srcFile, aspectX, aspectY);
    }

    /** A square crop, for pictures shown in a circle. */
    public void cropImageCircle(File srcFile) {
        crop(srcFile, 1, 1);
    }

    public void cropImageRact(File srcFile) {
        crop(srcFile, aspectX, aspectY);
    }

    public void cropBannerImageRact(File srcFile) {
        crop(srcFile, aspectX, aspectY);
    }

    /** Keeps the whole picture, only scaling it to the output size. */
    public void cropImageFreeStyle(File srcFile) {
        crop(srcFile, 0, 0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    private void crop(File srcFile, int ratioX, int ratioY) {
        // A null, missing or undecodable file all end as error_illegal_input_file, with no output
        // file.
        Bitmap source = srcFile == null || !srcFile.exists() ? null : BitmapFactory.decodeFile(srcFile.getAbsolutePath());
        if (source == null) {
            notify(CropperResult.error_illegal_input_file, srcFile, null);
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            // The products are taken as long so that large pictures and ratios do not overflow
            // int. A 1200 x 800 picture at 1:1 is too wide, so its width becomes 800, and the crop
            // starts at (1200 - 800) / 2 = 200.
            if ((long) width * ratioY > (long) height * ratioX) {
                width = height * ratioX / ratioY;
            } else {
                height = width * ratioY / ratioX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int targetWidth = outWidth > 0 ? outWidth : width;
        int targetHeight = outHeight > 0 ? outHeight : height;
        // The smaller factor makes the picture fit inside both target sides: 800 x 800 with an
        // output of 400 x 300 gives 0.375, so 300 x 300.
        float factor = Math.min((float) targetWidth / width, (float) targetHeight / height);
        // A picture too big for the target is always shrunk; a smaller one is enlarged only while
        // scale is true.
        if (factor < 1f || (scale && factor > 1f)) {
            // Rounding can give 0 for a tiny side, so each side is kept at least 1 pixel.
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * factor)), Math.max(1, Math.round(height * factor)), true);
        }
        // Each result gets a new file in the app's pictures folder, named from the current time in
        // milliseconds.
        File outFile = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
        try (OutputStream stream = new FileOutputStream(outFile)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            notify(CropperResult.error_illegal_out_file, srcFile, null);
            return;
        }
        notify(CropperResult.success, srcFile, outFile);
    }

    /**
     * The Uri is built only on success; on errors both outFile and outUri are null. With no
     * callback set, the result is dropped.
     */
    private void notify(CropperResult result, File srcFile, File outFile) {
        if (callback != null) {
            callback.onCropperCallback(result, srcFile, outFile, outFile == null ? null : Uri.fromFile(outFile));
        }
    }
}
