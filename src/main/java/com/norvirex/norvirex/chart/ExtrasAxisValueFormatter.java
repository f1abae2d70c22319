package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels of the extras bars: x 1 is wides and x 2 is no balls. Other positions get no label.
 */
public class ExtrasAxisValueFormatter implements IAxisValueFormatter {

    private static final String[] LABELS = {"", "Wides", "No Balls"};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= LABELS.length) {
            return "";
        }
        return LABELS[index];
    }
}
