package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.YearByYearStatsModel

class BattingInsightsFragment : Fragment(), View.OnClickListener, Tooltip.Callback {

    //region VAR
    private var binding: FragmentBattingInsightsBinding? = null

    //region ADAPTER
    private var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    private var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null

    //endregion

    private var shotAnalysisData: BattingInsightsModel? = null

    private var yearByYearStatsModel: YearByYearStatsModel? = null

    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null

    private var ballType: String? = null
    private var overs: String? = null

    private var matchInning: String? = null
    //endregion

    //region CLICK LISTENER

    private fun bindWidgetEventHandler() {
        binding?.apply {
            tvPerformanceAgainstBowlingTypeSrSortBy.setOnClickListener {
                // A view with no tag yet counts as 0, so the first tap always sorts in descending
                // order and the next tap sorts in ascending order.
                if (tvPerformanceAgainstBowlingTypeSrSortBy.tag == null)
                    tvPerformanceAgainstBowlingTypeSrSortBy.tag = 0
                if (tvPerformanceAgainstBowlingTypeSrSortBy.tag == 0) {
                    tvPerformanceAgainstBowlingTypeSrSortBy.tag = 1
                    // This sorts the model's list in place. The adapter is then told to redraw the
                    // whole list, not to swap in new data.
                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.sortByDescending {
                        // Commas are removed before parsing, so "1,234.5" sorts as 1234.5. A row
                        // or strike rate that is null sorts as 0.
                        it?.strikeRate?.replace(",", "")?.toFloat() ?: 0f
                    }
                } else {
                    tvPerformanceAgainstBowlingTypeSrSortBy.tag = 0
                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.sortBy {
                        it?.strikeRate?.replace(",", "")?.toFloat() ?: 0f
                    }
                }
                performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
            }
            // Only the rows before the last one are sorted; the last row is added back at the end
            tvStatsYearByYearAvgSortBy.setOnClickListener {
                if (tvStatsYearByYearAvgSortBy.tag == null)
                    tvStatsYearByYearAvgSortBy.tag = 0
                if (tvStatsYearByYearAvgSortBy.tag == 0) {
                    tvStatsYearByYearAvgSortBy.tag = 1
                    // The last row is left out of the sort and added back after it, so it always
                    // stays at the bottom. This needs graphData to be non-null and to have at
                    // least one row.
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedByDescending { it?.average?.replace(",", "")?.toFloat() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                } else {
                    tvStatsYearByYearAvgSortBy.tag = 0
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedBy { it?.average?.replace(",", "")?.toFloat() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                }
            }
            tvStatsYearByYearSrSortBy.setOnClickListener {
                if (tvStatsYearByYearSrSortBy.tag == null)
                    tvStatsYearByYearSrSortBy.tag = 0
                if (tvStatsYearByYearSrSortBy.tag == 0) {
                    tvStatsYearByYearSrSortBy.tag = 1
                    // This has the same toggle and fixed last row as the average sort, but it
                    // ranks rows by strike rate.
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedByDescending { it?.strikeRate?.replace(",", "")?.toFloat() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                } else {
                    tvStatsYearByYearSrSortBy.tag = 0
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedBy { it?.strikeRate?.replace(",", "")?.toFloat() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                }
            }
            ivSwitchViewStatsYearByYear.setOnClickListener {
                // While the lock overlay is showing, a tap opens the upgrade sheet and the view
                // does not switch.
                if (viewStatsYearByYearLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                // The list and the graph take turns: showing one always hides the other. The
                // animation view is only shown with the list.
                if (hsvStatsYearByYear.visibility == View.VISIBLE) {
                    lnrStatsYearByYearGraph.visibility = View.VISIBLE
                    hsvStatsYearByYear.visibility = View.GONE
                    animationViewStatsYearByYear.visibility = View.GONE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
                } else {
                    lnrStatsYearByYearGraph.visibility = View.GONE
                    hsvStatsYearByYear.visibility = View.VISIBLE
                    animationViewStatsYearByYear.visibility = View.VISIBLE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
                }
            }
            radioGroupShotAnalysis.setOnCheckedChangeListener { group, _ ->
                when (group.checkedRadioButtonId) {
                    R.id.radioShotAnalysisOuts -> setShotsData(shotAnalysisData?.shotOutsGraphData)
                    R.id.radioShotAnalysisRuns -> setShotsData(shotAnalysisData?.shotRunsGraphData)
                }
            }
            tvShowMore.setOnClickListener {
                // The label text itself records whether the list is expanded, so both strings must
                // stay distinct.
                if (tvShowMore.text.equals(getString(R.string.show_more))) {
                    tvShowMore.text = getString(R.string.show_less)
                    Utils.expand(rvShotAnalysisMore)
                } else {
                    tvShowMore.text = getString(R.string.show_more)
                    Utils.collapse(rvShotAnalysisMore)
                    // After collapsing, the card is scrolled back into view.
                    scrollView(cardShotAnalysis, 700)
                }
            }
        }
    }
    //endregion

    //region FILTER
    fun onWagonWheelFilterApplied() {
        binding.apply {
            // Nothing runs after the view is destroyed or while the wagon wheel section is hidden.
            if (this != null && rawWagonWheel.root.isVisible) {
                // A negative position means nothing is selected, so the value kept on the fragment
                // is used. Position 0 means no ball type filter. Every later position is one more
                // than its index in ballTypes.
                val ballType = if (spinnerWagonBallType.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.ballType
                } else if (spinnerWagonBallType.selectedItemPosition != 0) {
                    (activity as PlayerInsighsActivity).ballTypes[spinnerWagonBallType.selectedItemPosition - 1]?.id
                } else {
                    null
                }

                // Match type positions map directly onto matchTypes, with no "all" entry at
                // position 0.
                val matchInning = if (spinnerWagonMatchType.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerWagonMatchType.selectedItemPosition]?.id
                }

                // The overs spinner follows the same rule as ball type: position 0 clears the
                // filter and later positions are shifted by one.
                val overs = if (spinnerWagonOvers.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.overs
                } else if (spinnerWagonOvers.selectedItemPosition != 0) {
                    (activity as PlayerInsighsActivity).overs[spinnerWagonOvers.selectedItemPosition - 1]?.id
                } else {
                    null
                }

                getBattingWagonWheelData(ballType, matchInning, overs)
            }
        }
    }

    fun onBattingPositionFilterApplied() {
        binding.apply {
            // This only refetches while the batting position section is shown.
            if (this != null && lnrBattingPosition.isVisible) {
                val matchInning = if (spinnerBattingPositionMatchType.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerBattingPositionMatchType.selectedItemPosition]?.id
                }

                val overs = if (spinnerBattingPositionOvers.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.overs
                } else if (spinnerBattingPositionOvers.selectedItemPosition != 0) {
                    (activity as PlayerInsighsActivity).overs[spinnerBattingPositionOvers.selectedItemPosition - 1]?.id
                } else {
                    null
                }

                getBattingPositionData(matchInning, overs)
            }
        }
    }

    //endregion




}
