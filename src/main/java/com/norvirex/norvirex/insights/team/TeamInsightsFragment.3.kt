package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamInsights
import com.orhanobut.logger.Logger

/**
 * Insights screen for one team. The companion functions take the fragment and its binding
 * explicitly and act on the fragment's fields.
 */
class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    var teamId: String? = null

    var isShareOrSave: Boolean? = false

    internal var shareView: View? = null
    var teamInsights: TeamInsights?=null
    var team: Team? = null
    var shareText:String?=null
    var shareContentType:String?=null

    companion object {

        /**
         * Animates only the charts that isViewVisible reports as on screen, each over 2000 ms on
         * both axes. Off-screen charts are left for a later call.
         */
        fun animateVisibleCharts(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment) {
            val visibleRect = Rect()
            binding.nestedScrollView.getHitRect(visibleRect)

            // Check and animate each chart if it's visible
            if (fragment.isViewVisible(binding.chartRunsGiven)) binding.chartRunsGiven.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartRunsScored)) binding.chartRunsScored.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartTypesOfRunsGiven)) binding.chartTypesOfRunsGiven.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartTypesOfRunsScored)) binding.chartTypesOfRunsScored.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartExtras)) binding.chartExtras.animateXY(2000,2000)
        }

        /**
         * Reports only when scrolling stops. Calls with isScrolling true do nothing.
         */
        fun onScrollStateChanged(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, isScrolling: Boolean) {
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                // Scrolling has stopped, report the first visible card title
                when {
                    fragment.isVisible(binding.tvCurrentForm) -> fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                    fragment.isVisible(binding.tvTossInsights) -> fragment.insightsCardLoadEvent(binding.tvTossInsights)
                    fragment.isVisible(binding.tvTeamOverAllInsights) -> fragment.insightsCardLoadEvent(binding.tvTeamOverAllInsights)

                    fragment.isVisible(binding.tvTeamRunsGiven) -> fragment.insightsCardLoadEvent(binding.tvTeamRunsGiven)
                    fragment.isVisible(binding.tvTeamRunsScored) -> fragment.insightsCardLoadEvent(binding.tvTeamRunsScored)
                    fragment.isVisible(binding.tvTypesOfRunsGiven) -> fragment.insightsCardLoadEvent(binding.tvTypesOfRunsGiven)
                    fragment.isVisible(binding.tvTypesOfRunsScored) -> fragment.insightsCardLoadEvent(binding.tvTypesOfRunsScored)
                    fragment.isVisible(binding.tvExtras) -> fragment.insightsCardLoadEvent(binding.tvExtras)
                    fragment.isVisible(binding.tvTop3Bastmen) -> fragment.insightsCardLoadEvent(binding.tvTop3Bastmen)
                    fragment.isVisible(binding.tvTop3Bowler) -> fragment.insightsCardLoadEvent(binding.tvTop3Bowler)
                    fragment.isVisible(binding.tvManOfTheMatch) -> fragment.insightsCardLoadEvent(binding.tvManOfTheMatch)
                    fragment.isVisible(binding.tvTeamCombination) -> fragment.insightsCardLoadEvent(binding.tvTeamCombination)
                    fragment.isVisible(binding.tvStats) -> fragment.insightsCardLoadEvent(binding.tvStats)
                }
            }
        }

        fun onCurrentFormClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            // A visible lock overlay means the card is gated. The user gets the upgrade sheet and
            // no activity is started.
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            val intent = Intent(fragment.activity, CurrentFormViewAllActivity::class.java)
            intent.putExtra("activity_title",fragment.team?.name)
            intent.putExtra("extra_type", CurrentFormType.TEAM_INSIGHTS)
            // teamId must be a numeric string. Integer.parseInt throws NumberFormatException on
            // null or non-numeric text.
            intent.putExtra("Conntent Id",Integer.parseInt(fragment.teamId))
            // Casting requires the host activity to be TeamInsighsActivity. Any other host throws
            // ClassCastException.
            intent.putExtra("extra_filter_value",(fragment.activity as TeamInsighsActivity).filterValue)
            intent.putExtra("extra_filter_count",(fragment.activity as TeamInsighsActivity).filterCount)
            fragment.startActivity(intent)
        }

        fun onCurrentFormShareClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            // Returns before any share field is touched, so a locked card leaves shareView,
            // shareText and shareContentType as they were.
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave=false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardCurrentForm
            // The !! chain throws if the insights or their lastMatches config has not loaded yet,
            // so sharing assumes the data is present.
            fragment.shareText=fragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.shareText
            fragment.shareContentType=fragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.name

            // shareView, shareText and shareContentType are all assigned before addDeepLink() and
            // shareView() run.
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onCurrentFormInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            // Info clicks have no lock check, so help text shows on locked cards too. The tooltip
            // uses !! while the event uses ?., so missing data throws here before any event is
            // logged.
            fragment.showToolTip(binding.ivInfoCurrentForm,fragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.lastMatches?.name, "info")
        }

        fun onTossInsightsShareClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            if (binding.viewTossInsightsLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave=false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTossInsights
            fragment.shareText=fragment.teamInsights!!.insightsGraphConfigKt!!.tossInsights!!.shareText
            fragment.shareContentType=fragment.teamInsights!!.insightsGraphConfigKt!!.tossInsights!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onTossInsightsInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {

            // Same order as the other info handlers: tooltip first, then the "info" card event.
            fragment.showToolTip(binding.ivInfoTossInsights,fragment.teamInsights!!.insightsGraphConfigKt!!.tossInsights!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.tossInsights?.name, "info")
        }

        fun onTeamCombinationShareClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            // Same gating as the other share handlers: a locked card only opens the upgrade sheet.
            if (binding.viewTeamCombinationLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave=false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTeamCombination
            fragment.shareText=fragment.teamInsights!!.insightsGraphConfigKt!!.players!!.shareText
            fragment.shareContentType=fragment.teamInsights!!.insightsGraphConfigKt!!.players!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onTeamCombinationInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {

            fragment.showToolTip(binding.ivInfoTeamCombination,fragment.teamInsights!!.insightsGraphConfigKt!!.players!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.players?.name, "info")
        }


        fun onOverallInsightsInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoTeamOverAllInsights,fragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.overallInsights?.name, "info")
        }
    }
}
