/*
 * Lays out feature cards, each holding two title and description pairs, at a fixed fraction of the
 * screen width. The descriptions are parsed as HTML, so markup such as bold text shows styled.
 */
package com.norvirex.norvirex.user.adapter

import android.content.Context
import android.text.Html
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLandingV3Feature

class GoProv3FeaturesAdapterKt(
    context: Context,
    layoutResId: Int,
    data: ArrayList<ProLandingV3Feature>
) : BaseQuickAdapter<ProLandingV3Feature, BaseViewHolder>(layoutResId, data) {

    /**
     * Computed once from the construction context. Multiplying before dividing keeps integer
     * precision, e.g. 1080 px wide gives 1080*80/100 = 864 px.
     */
    var width = context.resources.displayMetrics.widthPixels*80/100

    override fun convert(holder: BaseViewHolder, proLandingV3Feature: ProLandingV3Feature) {

        var itemCardView = holder.getView<CardView>(R.id.cardView)
        // Set on every bind, so each card takes this width whatever width its layout declares.
        itemCardView.layoutParams.width = width

        holder.setText(R.id.tvTitleOne,proLandingV3Feature.title1)
        holder.setText(R.id.tvDescriptionOne,Html.fromHtml(proLandingV3Feature.description1))

        holder.setText(R.id.tvTitleTwo,proLandingV3Feature.title2)
        holder.setText(R.id.tvDescriptionTwo,Html.fromHtml(proLandingV3Feature.description2))
    }
}
