/*
 * When a value is selected in the insights total-runs chart, this listener highlights the same x
 * position and data set on the total-wickets and over-count charts.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BowlingInsightsFragmentTotalRunsChartListener(val binding: FragmentBowlingInsightsBinding) : OnChartValueSelectedListener {
    /**
     * A deselection is ignored, and the other charts keep their last highlight.
     */
    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        // false keeps these highlights from calling the target charts' listeners, so they cannot
        // trigger each other.
        binding.chartTotalWickets.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartOverCount.highlightValue(h.x, h.dataSetIndex, false)
    }
}
