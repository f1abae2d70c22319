package com.norvirex.norvirex.team

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel

/**
 * One row per person an expense is split with: photo, name, share and whether it is settled.
 * The pay button (child click R.id.btnPay) is there for an unsettled share that is not the payer's.
 */
class ExpensesPerPersonAdapterKt(layoutResId: Int, data: List<ExpensePerUserModel>, val expenseModel: ExpenseModel?) :
    BaseQuickAdapter<ExpensePerUserModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExpensePerUserModel) {
        holder.setText(R.id.tvPlayerName, item.splitUserName)
        holder.setText(R.id.tvAmount, NorviRex.getApp().database.currentUserCurrency + " " + (item.splitUserAmount ?: 0.0))
        val isSettled = item.isSettleUp == 1
        holder.setText(R.id.tvStatus, mContext.getString(if (isSettled) R.string.settled else R.string.pending))
        Utils.setImageFromUrl(mContext, item.profilePhoto, holder.getView<ImageView>(R.id.imgPlayer), true, true)
        holder.getView<View>(R.id.btnPay)?.visibility =
            if (!isSettled && item.splitUserId != expenseModel?.paidByUsersIds) View.VISIBLE else View.GONE
        holder.addOnClickListener(R.id.btnPay)
    }
}
