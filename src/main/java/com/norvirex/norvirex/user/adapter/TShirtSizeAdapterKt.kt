/*
 * Binds T-shirt size labels with a single selection that can be toggled. A selectedPos of -1 means
 * no size is chosen. setSelection flips the choice and redraws all rows, so that only the chosen
 * label has the green border and win_team text color.
 */
package com.norvirex.norvirex.user.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TShirtSize

class TShirtSizeAdapterKt(
    layoutResId: Int,
    data: List<TShirtSize>
) :
    BaseQuickAdapter<TShirtSize, BaseViewHolder>(layoutResId, data) {

    var selectedPos: Int = -1

    override fun convert(holder: BaseViewHolder, tShirtSize: TShirtSize?) {
        holder.setText(R.id.tvLabel, tShirtSize?.size)

        // The >= 0 check keeps -1 from ever matching, since RecyclerView reports -1 (NO_POSITION)
        // for a holder that has no current position.
        if (selectedPos >= 0 && selectedPos == holder.adapterPosition) {
            holder.setBackgroundRes(R.id.tvLabel, R.drawable.round_border_round_green)
            holder.setTextColor(R.id.tvLabel, ContextCompat.getColor(mContext, R.color.win_team))
        } else {
            holder.setBackgroundRes(R.id.tvLabel, R.drawable.round_border_dark_gray)
            holder.setTextColor(R.id.tvLabel, ContextCompat.getColor(mContext, R.color.black_text))
        }
    }

    fun setSelection(position: Int) {
        // Selecting the current size again clears it. For example, when selectedPos is 2,
        // setSelection(2) gives -1, and setSelection(3) gives 3.
        selectedPos = if (selectedPos == position) -1 else position
        notifyDataSetChanged()
    }
}
