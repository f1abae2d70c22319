// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.Chart): the base chart
// view. It keeps the data and settings as the app sets them, draws plainly with Canvas (no
// renderer is rebuilt), selects values on tap and animates by scaling values in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Holds the data and chart settings, fits the content area inside the padding, the extra offsets
 * and the legend, then draws the chart, legend, description and markers in that order, and
 * highlights the value under a tap. Unlike the library, any legend form other than NONE is drawn
 * here as a filled square, where the library draws circles or lines for those forms.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    public static final int PAINT_INFO = 7;

    protected T mData;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    private MarkerView mMarker;
    private boolean mDrawMarkers = true;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final IValueFormatter mDefaultValueFormatter = new IValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return format.format(value);
        }
    };
    private GestureDetector mGestureDetector;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mHighlightPerTapEnabled && mData != null) {
                    performHighlight(getHighlightByTouchPoint(e.getX(), e.getY()));
                }
                return true;
            }
        });
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes the data's ranges and the legend after the data was changed. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        computeLegend();
    }

    protected void computeLegend() {
        int count = mData.getDataSetCount();
        int[] colors = new int[count];
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            colors[i] = set.getColor();
            labels[i] = set.getLabel();
        }
        mLegend.setComputedEntries(colors, labels);
    }

    // ---- settings ----

    public Paint getPaint(int which) {
        // Only PAINT_INFO returns a paint here. The library also returns its description paint for
        // its own description constant, and that gives null in this stub.
        return which == PAINT_INFO ? mInfoPaint : null;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /**
     * Stored as given and never read here. The library keeps it below 1 and uses it to slow a
     * fling after a drag.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    // ---- highlighting ----

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
            return;
        }
        highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        // The library stores the highlight it is given. This builds a new one from the entry's y
        // instead, so a highlight made with a NaN y comes back with the entry's real y.
        mIndicesToHighlight = e == null ? null : new Highlight[]{new Highlight(high.getX(), e.getY(), high.getDataSetIndex())};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mIndicesToHighlight[0]);
            }
        }
        invalidate();
    }

    private void performHighlight(Highlight high) {
        Highlight current = mIndicesToHighlight == null || mIndicesToHighlight.length == 0 ? null : mIndicesToHighlight[0];
        if (high == null || (current != null && current.getX() == high.getX() && current.getDataSetIndex() == high.getDataSetIndex())) {
            highlightValue(null, true);
        } else {
            highlightValue(high, true);
        }
    }

    /** The value under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        return mGestureDetector.onTouchEvent(event);
    }

    // ---- animation ----

    public void animateX(int durationMillis) {
        animate(durationMillis, true, false);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // The library runs the x and y animations, each with its own duration. Here both phases
        // run over the longer of the two.
        animate(Math.max(durationMillisX, durationMillisY), true, true);
    }

    private void animate(int duration, final boolean x, final boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                }
                if (y) {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(mExtraLeftOffset), getPaddingTop() + dp(mExtraTopOffset),
                getWidth() - getPaddingRight() - dp(mExtraRightOffset),
                getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - legendHeight());
        drawChart(canvas, content);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Draws the data into the content area (subclasses shrink it for their axes first). */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** Where the chart draws the given entry, or null when it is not shown. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight high);

    protected String formatValue(IDataSet<? extends Entry> set, float value, Entry e, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter() == null ? mDefaultValueFormatter : set.getValueFormatter();
        return formatter.getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
    }

    protected void setupValuePaint(IDataSet<? extends Entry> set) {
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mLegend.getColors().length == 0) {
            return 0f;
        }
        return dp(mLegend.getTextSize()) * 1.5f + dp(4f);
    }

    private void drawLegend(Canvas canvas) {
        int[] colors = mLegend.getColors();
        String[] labels = mLegend.getLabels();
        if (!mLegend.isEnabled() || colors.length == 0) {
            return;
        }
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float space = dp(mLegend.getXEntrySpace());
        float total = 0f;
        for (int i = 0; i < colors.length; i++) {
            total += (colors[i] == Legend.COLOR_SKIP ? 0f : form + dp(mLegend.getStackSpace()))
                    + (labels[i] == null ? 0f : mTextPaint.measureText(labels[i])) + space;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - total;
                break;
            default:
                x = getPaddingLeft();
                break;
        }
        float lineHeight = mTextPaint.getTextSize() * 1.5f;
        float baseline = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + lineHeight : getHeight() - getPaddingBottom() - dp(4f);
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] != Legend.COLOR_SKIP && mLegend.getForm() != Legend.LegendForm.NONE) {
                mPaint.setColor(colors[i]);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
                x += form + dp(mLegend.getStackSpace());
            }
            if (labels[i] != null) {
                canvas.drawText(labels[i], x, baseline, mTextPaint);
                x += mTextPaint.measureText(labels[i]);
            }
            x += space;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setTypeface(mDescription.getTypeface());
        mTextPaint.setTextAlign(mDescription.getTextAlign());
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5f),
                getHeight() - getPaddingBottom() - dp(5f), mTextPaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(e, high);
            if (pos == null) {
                continue;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }
}
