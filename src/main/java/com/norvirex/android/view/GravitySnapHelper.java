/*
 * Snaps a horizontal LinearLayoutManager list so that an item aligns with the start edge, or with
 * the end edge for END or RIGHT gravity. findSnapView picks the first or last visible item, or its
 * neighbour when less than half of it shows. calculateDistanceToFinalSnap returns how far that
 * item's edge lies from the padded edge of the list. Both methods share one cached horizontal
 * OrientationHelper.
 */
package com.norvirex.android.view;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item lines up with its start (or end) edge rather than
 * its centre.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private final boolean snapLastItem;
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity, boolean snapLastItem) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
    }

    private boolean isEnd() {
        return gravity == Gravity.END || gravity == Gravity.RIGHT;
    }

    /**
     * The cached helper is reused unless the layout manager changed, so a helper built for one
     * list never measures another.
     */
    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = helper(layoutManager);
            // Only the x distance is set; for a list that cannot scroll horizontally both entries
            // stay 0, so no snap scroll happens.
            out[0] = isEnd() ? helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding()
                    : helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int position = isEnd() ? manager.findLastVisibleItemPosition() : manager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // When the far end of the list is fully in view, no snap view is returned unless
        // snapLastItem is set.
        boolean atEdge = isEnd() ? manager.findFirstCompletelyVisibleItemPosition() == 0
                : manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
        if (atEdge && !snapLastItem) {
            return null;
        }
        View child = manager.findViewByPosition(position);
        OrientationHelper helper = helper(layoutManager);
        if (child == null) {
            return null;
        }
        // Measures how much of the item shows; with start gravity that is its right edge. A 200 px
        // item ending at 120 shows 120 ≥ 100 and is kept; one ending at 80 gives way to the next
        // item.
        int visible = isEnd() ? helper.getTotalSpace() - helper.getDecoratedStart(child) : helper.getDecoratedEnd(child);
        if (visible >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        int next = isEnd() ? position - 1 : position + 1;
        return next >= 0 && next < manager.getItemCount() ? manager.findViewByPosition(next) : child;
    }
}
