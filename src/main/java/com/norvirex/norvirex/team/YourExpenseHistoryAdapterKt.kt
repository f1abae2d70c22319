/*
 * Binds each ArrangeMatchTeamData row to an expense list item, with the isPendingExpense flag
 * choosing between the pending and settled views of the same data. For each row it sets the team
 * name, a currency-prefixed amount, the team logo and an amount colour. Tapping the logo opens it
 * full size.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ArrangeMatchTeamData

class YourExpenseHistoryAdapterKt(
    layoutResId: Int,
    itemPlayer: MutableList<ArrangeMatchTeamData>,
    private var isPendingExpense: Boolean
) :
    BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder>(layoutResId, itemPlayer) {
    override fun convert(holder: BaseViewHolder, item: ArrangeMatchTeamData) {
        holder.setText(R.id.tvTeamName, item.teamName)
        holder.setText(
            R.id.tvExpenseAmount,
            "${NorviRex.getApp().database.currentUserCurrency} ${if (isPendingExpense) item.amountPayable else item.amountSettled}"
        )
        val imgPlayerProfileImage = holder.getView<ImageView>(R.id.imgPlayer)
        // An empty logo gets an empty URL and the default_player drawable; a present logo passes
        // -1 in that argument instead.
        if (Utils.isEmptyString(item.logo)) {
            Utils.setImageFromUrl(
                mContext,
                "",
                imgPlayerProfileImage,
                true,
                true,
                R.drawable.default_player,
                false,
                null,
                "",
                ""
            )
        } else {
            Utils.setImageFromUrl(
                mContext,
                item.logo, imgPlayerProfileImage,
                true,
                true,
                -1,
                false, null, "", ""
            )
        }
        // The listener receives item.logo as stored, including when it is empty.
        imgPlayerProfileImage.setOnClickListener {
            Utils.showFullImage(
                mContext, item.logo
            )
        }
        // Pending amounts are coloured red_link and settled ones win_team, matching the amount
        // chosen above.
        holder.setTextColor(
            R.id.tvExpenseAmount,
            ContextCompat.getColor(
                mContext,
                if (isPendingExpense) R.color.red_link else R.color.win_team
            )
        )
    }
}
