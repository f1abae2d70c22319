// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.formatter.PercentFormatter):
// formats values as percentages ("12.5 %").
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * The library class also implements IAxisValueFormatter and has a no-argument constructor, whereas
 * this stub has neither.
 */
public class PercentFormatter implements IValueFormatter {
    private final DecimalFormat format;

    public PercentFormatter(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value) + " %";
    }
}
