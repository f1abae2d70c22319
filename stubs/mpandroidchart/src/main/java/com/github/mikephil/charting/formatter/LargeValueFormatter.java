// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.formatter.LargeValueFormatter):
// shortens large values with k, m, b, t suffixes (1500 -> 1.5k).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * The library class also implements IAxisValueFormatter, whereas this stub formats only entry
 * values.
 */
public class LargeValueFormatter implements IValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return shorten(value);
    }

    private String shorten(double value) {
        int index = 0;
        while (Math.abs(value) >= 1000 && index < SUFFIX.length - 1) {
            value /= 1000;
            index++;
        }
        return format.format(value) + SUFFIX[index];
    }
}
