/*
 * Spinner listener that redraws the year-by-year bar chart with the data series at the chosen
 * position and copies the selected label into the y-axis caption.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class StatsYearByYearSelectedListener(val binding: FragmentBattingInsightsBinding, val fragment: BattingInsightsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        binding.tvStatsYearByYearGraphYAxis.text = binding.spinnerStatsYearByYearGraph.selectedItem.toString()
        // The fragment's list is indexed by spinner position directly, so it must hold one series
        // per spinner item in the same order.
        fragment.statYearByYearChartDataList[position].let {
            fragment.setBarDataSet(it, ContextCompat.getColor(fragment.requireActivity(), R.color.color_1), binding.chartStatsYearByYearGraph, 6f, )
            binding.chartStatsYearByYearGraph.visibility = View.VISIBLE
            // Only pro users get the animation; other users see the chart drawn without it.
            if (fragment.isUserPro) {
                binding.chartStatsYearByYearGraph.animateXY(1000, 1000)
            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
