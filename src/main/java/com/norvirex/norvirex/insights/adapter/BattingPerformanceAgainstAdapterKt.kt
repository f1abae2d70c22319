/*
 * Fills one table row per BattingPerformanceAgainstData. Column one holds bowlingType as given,
 * and columns two to seven hold runs, average, strike rate, fours, sixes and outs, each converted
 * with toString, in that order. The adapter keeps no state beyond the list it is given.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BattingPerformanceAgainstData

class BattingPerformanceAgainstAdapterKt(layoutResId: Int, data: List<BattingPerformanceAgainstData>) : BaseQuickAdapter<BattingPerformanceAgainstData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, battingPerformanceAgainstData: BattingPerformanceAgainstData) {
        holder.setText(R.id.tvColumnOne, battingPerformanceAgainstData.bowlingType)
        holder.setText(R.id.tvColumnTwo, battingPerformanceAgainstData.runs.toString())
        holder.setText(R.id.tvColumnThree, battingPerformanceAgainstData.average.toString())
        holder.setText(R.id.tvColumnFour, battingPerformanceAgainstData.strikeRate.toString())
        holder.setText(R.id.tvColumnFive, battingPerformanceAgainstData.fours.toString())
        holder.setText(R.id.tvColumnSix, battingPerformanceAgainstData.sixes.toString())
        holder.setText(R.id.tvColumnSeven, battingPerformanceAgainstData.outs.toString())
    }
}
