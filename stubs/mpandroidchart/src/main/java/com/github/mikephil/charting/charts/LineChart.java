// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.LineChart): draws each
// data set as a plain polyline with optional circles at the values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            // Entries are always joined by straight segments; the library can also draw cubic,
            // stepped or filled lines, depending on the set's mode.
            Path path = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = toPixels(e.getX(), e.getY() * mPhaseY);
                if (j == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(line == null ? 1f : line.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (line != null && line.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(line.getCircleColor());
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    float[] p = toPixels(e.getX(), e.getY() * mPhaseY);
                    // Circles are drawn solid; the library by default also cuts a hole in each
                    // circle.
                    canvas.drawCircle(p[0], p[1], dp(line.getCircleRadius()), mPaint);
                }
            }
        }
        if (mIndicesToHighlight != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            for (Highlight h : mIndicesToHighlight) {
                ILineDataSet set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
                if (set == null) {
                    continue;
                }
                // The library colours this line with the set's highlight colour and can add a
                // horizontal line too.
                mPaint.setColor(set.getColor());
                float[] p = toPixels(h.getX(), 0f);
                canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            setupValuePaint(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (e.getX() < mWinXMin || e.getX() > mWinXMax) {
                    continue;
                }
                String text = formatValue(set, e.getY(), e, i);
                if (text != null) {
                    float[] p = toPixels(e.getX(), e.getY() * mPhaseY);
                    canvas.drawText(text, p[0], p[1] - dp(5f), mTextPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mContent.contains(x, y)) {
            return null;
        }
        return nearestHighlight(x, y, Float.MAX_VALUE);
    }
}
