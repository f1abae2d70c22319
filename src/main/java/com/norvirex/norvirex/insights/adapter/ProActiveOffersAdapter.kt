/*
 * Lists promo codes, each with its description beside a radio button.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PromoCodeModel

internal class ProActiveOffersAdapterKt(layoutResId: Int, data: List<PromoCodeModel>?) :
    BaseQuickAdapter<PromoCodeModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, promoCodeModel: PromoCodeModel) {
        helper.setText(R.id.tvPromoCode, promoCodeModel.couponCode)
        helper.setText(R.id.tvPromoCodeNote, promoCodeModel.couponDescription)
        // Each bind clears the radio, so any checked state set elsewhere is lost whenever the row
        // is rebound or recycled.
        helper.setChecked(R.id.radio, false)
    }
}
