/*
 * Draws tab-like title chips and marks the chip at selectedPosition with a green fill and white
 * text, with every other chip in gray with dark text. selectedPosition is a plain field, so
 * changing it shows on screen only after the adapter is told to rebind.
 */
package com.norvirex.norvirex.scorecard

import android.text.Html
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.AutofitTextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PastMatchHeadToHead

class HeadToHeadPhasesAdapterKt(layoutResId: Int, data: MutableList<PastMatchHeadToHead?>) : BaseQuickAdapter<PastMatchHeadToHead, BaseViewHolder>(
    layoutResId, data) {
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: PastMatchHeadToHead) {
        // Titles are parsed as HTML, so markup in a title is rendered rather than shown as literal
        // text.
        helper.setText(R.id.tvTabText, Html.fromHtml(item.title))
        val tvTabText =  helper.getView<AutofitTextView>(R.id.tvTabText)
        // selectedPosition starts at 0, so the first chip is highlighted until another position is
        // set.
        if (helper.adapterPosition ==selectedPosition) {
            helper.itemView.setBackgroundResource(R.drawable.round_corner_green_fill)
            tvTabText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            helper.itemView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            tvTabText.setTextColor(ContextCompat.getColor(mContext, R.color.black_text))
        }
    }
}
