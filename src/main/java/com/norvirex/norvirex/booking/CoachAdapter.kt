package com.norvirex.norvirex.booking

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPlayers

/**
 * An academy's coaches: photo, name and coaching profile.
 */
class CoachAdapter(private val context: Context?, layoutResId: Int, data: List<TeamPlayers>) :
    BaseQuickAdapter<TeamPlayers, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TeamPlayers) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvDetail, item.playerSkills)
        Utils.setImageFromUrl(context, item.profilePhoto, holder.getView<ImageView>(R.id.ivPlayer), true, true)
    }
}
