/*
 * Fills each batting row with the player name and a score written as runs (balls); for example 42
 * runs off 30 balls shows as "42 (30)".
 */
package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InningBattingDetail

class OverlayMatchSummaryBattingAdapter(layoutResId: Int, var arrayList: ArrayList<InningBattingDetail>) :
    BaseQuickAdapter<InningBattingDetail, BaseViewHolder>(layoutResId, arrayList) {

    override fun convert(holder: BaseViewHolder, battingDetail: InningBattingDetail) {
        holder.setText(R.id.tvName, battingDetail.playerName)
        holder.setText(R.id.tvScore, battingDetail.totalRun.toString() + " (" + battingDetail.totalBall + ")")
    }
}
