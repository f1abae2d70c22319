/*
 * Binds each row map of player stats to a nested list inside the row, handing the shared header
 * list and that row's values to an inner adapter whose cell width is computed from the screen
 * width.
 */
package com.norvirex.norvirex.login

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

import java.util.ArrayList
import java.util.HashMap

class PlayerStatsAdapterTopKt(layoutResId: Int, val headers: ArrayList<String>?, val statData: ArrayList<HashMap<String, String>>?) : BaseQuickAdapter<HashMap<String, String>, BaseViewHolder>(layoutResId, statData) {


    override fun convert(holder: BaseViewHolder, statDataItem: HashMap<String, String>) {

        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        // The last argument tells the inner adapter whether this row is the first one in the list.
        var headersGridAdapter = PlayerStatsAdapterInsideKt(R.layout.raw_player_stats_value_data, headers, statDataItem, holder.adapterPosition == 0)
        // Percentage of the usable width given to each column, at most six columns
        val width = 102 / if (headers?.size!! < 7) headers.size else 6
        // Example: 4 headers give 102/4 = 25 by integer division, so each cell gets 25% of the
        // screen width less 60dp; 9 headers are capped at 102/6 = 17%.
        headersGridAdapter.width = ((mContext.resources.displayMetrics.widthPixels)-Utils.convertDp2Pixels(mContext, 60)) * width / 100
        recyclerView.adapter = headersGridAdapter
    }
}
