/*
 * When a bar is selected in the over-count chart of the insights screen, this listener highlights
 * the same x position and data set on the total-runs and total-wickets charts.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BowlingInsightsFragmentOverCountChartListener(val binding: FragmentBowlingInsightsBinding) : OnChartValueSelectedListener {
    /**
     * A deselection is ignored, so the other charts keep their last highlight.
     */
    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        // false keeps these highlights from calling the other charts' listeners, so the selection
        // does not bounce back.
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartTotalWickets.highlightValue(h.x, h.dataSetIndex, false)
    }
}
