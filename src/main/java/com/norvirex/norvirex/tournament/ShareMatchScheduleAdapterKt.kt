/*
 * Binds a sectioned match schedule: header rows put the section's header text in tvRoundName, and
 * match rows show the reformatted start time and a "team vs team" line. When either side is
 * flagged as home, a home icon is drawn at the start of the team text and the home side is named
 * first.
 */
package com.norvirex.norvirex.tournament

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchItemSection
import com.norvirex.norvirex.model.MultipleMatchItem

open class ShareMatchScheduleAdapterKt(layoutResId: Int, sectionHeadResId: Int, data: List<MatchItemSection>) :
    BaseSectionQuickAdapter<MatchItemSection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    override fun convertHead(helper: BaseViewHolder?, item: MatchItemSection?) {
        helper?.setText(R.id.tvRoundName, item?.header)
    }

    override fun convert(helper: BaseViewHolder, matchItemSection: MatchItemSection) {

        val item: MultipleMatchItem = matchItemSection.t

        helper.setText(
            R.id.tvDate,
            Utils.changeDateformate(item.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm a")
        )

        val tvTeamName = helper.getView<TextView>(R.id.tvTeamName)
        // Only the value 1 counts as a home flag. Any other value takes the plain teamA-first
        // branch, which also clears the drawable so a recycled row does not keep an earlier icon.
        if (item.isHomeTeamA == 1 || item.isHomeTeamB == 1) {
            tvTeamName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_home_icon_filled, 0, 0, 0)
            // If both flags are 1, team A is still named first.
            if (item.isHomeTeamA == 1) {
                helper.setText(R.id.tvTeamName, item.teamA + " vs " + item.teamB)
            } else {
                helper.setText(R.id.tvTeamName, item.teamB + " vs " + item.teamA)
            }
        } else {
            tvTeamName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            helper.setText(R.id.tvTeamName, item.teamA + " vs " + item.teamB)
        }
    }
}
