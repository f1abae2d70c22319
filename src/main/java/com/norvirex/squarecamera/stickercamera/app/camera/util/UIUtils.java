/*
 * Both getters read the system Resources, so they need no Context and can be called from static
 * code.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.util;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public class UIUtils {

    private UIUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
