/*
 * Binds each Team in a tournament list to one row: the name, a logo loaded from its URL or a
 * fallback drawable, and a link-button prompt chosen from the captain id and player count. The
 * isOrganiser flag is set by the owner and read on every bind, where it is passed to setGone for
 * both the cross icon and the link button. Taps on the cross icon are reported through the
 * adapter's child-click listener, which is registered at the end of each bind.
 */
package com.norvirex.norvirex.matches

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team

/**
 * Team adapter class for tournament team list
 */
class TournamentTeamAdapter(layoutResId: Int, data: List<Team>) :
    BaseQuickAdapter<Team, BaseViewHolder>(layoutResId, data) {

    /**
     * Read only inside convert, so a change shows on rows already on screen only after they are
     * bound again.
     */
    var isOrganiser: Boolean = false


    /**
     * Method to update the viewHolder
     *
     */
    override fun convert(holder: BaseViewHolder, team: Team) {
        //set team name
        holder.setText(R.id.tvTeamName, team.name)

        //set team logo image
        if (team.teamLogoUrl != null && team.teamLogoUrl.trim { it <= ' ' }.isNotEmpty()) {
            // A URL that is empty or only whitespace fails the trim check and falls through to the
            // fallback drawable.
            val ivTeam = holder.getView<ImageView>(R.id.ivTeam)
            Utils.setImageFromUrl(
                mContext,
                team.teamLogoUrl,
                ivTeam,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "team_logo/"

            )
        } else {
            // Rows are recycled, so this branch must always set an image, or a reused row would
            // keep the previous team's logo.
            holder.setImageResource(R.id.ivTeam, R.drawable.about)
        }

        //set visibility of cross button
        holder.setGone(R.id.ivCross, isOrganiser)

        //set visibility of link team player button
        holder.setGone(R.id.tvLinkButton, isOrganiser)


        // For example, captain 0 with 1 player asks to add a captain, and captain 7 with 1 player
        // asks to share the link. Any team with 2 or more players asks to add players, whatever
        // its captain id.
        if (team.fk_captainID == 0 && team.teamPlayers < 2) {
            holder.setText(R.id.tvLinkButton, mContext.getString(R.string.tap_here_to_add_captain))
        } else if (team.teamPlayers < 2 && team.fk_captainID > 0) {
            holder.setText(
                R.id.tvLinkButton,
                mContext.getString(R.string.tap_here_to_share_link_with_captain)
            )
        } else {
            holder.setText(R.id.tvLinkButton, mContext.getString(R.string.tap_here_to_add_players))

        }

        // set click listener
        holder.addOnClickListener(R.id.ivCross)
    }

}
