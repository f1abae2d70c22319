/*
 * Binds each title-value item as a legend row, putting the title in the name text and coloring the
 * swatch.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class TitleValueLegendAdapterKt(layoutResId: Int,data: List<TitleValueModel>?):
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId,data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {

        holder.setText(R.id.tvPlayerName,item.title)

        // Color.parseColor throws on text it cannot read, so only valid hex is applied; otherwise
        // the swatch keeps the background it already had.
        if(Utils.isValidHex(item.textColor)) {
            holder.setBackgroundColor(R.id.ivLegend, Color.parseColor(item.textColor))
        }
    }
}
