/*
 * Shows time filter chips in a list where each chip's look follows its isCheck flag. Taps toggle
 * one chip at a time, and reset clears every chip. The adapter changes the flags on the list it
 * was given, so the caller sees the selection in that same list.
 */
package com.norvirex.norvirex.booking

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class SlotsTimeFilterAdapterKt(layoutResId: Int, data: List<FilterModel>) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FilterModel) {
        holder.setText(R.id.tvContentTitle, item.name)
        // The cross icon's visibility follows isCheck.
        holder.setGone(R.id.imgCross, item.isCheck)

        if (item.isCheck) {
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_fill_r_16)
            holder.setTextColor(R.id.tvContentTitle, ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_bg_trans_r_16)
            holder.setTextColor(R.id.tvContentTitle, mContext.resolveColorAttr(R.attr.colorAccent))
        }
    }

    /**
     * Each chip toggles on its own, so several chips can be selected together, and only the tapped
     * row is redrawn.
     */
    fun onItemClick(position: Int) {
        data[position].apply {
            isCheck = !isCheck
        }
        notifyItemChanged(position)
    }

    /**
     * Clears every flag and then redraws every row, because any row may have changed.
     */
    fun reset() {
        data.indices.forEach {
            data[it].isCheck = false
        }

        notifyDataSetChanged()
    }

}
