/*
 * Binds each PlayerHighlight row by passing its thumbnailUrl and the row's ivThumbnail view to
 * Utils.setImageFromUrl, then hiding tvTitle.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHighlight

class UpcomingMatchAnalyseBattersHighlightsAdapterKt(
    layoutResId: Int,
    data: MutableList<PlayerHighlight>, var isLock: Boolean,
) : BaseQuickAdapter<PlayerHighlight, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, data: PlayerHighlight) {
        Utils.setImageFromUrl(
            mContext,
            data.thumbnailUrl,
            holder.getView(R.id.ivThumbnail),
            true,
            true,
            -1,
            false, null, "", ""
        )
        // BaseViewHolder.setGone with false sets the view to GONE, so each row shows the thumbnail
        // with no title.
        holder.setGone(R.id.tvTitle, false)
    }
}
