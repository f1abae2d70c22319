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
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.TournamentLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TournamentSpinVsPaceAdapter
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.TournamentInsights
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows the tournament/ground insight cards. It serves as the InsightsFilter target and the
 * tooltip callback.
 */
class TournamentInsightsFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Nullable because the view can be destroyed while a request is still pending. Callers use
     * binding?.
     */
    var binding: FragmentTournamentInsigtsBinding? = null
    lateinit var tournamentSpinVsPaceAdapter: TournamentSpinVsPaceAdapter
    var teamIds: String? = null
    lateinit var totalBoundaries: FaceOffAdapter
    lateinit var tournamentLastMatchesAdapter: TournamentLastMatchesAdapter
    lateinit var highlightsMultiPartAdapter: HighlightsMultiPartAdapter
    var highlightsData: List<HighlightsPlayerData>? = null

    // Fetches the tournament insights and fills in each card:
    // total boundaries, highlights, type of wickets, winning counts, last matches,
    // spin vs pace, extras and the statement lists, hiding any card without data.
    fun setTournamentInsights(tournamentId: Int?, groundId: Int?, filterType: String?) {
        val progress = Utils.showProgress(activity, true)
        // tournamentId and groundId are force-unwrapped, so a null for either throws before any
        // request is made. teamIds may stay null.
        val staticData =
            NorviRex.apiClient.getTournamentInsightsData(
                Utils.udid(activity), NorviRex.getApp().accessToken, tournamentId!!, groundId!!, filterType, teamIds
            )
        ApiCallManager.enqueue(
            "get-tournament-ground-insights-data",
            staticData,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment has been detached. Returning here
                    // keeps requireActivity() and the views from being used without a host.
                    if (!isAdded) {
                        return
                    }
                    if (error == null) {
                        gson = Gson()
                        // A non-null error is the only failure signal checked, so a success must
                        // carry a JsonObject payload. Any other payload type makes this cast
                        // throw.
                        val element = (baseResponse!!.data) as JsonObject
                        Logger.d("get-tournament-ground-insights-data $element")
                        tournamentInsights = gson!!.fromJson(element.toString(), TournamentInsights::class.java)

                        // If the view binding is already gone, every card update below is skipped.
                        binding?.run {
                            //show total boundaries data
                            if (tournamentInsights!!.totalBoundaries != null && tournamentInsights!!.totalBoundaries!!.data.size > 0){
                                cardTotalBoundaries.visibility = View.VISIBLE
                                tvTotalBoundaries.text = tournamentInsights!!.totalBoundaries!!.graphConfig.name

                                // A new adapter is built on every response, replacing the one from
                                // the previous filter.
                                totalBoundaries = FaceOffAdapter(
                                    requireActivity(),
                                    R.layout.raw_player_states, tournamentInsights!!.totalBoundaries!!.data
                                )
                                rvTotalBoundaries.adapter = totalBoundaries
                                // The graph config goes in through safe calls, so setLockView
                                // receives null when the section is absent.
                                setLockView(
                                    lnrTotalBoundariesData,
                                    viewTotalBoundariesLock,
                                    tournamentInsights?.totalBoundaries?.graphConfig
                                )
                            }else{
                                cardTotalBoundaries.visibility = View.GONE
                            }

                            //show highlights details
                            if (tournamentInsights!!.highlights != null && tournamentInsights!!.highlights!!.highlightsData.isNotEmpty()) {
                                cardHighlights.visibility = View.VISIBLE
                                tvHighlights.text = tournamentInsights!!.highlights!!.graphConfig.name

                                // The converted list is kept in a field, and the adapter is built
                                // from that same list rather than from the raw response.
                                highlightsData =
                                    getHighLightData(tournamentInsights!!.highlights!!.highlightsData)
                                highlightsMultiPartAdapter = HighlightsMultiPartAdapter(
                                    highlightsData!!,
                                    tournamentInsights!!.highlights!!.graphConfig
                                )
                                rvHighlights.adapter = highlightsMultiPartAdapter

                                setLockView(
                                    lnrHighlightsData,
                                    viewHighlightsLock,
                                    tournamentInsights?.highlights?.graphConfig
                                )

                            } else {
                                cardHighlights.visibility = View.GONE
                            }

                            //show type of wickets data
                            if (tournamentInsights!!.typesOfWickets != null && tournamentInsights!!.typesOfWickets!!.data != null &&
                                tournamentInsights!!.typesOfWickets!!.data !!.all.isNotEmpty()) {
                                // A present section whose "all" list is empty counts as no data.
                                setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.all)
                                tvTypeOfWickets.text = tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
                                ivShareTypeOfWickets.visibility = View.VISIBLE
                                ivFilterTypeOfWickets.visibility = View.VISIBLE
                                lnrTypeOfWicketsNote.visibility = View.VISIBLE

                            } else {
                                // The wickets card is never hidden. Instead its chart and legend
                                // are cleared, so results from an earlier filter don't linger. The
                                // icons use INVISIBLE so they keep their space in the header.
                                chartTypeOfWickets.clear()
                                chartTypeOfWicketsLegend.removeAllViews()
                                chartTypeOfWicketsLegend.visibility = View.GONE
                                ivShareTypeOfWickets.visibility = View.INVISIBLE
                                ivFilterTypeOfWickets.visibility = View.INVISIBLE
                                lnrTypeOfWicketsNote.visibility = View.GONE
                            }

                            //show winning count details
                            if (tournamentInsights!!.winningCounts != null && tournamentInsights!!.winningCounts!!.data != null) {
                                setWinningCountData(tournamentInsights!!.winningCounts!!.data)
                                tvWinningCount.text = tournamentInsights!!.winningCounts!!.graphConfig.name
                                ivShareWinningCount.visibility = View.VISIBLE
                            } else {
                                chartWinningCount.clear()
                                chartWinningCountLegend.removeAllViews()
                                chartWinningCountLegend.visibility = View.GONE
                                ivShareWinningCount.visibility = View.INVISIBLE
                                lnrWinningCountNote.visibility = View.GONE
                            }

                            //show last match details
                            if (tournamentInsights!!.lastMatches!= null && tournamentInsights!!.lastMatches!!.data.isNotEmpty()){
                                cardLastMatches.visibility = View.VISIBLE
                                tvLastMatches.text = tournamentInsights!!.lastMatches!!.graphConfig.name

                                tournamentLastMatchesAdapter = TournamentLastMatchesAdapter(R.layout.raw_tournament_last_matches,
                                    tournamentInsights!!.lastMatches!!.data )
                                rvLastMatches.adapter = tournamentLastMatchesAdapter

                                setLockView(
                                    lnrLastMatchesData,
                                    viewLastMatchesLock,
                                    tournamentInsights?.lastMatches?.graphConfig
                                )
                            }else{
                                cardLastMatches.visibility = View.GONE
                            }

                            //show Spin vs Pace details
                            if (tournamentInsights!!.spinVsPace!=null && tournamentInsights!!.spinVsPace!!.data.isNotEmpty()){
                                cardSpinVsPace.visibility = View.VISIBLE
                                tvSpinVsPace.text = tournamentInsights!!.spinVsPace!!.graphConfig.name

                                tournamentSpinVsPaceAdapter = TournamentSpinVsPaceAdapter(R.layout.raw_tournament_spin_vs_pace,
                                    tournamentInsights!!.spinVsPace!!.data )
                                rvSpinVsPace.adapter = tournamentSpinVsPaceAdapter

                                setLockView(
                                    lnrSpinVsPaceData,
                                    viewSpinVsPaceLock,
                                    tournamentInsights?.spinVsPace?.graphConfig
                                )

                            }else{
                                cardSpinVsPace.visibility = View.GONE
                            }

                            //show extras details
                            if (tournamentInsights!!.extras != null && tournamentInsights!!.extras!!.data.isNotEmpty()){
                                cardExtras.visibility = View.VISIBLE
                                tvExtras.text = tournamentInsights!!.extras!!.graphConfig.name

                                setExtraData(tournamentInsights!!.extras!!.data)

                                ivShareExtras.visibility = View.VISIBLE
                                // The extras filter icon is hidden in both branches, so it never
                                // appears from this response.
                                ivFilterExtra.visibility = View.GONE
                            }else{
                                chartExtras.clear()
                                chartExtrasLegend.removeAllViews()
                                chartExtrasLegend.visibility = View.GONE
                                ivShareExtras.visibility = View.GONE
                                ivFilterExtra.visibility = View.GONE
                                lnrExtrasNote.visibility = View.GONE
                                // Clearing the total stops an earlier figure from showing beside
                                // an empty chart.
                                tvExtrasTotalRuns.text = ""
                            }

                            //extra stats
                            setStatements(tournamentInsights?.bowlingInsightsStatements?.extras,
                                rvExtrasStatement,rawExtrasDivider,0)
                            //boundary stats
                            setStatements(tournamentInsights?.bowlingInsightsStatements?.boundaries,
                                rvBoundariesStatement,rawBoundariesDivider,0)


                                // The insight container becomes visible only after a successful
                                // response.
                                lnrInsightData.visibility = View.VISIBLE
                            Utils.hideProgress(progress)
                            emptyViewVisibility(false,"")
                        }

                    } else {
                        Utils.hideProgress(progress)
                        Logger.d("err $error")

                        // On error the cards keep whatever an earlier call put in them. Only the
                        // empty view is shown, with the server message.
                        emptyViewVisibility(true,error.message)
                    }
                }
            })
    }
}
