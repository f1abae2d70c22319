package com.norvirex.norvirex.badges

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

/**
 * One badge's leaderboard: rank, photo, name, city and how many times each player won the badge.
 */
class PlayerBadgesLeaderboardAdapter(private val context: Context, data: List<Player>) :
    BaseQuickAdapter<Player, BaseViewHolder>(R.layout.raw_vertical_badge_leaderboard, data) {

    override fun convert(holder: BaseViewHolder, item: Player) {
        holder.setGone(R.id.llMainHeader, false)
        holder.setText(R.id.tvRank, (holder.layoutPosition - headerLayoutCount + 1).toString())
        holder.setText(R.id.tvPlayerName, item.name)
        holder.setText(R.id.tvCityName, item.cityName)
        holder.setText(R.id.tvPlayerValue, item.totalBadgeValues.toString())
        holder.setGone(R.id.ivProTag, item.isPlayerPro == 1)
        Utils.setImageFromUrl(context, item.photo, holder.getView<ImageView>(R.id.ivPlayer), true, true)
    }
}
