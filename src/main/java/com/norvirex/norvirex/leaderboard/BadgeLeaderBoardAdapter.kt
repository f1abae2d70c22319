/*
 * Binds a mixed leaderboard list of badge player rows, banner ad slots and a challenges card,
 * choosing the layout and binding logic by each BadgeLeaderboard's itemType. The init block
 * registers the three layouts, resolves the signed-in user's id and prepares the ad manager and
 * placement config. These are later read in convert. onCreateDefViewHolder attaches the challenge
 * click handling once per created card holder, while convert fills in the per-item data on every
 * bind.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.BadgeLeaderboard
import com.norvirex.norvirex.model.Challenge

class BadgeLeaderBoardAdapter(context: Context, layoutResId: Int, data: MutableList<BadgeLeaderboard>) :
    BaseMultiItemQuickAdapter<BadgeLeaderboard, BaseViewHolder>(data) {
    /**
     * Stays -1 for guest users, so no row is highlighted for them unless a row's playerId is
     * itself -1.
     */
    var currentUserId = -1
    var adsManager: AdsManager? = null
    var adPlacementConfig: AdPlacementConfig? = null

    init {
        if (!NorviRex.getApp().isGuestUser) {
            currentUserId = NorviRex.getApp().currentUser.userId
        }
        // Item types: 1 = player row, 2 = banner ad, 3 = challenges card
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_card_ad_holder)
        addItemType(3, R.layout.raw_challenges_list_item)
        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException here.
        adsManager = AdsManager(context as Activity)
        // Read once per adapter and reused for every ad row bound in convert.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("badge_leaderboard_listing")
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        if (viewType == 3) {
            // The listener is attached when the holder is created rather than in convert, so
            // rebinding a recycled challenges card does not stack duplicate listeners on the inner
            // list.
            holder.getView<RecyclerView>(R.id.recycleView).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The adapter here is the inner list's ChallengesAdapter set in convert, so
                    // the item at the tapped position is a Challenge.
                    val challenge = adapter.data[position] as Challenge
                    Utils.openInAppBrowserWithOutActionbar(mContext, challenge.challengeLink)
                    // The browser is opened before logging, and a logging failure is caught so it
                    // cannot undo or block the navigation.
                    try {
                        FirebaseHelper.getInstance(mContext).logEvent("challenge_card_click", "source", "badge_leaderboard")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    val challenge = adapter?.data?.get(position) as Challenge
                    // Only the join button is handled; child clicks on other views of a challenge
                    // card do nothing here.
                    when (view?.id) {
                        R.id.btnJoin -> {
                            Utils.openInAppBrowserWithOutActionbar(mContext, challenge.fromAppJoinLink)
                            try {
                                FirebaseHelper.getInstance(mContext).logEvent("challenge_join_click", "source", "badge_leaderboard")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        }
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: BadgeLeaderboard) {

        when (item.itemType) {
            2 -> {
                adsManager?.showBannerAds(mContext as Activity, holder.itemView, adPlacementConfig, null)
            }

            3 -> {
                val challengesData = item.challengesData
                holder.setText(R.id.tvTitle, challengesData?.title)
                holder.setText(R.id.tvDescription, challengesData?.description)
                // In this adapter version setGone with true means visible, so the description
                // shows only when it is non-empty.
                holder.setGone(R.id.tvDescription, !Utils.isEmptyString(challengesData?.description))
                holder.setText(R.id.btnMore, challengesData?.buttonText)
                // The outer btnMore click is delivered to this adapter's own child click listener,
                // not to the inner challenge listener.
                holder.addOnClickListener(R.id.btnMore)
                // When challengesList is null the adapter is null, which clears the inner list so
                // a recycled holder does not keep showing an older card's challenges.
                val adapter = challengesData?.challengesList?.let {
                    ChallengesAdapter(mContext, R.layout.raw_challenges_card, it)
                }
                holder.getView<RecyclerView>(R.id.recycleView).adapter = adapter
            }

            else -> {
                holder.setText(R.id.tvPlayerName, item.name)
                holder.setText(R.id.tvCityName, item.cityName)
                holder.setText(R.id.tvRank, item.rank.toString())
                holder.setText(R.id.tvPlayerValue, item.totalValue.toString())
                // setVisible uses INVISIBLE rather than GONE, so the row keeps its layout space
                // when there is no rank change text.
                holder.setVisible(R.id.tvChangeRank, !Utils.isEmptyString(item.changeRankValue))
                holder.setText(R.id.tvChangeRank, item.changeRankValue)
                val tvRank = holder.getView<TextView>(R.id.tvChangeRank)
                // A changeRank of 1 gives a green up arrow, -1 a red down arrow, and any other
                // value a gray neutral icon. The icon is drawn above the text.
                when (item.changeRank) {
                    1 -> {
                        tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.win_team))
                        tvRank.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_up_arrow_green, 0, 0)
                    }

                    -1 -> {
                        tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.red_link))
                        tvRank.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_down_arrow_red, 0, 0)
                    }

                    else -> {
                        tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text))
                        tvRank.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_neutral_gray, 0, 0)
                    }
                }
                holder.addOnClickListener(R.id.ivPlayer)
                val playerImage: CircleImageView? = holder.getView(R.id.ivPlayer)
                val mainLayout: View = holder.getView<LinearLayout>(R.id.llMainHeader)
                // Both branches set a color because holders are recycled; without the white reset
                // a highlighted background would carry over to other players' rows.
                if (currentUserId == item.playerId) {
                    mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
                } else {
                    mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                }
                holder.addOnClickListener(R.id.ivPlayer)
                // A value of 1 shows the pro tag and sets its image; any other value hides it with
                // GONE.
                if (item.isPlayerPro == 1) {
                    holder.setGone(R.id.ivProTag, true)
                    val ivProTag = holder.getView<View>(R.id.ivProTag)
                    (ivProTag as ImageView).setImageResource(R.drawable.pro_badge_green_without_shadow)
                } else {
                    holder.setGone(R.id.ivProTag, false)
                }
                if (!Utils.isEmptyString(item.profilePhoto)) {
                    Utils.setImageFromUrl(
                        mContext, item.profilePhoto, playerImage, true, true, -1,
                        false, null, "s", "user_profile/"
                    )
                } else if (playerImage != null) {
                    playerImage.setImageResource(R.drawable.ic_placeholder_player)
                }
            }
        }
    }
}
