/*
 * Lists grounds for one day, each row holding a nested grid of slot times backed by
 * SlotTimeAdapterKt. The nested RecyclerView gets its layout manager and a touch listener once,
 * when the row holder is created. Taps on a slot's lnrMain then go to onSlotBookListener with the
 * outer row's SlotPerDayData and the tapped SlotData. convert styles the row by whether the
 * signed-in user created the ground, and fills or hides the slot grid. It may also schedule
 * one-time help overlays through the same listener, each gated by a preference flag.
 */
package com.norvirex.norvirex.groundbooking

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.AutoFitGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData

class GroundWiseSlotsAdapterKt(layoutResId: Int, data: List<SlotPerDayData>, val onSlotBookListener: OnSlotBookListener) :
    BaseQuickAdapter<SlotPerDayData, BaseViewHolder>(layoutResId, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val mRecyclerView = viewHolder.getView<RecyclerView>(R.id.rvBookingAmount)
        // The grid layout manager is given a 90 dp width, converted to pixels for the current
        // screen.
        mRecyclerView!!.layoutManager = AutoFitGridLayoutManager(mContext, Utils.convertDp2Pixels(mContext, 90))
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // position indexes the nested slot list. The outer day entry is read at tap time
                // through viewHolder.adapterPosition, so it matches whatever entry the holder
                // currently shows.
                val slotData = adapter?.data?.get(position) as SlotData?
                if (slotData != null) {
                    when (view!!.id) {
                        R.id.lnrMain -> {
                            onSlotBookListener.onSingleSlotBook(
                                this@GroundWiseSlotsAdapterKt.getData().get(viewHolder.adapterPosition),
                                slotData
                            )
                        }
                    }
                }
            }

            // The whole-item callback is overridden with no action; only child taps on lnrMain
            // start a booking.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

        })
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, slotPerDayConfigure: SlotPerDayData) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvGroundName, slotPerDayConfigure.name)
        // The distance shows unless it is empty or parses to zero. For example, "2.5" shows as
        // 2.5Km and "0" hides the view. A non-numeric value gives null, which is not 0.0, so it is
        // still shown.
        if (!Utils.isEmptyString(slotPerDayConfigure.distance) && slotPerDayConfigure.distance?.toDoubleOrNull() != 0.0) {

            holder.setGone(R.id.tvDistance, true)
            holder.setText(R.id.tvDistance, slotPerDayConfigure.distance + "Km")
        } else {
            holder.setGone(R.id.tvDistance, false)
        }

        holder.addOnClickListener(R.id.ivInfoGround)
        holder.addOnClickListener(R.id.ivQRGround)
        holder.addOnClickListener(R.id.tvGroundName)
        holder.addOnClickListener(R.id.tvDistance)
        holder.addOnClickListener(R.id.tvManageSlot)
        holder.addOnClickListener(R.id.tvAddStatus)
        holder.setEnabled(R.id.tvAddStatus, slotPerDayConfigure.isDisplayAddStatusButton == 1)
        holder.setAlpha(R.id.tvAddStatus, if (slotPerDayConfigure.isDisplayAddStatusButton == 1) 1f else 0.5f)
        holder.setTextColor(
            R.id.tvAddStatus,
            if (slotPerDayConfigure.isDisplayAddStatusButton == 1) mContext.resolveColorAttr(
                R.attr.colorAccent
            ) else ContextCompat.getColor(mContext, R.color.background_click_color)
        )
        holder.addOnClickListener(R.id.ivShareSlot)

        val cardMain = holder.getView<CardView>(R.id.cardMain)
        // The owner branch applies only to a signed-in user whose userId equals createdBy. It uses
        // the accent card color and shows the manage/status row and share icon; other users get a
        // white card and the price message.
        if (!NorviRex.getApp().isGuestUser && slotPerDayConfigure.createdBy == NorviRex.getApp().currentUser.userId) {
            cardMain!!.setCardBackgroundColor(mContext.resolveColorAttr(R.attr.colorAccent))
            holder.setGone(R.id.lnrManageSlotOrStatus, true)
            holder.setGone(R.id.ivShareSlot, true)
            // For the owner, a story id shows the story ring and hides add-story; without one,
            // add-story shows instead.
            holder.setGone(R.id.rtlStory, !slotPerDayConfigure.storyId.isNullOrEmpty())
            holder.setGone(R.id.rtlAddStory, slotPerDayConfigure.storyId.isNullOrEmpty())
            holder.setGone(R.id.ivBorder, !slotPerDayConfigure.storyId.isNullOrEmpty())
            // The ring is gray once the story has been viewed (any nonzero isViewedStory) and uses
            // the win_team color while unviewed.
            holder.setImageResource(
                R.id.ivBorder,
                if (slotPerDayConfigure.isViewedStory != 0) R.color.gray_divider else R.color.win_team
            )
        } else {
            cardMain!!.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            holder.setGone(R.id.lnrManageSlotOrStatus, false)
            holder.setGone(R.id.ivShareSlot, false)
            holder.setGone(R.id.tvSlotsPriceMessage, !slotPerDayConfigure.fullSlotBookingText.isNullOrEmpty())
            holder.setText(R.id.tvSlotsPriceMessage, slotPerDayConfigure.fullSlotBookingText)
            holder.setImageResource(
                R.id.ivBorder,
                if (slotPerDayConfigure.isViewedStory != 0) R.color.gray_divider else R.color.win_team
            )
            holder.setGone(R.id.rtlStory, !slotPerDayConfigure.storyId.isNullOrEmpty())

        }
        if (!slotPerDayConfigure.storyId.isNullOrEmpty()) {
            displayStoryHelp(holder.getView<View>(R.id.rtlStory))
        }
        // The all-day-booked overlay is shown only when isAvailBooking is 0.
        holder.setGone(R.id.lnrAllDayBookedOverlay, slotPerDayConfigure.isAvailBooking == 0)
        val mRecyclerView = holder.getView<RecyclerView>(R.id.rvBookingAmount)
        if (mRecyclerView != null && !slotPerDayConfigure.slotData.isNullOrEmpty()) {
            holder.setGone(R.id.rvBookingAmount, true)
            holder.setGone(R.id.lnrNoSlots, false)
            // A new SlotTimeAdapterKt is attached on every bind, replacing the previous slot list.
            mRecyclerView.adapter = SlotTimeAdapterKt(R.layout.raw_slot_time, slotPerDayConfigure.slotData!!)
            // Only the row at adapter position 0 can trigger the booking-amount help.
            if (holder.adapterPosition == 0 && !slotPerDayConfigure.slotData.isNullOrEmpty()) {
                checkIsDisplayBookingAmountHelp(mRecyclerView)

            }
            holder.addOnClickListener(R.id.rtlStory)
            holder.addOnClickListener(R.id.rtlAddStory)
        } else {
            holder.setGone(R.id.rvBookingAmount, false)
            // tvBookForNextDay is registered only in this empty branch, where the no-slots block
            // with slotText is visible.
            holder.addOnClickListener(R.id.tvBookForNextDay)
            holder.setGone(R.id.lnrNoSlots, true)
            holder.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure.slotText)
            holder.addOnClickListener(R.id.rtlStory)
            holder.addOnClickListener(R.id.rtlAddStory)
        }
    }

    /**
     * Skips the help once the stored flag is true. The flag is only read in this method.
     */
    fun checkIsDisplayBookingAmountHelp(mRecyclerView: RecyclerView?) {
        if(PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF)
            .getBoolean("pref_key_booking_slot_help", false)){
            return
        }
        try {
            // Handler() uses the calling thread's looper, here the main thread during binding. The
            // 100 ms delay lets the nested grid lay out so position 0 has a view; if it has none
            // yet, no help is shown.
            Handler().postDelayed({
                val viewByPosition = mRecyclerView?.layoutManager!!.findViewByPosition(0)
                if (viewByPosition != null) {
                    onSlotBookListener.showBookOnBoarding(viewByPosition.findViewById<View>(R.id.tvSlotTime))
                }
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the story help at most once: the preference flag is checked first and then set.
     */
    fun displayStoryHelp(view: View?) {
        if(PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).getBoolean("pref_key_ground_story_help", false)){
            return
        }
        try {
            Handler().postDelayed({
                if (view != null) {
                    onSlotBookListener.showStoryBoarding(view)
                }
            }, 600)
            // The flag is written right after posting, not after the overlay appears. Later binds
            // skip this help even if the view was null when the 600 ms delay ended.
            PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean("pref_key_ground_story_help", true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
