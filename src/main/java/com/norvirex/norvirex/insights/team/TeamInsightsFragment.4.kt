package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.model.TeamInsights

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var shareView: View? = null
    /**
     * It is nullable but starts as false, and every share handler sets it back to false before
     * sharing.
     */
    private var isShareOrSave: Boolean? = false
    private var shareText: String? = null
    private var shareContentType: String? = null
    /**
     * This stays null until insights are assigned. The share and info handlers dereference it with
     * !!, so they assume it is set before any card is clicked.
     */
    private var teamInsights: TeamInsights? = null

    /**
     * These handlers are private to the companion, so they receive the fragment and binding as
     * arguments and reach its private members through that reference.
     */
    companion object {

        // Click handlers for the share and info buttons of the insight cards; a visible lock view opens the Pro upsell instead of sharing.
        private fun onOverallInsightsShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            // While the lock overlay is visible, the click only opens the upsell and none of the
            // share fields change, so they keep whatever the previous share left in them.
            if (binding.viewTeamOverAllInsightsLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                // This is reset on every share so that a value left by an earlier action does not
                // carry into this one.
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.setShareView(binding.cardTeamOverAllInsighs)
                // Each !! throws a NullPointerException when teamInsights, its graph config or the
                // overallInsights section is null, so this branch needs the insights loaded before
                // the card can be shared.
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.name
                // shareText and shareContentType are assigned before addDeepLink and shareView, so
                // both calls run with this card's values already in the fields.
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onLastMatchesInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            // helpText is read through !!, so a missing section throws here before the analytics
            // event below is sent; that event reads the name through ?. and may pass null.
            teamInsightsFragment.showToolTip(binding.ivInfoTotalBoundaries, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.lastMatches?.name, "info")
        }

        private fun onTotalBoundariesShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTotalBoundariesLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.setShareView(binding.cardTotalBoundaries)
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onStatsShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewStatsLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.setShareView(binding.cardStats)
                // If the statistics section is null, this throws before addDeepLink or shareView
                // is reached, so nothing is shared.
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.statistics!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.statistics!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTopBatsmanShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTopBatsmanLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.setShareView(binding.cardTopBatsman)
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBatsmans!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBatsmans!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTopBatsmanInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoTop3Batsmen, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBatsmans!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.topBatsmans?.name, "info")
        }

        private fun onTopBowlerShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTopBowlerLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.setShareView(binding.cardTopBowler)
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBowlers!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBowlers!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTopBowlerInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoTop3Bowler, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBowlers!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.topBowlers?.name, "info")
        }

        private fun onPlayerOfTheMatchShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewPlayerOfTheMatchLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.setShareView(binding.cardPlayerOfTheMatch)
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.playerOfTheMatch!!.shareText
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onPlayerOfTheMatchInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            // The tooltip is shown before the event is logged, so a null playerOfTheMatch section
            // stops both.
            teamInsightsFragment.showToolTip(binding.ivInfoManOfTheMatch, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.playerOfTheMatch!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch?.name, "info")
        }

        private fun onTeamRunsGivenShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTeamRunsGivenLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.setShareView(binding.cardTeamRunsGiven)
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTeamRunsGivenInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoTeamRunsGiven, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph?.name, "info")
        }
    }
}
