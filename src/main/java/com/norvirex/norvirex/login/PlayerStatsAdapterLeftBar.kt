/*
 * Shows one column of a table: each row is a map, and key picks which value goes into that row's
 * title text.
 */
package com.norvirex.norvirex.login

import android.graphics.Typeface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

import java.util.ArrayList
import java.util.HashMap

class PlayerStatsAdapterLeftBarKt(layoutResId: Int, val key: String, val statData: ArrayList<HashMap<String, String>>?) :
        BaseQuickAdapter<HashMap<String, String>, BaseViewHolder>(layoutResId, statData) {


    override fun convert(holder: BaseViewHolder, data: HashMap<String, String>) {
        val tvText = holder.getView<TextView>(R.id.tvTitle)
        // Only the exact, case-sensitive "-1" is shown as the text Test; any other value, or null
        // when the key is missing, is shown as is.
        tvText.text = if (data[key].equals(("-1"), false)) {
            "Test"

        } else {
            data[key]

        }
        // The first row gets 12sp text and every later row 14sp.
        tvText.setTextSize(if (holder.adapterPosition == 0) 12F else 14F)
        tvText.typeface = Typeface.createFromAsset(mContext.assets, mContext.getString(R.string.font_sourcesans_pro_semibold))
        // Selecting the text view is what lets a marquee-ellipsized TextView scroll.
        tvText.isSelected = true
    }
}
