/*
 * An adapter that shows team cards with a name and a logo, and can mark chosen teams. onTeamClick
 * flips a team's isSelected flag, keeps selectedTeams in step with it and rebinds that row, and
 * convert paints the selection from the flag when hasMultipleSelection is on. With isAddTeamOption
 * the first row becomes an add tile, and with isRequiredCardWidth every card takes a fixed width.
 */
package com.norvirex.norvirex.tournament

import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team

class MyTeamsAdapterKt(layoutResId: Int, data: List<Team>, private val hasMultipleSelection: Boolean) : BaseQuickAdapter<Team, BaseViewHolder>(layoutResId, data) {

    /**
     * Teams are listed in the order they were chosen. A team is removed when its flag is cleared
     * again.
     */
    internal var selectedTeams: MutableList<Team> = ArrayList()
    var isAddTeamOption = false
    var isRequiredCardWidth = false
    /**
     * The card width in pixels. It is applied only while isRequiredCardWidth is true.
     */
    internal var width = 0


    override fun convert(holder: BaseViewHolder, team: Team) {
        holder.setText(R.id.tvTeamName, team.name)
        // A null logo URL falls back to a built-in drawable. Otherwise the logo is loaded from
        // team_logo/ at size "m".
        if (team.teamLogoUrl != null) {
            val imgTeam = holder.getView<SquaredImageView>(R.id.imgTeamLogoTeamA)
            Utils.setImageFromUrl(mContext, team.teamLogoUrl, imgTeam, true, true, -1, false, null, "m", "team_logo/")
        } else {
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
        }
        if (hasMultipleSelection) {
            if (data[holder.adapterPosition].isSelected) {
                selectTeamView(holder)
            } else {
                deselectTeamView(holder)
            }
        }

        // The first row acts as the add tile. It hides the delete button, swaps in the add icon
        // and always looks deselected, overriding any selection painted above.
        if (isAddTeamOption && holder.layoutPosition == 0) {
            holder.setGone(R.id.btnDelete, false)
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square)
            deselectTeamView(holder)
        }

        if (isRequiredCardWidth)
            // This assumes the row's card already has layout params, which it does once it has
            // been inflated into its parent.
            holder.getView<CardView>(R.id.card_view).layoutParams.width = width
    }


    fun selectTeamView(holder: BaseViewHolder) {
        (holder.itemView as CardView).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        holder.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        (holder.itemView as CardView).cardElevation = 10f
    }

    fun deselectTeamView(holder: BaseViewHolder) {
        (holder.itemView as CardView).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        holder.getView<View>(R.id.imgSelected).visibility = View.GONE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
        (holder.itemView as CardView).cardElevation = 4f
    }

    fun onTeamClick(position: Int, team: Team) {
        // Flipping the flag and the list together keeps selectedTeams holding exactly the flagged
        // teams, provided every change goes through this method. notifyItemChanged rebinds only
        // the clicked row.
        if (data[position].isSelected) {
            data[position].isSelected = false
            selectedTeams.remove(team)
        } else {
            data[position].isSelected = true
            selectedTeams.add(team)
        }
        notifyItemChanged(position)
    }
}
