package com.norvirex.norvirex

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The global search's trending searches, each shown by its text.
 */
class TrendingSearchAdapterKt(layoutResId: Int, data: List<TitleValueModel>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvSearchKey, item.text)
    }
}
