package com.norvirex.norvirex.booking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.groundbooking.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * Shows the day-wise slots of one range: the response's array of days replaces the list, which
 * then scrolls to today. On error the blank state shows the message.
 */
class RangeDetailsCallback(val dialog: Dialog, private val activity: RangeWiseSlotDetailsActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        activity.binding.swipeLayout.isRefreshing = false
        if (err != null) {
            Logger.d("getRangeDetailsById $err")
            activity.slotPerDayData.clear()
            activity.dayWiseSlotsAdapterKt?.notifyDataSetChanged()
            activity.emptyViewVisibility(true, err.message)
            return
        }

        Logger.d("getRangeDetailsById $response")
        val jsonArray = response?.jsonArray
        var days = ArrayList<SlotPerDayData>()
        if (jsonArray != null) {
            val type = object : TypeToken<ArrayList<SlotPerDayData?>?>() {}.type
            days = Gson().fromJson(jsonArray.toString(), type)
        }
        activity.slotPerDayData.clear()
        activity.slotPerDayData.addAll(days)
        if (activity.dayWiseSlotsAdapterKt == null) {
            activity.dayWiseSlotsAdapterKt = DayWiseSlotsAdapterKt(R.layout.raw_booking_amount_per_day, activity.slotPerDayData, activity.onSlotBookListener)
            activity.binding.rvList.adapter = activity.dayWiseSlotsAdapterKt
        } else {
            activity.dayWiseSlotsAdapterKt?.notifyDataSetChanged()
        }
        activity.emptyViewVisibility(activity.slotPerDayData.isEmpty(), "")
        activity.scrollToCurrentDate()
    }
}
