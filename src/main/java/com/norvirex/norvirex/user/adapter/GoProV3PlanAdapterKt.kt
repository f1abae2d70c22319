/*
 * Renders pro plan cards with a single highlighted selection. The adapter stores the selected
 * index in selectedPos, and each bind compares it with the row's position. The price line prefers
 * a discounted price and shows the full price struck through beside it. Features are joined into
 * one bulleted line. onPlanSelect moves the highlight and rebinds every row, so only one card
 * appears selected.
 */
package com.norvirex.norvirex.user.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLandingV3Plan

class GoProV3PlanAdapterKt(layoutResId: Int, data: ArrayList<ProLandingV3Plan>,isUpgrade: Boolean) :
    BaseQuickAdapter<ProLandingV3Plan, BaseViewHolder>(layoutResId, data) {

    val isUpgrade = isUpgrade
    /**
     * Starts at 0, so the first plan is highlighted before the user taps anything.
     */
    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, proPlanItem: ProLandingV3Plan) {
        holder.setText(R.id.tvPlanName, proPlanItem.title)
        holder.setText(R.id.tvPlanDuration,proPlanItem.duration)

        // Uses the server-formatted price when present, otherwise joins currency and price with no
        // space, e.g. currency "INR" and price 499 give "INR499".
        var price = if (Utils.isEmptyString(proPlanItem.formattedPrice))
            proPlanItem.currency + proPlanItem.price.toString() else proPlanItem.formattedPrice
        // With a discount, tvPrice shows the discounted text and tvOldPrice shows the full price.
        // Without one, tvPrice shows the full price and tvOldPrice is hidden.
        holder.setText(R.id.tvPrice,if (proPlanItem.discountedPrice.isNullOrEmpty()) price else proPlanItem.discountedPrice)

        holder.setText(R.id.tvOldPrice,price)
        holder.setGone(R.id.tvOldPrice,!proPlanItem.discountedPrice.isNullOrEmpty())
        // ORing the flag in on every bind is harmless, because setting an already-set bit leaves
        // paintFlags unchanged.
        holder.getView<TextView>(R.id.tvOldPrice).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

        var features = ""
            // The `!!` throws if features is null. An empty list leaves the text empty. ["A","B"]
            // becomes "A", two spaces, the bullet string, two spaces, "B".
            for (i in 0 until proPlanItem.features!!.size){
                if (i == 0)
                    features = proPlanItem.features!![i]
                else
                    features += "  "+mContext.getString(R.string.bullet)+"  "+proPlanItem.features!![i]
            }

        holder.setText(R.id.tvPlanBenefits, features)

        // Both branches set the background and tick, so recycled holders never keep a stale
        // selection style.
        if (selectedPos == holder.adapterPosition) {
            holder.setBackgroundRes(R.id.layMain,R.drawable.go_pro_v3_pro_selected_plan_gradient)
            holder.setGone(R.id.imgSelectedPlan,true)
        } else {
            holder.setBackgroundRes(R.id.layMain,R.drawable.go_pro_v3_deselected_plan_gradient)
            holder.setGone(R.id.imgSelectedPlan,false)
        }

        // The popular tag appears only on the currently selected plan, and only when isPopular is
        // exactly 1.
        holder.setGone(R.id.cardPopular, proPlanItem.isPopular != null && proPlanItem.isPopular == 1 && selectedPos == holder.adapterPosition)
        holder.setText(R.id.tvPopularTag,"POPULAR")
    }

    /**
     * Rebinds all rows so that the old selection is cleared and the new one drawn in the same
     * pass.
     */
    fun onPlanSelect(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }
}
