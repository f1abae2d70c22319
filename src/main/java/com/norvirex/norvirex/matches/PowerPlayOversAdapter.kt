/*
 * Shows one row per PowerPlayOver with its over number and a background colour chosen by the
 * item's flags, and builds a comma-separated string of the overs flagged as power play. The
 * adapter lays out rows through convert, while getSelectedOvers reads the adapter's current data,
 * so any flag changes made to the items show up in the next call.
 */
package com.norvirex.norvirex.matches

import android.content.Context

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PowerPlayOver

class PowerPlayOversAdapter(
    val context: Context, layoutResId: Int,
    private val mDataArray: MutableList<PowerPlayOver>
) :
    BaseQuickAdapter<PowerPlayOver, BaseViewHolder>(layoutResId, mDataArray) {

    override fun convert(holder: BaseViewHolder, item: PowerPlayOver) {
        holder.setText(R.id.tvOver, item.over.toString())
        // The power play check comes first, so an over with both isPowerPlay and isDisable set to
        // 1 is painted green, not the background colour; any other flag values give white.
        when {
            item.isPowerPlay == 1 -> {
                holder.setBackgroundColor(
                    R.id.tvOver,
                    ContextCompat.getColor(context, R.color.header_green)
                )
            }
            item.isDisable == 1 -> {
                holder.setBackgroundColor(
                    R.id.tvOver,
                    ContextCompat.getColor(context, R.color.background_color)
                )
            }
            else -> {
                holder.setBackgroundColor(
                    R.id.tvOver,
                    ContextCompat.getColor(context, R.color.white)
                )
            }
        }

    }


    /**
     * Walks the data in list order and joins the over numbers whose isPowerPlay is 1; for example,
     * overs 1, 2 and 3 with overs 1 and 3 flagged give "1,3", and no flagged overs give an empty
     * string.
     */
    fun getSelectedOvers(): String {
        var selectedOver = ""
        data.forEachIndexed { _, powerPlayOver ->
            if (powerPlayOver.isPowerPlay == 1) {
                // Only the first match is stored bare, so the result never starts with a comma.
                if (selectedOver.isEmpty()) {
                    selectedOver = powerPlayOver.over.toString()
                } else {
                    selectedOver += "," + powerPlayOver.over.toString()
                }
            }
        }

        return selectedOver
    }

}
