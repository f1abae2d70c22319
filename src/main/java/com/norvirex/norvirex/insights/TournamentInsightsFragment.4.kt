package com.norvirex.norvirex.insights

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Tournament insights screen. Loads the wicket-type, score-on-ground, overall-stat and
 * team data from the API and fills the matching cards of the screen.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    private var mTooltip: Tooltip? = null

    private var tournamentId: Int? = null

    private var groundId: Int? = null

    private var teamIds: String? = null

    private var binding: FragmentTournamentInsigtsBinding? = null

    private var teamAdapter: TeamAdapter? = null

    private var itemArrayList: ArrayList<Team>? = null

    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null

    private var isGroundInsights = false

    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var ballWiseBoundaryModel: BallWiseBoundaryModel? = null

    fun getTournamentTypesOfWicketSpinPace() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType",
            NorviRex.apiClient.getTournamentTypesOfWicketSpinPace(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId ?: -1, groundId.toString(), teamIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment has been detached, so nothing
                    // touches the views or the activity unless it is still added.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        // On an API error the whole card is hidden rather than left showing stale
                        // or empty content.
                        binding?.cardTypeOfWicketsPaceVsSpin?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val data = response?.data as JsonObject
                    Logger.d("getTypeOfWicketsPaceVsSpin $data")

                    performanceAgainstBowlingTypeModel = gson?.fromJson(
                        data.toString(),
                        PerformanceAgainstBowlingTypeModel::class.java
                    )
                    binding?.apply {
                        // The title is set before the empty check, so it is filled even when the
                        // card ends up hidden.
                        tvTypeOfWicketsPaceVsSpin.text =
                            performanceAgainstBowlingTypeModel?.graphConfig?.name
                        // The card is shown only when there is at least one data row; a null or
                        // empty list hides it.
                        if (performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            cardTypeOfWicketsPaceVsSpin.visibility = View.GONE
                        } else {
                            cardTypeOfWicketsPaceVsSpin.visibility = View.VISIBLE
                            rvTypeOfWicketsPaceVsSpin.visibility = View.VISIBLE
                            // Turns off the list's own nested scrolling so it moves with the
                            // enclosing screen.
                            rvTypeOfWicketsPaceVsSpin.isNestedScrollingEnabled = false
                            val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                PerformanceAgainstBowlingTypeAdapterKt.TOURNAMENT_INSIGHT_PACE_VS_SPIN
                            )
                            binding?.rvTypeOfWicketsPaceVsSpin?.adapter = adapter
                            // Hands the card's data layout, its lock view and the graph config to
                            // setLockView.
                            setLockView(
                                lnrTypeOfWicketsPaceVsSpinData,
                                viewTypeOfWicketsPaceVsSpinLock,
                                performanceAgainstBowlingTypeModel?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    fun getTournamentScores() {
        ApiCallManager.enqueue(
            "getTournamentScores",
            if (isGroundInsights) {
                NorviRex.apiClient.getGroundScore(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    groundId.toString(),
                    teamIds
                )
            } else {
                NorviRex.apiClient.getTournamentScores(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    tournamentId ?: -1, groundId.toString(), teamIds
                )
            },
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardScoreOnGround?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val data = response?.data as JsonObject
                    Logger.d("getTournamentScores $data")

                    scoreOnGround = gson?.fromJson(
                        data.toString(),
                        ScoreOnGround::class.java
                    )
                    binding?.apply {
                        // Only the regular score rows decide visibility. A response with grid rows
                        // but no regular rows still hides the card.
                        if (scoreOnGround?.data.isNullOrEmpty()) {
                            cardScoreOnGround.visibility = View.GONE
                        } else {
                            Logger.d("getTournamentScores set data ---")
                            // Grid rows are shown after the regular score rows
                            if (scoreOnGround?.scoreOnGroundGrids!!.isNotEmpty()) {
                                // The adapter receives this combined list, so it must hold every
                                // row before the adapter is built.
                                scoreOnGround!!.data!!.addAll(scoreOnGround!!.scoreOnGroundGrids!!)
                            }
                            scoreOnGroundAdapter = ScoreOnGroundAdapter(scoreOnGround?.data!!)
                            binding?.rvScoreOnGround?.adapter = scoreOnGroundAdapter
                            // graphConfig must be present here; a missing config throws before the
                            // card is made visible.
                            tvScoreOnGround.text = scoreOnGround!!.graphConfig!!.name
                            cardScoreOnGround.visibility = View.VISIBLE
                            insightsCardViewEvent(binding?.tvScoreOnGround!!)
                            setLockView(
                                lnrScoreOnGroundData,
                                viewScoreOnGroundLock,
                                scoreOnGround?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    fun getTournamentOverallStat() {
        ApiCallManager.enqueue(
            "getTournamentOverallStat",
            NorviRex.apiClient.getTournamentOverallStat(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId ?: -1, groundId.toString(), teamIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardStats?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val data = response?.data as JsonObject
                    Logger.d("getTournamentOverallStat $data")

                    ballWiseBoundaryModel = gson?.fromJson(
                        data.toString(),
                        BallWiseBoundaryModel::class.java
                    )
                    binding?.apply {
                        tvStats.text =
                            ballWiseBoundaryModel?.graphConfig?.name
                        // As with the other cards, an empty or null graphData hides the card, but
                        // the title set above stays in place.
                        if (ballWiseBoundaryModel?.graphData.isNullOrEmpty()) {
                            cardStats.visibility = View.GONE
                        } else {
                            cardStats.visibility = View.VISIBLE
                            rvStats.visibility = View.VISIBLE
                            rvStats.isNestedScrollingEnabled = false
                            val adapter =
                                InsightsAdapter(
                                    activity,
                                    R.layout.raw_player_insights,
                                    ballWiseBoundaryModel?.graphData
                                )
                            binding?.rvStats?.adapter = adapter
                            setLockView(
                                lnrStatsData,
                                viewStatsLock,
                                ballWiseBoundaryModel?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * page and datetime are passed straight through to the teams request. isRefresh is not read in
     * this method.
     */
    fun getTournamentTeams(
        page: Long?,
        datetime: Long?,
        isRefresh: Boolean
    ) {
        // tournamentId must already be set; a null value throws before any request is made.
        val tournamentTeams =
            NorviRex.apiClient.getTournamentTeams(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId!!,
                page,
                datetime,
                120
            )

        ApiCallManager.enqueue("getTournamentTeams", tournamentTeams, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                binding?.let {
                    // The progress bar is hidden before the error check, so it disappears on both
                    // success and failure.
                    it.progressBar.visibility = View.GONE
                }

                if (err != null) {
                    return
                }

                Logger.d("getTournamentTeams JSON $response")

                try {
                    val jsonArray: JSONArray? = response!!.jsonArray
                    val list = ArrayList<Team>()
                    // A null or empty array leaves the list empty, and the adapter is still
                    // created with no teams.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val cnt = jsonArray.length()
                        var i = 0
                        while (i < cnt) {
                            val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                            val insightsMetaData = Team(jsonObject)
                            list.add(insightsMetaData)
                            i++
                        }
                    }

                    // The list and adapter are built only when no adapter exists yet. Responses
                    // after the first leave the shown list unchanged.
                    if (teamAdapter == null) {
                        itemArrayList = ArrayList()
                        itemArrayList?.clear()
                        itemArrayList?.addAll(list)

                        teamAdapter = TeamAdapter(
                            R.layout.raw_team_data_grid_dark_bg,
                            itemArrayList,
                            activity,
                            false
                        )
                        binding?.rvTeamAnalysis?.adapter = teamAdapter
                        binding?.rvTeamAnalysis?.isNestedScrollingEnabled = false
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
