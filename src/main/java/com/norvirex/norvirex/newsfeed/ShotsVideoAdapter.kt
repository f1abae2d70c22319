/*
 * Displays video thumbnails with their view counts in a grid or feed row, sizing each card from
 * the screen dimensions held in displayMetrics. The isFeedAdapter flag picks between fixed
 * feed-sized cards and cards of varying height.
 */
package com.norvirex.norvirex.newsfeed

import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotsVideoModel

/**
 * Both isFeedAdapter and displayMetrics must be set before any item is bound, because convert
 * dereferences displayMetrics with !! and throws if it is null.
 */
class ShotsVideoAdapter protected constructor() : BaseQuickAdapter<ShotsVideoModel, BaseViewHolder>(0) {
    var isFeedAdapter = false
    var displayMetrics: DisplayMetrics? = null
    override fun convert(holder: BaseViewHolder, item: ShotsVideoModel) {
        holder.setText(R.id.tvPlayCount, item.totalView)

        val view = holder.getView<View>(R.id.cardView)

        if (isFeedAdapter) {
            // Integer percentages of the screen, e.g. a 1080x2400 screen gives 1080*38/100 = 410
            // px wide and 2400*28/100 = 672 px tall.
            view.layoutParams.width = (displayMetrics!!.widthPixels * 38) / 100
            view.layoutParams.height = (displayMetrics!!.heightPixels * 28) / 100
        } else {
            // Staggered look: random card height between 30% and 42% of the screen
            view.layoutParams.height = (displayMetrics!!.heightPixels * (30..42).random()) / 100
        }

        val ivThumbnail = holder.getView<ImageView>(R.id.ivThumbnail)
        Utils.setImageFromUrl(mContext,item.thumbnailUrl,ivThumbnail,true,true,-1,false,null,"pt","ch_shots_thumbnail/")
    }

}
