package com.norvirex.norvirex.insights

import android.os.Handler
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
import com.norvirex.norvirex.insights.adapter.UpcomingMatchAnalyseBattersHighlightsAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    private lateinit var binding: ActivityUpcomingMatchInsightsBinding

    private var matchId = 0

    private var teamA: Team? = null
    private var teamB: Team? = null

    var analyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var analyseBowlerListData: TopThreeBatsman? = null

    private var overs: String? = null
    private var cityId: String? = null
    private var groundId: String? = null
    private var ballType: String? = null

    fun getAnalyseBatsmanData(mostRunsScoredPlayer: TopBatsman?) {
        // Requests the batter analysis for this match with the current filters. With no player
        // given, team and player ids go as -1; team ids and names go as null when a team is unset.
        ApiCallManager.enqueue("getAnalyseBatsmanData", NorviRex.apiClient.getAnalyseBatsmanData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            mostRunsScoredPlayer?.teamId ?: -1,
            mostRunsScoredPlayer?.playerId ?: -1,
            teamA?.pk_teamID?.toString(),
            teamB?.pk_teamID?.toString(),
            teamA?.let { it.name.toString() },
            teamB?.let { it.name.toString() },
            overs,
            cityId,
            groundId,
            ballType
        ), object : CallbackAdapter(){
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error nothing on screen changes, so the batter views keep their earlier
                // values.
                if (err != null) {
                    Logger.d("getAnalyseBatsmanData err $err")
                    return
                }

                gson = Gson()
                val jsonObject = response?.getJsonObject()
                Logger.d("getAnalyseBatsmanData $jsonObject")

                // The response JSON is parsed as a whole into the batter data, replacing any
                // earlier result.
                analyseBattersData = gson.fromJson(jsonObject.toString(), UpcomingMatchAnalyseBattersData::class.java)

                binding.tvAnalyseBattersBatterName.text = analyseBattersData?.name
                binding.tvAnalyseBattersBatterStyle.text = analyseBattersData?.batterCategory
                // Hidden when the category is null or empty, so no empty label takes up space.
                binding.tvAnalyseBattersBatterStyle.visibility =
                    if (analyseBattersData?.batterCategory.isNullOrEmpty()) View.GONE else View.VISIBLE
                // For example, runs 250, avg 41.6, sr 130.2 and notOut 2 give "R: 250 | Avg: 41.6
                // | SR: 130.2 | N/O: 2".
                binding.tvAnalyseBattersLastMatchesData.text =
                    "R: " + analyseBattersData?.runs +
                    " | Avg: " + analyseBattersData?.avg +
                    " | SR: " + analyseBattersData?.sr +
                    " | N/O: " + analyseBattersData?.notOut
                binding.tvAnalyseBattersLastMatchesTitle.text = getString(R.string.last_matches_count, analyseBattersData?.matchCount.toString())

                binding.tvAnalyseBattersProductiveShot.text = analyseBattersData?.mostProductiveShot
                binding.tvAnalyseBattersBestBowlingOption.text = analyseBattersData?.bestBowlingOption
                binding.tvAnalyseBattersWeakAgainst.text = analyseBattersData?.weekAgainst

                binding.tvAnalyseBattersSrAgaigntPace.text = analyseBattersData?.srAgainstPace
                binding.tvAnalyseBattersSrAgainstSpin.text = analyseBattersData?.srAgainstSpin

                // The card is hidden for a null or empty list, and the adapter is only built when
                // there are clips to show.
                if (analyseBattersData?.highlights.isNullOrEmpty()) {
                    binding.cardAnalyseBattersHighlights.visibility = View.GONE
                } else {
                    binding.cardAnalyseBattersHighlights.visibility = View.VISIBLE
                    val mAdapter = UpcomingMatchAnalyseBattersHighlightsAdapterKt(R.layout.raw_match_highlight_video, analyseBattersData?.highlights, false)
                    binding.rvAnalyseBattersHighlights.adapter = mAdapter
                }
            }
          })
    }

    /**
     * Loads the bowler list with the same match and filter values as the batter request, showing
     * the progress bar until a response comes back.
     */
    fun getAnalyzeBowlersList() {
        binding.progressBarAnalyseBowlers.visibility = View.VISIBLE
        ApiCallManager.enqueue("getAnalyzeBowlersList", NorviRex.apiClient.getAnalyzeBowlersList(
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
        ), object : CallbackAdapter(){
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Cleared before the error check so the spinner stops on both outcomes.
                binding.progressBarAnalyseBowlers.visibility = View.GONE
                if (err != null) {
                    Logger.d("getAnalyzeBowlersList err $err")
                    // On error the whole bowler card is hidden, not just the list.
                    binding.cardAnalyseBowlers.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObject = response?.getJsonObject()
                Logger.d("getAnalyzeBowlersList $jsonObject")

                analyseBowlerListData = gson.fromJson(jsonObject.toString(), TopThreeBatsman::class.java)

                with(binding) {
                    // The data layout is made visible before the list is filled and before the
                    // lock overlay is placed over it.
                    lnrAnalyseBowlersData.visibility = View.VISIBLE
                    radioAnalyseBowlersTeamA.text = analyseBowlerListData?.matchInfo?.teamAName
                    radioAnalyseBowlersTeamB.text = analyseBowlerListData?.matchInfo?.teamBName
                    tvAnalyseBowlersTitle.text = analyseBowlerListData?.graphConfig?.name

                    setAnalyzeBowlersList()

                    // The help video icon only shows when a non-blank video is configured.
                    ivVideoAnalyseBowlers.visibility =
                        if (analyseBowlerListData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    // Apply the lock overlay once the bowler list has been laid out
                    Handler().postDelayed({
                        setLockView(viewAnalyseBowlersLock, lnrAnalyseBowlersData, analyseBowlerListData?.graphConfig)
                    }, 1000)
                }
            }
        })
    }

}
