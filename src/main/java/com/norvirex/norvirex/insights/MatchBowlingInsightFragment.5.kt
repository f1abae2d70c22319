package com.norvirex.norvirex.insights

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.model.FilterModel
import java.util.ArrayList

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    var binding: FragmentMatchBowlingInsightsBinding? = null

    var filterTypeModel: ArrayList<FilterModel>? = null

    var shareView: View? = null
    /**
     * Must be assigned before commonShareMethod() runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareContentType: String

    // Filter data
    val FILTER_PHASE_OF_PLAY = "4"
    val FILTER_GAME_CHANGING_OVER = "5"
    val FILTER_FACE_OFF = "6"

    /**
     * Nullable because onApplyFilter stores the dialog's id as given; 0 selects the first filter
     * option.
     */
    var selectedPosExtraGiven: Int? = 0
    var selectedPosTypeOfWicket: Int? = 0
    var selectedPosBestBowler: Int? = 0
    var selectedPosPhaseOfPlay: Int? = 0
    var selectedPosBoundariesInOver: Int? = 0
    var selectedPosGameChangingOver: Int? = 0
    var selectedPosFaceOff: Int? = 0

    fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    /**
     * Apply filter from [FilterDialogFragmentKt]
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        // Does nothing once the view binding is null, e.g. after the view is gone.
        binding?.let { binding ->
            when {
                // Types match case-insensitively; an unknown type is ignored and no state changes.
                type.equals("0", true) -> {
                    selectedPosExtraGiven = id
                    checkIsFilterApplied(binding.ivFilterExtraGiven, id)
                    setExtraGivenData()
                }
                type.equals("1", true) -> {
                    selectedPosTypeOfWicket = id
                    checkIsFilterApplied(binding.ivFilterTypeOfWickets, id)
                    setTypeOfWicketData()
                }
                type.equals("2", true) -> {
                    selectedPosBestBowler = id
                    checkIsFilterApplied(binding.ivFilterBestBatsman, id)
                    setBestBatsmanInInning()
                }
                type.equals("3", true) -> {
                    selectedPosBoundariesInOver = id
                    checkIsFilterApplied(binding.ivFilterBoundariesInOver, id)
                    setBoundariesInOverData()
                }
                type.equals(FILTER_PHASE_OF_PLAY, true) -> {
                    selectedPosPhaseOfPlay = id
                    checkIsFilterApplied(binding.ivFilterPhasesOfPlay, id)
                    getPhasesOfMatchesData()
                }
                type.equals(FILTER_GAME_CHANGING_OVER, true) -> {
                    selectedPosGameChangingOver = id
                    checkIsFilterApplied(binding.ivFilterGameChangingOvers, id)
                    getMatchGameChangingOversData()
                }
                type.equals(FILTER_FACE_OFF, true) -> {
                    selectedPosFaceOff = id
                    checkIsFilterApplied(binding.ivFilterFaceOff, id)
                    getBattingFaceOffPlayers()
                }
            }
        }
    }

    /**
     * Tint the filter icon to show that a filter is applied
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // SRC_IN keeps the icon's shape (its alpha) and replaces its colours with orange.
        imageView.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.orange),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * open filter dialog from different card with selection position
     * @param selectedPos - selected position
     */
    fun openFilterDialog(type: String?, selectedPos: Int) {
        // Must run before the cast below: a null filterTypeModel cast to ArrayList would throw, so
        // the list is built first.
        getFilterModelData()
        val fragment = FilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.select_filter_type))
        bundle.putString("filterType", type)
        // Keys must match the ones the filter dialog reads from its arguments.
        bundle.putParcelableArrayList("filter_data", filterTypeModel as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", selectedPos)
        fragment.arguments = bundle
        fragment.isCancelable = true
        // Makes this fragment the dialog's target, so the dialog can reach it when a filter is
        // chosen.
        fragment.setTargetFragment(this, 0)
        val fm = requireActivity().supportFragmentManager
        fragment.show(fm, "fragment_alert")
    }

    /**
     * Set data for filter
     */
    fun getFilterModelData() {
        if (filterTypeModel == null)
            filterTypeModel = arrayListOf()
        filterTypeModel?.let {
            // The same list is cleared and refilled on every call, so repeated dialogs always get
            // exactly these two options, with the first one marked true.
            it.clear()
            it.add(FilterModel("Both Team 1st Inning", true))
            it.add(FilterModel("Both Team 2nd Inning", false))
        }
    }

}
