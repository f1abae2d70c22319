package com.norvirex.norvirex.shots.widget.controller;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The controller every highlight and feed player uses. It shows a loading spinner while the video
 * prepares or buffers; the controls themselves come from the components the screens add
 * (VodControlView, PrepareView, ...). Tapping the video shows or hides those components.
 */
public class StandardVideoController extends GestureVideoController {

    private ProgressBar mLoadingProgress;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mLoadingProgress = findViewById(R.id.loading);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                mLoadingProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mLoadingProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Back leaves full screen first; otherwise the screen handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
