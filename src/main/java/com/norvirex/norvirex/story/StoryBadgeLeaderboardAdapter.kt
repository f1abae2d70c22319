/*
 * Binds each BadgeLeaderboard entry to a leaderboard row: name, city, total value, a pro badge
 * beside the name and a profile photo or placeholder.
 */
package com.norvirex.norvirex.story

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BadgeLeaderboard

class StoryBadgeLeaderboardAdapterKt(layoutResId: Int, topPerformersList: MutableList<BadgeLeaderboard>) : BaseQuickAdapter<BadgeLeaderboard, BaseViewHolder>(layoutResId, topPerformersList) {
    override fun convert(holder: BaseViewHolder, item: BadgeLeaderboard) {
        holder.setText(R.id.tvPlayerName, item.name)
        holder.setText(R.id.tvTeamName, item.cityName)
        // The city line shows only when cityName is non-null and non-empty; otherwise it is gone
        // and takes no space.
        holder.setGone(R.id.tvTeamName, !item.cityName.isNullOrEmpty())
        holder.setText(R.id.tvRank, item.totalValue.toString())

        (holder.getView(R.id.tvPlayerName) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.isPlayerPro == 1) R.drawable.pro_badge_white else 0, 0)

        val imageView = holder.getView<SquaredImageView>(R.id.ivPlayer)
        if (Utils.isEmptyString(item.profilePhoto)) {
            imageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, item.profilePhoto, imageView, true, true, -1, false, null, "s","user_profile/")
        }
    }
}
