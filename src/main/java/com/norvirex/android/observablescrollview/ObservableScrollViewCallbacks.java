package com.norvirex.android.observablescrollview;

/**
 * Told of the scrolling of an {@link ObservableRecyclerView}.
 */
public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
