/*
 * Shows insight video cards at 45% of the screen width, each with a title, a description and a
 * thumbnail. The thumbnail URL is built from the item's id through a string resource, with a
 * bundled placeholder when there is no id.
 */
package com.norvirex.norvirex.user.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos

class GoProv3InsightsVideosAdapterKt(
    context: Context,
    layoutResId: Int,
    whatYouGetList: ArrayList<InsightVideos>
) : BaseQuickAdapter<InsightVideos, BaseViewHolder>(layoutResId, whatYouGetList) {

    var whatYouGetList: ArrayList<InsightVideos> = whatYouGetList
    /**
     * For example, a 1080 px screen gives 1080*45/100 = 486 px, which lets about two cards and
     * part of a third show at once.
     */
    var width = context.resources.displayMetrics.widthPixels*45/100

    /**
     * The item is nullable, so every field read below uses safe calls.
     */
    override fun convert(holder: BaseViewHolder, headerVideos: InsightVideos?) {
        var itemCardView = holder.getView<CardView>(R.id.card_header)
        itemCardView.layoutParams.width = width

        holder.setText(R.id.tvTitle, headerVideos?.title)
        holder.setText(R.id.tvDescription, headerVideos?.description)
        var thumbnail = holder.getView<AppCompatImageView>(R.id.ivVideos)
        // The placeholder branch also clears any thumbnail left on a recycled holder.
        if (Utils.isEmptyString(headerVideos?.id)) {
            thumbnail.setImageResource(R.drawable.default_player)
        } else {
            // The id is substituted into the youtube_thumb_url format string to form the image
            // address.
            Utils.setImageFromUrl(mContext, mContext.getString(R.string.youtube_thumb_url, headerVideos?.id),thumbnail,true,true,-1,false,null,"","")
        }
    }
}
