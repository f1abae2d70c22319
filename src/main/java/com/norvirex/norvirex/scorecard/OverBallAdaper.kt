/*
 * Binds each OverBall of an over into a ball card, setting its main text, an optional "+N" extra
 * label and the colour of two CardViews. convert first writes the run count and hides the extra
 * label. It then takes exactly one branch: dismissal, extra delivery, dot ball, boundary, or
 * ordinary runs. Colours are resolved through the adapter's inherited mContext.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.content.Context

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall

class OverBallAdaperKt(mContext: Context, layoutResId: Int, data: MutableList<OverBall>) :
    BaseQuickAdapter<OverBall, BaseViewHolder>(layoutResId, data) {
    private var context: Context? = null

    init {
        context = mContext
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, overballData: OverBall?) {
        holder.setText(R.id.tvBallText, overballData!!.run.toString())
        // Holders are recycled, so the extra label is hidden first and shown again only by the
        // branches that need it. Otherwise a previous ball's label could remain.
        holder.setGone(R.id.tvExtraText, false)
        val card = holder.getView<CardView>(R.id.card)
        val cardTop = holder.getView<CardView>(R.id.cardTop)
        // A positive dismissTypeId marks a wicket ball, and its main text becomes the dismissal
        // code read from the database. A null dismissTypeId throws here.
        if (overballData.dismissTypeId!! > 0) {
            holder.setText(R.id.tvBallText, NorviRex.getApp().database.getDismissTypeCode(overballData.dismissTypeId!!))
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.start_match_bg_overlay_color))
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.start_match_bg_overlay_color))

            // Worked cases: an extra code with extraRun 1 and run 0 shows the code plus "+1". An
            // extra code with a total of 0 shows the code alone. No extra code with run 2 shows
            // "+2".
            if (!Utils.isEmptyString(overballData.extraTypeCode)) {
                val totalRun = overballData.extraRun + overballData.run
                holder.setGone(R.id.tvExtraText, true)
                holder.setText(R.id.tvExtraText, overballData.extraTypeCode + if (totalRun > 0) "+$totalRun" else "")
            } else if (overballData.run > 0) {
                holder.setGone(R.id.tvExtraText, true)
                holder.setText(R.id.tvExtraText, "+${overballData.run}")
            }
        } else {
            // On a non-wicket extra, the main text is the extra code and the label shows extraRun
            // + run when positive. For example, extraRun 1 and run 4 gives "+5".
            if (!Utils.isEmptyString(overballData.extraTypeCode)) {
                val extraRun = overballData.extraRun + overballData.run
                holder.setText(R.id.tvBallText, overballData.extraTypeCode)
                card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_wide_no))
                cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_wide_no))

                if (extraRun > 0) {
                    holder.setGone(R.id.tvExtraText, true)
                    holder.setText(R.id.tvExtraText, "+${extraRun}")
                }
            } else if (overballData.run == 0) {
                holder.setText(R.id.tvBallText, overballData.run.toString())
                card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.sign_up_text_light))
                cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.sign_up_text_light))
            } else {
                // A boundary with run 4 gets the four colour, and any other boundary run value
                // gets the six colour. Runs that are not boundaries use dark gray.
                if (overballData.isBoundry == 1) {
                    if (overballData.run == 4) {
                        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_four))
                        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_four))
                    } else {
                        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_six))
                        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_six))
                    }
                } else {
                    card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray))
                    cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray))
                }
                holder.setText(R.id.tvBallText, overballData.run.toString())
            }
        }
    }
}
