/*
 * Binds a mixed marketplace feed into one RecyclerView, choosing one of five row layouts
 * registered in init from each MarketPlaceFeed's item type. Every bind reports the item to the
 * MarketPlaceItemClickListener through onFeedView. Taps on a brand inside the nested horizontal
 * brand list reach the same listener through onFeaturedBrandClick. Other taps are registered with
 * addOnClickListener, so they go to whatever child-click listener is set on the base adapter. A
 * nested brand list gets its layout manager and touch listener once, when its holder is created,
 * while its adapter is replaced on every bind.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.app.Activity
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ablanco.zoomy.Zoomy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.orhanobut.logger.Logger

/**
 * dataList is handed straight to the base adapter, which binds from it; the listener may be null
 * at construction but must be set before any row binds (see convert).
 */
class MarketPlaceFeedAdapter(internal var marketPlaceItemClickListener: MarketPlaceItemClickListener?, private val dataList: List<MarketPlaceFeed>) :
    BaseMultiItemQuickAdapter<MarketPlaceFeed, BaseViewHolder>(dataList) {
    private var divider = ""
    private var dividerMatch = ""
    private var volumeIsMute = true
    /**
     * Stays 0 for guest users; otherwise it is set once in init from the current user.
     */
    private var loginUserId = 0

    private var displayMetrics: DisplayMetrics? = null

    var isSearch = false

    init {
        addItemType(MarketPlaceFeed.TYPE_HEADER, R.layout.raw_market_header)
        addItemType(MarketPlaceFeed.TYPE_POST, R.layout.raw_market_post_feed)
        addItemType(
            MarketPlaceFeed.TYPE_START_SELLING,
            R.layout.raw_market_start_selling
        )
        addItemType(
            MarketPlaceFeed.TYPE_FEATURES_BRAND,
            R.layout.raw_market_feaured_brand
        )
        addItemType(MarketPlaceFeed.TYPE_CUSTOM_ADS, R.layout.raw_brand_ad_item)
        divider = "<font color='#14987D'>&#160&#160 | &#160&#160</font>"
        dividerMatch = "<font color='#444444'>&#160&#160 | &#160&#160</font>"

        // The current user is dereferenced only for non-guests, since the !! throws if it is null.
        if (!NorviRex.getApp().isGuestUser) {
            loginUserId = NorviRex.getApp().currentUser!!.userId
        }
    }

    /**
     * Runs once per new holder, not once per bind, so setup done here stays with that holder
     * through recycling.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.d("VIEW TYPE $viewType")
        val holder = super.onCreateDefViewHolder(parent, viewType)

        if (viewType == MarketPlaceFeed.TYPE_FEATURES_BRAND) {
            val recyclerViewBrands = holder.getView<RecyclerView>(R.id.recyclerViewBrands)
            recyclerViewBrands.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            recyclerViewBrands.addOnItemTouchListener(object : OnItemClickListener() {

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    Logger.e("onSimpleItemClick")
                    // position indexes the inner brand adapter's own data, so the cast relies on
                    // that list holding MarketBrandDataModel entries; any other element type
                    // throws ClassCastException on tap.
                    marketPlaceItemClickListener?.onFeaturedBrandClick(adapter.data[position] as MarketBrandDataModel)
                }
            })
        }

        return holder
    }

    override fun convert(holder: BaseViewHolder, item: MarketPlaceFeed) {
        // Fires on every bind, including rebinds of the same item after scrolling, so the listener
        // can see one feed id many times; the !! throws here if the listener is null.
        marketPlaceItemClickListener!!.onFeedView(item.id, "NEWS_FEED_VIEW", item)
        when (holder.itemViewType) {
            MarketPlaceFeed.TYPE_POST -> {
                holder.addOnClickListener(R.id.imgBookMark)
                val marketPlaceData = item.marketPlaceData

                val isAvailable = marketPlaceData?.isAvailable == 1
                // BRVAH's setGone shows the view when given true and removes it from layout when
                // given false, so the bookmark icon appears only when isAvailable is exactly 1.
                holder.setGone(R.id.imgBookMark, isAvailable)

                // Any non-zero isBookmark counts as bookmarked.
                if (item.isBookmark == 0) {
                    holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_empty)
                } else {
                    holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_fill)
                }

                holder.setText(R.id.tvCardTitle, Html.fromHtml(marketPlaceData?.title))

                var price = "Price -"

                if (!marketPlaceData?.price.isNullOrEmpty()) {
                    val priceNo = marketPlaceData?.price?.toDouble()

                    if (priceNo != 0.0) {
                        price = mContext.getString(
                            R.string.price_rupees,
                            NorviRex.getApp().database.currentUserCurrency,
                            marketPlaceData?.price
                        )
                    }
                }

                holder.setText(R.id.tvPrice, price)
                holder.setText(R.id.tvDateTime, item.publishedDate)

                val totalViews = marketPlaceData?.totalView ?: 0
                // A count of zero or a missing count hides the label with setVisible(false), which
                // keeps the label's space in the layout instead of collapsing it.
                if (totalViews > 0) {
                    holder.setText(R.id.tvViews, "${marketPlaceData?.totalView} Views")
                    holder.setGone(R.id.tvViews, true)
                } else {
                    holder.setVisible(R.id.tvViews, false)
                }

                holder.setGone(R.id.ivFullImage, true)

                var imageView = holder.getView<SquaredImageView>(R.id.ivFullImage)

                // Zoomy's builder takes an Activity, hence the type check; pinch zoom is
                // registered only for available items.
                if (marketPlaceData?.isAvailable == 1 && mContext is Activity) {
                    Zoomy.Builder(mContext as Activity?).target(imageView).register()
                }

                val mediaUrl = marketPlaceData?.marketPlaceMedia

                // Only the first media entry is loaded; if its URL is blank, the view keeps
                // whatever image the recycled holder last showed.
                if (mediaUrl.isNullOrEmpty()) {
                    holder.setImageResource(R.id.ivFullImage, R.drawable.ic_placeholder_player)
                } else {
                    if (!Utils.isEmptyString(mediaUrl[0].mediaUrl)) {
                        Utils.setImageFromUrl(
                            mContext,
                            mediaUrl[0].mediaUrl,
                            imageView,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "sq",
                            "marketplace/"
                        )
                    }
                }

                holder.addOnClickListener(R.id.rtlSavedCollection)
                // The full overlay shows only when isAvailable is exactly 0, so a null
                // marketPlaceData leaves it hidden.
                holder.setGone(R.id.frmFullOverlay, marketPlaceData?.isAvailable == 0)
                // Image overlay only for unavailable items with fewer than two media
                holder.setGone(
                    R.id.ivFullImageOverLay,
                    marketPlaceData?.isAvailable == 0 && marketPlaceData?.marketPlaceMedia?.size ?: 0 < 2
                )
            }
            // item.cities fills the "today ads in" string, and each of the three action labels
            // gets a start-side icon.
            MarketPlaceFeed.TYPE_HEADER -> {
                holder.setText(R.id.tvPostLocation, mContext.getString(R.string.today_ads_in, item.cities))
                holder.setText(R.id.tvChangeLocation, item.locationText)
                holder.getView<TextView>(R.id.tvWhatsInMarketPlace)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        Utils.setVectorForPreLollipop(R.drawable.ic_info_14, mContext),
                        null,
                        null,
                        null
                    )

                holder.getView<TextView>(R.id.tvPost)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        Utils.setVectorForPreLollipop(R.drawable.ic_plus_button_14, mContext),
                        null,
                        null,
                        null
                    )

                holder.getView<TextView>(R.id.tvYou)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        Utils.setVectorForPreLollipop(R.drawable.ic_user_icon_14, mContext),
                        null,
                        null,
                        null
                    )

                // These four clicks go to the base adapter's child-click listener, not to
                // MarketPlaceItemClickListener.
                holder.addOnClickListener(R.id.tvWhatsInMarketPlace)
                holder.addOnClickListener(R.id.tvPost)
                holder.addOnClickListener(R.id.tvYou)
                holder.addOnClickListener(R.id.tvChangeLocation)
            }

            // When newsfeedCommonType is null, all three views receive null text.
            MarketPlaceFeed.TYPE_START_SELLING -> {
                val commondata = item.newsfeedCommonType

                holder.setText(R.id.tvTitle, commondata?.title)
                holder.setText(R.id.tvDescription, commondata?.description)
                holder.setText(R.id.btnAction, commondata?.actionText)
            }
            MarketPlaceFeed.TYPE_FEATURES_BRAND -> {
                holder.setText(R.id.tvFeaturedShops, item.cardTitle)

                val recyclerViewBrands = holder.getView<RecyclerView>(R.id.recyclerViewBrands)

                // A new inner adapter is built on every bind, so a recycled holder drops the
                // previous row's brands.
                recyclerViewBrands.adapter = MarketBrandAdapterKt(R.layout.raw_featured_tournaments, item.marketBrandList)
            }

            MarketPlaceFeed.TYPE_CUSTOM_ADS -> {
                // The menu icon is removed from every ad row.
                holder.setGone(R.id.imgMenu, false)
                val marketBrandAdModel = item.marketBrandAdModel

                // Without ad media the banner shows the placeholder and keeps its previous size.
                if (marketBrandAdModel?.marketBrandAdMedia.isNullOrBlank()) {
                    holder.setImageResource(R.id.imgBannerImage, R.drawable.ic_job_filled_gray)
                } else {
                    val imagePoster = holder.getView<AppCompatImageView>(R.id.imgBannerImage)

                    displayMetrics = mContext.resources.displayMetrics
                    // The banner is a quarter of the screen width tall: on a 1080-pixel-wide
                    // screen, 1080 * 25 / 100 gives 270 pixels high and 1080 wide. Multiplying
                    // before dividing keeps the integer result exact for whole percentages.
                    val height25percent = ((displayMetrics?.widthPixels?.times(25) ?: 0) / 100)
                    imagePoster.layoutParams.height = height25percent
                    imagePoster.layoutParams.width = displayMetrics?.widthPixels ?: 0
                    imagePoster.scaleType = ImageView.ScaleType.CENTER_CROP

                    Utils.setImageFromUrl(
                        mContext,
                        marketBrandAdModel?.marketBrandAdMedia,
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


    }


    /**
     * The host implements this: onFeedView is called for each row bind, and onFeaturedBrandClick
     * is called for taps inside a nested brand list.
     */
    interface MarketPlaceItemClickListener {
        fun onFeedView(feedId: String?, from: String?, item: MarketPlaceFeed?)
        fun onFeaturedBrandClick(items: MarketBrandDataModel?)
    }
}
