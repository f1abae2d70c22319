package com.norvirex.norvirex.insights

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.orhanobut.logger.Logger

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    var matchId = 0
    var binding: FragmentMatchBowlingInsightsBinding? = null
    var tfRegular: Typeface? = null

    fun initControls() {
        // Defaults to 0 when the launching intent has no match_id extra.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        // createFromAsset throws if the asset path named by this string resource does not exist.
        tfRegular =
            Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))


        // These managers are created up front and assigned below. A LayoutManager can belong to
        // only one RecyclerView, so each list gets its own instance.
        val linearLayoutManagerTypeOfWicketLegend = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val bestBattersManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val teamBBestBatsman = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val teamAManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val teamBManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        binding?.let {
            it.recycleViewPhasesOfPlayWon.layoutManager = GridLayoutManager(requireActivity(), 3)
            // This must equal the GridLayoutManager span count of 3 above, or the spacing is
            // computed for the wrong number of columns.
            val spanCount = 3 // 3 columns
            val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
            val includeEdge = true
            it.recycleViewPhasesOfPlayWon?.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    includeEdge,
                    0,
                )
            )
            it.recycleTeamABallWiseBoundaryPercentage.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.recycleTeamBBallWiseBoundaryPercentage.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            it.recycleTypeOfWicketLegend.layoutManager = linearLayoutManagerTypeOfWicketLegend
            it.recycleBestBatters.layoutManager = bestBattersManager
            it.recycleTeamBBestBatsman.layoutManager = teamBBestBatsman

            it.recycleTeamACaptaincyGrid.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.recycleTeamBCaptaincyGrid.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            it.recycleTeamACaptaincyGridLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.recycleTeamBCaptaincyGridLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            it.recycleTeamA.layoutManager = teamAManager
            it.recycleTeamB.layoutManager = teamBManager

            // Turning off nested scrolling makes these lists move with the outer NestedScrollView
            // instead of scrolling on their own.
            it.recycleBestBatters.isNestedScrollingEnabled = false
            it.recycleTeamBBestBatsman.isNestedScrollingEnabled = false
            it.recycleTeamA.isNestedScrollingEnabled = false
            it.recycleTeamB.isNestedScrollingEnabled = false

            it.ivInfoPhasesOfPlay.setOnClickListener(this)
            it.ivInfoExtraGiven.setOnClickListener(this)
            it.ivInfoTypeOfWickets.setOnClickListener(this)
            it.ivInfoBestBatsman.setOnClickListener(this)
            it.ivInfoBoundariesInOver.setOnClickListener(this)
            it.ivInfoBallWiseBoundaryPercentage.setOnClickListener(this)
            it.ivInfoCaptaincyGrid.setOnClickListener(this)
            it.ivInfoGameChangingOvers.setOnClickListener(this)
            it.ivInfoFaceOff.setOnClickListener(this)

            it.ivSharePhasesOfPlay.setOnClickListener(this)
            it.ivShareExtraGiven.setOnClickListener(this)
            it.ivShareTypeOfWickets.setOnClickListener(this)
            it.ivShareBestBatsman.setOnClickListener(this)
            it.ivShareBoundariesInOver.setOnClickListener(this)
            it.ivShareBallWiseBoundaryPercentage.setOnClickListener(this)
            it.ivShareCaptaincyGrid.setOnClickListener(this)
            it.ivShareGameChangingOvers.setOnClickListener(this)
            it.ivShareFaceOff.setOnClickListener(this)
            
            it.ivVideoPhasesOfPlay.setOnClickListener(this)
            it.ivVideoExtraGiven.setOnClickListener(this)
            it.ivVideoTypeOfWickets.setOnClickListener(this)
            it.ivVideoBestBatsman.setOnClickListener(this)
            it.ivVideoBoundariesInOver.setOnClickListener(this)
            it.ivVideoBallWiseBoundaryPercentage.setOnClickListener(this)
            it.ivVideoCaptaincyGrid.setOnClickListener(this)
            it.ivVideoGameChangingOvers.setOnClickListener(this)
            it.ivVideoFaceOff.setOnClickListener(this)

            it.ivFilterExtraGiven.setOnClickListener(this)
            it.ivFilterTypeOfWickets.setOnClickListener(this)
            it.ivFilterBestBatsman.setOnClickListener(this)
            it.ivFilterBoundariesInOver.setOnClickListener(this)
            it.ivFilterGameChangingOvers.setOnClickListener(this)
            it.ivFilterPhasesOfPlay.setOnClickListener(this)
            it.ivFilterFaceOff.setOnClickListener(this)

            // Every filter icon starts in state 0 here. This must come after the click listeners
            // are set, in the same init pass.
            checkIsFilterApplied(it.ivFilterExtraGiven,0)
            checkIsFilterApplied(it.ivFilterTypeOfWickets,0)
            checkIsFilterApplied(it.ivFilterBestBatsman,0)
            checkIsFilterApplied(it.ivFilterBoundariesInOver,0)
            checkIsFilterApplied(it.ivFilterGameChangingOvers,0)
            checkIsFilterApplied(it.ivFilterPhasesOfPlay,0)
            checkIsFilterApplied(it.ivFilterFaceOff,0)
            // Every card layout starts INVISIBLE with tag 1. Both are set before the scroll
            // listener is attached, so they are in place on its first callback.
            it.layExtraGiven.visibility = View.INVISIBLE
            it.layTypeOfWickets.visibility = View.INVISIBLE
            it.layGameChangingOvers.visibility = View.INVISIBLE
            it.layFaceOff.visibility = View.INVISIBLE
            it.layBoundariesInOver.visibility = View.INVISIBLE
            it.layBestBatsman.visibility = View.INVISIBLE
            it.layBallWiseBoundaryPercentage.visibility = View.INVISIBLE
            it.layCaptaincyGrid.visibility = View.INVISIBLE
            it.layPhasesOfPlay.visibility = View.INVISIBLE


            it.layExtraGiven.tag = 1
            it.layTypeOfWickets.tag = 1
            it.layGameChangingOvers.tag = 1
            it.layFaceOff.tag = 1
            it.layBoundariesInOver.tag = 1
            it.layBestBatsman.tag = 1
            it.layBallWiseBoundaryPercentage.tag = 1
            it.layCaptaincyGrid.tag = 1
            it.layPhasesOfPlay.tag = 1

            // Load card data once the card scrolls into view
            it.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()

                it.nestedScrollView.getHitRect(scrollBounds)
                if(isViewVisible(it.layExtraGiven)){
                    getExtraGivenData()
                }
                if (isViewVisible(it.layGameChangingOvers)) {
                    getMatchGameChangingOversData()
                }
                if (isViewVisible(it.layFaceOff)) {
                    getBattingFaceOffPlayers()
                }
                if (isViewVisible(it.layCaptaincyGrid)) {
                    getMatchCaptaincyGridData()
                }

                if (isViewVisible(it.layPhasesOfPlay)) {
                    getPhasesOfMatchesData()
                }
            }

            it.nestedScrollView.onScrollStateChanged { isWheel ->
                if (!isWheel){
                    Logger.d("event----  stop scrolling")
                    //get card name which was last seen
                    when {
                        isVisible(it.tvBestBatsmanTitle) -> {
                            insightsCardLoadEvent(it.tvBestBatsmanTitle)
                        }
                        isVisible(it.tvPhasesOfPlayTitle) -> {
                            insightsCardLoadEvent(it.tvPhasesOfPlayTitle)
                        }
                        isVisible(it.tvGameChangingOversTitle) -> {
                            insightsCardLoadEvent(it.tvGameChangingOversTitle)
                        }
                        isVisible(it.tvFaceOffTitle) -> {
                            insightsCardLoadEvent(it.tvFaceOffTitle)
                        }
                        isVisible(it.tvExtraGivenTitle) -> {
                            insightsCardLoadEvent(it.tvExtraGivenTitle)
                        }
                        isVisible(it.tvCaptaincyGridTitle) -> {
                            insightsCardLoadEvent(it.tvCaptaincyGridTitle)
                        }
                    }
                }
            }
            // Each lock overlay's unlock button uses the same listener. Only overlays that are
            // present in the binding get one.
            binding?.viewExtraGivenLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewTypeOfWicketsLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewBoundariesInOverLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewBallWiseBoundaryPercentageLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewCaptaincyGridLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewBestBatsmanLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
        }
    }

    /**
     * Shared by every lock overlay's lnrUnlockPro button. Any other view id falls through the when
     * and does nothing.
     */
    val onLockClickListener = View.OnClickListener {
        when (it.id) {
            R.id.lnrUnlockPro -> {
                if (activity is CardDetailActivity) {
                    (activity as CardDetailActivity).getSalesDetails(null, AppConstants.PlayerLeaderBoard)
                } else if (activity is CardDetailActivity) {
                    (activity as CardDetailActivity).getSalesDetails(null, AppConstants.PlayerLeaderBoard)
                } else if (activity is TournamentStatsDashboardActivity) {
                    (activity as CardDetailActivity).getSalesDetails(null, AppConstants.PlayerLeaderBoard)
                } else if (activity is PlayerSummaryActivity) {
                    (activity as CardDetailActivity).getSalesDetails(null, AppConstants.PlayerLeaderBoard)
                }
            }
        }
    }

    fun redirectToSpecificCard(cardName:String?){
        binding?.run {
             cardName?.let {
                // Card names are matched exactly. A null or unrecognised name leaves the scroll
                // position unchanged. The second argument is the animation length in milliseconds.
                when (it) {
                    "types-of-wickets-taken" -> scrollView(cardTypeOfWickets,600)
                    "extras-comparison" -> scrollView(cardExtraGiven,500)
                    "ball-wise-boundaries" -> scrollView(cardBallWiseBoundaryPercentage,1000)
                    "fours-sixes-given" -> scrollView(cardBoundariesInOver,800)
                    "captaincy-grid" -> scrollView(cardCaptaincyGrid,1200)
                    "top-three-bowlers" -> scrollView(cardBestBatsman,1300)
                }
            }
        }
    }
    fun checkRedirectToSpecificCard() {
        // Guards against running while the fragment is detached, when activity and binding may not
        // be usable.
        if (isAdded){
            // The card name is required before anything else is read. A missing tab name defaults
            // to "", which never equals "bowling", so no redirect happens.
            if (activity?.intent != null && activity?.intent!!.hasExtra("extra_selected_card_name")) {
                val selectedTab = activity?.intent?.extras?.getString("extra_selected_tab_name", "")

                if (selectedTab.equals("bowling")) {
                    val selectedCardName =
                        activity?.intent?.extras?.getString("extra_selected_card_name", "")
                    redirectToSpecificCard(selectedCardName)
                }
            }
        }
    }

    fun scrollView(view: View,duration:Long){
        val handler = Handler()
        // view.top is read inside the runnable, after the fixed 800 ms delay, so it reflects the
        // layout at that moment rather than at call time. The duration argument only sets how long
        // the scroll animation runs.
        handler.postDelayed(Runnable {
            // If the binding has been cleared before the delay ends, the scroll is skipped.
            binding?.nestedScrollView?.let { scrollView ->
                ObjectAnimator.ofInt(scrollView, "scrollY", view.top).setDuration(duration).start()
            }
        }, 800)
    }
}
