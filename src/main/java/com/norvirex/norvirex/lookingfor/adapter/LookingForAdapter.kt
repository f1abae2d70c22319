/*
 * Binds a mixed list of LookingFor entries, routing each by its itemType to one of two rows. A
 * banner-ad row is filled through AdsManager using the "looking_for_listing" placement config,
 * which init loads once. Any other type becomes a post card. Card binding reads the signed-in user
 * to decide whether a post is the viewer's own, and then shows either the contact label or a
 * type-specific label from getRelevantButtonName. Taps on the card's parts are registered as child
 * clicks, which the list's owner tells apart by view id.
 */
package com.norvirex.norvirex.lookingfor.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.model.AdPlacementConfig
import java.util.Locale

/**
 * Binds "looking for" posts, with banner ads mixed into the list.
 */
class LookingForAdapter(context: Context, layoutResId: Int, private val dataList: MutableList<LookingFor>) :
    BaseMultiItemQuickAdapter<LookingFor, BaseViewHolder>(dataList) {
    /**
     * Set through setMultiplePosts; together with isMyPost it decides whether secondCard is shown.
     */
    private var isMultiplePosts: Boolean = false
    private var mOnItemClickListener: OnItemClickListener? = null

    private var hashMap: HashMap<Int, Int> = HashMap()
    private var lastPosition = -1
    private var adsManager: AdsManager? = null
    private var adPlacementConfig: AdPlacementConfig? = null
    /**
     * Stays 0 for guest users.
     */
    var loginUserId = 0

    /**
     * Each itemType needs its layout registered before any bind. The context is cast to Activity
     * for AdsManager, so building the adapter with a non-Activity context throws
     * ClassCastException.
     */
    init {
        addItemType(LookingFor.DEFAULT, layoutResId)
        addItemType(LookingFor.BANNER_AD, R.layout.raw_ad_holder)
        adsManager = AdsManager(context as Activity)
        adPlacementConfig =
            NorviRex.database.getAdPlacementConfig("looking_for_listing")

        if (!NorviRex.getApp().isGuestUser) {
            loginUserId = NorviRex.getApp().currentUser!!.userId
        }
    }

    fun setMultiplePosts(isMultiplePosts: Boolean) {
        this.isMultiplePosts = isMultiplePosts
    }

    override fun convert(holder: BaseViewHolder, item: LookingFor) {
        when (item.itemType) {

            // Ad rows show the remove-ads text and hand the whole item view to AdsManager with the
            // config loaded in init.
            LookingFor.BANNER_AD -> {
                val adView = holder.getView<LinearLayout>(R.id.lnrAdView)
                val lnrAdHolder = holder.getView<LinearLayout>(R.id.lnrAdHolder)
                holder.setGone(R.id.tvRemoveAds, false)
                adsManager?.showBannerAds(
                    mContext as Activity, holder.itemView, adPlacementConfig, null
                )
            }

            else -> {
                // Card holders are marked non-recyclable, so a card's views are not reused for
                // another position and settings left from an earlier bind do not carry over.
                holder.setIsRecyclable(false)
                holder.setText(R.id.tvMsg, Html.fromHtml(item.text))
                holder.setText(R.id.tvAgo, item.timeAgo)

                // secondCard shows only on the viewer's own post when multiple posts were flagged,
                // while myPostDivider shows on any own post.
                holder.setGone(R.id.secondCard, item.isMyPost && isMultiplePosts)
                holder.setGone(R.id.myPostDivider, item.isMyPost)

                // The percentage shows only when non-blank, so "85" reads "85% Matched". The text
                // colour changes only when matchedTextColor passes the hex check.
                holder.setGone(R.id.tvMatchedPercentage, !item.matchedPercentage.isNullOrBlank())
                holder.setText(R.id.tvMatchedPercentage, "${item.matchedPercentage}% Matched")

                if (Utils.isValidHex(item.matchedTextColor)) {
                    holder.setTextColor(
                        R.id.tvMatchedPercentage,
                        Color.parseColor(item.matchedTextColor)
                    )
                }

                // A signed-in user viewing their own post (item.userId equals their userId) gets
                // the label from getRelevantButtonName, with the divider and action buttons shown.
                // Other users and guests get the contact label, with both hidden.
                if (!NorviRex.getApp().isGuestUser) {
                    val postUserId = item.userId
                    val loginUserId = NorviRex.getApp().currentUser.userId
                    if (postUserId == loginUserId) {
                        holder.setText(R.id.tvTapInFo, getRelevantButtonName(item))
                        holder.setGone(R.id.divider, true)
                        holder.setGone(R.id.lnrActionButtons, true)
                    } else {
                        holder.setGone(R.id.divider, false)
                        holder.setGone(R.id.lnrActionButtons, false)
                        holder.setText(R.id.tvTapInFo, mContext.getString(R.string.contact))
                    }
                } else {
                    holder.setGone(R.id.divider, false)
                    holder.setGone(R.id.lnrActionButtons, false)
                    holder.setText(R.id.tvTapInFo, mContext.getString(R.string.contact))
                }

                // An empty typeColor falls back to white. Any other value goes straight to
                // Color.parseColor, which throws IllegalArgumentException on a string it cannot
                // parse.
                if (!Utils.isEmptyString(item.typeColor)) {
                    holder.setBackgroundColor(R.id.viewTopColor, Color.parseColor(item.typeColor))
                } else {
                    holder.setBackgroundColor(
                        R.id.viewTopColor,
                        Color.parseColor("#FFFFFF")
                    )
                }

                // With no photo the loader gets an empty URL and default_player as the
                // placeholder; with a photo that argument is -1.
                if (Utils.isEmptyString(item.profilePhoto)) {
                    Utils.setImageFromUrl(
                        mContext,
                        "",
                        holder.getView<View>(R.id.imgPlayer) as ImageView,
                        true,
                        true,
                        R.drawable.default_player,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                } else {
                    Utils.setImageFromUrl(
                        mContext,
                        item.profilePhoto,
                        holder.getView<ImageView>(R.id.imgPlayer),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
                // isPro is nullable, so the pro tag shows only for an explicit 1.
                holder.setGone(R.id.ivProTag, item.isPro != null && item.isPro == 1)
                holder.addOnClickListener(R.id.foregroundView)
                holder.addOnClickListener(R.id.tvTapInFo)
                holder.addOnClickListener(R.id.imgPlayer)
                holder.addOnClickListener(R.id.imgShare)
                holder.addOnClickListener(R.id.lnrEdit)
                holder.addOnClickListener(R.id.lnrClose)
                holder.addOnClickListener(R.id.lnrDelete)
                holder.setGone(R.id.ivClosed, item.isClose)
                holder.setGone(R.id.ivClosedBg, item.isClose)
                // Turns off the adapter's load animation as soon as any row beyond position 0 is
                // bound.
                if (holder.layoutPosition > 0) {
                    closeLoadAnimation()
                }

                // All three ball-type icons load on every bind, and each shows only when ballType
                // contains its code.
                Utils.setImageFromUrl(
                    mContext,
                    "https://media.appcdn.example/android_resources/tennis.png",
                    holder.getView<ImageView>(R.id.ivTennis),
                    false, false, -1, false, null, "", ""
                )
                Utils.setImageFromUrl(
                    mContext,
                    "https://media.appcdn.example/android_resources/leather.png",
                    holder.getView<ImageView>(R.id.ivLeather),
                    false, false, -1, false, null, "", ""
                )
                Utils.setImageFromUrl(
                    mContext,
                    "https://media.appcdn.example/android_resources/other.png",
                    holder.getView<ImageView>(R.id.ivOther),
                    false, false, -1, false, null, "", ""
                )

                holder.setGone(R.id.ivTennis, item.ballType.contains(1)) // 1 -> Tennis
                holder.setGone(R.id.ivLeather, item.ballType.contains(2)) // 2 -> Leather
                holder.setGone(R.id.ivOther, item.ballType.contains(3)) // 3 -> Other
            }

        }
    }

    /**
     * Picks the own-post label from the post type, upper-cased with Locale.ROOT so "umpire"
     * matches "UMPIRE". Service types (SCORER, UMPIRE, COMMENTATOR, GROUND) get book_ground when
     * isRedirectBmg is 1; otherwise they get show_relevant formatted with the raw, un-upper-cased
     * type. The listed post types, a null type and any unknown type all get show_relevant_post.
     */
    fun getRelevantButtonName(item: LookingFor): String {
        when (item.type?.uppercase(Locale.ROOT)) {
            "PLAYER", "TOURNAMENT", "TEAM", "MATCH", "TEAMS_FOR_TOURNAMENT" -> return mContext.getString(
                R.string.show_relevant_post
            )
            "SCORER", "UMPIRE", "COMMENTATOR", "GROUND" -> {
                return if (item.isRedirectBmg != null && item.isRedirectBmg == 1) {
                    mContext.getString(R.string.book_ground)
                } else {
                    mContext.getString(R.string.show_relevant, item.type)
                }
            }
            else -> return mContext.getString(R.string.show_relevant_post)
        }
    }

    fun setOnSwipeItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onProfileAction(lookingFor: LookingFor, position: Int)
        fun onShareAction(lookingFor: LookingFor, position: Int)
    }
}
