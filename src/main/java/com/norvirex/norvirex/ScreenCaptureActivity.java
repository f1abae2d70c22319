package com.norvirex.norvirex;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Base of the screens that offer to share a screenshot: while the screen is in front, a new
 * screenshot in the media store opens ScreenCaptureShareFragment with its file.
 */
public class ScreenCaptureActivity extends BaseActivity {

    public String lastScreenshotPath;

    public final ContentObserver screenshotObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String path = getLatestScreenshotPath();
            if (path == null || path.equals(lastScreenshotPath) || isFinishing()) {
                return;
            }
            lastScreenshotPath = path;
            ScreenCaptureShareFragment.newInstance(path).show(getSupportFragmentManager(), "screen_capture_share");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            lastScreenshotPath = getLatestScreenshotPath();
            getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        getContentResolver().unregisterContentObserver(screenshotObserver);
        super.onPause();
    }

    /**
     * The newest image in the media store, if its path names it a screenshot. Without permission
     * to read the media store, none.
     */
    public String getLatestScreenshotPath() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && path.toLowerCase().contains("screenshot")) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
