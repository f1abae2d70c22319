/*
 * Binds the fighting-total cards, whose header depends on list position: position 0 describes a
 * ground, positions 1 and 2 a team. Every card shows the bat-first and bat-second figures. When
 * overs is null, the header shows blankStatText, or a no-data message naming "ground" or "team"
 * when that text is empty. Otherwise it builds an HTML line of place, overs and match count. Items
 * at position 3 or later get only the two run figures, so their title and header are not set here.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FightingTotalTeamGround

class FightingTotalAdapterKt(layout: Int, data: MutableList<FightingTotalTeamGround>?, mContext: Activity) :
    BaseQuickAdapter<FightingTotalTeamGround, BaseViewHolder>(layout, data) {

    /**
     * Holds the last built header markup. It is rewritten on each bind and assigned only at
     * positions 0 to 2 when overs is set, so reading it before then throws.
     */
    lateinit var topInfo: String
    /**
     * A gray pipe padded by two non-breaking spaces on each side, placed between the parts of the
     * header line.
     */
    private var divider = "<font color='#a1a6aa'>&#160&#160 | &#160&#160</font>"
    override fun convert(holder: BaseViewHolder, item: FightingTotalTeamGround) {
        holder.apply {
            if (layoutPosition == 0) {
                setText(R.id.tvFightingTotalName, item.title)
                if (item.overs == null) {
                    if (Utils.isEmptyString(item.blankStatText)) {
                        holder.setText(R.id.tvGroundOverMatches, mContext.getString(R.string.no_data_fighting_total, "ground"))
                    } else {
                        holder.setText(R.id.tvGroundOverMatches, item.blankStatText)
                    }
                } else {
                    // An overs value of -1 stands for the two_inning string; any other number
                    // becomes, for example, "20 Ov.". This gives a header like "<place> | 20 Ov. |
                    // 15 Matches" with the place in green.
                    val overs = if (item.overs == -1) mContext.getString(R.string.two_inning) else "${item.overs} Ov."
                    topInfo = "<font color='#14b393'>${item.ground}</font>$divider${overs} ${divider}${item.matches} Matches"
                    setText(R.id.tvGroundOverMatches, Html.fromHtml(topInfo))
                }
            } else if (layoutPosition == 1) {
                setText(R.id.tvFightingTotalName, item.title)
                if (item.overs == null) {
                    if (Utils.isEmptyString(item.blankStatText)) {
                        holder.setText(R.id.tvGroundOverMatches, mContext.getString(R.string.no_data_fighting_total, "team"))
                    } else {
                        holder.setText(R.id.tvGroundOverMatches, item.blankStatText)
                    }
                } else {
                    val overs = if (item.overs == -1) mContext.getString(R.string.two_inning) else "${item.overs} Ov."
                    // An empty ground falls back to the overall_record string on the team cards.
                    val team = if (Utils.isEmptyString(item.ground)) mContext.getString(R.string.overall_record) else item.ground
                    topInfo = "<font color='#14b393'>$team</font>$divider${overs} ${divider}${item.matches} Matches"
                    setText(R.id.tvGroundOverMatches, Html.fromHtml(topInfo))
                }
            } else if (layoutPosition == 2) {
                setText(R.id.tvFightingTotalName, item.title)
                if (item.overs == null) {
                    if (Utils.isEmptyString(item.blankStatText)) {
                        holder.setText(R.id.tvGroundOverMatches, mContext.getString(R.string.no_data_fighting_total, "team"))
                    } else {
                        holder.setText(R.id.tvGroundOverMatches, item.blankStatText)
                    }
                } else {
                    val overs = if (item.overs == -1) mContext.getString(R.string.two_inning) else "${item.overs} Ov."
                    val team = if (Utils.isEmptyString(item.ground)) mContext.getString(R.string.overall_record) else item.ground
                    topInfo = "<font color='#14b393'>$team</font>$divider${overs} ${divider}${item.matches} Matches"
                    setText(R.id.tvGroundOverMatches, Html.fromHtml(topInfo))
                }
            }
            setText(R.id.tvBatFirstRun, item.bat1)
            setText(R.id.tvBatSecondRun, item.bat2)
        }
    }
}
