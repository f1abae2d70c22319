package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger

class BattingComparisonFragmentKt : Fragment(), InsightsFilter , Tooltip.Callback {

    private var playerId: Int? = null
    private var playerBDetails: Player? = null

    private var shareText: String? = null
    private var shareContentType: String? = null
    private var isShareOrSave: Boolean? = null
    internal var shareView: View? = null

    private var battingComparison: BattingComparison? = null
    private var outTypeCompareAdapter: OutTypeCompareAdapter? = null

    /**
     * These handlers receive the fragment as a parameter. Being companion members, they may read
     * and assign its private fields directly.
     */
    companion object {

        /**
         * If playerBDetails is null, the second player id passed is null.
         */
        fun onLoadBattingStats(fragment: BattingComparisonFragmentKt, it: View) {
            fragment.setBattingStates(fragment.playerId, fragment.playerBDetails?.pkPlayerId)
        }

        // Once scrolling stops, logs a load event for the first card title that is visible.
        fun onScrollingChanged(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, isScrolling: Boolean) {
            // Events are logged only when scrolling ends, not on every scroll change.
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")

                // Only the first visible title in this order gets an event, so one load event is
                // logged per scroll stop, and reordering the branches changes which card wins when
                // several are on screen.
                when {
                    fragment.isVisible(binding.tvBattingStats) -> fragment.insightsCardLoadEvent(binding.tvBattingStats)

                    fragment.isVisible(binding.tvOutType) -> fragment.insightsCardLoadEvent(binding.tvOutType)

                    fragment.isVisible(binding.tvPlayingStyle) -> fragment.insightsCardLoadEvent(binding.tvPlayingStyle)

                    fragment.isVisible(binding.tvBatsmenVsBowlingTitle) -> fragment.insightsCardLoadEvent(binding.tvBatsmenVsBowlingTitle)

                    fragment.isVisible(binding.tvCurrentForm) -> fragment.insightsCardLoadEvent(binding.tvCurrentForm)

                    fragment.isVisible(binding.tvBattingPosition) -> fragment.insightsCardLoadEvent(binding.tvBattingPosition)

                    fragment.isVisible(binding.tvWagonWheel) -> fragment.insightsCardLoadEvent(binding.tvWagonWheel)

                    fragment.isVisible(binding.tvOutBetweenRuns) -> fragment.insightsCardLoadEvent(binding.tvOutBetweenRuns)

                    fragment.isVisible(binding.tvOutBetweenBalls) -> fragment.insightsCardLoadEvent(binding.tvOutBetweenBalls)

                    fragment.isVisible(binding.tvBattingBadges) -> fragment.insightsCardLoadEvent(binding.tvBattingBadges)

                    fragment.isVisible(binding.tvAwards) -> fragment.insightsCardLoadEvent(binding.tvAwards)

                    fragment.isVisible(binding.tvTypesOfRuns) -> fragment.insightsCardLoadEvent(binding.tvTypesOfRuns)
                }
            }
        }

        /**
         * Only views that are currently visible are animated or refreshed. The out-type list is
         * redrawn through its adapter, and the batsmen-vs-bowling section calls
         * getPlayerBattingComparisonPerformanceAgainstBowlingType() instead of animating a chart.
         */
        fun animateVisibleCharts(binding: FragmentBattingComparisonBinding, fragment: BattingComparisonFragmentKt) {
            val scrollBounds = Rect()
            binding.focusAwareView.getHitRect(scrollBounds)

            if (fragment.isViewVisible(binding.chartPlayingStyle)) {
                // This chart animates along X only, for 2000 ms. The others below animate both
                // axes for 2000 ms each.
                binding.chartPlayingStyle.animateX(2000)
            }

            if (fragment.isViewVisible(binding.chartOutBetweenRuns)) {
                binding.chartOutBetweenRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartOutBetweenBalls)) {
                binding.chartOutBetweenBalls.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalRuns)) {
                binding.chartTotalRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalMatches)) {
                binding.chartTotalMatches.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartStrikeRate)) {
                binding.chartStrikeRate.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTypesOfRuns)) {
                binding.chartTypesOfRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.rvOutTypes)) {
                fragment.outTypeCompareAdapter?.notifyDataSetChanged()
            }

            if (fragment.isViewVisible(binding.lnrBatsmenVsBowling)) {
                fragment.getPlayerBattingComparisonPerformanceAgainstBowlingType()
            }
        }

        fun onBattingStatsInfoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            // The !! chain throws a NullPointerException if battingComparison, statistics or
            // graphConfig is still null, so this click must only be reachable after the comparison
            // data has been set.
            fragment.showToolTip(binding.ivInfoBattingStats, fragment.battingComparison!!.statistics!!.graphConfig!!.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvBattingStats, "info")
        }

        fun onBattingStatsShareClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            // Sharing follows a fixed sequence: set isShareOrSave to false and call
            // setShareViewVisibility(false), then point shareView, shareText and shareContentType
            // at this card, and only then call addDeepLink() and shareView().
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            // Assigned before addDeepLink() and shareView() run, so any read of these fields there
            // sees this card's values.
            fragment.shareView = binding.cardBattingStats

            fragment.shareText = fragment.battingComparison!!.statistics!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.battingComparison!!.statistics!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onBattingStatsVideoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {

            // An empty helpVideo makes the click do nothing, and no "video" action event is
            // logged.
            if (!Utils.isEmptyString(fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                // A seek value of 0 is always sent with the video id.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvBattingStats, "video")
            }
        }

        fun onOutTypeInfoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.showToolTip(binding.ivInfoOutType, fragment.battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvOutType, "info")
        }

        /**
         * Same sequence as the batting stats share, using the out-type card and its graphConfig.
         */
        fun onOutTypeShareClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardOutType

            fragment.shareText = fragment.battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.battingComparison!!.outTypeGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onOutTypeVideoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            if (!Utils.isEmptyString(fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvOutType, "video")
            }
        }

        fun onPlayingStyleInfoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.showToolTip(binding.ivInfoPlayingStyle, fragment.battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvPlayingStyle, "info")
        }

        /**
         * Same sequence as the batting stats share, using the playing-style card and its
         * graphConfig.
         */
        fun onPlayingStyleShareClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardplayingStyle

            fragment.shareText = fragment.battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.battingComparison!!.playingStyleGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onPlayingStyleVideoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            if (!Utils.isEmptyString(fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPlayingStyle, "video")
            }
        }

        fun onPlayingStyleTogglePlayerA(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            // The first argument is true only when no paint flag at all is set on player A's name
            // view; the second is always true.
            fragment.setPlayingStyleData(binding.tvPlayingStylePlayerAName.paintFlags == 0, true)
        }
    }
}
