package com.norvirex.norvirex.insights.team

import android.graphics.Paint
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
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows side-by-side insight cards for teamA and teamB. Each request fills or hides its own card
 * independently, so one failed call leaves the other cards as they are.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var binding: FragmentTeamCompareBinding? = null

    internal var teamA: Team? = null
    internal var teamB: Team? = null
    var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter? = null

    fun getHighestPartnershipComparison() {
        // Both teamA and teamB must be set before this is called; the !! casts throw otherwise, as
        // does requireActivity() when the fragment is not attached.
        ApiCallManager.enqueue("getHighestPartnershipComparison", NorviRex.apiClient.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment has been removed, so the views must
                // not be touched then.
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getHighestPartnershipComparison err $err")
                    // On any error the whole partnership section is hidden rather than left
                    // showing earlier data.
                    binding?.cardHighestPartnership!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getHighestPartnershipComparison ${response!!.data}")
                val jsonResponse = response.data as JsonObject
                highestPartnership = gson!!.fromJson(response.data.toString(), HighestPartnershipModel::class.java)
                binding?.let {
                    it.lnrHighestPartnership.visibility = View.VISIBLE
                    it.tvHighestPartnership.text = highestPartnership!!.graphConfig!!.name

                    // A null list and an empty list are treated alike: either hides this team's
                    // card.
                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {
                        teamAHighestPartnershipAdapter =
                            HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, graphConfig = highestPartnership!!.graphConfig!!)

                        it.rvTeamAHighestPartnership.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        // With nested scrolling off, the list scrolls along with its parent
                        // instead of on its own.
                        it.rvTeamAHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamAHighestPartnership.adapter = teamAHighestPartnershipAdapter

                        it.tvHighestPartnershipTeamAName.text = teamA!!.name
                        it.cardTeamAHighestPartnership.visibility = View.VISIBLE
                    } else {
                        it.cardTeamAHighestPartnership.visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty()) {
                        teamBHighestPartnershipAdapter =
                            HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamB!!, graphConfig = highestPartnership!!.graphConfig!!)

                        it.rvTeamBHighestPartnership.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamBHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamBHighestPartnership.adapter = teamBHighestPartnershipAdapter

                        it.cardTeamBHighestPartnership.visibility = View.VISIBLE
                        it.tvHighestPartnershipTeamBName.text = teamB!!.name
                    } else {
                        it.cardTeamBHighestPartnership.visibility = View.GONE
                    }

                    // The outer card is hidden only when both teams have nothing. If one team has
                    // rows, the card stays visible and only the empty team's inner card is hidden.
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        it.cardHighestPartnership.visibility = View.GONE
                    } else {
                        it.cardHighestPartnership.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Same flow as the partnership request. Here the card depends on graphData alone, and
     * graphConfig must be present whenever graphData is.
     */
    fun getAvgRunsScoredComparison() {
        ApiCallManager.enqueue("getAvgRunsScoredComparison", NorviRex.apiClient.getTeamAverageRunsScoredComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getAvgRunsScoredComparison err $err")
                    binding?.cardAvgRunScored!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getAvgRunsScoredComparison ${response!!.data}")
                val jsonResponse = response.data as JsonObject
                averageRunsScored = gson!!.fromJson(response.data.toString(), AverageRunsModel::class.java)
                binding?.let {
                    it.lnrAvgRunScored.visibility = View.VISIBLE

                    // Team names and legends are set only on this branch, so they keep their
                    // previous values when graphData is null.
                    if (averageRunsScored!!.graphData != null) {
                        it.chartAvgRunScored.visibility = View.VISIBLE
                        setAvgRunsData(it.chartAvgRunScored, it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivArrowAvgRunScored, averageRunsScored!!, teamAFlag = true, teamBFlag = true, markerTxt = R.string.avg_runs_marker)
                        it.tvAvgRunScored.text = averageRunsScored!!.graphConfig!!.name
                        it.tvAvgRunScoredXaxis.text = averageRunsScored!!.graphConfig!!.xAxisText
                        it.tvAvgRunScoredYAxis.text = averageRunsScored!!.graphConfig!!.yAxisText
                        it.tvAvgRunScoredXaxis.visibility = View.VISIBLE
                        it.tvAvgRunScoredYAxis.visibility = View.VISIBLE
                        it.ivShareAvgRunScored.visibility = View.VISIBLE
                        setTeamLegend(it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivAvgRunScoredLegendTeamA, it.ivAvgRunScoredLegendTeamB, averageRunsScored!!.graphConfig!!)
                        it.tvAvgRunScoredTeamAName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                        it.tvAvgRunScoredTeamBName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                        it.cardAvgRunScored.visibility = View.VISIBLE
                    } else {
                        // Clears data left on the chart by an earlier response before the card is
                        // hidden.
                        it.chartAvgRunScored.clear()
                        it.tvAvgRunScoredXaxis.visibility = View.GONE
                        it.tvAvgRunScoredYAxis.visibility = View.GONE
                        // INVISIBLE rather than GONE, so the share icon keeps its space in the
                        // layout.
                        it.ivShareAvgRunScored.visibility = View.INVISIBLE
                        it.cardAvgRunScored.visibility = View.GONE
                    }
                }
            }
        })
    }

}
