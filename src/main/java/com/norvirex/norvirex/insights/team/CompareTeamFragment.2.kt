package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.Team

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var binding: FragmentTeamCompareBinding? = null
    var teamB: Team? = null

    var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    var topBatsmanAdapterTeamB: TopBatsManAdapter? = null
    var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    var topBowlerAdapterTeamB: TopBowlerAdapter? = null
    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    var tossAdapter: StatisticsAdapter? = null
    var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    var overAllInsightsAdapter: StatisticsAdapter? = null

    var selectedFilterTypesOfRunsScored: Int? = null
    var selectedFilterTypesOfRunsGiven: Int? = null

    /**
     * Resets the comparison for a new opponent: filters back to 0, every adapter emptied and every
     * section hidden before the face-off data is requested, so no rows from the previous team stay
     * on screen.
     */
    fun setData(teamB: Team?) {
        binding?.lnrInsightData?.visibility = View.VISIBLE
        selectedFilterTypesOfRunsScored = 0
        selectedFilterTypesOfRunsGiven = 0

        // Refresh the filter icons to match the reset value of 0.
        binding?.ivFilterTypesOfRunsScored?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsScored) }
        binding?.ivFilterTypesOfRunsGiven?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsGiven) }
        // Adapters that were never created are skipped by the safe calls.
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        topBatsmanAdapterTeamA?.clear()
        topBatsmanAdapterTeamB?.clear()
        topBowlerAdapterTeamA?.clear()
        topBowlerAdapterTeamB?.clear()
        teamAHighestPartnershipAdapter?.clear()
        teamBHighestPartnershipAdapter?.clear()
        overAllInsightsAdapter?.clear()

        // Hide each section and tag it as loading (1) until its data arrives
        binding?.apply {
            lnrStats.visibility = View.INVISIBLE
            lnrStats.tag = 1
            lnrCurrentForm.visibility = View.INVISIBLE
            lnrCurrentForm.tag = 1

            //Toss
            lnrToss.visibility = View.INVISIBLE
            lnrToss.tag = 1
            // Per-team cards use GONE rather than INVISIBLE, so they take no layout space until
            // they are filled.
            cardTossInsightsTeamA.visibility = View.GONE
            cardTossInsightsTeamB.visibility = View.GONE

            //Average runs scored
            lnrAvgRunScored.visibility = View.INVISIBLE
            lnrAvgRunScored.tag = 1
            lnrAvgRunsGiven.visibility = View.INVISIBLE
            lnrAvgRunsGiven.tag = 1
            //types of runs scored
            lnrTypesOfRunsScored.visibility = View.INVISIBLE
            lnrTypesOfRunsScored.tag = 1
            //types of runs given
            lnrTypesOfRunsGiven.visibility = View.INVISIBLE
            lnrTypesOfRunsGiven.tag = 1

            //extras
            cardExtrasTeamA.visibility = View.GONE
            cardExtrasTeamB.visibility = View.GONE
            lnrExtras.visibility = View.INVISIBLE
            lnrExtras.tag = 1

            lnrTopBatsman.visibility = View.INVISIBLE
            lnrTopBatsman.tag = 1
            lnrTopBowler.visibility = View.INVISIBLE
            lnrTopBowler.tag = 1

            lnrOverAllInsights.visibility = View.INVISIBLE
            lnrOverAllInsights.tag = 1


            lnrHighestPartnership.visibility = View.INVISIBLE
            lnrHighestPartnership.tag = 1

            lnrFaceOff.visibility = View.INVISIBLE
            lnrFaceOff.tag = 1

            //teamB data
            teamB!!
            // With no logo URL, the select_team drawable is shown as a placeholder.
            if (Utils.isEmptyString(teamB.teamLogoUrl)) {
                Utils.setImageBlur(
                    activity,
                    "",
                    R.drawable.select_team,
                    null,
                    -1,
                    -1,
                    imgTeamB
                )
            } else {
                Utils.setImageFromUrl(
                    activity,
                    teamB.teamLogoUrl,
                    imgTeamB,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }
            tvTeamBName.text = teamB.name
        }

        // Stored only after the UI reset, just before the face-off request.
        this.teamB = teamB
        getTeamFaceOff()
    }

}
