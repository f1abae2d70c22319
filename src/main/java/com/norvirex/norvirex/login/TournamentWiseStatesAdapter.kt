package com.norvirex.norvirex.login

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentWiseStatModel

/**
 * A player's stats per tournament: the tournament's name, and its other data folded away in
 * tvOtherData until the row is tapped.
 */
class TournamentWiseStatesAdapter(layoutResId: Int, data: List<TournamentWiseStatModel>) :
    BaseQuickAdapter<TournamentWiseStatModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TournamentWiseStatModel) {
        holder.setText(R.id.tvTitle, item.tournamentName)
        holder.setText(R.id.tvOtherData, item.otherData)
        holder.setGone(R.id.tvOtherData, false)
    }
}
