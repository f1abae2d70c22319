package com.norvirex.norvirex.booking

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPlayers

/**
 * An academy's coaches in a horizontal row, photo and name; with isDeletable each has a delete
 * icon (child click R.id.ivDelete).
 */
class CoachHorozontalAdapter(private val context: Context, layoutResId: Int, data: List<TeamPlayers>, private val isDeletable: Boolean) :
    BaseQuickAdapter<TeamPlayers, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TeamPlayers) {
        holder.setText(R.id.tvName, item.name)
        Utils.setImageFromUrl(context, item.profilePhoto, holder.getView<ImageView>(R.id.ivPlayer), true, true)
        holder.getView<View>(R.id.ivDelete)?.visibility = if (isDeletable) View.VISIBLE else View.GONE
        holder.addOnClickListener(R.id.ivDelete)
    }

    fun removeItem(position: Int) {
        if (position in data.indices) {
            remove(position)
        }
    }
}
