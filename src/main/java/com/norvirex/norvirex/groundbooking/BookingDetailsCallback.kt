/*
 * Turns a booking-details API response into the screen of a ReviewBookGroundDetailsActivity. It
 * parses the booking into the activity's bookingDetailsTeamA field, and into bookingDetailsTeamB
 * when a nested team B object is present. It then fills the shared views: slot summary, contact
 * line, colours and the slot status card. After resetting a few views, it branches on the viewer's
 * role. A USER sees their own status, due or refund amounts and cancel options. A GROUND_OWNER
 * sees both requesting teams, approve or cancel actions, received-amount text and photos.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.text.Html
import android.text.format.DateFormat
import android.view.View

import androidx.core.content.ContextCompat

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookingDetails
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * The dialog is the progress indicator dismissed when the response arrives. The activity supplies
 * the view binding, the resources and the fields that receive the parsed bookings.
 */
class BookingDetailsCallback(private val dialog: Dialog, private val activity: ReviewBookGroundDetailsActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The dialog is hidden before branching, so it is dismissed on both the error path and the
        // success path.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("getBookingAppDetailsDataByBookingId err $err")
            showBottomErrorBar(activity, err.message)
        } else {
            Logger.d("getBookingAppDetailsDataByBookingId ${response?.jsonObject}")
            val gson = Gson()

            activity.binding.apply {
                lnrMainContent.visibility = View.VISIBLE

                // Team A is parsed from the whole top-level object. If jsonObject is null,
                // toString gives "null" and Gson returns null, so every later dataTeamA?. access
                // falls back to null.
                activity.bookingDetailsTeamA = gson.fromJson(response?.jsonObject.toString(), BookingDetails::class.java)
                // Team B is only assigned when the key exists. Otherwise the activity's
                // bookingDetailsTeamB keeps whatever value it already had.
                if (response?.jsonObject != null && response.jsonObject?.has("team_b_booking_data") == true) {
                    activity.bookingDetailsTeamB = gson.fromJson(response.jsonObject?.optJSONObject("team_b_booking_data").toString(), BookingDetails::class.java)
                }

                val dataTeamA = activity.bookingDetailsTeamA
                val dataTeamB = activity.bookingDetailsTeamB
                tvGroundName.text = dataTeamA?.groundName
                // slotDate is parsed once here and reused for both the summary text and the USER
                // branch's upcoming-slot check.
                val slotDate = Utils.getDateFromString(dataTeamA?.slotDate, "yyyy-MM-dd'T'HH:mm:ss")
                var slotDetails = ""
                // The summary is built as HTML so that each separator is a grey pipe padded by
                // non-breaking spaces, giving "weekday | dd-MM-yyyy | ".
                slotDetails += "${DateFormat.format("EEEE", slotDate)} <font color='#A1A6AA'>&#160|&#160</font> ${DateFormat.format("dd-MM-yyyy", slotDate)} <font color='#A1A6AA'>&#160|&#160</font> "
                // When isBookedAllDay is 1, the entire-day string replaces the start time. For
                // example, a value of 1 gives "weekday | date | " followed by the entire-day text
                // instead of the slot start time.
                slotDetails += if (dataTeamA?.isBookedAllDay == 1) {
                    activity.getString(R.string.entire_day)
                } else {
                    "${dataTeamA?.slotStartTime}"
                }

                // Only TENNIS, LEATHER and OTHER add a trailing separator and an end icon. Any
                // other value, or null, leaves the text ending at the time and does not touch the
                // drawable.
                when (dataTeamA?.ballType) {
                    "TENNIS" -> {
                        slotDetails += " <font color='#A1A6AA'>&#160|&#160</font>"
                        tvSlotDetails.setDrawableAtEnd(R.drawable.tennis_ball_stats)
                    }
                    "LEATHER" -> {
                        slotDetails += " <font color='#A1A6AA'>&#160|&#160</font>"
                        tvSlotDetails.setDrawableAtEnd(R.drawable.leather_ball_stats)
                    }
                    "OTHER" -> {
                        slotDetails += " <font color='#A1A6AA'>&#160|&#160</font>"
                        tvSlotDetails.setDrawableAtEnd(R.drawable.other_ball_stats)
                    }
                }
                tvSlotDetails.text = Html.fromHtml(slotDetails)

                tvContactDetails.text = Html.fromHtml("${dataTeamA?.contactName} <font color='#A1A6AA'>&#160|&#160</font> ${dataTeamA?.mobile}")
                cardSlotStatus.visibility = View.VISIBLE

                // Elvis binds tighter than >, so this reads (userId ?: 0) > 0. A missing team or
                // user id gives dark gray, and any positive id gives the win_team colour.
                tvBookedByNameTeamA.setTextColor(if (dataTeamA?.userId ?: 0 > 0) ContextCompat.getColor(activity, R.color.win_team) else ContextCompat.getColor(activity, R.color.dark_gray))
                tvBookedByNameTeamB.setTextColor(if (dataTeamB?.userId ?: 0 > 0) ContextCompat.getColor(activity, R.color.win_team) else ContextCompat.getColor(activity, R.color.dark_gray))

                tvPlayingTeamTeamA.visibility = if (dataTeamA?.teamName.isNullOrEmpty()) View.GONE else View.VISIBLE
                rtlTeamA.visibility = if (dataTeamA?.teamName.isNullOrEmpty()) View.GONE else View.VISIBLE

                tvPlayingTeamTeamB.visibility = if (dataTeamB?.teamName.isNullOrEmpty()) View.GONE else View.VISIBLE
                rtlTeamB.visibility = if (dataTeamB?.teamName.isNullOrEmpty()) View.GONE else View.VISIBLE

                rtlBookedBy.visibility = if (dataTeamA?.contactName.isNullOrEmpty()) View.GONE else View.VISIBLE
                rtlBookedByTeamB.visibility = if (dataTeamB?.contactName.isNullOrEmpty()) View.GONE else View.VISIBLE

                // For an absent team B, both checks are null-or-empty, so the no-details message
                // shows for team B.
                tvNoDetailsMessageTeamA.visibility = if (dataTeamA?.teamName.isNullOrEmpty() && dataTeamA?.contactName.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvNoDetailsMessageTeamB.visibility = if (dataTeamB?.teamName.isNullOrEmpty() && dataTeamB?.contactName.isNullOrEmpty()) View.VISIBLE else View.GONE

                // The slot counts as full when team A booked the full slot, or when both halves
                // carry flag 0. Example: A=0 with no team B makes the second test false, so the
                // slot shows half booked. A=0 with B=0 shows full booked.
                if (dataTeamA?.isFullSlotBook == 1 || (dataTeamA?.isFullSlotBook == 0 && dataTeamB?.isFullSlotBook == 0)) {
                    cardSlotStatus.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.win_team))
                    tvSlotStatus.text = activity.getString(R.string.full_booked)
                } else {
                    tvSlotStatus.text = activity.getString(R.string.half_booked)
                    cardSlotStatus.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.orange_dark))
                }

                // The edit, pay and terms views are hidden for every role first. Only the USER
                // branch, for upcoming pending or approved bookings, turns the terms back on.
                activity.title = activity.getString(R.string.booking_details)
                tvEditContactDetails.visibility = View.GONE
                lnrPayBookingAmount.visibility = View.GONE
                lnrTerms.visibility = View.GONE

                // Only USER and GROUND_OWNER roles have branches. For any other role, only the
                // shared views set above are shown.
                if (dataTeamA?.iAmRole == AppConstants.USER) {
                    lnrBookingStatusTeamA.visibility = View.VISIBLE
                    imgTeamACardSeparator.visibility = View.VISIBLE
                    lnrPaidAmount.visibility = View.VISIBLE
                    tvBookingStatusTeamA.text = "STATUS - ${dataTeamA?.bookingStatus}"
                    tvPaidAmount.text = "${activity.getString(R.string.rupees)}${dataTeamA?.depositAmount}"
                    when (dataTeamA?.bookingStatus) {
                        "PENDING", "APPROVED" -> {
                            //show due
                            val dueAmount = dataTeamA?.dueAmount?.toDoubleOrNull() ?: 0.0
                            if (dueAmount > 0) {
                                lnrPayDueAmount.visibility = View.VISIBLE
                                btnPayDueAmount.visibility = View.VISIBLE
                                tvDueAmount.text = "${activity.getString(R.string.rupees)}${dataTeamA?.dueAmount}"
                                btnPayDueAmount.text = activity.getString(R.string.pay_pending_fee, "${activity.getString(R.string.rupees)}${dataTeamA?.dueAmount}")
                            }

                            // Both timestamps use the same "dd-MM-yyyy hh:mm a" pattern so
                            // endDateGreater can compare them. slotStartTime must therefore be in
                            // "hh:mm a" form for the comparison to parse.
                            val currentUTCTimestamp: String = Utils.getCurrentDateByFormatDefaultTimeZone("dd-MM-yyyy hh:mm a")
                            val slotDateTime = "${DateFormat.format("dd-MM-yyyy", slotDate)} ${dataTeamA?.slotStartTime}"
                            Logger.d("date ---- $currentUTCTimestamp $slotDateTime")
                            // Cancel and edit only for upcoming slots that were not booked by the ground owner
                            val isShowEditCancel = Utils.endDateGreater(slotDateTime, currentUTCTimestamp, "dd-MM-yyyy hh:mm a") && dataTeamA?.isBookedByGroundOwner == 0
                            // The cancel button, the cancel/edit row and the terms row share one
                            // flag, so past slots or bookings made by the ground owner hide all
                            // three together.
                            btnCancelSlotTeamA.visibility = if (isShowEditCancel) View.VISIBLE else View.GONE
                            lnrCancelOrEditTeamA.visibility = if (isShowEditCancel) View.VISIBLE else View.GONE
                            lnrTerms.visibility = if (isShowEditCancel) View.VISIBLE else View.GONE

                            tvTermsTitle.text = activity.getString(R.string.cancellation_policy)

                            // The cancellation text comes from the activity's own jsonObject, not
                            // from this response. When that text is empty, the terms view keeps
                            // its previous content.
                            if (!activity.jsonObject?.optString("cancellation_terms_condition_text").isNullOrEmpty())
                                tvTermsAndConditions.text = Html.fromHtml(activity.jsonObject?.optString("cancellation_terms_condition_text"))
                        }
                        "REJECTED" -> {
                            //show refund amount
                            tvRefundNote.visibility = View.VISIBLE
                            // A rejected booking hides the slot status card and shows the reject
                            // note. The due-amount row is reused under a refund title and only
                            // shown when refundAmount parses above 0.
                            cardSlotStatus.visibility = View.GONE
                            tvBookingStatusMessage.visibility = View.VISIBLE
                            btnShowMoreGrounds.visibility = View.VISIBLE
                            tvBookingStatusMessage.text = dataTeamA?.rejectNote
                            lnrPayDueAmount.visibility = if ((dataTeamA?.refundAmount?.toDoubleOrNull() ?: 0.0) > 0) View.VISIBLE else View.GONE
                            tvDueAmountTitle.text = activity.getString(R.string.refund_amount)
                            tvDueAmount.text = "${activity.getString(R.string.rupees)}${dataTeamA?.refundAmount}"
                        }
                        "CANCELLED" -> {
                            //show refund amount
                            tvRefundNote.visibility = View.VISIBLE
                            // This is the same layout as the rejected case, except the message
                            // comes from cancelReason.
                            cardSlotStatus.visibility = View.GONE
                            tvBookingStatusMessage.visibility = View.VISIBLE
                            btnShowMoreGrounds.visibility = View.VISIBLE
                            tvBookingStatusMessage.text = dataTeamA?.cancelReason
                            lnrPayDueAmount.visibility = if ((dataTeamA?.refundAmount?.toDoubleOrNull() ?: 0.0) > 0) View.VISIBLE else View.GONE
                            tvDueAmountTitle.text = activity.getString(R.string.refund_amount)
                            tvDueAmount.text = "${activity.getString(R.string.rupees)}${dataTeamA?.refundAmount}"
                        }
                    }
                } else if (dataTeamA?.iAmRole == AppConstants.GROUND_OWNER) {
                    // Owners see the status row only once a request is no longer PENDING. Pending
                    // requests get the action row below instead.
                    lnrBookingStatusTeamA.visibility = if (dataTeamA != null && dataTeamA.bookingStatus != "PENDING") View.VISIBLE else View.GONE
                    tvBookingStatusTeamA.text = "STATUS - ${dataTeamA?.bookingStatus}"

                    lnrBookingStatusTeamB.visibility = if (dataTeamB != null && dataTeamB.bookingStatus != "PENDING") View.VISIBLE else View.GONE
                    tvBookingStatusTeamB.text = "STATUS - ${dataTeamB?.bookingStatus}"


                    lnrTerms.visibility = View.GONE
                    lnrContactDetails.visibility = View.GONE
                    lnrBookedByDetailsTeamA.visibility = View.VISIBLE
                    imgTeamACardSeparator.visibility = View.VISIBLE
                    // The team B booked-by card and its separator depend only on whether team B
                    // was parsed.
                    lnrBookedByDetailsTeamB.visibility = if (dataTeamB != null) View.VISIBLE else View.GONE
                    imgTeamBCardSeparator.visibility = if (dataTeamB != null) View.VISIBLE else View.GONE
                    tvBookedByTitleTeamA.text = activity.getString(R.string.request_sent_by_colon)
                    tvBookedByTitleTeamB.text = activity.getString(R.string.request_sent_by_colon)

                    // Each team's controls follow its own bookingStatus. PENDING shows the
                    // accept/reject actions. APPROVED shows cancel, and edit only when the owner
                    // made that booking.
                    lnrGroundOwnerRequestActionTeamA.visibility = if (dataTeamA?.bookingStatus == "PENDING") View.VISIBLE else View.GONE
                    lnrGroundOwnerRequestActionTeamB.visibility = if (dataTeamB?.bookingStatus == "PENDING") View.VISIBLE else View.GONE
                    lnrCancelOrEditTeamA.visibility = if (dataTeamA?.bookingStatus == "APPROVED") View.VISIBLE else View.GONE
                    btnCancelSlotTeamA.visibility = if (dataTeamA?.bookingStatus == "APPROVED") View.VISIBLE else View.GONE
                    // After the safe-call comparison succeeds, dataTeamA is smart-cast to
                    // non-null, so isBookedByGroundOwner is read directly.
                    btnEditTeamA.visibility = if (dataTeamA?.bookingStatus == "APPROVED" && dataTeamA.isBookedByGroundOwner == 1) View.VISIBLE else View.GONE
                    lnrCancelOrEditTeamB.visibility = if (dataTeamB?.bookingStatus == "APPROVED") View.VISIBLE else View.GONE
                    btnCancelSlotTeamB.visibility = if (dataTeamB?.bookingStatus == "APPROVED") View.VISIBLE else View.GONE
                    btnEditTeamB.visibility = if (dataTeamB?.bookingStatus == "APPROVED" && dataTeamB.isBookedByGroundOwner == 1) View.VISIBLE else View.GONE

                    tvBookedByNameTeamA.text = dataTeamA?.contactName
                    tvTeamNameTeamA.text = dataTeamA?.teamName

                    tvBookedByNameTeamB.text = dataTeamB?.contactName
                    tvTeamNameTeamB.text = dataTeamB?.teamName
                    // Received-amount text is only visible for APPROVED or PENDING. A missing team
                    // B therefore hides it even though its text is still set below.
                    tvReceivedAmountTeamA.visibility = if (dataTeamA?.bookingStatus == "APPROVED" || dataTeamA?.bookingStatus == "PENDING") View.VISIBLE else View.GONE
                    tvReceivedAmountTeamB.visibility = if (dataTeamB?.bookingStatus == "APPROVED" || dataTeamB?.bookingStatus == "PENDING") View.VISIBLE else View.GONE
                    // The update-slot row needs slotPerDayData on the activity and an approved
                    // half-slot booking by team A with no team B. isEnableForDefaultFullBooking
                    // must also be 0.
                    lnrUpdateSlot.visibility = if (activity.slotPerDayData != null && dataTeamA?.isFullSlotBook == 0 && dataTeamB == null && dataTeamA.bookingStatus == "APPROVED" && dataTeamA.isEnableForDefaultFullBooking == 0) View.VISIBLE else View.GONE
                    // A booking made by a customer (flag 0) shows the full or token
                    // received-amount text, depending on isFullPaymentReceived. Any other value,
                    // including a null team, falls to the booked-by-you text.
                    if (dataTeamA?.isBookedByGroundOwner == 0) {
                        if (dataTeamA.isFullPaymentReceived == 1) {
                            tvReceivedAmountTeamA.text = Html.fromHtml(activity.getString(R.string.norvirex_receive_full_amount_for_ground_booking, dataTeamA.depositAmount))
                        } else {
                            tvReceivedAmountTeamA.text = Html.fromHtml(activity.getString(R.string.norvirex_receive_token_amount_for_ground_booking, dataTeamA.depositAmount))
                        }
                    } else {
                        tvReceivedAmountTeamA.text = Html.fromHtml(activity.getString(R.string.booked_by_you, dataTeamA?.depositAmount))
                    }

                    // For an absent team B, the comparison is false, so the else branch sets
                    // booked-by-you text on a view that was already hidden.
                    if (dataTeamB?.isBookedByGroundOwner == 0) {
                        if (dataTeamB.isFullPaymentReceived == 1) {
                            tvReceivedAmountTeamB.text = Html.fromHtml(activity.getString(R.string.norvirex_receive_full_amount_for_ground_booking, dataTeamB.depositAmount))
                        } else {
                            tvReceivedAmountTeamB.text = Html.fromHtml(activity.getString(R.string.norvirex_receive_token_amount_for_ground_booking, dataTeamB.depositAmount))
                        }
                    } else
                        tvReceivedAmountTeamB.text = Html.fromHtml(activity.getString(R.string.booked_by_you, dataTeamB?.depositAmount))

                    // Images are loaded only for non-empty URLs. An empty value leaves whatever
                    // image the view already shows.
                    if (!dataTeamA?.profilePhoto.isNullOrEmpty()) {
                        Utils.setImageFromUrl(activity, dataTeamA?.profilePhoto, imgBookedByPhotoTeamA, true, true, 0, false, null, "s", "user_profile/")
                    }

                    if (!dataTeamA?.teamLogo.isNullOrEmpty()) {
                        Utils.setImageFromUrl(activity, dataTeamA?.teamLogo, imgTeamLogoTeamA, true, true, 0, false, null, "s", "team_logo/")
                    }

                    if (!dataTeamB?.profilePhoto.isNullOrEmpty()) {
                        Utils.setImageFromUrl(activity, dataTeamB?.profilePhoto, imgBookedByPhotoTeamB, true, true, 0, false, null, "s", "user_profile/")
                    }

                    if (!dataTeamB?.teamLogo.isNullOrEmpty()) {
                        Utils.setImageFromUrl(activity, dataTeamB?.teamLogo, imgTeamLogoTeamB, true, true, 0, false, null, "s", "team_logo/")
                    }
                }
            }
        }
    }
}
