/*
 * Lists each outType with its rhb and lhb counts as text, one row per BestBowlerOutDataModel, with
 * no state beyond the list passed in.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BestBowlerOutDataModel

class BestBowlerOutsAdapterKt(layoutResId: Int, data: ArrayList<BestBowlerOutDataModel>) : BaseQuickAdapter<BestBowlerOutDataModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, outDataModel: BestBowlerOutDataModel) {
        holder.setText(R.id.tvTitle, outDataModel.outType)
        holder.setText(R.id.tvRhb, outDataModel.rhb.toString())
        holder.setText(R.id.tvLhb, outDataModel.lhb.toString())
    }
}
