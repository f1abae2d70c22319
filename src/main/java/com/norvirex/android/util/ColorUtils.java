package com.norvirex.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Colours for the insight charts and for backgrounds that match a picture.
 */
public class ColorUtils {

    private static final int[] CHART_COLORS = {
            Color.rgb(20, 180, 147), Color.rgb(237, 85, 59), Color.rgb(60, 130, 220), Color.rgb(251, 197, 109),
            Color.rgb(160, 90, 200), Color.rgb(235, 147, 8), Color.rgb(110, 110, 110), Color.rgb(175, 192, 31),
            Color.rgb(164, 21, 6), Color.rgb(17, 170, 139)
    };

    /** The colours of a chart's slices or bars, in order. */
    public static int[] getChartColor(Context context) {
        return CHART_COLORS.clone();
    }

    /** The average colour of the picture, sampled on a grid of at most 32 x 32 points. */
    public static int getAverageColor(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return Color.TRANSPARENT;
        }
        long red = 0, green = 0, blue = 0, count = 0;
        int stepX = Math.max(1, bitmap.getWidth() / 32);
        int stepY = Math.max(1, bitmap.getHeight() / 32);
        for (int x = 0; x < bitmap.getWidth(); x += stepX) {
            for (int y = 0; y < bitmap.getHeight(); y += stepY) {
                int pixel = bitmap.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }
}
