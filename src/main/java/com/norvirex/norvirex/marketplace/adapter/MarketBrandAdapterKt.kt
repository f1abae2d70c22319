/*
 * Binds marketplace brands to rows that show the brand name in white and the brand logo in a
 * circular image.
 */
package com.norvirex.norvirex.marketplace.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel

class MarketBrandAdapterKt(layoutResId: Int, data: List<MarketBrandDataModel>) :
    BaseQuickAdapter<MarketBrandDataModel, BaseViewHolder>(layoutResId, data) {

    private var data = data
    override fun convert(helper: BaseViewHolder, marketBrandDataModel: MarketBrandDataModel) {
        helper.setText(R.id.tvName, marketBrandDataModel.marketplaceBrandName)

        helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.white))
        val imgPlayer: CircleImageView = helper.getView(R.id.ivPlayer)

        // Rows with an empty logo get the default drawable, which also replaces any logo left over
        // from a recycled row.
        if (!Utils.isEmptyString(marketBrandDataModel.marketplaceBrandLogo)) {
            Utils.setImageFromUrl(
                mContext,
                marketBrandDataModel.marketplaceBrandLogo,
                imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "market_brand_logo/"
            )
        } else {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        }
    }

}
