package com.norvirex.norvirex.insights.player

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TopFivePartnershipData

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    var binding: FragmentBattingInsightsBinding? = null
    var isUserPro: Boolean = false
    var typesOfRunsData: BattingInsightsModel? = null
    var wagonWheelData: BattingInsightsModel? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null
    var topFivePartnershipData: TopFivePartnershipData? = null



    fun setTypesOfRunsData() {
        binding?.chartTypesOfRuns!!.setDrawMarkers(true)
        val wormMarkerView = WormMarkerView(context)
        wormMarkerView.setChartView(binding?.chartTypesOfRuns)
        binding?.chartTypesOfRuns!!.setMarker(wormMarkerView)

        // Bowling type names for the spinner
        val bowlingTypeNames = typesOfRunsData?.typesOfRunsGraphData?.filter {
            !it.bowlingTypeId.isNullOrBlank()
        }?.distinctBy { it.bowlingTypeId }?.map { it.bowlingTypeName.toString() }?.toMutableList()
        // Position 0 is the "all" choice and is selected by default. Later positions follow each
        // bowling type's first appearance.
        bowlingTypeNames?.add(0, getString(R.string.all_bowling_type))
        binding?.apply {
            binding?.spinnerTypesOfRunsBowlingType?.let {
                setSpinnerAdapter(
                    it, bowlingTypeNames, 0
                )
            }

        }

        // Synthetic "All Bowlers" row (id "-1") that sums every bowling type. Its counters start
        // at 0, so the ?.plus calls below always produce a value.
        val totalRuns =
            BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)
        typesOfRunsData?.typesOfRunsGraphData!!.let {
            for (i in 0 until it.size) {
                // Every per-type count must be non-null. Any null field throws here.
                totalRuns.dotBalls = totalRuns.dotBalls?.plus(it[i].dotBalls!!)
                totalRuns.total1s = totalRuns.total1s?.plus(it[i].total1s!!)
                totalRuns.total2s = totalRuns.total2s?.plus(it[i].total2s!!)
                totalRuns.total3s = totalRuns.total3s?.plus(it[i].total3s!!)
                totalRuns.total4s = totalRuns.total4s?.plus(it[i].total4s!!)
                totalRuns.total6s = totalRuns.total6s?.plus(it[i].total6s!!)
                totalRuns.totalRuns = totalRuns.totalRuns?.plus(it[i].totalRuns!!)
                totalRuns.totalBalls = totalRuns.totalBalls?.plus(it[i].totalBalls!!)
            }
            // Dot-ball share is measured against balls faced. Example: 10 dots in 25 balls gives
            // 40%. A zero count gives 0 instead of dividing 0 by 0.
            totalRuns.dotBallsPer = if (totalRuns.dotBalls != 0) {
                ((totalRuns.dotBalls!!.toFloat() / totalRuns.totalBalls!!) * 100f)
            } else
                0.0f
            // Boundary and run shares are runs scored that way over total runs. Example: 3 fours
            // with 40 total runs gives 12 / 40 * 100 = 30%.
            totalRuns.total1sPer = if (totalRuns.total1s != 0) {
                ((totalRuns.total1s!!.toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total2sPer = if (totalRuns.total2s != 0) {
                (((totalRuns.total2s!!.times(2)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total3sPer = if (totalRuns.total3s != 0) {
                (((totalRuns.total3s!!.times(3)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total4sPer = if (totalRuns.total4s != 0) {
                (((totalRuns.total4s!!.times(4)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total6sPer = if (totalRuns.total6s != 0) {
                (((totalRuns.total6s!!.times(6)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f

            // The aggregate row is inserted into typesOfRunsData's own list. A second call would
            // sum that row again, so this runs once per loaded list. Index 0 lines up with the
            // "all bowling type" spinner entry.
            it.add(0, totalRuns)
            setTypesOfRunsDataToChart(it[0])
            binding?.chartTypesOfRuns?.visibility = View.VISIBLE
            binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
        }
    }


    fun setWagonWheelPlayerData() {

        if (wagonWheelData?.wagonWheelGraphData.isNullOrEmpty().not()) {

            // Bowling type names for the spinner
            val bowlingTypeNames = wagonWheelData?.wagonWheelGraphData!!.filter {
                !it.bowlingTypeId.isNullOrBlank()
            }.distinctBy { it.bowlingTypeId }.map { "${it.bowlingTypeName}" }.toMutableList()
            bowlingTypeNames.add(0, getString(R.string.all_bowling_type))

            binding?.spinnerWagonBowlingType?.let {
                setSpinnerAdapter(
                    it, bowlingTypeNames, 0
                )
            }

            // Becomes true once any entry has a degree or percentage that is not both "0". True
            // means there are shots to draw. Null degrees or percentages throw at the !! below.
            var isWagonDataEmpty = false
            for (i in 0 until wagonWheelData?.wagonWheelGraphData!!.size) {
                // Entries whose degree and percentage are both "0" are skipped and do not count as
                // data.
                if (wagonWheelData?.wagonWheelGraphData!![i].wagonDegrees!!.equals("0", true)
                    && wagonWheelData?.wagonWheelGraphData!![i].wagonPercentage!!.equals(
                        "0",
                        true
                    )
                ) {
                    //do nothing
                } else if (Utils.isEmptyString(wagonWheelData?.wagonWheelGraphData!![i].wagonDegrees)
                        .not() || Utils.isEmptyString(wagonWheelData?.wagonWheelGraphData!![i].wagonPercentage)
                        .not()
                ) {
                    isWagonDataEmpty = true
                    break
                }
            }

            binding?.apply {
                if (isWagonDataEmpty) {
                    // The views and resources below are only touched while the fragment is
                    // attached.
                    if (isAdded) {

                        rawWagonWheel.layEmptyView.visibility = View.GONE
                        cardWagonWheel.visibility = View.VISIBLE
                        setWagonLegends()
                        setWagonWheelData(-1)
                        setWagonFieldPosition()
                        // Runs 500 ms later on the main thread and holds a reference to this
                        // fragment until then.
                        Handler().postDelayed({
                            setWagonWheelPlayerData94(this@BattingInsightsFragment)
                        }, 500)




                        rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                            setWagonWheelPlayerData95(this@BattingInsightsFragment, it)
                        }
                    }
                } else {

                    rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                    rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                    rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                    rawWagonWheel.ivGround.clearWagonData()
                    rawWagonWheel.rtlWagonNote.visibility = View.GONE
                }

                ivShareWagonWheel.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {

                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                rawWagonWheel.ivGround.clearWagonData()
                // INVISIBLE keeps the share icon's layout space when there is no data at all.
                ivShareWagonWheel.visibility = View.INVISIBLE
                rawWagonWheel.rtlWagonNote.visibility = View.GONE

            }
        }

        // Non-pro users get the lock overlay whether or not wagon data exists.
        if (isUserPro.not()) binding?.layWagonWheelData?.rootView?.let {
            setLockView(
                it,
                binding?.viewWagonWheelLock,
                wagonWheelData?.graphConfig
            )
        }
    }

    companion object {
        fun bindWidgetEventHandler43(
            fragment: BattingInsightsFragment,
            viewBinding: FragmentBattingInsightsBinding,
            it: View
        ) {
            fragment.showToolTip(
                viewBinding.ivInfoTopFivePartnerShip,
                fragment.topFivePartnershipData?.graphConfig?.helpText ?: "",
                0L
            )
            fragment.insightsCardActionEvent(
                viewBinding.tvTopFivePartnerShip,
                "info"
            )
        }

        fun bindWidgetEventHandler46(
            viewBinding: FragmentBattingInsightsBinding,
            fragment: BattingInsightsFragment,
            it: View
        ) {
            // The tag holds the sort state. It is null before the first tap, and the first tap
            // sorts descending.
            if (viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag == null) viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag =
                0

            // Each tap flips the state: 0 sorts descending and sets 1, and 1 sorts ascending and
            // sets 0.
            if (viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag == 0) {
                viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag = 1
                fragment.performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let { list ->
                    if (list.size > 1) {
                        list.sortWith(avgDescendingComparator())
                    }
                }
            } else {
                viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag = 0
                fragment.performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let { list ->
                    if (list.size > 1) {
                        list.sortWith(avgAscendingComparator())
                    }
                }
            }
            // The list is sorted in place, so the adapter is told to redraw every row.
            fragment.performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
        }

    }


}
