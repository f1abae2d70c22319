package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.orhanobut.logger.Logger

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {
    private var pitchTypeIds: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var ballType: String? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var currentFormData: BowlingInsightsModel? = null

    internal var shareView: View? = null
    internal var isShareOrSave: Boolean? = false

    /**
     * Defaults to true, so chart animations in loadVisibleCardsData run until this is set to
     * false.
     */
    private var isUserPro = true

    companion object {
        // Once scrolling stops, logs a load event for the first insight card title that is visible.
        private fun handleScrollStateChange(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, isScrolling: Boolean) {
            // Only the settled scroll position counts; events while the view is still moving are
            // ignored.
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                // The else-if chain logs at most one card per stop, so this order sets which title
                // wins when several are on screen at once.
                if (fragment.isVisible(binding.tvCurrentForm))
                    fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                else if (fragment.isVisible(binding.tvBowlingPosition))
                    fragment.insightsCardLoadEvent(binding.tvBowlingPosition)
                else if (fragment.isVisible(binding.tvTypesOfWickets))
                    fragment.insightsCardLoadEvent(binding.tvTypesOfWickets)
                else if (fragment.isVisible(binding.tvShotAnalysis))
                    fragment.insightsCardLoadEvent(binding.tvShotAnalysis)
                else if (fragment.isVisible(binding.tvPerformanceByMatchInning))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceByMatchInning)
                else if (fragment.isVisible(binding.tvPositionWiseWickets))
                    fragment.insightsCardLoadEvent(binding.tvPositionWiseWickets)
                else if (fragment.isVisible(binding.tvWicketsInInnings))
                    fragment.insightsCardLoadEvent(binding.tvWicketsInInnings)
                else if (fragment.isVisible(binding.tvTypeOfRuns))
                    fragment.insightsCardLoadEvent(binding.tvTypeOfRuns)
                else if (fragment.isVisible(binding.tvWagonWheel))
                    fragment.insightsCardLoadEvent(binding.tvWagonWheel)
                else if (fragment.isVisible(binding.tvExtras))
                    fragment.insightsCardLoadEvent(binding.tvExtras)
                else if (fragment.isVisible(binding.tvStatsYearByYear))
                    fragment.insightsCardLoadEvent(binding.tvStatsYearByYear)
                else if (fragment.isVisible(binding.tvStats))
                    fragment.insightsCardLoadEvent(binding.tvStats)
            }
        }

        // Loads data for the visible cards and animates the visible charts for pro users.
        private fun loadVisibleCardsData(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding) {
            // A detached fragment has no host, so the loaders and chart animations below are
            // skipped rather than run against it.
            if (!fragment.isAdded) {
                return
            }
            val rect = Rect()
            binding.nestedScrollView.getHitRect(rect)
            // Unlike the scroll logger, these checks are independent, so every visible card loads
            // its data in the same pass.
            if (fragment.isViewVisible(binding.tvBowlingPosition))
                fragment.getBowlingPositionData(fragment.matchInning, fragment.overs)
            // Data loading above does not depend on isUserPro; only the chart animations are
            // limited to pro users.
            if (fragment.isViewVisible(binding.chartOverCount) && fragment.isUserPro)
                binding.chartOverCount.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.chartTotalRuns) && fragment.isUserPro)
                binding.chartTotalRuns.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.chartTotalWickets) && fragment.isUserPro)
                binding.chartTotalWickets.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.tvTypesOfWickets))
                fragment.getBowlingTypesOfWicketsData()
            if (fragment.isViewVisible(binding.chartTypesOfWickets) && fragment.isUserPro)
                binding.chartTypesOfWickets.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.tvShotAnalysis))
                fragment.getBowlingShotsInsightsData()
            if (fragment.isViewVisible(binding.lnrPerformanceByMatchInning))
                fragment.getPlayerPerformanceByMatchInningBatting(fragment.pitchTypeIds, fragment.matchInning, fragment.overs)
            if (fragment.isViewVisible(binding.lnrPositionWiseWickets))
                fragment.getBattingPositionWiseWicketsData()
            if (fragment.isViewVisible(binding.chartPositionWiseWickets) && fragment.isUserPro)
                binding.chartPositionWiseWickets.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.lnrWicketsInInnings))
                fragment.getBowlingWicketsInningsData()
            if (fragment.isViewVisible(binding.chartWicketsInInnings) && fragment.isUserPro)
                binding.chartWicketsInInnings.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.lnrTypeOfRuns))
                fragment.getBowlerTypesOfRunsGivenData()
            if (fragment.isViewVisible(binding.chartTypeOfRuns) && fragment.isUserPro)
                binding.chartTypeOfRuns.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.rawWagonWheel.root))
                fragment.getBowlingWagonWheelData(fragment.ballType, fragment.matchInning, fragment.overs)
            if (fragment.isViewVisible(binding.lnrExtras))
                fragment.getBowlingExtrasData()
            if (fragment.isViewVisible(binding.chartExtras) && fragment.isUserPro)
                binding.chartExtras.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.lnrStatsYearByYear))
                fragment.getPlayerStatsYearByYearBatting()
            if (fragment.isViewVisible(binding.lnrStats))
                fragment.getBowlingOverAllStats()
        }

        private fun onShareClick(binding: FragmentBowlingInsightsBinding, fragment: BowlingInsightsFragment, it: View) {
            // A visible lock overlay means the card is locked for this user, so the upgrade sheet
            // is shown and nothing is shared.
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            // shareView, shareText and shareContentType must all be set before addDeepLink() and
            // shareView() run, since those calls follow on the same click.
            fragment.shareView = binding.cardCurrentForm
            // Both values stay null when current form data has not loaded yet.
            fragment.shareText = fragment.currentFormData?.graphConfig?.shareText
            fragment.shareContentType = fragment.currentFormData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        private fun onInfoClick(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, it: View) {
            // helpText may be null if current form data has not loaded.
            fragment.showToolTip(binding.ivInfoCurrentForm, fragment.currentFormData?.graphConfig?.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvCurrentForm, "info")
        }

        private fun onHelpVideoClick(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, it: View) {
            // Without a help video ID the click does nothing, and no "video" action event is
            // logged.
            if (!Utils.isEmptyString(fragment.currentFormData?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.currentFormData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                // The event is logged only after the player activity has been started.
                fragment.insightsCardActionEvent(binding.tvCurrentForm, "video")
            }
        }
    }
}
