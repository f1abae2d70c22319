/*
 * Shows one partnership per row: both batters' names, their individual runs, and the pair's
 * combined runs and balls. A row with no second batter shows only the first name.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PartnershipModel

class PartnershipAdapter(var context: Context, data: MutableList<PartnershipModel>) :
    BaseQuickAdapter<PartnershipModel, BaseViewHolder>(R.layout.raw_overlay_partnership, data) {
    override fun convert(helper: BaseViewHolder, item: PartnershipModel) {
        helper.setText(R.id.tvNameA, item.playerAName)

        if (!item.playerBName.isNullOrEmpty()) {
            helper.setText(R.id.tvNameB, item.playerBName)
            helper.setText(R.id.tvRunA, item.playerARuns.toString())
            helper.setText(R.id.tvRunB, item.playerBRuns.toString())
            // For example, totalRuns 45 with totalBalls 28 shows as "45(28)".
            helper.setText(R.id.tvRunBall, item.totalRuns.toString() + "(" + item.totalBalls + ")")
            helper.setGone(R.id.ivDiv1, true)
            helper.setGone(R.id.ivDiv2, true)
        } else {
            helper.setText(R.id.tvNameB, "")
            helper.setText(R.id.tvRunA, "")
            helper.setText(R.id.tvRunB, "")
            helper.setText(R.id.tvRunBall, "")
            helper.setGone(R.id.ivDiv1, false)
            helper.setGone(R.id.ivDiv2, false)
        }
    }
}
