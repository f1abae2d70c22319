package com.norvirex.norvirex.insights.player

import android.graphics.Paint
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
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Compares the bowling insights of two players side by side. The filter fields below are set from
 * outside and are sent with each request in setBowlingStates.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var ballType: String? = null
    var binding: FragmentBowlingComparisionBinding? = null
    var groundId: String? = null
    var matchInning: String? = null
    var teamId: String? = null
    var tournamentId: String? = null

    var overs: String? = null
    var year: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypes: String? = null
    var typesOfRunsBatsmanType: String? = null


    var playerADetails: PlayerInsights? = null
    var playerBDetails: Player? = null

    var wagonWheelDataPlayerA: MutableList<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB: MutableList<WagonWheelDataItem>? = null
    var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    var statistics: Statistics? = null

    /**
     * Fetches the bowling comparison for playerId against secondPlayerId using the current filter
     * fields. Each filter is passed as it stands, so a null filter goes through unchanged.
     * typesOfRunsBatsmanType is not sent; it only tracks the local chart filter.
     */
    fun setBowlingStates(playerId: Int, secondPlayerId: Int) {
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_player_compare_bowling_insights",
            NorviRex.apiClient.getPlayerBowlingComparison(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId,
                secondPlayerId,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment has left its activity. Returning
                    // here stops later calls such as requireActivity() from throwing on a detached
                    // fragment.
                    if (!isAdded) {
                        return
                    }
                    // The inline progress bar is hidden on both the error and the success path,
                    // before the two paths split.
                    binding?.progressBar?.visibility = View.GONE
                    System.gc()
                    if (errorResponse != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $errorResponse")
                        // On error the empty view shows the server's message instead of the
                        // comparison cards.
                        emptyViewVisibility(true, errorResponse.message)
                        return
                    } else {
                        gson = Gson()
                        // The payload must be a JSON object; the cast throws for any other JSON
                        // element.
                        val responseData = baseResponse!!.data as JsonObject
                        Logger.d(
                            "get_player_compare_bowling_insights $responseData"
                        )
                        bowlingComparison = gson!!.fromJson(
                            responseData.toString(),
                            BowlingComparison::class.java
                        )
                        // When the view binding is null (the view has been destroyed), no card is
                        // touched.
                        binding?.let { bind ->
                            val bowlingStats = bowlingComparison!!.statistics!!
                            // The statistics table needs both players; if either side is missing,
                            // the whole card is hidden.
                            if (bowlingStats.playerA != null && bowlingStats.playerB != null) {
                                val playerAData = bowlingStats.playerA
                                val playerBData = bowlingStats.playerB
                                statisticsAdapter = StatisticsAdapter(
                                    R.layout.raw_statistics,
                                    playerAData,
                                    playerBData,
                                    false
                                )
                                bind.rvBowlingStats.adapter = statisticsAdapter
                                bind.tvBowlingStats.text = bowlingStats.graphConfig!!.name
                                bind.cardBowlingStats.visibility = View.VISIBLE
                            } else {
                                bind.cardBowlingStats.visibility = View.GONE
                            }

                            val lastMatches = bowlingComparison!!.typesOfWickets!!
                            val allLastMatches = lastMatches.data!!.all
                            // Only the "all" bucket of wicket types is kept. Other code reads it
                            // from this field.
                            typesOfWicketsData = allLastMatches

                            val lastMatchesList = bowlingComparison!!.lastMatches!!
                            if (lastMatchesList.playerA != null && !lastMatchesList.playerA.isNullOrEmpty()) {
                                lastMatchesPlayerAAdapter =
                                    LastMatchesAdapter(R.layout.raw_last_matches_bowler,
                                        lastMatchesList.playerA, true).apply {
                                        // The date column is turned off for these rows.
                                        isDateRequired = false
                                    }
                                bind.rvPlayarALastMatches.adapter = lastMatchesPlayerAAdapter
                                bind.tvCurrentForm.text = lastMatchesList.graphConfig!!.name
                                bind.cardPlayerACurrentForm.visibility = View.VISIBLE
                                setTotalWickets(
                                    bind.tvCurrentFormATotalRun,
                                    lastMatchesList.playerA,
                                    lastMatchesList.playerAInningsCount
                                )
                            }else {
                                bind.cardPlayerACurrentForm.visibility = View.GONE
                            }

                            if (lastMatchesList.playerB != null && !lastMatchesList.playerB.isNullOrEmpty()) {
                                lastMatchesPlayerBAdapter =
                                    LastMatchesAdapter(R.layout.raw_last_matches_bowler,
                                        lastMatchesList.playerB, true).apply {
                                        isDateRequired = false
                                    }
                                bind.rvPlayarBLastMatches.adapter = lastMatchesPlayerBAdapter
                                bind.cardPlayerBCurrentForm.visibility = View.VISIBLE
                                setTotalWickets(
                                    bind.tvCurrentFormBTotalRun,
                                    lastMatchesList.playerB,
                                    lastMatchesList.playerBInningsCount
                                )
                            } else{
                                bind.cardPlayerBCurrentForm.visibility = View.GONE
                            }

                            // The outer current-form card stays visible if either player has
                            // recent matches. It is hidden only when both lists are null or empty.
                            if ((lastMatchesList.playerA == null || lastMatchesList.playerA.isNullOrEmpty())
                                && (lastMatchesList.playerB == null || lastMatchesList.playerB.isNullOrEmpty())) {
                                bind.cardCurrentForm.visibility = View.GONE
                            } else {
                                bind.cardCurrentForm.visibility = View.VISIBLE
                            }
                            val playerABadges = bowlingComparison!!.badgesData!!.data
                            // The badges card is shown only for a non-empty list. An empty list
                            // hides it the same way null does.
                            if (playerABadges != null && !playerABadges.isNullOrEmpty()) {
                                    badgesAdapter = BadgesCompareAdapter(
                                        R.layout.raw_compare_badge,
                                        playerABadges, requireActivity(), true
                                    )
                                    badgesAdapter!!.setGraphConfig(bowlingComparison!!.badgesData!!.graphConfig)
                                    bind.rvBadges.adapter = badgesAdapter
                                    bind.tvBowlingBadges.text = bowlingComparison!!.badgesData!!.graphConfig!!.name
                                    bind.cardBowlingBadges.visibility = View.VISIBLE
                                    setPlayerLegend(
                                        bind.tvBadgesPlayerAName,
                                        bind.tvBadgesPlayerBName,
                                        bind.ivBadgesLegendPlayerA,
                                        bind.ivBadgesLegendPlayerB,
                                        bowlingComparison!!.badgesData!!.graphConfig!!
                                    )
                            } else {
                                bind.cardBowlingBadges.visibility = View.GONE
                            }

                            val wicketInMatches =
                                bowlingComparison!!.wicketMatchInfoGraphGraphData!!.data
                            // A null data list clears the chart. This stops data from an earlier
                            // filter from staying on screen.
                            if (wicketInMatches != null) {
                                setWicketInMatchesData(true, true)
                                bind.tvWicketsInMatches.text =
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.name
                                bind.tvWicketsInMatchesXAxis.text =
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.xAxisText
                                bind.tvWicketsInMatchesYAxis.text =
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.yAxisText
                                bind.tvWicketsInMatchesXAxis.visibility = View.VISIBLE
                                bind.tvWicketsInMatchesYAxis.visibility = View.VISIBLE
                                bind.ivShareWicketsInMatches.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvWicketsInMatchesPlayerAName, bind.tvWicketsInMatchesPlayerBName,
                                    bind.ivWicketsInMatchesLegendPlayerA, bind.ivWicketsInMatchesLegendPlayerB,
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!
                                )
                                // Plain assignment sets the paint flags to underline alone. Any
                                // other flag already on the view is dropped.
                                bind.tvWicketsInMatchesPlayerAName.paintFlags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                bind.tvWicketsInMatchesPlayerBName.paintFlags =
                                    Paint.UNDERLINE_TEXT_FLAG

                            } else {
                                bind.chartWicketsInMatches.clear()
                                bind.tvWicketsInMatchesXAxis.visibility = View.GONE
                                bind.tvWicketsInMatchesYAxis.visibility = View.GONE
                                // INVISIBLE, not GONE, so the header row keeps its layout space
                                // while the share icon is hidden.
                                bind.ivShareWicketsInMatches.visibility = View.INVISIBLE
                            }
                            // Both player objects must be present even when their "all" lists are
                            // null. Only the inner lists may be missing.
                            typesOfRunsAllPlayerA =
                                bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.all
                            typesOfRunsAllPlayerB =
                                bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.all
                            // The types-of-runs chart is drawn when at least one player has data.
                            // Bowling position, further down, needs both.
                            if (typesOfRunsAllPlayerA != null || typesOfRunsAllPlayerB != null) {
                                // Each new response resets the batter filter to its default label,
                                // so the chart opens on all batters.
                                typesOfRunsBatsmanType = "All Batter"
                                setTypeOfRunsData(
                                    typesOfRunsAllPlayerA,
                                    typesOfRunsAllPlayerB,
                                    true, true
                                )
                                bind.tvTypeOfRuns.text =
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
                                bind.tvTypesOfRunsXaxis.text =
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.xAxisText
                                bind.tvTypesOfRunsYAxis.text =
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.yAxisText
                                bind.ivFilterTypeOfRuns.visibility = View.VISIBLE
                                bind.ivShareTypeOfRuns.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvTypesOfRunsPlayerAName, bind.tvTypesOfRunsPlayerBName,
                                    bind.ivTypesOfRunsLegendPlayerA, bind.ivTypesOfRunsLegendPlayerB,
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!
                                )

                            } else {
                                bind.chartTypesOfRuns.clear()
                                bind.ivFilterTypeOfRuns.visibility = View.INVISIBLE
                                bind.ivShareTypeOfRuns.visibility = View.INVISIBLE
                            }

                            extrasAllPlayerA =
                                bowlingComparison!!.extrasGraphData!!.playerA!!.all
                            extrasAllPlayerB =
                                bowlingComparison!!.extrasGraphData!!.playerB!!.all
                            if (extrasAllPlayerA != null || extrasAllPlayerB != null) {
                                // The same field as in the types-of-runs block is set again here.
                                // Both charts share one batter-type filter state.
                                typesOfRunsBatsmanType = "All Batter"
                                setExtrasData(
                                    extrasAllPlayerA,
                                    extrasAllPlayerB,
                                    true, true
                                )
                                bind.tvExtras.text =
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.name
                                bind.tvExtrasXaxis.text =
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.xAxisText
                                bind.tvExtrasYAxis.text =
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.yAxisText
                                bind.ivFilterExtras.visibility = View.VISIBLE
                                bind.ivShareExtras.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvExtrasPlayerAName, bind.tvExtrasPlayerBName,
                                    bind.ivExtrasLegendPlayerA, bind.ivExtrasLegendPlayerB,
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!
                                )
                            } else {
                                bind.chartExtras.clear()
                                bind.ivFilterExtras.visibility = View.INVISIBLE
                                bind.ivShareExtras.visibility = View.INVISIBLE
                            }

                            // Unlike the run and extras charts, this one is drawn only when both
                            // players have position data.
                            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all != null
                                && bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all != null
                            ) {
                                playingPositionDataPlayerA =
                                    bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all
                                playingPositionDataPlayerB =
                                    bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all

                                setBowlingPositionData(true, true)

                                bind.tvBowlingPosition.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
                                bind.tvBowlingPositionOverCount.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextOne
                                bind.tvBowlingPositionRuns.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextTwo
                                bind.tvBowlingPositionWickets.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextThree
                                bind.tvBowlingPositionOverCount.visibility = View.VISIBLE
                                bind.tvBowlingPositionRuns.visibility = View.VISIBLE
                                bind.tvBowlingPositionWickets.visibility = View.VISIBLE

                                bind.tvBowlingPosition.visibility = View.VISIBLE
                                bind.ivFilterBowlingPosition.visibility = View.VISIBLE
                                bind.ivShareBowlingPosition.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvBowlingPositionPlayerAName, bind.tvBowlingPositionPlayerBName,
                                    bind.ivBowlingPositionLegendPlayerA, bind.ivBowlingPositionLegendPlayerB,
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!
                                )

                            } else {
                                // All three position charts are cleared together, because they are
                                // filled as one set from the same data.
                                bind.chartOverCount.clear()
                                bind.chartTotalRuns.clear()
                                bind.chartTotalWickets.clear()
                                bind.tvBowlingPositionOverCount.visibility = View.GONE
                                bind.tvBowlingPositionRuns.visibility = View.GONE
                                bind.tvBowlingPositionWickets.visibility = View.GONE

                                // The title is made INVISIBLE rather than GONE, so the header
                                // keeps its height when there is no data.
                                bind.tvBowlingPosition.visibility = View.INVISIBLE
                                bind.ivFilterBowlingPosition.visibility = View.INVISIBLE
                                bind.ivShareBowlingPosition.visibility = View.INVISIBLE
                            }

                            wagonWheelDataPlayerA = bowlingComparison!!.compareWagonWheelData!!.playerA
                            wagonWheelDataPlayerB = bowlingComparison!!.compareWagonWheelData!!.playerB
                            // The wagon wheel card is visible when either player has at least one
                            // item.
                            if ((wagonWheelDataPlayerA == null || wagonWheelDataPlayerA!!.isNullOrEmpty())
                                && (wagonWheelDataPlayerB == null || wagonWheelDataPlayerB!!.isNullOrEmpty())) {
                                bind.cardWagonWheel.visibility = View.GONE
                            } else {
                                bind.cardWagonWheel.visibility = View.VISIBLE
                            }

                            // Both per-player views are set up whatever the card visibility is.
                            // setWagonWheelPlayerData receives the raw list, which may be null or
                            // empty.
                            setWagonWheelPlayerData(bind.rawWagonWheelPlayerA, wagonWheelDataPlayerA, bind.cardWagonWheelPlayerA)
                            setWagonWheelPlayerData(bind.rawWagonWheelPlayerB, wagonWheelDataPlayerB, bind.cardWagonWheelPlayerB)
                            // playerADetails and playerBDetails must be set before the response
                            // arrives; a null value throws here.
                            bind.tvWagonWheelPlayerA.text = playerADetails!!.name
                            bind.tvWagonWheelPlayerB.text = playerBDetails!!.name

                            // On the success path the progress dialog is closed only here, after
                            // every card has been filled.
                            Utils.hideProgress(progressDialog)
                            // Clears the empty state that an earlier failed request may have left
                            // showing.
                            emptyViewVisibility(false, "")
                            return
                        }
                    }
                }
            })

    }
}
