/*
 * Binds help videos into a RecyclerView list, showing each model's name and its thumbUrl image, or
 * the about drawable when the model has no videoId.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YoutubeVideoModel

class InsightsHelpVideoAdapter(
    layoutResId: Int,
    var context: Context,
    // Plain field, so it does not clash with the adapter's getData()
    @JvmField var data: List<YoutubeVideoModel>
) :
    BaseQuickAdapter<YoutubeVideoModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, liveStreamModel: YoutubeVideoModel) {

        helper.setText(R.id.tvName, liveStreamModel.name)

        // The thumbnail load depends on videoId, not on thumbUrl, and uses the context passed to
        // the constructor rather than the base adapter's.
        if (!Utils.isEmptyString(liveStreamModel.videoId)) {
            Utils.setImageFromUrl(
                context, liveStreamModel.thumbUrl,
                helper.getView(R.id.ivThumbnail) as ImageView, true,
                true, -1, false, null, "", ""
            )
        } else {
            helper.setImageResource(R.id.ivThumbnail, R.drawable.about)
        }
    }
}
