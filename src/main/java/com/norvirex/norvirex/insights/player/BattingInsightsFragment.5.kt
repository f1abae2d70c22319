package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel

// This file shows part 5 of the BattingInsightsFragment class. It holds the share, info and video
// click handlers for the batting insight cards, and the state they read and write.
// Members used here, declared in other parts:
//   internal fun setShareView(shareView: View)
//   fun openBottomSheetForBecomePro()
//   fun addDeepLink()
//   fun setShareViewVisibility(isShow: Boolean)
//   fun showToolTip(view: View, msg: String?, autoHideDuration: Long)
//   fun shareView()
//   fun insightsCardActionEvent(textView: TextView, actionType: String)
class BattingInsightsFragment :
    Fragment(),
    Tooltip.Callback, View.OnClickListener {

    /**
     * Share state is held once for the whole fragment, not per card. Every share click overwrites
     * all of it, so it always reflects the last card shared.
     */
    private var shareText: String? = ""
    /**
     * Nullable Boolean; the share handlers here only ever set it to false.
     */
    private var isShareOrSave: Boolean? = false
    private var shareContentType: String? = ""
    private var shareView: View? = null

    /**
     * Each card's data stays null until that card loads. All reads below use safe calls, so a
     * click before loading gives null help text, share text or video id and does not throw.
     */
    private var overAllStatsData: BattingInsightsModel? = null
    private var battingPositionData: BattingInsightsModel? = null
    private var shotAnalysisData: BattingInsightsModel? = null
    private var typesOfRunsData: BattingInsightsModel? = null
    private var outTypeData: BattingInsightsModel? = null
    private var wagonWheelData: BattingInsightsModel? = null

    companion object {
        /**
         * Handlers live in the companion and receive the fragment and binding explicitly. Share
         * handlers take the binding first; info and video handlers take the fragment first.
         */
        @JvmStatic
        fun onStatsVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            // With no help video, the click does nothing at all: no player opens and no video
            // event is logged.
            if (!Utils.isEmptyString(battingInsightsFragment.overAllStatsData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra(
                    "extra_video_id",
                    battingInsightsFragment.overAllStatsData?.graphConfig?.helpVideo
                )
                // Seek of 0 starts the help video from the beginning.
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                // Logged only after the player is launched, so "video" events count actual
                // openings.
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvStats, "video")
            }
        }

        @JvmStatic
        fun onStatsShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            // Same lock check as every share handler: a visible lock overlay sends the user to the
            // upgrade sheet instead of sharing.
            if (viewBind.viewStatsLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                // Share-only views are hidden before the card view is handed over for sharing.
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                // The whole stats card is the view that gets shared.
                battingInsightsFragment.setShareView(viewBind.cardStats)
                battingInsightsFragment.shareText =
                    battingInsightsFragment.overAllStatsData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.overAllStatsData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        @JvmStatic
        fun onTypesOfRunsInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            // The tooltip is shown even if help text is null because the data has not loaded yet.
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoTypesOfRuns,
                battingInsightsFragment.typesOfRunsData?.graphConfig?.helpText,
                0
            )
            // The "info" event is logged on every click, whether or not any help text existed.
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvTypesOfRuns, "info")
        }

        @JvmStatic
        fun onTypesOfRunsVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            // Same guard as the stats video: an empty id means no launch and no event.
            if (!Utils.isEmptyString(battingInsightsFragment.typesOfRunsData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra("extra_video_id", battingInsightsFragment.typesOfRunsData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvTypesOfRuns, "video")
            }
        }

        @JvmStatic
        fun onTypesOfRunsShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            // Locked card: upgrade sheet instead of share.
            if (viewBind.viewTypesOfRunLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.setShareView(viewBind.cardTypesOfRuns)
                battingInsightsFragment.shareText =
                    battingInsightsFragment.typesOfRunsData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.typesOfRunsData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        @JvmStatic
        fun onWagonWheelInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            // The auto-hide duration of 0 is passed unchanged to showToolTip, as in every info
            // handler.
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoWagonWheel,
                battingInsightsFragment.wagonWheelData?.graphConfig?.helpText,
                0
            )
            // Logged unconditionally, like the other info clicks.
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvWagonWheel, "info")
        }

        @JvmStatic
        fun onWagonWheelShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            // A visible lock overlay means the card is gated; the click opens the upgrade sheet
            // and nothing is shared.
            if (viewBind.viewWagonWheelLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                // Share, not save, so the share flow's later steps take the sharing branch.
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                // Unlike the other cards, the wagon wheel shares only its ground image, not the
                // whole card, and its content type is the card title as displayed rather than
                // graphConfig.name.
                battingInsightsFragment.setShareView(viewBind.rawWagonWheel.ivGround)
                battingInsightsFragment.shareText =
                    battingInsightsFragment.wagonWheelData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    viewBind.tvWagonWheel.text.toString()
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        @JvmStatic
        fun onOutTypeInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoOutType,
                battingInsightsFragment.outTypeData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvOutType, "info")
        }

        @JvmStatic
        fun onOutTypeVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            // Nothing happens when the out-type card has no help video.
            if (!Utils.isEmptyString(battingInsightsFragment.outTypeData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra("extra_video_id", battingInsightsFragment.outTypeData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvOutType, "video")
            }
        }

        @JvmStatic
        fun onOutTypeShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            // Locked out-type card opens the upgrade sheet and skips sharing.
            if (viewBind.viewOutTypeLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.setShareView(viewBind.cardOutType)
                battingInsightsFragment.shareText =
                    battingInsightsFragment.outTypeData?.graphConfig?.shareText
                // Content type comes from the server config name here, unlike the wagon wheel,
                // which uses its title text.
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.outTypeData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        @JvmStatic
        fun onBattingPositionInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoBattingPosition,
                battingInsightsFragment.battingPositionData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvBattingPosition, "info")
        }

        @JvmStatic
        fun onBattingPositionVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            // Only a non-empty video id launches the player and logs the event.
            if (!Utils.isEmptyString(battingInsightsFragment.battingPositionData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra(
                    "extra_video_id",
                    battingInsightsFragment.battingPositionData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvBattingPosition, "video")
            }
        }

        @JvmStatic
        fun onBattingPositionShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            // Locked batting-position card opens the upgrade sheet and skips sharing.
            if (viewBind.viewBattingPositionLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.setShareView(viewBind.cardBattingPosition)
                battingInsightsFragment.shareText =
                    battingInsightsFragment.battingPositionData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.battingPositionData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        @JvmStatic
        fun onShotAnalysisInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoShotAnalysis,
                battingInsightsFragment.shotAnalysisData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvShotAnalysis, "info")
        }

        @JvmStatic
        fun onShotAnalysisVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            // Shot-analysis video follows the same rule: no id, no launch, no event.
            if (!Utils.isEmptyString(battingInsightsFragment.shotAnalysisData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra(
                    "extra_video_id",
                    battingInsightsFragment.shotAnalysisData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvShotAnalysis, "video")
            }
        }

        @JvmStatic
        fun onShotAnalysisShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            // Locked shot-analysis card opens the upgrade sheet and skips sharing.
            if (viewBind.viewShotAnalysisLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.setShareView(viewBind.cardShotAnalysis)
                battingInsightsFragment.shareText =
                    battingInsightsFragment.shotAnalysisData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.shotAnalysisData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }
    }

}
