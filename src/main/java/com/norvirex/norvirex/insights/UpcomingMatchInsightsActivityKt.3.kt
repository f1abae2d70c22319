package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel

// Tap handlers for the upcoming match insight cards: share, info, video and the played-matches filter.
class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {

    //region INITIALIZATION
    private lateinit var binding: ActivityUpcomingMatchInsightsBinding
    /**
     * These start as "" but become null once a card with no graphConfig is shared.
     */
    var shareContentType: String? = ""
    var shareText: String? = ""
    /**
     * The bowlers data uses the same TopThreeBatsman model as the batters data.
     */
    var analyseBattersListData: TopThreeBatsman? = null
    var analyseBowlerListData: TopThreeBatsman? = null
    var highestScoreData: UpcomingMatchHighestScoreModel? = null
    var last5MatchesResultModel: UpcomingMatchLast5MatchesResultModel? = null
    var lastPlayingXIData: UpcomingMatchLastPlayingXIModel? = null
    //endregion


    //region ONCLICK
    // A locked card opens the upgrade sheet instead of sharing.
    private fun onAnalyseBattersClick(view: View) {
        // The lock overlay's visibility is the only gate here. While it is shown, the upgrade
        // sheet opens and nothing is shared.
        if (binding.viewAnalyseBattersLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        setShareView(binding.cardAnalyseBatters)
        // shareText and shareContentType are overwritten on every tap, just before
        // commonShareMethod runs. A missing graphConfig leaves both null, not the empty default.
        shareText = analyseBattersListData?.graphConfig?.shareText
        shareContentType = analyseBattersListData?.graphConfig?.name
        commonShareMethod()
    }

    private fun onAnalyseBowlersClick(view: View) {
        if (binding.viewAnalyseBowlersLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        setShareView(binding.cardAnalyseBowlers)
        shareText = analyseBowlerListData?.graphConfig?.shareText
        shareContentType = analyseBowlerListData?.graphConfig?.name
        commonShareMethod()
    }

    private fun onHighestScoresClick(view: View) {
        if (binding.viewHighestScoresLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        setShareView(binding.cardHighestScores)
        shareText = highestScoreData?.graphConfig?.shareText
        shareContentType = highestScoreData?.graphConfig?.name
        commonShareMethod()
    }

    private fun onLastFiveMatchesClick(view: View) {
        if (binding.viewLastFiveMatchesLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        setShareView(binding.cardLastFiveMatches)
        shareText = last5MatchesResultModel?.graphConfig?.shareText
        shareContentType = last5MatchesResultModel?.graphConfig?.name
        commonShareMethod()
    }

    private fun onLastMatchPlayingXIClick(view: View) {
        if (binding.viewLastMatchPlayingXILock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        setShareView(binding.cardLastMatchPlayingXI)
        shareText = lastPlayingXIData?.graphConfig?.shareText
        shareContentType = lastPlayingXIData?.graphConfig?.name
        commonShareMethod()
    }
    //endregion

    //region LISTENERS
    private fun onMatchesPlayedGroupChanged(group: RadioGroup, checkedId: Int) {
        // checkedId is ignored, so any change in the group reloads the data the same way.
        setLastMatchesPlayedData()
    }

    private fun onAnalyseBowlersInfoClick(view: View) {
        // The tooltip and the "info" event fire even when graphConfig is null, so the event name
        // can be null.
        showToolTip(binding.ivInfoAnalyseBowlers, analyseBowlerListData?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(analyseBowlerListData?.graphConfig?.name, "info")
    }

    private fun onAnalyseBowlersVideoClick(view: View) {
        // Only a non-empty helpVideo opens the player. Otherwise the tap does nothing and no
        // "video" event is logged.
        if (!Utils.isEmptyString(analyseBowlerListData?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", analyseBowlerListData?.graphConfig?.helpVideo)
            // A seek of 0 starts the help video from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            // The "video" event is logged only after the player activity has been started.
            setFireBaseCardActionEvent(analyseBowlerListData?.graphConfig?.name, "video")
        }
    }

    private fun onHighestScoresInfoClick(view: View) {
        showToolTip(binding.ivInfoHighestScores, highestScoreData?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(highestScoreData?.graphConfig?.name, "info")
    }

    private fun onHighestScoresVideoClick(view: View) {
        if (!Utils.isEmptyString(highestScoreData?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", highestScoreData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(highestScoreData?.graphConfig?.name, "video")
        }
    }

    private fun onLastFiveMatchesInfoClick(view: View) {
        showToolTip(binding.ivInfoLastFiveMatches, last5MatchesResultModel?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(last5MatchesResultModel?.graphConfig?.name, "info")
    }

    private fun onLastFiveMatchesVideoClick(view: View) {
        if (!Utils.isEmptyString(last5MatchesResultModel?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", last5MatchesResultModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(last5MatchesResultModel?.graphConfig?.name, "video")
        }
    }

    private fun onLastMatchPlayingXIInfoClick(view: View) {
        showToolTip(binding.ivInfoLastMatchPlayingXI, lastPlayingXIData?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(lastPlayingXIData?.graphConfig?.name, "info")
    }

    private fun onLastMatchPlayingXIVideoClick(view: View) {
        if (!Utils.isEmptyString(lastPlayingXIData?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", lastPlayingXIData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(lastPlayingXIData?.graphConfig?.name, "video")
        }
    }
    //endregion
}
