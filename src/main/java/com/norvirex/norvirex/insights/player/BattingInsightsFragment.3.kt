package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.orhanobut.logger.Logger

/**
 * Batting tab of the player insights screen. Scroll, layout and click handling is done by the
 * static companion functions, which take the fragment as an argument.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback,View.OnClickListener {

    var playerId:Int?=null
    var teamId:String?=null
    /**
     * ballType, matchInning and overs are filter values passed to the wagon wheel, batting
     * position and match inning loaders on each layout change.
     */
    var ballType: String? = null
    var matchInning: String? = null
    var overs: String? = null
    /**
     * Chart entry animations run only when this is true.
     */
    var isUserPro=false


    companion object {

        @JvmStatic
        fun onCurrentFormClick(fragment: BattingInsightsFragment, view: View?) {
            fragment.getBattingCurrentForm()
        }

        @JvmStatic
        fun onViewAllClick(fragment: BattingInsightsFragment, view: View?) {
            val intent = Intent(fragment.activity, CurrentFormViewAllActivity::class.java)
            intent.run {
                // The host activity must be a PlayerInsighsActivity, or these casts throw.
                putExtra("activity_title", (fragment.activity as PlayerInsighsActivity).playerInsights?.name)
                putExtra("extra_type", CurrentFormType.BATTING_INSIGHTS)
                // The extra keys must match, spelling included, the keys
                // CurrentFormViewAllActivity reads.
                putExtra("Conntent Id", fragment.playerId)
                putExtra("extra_filter_value", (fragment.activity as PlayerInsighsActivity).filterValue)
                putExtra("extra_filter_count", (fragment.activity as PlayerInsighsActivity).filterCount)
            }
            fragment.startActivity(intent)
        }

        // Once scrolling stops, logs a load event for the first insight card that is visible
        @JvmStatic
        fun onScrollStateChanged(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, mScrolled: Boolean) {
            // Logging happens only once scrolling has stopped.
            if (!mScrolled) {
                Logger.d("event----  stop scrolling")

                // This is an else-if chain, so at most one card is logged per stop: the first
                // visible one in this order. Reordering the branches changes which card is
                // reported.
                if (fragment.isVisible(binding.tvCurrentForm))
                    fragment.insightsCardLoadEvent(binding.tvCurrentForm)

                else if (fragment.isVisible(binding.tvPlayingStyle))
                    fragment.insightsCardLoadEvent(binding.tvPlayingStyle)

                else if (fragment.isVisible(binding.tvShotAnalysis))
                    fragment.insightsCardLoadEvent(binding.tvShotAnalysis)

                else if (fragment.isVisible(binding.tvWagonWheel))
                    fragment.insightsCardLoadEvent(binding.tvWagonWheel)

                else if (fragment.isVisible(binding.tvTypesOfRuns))
                    fragment.insightsCardLoadEvent(binding.tvTypesOfRuns)

                else if (fragment.isVisible(binding.tvBattingPosition))
                    fragment.insightsCardLoadEvent(binding.tvBattingPosition)

                else if (fragment.isVisible(binding.tvPerformanceByMatchInning))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceByMatchInning)

                else if (fragment.isVisible(binding.tvPerformanceAgainstBowlingType))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceAgainstBowlingType)

                else if (fragment.isVisible(binding.tvPerformanceAgainst))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceAgainst)

                else if (fragment.isVisible(binding.tvOutType))
                    fragment.insightsCardLoadEvent(binding.tvOutType)

                else if (fragment.isVisible(binding.tvTopFivePartnerShip))
                    fragment.insightsCardLoadEvent(binding.tvTopFivePartnerShip)

                else if (fragment.isVisible(binding.tvStatsYearByYear))
                    fragment.insightsCardLoadEvent(binding.tvStatsYearByYear)

                 else if (fragment.isVisible(binding.tvStats))
                   fragment.insightsCardLoadEvent(binding.tvStats)

            }
        }

        // Loads the data of each card and animates each chart once it is on screen
        @JvmStatic
        fun onLayoutChanged(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment) {

            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)

            // Every check runs on each layout change, so a loader may be called again while its
            // section stays on screen.
            if (fragment.isViewVisible(binding.tvPlayingStyle)) {
                fragment.getBattingPlayingStyleData()
            }
            // animateXY takes milliseconds per axis, so X and Y each animate over 2 seconds.
            if (fragment.isViewVisible(binding.chartPlayingStyle) && fragment.isUserPro) {
                binding.chartPlayingStyle.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.tvShotAnalysis)) {
                fragment.getBattingShotsData()
            }
            if (fragment.isViewVisible(binding.rawWagonWheel.root)) {
                // The current filter fields are passed in, so the wagon wheel reloads with
                // whatever filters are set at the moment of layout.
                fragment. getBattingWagonWheelData(fragment.ballType, fragment.matchInning, fragment.overs)
            }
            if (fragment.isViewVisible(binding.tvWagonInfo)) {
                // The tooltip is shown whenever the wagon wheel info label is on screen.
                fragment.showVideoToolTip()
            }
            if (fragment.isViewVisible(binding.tvTypesOfRuns)) {
                fragment.getBattingTypesOfRunsData()
            }
            if (fragment.isViewVisible(binding.chartTypesOfRuns) && fragment.isUserPro) {
                binding.chartTypesOfRuns.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.tvBattingPosition)) {
                fragment.getBattingPositionData(fragment.matchInning, fragment.overs)
            }
            if (fragment.isViewVisible(binding.chartTotalRuns) && fragment.isUserPro) {
                binding.chartTotalRuns.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.chartTotalMatches) && fragment.isUserPro) {
                binding.chartTotalMatches.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.chartStrikeRate) && fragment.isUserPro) {
                binding.chartStrikeRate.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.lnrPerformanceByMatchInning)) {
                fragment.getPlayerPerformanceByMatchInningBatting(fragment.matchInning, fragment.overs)
            }
            if (fragment.isViewVisible(binding.lnrPerformanceAgainstBowlingType)) {
                fragment.getPerformanceAgainstBowlingType()
            }
            if (fragment.isViewVisible(binding.lnrPerformanceAgainst)) {
                fragment.getPerformanceAgainstSpinVsPace()
            }
            if (fragment.isViewVisible(binding.tvOutType)) {
                fragment.getBattingOutTypes()
            }
            if (fragment.isViewVisible(binding.chartOutType) && fragment.isUserPro) {
                binding.chartOutType.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.lnrTopFivePartnerShip)) {
                // Top partnerships are loaded for the current teamId, which may be null.
                fragment.getPlayerTopFivePartnership(fragment.teamId)
            }
            if (fragment.isViewVisible(binding.lnrStatsYearByYear)) {
                fragment.getPlayerStatsYearByYearBatting()
            }
            if (fragment.isViewVisible(binding.lnrStats)) {
                fragment.getBattingOverAllStats()
            }

        }
    }
}
