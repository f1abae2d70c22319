package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics

/**
 * Shows the bowling comparison card for two players and handles its filter, info, share and video
 * actions.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var bowlingComparison: BowlingComparison? = null
    var statistics: Statistics? = null
    var selectedFilterWagonInning: Int = 0
    var shareText: String? = null
    var shareContentType: String? = null
    var bowlingPositionFilterTypes: ArrayList<FilterModel>?= null
    /**
     * Player A and player B data lists line up index for index with bowlingPositionFilterTypes, so
     * one filter position selects both players' data.
     */
    var bowlingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>?= null
    var bowlingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>?= null
    internal var shareView: View? = null
    var isShareOrSave: Boolean?= false

    companion object {
        fun onFilterClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View,
        ) {
            // Rebuilt before every show so the dialog lists the innings present in the current
            // bowlingComparison.
            fragment.setBowlingPositionFilterTypes()
            val filterDialog: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                0
            )
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.title_wagon_wheel))
            bundle.putString("filterType", "filterWagonWheel")
            bundle.putParcelableArrayList("filter_data", fragment.bowlingPositionFilterTypes)
            // Sent as the dialog's current selection.
            bundle.putInt("selectedFilter", fragment.selectedFilterWagonInning)
            filterDialog.arguments = bundle
            filterDialog.isCancelable = true
            filterDialog.show(
                fragment.childFragmentManager,
                "fragment_alert"
            )
            fragment.insightsCardActionEvent(
                binding.tvWagonWheel,
                "filter"
            )
        }

        fun onInfoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View,
        ) {
            fragment.showToolTip(
                binding.ivInfoBowlingComparision,
                fragment.statistics?.graphConfig?.helpText
                    ?: "",
                0
            )
            fragment.insightsCardActionEvent(
                binding.tvBowlingComparision,
                "info"
            )
        }

        fun onShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View?,
        ) {
            // Set before the visibility call, which reads the flag; shareView and its text must
            // also be set before shareView() runs.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(fragment.isShareOrSave!!)
            fragment.shareView = binding.cardBowlingComparision
            fragment.shareText = fragment.statistics?.graphConfig?.helpText
            fragment.shareContentType = fragment.statistics?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View,
        ) {
            // Throws if bowlingComparison, its statistics or graph config is null. Nothing starts
            // or gets logged when there is no help video.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra(
                    "video_seek_seconds",
                    0
                )
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(
                    binding.tvBowlingComparision,
                    "video"
                )
            }
        }

    }

    /**
     * Needs bowlingComparison with bowlingPositionGraphData and both players set, or the !! calls
     * throw. The lists are cleared and refilled on each call, so repeated filter taps never
     * duplicate entries.
     */
    fun setBowlingPositionFilterTypes() {

        if (bowlingPositionFilterTypes == null) {
            // The three lists are created together, so the check below passes after first use.
            bowlingPositionFilterTypes = ArrayList()
            bowlingPositionPlayerAFilterData = ArrayList()
            bowlingPositionPlayerBFilterData = ArrayList()
        }
        if (bowlingPositionFilterTypes != null && bowlingPositionPlayerAFilterData != null && bowlingPositionPlayerBFilterData != null) {
            bowlingPositionFilterTypes!!.clear()
            bowlingPositionPlayerAFilterData!!.clear()
            bowlingPositionPlayerBFilterData!!.clear()
            // Index 0 is always "All Innings" and starts selected.
            bowlingPositionFilterTypes!!.add(FilterModel("All Innings", true))
            bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all)
            bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all)
            // 1st innings is offered if either player has data.
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one.isNotEmpty() || bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("1st Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one)
            }
            // Later innings are offered only when player A has data, but player B's list still
            // gets an entry, keeping all three lists the same length.
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("2nd Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.two)
            }
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("3rd Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.three)
            }
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("4th Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.four)
            }
        }
    }

}
