/*
 * Stores the bowling-style spinner choice as the fragment's wagon wheel filter and redraws the
 * wheel, doing nothing while the empty view is showing.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class WagonWheelBowlingStyleSelectedListener(val binding: FragmentBattingInsightsBinding, private val fragment: BattingInsightsFragment) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (binding.rawWagonWheel.layEmptyView.visibility == View.GONE) {
            // Position 0 stores -1 for no filter; otherwise the choice is the (position - 1)th
            // distinct non-blank bowlingTypeId in data order, so the spinner must list them the
            // same way, and a non-numeric id stores null.
            fragment.selectedFilterWagonWheelBowlingStyle =
                if (position == 0) {
                    -1
                } else {
                    fragment.wagonWheelData?.wagonWheelGraphData?.filter {
                        !it.bowlingTypeId.isNullOrBlank()
                    }?.distinctBy { it.bowlingTypeId }?.get(position - 1)?.bowlingTypeId?.toIntOrNull()
                }
            fragment.setWagonWheelData(-1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
