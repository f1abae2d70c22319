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
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel

/**
 * Bowling comparison insights of two players. The click handlers below serve the
 * comparison cards (share, video, info and filter actions) and the player series toggles.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    var typesOfRunsAllPlayerA: TypeOfRunsGraphModel? = null
    var typesOfRunsAllPlayerB: TypeOfRunsGraphModel? = null
    lateinit var FILTER_TYPE_OF_WICKETS: String
    lateinit var FILTER_TYPES_OF_RUNS: String

    var selectedFilterTypesOfWickets: Int? = null
    var selectedFilterTypesOfRuns: Int? = null
    internal var shareView: View? = null
    var shareContentType: String? = null
    var shareText: String? = null
    var isShareOrSave: Boolean? = false
    var bowlingComparison: BowlingComparison? = null

    companion object {
        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_shareTypeOfWicket(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // All share fields are set before addDeepLink() and shareView() run, so both calls see
            // this card's view, text and name.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            // The shared image comes from the whole card view, not only the chart.
            fragment.shareView = binding.cardTypeOfWicket

            fragment.shareText = fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_videoTypeOfWicket(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // The player opens only when a help video id is present; otherwise the tap does
            // nothing and logs no event.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                // Zero starts the video from the beginning.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                // The event is logged only after the player has been started.
                fragment.insightsCardActionEvent(binding.tvTypeOfWicket, "video")
            }
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_filterTypeOfWicket(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // This must run before the bundle is built. A null list fails the non-null cast below
            // with a cast exception.
            fragment.setTypeOfWicketFilterTypes()

            val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
            // A theme of 0 keeps the dialog's default theme.
            fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.name)
            // FILTER_TYPE_OF_WICKETS is lateinit. Reading it before it is assigned throws
            // UninitializedPropertyAccessException.
            bundle.putString("filterType", fragment.FILTER_TYPE_OF_WICKETS)
            // The unchecked cast works only because the list is handed over as Parcelables for the
            // dialog's arguments.
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
            // selectedFilterTypesOfWickets has no default, so it must be set before the filter
            // opens or this throws.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfWickets!!)
            fragmentFilterDialog.arguments = bundle

            fragmentFilterDialog.isCancelable = true
            // The child fragment manager ties the dialog to this fragment's lifecycle rather than
            // the activity's.
            fragmentFilterDialog.show(fragment.childFragmentManager, "fragment_alert")
            fragment.insightsCardActionEvent(binding.tvTypeOfWicket, "filter")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_infoWicketsInMatches(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // The info icon anchors the tooltip, and its text is the card's help text.
            fragment.showToolTip(binding.ivInfoWicketsInMatches, fragment.bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText, 0)
            fragment.insightsCardActionEvent(binding.tvWicketsInMatches, "info")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_shareWicketsInMatches(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            // Each share handler points shareView at its own card, so the last tapped card is the
            // one shared.
            fragment.shareView = binding.cardWicketsInMatches
            fragment.shareText = fragment.bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_videoWicketsInMatches(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.insightsCardActionEvent(binding.tvWicketsInMatches, "video")
            }
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleWicketsInMatchesPlayerA(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Player A's flag is true when A's name label has no paint flags. Player B is always
            // passed true, so toggling A never turns off B.
            fragment.setWicketInMatchesData(binding.tvWicketsInMatchesPlayerAName.paintFlags == 0, true)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleWicketsInMatchesPlayerB(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // This mirrors the A toggle: only B's flag follows its label's paint flags, and A is
            // always passed true.
            fragment.setWicketInMatchesData(true, binding.tvWicketsInMatchesPlayerBName.paintFlags == 0)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_infoTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            fragment.showToolTip(binding.ivInfoTypeOfRuns, fragment.bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText, 0)
            fragment.insightsCardActionEvent(binding.tvTypeOfRuns, "info")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_shareTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTypeOfRuns
            fragment.shareText = fragment.bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_videoTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.insightsCardActionEvent(binding.tvTypeOfRuns, "video")
            }
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_filterTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // The runs filter reuses the wicket filter list. Only the title, filter type and
            // selected index differ from the wickets filter.
            fragment.setTypeOfWicketFilterTypes()

            val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
            fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
            // selectedFilterTypesOfRuns must be set before this tap, or the !! throws.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRuns!!)
            fragmentFilterDialog.arguments = bundle

            fragmentFilterDialog.isCancelable = true
            fragmentFilterDialog.show(fragment.childFragmentManager, "fragment_alert")

            fragment.insightsCardActionEvent(binding.tvTypeOfRuns, "filter")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleTypeOfRunsPlayerA(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Both cached run series are passed on every toggle, so the chart can be redrawn with
            // either player hidden. Player B stays true.
            fragment.setTypeOfRunsData(fragment.typesOfRunsAllPlayerA, fragment.typesOfRunsAllPlayerB, binding.tvTypesOfRunsPlayerAName.paintFlags == 0, true)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleTypeOfRunsPlayerB(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Only B's flag follows its label's paint flags. Player A is always passed true.
            fragment.setTypeOfRunsData(fragment.typesOfRunsAllPlayerA, fragment.typesOfRunsAllPlayerB, true, binding.tvTypesOfRunsPlayerBName.paintFlags == 0)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_infoExtras(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            fragment.showToolTip(binding.ivInfoExtras, fragment.bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText, 0)
            fragment.insightsCardActionEvent(binding.tvExtras, "info")
        }
    }
}
