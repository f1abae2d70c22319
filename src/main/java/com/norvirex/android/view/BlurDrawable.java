/*
 * Draws a blurred snapshot of a source view, stretched to this drawable's bounds and optionally
 * darkened. The snapshot is reused for every later draw, so later changes in the source do not
 * show. blur draws the source into a full-size bitmap, shrinks it by a scale taken from the
 * radius, and averages each pixel over a 5 by 5 neighbourhood.
 */
package com.norvirex.android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A background that shows a blurred copy of another view (the source), for overlays that lock
 * content behind them. The copy is taken when the drawable is first drawn.
 */
public class BlurDrawable extends Drawable {

    private final View source;
    private final int radius;
    private final boolean darken;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap blurred;

    public BlurDrawable(View source, int radius) {
        this(source, radius, false);
    }

    public BlurDrawable(View source, int radius, boolean darken) {
        this.source = source;
        // A radius below 1 is raised to 1.
        this.radius = Math.max(1, radius);
        this.darken = darken;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Until the source has been laid out, no snapshot is taken and only the optional darkening
        // is drawn; a later draw tries again.
        if (blurred == null && source != null && source.getWidth() > 0 && source.getHeight() > 0) {
            blurred = blur();
        }
        if (blurred != null) {
            canvas.drawBitmap(blurred, null, bounds, paint);
        }
        if (darken) {
            // Black at alpha 90 of 255, about 35%. drawColor fills the whole clip, not only the
            // bounds.
            canvas.drawColor(Color.argb(90, 0, 0, 0));
        }
    }

    /** Scales the view down by the radius and smooths it, which blurs it once scaled back up. */
    private Bitmap blur() {
        // Example: radius 30 gives a scale of 10, so a 1080 by 1920 view becomes a 108 by 192
        // bitmap. Every radius from 1 to 8 gives a scale of 2.
        int scale = Math.max(2, radius / 3);
        Bitmap full = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(full));
        int w = Math.max(1, full.getWidth() / scale);
        int h = Math.max(1, full.getHeight() / scale);
        Bitmap small = Bitmap.createScaledBitmap(full, w, h, true);
        // The full-size copy is freed at once, since only the small one is kept.
        full.recycle();
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // A fixed reach of 2 pixels each way, which makes a 5 by 5 window whatever the radius.
        int r = 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        int xx = x + dx, yy = y + dy;
                        // Neighbours outside the bitmap are skipped, and n counts only those used.
                        // A corner pixel therefore averages 9 pixels, and n is never zero because
                        // the pixel itself always counts.
                        if (xx >= 0 && xx < w && yy >= 0 && yy < h) {
                            int c = pixels[yy * w + xx];
                            a += Color.alpha(c);
                            red += Color.red(c);
                            green += Color.green(c);
                            blue += Color.blue(c);
                            n++;
                        }
                    }
                }
                out[y * w + x] = Color.argb(a / n, red / n, green / n, blue / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
