package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.TournamentInsights

/**
 * Insights screen for a tournament; it keeps the loaded insight data and the state of the current
 * share.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    private var isUserPro = false

    private var ballWiseBoundaryModel: BallWiseBoundaryModel? = null

    private var tournamentInsights: TournamentInsights? = null

    /**
     * Card to capture for sharing, assigned by each share click handler just before shareView()
     * runs.
     */
    internal var shareView: View? = null

    /**
     * shareText and shareContentType are overwritten together with shareView on every share, so no
     * earlier card's values carry over.
     */
    private var shareText: String? = null

    private var shareContentType: String? = null

    // Click handlers bound to the tournament insight cards: share, info tooltip and help video.
    private fun FragmentTournamentInsigtsBinding.bindWidgetEventHandler() {

        ivShareLastMatches.setOnClickListener {
            // Non-pro users get the upgrade sheet instead, and no share state is changed.
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardLastMatches
            // Requires tournamentInsights, lastMatches and its graphConfig to be loaded; if any is
            // null, the !! throws NullPointerException.
            shareText = tournamentInsights!!.lastMatches!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.lastMatches!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
        ivVideoScoreOnGround.setOnClickListener {
            // The player opens only when a help video id is present; an empty or null id makes the
            // tap do nothing.
            if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
                // Seek of 0 starts the video from the beginning.
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(tournamentInsights?.lastMatches?.graphConfig?.name, "video")
            }
        }
        ivInfoSpinVsPace.setOnClickListener {
            showToolTip(ivInfoSpinVsPace, tournamentInsights!!.spinVsPace!!.graphConfig!!.helpText, 0L)
            setFireBaseCardActionEvent(tournamentInsights?.spinVsPace?.graphConfig?.name, "info")
        }
        ivShareSpinVsPace.setOnClickListener {
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardSpinVsPace
            shareText = tournamentInsights!!.spinVsPace!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.spinVsPace!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
        ivVideoSpinVsPace.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(tournamentInsights?.spinVsPace?.graphConfig?.name, "video")
            }
        }
        ivInfoExtras.setOnClickListener {
            showToolTip(ivInfoExtras, tournamentInsights!!.extras!!.graphConfig!!.helpText, 0L)
            setFireBaseCardActionEvent(tournamentInsights?.extras?.graphConfig?.name, "info")
        }
        ivShareExtras.setOnClickListener {
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardExtras
            shareText = tournamentInsights!!.extras!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.extras!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
        ivVideoExtras.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(tournamentInsights?.extras?.graphConfig?.name, "video")
            }
        }

        ivInfoStats.setOnClickListener {
            // helpText falls back to "" when the model or its config is null, so this tap never
            // throws, unlike the cards read through !!.
            showToolTip(ivInfoExtras, ballWiseBoundaryModel?.graphConfig?.helpText ?: "", 0L)
            setFireBaseCardActionEvent(ballWiseBoundaryModel?.graphConfig?.name, "info")
        }
        ivShareStats.setOnClickListener {
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardStats
            // Safe calls here, so shareText and shareContentType can be null when the boundary
            // model is not loaded.
            shareText = ballWiseBoundaryModel?.graphConfig?.shareText
            shareContentType = ballWiseBoundaryModel?.graphConfig?.name
            addDeepLink()
            shareView()
        }
        ivVideoStats.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(ballWiseBoundaryModel?.graphConfig?.name, "video")
            }
        }

        // Sharing this card is not gated on isUserPro, and its share text and content type are
        // always empty.
        ivShareTeamAnalysis.setOnClickListener {
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardTeamAnalysis
            shareText = ""
            shareContentType = ""
            addDeepLink()
            shareView()
        }
        ivVideoTeamAnalysis.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                // The analytics name comes from the card's title text, since this card reads no
                // graphConfig.
                setFireBaseCardActionEvent(tvTeamAnalysis.text.toString(), "video")
            }
        }
    }

}
