/*
 * Binds each commentary highlight to a card: its text goes into the title, the card gets a fixed
 * width, and a thumbnail is loaded into it. When the item has no thumbnail URL, Glide loads the
 * video URL directly into the image view; otherwise the shared image helper loads the thumbnail
 * URL.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CommentaryModel

class MatchHighlightAdapterKt(
    var context: Context,
    layoutResId: Int,
    data: List<CommentaryModel>
) :
    BaseQuickAdapter<CommentaryModel?, BaseViewHolder>(layoutResId, data) {
    /**
     * Computed once, when the adapter is built, as 40% of the screen width in pixels. The integer
     * math multiplies first, so a 1080 px screen gives 432. Later display changes do not update
     * it.
     */
    var width = context.resources.displayMetrics.widthPixels * 40 / 100

    override fun convert(helper: BaseViewHolder, item: CommentaryModel?) {
        helper.setText(R.id.tvTitle, item?.commentry)
        val cardLayout = helper.getView<View>(R.id.cardView)
        // Changing the width of item
        val params = cardLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Overrides whatever width the item layout declares. requestLayout is needed so the card
        // is measured again with the new width.
        params.width = width
        cardLayout.requestLayout()
        if (Utils.isEmptyString(item?.thumbUrl)) {
            val requestOptions =
                RequestOptions()
            requestOptions.isMemoryCacheable()

            Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                .load(item?.videoUrl)
                .into(helper.getView<ImageView>(R.id.ivThumbnail))

        } else {
            Utils.setImageFromUrl(
                mContext,
                item?.thumbUrl,
                helper.getView(R.id.ivThumbnail),
                true,
                true,
                -1,
                false,
                null,
                "l",
                "video_thumbnail/"
            )
        }
    }

}
