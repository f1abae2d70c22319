/*
 * Binds each ScoringOption row to an icon and a title, choosing a fixed Bluetooth icon for options
 * that Utils.isBluetoothOptions accepts and otherwise a drawable looked up by the option's value.
 */
package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scoring.ScoringOption
import java.util.Locale

class ScoringQuickOptionsMenuAdapterKt(
    layoutResId: Int,
    data: java.util.ArrayList<ScoringOption>
) : BaseQuickAdapter<ScoringOption, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, sideMenuOptions: ScoringOption?) {
        holder.setIsRecyclable(false)
        if(Utils.isBluetoothOptions(sideMenuOptions?.value)) {
            holder.setImageResource(R.id.ivIcon, R.drawable.bluetooth_scorecard_icon)
        }else {
            // The drawable is found by name from the lowercased value, so a value "ABC" looks up
            // "abc". A null value or option becomes the text "null" here. Locale.ROOT keeps the
            // lowercasing independent of the device language.
            holder.setImageResource(
                R.id.ivIcon,
                Utils.getDrawableResFromName(
                    mContext,
                    sideMenuOptions?.value.toString().lowercase(Locale.ROOT)
                )
            )
        }
        holder.setText(R.id.tvTitle, sideMenuOptions?.title ?: null)
    }
}
