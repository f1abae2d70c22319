/*
 * Shows TopBatsman entries with name and profile photo. The row at selectedIndex gets a win_team
 * border, a visible arrow and white name text. Every other row gets a white border, a hidden arrow
 * and sign_up_text_light name text.
 */
package com.norvirex.norvirex.insights.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TopBatsman

class UpcomingMatchPlayerAnalyseAdapterKt(
    layoutResId: Int,
    data: MutableList<TopBatsman>,
) : BaseQuickAdapter<TopBatsman, BaseViewHolder>(layoutResId, data) {

    /**
     * Layout position of the marked row; starting at 0 marks the first row.
     */
    var selectedIndex = 0
    override fun convert(holder: BaseViewHolder, data: TopBatsman) {
        val ivPlayer = holder.getView<CircleImageView>(R.id.ivPlayer)

        holder.setText(R.id.tvName, data.playerName)

        // Only null falls back to default_player; an empty string is still passed to
        // Utils.setImageFromUrl.
        if (data.profilePhoto == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(
                mContext, data.profilePhoto, ivPlayer,
                true, true, -1, false, null, "s", "user_profile/"
            )
        }


        // Both branches set the border, arrow and name color, so a recycled row never keeps the
        // marked look. With selectedIndex 2, only the third row is marked.
        if (holder.layoutPosition == selectedIndex) {
            ivPlayer.borderColor = ContextCompat.getColor(mContext, R.color.win_team)
            ivPlayer.borderWidth = Utils.convertDp2Pixels(mContext, 2)
            holder.setVisible(R.id.ivArrow, true)
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.white))
        } else {
            ivPlayer.borderColor = ContextCompat.getColor(mContext, R.color.white)
            ivPlayer.borderWidth = Utils.convertDp2Pixels(mContext, 2)
            holder.setVisible(R.id.ivArrow, false)
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.sign_up_text_light))

        }

    }
}
