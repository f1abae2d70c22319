/*
 * Binds purchase history rows showing the product name, validity date, note, purchase date, price
 * summary and a download button. Both dates are parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss"
 * and shown as "dd MMM, yyyy", inside the valid_till and purchase_date strings. Taps on the
 * download icon go to the host through the child-click listener.
 */
package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PurchaseHistoryModel

class PurchaseHistoryAdapter(val notifications: List<PurchaseHistoryModel>) :
    BaseQuickAdapter<PurchaseHistoryModel, BaseViewHolder>(R.layout.raw_purchase_history, notifications) {

    override fun convert(holder: BaseViewHolder, item: PurchaseHistoryModel) {
        holder.setText(R.id.tvProductName, item.featureName)
        // The validity line is shown only when expiryDatetime is non-empty; its text is set either
        // way.
        holder.setGone(R.id.tvValidDate, !Utils.isEmptyString(item.expiryDatetime))
        holder.setText(
            R.id.tvValidDate,
            mContext.getString(
                R.string.valid_till,
                Utils.changeDateformate(
                    item.expiryDatetime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd MMM, yyyy"
                )
            )
        )
        // The note row is hidden when the note is empty; otherwise the note is placed into the
        // purchase_note string.
        holder.setGone(R.id.tvNote, !Utils.isEmptyString(item.note))
        holder.setText(R.id.tvNote, mContext.getString(R.string.purchase_note, item.note))
        holder.setText(
            R.id.tvPurchaseDate,
            mContext.getString(
                R.string.purchase_date,
                Utils.changeDateformate(
                    item.purchaseDatetime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd MMM, yyyy"
                )
            )
        )
        holder.setText(R.id.tvAmount, item.priceSummary)
        // Registers ivDownload so that a tap reaches the host's item-child-click listener with the
        // row position.
        holder.addOnClickListener(R.id.ivDownload)
    }

}
