/*
 * Binds one row per standing match: the date reformatted to day, month and two-digit year, the
 * opponent prefixed with "v ", and the result text in tvScore, whose clicks go to the adapter's
 * child-click listener. The score colour follows isWon: 1 gives win_team, 0 gives colorPrimary,
 * and any other value gives orange_dark.
 */
package com.norvirex.norvirex.tournament

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StandingMatchInfo

class StandingMatchInfoAdapter(layoutResId: Int, data: MutableList<StandingMatchInfo>) : BaseQuickAdapter<StandingMatchInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StandingMatchInfo) {
        helper.setText(R.id.tvDate, Utils.changeDateformate(item.date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy"))
        helper.setText(R.id.tvTeamName, "v " + item.teamName)
        helper.setText(R.id.tvScore, item.winBy)
        helper.addOnClickListener(R.id.tvScore)

        if (item.isWon == 1)
            helper.setTextColor(R.id.tvScore, ContextCompat.getColor(mContext, R.color.win_team))
        else if (item.isWon == 0)
            helper.setTextColor(R.id.tvScore, ContextCompat.getColor(mContext, R.color.colorPrimary))
        else
            helper.setTextColor(R.id.tvScore, ContextCompat.getColor(mContext, R.color.orange_dark))
    }
}
