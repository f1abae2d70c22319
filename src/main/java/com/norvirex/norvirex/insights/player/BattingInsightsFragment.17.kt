package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel

class BattingInsightsFragment : Fragment() ,
    Tooltip.Callback, View.OnClickListener {
    //region Vars
    var selectedFilterWagonInning = 0
    /**
     * -1 means no bowling style filter; filtering by style needs a value above 0.
     */
    var selectedFilterWagonWheelBowlingStyle: Int? =-1
    //endregion

    //region Binding
    var binding: FragmentBattingInsightsBinding? = null
    //endregion
   

    

    fun setSpinnerAdapter(
        spinner: SmartMaterialSpinner<*>,
        array: List<String>,
        defaultPosition: Int
    ) {
        spinner.item = array
        // -1 keeps the spinner's own selection instead of forcing one.
        if (defaultPosition != -1)
            spinner.setSelection(defaultPosition, true)
    }

    //region Wagon wheel properties
    fun setWagonFieldPosition() {
        binding?.let {
            // A null or blank batting hand falls through to the right-handed layout.
            if (!(activity as PlayerInsighsActivity).playerInsights!!.battingHand.isNullOrBlank()
                && !(activity as PlayerInsighsActivity).playerInsights!!.battingHand.equals(
                    getString(R.string.rhb),
                    true
                )
            ) {
                // unknown batting hand: leave the field labels untouched
                if (!(activity as PlayerInsighsActivity).playerInsights!!.battingHand.isNullOrBlank()
                    && !(activity as PlayerInsighsActivity).playerInsights!!.battingHand.equals(
                        getString(R.string.lhb),
                        true
                    )
                ) {
                    return
                }
                // For a left-hander each label trades places with its mirror on the other side of
                // the wicket, so third man and fine leg swap, and so on.
                it.rawWagonWheel.tvThirdMan.text = getString(R.string.fine_lag)
                it.rawWagonWheel.tvFineLag.text = getString(R.string.third_man)
                it.rawWagonWheel.tvPoint.text = getString(R.string.square_lag)
                it.rawWagonWheel.tvSquareLeg.text = getString(R.string.point)

                it.rawWagonWheel.tvCover.text = getString(R.string.mid_wicket)
                it.rawWagonWheel.tvMidWicket.text = getString(R.string.cover)

                it.rawWagonWheel.tvLongOff.text = getString(R.string.long_on)
                it.rawWagonWheel.tvLongOn.text = getString(R.string.long_off)

                it.rawWagonWheel.tvOff.text = getString(R.string.leg_side)
                it.rawWagonWheel.tvLeg.text = getString(R.string.off)
                // The ground is flipped 500 ms later on the main looper, after the label texts are
                // set.
                Handler().postDelayed({
                    it.rawWagonWheel.ivGround.setLeftBatsman(true)
                    it.rawWagonWheel.ivGround.invalidate()

                }, 500)
            } else {
                it.rawWagonWheel.tvThirdMan.text = getString(R.string.third_man)
                it.rawWagonWheel.tvFineLag.text = getString(R.string.fine_lag)

                it.rawWagonWheel.tvPoint.text = getString(R.string.point)
                it.rawWagonWheel.tvSquareLeg.text = getString(R.string.square_lag)

                it.rawWagonWheel.tvCover.text = getString(R.string.cover)
                it.rawWagonWheel.tvMidWicket.text = getString(R.string.mid_wicket)

                it.rawWagonWheel.tvLongOff.text = getString(R.string.long_off)
                it.rawWagonWheel.tvLongOn.text = getString(R.string.long_on)

                it.rawWagonWheel.tvOff.text = getString(R.string.off)
                it.rawWagonWheel.tvLeg.text = getString(R.string.leg_side)
                Handler().postDelayed({
                    it.rawWagonWheel.ivGround.setRightBatsman(true)
                    it.rawWagonWheel.ivGround.invalidate()

                }, 500)
            }
        }
    }
    var wagonWheelData:BattingInsightsModel?=null
    fun setWagonWheelData(wagonWheelRunFilter:Int) {
        if (!isAdded)
            return
        var wagonList: MutableList<WagonWheelDataItem>? = mutableListOf<WagonWheelDataItem>()
        // Only with both filters at their defaults is the full graph list used as is; any other
        // setting builds a new list from a copy of it.
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
            wagonList = wagonWheelData?.wagonWheelGraphData
        } else {
            val tempWagonList = mutableListOf<WagonWheelDataItem>()
            tempWagonList.addAll(wagonWheelData?.wagonWheelGraphData!!)
            for (i in tempWagonList.indices) {
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                    wagonList?.add(tempWagonList[i])
                } else if (selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0) {
                    //filter by inning and bowling style
                    if (tempWagonList[i].inning != null && tempWagonList[i].inning == selectedFilterWagonInning) {
                        // Ids are compared as strings, so an item with a null bowlingTypeId never
                        // matches a positive style.
                        if (tempWagonList[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true)) {
                            wagonList?.add(tempWagonList[i])
                        }
                    }
                } else if (selectedFilterWagonWheelBowlingStyle!! > 0) {
                    //filter by bowling style
                    if (tempWagonList[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true)) {
                        wagonList?.add(tempWagonList[i])
                    }
                } else if ((tempWagonList[i].inning != null && tempWagonList[i].inning == selectedFilterWagonInning) || selectedFilterWagonInning == 0) {
                    wagonList?.add(tempWagonList[i])
                }
            }
        }

        // A negative filter shows every shot and hides the note and count; 0, 1, 2, 4, 6 and 7
        // pick one kind of shot.
        if (wagonWheelRunFilter >= 0) {
            val filterWagonList = arrayListOf<WagonWheelDataItem>()
            for (item in wagonList!!) {
                // Shots with no placement ("0"/"0" or both empty) are dropped only while a run
                // filter is active. The unfiltered branch draws them all.
                if ((item.wagonDegrees.equals("0", true) && item.wagonPercentage.equals("0", true))) {
                    continue
                }

                //skip the item when both degrees and percentage are empty
                if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                    continue
                }
                // Outs are picked by the isOut flag alone, whatever the runs.
                if (wagonWheelRunFilter == 7) {
                    if (item.isOut() != null && item.isOut() == 1) {
                        filterWagonList.add(item)
                    }
                } else if (wagonWheelRunFilter == 0 && item.run != null && item.run== 0 && item.extraRun != null && item.extraRun== 0) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 1 && item.run != null && item.run== 1) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 1 && item.extraRun != null && item.extraRun== 1) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 4 && ((item.run != null && item.run== 4) || (item.extraRun != null && item.extraRun== +4)) && (item.isBoundary() != null && item.isBoundary() == 1)) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 6 && ((item.run != null && item.run== 6) || (item.extraRun != null && item.extraRun== 6)) && (item.isBoundary() != null && item.isBoundary() == 1)) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 2 && (item.run!! > 1 || item.extraRun!! > 1) && (item.isBoundary() != null && item.isBoundary() == 0)) {
                    filterWagonList.add(item)
                }
            }

            // For outs the ground is not told to show percentages by runs.
            if (wagonWheelRunFilter == 7) {
                binding?.rawWagonWheel?.ivGround?.showPercentageByRuns = false
            } else {
                binding?.rawWagonWheel?.ivGround?.showPercentageByRuns = true
            }

            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(filterWagonList)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // OR keeps the existing paint flags and only adds the underline.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // Reads like "Sixes : 3" for run filter 6 with three matching shots.
            binding?.rawWagonWheel?.tvShotsCount?.text =
                getRunType(wagonWheelRunFilter) + " : " + filterWagonList.size

        } else {
            binding?.rawWagonWheel?.ivGround?.showPercentageByRuns = true
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonList!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Any value outside 0, 1, 2, 4, 6 and 7 gives an empty label, e.g. 3 gives "".
     */
    fun getRunType(runFilter: Int): String {
        var runType = ""
        when (runFilter) {
            0 -> runType = getString(R.string.zeores)
            1 -> runType = getString(R.string.singles)
            2 -> runType = getString(R.string._2s)
            4 -> runType = getString(R.string.fours_label)
            6 -> runType = getString(R.string.sixes)
            7 -> runType = getString(R.string.outs)
        }

        return runType
    }

    fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())

        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = adapter

        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val model = adapter.data[position]
                if (model != null && model is WagonWheelLegendsModel) {
                    // A legend with no value passes -1, which clears the run filter.
                    setWagonWheelData(model.value?.toInt() ?: -1)
                }
            }
        })
    }

}
