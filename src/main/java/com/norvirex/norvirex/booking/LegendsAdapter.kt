/*
 * Renders filter entries as legend chips. Each chip's background is picked from the entry's id
 * string, and its text colour follows a transparent-theme flag. reset clears every entry's check
 * state and redraws the list.
 */
package com.norvirex.norvirex.booking

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class LegendsAdapter(layoutResId: Int, data: List<FilterModel>?) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data as MutableList<FilterModel>?) {

    /**
     * The flag is read at bind time, so rows already shown keep their colour until they are
     * rebound.
     */
    private var isTransparentTheme = false

    fun setTransparentTheme(transparentTheme: Boolean) {
        isTransparentTheme = transparentTheme
    }

    override fun convert(holder: BaseViewHolder, item: FilterModel) {
        holder.setText(R.id.tvLegendTitle, item.name)

        // Ids "0" to "3" each map to a bordered background. Any other id sets no background, so a
        // reused row keeps the one it had before.
        when (item.id) {
            "0" -> {
                holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_green_border_no_padding)
            }
            "1" -> {
                holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_green)
            }
            "2" -> {
                holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_red)
            }
            "3" -> {
                holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_light_orange)
            }
        }

        val tvLegendTitle = holder.getView<TextView>(R.id.tvLegendTitle)
        // Text is white on the transparent theme and grey otherwise.
        holder.setTextColor(R.id.tvLegendTitle, ContextCompat.getColor(mContext, if (isTransparentTheme) R.color.white else R.color.color_72797f))
    }

    /**
     * Clears isCheck on every entry, then rebinds all rows with notifyDataSetChanged.
     */
    fun reset() {
        for (i in 0 until data.size) {
            data[i].isCheck = false
        }

        notifyDataSetChanged()
    }

}
