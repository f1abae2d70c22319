/*
 * Binds brand ad items to banner rows. Every row registers a click on its menu icon. A row whose
 * item has media gets a banner sized to the screen, with the image loaded from the media value. A
 * row without media shows a fixed drawable instead.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.util.DisplayMetrics
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketBrandAdModel

class BrandAdsAdapter(
    layoutResId: Int,
    data: List<MarketBrandAdModel>
) : BaseQuickAdapter<MarketBrandAdModel, BaseViewHolder>(layoutResId, data) {

    /**
     * This is reassigned from the context's resources on each bind that has media, so it carries
     * nothing from one row to the next.
     */
    private var displayMetrics: DisplayMetrics? = null

    override fun convert(holder: BaseViewHolder, post: MarketBrandAdModel) {
        holder.addOnClickListener(R.id.imgMenu)

        // Null, empty and whitespace-only media all fall back to the fixed drawable.
        if (post.marketBrandAdMedia.isNullOrBlank()) {
            holder.setImageResource(R.id.imgBannerImage, R.drawable.ic_job_filled_gray)
        } else {
            val imgBannerImage: AppCompatImageView = holder.getView(R.id.imgBannerImage)

            // Banner spans the screen width with a height of a quarter of it
            displayMetrics = mContext.resources.displayMetrics
            // The math is integer and rounds down: a 1080-pixel-wide screen gives 1080 * 25 / 100
            // = 270 pixels, and a 1081-pixel one also gives 270.
            var height =
                if (displayMetrics != null) displayMetrics!!.widthPixels * 25 / 100 else 0
            imgBannerImage.layoutParams.height = height
            imgBannerImage.layoutParams.width = displayMetrics!!.widthPixels
            imgBannerImage.scaleType = ImageView.ScaleType.CENTER_CROP

            Utils.setImageFromUrl(
                mContext,
                post.marketBrandAdMedia,
                holder.getView<ImageView>(R.id.imgBannerImage),
                false,
                false,
                -1,
                false,
                null,
                "",
                "market_brand_ad/"
            )

        }


    }

}
