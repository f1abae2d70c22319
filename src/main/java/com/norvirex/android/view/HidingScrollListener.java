package com.norvirex.android.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for a list with a bar that should get out of the way: scrolling down past a
 * small distance calls onHide, scrolling back up calls onShow, and reaching the top always
 * shows the bar.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;

    private int scrolledDistance;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!recyclerView.canScrollVertically(-1)) {
            if (!controlsVisible) {
                onShow();
                controlsVisible = true;
            }
            scrolledDistance = 0;
            return;
        }
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
