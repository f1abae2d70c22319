package com.norvirex.norvirex.tournament

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LeaderBoardMatchInfo

/**
 * Lists a leaderboard player's matches with date, opponent and score, as StandingMatchInfoAdapter
 * does for a team.
 */
class LeaderboardMatchInfoAdapter(layoutResId: Int, data: MutableList<LeaderBoardMatchInfo>) : BaseQuickAdapter<LeaderBoardMatchInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: LeaderBoardMatchInfo) {
        helper.setText(R.id.tvDate, Utils.changeDateformate(item.date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy"))
        helper.setText(R.id.tvTeamName, "v " + item.teamName)
        helper.setText(R.id.tvScore, item.score)
    }
}
