package com.norvirex.norvirex.insights

import android.view.View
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
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Loads ground insights for an upcoming match and binds them into the ground insights section.
 */
class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var matchId: Int = 0
    var teamA: Team? = null
    var teamB: Team? = null
    var overs: String? = null
    var cityId: String? = null
    var groundId: String? = null
    var groundInsightsData: UpcomingMatchGroundInsightsModel? = null
    var ballType: String? = null

    //Ground insights APi Call
    fun getGroundInsights() {
        binding.progressBarGroundInsights.visibility = View.VISIBLE
        // A null team sends null for both its id and its name; the other filters are passed as
        // they stand.
        ApiCallManager.enqueue(
            "getGroundInsights", NorviRex.apiClient.getGroundInsights(
                Utils.udid(this@UpcomingMatchInsightsActivityKt),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.let { it.pk_teamID.toString() },
                teamB?.let { it.pk_teamID.toString() },
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId,
                ballType
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                    // The spinner is hidden before the error check so it clears on both success
                    // and failure.
                    binding.progressBarGroundInsights.visibility = View.GONE
                    if (error == null) {
                        gson = Gson()

                        val jsonObject = data?.jsonObject
                        Logger.d("getGroundInsights $jsonObject")

                        // If the response has no JSON body, the string "null" is parsed and Gson
                        // returns null, so every bound field below becomes null.
                        groundInsightsData = gson.fromJson(
                            jsonObject.toString(), UpcomingMatchGroundInsightsModel::class.java
                        )

                        binding.lnrGroundInsightsData.visibility = View.VISIBLE
                        binding.tvGroundInsightsTitle.text = groundInsightsData?.graphConfig?.name
                        // A null, empty or whitespace-only help video link hides the video icon.
                        binding.ivVideoGroundInsights.visibility =
                            if (groundInsightsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        binding.tvGroundInsightsGroundName.text =
                            groundInsightsData?.groundInsightsData?.groundName
                        binding.tvGroundInsightsOverAll.text =
                            groundInsightsData?.groundInsightsData?.overall
                        binding.tvGroundInsightsBestSuitedFor.text =
                            groundInsightsData?.groundInsightsData?.bestSuitedFor
                        binding.tvGroundInsightsFirstInningAvgScore.text =
                            groundInsightsData?.groundInsightsData?.avgRunsFirstInning
                        binding.tvGroundInsightsHighestScoreChased.text =
                            groundInsightsData?.groundInsightsData?.highestRunsSecondInning
                        binding.tvGroundInsightsPacePer.text =
                            "${groundInsightsData?.groundInsightsData?.paceWicketsPercentage}" + "%"
                        binding.tvGroundInsightsSpinPer.text =
                            "${groundInsightsData?.groundInsightsData?.spinWicketsPercentage}" + "%"
                        // The bar shows the pace share as a whole number: "45" gives 45, while
                        // "45.5" or null fails toIntOrNull and gives 0.
                        binding.progressBar.progress =
                            groundInsightsData?.groundInsightsData?.paceWicketsPercentage?.toIntOrNull()
                                ?: 0


                        // The location icon is shown only when both latitude and longitude parse
                        // to numbers above zero; a null, non-numeric, zero or negative value hides
                        // it.
                        if ((groundInsightsData?.groundInsightsData?.groundLatitude?.toDoubleOrNull()
                                ?: 0.0) > 0.0
                        ) {
                            if ((groundInsightsData?.groundInsightsData?.groundLongitude?.toDoubleOrNull()
                                    ?: 0.0) > 0.0
                            ) {
                                binding.imgGroundInsightsLocation.visibility = View.VISIBLE
                            } else {
                                binding.imgGroundInsightsLocation.visibility = View.GONE
                            }
                        } else {
                            binding.imgGroundInsightsLocation.visibility = View.GONE
                        }

                        val adapter = StatmentAdaperKt(
                            this@UpcomingMatchInsightsActivityKt,
                            R.layout.raw_insights_statements,
                            groundInsightsData?.groundInsightsData?.statements
                        )

                        binding.rvGroundInsightsStatement.adapter = adapter

                        // Apply the lock overlay after a short delay so the data layout is shown first.
                        binding.lnrGroundInsightsData.postDelayed({
                            // The lambda reads groundInsightsData when it runs, 800 ms later, so a
                            // newer response stored by then is the one used.
                            setLockView(
                                binding.viewGroundInsightsLock,
                                binding.lnrGroundInsightsData,
                                groundInsightsData?.graphConfig
                            )
                        }, 800)

                    } else {
                        // On error the data layout keeps whatever visibility and values it had
                        // before this call.
                        Logger.d("getGroundInsights err $error")
                    }
                }
            }
        )
    }

}
