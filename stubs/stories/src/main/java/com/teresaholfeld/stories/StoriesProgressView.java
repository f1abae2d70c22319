/*
 * Stand-in for StoriesProgressView (com.teresaholfeld.stories): a row of segments, one a story, the
 * current one filling over the story duration. A timer drives StoriesListener: onNext when a story
 * ends and another follows, onComplete after the last, onPrev on reverse.
 */
package com.teresaholfeld.stories;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class StoriesProgressView extends View {
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final long DEFAULT_DURATION = 2000L;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private int storiesCount;
    private long storyDuration = DEFAULT_DURATION;
    private StoriesListener storiesListener;
    private int current = -1;
    private float currentProgress;
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        // The segment colours and gap are fixed here, and nothing is read from attrs, unlike the
        // library, which takes the progress colours and gap width from layout attributes.
        super(context, attrs);
        backgroundPaint.setColor(Color.argb(96, 255, 255, 255));
        progressPaint.setColor(Color.WHITE);
        gap = 4 * getResources().getDisplayMetrics().density;
    }

    public int getStoriesCount() {
        return storiesCount;
    }

    public void setStoriesCount(int storiesCount) {
        this.storiesCount = storiesCount;
        clear();
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoryDuration(int duration) {
        setStoryDuration((long) duration);
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void startStories() {
        startStories(0);
    }

    /** Stories before from count as seen. */
    public void startStories(int from) {
        if (from < 0 || from >= storiesCount) {
            return;
        }
        play(from);
    }

    /** Ends the current story now. */
    public void skip() {
        if (animator != null) {
            animator.end();
        }
    }

    /** Goes back one story, or restarts the first. */
    public void reverse() {
        if (current < 0) {
            return;
        }
        int target = Math.max(0, current - 1);
        boolean moved = target != current;
        play(target);
        if (moved && storiesListener != null) {
            storiesListener.onPrev();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Stops the timer and forgets the listener. */
    public void destroy() {
        stopTimer();
        storiesListener = null;
    }

    /** Stops the timer and empties every segment. */
    public void clear() {
        stopTimer();
        current = -1;
        currentProgress = 0;
        invalidate();
    }

    private void play(int index) {
        stopTimer();
        current = index;
        currentProgress = 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(storyDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            currentProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onStoryEnd();
                }
            }
        });
        animator.start();
        invalidate();
    }

    private void onStoryEnd() {
        currentProgress = 1f;
        invalidate();
        if (current < storiesCount - 1) {
            play(current + 1);
            if (storiesListener != null) {
                storiesListener.onNext();
            }
        } else {
            animator = null;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }

    private void stopTimer() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (storiesCount <= 0) {
            return;
        }
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (storiesCount - 1)) / storiesCount;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < storiesCount; i++) {
            float left = getPaddingLeft() + i * (width + gap);
            canvas.drawRect(left, top, left + width, bottom, backgroundPaint);
            float filled = i < current ? 1f : i == current ? currentProgress : 0f;
            if (filled > 0) {
                canvas.drawRect(left, top, left + width * filled, bottom, progressPaint);
            }
        }
    }
}
