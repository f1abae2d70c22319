/*
 * Binds each pro plan row in a bottom sheet with a title, a price picked from the formatted,
 * discounted or raw values, an optional icon and a tag card, and highlights the row whose position
 * equals selectedPos. The host sets isGBp and calls onPlanSelect, which stores the new position
 * and redraws every row so that only that row takes the selected style and shows its tag.
 * isUpgrade is fixed at construction and hides the price text on all rows.
 */
package com.norvirex.norvirex.user.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem

class ProPlanBottomSheetAdapter(layoutResId: Int, data: java.util.ArrayList<ProPlanItem>, val isUpgrade: Boolean) :
    BaseQuickAdapter<ProPlanItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the first row is shown as selected before the user picks anything.
     */
    var selectedPos = 0
    var isGBp = false
    override fun convert(holder: BaseViewHolder, proPlanItem: ProPlanItem) {
        holder.setText(R.id.tvPlanName, proPlanItem.title)
        holder.setText(
            R.id.tvPrice,
            if (Utils.isEmptyString(proPlanItem.formattedPrice)) proPlanItem.price.toString() else proPlanItem.formattedPrice
        )

        // With isGBp set, the discount branch is skipped; if formattedPrice is empty the text is
        // currency and price joined with no separator.
        if (isGBp) {
            holder.setGone(R.id.tvOriginalPrice, false)
            holder.setText(
                R.id.tvPrice,
                if (Utils.isEmptyString(proPlanItem.formattedPrice)) proPlanItem.currency + proPlanItem.price else proPlanItem.formattedPrice
            )
        } else if (!proPlanItem.discountedPrice.isNullOrBlank() && proPlanItem.discountedPrice != "0") {
            holder.setText(R.id.tvPrice, proPlanItem.currency + proPlanItem.discountedPrice)
            holder.setText(R.id.tvOriginalPrice, proPlanItem.currency + proPlanItem.actualPrice)
            holder.setGone(R.id.tvOriginalPrice, true)
            holder.getView<TextView>(R.id.tvOriginalPrice).apply {
                // The strike-through flag is OR-ed into the current paint flags, so flags already
                // set on the view are kept.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        // In this adapter's setGone the flag means visible, so the price shows only when isUpgrade
        // is false.
        holder.setGone(R.id.tvPrice, !isUpgrade)

        // The comparison uses adapterPosition, so the selected style follows the row's current
        // place in the list.
        if (selectedPos == holder.adapterPosition) {
            selected(holder, isUpgrade)
        } else {
            deselected(holder)
        }

        // The icon container is hidden when icon is null or empty; otherwise the image is loaded
        // from the URL with caching on and fit-center scaling.
        if (proPlanItem.icon.isNullOrEmpty()) {
            holder.setGone(R.id.lnrPlanIcon, false)
        } else {
            holder.setGone(R.id.lnrPlanIcon, true)
            Utils.setImageFromUrl(
                mContext,
                proPlanItem.icon,
                holder.getView(R.id.ivPlanIcon),
                isToCache = true,
                bitmap = null,
                imageCreator = "",
                isFitCenter = true
            )
        }

        // The tag card shows only when the row is selected and tagText is non-empty; an unselected
        // row with a tag keeps its card hidden.
        holder.setGone(
            R.id.cardPopular,
            !(proPlanItem.tagText.isNullOrEmpty() || selectedPos != holder.adapterPosition)
        )
        holder.setText(R.id.tvPopularTag, proPlanItem.tagText)
    }

    fun selected(holder: BaseViewHolder, isUpgrade: Boolean) {
        // Green border and active tick mark the selected row; deselected below applies the gray
        // border and inactive tick.
        holder.setBackgroundRes(R.id.lnrCard, R.drawable.round_border_green_trans_bg)
        holder.setImageResource(R.id.imgTick, R.drawable.poll_radio_active)
    }

    fun deselected(holder: BaseViewHolder) {
        holder.setBackgroundRes(R.id.lnrCard, R.drawable.round_border_gray_trans_bg)
        holder.setImageResource(R.id.imgTick, R.drawable.poll_radio_inactive)
    }

    fun onPlanSelect(position: Int) {
        selectedPos = position
        // All rows are rebound, because the row that was selected before must also be redrawn in
        // the deselected style.
        notifyDataSetChanged()
    }
}
