/*
 * Stand-in for rtsp-client-android (com.alexvas.rtsp.widget.RtspSurfaceView): a surface for an
 * RTSP camera stream. The RTSP client and video decoder are not rebuilt, so the surface stays blank.
 */
package com.alexvas.rtsp.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

public class RtspSurfaceView extends SurfaceView {
    private static final String TAG = "RtspSurfaceView";

    private Uri uri;

    public RtspSurfaceView(Context context) {
        super(context);
    }

    public RtspSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Uri uri, String username, String password) {
        this.uri = uri;
    }

    public void start(boolean requestVideo, boolean requestAudio) {
        Log.w(TAG, "RTSP playback is not available (stand-in): " + uri);
    }

    public void stop() {
    }
}
