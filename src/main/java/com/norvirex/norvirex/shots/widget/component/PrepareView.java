/*
 * A player control component: the controller hands it a ControlWrapper through attach and reports
 * each playback state to onPlayStateChanged, the only callback with a body. That switch drives
 * three layers of visibility, the whole cover, the play mark and the spinner, with the two marks
 * shown opposite each other. Taps start playback only after a screen calls setClickStart, and that
 * listener uses the wrapper attach stored.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Cover of a clip before it plays: the thumbnail its layout holds (R.id.thumb) with a play mark,
 * and a spinner while the clip prepares. It hides once the clip plays and shows again when the
 * player is released.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; the tap listener reads it, so attach must come before the first tap.
     */
    private ControlWrapper mControlWrapper;
    private ImageView mStartPlay;
    private ProgressBar mLoading;

    /**
     * Each constructor runs init, so the two marks exist however the view is built, including
     * inflation from XML.
     */
    public PrepareView(@NonNull Context context) {
        super(context);
        init();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The marks are made in code and added before any inflated children, so at first they sit
        // below the thumbnail.
        mStartPlay = new ImageView(getContext());
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoading = new ProgressBar(getContext());
        // The spinner starts hidden, so a new cover shows the play mark until the first state
        // arrives.
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The thumbnail of the layout is inflated after the marks; they are kept on top of it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mStartPlay.bringToFront();
        mLoading.bringToFront();
    }

    /**
     * A tap on the cover starts the clip.
     */
    public void setClickStart() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.start();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The cover depends only on play state; controller show and hide, player mode, progress and
     * lock are ignored.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // STATE_PREPARED has no case, so the cover keeps its preparing look until playing or
        // another listed state arrives.
        switch (playState) {
            case VideoView.STATE_PREPARING:
                // Raises the cover above its sibling views so the spinner is not drawn under them.
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Only the whole cover is hidden; the marks keep their last visibility and are
                // reset by the next preparing or idle state.
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
