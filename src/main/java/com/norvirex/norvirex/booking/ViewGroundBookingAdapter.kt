/*
 * Binds each ViewBookingModel into a booking row: title, status, a card colored by status, and
 * highlighted slot, team and contact lines. The status flag picks the colors and decides whether
 * the cancel link is shown and registered as a child-click view, which the hosting activity
 * handles. removeItem lets that activity drop a row after a successful cancellation.
 */
package com.norvirex.norvirex.booking

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ViewBookingModel

class ViewGroundBookingAdapter(var context: Context?,layoutResId:Int,data:MutableList<ViewBookingModel>):BaseQuickAdapter<ViewBookingModel, BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder, item: ViewBookingModel) {
        helper.setText(R.id.tvBookingRequest,item.title)
        helper.setText(R.id.tvStatus,item.status)
        // Rows are recycled, so the cancel link is hidden first and shown again only for pending
        // bookings; in this library setGone(id, true) makes the view visible and false makes it
        // gone.
        helper.setGone(R.id.tvCancel,false)

        val cardView = helper.getView<CardView>(R.id.cardViewStatus)
        // Flag 0 gives an orange card with dark text and is the only case that shows tvCancel and
        // registers it for clicks; flag 1 gives a win_team card with white text; null or any other
        // value, for example 2, gives the red card.
        if (item.getStatusFlag() != null && item.getStatusFlag() == 0){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.orange_light))
            helper.setTextColor(R.id.tvStatus,ContextCompat.getColor(context!!, R.color.dark_bold_text))
            helper.setGone(R.id.tvCancel,true)
            helper.addOnClickListener(R.id.tvCancel)
        }else if (item.getStatusFlag() != null && item.getStatusFlag() == 1){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.win_team))
            helper.setTextColor(R.id.tvStatus,ContextCompat.getColor(context!!, R.color.white))
        }
        else{
            cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.red_link))
            helper.setTextColor(R.id.tvStatus,ContextCompat.getColor(context!!, R.color.white))
        }
        // Each detail line passes the same value twice to getSpanTextSingle, once inside the
        // formatted resource string and once on its own.
        helper.setText(R.id.tvSlotName,
            Utils.getSpanTextSingle(
                context, context?.getString(
                    R.string.slot_data,
                    item.slotDate
                ), item.slotDate
            )
        )
        helper.setText(R.id.tvTeamName,
            Utils.getSpanTextSingle(
                context, context?.getString(
                    R.string.team_data,
                    item.teamName
                ), item.teamName
            )
        )

        helper.setText(R.id.tvContactName,
            Utils.getSpanTextSingle(
                context, context?.getString(
                    R.string.contact_name_data,
                    item.contactName
                ), item.contactName
            )
        )
        helper.setText(R.id.tvContactNumber,
            Utils.getSpanTextSingle(
                context, context?.getString(
                    R.string.contact_number_data,
                    item.contactNumber
                ), item.contactNumber
            )
        )
        // The both-teams label and its divider are visible only when isBookedBothTeam() returns 1;
        // null or any other value hides both.
        helper.setGone(R.id.tvBookForBothTeam,(item.isBookedBothTeam() != null && item.isBookedBothTeam() == 1))
        helper.setGone(R.id.viewDivider,(item.isBookedBothTeam() != null && item.isBookedBothTeam() == 1))
    }

    /**
     * Removes the row and notifies the list so it animates out; a position at or past the end, for
     * example 3 when three rows remain, is ignored.
     */
    fun removeItem(position: Int) {
        if (data.size > position) {
            this.data.removeAt(position)
            this.notifyItemRemoved(position)
        }
    }
}
