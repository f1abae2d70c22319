package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import java.util.ArrayList

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    private var playerADetails: PlayerInsights? = null
    private var playerBDetails: Player? = null
    private var battingComparison: BattingComparison? = null
    private var binding: FragmentBattingComparisonBinding? = null

    /**
     * 0 means all innings. A value from 1 to 4 limits the wagon wheel to that inning.
     */
    private var selectedFilterWagonInning = 0

    private fun setWagonWheelPlayerData(
        rawWagonWheel: RawWagonWheelBinding,
        wagonWheelData: List<WagonWheelDataItem>?,
        cardWagonWheel: CardView
    ) {
        // With no data, the ground is cleared and the legend and note are hidden, so stale shots
        // from an earlier draw do not stay visible.
        if (wagonWheelData.isNullOrEmpty()) {
            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem?>())
            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            rawWagonWheel.ivGround.clearWagonData()
            rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        }

        var isAllZero = false
        for (item in wagonWheelData.indices) {
            val wagonWheelDataItem = wagonWheelData[item]
            // The loop stops at the first item that has a wagon position, so isAllZero stays true
            // only when every item is "0"/"0" or has both fields empty.
            isAllZero =
                ((wagonWheelDataItem.wagonDegrees!!.equals("0", true)) && wagonWheelDataItem.wagonPercentage!!.equals(
                    "0",
                    true
                )) || ((Utils.isEmptyString(wagonWheelDataItem.wagonDegrees) && Utils.isEmptyString(
                    wagonWheelDataItem.wagonPercentage
                )))
            if (!isAllZero) {
                break
            }
        }

        if (isAllZero) {
            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem?>())
            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            rawWagonWheel.ivGround.clearWagonData()
            rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        }


        // setWagonLegends builds its layout manager from activity, so it only runs while the
        // fragment is attached.
        if (isAdded()) {
            cardWagonWheel.visibility = View.VISIBLE
            setWagonLegends(rawWagonWheel, wagonWheelData)

            // Both this draw and the delayed one use -1, so the delayed pass shows every shot
            // again and replaces any legend selection made in the first 500 ms.
            setWagonWheelData(-1, wagonWheelData, rawWagonWheel)

            // Redraw the wagon wheel once more after a short delay
            Handler().postDelayed({
                setWagonWheelData(-1, wagonWheelData, rawWagonWheel)
            }, 500)


            // Reset draws every shot again but keeps the inning filter in force at click time.
            rawWagonWheel.tvWagonWheelReset.setOnClickListener { setWagonWheelData(-1, wagonWheelData, rawWagonWheel) }
        }
    }

    private fun setWagonWheelData(
        runType: Int,
        wagonWheelData: List<WagonWheelDataItem>?,
        rawWagonWheel: RawWagonWheelBinding?
    ) {
        var wagonWheelData = wagonWheelData
        val newList = ArrayList<WagonWheelDataItem>()

        // A value of 0 keeps all innings. Values 1 to 4 keep only items of that inning, and any
        // other value leaves an empty list.
        if (selectedFilterWagonInning != 0) {
            for (wagonWheel in wagonWheelData!!.indices) {
                val item = wagonWheelData[wagonWheel]
                if (selectedFilterWagonInning == 1 && item.inning == 1) {
                    newList.add(item)
                } else if (selectedFilterWagonInning == 2 && item.inning == 2) {
                    newList.add(item)
                } else if (selectedFilterWagonInning == 3 && item.inning == 3) {
                    newList.add(item)
                } else if (selectedFilterWagonInning == 4 && item.inning == 4) {
                    newList.add(item)
                }
            }
            wagonWheelData = newList
        }

        // -1 draws every inning-filtered item, including ones with no wagon position. Codes 0 and
        // up draw only positioned shots of that type.
        if (runType >= 0) {
            val list = ArrayList<WagonWheelDataItem>()
            for (wagonWheel in wagonWheelData!!.indices) {
                val item = wagonWheelData[wagonWheel]
                if ((item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals(
                        "0",
                        true
                    )) || (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(
                        item.wagonPercentage
                    ))
                ) {
                    // Items without wagon data are skipped
                } else {

                    // These codes match the legend values. Since runType holds one code, each item
                    // is added at most once.
                    if (runType == 7 && item.isOut == 1) {
                        list.add(item)
                    }
                    // A dot needs both run and extraRun to be zero, so a ball that gave only
                    // extras is not a dot.
                    if (runType == 0 && item.run == 0 && item.extraRun == 0) {
                        list.add(item)
                    }
                    if (runType == 1 && (item.run == 1 || item.extraRun == 1)) {
                        list.add(item)
                    }
                    // A four or six needs isBoundary == 1, so four runs taken by running do not
                    // count as a four.
                    if (runType == 4 && ((item.run == 4 || item.extraRun == 4) && item.isBoundary == 1)) {

                        list.add(item)
                    }
                    if (runType == 6 && ((item.run == 6 || item.extraRun == 6) && item.isBoundary == 1)) {
                        list.add(item)
                    }

                    // The "2's" bucket takes any non-boundary shot above one run, so a run-out
                    // three or an all-run four counts here. For example, run 3 with isBoundary 0
                    // lands in "2's".
                    if (runType == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary == 0) {
                        list.add(item)
                    }
                }
            }
            // Outs are not run-scoring shots, so percentages are not weighted by runs in this
            // view.
            if (runType == 7) {
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            rawWagonWheel?.ivGround?.setDrawDataAll(list)
            rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE

            rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // This shows, for example, "Singles : 12" for twelve matching shots.
            rawWagonWheel?.tvShotsCount?.text = getRunType(runType) + " : " + list.size
        } else {
            rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            rawWagonWheel?.ivGround?.setDrawDataAll(wagonWheelData!!)
            rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * An unknown code gives an empty label.
     */
    private fun getRunType(run: Int): String {
        var runType = ""
        when (run) {
            0 -> runType = getString(R.string.zeores)
            1 -> runType = getString(R.string.singles)
            2 -> runType = getString(R.string._2s)
            4 -> runType = getString(R.string.fours_label)
            6 -> runType = getString(R.string.sixes)
            7 -> runType = getString(R.string.outs)
        }
        return runType
    }


    private fun setWagonLegends(
        rawWagonWheel: RawWagonWheelBinding,
        wagonWheelData: List<WagonWheelDataItem>?
    ) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        rawWagonWheel.recycleWagonLegend.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val adaptere =
            WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        rawWagonWheel.recycleWagonLegend.adapter = adaptere


        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                val wagonLegends = adapter.data[position]
                if (wagonLegends is WagonWheelLegendsModel) {
                    // A null legend value falls back to -1, which shows every shot.
                    setWagonWheelData(
                        wagonLegends.value?.toInt() ?: -1,
                        wagonWheelData,
                        rawWagonWheel
                    )
                }
            }
        })
    }

    private fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        val list = ArrayList<WagonWheelLegendsModel>()
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }


    private fun setPlayerLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        ivLegendPlayerA: SquaredImageView?,
        ivLegendPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        tvPlayerAName!!.text = playerADetails!!.name
        tvPlayerBName!!.text = playerBDetails!!.name

        val colorPalette = graphConfig.color
        // Palette slot 0 colours player A and slot 1 colours player B. Without a palette, both
        // fall back to the same colour.
        val colorPlayerA = colorPalette?.get(0) ?: "#AD2112"
        ivLegendPlayerA!!.setBackgroundColor(Color.parseColor(colorPlayerA))

        val colorPlayerB = graphConfig.color?.get(1) ?: "#AD2112"
        ivLegendPlayerB!!.setBackgroundColor(Color.parseColor(colorPlayerB))

    }


    /**
     * This returns the largest single out-type count for either player and also fills the total
     * labels. For example, A counts [3,5] and B counts [4,2] give totals 8 and 6 and return 5.
     */
    private fun getMaximumCount(): Float {
        val outTypeGraph: OutTypeGraphData = battingComparison!!.outTypeGraphData!!

        val outTypeGraphData = outTypeGraph.data!!
        var totalCountPlayerA = 0
        var totalCountPlayerB = 0

        var maxCount = 0.0f

        for (index in outTypeGraphData.indices) {
            totalCountPlayerA += outTypeGraphData[index].totalCountPlayerA
            totalCountPlayerB += outTypeGraphData[index].totalCountPlayerB
            if (outTypeGraphData[index].totalCountPlayerA > maxCount)
                maxCount = outTypeGraphData[index].totalCountPlayerA.toFloat()

            if (outTypeGraphData[index].totalCountPlayerB > maxCount)
                maxCount = outTypeGraphData[index].totalCountPlayerB.toFloat()
        }

        binding?.tvOutTypePlayerATotal?.text = "Total: $totalCountPlayerA"
        binding?.tvOutTypePlayerBTotal?.text = "Total: $totalCountPlayerB"

        return maxCount
    }


}
