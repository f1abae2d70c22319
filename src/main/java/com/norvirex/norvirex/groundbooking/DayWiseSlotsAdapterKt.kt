/*
 * Shows one row per day of slots, with the date as dd-MM-yyyy, the day name, and a nested grid of
 * slot times run by a SlotTimeAdapterKt. Set the three flags before rows are created:
 * onCreateDefViewHolder reads the theme for the grid's column width, and convert passes all three
 * on to the nested adapter. A tap on a nested slot either toggles selection inside that adapter or
 * goes to onSlotBookListener with the day and the slot. Binding the first row can also trigger a
 * one-time booking hint through the same listener.
 */
package com.norvirex.norvirex.groundbooking

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.AutoFitGridLayoutManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData

class DayWiseSlotsAdapterKt(layoutResId: Int, data: List<SlotPerDayData>,
    val onSlotBookListener: OnSlotBookListener) : BaseQuickAdapter<SlotPerDayData, BaseViewHolder>(layoutResId, data) {
    /**
     * Transparent theme gives 70 dp grid cells instead of 90 and white text; story mode hides the
     * edit, share and booking controls; selection mode turns slot taps into selection.
     */
    var isTransparentTheme = false
    var isForStory = false
    var isSelectionMode = false

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val rvBookingAmount = holder.getView<RecyclerView>(R.id.rvBookingAmount)
        // The column width is fixed when the holder is created, so changing isTransparentTheme
        // later only affects holders created afterwards.
        val mLayoutManager: RecyclerView.LayoutManager = AutoFitGridLayoutManager(mContext, Utils.convertDp2Pixels(mContext, if (isTransparentTheme) 70 else 90))
        rvBookingAmount.layoutManager = mLayoutManager
        // The listener is attached once per holder rather than in convert, so binding again does
        // not stack listeners. It reads the nested adapter at click time, so it follows whichever
        // SlotTimeAdapterKt convert installed last.
        rvBookingAmount.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                (adapter?.data?.get(position) as SlotData?)?.let { slotData ->
                    if (view!!.id == R.id.lnrMain) {
                        // In selection mode the nested adapter handles the tap itself; otherwise
                        // the day is looked up by the holder's current adapterPosition.
                        if (isSelectionMode) {
                            (adapter as SlotTimeAdapterKt).onItemClick(position)
                        } else {
                            onSlotBookListener.onSingleSlotBook(data[holder.adapterPosition], slotData)
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
        return holder
    }

    override fun convert(holder: BaseViewHolder, slotPerDayConfigure: SlotPerDayData) {
        // Rows are not recycled, so each day keeps its own holder and nested grid.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvSlotDate, Utils.changeDateformate(slotPerDayConfigure?.slotDate, "yyyy-MM-dd", "dd-MM-yyyy"))
        holder.setText(R.id.tvSlotDay, "(${slotPerDayConfigure?.dayName})")
        // Story mode hides these four views and registers no click listeners for them.
        if (isForStory) {
            holder.setGone(R.id.ivEditSlot, false)
            holder.setGone(R.id.ivShareSlot, false)
            holder.setGone(R.id.lnrAllDayBookedOverlay, false)
            holder.setGone(R.id.tvBookAllDay, false)
        } else {
            // These child clicks go to the item child click listener set on this adapter.
            holder.addOnClickListener(R.id.ivEditSlot)
            holder.addOnClickListener(R.id.ivShareSlot)
            holder.addOnClickListener(R.id.tvAllDayEditSlot)
            holder.addOnClickListener(R.id.tvBookAllDay)

            // Book-all-day needs every slot free and uncancelled, and the day itself must have
            // isCancel 0.
            val canBookAllDay = checkCanBookAllDay(slotPerDayConfigure)
            holder.setGone(R.id.tvBookAllDay, canBookAllDay && slotPerDayConfigure?.isCancel == 0)
            // The booked overlay covers the day when isAvailBooking is 0.
            holder.setGone(R.id.lnrAllDayBookedOverlay, slotPerDayConfigure?.isAvailBooking == 0)
            // isCamera and isVideo hold the same value: the edit and share icons show only outside
            // selection mode when isAvailBooking is 1.
            val isCamera: Int = if (!isSelectionMode && slotPerDayConfigure?.isAvailBooking == 1) View.VISIBLE else View.GONE
            val isVideo: Int = if (!isSelectionMode && slotPerDayConfigure?.isAvailBooking == 1) View.VISIBLE else View.GONE
            holder.setGone(R.id.ivEditSlot, isCamera == View.VISIBLE)
            holder.setGone(R.id.ivShareSlot, isVideo == View.VISIBLE)
        }

        val rvSlotPricePerDay = holder.getView<RecyclerView?>(R.id.rvBookingAmount)
        rvSlotPricePerDay?.let {
            // A non-empty slot list gets a fresh nested adapter on each bind, carrying the same
            // flags; booking indication is turned off in story mode.
            if (!slotPerDayConfigure?.slotData.isNullOrEmpty()) {
                holder.setGone(R.id.rvBookingAmount, true)
                holder.setGone(R.id.tvNoSlotsMessage, false)
                val adapter = SlotTimeAdapterKt(R.layout.raw_slot_time, (slotPerDayConfigure?.slotData as List<SlotData>?)!!)
                adapter.isSelectionMode = isSelectionMode
                adapter.isTransparentTheme = isTransparentTheme
                adapter.setShowBookingIndication(!isForStory)
                rvSlotPricePerDay.adapter = adapter
                // Only the first row checks for the booking hint.
                if (holder.adapterPosition == 0 && !slotPerDayConfigure?.slotData.isNullOrEmpty()) {
                    checkIsDisplayBookingAmountHelp(rvSlotPricePerDay)
                }
            } else {
                // A null or empty slot list shows slotText in place of the grid.
                holder.setGone(R.id.rvBookingAmount, false)
                holder.setGone(R.id.tvNoSlotsMessage, true)
                holder.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure?.slotText)
            }
        } ?: kotlin.run {
            holder.setGone(R.id.rvBookingAmount, false)
            holder.setGone(R.id.tvNoSlotsMessage, true)
            holder.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure?.slotText)
        }

        // Text colors are only changed for the transparent theme; otherwise they stay as the
        // layout defines them.
        if (isTransparentTheme) {
            holder.setTextColor(R.id.tvSlotDate, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvSlotDay, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvNoSlotsMessage, ContextCompat.getColor(mContext, R.color.white))

        }
    }

    /**
     * Returns false for a null or empty list, and false at the first slot that is booked or
     * cancelled. For example, slots with isSlotBook 0, 0, 2 return false at the third slot.
     */
    fun checkCanBookAllDay(slotPerDayConfigure: SlotPerDayData): Boolean {
        if (!slotPerDayConfigure.slotData.isNullOrEmpty()) {
            for (i in slotPerDayConfigure.slotData!!.indices) {
                if (slotPerDayConfigure.slotData!![i].isSlotBook!! > 0) {
                    return false
                }
                if (slotPerDayConfigure.slotData!![i].isCancel == 1) {
                    return false
                }
            }
            return true
        } else
            return false
    }

    /**
     * The preference is only read here. When it is unset, the hint is posted 100 ms later so the
     * nested grid has laid out its first item, and that item's tvSlotTime view is handed to
     * showBookOnBoarding.
     */
    fun checkIsDisplayBookingAmountHelp(rvSlotPricePerDay: RecyclerView?) {
        if (PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).getBoolean("pref_key_booking_slot_help", false)) {
            //help screen already seen
            return
        } else {
            // The try covers only the scheduling; the delayed block runs later, outside it.
            try {
                Handler().postDelayed({
                    if (rvSlotPricePerDay?.layoutManager!!.findViewByPosition(0) != null) {
                        onSlotBookListener.showBookOnBoarding(rvSlotPricePerDay?.layoutManager!!.findViewByPosition(0)!!.findViewById(R.id.tvSlotTime))
                    }
                }, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
