/*
 * Renders a list of FilterModel rows in which one position, selectionIndex, is drawn highlighted,
 * with a green background and the active selector icon. Every other row is drawn plain. A
 * selection change goes through setPlayerSelect, which rebinds all rows so that the old highlight
 * clears as the new one appears.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class MultiLangAdapterKt(layoutResId: Int, data: List<FilterModel>, mContext: Activity) :
    BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Adapter position of the highlighted row. It defaults to 0, so the first row shows as
     * selected before any tap.
     */
    var selectionIndex: Int = 0

    override fun convert(holder: BaseViewHolder, searchResult: FilterModel?) {
        holder.setText(R.id.tvLangName, searchResult?.name)

        // Both branches set the background and the icon explicitly, because a recycled row view
        // keeps whatever state its previous binding left.
        if (selectionIndex == holder.layoutPosition) {
            selectTeamView(holder.itemView)
        } else {
            deselectTeamView(holder.itemView)
        }
    }

    fun selectTeamView(v: View) {
        (v.findViewById<View>(R.id.rlMainData) as RelativeLayout).setBackgroundColor(
            ContextCompat.getColor(
                mContext, R.color.green_75_opacity
            )
        )
        (v.findViewById<View>(R.id.ivSelect) as ImageView).setImageResource(R.drawable.player_selection_active)
    }

    fun deselectTeamView(v: View) {
        (v.findViewById<View>(R.id.rlMainData) as RelativeLayout).setBackgroundColor(
            ContextCompat.getColor(
                mContext, R.color.raw_background
            )
        )
        (v.findViewById<View>(R.id.ivSelect) as ImageView).setImageResource(R.drawable.player_selectore)
    }

    fun setPlayerSelect(mPlayerSelect: Int) {
        this.selectionIndex = mPlayerSelect
        notifyDataSetChanged()
    }
}
