package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamInsights
import com.norvirex.norvirex.user.ActivityChooseProPlan

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    @JvmField
    var shareText: String? = null
    @JvmField
    var teamInsights: TeamInsights? = null
    @JvmField
    var team: Team? = null

    @JvmField
    var teamId: String? = null
    @JvmField
    var binding: FragmentTeamInsightsBinding? = null
    @JvmField
    var shareContentType: String? = null
    @JvmField
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null

    @JvmField
    var infoView: SquaredImageView? = null
    @JvmField
    var tfRegular: Typeface? = null

    companion object {
        @JvmStatic
        fun onTopBatsmenHelpClick(instance: TeamInsightsFragment, view: View) {
            // The !! throws if teamInsights, its graph config or this section is null, so this
            // handler needs insights to be loaded first. It does nothing when the section has no
            // help video.
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.topBatsmans!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                // The analytics event is logged only after the player has been started, with the
                // section name and "video" as the action.
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.topBatsmans?.name, "video")

            }
        }

        @JvmStatic
        fun onTopBowlersHelpClick(instance: TeamInsightsFragment, view: View) {
            // Same rule as the batsmen handler: it throws if the config is absent and does nothing
            // without a help video.
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.topBowlers!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.topBowlers!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.topBowlers?.name, "video")

            }
        }

        @JvmStatic
        fun onPlayerOfTheMatchHelpClick(instance: TeamInsightsFragment, view: View) {
            // Same rule as the batsmen handler: it throws if the config is absent and does nothing
            // without a help video.
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch?.name, "video")

            }
        }

        @JvmStatic
        fun onStatisticsHelpClick(instance: TeamInsightsFragment, view: View) {
            // Same rule as the batsmen handler: it throws if the config is absent and does nothing
            // without a help video.
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.statistics!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.statistics!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.statistics?.name, "video")

            }
        }

        @JvmStatic
        fun onLockClick(instance: TeamInsightsFragment, view: View) {
            instance.openBottomSheetForBecomePro()
        }
    }

    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        // The source tag and the skip flag are read by ActivityChooseProPlan.
        intent.putExtra("pro_from_tag", "TEAM_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    /**
     * Fills the list only when it is empty, so repeat calls do not add the entries twice. "All"
     * starts selected, and "LHB" and "RHB" start unselected.
     */
    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList<FilterModel>()
        }
        typeOfRunsFilterTypes?.let {
            if (it.size == 0) {
                it.add(FilterModel("All", true))
                it.add(FilterModel("LHB", false))
                it.add(FilterModel("RHB", false))
            }
        }
    }

    fun addDeepLink() {
        // team must be non-null. Spaces in the name become hyphens, so "Royal Strikers" becomes
        // "Royal-Strikers" in the link, and "#team" is added after the formatted link.
        shareText += " " + getString(R.string.deep_link_common, "https://sportsapp.example/team-insight/$teamId/${team!!.name.toString().replace(" ", "-")}") + "#team"
        // The share event is logged with the current shareContentType, so set that before calling
        // this.
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.let {
            // The show branch never sets the ivVideo* icons directly; it hands the graph config to
            // setHelpVideoIcon. The hide branch hides them along with the rest. Nothing happens
            // when binding is null.
            if (isShow) {
                it.ivInfoCurrentForm.visibility = View.VISIBLE
                it.ivShareCurrentForm.visibility = View.VISIBLE
                it.ivInfoTossInsights.visibility = View.VISIBLE
                it.ivShareTossInsights.visibility = View.VISIBLE
                it.ivInfoTeamCombination.visibility = View.VISIBLE
                it.ivShareTeamCombination.visibility = View.VISIBLE
                it.ivInfoTeamOverAllInsights.visibility = View.VISIBLE
                it.ivShareTeamOverAllInsights.visibility = View.VISIBLE
                it.ivInfoTop3Batsmen.visibility = View.VISIBLE
                it.ivShareTop3Batsmen.visibility = View.VISIBLE
                it.ivInfoTop3Bowler.visibility = View.VISIBLE
                it.ivShareTop3Bowler.visibility = View.VISIBLE
                it.ivInfoManOfTheMatch.visibility = View.VISIBLE
                it.ivShareManOfTheMatch.visibility = View.VISIBLE
                it.ivShareStat.visibility = View.VISIBLE
                it.ivInfoTeamRunsGiven.visibility = View.VISIBLE
                it.ivShareTeamRunsGiven.visibility = View.VISIBLE

                it.ivInfoTeamRunsScored.visibility = View.VISIBLE
                it.ivShareTeamRunsScored.visibility = View.VISIBLE
                it.ivInfoTypeOfRunsGiven.visibility = View.VISIBLE
                it.ivShareTypeOfRunsGiven.visibility = View.VISIBLE
                it.ivFilterTypeOfRunsGiven.visibility = View.VISIBLE
                it.ivInfoTypeOfRunsScored.visibility = View.VISIBLE
                it.ivShareTypeOfRunsScored.visibility = View.VISIBLE
                it.ivFilterTypeOfRunsScored.visibility = View.VISIBLE
                it.ivInfoTotalBoundaries.visibility = View.VISIBLE
                it.ivShareTotalBoundaries.visibility = View.VISIBLE

                setHelpVideoIcon(teamInsights?.insightsGraphConfigKt)

            } else {
                it.ivInfoCurrentForm.visibility = View.GONE
                it.ivShareCurrentForm.visibility = View.GONE
                it.ivInfoTossInsights.visibility = View.GONE
                it.ivShareTossInsights.visibility = View.GONE
                it.ivInfoTeamCombination.visibility = View.GONE
                it.ivShareTeamCombination.visibility = View.GONE
                it.ivInfoTeamOverAllInsights.visibility = View.GONE
                it.ivShareTeamOverAllInsights.visibility = View.GONE
                it.ivInfoTop3Batsmen.visibility = View.GONE
                it.ivShareTop3Batsmen.visibility = View.GONE
                it.ivInfoTop3Bowler.visibility = View.GONE
                it.ivShareTop3Bowler.visibility = View.GONE
                it.ivInfoManOfTheMatch.visibility = View.GONE
                it.ivShareManOfTheMatch.visibility = View.GONE
                it.ivShareStat.visibility = View.GONE
                it.ivInfoTeamRunsGiven.visibility = View.GONE
                it.ivShareTeamRunsGiven.visibility = View.GONE

                it.ivInfoTeamRunsScored.visibility = View.GONE
                it.ivShareTeamRunsScored.visibility = View.GONE
                it.ivInfoTypeOfRunsGiven.visibility = View.GONE
                it.ivShareTypeOfRunsGiven.visibility = View.GONE
                it.ivFilterTypeOfRunsGiven.visibility = View.GONE
                it.ivInfoTypeOfRunsScored.visibility = View.GONE
                it.ivShareTypeOfRunsScored.visibility = View.GONE
                it.ivFilterTypeOfRunsScored.visibility = View.GONE
                it.ivInfoTotalBoundaries.visibility = View.GONE
                it.ivShareTotalBoundaries.visibility = View.GONE

                it.ivVideoCurrentForm.visibility = View.GONE
                it.ivVideoTossInsights.visibility = View.GONE
                it.ivVideoTeamCombination.visibility = View.GONE
                it.ivVideoTeamOverAllInsights.visibility = View.GONE
                it.ivVideoTop3Batsmen.visibility = View.GONE
                it.ivVideoTop3Bowler.visibility = View.GONE
                it.ivVideoManOfTheMatch.visibility = View.GONE
                it.ivVideoStat.visibility = View.GONE
                it.ivVideoTeamRunsGiven.visibility = View.GONE
                it.ivVideoTeamRunsScored.visibility = View.GONE
                it.ivVideoTypeOfRunsGiven.visibility = View.GONE
                it.ivVideoTypeOfRunsScored.visibility = View.GONE
            }
        }
    }

    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // The icon is recorded before the blank-message check, so a blank message still leaves it
        // as infoView even though no tooltip is shown.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (msg.isNullOrBlank()) {
            return
        }
        // Every tooltip from this fragment uses the same builder id, 101.
        val builder: Tooltip.Builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
            .fitToScreen(true)
            .text(msg)
            .withOverlay(false)
            .withCallback(this)
            .withArrow(true)
            .typeface(tfRegular)
        val tooltip = Tooltip.make(requireActivity(), builder.build())
        tooltip.show()
    }

    /**
     * Turns the icon back to gray and clears infoView, so a later tooltip hide does not touch this
     * icon again.
     */
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Turns the icon green while its tooltip is open. infoView is kept so the hide callback can
     * reset it.
     */
    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    fun isViewVisible(view: View?): Boolean {
        // The tag must be null or an Int. Tag 1 marks a view still waiting to be reported; any
        // other tag counts as already seen. A null view throws here.
        if (view!!.getTag() != null) {
            val r = Rect()
            if (view.getLocalVisibleRect(r)) {
                // This passes only when the whole height is on screen, so a partly scrolled view
                // stays pending. Resetting the tag to 0 means each view returns true once, until
                // something sets its tag back to 1.
                if ((view.tag as Int) == 1 && r.height() >= view.height) {
                    view.setTag(0)
                    view.setVisibility(View.VISIBLE)
                    // Whole height of the view is on screen.
                    return true
                }
            }
        }
        return false
    }

    override fun onStop() {
        super.onStop()
        // Cancels both insights requests by tag when the fragment stops.
        ApiCallManager.cancelCall("get_team_profile_insights")
        ApiCallManager.cancelCall("get_team_profile_insights_stat")
    }
}
