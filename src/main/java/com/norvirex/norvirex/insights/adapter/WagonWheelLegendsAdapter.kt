/*
 * Binds wagon wheel legend rows. Each row shows its title, hides tvValue, and takes its card
 * background and title color from the item's hex strings.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.WagonWheelLegendsModel

class WagonWheelLegendsAdapter(
        layoutResId: Int,
        data: List<WagonWheelLegendsModel>
) : BaseQuickAdapter<WagonWheelLegendsModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(
            holder: BaseViewHolder, item: WagonWheelLegendsModel
    ) {
        val cardView = holder.getView<CardView>(R.id.cardView)
        holder.setText(R.id.tvTitle, item.title)
        holder.setGone(R.id.tvValue, false)

        // Each color is parsed only after Utils.isValidHex accepts it, since Color.parseColor
        // throws IllegalArgumentException on strings it can't read. A rejected color leaves the
        // view's current color in place.
        if (Utils.isValidHex(item.itemColor)) {
            cardView.setCardBackgroundColor(Color.parseColor(item.itemColor))
        }

        if (Utils.isValidHex(item.fontColor)) {
            holder.setTextColor(R.id.tvTitle, Color.parseColor(item.fontColor))
        }
    }
}
