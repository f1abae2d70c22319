/*
 * Draws a row of at most five dots for a ViewPager's pages or a list's items, with the current one
 * solid white. attachToPager or attachToRecyclerView reads the item count and installs a listener
 * that keeps count and current up to date. onMeasure sizes the view from count alone. onDraw picks
 * which five dots to show around current, and shrinks an end dot when more pages lie beyond it.
 */
package com.norvirex.android.viewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots for the pages of a ViewPager, or the items of a horizontal list: at most five are shown,
 * and the row scrolls along as the current page moves beyond them.
 */
public class ScrollingPagerIndicator extends View {

    /**
     * The window size. onDraw puts current in the middle of it, so VISIBLE_DOTS / 2, here 2, dots
     * sit before it when there is room.
     */
    private static final int VISIBLE_DOTS = 5;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;
    private int count;
    private int current;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels: at density 2 a dot is 12 pixels wide and a
        // gap 16.
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 8 * density;
    }

    public void attachToPager(ViewPager pager) {
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The count is read again on each page change, so added or removed pages show up;
                // requestLayout is needed because the width depends on the count.
                count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
                current = position;
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    // current follows the first item fully on screen. While no item is,
                    // NO_POSITION comes back and the last position is kept.
                    int position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        current = position;
                    }
                }
                int itemCount = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                // Layout is redone only when the count changes, since the width depends on count
                // alone; a plain scroll only redraws.
                if (itemCount != count) {
                    count = itemCount;
                    requestLayout();
                }
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = Math.min(count, VISIBLE_DOTS);
        // With five or more pages the width is 5 * 6 + 4 * 8 = 62 dp plus padding; with one page
        // it is 6 dp; with none it is only padding.
        int width = (int) (dots * dotSize + Math.max(0, dots - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (dotSize * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No dots are drawn for zero or one page, though the view still takes room for one dot.
        if (count <= 1) {
            return;
        }
        int dots = Math.min(count, VISIBLE_DOTS);
        // Centres current in the window, clamped to the list ends: with 8 pages and current 6, 6 -
        // 2 = 4 is cut to 8 - 5 = 3, so pages 3 to 7 show.
        int first = Math.max(0, Math.min(current - VISIBLE_DOTS / 2, count - dots));
        float total = dots * dotSize + (dots - 1) * spacing;
        float x = (getWidth() - total) / 2f + dotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = first; i < first + dots; i++) {
            // An end dot is drawn smaller only when more pages lie past it: in the example above,
            // dot 3 is small, and dot 7, the last page, is full size.
            boolean edge = (i == first && first > 0) || (i == first + dots - 1 && first + dots < count);
            dotPaint.setColor(i == current ? Color.WHITE : Color.argb(120, 255, 255, 255));
            canvas.drawCircle(x, y, edge ? dotSize / 3f : dotSize / 2f, dotPaint);
            x += dotSize + spacing;
        }
    }
}
