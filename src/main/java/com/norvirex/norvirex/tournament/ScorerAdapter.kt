/*
 * Binds one scorer per row: the name, a pro tag, the profile photo or a fallback drawable, and a
 * delete button shown or hidden by comparing the logged-in user with the creator. When multiple
 * selection is on, each row is styled from its model's isSelected flag by selectTeamView or
 * deselectTeamView. Set creatorId and loginUserId before rows are bound, since convert compares
 * them on every bind.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScorerModelKt

class ScorerAdapterKt(layoutResId: Int, data: MutableList<ScorerModelKt>, mContext: Activity, private var hasMultipleSelection : Boolean) :
        BaseQuickAdapter<ScorerModelKt, BaseViewHolder>(layoutResId, data) {

    var selectedTeams = ArrayList<ScorerModelKt>()
    internal var creatorId = ""
    internal var loginUserId = ""

    override fun convert(helper: BaseViewHolder, item: ScorerModelKt?) {

        helper.setText(R.id.tvTeamName, item!!.name)

        // setGone shows the view when its flag is true, so the tag appears only when isPlayerPro
        // equals 1.
        helper.setGone(R.id.ivProTag,item.isPlayerPro ==1)

        // A null photo throws here, and a blank one falls back to the local drawable.
        if(!item.profilePhoto!!.isBlank()){
            Utils.setImageFromUrl(
                mContext, item.profilePhoto,
                helper.getView<SquaredImageView>(R.id.imgTeamLogoTeamA), true, true, -1, false, null, "m", "user_profile/"
            )
        } else {
            helper.setImageResource(R.id.imgTeamLogoTeamA,R.drawable.about)
        }

        helper.addOnClickListener(R.id.btnDelete)

        // Delete is visible only to the creator, and only on rows of other users. The creator's
        // own row, and every row seen by a non-creator, hide it.
        if(loginUserId == creatorId) {
            if(creatorId == item.userId) {
                helper.setGone(R.id.btnDelete, false)
            } else {
                helper.setGone(R.id.btnDelete, true)
            }
        } else {
            helper.setGone(R.id.btnDelete, false)
        }

        if(hasMultipleSelection) {
            // Rows are recycled, so both branches are needed to reset a card that was styled for
            // another item.
            if (data[helper.adapterPosition].isSelected)
                selectTeamView(helper)
            else
                deselectTeamView(helper)
        }

    }

    fun selectTeamView(helper: BaseViewHolder) {
        val cardView = helper.itemView as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        helper.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
        helper.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f

    }

    /**
     * Undoes each change made by selectTeamView, so a recycled card goes back to the plain
     * background, no check mark and the lower elevation.
     */
    fun deselectTeamView(helper: BaseViewHolder) {
        val cardView = helper.itemView as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        helper.getView<View>(R.id.imgSelected).visibility = View.GONE
        helper.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4f
    }
}
