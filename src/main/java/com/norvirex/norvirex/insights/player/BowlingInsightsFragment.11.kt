package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.ShotType
import com.google.gson.Gson
import com.orhanobut.logger.Logger

// Loads the bowling shot analysis and the batting position wise wickets insights
// from the server and fills their views.
class BowlingInsightsFragment: Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {
    @JvmField var binding: FragmentBowlingInsightsBinding? = null
    @JvmField var totalInningsFilterList: MutableList<String> = ArrayList()
    @JvmField var playerId: Int? = 0
    @JvmField var teamId: String? = null
    @JvmField var tournamentId: String? = null
    @JvmField var ballType: String? = null
    @JvmField var matchInning: String? = null
    @JvmField var overs: String? = null
    @JvmField var year: String? = null
    @JvmField var groundId: String? = null
    @JvmField var shotAnalysisData: BowlingInsightsModel? = null
    @JvmField var opponentTeamId: String? = null
    @JvmField var isUserPro = true
    @JvmField var otherFilterIds: String? = null
    @JvmField var pitchTypeIds: String? = null
    @JvmField var battingPositionWiseWickets: BowlingInsightsModel? = null

    fun getBowlingShotsInsightsData() {

        ApiCallManager.enqueue(
            "getBowlingShotsInsightsData",
            NorviRex.apiClient.getBowlingShotsInsightsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!, teamId, tournamentId, ballType, matchInning, overs, year,groundId, opponentTeamId, otherFilterIds, pitchTypeIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The response can arrive after the fragment is detached, and the code below
                    // uses the binding, activity and resources, so late results are dropped.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("getBowlingShotsInsightsData err $err")
                        // On a failed call the data, share and info views are hidden and only the
                        // empty view stays visible.
                        binding?.lnrShotAnalysisData?.visibility = View.GONE
                        binding?.ivShareShotAnalysis?.visibility = View.GONE
                        binding?.ivInfoShotAnalysis?.visibility = View.GONE
                        binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBowlingShotsInsightsData $jsonObject")
                    // With no response body this parses the text "null", which Gson turns into a
                    // null model, so the empty-data branch below is taken.
                    shotAnalysisData = gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.run {
                        tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
                        ivVideoShotAnalysis.isVisible = !shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()
                        ivInfoShotAnalysis.isVisible = !shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()
                        if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty()) {
                            if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty()) {

                                lnrShotAnalysisData.visibility = View.GONE
                                ivShareShotAnalysis.visibility = View.GONE
                                ivInfoShotAnalysis.visibility = View.GONE
                                emptyViewShotAnalysis.root.visibility = View.VISIBLE

                            } else showShotAnalysis(this)
                        } else showShotAnalysis(this)

                        // Non-pro users get the lock view over the section even when the data was
                        // empty.
                        if (!isUserPro()) setLockView(lnrShotAnalysisData, viewShotAnalysisLock, shotAnalysisData?.graphConfig)

                    }
                }

                private fun showShotAnalysis(
                    binding: FragmentBowlingInsightsBinding
                ) {
                    binding.run {
                        lnrShotAnalysisData.visibility = View.VISIBLE
                        ivShareShotAnalysis.visibility = View.VISIBLE
                        // The checked radio button picks the data set, runs or outs, that fills
                        // the grid.
                        if (radioShotAnalysisRuns.isChecked) setShotsData(shotAnalysisData?.shotRunsGraphData)
                        else setShotsData(shotAnalysisData?.shotOutsGraphData)
                    }
                }
            })
    }

    fun setShotsData(shotRunsGraphData: MutableList<ShotType>?) {
        binding?.run {

            if (!shotRunsGraphData.isNullOrEmpty()) {
                rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)
                val shotsList = getShotsList(shotRunsGraphData, false)
                // Any batting hand other than the left-hand string, including null, is drawn as
                // right-handed. The host must be PlayerInsighsActivity, or this cast throws.
                val battingHandRight = (activity as PlayerInsighsActivity).playerInsights.battingHand != getString(R.string.lhb)
                val adapter = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, shotsList, battingHandRight)
                rvShotAnalysis.adapter = adapter
                // Both adapters get their runs and wickets flags from the current radio state, so
                // a refill always matches the selected tab.
                adapter.setDisplayRuns(radioShotAnalysisRuns.isChecked)
                adapter.setDisplayWickets(radioShotAnalysisOuts.isChecked)

                rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
                val shotsListMore = getShotsList(shotRunsGraphData, true)
                val battingHandRightMore = (activity as PlayerInsighsActivity).playerInsights.battingHand != getString(R.string.lhb)
                val adapterMore = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, shotsListMore, battingHandRightMore)
                rvShotAnalysisMore.adapter = adapterMore
                adapterMore.setDisplayRuns(radioShotAnalysisRuns.isChecked)
                adapterMore.setDisplayWickets(radioShotAnalysisOuts.isChecked)

                emptyViewShotAnalysis.root.visibility = View.GONE
                // The list of extra shots starts hidden, and the button text is reset to "show
                // more" to match that collapsed state.
                rvShotAnalysisMore.visibility = View.GONE
                rvShotAnalysis.visibility = View.VISIBLE
                tvShotAnalysisInfo.visibility = View.VISIBLE

                // This uses the same threshold as getShotsList: the button appears only when a
                // second part exists, that is with seven or more shots.
                tvShowMore.isVisible = shotRunsGraphData.size > 6
                tvShowMore.text = getString(R.string.show_more)

            } else {
                rvShotAnalysis.visibility = View.GONE
                rvShotAnalysisMore.visibility = View.GONE
                tvShotAnalysisInfo.visibility = View.GONE
                tvShowMore.visibility = View.GONE
                emptyViewShotAnalysis.root.visibility = View.VISIBLE
            }
        }
    }

    // Short lists are shown whole; otherwise the first six shots, or the rest when isGetMore is set.
    fun getShotsList(
        shotRunsGraphData: List<ShotType>,
        isGetMore: Boolean
    ): List<ShotType> {
        // For example, 9 shots give the first 6 in the main list and the last 3 in the extra list,
        // while 6 shots give all 6 to both calls.
        return if (shotRunsGraphData.size < 7) shotRunsGraphData
        else if (isGetMore.not()) shotRunsGraphData.take(6)
        else shotRunsGraphData.takeLast(shotRunsGraphData.size - 6)
    }

    fun getBattingPositionWiseWicketsData() {

        ApiCallManager.enqueue(
            "getBattingPositionWiseWicketsData",
            NorviRex.apiClient.getBattingPositionWiseWicketsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!, teamId, tournamentId, ballType, matchInning, overs, year,groundId, opponentTeamId, otherFilterIds, pitchTypeIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("getBattingPositionWiseWicketsData err $err")
                        // On a failed call the whole position wise wickets card is hidden, not
                        // just the chart.
                        binding?.cardTypesOfWickets?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingPositionWiseWicketsData $jsonObject")
                    battingPositionWiseWickets = gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.run {
                        tvPositionWiseWickets.text = battingPositionWiseWickets?.graphConfig?.name
                        ivVideoPositionWiseWickets.isVisible = !battingPositionWiseWickets?.graphConfig?.helpVideo.isNullOrBlank()
                        ivInfoPositionWiseWickets.isVisible = !battingPositionWiseWickets?.graphConfig?.helpText.isNullOrBlank()
                        // With no data the chart is cleared. The share icon is set INVISIBLE
                        // rather than GONE, so the header keeps its layout.
                        if (battingPositionWiseWickets?.positionWiseWicketGraphData?.all.isNullOrEmpty()) {chartPositionWiseWickets.clear()
                            ivSharePositionWiseWickets.visibility = View.INVISIBLE
                            lnrPositionWiseWicketsNote.visibility = View.GONE

                            tvPositionWiseWicketsXAxis.visibility = View.GONE
                            tvPositionWiseWicketsYAxis.visibility = View.GONE
                        } else {
                            lnrPositionWiseWickets.visibility = View.VISIBLE
                            tvPositionWiseWicketsXAxis.visibility = View.VISIBLE
                            tvPositionWiseWicketsYAxis.visibility = View.VISIBLE
                            tvPositionWiseWicketsXAxis.text = battingPositionWiseWickets?.graphConfig?.xAxisText
                            tvPositionWiseWicketsYAxis.text = battingPositionWiseWickets?.graphConfig?.yAxisText

                            // The innings spinner is reset to the first entry each time new data
                            // arrives.
                            setSpinnerAdapter(spinnerPositionWiseWicketsInnings, totalInningsFilterList, 0)
                            ivSharePositionWiseWickets.visibility = View.VISIBLE

                            // A null statement list is passed with a size of 0.
                            setStatements(battingPositionWiseWickets?.statements, rvPositionWiseWicketsStatement, rawPositionWiseWicketsDivider, battingPositionWiseWickets?.statements?.size?:0)

                            // The chart animation runs only for pro users, since others see it
                            // under the lock.
                            if (isUserPro()) chartPositionWiseWickets.animateXY(2000, 2000)

                            // isAdded is checked again inside the delayed block, because the
                            // fragment can be detached during the 600 ms wait.
                            layPositionWiseWicketData.postDelayed({
                                if (isAdded) setLockView(layPositionWiseWicketData, viewPositionWiseWicketLock, battingPositionWiseWickets?.graphConfig)
                            }, 600)
                        }
                    }
                }
            })
    }

}
