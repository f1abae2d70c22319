/*
 * Binds each CommentaryModel ball label to a pair of cards, where the row whose layout position
 * equals selectedPosition gets white text on green and orange cards and every other row gets black
 * text on white. The label is rewritten by getBall before it is shown.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CommentaryModel

class BallByBallVideoAdaperKt(
    mContext: Context,
    layoutResId: Int,
    data: List<CommentaryModel>
) : BaseQuickAdapter<CommentaryModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so the first row is highlighted by default. Colours only change when rows are
     * bound again, so a new value needs the adapter to refresh.
     */
    var selectedPosition = 0
    var context = mContext
    override fun convert(holder: BaseViewHolder, item: CommentaryModel?) {
        // A null item throws here.
        val tvBallText = item!!.ball
        holder.setText(R.id.tvBallText, getBall(tvBallText))
        holder.setGone(R.id.tvExtraText, false)
        val cardView = holder.getView<CardView>(R.id.card)
        val cardHead = holder.getView<CardView>(R.id.cardTop)
        if (holder.layoutPosition == selectedPosition) {
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white))
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.green_background_color
                )
            )
            cardHead.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.orange_dark
                )
            )
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            cardHead.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text))
        }
    }

    /**
     * Turns an "N.0" label into the last ball of the previous over. For example "5.0" splits into
     * ["5","0"] and becomes "4.6", while "5.3" or "5" is returned unchanged.
     */
    fun getBall(ball: String): String {
        val score = ball.split(".")
        if (score.size > 1 && score[1].equals("0", true)) {
            // toInt throws NumberFormatException if the part before the dot is not an integer.
            return (score[0].toInt() - 1).toString() + ".6"
        }
        return ball
    }
}
