package com.norvirex.norvirex.insights

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.GraphDataOver
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

// Batting insights for a past match: fetches and binds the match score, run comparison and
// game changing overs cards.
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    private var binding: FragmentMatchBattingInsightsBinding? = null
    private var matchId: Int = 0
    private var matchScoreModel: MatchScoreModel? = null
    /**
     * Null means the overs data has not been loaded; setGameChangingOversData fetches it in that
     * state.
     */
    var gameChangingOversModel: GameChangingOversModel? = null
    private var gameChangingOversAdapterKt: GameChangingOversAdapterKt? = null

    /**
     * Zero-based selection for the game changing overs request; it starts at 0.
     */
    private var selectedPosGameChangingOver: Int? = 0



    /**
     * Pending calls are cancelled by tag when the fragment stops, so their callbacks do not bind
     * data to a stopped screen.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_batting_runcomparision_insights")
        ApiCallManager.cancelCall("get_highest_run_over_insights")
        ApiCallManager.cancelCall("get_batting_overcomparision_insights")
        ApiCallManager.cancelCall("get_best_five_over_insights")
        ApiCallManager.cancelCall("get_maiden_over_in_inning_insights")
        ApiCallManager.cancelCall("getMatchTopBatters")
        ApiCallManager.cancelCall("get_match_score_insights")
        ApiCallManager.cancelCall("get_best_partnership_in_inning_insights")
        ApiCallManager.cancelCall("get_boundary_comparison_insights")
        ApiCallManager.cancelCall("getPhasesOfMatchesData")
    }

    fun getMatchScore() {
        val pd = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_match_score_insights", NorviRex.apiClient.getMatchScoreInsight(Utils.udid(activity), NorviRex.getApp().accessToken, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // The callback can arrive after the fragment is detached, when views and
                        // activity are no longer usable.
                        if (!isAdded) {
                            return
                        }
                        Utils.hideProgress(pd)
                        // On failure only this card is hidden; the chain still moves on to the top
                        // batters request so the later cards load.
                        if (err != null) {
                            Logger.d("err $err")
                            binding?.cardMatchScore?.visibility = View.GONE
                            getMatchTopBatters()
                            return
                        }

                        gson = Gson()
                        val jsonObject = response?.data as JsonObject
                        Logger.d("get_match_score_insights $jsonObject")

                        matchScoreModel = gson.fromJson(jsonObject.toString(), MatchScoreModel::class.java)

                        if (isAdded) {
                            (activity as PastMatchInsightActivityKT).setTitleText("${matchScoreModel?.teamA?.name} vs ${matchScoreModel?.teamB?.name}")
                            setMatchScoreData()
                            (activity as PastMatchInsightActivityKT).setMatchScoreData(matchScoreModel)
                            // Top batters are requested only once the match score has been
                            // handled, so the two requests run in sequence.
                            getMatchTopBatters()
                        }
                    }
                })
    }

    fun getBattingRunComparision() {
        ApiCallManager.enqueue("get_batting_runcomparision_insights", NorviRex.apiClient.getMatchBattingRunComparisonInsight(Utils.udid(activity), NorviRex.getApp().accessToken, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        if (err != null) {
                            Logger.d("err $err")
                            binding?.cardRunComparision?.visibility = View.GONE
                            return
                        }

                        gson = Gson()
                        val jsonObject = response?.data as JsonObject
                        Logger.d("get_batting_runcomparision_insights $jsonObject")

                        runComparisionModel = gson.fromJson(jsonObject.toString(), RunComparisionModel::class.java)
                        binding?.let {
                            it.tvRunComparisionTitle.text = runComparisionModel.graphConfig.name
                            it.tvRunComparisionXaxis.text = runComparisionModel.graphConfig.xAxisText
                            it.tvRunComparisionYaxis.text = runComparisionModel.graphConfig.yAxisText
                            setRunComparisonChartData()
                            // With a single inning there is nothing to switch between, so the
                            // filter is hidden.
                            it.ivFilterRunComparision.visibility = if (runComparisionModel.matchInfo.inning == 1) View.GONE else View.VISIBLE

                            // The statement list is set up only when statements exist; an empty
                            // list leaves its visibility unchanged.
                            if (runComparisionModel.statement.size > 0) {
                                it.recycleStatementRunComparision.visibility = View.VISIBLE
                                it.recycleStatementRunComparision.isNestedScrollingEnabled = false
                                it.recycleStatementRunComparision.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                it.recycleStatementRunComparision.adapter = StatmentAdaperKt(activity, R.layout.raw_insights_statements, runComparisionModel.statement)
                            }
                            // check video url is empty
                            if (runComparisionModel.graphConfig?.helpVideo.isNullOrBlank()) {
                                it.ivVideoRunComparision.visibility = View.GONE
                            } else {
                                it.ivVideoRunComparision.visibility = View.VISIBLE
                            }

                            // This runs 600 ms later, so it checks isAdded again because the
                            // fragment may have been detached in the meantime.
                            it.lnrRunComparisionData.postDelayed({
                                if (isAdded)
                                setLockView(it.viewRunComparisionLock, it.lnrRunComparisionData, runComparisionModel.graphConfig)
                            }, 600)
                        }
                    }
                })
    }


    fun getMatchGameChangingOversData() {
        // The position is zero-based and the request takes it plus one, so position 0 sends 1; a
        // null position sends 0.
        ApiCallManager.enqueue("getMatchGameChangingOversData", NorviRex.apiClient.getMatchGameChangingOversData(Utils.udid(activity), NorviRex.getApp().accessToken, matchId, "batting", (selectedPosGameChangingOver ?: -1) + 1),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        if (err != null) {
                            Logger.d("getMatchGameChangingOversData err $err")
                            binding?.cardGameChangingOvers?.visibility = View.GONE
                            return
                        }

                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getMatchGameChangingOversData $jsonObject")

                        gameChangingOversModel = gson.fromJson(jsonObject.toString(), GameChangingOversModel::class.java)
                        binding?.let {
                            it.layGameChangingOvers.visibility = View.VISIBLE
                            // This relies on matchScoreModel from the match score request; while
                            // that is null, the filter stays visible.
                            it.ivFilterGameChangingOvers.visibility = if (matchScoreModel?.matchInning == 1) View.GONE else View.VISIBLE
                            it.tvGameChangingOversTitle.text = gameChangingOversModel?.graphConfig?.name
                            // The model is set at this point, so this call binds the data instead
                            // of starting another fetch.
                            setGameChangingOversData()

                            // check video url is empty
                            if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                                it.ivVideoGameChangingOvers.visibility = View.GONE
                            } else {
                                it.ivVideoGameChangingOvers.visibility = View.VISIBLE
                            }

                            setLockView(it.viewGameChangingOversLock, it.lnrGameChangingOversData, gameChangingOversModel?.graphConfig)
                        }
                    }
                })
    }

    /**
     * Binds the cached overs data, or starts a fetch when none is cached; a successful fetch calls
     * back here to bind.
     */
    fun setGameChangingOversData() {
        if (gameChangingOversModel == null) {
            getMatchGameChangingOversData()
        } else {
            binding?.radioGameChangingOversTeamA?.text = gameChangingOversModel?.graphData?.teamAData?.teamName
            binding?.radioGameChangingOversTeamB?.text = gameChangingOversModel?.graphData?.teamBData?.teamName

            // Team A's overs are shown only when its radio button is checked; in every other case
            // team B's are used.
            val oversList: List<GraphDataOver>? = if (binding?.radioGameChangingOversTeamA?.isChecked == true) {
                gameChangingOversModel?.graphData?.teamAData?.oversData
            } else {
                gameChangingOversModel?.graphData?.teamBData?.oversData
            }
            // A new adapter is built on each call, so switching teams replaces the whole list.
            gameChangingOversAdapterKt = GameChangingOversAdapterKt(R.layout.raw_game_changing_overs_item, oversList)
            binding?.recycleViewGameChangingOvers?.adapter = gameChangingOversAdapterKt
            binding?.recycleViewGameChangingOvers?.addOnItemTouchListener(GameChangingOversItemTouchListener())
        }
    }

}
