package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import androidx.core.widget.NestedScrollView.OnScrollChangeListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows batting insight cards for one match; each card is loaded by its own request and hidden
 * when that request fails.
 */
class MatchBattingInsightFragment : Fragment(), OnClickListener, InsightsFilter,
    OnScrollChangeListener, Tooltip.Callback {
    private var binding: FragmentMatchBattingInsightsBinding? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var handler: Handler? = null
    private var matchId = 0
    private var matchScoreModel: MatchScoreModel? = null
    private var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt? = null
    private var selectedPosPhaseOfPlay: Int? = 0

    /**
     * Loads batting phases of play for this match and the selected inning, then fills the phases
     * card or hides it.
     */
    fun getPhasesOfMatchesData() {
        ApiCallManager.enqueue("getPhasesOfMatchesData",
            NorviRex.apiClient.getPhasesOfMatchesData(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId, "batting",
                (selectedPosPhaseOfPlay ?: -1) + 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached; returning here avoids
                    // touching views or the activity once it is gone.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardPhasesOfPlay?.visibility = GONE
                        // The redirect check still runs after a failed load, so a requested card
                        // can be handled even when this card is hidden.
                        Handler().postDelayed({
                            checkRedirectToSpecificCard()
                        }, 300)
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPhasesOfMatchesData $jsonObject")
                        phasesOfPlayModel =
                            gson.fromJson(
                                jsonObject.toString(),
                                PhasesOfPlayModel::class.java
                            )
                        binding?.run {
                            tvPhasesOfPlayTitle.text = phasesOfPlayModel?.graphConfig?.name
                            layPhasesOfPlay.visibility = VISIBLE
                            // A null matchInning is not 1, so the filter icon is shown in that
                            // case too.
                            if (matchScoreModel?.matchInning == 1) {
                                ivFilterPhasesOfPlay.visibility = GONE
                            } else {
                                ivFilterPhasesOfPlay.visibility = VISIBLE

                            }
                            tvHeadToHeadTeamAName.text =
                                phasesOfPlayModel?.matchInfo?.teamAName
                            tvHeadToHeadTeamBName.text =
                                phasesOfPlayModel?.matchInfo?.teamBName
                            // An empty logo falls back to the placeholder image instead of loading
                            // a URL.
                            if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamALogo)) {
                                imgHeadToHeadTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    phasesOfPlayModel?.matchInfo?.teamALogo,
                                    imgHeadToHeadTeamALogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/"
                                )
                            }
                            if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamBLogo)) {
                                imgHeadToHeadTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    phasesOfPlayModel?.matchInfo?.teamBLogo,
                                    imgHeadToHeadTeamBLogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/"
                                )
                            }

                            // A blank help video value counts as absent and hides the video icon.
                            if (!phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                                ivVideoPhasesOfPlay.visibility = VISIBLE
                            } else {
                                ivVideoPhasesOfPlay.visibility = GONE
                            }
                            // Both graphData and pastMatchHeadToHead must be present in the
                            // response; either being null throws here rather than hiding the card.
                            if (phasesOfPlayModel?.graphData!!.pastMatchHeadToHead!!.size > 0) {
                                /**
                                 * Phases of Play using adapter
                                 */
                                headToHeadPhasesAdapterKt =
                                    HeadToHeadPhasesAdapterKt(
                                        R.layout.raw_phases_of_play,
                                        phasesOfPlayModel?.graphData?.pastMatchHeadToHead
                                    )
                                recyclerViewPhases.adapter = headToHeadPhasesAdapterKt
                                recycleStatementPhasesOfPlay.visibility = VISIBLE
                                // Disabling nested scrolling lets this list scroll with the outer
                                // scroll view instead of on its own.
                                recycleStatementPhasesOfPlay.isNestedScrollingEnabled = false
                                // Team head-to-head stats come only from the first past match
                                // entry.
                                val teamHeadToHeadAdapter =
                                    TeamHeadToHeadAdapterKt(
                                        phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(0)?.teamHeadToHeadStats
                                    )

                                tvPhasesOfPlayWonTitle.text =
                                    phasesOfPlayModel?.graphData!!.phasesOfPlayData?.title
                                recycleStatementPhasesOfPlay.adapter =
                                    teamHeadToHeadAdapter

                                /**
                                 * Phases of Play Won and lost data
                                 */
                                recycleViewPhasesOfPlayWon.adapter =
                                    InsightsAdapter(
                                        activity,
                                        R.layout.raw_player_insights,
                                        phasesOfPlayModel?.graphData!!.phasesOfPlayData?.statistics
                                    )

                            } else {
                                // An empty past head-to-head list hides the whole card, but the
                                // redirect and lock setup below still run.
                                cardPhasesOfPlay.visibility = GONE
                            }
                            // Runs for both the filled and the empty case, after the card's
                            // visibility is decided, so the redirect sees the final layout.
                            Handler().postDelayed({
                                checkRedirectToSpecificCard()
                            }, 300)
                            // Applied on every successful load, after the data views are filled.
                            setLockView(
                                viewPhasesOfPlayLock,
                                lnrPhasesOfPlayData,
                                phasesOfPlayModel?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * Loads maiden overs per inning for this match and fills the maiden over card, hiding it on
     * error.
     */
    fun getMaidenOversInInningData() {
        ApiCallManager.enqueue("get_maiden_over_in_inning_insights",
            NorviRex.apiClient.getMaidenOversInInning(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardMaidenOver?.visibility = GONE
                    } else {
                        gson = Gson()
                        // Unlike the phases call, this casts response data directly, so a null
                        // response or non-object data throws here instead of parsing.
                        val jsonObject = response?.data as JsonObject
                        Logger.d("get_maiden_over_in_inning_insights $jsonObject")
                        maidenOverInInningModel =
                            gson.fromJson(
                                jsonObject.toString(),
                                MaidenOverInInningModel::class.java
                            )
                        setMaidenOverInInningData()
                        binding?.run {
                            // The filter icon is hidden only when the inning is exactly 1.
                            if (maidenOverInInningModel.matchInfo.inning == 1) {
                                ivFilterMaidenOver.visibility = GONE
                            } else {
                                ivFilterMaidenOver.visibility = VISIBLE
                            }
                            // With an empty statement list the list keeps whatever visibility it
                            // already had.
                            if (maidenOverInInningModel.statement.size > 0) {
                                recycleStatementMaidenOver.visibility = VISIBLE
                                recycleStatementMaidenOver.isNestedScrollingEnabled = false
                                recycleStatementMaidenOver.layoutManager =
                                    LinearLayoutManager(
                                        activity,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                recycleStatementMaidenOver.adapter =
                                    StatmentAdaperKt(
                                        activity,
                                        R.layout.raw_insights_statements,
                                        maidenOverInInningModel.statement
                                    )
                            }
                            if (!maidenOverInInningModel?.graphConfig?.helpVideo.isNullOrBlank())
                                ivVideoMaidenOver.visibility = VISIBLE
                            else
                                ivVideoMaidenOver.visibility = GONE
                            // Applied only on a successful response; the error path hides the card
                            // without touching the lock view.
                            setLockView(
                                viewMaidenOverLock,
                                lnrMaidenOverData,
                                maidenOverInInningModel.graphConfig
                            )
                        }
                    }

                }
            })
    }
}
