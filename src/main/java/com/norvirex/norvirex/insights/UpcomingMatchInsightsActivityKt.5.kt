package com.norvirex.norvirex.insights

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var matchId: Int = 0
    var teamA: Team? = null
    var teamB: Team? = null
    var cityId: String? = null
    var overs: String? = null
    var ballType: String? = null
    var groundId: String? = null

    var tossInsightsData: UpcomingMatchHighestScoreModel? = null
    /**
     * Requests toss insights for this match. Missing teams send null ids and names, and the filter
     * fields are sent exactly as currently set.
     */
    fun getTossInsights() {
        binding.progressBarTossInsights.visible()
        ApiCallManager.enqueue(
            "getTossInsights",
            NorviRex.apiClient.getTossInsights(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId,
                ballType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Hidden before the error check so the spinner stops on both failure and
                    // success.
                    binding.progressBarTossInsights.gone()
                    if (err != null) {
                        Logger.d("getTossInsights err $err")
                        // On failure the whole card is hidden and tossInsightsData keeps its
                        // earlier value.
                        binding.cardTossInsights.gone()
                        return
                    }
                    gson = Gson()
                    val bs = response?.jsonObject
                    Logger.d("getTossInsights $bs")
                    // If the response has no JSON object, the string "null" is parsed, Gson
                    // returns null, and every field below stays null through the safe calls.
                    tossInsightsData = gson.fromJson(bs.toString(), UpcomingMatchHighestScoreModel::class.java)
                    binding.apply {

                        // Title
                        lnrTossInsightsData.visible()
                        tvTossInsightsTitle.text = tossInsightsData?.graphConfig?.name
                        // The video icon appears only when the help video is present and not
                        // blank.
                        ivVideoTossInsights.beVisibleIf(!tossInsightsData?.graphConfig?.helpVideo.isNullOrBlank())

                        // GROUND
                        tvTossInsightsOnThisGroundTitle.text = tossInsightsData?.highestScoreGraphData?.ground?.title
                        tvTossInsightsOnThisGroundBatFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.ground?.batFirstAndWonPercentage}%"
                        tvTossInsightsOnThisGroundBowlFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.ground?.bowlFirstAndWonPercentage}%"
                        // Only whole-number text fills the bar: "62" gives 62, but "62.5", blank
                        // or a missing value gives 0, while the label above still shows the raw
                        // text.
                        progressBarOnThisGround.progress =
                            tossInsightsData?.highestScoreGraphData?.ground?.batFirstAndWonPercentage?.toIntOrNull() ?: 0


                        // TEAM A
                        tvTossInsightsTeamATitle.text = tossInsightsData?.highestScoreGraphData?.teamA?.title
                        tvTossInsightsTeamABatFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage}%"
                        tvTossInsightsTeamABowlFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamA?.bowlFirstAndWonPercentage}%"
                        progressBarTeamA.progress =
                            tossInsightsData?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage?.toIntOrNull() ?: 0

                        // TEAM B
                        tvTossInsightsTeamBTitle.text = tossInsightsData?.highestScoreGraphData?.teamB?.title
                        tvTossInsightsTeamBBatFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage}%"
                        tvTossInsightsTeamBBowlFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamB?.bowlFirstAndWonPercentage}%"
                        progressBarTeamB.progress =
                            tossInsightsData?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage?.toIntOrNull() ?: 0
                        // The lock overlay is applied 800 ms after the data is bound, and it reads
                        // tossInsightsData at that moment, so a newer response arriving within the
                        // delay decides the lock.
                        lnrTossInsightsData.postDelayed({
                            setLockView(viewTossInsightsLock, lnrTossInsightsData,
                                tossInsightsData?.graphConfig)
                        }, 800)                    }


                }
            })
    }



}
