package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.user.ActivityChooseProPlan

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener,
    InsightsFilter, Tooltip.Callback {

    private var binding: FragmentPlayerMatchDetailBinding? = null

    private var selectedFilterWagonWheel = 0
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    private lateinit var FILTER_WAGON_WHEEL: String
    private lateinit var FILTER_TYPES_OF_RUNS: String
    private var playerId: Int = 0
    private var tfRegular: Typeface? = null
    private var infoView: SquaredImageView? = null
    private var selectedFilterTypesOfRuns: Int?=null
    private var playerWagonWheelData: PlayerWagonWheelData? = null
    private var listOfFilter: ArrayList<FilterModel> = ArrayList()
    private var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    private var isFeatureAllowed = false

    val currentOppPlayerId: String
        get() {
            // Returns "-1" when no opponent entry exists at the selected index, for example while
            // listOfFilter is still empty.
            if (listOfFilter.size > selectedFilterWagonWheel) {
                return listOfFilter[selectedFilterWagonWheel].id
            }
            return "-1"
        }

    companion object {
        fun onTypeOfRunsFilterClick(fragment: PlayerMatchDetailFragment, view: View) {
            // Users without the feature get the pro plan screen instead of the filter dialog.
            if (fragment.isFeatureAllowed){

            // open filter dialog for filter types
            fragment.setTypeOfRunsFilterTypes()
            val filter = FilterDialogFragmentKt.newInstance()
            filter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            bundle.putParcelableArrayList("filter_data", fragment.typeOfRunsFilterTypes)
            // Throws if no types-of-runs filter has been chosen yet, so selectedFilterTypesOfRuns
            // must be set before this runs.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRuns!!)
            bundle.putString("filterExtraNote", fragment.getString(R.string.info_msg_for_lhb_rhb))

            filter.arguments = bundle
            filter.isCancelable = true
            filter.show(fragment.childFragmentManager, "fragment_alert")

            }else{
                fragment.openBottomSheetForBecomePro()

            }
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            R.id.lnrUnlockPro -> {
                openBottomSheetForBecomePro()
            }
        }
    }

    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        // Filled only while the list is empty, so repeated opens of the dialog never add duplicate
        // entries.
        if (typeOfRunsFilterTypes != null && typeOfRunsFilterTypes!!.size == 0) {
            // The order here is an index contract: 0 is all batters, 1 left-handed and 2
            // right-handed, matching the branches in filterTypesOfRuns.
            typeOfRunsFilterTypes!!.add(FilterModel("All Batter", true))
            typeOfRunsFilterTypes!!.add(FilterModel("Left Handed Batter", false))
            typeOfRunsFilterTypes!!.add(FilterModel("Right Handed Batter", false))
        }
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // Info and share icons are toggled together; wagon wheel and head-to-head have only a
        // share icon here.
        binding?.ivInfoPlayingStyle?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPerformanceAgainstBowlingType?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPerformanceAgainst?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoManHattan?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPositionWiseWickets?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoTypeOfRuns?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPerformanceAgainstBatsmen?.visibility = if (isShow) View.VISIBLE else View.GONE

        binding?.ivSharePlayingStyle?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareWagonWheel?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareHeadToHead?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePerformanceAgainstBowlingType?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePerformanceAgainst?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareManHattan?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePositionWiseWickets?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareTypeOfRuns?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePerformanceAgainstBatsmen?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Method to show tooltip on info view
     *
     * @param view Info icon view
     * @param msg  Tooltip msg
     * @param autoHideDuration  Defines how long tool tip will be visible on screen in milliseconds
     */
    fun showToolTip(view: View, msg: String,autoHideDuration:Long) {

        // Only SquaredImageView anchors are remembered, so only those get their icon swapped while
        // the tooltip is visible.
        if (view is SquaredImageView) {
            infoView = view
        }
        Tooltip.make(
            requireActivity(), Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    autoHideDuration
                )
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        ).show()
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Cleared after resetting, so a later hide callback leaves other icons untouched.
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        // The wagon wheel type is matched case-sensitively, while the types-of-runs type below
        // ignores case.
        if (type.equals(FILTER_WAGON_WHEEL, false)) {
            // Stored before the branch so currentOppPlayerId and the filter icon reflect the new
            // choice.
            selectedFilterWagonWheel = id!!

            // An id above zero is an index into listOfFilter, so listOfFilter must hold at least
            // id + 1 entries; index 0 stands for every opponent.
            if (id > 0) {
                val oppPlayerId = listOfFilter[id].id
                getPlayerBattingStatsData(oppPlayerId)

            } else {
                // Index 0 restores the unfiltered data and resets the side toggle to off side.
                setAllData(playerWagonWheelData)
                // Consider everything
                binding?.rbOffSide?.isChecked = true
                binding?.rbOnSide?.isChecked = false
            }

            checkIsFilterApplied(binding?.ivFilterWagonWheel!!, selectedFilterWagonWheel)
            setWagonWheelTitle()
        } else if (type.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(binding?.ivFilterTypeOfRuns!!, id)
            selectedFilterTypesOfRuns = id

            filterTypesOfRuns()
        }
    }

    fun filterTypesOfRuns() {
        when (selectedFilterTypesOfRuns) {
            null, 0 -> {
                // Null, 0 and any index outside 1..2 all fall back to the combined data, and
                // typesOfRunsGraphData must already be loaded before a filter is applied.
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
            1 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.lHB)

            }
            2 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.rHB)

            }
            else -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
        }
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // White marks the default selection (null or 0) and orange marks an active filter, so
        // index 0 must always mean "no filter".
        if (selectedFilter == null || selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN
            )
        }
    }

    internal fun btnViewProfile() {
        val intent = Intent(
            requireActivity(),
            PlayerProfileActivity::class.java
        )
        // The guest check comes first because currentUser is dereferenced with !! only for
        // signed-in users.
        if (!NorviRex.getApp().isGuestUser) {
            // myProfile is true only when the viewer is signed in and the player is the viewer.
            if (playerId == NorviRex.getApp().currentUser!!.userId) {
                intent.putExtra("myProfile", true)
            } else {
                intent.putExtra("myProfile", false)
            }
        } else {
            intent.putExtra("myProfile", false)
        }
        intent.putExtra("playerId", playerId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(requireActivity(), true)
    }

    internal fun btnViewInsights() {
        // Guests get a login prompt; pro users on a valid device open insights, pro users on any
        // other device see the device dialog, and everyone else is sent to the go-pro screen.
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
        } else {
            if (NorviRex.getApp().currentUser!!.isPro == 1) {
                if (NorviRex.getApp().currentUser!!.isValidDevice == 1) {
                    val intent = Intent(
                        requireActivity(),
                        PlayerInsighsActivity::class.java
                    )
                    intent.putExtra("pro_from_tag", "ScoreBoardPlayerInsightsWagonWheel")
                    intent.putExtra("playerId", playerId)
                    startActivity(intent)
                } else {
                    val fm = childFragmentManager
                    val fragment = DevicesFragment.newInstance()
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    fragment.isCancelable = true
                    fragment.show(fm, "fragment_alert")
                }

            } else {
                val intent = Intent(requireActivity(), GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "MINI_PROFILE_PRO")
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", playerId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(requireActivity(), true)
            }
        }
    }

    fun openBottomSheetForBecomePro(){
        // Opens ActivityChooseProPlan as a full activity and sets is_skip_screen.
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "SCORECARD_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }
}
