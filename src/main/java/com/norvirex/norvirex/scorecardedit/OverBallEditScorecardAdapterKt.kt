/*
 * Draws one ball of an over as a coloured chip with a main label and an optional small extra
 * label. convert checks the cases in order: dismissal, extra, dot ball, boundary, then other runs.
 * Each case sets the label and gives both cards the same colour. The extra label is hidden at the
 * start of every bind and shown only by the cases that fill it. After all cases, an edited ball
 * gets a different colour on the top card.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall

/**
 * The data list may be null.
 */
class OverBallEditScorecardAdapterKt(
    mContext: Context,
    layoutResId: Int,
    data: MutableList<OverBall>?
) : BaseQuickAdapter<OverBall, BaseViewHolder>(layoutResId, data) {

    private var context: Context = mContext
    override fun convert(holder: BaseViewHolder, data: OverBall) {
        holder.setText(R.id.tvBallText, data.run.toString())
        // Holders are reused, so the extra label from a previous ball must be hidden before the
        // cases run.
        holder.setGone(R.id.tvExtraText, false)
        val cvTop = holder.getView<CardView>(R.id.cardTop)
        val cardView = holder.getView<CardView>(R.id.card)
        // A dismissal takes priority over extras and runs, and the chip shows the dismissal code
        // from the local database. A null dismissTypeId counts as no dismissal.
        if ((data.dismissTypeId ?: 0) > 0) {
            val database = NorviRex.getApp().database
            val dbOperations = database
            holder.setText(
                R.id.tvBallText,
                dbOperations.getDismissTypeCode(data.dismissTypeId ?: 0)
            )
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.start_match_bg_overlay_color
                )
            )
            cvTop.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.start_match_bg_overlay_color
                )
            )
            // With a dismissal, the extra label joins the extra code and the combined runs. For
            // example, code "WD" with extraRun 1 and run 0 gives "WD+1", and with zero combined
            // runs it gives "WD" alone.
            if (!Utils.isEmptyString(data.extraTypeCode)) {
                val extraRun: Int = data.extraRun + data.run
                holder.setGone(R.id.tvExtraText, true)
                holder.setText(
                    R.id.tvExtraText,
                    data.extraTypeCode.toString() + if (extraRun > 0) "+$extraRun" else ""
                )
            } else if (data.run > 0) {
                holder.setGone(R.id.tvExtraText, true)
                holder.setText(R.id.tvExtraText, "+" + data.run)
            }
        } else {
            // Without a dismissal, an extra replaces the main label with its code. The label shows
            // combined runs only when they are above zero. For example, extraRun 4 and run 0 give
            // "+4".
            if (!Utils.isEmptyString(data.extraTypeCode)) {
                val extraRun: Int = data.extraRun + data.run
                holder.setText(R.id.tvBallText, data.extraTypeCode)
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.ball_wide_no
                    )
                )
                cvTop.setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.ball_wide_no
                    )
                )

                if (extraRun > 0) {
                    holder.setGone(R.id.tvExtraText, true)
                    holder.setText(R.id.tvExtraText, "+$extraRun")
                }
            } else if (data.run == 0) {
                holder.setText(R.id.tvBallText, "${data.run}")
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.sign_up_text_light
                    )
                )
                cvTop.setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.sign_up_text_light
                    )
                )
            } else {
                val boundary = data.isBoundry
                // Only an isBoundry value of 1 counts as a boundary; null or any other value falls
                // through to the dark grey chip.
                if (boundary != null && boundary == 1) {
                    // Only a run of 4 uses the four colour, and every other boundary run uses the
                    // six colour.
                    if (data.run == 4) {
                        cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.ball_four
                            )
                        )
                        cvTop.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.ball_four
                            )
                        )
                    } else {
                        cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.ball_six
                            )
                        )
                        cvTop.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.ball_six
                            )
                        )
                    }
                } else {
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.dark_gray
                        )
                    )
                    cvTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray))
                }
                holder.setText(R.id.tvBallText, "${data.run}")
            }
        }
        // Checked last, so the edit colour always wins on the top card while the main card keeps
        // its case colour.
        if (data.isEdit) {
            cvTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.win_team))
        }
    }
}
