/*
 * Maps chart positions to strings from a fixed list, for both axis labels and value labels.
 * Whole-number positions act as list indexes, so the chart's x values are expected to run from 0
 * to one less than the list size.
 */
package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class CustomStringValueFormatter implements IAxisValueFormatter, IValueFormatter {

    public ArrayList<String> valueList;

    public CustomStringValueFormatter(ArrayList<String> values) {
        this.valueList = values;
    }

    @Override public String getFormattedValue(float value, AxisBase axis) {
        // A fractional position is truncated, so 2.7 reads index 2; negatives and positions at or
        // past the end get an empty label.
        if (value >= 0 && value < valueList.size()) {
            return valueList.get((int) value);
        } else {
            return "";
        }
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The value label ignores the plotted value and uses the entry's x position as the list
        // index.
        return valueList.get((int) entry.getX());
    }
}
