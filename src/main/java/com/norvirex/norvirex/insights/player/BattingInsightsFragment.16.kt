package com.norvirex.norvirex.insights.player

import android.animation.AnimatorSet
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.TopFivePartnershipAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    var playerId: Int? = null
    internal lateinit var gson: Gson
    var topFivePartnershipData: TopFivePartnershipData? = null
    var teamId: String? = null
    internal var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null
    var tournamentId: String? = null
    var ballType: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var year: String? = null
    var overAllStatsData: BattingInsightsModel? = null
    var binding: FragmentBattingInsightsBinding? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypes: String? = null

    fun getPlayerTopFivePartnership(teamId: String?) {
        // playerId must be set before this call or the !! throws. The teamId sent is this method's
        // argument, which hides the teamId field.
        ApiCallManager.enqueue(
            "getPlayerTopFivePartnership",
            NorviRex.apiClient.getPlayerTopFivePartnership(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    // The reply can arrive after the fragment has been detached, so the guard
                    // skips touching binding or activity once it is no longer added.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        // On error the list is swapped for the empty view, and the title keeps
                        // whatever it showed before.
                        binding?.rvTopFivePartnerShip?.visibility = View.GONE
                        binding?.emptyViewTopFivePartnerShip?.root?.visibility = View.VISIBLE
                        return
                    }
                    // The gson field is lateinit and is only assigned here and in the stats
                    // callback, so it is set before the parse below uses it.
                    gson = Gson()
                    val jsonResponse = response?.data as JsonObject
                    Logger.d("getPlayerTopFivePartnership $jsonResponse")
                    topFivePartnershipData = gson.fromJson(jsonResponse.toString(), TopFivePartnershipData::class.java)
                    binding?.apply {
                        tvTopFivePartnerShip.text = topFivePartnershipData?.graphConfig?.name
                        if (topFivePartnershipData?.topFivePartnerships.isNullOrEmpty()) {
                            rvTopFivePartnerShip.visibility = View.GONE
                            emptyViewTopFivePartnerShip.root?.visibility = View.VISIBLE
                        } else {
                            rvTopFivePartnerShip.visibility = View.VISIBLE
                            emptyViewTopFivePartnerShip.root?.visibility = View.GONE

                            topFivePartnershipAdapter =
                                TopFivePartnershipAdapter(
                                    R.layout.raw_top_five_partnership,
                                    topFivePartnershipData?.topFivePartnerships
                                )
                            // This only runs in the non-empty branch, so the list that
                            // getMaximumCount reads with !! is present here.
                            topFivePartnershipAdapter?.maximum = getMaximumCount()
                            topFivePartnershipAdapter?.graphConfig = topFivePartnershipData?.graphConfig
                            rvTopFivePartnerShip.adapter = topFivePartnershipAdapter
                        }
                        // The help-video icon shows only when graphConfig carries a non-blank
                        // helpVideo.
                        ivVideoTopFivePartnerShip.visibility =
                            if (topFivePartnershipData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(layTopFivePartnerShip, viewTopFivePartnerShip, topFivePartnershipData?.graphConfig)
                    }
                }
            })
    }

    /**
     * Unlike the partnership call, this one sends the teamId field.
     */
    fun getBattingOverAllStats() {
        ApiCallManager.enqueue(
            "getBattingOverAllStats",
            NorviRex.apiClient.getBattingOverAllStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId, opponentTeamId, otherFilterIds, pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getBattingOverAllStats err $err")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonResponse = response?.data as JsonObject
                    Logger.d("getBattingOverAllStats $jsonResponse")
                    overAllStatsData = gson.fromJson(jsonResponse.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvStats.text = overAllStatsData?.graphConfig?.name
                        if (overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                            cardStats.visibility = View.GONE
                            // INVISIBLE hides the share icon but keeps its space in the layout.
                            ivShareStat.visibility = View.INVISIBLE
                        } else {
                            cardStats.visibility = View.VISIBLE
                            rvStates.adapter = InsightsAdapter(activity, R.layout.raw_player_insights, overAllStatsData?.overAllGraphData)
                        }
                        ivVideoStat.visibility =
                            if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(layStatsData, viewStatsLock, overAllStatsData?.graphConfig)
                    }
                }
            })
    }

    // Highest individual run count among all partnership batters
    fun getMaximumCount(): Float {
        // The search starts at 0, so partnerships where every batter has 0 runs give 0. For
        // example, (A 45, B 30) and (A 12, B 60) give 60.
        var maximumCount = 0f
        val count = topFivePartnershipData?.topFivePartnerships!!.size
        for (i in 0 until count) {
            val playerARuns = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerARuns!!.toInt()
            val playerBRuns = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerBRuns!!.toInt()
            if (topFivePartnershipData?.topFivePartnerships?.get(i)?.playerARuns!! > maximumCount) {
                maximumCount = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerARuns!!.toFloat()
            }
            if (topFivePartnershipData?.topFivePartnerships?.get(i)?.playerBRuns!! > maximumCount) {
                maximumCount = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerBRuns!!.toFloat()
            }
        }
        return maximumCount
    }

    /**
     * A deep link takes priority over the intent extras. The extras are read only when the link
     * does not contain "my-performance/batting".
     */
    fun checkRedirectToSpecificCard() {
        if (isAdded) {
            if (activity?.intent != null) {
                val deeplink = activity?.intent?.data
                Logger.d("deep link --- $deeplink")
                if (deeplink.toString().contains("my-performance/batting")) {
                    // The card name is path segment 2. For example, the path
                    // /my-performance/batting/wagon-wheel has the segments my-performance, batting
                    // and wagon-wheel.
                    if ((deeplink?.pathSegments?.size ?: 0) > 2) {
                        val cardName = deeplink?.pathSegments?.get(2)
                        redirectToSpecificCard(cardName)
                    }
                } else if (this.activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    val tabName = this.activity?.intent?.extras?.getString("extra_selected_tab_name", "")
                    // The third argument turns off ignoreCase, so the tab name must be exactly
                    // "batting".
                    if (tabName.equals("batting", false)) {
                        val cardName = this.activity?.intent?.extras?.getString("extra_selected_card_name", "")
                        redirectToSpecificCard(cardName)
                    }
                }
            }
        }
    }

    /**
     * A null card name or one with no matching branch does nothing. Each number is the scroll
     * animation length in milliseconds.
     */
    fun redirectToSpecificCard(cardName: String?) {
        binding?.apply {
            if (cardName != null) {
                when (cardName) {
                    "current-form" -> {
                        scrollView(cardCurrentForm, 500)
                    }

                    "batting-position" -> {
                        scrollView(cardBattingPosition, 1000)
                    }

                    "playing-style" -> {
                        scrollView(cardPlayingStyle, 600)
                    }

                    "types-of-runs" -> {
                        scrollView(cardTypesOfRuns, 800)
                    }

                    "wagon-wheel" -> {
                        scrollView(cardWagonWheel, 700)
                    }

                    "performance-against-bowling-type" -> {
                        scrollView(cardPerformanceAgainstBowlingType, 1200)
                    }

                    "pace-vs-spin" -> {
                        scrollView(cardPerformanceAgainst, 1400)
                    }

                    "top-five-partnership" -> {
                        scrollView(cardTopFivePartnerShip, 1700)
                    }

                    "performance-by-match-innings" -> {
                        scrollView(cardPerformanceByMatchInning, 1900)
                    }

                    "stat-year-by-year" -> {
                        scrollView(cardStatsYearByYear, 1900)
                    }

                    "stats" -> {
                        scrollView(cardStats, 2000)
                    }

                    "out-type" -> {
                        scrollView(cardOutType, 1600)
                    }
                }
            }
        }
    }

    /**
     * The host activity must be a PlayerInsighsActivity, or this cast throws.
     */
    fun scrollView(
        view: View,
        duration: Long,
    ) {
        (activity as PlayerInsighsActivity).appBarLayout.setExpanded(false, true)
        // Wait for the app bar to collapse before scrolling to the card
        Handler().postDelayed({
            // The fragment may have been removed during the 800 ms delay, so this is checked again
            // before binding is used.
            if (isAdded) {
                val objectAnimator =
                    ViewPropertyObjectAnimator
                        .animate(binding?.nestedScrollView)
                        .scrollY(view.top)
                        .get()

                val animSet = AnimatorSet()
                animSet.play(objectAnimator)
                // The set's duration overrides the duration of the animator it plays.
                animSet.duration = duration
                animSet.start()
            }
        }, 800)
    }

    fun setStatements(
        itemData: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        rawStatement: RawDividerInsightsBinding,
        lastInningCount: Int,
    ) {
        // The grid has two columns, and each item's spanSize decides whether it fills one column
        // or both.
        rvStatements?.layoutManager = GridLayoutManager(activity, 2)
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        rvStatements?.isNestedScrollingEnabled = false
        // A null or empty list hides both the divider header and the list.
        if (itemData == null || itemData.isEmpty()) {
            rawStatement.root.visibility = View.GONE
            rvStatements!!.visibility = View.GONE
        } else {
            val statementAdapter = StatementAdapter(requireActivity(), itemData)
            statementAdapter.lastInningCount = lastInningCount
            statementAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                itemData[position].spanSize
            }
            rvStatements?.adapter = statementAdapter
            rawStatement.root.visibility = View.VISIBLE
            rvStatements?.visibility = View.VISIBLE
        }
    }
}
