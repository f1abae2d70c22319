/*
 * Draws the ball filter chips for highlight videos. The chip at selectedPosition gets a green
 * card, an orange top strip and white text; all others are plain white with dark text. The
 * selection is read only while a row binds, so after selectedPosition changes the rows must be
 * rebound to show it.
 */
package com.norvirex.norvirex.login

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHighlightVideo

class PlayerHighlightBallsAdapterKt : BaseQuickAdapter<PlayerHighlightVideo, BaseViewHolder>(R.layout.list_player_highlight_video_ball_filter) {
    /**
     * Starts at 0, so the first row appears selected until a caller changes it.
     */
    var selectedPosition=0


    override fun convert(holder: BaseViewHolder, data: PlayerHighlightVideo?) {
        holder.setGone(R.id.tvExtraText,false)

        val card = holder.getView<CardView>(R.id.card)
        val cardTop = holder.getView<CardView>(R.id.cardTop)


        // Each branch sets the text color and both card colors because rows are recycled.
        // Otherwise a row that was selected would keep its green and orange colors when it is
        // rebound at another position.
        holder.let { holder1 ->
            if (holder.layoutPosition == selectedPosition) {
                holder1.setTextColor(
                    R.id.tvBallText,
                    ContextCompat.getColor(mContext, R.color.white)
                )
                card.setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.green_background_color
                    )
                )
                cardTop.setCardBackgroundColor(
                    (ContextCompat.getColor(
                        mContext,
                        R.color.orange_dark
                    ))
                )
            } else {
                card.setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )
                cardTop.setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )

                holder1.setTextColor(
                    R.id.tvBallText,
                    ContextCompat.getColor(mContext, R.color.black_text)
                )
            }
        }
    }
}
