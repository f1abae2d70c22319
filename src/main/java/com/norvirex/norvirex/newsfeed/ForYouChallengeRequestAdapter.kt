/*
 * Binds challenge request team data into the featured tournaments row layout, showing the team
 * name and its logo from the team_logo/ path, or the default player image when the logo is empty.
 */
package com.norvirex.norvirex.newsfeed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ArrangeMatchTeamData

/**
 * No data is passed at construction, so the adapter starts with an empty list until data is
 * supplied later.
 */
class ForYouChallengeRequestAdapterKt : BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder>(R.layout.raw_featured_tournaments) {

    override fun convert(helper: BaseViewHolder, tournamentModel: ArrangeMatchTeamData) {
        helper.setText(R.id.tvName, tournamentModel.teamName)
        val ivContact = helper.getView<CircleImageView>(R.id.ivPlayer)
        if (!Utils.isEmptyString(tournamentModel.logo)) {
            Utils.setImageFromUrl(mContext, tournamentModel.logo, ivContact, true, true, -1, false, null, "m", "team_logo/")
        } else {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        }

    }

}
