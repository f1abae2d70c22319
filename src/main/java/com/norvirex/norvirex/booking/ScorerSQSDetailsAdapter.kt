/*
 * Binds each ScorerLeaderboardDetails row to a list item. The item shows the row's text followed
 * by its value in bold, plus an image that is loaded from a fixed base path or falls back to a
 * player placeholder.
 */
package com.norvirex.norvirex.booking

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScorerLeaderboardDetails

class ScorerSQSDetailsAdapter(layoutResId: Int, data: ArrayList<ScorerLeaderboardDetails>) :
    BaseQuickAdapter<ScorerLeaderboardDetails, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ScorerLeaderboardDetails) {
        // The value is wrapped in bold tags. For example, text "Catches: " and value "5" renders
        // as "Catches: " followed by a bold "5".
        helper.setText(
            R.id.tvTitleScored,
            Html.fromHtml(item.text + "<b>" + item.value + "</b>")
        )

        val imageView = helper.getView<ImageView>(R.id.ivImage)
        // When the image name is empty, the bundled placeholder is shown. Otherwise the name is
        // appended to the base path and loaded from the network.
        if (Utils.isEmptyString(item.image)) {
            imageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                mContext,
                "https://media.example/android_resources/" + item.image,
                imageView, true, true, -1, false, null, "s", ""
            )
        }
    }
}
