package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.MatchScoreModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * Shows the batting face-off insight for one match: a batter list per team, then the selected
 * batter's record against bowlers.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    private var matchId: Int = 0
    private var matchScoreModel: MatchScoreModel? = null
    private var selectedPosFaceOff: Int? = null
    var faceOffPlayersData: TopThreeBatsman? = null
    private var pastMatchPlayerFaceOffAdapter: PastMatchPlayerFaceOffAdapterKt? = null
    private var binding: FragmentMatchBattingInsightsBinding? = null


    fun getBattingFaceOffPlayers() {
        ApiCallManager.enqueue(
            "getBattingFaceOffPlayers",
            NorviRex.apiClient.getBattingFaceOffPlayers(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                matchId,
                // selected position is sent one-based, 0 when nothing is selected
                (selectedPosFaceOff ?: -1) + 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Responses arriving after the fragment is detached are dropped, so views and
                    // the activity are never touched then.
                    if (!isAdded) {
                        return
                    }

                    // An error is only logged; the face-off section keeps whatever it showed
                    // before.
                    if (err != null) {
                        Logger.d("getBattingFaceOffPlayers err $err")
                        return
                    }
                    gson = Gson()
                    val data = response?.jsonObject
                    Logger.d("getBattingFaceOffPlayers $data")
                    // A null response body becomes the string "null", which Gson parses to null.
                    faceOffPlayersData =
                        gson.fromJson(data.toString(), TopThreeBatsman::class.java)
                    binding?.let {
                        // The filter icon is hidden when matchInning is 1.
                        it.ivFilterFaceOff.visibility =
                            if (matchScoreModel?.matchInning == 1) View.GONE else View.VISIBLE
                        it.radioFaceOffTeamA.text = faceOffPlayersData?.matchInfo?.teamAName
                        it.radioFaceOffTeamB.text = faceOffPlayersData?.matchInfo?.teamBName
                        it.layFaceOff.visibility = View.VISIBLE
                        it.tvFaceOffTitle.text = faceOffPlayersData?.graphConfig?.name
                        setFaceOffPlayerData()
                        it.ivVideoFaceOff.visibility =
                            if (faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        // The lock overlay is applied one second later and reads
                        // faceOffPlayersData as it is at that moment.
                        Handler().postDelayed({
                            setLockView(
                                it.viewFaceOffLock,
                                it.lnrFaceOffData,
                                faceOffPlayersData?.graphConfig
                            )
                        }, 1000)
                    }
                }
            }
        )
    }


    fun setFaceOffPlayerData() {
        binding?.let {
            // With no data yet this fetches it; the response handler calls back here once
            // faceOffPlayersData is set.
            if (faceOffPlayersData == null) {
                getBattingFaceOffPlayers()
                return
            }
            // Team A's list is used when its radio button is checked, otherwise team B's.
            val list = if (it.radioFaceOffTeamA.isChecked)
                faceOffPlayersData?.graphDataBestBatsman?.teamA
            else
                faceOffPlayersData?.graphDataBestBatsman?.teamB

            pastMatchPlayerFaceOffAdapter =
                PastMatchPlayerFaceOffAdapterKt(R.layout.raw_past_match_player_face_off, list)
            it.recyclerViewFaceOffPlayers.adapter = pastMatchPlayerFaceOffAdapter
            it.recyclerViewFaceOffPlayers.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Tapping a row highlights it and reloads the bowler records for that batter.
                    pastMatchPlayerFaceOffAdapter?.setSelectedIndex(position)
                    pastMatchPlayerFaceOffAdapter?.notifyDataSetChanged()
                    getPlayerAgainstBowler(
                        pastMatchPlayerFaceOffAdapter?.data?.get(position)?.playerId
                    )
                }

            })

            // The first batter is loaded by default; an empty or null list sends -1 as the batter
            // id.
            getPlayerAgainstBowler(list?.firstOrNull()?.playerId)
        }
    }

    fun getPlayerAgainstBowler(batterPlayerId: Int?) {
        ApiCallManager.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiClient.getPlayerAgainstBowler(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                matchId,
                batterPlayerId ?: -1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerAgainstBowler err $err")
                        return
                    }
                    gson = Gson()
                    val data = response?.jsonObject
                    Logger.d("getPlayerAgainstBowler $data")
                    // A TypeToken keeps the element type, which a plain ArrayList class would lose
                    // to erasure.
                    val type = object : TypeToken<ArrayList<PastMatchFaceOffData>>() {}.type
                    val list = gson.fromJson<ArrayList<PastMatchFaceOffData>>(
                        data?.optJSONArray("graph_data")
                            .toString(),
                        type
                    )
                    val pastMatchFaceOffAdapterKt = PastMatchFaceOffAdapterKt(
                        R.layout.raw_past_match_face_off_item, list,
                        true
                    )
                    binding?.rvPerformanceAgainstBowler?.adapter = pastMatchFaceOffAdapterKt
                }
            }
        )
    }
}
