/*
 * Lists a day's slots for editing: start and end time, price, who booked, and buttons for
 * cancelling and editing. Price typing is written straight into the SlotData items, so the list
 * passed in holds the edited prices. The context must be an EditSlotDetailsActivityKt, because a
 * focused price edit calls its showUpdateButtons. Each row is styled by isSlotBook: 0 is free and
 * editable, 1 and 2 are green and read-only, and 3 is orange and read-only with an optional due
 * amount; a cancelled slot goes back to the neutral background.
 */
package com.norvirex.norvirex.groundbooking

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData

/**
 * isShowCancel is read on every bind and only gates the cancelled overlay.
 */
class EditSlotAdapterKt(layoutResId: Int, data: List<SlotData>, var isShowCancel: Boolean) :
    BaseQuickAdapter<SlotData, BaseViewHolder>(layoutResId, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // The watcher is added once per holder when it is created, not per bind.
        holder.getView<EditText>(R.id.edtPrice).let {
            it.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // convert's setText also fires this watcher; the focus check keeps that from
                    // showing the update buttons when the field is unfocused.
                    if (it.hasFocus())
                        (mContext as EditSlotDetailsActivityKt).showUpdateButtons(true)
                    // The text is stored on the item at the holder's position at the moment of the
                    // change.
                    data[holder.adapterPosition].slotPrice = it.text.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        return holder
    }

    override fun convert(holder: BaseViewHolder, slotData: SlotData) {


        holder.setText(R.id.tvSlotText, slotData.slotText)
        holder.setText(R.id.tvStartTime, slotData.slotStartTime)
        holder.setText(R.id.tvEndTime, slotData.slotEndTime)

        holder.setText(R.id.tvBookedBy, Utils.getSpanTextSingleItalic(mContext, "Booked by ${slotData.bookingContactName}", slotData.bookingContactName))
        // A null price is shown as an empty field.
        holder.setText(R.id.edtPrice, slotData.slotPrice ?: "")
        // These five child clicks go to the caller's item child click listener.
        holder.addOnClickListener(R.id.tvEditBooking)
        holder.addOnClickListener(R.id.tvStartTime)
        holder.addOnClickListener(R.id.tvEndTime)
        holder.addOnClickListener(R.id.tvCancelSlot)
        holder.addOnClickListener(R.id.tvCancelBooking)

        // show overlay if the slot is cancelled
        holder.setGone(R.id.lnrCancelOverlay, isShowCancel && slotData.isCancel == 1)
        // Cancel-booking is shown for any isSlotBook other than 0.
        holder.setGone(R.id.tvCancelBooking, slotData.isSlotBook != 0)
        // The due amount is hidden first; only case 3 can show it again.
        holder.setGone(R.id.tvDueAmount, false)
        when (slotData.isSlotBook) {
            0 -> {
                holder.setBackgroundRes(R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
                holder.setBackgroundRes(R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2)
                holder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                holder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                holder.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.dark_gray))
                // A free slot is editable and cancellable only while isCancel is 0.
                setEditEnable(holder, slotData.isCancel == 0)
                holder.setGone(R.id.tvCancelSlot, slotData.isCancel == 0)

            }
            3 -> {
                holder.setBackgroundRes(R.id.tvStartTime, R.drawable.border_background_light_orange)
                holder.setBackgroundRes(R.id.tvEndTime, R.drawable.border_background_light_orange)
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_light_orange)
                holder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                holder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                holder.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.dark_gray))
                setEditEnable(holder, false)
                holder.setGone(R.id.tvCancelSlot, false)
                // Shown only when the amount parses above zero: "150.5" shows "Due Amt: 150.5",
                // while "0" stays hidden.
                val isVisible = !slotData.dueAmount.isNullOrEmpty() && slotData.dueAmount!!.toFloat() > 0
                holder.setGone(R.id.tvDueAmount, isVisible)
                holder.setText(R.id.tvDueAmount, "Due Amt: ${slotData.dueAmount}")
            }
            // States 1 and 2 share white text on green.
            1, 2 -> {
                holder.setBackgroundRes(R.id.tvStartTime, R.drawable.border_background_green)
                holder.setBackgroundRes(R.id.tvEndTime, R.drawable.border_background_green)
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_green)
                holder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.white))
                holder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.white))
                holder.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.white))
                setEditEnable(holder, false)
                holder.setGone(R.id.tvCancelSlot, false)
            }
        }

        // reset slot bg if the slot is cancelled
        if (slotData.isCancel == 1) {
            holder.setBackgroundRes(R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
            holder.setBackgroundRes(R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
            holder.setBackgroundRes(R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2)
        }
    }

    /**
     * Enables or disables the start time, end time and price together.
     */
    fun setEditEnable(holder: BaseViewHolder, isEnable: Boolean) {
        holder.setEnabled(R.id.tvStartTime, isEnable)
        holder.setEnabled(R.id.tvEndTime, isEnable)
        holder.setEnabled(R.id.edtPrice, isEnable)
    }
}
