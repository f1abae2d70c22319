package com.norvirex.norvirex.scorecard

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
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.insights.adapter.BallWiseBoundaryPercentageAdapterKt
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows per-match insight cards for one player. Each fetch method fills its own card
 * independently, so a failed request hides only that card.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    @JvmField
    var binding: FragmentPlayerMatchDetailBinding? = null
    /**
     * matchId, inning and playerId are sent with every chart request below. Set them before
     * calling any fetch method, because they are read when the request is built, not when it
     * returns.
     */
    @JvmField
    var matchId: Int = 0
    @JvmField
    var inning: Int = 0
    @JvmField
    var playerId: Int = 0

    @JvmField
    internal var performanceAgainstBatsman: BallWiseBoundaryModel? = null

    /**
     * Loads the performance-against-batsmen list. Unlike the chart cards, an empty result hides
     * the whole card rather than only the chart controls.
     */
    fun getPerformanceAgainstBatsman() {
        ApiCallManager.enqueue("getBallWiseBoundaryPercentage",
            NorviRex.apiClient.getPerformanceAgainstBatsmanChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Returning here keeps
                    // the handler from touching a fragment that no longer has an activity.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        // On error the card is hidden, so no empty or half-filled card stays on
                        // screen.
                        binding?.cardPerformanceAgainstBatsmen?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    // The payload is turned back into a string and parsed by Gson into the typed
                    // model.
                    val getPerformanceAgainstBatsmen = response?.data as JsonObject
                    Logger.d("getPerformanceAgainstBatsmen $getPerformanceAgainstBatsmen")

                    performanceAgainstBatsman = gson?.fromJson(
                        getPerformanceAgainstBatsmen.toString(),
                        BallWiseBoundaryModel::class.java
                    )

                    // binding is null once the view is gone. The UI updates are then skipped, but
                    // the parsed model is still kept in the field.
                    binding?.let {
                        it.tvPerformanceAgainstBatsmen.text = performanceAgainstBatsman?.graphConfig?.name

                        if (performanceAgainstBatsman?.graphData.isNullOrEmpty()) {
                            it.cardPerformanceAgainstBatsmen.visibility = View.GONE
                        } else {
                            it.cardPerformanceAgainstBatsmen.visibility = View.VISIBLE
                            it.rvPerformanceAgainstBatsmen.visibility = View.VISIBLE
                            // The list sits inside a scrolling parent. Turning this off lets the
                            // parent handle the scroll gestures.
                            it.rvPerformanceAgainstBatsmen.isNestedScrollingEnabled = false
                            val graphRunAdapter = BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_performance_against_batsman,
                                performanceAgainstBatsman?.graphData,
                                BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN
                            )

                            it.rvPerformanceAgainstBatsmen.adapter = graphRunAdapter

                            // The lock is applied only when there is data for it to cover.
                            setLockView(it.layPerformanceAgainstBatsmenData, it.viewPerformanceAgainstBatsmenLock)
                        }
                    }
                }
            }
        )
    }

    /**
     * Loads the types-of-runs chart. Only the "all" series is drawn here.
     */
    fun getTypesOfRunsChart() {
        ApiCallManager.enqueue("getTypesOfRunsChart",
            NorviRex.apiClient.getTypesOfRunsChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardTypeOfRuns?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val getTypesOfRunsChart = response?.data as JsonObject
                    Logger.d("getTypesOfRunsChart $getTypesOfRunsChart")

                    typesOfRunsGraphData = gson?.fromJson(
                        getTypesOfRunsChart.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )

                    binding?.let {
                        it.tvTypeOfRunsTotalRuns.text = typesOfRunsGraphData?.graphConfig?.name

                        // Statements are set before the emptiness check, so they still show when
                        // the chart has nothing to draw.
                        setStatements(
                            typesOfRunsGraphData?.statements,
                            it.rvTypeOfRunsStatement,
                            it.rawTypeOfRunsDivider,
                            0
                        )

                        // With no data, the title and statements stay, but the chart is cleared
                        // and its controls are hidden. The Y-axis label and the share and filter
                        // icons use INVISIBLE, so they keep their space in the layout. The X-axis
                        // label and the note use GONE and collapse.
                        if (typesOfRunsGraphData!!.graphData == null || typesOfRunsGraphData!!.graphData?.all == null) {
                            it.chartTypesOfRuns.clear()
                            it.tvTypesOfRunsXAxis.visibility = View.GONE
                            it.tvTypesOfRunsYAxis.visibility = View.INVISIBLE
                            it.ivShareTypeOfRuns.visibility = View.INVISIBLE
                            it.ivFilterTypeOfRuns.visibility = View.INVISIBLE
                            it.lnrTypeOfRunsNote.visibility = View.GONE
                        } else {
                            setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
                            it.tvTypesOfRunsXAxis.visibility = View.VISIBLE
                            it.tvTypesOfRunsYAxis.visibility = View.VISIBLE
                            it.ivShareTypeOfRuns.visibility = View.VISIBLE
                            it.ivFilterTypeOfRuns.visibility = View.VISIBLE

                            setLockView(it.layTypeOfRunsData, it.viewTypeOfRunsLock)
                        }
                    }
                }
            }
        )
    }

    /**
     * Loads wickets by batting position. The axis captions come from graphConfig and are written
     * only when there is data to plot.
     */
    fun getBattingPositionWiseWicketChart() {
        ApiCallManager.enqueue("getBattingPositionWiseWicketChart",
            NorviRex.apiClient.getBattingPositionWiseWicketChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardPositionWiseWickets?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val getBattingPositionWiseWicketChart = response?.data as JsonObject
                    Logger.d("getBattingPositionWiseWicketChart $getBattingPositionWiseWicketChart")

                    playingPositionGraphData = gson?.fromJson(
                        getBattingPositionWiseWicketChart.toString(),
                        PlayingPositionGraphData::class.java
                    )

                    binding?.let {
                        it.tvPositionWiseWickets.text = playingPositionGraphData?.graphConfig?.name

                        setStatements(
                            playingPositionGraphData?.statements,
                            it.rvPositionWiseWicketsStatement,
                            it.rawPositionWiseWicketsDivider,
                            0
                        )

                        if (playingPositionGraphData?.graphData == null || playingPositionGraphData?.graphData.isNullOrEmpty()) {
                            it.chartPositionWiseWickets.clear()
                            it.tvPositionWiseWicketsXAxis.visibility = View.GONE
                            it.tvPositionWiseWicketsYAxis.visibility = View.INVISIBLE
                            it.ivSharePositionWiseWickets.visibility = View.INVISIBLE
                        } else {
                            setPositionWiseWicketsBarData(playingPositionGraphData!!.graphData)
                            // The captions are set here rather than in the layout because they
                            // come with each response.
                            it.tvPositionWiseWicketsXAxis.text = playingPositionGraphData?.graphConfig?.xAxisText
                            it.tvPositionWiseWicketsYAxis.text = playingPositionGraphData?.graphConfig?.yAxisText

                            it.tvPositionWiseWicketsXAxis.visibility = View.VISIBLE
                            it.tvPositionWiseWicketsYAxis.visibility = View.VISIBLE
                            it.ivSharePositionWiseWickets.visibility = View.VISIBLE

                            setLockView(it.layPositionWiseWicketData, it.viewPositionWiseWicketLock)
                        }
                    }
                }
            }
        )
    }

    /**
     * Loads the Manhattan chart. It is parsed into the same model as the position-wise chart and
     * its empty case is handled the same way.
     */
    fun getManHattanChart() {
        ApiCallManager.enqueue("getManHattanChart",
            NorviRex.apiClient.getManHattanChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardManHattan?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val getManHattanChart = response?.data as JsonObject
                    Logger.d("getManHattanChart $getManHattanChart")

                    manHattanData = gson?.fromJson(getManHattanChart.toString(), PlayingPositionGraphData::class.java)

                    binding?.let {
                        it.tvManHattan.text = manHattanData?.graphConfig?.name

                        setStatements(
                            manHattanData?.statements,
                            it.rvManHattanStatement,
                            it.rawManHattanDivider,
                            0
                        )

                        if (manHattanData?.graphData == null || manHattanData?.graphData.isNullOrEmpty()) {
                            it.chartManHattan.clear()
                            it.tvManHattanXAxis.visibility = View.GONE
                            it.tvManHattanYAxis.visibility = View.INVISIBLE
                            it.ivShareManHattan.visibility = View.INVISIBLE
                        } else {
                            setManHattanBarData(manHattanData!!.graphData)
                            it.tvManHattanXAxis.text = manHattanData?.graphConfig?.xAxisText
                            it.tvManHattanYAxis.text = manHattanData?.graphConfig?.yAxisText

                            it.tvManHattanXAxis.visibility = View.VISIBLE
                            it.tvManHattanYAxis.visibility = View.VISIBLE
                            it.ivShareManHattan.visibility = View.VISIBLE

                            setLockView(it.layManHattanData, it.viewManHattanLock)
                        }
                    }
                }
            }
        )
    }

}
