/*
 * Labels the x axis of a weekly chart with day names, where axis positions are counted from 1 and
 * not from 0.
 */
package com.norvirex.norvirex.chart;

import com.norvirex.norvirex.model.LastWeekPerformanceChartData;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class LastWeeKPerformanceAxisValueFormatter implements IAxisValueFormatter {

    public ArrayList<LastWeekPerformanceChartData> teamRunsGivenGraphData;

    public LastWeeKPerformanceAxisValueFormatter(ArrayList<LastWeekPerformanceChartData> dataList) {
        this.teamRunsGivenGraphData = dataList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Subtracting 1 turns position 1 into index 0. The cast truncates toward zero, so 0.5
        // becomes (int) -0.5, which is 0, and still reads the first day.
        int index = (int) (value - 1);
        // Position 0 gives index -1, and any position past the last day gives an empty label.
        if (index > -1 && index < teamRunsGivenGraphData.size()) {
            return teamRunsGivenGraphData.get(index).getDayName();
        } else {
            return "";
        }
    }
}
