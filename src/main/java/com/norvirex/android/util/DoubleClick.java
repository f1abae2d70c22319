package com.norvirex.android.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Click listener that tells a single tap from a double tap: a second tap within 300 ms is a
 * double tap; otherwise the single tap is reported once that time has passed.
 */
public class DoubleClick implements View.OnClickListener {

    private static final long DOUBLE_CLICK_INTERVAL = 300;

    private final DoubleClickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean waiting;

    public DoubleClick(DoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        if (waiting) {
            waiting = false;
            handler.removeCallbacksAndMessages(null);
            listener.onDoubleClickEvent(view);
            return;
        }
        waiting = true;
        handler.postDelayed(() -> {
            if (waiting) {
                waiting = false;
                listener.onSingleClickEvent(view);
            }
        }, DOUBLE_CLICK_INTERVAL);
    }
}
