/*
 * Builds one legend row per player, showing the name and a marker that is either a drawable
 * resource or a solid color.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDataItem

class PlayerLegendAdaperKt(mContext: Context, layoutResId: Int, data: List<PlayerDataItem>?) :
    BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, data: PlayerDataItem) {
        helper.setText(R.id.tvPlayerName, data.playerName)
        // When colorName is empty, resourceId must be non-null or the !! throws; otherwise
        // colorName must be a format Color.parseColor accepts, such as "#FF0000", or it throws
        // IllegalArgumentException.
        if (Utils.isEmptyString(data.colorName)) {
            helper.setImageResource(R.id.ivLegend, data.resourceId!!)
        } else {
            helper.setBackgroundColor(R.id.ivLegend, Color.parseColor(data.colorName))
        }
    }
}
