/*
 * Renders a plan feature list in which each row shows a green tick or a red cross, a title and an
 * optional note.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentScreenPlanFeaturesData

class PaymentScreenFeaturesAdapterKt(layoutResId: Int, data: ArrayList<PaymentScreenPlanFeaturesData>) :
    BaseQuickAdapter<PaymentScreenPlanFeaturesData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, paymentScreenPlanFeaturesData: PaymentScreenPlanFeaturesData) {
        // Only isEnabled equal to 1 gives the tick; null, 0 or any other value shows the cross.
        helper.setImageResource(R.id.imgTick, if (paymentScreenPlanFeaturesData.isEnabled != null && paymentScreenPlanFeaturesData.isEnabled == 1) {
            R.drawable.ic_tick_green
        } else {
            R.drawable.ic_cancel_red
        })
        helper.setText(R.id.tvTitle, paymentScreenPlanFeaturesData.title)
        helper.setText(R.id.tvPlanNote, paymentScreenPlanFeaturesData.note)
        // The note text is always set, but the note is shown only when it contains non-whitespace
        // text.
        helper.setGone(R.id.tvPlanNote, !(paymentScreenPlanFeaturesData.note.isNullOrBlank()))
    }
}
