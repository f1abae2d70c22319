/*
 * Binds a list of strings in one of two modes fixed at construction. With isHighlights true, each
 * string is parsed as HTML into a text view. Otherwise each string is a badge image URL loaded
 * into an image view, with a placeholder when empty. The layout passed in must contain the view id
 * that the chosen mode uses.
 */
package com.norvirex.norvirex.yearlyinnings

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

class YearlyInningsBadgesHighlightsAdapterKt(
    layoutResId: Int,
    val itemPlayer: List<String>,
    val isHighlights: Boolean
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, itemPlayer) {

    public override fun convert(helper: BaseViewHolder, item: String) {
        // isHighlights is a val, so every row of one adapter renders the same way.
        if (isHighlights) {
            // HTML tags in the string become styled spans instead of literal text.
            helper.getView<TextView>(R.id.tvHighlights).text =
                Html.fromHtml(item)
        } else {
            if (Utils.isEmptyString(item)) {
                helper.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player)

            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item,
                    helper.getView(R.id.ivBadge),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "gamification_icon/"
                )
            }
        }
    }
}
