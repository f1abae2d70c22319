package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.model.BowlingComparison
import com.orhanobut.logger.Logger

/**
 * Bowling comparison insights screen. The card handlers live in the companion object and take the
 * fragment and binding as arguments.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null
    private var bowlingComparison: BowlingComparison? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    internal var shareView: View? = null
    private var isShareOrSave: Boolean? = false


    // Scroll, info, share and help video handlers for the bowling comparison cards
    companion object {
        private fun handleScrollStopped(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            isScrolling: Boolean
        ) {
            if (!isScrolling) {
                // This code means that the scrolling has stopped
                Logger.d("event----  stop scrolling")
                when {
                    // Branches are tested top to bottom, and only the first visible card gets a
                    // load event for each scroll stop. Reordering them changes which card is
                    // reported.
                    fragment.isVisible(binding.tvBowlingComparision) -> fragment.insightsCardLoadEvent(
                        binding.tvBowlingComparision
                    )
                    fragment.isVisible(binding.tvBowlingStats) -> fragment.insightsCardLoadEvent(binding.tvBowlingStats)
                    fragment.isVisible(binding.tvTypeOfWicket) -> fragment.insightsCardLoadEvent(binding.tvTypeOfWicket)
                    fragment.isVisible(binding.tvCurrentForm) -> fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                    fragment.isVisible(binding.tvBowlingPosition) -> fragment.insightsCardLoadEvent(
                        binding.tvBowlingPosition
                    )
                    fragment.isVisible(binding.tvWagonWheel) -> fragment.insightsCardLoadEvent(binding.tvWagonWheel)
                    fragment.isVisible(binding.tvWicketsInMatches) -> fragment.insightsCardLoadEvent(binding.tvWicketsInMatches)
                    fragment.isVisible(binding.tvTypeOfRuns) -> fragment.insightsCardLoadEvent(binding.tvTypeOfRuns)
                    fragment.isVisible(binding.tvExtras) -> fragment.insightsCardLoadEvent(binding.tvExtras)
                    fragment.isVisible(binding.tvBowlingBadges) -> fragment.insightsCardLoadEvent(binding.tvBowlingBadges)
                }
            }
        }

        /**
         * Each check is independent, so one call can animate several visible charts and also
         * request the comparison data.
         */
        fun refreshVisibleCharts(
            binding: FragmentBowlingComparisionBinding,
            fragment: BowlingComparisonFragment
        ) {
            // Get the hit rectangle of the ScrollView
            val scrollViewRect = Rect()
            binding.nestedScrollView.getHitRect(scrollViewRect)

            // Refresh charts when they become visible
            if (fragment.isViewVisible(binding.chartTypesOfRuns)) {

                // Animates both axes over 2000 ms. Every call made while the chart is visible
                // restarts the animation.
                binding.chartTypesOfRuns.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.rvTypeOfWickets)) {
                // This list has no chart animation, so its rows are rebound instead.
                fragment.typeOfWicketCompareAdapter?.notifyDataSetChanged()
            }

            if (fragment.isViewVisible(binding.chartWicketsInMatches)) {
                binding.chartWicketsInMatches.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartTotalRuns)) {
                binding.chartTotalRuns.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartOverCount)) {
                binding.chartOverCount.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartTotalWickets)) {
                binding.chartTotalWickets.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartExtras)) {
                binding.chartExtras.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.lnrBowlingComparision)) {
                // Runs on every call made while the section is visible, not only the first time.
                fragment.getPlayerBowlingComparisonPerformanceAgainstBatsman()

            }
        }

        fun showBowlingStatsHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // Each !! throws NullPointerException if bowlingComparison, statistics or graphConfig
            // is null. These handlers must only run after the comparison data has been set.
            fragment.showToolTip(
                binding.ivInfoBowlingStats,
                fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpText,
                0
            )

        }

        fun shareBowlingStats(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // The share flag and visibility are reset, and all three share fields are assigned,
            // before addDeepLink() and shareView() run last in that order.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardBowlingStats
            // The help text doubles as the share text, and the graph name becomes the content
            // type.
            fragment.shareText = fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.bowlingComparison!!.statistics!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun openBowlingStatsVideo(
            fragment: BowlingComparisonFragment,
            view: View
        ) {
            // With an empty video id no activity starts, and no event is logged either.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                // Playback starts from zero seconds.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
            }
        }

        fun showCurrentFormHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoCurrentForm,
                fragment.bowlingComparison!!.lastMatches!!.graphConfig!!.helpText,
                0
            )
            // The card's title view identifies the card for both its "info" and "video" events.
            fragment.insightsCardActionEvent(binding.tvCurrentForm, "info")
        }

        fun shareCurrentForm(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardCurrentForm
            fragment.shareText = fragment.bowlingComparison!!.lastMatches!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.lastMatches!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun openCurrentFormVideo(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                // Logged only when the video activity was actually started.
                fragment.insightsCardActionEvent(binding.tvCurrentForm, "video")
            }
        }

        fun showBowlingBadgesHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoBowlingBadges,
                fragment.bowlingComparison!!.badgesData!!.graphConfig!!.helpText,
                0
            )
            fragment.insightsCardActionEvent(binding.tvBowlingBadges, "info")
        }

        fun shareBowlingBadges(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardBowlingBadges
            fragment.shareText =
                fragment.bowlingComparison!!.badgesData!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.bowlingComparison!!.badgesData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun openBowlingBadgesVideo(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // Like the other video handlers, this reads the id from statistics.graphConfig.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvBowlingBadges, "video")
            }
        }


        fun showTypeOfWicketHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // Throws if typesOfWickets or its graphConfig is null, before any event is logged.
            fragment.showToolTip(
                binding.ivInfoTypeOfWicket,
                fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText,
                0
            )
            fragment.insightsCardActionEvent(binding.tvTypeOfWicket, "info")
        }


    }
}
