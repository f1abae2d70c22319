/*
 * Binds recent match results as short badges, setting each one's text and background from its
 * result string.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

class Last5MatchResultAdapterKt(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, result: String) {
        // The match is exact and case-sensitive: "W" gets win_bg, "L" gets loss_bg, and anything
        // else, such as "D" or a lowercase "w", gets tie_bg.
        holder.setText(R.id.tvTitle, result)
            .setBackgroundRes(
                R.id.lnrMainContent,
                if (result == "W") R.drawable.win_bg else if (result == "L") R.drawable.loss_bg else R.drawable.tie_bg
            )
    }
}
