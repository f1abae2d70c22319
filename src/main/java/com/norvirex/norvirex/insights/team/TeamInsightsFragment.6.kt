package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.TeamInsights

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    
    /**
     * This is exposed as a plain field so the static handlers below can read it. It must be
     * assigned before any help-video handler runs.
     */
    @JvmField
    var teamInsights: TeamInsights? = null
    

    companion object {

        /**
         * Opens the help video of the current form card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoCurrentForm(fragment: TeamInsightsFragment, view: View) {
            // The `!!` covers the whole safe-call chain before it, so a null teamInsights, a null
            // insightsGraphConfigKt or a null currentForm all throw NullPointerException here.
            // Only an empty video id skips both the launch and the event.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.currentForm!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                // This reads the chain again instead of reusing the checked value, so teamInsights
                // must not change between the check and this line.
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.currentForm!!.helpVideo)
                // Playback always starts at the beginning of the video.
                intent.putExtra("video_seek_seconds", 0)
                // The card event is sent only after startActivity returns, so a launch that throws
                // sends no event.
                fragment.startActivity(intent)
                // Safe calls are used here, so a null card name is passed on instead of throwing.
                // "video" marks which action was taken on the card.
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.currentForm?.name,"video")
            }
        }

        /**
         * Opens the help video of the toss insights card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTossInsights(fragment: TeamInsightsFragment, view: View) {
            // Same rule as the current-form handler: a null anywhere up to tossInsights throws,
            // and an empty video id does nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.tossInsights!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.tossInsights!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.tossInsights?.name,"video")
            }
        }

        /**
         * Opens the help video of the players card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoPlayers(fragment: TeamInsightsFragment, view: View) {
            // Same rule: a null anywhere up to players throws, and an empty video id does nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.players!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.players!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.players?.name,"video")
            }
        }

        /**
         * Opens the help video of the overall insights card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoOverallInsights(fragment: TeamInsightsFragment, view: View) {
            // Same rule: a null anywhere up to overallInsights throws, and an empty video id does
            // nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.overallInsights!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.overallInsights!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.overallInsights?.name,"video")
            }
        }

        /**
         * Opens the help video of the team runs given card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTeamRunsGiven(fragment: TeamInsightsFragment, view: View) {
            // Same rule: a null anywhere up to teamRunsGivenGraph throws, and an empty video id
            // does nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph?.name,"video")
            }
        }

        /**
         * Opens the help video of the team runs scored card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTeamRunsScored(fragment: TeamInsightsFragment, view: View) {
            // Same rule: a null anywhere up to teamRunsScoredGraph throws, and an empty video id
            // does nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph?.name,"video")
            }
        }

        /**
         * Opens the help video of the types of runs given card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTypesOfRunsGiven(fragment: TeamInsightsFragment, view: View) {
            // Same rule: a null anywhere up to typesOfRunsGivenGraphData throws, and an empty
            // video id does nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name,"video")
            }
        }

        /**
         * Opens the help video of the types of runs scored card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTypesOfRunsScored(fragment: TeamInsightsFragment, view: View) {
            // Same rule: a null anywhere up to typesOfRunsScoredGraphData throws, and an empty
            // video id does nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name,"video")
            }
        }

        /**
         * Opens the help video of the extras card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoExtras(fragment: TeamInsightsFragment, view: View) {
            // Same rule: a null anywhere up to extras throws, and an empty video id does nothing.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.extras!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.extras!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.extras?.name,"video")
            }
        }
    }
}
