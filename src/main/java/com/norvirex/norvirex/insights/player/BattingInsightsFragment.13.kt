package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Loads three batting insight charts for playerId. Each request sends the filter properties below
 * as they stand when the request is built.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    /**
     * Must be set before any loader runs, since each one dereferences it with !! and throws if it
     * is null.
     */
    var playerId: Int? = null
    var wagonWheelData: BattingInsightsModel? = null
    var typesOfRunsData: BattingInsightsModel? = null
    var battingPositionData: BattingInsightsModel? = null
    var isUserPro = false
    var totalInningsFilterList: MutableList<String>? = null

    var binding: FragmentBattingInsightsBinding? = null
    var overs: String? = null
    var ballType: String? = null
    var matchInning: String? = null
    var otherFilterIds: String? = null
    var pitchTypes: String? = null
    var groundId: String? = null
    var year: String? = null
    var tournamentId: String? = null
    var teamId: String? = null
    var opponentTeamId: String? = null

    // Times of the last requests, used to skip repeated calls made within 1.5 seconds.
    var lastWagonWheelApiCallTime = 0L
    var lastBattingPostionApiCallTime = 0L

    /**
     * These parameters shadow the properties of the same name, so the passed values are sent
     * instead of the stored ones. The other filters still come from the properties.
     */
    fun getBattingWagonWheelData(ballType: String?, matchInning: String?, overs: String?) {
        // A call made within 1.5 s of the last one is dropped, not queued, and its arguments are
        // lost. For example, a last call at 10_000 ms and a new one at 11_200 ms differ by 1_200,
        // so the new one returns here. elapsedRealtime keeps counting during deep sleep and is
        // unaffected by clock changes.
        if (SystemClock.elapsedRealtime() - lastWagonWheelApiCallTime < 1_500L) {
            return
        }
        // The time is stamped before the request is sent, so a request that fails still blocks
        // retries for 1.5 s.
        lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()
        val call = NorviRex.apiClient.getBattingWagonWheelData(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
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
        )
        ApiCallManager.enqueue("getBattingWagonWheelData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, when activity and views
                // are no longer usable.
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBattingWagonWheelData err $err")

                    // Resets the wagon wheel to its empty state, so data from an earlier filter is
                    // not left on screen after a failure.
                    binding?.let {
                        it.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                        it.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                        it.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                        it.rawWagonWheel.ivGround.clearWagonData()
                        it.ivShareWagonWheel.visibility = View.INVISIBLE
                        it.rawWagonWheel.rtlWagonNote.visibility = View.GONE
                        it.rvWagonWheelStatement.visibility = View.GONE
                        it.rawWagonWheelDivider.root.visibility = View.GONE
                        it.spinnerWagonBowlingType.clearSelection()
                    }
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.d("getBattingWagonWheelData $jsonObject")
                // A null response becomes the string "null", which Gson parses to null. The ?.
                // chains below then leave labels empty.
                wagonWheelData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                binding?.let {
                    it.tvWagonWheel.text = wagonWheelData?.graphConfig?.name
                    it.ivVideoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.rawWagonWheel.root.visibility = View.VISIBLE
                    setWagonWheelPlayerData()
                    setStatements(wagonWheelData?.statements, it.rvWagonWheelStatement, it.rawWagonWheelDivider, wagonWheelData?.statements?.size ?: 0)

                    // Non-pro users get the lock overlay over the loaded data.
                    if (!isUserPro) {
                        setLockView(it.layWagonWheelData, it.viewWagonWheelLock, wagonWheelData?.graphConfig)
                    }
                }
            }
        })
    }

    /**
     * Unlike the other two loaders, this one has no 1.5 s guard and takes every filter from the
     * properties.
     */
    fun getBattingTypesOfRunsData() {
        val call = NorviRex.apiClient.getBattingTypesOfRunsData(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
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
        )
        ApiCallManager.enqueue("getBattingTypesOfRunsData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBattingTypesOfRunsData err $err")
                    binding?.let {
                        it.cardTypesOfRuns?.visibility = View.GONE
                    }
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.d("getBattingTypesOfRunsData $jsonObject")
                typesOfRunsData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                binding?.let {
                    it.tvTypesOfRuns.text = typesOfRunsData?.graphConfig?.name
                    it.ivVideoTypesOfRuns.visibility = if (typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoTypesOfRuns.visibility = if (typesOfRunsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                    // A null or empty list clears the chart and hides its axis labels, share icon
                    // and statements.
                    if (typesOfRunsData?.typesOfRunsGraphData.isNullOrEmpty()) {
                        it.chartTypesOfRuns.clear()
                        it.tvTypesOfRunsXAxis.visibility = View.GONE
                        it.tvTypesOfRunsYAxis.visibility = View.GONE
                        it.ivShareTypesOfRuns.visibility = View.INVISIBLE
                        it.rvTypesOfRunsStatement.visibility = View.GONE
                        it.rawTypesOfRunsDivider.root.visibility = View.GONE
                    } else {
                        setTypesOfRunsData()
                        it.tvTypesOfRunsXAxis.visibility = View.VISIBLE
                        it.tvTypesOfRunsYAxis.visibility = View.VISIBLE
                        it.ivShareTypesOfRuns.visibility = View.VISIBLE
                        it.tvTypesOfRunsXAxis.text = typesOfRunsData?.graphConfig?.xAxisText
                        it.tvTypesOfRunsYAxis.text = typesOfRunsData?.graphConfig?.yAxisText
                        setStatements(typesOfRunsData?.statements, it.rvTypesOfRunsStatement, it.rawTypesOfRunsDivider, typesOfRunsData?.statements?.size ?: 0)
                    }

                    // The lock is applied even when the data is empty. Only pro users see the 2000
                    // ms animation on each axis.
                    if (isUserPro) {
                        it.chartTypesOfRuns.animateXY(2000, 2000)
                    } else {
                        setLockView(it.layTypesOfRunData, it.viewTypesOfRunLock, typesOfRunsData?.graphConfig)
                    }
                }
            }
        })
    }

    /**
     * ballType is read from the property, while matchInning and overs come from the arguments.
     */
    fun getBattingPositionData(matchInning: String?, overs: String?) {
        if (SystemClock.elapsedRealtime() - lastBattingPostionApiCallTime < 1_500L) {
            return
        }
        lastBattingPostionApiCallTime = SystemClock.elapsedRealtime()

        val call = NorviRex.apiClient.getBattingPositionData(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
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
        )
        ApiCallManager.enqueue("getBattingPositionData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBattingPositionData err $err")
                    clearBattingPositionChart()
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.d("getBattingPositionData $jsonObject")
                battingPositionData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                binding?.let {
                    it.lnrBattingPosition.visibility = View.VISIBLE
                    it.tvBattingPosition.text = battingPositionData?.graphConfig?.name
                    it.ivVideoBattingPosition.visibility = if (battingPositionData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoBattingPosition.visibility = if (battingPositionData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The innings spinner is reset to the first entry on every successful
                    // response.
                    setSpinnerAdapter(it.spinnerBattingPositionInnings, totalInningsFilterList, 0)

                    setStatements(battingPositionData?.statements, it.rvBattingPositionStatement, it.rawBattingPositionDivider, battingPositionData?.statements?.size ?: 0)
                    // The lock runs 800 ms later, so isAdded is checked again because the fragment
                    // may be gone by then.
                    it.layBattingPositionData.postDelayed({
                        if (!isAdded) {
                            return@postDelayed
                        }
                        setLockView(it.layBattingPositionData, it.viewBattingPositionLock, battingPositionData?.graphConfig)
                    }, 800L)
                }
            }
        })
    }

}
