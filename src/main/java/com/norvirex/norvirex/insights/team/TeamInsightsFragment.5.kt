package com.norvirex.norvirex.insights.team

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TeamInsights

/**
 * Screen of team insight cards. Each card's share, info and filter taps are handled by static
 * functions in the companion object that take the binding and the fragment as arguments.
 */
class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    // Share card
    private var shareText: String? = null
    private var shareContentType: String? = null
    private var shareView: View? = null
    /**
     * Nullable but starts at false, and every share handler sets it back to false before building
     * the share view.
     */
    private var isShareOrSave: Boolean? = false

    // Team insights data
    private var teamInsights: TeamInsights? = null
    /**
     * Filled by setTypeOfRunsFilterTypes() and passed to both the runs-given and the runs-scored
     * filter dialogs.
     */
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null

    // Filter
    private var selectedFilterTypesOfRunsGiven: Int? = 0
    /**
     * Both selections start at 0, and that value is what the dialog receives as "selectedFilter"
     * until it changes.
     */
    private var selectedFilterTypesOfRunsScored: Int? = 0
    /**
     * Sent as "filterType" so that the two dialogs, which share one option list, tag and target,
     * can be told apart.
     */
    private val FILTER_TYPES_OF_RUNS_GIVEN = "filter_runs_given_type"
    private val FILTER_TYPES_OF_RUNS_SCORED = "filter_runs_scored_type"

    companion object {
        // Click handlers for the insight cards: share, info and filter actions.
        // A visible lock view means the card is for pro users only.

        @JvmStatic
        fun bindWidgetHandler_shareTeamRunsScored(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            // The lock overlay's visibility is the only gate. While it shows, the tap opens the
            // pro sheet and none of the graph config below is read.
            if (binding.viewTeamRunsScoredLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    // The share state is reset and the card captured before addDeepLink() and
                    // shareView(), which always run last.
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    setShareView(binding.cardTeamRunsScored)
                    // The !! chain throws if teamInsights, its graph config or this graph is null,
                    // so the card data must be loaded before an unlocked card can be shared.
                    shareText = teamInsights!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.shareText
                    shareContentType = teamInsights!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.name
                    addDeepLink()
                    shareView()
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_infoTeamRunsScored(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                // Info taps skip the lock check, so the tooltip opens on locked cards too. The !!
                // chain still requires the loaded config.
                showToolTip(
                    binding.ivInfoTeamRunsScored,
                    teamInsights!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.helpText,
                    0L
                )

                // The name is read with safe calls, so a null name is sent to the analytics event
                // instead of throwing.
                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }

        @JvmStatic
        fun bindWidgetHandler_shareTypesOfRunsGiven(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsGivenLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    setShareView(binding.cardTypeOfRunsGiven)
                    shareText =
                        teamInsights!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.shareText
                    addDeepLink()
                    shareView()
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_infoTypeOfRunsGiven(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                showToolTip(
                    binding.ivInfoTypeOfRunsGiven,
                    teamInsights!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.helpText,
                    0L
                )

                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }

        @JvmStatic
        fun bindWidgetHandler_filterTypeOfRunsGiven(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsGivenLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    // Must run before the arguments are built: the list is passed with !! and
                    // throws if it is still null.
                    setTypeOfRunsFilterTypes()
                    val filterDialog: FilterDialogFragmentKt =
                        FilterDialogFragmentKt.newInstance()
                    filterDialog.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        0
                    )
                    val args: Bundle = Bundle()
                    args.putString(
                        "dialog_title",
                        getString(R.string.type_of_runs_given)
                    )
                    args.putString("filterType", FILTER_TYPES_OF_RUNS_GIVEN)
                    args.putParcelableArrayList("filter_data", typeOfRunsFilterTypes!!)
                    // Opens the dialog on the current runs-given selection. The !! never fails on
                    // its own, because the field starts at 0 and is only read here.
                    args.putInt("selectedFilter", selectedFilterTypesOfRunsGiven!!)
                    args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                    filterDialog.arguments = args
                    filterDialog.isCancelable = true
                    // Makes this fragment, which implements InsightsFilter, the dialog's target
                    // with request code 0.
                    filterDialog.setTargetFragment(this, 0)
                    // requireActivity() throws if the fragment is no longer attached when the tap
                    // arrives.
                    val fm: FragmentManager = requireActivity().supportFragmentManager
                    // Both filter dialogs use the tag "fragment_alert", so finding it by tag
                    // cannot tell which filter is open.
                    filterDialog.show(fm, "fragment_alert")


                    // The filter event is logged only for unlocked cards, after show() is called.
                    // Locked cards log nothing here.
                    val cardName: String? =
                        teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name
                    setFireBaseCardActionEvent(
                        cardName,
                        "filter"
                    )
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_shareTypesOfRunsScored(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsScoredLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    setShareView(binding.cardTypesOfRunsScored)
                    shareText =
                        teamInsights!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.shareText
                    shareContentType =
                        teamInsights!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.name
                    addDeepLink()
                    shareView()
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_infoTypeOfRunsScored(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                showToolTip(
                    binding.ivInfoTypeOfRunsScored,
                    teamInsights!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.helpText,
                    0L
                )

                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }

        @JvmStatic
        fun bindWidgetHandler_filterTypeOfRunsScored(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsScoredLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    // Same sequence as the runs-given filter. Only the title, the "filterType" key
                    // and the selected index differ.
                    setTypeOfRunsFilterTypes()
                    val filterDialog: FilterDialogFragmentKt =
                        FilterDialogFragmentKt.newInstance()
                    filterDialog.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        0
                    )
                    val args: Bundle = Bundle()
                    args.putString(
                        "dialog_title",
                        getString(R.string.type_of_runs_scored)
                    )
                    args.putString("filterType", FILTER_TYPES_OF_RUNS_SCORED)
                    args.putParcelableArrayList("filter_data", typeOfRunsFilterTypes!!)
                    // Opens the dialog on the current runs-scored selection, which starts at 0.
                    args.putInt("selectedFilter", selectedFilterTypesOfRunsScored!!)
                    args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                    filterDialog.arguments = args
                    filterDialog.isCancelable = true
                    filterDialog.setTargetFragment(this, 0)
                    val fm: FragmentManager = requireActivity().supportFragmentManager
                    filterDialog.show(fm, "fragment_alert")

                    val cardName: String? =
                        teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name
                    setFireBaseCardActionEvent(
                        cardName,
                        "filter"
                    )
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_shareExtras(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewExtrasLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    setShareView(binding.cardExtras)
                    shareText = teamInsights!!.insightsGraphConfigKt!!.extras!!.shareText
                    shareContentType = teamInsights!!.insightsGraphConfigKt!!.extras!!.name
                    addDeepLink()
                    shareView()
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_infoExtras(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                showToolTip(
                    binding.ivInfoExtras,
                    teamInsights!!.insightsGraphConfigKt!!.extras!!.helpText,
                    0L
                )

                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.extras?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }


    }
}
