/*
 * Fills each head-to-head row from a TeamHeadToHeadStat, with a title parsed as HTML and each
 * team's stat shown as plain text.
 */
package com.norvirex.norvirex.scorecard

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamHeadToHeadStat

class TeamHeadToHeadAdapterKt(data: MutableList<TeamHeadToHeadStat>?) :
    BaseQuickAdapter<TeamHeadToHeadStat, BaseViewHolder>(R.layout.raw_team_head_to_head, data) {
    override fun convert(helper: BaseViewHolder, item: TeamHeadToHeadStat) {
        // HTML tags in the title show as styled text rather than as literal markup.
        helper.setText(R.id.tvTitle, Html.fromHtml(item.title))
        // Null or empty stats clear the text, so a recycled view shows no previous value.
        if (!item.teamAStats.isNullOrEmpty()) {
            helper.setText(R.id.tvTeamAStat, item.teamAStats.toString())
        } else {
            helper.setText(R.id.tvTeamAStat, "")
        }
        if (!item.teamBStats.isNullOrEmpty()) {
            helper.setText(R.id.tvTeamBStat, item.teamBStats.toString())
        } else {
            helper.setText(R.id.tvTeamBStat, "")
        }
    }
}
