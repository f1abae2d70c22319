package com.norvirex.imagefileselector;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the picker and the camera write their files: folders of the app's external storage
 * (its internal storage when there is none), created when missing.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /** The folder for recorded videos; subFolder names a folder inside it when not empty. */
    public static File generateExternalVideoCacheFile(Context context, String subFolder) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (base == null) {
            base = new File(context.getFilesDir(), "videos");
        }
        File dir = subFolder == null || subFolder.isEmpty() ? base : new File(base, subFolder);
        dir.mkdirs();
        return dir;
    }

    static File generateExternalImageCacheFile(Context context, String extension) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return new File(dir, "img_" + System.currentTimeMillis() + extension);
    }
}
