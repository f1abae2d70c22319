/*
 * Shows each HTML string as a title-only statement card. The value text and divider are hidden,
 * the title is parsed in compact HTML mode, and each card gets a 12dp bottom margin.
 */
package com.norvirex.norvirex.insights.adapter

import android.text.Html
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

/**
 * The activity passed in is not kept; inside convert, mContext refers to the base adapter's
 * context.
 */
class StatmentAdaperKt(mContext: FragmentActivity, layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, data: String) {
        // The layout also holds value and divider views; passing false to setGone hides them so
        // that only the title shows.
        holder.setGone(R.id.tvValue,false)
        holder.setGone(R.id.ivDivider,false)
        val tv:TextView = holder.getView(R.id.tvTitle)
        tv.text = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)

        val cardView = holder.getView<CardView>(R.id.card_view)
        // The card must be the item root inside the RecyclerView for this cast to succeed.
        val params = cardView.layoutParams as RecyclerView.LayoutParams
        // 12dp is converted to pixels for the current screen density.
        params.setMargins(0,0,0,Utils.convertDp2Pixels(mContext,12))
        cardView.layoutParams = params
    }
}
