/*
 * Binds payment app rows, each showing a title and, when an icon URL is present, loading that icon
 * into the icon view through Utils.setImageFromUrl.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentDataModel

class PaymentDataAdapterKt(layoutResId: Int, data: List<PaymentDataModel>?) :
    BaseQuickAdapter<PaymentDataModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, upiAppDetails: PaymentDataModel) {
        helper.setText(R.id.tvTitle, upiAppDetails.title)
        // With a null or empty icon, the icon view is left untouched here and keeps whatever
        // visibility it already had.
        if (!upiAppDetails.icon.isNullOrEmpty()) {
            helper.setGone(R.id.ivIcon, true)
            Utils.setImageFromUrl(
                mContext,
                upiAppDetails.icon,
                helper.getView<ImageView>(R.id.ivIcon),
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }
}
