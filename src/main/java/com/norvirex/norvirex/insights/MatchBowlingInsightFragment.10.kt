package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View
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
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * Shows bowling insights for one match: game-changing overs, face-off batters, and the selected
 * batter's record against bowlers.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    var binding: FragmentMatchBowlingInsightsBinding? = null

    
    var matchScoreModel: MatchScoreModel? = null
    
    var matchId: Int = 0
    
    var faceOffPlayersData: TopThreeBatsman? = null
    private var selectedPosFaceOff: Int? = null

    private var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt? = null

    private var gameChangingOversAdapterKt: GameChangingOversAdapterKt? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    
    fun setGameChangingOversData() {
        
        // Loads lazily: the first call fetches the data, and the rows are built on a later call
        // once the model is set.
        if (gameChangingOversModel == null) {
            getMatchGameChangingOversData()
            return
        }
        
        binding?.radioGameChangingOversTeamA?.text = gameChangingOversModel?.graphData?.teamAData?.teamName
        binding?.radioGameChangingOversTeamB?.text = gameChangingOversModel?.graphData?.teamBData?.teamName

        
        // When team A is not checked, team B's overs are shown.
        val isInningA = binding?.radioGameChangingOversTeamA?.isChecked == true

        
        val gameChangingOversList = if (isInningA) {
            gameChangingOversModel?.graphData?.teamAData?.oversData
        } else {
            gameChangingOversModel?.graphData?.teamBData?.oversData
        }

        
        gameChangingOversAdapterKt = GameChangingOversAdapterKt(R.layout.raw_game_changing_overs_item, gameChangingOversList)
        binding?.recycleViewGameChangingOvers?.adapter = gameChangingOversAdapterKt

        binding?.recycleViewGameChangingOvers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    
    fun getBattingFaceOffPlayers() {
        // The last argument is the selected face-off position plus one: no selection sends 0, and
        // position 0 sends 1.
        ApiCallManager.enqueue(
            "getBattingFaceOffPlayers",
            NorviRex.apiClient.getBowlingFaceOffPlayers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                (selectedPosFaceOff ?: - 1) + 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached; stopping here keeps it
                    // from touching the activity or a stale binding.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getBattingFaceOffPlayers err $err")
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject

                    Logger.d("getBattingFaceOffPlayers $jsonObject")

                    faceOffPlayersData = gson.fromJson(jsonObject.toString(), TopThreeBatsman::class.java)

                    
                    binding?.apply {
                        // The face-off filter icon is hidden while the match is in its first
                        // innings.
                        if (matchScoreModel?.matchInning == 1)
                            ivFilterFaceOff.visibility = View.GONE
                        else
                            ivFilterFaceOff.visibility = View.VISIBLE
                        radioFaceOffTeamA.text = faceOffPlayersData?.matchInfo?.teamAName
                        radioFaceOffTeamB.text = faceOffPlayersData?.matchInfo?.teamBName

                        layFaceOff.visibility = View.VISIBLE

                        tvFaceOffTitle.text = faceOffPlayersData?.graphConfig?.name

                        // faceOffPlayersData is already set here, so this call builds the list
                        // instead of fetching again.
                        setFaceOffPlayerData()

                        // The help-video icon shows only when a non-blank video link is
                        // configured.
                        ivVideoFaceOff.visibility = if (faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        
                        // The lock view is applied one second after the face-off data is shown, on
                        // the looper of the thread running this callback.
                        Handler().postDelayed({
                                              setLockView(viewFaceOffLock, lnrFaceOffData, faceOffPlayersData?.graphConfig)
                        }, 1000)

                    }
                }
            },
        )
    }

    
    fun setFaceOffPlayerData() {

        
        if (binding == null)
            return

        
        // No data yet: fetch it first. The response handler calls this method again once the data
        // is parsed.
        if (faceOffPlayersData == null) {
            getBattingFaceOffPlayers()
            return
        }


        
        // Any state other than team A checked shows team B's batters.
        val isBatterTeamA = binding?.radioFaceOffTeamA?.isChecked == true

        
        val bestBatsmanList = if (isBatterTeamA) {
            faceOffPlayersData?.graphDataBestBatsman?.teamA
        } else {
            faceOffPlayersData?.graphDataBestBatsman?.teamB
        }

        
        pastMatchPlayerFaceOffAdapterKt = PastMatchPlayerFaceOffAdapterKt(R.layout.raw_past_match_player_face_off, bestBatsmanList)
        binding?.recyclerViewFaceOffPlayers?.adapter = pastMatchPlayerFaceOffAdapterKt

        
        binding?.recyclerViewFaceOffPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                pastMatchPlayerFaceOffAdapterKt?.setSelectedIndex(position)
                pastMatchPlayerFaceOffAdapterKt?.notifyDataSetChanged()

                
                // The batter id comes from the adapter's current data at the tapped position.
                getPlayerAgainstBowler(pastMatchPlayerFaceOffAdapterKt?.data?.get(position)?.playerId)
            }
        })

        
        // The first batter's match-ups load automatically. An empty or null list leaves the
        // performance list as it was.
        if ((bestBatsmanList?.size ?: 0) > 0)
            getPlayerAgainstBowler(bestBatsmanList?.get(0)?.playerId)
    }

    
    fun getPlayerAgainstBowler(batterPlayerId: Int?) {
        // A null batter id is sent as -1.
        ApiCallManager.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiClient.getPlayerAgainstBatters(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                batterPlayerId ?: - 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getPlayerAgainstBowler err $err")
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject

                    Logger.d("getPlayerAgainstBowler $jsonObject")

                    val token = object : TypeToken<ArrayList<PastMatchFaceOffData>>() {}.type
                    // Only the "graph_data" array of the response is read into the list.
                    val performanceAgainstBowler: ArrayList<PastMatchFaceOffData> = gson.fromJson(jsonObject?.optJSONArray("graph_data").toString(), token)

                    val pastMatchFaceOffAdapterKt = PastMatchFaceOffAdapterKt(R.layout.raw_past_match_face_off_item, performanceAgainstBowler, false)
                    binding?.rvPerformanceAgainstBowler?.adapter = pastMatchFaceOffAdapterKt
                }
            },
        )
    }
}
