/*
 * Fills each bowling row with the player name and figures written as wickets-runs (overs); for
 * example 2 wickets for 35 runs with totalOver 4 shows as "2-35 (4)".
 */
package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InningBowlingDetail

class OverlayMatchSummaryBowlingAdapter(layoutResId: Int, var arrayList: ArrayList<InningBowlingDetail>) :
    BaseQuickAdapter<InningBowlingDetail, BaseViewHolder>(layoutResId, arrayList) {

    override fun convert(holder: BaseViewHolder, battingDetail: InningBowlingDetail) {
        holder.setText(R.id.tvName, battingDetail.playerName)
        holder.setText(
            R.id.tvScore,
            battingDetail.totalWkt.toString() + "-" + battingDetail.totalRun + " (" + battingDetail.totalOver + ")"
        )
    }
}
