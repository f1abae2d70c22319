/*
 * Draws one dot per page of a ViewPager, centred in the view: filled white for the current page
 * and faint white for the rest. It listens to the pager for page changes and to the pager's
 * adapter for data changes, and redraws or re-measures as needed. The adapter observer is dropped
 * on detach and added back on attach. With fewer than two pages, nothing is drawn.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page is filled.
 */
public class CircleIndicator extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    /**
     * A changed adapter can change the page count, so both size and drawing are redone.
     */
    private final android.database.DataSetObserver dataSetObserver = new android.database.DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A 3.5 dp radius and an 8 dp gap, e.g. 7 px and 16 px at density 2.
        radius = 3.5f * density;
        gap = 8f * density;
        selectedPaint.setColor(Color.WHITE);
        unselectedPaint.setColor(Color.argb(110, 255, 255, 255));
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // The adapter is read now, and one set on the pager later is picked up on the next attach;
        // count reads the pager's current adapter each time.
        observeAdapter(viewPager == null ? null : viewPager.getAdapter());
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        requestLayout();
        invalidate();
    }

    private void observeAdapter(PagerAdapter adapter) {
        if (observedAdapter != null) {
            // Unregisters from the previous adapter so that it stops calling this view.
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        observeAdapter(viewPager == null ? null : viewPager.getAdapter());
    }

    @Override
    protected void onDetachedFromWindow() {
        observeAdapter(null);
        super.onDetachedFromWindow();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets its diameter plus one gap; e.g. 4 pages at density 2 give 4 × 30 = 120 px
        // wide and 30 px high, before resolveSize applies the parent's limits.
        int width = (int) (count() * (radius * 2 + gap));
        int height = (int) (radius * 2 + gap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count <= 1) {
            return;
        }
        // Example: 4 dots in 120 px give a total of 56 + 48 = 104, so the first centre is 8 + 7 =
        // 15, followed by 45, 75 and 105.
        float total = count * radius * 2 + (count - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == current ? selectedPaint : unselectedPaint);
            x += radius * 2 + gap;
        }
    }
}
