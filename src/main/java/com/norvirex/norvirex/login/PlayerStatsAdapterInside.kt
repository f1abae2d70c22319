/*
 * Lays out one cell per header string, with the cell's value looked up in statData by that header.
 * In grid mode a cell shows both the header and its value. Otherwise it shows only the value, in a
 * container whose width is taken from width and whose style is chosen by isHeader.
 */
package com.norvirex.norvirex.login

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

import java.util.ArrayList
import java.util.HashMap

class PlayerStatsAdapterInsideKt(layoutResId: Int, headers: ArrayList<String>?, val statData: HashMap<String, String>?, val isHeader: Boolean) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, headers) {

    var isGridView: Boolean = false
    /**
     * Pixel width given to each non-grid cell's container; stays 0 unless the caller sets it
     * before binding.
     */
    var width: Int = 0

    override fun convert(holder: BaseViewHolder, data: String) {

        if (isGridView) {
            holder.setText(R.id.tvTitle, data)
            // A header with no entry in statData gets a null value text.
            holder.setText(R.id.tvValue, statData?.get(data))
        } else {
            val tvText = holder.getView<TextView>(R.id.tvTitle)
            var lnrData = holder.getView<LinearLayout>(R.id.lnrData)

            var params: ViewGroup.LayoutParams = lnrData.layoutParams

            params.width = width

            tvText.text = statData?.get(data)
            if (isHeader) {
                // Header cells use smaller semibold text on the row background color, and data
                // cells use larger regular text on white; each font is loaded from the asset path
                // named by a string resource.
                tvText.setTextSize(12F)
                tvText.typeface = Typeface.createFromAsset(mContext.assets, mContext.getString(R.string.font_sourcesans_pro_semibold))
                holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(mContext, R.color.raw_background))

            } else {
                tvText.setTextSize(15F)
                tvText.typeface = Typeface.createFromAsset(mContext.assets, mContext.getString(R.string.font_sourcesans_pro_regular))
                holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(mContext, R.color.white))
            }
        }


    }
}
