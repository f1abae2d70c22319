/*
 * Binds Player rows in a list, showing each name and either the photo from its URL or a
 * placeholder when the photo is null. It marks at most one row as selected. selectedPos holds the
 * chosen adapter position, and convert compares it with each holder's layout position to call
 * selectTeamView or deselectTeamView. A change to selectedPos only shows once the rows are bound
 * again. Both view helpers set the same four things (card color, the two overlay views, elevation)
 * in opposite ways, because a recycled view keeps whatever the last binding left on it.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

class PlayerSelectionAdapter(layoutResId: Int, data: ArrayList<Player>, var mActivity: Activity) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    /**
     * NO_POSITION is -1, meaning nothing is chosen; any negative value makes convert deselect
     * every row.
     */
    var selectedPos = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, player: Player) {
        holder.setText(R.id.tvPlayerName, player.name)

        if (player.photo==null){
            holder.setImageResource(R.id.imgPlayer,R.drawable.ic_placeholder_player)
        }else{
            val imgUrl = player.photo
            Utils.setImageFromUrl(
                mContext,
                imgUrl,
                holder.getView<View>(R.id.imgPlayer) as ImageView,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }


        // Every branch sets a state explicitly, since a recycled view may still show another row's
        // selection.
        if (selectedPos >= 0)
        {
            if(selectedPos == holder.layoutPosition)
            {
                selectTeamView(holder.convertView)
            }else
            {
                deselectTeamView(holder.convertView)
            }
        }else
        {
            deselectTeamView(holder.convertView)
        }
    }

    fun selectTeamView(v: View){
        val cardView = v.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        v.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        // Elevation 10, against 4 in deselectTeamView, lifts the chosen card above the others.
        cardView.cardElevation = 10f
    }

    fun deselectTeamView(v: View){
        val cardView = v.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        v.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4f
    }
}
