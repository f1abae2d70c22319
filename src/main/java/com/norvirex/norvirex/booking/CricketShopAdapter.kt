/*
 * Binds a mixed list of shop entries and ad slots into rows, choosing the layout by each item's
 * type: type 1 uses the layout passed in and type 2 uses the ad holder. Shop rows show name,
 * address, image, rating, status labels and distance. Ad rows hand their view to an ads manager,
 * together with a placement config read once at construction. setMyShop switches rows into owner
 * mode, which adds edit, delete and promote controls and publish-state labels. The flag is read at
 * bind time, so rows already on screen change only after they are rebound.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.CricketShopsModel

class CricketShopAdapter(context: Context, layoutResId: Int, data: ArrayList<CricketShopsModel>) : BaseMultiItemQuickAdapter<CricketShopsModel, BaseViewHolder>(data) {
    private var isMyShop = false
    private var adsManager: AdsManager?=null
    private var adPlacementConfig: AdPlacementConfig?=null

    init {
        // 1 = shop item, 2 = ad item
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_ad_holder)
        // The constructor casts the context to Activity, so it must be given an Activity or the
        // cast throws.
        adsManager =AdsManager(context as Activity)
        // The "community_listing" placement is read only here, so later changes in the database do
        // not reach an adapter that already exists.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("community_listing")
    }


    /**
     * Call this before the rows bind, or notify the adapter afterwards, because convert reads the
     * flag each time it binds a row.
     */
    fun setMyShop(myShop: Boolean) {
        isMyShop = myShop
    }

    override fun convert(helper: BaseViewHolder, item: CricketShopsModel?) {

        // The item is force-unwrapped, so a null entry throws. An ad row skips all of the shop
        // binding below.
        if (item!!.itemType == 2) {
            adsManager!!.showBannerAds( mContext as Activity, helper.itemView,adPlacementConfig,null)
        } else {
        helper.setText(R.id.txt_name, item.shopName)
        // The edit strip is visible only in owner mode.
        helper.setGone(R.id.lnrEdit, isMyShop)
        helper.setText(R.id.txt_location, item.address)
        val img_tag = helper.getView<ImageView>(R.id.img_bg)
        // If media is empty, the row shows the player placeholder and loads no image.
        if (Utils.isEmptyString(item.media)) {
            img_tag.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, item.media, img_tag, true, true, -1, false, null,"l","shop/")
        }

        // For example, rating 4.5 with totalRating 12 shows "4.5/5" and "12 " plus the review
        // label, on a yellow-tinted bottom bar.
        if (item.totalRating>0){
            helper.setGone(R.id.lnrRating,true)
            helper.setText(R.id.tvRatings, item.rating.toString()+"/5")
            helper.setText(R.id.tvTotalRatings, item.totalRating.toString()+" "+ mContext.resources.getString(R.string.label_review))

            helper.setBackgroundColor(R.id.llBottomData, ContextCompat.getColor(mContext, R.color.yellow_5_opacity))
        }else{
            helper.setBackgroundColor(R.id.llBottomData, ContextCompat.getColor(mContext, R.color.white))
            // With no ratings, the owner sees the no-rating text in place of both rating texts,
            // while other users see no rating block at all.
            if(isMyShop){
                helper.setGone(R.id.tvNoRating,isMyShop)
                helper.setGone(R.id.tvRatings,!isMyShop)
                helper.setGone(R.id.tvTotalRatings,!isMyShop)
            }else{
                helper.setGone(R.id.lnrRating,false)
            }
        }


        if (isMyShop) {
            helper.addOnClickListener(R.id.ivDelete)
            helper.addOnClickListener(R.id.ivEdit)
            helper.addOnClickListener(R.id.btnPromote)
            // The promote button appears only when the shop is both published and active.
            helper.setGone(R.id.btnPromote, item.isPublish == 1 && item.isActive == 1)

            // Published 0 and active 0 shows "unpublished". Published 1 and active 0 shows "in
            // review". Every other pair, including 0 and 1, hides the label and shows the promoted
            // badge only when isPromote is 1.
            if( item.isPublish == 0 && item.isActive == 0){
                helper.setGone(R.id.tvUnPublished, true)
                helper.setGone(R.id.ivIsPromoted, false)
                helper.setText(R.id.tvUnPublished,mContext.getString(R.string.unpublished))
            }else if( item.isPublish == 1 &&item.isActive == 0){
                helper.setGone(R.id.tvUnPublished, true)
                helper.setGone(R.id.ivIsPromoted, false)
                helper.setText(R.id.tvUnPublished,mContext.getString(R.string.in_review))
            }else{
                helper.setGone(R.id.tvUnPublished, false)
                helper.setGone(R.id.ivIsPromoted, item.isPromote == 1)
            }
        }else {
            helper.setGone(R.id.ivIsPromoted, item.isPromote == 1)
        }

        // Distance is parsed with toFloat, so it must be numeric text. For example, "3.2" shows
        // "3.2Km", while an empty value or "0" hides the distance.
        if (!Utils.isEmptyString(item.distance) && item.distance?.toFloat()!=0.0f){
            helper.setGone(R.id.tvDistance,true)
            helper.setText(R.id.tvDistance, item.distance+"Km")
        }else{
            helper.setGone(R.id.tvDistance,false)
        }
        // The partner card shows only when isPartner is 1.
        helper.setGone(R.id.cardPartnerShop, item.isPartner==1)
    }
    }

}
