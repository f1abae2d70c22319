/*
 * Adapter for a list of grounds in which the single row whose groundId equals selectedGroundId is
 * drawn as selected. A selected row gets a green, raised card and an active tick, and every other
 * row gets a white, lower card and a plain tick. Callers change selectedGroundId and then refresh
 * the list to move the highlight.
 */
package com.norvirex.norvirex.insights

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BookGroundModel

class GroundAdapterKt protected constructor() :
    BaseQuickAdapter<BookGroundModel, BaseViewHolder>(0) {
    /**
     * Zero selects nothing unless a ground actually has id zero.
     */
    var selectedGroundId = 0
    var selectedGroundIndex = 0

    override fun convert(holder: BaseViewHolder, filterModel: BookGroundModel) {
        holder.setText(R.id.tvName, filterModel.name)

        if (selectedGroundId == filterModel.groundId) {
            // This index is updated only when the selected row is bound, so it may still hold an
            // old position until that row is redrawn.
            selectedGroundIndex = holder.adapterPosition
            selectTeamView(holder)
            holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
        } else {
            deselectTeamView(holder)
            holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
        }
    }

    /**
     * Elevation 10 against 4 for deselected rows makes the chosen card stand out.
     */
    fun selectTeamView(holder: BaseViewHolder) {
        val view = holder.getView<CardView>(R.id.card_view)
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        view.setCardElevation(10F)
    }
    fun deselectTeamView(holder: BaseViewHolder) {
        val view = holder.getView<CardView>(R.id.card_view)
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        view.setCardElevation(4F)
    }

}
