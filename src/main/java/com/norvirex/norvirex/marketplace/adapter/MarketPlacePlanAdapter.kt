/*
 * Shows marketplace plans as cards and, when built as selectable, highlights the single card at
 * selectedPos. convert fills each card from a MarketPlacePlan and then paints it with selected or
 * deselected colours. onPlanSelect moves the selection and rebinds every row, so the previously
 * chosen card returns to the deselected style. Setting isSetWidth fixes each card to 84% of the
 * screen width, computed once in init from the given context.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.content.Context
import android.text.Html
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketPlacePlan

class MarketPlacePlanAdapter(
    layoutResId: Int, context: Context,
    data: List<MarketPlacePlan>, private val isSelectable: Boolean
) :
    BaseQuickAdapter<MarketPlacePlan, BaseViewHolder>(layoutResId, data) {
    /**
     * Read on each bind, so it must be set before rows bind; changing it later affects only rows
     * bound afterwards.
     */
    var isSetWidth = false
    /**
     * Adapter position of the highlighted card, defaulting to the first row; it is used only when
     * isSelectable is true.
     */
    var selectedPos = 0
    private var width = 0

    init {
        // Example: a 1080-pixel-wide screen gives 1080 * 84 / 100 = 907, with integer division
        // dropping the .2.
        width = context.resources.displayMetrics.widthPixels * 84 / 100
    }

    override fun convert(helper: BaseViewHolder, item: MarketPlacePlan) {
        val cardView = helper.getView<CardView>(R.id.cardView)

        // When isSetWidth is false, the card keeps the width its layout gives it.
        if (isSetWidth) {
            cardView.layoutParams.width = width
        }

        helper.setText(R.id.tvTitle, item.planHeader)
        helper.setText(R.id.tvPlanName, item.planName)
        helper.setText(R.id.tvUptoPhotos, item.photosCount)
        helper.setText(R.id.tvUptoCategories, item.categoriesCount)
        helper.setText(R.id.tvUptoLocation, item.locationsCount)
        // Plans with isDisableForPayment == 1 show the contactUs text; otherwise currency and
        // planPrice are joined with no separator, e.g. "Rs" and "499" give "Rs499".
        helper.setText(
            R.id.tvPrice,
            if (item.isDisableForPayment == 1) item.contactUs else (item.currency
                .toString() + item.planPrice)
        )

        helper.setText(R.id.tvDescription, Html.fromHtml(item.planNote))
        helper.setText(R.id.tvSave, Html.fromHtml(item.saveText))

        // Each optional line is shown only when its text is non-blank; null or blank text removes
        // the line from layout.
        helper.setGone(R.id.tvUptoPhotos, !item.photosCount.isNullOrBlank())
        helper.setGone(R.id.tvUptoCategories, !item.categoriesCount.isNullOrBlank())
        helper.setGone(R.id.tvUptoLocation, !item.locationsCount.isNullOrBlank())
        helper.setGone(R.id.tvSave, !item.saveText.isNullOrBlank())

        // The tick shows only in selectable mode; non-selectable lists always use the deselected
        // colours.
        if (isSelectable) {
            helper.setGone(R.id.ivTick, true)
            if (selectedPos == helper.adapterPosition) {
                selected(helper)
            } else {
                deselected(helper)
            }
        } else {
            deselected(helper)
            helper.setGone(R.id.ivTick, false)
        }

        // Only a planId of exactly 0 shows the free-post counter filled with postCount; a null or
        // non-zero id hides it, and lnrPrice is shown in both branches.
        if (item.planId == null || item.planId != 0) {
            helper.setGone(R.id.tvPostLeft, false)
            helper.setGone(R.id.lnrPrice, true)
        } else {
            helper.setText(
                R.id.tvPostLeft,
                mContext.getString(R.string.free_post_left, "${item.postCount}")
            )
            helper.setGone(R.id.tvPostLeft, true)
            helper.setGone(R.id.lnrPrice, true)
        }

        helper.setGone(R.id.tvNote, false)

        helper.getView<TextView>(R.id.tvPostLeft)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                Utils.setVectorForPreLollipop(
                    R.drawable.ic_clock,
                    mContext
                ), null, null, null
            )
    }


    /**
     * Gives the card a dark background, light text, a white divider and the filled tick.
     * deselected resets the same views, so both methods must cover the same set of views, or
     * colours from one state linger on recycled cards.
     */
    fun selected(helper: BaseViewHolder) {
        (helper.getView<View>(R.id.cardView) as CardView).setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.dark_bold_text
            )
        )
        helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvPlanName, ContextCompat.getColor(mContext, R.color.yellow_text))
        helper.setTextColor(R.id.tvSave, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoPhotos, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoCategories, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoLocation, ContextCompat.getColor(mContext, R.color.white))

        helper.setBackgroundColor(R.id.ivDivider, ContextCompat.getColor(mContext, R.color.white))
        helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_selected)
    }

    /**
     * Restores the white card, dark-gray text, gray divider and empty tick on every view that
     * selected changes.
     */
    fun deselected(helper: BaseViewHolder) {
        (helper.getView<View>(R.id.cardView) as CardView).setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvPlanName, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvSave, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoPhotos, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoCategories, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoLocation, ContextCompat.getColor(mContext, R.color.dark_gray))

        helper.setBackgroundColor(
            R.id.ivDivider,
            ContextCompat.getColor(mContext, R.color.gray_divider)
        )
        helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_unselected)
    }

    /**
     * notifyDataSetChanged rebinds every row because the previous selection's position is not
     * kept; for example, moving from 0 to 2 repaints row 0 as deselected and row 2 as selected.
     */
    fun onPlanSelect(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }
}
