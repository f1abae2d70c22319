/*
 * Turns a downward drag on its content into a pull. onInterceptTouchEvent records the raw Y of the
 * press and takes over the gesture once the finger has moved down more than the touch slop. From
 * then on onTouchEvent moves the layout by the pulled distance and, on release, either reports
 * completion or animates back. The callback, which may be null, hears the start, the progress from
 * 0 to 1, and the cancel or the completion.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout that can be pulled down to be dismissed: its content follows the finger, and letting
 * go past a quarter of its height completes the pull; otherwise it springs back.
 */
public class PullDownLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private Callback callback;
    private float startY;
    private boolean dragging;
    private final int touchSlop;

    public PullDownLayout(Context context) {
        this(context, null);
    }

    public PullDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used because the layout itself moves by translation, which would
                // shift view-relative coordinates.
                startY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement counts; upward drags stay with the children.
                if (ev.getRawY() - startY > touchSlop) {
                    dragging = true;
                    if (callback != null) {
                        callback.onPullStart();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        // Clamped at 0, so dragging above the starting point leaves the content in place.
        float dy = Math.max(0, event.getRawY() - startY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                if (callback != null && getHeight() > 0) {
                    callback.onPull(Math.min(1f, dy / getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // For an 800 px tall layout, releasing at 250 px passes 200 and completes, and the
                // translation is left as it is; releasing at 150 springs back over 200 ms.
                if (dy > getHeight() / 4f) {
                    if (callback != null) {
                        callback.onPullComplete();
                    }
                } else {
                    animate().translationY(0).setDuration(200).start();
                    if (callback != null) {
                        callback.onPullCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
