/*
 * Reloads the top-five partnership list for the team chosen in a spinner, but only while that
 * section is visible.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class TopFivePartnershipTeamSelectedListener(val binding: FragmentBattingInsightsBinding, private val fragment: BattingInsightsFragment) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (binding.lnrTopFivePartnerShip.visibility == View.VISIBLE) {
            // Position 0 means no team filter (null id); later positions map to the activity's
            // teams list shifted by one, so position 3 reads teams[2].
            val teamId =  if (position == 0) {
                null
            } else {
                (fragment.activity as PlayerInsighsActivity).teams.get(position - 1)?.id
            }
            fragment.getPlayerTopFivePartnership(teamId)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
