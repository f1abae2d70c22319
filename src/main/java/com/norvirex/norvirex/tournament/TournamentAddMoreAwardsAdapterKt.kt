/*
 * Binds player rows with the player's name, a team line built as "Team " plus the team name, and
 * the photo or a placeholder. At most one position is highlighted at a time. setPlayerSelect
 * stores that position and redraws every row, and convert styles each row by comparing its layout
 * position with the stored one.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

class TournamentAddMoreAwardsAdapterKt(layoutResId: Int, data: List<Player>, mContext: Activity) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 matches no row, so nothing is highlighted until setPlayerSelect is called.
     */
    private var playerSelect = -1

    override fun convert(baseViewHolder: BaseViewHolder, searchResult: Player?) {

        baseViewHolder.setText(R.id.tvPlayerName, searchResult?.playerName)
        baseViewHolder.setGone(R.id.tvTeamName, true)
        baseViewHolder.setText(R.id.tvTeamName, "Team " + searchResult?.teamName)
        val ciPlayerPhoto = baseViewHolder.getView<CircleImageView>(R.id.ciPlayerPhoto)
        val cv = baseViewHolder.getView<CardView>(R.id.card_view)
        val layoutParams = cv.layoutParams as ViewGroup.MarginLayoutParams
        // Every bind sets a 2dp margin on all four sides of the card, converted to pixels for the
        // screen density.
        layoutParams.setMargins(Utils.convertDp2Pixels(mContext, 2), Utils.convertDp2Pixels(mContext, 2), Utils.convertDp2Pixels(mContext, 2), Utils.convertDp2Pixels(mContext, 2))

        // Both branches set the image explicitly, so a recycled view does not keep the previous
        // player's photo.
        if (Utils.isEmptyString(searchResult?.photo)) {
            baseViewHolder.setImageResource(R.id.ciPlayerPhoto, R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, searchResult?.photo, ciPlayerPhoto, true, true, -1, false, null, "", "")
        }

        // Both branches run on every bind, so a recycled row drops a highlight it had for an
        // earlier position.
        if (playerSelect == baseViewHolder.layoutPosition) {
            selectTeamView(baseViewHolder.itemView)
        } else {
            deselectTeamView(baseViewHolder.itemView)
        }
    }

    /**
     * Highlighting sets the green background and shows the tick and the selected background card.
     * deselectTeamView restores raw_background and hides both.
     */
    fun selectTeamView(v: View) {
        val rlMainData = v.findViewById<RelativeLayout>(R.id.rlMainData)
        rlMainData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        v.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
    }

    fun deselectTeamView(v: View) {
        val rlMainData = v.findViewById<RelativeLayout>(R.id.rlMainData)
        rlMainData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        v.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
    }

    fun setPlayerSelect(playerSelect: Int) {
        this.playerSelect = playerSelect
        // The whole list is rebound because the previously highlighted position is not kept to
        // refresh on its own.
        notifyDataSetChanged()
    }
}
