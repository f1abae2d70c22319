// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.BarLineChartBase): the
// base of bar and line charts: two y axes, grid, borders, a visible x range that can be dragged,
// and the mapping of values to pixels. Zoom settings are kept but not acted on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Draws axes, grid and data for bar and line charts over the value window that computeRanges
 * picks, maps values to pixels, and pans that window when the chart is dragged. The library zooms
 * by pinch or double tap, but here the scale, pinch-zoom and double-tap flags are only stored and
 * nothing reads them. Highlight-per-drag is also only stored, so a drag never selects values. A
 * released drag stops at once, with no fling.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDragEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum = 0f;
    private float mViewXStart = Float.NaN;

    /** Visible x window and y range, in values, as of the last draw. */
    protected float mWinXMin, mWinXMax, mYMin, mYMax;
    protected final RectF mContent = new RectF();

    private float mLastTouchX, mLastTouchY;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /** At least this many x units are shown, so a few values are not stretched wide. */
    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /** Scrolls so that the visible range starts at xValue. */
    public void moveViewToX(float xValue) {
        mViewXStart = xValue;
        invalidate();
    }

    /** Clears the state of an unfinished drag. */
    public void resetTracking() {
        mDragging = false;
    }

    @Override
    public void clear() {
        super.clear();
        mViewXStart = Float.NaN;
    }

    /** Half a bar for bar charts, so the outer bars are not cut. */
    protected float getXPadding() {
        return 0f;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** Pixel position of a value: {x, y}. */
    protected float[] toPixels(float x, float y) {
        float fx = (x - mWinXMin) / (mWinXMax - mWinXMin);
        float fy = (y - mYMin) / (mYMax - mYMin);
        if (isHorizontal()) {
            return new float[]{mContent.left + fy * mContent.width(), mContent.top + fx * mContent.height()};
        }
        return new float[]{mContent.left + fx * mContent.width(), mContent.bottom - fy * mContent.height()};
    }

    /** x value at a pixel position. */
    protected float xValueAt(float px, float py) {
        float f = isHorizontal() ? (py - mContent.top) / mContent.height() : (px - mContent.left) / mContent.width();
        return mWinXMin + f * (mWinXMax - mWinXMin);
    }

    private void computeRanges() {
        float pad = getXPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        float fullMin = mXAxis.getAxisMinimum();
        float fullMax = mXAxis.getAxisMaximum();
        float window = Math.min(fullMax - fullMin, mVisibleXRangeMaximum);
        window = Math.max(window, mVisibleXRangeMinimum);
        float start = Float.isNaN(mViewXStart) ? fullMin : mViewXStart;
        start = Math.max(fullMin, Math.min(start, fullMax - window));
        if (fullMax - fullMin <= window) {
            start = fullMin;
        }
        mViewXStart = start;
        mWinXMin = start;
        mWinXMax = start + window;

        // The y range given to each axis here always includes zero and comes from all data sets
        // together. The library instead gives each axis the minimum and maximum of only the data
        // sets that depend on it, and does not force zero.
        float dataMin = Math.min(0f, mData.getYMin());
        float dataMax = Math.max(0f, mData.getYMax());
        YAxis axis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float range = dataMax - dataMin;
        axis.calculate(dataMin, dataMax + range * axis.getSpaceTop() / 100f);
        YAxis other = axis == mAxisLeft ? mAxisRight : mAxisLeft;
        other.calculate(dataMin, dataMax + range * other.getSpaceTop() / 100f);
        mYMin = axis.getAxisMinimum();
        mYMax = axis.getAxisMaximum();
    }

    private void setupAxisPaint(AxisBase axis) {
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTypeface(axis.getTypeface());
    }

    private boolean showsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private boolean xLabelsAt(XAxis.XAxisPosition side) {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && (p == side || p == XAxis.XAxisPosition.BOTH_SIDED);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        if (mData.getEntryCount() == 0) {
            return;
        }
        computeRanges();
        mContent.set(content);
        float gap = dp(4f);
        setupAxisPaint(mAxisLeft);
        float yLabelWidth = mTextPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(mYMax, mAxisLeft)) + gap;
        setupAxisPaint(mXAxis);
        float xLabelHeight = mTextPaint.getTextSize() + gap;
        if (isHorizontal()) {
            mContent.left += mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(40f) : gap;
            mContent.bottom -= showsLabels(mAxisLeft) ? xLabelHeight : gap;
            mContent.top += showsLabels(mAxisRight) ? xLabelHeight : gap;
            mContent.right -= gap;
        } else {
            mContent.left += showsLabels(mAxisLeft) ? yLabelWidth : gap;
            mContent.right -= showsLabels(mAxisRight) ? yLabelWidth : gap;
            mContent.bottom -= xLabelsAt(XAxis.XAxisPosition.BOTTOM) ? xLabelHeight : gap;
            mContent.top += xLabelsAt(XAxis.XAxisPosition.TOP) ? xLabelHeight : gap;
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        float step = (max - min) / (count - 1);
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        setupAxisPaint(axis);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        int steps = (int) Math.floor((max - min) / step + 0.001f);
        for (int i = 0; i <= steps; i++) {
            float v = min + i * step;
            float f = (v - min) / (max - min);
            float px = isHorizontal() ? mContent.left + f * mContent.width() : 0f;
            float py = isHorizontal() ? 0f : mContent.bottom - f * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                if (isHorizontal()) {
                    canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                } else {
                    canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
                }
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getValueFormatter().getFormattedValue(v, axis);
                boolean inside = axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
                if (isHorizontal()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, px, left ? mContent.bottom + mTextPaint.getTextSize() : mContent.top - dp(2f), mTextPaint);
                } else {
                    mTextPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = left ? (inside ? mContent.left + dp(2f) : mContent.left - dp(2f))
                            : (inside ? mContent.right - dp(2f) : mContent.right + dp(2f));
                    canvas.drawText(label, x, py + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            if (isHorizontal()) {
                float y = left ? mContent.bottom : mContent.top;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            } else {
                float x = left ? mContent.left : mContent.right;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float range = mWinXMax - mWinXMin;
        float step = mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : Math.max(1f, (float) Math.ceil(range / mXAxis.getLabelCount()));
        if (step <= 0f) {
            step = 1f;
        }
        while (range / step > 25) {
            step *= 2f;
        }
        setupAxisPaint(mXAxis);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        float first = (float) Math.ceil((mWinXMin - offset) / step) * step + offset;
        int steps = (int) Math.floor((mWinXMax - first) / step + 0.001f);
        for (int i = 0; i <= steps; i++) {
            float v = first + i * step;
            float f = (v - mWinXMin) / range;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                if (isHorizontal()) {
                    float y = mContent.top + f * mContent.height();
                    canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                } else {
                    float x = mContent.left + f * mContent.width();
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                }
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                if (label == null) {
                    continue;
                }
                if (isHorizontal()) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, mContent.left - dp(2f), mContent.top + f * mContent.height() + mTextPaint.getTextSize() / 3f, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float x = mContent.left + f * mContent.width();
                    if (xLabelsAt(XAxis.XAxisPosition.BOTTOM)) {
                        canvas.drawText(label, x, mContent.bottom + mTextPaint.getTextSize() + dp(2f), mTextPaint);
                    }
                    if (xLabelsAt(XAxis.XAxisPosition.TOP)) {
                        canvas.drawText(label, x, mContent.top - dp(2f), mTextPaint);
                    }
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            if (isHorizontal()) {
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
            } else {
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
    }

    /** Draws the bars or lines, clipped to the content area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value texts of the data sets that have them enabled. */
    protected abstract void drawValues(Canvas canvas);

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight high) {
        if (e.getX() < mWinXMin || e.getX() > mWinXMax) {
            return null;
        }
        return toPixels(e.getX(), e.getY() * mPhaseY);
    }

    /** The entry nearest to the touched x, within maxDistance x units. */
    protected Highlight nearestHighlight(float px, float py, float maxDistance) {
        float xValue = xValueAt(px, py);
        Highlight best = null;
        float bestDistance = maxDistance;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float distance = Math.abs(e.getX() - xValue);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchEnabled() && mData != null && mDragEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastTouchX = event.getX();
                    mLastTouchY = event.getY();
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - mLastTouchX;
                    float dy = event.getY() - mLastTouchY;
                    float along = isHorizontal() ? dy : dx;
                    if (!mDragging && Math.abs(along) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        mDragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (mDragging) {
                        float size = isHorizontal() ? mContent.height() : mContent.width();
                        if (size > 0) {
                            mViewXStart = mWinXMin - along / size * (mWinXMax - mWinXMin);
                            invalidate();
                        }
                        mLastTouchX = event.getX();
                        mLastTouchY = event.getY();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mDragging = false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
