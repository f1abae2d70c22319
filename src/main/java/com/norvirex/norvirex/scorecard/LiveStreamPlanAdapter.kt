/*
 * Shows a single-choice list of live stream plans, with one row at a time drawn as selected.
 * setSingleCheckItem records the chosen position and plan, then calls notifyDataSetChanged, which
 * re-runs convert for every visible row. convert compares each row's adapter position with
 * selectionIndex to pick selected or unselected styling, and keeps each plan's isCheck flag in
 * step. The isFreePlan flag only affects unselected rows.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveSteamPlan
import com.orhanobut.logger.Logger

class LiveStreamPlanAdapter(
    val context: Context,
    layoutResId: Int,
    val mDataArray: List<LiveSteamPlan>,
    var isFreePlan: Boolean
) : BaseQuickAdapter<LiveSteamPlan, BaseViewHolder>(layoutResId, mDataArray) {
    /**
     * Set only by setSingleCheckItem; stays null until a plan is picked.
     */
    var selectedPlan: LiveSteamPlan? = null
        private set
    /**
     * -1 means no row is selected, so every row starts unselected.
     */
    var selectionIndex = -1

    init {
        selectionIndex = -1
    }

    override fun convert(holder: BaseViewHolder, item: LiveSteamPlan) {

        holder.setText(R.id.tvPlanName, item.planName)

        // Price text appears only for match-type plans; for example, currency "$" and price 49
        // give " $49". Other plan types get an empty string.
        holder.setText(
            R.id.tvPrice,
            if (item.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) " " + item.currency + item.planPrice else ""
        )
        Logger.d("isFreePlan $isFreePlan")

        val cvCategoryType = holder.getView<CardView>(R.id.cardMain)
        if (selectionIndex == holder.adapterPosition) {
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_selected_white)
            item.isCheck = 1
            cvCategoryType.setCardBackgroundColor(ContextCompat.getColor(context, R.color.win_team))
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvPlanName), mContext.getString(R.string.font_sourcesans_pro_semibold))
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvPrice), mContext.getString(R.string.font_sourcesans_pro_semibold))

            holder.setTextColor(R.id.tvPlanName, ContextCompat.getColor(context, R.color.white))
            holder.setTextColor(R.id.tvPrice, ContextCompat.getColor(context, R.color.white))
        } else {
            // viewDisable is set only in this branch, with its visibility driven by isFreePlan.
            holder.setGone(R.id.viewDisable, isFreePlan)
            cvCategoryType.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            item.isCheck = 0
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_unselected)

            holder.setTextColor(R.id.tvPlanName, ContextCompat.getColor(context, R.color.black_text))
            holder.setTextColor(R.id.tvPrice, ContextCompat.getColor(context, R.color.black_text))
            Utils.setTypeFace(
                mContext, holder.getView<TextView>(R.id.tvPlanName),
                mContext.getString(R.string.font_sourcesans_pro_regular)
            )
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvPrice), mContext.getString(R.string.font_sourcesans_pro_regular))
        }
    }

    /**
     * pos must be a valid index into data, since data[pos] is read without a check.
     */
    fun setSingleCheckItem(pos: Int) {
        for (i in data.indices) {
            if (i == pos)
                data[i].isCheck = 1
            else
                data[i].isCheck = 0
        }
        selectionIndex = pos
        selectedPlan = data[pos]
        notifyDataSetChanged()
    }
}
