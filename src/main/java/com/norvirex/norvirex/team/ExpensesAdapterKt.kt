package com.norvirex.norvirex.team

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpenseModel

/**
 * A team's expenses: title, date, amount and whether the user's share is settled. An unsettled
 * expense offers the payer a settle button (R.id.btnSettle) and everyone else a pay button
 * (R.id.btnPay), both child clicks.
 */
class ExpensesAdapterKt(layoutResId: Int, data: List<ExpenseModel>) : BaseQuickAdapter<ExpenseModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExpenseModel) {
        val isSettled = item.isSettleUp == 1
        val isPayer = item.isUserPaidBy == 1
        holder.setText(R.id.tvTitle, item.expenseTitle)
        holder.setText(R.id.tvDate, item.expenseDate)
        holder.setText(R.id.tvAmount, NorviRex.getApp().database.currentUserCurrency + " " + (item.totalExpense ?: 0.0))
        holder.setText(R.id.tvStatus, mContext.getString(if (isSettled) R.string.settled else R.string.pending))
        holder.getView<View>(R.id.btnSettle)?.visibility = if (!isSettled && isPayer) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.btnPay)?.visibility = if (!isSettled && !isPayer) View.VISIBLE else View.GONE
        holder.addOnClickListener(R.id.btnSettle, R.id.btnPay)
    }
}
