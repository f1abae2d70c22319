package com.norvirex.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets each item of a horizontal list after the first overlap the one before it by the given
 * (negative) offset.
 */
public class OverlapDecoration extends RecyclerView.ItemDecoration {

    private final int overlap;

    public OverlapDecoration(int overlap) {
        this.overlap = overlap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? 0 : overlap, 0, 0, 0);
    }
}
