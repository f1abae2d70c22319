package com.norvirex.norvirex.scorecard

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerHeadToHead
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList

/**
 * Shows one player's figures for a single match innings, as batsman or bowler depending on
 * isBatsman, with wagon wheel, insights filter and head-to-head sections.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    var matchId: Int = 0
    var inning: Int = 0
    internal var playerId: Int = 0
    var isBatsman: Boolean = false

    var binding: FragmentPlayerMatchDetailBinding? = null
    var run: Int = 0
    var ball: Int = 0
    var overs: String? = null
    var maiden: Int = 0
    var wickets: Int = 0
    var playerName: String? = null

    internal lateinit var playerHeadToHeadList: ArrayList<PlayerHeadToHead>
    var shareText: String? = null

    companion object {
        /**
         * The id argument becomes matchId. All four values are set as plain fields on the new
         * instance.
         */
        fun newInstance(id: Int, playerId: Int, isBatsman: Boolean, inning: Int) =
            PlayerMatchDetailFragment().apply {
                matchId = id
                this.playerId = playerId
                this.isBatsman = isBatsman
                this.inning = inning
            }
    }

    /**
     * Loads this player's batting for one match innings. It fills the header, the wagon wheel and
     * the head-to-head list from a single response.
     */
    fun getPlayerBattingStatsData() {
        val dialog = Utils.showProgress(requireActivity(), true)
        val call = NorviRex.apiClient.getPlayerBattingMatchData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, matchId, inning, playerId
        )
        ApiCallManager.enqueue("get_batting_stat_data", call, object : CallbackAdapter() {


            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {

                // The response can arrive after the fragment is detached. Returning first keeps
                // requireActivity() and the binding from being touched once it is gone.
                if (!isAdded) return

                Utils.hideProgress(dialog)

                // Handle Error
                if (error != null) {
                    Logger.d("err $error")
                    activity?.showBottomErrorBar(error.message)
                    return
                }

                try {

                    gson = Gson()

                    Logger.d("get_batting_stat_data ${res!!.data}")
                    val jsonObject = res.jsonObject

                    playerName = jsonObject.optString("player_name")

                    // With no photo, the default player drawable is shown. With a photo, -1 is
                    // passed as the placeholder instead.
                    if (Utils.isEmptyString(jsonObject.optString("profile_photo"))) {
                        Utils.setImageFromUrl(
                            requireActivity(), "", binding?.imgPlayer, true, true,
                            R.drawable.default_player, false, null, "m", "user_profile/"
                        )
                    } else {
                        Utils.setImageFromUrl(
                            requireActivity(), jsonObject.optString("profile_photo"), binding?.imgPlayer,
                            true, true, -1, false, null, "m", "user_profile/"
                        )
                    }
                    shareText = jsonObject.optString("share_text")
                    run = jsonObject.optInt("runs")
                    ball = jsonObject.optInt("balls")

                    // An empty ball summary hides the view instead of leaving a blank line.
                    if (jsonObject.optString("ball_summary").isNotEmpty()) {
                        binding?.tvBallSummary?.text = jsonObject.optString("ball_summary")
                    } else {
                        binding?.tvBallSummary?.visibility = View.GONE
                    }

                    binding?.tvName?.text = playerName
                    // Batting line shows runs with balls faced. For example, 45 runs from 30 balls
                    // shows as "45 (30)".
                    binding?.tvRun?.text = "$run ($ball)"

                    //wagon wheel data
                    playerWagonWheelData = gson.fromJson(
                        jsonObject.optJSONObject("wagon_wheel").toString(),
                        PlayerWagonWheelData::class.java
                    )

                    // A missing head_to_head array adds nothing to the list.
                    jsonObject.optJSONArray("head_to_head")?.let {
                        if (it.length() > 0) {
                            for (i in 0 until it.length()) {
                                val json = it.optJSONObject(i)
                                // Entries are appended to whatever the list already holds. Because
                                // it is lateinit, it must be initialised before a response
                                // arrives, or the access throws and ends in the catch below.
                                playerHeadToHeadList.add(
                                    gson.fromJson(
                                        json.toString(),
                                        PlayerHeadToHead::class.java
                                    )
                                )
                            }
                        }
                    }

                    setWagonWheelData()

                    setHeadToHeadData(
                        playerHeadToHeadList,
                        isBatsman = isBatsman,
                        playerId = playerId
                    )

                } catch (e: Exception) {
                    // Any parse or view failure lands here, so nothing already on screen changes
                    // and no error bar is shown.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as the batting fetch, plus overs, maidens and wickets, which replace the runs
     * (balls) line with bowling figures.
     */
    fun getPlayerBowlingStatsData() {
        val dialog = Utils.showProgress(requireActivity(), true)
        val call = NorviRex.apiClient.getPlayerBowlingMatchData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, matchId, inning, playerId
        )
        // All three requests here are enqueued under the same tag.
        ApiCallManager.enqueue("get_batting_stat_data", call, object : CallbackAdapter() {


            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {

                if (!isAdded) return

                Utils.hideProgress(dialog)

                // Handle Error
                if (error != null) {
                    Logger.d("err $error")
                    activity?.showBottomErrorBar(error.message)
                    return
                }

                try {

                    gson = Gson()

                    Logger.d("get_batting_stat_data ${res!!.data}")
                    val jsonObject = res.jsonObject

                    playerName = jsonObject.optString("player_name")

                    if (Utils.isEmptyString(jsonObject.optString("profile_photo"))) {
                        Utils.setImageFromUrl(
                            requireActivity(), "", binding?.imgPlayer, true, true,
                            R.drawable.default_player, false, null, "m", "user_profile/"
                        )
                    } else {
                        Utils.setImageFromUrl(
                            requireActivity(), jsonObject.optString("profile_photo"), binding?.imgPlayer,
                            true, true, -1, false, null, "m", "user_profile/"
                        )
                    }
                    shareText = jsonObject.optString("share_text")
                    run = jsonObject.optInt("runs")
                    ball = jsonObject.optInt("balls")

                    if (jsonObject.optString("ball_summary").isNotEmpty()) {
                        binding?.tvBallSummary?.text = jsonObject.optString("ball_summary")
                    } else {
                        binding?.tvBallSummary?.visibility = View.GONE
                    }

                    overs = jsonObject.optString("overs")
                    maiden = jsonObject.optInt("maidens")
                    wickets = jsonObject.optInt("wickets")

                    binding?.tvName?.text = playerName
                    // Bowling figures read overs-maidens-runs-wickets. For example, 4 overs, 1
                    // maiden, 23 runs and 2 wickets show as "4-1-23-2".
                    binding?.tvRun?.text = "$overs-$maiden-$run-$wickets"

                    //wagon wheel data
                    playerWagonWheelData = gson.fromJson(
                        jsonObject.optJSONObject("wagon_wheel").toString(),
                        PlayerWagonWheelData::class.java
                    )

                    jsonObject.optJSONArray("head_to_head")?.let {
                        if (it.length() > 0) {
                            for (i in 0 until it.length()) {
                                val json = it.optJSONObject(i)
                                playerHeadToHeadList.add(
                                    gson.fromJson(
                                        json.toString(),
                                        PlayerHeadToHead::class.java
                                    )
                                )
                            }
                        }
                    }

                    setWagonWheelData()

                    setHeadToHeadData(
                        playerHeadToHeadList,
                        isBatsman = isBatsman,
                        playerId = playerId
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // 1 for on side, 0 for off side, -1 when neither is checked
    val selectedSide: Int
        get() = if (binding?.rbOnSide?.isChecked!!) 1 else if (binding?.rbOffSide?.isChecked!!) 0 else -1

    fun setHeadToHeadData(
        playerHeadToHeadList: ArrayList<PlayerHeadToHead>,
        isBatsman: Boolean,
        playerId: Int
    ) {
        // Overwrites the fragment's own fields, so later filtered requests use these values.
        this.isBatsman = isBatsman
        this.playerId = playerId
        // An empty list hides the whole head-to-head card instead of showing an empty adapter.
        if (playerHeadToHeadList.size > 0) {
            binding?.cardHeadToHead?.visibility = View.VISIBLE

            binding?.recycleHeadToHead?.adapter = HeadToHeadAdapter(
                requireActivity(),
                R.layout.raw_player_head_to_head,
                playerHeadToHeadList,
                isBatsman
            )

            // The lock view is applied only when paywalled features are on, scorecard insights is
            // set to 1, and the user is a signed-in non-pro (isPro == 0). The !! needs the
            // fragment attached to an activity.
            if (activity?.checkIsBehindPayWallFeatures()!!) {

                if (NorviRex.getApp().premiumFeaturesSetting?.scorecardInsights == 1) {

                    if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp()
                            .currentUser).isPro == 0
                    ) {
                        setWagonLockView(binding?.layHeadToHeadData!!, binding?.viewHeadToHeadLock!!)
                    }
                }
            }
        } else {
            binding?.cardHeadToHead?.visibility = View.GONE
        }
    }

    /**
     * A non-numeric id makes toInt() throw before the request starts, outside any try. That
     * exception reaches the caller.
     */
    fun getPlayerBattingStatsData(id: String) {
        val dialog = Utils.showProgress(requireActivity(), true)
        // Despite the method name, isBatsman picks the batting or the bowling filtered endpoint.
        // Both send selectedSide, which is -1 when neither side button is checked.
        val call = if (isBatsman)
            NorviRex.apiClient.getFilteredPlayerBattingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId, id.toInt(), selectedSide
            )
        else
            NorviRex.apiClient.getFilteredPlayerBowlingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId, id.toInt(), selectedSide
            )
        ApiCallManager.enqueue("get_batting_stat_data", call, object : CallbackAdapter() {


            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {

                if (!isAdded) return

                Utils.hideProgress(dialog)

                // Handle Error
                if (error != null) {
                    Logger.d("err $error")
                    activity?.showBottomErrorBar(error.message)
                    return
                }

                try {

                    gson = Gson()

                    Logger.d("get_batting_stat_data ${res!!.data}")
                    val jsonObject = res.jsonObject

                    //wagon wheel data
                    val data = gson.fromJson(
                        jsonObject.optJSONObject("wagon_wheel").toString(),
                        PlayerWagonWheelData::class.java
                    )

                    // A filtered response only refreshes the top insights list and setAllData.
                    // Name, photo, figures and head-to-head keep their earlier values.
                    val adapter = StatesAdapter(
                        requireActivity(),
                        R.layout.raw_player_insights,
                        data.statistics
                    )
                    adapter.isSetMargin = true
                    binding?.recycleTop?.adapter = adapter

                    setAllData(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
