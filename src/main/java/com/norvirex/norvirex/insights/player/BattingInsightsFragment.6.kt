package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel

class BattingInsightsFragment : Fragment(),
    Tooltip.Callback, View.OnClickListener {

    /**
     * These models stay null until they are assigned, and every handler reads them only through
     * safe calls. A tap before the data arrives therefore yields null share values or an empty
     * tooltip instead of throwing.
     */
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    private var topFivePartnershipData: TopFivePartnershipData? = null

    private var wagonWheelData: BattingInsightsModel? = null
    internal var shareView: View? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var isShareOrSave: Boolean? = null

    // Click handlers for the insight cards: help video, info tooltip and share (locked cards open the pro sheet)
    companion object {
        @JvmStatic
        fun onWagonWheelHelpVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            // When isEmptyString reports the help video empty, nothing opens and no "video" event
            // is recorded; the event is logged only after the player has been started.
            if (!Utils.isEmptyString(fragment.wagonWheelData?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                // The same helpVideo value that passed the emptiness check is sent as the video
                // id. Every help video is started with a seek value of 0.
                intent.putExtra("extra_video_id", fragment.wagonWheelData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvWagonWheel, "video")
            }
        }

        @JvmStatic
        fun onPerformanceAgainstShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            // Returning here leaves shareView, shareText and shareContentType holding whatever the
            // last successful share set, because those fields are only written after the lock
            // check passes.
            if (binding.viewPerformanceAgainstLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            // Every share path sets this flag to false before the share starts.
            fragment.isShareOrSave = false
            // This runs before shareView is pointed at the new card, so it acts on whatever view
            // was stored beforehand.
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardPerformanceAgainst
            // Both values come through safe calls, so they become null when the spin-vs-pace model
            // or its graphConfig has not been set yet, and the share still goes ahead.
            fragment.shareText = fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.shareText
            fragment.shareContentType = fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
            // addDeepLink() and shareView() take no arguments, so the card, text and content type
            // have to be assigned on the fragment before either runs.
            fragment.addDeepLink()
            fragment.shareView()
        }

        @JvmStatic
        fun onPerformanceAgainstInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            // The elvis fallback means the tooltip always receives a non-null string, empty when
            // the model, graphConfig or helpText is missing. The "info" event is logged either
            // way.
            fragment.showToolTip(binding.ivInfoPerformanceAgainst, fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvPerformanceAgainst, "info")
        }

        @JvmStatic
        fun onPerformanceAgainstBowlingTypeShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewPerformanceAgainstBowlLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardPerformanceAgainstBowlingType
            fragment.shareText = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        @JvmStatic
        fun onPerformanceByMatchInningsShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewPerformanceByMatchInningLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardPerformanceByMatchInning
            // This card keeps its GraphConfig directly instead of inside a model, so shareText and
            // name are read one level shallower than on the other cards.
            fragment.shareText = fragment.performanceByMatchInningsGraphConfig?.shareText
            fragment.shareContentType = fragment.performanceByMatchInningsGraphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        @JvmStatic
        fun onPerformanceAgainstBowlingTypeInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoPerformanceAgainstBowlingType, fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvPerformanceAgainstBowlingType, "info")
        }

        @JvmStatic
        fun onPerformanceByMatchInningsInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoPerformanceByMatchInning, fragment.performanceByMatchInningsGraphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvPerformanceByMatchInning, "info")
        }

        @JvmStatic
        fun onPerformanceAgainstBowlingTypeVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPerformanceAgainstBowlingType, "video")
            }
        }

        @JvmStatic
        fun onPerformanceAgainstVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPerformanceAgainst, "video")
            }
        }

        @JvmStatic
        fun onYearByYearVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.yearByYearStatsModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.yearByYearStatsModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvStatsYearByYear, "video")
            }
        }

        @JvmStatic
        fun onPerformanceByMatchInningsVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.performanceByMatchInningsGraphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.performanceByMatchInningsGraphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPerformanceByMatchInning, "video")
            }
        }

        @JvmStatic
        fun onYearByYearShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewStatsYearByYearLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardStatsYearByYear
            fragment.shareText = fragment.yearByYearStatsModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.yearByYearStatsModel?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        @JvmStatic
        fun onYearByYearInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoStatsYearByYear, fragment.yearByYearStatsModel?.graphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvStatsYearByYear, "info")
        }

        @JvmStatic
        fun onTopFivePartnershipShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            // For this card, the visibility of viewTopFivePartnerShip is the condition that
            // switches a share tap over to openBottomSheetForBecomePro().
            if (binding.viewTopFivePartnerShip.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardTopFivePartnerShip
            fragment.shareText = fragment.topFivePartnershipData?.graphConfig?.shareText
            fragment.shareContentType = fragment.topFivePartnershipData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }
    }
}
