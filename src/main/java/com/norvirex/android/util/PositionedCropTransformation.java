package com.norvirex.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that fills the target like centre-crop but keeps the part of the
 * picture at the given position: xPercent and yPercent run from 0 (left, top) to 1 (right,
 * bottom), so 0.5, 0.5 is the centre.
 */
public class PositionedCropTransformation extends BitmapTransformation {

    private final float xPercent;
    private final float yPercent;

    public PositionedCropTransformation(Context context, float xPercent, float yPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        float scale;
        float dx = 0;
        float dy = 0;
        if (toTransform.getWidth() * outHeight > outWidth * toTransform.getHeight()) {
            scale = (float) outHeight / toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * xPercent;
        } else {
            scale = (float) outWidth / toTransform.getWidth();
            dy = (outHeight - toTransform.getHeight() * scale) * yPercent;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("PositionedCropTransformation" + xPercent + "," + yPercent).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PositionedCropTransformation && ((PositionedCropTransformation) o).xPercent == xPercent
                && ((PositionedCropTransformation) o).yPercent == yPercent;
    }

    @Override
    public int hashCode() {
        return ("PositionedCropTransformation" + xPercent + "," + yPercent).hashCode();
    }
}
