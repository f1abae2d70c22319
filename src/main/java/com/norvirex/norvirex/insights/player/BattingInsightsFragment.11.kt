package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Shows batting insight cards for playerId. Each card is filled from its own API call, using the
 * team, tournament, ball type, innings, overs, year, ground, opponent, pitch and other filter
 * fields.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    private var binding: FragmentBattingInsightsBinding? = null
    var playerId: Int? = null
    private var teamId: String? = null
    private var ballType: String? = null
    private var overs: String? = null
    private var matchInning: String? = null
    private var year: String? = null
    private var tournamentId: String? = null
    var otherFilterIds: String? = null
    var opponentTeamId: String? = null
    var pitchTypes: String? = null
    var groundId: String? = null
    var isUserPro = false
    private var totalInningsFilterList = mutableListOf<String>()
    private var currentFormData: BattingInsightsModel? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var playingStyleData: BattingInsightsModel? = null

    /**
     * use for get Batting current form stats data
     */
    fun getBattingCurrentForm() {
        // playerId must be set before this is called, because the !! throws if it is still null.
        ApiCallManager.enqueue("getBattingCurrentForm",
            NorviRex.apiClient.getBattingCurrentForm(Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId!!,
                teamId, tournamentId, ballType, matchInning, overs, year
                , groundId, opponentTeamId, otherFilterIds, pitchTypes),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment has been detached. getString and
                    // the view updates below need an attached fragment, so the callback stops
                    // here.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        if (binding != null) {
                            binding?.cardCurrentForm?.visibility = View.GONE
                            binding?.lnrInsightData?.visibility = View.VISIBLE
                        }
                        // Even when the call fails, filters, card redirect and the innings filter
                        // list are still set up, so the rest of the screen keeps working without
                        // this card.
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingCurrentForm $jsonObject")
                    // If the response is null, the string "null" is parsed and Gson returns null.
                    // The safe calls below then leave the card hidden.
                    currentFormData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name
                        ivVideoCurrentForm.visibility = if (currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoCurrentForm.visibility = if (currentFormData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        lnrInsightData.visibility = View.VISIBLE
                        val currentFormGraphData = currentFormData?.currentFormGraphData
                        // A null or empty list hides the card, but the filters and lock handling
                        // below still run.
                        if (currentFormGraphData.isNullOrEmpty()) {
                            cardCurrentForm.visibility = View.GONE
                        } else {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE

                            lastMatchesAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentFormData?.currentFormGraphData, false)
                            rvLastMatches.adapter = lastMatchesAdapter

                            tvCurrentFormInnings.text = getString(R.string.last_inning_count, currentFormData?.currentFormGraphData?.size.toString() + "")

                            // "View all" only appears once there are at least five innings. For
                            // example, 4 innings hides it and 5 shows it.
                            if ((currentFormData?.currentFormGraphData?.size ?: 0) < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }
                            setStatements(currentFormData?.statements, rvCurrentFormStatement, rawCurrentFormDivider, 0)
                        }

                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()

                        // Non-pro users get the lock overlay built from graphConfig. Only pro
                        // users log the card load event.
                        if (!isUserPro) {
                            setLockView(layCurrentFormData, viewCurrentFormLock, currentFormData?.graphConfig)
                        } else {
                            insightsCardLoadEvent(tvCurrentForm)
                        }
                    }
                }
            })
    }

    /**
     * Returns true when the view is shown and some part of it lies within the screen bounds
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = Rect()
        // This fills actualPosition with the part of the view that is visible in window
        // coordinates.
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect also shrinks actualPosition to the overlap. For example, a view at top 2000 on
        // a 1920-high screen gives no overlap and returns false.
        return actualPosition.intersect(screen)
    }

    /**
     * use for get Batting playing style stats data
     */
    fun getBattingPlayingStyleData() {
        ApiCallManager.enqueue("getBattingPlayingStyleData",
            NorviRex.apiClient.getBattingPlayingStyleData(Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId!!,
                teamId, tournamentId, ballType, matchInning, overs, year, groundId,
                opponentTeamId, otherFilterIds, pitchTypes),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        if (binding != null) {
                            // Unlike current form, a failure here only hides this card and sets up
                            // no filters.
                            binding?.cardPlayingStyle?.visibility = View.GONE
                        }
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingPlayingStyleData $jsonObject")
                    playingStyleData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvPlayingStyle.text = playingStyleData?.graphConfig?.name
                        ivVideoPlayingStyle.visibility = if (playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoPlayingStyle.visibility = if (playingStyleData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        // With no "all" data the chart is cleared and its labels are hidden. The
                        // share icon is made INVISIBLE rather than GONE, so it keeps its space.
                        if (playingStyleData?.playingStyleGraphData?.all.isNullOrEmpty()) {
                            chartPlayingStyle.clear()
                            tvPlayingStyleXAxis.visibility = View.GONE
                            tvPlayingStyleYAxis.visibility = View.GONE
                            ivSharePlayingStyle.visibility = View.INVISIBLE
                            rvPlayingStyleStatement.visibility = View.GONE
                            rawPlayingStyleDivider.root.visibility = View.GONE
                        } else {
                            // The spinner takes totalInningsFilterList as it stands when this
                            // response arrives. The list starts empty and is filled by
                            // setTotalInningsFilterList.
                            setSpinnerAdapter(spinnerPlayingStyleInnings, totalInningsFilterList, 0)
                            lnrPlayingStyle.visibility = View.VISIBLE

                            tvPlayingStyleXAxis.visibility = View.VISIBLE
                            tvPlayingStyleYAxis.visibility = View.VISIBLE
                            tvPlayingStyleXAxis.text = playingStyleData?.graphConfig?.xAxisText
                            tvPlayingStyleYAxis.text = playingStyleData?.graphConfig?.yAxisText
                            ivVideoPlayingStyle.visibility = if (playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            setStatements(playingStyleData?.statements, rvPlayingStyleStatement, rawPlayingStyleDivider,playingStyleData?.statements?.size ?: 0)
                        }
                        if (!isUserPro) {
                            // The lock is applied after 500 ms. isAdded is checked again because
                            // the fragment may be detached during that delay.
                            layPlayingStyleData.postDelayed({
                                if (isAdded) {
                                    setLockView(layPlayingStyleData, viewPlayingStyleLock, playingStyleData?.graphConfig)
                                }
                            }, 500)
                        }
                    }
                }
            })
    }

}
