/*
 * Shows a list of filter names, each with a tick and a background that reflect its isCheck flag.
 * setSingleCheckItem turns it into a single-choice list and records the chosen position.
 */
package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class TextWithTickSelectionAdapter(layoutResId: Int, data: ArrayList<FilterModel>) :
    BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0 whatever the data's flags say, and only setSingleCheckItem changes it.
     */
    var selectionIndex = 0

    override fun convert(holder: BaseViewHolder, item: FilterModel?) {
        holder.setText(R.id.tvName, item?.name)
        if (item!!.isCheck) {
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_accent)
            holder.setBackgroundRes(R.id.layMain, R.drawable.round_corner_green_bg_trans_r_4)
        } else {
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_cfcfcf)
            holder.setBackgroundRes(R.id.layMain, R.drawable.round_border_eeeeee_trans_bg_r_4)
        }
    }

    /**
     * For pos 2 in a list of four, item 2 becomes checked and items 0, 1 and 3 unchecked. A pos
     * outside the list unchecks every item but is still stored.
     */
    fun setSingleCheckItem(pos: Int) {
        val mList = data
        for (i in 0 until mList.size) {
            if (i == pos) {
                mList[i]!!.isCheck = true
            } else {
                mList[i]!!.isCheck = false
            }
        }
        selectionIndex = pos
        // Redraws every row, since both the old and the new selection can change.
        notifyDataSetChanged()
    }
}
