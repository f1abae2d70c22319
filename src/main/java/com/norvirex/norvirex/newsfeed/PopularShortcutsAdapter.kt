/*
 * Binds popular-shortcut items into a draggable list, labelling each row with its one-based
 * position and styling it by that position. convert writes the label and then calls selectTeamView
 * for the first four rows or deselectTeamView for the rest. Those two methods set the same two
 * views to contrasting colors and border drawables.
 */
package com.norvirex.norvirex.newsfeed

import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PopularShortcutModel
import com.norvirex.norvirex.model.Round

class PopularShortcutsAdapterKt(layoutResId: Int, data: List<PopularShortcutModel>) :
    BaseItemDraggableAdapter<PopularShortcutModel, BaseViewHolder>(layoutResId, data) {

    var selectedRounds: ArrayList<Round> = arrayListOf()
    var selectedPos: Int = -1

    override fun convert(holder: BaseViewHolder, popularShortcutModel: PopularShortcutModel?) {
        // Position 0 with name "Home" shows "1. Home"; a null model shows "1. null" through string
        // concatenation.
        holder.setText(R.id.tvName, (holder.adapterPosition + 1).toString() + ". " + popularShortcutModel?.name)


        // Positions 0–3 get the highlighted style. Every bind must set one style or the other,
        // because a recycled holder would otherwise keep its previous row's colors.
        if (holder.adapterPosition < 4)
            selectTeamView(holder)
        else
            deselectTeamView(holder)

    }

    /**
     * Select team view
     * @param holder BaseViewHolder
     */
    fun selectTeamView(holder: BaseViewHolder) {
        val lnrMain = holder.getView<LinearLayout>(R.id.lnrMain)
        val lnrBorder = holder.getView<LinearLayout>(R.id.lnrBorder)
        lnrMain.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        // The green border pairs with the white fill; deselectTeamView swaps both for gray.
        lnrBorder.setBackgroundResource(R.drawable.round_border_green_trans_bg)
    }

    /**
     * De select team view
     * @param holder BaseViewHolder
     */
    fun deselectTeamView(holder: BaseViewHolder) {
        val lnrMain = holder.getView<LinearLayout>(R.id.lnrMain)
        val lnrBorder = holder.getView<LinearLayout>(R.id.lnrBorder)
        lnrMain.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.background_color_old
            )
        )
        lnrBorder.setBackgroundResource(R.drawable.round_border_gray_trans_bg)
    }
}
