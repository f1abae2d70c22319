/*
 * Renders one row per player award, with the award title, the player name, a team label and the
 * player photo or a placeholder. The delete and edit icons are registered as child clicks, so the
 * host's child-click listener gets their taps together with the row position.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

class TournamentHeroesChangeAdapterKt (layout: Int, data: List<Player>, mContext:Activity) : BaseQuickAdapter<Player, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, t: Player?) {
        holder.run {

            setText(R.id.tvHeroesTitle,t?.awardText)
            setText(R.id.tvPlayerName,t?.playerName)

            setVisible(R.id.lnrTournamentHeroes, true)
            addOnClickListener(R.id.ivDelete)
            addOnClickListener(R.id.ivEdit)

            // Sets a top margin of 6dp, converted to pixels for the screen density.
            val layoutParams = getView<View>(R.id.rlMainData).layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0,Utils.convertDp2Pixels(mContext,6),0,0)

            // In this adapter library, setGone with true makes the view visible, so the team label
            // is shown.
            setGone(R.id.tvTeamName,true)
            setText(R.id.tvTeamName,"Team: ${t?.teamName}")

            val playerImage = getView<CircleImageView>(R.id.ciPlayerPhoto)
            // A photo that isEmptyString treats as empty gets the bundled placeholder; any other
            // value is loaded as a url.
            if(Utils.isEmptyString(t?.photo)){
                setImageResource(R.id.ciPlayerPhoto, R.drawable.ic_placeholder_player)
            }else {
                Utils.setImageFromUrl(mContext, t?.photo, playerImage, true, true, -1, false, null, "", "")
            }
        }

    }


}
