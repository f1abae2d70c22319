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
import com.norvirex.norvirex.insights.adapter.Last5MatchResultAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

// This file is one piece of the UpcomingMatchInsightsActivityKt class. This piece loads the last five
// matches results and fills the team A, team B and head-to-head sections of the screen.
// Members used here but declared in other parts of the class:
//   internal var gson: Gson
//   fun setLockView(overlayView: RawLockInsightCardOverlayBinding, bgView: View, graphConfig: GraphConfig?)
class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var ballType: String? = null
    var cityId: String? = null
    var groundId: String? = null
    var overs: String? = null
    var matchId: Int = 0
    var teamA: Team? = null
    var teamB: Team? = null
    var last5MatchesResultModel: UpcomingMatchLast5MatchesResultModel? = null
    var last5MatchesAdapterKt: UpcomingMatchLast5MatchesAdapterKt? = null
    var last5MatchesAdapterKtTeamB: UpcomingMatchLast5MatchesAdapterKt? = null
    var last5MatchesAdapterKtHeadToHead: UpcomingMatchLast5MatchesAdapterKt? = null
    /**
     * Fetches the last five matches for teamA and teamB with the current overs, city, ground and
     * ball type filters. It then fills the team A, team B and head-to-head sections of one card.
     */
    fun getLastFiveMatchesResult() {

        binding.progressBarLastFiveMatches.visibility = View.VISIBLE
        // A null teamA or teamB sends null for both its id and its name.
        ApiCallManager.enqueue(
            "getLastFiveMatchesResult",
            NorviRex.apiClient.getLastFiveMatchesResults(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.let { it.pk_teamID.toString() },
                teamB?.let { it.pk_teamID.toString() },
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId, ballType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBarLastFiveMatches.visibility = View.GONE
                    // On error the whole card is hidden and nothing else is filled. The spinner is
                    // hidden first, so it goes away on both paths.
                    if (err != null) {
                        Logger.d("getLastFiveMatchesResult err $err")
                        binding.cardLastFiveMatches.visibility = View.GONE
                        return
                    }
                    // This replaces the shared gson field with a new instance on every response.
                    gson = Gson()
                    val jsonObject = response?.jsonObject

                    Logger.d("getLastFiveMatchesResult $jsonObject")
                    // A null response makes jsonObject.toString() "null", which Gson parses to a
                    // null model. Every field below is then read through ?. and stays empty
                    // instead of throwing.
                    last5MatchesResultModel = gson.fromJson(
                        jsonObject.toString(),
                        UpcomingMatchLast5MatchesResultModel::class.java
                    )

                    binding.lnrLastFiveMatchesData.visibility = View.VISIBLE

                    binding.tvLastFiveMatchesTitle.text = last5MatchesResultModel?.graphConfig?.name
                    // The video icon is shown only when helpVideo holds non-blank text.
                    if (last5MatchesResultModel?.graphConfig?.helpVideo.isNullOrBlank().not()) {
                        binding.ivVideoLastFiveMatches.visibility = View.VISIBLE
                    } else {
                        binding.ivVideoLastFiveMatches.visibility = View.GONE
                    }
                    binding.tvLastFiveMatchesTeamAName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.teamName


                    binding.rvLastFiveMatchesResultTeamA.adapter =
                        Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.winLost
                        )

                    // The match list adapters are kept in fields, while the win/lost adapters
                    // exist only on their RecyclerViews.
                    last5MatchesAdapterKt = UpcomingMatchLast5MatchesAdapterKt(
                        R.layout.raw_upcoming_match_last_five_match_item,
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.matchList
                    )
                    binding.rvLastFiveMatchesTeamA.adapter =
                        last5MatchesAdapterKt

                    binding.tvLastFiveMatchesTeamBName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.teamName


                    binding.rvLastFiveMatchesResultTeamB.adapter =
                        Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.winLost
                        )

                    last5MatchesAdapterKtTeamB = UpcomingMatchLast5MatchesAdapterKt(
                        R.layout.raw_upcoming_match_last_five_match_item,
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.matchList
                    )

                    binding.rvLastFiveMatchesTeamB.adapter =
                        last5MatchesAdapterKtTeamB


                    // The head-to-head labels reuse the team A and team B names from the same
                    // response.
                    binding.tvLastFiveMatchesHeadToHeadTeamAName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.teamName
                    binding.tvLastFiveMatchesHeadToHeadTeamBName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.teamName

                    // Kotlin's toString() on a null count gives "null", so a missing headToHead
                    // shows "null - null". With counts 3 and 1 the text is "3 - 1", always team A
                    // first.
                    val winCount =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.headToHead?.teamAWonCount.toString() + " - " + last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.headToHead?.teamBWonCount.toString()
                    binding.tvFiveMatchesHeadToHeadCount.text = winCount

                    last5MatchesAdapterKtHeadToHead = UpcomingMatchLast5MatchesAdapterKt(
                        R.layout.raw_upcoming_match_last_five_match_item,
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.headToHead?.matchList
                    )
                    binding.rvLastFiveMatchesHeadToHead.adapter =
                        last5MatchesAdapterKtHeadToHead

                    // The lock overlay is applied 800 ms later through the view's queue, after the
                    // section is visible and all adapters are attached. The lambda reads
                    // last5MatchesResultModel when it runs, not when it is posted.
                    binding.lnrLastFiveMatchesData.postDelayed({
                        setLockView(
                            binding.viewLastFiveMatchesLock,
                            binding.lnrLastFiveMatchesData,
                            last5MatchesResultModel?.graphConfig
                        )
                    }, 800)

                }
            })
    }
}
