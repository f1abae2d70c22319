package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * One list of bowling statistics: each row shows a stat title and its value, with no second
 * player column (see StatisticsAdapter for the two-player form).
 */
class BowlingStatisticsAdapter(layoutResId: Int, data: List<TitleValueModel>?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvPlayerA, item.value)
        holder.setGone(R.id.tvPlayerB, false)
    }
}
