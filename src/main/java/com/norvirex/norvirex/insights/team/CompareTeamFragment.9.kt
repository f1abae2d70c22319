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
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows two teams side by side. Every view update goes through binding?.run, so nothing is written
 * while binding is null.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var binding: FragmentTeamCompareBinding? = null

    internal var teamA: Team? = null
    internal var teamB: Team? = null
    internal var gson: Gson? = null

    internal var topBatsman: GraphDataBestBatsman? = null

    private var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter? = null

    /**
     * Needs a non-null tossComparision and non-null teamA and teamB inside it, or the !! calls
     * throw. If binding is null, nothing is set and nothing is checked.
     */
    fun setTossInsightData(tossComparision: TossCompareModel?) {
        binding?.run {
            tvWonTossTeamA.text = tossComparision!!.teamA?.wonToss
            tvWonMatchesTeamA.text = tossComparision.teamA?.wonMatches
            tvWonBatFirstTeamA.text = tossComparision.teamA!!.wonBatFirst
            tvWonBallFirstTeamA.text = tossComparision.teamA!!.wonFieldFirst
            tvWonPercTeamA.text = tossComparision.teamA!!.win
            tvLostTossTeamA.text = tossComparision.teamA!!.lostToss
            tvLostMatchesTeamA.text = tossComparision.teamA!!.lostMatches
            tvLostBatFirstTeamA.text = tossComparision.teamA!!.lostBatFirst
            tvLostBallFirstTeamA.text = tossComparision.teamA!!.lostFieldFirst
            tvLostPercTeamA.text = tossComparision.teamA!!.loss

            tvWonTossTeamB.text = tossComparision.teamB!!.wonToss
            tvWonMatchesTeamB.text = tossComparision.teamB!!.wonMatches
            tvWonBatFirstTeamB.text = tossComparision.teamB!!.wonBatFirst
            tvWonBallFirstTeamB.text = tossComparision.teamB!!.wonFieldFirst
            tvWonPercTeamB.text = tossComparision.teamB!!.win
            tvLostTossTeamB.text = tossComparision.teamB!!.lostToss
            tvLostMatchesTeamB.text = tossComparision.teamB!!.lostMatches
            tvLostBatFirstTeamB.text = tossComparision.teamB!!.lostBatFirst
            tvLostBallFirstTeamB.text = tossComparision.teamB!!.lostFieldFirst
            tvLostPercTeamB.text = tossComparision.teamB!!.loss

        }
    }

    /**
     * teamA and teamB must be set, and the fragment must be attached, before calling this.
     * Otherwise !! or requireActivity() throws before any request is sent.
     */
    fun getTeamTopBatsmanComparison() {
        val call = NorviRex.apiClient.getTeamTopBatsmanComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().getAccessToken(), teamA!!.pk_teamID, teamB!!.pk_teamID
        )
        ApiCallManager.enqueue("getTeamTopBatsmanComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment is detached. Returning here keeps
                // requireActivity() below from throwing.
                if (!isAdded) {
                    return
                }
                // On any error the whole top-batsman card is hidden, not just the empty team
                // columns.
                if (err != null) {
                    Logger.d("getTeamTopBatsmanComparison err $err")
                    binding?.cardTopBatsman!!.visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamTopBatsmanComparison ${response!!.data}")
                    // The response payload is expected to be a JSON object
                    val data = response.data as JsonObject
                    // Parses the JSON text of the payload into the model, which holds one player
                    // list per team.
                    topBatsman = gson!!.fromJson(response.getData().toString(), GraphDataBestBatsman::class.java)
                    binding?.run {
                        lnrTopBatsman.visibility = View.VISIBLE
                        tvTopBatsman.text = topBatsman!!.graphConfig!!.name
                        // A null or empty list hides only that team's card. The other team's card
                        // still shows.
                        if (topBatsman!!.teamA != null && !topBatsman!!.teamA!!.isEmpty()) {
                            topBatsmanAdapterTeamA = TopBatsManAdapter(requireActivity(),
                                R.layout.raw_top_player,
                                topBatsman!!.teamA)
                            topBatsmanAdapterTeamA!!.cardBgColor = R.color.dark_bold_text
                            topBatsmanAdapterTeamA!!.hasDivider = true
                            rvTeamATopBatsman.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.VERTICAL,
                                false)
                            // The list does not run its own nested scrolling.
                            rvTeamATopBatsman.isNestedScrollingEnabled = false
                            rvTeamATopBatsman.adapter = topBatsmanAdapterTeamA
                            tvTopBatsmanTeamAName.text = teamA!!.name
                            cardTeamATopBatsman.visibility = View.VISIBLE
                        } else {
                            cardTeamATopBatsman.visibility = View.GONE
                        }
                        if (topBatsman!!.teamB != null && !topBatsman!!.teamB!!.isEmpty()) {
                            topBatsmanAdapterTeamB = TopBatsManAdapter(requireActivity(),
                                R.layout.raw_top_player,
                                topBatsman!!.teamB)
                            topBatsmanAdapterTeamB!!.cardBgColor = R.color.dark_bold_text
                            topBatsmanAdapterTeamB!!.hasDivider = true
                            rvTeamBTopBatsman.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.VERTICAL,
                                false)
                            rvTeamBTopBatsman.isNestedScrollingEnabled = false
                            rvTeamBTopBatsman.adapter = topBatsmanAdapterTeamB
                            cardTeamBTopBatsman.visibility = View.VISIBLE
                            tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            cardTeamBTopBatsman.visibility = View.GONE
                        }
                        // The outer card is hidden only when both teams' lists are null or empty.
                        // Example: teamA holds 3 players and teamB is empty, so only teamB's card
                        // is hidden.
                        if ((topBatsman!!.teamA == null || topBatsman!!.teamA!!.isEmpty()) && (topBatsman!!.teamB == null || topBatsman!!.teamB!!.isEmpty())) {
                            cardTopBatsman.visibility = View.GONE
                        } else {
                            cardTopBatsman.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

}
