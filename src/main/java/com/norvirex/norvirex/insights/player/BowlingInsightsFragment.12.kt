package com.norvirex.norvirex.insights.player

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
 * Shows two bowling insight cards for playerId, each fetched with the same filter fields below and
 * bound into binding when its response arrives.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    @JvmField var binding: FragmentBowlingInsightsBinding? = null
    @JvmField var teamId: String? = null
    @JvmField var tournamentId: String? = null
    @JvmField var ballType: String? = null
    @JvmField var matchInning: String? = null
    @JvmField var overs: String? = null
    @JvmField var year: String? = null
    @JvmField var groundId: String? = null
    @JvmField var opponentTeamId: String? = null
    @JvmField var otherFilterIds: String? = null
    @JvmField var pitchTypeIds: String? = null
    @JvmField var wicketsInInningsData: BowlingInsightsModel? = null
    @JvmField var typesOfRunsData: BowlingInsightsModel? = null
    /**
     * Spinner options; each successful response resets its spinner to index 0.
     */
    @JvmField var totalInningsFilterList: MutableList<String> = mutableListOf<String>()
    @JvmField var batterTypeFilterList: MutableList<String> = mutableListOf<String>()
    /**
     * Must be non-null before either fetch runs, because both calls unwrap it with !! and would
     * throw NullPointerException.
     */
    @JvmField var playerId: Int? = 0
    @JvmField var isUserPro: Boolean = true

    fun getBowlingWicketsInningsData() {
        val call = NorviRex.apiClient.getBowlingWicketsInningsData(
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
        )
        ApiCallManager.enqueue("getBowlingWicketsInningsData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, and touching its context
                // or views then would crash, so late results are dropped.
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getBowlingWicketsInningsData err " + err)
                    binding?.cardTypesOfWickets?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObj = response?.getJsonObject()
                Logger.d("getBowlingWicketsInningsData $jsonObj")

                // A missing body becomes the string "null", which Gson parses to null, so every
                // later read goes through ?. and the card falls to the empty branch.
                wicketsInInningsData = gson.fromJson(jsonObj.toString(), BowlingInsightsModel::class.java)
                // binding is null once the view is destroyed, so the card is only touched while a
                // view exists.
                binding?.let {
                    it.tvWicketsInInnings.text = wicketsInInningsData?.graphConfig?.name
                    // Help icons show only when their text or video is non-blank.
                    it.ivVideoWicketsInInnings.visibility =
                        if (wicketsInInningsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoWicketsInInnings.visibility =
                        if (wicketsInInningsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                    val itemData = wicketsInInningsData?.wicketsInInningsGraphData?.all
                    // Both null and an empty list count as no data here.
                    if (!itemData.isNullOrEmpty()) {
                        it.lnrWicketsInInnings.visibility = View.VISIBLE
                        it.tvWicketsInInningsXAxis.visibility = View.VISIBLE
                        it.tvWicketsInInningsYAxis.visibility = View.VISIBLE
                        it.tvWicketsInInningsXAxis.text = wicketsInInningsData?.graphConfig?.xAxisText
                        it.tvWicketsInInningsYAxis.text = wicketsInInningsData?.graphConfig?.yAxisText
                        setSpinnerAdapter(it.spinnerWicketsInInnings, totalInningsFilterList, 0)
                        it.ivShareWicketsInInnings.visibility = View.VISIBLE

                        setStatements(
                            wicketsInInningsData?.statements,
                            it.rvWicketsInInningsStatement,
                            it.rawWicketsInInningsDivider,
                            wicketsInInningsData?.statements?.size ?: 0
                        )

                        // The 2000 ms chart animation on both axes runs only for pro users.
                        if (isUserPro()) {
                            it.chartWicketsInInnings.animateXY(2000, 2000)
                        }

                        // The lock view is applied 600 ms after the card's data is bound, on the
                        // data layout's own message queue, and reads graphConfig at that moment.
                        it.layWicketsInInningsData.postDelayed({
                            // Checked again because the fragment may detach during the 600 ms
                            // delay.
                            if (!isAdded) return@postDelayed
                            setLockView(
                                it.layWicketsInInningsData,
                                it.viewWicketsInInningsLock,
                                wicketsInInningsData?.graphConfig
                            )
                        }, 600)
                    } else {
                        // Clearing removes chart data left over from an earlier filter selection.
                        it.chartWicketsInInnings.clear()
                        // INVISIBLE keeps the share icon's space in the layout, while the axis
                        // labels below collapse with GONE.
                        it.ivShareWicketsInInnings.visibility = View.INVISIBLE
                        it.tvWicketsInInningsXAxis.visibility = View.GONE
                        it.tvWicketsInInningsYAxis.visibility = View.GONE
                    }
                }
            }
        })
    }

    fun getBowlerTypesOfRunsGivenData() {
        val call = NorviRex.apiClient.getBowlerTypesOfRunsGivenData(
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
        )
        ApiCallManager.enqueue("getBowlerTypesOfRunsGivenData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getBowlerTypesOfRunsGivenData err " + err)
                    binding?.cardTypesOfWickets?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObj = response?.getJsonObject()
                Logger.d("getBowlerTypesOfRunsGivenData $jsonObj")

                // A missing body becomes the string "null", which Gson parses to null, leaving the
                // card on the else branch.
                typesOfRunsData = gson.fromJson(jsonObj.toString(), BowlingInsightsModel::class.java)
                binding?.let {
                    it.tvTypeOfRuns.text = typesOfRunsData?.graphConfig?.name
                    it.ivVideoTypeOfRuns.visibility =
                        if (typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoTypeOfRuns.visibility =
                        if (typesOfRunsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                    val itemData = typesOfRunsData?.typesOfRunsGraphData?.all
                    if (itemData != null) {
                        it.lnrTypeOfRuns.visibility = View.VISIBLE
                        it.tvTypeOfRunsXAxis.visibility = View.VISIBLE
                        it.tvTypeOfRunsYAxis.visibility = View.VISIBLE
                        it.tvTypeOfRunsXAxis.text = typesOfRunsData?.graphConfig?.xAxisText
                        it.tvTypeOfRunsYAxis.text = typesOfRunsData?.graphConfig?.yAxisText
                        setSpinnerAdapter(it.spinnerTypeOfRunsInnings, batterTypeFilterList, 0)
                        it.ivShareTypeOfRuns.visibility = View.VISIBLE

                        setStatements(
                            typesOfRunsData?.statements,
                            it.rvTypeOfRunsStatement,
                            it.rawTypeOfRunsDivider,
                            typesOfRunsData?.statements?.size ?: 0
                        )

                        if (isUserPro()) {
                            it.chartTypeOfRuns.animateXY(2000, 2000)
                        }

                        // The lock view is applied 600 ms after the card's data is bound, and
                        // reads graphConfig at that moment.
                        it.layTypeOfRunsData.postDelayed({
                            // Checked again because the fragment may detach during the 600 ms
                            // delay.
                            if (!isAdded) return@postDelayed
                            setLockView(
                                it.layTypeOfRunsData,
                                it.viewTypeOfRunsLock,
                                typesOfRunsData?.graphConfig
                            )
                        }, 600)
                    } else {
                        // Clearing removes chart data left over from an earlier filter selection.
                        it.chartTypeOfRuns.clear()
                        it.ivShareTypeOfRuns.visibility = View.INVISIBLE
                        it.tvTypeOfRunsXAxis.visibility = View.GONE
                        it.tvTypeOfRunsYAxis.visibility = View.GONE
                    }
                }
            }
        })
    }

}
