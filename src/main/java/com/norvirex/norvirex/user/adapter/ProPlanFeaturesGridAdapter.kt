/*
 * Binds a feature comparison grid in which each row has a title and three plan columns; each
 * column shows a tick, cross or dash icon and optional footer text. A column's container is shown
 * only when its display flag is 1. Taps on the three containers are registered as child clicks for
 * the host to handle. selectedPos, set through onPlanSelect, picks which column gets the highlight
 * color in every row, and onPlanSelect redraws all rows.
 */
package com.norvirex.norvirex.user.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanFeatureGrid
import com.norvirex.norvirex.model.ProPlanItem

class ProPlanFeaturesGridAdapter(
    layoutResId: Int,
    data: List<ProPlanFeatureGrid>,
    val planData: List<ProPlanItem>
) :
    BaseQuickAdapter<ProPlanFeatureGrid, BaseViewHolder>(layoutResId, data) {

    /**
     * Read as a column index from 0 to 2; any other value skips the color step in convert, so row
     * backgrounds are not set there.
     */
    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, proPlanItem: ProPlanFeatureGrid) {
        holder.setText(
            R.id.tvTitle,
            proPlanItem.title
        )
        // Registering these ids sends taps on each column to the adapter's item-child-click
        // listener, along with the row position.
        holder.addOnClickListener(R.id.lnrRawOne)
        holder.addOnClickListener(R.id.lnrRawTwo)
        holder.addOnClickListener(R.id.lnrRawThree)
        // A display flag of 1 shows the column; every other value hides it.
        holder.setGone(R.id.lnrRawOne, proPlanItem.isDisplayColOne == 1)
        holder.setGone(R.id.lnrRawTwo, proPlanItem.isDisplayColTwo == 1)
        holder.setGone(R.id.lnrRawThree, proPlanItem.isDisplayColThree == 1)

        holder.setText(R.id.tvColumnOneText, proPlanItem.columnOneFooterText)
        // Footer text is shown only when it is non-blank.
        holder.setGone(R.id.tvColumnOneText, !proPlanItem.columnOneFooterText.isNullOrBlank())
        // 1 maps to a tick, 0 to a cross, and any other value, for example 2, to a dash.
        val icon = when (proPlanItem.isColumnOne) {
            1 -> R.drawable.ic_tick_white_16
            0 -> R.drawable.ic_cross_white_16
            else -> R.drawable.ic_dash
        }
        holder.setImageResource(R.id.imgColumnOneTick, icon)

        holder.setText(R.id.tvColumnTwoText, proPlanItem.columnTwoFooterText)
        holder.setGone(R.id.tvColumnTwoText, !proPlanItem.columnTwoFooterText.isNullOrBlank())
        // Only column two hides its icon when the value is 2, so 2 shows nothing there, while
        // columns one and three show the dash.
        holder.setGone(R.id.imgColumnTwoTick, proPlanItem.isColumnTwo != 2)
        val icon1 = when (proPlanItem.isColumnTwo) {
            1 -> R.drawable.ic_tick_white_16
            0 -> R.drawable.ic_cross_white_16
            else -> R.drawable.ic_dash
        }
        holder.setImageResource(R.id.imgColumnTwoTick, icon1)

        holder.setText(R.id.tvColumnThreeText, proPlanItem.columnThreeFooterText)
        holder.setGone(R.id.tvColumnThreeText, !proPlanItem.columnThreeFooterText.isNullOrBlank())
        val icon2 = when (proPlanItem.isColumnThree) {
            1 -> R.drawable.ic_tick_white_16
            0 -> R.drawable.ic_cross_white_16
            else -> R.drawable.ic_dash
        }
        holder.setImageResource(R.id.imgColumnThreeTick, icon2)

        // The chosen column gets pie_text and the other two get dark_bold_text; for example,
        // selectedPos 1 highlights the middle column in every row.
        when (selectedPos) {
            0 -> {
                holder.setBackgroundColor(R.id.lnrRawOne, ContextCompat.getColor(mContext, R.color.pie_text))
                holder.setBackgroundColor(R.id.lnrRawTwo, ContextCompat.getColor(mContext, R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawThree, ContextCompat.getColor(mContext, R.color.dark_bold_text))
            }
            1 -> {
                holder.setBackgroundColor(R.id.lnrRawOne, ContextCompat.getColor(mContext, R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawTwo, ContextCompat.getColor(mContext, R.color.pie_text))
                holder.setBackgroundColor(R.id.lnrRawThree, ContextCompat.getColor(mContext, R.color.dark_bold_text))
            }
            2 -> {
                holder.setBackgroundColor(R.id.lnrRawOne, ContextCompat.getColor(mContext, R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawTwo, ContextCompat.getColor(mContext, R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawThree, ContextCompat.getColor(mContext, R.color.pie_text))
            }
        }
    }

    fun onPlanSelect(position: Int) {
        selectedPos = position
        // Every row is rebound, since the column colors of each row depend on selectedPos.
        notifyDataSetChanged()
    }
}
