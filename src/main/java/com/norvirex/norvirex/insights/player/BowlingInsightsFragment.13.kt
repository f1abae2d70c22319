package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Shows the bowling insights of a player.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {
    /**
     * Both requests call playerId!!, so this must be non-null before either runs.
     */
    var playerId: Int? = 0
    var binding: FragmentBowlingInsightsBinding? = null
    var isUserPro = true

    var batterTypeFilterList: MutableList<String> = ArrayList()

    var bowlingPositionData: BowlingInsightsModel? = null
    var wagonWheelData: BowlingInsightsModel? = null
    var extrasData: BowlingInsightsModel? = null

    var tournamentId: String? = null
    var teamId: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var ballType: String? = null
    var year: String? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypeIds: String? = null
    /**
     * Time of the last wagon-wheel request, taken from SystemClock.elapsedRealtime(), which is
     * monotonic and unaffected by wall-clock changes. Zero lets the first call through once the
     * device has been up more than 1.5 seconds.
     */
    var lastWagonWheelApiCallTime = 0L

    fun getBowlingWagonWheelData(
        ballType: String?,
        matchInning: String?,
        overs: String?
    ) {
        // Ignore repeated calls made within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastWagonWheelApiCallTime < 1500) {
            return
        }

        // The stamp is set before the request, so a failed or slow call still blocks a retry
        // within the next 1500 ms.
        lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()

        ApiCallManager.enqueue(
            "getBowlingWagonWheelData",
            NorviRex.apiClient.getBowlingWagonWheelData(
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
                pitchTypeIds
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, when activity and
                    // views are no longer usable, so late results are dropped.
                    if (!isAdded)
                        return
                    // On error the wagon wheel is emptied and its legend, notes, statements and
                    // share icon are hidden, so stale data from an earlier filter is not left
                    // showing.
                    if (err != null) {
                        Logger.d("getBowlingWagonWheelData err $err")
                        binding?.apply {
                            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                            rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                            rawWagonWheel.ivGround.clearWagonData()
                            ivShareWagonWheel.visibility = View.INVISIBLE
                            rawWagonWheel.rtlWagonNote.visibility = View.GONE
                            rvWagonWheelStatement.visibility = View.GONE
                            rawWagonWheelDivider.root.visibility = View.GONE
                        }
                    } else {
                        gson = Gson()
                        val data = response?.jsonObject
                        Logger.d("getBowlingWagonWheelData $data")
                        // A null body turns into the string "null", which Gson parses to null, so
                        // wagonWheelData can be null here and the views below get null values.
                        wagonWheelData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
                        binding?.apply {
                            tvWagonWheel.text = wagonWheelData?.graphConfig?.name
                            ivVideoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                            rawWagonWheel.root.visibility = View.VISIBLE
                            setWagonWheelPlayerData()
                            setStatements(
                                wagonWheelData?.statements,
                                rvWagonWheelStatement,
                                rawWagonWheelDivider,
                                wagonWheelData?.statements?.size ?: 0
                            )

                            // The lock overlay is applied only for non-pro users; pro users see
                            // the data unlocked.
                            if (!isUserPro) {
                                setLockView(
                                    layWagonWheelData,
                                    viewWagonWheelLock,
                                    wagonWheelData?.graphConfig
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    fun getBowlingExtrasData() {
        ApiCallManager.enqueue(
            "getBowlingExtrasData",
            NorviRex.apiClient.getBowlingExtrasData(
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
                pitchTypeIds
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Dropped for the same reason as the wagon-wheel callback: the fragment may no
                    // longer be attached.
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getBowlingExtrasData err $err")
                        binding?.cardExtras?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val data = response?.jsonObject
                        Logger.d("getBowlingExtrasData $data")
                        extrasData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
                        binding?.apply {
                            tvExtras.text = extrasData?.graphConfig?.name
                            ivVideoExtras.visibility =
                                if (extrasData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoExtras.visibility =
                                if (extrasData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                            // With no "all" series the chart is cleared and the share icon hidden;
                            // statements are not refreshed on this path.
                            if (extrasData?.extrasGraphData?.all == null) {
                                chartExtras.clear()
                                chartExtrasLegend.removeAllViews()
                                chartExtrasLegend.visibility = View.GONE
                                ivShareExtras.visibility = View.INVISIBLE
                            } else {
                                lnrExtras.visibility = View.VISIBLE
                                // The batting-hand spinner is reset to its first item on every
                                // successful load.
                                setSpinnerAdapter(
                                    spinnerExtrasBattingHand,
                                    batterTypeFilterList,
                                    0
                                )
                                ivShareExtras.visibility = View.VISIBLE
                                setStatements(
                                    extrasData?.statements,
                                    rvExtrasStatement,
                                    rawExtrasDivider,
                                    extrasData?.statements?.size ?: 0
                                )

                                // The 2000 ms X/Y animation runs only for pro users.
                                if (isUserPro) {
                                    chartExtras.animateXY(
                                        2000,
                                        2000
                                    )
                                }

                                // The lock is applied 600 ms later, so isAdded is checked again
                                // inside the runnable in case the fragment detached meanwhile.
                                layExtrasData.postDelayed({
                                    if (isAdded)
                                        setLockView(
                                            layExtrasData,
                                            viewExtrasLock,
                                            extrasData?.graphConfig
                                        )
                                }, 600)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Re-reads the cached bowlingPositionData, so changing the radio or spinner redraws without a
     * new request.
     */
    fun filterBowlingPosition() {
        binding?.apply {
            // The "All" radio picks over-wise data; otherwise slot-wise data is used.
            val data = if (radioBowlingPositionAll.isChecked) {
                bowlingPositionData?.bowlingPositionOverWiseGraphData
            } else {
                bowlingPositionData?.bowlingPositionSlotWiseGraphData
            }

            // Spinner positions 0 to 4 map to all, one, two, three and four; any other position
            // falls back to all.
            val bowlingData = when (spinnerBowlingPositionInnings.selectedItemPosition) {
                0 -> data?.all
                1 -> data?.one
                2 -> data?.two
                3 -> data?.three
                4 -> data?.four
                else -> data?.all
            }

            // Null and empty lists both clear the charts rather than drawing an empty series.
            if (bowlingData.isNullOrEmpty()) {
                clearBowlingPositionChart()
            } else {
                setBowlingStyleData(bowlingData)
                tvBowlingPositionRuns.visibility = View.VISIBLE
                tvBowlingPositionOverCount.visibility = View.VISIBLE
                tvBowlingPositionWickets.visibility = View.VISIBLE
                tvBowlingPositionXAxis.visibility = View.VISIBLE
                ivShareBowlingPosition.visibility = View.VISIBLE
            }
        }
    }

    fun clearBowlingPositionChart() {
        binding?.apply {
            // The container stays visible so the cleared, empty state is shown instead of the
            // whole section vanishing.
            layBowlingPositionData.visibility = View.VISIBLE
            chartOverCount?.clear()
            chartTotalRuns?.clear()
            chartTotalWickets?.clear()
            tvBowlingPositionRuns.visibility = View.GONE
            tvBowlingPositionWickets.visibility = View.GONE
            tvBowlingPositionOverCount.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the axis label's space, so the layout does not
            // shift.
            tvBowlingPositionXAxis.visibility = View.INVISIBLE
            ivShareBowlingPosition.visibility = View.INVISIBLE
            ivInfoBowlingPosition.visibility = View.GONE
            ivArrowOverCount.visibility = View.INVISIBLE
            ivArrowTotalRuns.visibility = View.INVISIBLE
            ivArrowTotalWickets.visibility = View.INVISIBLE
        }
    }
}
