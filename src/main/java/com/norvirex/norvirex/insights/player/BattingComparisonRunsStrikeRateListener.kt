/*
 * Copies each selection's x value and data set index onto chartTotalRuns and chartStrikeRate in
 * the shared binding. Clearing the selection leaves both highlights in place.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// Mirrors a selection on the matches chart onto the runs and strike rate charts.
class BattingComparisonRunsStrikeRateListener(private val binding: FragmentBattingComparisonBinding) :
    OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // With false as the last argument, these mirrored highlights trigger no selection callback
        // on the target charts.
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false);
        binding.chartStrikeRate.highlightValue(h.x, h.dataSetIndex, false);
    }

    override fun onNothingSelected() {

    }
}
