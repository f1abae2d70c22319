/*
 * Binds one ground booking per list row. Each row shows the names, the booker's photo and the team
 * logo loaded from URLs (with placeholders), a slot line built as HTML with gray dividers, the
 * amount paid, a colored status tag, and a reject or cancel reason. BaseQuickAdapter calls convert
 * for each row it displays. Taps on the booked-by and team blocks are passed to the adapter's
 * child click listener for the host screen to handle.
 */
package com.norvirex.norvirex.groundbooking

import android.text.Html
import android.text.format.DateFormat
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MyGroundBookingModel
import java.util.ArrayList

class GroundBookingListAdapterKt(layoutResId: Int, data: ArrayList<MyGroundBookingModel?>) :
    BaseQuickAdapter<MyGroundBookingModel?, BaseViewHolder>(layoutResId, data as MutableList<MyGroundBookingModel?>?) {
    /**
     * When true, convert puts the raw bookingStatus and a dash before the full or half booked
     * label. Rows already shown keep their old text until they are rebound.
     */
    var isDisplayBookingStatus = false
    private val strDivider = "<font color='#A1A6AA'>&#160|&#160</font>"
    override fun convert(holder: BaseViewHolder, groundBookingModel: MyGroundBookingModel?) {
        holder.setText(R.id.tvGroundName, groundBookingModel?.groundName)
        holder.setText(R.id.tvBookedByName, groundBookingModel?.contactName)
        holder.setText(R.id.tvTeamName, groundBookingModel?.teamName)
        // BaseViewHolder.setGone shows the view when its flag is true and sets it to GONE
        // otherwise. So the booked-by block appears only with a contact name, and the no-details
        // message only without one.
        holder.setGone(R.id.rtlBookedBy, !groundBookingModel?.contactName.isNullOrEmpty())
        holder.setGone(R.id.tvPlayingTeam, !groundBookingModel?.teamName.isNullOrEmpty())
        holder.setGone(R.id.rtlTeam, !groundBookingModel?.teamName.isNullOrEmpty())
        holder.setGone(R.id.tvNoDetailsMessage, groundBookingModel?.contactName.isNullOrEmpty())

        // A non-empty photo URL is loaded from the user_profile/ folder. Otherwise the player
        // placeholder is set, so a reused row does not keep another booking's photo.
        if (!groundBookingModel?.profilePhoto.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext, groundBookingModel?.profilePhoto,
                holder.getView<ImageView>(R.id.imgBookedByPhoto), true, true, 0, false, null, "s", "user_profile/"
            )
        } else {
            holder.setImageResource(R.id.imgBookedByPhoto, R.drawable.ic_placeholder_player)
        }
        if (!groundBookingModel?.teamLogo.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext, groundBookingModel?.teamLogo,
                holder.getView<ImageView>(R.id.imgTeamLogo), true, true, 0, false, null, "s", "team_logo/"
            )
        } else {
            holder.setImageResource(R.id.imgTeamLogo, R.drawable.about)
        }
        val view = holder.getView<TextView>(R.id.tvSlotDetails)
        // slotDate is parsed with a fixed ISO-like pattern. The same Date feeds the weekday name
        // (EEEE) and the dd-MM-yyyy text, giving a line like weekday | day-month-year | slotTime.
        val dateFromString = Utils.getDateFromString(groundBookingModel?.slotDate, "yyyy-MM-dd'T'HH:mm:ss")
        var strSlotName = "${
            DateFormat.format(
                "EEEE",
                dateFromString
            )
        } $strDivider ${DateFormat.format("dd-MM-yyyy", dateFromString)} $strDivider ${groundBookingModel?.slotTime}"


        // The three known ball types add a trailing divider and an end icon. Any other value adds
        // neither and clears the icon a recycled row may still show.
        if (groundBookingModel?.ballType == "TENNIS") {
            strSlotName = "$strSlotName $strDivider"
            view.setDrawableAtEnd(R.drawable.tennis_ball_stats)
        } else if (groundBookingModel?.ballType == "LEATHER") {
            strSlotName = "$strSlotName $strDivider"
            view.setDrawableAtEnd(R.drawable.leather_ball_stats)
        } else if (groundBookingModel?.ballType == "OTHER") {
            strSlotName = "$strSlotName $strDivider"
            view.setDrawableAtEnd(R.drawable.other_ball_stats)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        holder.setText(R.id.tvSlotDetails, Html.fromHtml(strSlotName))
        holder.setText(R.id.tvReceivedAmount, mContext.getString(R.string.rupees) + groundBookingModel?.amountPaid)
        // APPROVED maps to the full tag background, PENDING to the half one, and REJECTED or
        // CANCELLED to the rejected one. Other values leave the background as it was.
        when (groundBookingModel?.bookingStatus) {
            "REJECTED" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_rejected_booked_tag)
            }
            "CANCELLED" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_rejected_booked_tag)
            }
            "PENDING" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_half_booked_tag)
            }
            "APPROVED" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_full_booked_tag)
            }
        }
        // Example: with the flag on, status PENDING and isFullSlotBook 1, the label reads "PENDING
        // - " followed by the full booked string. Any isFullSlotBook other than 1 picks half
        // booked.
        val strStatus = if (isDisplayBookingStatus) "${groundBookingModel?.bookingStatus} - " else ""
        holder.setText(
            R.id.tvSlotStatus,
            strStatus + mContext.getString(if (groundBookingModel?.isFullSlotBook == 1) R.string.full_booked else R.string.half_booked)!!
        )
        holder.setGone(R.id.tvNote, !groundBookingModel?.note.isNullOrEmpty())
        holder.setText(R.id.tvNote, groundBookingModel?.note)

        // The reason line shows when either a rejection note or a cancel reason exists. The amount
        // row shows only when both are empty, so the two never show together.
        holder.setGone(R.id.tvRejectReason, !groundBookingModel?.rejectionNote.isNullOrEmpty() || !groundBookingModel?.cancelReason.isNullOrEmpty())
        holder.setGone(R.id.lnrAmountReceived, groundBookingModel?.rejectionNote.isNullOrEmpty() && groundBookingModel?.cancelReason.isNullOrEmpty() )
        // A rejection note takes precedence, and the cancel reason is used only when there is no
        // rejection note. getSpanTextSingle colors the label prefix with red_link.
        if (groundBookingModel?.rejectionNote.isNullOrEmpty()) {
            holder.setText(
                R.id.tvRejectReason,
                Utils.getSpanTextSingle(
                    mContext, mContext.getString(
                        R.string.cancel_reason_colon
                    ) + " " + "${groundBookingModel?.cancelReason}",
                    mContext.getString(R.string.cancel_reason_colon),
                    ContextCompat.getColor(mContext, R.color.red_link),
                    1.0f
                )
            )
        }else {
            holder.setText(
                R.id.tvRejectReason,
                Utils.getSpanTextSingle(
                    mContext, mContext.getString(
                        R.string.reject_reason_colon
                    ) + " " + "${groundBookingModel?.rejectionNote}",
                    mContext.getString(R.string.reject_reason_colon),
                    ContextCompat.getColor(mContext, R.color.red_link),
                    1.0f
                )
            )
        }
        // Registers these ids as child-click targets, so their taps reach the adapter's
        // OnItemChildClickListener with this row's position.
        holder.addOnClickListener(R.id.rtlBookedBy)
        holder.addOnClickListener(R.id.rtlTeam)
    }
}
