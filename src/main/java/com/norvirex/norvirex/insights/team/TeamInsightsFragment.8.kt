package com.norvirex.norvirex.insights.team

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.TeamInsights
import com.norvirex.norvirex.model.TeamLastMatches
import com.orhanobut.logger.Logger

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    /**
     * These filter values are forwarded unchanged to getTeamStatInsight on each load. Changing any
     * of them only takes effect on the next call.
     */
    private var tournamentId: String? = null
    private var year: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var over: String? = null
    private var groundId: String? = null
    private var opponentTeamId: String? = null
    private var otherFilterIds: String? = null

    private var binding: FragmentTeamInsightsBinding? = null

    private var topBowlerAdapter: TopBowlerAdapter? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var adapter: FaceOffAdapter? = null
    private var totalBoundaries: FaceOffAdapter? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null
    private var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var topBatsManAdapter: TopBatsManAdapter? = null

    private var teamId: String? = null
    /**
     * This is internal, so only code in the same module can read or replace it.
     */
    internal var lastMatches: List<TeamLastMatches>? = null

    /**
     * Loads the team stat insights and fills, shows or hides each insight card.
     */
    fun getTeamStatInsightApi() {
        // requireActivity() below throws if the fragment is not attached, so an unattached call
        // makes no request and shows no progress dialog.
        if (!isAdded) {
            return
        }

        // Each path that ends the request hides this dialog: the error path, the empty-body path
        // and the end of binding.
        val progressDialog: Dialog = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue(
            "get_team_profile_insights_stat",
            NorviRex.apiClient.getTeamStatInsight(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamId,
                tournamentId,
                year,
                ballType,
                matchInning,
                over,
                groundId,
                opponentTeamId,
                otherFilterIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, and the code below
                    // calls requireActivity(), which throws when there is no host activity. So a
                    // late callback is dropped here.
                    if (!isAdded) {
                        return
                    }

                    // On an error, every card keeps whatever it showed before, and only the
                    // message bar reports the failure.
                    if (err != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $err")
                        activity?.showBottomErrorBar(err.message)
                        return
                    }

                    // The insight container is made visible before the body is checked, so it
                    // stays visible when the empty-body branch returns.
                    binding?.lnrInsightData?.visibility = View.VISIBLE

                    // A response with no JSON body is treated like a failure, but with a generic
                    // retry message instead of a server message.
                    val jsonObject = response?.jsonObject ?: run {
                        Utils.hideProgress(progressDialog)
                        activity?.showBottomErrorBar("Please try again.")
                        return@onApiResponse
                    }

                    Logger.d("get_player_profile_insights ${response.jsonObject}")

                    teamInsights = gson?.fromJson(jsonObject.toString(), TeamInsights::class.java)

                    titleValueModel = teamInsights?.statistics

                    binding?.run {

                        // Each card follows the same rule. It is shown and refilled only when its
                        // list is non-null and non-empty; otherwise it is set to GONE, so a card
                        // from an earlier filter result does not linger.
                        if (titleValueModel.isNullOrEmpty().not()) {
                            rvStates.visibility = View.VISIBLE
                            cardStats.visibility = View.VISIBLE

                            // Stats are laid out three per row. For example, seven entries fill
                            // rows of 3, 3 and 1.
                            rvStates.layoutManager = GridLayoutManager(this@TeamInsightsFragment.activity, 3)
                            tvStats.text = teamInsights!!.insightsGraphConfigKt.statistics.name

                            insightsAdapter = InsightsAdapter(requireActivity(), R.layout.raw_player_insights, titleValueModel)
                            rvStates.adapter = insightsAdapter

                            setLockView(lnrStatsData, viewStatsLock, teamInsights?.insightsGraphConfigKt?.statistics)
                        } else {
                            cardStats.visibility = View.GONE
                        }

                        // This is stored in a module-visible field so code outside this callback
                        // can read the last matches after binding.
                        lastMatches = teamInsights!!.lastMatches

                        if (lastMatches.isNullOrEmpty().not()) {
                            cardCurrentForm.visibility = View.VISIBLE

                            tvCurrentForm.text = teamInsights!!.insightsGraphConfigKt.lastMatches.name

                            //  set last matches  list
                            teamLastMatchesAdapter =
                                TeamLastMatchesAdapter(teamId, R.layout.raw_last_matches, lastMatches)
                            rvLastMatches.adapter = teamLastMatchesAdapter

                            // "View all" appears only when at least five matches came back. For
                            // example, four matches hide it and five show it.
                            if (lastMatches!!.size < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }

                            // The load event is sent only for the current-form card and only when
                            // it has matches to show.
                            insightsCardLoadEvent(tvCurrentForm)

                            // The lock state for this card is read from the currentForm config
                            // entry, while its title comes from the lastMatches entry.
                            setLockView(lnrCurrentFormData, viewCurrentFormLock, teamInsights?.insightsGraphConfigKt?.currentForm)
                        } else {
                            cardCurrentForm.visibility = View.GONE
                        }

                        setHelpVideoIcon(teamInsights?.insightsGraphConfigKt)

                        // There is no else branch, so a response without toss insights leaves the
                        // previous toss data on screen.
                        if (teamInsights!!.tossInsights != null) {
                            setTossInsightData(teamInsights!!.tossInsights)
                        }

                        // Both null and empty lists hide the overall-insights card.
                        if (teamInsights!!.overallInsights != null && teamInsights!!.overallInsights.size > 0) {
                            cardTeamOverAllInsighs.visibility = View.VISIBLE
                            tvTeamOverAllInsights.text = teamInsights!!.insightsGraphConfigKt.overallInsights.name

                            adapter = FaceOffAdapter(requireActivity(), R.layout.raw_player_states, teamInsights!!.overallInsights)
                            rvTeamOverAllInsights.adapter = adapter

                            setLockView(lnrTeamOverAllInsightsData, viewTeamOverAllInsightsLock, teamInsights?.insightsGraphConfigKt?.overallInsights)
                        } else {
                            cardTeamOverAllInsighs.visibility = View.GONE
                        }
                        if (teamInsights!!.totalBoundaries != null && teamInsights!!.totalBoundaries.size > 0) {
                            cardTotalBoundaries.visibility = View.VISIBLE
                            totalBoundaries = FaceOffAdapter(
                                requireActivity(),
                                R.layout.raw_player_states,
                                teamInsights!!.totalBoundaries
                            )
                            rvTotalBoundaries.adapter = totalBoundaries

                            setLockView(lnrTotalBoundariesData, viewTotalBoundariesLock, teamInsights?.insightsGraphConfigKt?.overallInsights)
                        } else {
                            cardTotalBoundaries.visibility = View.GONE
                        }
                        if (teamInsights!!.players != null && teamInsights!!.players.size > 0) {
                            cardTeamCombination.visibility = View.VISIBLE
                            tvTeamCombination.text = teamInsights!!.insightsGraphConfigKt.players.name
                            teamCombinationAdapter =
                                TeamCombinationAdapter(requireActivity(), R.layout.raw_team_player_combination, teamInsights!!.players)
                            rvTeamCombination.adapter = teamCombinationAdapter

                            setLockView(lnrTeamCombinationData, viewTeamCombinationLock, teamInsights?.insightsGraphConfigKt?.players)
                        } else {
                            cardTeamCombination.visibility = View.GONE
                        }
                        if (teamInsights!!.teamRunsGivenGraph != null && teamInsights!!.teamRunsGivenGraph.size > 0) {
                            cardTeamRunsGiven.visibility = View.VISIBLE
                            tvTeamRunsGiven.text = teamInsights!!.insightsGraphConfigKt.teamRunsGivenGraph.name
                            tvTeamRunsGivenXAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsGivenGraph.xAxisText
                            tvTeamRunsGivenYAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsGivenGraph.yAxisText

                            teamRunsGivenGraphs = teamInsights!!.teamRunsGivenGraph
                            // The chart for this card is drawn from the stored teamRunsGivenGraphs
                            // list, together with its arrow view.
                            setRunsGivenScoredChart(chartRunsGiven, teamRunsGivenGraphs, ivArrowRunsGiven)

                            setLockView(lnrTeamRunsGivenData, viewTeamRunsGivenLock, teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph)
                        } else {
                            cardTeamRunsGiven.visibility = View.GONE
                        }
                        if (teamInsights!!.teamRunsScoredGraph != null && teamInsights!!.teamRunsScoredGraph.size > 0) {
                            cardTeamRunsScored.visibility = View.VISIBLE

                            tvTeamRunsScored.text = teamInsights!!.insightsGraphConfigKt.teamRunsScoredGraph.name
                            tvTeamRunsScoredXAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsScoredGraph.xAxisText
                            tvTeamRunsScoredYAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsScoredGraph.yAxisText

                            teamRunsScoredGraphs = teamInsights!!.teamRunsScoredGraph
                            setRunsGivenScoredChart(chartRunsScored, teamRunsScoredGraphs, ivArrowRunsScored)

                            setLockView(lnrTeamRunsScoredData, viewTeamRunsScoredLock, teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph)
                        } else {
                            cardTeamRunsScored.visibility = View.GONE
                        }
                        if (teamInsights!!.topBatsmans != null && teamInsights!!.topBatsmans.size > 0) {
                            cardTopBatsman.visibility = View.VISIBLE
                            tvTop3Bastmen.text = teamInsights!!.insightsGraphConfigKt.topBatsmans.name
                            // The top batsmen are kept in topBatsmanList as well as in the
                            // adapter.
                            topBatsmanList = teamInsights!!.topBatsmans

                            topBatsManAdapter = TopBatsManAdapter(requireActivity(), R.layout.raw_top_player, teamInsights!!.topBatsmans)
                            rvTopBatsman.adapter = topBatsManAdapter

                            setLockView(lnrTopBatsmanData, viewTopBatsmanLock, teamInsights?.insightsGraphConfigKt?.topBatsmans)
                        } else {
                            cardTopBatsman.visibility = View.GONE
                        }
                        if (teamInsights!!.topBowlers != null && teamInsights!!.topBowlers.size > 0) {
                            cardTopBowler.visibility = View.VISIBLE
                            tvTop3Bowler.text = teamInsights!!.insightsGraphConfigKt.topBowlers.name
                            topBowlerAdapter = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, teamInsights!!.topBowlers)
                            rvTopBowler.adapter = topBowlerAdapter

                            setLockView(lnrTopBowlerData, viewTopBowlerLock, teamInsights?.insightsGraphConfigKt?.topBowlers)
                        } else {
                            cardTopBowler.visibility = View.GONE
                        }
                        if (teamInsights?.playerOfTheMatch != null && teamInsights!!.playerOfTheMatch.size > 0) {
                            cardPlayerOfTheMatch.visibility = View.VISIBLE
                            tvManOfTheMatch.text = teamInsights!!.insightsGraphConfigKt.playerOfTheMatch.name

                            playerOfTheMatchAdapter =
                                PlayerOfTheMatchAdapter(requireActivity(), R.layout.raw_player_of_match, teamInsights!!.playerOfTheMatch)
                            rvPlayerOfTheMatch.adapter = playerOfTheMatchAdapter

                            setLockView(lnrPlayerOfTheMatchData, viewPlayerOfTheMatchLock, teamInsights?.insightsGraphConfigKt?.playerOfTheMatch)
                        } else {
                            cardPlayerOfTheMatch.visibility = View.GONE
                        }

                        if (teamInsights!!.typesOfRunsGivenGraphData != null) {
                            setTypeOfRunsData(chartTypesOfRunsGiven, teamInsights!!.typesOfRunsGivenGraphData.all)
                            tvTypesOfRunsGiven.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsGivenGraphData.name
                            tvTypesOfRunsGivenXAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsGivenGraphData.xAxisText
                            tvTypesOfRunsGivenYAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsGivenGraphData.yAxisText

                            tvTypesOfRunsGivenXAxis.visibility = View.VISIBLE
                            tvTypesOfRunsGivenYAxis.visibility = View.VISIBLE

                            setLockView(lnrTypesOfRunsGivenData, viewTypesOfRunsGivenLock, teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData)
                        } else {
                            // With no data, this chart is cleared but its card stays on screen.
                            // The X-axis label is removed from layout, while the Y-axis label
                            // stays INVISIBLE and keeps its space.
                            chartTypesOfRunsGiven.clear()

                            tvTypesOfRunsGivenXAxis.visibility = View.GONE
                            tvTypesOfRunsGivenYAxis.visibility = View.INVISIBLE
                        }
                        if (teamInsights!!.typesOfRunsScoredGraphData != null) {
                            setTypeOfRunsData(chartTypesOfRunsScored, teamInsights!!.typesOfRunsScoredGraphData.all)
                            tvTypesOfRunsScored.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsScoredGraphData.name
                            tvTypesOfRunsScoredXAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsScoredGraphData.xAxisText
                            tvTypesOfRunsScoredYAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsScoredGraphData.yAxisText

                            tvTypesOfRunsScoredXAxis.visibility = View.VISIBLE
                            tvTypesOfRunsScoredYAxis.visibility = View.VISIBLE

                            setLockView(lnrTypesOfRunsScoredData, viewTypesOfRunsScoredLock, teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData)
                        } else {
                            // The same rule as the runs-given chart applies here: clear the chart,
                            // set the X label to GONE and keep the Y label's space.
                            chartTypesOfRunsScored.clear()

                            tvTypesOfRunsScoredXAxis.visibility = View.GONE
                            tvTypesOfRunsScoredYAxis.visibility = View.INVISIBLE
                        }

                        if (teamInsights!!.extraGraphModelList != null && teamInsights!!.extraGraphModelList.isNotEmpty()) {
                            setExtraData(teamInsights!!.extraGraphModelList)
                            ivShareExtras.visibility = View.VISIBLE
                            // The extras filter icon is hidden in both branches, so it never shows
                            // from this response.
                            ivFilterExtra.visibility = View.GONE

                            setLockView(lnrExtrasData, viewExtrasLock, teamInsights?.insightsGraphConfigKt?.extras)
                        } else {
                            // Everything drawn for extras is reset, including the legend views,
                            // the note and the total text, so no figures from a previous response
                            // remain.
                            chartExtras.clear()
                            chartExtrasLegend.removeAllViews()
                            chartExtrasLegend.visibility = View.GONE

                            ivShareExtras.visibility = View.GONE
                            ivFilterExtra.visibility = View.GONE
                            lnrExtrasNote.visibility = View.GONE
                            tvExtrasTotalRuns.text = ""
                        }

                        // This title and the extras statements are set whether or not extras data
                        // came back, so insightsGraphConfigKt.extras and statements must be
                        // present in every successful response.
                        tvExtras.text = teamInsights!!.insightsGraphConfigKt.extras.name
                        // Statements are bound with index 0 into the extras statement list and its
                        // divider.
                        setStatements(teamInsights!!.statements.extras, rvExtrasStatement, rawExtrasDivider, 0)

                        // The dialog is hidden on the success path only after every card has been
                        // bound, so the user never sees a half-filled screen behind it.
                        Utils.hideProgress(progressDialog)
                    }
                }
            })
    }

}
