/*
 * A horizontal LinearLayoutManager that rescales every attached child after each layout and each
 * horizontal scroll, so each item's scale follows its distance from the list's centre.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list whose item at the centre is full size; items shrink (to 80%) the further
 * they are from the centre.
 */
public class ProminentLayoutManager extends LinearLayoutManager {

    public ProminentLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // The distance is a fraction of half the width, capped at 1, and the max keeps a zero
            // width from dividing by zero. With width 1000 and a child centred at 250, 250/500 =
            // 0.5 gives scale 0.9; any child centred at an edge or beyond gets 0.8.
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(center, 1f));
            float scale = 1f - 0.2f * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
