/*
 * Tracks a vertical scroll offset by adding up every dy the scroll listener receives, and reports
 * that running total to each registered callback together with two flags. A finger-down event,
 * caught in onInterceptTouchEvent, sets both flags, records the current offset and notifies the
 * callbacks. On up or cancel, onTouchEvent clears the dragging flag and compares the offset with
 * the recorded one to choose a ScrollState. Both touch methods still return RecyclerView's own
 * result, so scrolling and child touches behave as usual.
 */
package com.norvirex.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that tells its callbacks how far it has scrolled, when a finger goes down, and
 * which way the list went when the finger left it.
 */
public class ObservableRecyclerView extends RecyclerView {

    private final List<ObservableScrollViewCallbacks> callbacks = new ArrayList<>();
    /**
     * Sum of all dy values since construction, in pixels; for example, scrolls of 30 and then -10
     * leave 20.
     */
    private int scrollY;
    private int downScrollY;
    /**
     * Set on each finger down and cleared after the next scroll report, so only the first
     * onScrollChanged of a gesture carries true.
     */
    private boolean firstScroll;
    private boolean dragging;

    public ObservableRecyclerView(Context context) {
        this(context, null);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                for (ObservableScrollViewCallbacks callback : callbacks) {
                    callback.onScrollChanged(scrollY, firstScroll, dragging);
                }
                // Cleared only after the loop, so every callback sees the same flag for the same
                // scroll.
                firstScroll = false;
            }
        });
    }

    public void addScrollViewCallbacks(ObservableScrollViewCallbacks callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is offered to the intercept step before any child can take the touch, so
        // the offset is recorded even when the finger lands on a child.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            downScrollY = scrollY;
            for (ObservableScrollViewCallbacks callback : callbacks) {
                callback.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // With the offset at 100 on down, an offset of 250 on release gives UP, 40 gives DOWN,
            // and an unchanged 100 gives STOP.
            ScrollState state = scrollY > downScrollY ? ScrollState.UP : scrollY < downScrollY ? ScrollState.DOWN : ScrollState.STOP;
            for (ObservableScrollViewCallbacks callback : callbacks) {
                callback.onUpOrCancelMotionEvent(state);
            }
        }
        return super.onTouchEvent(ev);
    }
}
