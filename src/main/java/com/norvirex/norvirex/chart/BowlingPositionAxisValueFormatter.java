package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels of the bowling position bars, whose x is the index of the over: x 0 is over 1.
 * Positions between overs get no label.
 */
public class BowlingPositionAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return String.valueOf(index + 1);
    }
}
