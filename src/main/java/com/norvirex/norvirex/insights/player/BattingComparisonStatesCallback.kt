/*
 * Handles the batting comparison API response and fills the fragment's comparison screen one
 * section at a time. On error it hides the progress dialog and passes the error message to the
 * fragment's empty view. On success it parses the response data with Gson into a
 * BattingComparison, stores it on the fragment, and then walks each graph section in a fixed
 * order, either building an adapter or chart and showing its card, or clearing the chart and
 * hiding the card. Lists are assigned to fragment fields before the fragment helper that follows
 * them is called.
 */
package com.norvirex.norvirex.insights.player

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import android.app.Dialog
import android.graphics.Paint
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.BattingComparison
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Keeps the fragment so results can be written into its fields and binding, and keeps the progress
 * dialog passed in by the caller, which this callback hides itself.
 */
class BattingComparisonStatesCallback(private val fragment: BattingComparisonFragmentKt, private val dialog: Dialog) : CallbackAdapter() {
    /**
     * A non-null err selects the error path; otherwise response is taken as present, so a call
     * with both arguments null throws at the response!! below.
     */
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Returns, once the dialog is closed, before touching binding or requireActivity(), which
        // would throw once the fragment is detached.
        if (!fragment.isAdded) {
            Utils.hideProgress(dialog)
            return
        }
        // The inline progress bar is hidden on both outcomes; binding is nullable, so this step is
        // skipped when the view binding is already null.
        fragment.binding?.progressBar?.gone()
        if (err != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $err")
            fragment.emptyViewVisibility(true, err.message)
        } else {
            // A new Gson instance is created and stored on the fragment on every successful
            // response.
            fragment.gson = Gson()
            // The cast needs data to be a JsonObject; any other type, such as a JsonArray, throws
            // ClassCastException here.
            val jObject: JsonObject = response!!.data as JsonObject
            Logger.d("get_player_compare_batting_insights $jObject")
            // The object is serialised back to a string and parsed into the model, and the result
            // replaces any comparison stored by an earlier response.
            fragment.battingComparison = fragment.gson!!.fromJson(jObject.toString(), BattingComparison::class.java)
            fragment.binding?.apply {
                fragment.battingComparison!!.apply {
                    // The statistics card needs both players; for example, with playerA present
                    // and playerB null, the whole card is hidden rather than showing one side.
                    if (statistics!!.playerA != null && statistics!!.playerB != null) {

                        val playerAStats = statistics!!.playerA
                        val playerBStats = statistics!!.playerB

                        fragment.statisticsAdapter = StatisticsAdapter(R.layout.raw_statistics, playerAStats, playerBStats, false)
                        rvBattingStats.adapter = fragment.statisticsAdapter
                        tvBattingStats.text = statistics!!.graphConfig!!.name
                        cardBattingStats.visible()
                        // The card load event is sent only when the statistics card is actually
                        // shown.
                        fragment.insightsCardLoadEvent(tvBattingStats)
                    } else {
                        cardBattingStats.gone()
                    }
                    // Inside apply, playerA and playerB refer to the playing style graph's own
                    // entries; a missing playingStyleGraphData throws at the !!.
                    playingStyleGraphData!!.apply {
                        if (playerA != null && playerB != null) {
                            // The chart is filled before the axis labels, title and legend are
                            // set.
                            fragment.setPlayingStyleData(true, true)
                            tvPlayingStyleXAxis.visible()
                            tvPlayingStyleYAxis.visible()
                            ivSharePlayingStyle.visible()
                            tvPlayingStyle.text = playingStyleGraphData!!.graphConfig!!.name

                            tvPlayingStyleXAxis.text = playingStyleGraphData!!.graphConfig!!.xAxisText
                            tvPlayingStyleYAxis.text = playingStyleGraphData!!.graphConfig!!.yAxisText

                            fragment.setPlayerLegend(tvPlayingStylePlayerAName, tvPlayingStylePlayerBName, ivPlayingStyleLegendPlayerA, ivPlayingStyleLegendPlayerB, playingStyleGraphData!!.graphConfig!!)
                        } else {
                            chartPlayingStyle.clear()
                            tvPlayingStyleXAxis.gone()
                            tvPlayingStyleYAxis.gone()
                            // invisible rather than gone keeps the share icon's space in the
                            // header row, so the title does not shift.
                            ivSharePlayingStyle.invisible()
                        }
                    }

                    lastMatches!!.apply {
                        // A null list and an empty list both compare unequal to true, so either
                        // one hides that player's current form card.
                        if (playerA?.isNotEmpty() == true) {
                            fragment.lastMatchesPlayerAAdapter = LastMatchesAdapter(R.layout.raw_last_matches, lastMatches!!.playerA, false)
                            fragment.lastMatchesPlayerAAdapter!!.isDateRequired = false
                            rvPlayarALastMatches.adapter = fragment.lastMatchesPlayerAAdapter
                            tvCurrentForm.text = lastMatches!!.graphConfig!!.name
                            cardPlayerACurrentForm.visible()
                            // A missing innings count is passed on as an empty string instead of
                            // null.
                            fragment.setTotalRuns(tvCurrentFormATotalRun, playerA, lastMatches!!.playerAInningsCount ?: "")
                        } else {
                            cardPlayerACurrentForm.gone()
                        }
                        if (playerB?.isNotEmpty() == true) {
                            fragment.lastMatchesPlayerBAdapter = LastMatchesAdapter(R.layout.raw_last_matches, lastMatches!!.playerB, false)
                            fragment.lastMatchesPlayerBAdapter!!.isDateRequired = false
                            rvPlayarBLastMatches.adapter = fragment.lastMatchesPlayerBAdapter
                            cardPlayerBCurrentForm.visible()
                            fragment.setTotalRuns(tvCurrentFormBTotalRun, playerB, lastMatches!!.playerBInningsCount ?: "")
                        } else {
                            cardPlayerBCurrentForm.gone()
                        }
                        // The outer current form card is shown if at least one player has matches;
                        // for example, five matches for A and an empty list for B shows the outer
                        // card and A's card while B's card is hidden.
                        if (!lastMatches!!.playerA.isNullOrEmpty() || !lastMatches!!.playerB.isNullOrEmpty()) {
                            cardCurrentForm.visible()
                        } else {
                            cardCurrentForm.gone()
                        }
                    }

                    playingPositionGraphData!!.apply {
                        // A missing player entry or a missing `all` list takes the else branch.
                        if (playerA?.all != null && playerB?.all != null) {
                            // Both lists are assigned to the fragment before
                            // setPlayingPositionData is called.
                            fragment.playingPositionDataPlayerA = playerA!!.all
                            fragment.playingPositionDataPlayerB = playerB!!.all
                            fragment.setPlayingPositionData(true, true)
                            tvBattingPosition.text = playingPositionGraphData!!.graphConfig!!.name
                            // The three sub-chart labels map to different config fields: runs uses
                            // yAxisTextTwo, matches uses yAxisTextThree and strike rate uses
                            // yAxisTextOne.
                            tvBattingPositionRuns.text = playingPositionGraphData!!.graphConfig!!.yAxisTextTwo
                            tvBattingPositionMatches.text = playingPositionGraphData!!.graphConfig!!.yAxisTextThree
                            tvBattingPositionStrikeRate.text = playingPositionGraphData!!.graphConfig!!.yAxisTextOne

                            tvBattingPositionRuns.visible()
                            tvBattingPositionMatches.visible()
                            tvBattingPositionStrikeRate.visible()
                            tvBattingPosition.visible()
                            ivFilterBattingPosition.visible()
                            ivShareBattingPosition.visible()
                            fragment.setPlayerLegend(
                                tvBattingPositionPlayerAName,
                                tvBattingPositionPlayerBName,
                                ivBattingPositionLegendPlayerA,
                                ivBattingPositionLegendPlayerB,
                                playingPositionGraphData!!.graphConfig!!
                            )
                        } else {
                            // All three playing position charts are cleared together, because the
                            // section shows or hides as one unit.
                            chartTotalRuns.clear()
                            chartTotalMatches.clear()
                            chartStrikeRate.clear()

                            tvBattingPositionRuns.gone()
                            tvBattingPositionMatches.gone()
                            tvBattingPositionStrikeRate.gone()
                            // The title, filter and share icons become invisible and keep their
                            // space, while the three chart labels are removed from the layout with
                            // gone.
                            tvBattingPosition.invisible()
                            ivFilterBattingPosition.invisible()
                            ivShareBattingPosition.invisible()
                        }
                    }

                    badgesData!!.apply {
                        // Badges and awards use the same adapter class and row layout; the last
                        // constructor argument is true here and false for awards.
                        if (data?.isNotEmpty() == true) {
                            fragment.badgesAdapter = BadgesCompareAdapter(R.layout.raw_compare_badge, data!!.toMutableList(), fragment.requireActivity(), true)
                            // graphConfig is copied onto the adapter without a null check, but the
                            // title on the next lines uses graphConfig!!, so a null config throws
                            // there.
                            fragment.badgesAdapter!!.graphConfig = graphConfig
                            rvBadges.adapter = fragment.badgesAdapter
                            tvBattingBadges.text = graphConfig!!.name
                            cardBattingBadges.visible()
                            fragment.setPlayerLegend(tvBadgesPlayerAName, tvBadgesPlayerBName, ivBadgesLegendPlayerA, ivBadgesLegendPlayerB, badgesData!!.graphConfig!!)
                        } else {
                            cardBattingBadges.gone()
                        }
                    }

                    awardsDetails!!.apply {
                        if (data?.isNotEmpty() == true) {
                            // The award data is copied into a new mutable list before it is handed
                            // to the adapter, as with badges.
                            fragment.awardsAdapter = BadgesCompareAdapter(R.layout.raw_compare_badge, data!!.toMutableList(), fragment.requireActivity(), false)
                            fragment.awardsAdapter!!.graphConfig = graphConfig
                            rvAwards.adapter = fragment.awardsAdapter
                            tvAwards.text = graphConfig!!.name
                            cardAwards.visible()
                            fragment.setPlayerLegend(tvAwardsPlayerAName, tvAwardsPlayerBName, ivAwardsLegendPlayerA, ivAwardsLegendPlayerB, graphConfig!!)
                        } else {
                            cardAwards.gone()
                        }
                    }

                    outTypeGraphData!!.apply {
                        if (data?.isNotEmpty() == true) {
                            // Unlike badges and awards, the out type list is handed to the adapter
                            // as is, without a copy.
                            fragment.outTypeCompareAdapter = OutTypeCompareAdapter(R.layout.raw_out_type_compare, data!!, false)
                            fragment.outTypeCompareAdapter!!.graphConfig = outTypeGraphData!!.graphConfig
                            // maximum is assigned after the adapter is stored on the fragment and
                            // before it is attached to the RecyclerView.
                            fragment.outTypeCompareAdapter!!.maximum = fragment.getMaximumCount()
                            rvOutTypes.adapter = fragment.outTypeCompareAdapter
                            tvOutType.text = graphConfig!!.name
                            cardOutType.visible()

                            fragment.setPlayerLegend(tvOutTypePlayerAName, tvOutTypePlayerBName, ivOutTypeLegendPlayerA, ivOutTypeLegendPlayerB, outTypeGraphData!!.graphConfig!!)
                        } else {
                            cardOutType.gone()
                        }
                    }

                    outBetweenGraphData!!.apply {
                        // Only null is checked here, so an empty data object still takes the chart
                        // branch, unlike the badge and out type sections, which need a non-empty
                        // list.
                        if (data != null) {

                            // The same helper draws both out-between charts; only the chart, arrow
                            // view and marker string resource differ between runs and balls.
                            fragment.setOutBetweenData(chartOutBetweenRuns, ivArrowOutBetweenRuns, data, true, true, R.string.out_between_runs_marker)

                            tvOutBetweenRuns.text = graphConfig!!.name
                            tvOutBetweenRunsXaxis.text = graphConfig!!.xAxisText
                            tvOutBetweenRunsYAxis.text = graphConfig!!.yAxisText
                            tvOutBetweenRunsXaxis.visible()
                            tvOutBetweenRunsYAxis.visible()
                            ivShareOutBetweenRuns.visible()

                            fragment.setPlayerLegend(tvOutBetweenRunsPlayerAName, tvOutBetweenRunsPlayerBName, ivOutBetweenRunsLegendPlayerA, ivOutBetweenRunsLegendPlayerB, graphConfig!!)
                            // Assigning paintFlags replaces every existing flag with the underline
                            // flag alone, instead of adding underline to the flags already set.
                            tvOutBetweenRunsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            tvOutBetweenRunsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        } else {
                            chartOutBetweenRuns.clear()
                            tvOutBetweenRunsXaxis.gone()
                            tvOutBetweenRunsYAxis.gone()
                            ivShareOutBetweenRuns.invisible()
                        }
                    }

                    outBetweenBallsGraphData!!.apply {
                        if (data != null) {

                            // The balls chart uses its own data and marker string, while its name
                            // and axis labels come from its own graphConfig.
                            fragment.setOutBetweenData(chartOutBetweenBalls, ivArrowOutBetweenBalls, data, true, true, R.string.out_between_balls_marker)

                            tvOutBetweenBalls.text = graphConfig!!.name
                            tvOutBetweenBallsXaxis.text = graphConfig!!.xAxisText
                            tvOutBetweenBallsYAxis.text = graphConfig!!.yAxisText
                            tvOutBetweenBallsXaxis.visible()
                            tvOutBetweenBallsYAxis.visible()
                            ivShareOutBetweenBalls.visible()

                            // Legend is taken from the out-between-runs graph config
                            fragment.setPlayerLegend(tvOutBetweenBallsPlayerAName, tvOutBetweenBallsPlayerBName, ivOutBetweenBallsLegendPlayerA, ivOutBetweenBallsLegendPlayerB, outBetweenGraphData!!.graphConfig!!)
                            tvOutBetweenBallsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            tvOutBetweenBallsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        } else {
                            chartOutBetweenBalls.clear()
                            tvOutBetweenBallsXaxis.gone()
                            tvOutBetweenBallsYAxis.gone()
                            ivShareOutBetweenBalls.invisible()
                        }
                    }

                    typesOfRunsGraphData!!.apply {
                        // Each player's list is copied into a mutable list on the fragment, or
                        // stored as null when absent, before setTypeOfRunsData runs.
                        fragment.typesOfRunsDataPlayerA = typesOfRunsGraphData!!.playerA?.toMutableList()
                        fragment.typesOfRunsDataPlayerB = typesOfRunsGraphData!!.playerB?.toMutableList()
                        // The section is shown when at least one player has a list, even an empty
                        // one; only two null lists take the else branch.
                        if (fragment.typesOfRunsDataPlayerA != null || fragment.typesOfRunsDataPlayerB != null) {
                            fragment.setTypeOfRunsData()

                            tvTypesOfRuns.text = graphConfig!!.name
                            tvTypesOfRunsXaxis.text = graphConfig!!.xAxisText
                            tvTypesOfRunsYAxis.text = graphConfig!!.yAxisText
                            ivShareTypeOfRuns.visible()

                            fragment.setPlayerLegend(tvTypesOfRunsPlayerAName, tvTypesOfRunsPlayerBName, ivTypesOfRunsLegendPlayerA, ivTypesOfRunsLegendPlayerB, graphConfig!!)
                        } else {
                            // Only the chart and the share icon are reset here; the title and axis
                            // labels keep whatever text they already had.
                            chartTypesOfRuns.clear()
                            ivShareTypeOfRuns.invisible()
                        }
                    }

                    compareWagonWheelData!!.apply {
                        // The wagon wheel fields are always overwritten, including with null, so
                        // data from an earlier response does not remain.
                        fragment.wagonWheelDataPlayerA = playerA
                        fragment.wagonWheelDataPlayerB = playerB
                        // The card is hidden only when both lists are null or empty; one non-empty
                        // list shows the card for both players.
                        if (fragment.wagonWheelDataPlayerA.isNullOrEmpty() && fragment.wagonWheelDataPlayerB.isNullOrEmpty()) {
                            cardWagonWheel.gone()
                        } else {
                            cardWagonWheel.visible()
                        }

                        // Each player's wagon wheel view is filled even when the whole card has
                        // just been hidden.
                        fragment.setWagonWheelPlayerData(rawWagonWheelPlayerA, fragment.wagonWheelDataPlayerA, cardWagonWheelPlayerA)
                        fragment.setWagonWheelPlayerData(rawWagonWheelPlayerB, fragment.wagonWheelDataPlayerB, cardWagonWheelPlayerB)
                        // The batting hand is appended in parentheses only when
                        // Utils.isEmptyString reports it non-empty; for example, a name "Sam" with
                        // hand "LHB" becomes "Sam (LHB)", and with no hand just "Sam".
                        // playerADetails must be set before this response arrives, or the !!
                        // throws.
                        val type1 = if (Utils.isEmptyString(fragment.playerADetails!!.battingHand)) "" else " (${fragment.playerADetails!!.battingHand})"
                        tvWagonWheelPlayerA.text = "${fragment.playerADetails?.name}$type1"
                        val type2 = if (Utils.isEmptyString(fragment.playerBDetails!!.battingHand)) "" else " (${fragment.playerBDetails!!.battingHand})"
                        tvWagonWheelPlayerB.text = "${fragment.playerBDetails?.name}$type2"
                    }

                    // The dialog and empty view are reset only after every section has been
                    // processed, so an exception in any earlier section leaves both unchanged.
                    Utils.hideProgress(dialog)
                    fragment.emptyViewVisibility(false, "")
                }
            }
        }
    }
}
