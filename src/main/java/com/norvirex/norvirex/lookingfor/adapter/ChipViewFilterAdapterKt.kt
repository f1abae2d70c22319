/*
 * Shows a list of FilterModel entries as chips that can be switched on and off. The convert method
 * draws a selected chip with a filled background, white text and its cross icon shown, and an
 * unselected chip with the transparent background and the theme's accent colour. The onItemClick
 * and reset methods change isCheck directly on the shared data list and then ask for a rebind, so
 * how a chip looks always comes from the model.
 */
package com.norvirex.norvirex.lookingfor.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class ChipViewFilterAdapterKt(layoutResId: Int, data: List<FilterModel>) :
    BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FilterModel) {
        holder.setText(R.id.tvContentTitle, item.labelValue)

        holder.setGone(R.id.imgCross, item.isCheck)

        if (item.isCheck) {
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_fill_r_16)
            holder.setTextColor(
                R.id.tvContentTitle,
                ContextCompat.getColor(mContext, R.color.white)
            )
        } else {
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_bg_trans_r_16)
            holder.setTextColor(R.id.tvContentTitle, resolveColorAttr(mContext, R.attr.colorAccent))
        }
    }

    /**
     * Flips the flag in place, so the caller's list holds the selection; position must be a valid
     * index or the list access throws.
     */
    fun onItemClick(position: Int) {
        data[position].isCheck = !data[position].isCheck
        notifyItemChanged(position)
    }

    fun reset() {
        for (i in data.indices) {
            data[i].isCheck = false
        }
        // Redraws the whole list because any number of chips may have changed.
        notifyDataSetChanged()
    }
}
