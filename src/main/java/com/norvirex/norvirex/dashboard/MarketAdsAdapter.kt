/*
 * Binds recent marketplace entries into a horizontal strip that holds two kinds of card, a
 * promotional "learn more" card and a market post. The init block maps each item type to its
 * layout and computes a shared card width, which convert applies before it branches on the
 * holder's view type. Post cards can have missing post data, media or seller info, and each gap
 * falls back to placeholder images or empty text so recycled rows don't keep old values.
 * getCityText condenses a city list into one label.
 */
package com.norvirex.norvirex.dashboard

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData

class MarketAdsAdapter(
    private var context: Context,
    data: List<RecentMarketPlaceAdsData>
) : BaseMultiItemQuickAdapter<RecentMarketPlaceAdsData, BaseViewHolder>(data) {
    /**
     * Card width in pixels, shared by both item types.
     */
    private var width = 0

    init {
        // Every item type that can appear must be registered here, so that the adapter can inflate
        // the matching layout.
        addItemType(RecentMarketPlaceAdsData.TYPE_LEARN_MORE, R.layout.raw_market_post_learn_more)
        addItemType(RecentMarketPlaceAdsData.TYPE_MARKET_POST, R.layout.raw_news_feed_recent_market)

        // Sixty-five percent of the screen width, so a 1080px screen gives 702px cards and part of
        // the next card stays visible.
        width = (context.resources.displayMetrics.widthPixels * 65) / 100
    }

    override fun convert(helper: BaseViewHolder, recentMarketPlaceAdsData: RecentMarketPlaceAdsData) {
        // Both layouts must contain lnrRecentMarketCard, because the width is set before the type
        // branch.
        val lnrRoot = helper.getView<LinearLayout>(R.id.lnrRecentMarketCard)
        val layoutParams = lnrRoot.layoutParams
        layoutParams.width = width


        when (helper.itemViewType) {
            RecentMarketPlaceAdsData.TYPE_LEARN_MORE -> {
                val ivBg = helper.getView<ImageView>(R.id.ivBg)
                // The background image is requested only when a media value is present.
                if (!Utils.isEmptyString(recentMarketPlaceAdsData.media)) {
                    Utils.setImageFromUrl(
                        mContext,
                        recentMarketPlaceAdsData.media,
                        ivBg, true, true, -1, false,
                        null, "", ""
                    )
                }

                helper.setText(R.id.tvTitle, recentMarketPlaceAdsData.title)
                helper.setText(R.id.tvDescription, recentMarketPlaceAdsData.description)
                helper.setText(R.id.btnAction, recentMarketPlaceAdsData.buttonText)
            }
            RecentMarketPlaceAdsData.TYPE_MARKET_POST -> {
                // The post may be null, and the safe calls then pass null title and city values
                // through.
                val marketPlaceAds1 = recentMarketPlaceAdsData.marketPlaceAds

                helper.setText(R.id.tvTitle, marketPlaceAds1?.title)
                helper.setText(R.id.tvCity, getCityText(marketPlaceAds1?.cities))
                val imgMarketImage = helper.getView<ImageView>(R.id.ivMarketImage)

                // A null media value shows the default drawable instead of loading an image.
                if (marketPlaceAds1?.media == null) {
                    imgMarketImage.setImageResource(R.drawable.default_player)
                } else {
                    Utils.setImageFromUrl(
                        context,
                        marketPlaceAds1.media,
                        imgMarketImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "sq",
                        "marketplace/"
                    )
                }

                // With seller info present, the name, city, photo and location icon are filled in.
                if (marketPlaceAds1?.sellerOrJobUserInfo != null) {
                    val userInfo =
                        marketPlaceAds1.sellerOrJobUserInfo
                    helper.setText(R.id.tvPostByName,userInfo!!.name)
                    helper.setText(R.id.tvLocation,userInfo.cityName)
                    val imgPostByIcon = helper.getView<ImageView>(R.id.imgPostByIcon)
                    if (Utils.isEmptyString(userInfo.profilePhoto)) {
                        imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        // Picks the image folder by flag. A brand seller flag of 1 wins and gives
                        // market_brand_logo/. Otherwise a profile photo flag of 1 gives
                        // user_profile/, and any other case, including null flags, gives
                        // marketplace_seller/.
                        val folderName = if (userInfo.isBrandSeller != null &&
                            userInfo.isBrandSeller == 1
                        ) "market_brand_logo/" else if (userInfo.isUserProfilePhoto != null && userInfo.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/"
                        Utils.setImageFromUrl(
                            mContext,
                            userInfo.profilePhoto, imgPostByIcon, false, false, -1, false, null,
                            "s", folderName
                        )
                    }

                    val tvLocation = helper.getView<TextView>(R.id.tvLocation)
                    tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        Utils.setVectorForPreLollipop(
                            R.drawable.ic_location_10,
                            mContext
                        ), null, null, null
                    )
                } else {
                    // Clears the seller fields and the location icon so that a recycled row does
                    // not keep the previous seller.
                    helper.setText(R.id.tvPostByName, "")
                    helper.setText(R.id.tvLocation, "")
                    helper.getView<ImageView>(R.id.imgPostByIcon)
                        .setImageResource(R.drawable.ic_placeholder_player)
                    helper.getView<TextView>(R.id.tvLocation)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    // First city, followed by how many more there are
    fun getCityText(cities: List<String>?): String {
        // For ["A","B","C"] this returns "A +2 more", for ["A"] it returns "A", and for null or an
        // empty list it returns an empty string.
        var text = ""
        cities?.let {
            if (it.size > 0) {
                val remaining = if (cities.size > 1) " +${cities.size - 1} more" else ""
                text = "${cities[0]}$remaining"
            }
        }

        return text
    }
}
