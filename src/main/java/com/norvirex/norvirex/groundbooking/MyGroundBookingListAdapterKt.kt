/*
 * Binds one ground booking to each row of a BaseQuickAdapter list. Each row joins the weekday,
 * date and time with grey HTML dividers and adds a ball-type icon. It also picks a status
 * background and switches the amount line between the pending amount and the refund, depending on
 * the status. A public flag lets the host put the raw booking status in front of the status text.
 * The reason line prefers a rejection note over a cancel reason.
 */
package com.norvirex.norvirex.groundbooking

import android.text.Html
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MyGroundBookingModel
import java.util.ArrayList

class MyGroundBookingListAdapterKt(layoutResId: Int, data: ArrayList<MyGroundBookingModel>) :
    BaseQuickAdapter<MyGroundBookingModel, BaseViewHolder>(layoutResId, data) {

    var isDisplayBookingStatus = false
    /**
     * This HTML fragment is placed between parts; &#160 gives non-breaking spaces around the bar,
     * and the whole string is parsed by Html.fromHtml further down.
     */
    val strDivider = "<font color='#A1A6AA'>&#160|&#160</font>"

    override fun convert(holder: BaseViewHolder, item: MyGroundBookingModel?) {
        holder.setText(R.id.tvGroundName, item?.groundName)
        // The slot text comes out as the weekday name, a divider, the date as dd-MM-yyyy, a
        // divider, then the slot time.
        val date = Utils.getDateFromString(item?.slotDate, "yyyy-MM-dd'T'HH:mm:ss")
        var slotDate = DateFormat.format("EEEE", date).toString() + ' ' + strDivider + ' ' +
                DateFormat.format("dd-MM-yyyy", date) + ' ' + strDivider + ' ' + item?.slotTime

        val tvSlotDetails = holder.getView<TextView>(R.id.tvSlotDetails)
        // Known ball types add a trailing divider in front of the icon. Any other value, including
        // null, removes only the end drawable and keeps the rest, so a recycled row does not keep
        // an old icon.
        when (item?.ballType) {
            "TENNIS" -> {
                slotDate = "$slotDate $strDivider"
                tvSlotDetails.setDrawableAtEnd(R.drawable.tennis_ball_stats)
            }
            "LEATHER" -> {
                slotDate = "$slotDate $strDivider"
                tvSlotDetails.setDrawableAtEnd(R.drawable.leather_ball_stats)
            }
            "OTHER" -> {
                slotDate = "$slotDate $strDivider"
                tvSlotDetails.setDrawableAtEnd(R.drawable.other_ball_stats)
            }
            else -> {
                val drawables = tvSlotDetails.compoundDrawablesRelative
                tvSlotDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3])
            }
        }
        holder.setText(R.id.tvSlotDetails, Html.fromHtml(slotDate))

        // In BaseQuickAdapter, setGone shows the view when its flag is true. The due line is shown
        // only when the pending amount parses to more than 0; a null or unparseable amount counts
        // as 0.0.
        holder.setGone(R.id.lnrDueAmount, (item?.amountPending?.toDoubleOrNull() ?: 0.0) > 0.0)
        holder.setText(R.id.tvPaidAmount, mContext.getString(R.string.rupees) + item?.amountPaid)
        holder.setText(R.id.tvDueAmount, mContext.getString(R.string.rupees) + item?.amountPending)
        holder.setText(R.id.tvDueAmountTitle, mContext.getString(R.string.pending_amount))
        when (item?.bookingStatus) {
            "APPROVED" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_full_booked_tag)
            }

            "PENDING" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_half_booked_tag)
            }
            "REJECTED", "CANCELLED" -> {
                // Closed bookings show the refund instead of the pending amount
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_rejected_booked_tag)
                // This reads as (refund ?: 0.0) > 0.0. For closed bookings it replaces the
                // pending-amount rule above, so the line is shown only for a positive refund.
                holder.setGone(R.id.lnrDueAmount, item?.refundAmount?.toDoubleOrNull() ?: 0.0 > 0.0)
                holder.setText(R.id.tvDueAmountTitle, mContext.getString(R.string.refund_amount))
                holder.setText(R.id.tvDueAmount, mContext.getString(R.string.rupees) + item?.refundAmount)
            }
        }
        // With the flag on, status APPROVED and isFullSlotBook 1, this gives "APPROVED - "
        // followed by the full-booked string. Any other isFullSlotBook value uses the half-booked
        // string.
        val status = (if (isDisplayBookingStatus) item?.bookingStatus + " - " else "") +
                if (item?.isFullSlotBook == 1) mContext.getString(R.string.full_booked) else mContext.getString(R.string.half_booked)
        holder.setText(R.id.tvSlotStatus, status)
        holder.setGone(R.id.tvNote, !item?.note.isNullOrEmpty())
        holder.setText(R.id.tvNote, item?.note)
        // The reason line and its divider are shown when either the rejection note or the cancel
        // reason is non-empty.
        holder.setGone(R.id.tvRejectReason, !(item?.rejectionNote.isNullOrEmpty() && item?.cancelReason.isNullOrEmpty()))
        holder.setGone(R.id.imgDivider, !(item?.rejectionNote.isNullOrEmpty() && item?.cancelReason.isNullOrEmpty()))

        // When there is no rejection note, the cancel reason is used. The label and the red link
        // colour are passed to Utils.getSpanTextSingle together with the full text.
        if (item?.rejectionNote.isNullOrEmpty()) {
            holder.setText(R.id.tvRejectReason, Utils.getSpanTextSingle(
                mContext,
                "${mContext.getString(R.string.cancel_reason_colon)} ${item?.cancelReason}",
                mContext.getString(R.string.cancel_reason_colon),
                ContextCompat.getColor(mContext, R.color.red_link),
                1.0f
            ))
        } else {
            holder.setText(R.id.tvRejectReason, Utils.getSpanTextSingle(
                mContext,
                "${mContext.getString(R.string.reject_reason_colon)} ${item?.rejectionNote}",
                mContext.getString(R.string.reject_reason_colon),
                ContextCompat.getColor(mContext, R.color.red_link),
                1.0f
            ))
        }
    }
}
