package com.norvirex.norvirex.insights.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

/**
 * Over numbers of the good or bad overs of an inning, one row each, with the number tinted
 * win_team as in GameChangingOversAdapterKt.
 */
class GoodOversAdapterKt(layout: Int, data: List<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, over: Int) {
        holder.setText(
            R.id.tvOverNumber,
            Utils.getSpanTextSingleNormal(
                mContext.getString(R.string.over, over.toString()),
                over.toString(), ContextCompat.getColor(mContext, R.color.win_team), 1f
            )
        )
    }
}
