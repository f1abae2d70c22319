/*
 * Binds each RangeListModel to a list row. The row shows the range name, the from and to dates in
 * parentheses, and a booked-slot count, and it loads a tap animation into its Lottie view.
 */
package com.norvirex.norvirex.booking

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.RangeListModel
import java.util.ArrayList

class RangeListAdapterKt(layoutResId: Int, data: ArrayList<RangeListModel>) :
    BaseQuickAdapter<RangeListModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, ground: RangeListModel) {

        holder.setText(R.id.tvRangeName, ground.rangeName)
        holder.setText(R.id.tvRangeDate, "(" + ground.fromDate + " - " + ground.toDate + ")")
        // The count string is used as is, so "3" is shown as "3 Slots booked".
        holder.setText(R.id.tvBookingCount, ground.slotBookCount + " Slots booked")
        // The flag passed to setGone is true only when slotBookCount is non-empty and parses to a
        // number above zero: "3" gives true, while "0", "" or null give false. Non-numeric text
        // makes toInt throw.
        holder.setGone(
            R.id.tvBookingCount,
            ground.slotBookCount?.isNotEmpty() == true && ground.slotBookCount!!.toInt() > 0
        )

        val lottieUnlockTap =
            holder.getView<LottieAnimationView>(R.id.lottieUnlockTap)
        // The animation is requested on every bind, so each row, including a recycled one, loads
        // it again.
        Utils.setLottieAnimation(mContext, lottieUnlockTap, "https://media.example/android_resources/tap.json")
    }


}
