package com.norvirex.norvirex.insights

import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.google.gson.Gson
import com.leochuan.CenterSnapHelper
import com.leochuan.CircleScaleLayoutManager
import com.leochuan.ScrollHelper
import com.orhanobut.logger.Logger

class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    private lateinit var binding: ActivityUpcomingMatchInsightsBinding
    private var matchId: Int = 0
    private var cityId: String? = null
    private var groundId: String? = null
    private var overs: String? = null
    private var ballType: String? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var bowlersAnalyseAdapterKt: UpcomingMatchPlayerAnalyseAdapterKt? = null
    /**
     * Holds the most recent bowler response and is replaced on every successful call.
     */
    var analyseBowlerData: UpcomingMatchAnalyseBattersData? = null
    private var analyseBowlerListData: TopThreeBatsman? = null
    private var mediaPlayer: MediaPlayer? = null
    private var bowlersCircleScaleLayoutManager: CircleScaleLayoutManager? = null


    fun setAnalyzeBowlersList() {
        binding.apply {
            analyseBowlerListData?.let {
                val linearSnapHelper = CenterSnapHelper()
                bowlersCircleScaleLayoutManager = CircleScaleLayoutManager(this@UpcomingMatchInsightsActivityKt).apply {
                    // Non-infinite, so the carousel stops at the first and last players instead of
                    // wrapping.
                    setInfinite(false)
                }
                bowlersCircleScaleLayoutManager?.setRadius(400)
                bowlersCircleScaleLayoutManager?.setGravity(10)
                bowlersCircleScaleLayoutManager?.setCenterScale(1.25f)
                bowlersCircleScaleLayoutManager?.setMoveSpeed(0.2f)
                bowlersCircleScaleLayoutManager?.setDistanceToBottom(20)
                recyclerViewAnalyseBowlersPlayers.layoutManager =
                    bowlersCircleScaleLayoutManager

                linearSnapHelper.attachToRecyclerView(recyclerViewAnalyseBowlersPlayers)
                recyclerViewAnalyseBowlersPlayers.addOnItemTouchListener(
                    object : RecyclerView.OnItemTouchListener {
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                            // Keep the enclosing scroll container from taking over the carousel's gestures
                            binding.recyclerViewAnalyseBowlersPlayers.parent?.requestDisallowInterceptTouchEvent(true)
                            // Returning false leaves the gesture with the RecyclerView; this
                            // listener only stops the parent from intercepting.
                            return false
                        }

                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                        }
                    }
                )
                recyclerViewAnalyseBowlersPlayers.addOnScrollListener(
                    onScrollChangeListenerBowlers
                )
                setBowlersAdapter()
            } ?: run {
                // With no list data held yet, getAnalyzeBowlersList runs instead and the carousel
                // is not built.
                getAnalyzeBowlersList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlaying()
    }

    fun stopPlaying() {
        mediaPlayer?.let {
            it.stop()
            it.release()
            // Clearing the field makes a second call a no-op rather than touching a released
            // player.
            mediaPlayer = null
        }
    }

    fun setBowlersAdapter() {
        binding.apply {
            // The radio button picks which team's players fill the carousel.
            val players: ArrayList<TopBatsman?>? = if (radioAnalyseBowlersTeamA.isChecked())
                analyseBowlerListData?.graphDataBestBatsman?.teamA else analyseBowlerListData?.graphDataBestBatsman?.teamB
            if (players.isNullOrEmpty().not()) {

                bowlersAnalyseAdapterKt =
                    UpcomingMatchPlayerAnalyseAdapterKt(R.layout.raw_upcoming_match_player_analyse, players)

                recyclerViewAnalyseBowlersPlayers.adapter = bowlersAnalyseAdapterKt
                // With more than five players the carousel is moved to position 3 after 500 ms,
                // giving the newly set adapter time to lay out; the bowler detail is not requested
                // on this path.
                if (players!!.size > 5) {
                    recyclerViewAnalyseBowlersPlayers.postDelayed({
                        ScrollHelper.smoothScrollToPosition(
                            recyclerViewAnalyseBowlersPlayers,
                            bowlersCircleScaleLayoutManager,
                            3
                        )

                    }, 500)
                } else {
                    // The check above guarantees players is non-null and non-empty here, so index
                    // 0 exists.
                    getAnalyseBowlerData(players[0])
                }

            } else {
                // A null or empty player list shows the no-data text and hides the detail section.
                tvAnalyseBowlersNoData.visibility = View.VISIBLE
                lnrAnalyseBowlersSubData.visibility = View.GONE
            }
        }
    }

    fun getAnalyseBowlerData(player: TopBatsman?) {
        ApiCallManager.enqueue("getAnalyseBowlerData",
            NorviRex.apiClient.getAnalyseBowlerData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                player?.teamId ?: -1,
                player?.playerId ?: -1,
                teamA?.let { it.pk_teamID.toString() },
                teamB?.let { it.pk_teamID.toString() },
                teamA?.let { "${it.name}" },
                teamB?.let { "${it.name}" },
                overs,
                cityId,
                groundId,
                ballType
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err == null) {
                        gson = Gson()
                        val resp = response?.jsonObject
                        Logger.d("getAnalyseBowlerData $resp")

                        // If jsonObject is null, the text "null" is parsed and Gson returns null,
                        // so every field below reads as null.
                        analyseBowlerData = gson.fromJson(
                            "$resp",
                            UpcomingMatchAnalyseBattersData::class.java
                        )
                        binding.apply {
                            tvAnalyseBowlersBatterName.text = analyseBowlerData?.getName()
                            tvAnalyseBowlersBatterStyle.text =
                                analyseBowlerData?.getBowlerCategory()
                            // The category line is hidden when the value is null or empty, so no
                            // blank row is left.
                            tvAnalyseBowlersBatterStyle.visibility =
                                if (analyseBowlerData?.getBowlerCategory()
                                        .isNullOrEmpty()
                                ) View.GONE else View.VISIBLE
                            // Reads like "R: 120 | W: 8 | Eco: 6.5 | SR: 15.0".
                            tvAnalyseBowlersLastMatchesData.text =
                                "R: ${analyseBowlerData?.getRuns()} | W: ${analyseBowlerData?.getWickets()} | Eco: ${analyseBowlerData?.getEco()} | SR: ${analyseBowlerData?.getSr()}"
                            tvAnalyseBowlersLastMatchesTitle.text = getString(
                                R.string.last_matches_count,
                                "${analyseBowlerData?.getMatchCount()}"
                            )
                            tvAnalyseBowlersConcedesMostRuns.text =
                                analyseBowlerData?.getMostRunsAtRegion()
                            tvAnalyseBowlersGoodOptionVs.text =
                                analyseBowlerData?.getGoodOptionFor()
                            tvAnalyseBowlersStrongAgainst.text =
                                analyseBowlerData?.getStrongAgainst()
                            tvAnalyseBowlersMostEffective.text =
                                analyseBowlerData?.getMostEffectiveIn()

                            // The adapter is rebuilt on every response, so the highlights always
                            // belong to the bowler fetched last.
                            if (analyseBowlerData?.getHighlights()
                                    .isNullOrEmpty()
                            ) cardAnalyseBowlersHighlights.visibility = View.GONE
                            else {
                                cardAnalyseBowlersHighlights.visibility = View.VISIBLE
                                val analyseBattersHighlightsAdapter =
                                    UpcomingMatchAnalyseBattersHighlightsAdapterKt(
                                        R.layout.raw_match_highlight_video,
                                        analyseBowlerData?.getHighlights(),
                                        false
                                    )
                                rvAnalyseBowlersHighlights.adapter =
                                    analyseBattersHighlightsAdapter
                            }
                        }
                    } else {
                        // Failures are only logged, so the views keep whatever the previous
                        // successful response put there.
                        Logger.d("getAnalyseBowlerData err " + err)
                    }
                }
            })
    }

}
