package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * Stat tiles of a face-off or insight card: each TitleValueModel becomes one cell with its title
 * and value.
 */
class FaceOffAdapter(context: Context?, layoutResId: Int, data: List<TitleValueModel>?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, Html.fromHtml(item.title ?: ""))
        holder.setText(R.id.tvValue, Html.fromHtml(item.value ?: ""))
    }
}
