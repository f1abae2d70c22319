package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.scorecard.ScorecardActivityNew
import com.orhanobut.logger.Logger

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    var binding: FragmentMatchBattingInsightsBinding? = null

    var tfRegular: Typeface? = null
    var matchId: Int = 0

    /**
     * The host activity must be a ScorecardActivityNew, or the cast throws.
     */
    val onLockClickListener = View.OnClickListener {
        (requireActivity() as ScorecardActivityNew).irc.onBuyProClicked()
    }


    fun initControls() {
        val intent = requireActivity().intent
        // Falls back to 0 when the intent carries no match id.
        matchId = intent.getIntExtra("match_id", 0)

        tfRegular = Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
        )



        // Both team grids get their column count from their own measured width.
        binding?.recycleTeamA?.let { calculateNoOfColumns(it) }
        binding?.recycleTeamB?.let { calculateNoOfColumns(it) }

        val layoutBatmanTeamA = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutBatmanTeamB = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutBowlerTeamA = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutBowlerTeamB = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutMaidenOverA = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutMaidenOverB = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutBestBatter = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutOverRuns = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        binding?.apply {

            recycleViewPhasesOfPlayWon.layoutManager = GridLayoutManager(requireActivity(), 3)
            // Three columns with 12dp spacing, with the edges included, to match the grid set just
            // above.
            val itemDecoration1: RecyclerView.ItemDecoration = GridSpacingItemDecoration(3, resources.getDimensionPixelSize(R.dimen.dp_12), true, 0)
            recycleViewPhasesOfPlayWon.addItemDecoration(itemDecoration1)

            recycleTeamABatsman.layoutManager = layoutBatmanTeamA
            recycleTeamBBatsman.layoutManager = layoutBatmanTeamB
            recycleTeamABowler.layoutManager = layoutBowlerTeamA
            recycleTeamBBowler.layoutManager = layoutBowlerTeamB
            recycleTeamAMaidenOver.layoutManager = layoutMaidenOverA
            recycleTeamBMaidenOver.layoutManager = layoutMaidenOverB

            recycleBestBatters.layoutManager = layoutBestBatter
            // Nested scrolling is off so this list moves with the outer NestedScrollView instead
            // of scrolling on its own.
            recycleBestBatters.isNestedScrollingEnabled = false

            ivInfoPhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)

            ivSharePhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)

            ivVideoPhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)

            ivFilterPhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)

            // Every filter icon starts from state 0.
            checkIsFilterApplied(ivFilterRunComparision, 0)
            checkIsFilterApplied(ivFilterHighestRunOver, 0)
            checkIsFilterApplied(ivFilterFaceOff, 0)
            checkIsFilterApplied(ivFilterGameChangingOvers, 0)
            checkIsFilterApplied(ivFilterPhasesOfPlay, 0)
            checkIsFilterApplied(ivFilterMaidenOver, 0)
            checkIsFilterApplied(ivFilterBestBatsman, 0)
            checkIsFilterApplied(ivFilterBestPartnership, 0)

            startTimer()

            getMatchScore()

            // INVISIBLE rather than GONE keeps each card's measured height, which the full-height
            // check in isViewVisible compares against.
            layRunComparision.visibility = View.INVISIBLE
            layGameChangingOvers.visibility = View.INVISIBLE
            layHighestRunOver.visibility = View.INVISIBLE
            layMaidenOver.visibility = View.INVISIBLE
            layPhasesOfPlay.visibility = View.INVISIBLE
            layFaceOff.visibility = View.INVISIBLE
            layBestPartnership.visibility = View.INVISIBLE

            // Tag 1 marks each card as not yet loaded so the scroll listener fetches its data at
            // most once. These tags must be set before any scroll event reaches isViewVisible.
            layHighestRunOver.tag = 1
            layRunComparision.tag = 1
            layGameChangingOvers.tag = 1
            layMaidenOver.tag = 1
            layPhasesOfPlay.tag = 1
            layFaceOff.tag = 1
            layBestPartnership.tag = 1

            //check layout view visibility
            nestedScrollView.viewTreeObserver
                    .addOnScrollChangedListener {
                        val scrollBounds = Rect()
                        nestedScrollView.getHitRect(scrollBounds)

                        if (isViewVisible(layRunComparision)) {
                            getBattingRunComparision()
                        }

                        if (isViewVisible(layGameChangingOvers)) {
                            getMatchGameChangingOversData()

                        }

                        if (isViewVisible(layFaceOff)) {
                            getBattingFaceOffPlayers()

                        }

                        if (isViewVisible(layBestPartnership)) {
                            getBestPartnershipData()

                        }

                        if (isViewVisible(layMaidenOver)) {
                            getMaidenOversInInningData()

                        }

                        if (isViewVisible(layPhasesOfPlay)) {
                            getPhasesOfMatchesData()

                        }

                    }


            // When scrolling stops, only the first title in this chain that is visible is
            // reported, so the order of the checks sets the priority.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(tvBestBatsmanTitle)) {
                        insightsCardLoadEvent(tvBestBatsmanTitle)
                    } else if (isVisible(tvPhasesOfPlayTitle)) {
                        insightsCardLoadEvent(tvPhasesOfPlayTitle)
                    } else if (isVisible(tvGameChangingOversTitle)) {
                        insightsCardLoadEvent(tvGameChangingOversTitle)
                    } else if (isVisible(tvFaceOffTitle)) {
                        insightsCardLoadEvent(tvFaceOffTitle)
                    } else if (isVisible(tvRunComparisionTitle)) {
                        insightsCardLoadEvent(tvRunComparisionTitle)
                    } else if (isVisible(tvMaidenOverTitle)) {
                        insightsCardLoadEvent(tvMaidenOverTitle)
                    } else if (isVisible(tvBestPartnershipTitle)) {
                        insightsCardLoadEvent(tvBestPartnershipTitle)
                    }
                }

            }
            viewRunComparisionLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewHighestRunOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewMaidenOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBestBatsmanLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBestPartnershipLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewGameChangingOversLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewFaceOffLock.lnrUnlockPro.setOnClickListener(onLockClickListener)

        }
    }

    fun checkRedirectToSpecificCard() {
        // Skipped when the fragment is detached, since the redirect needs the host activity's
        // intent.
        if (isAdded) {
            if (activity?.intent != null && activity?.intent!!.hasExtra("extra_selected_card_name")
            ) {
                // The redirect applies only when the selected tab extra equals "batting". A
                // missing tab extra gives null, which does not match.
                if (activity?.intent?.extras?.getString("extra_selected_tab_name", "").equals("batting")) {
                    val cardName = activity?.intent?.extras?.getString("extra_selected_card_name", "")
                    redirectToSpecificCard(cardName)
                }
            }
        }
    }

    fun redirectToSpecificCard(cardName: String?) {
        binding?.apply {
            // Matching ignores case. A null or unknown card name scrolls nowhere.
            when (cardName?.lowercase()) {
                "runs-comparison" -> {
                    scrollView(cardRunComparision, 500)
                }
                "top-three-batsmen" -> {
                    scrollView(cardBestBatsman, 1000)
                }
                "best-partnership" -> {
                    scrollView(cardBestPartnership, 1200)
                }
                "highest-runs-in-over" -> {
                    scrollView(cardHighestRunOver, 600)
                }
            }
        }

    }

    fun scrollView(view: View, duration: Long) {
        // The 800ms delay gives the content time to lay out so view.top is final. Because view.top
        // is relative to the view's parent, the scroll lands on the card only when it sits
        // directly inside the scroll content.
        Handler().postDelayed({
            val animator = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView)
                    .scrollY(view.top)
                    .get()
            val set = AnimatorSet()
            set.play(animator)
            // The duration passed by the caller sets how long the scroll animation runs.
            set.setDuration(duration)
            set.start()
        }, 800)
    }


    fun calculateNoOfColumns(view: RecyclerView) {

        var screenWidthDp = 1
        // Posted so the width is read after the pending layout pass rather than during
        // initControls.
        Handler().post {

            val displayMetrics = requireActivity().resources.displayMetrics
            screenWidthDp = (view.width / displayMetrics.density).toInt()
            Logger.e("width ", ">> $screenWidthDp")
            // Column count is the width in dp divided by 43, so 360dp gives 8 columns. A width of
            // 0, from a view not yet laid out, falls back to 5.
            view.layoutManager = GridLayoutManager(activity, if (screenWidthDp > 0) screenWidthDp / 43 else 5)

        }
    }

    // A card reports itself once when fully shown; tag 1 marks it as not yet loaded
    fun isViewVisible(view: View?): Boolean {
        val scrollBounds = Rect()
        // The view must be non-null and its tag must already be an Int, or this throws.
        if (view!!.getLocalVisibleRect(scrollBounds)) {
            // A card fires only once per tag reset: it must still be tagged 1 and its whole height
            // must be on screen, and then the tag drops to 0 so later scrolls skip it.
            if (view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val view = v.getChildAt(v.childCount - 1)
        // Diff is how far the last child extends below the visible area, and 0 means the bottom
        // has been reached. For example, a bottom of 3000 with a height of 800 and scrollY of 2200
        // gives 0.
        val diff: Int = view.bottom - (v.height + v.scrollY)
        Logger.d("Diff > $diff")

    }

}
