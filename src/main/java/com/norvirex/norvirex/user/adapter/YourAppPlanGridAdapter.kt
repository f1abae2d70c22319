/*
 * Binds one row of a plan comparison grid: the feature title and, for each of three plan columns,
 * a tick or cross icon plus optional footer text. The column at selectedPos is painted in the
 * highlight color on every row. onPlanSelect sets that index and rebinds all rows, so the
 * highlight moves across the whole grid at once.
 */
package com.norvirex.norvirex.user.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanFeatureGrid
import com.norvirex.norvirex.model.ProPlanItem

class YourAppPlanGridAdapter(layoutResId: Int, data: MutableList<ProPlanFeatureGrid>,private val planData:MutableList<ProPlanItem>) :
    BaseQuickAdapter<ProPlanFeatureGrid, BaseViewHolder>(layoutResId, data) {

    /**
     * Index of the highlighted column, 0 to 2. It starts at 0, so the first column is highlighted
     * before any selection is made.
     */
    var selectedPos=0

    override fun convert(holder: BaseViewHolder, proPlanItem: ProPlanFeatureGrid) {

        holder.setText(R.id.tvTitle, proPlanItem.title)
        holder.addOnClickListener(R.id.lnrRawOne)
        holder.addOnClickListener(R.id.lnrRawTwo)
        holder.addOnClickListener(R.id.lnrRawThree)
        // Passing false hides the third column cell on every row, but its text, icon and color are
        // still bound below.
        holder.setGone(R.id.lnrRawThree, false)
        holder.setText(R.id.tvColumnOneText, proPlanItem.columnOneFooterText)
        // Footer text is shown only when it is non-blank; null, empty or whitespace-only text
        // hides the view.
        holder.setGone(
            R.id.tvColumnOneText,
            proPlanItem.columnOneFooterText.isNullOrBlank().not())
        holder.setImageResource(
            R.id.imgColumnOneTick,
            if (proPlanItem.isColumnOne == 1) {
                R.drawable.ic_tick_white_16
            } else {
                R.drawable.ic_cross_white_16
            }
        )

        holder.setText(R.id.tvColumnTwoText, proPlanItem.columnTwoFooterText)
        holder.setGone(
            R.id.tvColumnTwoText,
            proPlanItem.columnTwoFooterText.isNullOrBlank().not())
        holder.setImageResource(
            R.id.imgColumnTwoTick,
            if (proPlanItem.isColumnTwo == 1) {
                R.drawable.ic_tick_white_16
            } else {
                R.drawable.ic_cross_white_16
            }
        )

        holder.setText(R.id.tvColumnThreeText, proPlanItem.columnThreeFooterText)
        holder.setGone(
            R.id.tvColumnThreeText,
            proPlanItem.columnThreeFooterText.isNullOrBlank().not())
        holder.setImageResource(
            R.id.imgColumnThreeTick,
            if (proPlanItem.isColumnThree == 1) {
                R.drawable.ic_tick_white_16
            } else {
                R.drawable.ic_cross_white_16
            }
        )

        // Example: with selectedPos 1, column two gets pie_text and columns one and three get
        // dark_bold_text. Any value outside 0 to 2 matches no branch, so a recycled view keeps the
        // colors from its last bind.
        when (selectedPos) {
            0 -> {
                holder.setBackgroundColor(R.id.lnrRawOne,ContextCompat.getColor(mContext,R.color.pie_text))
                holder.setBackgroundColor(R.id.lnrRawTwo,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawThree,ContextCompat.getColor(mContext,R.color.dark_bold_text))
            }
            1 -> {
                holder.setBackgroundColor(R.id.lnrRawOne,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawTwo,ContextCompat.getColor(mContext,R.color.pie_text))
                holder.setBackgroundColor(R.id.lnrRawThree,ContextCompat.getColor(mContext,R.color.dark_bold_text))
            }
            2 -> {
                holder.setBackgroundColor(R.id.lnrRawOne,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawTwo,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                holder.setBackgroundColor(R.id.lnrRawThree,ContextCompat.getColor(mContext,R.color.pie_text))
            }
        }

    }

    /**
     * Rebinding every row is needed because each row paints its own three cells. Without it, only
     * rows bound later would show the new column.
     */
    fun onPlanSelect(position: Int) {
        this.selectedPos=position
        notifyDataSetChanged()
    }

}
