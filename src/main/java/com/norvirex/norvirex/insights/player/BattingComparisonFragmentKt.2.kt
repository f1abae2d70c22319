package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel

/**
 * Compares two batters across insight cards. The type-of-runs, out-between-runs and
 * out-between-balls cards each have info, share and video actions, and per-player toggles where
 * shown.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var battingComparison: BattingComparison? = null
    var typesOfRunsAllPlayerA: BatsmanTypeOfRunsGraph? = null
    var typesOfRunsAllPlayerB: BatsmanTypeOfRunsGraph? = null
    private var shareView: View? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Sent as the "filterType" argument of the type-of-runs filter dialog.
     */
    val FILTER_TYPES_OF_RUNS: String
    var selectedFilterTypeOfRuns: Int? = null
    var isShareOrSave: Boolean? = null

    // Click and toggle handlers of the type-of-runs, out-between-runs and out-between-balls cards
    private fun onTypeOfRunsInfoClick(binding: FragmentBattingComparisonBinding) {
        // Every !! in these handlers throws if the comparison data or its graph config has not
        // loaded yet.
        showToolTip(binding.ivInfoTypeOfRuns, battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvTypesOfRuns, "info")
    }

    private fun onTypeOfRunsShareClick(binding: FragmentBattingComparisonBinding) {
        // Each share handler follows the same order: reset the flag, hide share-only views, pick
        // the card, then set the share fields. shareText and shareContentType are fields, so they
        // are assigned before addDeepLink() and shareView() run.
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardTypeOfRuns)

        shareText = battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onTypeOfRunsVideoClick(binding: FragmentBattingComparisonBinding) {
        // An empty or null help video id skips both the player launch and the analytics event.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            // A seek of 0 starts playback from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvTypesOfRuns, "video")
        }
    }

    private fun onTypeOfRunsFilterClick(binding: FragmentBattingComparisonBinding) {
        // Must run first. The cast below throws if typeOfRunsFilterTypes is still null.
        setTypeOfRunsFilterTypes()

        val dialogFragment = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.type_of_runs))
        bundle.putString("filterType", FILTER_TYPES_OF_RUNS)
        bundle.putParcelableArrayList("filter_data", typeOfRunsFilterTypes as ArrayList<out Parcelable>)
        // Throws if no type-of-runs filter has been selected yet.
        bundle.putInt("selectedFilter", selectedFilterTypeOfRuns!!)
        dialogFragment.arguments = bundle

        dialogFragment.isCancelable = true
        // The child manager ties the dialog to this fragment's lifecycle rather than the
        // activity's.
        val ft: FragmentManager = childFragmentManager
        dialogFragment.show(ft, "fragment_alert")

        insightsCardActionEvent(binding.tvTypesOfRuns, "filter")
    }

    private fun onTypeOfRunsPlayerAToggle(binding: FragmentBattingComparisonBinding) {
        // The whole paintFlags value is compared, so any other flag on this label makes it read as
        // non-zero. The other player's series is always passed as shown.
        val isShowPlayerA = binding.tvTypesOfRunsPlayerAName.paintFlags == 0
        setTypeOfRunsDataToChart(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, isShowPlayerA, true)
    }

    private fun onTypeOfRunsPlayerBToggle(binding: FragmentBattingComparisonBinding) {
        val isShowPlayerB = binding.tvTypesOfRunsPlayerBName.paintFlags == 0
        setTypeOfRunsDataToChart(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, true, isShowPlayerB)
    }

    private fun onOutBetweenRunsInfoClick(binding: FragmentBattingComparisonBinding) {
        showToolTip(binding.ivInfoOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvOutBetweenRuns, "info")
    }

    private fun onOutBetweenRunsShareClick(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardOutBetweenRuns)

        shareText = battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.outBetweenGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onOutBetweenRunsVideoClick(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvOutBetweenRuns, "video")
        }
    }

    private fun onOutBetweenRunsPlayerAToggle(binding: FragmentBattingComparisonBinding) {
        // A zero paint-flag value marks player A's series as hidden. Clicking then shows both
        // series and underlines the name. Otherwise player A is hidden and the flags are cleared
        // to zero. Player B always stays visible here.
        if (binding.tvOutBetweenRunsPlayerAName.paintFlags == 0) {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = true, isShowPlayerB = true, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = false, isShowPlayerB = true, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerAName.paintFlags = 0
        }
    }

    private fun onOutBetweenRunsPlayerBToggle(binding: FragmentBattingComparisonBinding) {
        // Mirrors the player A toggle. Zero flags mean player B is hidden, and player A is always
        // kept visible.
        if (binding.tvOutBetweenRunsPlayerBName.paintFlags == 0) {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = true, isShowPlayerB = true, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = true, isShowPlayerB = false, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerBName.paintFlags = 0
        }
    }

    private fun onOutBetweenBallsInfoClick(binding: FragmentBattingComparisonBinding) {
        showToolTip(binding.ivInfoOutBetweenBalls, battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvOutBetweenBalls, "info")
    }

    private fun onOutBetweenBallsShareClick(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardOutBetweenBalls)

        shareText = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onOutBetweenBallsVideoClick(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvOutBetweenBalls, "video")
        }
    }
}
