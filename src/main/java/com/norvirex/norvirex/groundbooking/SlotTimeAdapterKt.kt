/*
 * Binds SlotData items into rows of a time-slot list through BaseQuickAdapter, styling each row by
 * its isSlotBook state, its isCancel flag and three mode flags. The setters store the mode flags,
 * and convert reads them every time a row is bound, so a change only shows on rows bound
 * afterwards. onItemClick flips isSelected in the adapter's data list and asks for that row to be
 * rebound, so convert then draws the matching tick icon.
 */
package com.norvirex.norvirex.groundbooking

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData

class SlotTimeAdapterKt(layoutResId: Int, data: List<SlotData>) :
    BaseQuickAdapter<SlotData, BaseViewHolder>(layoutResId, data) {
    @JvmField
    var isSelectionMode: Boolean = false
    @JvmField
    var isTransparentTheme = false
    @JvmField
    var isShowBookingIndication: Boolean=false


    fun setSelectionMode(selectionMode: Boolean) {
        isSelectionMode = selectionMode
    }

    fun setTransparentTheme(transParentBackground: Boolean) {
        isTransparentTheme = transParentBackground
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Rows are recycled, so each branch below both sets and clears its views (drawable, amount
     * text, alpha) rather than relying on defaults.
     */
    override fun convert(holder: BaseViewHolder, item: SlotData) {
        holder.setText(R.id.tvSlotTime, item.slotStartTime)
        val lnrMain = holder.getView<LinearLayout>(R.id.lnrMain)
        val tvSlotTime = holder.getView<TextView>(R.id.tvSlotTime)
        val tvSlotAmount = holder.getView<TextView>(R.id.tvSlotAmount)
        // The owner-booking icon shows only when indication is on, isBookedByGroundOwner is
        // exactly 0, and isSlotBook is null or nonzero; every other case removes any icon left
        // over from a recycled row.
        if (item.isBookedByGroundOwner!=null && item.isBookedByGroundOwner ==0 && ((item.isSlotBook==null || item.isSlotBook !=0) && isShowBookingIndication) ) {

            val drawable = Utils.setVectorForPreLollipop(R.drawable.ic_user_booking_12, mContext)
            tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        } else {
            tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        }

        val layoutParams = lnrMain.layoutParams
        // The width is picked in dp and then converted, e.g. the transparent theme gives 70 dp,
        // which is 140 px on a density-2 screen.
        layoutParams.width = if (isTransparentTheme) 70 else 90
        layoutParams.width = Utils.convertDp2Pixels(mContext, layoutParams.width)

        // The amount is cleared first so a row without slotText does not keep text from an earlier
        // item.
        holder.setText(R.id.tvSlotAmount, "")
        if (item.slotText != null)
            holder.setText(R.id.tvSlotAmount, item.slotText)

        // The tick is only offered in selection mode for slots in state 0 or 3 that have isCancel
        // equal to 0, the same rule onItemClick uses to allow toggling.
        val flagShowTick = isSelectionMode && ((item.isSlotBook != null && item.isSlotBook == 0)
                || (item.isSlotBook != null && item.isSlotBook == 3)) && (item.isCancel != null && item.isCancel == 0)
        holder.setGone(R.id.imgTick, flagShowTick)
        holder.setImageResource(
            R.id.imgTick, if (item.isSelected!!) R.drawable.ic_selected_slot else R.drawable
                .ic_un_selected_slot
        )
        // Alpha is reset here because the state 1 or 2 branch and the cancelled branch below may
        // dim the row to 0.3 in selection mode.
        holder.setAlpha(R.id.lnrMain, 1f)

        //Set background and rules for slot time
        if (item.isSlotBook != null && item.isSlotBook == 0) {
            if (isTransparentTheme) holder.setBackgroundRes(
                R.id.rtlSlot, R.drawable.round_border_green_trans_bg
            ) else holder.setBackgroundRes(
                R.id.rtlSlot,
                R.drawable.border_background_green_border_no_padding
            )
            holder.setTextColor(
                R.id.tvSlotTime, ContextCompat.getColor(
                    mContext, R.color
                        .dark_gray
                )
            )
        } else if ((item.isSlotBook != null && item.isSlotBook == 1) || (item.isSlotBook != null && item.isSlotBook == 2)) {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_green)
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.white))
            if (isSelectionMode) holder.setAlpha(R.id.lnrMain, 0.3f)
        } else if ((item.isSlotBook != null && item.isSlotBook == 3)) {
            holder.setBackgroundRes(
                R.id.rtlSlot, R.drawable.border_background_light_orange
            )
            holder.setTextColor(
                R.id.tvSlotTime, ContextCompat.getColor(
                    mContext, R
                        .color.dark_gray
                )
            )
        }

        // Only rows with isCancel equal to 0 get a click listener; the cancelled branch runs after
        // the state styling, so its gray background replaces it.
        if (item.isCancel != null && item.isCancel == 0) {
            holder.addOnClickListener(R.id.lnrMain)
        } else {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.background_gray_fill)
            if (isSelectionMode)
                holder.setAlpha(R.id.lnrMain, 0.3f)
        }

        // Applied last so the transparent theme's white text overrides the state colors set above.
        if (isTransparentTheme) {
            holder.setTextColor(R.id.tvSlotAmount, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.white))
        }

    }

    fun onItemClick(position: Int) {
        //only slots in state 0 or 3 that are not cancelled can be toggled
        if (((data[position].isSlotBook != null && data[position].isSlotBook == 0)
                    || (data[position].isSlotBook != null && data[position].isSlotBook == 3))
            && (data[position].isCancel != null && data[position].isCancel == 0)
        ) {
            // notifyItemChanged rebinds only this row, so convert redraws its tick icon from the
            // new isSelected value.
            data[position].isSelected = !data[position].isSelected!!
            notifyItemChanged(position)
        }
    }

    fun setShowBookingIndication(showBookingIndication: Boolean) {
        this.isShowBookingIndication=showBookingIndication
    }


}
