/*
 * Mirrors a selection from one chart onto the strike-rate and total-matches charts, highlighting
 * the same x position and data set index on each.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class HighlightStrikeRateAndMatchesListener(val binding: FragmentBattingInsightsBinding) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // Passing false keeps highlightValue from calling these charts' own selection listeners in
        // turn.
        binding.chartStrikeRate.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartTotalMatches.highlightValue(h.x, h.dataSetIndex, false)
    }

    override fun onNothingSelected() {}

}
