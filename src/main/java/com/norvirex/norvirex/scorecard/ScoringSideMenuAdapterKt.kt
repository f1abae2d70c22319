/*
 * Builds the main scoring side menu, where each row holds a title and a nested RecyclerView of its
 * sub-options. Taps on a nested sub-option are caught per row holder and passed to
 * OnSubSideMenuClick. Taps on the row header are registered as child clicks on lnrMainMenu, for
 * the adapter's usual child-click listener.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scoring.ScoringOption
import com.norvirex.norvirex.model.scoring.ScoringSideMenu
import com.orhanobut.logger.Logger

//Adapter for main side menu
class ScoringSideMenuAdapterKt(
    layoutResId: Int,
    data: java.util.ArrayList<ScoringSideMenu>,
    val subSideMenuClick: OnSubSideMenuClick
) : BaseQuickAdapter<ScoringSideMenu, BaseViewHolder>(layoutResId, data) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        // The touch listener is attached once, when the holder is created, rather than in convert,
        // so rebinding a row does not stack up more listeners.
        viewHolder.getView<RecyclerView>(R.id.recyclerViewSideMenu)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    Logger.d("position $position")
                    // The adapter here is the nested sub-menu adapter, whose items are
                    // ScoringOption.
                    val item = adapter.data[position] as ScoringOption?
                    item?.let { subSideMenuClick.onSubSideMenuClick(it) }
                }
            })
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, sideMenuOptions: ScoringSideMenu?) {
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvTitle, sideMenuOptions?.title ?: null)
        holder.addOnClickListener(R.id.lnrMainMenu)

        // Rows whose option list is null or empty skip this block and show only the title.
        if (!sideMenuOptions?.options.isNullOrEmpty()) {

            // Only options with isEnable == true reach the sub-menu. Because options is non-empty
            // at this point, the let always yields a list, which makes the !! below hold.
            val dataList = sideMenuOptions?.options?.let { options ->
                ArrayList(options.filter { it.isEnable == true })
            }

            val subMenuAdapter =
                ScoringSubSideMenuAdapterKt(R.layout.raw_scoring_sub_side_menu_item, dataList!!)
            holder.getView<RecyclerView>(R.id.recyclerViewSideMenu).adapter = subMenuAdapter

            //expand in adapter
            holder.setGone(R.id.recyclerViewSideMenu, sideMenuOptions.isExpand == 1)
            // If every option is disabled, dataList is empty, so this flag is false even though
            // the raw options list was not empty.
            holder.setGone(R.id.lnrMainMenu, dataList.size > 0)
        }
    }
}
