/* Stand-in for PictureSelector (com.luck.picture.lib, the 2.x fork the app uses): picks images with the system picker, copies them to app cache files and returns them as LocalMedia. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
