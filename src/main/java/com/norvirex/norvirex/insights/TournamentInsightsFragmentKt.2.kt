package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.TournamentInsights
import com.orhanobut.logger.Logger

/**
 * Insights screen for a tournament. Share actions are open only to pro users, and card views and
 * actions are logged as events.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    /**
     * These defaults stay in place until a share click replaces them with that card's values.
     */
    private var shareText: String? = ""
    private var shareContentType: String? = "team_insights"
    private var scoreOnGround: ScoreOnGround? = null
    private var totalBoundaries: FaceOffAdapter? = null
    internal var shareView: View? = null
    private var tournamentInsights: TournamentInsights? = null
    /**
     * Starts false, so every share click opens the become-pro sheet until this is set to true.
     */
    private var isUserPro: Boolean = false

    // Once scrolling stops, logs a view event for the first visible card
    private fun onCardsScrollStateChanged(
        binding: FragmentTournamentInsigtsBinding,
        isScrolling: Boolean
    ) {
        // Logging waits until scrolling stops, so a fling does not log each card it passes.
        if (!isScrolling) {
            Logger.d("event----  stop scrolling")

            // The order of this chain sets priority. Only the first card that passes isVisible is
            // logged, so each stop logs at most one event.
            if (isVisible(binding.tvScoreOnGround))
                insightsCardViewEvent(binding.tvScoreOnGround)
            else if (isVisible(binding.tvWinningCount))
                insightsCardViewEvent(binding.tvWinningCount)
            else if (isVisible(binding.tvTotalBoundaries))
                insightsCardViewEvent(binding.tvTotalBoundaries)
            else if (isVisible(binding.tvTypeOfWickets))
                insightsCardViewEvent(binding.tvTypeOfWickets)
            else if (isVisible(binding.tvTypeOfWicketsPaceVsSpin))
                insightsCardViewEvent(binding.tvTypeOfWicketsPaceVsSpin)
            else if (isVisible(binding.tvHighlights))
                insightsCardViewEvent(binding.tvHighlights)
            else if (isVisible(binding.tvLastMatches))
                insightsCardViewEvent(binding.tvLastMatches)
            else if (isVisible(binding.tvSpinVsPace))
                insightsCardViewEvent(binding.tvSpinVsPace)
            else if (isVisible(binding.tvExtras))
                insightsCardViewEvent(binding.tvExtras)
            else if (isVisible(binding.tvStats))
                insightsCardViewEvent(binding.tvStats)
            else if (isVisible(binding.tvTeamAnalysis))
                insightsCardViewEvent(binding.tvTeamAnalysis)
        }
    }

    private fun onScoreOnGroundInfoClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View?
    ) {
        // show tool tip
        showToolTip(binding.ivInfoScoreOnGround, scoreOnGround?.graphConfig?.helpText, 0)
        // The card name is read with safe calls, so this can pass null when scoreOnGround or its
        // config is missing.
        setFireBaseCardActionEvent(scoreOnGround?.graphConfig?.name, "info")
    }
    private fun onWinningCountInfoClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View?
    ) {
        // show tool tip
        showToolTip(binding.ivInfoWinningCount, tournamentInsights!!.winningCounts!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(tournamentInsights?.winningCounts?.graphConfig?.name, "info")
    }

    private fun onTotalBoundariesInfoClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View?
    ) {
        // show tool tip
        showToolTip(binding.ivInfoTotalBoundaries, tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(tournamentInsights?.totalBoundaries?.graphConfig?.name, "info")
    }
    private fun onScoreOnGroundShareClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View
    ) {

        // Returns before any share field is touched, so the previous share target stays as it was.
        if (!isUserPro){
            openBottomSheetForBecomePro()
            return
        }

        // All three fields are set for this card before addDeepLink() and shareView() run. A later
        // share click overwrites them.
        setShareViewVisibility(false)
        shareView = binding.cardScoreOnGround
        shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
        shareContentType = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }
    private fun onWinningCountShareClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View
    ) {

        if (!isUserPro){
            openBottomSheetForBecomePro()
            return
        }

        setShareViewVisibility(false)
        shareView = binding.cardWinningCount
        shareText = tournamentInsights!!.winningCounts!!.graphConfig!!.shareText
        shareContentType = tournamentInsights!!.winningCounts!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onTotalBoundariesShareClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View
    ) {

        if (!isUserPro){
            openBottomSheetForBecomePro()
            return
        }

        setShareViewVisibility(false)
        shareView = binding.cardTotalBoundaries
        shareText = tournamentInsights!!.totalBoundaries!!.graphConfig!!.shareText
        shareContentType = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onScoreOnGroundVideoClick(it: View?) {
        // With an empty helpVideo the click does nothing, and no video event is logged.
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
            )
            // A seek of 0 plays the video from its start.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(scoreOnGround?.graphConfig?.name, "video")
        }
    }

    private fun onWinningCountVideoClick(it: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(tournamentInsights?.winningCounts?.graphConfig?.name, "video")
        }
    }

    private fun onTotalBoundariesVideoClick(it: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(tournamentInsights?.totalBoundaries?.graphConfig?.name, "video")
        }
    }
}
