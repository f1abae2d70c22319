package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels of the wickets-in-an-innings bars, whose x is the wicket count: "0 W", "1 W", ...
 * Positions between counts get no label.
 */
public class WicketsAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int wickets = Math.round(value);
        if (wickets < 0 || Math.abs(value - wickets) > 0.01f) {
            return "";
        }
        return wickets + " W";
    }
}
