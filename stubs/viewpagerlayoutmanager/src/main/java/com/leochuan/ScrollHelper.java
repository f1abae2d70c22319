/* Stand-in for ViewPagerLayoutManager (com.leochuan): a horizontal carousel whose items ride an arc and grow toward the centre, with centring snap and scroll helpers. */
package com.leochuan;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHelper {
    private ScrollHelper() {
    }

    /** Smoothly scrolls the item at position to the centre of the list. */
    public static void smoothScrollToPosition(RecyclerView recyclerView, LinearLayoutManager layoutManager, int position) {
        if (layoutManager == null || position < 0 || position >= layoutManager.getItemCount()) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int dx = calculateDxToMakeVisible(targetView, SNAP_TO_ANY);
                int time = calculateTimeForDeceleration(Math.abs(dx));
                if (time > 0) {
                    action.update(-dx, 0, time, mDecelerateInterpolator);
                }
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
