/*
 * Binds one tournament award card per TeamAwardsData item. The winner flag is checked before the
 * runner-up flag, so an item with both is treated as a champion. An item with neither gets an
 * empty label, the red_link background and the default team logo. The card also fills in the
 * tournament name, a reformatted match date, ball type and match info, and a like label with its
 * count and icon. Like and share clicks are registered for the host to handle.
 */
package com.norvirex.norvirex.team

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamAwardsData

class TeamAwardsAdapterKt(layoutResId: Int, itemPlayer: List<TeamAwardsData>) :
    BaseQuickAdapter<TeamAwardsData, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(holder: BaseViewHolder, item: TeamAwardsData) {
        holder.setText(
            R.id.tvChampionOrRunnersUp,
            if (item.isWinner == 1) {
                mContext.getString(R.string.champion)
            } else {
                if (item.isRunnerUp == 1) {
                    mContext.getString(R.string.runners_up)
                } else {
                    ""
                }
            }
        )

        holder.setBackgroundColor(
            R.id.tvChampionOrRunnersUp, if (item.isWinner == 1) {
                ContextCompat.getColor(mContext, R.color.red_link)
            } else {
                if (item.isRunnerUp == 1) {
                    ContextCompat.getColor(mContext, R.color.win_team)
                } else {
                    ContextCompat.getColor(mContext, R.color.red_link)
                }
            }
        )
        holder.setImageResource(
            R.id.imgChampionOrRunnersUp,
            if (item.isWinner == 1) {
                R.drawable.trophy
            } else {
                if (item.isRunnerUp == 1) {
                    R.drawable.runnersup_trophy
                } else {
                    R.drawable.default_team_logo
                }
            }
        )

        holder.setText(R.id.tvTournamentName, item?.tournamentName.toString())
        // The server timestamp pattern yyyy-MM-dd'T'HH:mm:ss is rewritten as dd MMM, yyyy, so
        // 2021-03-05T10:00:00 becomes "05 Mar, 2021".
        holder.setText(
            R.id.tvDate, Utils.changeDateformate(
                item?.matchDateTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM, yyyy"
            ).toString()
        )
        holder.setText(R.id.tvBallType, item?.ballType + " | " + item?.matchInfo.toString())
        // A null totalLikes throws here through !!. The count is appended only when positive: 5
        // gives the like string followed by " (5)", and 0 gives the bare string.
        if (item?.totalLikes!! > 0)
            holder.setText(
                R.id.tvLike,
                mContext.getString(R.string.like) + " (" + item.totalLikes + ")"
            )
        else
            holder.setText(R.id.tvLike, mContext.getString(R.string.like))

        holder.getView<TextView>(R.id.tvLike)
            .setCompoundDrawablesWithIntrinsicBounds(
                if (item.isLikedByUser == 1) {
                    R.drawable.liked
                } else {
                    R.drawable.like_newsfeed
                }, 0,
                0,
                0
            )

        holder.addOnClickListener(R.id.layLike)
        holder.addOnClickListener(R.id.layShare)
        // With BRVAH's visible flag set to false, the like layout is hidden even though its click
        // listener was registered above.
        holder.setGone(R.id.layLike, false)
    }

}
