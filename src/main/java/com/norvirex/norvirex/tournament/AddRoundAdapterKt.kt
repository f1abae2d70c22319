/*
 * Binds a list of Round items into cards and shows their selection state in one of three modes set
 * by the two constructor flags. In multiple mode each Round's own isSelected flag decides the
 * look. In single mode only the card at selectedPos is highlighted. With neither flag set, the
 * tick icon becomes a clickable delete button. onRoundClick changes the clicked Round,
 * selectedRounds and selectedPos, then redraws the list so convert repaints every card.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Round

class AddRoundAdapterKt(layoutResId: Int, data: List<Round>, mContext: Activity, var hasSingleSelection: Boolean, var hasMultipleSelection: Boolean) : BaseQuickAdapter<Round, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds the Round objects in click order; onRoundClick adds or removes each one as it flips
     * that Round's isSelected flag.
     */
    internal var selectedRounds: ArrayList<Round> = arrayListOf()
    /**
     * -1 means nothing has been picked yet, so in single mode convert draws every card deselected.
     */
    var selectedPos = -1

    override fun convert(holder: BaseViewHolder, round: Round?) {
        holder.setText(R.id.tvName, round!!.roundName)

        // If both flags are true, multiple mode wins because it is checked first.
        if (hasMultipleSelection) {
            // The state is read from data at the holder's position, not from the round argument.
            if (data[holder.adapterPosition].isSelected) {
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_accent)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_cfcfcf)
            }
        } else if (hasSingleSelection) {
            if (selectedPos >= 0) {
                if (selectedPos == holder.adapterPosition) {
                    selectTeamView(holder)
                    holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_accent)
                } else {
                    deselectTeamView(holder)
                    holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_cfcfcf)
                }
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_cfcfcf)
            }
        } else {
            // In this mode addOnClickListener sends taps on the icon to the adapter's child click
            // listener.
            holder.setImageResource(R.id.ivTick, R.drawable.delete)
            holder.addOnClickListener(R.id.ivTick)
        }
    }

    fun selectTeamView(holder: BaseViewHolder) {
        val cardView = holder.getView<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(mContext.resolveColorAttr(R.attr.colorAccent))
        // Elevation 10 against 4 in deselectTeamView lifts the selected card above the others.
        cardView.cardElevation = 10F
    }

    fun deselectTeamView(holder: BaseViewHolder) {
        val cardView = holder.getView<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        cardView.cardElevation = 4f
    }

    /**
     * selectedPos is set even when the tap deselects, so in single mode a card tapped twice stays
     * highlighted while its isSelected becomes false.
     */
    fun onRoundClick(position: Int, round: Round) {
        selectedPos = position
        if (data[position].isSelected) {
            data[position].isSelected = false
            selectedRounds.remove(round)
        } else {
            data[position].isSelected = true
            selectedRounds.add(round)
        }

        // A full refresh is needed because in single mode the card that was highlighted before
        // must also be repainted.
        notifyDataSetChanged()
    }
}
