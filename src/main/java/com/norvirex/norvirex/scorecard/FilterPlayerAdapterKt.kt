/*
 * Binds filter entries as cards and highlights selected ones, in either multi-select or
 * single-select mode fixed at construction. In multi-select mode a row's look follows the isCheck
 * flag on its FilterModel. onFilterModelClick toggles that flag, keeps a list of selected models
 * and redraws all rows. In single-select mode the row whose id equals selectedPlayerId is
 * highlighted and its tick image is hidden.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class FilterPlayerAdapterKt(
    layoutResId: Int,
    data: List<FilterModel>,
    mContext: Activity, hasMultipleSelection: Boolean
) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    private var hasMultipleSelection = false
    private var selectedFilterModels = ArrayList<FilterModel>()
    var selectedPlayerIndex = 0
        private set
    /**
     * Starts at "-1"; in single-select mode a row is highlighted only when its id equals this
     * string.
     */
    var selectedPlayerId = "-1"
    override fun convert(holder: BaseViewHolder, filterModel: FilterModel) {
        holder.setText(R.id.tvName, filterModel.name)
        if (hasMultipleSelection) {
            if (data[holder.adapterPosition].isCheck) {
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else {
            if (selectedPlayerId == filterModel.id) {
                // The index is updated as a side effect of binding, so it points at the matched
                // row only after that row has been drawn.
                selectedPlayerIndex = holder.adapterPosition
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
            holder.setGone(R.id.ivTick, true)
        }
    }

    fun selectTeamView(holder: BaseViewHolder) {

        val mCardView = holder.getView<View>(R.id.card_view) as CardView
        mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        mCardView.cardElevation = 10f
    }

    fun deselectTeamView(holder: BaseViewHolder) {

        val mCardView = holder.getView<View>(R.id.card_view) as CardView
        mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        mCardView.cardElevation = 4f
    }

    /**
     * Both modes record the clicked position and id, so in single-select mode the highlight moves
     * to the clicked row. For example, clicking position 2 while its isCheck is false sets it
     * true, adds the model to the selection and sets selectedPlayerIndex to 2.
     */
    fun onFilterModelClick(position: Int, round: FilterModel) {
        if (data[position].isCheck) {
            data[position].isCheck = false
            selectedFilterModels.remove(round)
        } else {
            data[position].isCheck = true
            selectedFilterModels.add(round)
        }
        selectedPlayerIndex = position
        selectedPlayerId = data[position].id
        // A full redraw is needed because the previously highlighted row must also change back.
        notifyDataSetChanged()
    }

    init {
        // The constructor flag is not a property, so it is copied here for convert to read.
        this.hasMultipleSelection = hasMultipleSelection
    }
}
