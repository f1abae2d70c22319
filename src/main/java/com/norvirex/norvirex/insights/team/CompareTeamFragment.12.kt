package com.norvirex.norvirex.insights.team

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
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Compares two teams' insights side by side. Each section is loaded by its own request and shown
 * or hidden on its own.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var binding: FragmentTeamCompareBinding? = null
    var teamA: Team? = null
    var teamB: Team? = null

    //Types of Runs Scored
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    /**
     * Per-team "all" series from the last types-of-runs reply; null when that team has no data.
     */
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    var typesOfRunsBatsmanType: String? = null

    /**
     * Requires teamA and teamB to be set before this is called; either being null throws before
     * the request is queued.
     */
    fun getAvgRunsGivenComparison() {
        ApiCallManager.enqueue(
            "getAvgRunsGivenComparison", NorviRex.apiClient.getTeamAverageRunsGivenComparison(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached, and requireActivity()
                    // or resources would then throw, so late replies are dropped.
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getAvgRunsGivenComparison err $err")
                        // On a failed request the whole card is hidden, not just the chart, so no
                        // empty frame is left.
                        binding?.cardAvgRunGiven?.visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getAvgRunsGivenComparison ${response!!.data}")
                    val responseData: JsonObject = response.data as JsonObject
                    averageRunsGiven = gson!!.fromJson<AverageRunsModel>(
                        response.data.toString(), AverageRunsModel::class.java
                    )
                    // Uses binding?. so nothing is drawn once the view binding has been cleared.
                    binding?.apply {

                        // The container is made visible before the null check; the card below
                        // still decides whether anything shows.
                        lnrAvgRunsGiven.visibility = View.VISIBLE

                        //Graph Data
                        if (averageRunsGiven!!.graphData != null) {
                            chartAvgRunGiven.visibility = View.VISIBLE
                            setAvgRunsData(
                                chartAvgRunGiven, tvAvgRunGivenTeamAName, tvAvgRunGivenTeamBName,
                                ivArrowAvgRunGiven, averageRunsGiven!!, isScaleXEnabled = true, isScaleYEnabled = true,
                                R.string.avg_runs_marker
                            )
                            tvAvgRunGiven.text = averageRunsGiven!!.graphConfig!!.name
                            tvAvgRunGivenXaxis.text = averageRunsGiven!!.graphConfig!!.xAxisText
                            tvAvgRunGivenYAxis.text = averageRunsGiven!!.graphConfig!!.yAxisText
                            tvAvgRunGivenXaxis.visibility = View.VISIBLE
                            tvAvgRunGivenYAxis.visibility = View.VISIBLE
                            ivShareAvgRunGiven.visibility = View.VISIBLE

                            setTeamLegend(
                                tvAvgRunGivenTeamAName, tvAvgRunGivenTeamBName, ivAvgRunGivenLegendTeamA,
                                ivAvgRunGivenLegendTeamB, averageRunsGiven!!.graphConfig!!
                            )
                            tvAvgRunGivenTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            tvAvgRunGivenTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            cardAvgRunGiven.visibility = View.VISIBLE
                        } else {
                            // Without graph data, the chart is cleared and the share, axis and
                            // card views are hidden, so an earlier result does not stay on screen.
                            chartAvgRunGiven.clear()
                            tvAvgRunGivenXaxis.visibility = View.GONE
                            tvAvgRunGivenYAxis.visibility = View.GONE
                            ivShareAvgRunGiven.visibility = View.INVISIBLE

                            cardAvgRunGiven.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }


    fun getTypesOfRunsScoredComparison() {
        ApiCallManager.enqueue(
            "getTeamTypesOfRunsScoredComparison", NorviRex.apiClient.getTeamTypesOfRunsScoredComparison(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsScoredComparison err $err")
                        binding?.cardTypesOfRunsScored?.visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getTeamTypesOfRunsScoredComparison ${response!!.data}")
                    val responseData: JsonObject = response.data as JsonObject
                    teamTypesOfRunsScored = gson!!.fromJson<BowlingCompareTypesOfRuns>(
                        response.data.toString(), BowlingCompareTypesOfRuns::class.java
                    )

                    binding?.apply {

                        lnrTypesOfRunsScored.visibility = View.VISIBLE

                        //Graph Data
                        typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                        typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
                        // The card is shown when at least one team has "all" data, so
                        // setTypesOfRunsData can receive a null for the other team.
                        if (typesOfRunsScoredAllTeamA != null || typesOfRunsScoredAllTeamB != null) {
                            // Records that the chart now shows the unfiltered batter set, matching
                            // the "all" values loaded just above.
                            typesOfRunsBatsmanType = "All Batter"
                            chartTypesOfRunsScored.visibility = View.VISIBLE
                            setTypesOfRunsData(
                                chartTypesOfRunsScored, tvTypesOfRunsScoredTeamAName, tvTypesOfRunsScoredTeamBName,
                                typesOfRunsScoredAllTeamA, typesOfRunsScoredAllTeamB, isScaleXEnabled = true, isScaleYEnabled = true,
                                teamTypesOfRunsScored!!.graphConfig
                            )
                            tvTypesOfRunsScored.text = teamTypesOfRunsScored!!.graphConfig!!.name
                            tvTypesOfRunsScoredXaxis.text = teamTypesOfRunsScored!!.graphConfig!!.xAxisText
                            tvTypesOfRunsScoredYAxis.text = teamTypesOfRunsScored!!.graphConfig!!.yAxisText
                            ivFilterTypesOfRunsScored.visibility = View.VISIBLE
                            ivShareTypesOfRunsScored.visibility = View.VISIBLE

                            setTeamLegend(
                                tvTypesOfRunsScoredTeamAName, tvTypesOfRunsScoredTeamBName, ivTypesOfRunsScoredLegendTeamA,
                                ivTypesOfRunsScoredLegendTeamB, teamTypesOfRunsScored!!.graphConfig!!
                            )

                            cardTypesOfRunsScored.visibility = View.VISIBLE
                        } else {
                            chartTypesOfRunsScored.clear()
                            ivFilterTypesOfRunsScored.visibility = View.INVISIBLE
                            ivShareTypesOfRunsScored.visibility = View.INVISIBLE
                            cardTypesOfRunsScored.visibility = View.GONE
                        }
                        //Statements
                        setStatements(
                            teamTypesOfRunsScored!!.statementsTeamA, rvTypesOfRunsScoredTeamAStatement,
                            rawTypesOfRunsScoredTeamADivider, 0
                        )
                        //Statements
                        setStatements(
                            teamTypesOfRunsScored!!.statementsTeamB, rvTypesOfRunsScoredTeamBStatement,
                            rawTypesOfRunsScoredTeamADivider, 0
                        )

                    }
                }
            }
        )
    }
}
