/*
 * Shows each HTML string as a statement card, parsed in compact HTML mode, with a 12dp bottom
 * margin so that stacked cards are spaced apart.
 */
package com.norvirex.norvirex.insights.adapter

import android.text.Html
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

class QuickInsightsStatementAdapterKt(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, data: String?) {
        val tv: TextView? = holder.getView(R.id.tvStatement)
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks; this overload
        // needs API 24.
        tv?.text = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)

        val cardView = holder.getView<CardView>(R.id.card_view)
        // The card must exist and be a direct child of the RecyclerView, since the result is cast
        // to non-null RecyclerView.LayoutParams.
        val params = cardView?.layoutParams as RecyclerView.LayoutParams
        params.setMargins(0,0,0, Utils.convertDp2Pixels(mContext,12))
        cardView.layoutParams = params
    }
}
