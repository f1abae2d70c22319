package com.norvirex.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's items: the given space on each side of every item, and firstSpace before
 * the first one.
 */
public class ItemDecorator extends RecyclerView.ItemDecoration {

    private final int firstSpace;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ItemDecorator(int firstSpace, int left, int top, int right, int bottom) {
        this.firstSpace = firstSpace;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.set(first ? left + firstSpace : left, top, right, bottom);
    }
}
