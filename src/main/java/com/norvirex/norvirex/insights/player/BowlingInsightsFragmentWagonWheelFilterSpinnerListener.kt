/*
 * When the wagon-wheel filter spinner changes, this listener asks the fragment to apply the filter
 * again, but only while there is wagon-wheel data to show.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView

import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

class BowlingInsightsFragmentWagonWheelFilterSpinnerListener(val binding: FragmentBowlingInsightsBinding, val fragment: BowlingInsightsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The filter runs only when the empty-state layout is GONE. If that layout is VISIBLE or
        // just INVISIBLE, the selection is ignored.
        if (binding.rawWagonWheel.layEmptyView.visibility == View.GONE) {
            fragment.onWagonWheelFilterApplied()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
