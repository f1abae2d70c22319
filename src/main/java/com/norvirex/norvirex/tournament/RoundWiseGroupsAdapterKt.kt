/*
 * Lists groups by name in one of three modes chosen by the two flags. Multiple selection takes
 * precedence and draws each row from its own isSelected flag. Single selection highlights only the
 * row at selectedPos. With neither flag set, the tick becomes a clickable delete icon.
 * onRoundClick updates the selection state and redraws every row.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GroupsModelKt

import java.util.ArrayList

class RoundWiseGroupsAdapterKt(
    layoutResId: Int,
    data: List<GroupsModelKt>,
    mContext: Activity,
    var hasSingleSelection: Boolean,
    var hasMultipleSelection: Boolean
) :
    BaseQuickAdapter<GroupsModelKt, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so in single mode the first row is highlighted until a click; a negative value
     * clears every highlight.
     */
    var selectedPos = 0
    /**
     * Holds the rounds toggled on, in click order; removal depends on GroupsModelKt equality.
     */
    var selectedRounds = ArrayList<GroupsModelKt>()

    override fun convert(holder: BaseViewHolder, round: GroupsModelKt?) {
        holder.setText(R.id.tvName, round!!.groupName)

        if (hasMultipleSelection) {
            // Reads the item at the holder's position rather than round, and needs isSelected to
            // be non-null.
            if (data[holder.adapterPosition].isSelected!!) {
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else {
            if (hasSingleSelection) {
                if (selectedPos >= 0) {
                    if (selectedPos == holder.adapterPosition) {
                        selectTeamView(holder)
                        holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
                    } else {
                        deselectTeamView(holder)
                        holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
                    }
                } else {
                    deselectTeamView(holder)
                    holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
                }
            } else {
                // Clicks on ivTick go to the adapter's child-click listener, which handles the
                // delete.
                holder.setImageResource(R.id.ivTick, R.drawable.delete)
                holder.addOnClickListener(R.id.ivTick)
            }

        }


    }

    /**
     * Raised elevation (10 against 4) plus green fill marks a selected row.
     */
    fun selectTeamView(holder: BaseViewHolder) {
        val view: CardView = holder.getView(R.id.card_view)
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        view.cardElevation = 10f
    }

    fun deselectTeamView(holder: BaseViewHolder) {
        val view: CardView = holder.getView(R.id.card_view)
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        view.cardElevation = 4f
    }

    /**
     * Toggles the item: clicking position 2 once marks it selected and adds it, and clicking again
     * clears it and removes it. selectedPos is set either way, so in single mode the row stays
     * highlighted after the second click.
     */
    fun onRoundClick(position: Int, round: GroupsModelKt) {
        selectedPos = position
        if (data[position].isSelected!!) {
            data[position].isSelected = false
            selectedRounds.remove(round)
        } else {
            data[position].isSelected = true
            selectedRounds.add(round)
        }

        // A full refresh is needed so the previously highlighted row repaints as deselected.
        notifyDataSetChanged()
    }

}
