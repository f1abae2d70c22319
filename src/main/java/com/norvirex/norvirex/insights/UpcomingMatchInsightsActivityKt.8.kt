package com.norvirex.norvirex.insights

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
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

    private lateinit var binding: ActivityUpcomingMatchInsightsBinding

    internal lateinit var gson: Gson

    private var matchId = -1

    private var teamA: Team? = null
    private var teamB: Team? = null

    private var cityId: String? = null
    private var groundId: String? = null
    private var overs: String? = null
    private var ballType: String? = null

    var highestScoreData: UpcomingMatchHighestScoreModel? = null

    // Loads the highest scores card, fills the team and ground labels and then applies the lock overlay.
    fun getHighestScores() {
        // Stays visible until the callback runs; the callback hides it on both error and success.
        binding.progressBarHighestScores.visibility = View.VISIBLE
        // Team ids and names go out as null when teamA or teamB is not set; matchId is sent as it
        // stands, starting at -1.
        ApiCallManager.enqueue(
            "getHighestScores",
            NorviRex.apiClient.getHighestScores(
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
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBarHighestScores.visibility = View.GONE

                    // On error the card is hidden and parsing is skipped, so highestScoreData
                    // keeps whatever it held before.
                    if (error != null) {
                        Logger.d("getHighestScores err $error")
                        binding.cardHighestScores.visibility = View.GONE
                        return
                    }

                    // gson is only assigned here, so the lateinit field is uninitialised until the
                    // first response without error.
                    gson = Gson()
                    val json = response?.jsonObject
                    Logger.d("getHighestScores $json")

                    // A null response gives json null, whose toString() is "null"; Gson parses
                    // that to null, so highestScoreData becomes null and every label below is set
                    // to null.
                    highestScoreData =
                        gson.fromJson(json.toString(), UpcomingMatchHighestScoreModel::class.java)
                    binding.lnrHighestScoresData.visibility = View.VISIBLE
                    binding.tvHighestScoresTitle.text = highestScoreData?.graphConfig?.name
                    // The video icon shows only when helpVideo is non-blank.
                    binding.ivVideoHighestScores.isVisible =
                        !highestScoreData?.graphConfig?.helpVideo.isNullOrBlank()

                    binding.tvHighestScoresTeamAName.text =
                        highestScoreData?.highestScoreGraphData?.teamA?.teamName
                    // Overs and ground name are joined in one spanned text in the win_team colour.
                    binding.tvHighestScoresTeamAGroundName.text =
                        Utils.getSpanTextSingle(
                            this@UpcomingMatchInsightsActivityKt,
                            (highestScoreData?.highestScoreGraphData?.teamA?.overs).toString(),
                            highestScoreData?.highestScoreGraphData?.teamA?.groundName,
                            ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt,R.color.win_team),
                            1.0f
                        )
                    binding.tvHighestScoresTeamAFirstInning.text =
                        highestScoreData?.highestScoreGraphData?.teamA?.highestRunsInFirstInning
                    binding.tvHighestScoresTeamAScoreChased.text =
                        highestScoreData?.highestScoreGraphData?.teamA?.highestRunsInSecInning

                    binding.tvHighestScoresTeamBName.text =
                        highestScoreData?.highestScoreGraphData?.teamB?.teamName
                    binding.tvHighestScoresTeamBGroundName.text =
                        Utils.getSpanTextSingle(
                            this@UpcomingMatchInsightsActivityKt,
                            (highestScoreData?.highestScoreGraphData?.teamB?.overs).toString(),
                            highestScoreData?.highestScoreGraphData?.teamB?.groundName,
                            ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt,R.color.win_team),
                            1.0f
                        )
                    binding.tvHighestScoresTeamBFirstInning.text =
                        highestScoreData?.highestScoreGraphData?.teamB?.highestRunsInFirstInning
                    binding.tvHighestScoresTeamBScoreChased.text =
                        highestScoreData?.highestScoreGraphData?.teamB?.highestRunsInSecInning

                    // The lock overlay is applied 800 ms after the data layout is made visible and
                    // filled, so it works on the populated layout.
                    binding.lnrHighestScoresData.postDelayed({
                        setLockView(
                            binding.viewHighestScoresLock,
                            binding.lnrHighestScoresData,
                            highestScoreData?.graphConfig
                        )
                    }, 800)
                }
            }
        )
    }

}
