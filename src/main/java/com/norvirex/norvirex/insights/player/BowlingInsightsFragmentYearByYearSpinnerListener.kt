/*
 * When the year-by-year spinner changes, this listener relabels the chart's y axis with the chosen
 * item and loads the matching bar entries from the fragment. It then draws them through the
 * fragment's setBarDataSet and makes the chart visible.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.data.BarEntry

import java.util.ArrayList

class BowlingInsightsFragmentYearByYearSpinnerListener(val binding: FragmentBowlingInsightsBinding, val fragment: BowlingInsightsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The axis label takes the spinner's selected text, so the label and the plotted series
        // always come from the same selection.
        binding.tvStatsYearByYearGraphYAxis.setText(binding.spinnerStatsYearByYearGraph.selectedItem.toString())
        // position indexes straight into statYearByYearChartDataList, so that list must hold one
        // series per spinner item, in the same order. A position past its end throws.
        val yearByYearChartDataList = fragment.statYearByYearChartDataList[position] as ArrayList<BarEntry>
        fragment.setBarDataSet(yearByYearChartDataList, ContextCompat.getColor(fragment.requireActivity(), R.color.color_1), binding.chartStatsYearByYearGraph, 6f)
        // The chart is made visible only after its data is set, so it never shows stale or empty
        // bars first.
        binding.chartStatsYearByYearGraph.visibility = View.VISIBLE
        // Only pro users get the 1000 ms animation on both axes; for everyone else the chart
        // appears at once.
        if (fragment.isUserPro) {
            binding.chartStatsYearByYearGraph.animateXY(1000, 1000)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
