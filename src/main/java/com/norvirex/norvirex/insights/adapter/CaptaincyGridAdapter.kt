/*
 * Draws a captaincy grid in which each item is a bowler, whose row starts with a name cell and
 * then has one cell per batsman in batsmanData order. A cell takes the color of the gridData entry
 * that matches that bowler and batsman by id, or shows "-" when none match. getGridItemView
 * inflates a fresh 80 dp cell on every call, so every bind rebuilds the row's views.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredFrameLayout
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CaptaincyGridPlayerData
import com.norvirex.norvirex.model.PlayerDataItem

class CaptaincyGridAdapterKt(
    layout: Int,
    bowlerData: MutableList<PlayerDataItem>?,
    private val batsmanData: MutableList<PlayerDataItem>?,
    private val gridData: MutableList<CaptaincyGridPlayerData>?
) :
    BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layout, bowlerData) {

    override fun convert(holder: BaseViewHolder, bowlerData: PlayerDataItem) {
        holder.apply {
            var lnrItem = getView<LinearLayout>(R.id.lnrItem)
            // Holders are recycled, so the old row's cells are cleared first; without this each
            // bind would append another full set.
            lnrItem.removeAllViews()
            lnrItem.addView(getGridItemView(bowlerData.playerName,null))
            // With no batsmen or no grid entries, the row holds just the bowler's name cell.
            if(!batsmanData.isNullOrEmpty() && !gridData.isNullOrEmpty()){

                for ((index) in batsmanData.withIndex()) {
                    var isGrid = false
                    // Every matching entry adds its own cell, so duplicate entries for one pair
                    // lengthen that row. Example: 6 batsmen with one match each give 7 cells, 560
                    // dp wide.
                    for (data in gridData) {
                        if(data.bowlerId == bowlerData.playerId && data.batsmanId == batsmanData[index].playerId ){
                            lnrItem.addView(getGridItemView(null,data.color))
                            isGrid = true
                        }
                    }

                    if(!isGrid){
                        lnrItem.addView(getGridItemView(null,null))
                    }
                }
            }
        }
    }

    /**
     * Builds one cell. A non-empty name gives a light label cell, an empty color gives a "-" cell,
     * and a valid hex color gives a filled square. The branches are tried in that order, so a name
     * wins over a color.
     */
    fun getGridItemView(name: String?, color: String?): View {
        var view = LayoutInflater.from(mContext).inflate(R.layout.raw_captaincy_grid_item,null)
        var tvName = view.findViewById<TextView>(R.id.tvBowlerName)
        var frmGrid = view.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        var rtlContent = view.findViewById<RelativeLayout>(R.id.rtlMainContent)
        // Both lookups use R.id.rtlMainContent and so return the same view; in each branch the
        // later setBackgroundColor is the color that remains.
        var rtlMainContent = view.findViewById<RelativeLayout>(R.id.rtlMainContent)
        when {
            !name.isNullOrEmpty() -> {
                tvName.visibility = View.VISIBLE
                frmGrid.visibility = View.GONE
                tvName.text = name
                rtlContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.sign_up_text_light
                    )
                )
                rtlMainContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.sign_up_text_light
                    )
                )

            }
            color.isNullOrEmpty() -> {
                tvName.visibility = View.VISIBLE
                frmGrid.visibility = View.GONE
                tvName.text = "-"
                rtlContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.dark_bold_text
                    )
                )
                rtlMainContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.pie_text
                    )
                )
            }
            // A non-empty color that fails isValidHex matches no branch, leaving the inflated
            // layout's default visibility and colors.
            Utils.isValidHex(color) -> {
                tvName.visibility = View.GONE
                frmGrid.visibility = View.VISIBLE
                frmGrid.setBackgroundColor(Color.parseColor(color))
                rtlContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.dark_bold_text
                    )
                )
                rtlMainContent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.pie_text
                    )
                )
            }
        }
        view.layoutParams =
            RelativeLayout.LayoutParams(Utils.convertDp2Pixels(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }
}
