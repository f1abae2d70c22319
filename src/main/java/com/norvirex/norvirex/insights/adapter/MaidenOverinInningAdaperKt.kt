/*
 * Fills one maiden-over row with the over number and with the batsmen and bowlers lists, each
 * turned into a single string by Utils.getStringFromList.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning

class MaidenOverinInningAdaperKt(mContext: Context, layoutResId: Int, data: List<GraphDataMaidenOverInInning>?) :
BaseQuickAdapter<GraphDataMaidenOverInInning, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: GraphDataMaidenOverInInning?) {
        // The item is forced non-null, so a null list entry throws NullPointerException here.
        helper.setText(R.id.tvOverNumber, item!!.over.toString() )
        helper.setText(R.id.tvBatsman, Utils.getStringFromList(item.batsmenList))
        helper.setText(R.id.tvBowler, Utils.getStringFromList(item.bowlersList))
    }
}
