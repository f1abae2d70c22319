package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View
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
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import com.leochuan.CenterSnapHelper
import com.leochuan.CircleScaleLayoutManager
import com.leochuan.ScrollHelper
import com.orhanobut.logger.Logger

class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var battersAnalyseAdapterKt: UpcomingMatchPlayerAnalyseAdapterKt? = null

    var ballType: String? = null
    var analyseBattersListData: TopThreeBatsman? = null
    var circleScaleLayoutManagerBatters: CircleScaleLayoutManager? = null
    var cityId: String? = null
    var groundId: String? = null
    var matchId = 0
    var overs: String? = null
    var teamA: Team? = null
    var teamB: Team? = null

    fun getAnalyzeBattersList() {
        binding.progressBarAnalyseBatters.visibility = View.VISIBLE
        // Team ids and names are sent as strings; a missing team sends null for both.
        val call = NorviRex.apiClient.getAnalyzeBattersList(
            Utils.udid(this), NorviRex.getApp().accessToken,
            matchId, teamA?.pk_teamID?.let { "$it" }, teamB?.pk_teamID?.let { "$it" },
            teamA?.let { "${it.name}" }, teamB?.let { "${it.name}" },
            overs, cityId, groundId, ballType
        )

        ApiCallManager.enqueue("getAnalyzeBattersList", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress bar is hidden first so it clears on both the error and success
                // paths.
                binding.progressBarAnalyseBatters.visibility = View.GONE
                if (err != null) {
                    Logger.d("getAnalyzeBattersList err $err")
                    // On any error the whole batters card is hidden, not just the progress bar.
                    binding.cardAnalyseBatters.visibility = View.GONE
                    return
                }

                // The Gson instance is assigned to the shared gson field, not a local.
                gson = Gson()
                val json = response?.getJsonObject()
                Logger.d("getAnalyzeBattersList $json")

                // The parsed data must be stored before setAnalyzeBattersList runs, or that method
                // would see null and request the list again.
                analyseBattersListData = gson.fromJson(json.toString(), TopThreeBatsman::class.java)

                binding.lnrAnalyseBattersData.visibility = View.VISIBLE
                binding.radioAnalyseBattersTeamA.text = analyseBattersListData?.matchInfo?.teamAName
                binding.radioAnalyseBattersTeamB.text = analyseBattersListData?.matchInfo?.teamBName
                binding.tvAnalyseBattersTitle.text = analyseBattersListData?.graphConfig?.name

                setAnalyzeBattersList()

                binding.ivVideoAnalyseBatters.isVisible =
                    analyseBattersListData?.graphConfig?.helpVideo.isNullOrBlank().not()

                // The lock view is applied one second after the response, once the data layout has
                // been made visible and filled.
                Handler().postDelayed({
                    setLockView(
                        binding.viewAnalyseBattersLock,
                        binding.lnrAnalyseBattersData,
                        analyseBattersListData?.graphConfig
                    )
                }, 1000)
            }
        })
    }

    fun setAnalyzeBattersList() {
        // Without data, load it first; the response handler calls back into this method
        if (analyseBattersListData == null) {
            getAnalyzeBattersList()
            return
        }
        val snapHelper = CenterSnapHelper()
        circleScaleLayoutManagerBatters = CircleScaleLayoutManager(this)
        circleScaleLayoutManagerBatters?.apply {
            setInfinite(false) //infinite loop
            setRadius(400) //半径
            setGravity(10)
            setCenterScale(1.25f) //中间子View的缩放系数
            setMoveSpeed(0.2f) // buttons移动速率缩放系数
            setDistanceToBottom(20) //距离底部的距离
        }

        binding.recyclerViewAnalyseBattersPlayers.apply {
            layoutManager = circleScaleLayoutManagerBatters
            snapHelper.attachToRecyclerView(this)
            addOnItemTouchListener(SetAnalyzeBattersListTouchListener(binding, this@UpcomingMatchInsightsActivityKt))
            addOnScrollListener(onScrollChangeListenerBatters)
        }

        setBattersAdapter()
    }

    /**
     * Shows the player list of whichever team radio button is checked; call it again after the
     * selection changes.
     */
    fun setBattersAdapter() {
        val listPlayers = if (binding.radioAnalyseBattersTeamA.isChecked) {
            analyseBattersListData?.graphDataBestBatsman?.teamA
        } else {
            analyseBattersListData?.graphDataBestBatsman?.teamB
        }

        // A null or empty list shows the no-data text and hides the player section instead of
        // setting an adapter.
        if (listPlayers.isNullOrEmpty()) {
            binding.tvAnalyseBattersNoData.visibility = View.VISIBLE
            binding.lnrAnalyseBattersSubData.visibility = View.GONE
        } else {
            battersAnalyseAdapterKt = UpcomingMatchPlayerAnalyseAdapterKt(
                R.layout.raw_upcoming_match_player_analyse,
                listPlayers
            )
            binding.recyclerViewAnalyseBattersPlayers.adapter = battersAnalyseAdapterKt

            // With more than five players the carousel scrolls to position 3 after 500 ms;
            // otherwise the first player's data is requested directly.
            if (listPlayers.size > 5) {
                binding.recyclerViewAnalyseBattersPlayers.postDelayed({
                    ScrollHelper.smoothScrollToPosition(
                        binding.recyclerViewAnalyseBattersPlayers,
                        circleScaleLayoutManagerBatters,
                        3
                    )
                }, 500)
            } else {
                // Index 0 always exists here because the empty case was handled above.
                getAnalyseBatsmanData(listPlayers[0])
            }
        }
    }
}
