package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.YearByYearStatsModel

/**
 * Bowling insights screen. Each card's handlers read only that card's model and its graphConfig.
 * All models start null and every read uses safe calls, so a missing model yields null share text,
 * help text or video id rather than a crash.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {
    private var shareText: String? = null
    private var shareContentType: String? = null
    internal var shareView: View? = null
    private var isShareOrSave: Boolean? = false
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    private var overAllStatsData: BowlingInsightsModel? = null
    private var bowlingPositionData: BowlingInsightsModel? = null
    private var battingPositionWiseWickets: BowlingInsightsModel? = null
    private var wicketsInInningsData: BowlingInsightsModel? = null

    private var extrasData: BowlingInsightsModel? = null

    private var typesOfRunsData: BowlingInsightsModel? = null

    private var typesOfWicketData: BowlingInsightsModel? = null

    /**
     * Does nothing, and logs no event, when the help video id is null or empty. Otherwise it opens
     * the player at second 0 and then records a "video" action against the card title.
     */
    private fun onYearByYearHelpClick(binding: FragmentBowlingInsightsBinding) {
        if (!Utils.isEmptyString(yearByYearStatsModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", yearByYearStatsModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvStatsYearByYear, "video")
        }
    }

    /**
     * Logged against the overall stats title, tvStats, unlike the per-card titles used elsewhere.
     */
    private fun onOverAllStatsHelpClick(binding: FragmentBowlingInsightsBinding) {
        if (!Utils.isEmptyString(overAllStatsData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", overAllStatsData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvStats, "video")
        }
    }

    /**
     * A visible lock overlay means the card is locked, so share opens the pro bottom sheet
     * instead. Otherwise the card view, share text and content type are stored in fields before
     * addDeepLink() and shareView() run. shareView() takes no arguments, so these fields are the
     * only way it can know which card to share. The other share handlers follow the same order
     * with their own card and model.
     */
    private fun onBowlingPositionShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewBowlingPositionLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardBowlingPosition
            shareText = bowlingPositionData?.graphConfig?.shareText
            shareContentType = bowlingPositionData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    /**
     * The tooltip is shown and the "info" action is logged even when helpText is null. No check
     * guards either call.
     */
    private fun onBowlingPositionInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoBowlingPosition, bowlingPositionData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvBowlingPosition, "info")

    }

    private fun onTypesOfWicketsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewTypesOfWicketsLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardTypesOfWickets
            shareText = typesOfWicketData?.graphConfig?.shareText
            shareContentType = typesOfWicketData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onTypesOfWicketsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoTypesOfWickets, typesOfWicketData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvTypesOfWickets, "info")

    }

    /**
     * Same rule as the year-by-year help: a null or empty video id skips both the player and the
     * event.
     */
    private fun onTypesOfWicketsHelpClick(binding: FragmentBowlingInsightsBinding) {
        //open video
        if (!Utils.isEmptyString(typesOfWicketData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", typesOfWicketData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvTypesOfWickets, "video")
        }
    }

    private fun onTypeOfRunsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewTypeOfRunsLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardTypeOfRuns
            shareText = typesOfRunsData?.graphConfig?.shareText
            shareContentType = typesOfRunsData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onTypeOfRunsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoTypeOfRuns, typesOfRunsData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvTypeOfRuns, "info")

    }

    private fun onExtrasShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewExtrasLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardExtras
            shareText = extrasData?.graphConfig?.shareText
            shareContentType = extrasData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onExtrasInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoExtras, extrasData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvExtras, "info")
    }

    private fun onWicketsInInningsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewWicketsInInningsLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardWicketsInInnings
            shareText = wicketsInInningsData?.graphConfig?.shareText
            shareContentType = wicketsInInningsData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onWicketsInInningsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoWicketsInInnings, wicketsInInningsData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvWicketsInInnings, "info")
    }

    private fun onPositionWiseWicketsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewPositionWiseWicketLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardPositionWiseWickets
            shareText = battingPositionWiseWickets?.graphConfig?.shareText
            shareContentType = battingPositionWiseWickets?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onPositionWiseWicketsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoPositionWiseWickets, battingPositionWiseWickets?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvPositionWiseWickets, "info")
    }
}
