package com.norvirex.norvirex.insights.team

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import java.util.ArrayList

// This file shows part of the CompareTeamFragment class. It holds the click handlers bound to the
// team comparison cards (info, share, filter and team selection) for average runs and types of runs.
// Members used here but declared elsewhere in the class:
//   internal fun setShareView(shareView: View)
//   fun setTypeOfWicketFilterTypes()
//   fun setShareViewVisibility(isShow: Boolean)
//   fun addDeepLink()
//   fun shareView()
//   fun showToolTip(view: View, msg: String?, autoHideDuration: Long)
//   fun setFireBaseCardActionEvent(cardName: String?, action: String)
//   by name only: setAvgRunsData, setTypesOfRunsData
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * These are the filter type keys passed to the filter dialog, one for each types-of-runs card.
     */
    internal val FILTER_TYPES_OF_RUNS_SCORED: String = "typesOfRunsScored"
    /**
     * This holds the current filter choice for the runs-scored card and is sent to the dialog as
     * selectedFilter.
     */
    internal var selectedFilterTypesOfRunsScored: Int? = 0

    internal val FILTER_TYPES_OF_RUNS_GIVEN: String = "typesOfRunsGiven"
    internal var selectedFilterTypesOfRunsGiven: Int? = 0

    var averageRunsGiven: AverageRunsModel? = null

    var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null

    var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null

    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null

    internal var isShareOrSave: Boolean? = false
    private var shareView: View? = null
    private var shareContentType: String? = null
    private var shareText: String? = null

    private var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null

    /**
     * The handlers live in the companion and take the fragment as a parameter. Being inside the
     * class, they can still read and write its private fields.
     */
    companion object {

        internal fun onAvgRunGivenInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            // Both assertions throw if the card data has not loaded. The analytics call below uses
            // safe calls, so it can log a null name.
            fragment.showToolTip(binding.ivInfoAvgRunGiven, fragment.averageRunsGiven!!.graphConfig!!.helpText, 0L)
            fragment.setFireBaseCardActionEvent(
                fragment.averageRunsGiven?.graphConfig?.name,
                "info"
            )
        }

        internal fun onAvgRunGivenShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            // The share flag and share view are reset and the card is chosen before any share text
            // is set. This way every share starts from the same state.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardAvgRunGiven)
            // These fields are set before addDeepLink and shareView run, so any use of them there
            // sees this card's values and not an earlier card's.
            fragment.shareText = fragment.averageRunsGiven!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.averageRunsGiven!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        internal fun onAvgRunGivenTeamAClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            // Only the tapped team's flag is worked out: it is true when the team A label has no
            // paint flags set, and team B is always passed true. For example, a label with
            // paintFlags 0 gives true, and any other value gives false.
            fragment.setAvgRunsData(
                binding.chartAvgRunGiven,
                binding.tvAvgRunGivenTeamAName,
                binding.tvAvgRunGivenTeamBName,
                binding.ivArrowAvgRunGiven,
                fragment.averageRunsGiven!!,
                binding.tvAvgRunGivenTeamAName.paintFlags == 0,
                true,
                R.string.avg_runs_marker
            )
        }

        internal fun onAvgRunGivenTeamBClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            // This mirrors the team A handler: team A is forced true and team B's flag comes from
            // its own label's paint flags.
            fragment.setAvgRunsData(
                binding.chartAvgRunGiven,
                binding.tvAvgRunGivenTeamAName,
                binding.tvAvgRunGivenTeamBName,
                binding.ivArrowAvgRunGiven,
                fragment.averageRunsGiven!!,
                true,
                binding.tvAvgRunGivenTeamBName.paintFlags == 0,
                R.string.avg_runs_marker
            )
        }

        internal fun onTypesOfRunsScoredInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.showToolTip(binding.ivInfoTypesOfRunsScored, fragment.teamTypesOfRunsScored!!.graphConfig!!.helpText, 0L)
            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsScored?.graphConfig?.name,
                "info"
            )
        }

        internal fun onTypesOfRunsScoredShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardTypesOfRunsScored)
            fragment.shareText = fragment.teamTypesOfRunsScored!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.teamTypesOfRunsScored!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        internal fun onTypesOfRunsScoredFilterClick(fragment: CompareTeamFragment, it: View) {
            // The filter list must be filled before the bundle reads it through the non-null
            // assertion below, so this call has to stay first.
            fragment.setTypeOfWicketFilterTypes()

            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            // A theme of 0 keeps the default theme for the no-title style.
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            // The dialog gets this key as its filter type, which is how the scored card is told
            // apart from the given card. Both cards share the same title and the same filter list.
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS_SCORED)
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes!!)
            // This starts at 0 and must never be set to null, or the assertion throws before the
            // dialog is shown.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRunsScored!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            // Both filter handlers use the same tag on the child fragment manager.
            filterDialogFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsScored?.graphConfig?.name,
                "filter"
            )
        }

        internal fun onTypesOfRunsScoredTeamAClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            // The two all-team models may be null here and are passed through unchanged. Only
            // graphConfig is asserted non-null.
            fragment.setTypesOfRunsData(
                binding.chartTypesOfRunsScored,
                binding.tvTypesOfRunsScoredTeamAName,
                binding.tvTypesOfRunsScoredTeamBName, fragment.typesOfRunsScoredAllTeamA,
                fragment.typesOfRunsScoredAllTeamB,
                binding.tvTypesOfRunsScoredTeamAName.paintFlags == 0,
                true,
                fragment.teamTypesOfRunsScored!!.graphConfig!!
            )
        }

        internal fun onTypesOfRunsScoredTeamBClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            // This mirrors the team A handler with the roles of the two labels swapped.
            fragment.setTypesOfRunsData(
                binding.chartTypesOfRunsScored,
                binding.tvTypesOfRunsScoredTeamAName,
                binding.tvTypesOfRunsScoredTeamBName, fragment.typesOfRunsScoredAllTeamA,
                fragment.typesOfRunsScoredAllTeamB,
                true,
                binding.tvTypesOfRunsScoredTeamBName.paintFlags == 0,
                fragment.teamTypesOfRunsScored!!.graphConfig!!
            )
        }

        internal fun onTypesOfRunsGivenInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.showToolTip(binding.ivInfoTypesOfRunsGiven, fragment.teamTypesOfRunsGiven!!.graphConfig!!.helpText, 0L)
            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsGiven?.graphConfig?.name,
                "info"
            )
        }

        internal fun onTypesOfRunsGivenShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardTypesOfRunsGiven)
            fragment.shareText = fragment.teamTypesOfRunsGiven!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.teamTypesOfRunsGiven!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * This matches the scored handler except for the filter type key and the selection it
         * sends.
         */
        internal fun onTypesOfRunsGivenFilterClick(fragment: CompareTeamFragment, it: View) {
            fragment.setTypeOfWicketFilterTypes()

            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS_GIVEN)
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes!!)
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRunsGiven!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            filterDialogFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsGiven?.graphConfig?.name,
                "filter"
            )
        }
    }
}
