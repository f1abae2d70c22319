/*
 * Labels an axis with the "maximum" text of the runs-given record at each whole-number position,
 * and uses "0" past the end of the data.
 */
package com.norvirex.norvirex.chart;

import com.norvirex.norvirex.model.TeamRunsGivenGraph;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class RunsGivenAxisValueFormatter implements IAxisValueFormatter {

    public ArrayList<TeamRunsGivenGraph> teamRunsGivenGraphData;

    public RunsGivenAxisValueFormatter(ArrayList<TeamRunsGivenGraph> runsGivenGraphList) {
        this.teamRunsGivenGraphData = runsGivenGraphList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // With 3 records, position 2.5 reads index 2, while positions 3 and above return "0".
        if (value < teamRunsGivenGraphData.size()) {
            return teamRunsGivenGraphData.get((int) value).getMaximum();
        } else {
            return "0";
        }
    }
}
