/*
 * Binds each InsightVideos entry to a row: its title goes in tvName and the image at item.media is
 * loaded into ivIcon through Utils.setImageFromUrl.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos

class LiveStreamNeedAdapter(
    val context: Context,
    layoutResId: Int,
    val mDataArray: MutableList<InsightVideos>,
    ) : BaseQuickAdapter<InsightVideos, BaseViewHolder>(layoutResId, mDataArray) {

    override fun convert(holder: BaseViewHolder, item: InsightVideos) {
        holder.setText(R.id.tvName, item.title)
        // Only the context, the source and the target view change per row; every other argument is
        // the same fixed value for all rows.
        Utils.setImageFromUrl(
                context,
                item.media,
                holder.getView<ImageView>(R.id.ivIcon),
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
        )
    }
}
