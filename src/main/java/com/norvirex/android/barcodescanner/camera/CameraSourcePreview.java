/*
 * View group that starts a CameraSource on its own SurfaceView once two things have happened, in
 * either order: a source was handed to start, and the surface exists. stop halts the source but
 * keeps it for the next start, while release frees it and forgets it. onLayout sizes the surface
 * to the camera's preview proportions and centers it.
 */
package com.norvirex.android.barcodescanner.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows what a CameraSource sees, scaled to fit inside the view.
 */
public class CameraSourcePreview extends ViewGroup {

    public enum PreviewScaleType {
        FIT_CENTER
    }

    private final SurfaceView surfaceView;
    /**
     * Set by start and cleared after any start attempt. A surface recreated later therefore
     * doesn't restart the camera by itself; the owner must call start again.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                startIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
        // A null source clears the request, so nothing starts.
        startRequested = cameraSource != null;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void startIfReady() {
        if (startRequested && surfaceAvailable) {
            try {
                cameraSource.start(surfaceView.getHolder());
                // The preview size is known only once the source has started, so layout runs again
                // to fit the surface to it.
                requestLayout();
            } catch (IOException | RuntimeException e) {
                // A failed start is logged and the source stopped. Since startRequested is cleared
                // below, there is no retry until start is called again.
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
                cameraSource.stop();
            }
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int childWidth = width;
        int childHeight = height;
        if (cameraSource != null && cameraSource.getPreviewSize() != null) {
            Size size = cameraSource.getPreviewSize();
            // The camera's size is in landscape; the screen is held upright.
            float ratio = (float) size.getWidth() / size.getHeight();
            // Fits the upright preview inside the view. For a 1600x1024 preview the ratio is
            // 1.5625; in a 720x1280 view, 720 × 1.5625 = 1125 fits the height, so the surface is
            // 720x1125, placed 77 pixels down to center it.
            if (width * ratio <= height) {
                childHeight = (int) (width * ratio);
            } else {
                childWidth = (int) (height / ratio);
            }
        }
        int x = (width - childWidth) / 2;
        int y = (height - childHeight) / 2;
        surfaceView.layout(x, y, x + childWidth, y + childHeight);
    }
}
