package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Fragment that compares two teams: it fetches their top bowlers and overall statistics, and fills
 * one card for each.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * Nullable, so every view access below goes through it and can be skipped once it is cleared.
     */
    private var binding: FragmentTeamCompareBinding? = null

    internal var teamA: Team? = null
    internal var teamB: Team? = null
    internal var gson: Gson? = null

    internal var overAllInsights: Statistics? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null

    internal var topBowler: GraphDataBestBowler? = null
    private var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    private var topBowlerAdapterTeamB: TopBowlerAdapter? = null

    /**
     * Loads the top bowler section. Both teams and their pk_teamID must be set before this is
     * called, or it throws before any request is made.
     */
    fun getTeamTopBowlerComparison() {
        val call = NorviRex.apiClient.getTeamTopBowlerComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA?.pk_teamID!!, teamB?.pk_teamID!!)
        ApiCallManager.enqueue("getTeamTopBowlerComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached. Returning here keeps
                // requireActivity() and the views from being touched then.
                if (!isAdded)
                    return

                // On any error the whole top bowler card is hidden, so neither team's list is
                // shown.
                if (err != null) {
                    Logger.d("getTeamTopBowlerComparison err $err")
                    binding?.cardTopBowler!!.visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamTopBowlerComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject
                    topBowler = gson!!.fromJson(response.data.toString(), GraphDataBestBowler::class.java)
                    // The parsed result is kept in topBowler even when there is no view to show
                    // it.
                    if (binding != null) {
                        binding?.lnrTopBowler?.visibility = View.VISIBLE
                        binding?.tvTopBowler?.setText(topBowler!!.graphConfig!!.name)

                        // Each team's card depends only on its own list. A null or empty list
                        // hides just that team, and the other team can still be shown.
                        if (topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) {
                            topBowlerAdapterTeamA = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamA)
                            topBowlerAdapterTeamA!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterTeamA!!.hasDivider = true
                            // Nested scrolling is off, so the list scrolls with its parent instead
                            // of on its own.
                            binding?.rvTeamATopBowler!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding?.rvTeamATopBowler!!.isNestedScrollingEnabled = false
                            binding?.rvTeamATopBowler!!.adapter = topBowlerAdapterTeamA
                            binding?.tvTopBowlerTeamAName?.text = teamA!!.name
                            binding?.cardTeamATopBowler!!.visibility = View.VISIBLE
                        } else
                            binding?.cardTeamATopBowler!!.visibility = View.GONE


                        if (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()) {
                            topBowlerAdapterTeamB = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamB)
                            topBowlerAdapterTeamB!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterTeamB!!.hasDivider = true
                            binding?.rvTeamBTopBowler!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding?.rvTeamBTopBowler!!.isNestedScrollingEnabled = false
                            binding?.rvTeamBTopBowler!!.adapter = topBowlerAdapterTeamB
                            binding?.cardTeamBTopBowler!!.visibility = View.VISIBLE
                            binding?.tvTopBowlerTeamBName?.text = teamB!!.name
                        } else
                            binding?.cardTeamBTopBowler!!.visibility = View.GONE


                        // The section is shown when at least one team has top bowlers
                        if ((topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty())
                            || (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()))
                            binding?.cardTopBowler!!.visibility = View.VISIBLE
                        else
                            binding?.cardTopBowler!!.visibility = View.GONE

                    }
                }
            }

        })
    }


    /**
     * Loads the overall statistics. It has the same precondition as the top bowler call: both
     * teams and their IDs must be set.
     */
    fun getOverAllInsightsComparison() {
        val call = NorviRex.apiClient.getTeamOverAllComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA?.pk_teamID!!, teamB?.pk_teamID!!)
        ApiCallManager.enqueue("getTeamOverAllComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Same detach guard as the top bowler callback.
                if (!isAdded)
                    return

                if (err != null) {
                    Logger.d("getTeamOverAllComparison err $err")
                    binding?.cardOverAllInsights!!.visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamOverAllComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject
                    overAllInsights = gson!!.fromJson(response.data.toString(), Statistics::class.java)
                    if (binding != null) {
                        // This container is made visible before the data is checked, so it stays
                        // visible even when the card below is hidden.
                        binding?.lnrOverAllInsights?.visibility = View.VISIBLE
                        // Unlike the top bowler section, both sides are required here. If either
                        // team's statistics are null, the whole card is hidden.
                        if (overAllInsights!!.teamA != null && overAllInsights!!.teamB != null) {
                            binding?.rvOverAllInsights!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding?.rvOverAllInsights!!.isNestedScrollingEnabled = false
                            overAllInsightsAdapter = StatisticsAdapter(R.layout.raw_statistics, overAllInsights!!.teamA, overAllInsights!!.teamB, false)
                            binding?.rvOverAllInsights!!.adapter = overAllInsightsAdapter
                            binding?.tvOverAllInsights?.text = overAllInsights!!.graphConfig!!.name
                            binding?.cardOverAllInsights!!.visibility = View.VISIBLE
                            binding?.tvOverAllInsightsTeamA?.text = teamA!!.name
                            binding?.tvOverAllInsightsTeamB?.text = teamB!!.name
                        } else
                            binding?.cardOverAllInsights!!.visibility = View.GONE

                    }
                }
            }

        })
    }


}
