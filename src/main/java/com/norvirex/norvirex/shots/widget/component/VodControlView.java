/*
 * A player control component with two visibility levels: the outer view follows playback state
 * through onPlayStateChanged, while the inner bottom container follows the controller's show and
 * hide through onVisibilityChanged, so the bar appears only when both are visible. Progress ticks
 * arrive in setProgress and move the seek bar on a 0 to getMax scale; a drag freezes those ticks,
 * previews the time and seeks once on release. The views are protected so subclasses can reuse or
 * hide them.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Bottom bar of an on-demand clip: play/pause, elapsed time, seek bar, length and the full screen
 * toggle. It shows while the controller shows and the clip is playing or paused.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ControlWrapper mControlWrapper;
    protected LinearLayout mBottomContainer;
    protected ImageView mPlayButton;
    protected ImageView mFullScreen;
    protected TextView mCurrTime;
    protected TextView mTotalTime;
    protected SeekBar mVideoProgress;
    /**
     * True from the first touch on the seek bar until release; while set, setProgress leaves the
     * thumb and times alone so player ticks do not fight the finger.
     */
    private boolean mIsDragging;

    public VodControlView(@NonNull Context context) {
        super(context);
        init();
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Hidden until the first STATE_PLAYING shows it.
        setVisibility(GONE);
        // Attaching to this view makes the layout's views its children, so the findViewById calls
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vod_control_view, this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mPlayButton = findViewById(R.id.iv_play);
        mFullScreen = findViewById(R.id.fullscreen);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mVideoProgress = findViewById(R.id.seekBar);
        mPlayButton.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Only the inner container is toggled here; the outer view stays as the play state left
        // it.
        if (isVisible) {
            mBottomContainer.setVisibility(VISIBLE);
        } else {
            mBottomContainer.setVisibility(GONE);
        }
        if (anim != null) {
            mBottomContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            // Idle and completion also empty both progress tracks, so the bar starts from zero
            // when the player is used again.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                // The inner container copies whether the controller is showing, so starting
                // playback with the controls hidden does not pop the bar up.
                mBottomContainer.setVisibility(mControlWrapper.isShowing() ? VISIBLE : GONE);
                setVisibility(VISIBLE);
                mControlWrapper.startProgress();
                break;
            // Pausing keeps the bar on screen; only the icon changes.
            case VideoView.STATE_PAUSED:
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // Buffering can happen while playing or paused, so the icon follows the player
                // rather than the state.
                mPlayButton.setImageResource(mControlWrapper.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Selected exactly while the player is full screen; any other player state clears it.
        mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        // A zero or negative length disables seeking and leaves the thumb where it was. The ratio
        // is taken in double so the division does not truncate to zero: with a max of 1000, 30000
        // ms of 120000 ms gives 250.
        if (duration > 0) {
            mVideoProgress.setEnabled(true);
            mVideoProgress.setProgress((int) (position * 1.0 / duration * mVideoProgress.getMax()));
        } else {
            mVideoProgress.setEnabled(false);
        }
        int percent = mControlWrapper.getBufferedPercentage();
        // At 95 percent or more the buffer track is filled; below that it is percent times 10, so
        // 40 percent gives 400.
        mVideoProgress.setSecondaryProgress(percent >= 95 ? mVideoProgress.getMax() : percent * 10);
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the inner container without animation and unlocking shows it; the outer
        // visibility is untouched.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (id == R.id.iv_play) {
            mControlWrapper.togglePlay();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Setting progress in code also fires this callback; only drags update the label.
        if (!fromUser) {
            return;
        }
        // Computed in long so duration times progress cannot overflow: one hour, 3600000 ms, at
        // 500 of 1000 gives 1800000 ms. Only the label changes; the seek waits for release.
        long newPosition = (mControlWrapper.getDuration() * progress) / mVideoProgress.getMax();
        mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Progress ticks and auto-hide stop for the drag so the thumb does not jump and the bar
        // does not fade under the finger.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long newPosition = (mControlWrapper.getDuration() * seekBar.getProgress()) / mVideoProgress.getMax();
        // Seeks once on release; only then are the flag cleared and the ticks and auto-hide
        // restarted.
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }
}
