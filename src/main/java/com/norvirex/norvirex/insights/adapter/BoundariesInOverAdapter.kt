/*
 * Shows one card per over: that over's balls in a grid drawn by a nested BallInOverAdaperKt, plus
 * the over number, total runs and bowler names. The grid's column count is set once per created
 * holder by a deferred width read. convert only swaps the nested adapter and texts on each bind,
 * so recycled holders keep their GridLayoutManager.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphDataBoundariesInOver
import com.orhanobut.logger.Logger

class BoundariesInOverAdapterKt(layout: Int, data: List<GraphDataBoundariesInOver>?, mContext: Activity) :
    BaseQuickAdapter<GraphDataBoundariesInOver, BaseViewHolder>(layout, data) {

    var context: Context? = mContext
    var density = mContext.getResources().getDisplayMetrics().density;

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val view = viewHolder.getView<RecyclerView>(R.id.recycleBalls)
        calculateNoOfColumns(view)
        return viewHolder
    }
    override fun convert(holder: BaseViewHolder, data: GraphDataBoundariesInOver) {
        holder.apply {
            val recyclerView = getView<RecyclerView>(R.id.recycleBalls)
            recyclerView.adapter = BallInOverAdaperKt(context!!, R.layout.raw_hieghest_run_in_over, data.overData)
            // The over number is read from the first ball, so overData must hold at least one
            // entry or this bind throws.
            setText(
                R.id.tvOverNumber,
                mContext.getString(
                    R.string.over,
                    "" + data.overData[0].currentOver
                )
            )
            setText(R.id.tvTotalRun, data.totalRuns.toString() + " "+ mContext.getString(R.string.runs))
            setText(R.id.tvBowlers, Utils.getStringFromList(data.bowlerName))
        }
    }

    fun calculateNoOfColumns(view: RecyclerView) {
        var dpWidth = 1
        // Posted so the width is read after the RecyclerView has been laid out; read at once, it
        // would still be 0. Example: 1080 px at density 3.0 is 360 dp, and 360 / 43 gives 8
        // columns.
        Handler().post {
            dpWidth = (view.width / density).toInt()
            Logger.e("width VIEW", ">> ${view.width}")
            Logger.e("width ", ">> $dpWidth")
            // one column per 43dp of available width, at least 5 columns when too narrow
            val noOfColumns = dpWidth / 43
            view.layoutManager =
                GridLayoutManager(context, if (noOfColumns < 2) 5 else noOfColumns)
        }
    }
}
