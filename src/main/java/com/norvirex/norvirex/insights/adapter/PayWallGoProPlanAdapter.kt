/*
 * Binds each paywall plan to a card showing its name, duration, price and optional note, and marks
 * one plan as selected. The host calls onPlanSelect with a position, and every row is then redrawn
 * so convert can repaint both the old and the new selection. When a discounted price exists, it
 * becomes the main price and the regular price moves to a struck-through label.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Paint
import android.text.Html
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLandingV3Plan

class PayWallGoProPlanAdapterKt(
    layoutResId: Int,
    data: ArrayList<ProLandingV3Plan>,
    private val isUpgrade: Boolean
) : BaseQuickAdapter<ProLandingV3Plan, BaseViewHolder>(layoutResId, data) {

    /**
     * Adapter position of the highlighted plan; it starts at 0, so the first plan is selected
     * before any tap.
     */
    var selectedPos: Int = 0

    override fun convert(helper: BaseViewHolder, proPlanItem: ProLandingV3Plan) {
        val relativeLayoutCard = helper.getView<RelativeLayout>(R.id.cardMain)
        helper.setText(R.id.tvPlanName, proPlanItem.title)
        helper.setText(R.id.tvPlanDuration, proPlanItem.duration)
        // Uses formattedPrice unless Utils.isEmptyString reports it empty; otherwise it joins
        // currency and price, so "₹" and 499 give "₹499".
        val mainPlanPrice = if (Utils.isEmptyString(proPlanItem.formattedPrice)) {
            "${proPlanItem.currency}${proPlanItem.price}"
        } else {
            proPlanItem.formattedPrice
        }
        helper.setText(R.id.tvPrice, if (proPlanItem.discountedPrice.isNullOrEmpty()) mainPlanPrice else proPlanItem.discountedPrice)

        helper.setText(R.id.tvOldPrice, mainPlanPrice)
        // setGone shows the view when its flag is true, so the old price appears only when a
        // discounted price exists.
        helper.setGone(R.id.tvOldPrice, !proPlanItem.discountedPrice.isNullOrEmpty())
        // Strike through the old price
        val tvOldPrice: TextView = helper.getView<com.norvirex.android.view.TextView>(R.id.tvOldPrice)
        // OR-ing the flag keeps the other paint flags, and repeating it on a recycled view changes
        // nothing.
        tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        helper.setGone(R.id.tvPlanNote, !proPlanItem.note.isNullOrEmpty())
        if (!proPlanItem.note.isNullOrEmpty()) {
            helper.setText(R.id.tvPlanNote, Html.fromHtml(proPlanItem.note))
        }
        if (selectedPos == helper.adapterPosition) {
            helper.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_pro_selected_plan_gradient)
            helper.setGone(R.id.imgSelectedPlan, true)
        } else {
            helper.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_deselected_plan_gradient)
            helper.setGone(R.id.imgSelectedPlan, false)
        }

        // The popular badge shows only on the selected plan whose isPopular equals 1; a null
        // isPopular hides it.
        helper.setGone(R.id.cardPopular, proPlanItem.isPopular != null && proPlanItem.isPopular!! == 1 && selectedPos == helper.adapterPosition)
        helper.setText(R.id.tvPopularTag, "POPULAR")
    }

    fun onPlanSelect(position: Int) {
        selectedPos = position
        // Rebinds the whole list, so the previously selected card also loses its selected gradient
        // and check image.
        notifyDataSetChanged()
    }
}
