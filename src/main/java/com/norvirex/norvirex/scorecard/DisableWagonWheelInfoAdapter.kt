/*
 * Binds InsightVideos items to cards: each card's image is loaded from the item's media URL, and
 * its width is set to half the display width.
 */
package com.norvirex.norvirex.scorecard

import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos

class DisableWagonWheelInfoAdapter(layoutResId: Int, val mDataArray: List<InsightVideos>) : BaseQuickAdapter<InsightVideos, BaseViewHolder>(layoutResId, mDataArray) {

    override fun convert(holder: BaseViewHolder, item: InsightVideos) {

        Utils.setImageFromUrl(mContext, item.media, holder.getView<ImageView>(R.id.ivImage), false, false, -1, false, null, "", "")
        
        val cardView = holder.getView<CardView>(R.id.cardView)
        val DisplayWidth = mContext.resources.displayMetrics.widthPixels
        // Each card takes half of the screen width
        val separetorWidth = DisplayWidth * 50 / 100
        cardView.layoutParams.width = separetorWidth
    }
}
