/*
 * Shows each user's share of an expense: the name, the amount prefixed with the current user's
 * currency, a profile photo and a settle button reported to the host as a child click. Selection
 * lives in each item's isSelected flag and is mirrored in selectedPlayers. setOnItemClick toggles
 * both and asks for a rebind, and convert then restyles the card from the flag.
 */
package com.norvirex.norvirex.team

import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpensePerUserModel

class ExpenseUsersAdapterKt(layoutResId: Int, itemPlayer: List<ExpensePerUserModel>) :
    BaseQuickAdapter<ExpensePerUserModel, BaseViewHolder>(layoutResId, itemPlayer) {
    /**
     * Kept in click order; items are removed by equality when they are deselected.
     */
    var selectedPlayers = ArrayList<ExpensePerUserModel>()

    public override fun convert(helper: BaseViewHolder, expenseModel: ExpensePerUserModel) {

        helper.setText(R.id.tvUserName, expenseModel.splitUserName)
        // For example, a currency of "INR" and an amount of 250 display as "INR 250".
        helper.setText(
            R.id.tvExpenseAmount,
            NorviRex.getApp().database.currentUserCurrency + " " + expenseModel.splitUserAmount
        )

        val headerProfileImageView = helper.getView<CircleImageView>(R.id.imgPlayer)
        if (Utils.isEmptyString(expenseModel.profilePhoto)) {
            headerProfileImageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext,
                expenseModel.profilePhoto,
                headerProfileImageView, true, true, -1, false, null, "m", "user_profile/")
        }

        helper.addOnClickListener(R.id.btnSettle)

        // Both branches set the background, both overlays and the elevation, so a recycled row
        // never keeps the previous item's highlight.
        if (expenseModel.isSelected) {
            selectTeamView(helper.itemView)
        } else {
            deselectTeamView(helper.itemView)
        }
    }

    /**
     * When selected, the card gets the green background, the check and overlay views are shown,
     * and elevation is 10 compared with 8 when not selected.
     */
    fun selectTeamView(v: View) {
        val cardViewContainer = v.findViewById<CardView>(R.id.card_view)
        cardViewContainer.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.green_background_color
            )
        )
        v.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardViewContainer.cardElevation = 10f
    }

    fun deselectTeamView(v: View) {
        val cardViewContainer = v.findViewById<CardView>(R.id.card_view)
        cardViewContainer.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        v.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardViewContainer.cardElevation = 8f
    }

    /**
     * teamPlayers is expected to be the item at pos, since the flag is read at pos but the list is
     * updated with teamPlayers.
     */
    fun setOnItemClick(pos: Int, teamPlayers: ExpensePerUserModel) {
        if (data[pos].isSelected) {
            data[pos].isSelected = !data[pos].isSelected
            selectedPlayers.remove(teamPlayers)

        } else {
            data[pos].isSelected = !data[pos].isSelected
            selectedPlayers.add(teamPlayers)
        }
        notifyItemChanged(pos)
    }
}
