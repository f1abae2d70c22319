/*
 * Draws one chip per highlight-video ball, showing the runs for a boundary ball and "W" for any
 * other. The chip whose layout position equals selectedPosition, initially the first one, gets a
 * green card, an orange_dark top card and white text. All other chips are white with dark text.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHighlightVideo

class HighlightVideoAdapterKt(
    mContext: Context,
    layoutResId: Int,
    data: MutableList<PlayerHighlightVideo?>?
) :
    BaseQuickAdapter<PlayerHighlightVideo, BaseViewHolder>(layoutResId, data) {
    var selectedPosition = 0
    var context = mContext
    override fun convert(holder: BaseViewHolder, data: PlayerHighlightVideo) {
        holder.setText(
            R.id.tvBallText,
            if (data.isBoundary != null && data.isBoundary == 1) data.run.toString() else "W"
        )
        holder.setGone(R.id.tvExtraText, false)
        val mCardView = holder.getView<View>(R.id.card) as CardView
        val cardTop = holder.getView<View>(R.id.cardTop) as CardView
        // Both branches set the text colour and both card colours, so a recycled chip never keeps
        // the highlight from the row it showed before.
        if (holder.layoutPosition == selectedPosition) {
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white))
            mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_dark))
        } else {
            mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text))
        }
    }
}
