package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels of the types-of-runs bars: x 1 to 6 are dot balls, 1s, 2s, 3s, 4s and 6s. Other
 * positions get no label.
 */
public class RunsTypeAxisValueFormatter implements IAxisValueFormatter {

    private static final String[] LABELS = {"", "Dots", "1s", "2s", "3s", "4s", "6s"};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= LABELS.length || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return LABELS[index];
    }
}
