// Stand-in for the Castled Android SDK (io.castled.android.notifications.commons.ColorUtils):
// parses campaign colour strings.
package io.castled.android.notifications.commons;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour of a string such as "#FF0000", or defaultColor when it is missing or invalid. */
    public static int parseColor(String colorStr, int defaultColor) {
        if (colorStr == null || colorStr.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
