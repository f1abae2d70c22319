/*
 * Binds highlight rows that show a title and a circular image filled with a color resource. The
 * fill is color_A314B393 only when myStory is true and the item value is "2"; every other case
 * gets transparent.
 */
package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class YearlyInningsListAdapterKt protected constructor() : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(
    0
) {
    var myStory = false

    override fun convert(holder: BaseViewHolder, valueModel: TitleValueModel) {
        val imageview = holder.getView<CircleImageView>(R.id.imgPlayer)
        holder.setText(R.id.tvHighlights, valueModel.title)

        if (!myStory) {
            // Each branch sets the image, so a reused row never keeps the fill from an earlier
            // item.
            imageview.setImageResource(R.color.transparent)
        } else if (valueModel.value == "2") {
            imageview.setImageResource(R.color.color_A314B393)
        } else {
            imageview.setImageResource(R.color.transparent)
        }
    }
}
