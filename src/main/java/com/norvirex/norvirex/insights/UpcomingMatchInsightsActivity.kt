package com.norvirex.norvirex.insights

import android.content.Intent
import android.net.Uri
import android.view.View
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import java.util.Locale

/**
 * Click handlers for the ground, toss and batters insight cards: info tooltips, video
 * playback, sharing and navigation to the ground screen and maps.
 */
class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    /**
     * These fields stay null until the insight data is set. Every handler reads them through safe
     * calls, so a tap before loading passes nulls rather than crashing.
     */
    var analyseBattersListData: TopThreeBatsman? = null
    var groundInsightsData: UpcomingMatchGroundInsightsModel? = null
    var shareContentType: String? = null
    var tossInsightsData: UpcomingMatchHighestScoreModel? = null

    var shareText: String? = null


    companion object {

        @JvmStatic
        fun openGroundInsights(activity: UpcomingMatchInsightsActivityKt, view: View) {



            val intent = Intent(activity, GroundInsightsActivityKt::class.java)
            // Before ground data loads, both the ground id and the name extras are put as null.
            intent.putExtra(
                "extra_ground_id",
                activity.groundInsightsData?.groundInsightsData?.groundId
            )
            intent.putExtra(
                "extra_ground_name",
                activity.groundInsightsData?.groundInsightsData?.groundName
            )
            intent.putExtra("pro_from_tag", BookGroundDetailActivity::class.java.simpleName)
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)

        }

        @JvmStatic
        fun toggleLastFiveMatchesTeamA(binding: ActivityUpcomingMatchInsightsBinding, view: View) {
            // VISIBLE counts as expanded. Any other visibility is treated as collapsed and
            // expands, and the arrow icon is switched to match the new state.
            if (binding.rvLastFiveMatchesTeamA.visibility == View.VISIBLE) {
                Utils.collapse(binding.rvLastFiveMatchesTeamA)
                binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
            } else {
                Utils.expand(binding.rvLastFiveMatchesTeamA)
                binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
            }
        }

        @JvmStatic
        fun toggleLastFiveMatchesTeamB(binding: ActivityUpcomingMatchInsightsBinding, view: View) {
            if (binding.rvLastFiveMatchesTeamB.visibility == View.VISIBLE) {
                Utils.collapse(binding.rvLastFiveMatchesTeamB)
                binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
            } else {
                Utils.expand(binding.rvLastFiveMatchesTeamB)
                binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
            }
        }

        @JvmStatic
        fun toggleLastFiveMatchesHeadToHead(
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            if (binding.rvLastFiveMatchesHeadToHead.visibility == View.VISIBLE) {
                Utils.collapse(binding.rvLastFiveMatchesHeadToHead)
                binding.imgLastFiveMatchesArrowHeadToHead.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
            } else {
                Utils.expand(binding.rvLastFiveMatchesHeadToHead)
                binding.imgLastFiveMatchesArrowHeadToHead.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
            }
        }

        @JvmStatic
        fun openGroundOnMap(activity: UpcomingMatchInsightsActivityKt, view: View) {
            // open map app
            try {
                // Locale.ENGLISH keeps '.' as the decimal separator, so the geo URI stays valid on
                // devices whose locale writes decimals with a comma.
                val uri = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?z=17&q=%f,%f(" + activity.groundInsightsData?.groundInsightsData?.groundName + ")",
                    activity.groundInsightsData?.groundInsightsData?.groundLatitude?.toDouble(),
                    activity.groundInsightsData?.groundInsightsData?.groundLongitude?.toDouble(),
                    activity.groundInsightsData?.groundInsightsData?.groundLatitude?.toDouble(),
                    activity.groundInsightsData?.groundInsightsData?.groundLongitude?.toDouble()
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // This targets Google Maps only. If Maps is missing, startActivity throws, and the
                // catch below just logs the error, so the tap does nothing.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun shareGroundInsights(
            binding: ActivityUpcomingMatchInsightsBinding,
            activity: UpcomingMatchInsightsActivityKt,
            view: View
        ) {
            // When the lock overlay is showing, the user gets the upgrade sheet and the method
            // returns before shareView is set, so a locked card is never shared.
            if (binding.viewGroundInsightsLock.root.visibility == View.VISIBLE) {
                activity.openBottomSheetForBecomePro()
                return
            }
            // All three share fields are overwritten on every share, so text from an earlier card
            // never carries over. A missing graphConfig leaves them null.
            activity.shareView = binding.cardGroundInsights
            activity.shareText = activity.groundInsightsData?.graphConfig?.shareText
            activity.shareContentType = activity.groundInsightsData?.graphConfig?.name
            activity.commonShareMethod()
        }

        @JvmStatic
        fun showGroundInsightsInfo(
            activity: UpcomingMatchInsightsActivityKt,
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            // The tooltip and the "info" event fire even when graphConfig is still null, so
            // helpText and the event name may be null.
            activity.showToolTip(
                binding.ivInfoGroundInsights,
                activity.groundInsightsData?.graphConfig?.helpText,
                0
            )
            activity.setFireBaseCardActionEvent(activity.groundInsightsData?.graphConfig?.name, "info")
        }

        @JvmStatic
        fun playGroundInsightsVideo(activity: UpcomingMatchInsightsActivityKt, view: View) {
            // With no help video, there is no player launch and no analytics event.
            if (!Utils.isEmptyString(activity.groundInsightsData?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)

                intent.putExtra(
                    "extra_video_id",
                    activity.groundInsightsData?.graphConfig?.helpVideo
                )
                // Playback starts from the beginning of the video.
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.setFireBaseCardActionEvent(
                    activity.groundInsightsData?.graphConfig?.name,
                    "video"
                )
            }
        }

        @JvmStatic
        fun shareTossInsights(
            binding: ActivityUpcomingMatchInsightsBinding,
            activity: UpcomingMatchInsightsActivityKt,
            view: View
        ) {
            // This uses the same lock rule as ground sharing: the toss card can be shared only
            // when its lock overlay is not visible.
            if (binding.viewTossInsightsLock.root.visibility == View.VISIBLE) {
                activity.openBottomSheetForBecomePro()
                return
            }
            activity.shareView = binding.cardTossInsights
            activity.shareText = activity.tossInsightsData?.graphConfig?.shareText
            activity.shareContentType = activity.tossInsightsData?.graphConfig?.name
            activity.commonShareMethod()
        }

        @JvmStatic
        fun playTossInsightsVideo(activity: UpcomingMatchInsightsActivityKt, view: View) {
            if (!Utils.isEmptyString(activity.tossInsightsData?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)

                intent.putExtra(
                    "extra_video_id",
                    activity.tossInsightsData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.setFireBaseCardActionEvent(
                    activity.tossInsightsData?.graphConfig?.name,
                    "video"
                )
            }
        }

        @JvmStatic
        fun showTossInsightsInfo(
            activity: UpcomingMatchInsightsActivityKt,
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            activity.showToolTip(
                binding.ivInfoTossInsights,
                activity.tossInsightsData?.graphConfig?.helpText,
                0
            )
            activity.setFireBaseCardActionEvent(activity.tossInsightsData?.graphConfig?.name, "info")
        }

        @JvmStatic
        fun showAnalyseBattersInfo(
            activity: UpcomingMatchInsightsActivityKt,
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            activity.showToolTip(
                binding.ivInfoAnalyseBatters,
                activity.analyseBattersListData?.graphConfig?.helpText,
                0
            )
            activity.setFireBaseCardActionEvent(activity.analyseBattersListData?.graphConfig?.name, "info")
        }

        @JvmStatic
        fun playAnalyseBattersVideo(activity: UpcomingMatchInsightsActivityKt, view: View) {
            if (!Utils.isEmptyString(activity.analyseBattersListData?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)

                intent.putExtra(
                    "extra_video_id",
                    activity.analyseBattersListData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.setFireBaseCardActionEvent(
                    activity.analyseBattersListData?.graphConfig?.name,
                    "video"
                )
            }
        }


    }
}
