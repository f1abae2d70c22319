/*
 * Binds each TitleValueModel into a row of the given layout, showing the title as plain text and
 * the value beside it.
 */
package com.norvirex.norvirex.premium

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class BankDetailsAdapter(layoutResId: Int, private val playerAData: List<TitleValueModel>) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId,playerAData) {
    override fun convert(helper: BaseViewHolder, item: TitleValueModel) {
        helper.setText(R.id.tvTitle,item.title)
        // The value is parsed as HTML, so markup in it is rendered; the title is not parsed.
        helper.setText(R.id.tvPlayerA,Html.fromHtml(item.value))
    }
}
