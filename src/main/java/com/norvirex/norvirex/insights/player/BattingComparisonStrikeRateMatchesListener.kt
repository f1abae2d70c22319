/*
 * Copies each selection's x value and data set index onto chartStrikeRate and chartTotalMatches in
 * the shared binding. Removing the selection changes neither target chart.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// Mirrors a selection on the runs chart onto the strike rate and matches charts.
class BattingComparisonStrikeRateMatchesListener(private val binding: FragmentBattingComparisonBinding) :
    OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // False keeps the target charts from invoking their listeners, so the mirrored highlights
        // raise no further selection events.
        binding.chartStrikeRate.highlightValue(h.x, h.dataSetIndex, false);
        binding.chartTotalMatches.highlightValue(h.x, h.dataSetIndex, false);
    }

    override fun onNothingSelected() {

    }
}
