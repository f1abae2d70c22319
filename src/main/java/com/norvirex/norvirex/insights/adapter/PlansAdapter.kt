/*
 * Shows pricing plans as cards with a price, a slash-prefixed plan name and a description. The
 * card whose layout position equals selectedPlan is highlighted. convert picks selectTeamView or
 * deselectTeamView, and each of these sets both the selection icon and the card background color,
 * so the two always change together.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PricingPlan

internal class PlansAdapterKt protected constructor() : BaseQuickAdapter<PricingPlan, BaseViewHolder>(0) {

    private var selectedPlan: Int = 0
    override fun convert(helper: BaseViewHolder, pricingPlan: PricingPlan) {
        helper.setText(R.id.tvPlanPrice, pricingPlan.price)
        // A planName of "month" reads "/month", so it follows the price as a per-period suffix.
        helper.setText(R.id.tvPlanType, "/${pricingPlan.planName}")
        helper.setText(R.id.tvPlanDescription, pricingPlan.description)

        // Both branches set the icon and the color, because a recycled card may still carry the
        // other state.
        if (selectedPlan == helper.layoutPosition) {
            selectTeamView(helper)
        } else {
            deselectTeamView(helper)
        }
    }

    fun selectTeamView(helper: BaseViewHolder) {
        val teamLayoutView = helper.getView<CardView>(R.id.card_view)
        val imageColor = helper.getView<ImageView>(R.id.ivPlanSelection)
        imageColor.setImageResource(R.drawable.player_selection_active)
        teamLayoutView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    fun deselectTeamView(helper: BaseViewHolder) {
        val teamLayoutView = helper.getView<CardView>(R.id.card_view)
        val imageColor = helper.getView<ImageView>(R.id.ivPlanSelection)
        imageColor.setImageResource(R.drawable.player_selection)
        teamLayoutView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
    }
}
