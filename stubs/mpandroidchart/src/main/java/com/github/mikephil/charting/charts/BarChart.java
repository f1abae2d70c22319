// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.BarChart): draws each
// entry as a plain bar (stacked entries as stacked segments), values above or inside the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBarEnabled = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** Places the data sets' bars side by side in groups; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float getXPadding() {
        return mData.getBarWidth() / 2f;
    }

    private RectF barRect(float x, float y0, float y1) {
        float half = mData.getBarWidth() / 2f;
        float[] a = toPixels(x - half, y0 * mPhaseY);
        float[] b = toPixels(x + half, y1 * mPhaseY);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    private boolean isHighlighted(int dataSetIndex, float x) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (mDrawBarShadow) {
                    // The shadow colour is fixed to this grey in this stub. The library reads the
                    // data set's bar shadow colour, whose default is this same grey.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barRect(e.getX(), mYMin / Math.max(mPhaseY, 0.0001f), mYMax / Math.max(mPhaseY, 0.0001f)), mPaint);
                }
                float[] stack = e.getYVals();
                if (stack == null) {
                    mPaint.setColor(set.getColor(j));
                    canvas.drawRect(barRect(e.getX(), 0f, e.getY()), mPaint);
                } else {
                    float base = 0f;
                    for (int k = 0; k < stack.length; k++) {
                        mPaint.setColor(set.getColor(k));
                        canvas.drawRect(barRect(e.getX(), base, base + stack[k]), mPaint);
                        base += stack[k];
                    }
                }
                // This shade always spans the whole bar, from 0 to the entry's total, whatever
                // isHighlightFullBarEnabled says. Its colour is also fixed, where the library
                // takes the data set's highlight colour and alpha. With full-bar highlighting off,
                // the library shades only the touched segment of a stacked bar.
                if (isHighlighted(i, e.getX())) {
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(barRect(e.getX(), 0f, e.getY()), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (set.isDrawIcons()) {
                drawIcons(canvas, set);
            }
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            setupValuePaint(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e.getX() < mWinXMin || e.getX() > mWinXMax) {
                    continue;
                }
                String text = formatValue(set, e.getY(), e, i);
                if (text == null) {
                    continue;
                }
                // Each entry gets one label here, the total at the bar's end, even for a stacked
                // entry, where the library writes each segment's value. For a negative value,
                // bar.top is the zero line, so a label "above" sits at zero. The library puts that
                // label beyond the negative end of the bar instead.
                RectF bar = barRect(e.getX(), 0f, e.getY());
                float gap = dp(3f);
                if (isHorizontal()) {
                    mTextPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = mDrawValueAboveBar ? bar.right + gap : bar.right - gap;
                    canvas.drawText(text, x, bar.centerY() + mTextPaint.getTextSize() / 3f, mTextPaint);
                } else {
                    float y = mDrawValueAboveBar ? bar.top - gap : bar.top + mTextPaint.getTextSize() + gap;
                    canvas.drawText(text, bar.centerX(), y, mTextPaint);
                }
            }
        }
    }

    private void drawIcons(Canvas canvas, IBarDataSet set) {
        for (int j = 0; j < set.getEntryCount(); j++) {
            BarEntry e = set.getEntryForIndex(j);
            Drawable icon = e.getIcon();
            if (icon == null || e.getX() < mWinXMin || e.getX() > mWinXMax) {
                continue;
            }
            RectF bar = barRect(e.getX(), 0f, e.getY());
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(12f);
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(12f);
            int cx = (int) (bar.centerX() + dp(set.getIconsOffset().x));
            int cy = (int) (bar.top - h / 2f - dp(2f) + dp(set.getIconsOffset().y));
            icon.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            icon.draw(canvas);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mContent.contains(x, y)) {
            return null;
        }
        return nearestHighlight(x, y, mData.getBarWidth() / 2f);
    }
}
