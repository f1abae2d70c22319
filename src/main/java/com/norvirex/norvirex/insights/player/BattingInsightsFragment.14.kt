package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

// Fragment that loads the batting insight graphs
// (out types, spin versus pace, bowling types) and fills their views.
class BattingInsightsFragment : Fragment(), View.OnClickListener, Tooltip.Callback {

    /**
     * These filter fields are passed unchanged to all three requests, so every graph reflects the
     * same filter selection.
     */
    private var ballType: String? = null
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel?=null
    private var binding: FragmentBattingInsightsBinding? = null
    private var groundId: String? = null
    private var matchInning: String? = null
    private var opponentTeamId: String? = null
    private var otherFilterIds: String? = null
    private var outTypeData: BattingInsightsModel?=null
    private var overs: String? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel?=null
    private var pitchTypes: String? = null
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var year: String? = null
    private var playerId: Int? = null
    private var isUserPro: Boolean = false

    companion object

    fun getBattingOutTypes() {
        // playerId must be set before this is called, because the !! throws when it is null. The
        // same rule applies to the other two requests.
        val call = NorviRex.apiClient.getBattingOutTypes(Utils.udid(activity), NorviRex.getApp().accessToken,playerId!!,teamId,tournamentId,ballType,matchInning,overs,year,groundId,opponentTeamId,otherFilterIds,pitchTypes)

        ApiCallManager.enqueue("getBattingOutTypes", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment has been detached, and getString or view
                // updates would then fail, so a late reply is dropped.
                if (!isAdded) return

                // On a failed request only this graph's card is hidden, so the other insight cards
                // are unaffected.
                if (err != null) {
                    Logger.d("getBattingOutTypes err $err")
                    binding?.cardOutType?.visibility = View.GONE
                    return
                }

                gson = Gson()
                // If jsonObject is null, toString gives "null". Gson then returns a null model,
                // which takes the empty-graph branch below.
                val json: JSONObject? = response?.jsonObject
                Logger.d("getBattingOutTypes $json")
                outTypeData=gson.fromJson(json.toString(),BattingInsightsModel::class.java)

                binding?.let { b ->
                    b.tvOutType.text = outTypeData?.graphConfig?.name

                    // The help video and info icons show only when the config supplies non-blank
                    // content for them.
                    b.ivVideoOutType.visibility =
                        if (!outTypeData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                    b.ivInfoOutType.visibility =
                        if (!outTypeData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                    // The card stays visible on empty data, but the chart and legend are cleared
                    // so results from an earlier filter are not left on screen. INVISIBLE keeps
                    // the share icon's space in the layout.
                    if (outTypeData?.outTypeGraphData.isNullOrEmpty()) {
                        b.chartOutType.clear()
                        b.chartOutTypeLegend.removeAllViews()
                        b.chartOutTypeLegend.visibility = View.GONE
                        b.ivShareOutType.visibility = View.INVISIBLE
                        b.lnrOutTypeNote.visibility = View.GONE
                    } else {

                        b.lnrOutType.visibility = View.VISIBLE

                        // Rows with a blank bowlingTypeId are dropped, and repeated ids keep only
                        // the first row's name, so each bowling type appears once in the spinner.
                        val arrData =
                            outTypeData?.outTypeGraphData
                                ?.filter { !it.bowlingTypeId.isNullOrBlank() }
                                ?.distinctBy { it.bowlingTypeId }
                                ?.map { it.bowlingTypeName.toString() }
                                ?.toMutableList()

                        // Position 0 is always the "all bowling types" entry, and the spinner
                        // starts on it. Source rows with ids "1", "1", "2" named A, A, B give
                        // [all, A, B].
                        arrData?.add(0, getString(R.string.all_bowling_type))

                        setSpinnerAdapter(b.spinnerOutTypeBowlingType, arrData, 0)

                        setOutTypeData()
                        b.ivShareOutType.visibility = View.VISIBLE

                        // The statement count falls back to 0 when there are no statements.
                        setStatements(
                            outTypeData?.statements,
                            b.rvOutTypeStatement,
                            b.rawOutTypeDivider,
                            outTypeData?.statements?.size ?: 0
                        )

                        // The chart animation runs only for pro users.
                        if (isUserPro()) b.chartOutType.animateXY(2000, 2000)

                        // The fragment may detach during the 800 ms delay, so isAdded is checked
                        // again before the lock view is touched.
                        b.layOutTypeData.postDelayed({
                            if (isAdded) {
                                setLockView(b.layOutTypeData, b.viewOutTypeLock, outTypeData?.graphConfig)
                            }
                        }, 800)
                    }
                }
            }
        })
    }

    fun getPerformanceAgainstSpinVsPace() {
        val call = NorviRex.apiClient.getPerformanceAgainstSpinVsPace(Utils.udid(activity), NorviRex.getApp().accessToken,playerId!!,teamId,tournamentId,ballType,matchInning,overs,year,groundId,opponentTeamId,otherFilterIds,pitchTypes)

        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("err $err")
                    binding?.cardPerformanceAgainst?.visibility = View.GONE
                    return
                }

                gson = Gson()
                // data must be a JSON object. A null or non-object value makes this cast throw
                // before any view is updated.
                val json = response?.data as JsonObject
                Logger.d("getPerformanceAgainstSpinVsPace $json")

                battingPerformanceAgainstModelSpinVsPace=gson.fromJson(json.toString(),BattingPerformanceAgainstModel::class.java)

                binding?.let { b ->

                    // Title
                    b.tvPerformanceAgainst.text = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name

                    // Empty check
                    when {
                        // Unlike the out-type graph, an empty result hides the whole card.
                        battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty() -> {
                            b.cardPerformanceAgainst.visibility = View.GONE
                        }
                        else -> {
                            b.rvPerformanceAgainst.visibility = View.VISIBLE
                            b.cardPerformanceAgainst.visibility = View.VISIBLE
                            // Nested scrolling is disabled so the list scrolls with the page
                            // instead of on its own.
                            b.rvPerformanceAgainst.isNestedScrollingEnabled = false

                            b.rvPerformanceAgainst.adapter =
                                BattingPerformanceAgainstAdapterKt(
                                    R.layout.raw_batting_performance_againts,
                                    battingPerformanceAgainstModelSpinVsPace?.graphData
                                )
                        }
                    }

                    // Help video button
                    b.ivVideoPerformanceAgainst.visibility =
                        if (!battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank())
                            View.VISIBLE else View.GONE

                    // PRO lock
                    setLockView(
                        b.layPerformanceAgainstData,
                        b.viewPerformanceAgainstLock,
                        battingPerformanceAgainstModelSpinVsPace?.graphConfig
                    )
                }
            }
        })
    }

    fun getPerformanceAgainstBowlingType() {
        val call = NorviRex.apiClient.getPerformanceAgainstBowlingType(Utils.udid(activity), NorviRex.getApp().accessToken,playerId!!,teamId,tournamentId,ballType,matchInning,overs,year,groundId,opponentTeamId,otherFilterIds,pitchTypes)

        ApiCallManager.enqueue("getPerformanceAgainstBowlingType", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("err $err")
                    binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                    return
                }

                gson = Gson()
                // As with the spin versus pace reply, a null or non-object data value makes this
                // cast throw.
                val json = response?.data as JsonObject
                Logger.d("getPerformanceAgainstBowlingType $json")

                performanceAgainstBowlingTypeModel=gson.fromJson(json.toString(),PerformanceAgainstBowlingTypeModel::class.java)

                binding?.let { b ->

                    b.tvPerformanceAgainstBowlingType.text =performanceAgainstBowlingTypeModel?.graphConfig?.name
                    b.tvPerformanceAgainstBowlingType.isSelected=true

                    when {
                        // An empty bowling-type list hides the card, the same as in the spin
                        // versus pace section.
                        performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty() -> {
                            b.cardPerformanceAgainstBowlingType.visibility = View.GONE
                        }
                        else -> {
                            b.cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            b.rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            b.rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false

                            performanceAgainstBowlingTypeAdapterKt =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                                )

                            b.rvPerformanceAgainstBowlingType.adapter =
                                performanceAgainstBowlingTypeAdapterKt
                        }
                    }

                    // Help video button
                    b.ivVideoPerformanceAgainstBowlingType.visibility =
                        if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank())
                            View.VISIBLE else View.GONE

                    // Pro lock
                    setLockView(
                        b.layPerformanceAgainstBowlingTypeData,
                        b.viewPerformanceAgainstBowlLock,
                        performanceAgainstBowlingTypeModel?.graphConfig
                    )
                }
            }
        })
    }

}
