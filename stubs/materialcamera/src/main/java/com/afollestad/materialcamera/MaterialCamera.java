/*
 * Stand-in for MaterialCamera (com.afollestad.materialcamera): its video recording screen drives
 * the device camera, which is not rebuilt here. The settings are taken, and start() opens no
 * recorder, so no clip is ever returned.
 */
package com.afollestad.materialcamera;

import android.app.Activity;
import android.util.Log;

import java.io.File;

public class MaterialCamera {
    private static final String TAG = "MaterialCamera";

    public MaterialCamera(Activity activity) {
    }

    /**
     * Each setter here returns the builder without keeping its argument, and the constructor drops
     * the activity. In the library these values configure the recording screen.
     */
    public MaterialCamera saveDir(File dir) {
        return this;
    }

    public MaterialCamera showPortraitWarning(boolean show) {
        return this;
    }

    public MaterialCamera allowRetry(boolean allowRetry) {
        return this;
    }

    public MaterialCamera defaultToFrontFacing(boolean frontFacing) {
        return this;
    }

    public MaterialCamera videoEncodingBitRate(int rate) {
        return this;
    }

    public MaterialCamera audioEncodingBitRate(int rate) {
        return this;
    }

    public MaterialCamera autoSubmit(boolean autoSubmit) {
        return this;
    }

    public MaterialCamera videoFrameRate(int rate) {
        return this;
    }

    public MaterialCamera videoPreferredAspect(float ratio) {
        return this;
    }

    public MaterialCamera countdownMillis(long lengthLimitMs) {
        return this;
    }

    public MaterialCamera qualityProfile(int profile) {
        return this;
    }

    public MaterialCamera screenOrientation(int orientation) {
        return this;
    }

    public MaterialCamera iconRecord(int iconRes) {
        return this;
    }

    public MaterialCamera iconStop(int iconRes) {
        return this;
    }

    public MaterialCamera iconRearCamera(int iconRes) {
        return this;
    }

    public MaterialCamera iconFrontCamera(int iconRes) {
        return this;
    }

    public MaterialCamera labelConfirm(int stringRes) {
        return this;
    }

    public void start(int requestCode) {
        Log.w(TAG, "Video recording is not available (stand-in)");
    }
}
