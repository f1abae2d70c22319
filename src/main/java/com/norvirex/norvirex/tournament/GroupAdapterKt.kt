/*
 * An adapter that draws tournament groups as cards, each showing its round name, group name and a
 * horizontal strip of teams. Every bind builds a nested MyTeamsAdapterKt for that group's teams,
 * with each card set to the width given to this adapter. isSelectionOption switches the rows
 * between an edit mode, with delete and edit icons wired as child clicks, and a selection mode. In
 * selection mode onRoundClick records selectedPos and rebinds every row, so exactly that row is
 * highlighted.
 */
package com.norvirex.norvirex.tournament

import android.view.Gravity

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GroupsModelKt

class GroupAdapterKt(
        layoutResId: Int,
        data: List<GroupsModelKt>,
        private var width: Int,
) : BaseQuickAdapter<GroupsModelKt, BaseViewHolder>(layoutResId, data) {
    /**
     * When true, the edit and delete icons are hidden and the selectedPos highlight applies.
     */
    var isSelectionOption = false
    /**
     * -1 means no row is selected. Any negative value shows every row deselected.
     */
    var selectedPos = -1


    override fun convert(holder: BaseViewHolder, groupsModelKt: GroupsModelKt) {
        holder.setText(R.id.tvRoundName, groupsModelKt.roundName)
        holder.setText(R.id.tvGroupName, groupsModelKt.groupName)
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        holder.getView<RecyclerView>(R.id.rvTeams).apply {
            this.layoutManager = layoutManager
            // The fling listener is cleared before attaching the snap helper, which fails on a
            // RecyclerView that already has one, for instance a recycled row.
            onFlingListener = null
            val gravityStartSnapHelper = GravitySnapHelper(Gravity.START, false)
            gravityStartSnapHelper.attachToRecyclerView(this)


            // Each bind builds a fresh adapter for this group's teams, with cards fixed at the
            // width handed to this adapter (a bare width here is the team strip's own).
            val acceptedTeamAdapter = MyTeamsAdapterKt(R.layout.raw_team_data_grid_activity, groupsModelKt.teams, true)
            acceptedTeamAdapter.isRequiredCardWidth = true
            acceptedTeamAdapter.width = this@GroupAdapterKt.width

            adapter = acceptedTeamAdapter
        }

        if (isSelectionOption) {
            holder.setGone(R.id.ivDelete, false)
            holder.setGone(R.id.ivEdit, false)
        } else {
            holder.setGone(R.id.ivDelete, true)
            holder.addOnClickListener(R.id.ivDelete)
            holder.setGone(R.id.ivEdit, true)
            holder.addOnClickListener(R.id.ivEdit)
        }


        // The highlight follows selectedPos, not the model's isSelected flag. For example, with
        // selectedPos 2, row 2 turns green at elevation 10 and every other row is white at
        // elevation 4.
        if (isSelectionOption && selectedPos >= 0) {

            if (selectedPos == holder.adapterPosition) {
                selectTeamView(holder)
            } else {
                deselectTeamView(holder)
            }
        } else {
            deselectTeamView(holder)
        }
    }


    fun selectTeamView(holder: BaseViewHolder) {
        holder.getView<CardView>(R.id.card_view)
                .setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        holder.getView<CardView>(R.id.card_view).cardElevation = 10f
    }

    fun deselectTeamView(holder: BaseViewHolder) {
        holder.getView<CardView>(R.id.card_view)
                .setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        holder.getView<CardView>(R.id.card_view).cardElevation = 4f
    }


    fun onRoundClick(position: Int) {
        selectedPos = position
        // The group's isSelected must be non-null here. The full refresh is needed so that the
        // previously highlighted row is redrawn as deselected.
        data[position].isSelected = !data[position].isSelected!!
        notifyDataSetChanged()
    }
}
