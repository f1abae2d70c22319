package com.norvirex.norvirex.user.adapter

import android.content.Context
import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProChildABTesting

/**
 * The feature cards of the pro landing (A/B test screen): each card's image, title and HTML
 * description. Taps are handled by the screen through its item touch listener.
 */
class ProFeaturesAbTestingAdapter(
    val context: Context,
    layoutResId: Int,
    data: MutableList<ProChildABTesting>
) : BaseQuickAdapter<ProChildABTesting, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ProChildABTesting) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvDescription, Html.fromHtml(item.description ?: ""))
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        if (!Utils.isEmptyString(item.media)) {
            Utils.setImageFromUrl(context, item.media, ivImage, true, true, -1, false, null, "", "")
        } else {
            ivImage.setImageDrawable(null)
        }
    }
}
