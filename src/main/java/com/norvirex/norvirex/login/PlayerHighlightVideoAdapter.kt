/*
 * Binds PlayerHighlight items to ball-style cards. The outer top card marks the row at
 * selectedPosition with the win color, and the inner card is colored by the highlight type. Rows
 * are recolored only when rebound, so a caller that changes selectedPosition must refresh the list
 * for the mark to move.
 */
package com.norvirex.norvirex.login

import android.content.Context

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHighlight

class PlayerHighlightVideoAdapterKt(mContext: Context, layoutResId: Int, data: List<PlayerHighlight>?) :
        BaseQuickAdapter<PlayerHighlight, BaseViewHolder>(layoutResId, data) {
    /**
     * Layout position of the marked row; the first row is marked until this is changed.
     */
    var selectedPosition = 0
    var context: Context = mContext

    override fun convert(holder: BaseViewHolder, highlight: PlayerHighlight?) {

        holder.setText(R.id.tvBallText, highlight?.type)
        holder.setGone(R.id.tvExtraText, false)

        // Text is reset to black first because a recycled row may still carry the white set in the
        // else branch.
        holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text))

        var cardView = holder.getView<CardView>(R.id.card)
        var cardViewTop = holder.getView<CardView>(R.id.cardTop)
        if (holder.layoutPosition == selectedPosition) {
            cardViewTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.win_team))
        } else {
            cardViewTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        when {
            // Types compare as strings: "6" and "4" get their own colors, and any other value,
            // including a null type, falls to the red card with white text.
            highlight?.type.equals("6") -> {
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_AFC01F))
            }

            highlight?.type.equals("4") -> {
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light))
            }

            else -> {
                holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white))
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text))
            }
        }
    }
}
