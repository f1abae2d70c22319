// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.PieChart): draws plain
// slices with an optional hole, centre text, entry labels and values; a tap selects a slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private Typeface mEntryLabelTypeface;
    private CharSequence mCenterText = "";
    private Typeface mCenterTextTypeface;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mMaxAngle = 360f;

    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isUsePercentValues() {
        return mUsePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public int getEntryLabelColor() {
        return mEntryLabelColor;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        mEntryLabelTypeface = typeface;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public boolean isDrawCenterText() {
        return mDrawCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public float getMaxAngle() {
        return mMaxAngle;
    }

    public void setMaxAngle(float angle) {
        mMaxAngle = angle;
    }

    /** One legend entry a slice, then the data set's label with no colour. */
    @Override
    protected void computeLegend() {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            mLegend.setComputedEntries(new int[0], new String[0]);
            return;
        }
        int count = set.getEntryCount();
        boolean withLabel = set.getLabel() != null;
        int[] colors = new int[count + (withLabel ? 1 : 0)];
        String[] labels = new String[colors.length];
        for (int i = 0; i < count; i++) {
            colors[i] = set.getColor(i);
            labels[i] = set.getEntryForIndex(i).getLabel();
        }
        if (withLabel) {
            colors[count] = Legend.COLOR_SKIP;
            labels[count] = set.getLabel();
        }
        mLegend.setComputedEntries(colors, labels);
    }

    private float sliceAngle(IPieDataSet set, int index, float total) {
        return total == 0f ? 0f : Math.abs(set.getEntryForIndex(index).getY()) / total * mMaxAngle;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        IPieDataSet set = mData.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float shift = set instanceof PieDataSet ? dp(((PieDataSet) set).getSelectionShift()) : 0f;
        float radius = Math.min(content.width(), content.height()) / 2f - shift;
        if (radius <= 0) {
            return;
        }
        mCircle.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sliceAngle(set, i, total) * mPhaseY;
            mPaint.setColor(set.getColor(i));
            if (isHighlighted(i)) {
                RectF shifted = new RectF(mCircle);
                shifted.inset(-shift, -shift);
                canvas.drawArc(shifted, angle, sweep, true, mPaint);
            } else {
                canvas.drawArc(mCircle, angle, sweep, true, mPaint);
            }
            angle += sweep;
        }
        float cx = mCircle.centerX();
        float cy = mCircle.centerY();
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        // Values and labels always sit inside the slice, on a ring midway through it; the library
        // can also place them outside the pie with connector lines.
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.65f;
        angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sliceAngle(set, i, total) * mPhaseY;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            PieEntry e = set.getEntryForIndex(i);
            boolean drawValue = set.isDrawValuesEnabled();
            if (drawValue) {
                float value = mUsePercentValues && total != 0f ? Math.abs(e.getY()) / total * 100f : e.getY();
                String text = formatValue(set, value, e, 0);
                setupValuePaint(set);
                if (text != null) {
                    canvas.drawText(text, x, y, mTextPaint);
                }
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setTypeface(mEntryLabelTypeface);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, drawValue ? y + mTextPaint.getTextSize() : y, mTextPaint);
            }
            angle += sweep;
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setTypeface(mCenterTextTypeface);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // The centre text breaks only at newlines and loses any spans; the library lays it out
            // with wrapping so that it fits inside the hole.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mTextPaint.getTextSize() * 1.2f;
            float top = cy - lineHeight * (lines.length - 1) / 2f + mTextPaint.getTextSize() / 3f;
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], cx, top + i * lineHeight, mTextPaint);
            }
        }
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight high) {
        IPieDataSet set = mData.getDataSet();
        int index = (int) high.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) {
            angle += sliceAngle(set, i, total);
        }
        double middle = Math.toRadians(angle + sliceAngle(set, index, total) / 2f);
        // The marker always sits at 75% of the radius. The library puts it midway through the
        // ring, which also gives 75% with the default 50% hole, but 64% when the hole is off.
        float radius = mCircle.width() / 2f * 0.75f;
        return new float[]{mCircle.centerX() + (float) (radius * Math.cos(middle)), mCircle.centerY() + (float) (radius * Math.sin(middle))};
    }

    /** The slice under the point: its index is the highlight's x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = mCircle.width() / 2f;
        if (set == null || distance > radius || (mDrawHole && distance < radius * mHoleRadius / 100f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float total = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sliceAngle(set, i, total);
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += sweep;
        }
        return null;
    }
}
