/*
 * Binds a selectable player list for splitting an expense, where each row shows a checkbox and an
 * amount box. Selection changes go through setOnItemClick, which flips the player's isSelected
 * flag, keeps selectedPlayers in step and recomputes perPersonAmount from totalAmount. In
 * equal-split mode every selected row shows that shared figure and the amount box is disabled. In
 * custom mode the box is editable, and the TextWatcher attached once per holder writes typed text
 * back into the bound player's perPersonAmount.
 */
package com.norvirex.norvirex.team

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.round
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPlayers

class SplitExpensesAdapterKt(layoutResId: Int, itemPlayer: List<TeamPlayers>, private var totalAmount: Double) :
    BaseQuickAdapter<TeamPlayers, BaseViewHolder>(layoutResId, itemPlayer) {
    /**
     * Mirrors the isSelected flags; only setOnItemClick adds to or removes from it, and its size
     * is the divisor in updatePerPersonAmount.
     */
    val selectedPlayers = ArrayList<TeamPlayers>()
    var isSplitEqually = true
    var perPersonAmount = 0.0

    /**
     * The watcher is attached when the holder is created, not on bind, so a recycled row keeps a
     * single listener and resolves its player through adapterPosition each time.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val edtAmount = viewHolder.getView<EditText>(R.id.edtAmount)
        edtAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Keep the typed amount on the bound player
                data[viewHolder.adapterPosition].perPersonAmount = edtAmount.text.toString()
                if ((data[viewHolder.adapterPosition].isSelected || edtAmount.text.toString().isEmpty()) && data[viewHolder.adapterPosition].isSelected) {
                        edtAmount.text.toString()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        return viewHolder!!
    }

    override fun convert(helper: BaseViewHolder, item: TeamPlayers) {
        helper.setText(R.id.tvPlayerName, item.name)

        val imgProfilePlayer = helper.getView<ImageView>(R.id.imgPlayerLogo)

        if (item.profilePhoto == null) {
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(
                mContext,
                item.profilePhoto,
                imgProfilePlayer,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }
        helper.addOnClickListener(R.id.imgPlayer)
        imgProfilePlayer.setOnClickListener {
            Utils.showFullImage(mContext, item.profilePhoto)
        }
        // BRVAH's setGone takes a visible flag, so the last-match label shows only when
        // isPlayedLastMatch is 1.
        helper.setGone(
            R.id.tvLastMatchPlayed, item.isPlayedLastMatch == 1
        )
        helper.setChecked(R.id.cbFilterCheck, item.isSelected)

        val edtAmount = helper.getView<EditText>(R.id.edtAmount)
        // Unselected rows always show an empty box; selected rows show the shared figure or their
        // own typed amount, depending on the mode.
        if (item.isSelected) {
            if (isSplitEqually) {
                // A computed share of exactly 0.0 is shown as an empty box rather than "0.0".
                edtAmount.setText(if (perPersonAmount == 0.0) "" else perPersonAmount.toString())
            } else {

                if (item.perPersonAmount.isNullOrEmpty()) {
                    edtAmount.setText(
                        ""
                    )
                } else {
                    edtAmount.setText(item.perPersonAmount.toString())
                }
            }

        } else {
            edtAmount.setText("")
        }

        helper.addOnClickListener(R.id.cbFilterCheck)
        helper.addOnClickListener(R.id.imgPlayerLogo)
        helper.addOnClickListener(R.id.tvPlayerName)
        helper.addOnClickListener(R.id.tvLastMatchPlayed)

        // The box is editable only for a selected player in custom-split mode.
        helper.setEnabled(
            R.id.edtAmount, !isSplitEqually && item.isSelected
        )
    }


    /**
     * On item click
     */
    fun setOnItemClick(position: Int, teamPlayers: TeamPlayers) {
        // The same player object passed in is removed or appended, so the list follows the flag; a
        // second add without a remove would duplicate it.
        if (data[position].isSelected) {
            data[position].isSelected = !data[position].isSelected
            selectedPlayers.remove(teamPlayers)
        } else {
            data[position].isSelected = !data[position].isSelected
            selectedPlayers.add(teamPlayers)
        }
        // In custom mode any amount typed for this player is wiped on each toggle, so a reselected
        // player starts blank.
        if (!isSplitEqually)
            data[position].perPersonAmount = ""

        notifyDataSetChanged()
        updatePerPersonAmount()
    }


    fun updatePerPersonAmount() {
        // For example 100.0 over 3 selected players gives 33.333… before round(2). With nobody
        // selected the Double division does not throw: it yields Infinity, or NaN when totalAmount
        // is 0.0.
        perPersonAmount = (totalAmount / selectedPlayers.size).round(2)
    }
}
