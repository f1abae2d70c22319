/*
 * Draws a transparent handle a quarter of the view wide that follows the finger sideways, and
 * turns its position into a 0–100 percentage sent to the listener and mirrored onto an optional
 * Lottie animation. The percentage field carries state from move events to the release event. On
 * release, a percentage above 40 counts as complete, but only when an animation view is attached.
 * The handle then snaps back to the left edge.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.orhanobut.logger.Logger;

public class SwipeButton extends View {
    private float xPos;
    private Paint paint;
    private int buttonWidth;
    private boolean isSwiped;
    private OnSwipeListener onSwipeListener;
    private LottieAnimationView lottieAnimationView;

    public SwipeButton(Context context) {
        super(context);
        init();
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setLottieAnimationView(LottieAnimationView lottieAnimationView) {
        this.lottieAnimationView = lottieAnimationView;
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        xPos = 0;
        isSwiped = false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so a width of 1000 gives 250 and a width of 3 gives 0.
        buttonWidth = getWidth() / 4; // Width of the button is 1/4 of the view width
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is fully transparent, so this rectangle marks the handle's area without being
        // visible.
        canvas.drawRect(xPos, 0, xPos + buttonWidth, getHeight(), paint);
    }

    /**
     * Public and kept between events; ACTION_UP reads the last value set during a move to decide
     * completion.
     */
    public float percentage;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;

            case MotionEvent.ACTION_MOVE:
                // Centres the handle under the finger, then clamps it to the range 0 to width
                // minus buttonWidth. For example, with width 1000 and buttonWidth 250, a touch at
                // 900 gives 775, which is clamped to 750.
                xPos = event.getX() - buttonWidth / 2;
                if (xPos < 0) {
                    xPos = 0;
                }
                if (xPos > getWidth() - buttonWidth) {
                    xPos = getWidth() - buttonWidth;
                }
                invalidate();

                if (onSwipeListener != null) {
                    // Computed only while a listener is set. With width 1000 and xPos 375, this
                    // gives 375 / 750 * 100 = 50.
                    percentage = (xPos / (getWidth() - buttonWidth)) * 100;
                    if (percentage < 0) {
                        percentage = 0;
                    }
                    if (percentage > 100) {
                        percentage = 100;
                    }
                    onSwipeListener.onSwipe(percentage);
                    if (lottieAnimationView != null) {
                        // Dividing by 1.9 caps drag progress near 0.53 (100 / 1.9 / 100), so the
                        // later half of the animation is reached only on release.
                        lottieAnimationView.setProgress((percentage / 1.9f) / 100);
                    }
                }

                return true;

            case MotionEvent.ACTION_UP:
                if (lottieAnimationView != null) {
                    // With no animation view attached, this block is skipped: onSwipeComplete is
                    // not called and percentage and isSwiped keep their values. Above 40 snaps to
                    // 100, giving progress 0.5; otherwise progress is 0.
                    if (percentage > 40) {
                        isSwiped = true;
                        if (onSwipeListener != null) {
                            onSwipeListener.onSwipeComplete();
                        }
                        percentage = 100;
                    } else {
                        isSwiped = false;
                        percentage = 0;
                    }
                    float per = percentage / 2;
                    Logger.d("Percentage --- : " + percentage + " per---: " + per);
                    lottieAnimationView.setProgress(per / 100);
                }

                // The handle returns to the left edge whether or not the swipe completed.
                xPos = 0;
                invalidate();
                return true;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never completes, so the handle and animation return to start.
                isSwiped = false;
                percentage = 0;
                if (lottieAnimationView != null) {
                    lottieAnimationView.setProgress(0);
                }
                xPos = 0;
                invalidate();
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Without a listener, moves never update percentage, so release compares the value left from
     * earlier moves.
     */
    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    public interface OnSwipeListener {
        void onSwipe(float percentage);
        void onSwipeComplete();
    }
}
