/*
 * Fills one list row per video model. An empty videoUrl shows a bundled drawable in imgMedia. Any
 * other URL is handed to Utils.setImageFromUrl with the "news_media/" folder argument. The title
 * is set on every bind, whichever image branch runs.
 */
package com.norvirex.norvirex.tournament

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YourAppVideoModel

class YourAppMediaAdapter(
    layoutResId: Int,
    data: MutableList<YourAppVideoModel>?
) :
    BaseQuickAdapter<YourAppVideoModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: YourAppVideoModel) {

        // Both branches target the same imgMedia view, so a recycled row never keeps the previous
        // item's image.
        if (Utils.isEmptyString(item.videoUrl)) {
            holder.getView<AppCompatImageView>(R.id.imgMedia).setImageResource(R.drawable.about)
        } else {
            Utils.setImageFromUrl(
                mContext,
                item.videoUrl,
                holder.getView(R.id.imgMedia),
                false,
                false,
                -1,
                false,
                null,
                "l",
                "news_media/"
            )
        }
        holder.setText(R.id.tvTitle, item.title)
    }
}
