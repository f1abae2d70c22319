/*
 * Binds each InsightVideos step to a row of the layout given by the activity. The row's title
 * shows the step title, and its image shows either the step's media, loaded from a URL, or a
 * placeholder when no media is set. The item is dereferenced with !!, so every entry in the list
 * must be non-null.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.rca.R
import com.norvirex.android.util.Utils

class TournamentStepsPopupAdapterKt(
    layout: Int,
    data: List<InsightVideos>?,
    mContext: Activity
) : BaseQuickAdapter<InsightVideos, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, item: InsightVideos?) {
        holder.setText(R.id.tvTitle, item!!.title)

        val ivTeamLogo = holder.getView<View>(com.norvirex.norvirex.R.id.ciTeam) as ImageView
        // An empty media value uses the local placeholder drawable and skips the URL load
        // entirely.
        if (Utils.isEmptyString(item.media)) {
            ivTeamLogo.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player)
        } else {
            // mContext is the adapter's inherited context
            Utils.setImageFromUrl(
                mContext, item.media,
                ivTeamLogo, true,
                false, -1, false,
                null, "", ""
            )
        }
    }
}
