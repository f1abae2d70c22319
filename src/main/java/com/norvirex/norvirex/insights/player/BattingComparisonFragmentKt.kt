package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import java.util.ArrayList

/**
 * Fragment comparing two players' batting by card. Each card has info, share and video handlers;
 * some also have player toggles and a filter.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * Stays null until set. Every handler dereferences it with !!, so a click before it is set
     * throws NullPointerException.
     */
    var battingComparison: BattingComparison? = null
    var shareContentType: String? = null

    /* Playing style */

    private fun onPlayingStylePlayerBClicked(binding: FragmentBattingComparisonBinding) {
        // A name whose paintFlags is 0 passes true for that player. The other player's argument is
        // always true.
        setPlayingStyleData(true, binding.tvPlayingStylePlayerBName.paintFlags == 0)
    }

    /* current form */

    private fun onCurrentFormShareClicked(binding: FragmentBattingComparisonBinding) {
        // Every share handler runs the same steps. It resets the flag and hides the share
        // controls, then picks the card view. It fills the text and content type from that card's
        // graphConfig before addDeepLink() and shareView() run.
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardCurrentForm)
        shareText = battingComparison!!.lastMatches!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.lastMatches!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onCurrentFormInfoClicked(binding: FragmentBattingComparisonBinding) {
        // The 0L argument is passed unchanged to showToolTip for every card.
        showToolTip(binding.ivInfoCurrentForm, battingComparison!!.lastMatches!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvCurrentForm, "info")
    }

    private fun onCurrentFormVideoClicked(binding: FragmentBattingComparisonBinding) {
        // An empty help video does nothing. No player opens and no "video" event is logged.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            // A seek of 0 starts the video from the beginning.
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvCurrentForm, "video")
        }
    }

    /* Picture */
    var shareText: String? = ""
    var isShareOrSave: Boolean? = false
    var shareView: View? = null

    /* Batting Position */
    var battingPositionFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Passed with !! as the dialog's selected index, so it must not be null when the filter opens.
     */
    var selectedFilterBattingPosition: Int? = 0
    val FILTER_BATTING_POSITION = ""

    private fun onBattingPositionInfoClicked(binding: FragmentBattingComparisonBinding) {
        showToolTip(binding.ivInfoBattingPosition, battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvBattingPosition, "info")
    }

    private fun onBattingPositionShareClicked(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardBattingPosition)
        shareText = battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.playingPositionGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onBattingPositionVideoClicked(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvBattingPosition, "video")
        }
    }

    private fun onBattingPositionPlayerAClicked(binding: FragmentBattingComparisonBinding) {
        // Same toggle as above, with player A's flag computed and player B's fixed at true.
        setPlayingPositionData(binding.tvBattingPositionPlayerAName.paintFlags == 0, true)
    }

    private fun onBattingPositionPlayerBClicked(binding: FragmentBattingComparisonBinding) {
        setPlayingPositionData(true, binding.tvBattingPositionPlayerBName.paintFlags == 0)
    }

    private fun onBattingPositionFilterClicked(binding: FragmentBattingComparisonBinding) {
        // Builds the filter list before it goes into the arguments. A null list makes the cast
        // below throw.
        setBattingPositionFilterTypes()
        val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
        fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.playing_position))
        args.putString("filterType", FILTER_BATTING_POSITION)
        // Every element must be Parcelable to be stored in the Bundle.
        args.putParcelableArrayList("filter_data", battingPositionFilterTypes as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", selectedFilterBattingPosition!!)

        fragmentFilterDialog.arguments = args
        fragmentFilterDialog.isCancelable = true
        // Shown through childFragmentManager, so the dialog is attached to this fragment rather
        // than to the activity.
        fragmentFilterDialog.show(childFragmentManager, "fragment_alert")
        insightsCardActionEvent(binding.tvBattingPosition, "filter")
    }

    /* Batting Badges */

    private fun onBattingBadgesInfoClicked(binding: FragmentBattingComparisonBinding) {
        showToolTip(binding.ivInfoBattingBadges, battingComparison!!.badgesData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvBattingBadges, "info")
    }

    private fun onBattingBadgesShareClicked(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardBattingBadges)
        shareText = battingComparison!!.badgesData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.badgesData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onBattingBadgesVideoClicked(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvBattingBadges, "video")
        }
    }


    /*Awards*/
    private fun onAwardsInfoClicked(binding: FragmentBattingComparisonBinding) {
        showToolTip(binding.ivInfoAwards, battingComparison!!.awardsDetails!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvAwards, "info")
    }

    private fun onAwardsShareClicked(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardAwards)
        shareText = battingComparison!!.awardsDetails!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.awardsDetails!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onAwardsVideoClicked(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvAwards, "video")
        }
    }
}
