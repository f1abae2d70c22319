/*
 * Makes a PieChart square by measuring it with the width spec in place of the height spec, so its
 * height gets the same limit as its width.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Pie chart that is as tall as it is wide.
 */
public class SquaredPieChart extends PieChart {

    public SquaredPieChart(Context context) {
        super(context);
    }

    public SquaredPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
