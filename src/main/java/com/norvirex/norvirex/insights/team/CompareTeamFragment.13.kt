package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Fragment comparing two teams; the types-of-runs-given card is filled from one comparison request
 * for both teams.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var binding: FragmentTeamCompareBinding? = null
    private var teamA: Team? = null
    private var teamB: Team? = null

    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsBatsmanType: String? = null

    /**
     * teamA and teamB must both be set before this is called, since both team IDs go into the
     * request.
     */
    fun getTypesOfRunsGivenComparison() {
        ApiCallManager.enqueue(
            "getTeamTypesOfRunsGivenComparison",
            NorviRex.apiClient.getTeamTypesOfRunsGivenComparison(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; returning here keeps
                    // the callback from touching views or the activity.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsGivenComparison err $err")
                        // On any error the whole card is hidden and nothing else is updated.
                        binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTypesOfRunsGivenComparison ${response!!.data}")
                    val jsonObject: JsonObject = response.data as JsonObject
                    teamTypesOfRunsGiven = gson!!.fromJson(
                        response.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )
                    binding?.apply {

                        lnrTypesOfRunsGiven.visibility = View.VISIBLE
                        // The response must contain both teamA and teamB blocks, or these lines
                        // throw; only their "all" series is charted here.
                        typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                        typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
                        // The card is hidden only when neither team has data; if just one side has
                        // data, the chart is still drawn with a null series for the other.
                        if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                            chartTypesOfRunsGiven.clear()
                            ivFilterTypesOfRunsGiven.visibility = View.INVISIBLE
                            ivShareTypesOfRunsGiven.visibility = View.INVISIBLE
                            binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                        } else {
                            // Each fresh load resets the batter filter to match the "all" series
                            // just shown.
                            typesOfRunsBatsmanType = "All Batter"
                            chartTypesOfRunsGiven.visibility = View.VISIBLE
                            setTypesOfRunsData(
                                chartTypesOfRunsGiven, tvTypesOfRunsGivenTeamAName, tvTypesOfRunsGivenTeamBName,
                                typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, true,
                                teamTypesOfRunsGiven!!.graphConfig
                            )
                            // graphConfig must be present whenever at least one team has data.
                            tvTypesOfRunsGiven.text = teamTypesOfRunsGiven!!.graphConfig!!.name
                            tvTypesOfRunsGivenXaxis.text = teamTypesOfRunsGiven!!.graphConfig!!.xAxisText
                            tvTypesOfRunsGivenYAxis.text = teamTypesOfRunsGiven!!.graphConfig!!.yAxisText
                            ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
                            ivShareTypesOfRunsGiven.visibility = View.VISIBLE
                            setTeamLegend(
                                tvTypesOfRunsGivenTeamAName, tvTypesOfRunsGivenTeamBName,
                                ivTypesOfRunsGivenLegendTeamA,
                                ivTypesOfRunsGivenLegendTeamB, teamTypesOfRunsGiven!!.graphConfig!!
                            )
                            binding?.cardTypesOfRunsGiven!!.visibility = View.VISIBLE
                        }
                        // Statements are set even when the card was hidden above.
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamA, rvTypesOfRunsGivenTeamAStatement,
                            rawTypesOfRunsGivenTeamADivider, 0
                        )
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamB, rvTypesOfRunsGivenTeamBStatement,
                            rawTypesOfRunsGivenTeamADivider, 0
                        )
                    }
                }
            }
        )
    }

}
