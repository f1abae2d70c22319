package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows the bowling insight cards for one match; each card is fetched and filled by its own
 * request.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    private var binding: FragmentMatchBowlingInsightsBinding? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    private var handler: Handler? = null
    private var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt? = null
    var matchScoreModel: MatchScoreModel? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    /**
     * Null means no filter chosen; requests send the position plus one.
     */
    private var selectedPosPhaseOfPlay: Int? = null
    private var selectedPosGameChangingOver: Int? = null
    private var matchId = 0

    fun getPhasesOfMatchesData() {
        // The last argument is the filter position plus one, so no selection (null) is sent as 0
        // and position 0 as 1.
        ApiCallManager.enqueue("getPhasesOfMatchesData", NorviRex.apiClient.getPhasesOfMatchesData(Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId, "bowling", (selectedPosPhaseOfPlay
                        ?: -1) + 1),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // The response can arrive after the fragment is detached, when activity
                        // and views must not be touched.
                        if (!isAdded) return
                        if (err != null) {
                            Logger.d("err $err")
                            binding?.cardPhasesOfPlay?.visibility = View.GONE
                            // The redirect check still runs on failure, so it never waits on this
                            // card loading.
                            Handler().postDelayed({
                                checkRedirectToSpecificCard()
                            }, 300)
                            return
                        }

                        // A fresh Gson is assigned before each parse.
                        gson = Gson()

                        val data = response?.data as JsonObject
                        Logger.d("getPhasesOfMatchesData $data")
                        phasesOfPlayModel = gson.fromJson<PhasesOfPlayModel>(
                                data.toString(),
                                PhasesOfPlayModel::class.java
                        )
                        // The model is kept even when the view is already gone; only the UI update
                        // is skipped.
                        val binding = this@MatchBowlingInsightFragment.binding ?: return
                        binding.tvPhasesOfPlayTitle.text = phasesOfPlayModel?.graphConfig?.name
                        binding.layPhasesOfPlay.visibility = View.VISIBLE
                        // First-innings matches hide the filter; it is shown for any other innings
                        // value.
                        if (matchScoreModel?.matchInning == 1) {
                            binding.ivFilterPhasesOfPlay.visibility = View.GONE
                        } else {
                            binding.ivFilterPhasesOfPlay.visibility = View.VISIBLE
                        }

                        binding.tvHeadToHeadTeamAName.text = phasesOfPlayModel?.matchInfo?.teamAName
                        binding.tvHeadToHeadTeamBName.text = phasesOfPlayModel?.matchInfo?.teamBName

                        // An empty logo shows the placeholder instead of loading a URL.
                        if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamALogo)) {
                            binding.imgHeadToHeadTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(activity,
                                    phasesOfPlayModel?.matchInfo?.teamALogo,
                                    binding.imgHeadToHeadTeamALogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/")
                        }

                        if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamBLogo)) {
                            binding.imgHeadToHeadTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(activity,
                                    phasesOfPlayModel?.matchInfo?.teamBLogo,
                                    binding.imgHeadToHeadTeamBLogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/")
                        }

                        // The video icon shows only when a non-blank help video is set.
                        binding.ivVideoPhasesOfPlay.visibility =
                                if (phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                        // Requires graphData and pastMatchHeadToHead to be non-null; the !! throws
                        // otherwise. An empty list hides the whole card.
                        if (!phasesOfPlayModel?.graphData!!.pastMatchHeadToHead!!.isEmpty()) {
                            headToHeadPhasesAdapterKt = HeadToHeadPhasesAdapterKt(
                                    R.layout.raw_phases_of_play,
                                    phasesOfPlayModel?.graphData?.pastMatchHeadToHead
                            )
                            binding.recyclerViewPhases.adapter = headToHeadPhasesAdapterKt

                            binding.recycleStatementPhasesOfPlay.visibility = View.VISIBLE
                            binding.recycleStatementPhasesOfPlay.isNestedScrollingEnabled = false
                            val adapterPhasesOfPlayKt = TeamHeadToHeadAdapterKt(
                                    phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(0)?.teamHeadToHeadStats
                            )
                            binding.tvPhasesOfPlayWonTitle.text = phasesOfPlayModel?.graphData!!.phasesOfPlayData?.title
                            binding.recycleStatementPhasesOfPlay.adapter = adapterPhasesOfPlayKt

                            val insightsAdapter = InsightsAdapter(
                                    activity,
                                    R.layout.raw_player_insights,
                                    phasesOfPlayModel?.graphData!!.phasesOfPlayData?.statistics
                            )
                            binding.recycleViewPhasesOfPlayWon.adapter = insightsAdapter
                        } else {
                            binding.cardPhasesOfPlay.visibility = View.GONE
                        }
                        // Scheduled on both branches, so the redirect check runs whether the card
                        // is shown or hidden.
                        Handler().postDelayed({
                            checkRedirectToSpecificCard()
                        }, 300)

                        // The lock is applied after the card is filled, over the data layout.
                        setLockView(
                                binding.viewPhasesOfPlayLock,
                                binding.lnrPhasesOfPlayData,
                                phasesOfPlayModel?.graphConfig
                        )
                    }
                })
    }

    fun getMatchGameChangingOversData() {
        // Same mapping as phases of play: null selection gives 0, position n gives n + 1.
        ApiCallManager.enqueue("getMatchGameChangingOversData", NorviRex.apiClient.getMatchGameChangingOversData(Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId, "bowling", (selectedPosGameChangingOver
                ?: -1) + 1),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) return
                        if (err != null) {
                            Logger.d("getMatchGameChangingOversData err $err")
                            // Unlike the phases card, a failure here hides the card and schedules
                            // no redirect check.
                            binding?.cardGameChangingOvers?.visibility = View.GONE
                            return
                        }

                        gson = Gson()

                        // A null jsonObject becomes the text "null", which Gson parses to a null
                        // model.
                        val data = response?.jsonObject
                        Logger.d("getMatchGameChangingOversData $data")
                        gameChangingOversModel = gson.fromJson<GameChangingOversModel>(
                                data.toString(),
                                GameChangingOversModel::class.java
                        )
                        // With no view, the parsed model is still stored but nothing is drawn.
                        binding?.let {
                            it.layGameChangingOvers.visibility = View.VISIBLE

                            // The filter is hidden in the first innings, as in the phases card.
                            if (matchScoreModel?.matchInning == 1) {
                                it.ivFilterGameChangingOvers.visibility = View.GONE
                            } else {
                                it.ivFilterGameChangingOvers.visibility = View.VISIBLE
                            }

                            it.tvGameChangingOversTitle.text = gameChangingOversModel?.graphConfig?.name
                            setGameChangingOversData()

                            // The video icon shows only when a non-blank help video is set.
                            it.ivVideoGameChangingOvers.visibility =
                                    if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                            setLockView(
                                    it.viewGameChangingOversLock,
                                    it.lnrGameChangingOversData,
                                    gameChangingOversModel?.graphConfig
                            )
                        }
                    }
                })
    }
}
