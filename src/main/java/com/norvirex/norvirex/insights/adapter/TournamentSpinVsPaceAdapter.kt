/*
 * Binds one row per bowling type with its innings, overs, wickets, average, strike rate and
 * economy. Each of these fields must be non-null, since the !! throws on null.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SpinVsPaceData

class TournamentSpinVsPaceAdapter(layoutResId: Int, val spinVsPaceData: List<SpinVsPaceData>):
    BaseQuickAdapter<SpinVsPaceData, BaseViewHolder>(layoutResId, spinVsPaceData) {

    override fun convert(holder: BaseViewHolder, item: SpinVsPaceData) {

        holder.setText(R.id.tvType, item.type)
        holder.setText(R.id.tvMatches, item.innings!!)
        holder.setText(R.id.tvOvers, item.overs!!)
        holder.setText(R.id.tvWickets, item.wickets!!)
        holder.setText(R.id.tvAvg, item.avg!!)
        holder.setText(R.id.tvSr, item.sR!!)
        holder.setText(R.id.tvEconomy, item.economy!!)


    }

    override fun getItemCount(): Int {
        // Returns only the size of spinVsPaceData, leaving out any header or footer views of the
        // base adapter.
        return spinVsPaceData.size
    }
}
