package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.PlayerOverRunsGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.data.BarEntry

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {
    
    var binding: FragmentBowlingInsightsBinding? = null
    var wagonWheelData: BowlingInsightsModel? = null
    var selectedFilterWagonInning = 0
    var selectedFilterWagonWheelBattingHand = "All"

    var isUserPro: Boolean = true

    fun setWagonWheelData(runType: Int) {
        if (!isAdded)
            return
        val filteredList = mutableListOf<WagonWheelDataItem>()
        // Starts as the empty filtered list; the branches below either replace it with the full
        // data or fill it in place.
        var list: List<WagonWheelDataItem>? = filteredList
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBattingHand.equals("All", true)) {
            list = wagonWheelData?.wagonWheelGraphData
        } else {
            // Reached only when some filter is set, and the graph data must then be non-null.
            for (i in wagonWheelData?.wagonWheelGraphData!!.indices) {
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBattingHand.equals("All", true)) {
                    filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                } else if (selectedFilterWagonInning > 0) {
                    if (selectedFilterWagonWheelBattingHand.equals("All", true)) {
                        if (wagonWheelData?.wagonWheelGraphData!![i].inning != null && wagonWheelData?.wagonWheelGraphData!![i].inning == selectedFilterWagonInning)
                            filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                    } else {
                        // The batting hand is matched through toString() and ignores case, so
                        // "All" is never stored on an item.
                        if (wagonWheelData?.wagonWheelGraphData!![i].inning != null && wagonWheelData?.wagonWheelGraphData!![i].inning == selectedFilterWagonInning && wagonWheelData?.wagonWheelGraphData!![i].battingHand
                                .toString().equals(selectedFilterWagonWheelBattingHand, true)
                        )
                            filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                    }
                } else {
                    if (wagonWheelData?.wagonWheelGraphData!![i].battingHand.toString().equals(selectedFilterWagonWheelBattingHand, true))
                        filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                }
            }
        }
        if (runType >= 0) {
            val listRuns = arrayListOf<WagonWheelDataItem>()
            for (i in list!!.indices) {
                // Degrees and percentage must both be non-null here. A ball with "0" for both has
                // no position on the ground, so it is left out of every category.
                if (list[i].wagonDegrees!!.equals("0", true) && list[i].wagonPercentage!!.equals(
                        "0",
                        true
                    )
                ) {
                    // Balls without a wagon wheel position are skipped
                } else if (!Utils.isEmptyString(list[i].wagonDegrees) || !Utils.isEmptyString(list[i].wagonPercentage)) {
                    // These run-type codes are the legend values from getWagonWheelLegendList: 7
                    // outs, 0 dots, then 1, 2, 4 and 6.
                    if (runType == 7) {
                        if (list[i].isOut() != null && list[i].isOut() == 1)
                            listRuns.add(list[i])
                    } else if (runType == 0) {
                        // A dot needs both run and extraRun to be non-null and zero, so a ball
                        // with only extras is not a dot.
                        if (list[i].run != null && list[i].run == 0 && list[i].extraRun != null && list[i].extraRun == 0)
                            listRuns.add(list[i])
                    } else if (runType == 1) {
                        // Either a single off the bat or a single extra counts.
                        if (list[i].run != null && list[i].run == 1)
                            listRuns.add(list[i])
                        else if (list[i].extraRun != null && list[i].extraRun == 1) {
                            listRuns.add(list[i])
                        }
                    } else if (runType == 4) {
                        // A four is counted only when the boundary flag is 1, so four runs taken
                        // by running fall under the 2's check instead.
                        if (((list[i].run != null && list[i].run == 4) || (list[i].extraRun != null && list[i].extraRun == 4)) &&
                            list[i].isBoundary() != null && list[i].isBoundary() == 1
                        ) {
                            listRuns.add(list[i])
                        }
                    } else if (runType == 6) {
                        if (((list[i].run != null && list[i].run == 6) || (list[i].extraRun != null && list[i].extraRun == 6)) &&
                            list[i].isBoundary() != null && list[i].isBoundary() == 1
                        ) {
                            listRuns.add(list[i])
                        }
                    } else if (runType == 2) {
                        // Any non-boundary ball with more than one run or extra goes here, for
                        // example 3 run or 4 run. run and extraRun must both be non-null.
                        if ((list[i].run!! > 1 || list[i].extraRun!! > 1) && list[i].isBoundary() != null && list[i].isBoundary() == 0) {
                            listRuns.add(list[i])
                        }
                    }
                }
            }
            // Outs are not drawn as a share of runs, so the percentage-by-runs display is switched
            // off only for them.
            if (runType == 7)
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            else
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(listRuns)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags = binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // Shows the category label and how many balls matched it, in the form "label : count".
            binding?.rawWagonWheel?.tvShotsCount?.text = "${getRunType(runType)} : ${listRuns.size}"
        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(list!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }


    /**
     * Any code outside the legend set gives an empty label.
     */
    fun getRunType(i: Int): String {
        return when (i) {
            0 -> {
                getString(R.string.zeores)
            }
            1 -> {
                getString(R.string.singles)
            }
            7 -> {
                getString(R.string.outs)
            }
            4 -> {
                getString(R.string.fours_label)
            }
            6 -> {
                getString(R.string.sixes)
            }
            2 -> {
                getString(R.string._2s)
            }
            else -> {
                ""
            }
        }
    }

    fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val wagonLegendAdapternumber = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = wagonLegendAdapternumber
        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val legend = adapter.data[position]
                if (legend is WagonWheelLegendsModel) {
                    // The legend value is parsed with toInt(), so every legend value must be a
                    // numeric string.
                    setWagonWheelData(legend.value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * The second field is the run-type code read back on click. The colour fields are hex strings.
     */
    fun getWagonWheelLegendList(): MutableList<WagonWheelLegendsModel> {
        val list = arrayListOf<WagonWheelLegendsModel>()
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

    fun setBowlingStyleData(graphData: List<PlayerOverRunsGraph>) {
        binding?.run {
            // Each chart gets its own marker, because a marker is bound to a single chartView.
            val markerView = WormMarkerView(context)
            markerView.chartView = chartOverCount
            chartOverCount.marker = markerView

            val markerViewTotalRuns = WormMarkerView(context)
            markerViewTotalRuns.chartView = chartTotalRuns
            chartTotalRuns.marker = markerViewTotalRuns

            val markerViewTotalWickets = WormMarkerView(context)
            markerViewTotalWickets.chartView = chartTotalWickets
            chartTotalWickets.marker = markerViewTotalWickets

            val valuesRuns = ArrayList<BarEntry>()
            val valueswickets = ArrayList<BarEntry>()
            val valuesOver = ArrayList<BarEntry>()
            val valueXAxisdata = ArrayList<String>()
            for (i in graphData.indices) {
                // Labels come from the slot when slot-wise is checked, and from the over number
                // otherwise.
                valueXAxisdata.add(if (radioBowlingPositionSlotWise.isChecked) (graphData[i].slot) else graphData[i].over.toString())
                // The x value is size - 1 right after the label is added, so it equals i. The
                // third entry, for example, sits at x = 2 under its own label.
                valuesRuns.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        graphData[i].runs!!.toFloat(),
                        "Runs : " + graphData[i].runs!!.toInt().toString() + ", Eco. : " + graphData[i].economy!!,
                    )
                )
                valueswickets.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        graphData[i].totalWickets!!.toFloat(),
                        "Wickets : " + graphData[i].totalWickets
                    )
                )
                valuesOver.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        graphData[i].totover.toFloat(),
                        "Over Count : " + graphData[i].totover
                    )
                )

            }

            val overView = ContextCompat.getColor(requireActivity(), R.color.color_1)
            setBarDataSet(valuesOver, valueXAxisdata, overView, chartOverCount, ivArrowOverCount)

            val runColor = ContextCompat.getColor(requireActivity(), R.color.color_2)
            setBarDataSet(valuesRuns, valueXAxisdata, runColor, chartTotalRuns, ivArrowTotalRuns)

            val wicketColor = ContextCompat.getColor(requireActivity(), R.color.color_3)
            setBarDataSet(valueswickets, valueXAxisdata, wicketColor, chartTotalWickets, ivArrowTotalWickets)

            // Only pro users see the 2000 ms animation on both axes.
            if (isUserPro) {
                chartOverCount.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartTotalWickets.animateXY(2000, 2000)
            }

        }
    }
}
