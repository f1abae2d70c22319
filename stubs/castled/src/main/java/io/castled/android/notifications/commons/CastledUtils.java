// Stand-in for the Castled Android SDK (io.castled.android.notifications.commons.CastledUtils):
// screen size and orientation, and button colouring for the in-app views.
package io.castled.android.notifications.commons;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;

public final class CastledUtils {
    private CastledUtils() {
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getCurrentOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** Gives the view a rounded background of the colour with a border of the border colour. */
    public static void changeBackgroundColorAndBorderColor(View view, int backgroundColor, int borderColor) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(4 * density);
        drawable.setStroke((int) Math.max(1, density), borderColor);
        view.setBackground(drawable);
    }
}
