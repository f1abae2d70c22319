/* Stand-in for PictureSelector (com.luck.picture.lib, the 2.x fork the app uses): picks images with the system picker, copies them to app cache files and returns them as LocalMedia. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_SELECT_LIST = "selectList";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_SELECTION_MODE = "selectionMode";
    public static final String EXTRA_COMPRESS = "isCompress";

    private PictureConfig() {
    }
}
