/*
 * Copies each selection's x value and data set index onto chartTotalRuns and chartTotalMatches in
 * the shared binding. Nothing is cleared when the selection is removed.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// Mirrors a selection on the strike rate chart onto the runs and matches charts.
class BattingComparisonRunsMatchesListener(private val binding: FragmentBattingComparisonBinding) :
    OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // Passing false stops the target charts from firing their own selection callbacks for
        // these mirrored highlights.
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false);
        binding.chartTotalMatches.highlightValue(h.x, h.dataSetIndex, false);
    }

    override fun onNothingSelected() {

    }
}
