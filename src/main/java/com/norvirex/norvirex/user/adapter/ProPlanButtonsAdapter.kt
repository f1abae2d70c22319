package com.norvirex.norvirex.user.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem

/**
 * The row of available plans on the pro landing (A/B test screen): one button per plan with its
 * title and price. One plan is selected at a time and is drawn highlighted.
 */
class ProPlanButtonsAdapter(
    layoutResId: Int,
    data: ArrayList<ProPlanItem>
) : BaseQuickAdapter<ProPlanItem, BaseViewHolder>(layoutResId, data) {

    var selectedPosition = 0

    /** The plan selected when the list is first shown, before any tap. */
    fun setInitialPosition(position: Int) {
        selectedPosition = position
    }

    /** Selects the plan at this position and redraws the old and the new selection. */
    fun selectPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: ProPlanItem) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvPrice, item.price)
        val isSelected = selectedPosition == holder.adapterPosition
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(mContext, if (isSelected) R.color.win_team else R.color.white)
        )
        val textColor = ContextCompat.getColor(mContext, if (isSelected) R.color.white else R.color.black_text)
        holder.setTextColor(R.id.tvTitle, textColor)
        holder.setTextColor(R.id.tvPrice, textColor)
    }
}
