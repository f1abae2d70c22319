/*
 * Binds a mixed list of LeaderBoardModel items for a leaderboard, using itemType to pick a player
 * row (1), a banner ad slot (2) or a nested challenges list (3). Challenge click handling is
 * attached once per created holder in onCreateDefViewHolder, and convert fills each holder on
 * every bind. Player rows are tinted for the signed-in user and for the position stored through
 * setPlayerSelect. The rank color follows the StateType given to the constructor.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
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
import com.norvirex.norvirex.model.Challenge
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.tournament.StateType

/**
 * type may be null; convert then uses the same rank color as for any state other than BATTING or
 * FIELDING.
 */
class GlobalLeaderBoardAdapter(context: Context, layoutResId: Int, data: List<LeaderBoardModel>?, private var type: StateType?) : BaseMultiItemQuickAdapter<LeaderBoardModel, BaseViewHolder>(data) {
    private var currentUserId: Int = -1
    /**
     * Position of the highlighted row; -1 matches none. It is set through setPlayerSelect, which
     * redraws the list.
     */
    private var playerSelect: Int = -1
    private var adsManager: AdsManager? = null
    private var adPlacementConfig: AdPlacementConfig? = null

    init {
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_card_ad_holder)
        addItemType(3, R.layout.raw_challenges_list_item)
        // Requires an Activity context, or the cast throws. The ad config is read once under the
        // ch_leaderboard_listing key and shared by all ad rows.
        adsManager = AdsManager(context as Activity)
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("ch_leaderboard_listing")
        if (!NorviRex.getApp().isGuestUser) {
            currentUserId = NorviRex.getApp().currentUser.userId
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        // Attached only when the holder is created, so rebinding a recycled holder never adds a
        // second touch listener to the nested list.
        if(viewType == 3){
            val recyclerView: RecyclerView = viewHolder.getView(R.id.recycleView)
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The nested item is cast to Challenge. A card click opens its challengeLink
                    // and logs the event with this leaderboard as the source, printing any logging
                    // exception instead of propagating it.
                    val challenge = adapter.data?.get(position) as Challenge

                    Utils.openInAppBrowserWithOutActionbar(mContext, challenge.challengeLink)
                    try {
                        FirebaseHelper.getInstance(mContext).logEvent("challenge_card_click","source","norvirex_leaderboard")
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    val challenge = adapter?.data?.get(position) as Challenge

                    if (view != null) {
                        // Only a child view with id btnJoin opens the join link; other child
                        // clicks get just the base handling.
                        if (view.id == R.id.btnJoin) {
                            Utils.openInAppBrowserWithOutActionbar(mContext, challenge.fromAppJoinLink)
                            try {
                                FirebaseHelper.getInstance(mContext).logEvent("challenge_join_click","source","norvirex_leaderboard")
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        }
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, item: LeaderBoardModel) {
        if (item.itemType == 2) {
            // Implement Ads
            adsManager?.showBannerAds(mContext as Activity,holder.itemView,adPlacementConfig, null)
        } else if (item.itemType == 3) {
            // Show Challenges list
            holder.setText(R.id.tvTitle, item.challengesData.title)
            holder.setText(R.id.tvDescription, item.challengesData.description)
            holder.setGone(R.id.tvDescription, !Utils.isEmptyString(item.challengesData.description)) // show description if it's not empty
            holder.setText(R.id.btnMore, item.challengesData.buttonText)

            holder.addOnClickListener(R.id.btnMore)
            var challengesAdapter: ChallengesAdapter? = null
            // A null list leaves the adapter null, which also clears an adapter left on a recycled
            // holder.
            val challengesList = item.challengesData.challengesList
            if (challengesList != null) {
                challengesAdapter = ChallengesAdapter(
                    mContext,
                    R.layout.raw_challenges_card,
                    challengesList
                )
            }
            val recyclerView: RecyclerView = holder.getView(R.id.recycleView)
            recyclerView.adapter = challengesAdapter
        } else {
            holder.setText(R.id.txt_name, item.name)
            // The city line shows only for a non-blank cityName. The text is still set, so a null
            // city becomes "(null)" but stays hidden.
            holder.setGone(R.id.txt_team, !item.cityName.isNullOrBlank())
            holder.setText(R.id.txt_team, "(" + item.cityName + ")")
            // detail and moreDetails are treated as HTML markup, not plain text.
            holder.setText(R.id.txt_detail, Html.fromHtml(item.detail))
            holder.setText(R.id.txt_more_detail, Html.fromHtml(item.moreDetails))
            holder.setText(R.id.txt_count, "" + item.rank)

            val txtCount = holder.getView<TextView>(R.id.txt_count)
            // Ranks of four or more digits set the selected state: 1000 does, 999 does not.
            txtCount.isSelected = item.rank.toString().length > 3

            // Set background color if the player id is same as current user id.
            val llMainHeader: LinearLayout = holder.getView(R.id.llMainHeader)
            // Both colors are set explicitly so a recycled row doesn't keep the highlight. Guests
            // keep currentUserId at -1.
            if (currentUserId == item.playerId) {
                llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
            }else{
                llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }

            val imgPlayer = holder.getView<CircleImageView>(R.id.img_player)

            holder.addOnClickListener(R.id.img_player)

            if (Utils.isEmptyString(item.profilePhoto)) {
                imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item.profilePhoto,
                    imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            }

            // With playerSelect at -1 no layout position matches, leaving every card white.
            if (playerSelect == holder.layoutPosition) {
                selectTeamView(holder.convertView)
            } else {
                deselectTeamView(holder.convertView)
            }

            // The pro badge image is set and shown only when isPlayerPro equals 1; any other value
            // hides the view.
            if(item.isPlayerPro == 1){
                holder.setGone(R.id.tvProTag,true)
                val proImage = holder.getView<ImageView>(R.id.tvProTag)
                proImage.setImageDrawable(mContext.resources.getDrawable(R.drawable.pro_badge_green_without_shadow))
            }else{
                holder.setGone(R.id.tvProTag,false)
            }

            // The association tag view is shown only for a non-empty tag; otherwise it is hidden.
            if (!Utils.isEmptyString(item.associationTag)) {
                holder.setText(R.id.tvAssociationTag,item.associationTag)
                holder.setGone(R.id.tvAssociationTag, true)
            } else{
                holder.setText(R.id.tvAssociationTag,item.associationTag)
                holder.setGone(R.id.tvAssociationTag, false)
            }

            // The extra detail layout and the progress indicator are always hidden in these rows.
            holder.setGone(R.id.layMoreDetail, false)

            holder.setGone(R.id.progressLeaderboard,false)

            // BATTING colors the rank with colorPrimary and FIELDING with orange_light. Any other
            // value, null included, uses win_team.
            when(type) {
                StateType.BATTING -> {
                    holder.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.colorPrimary))
                }

                StateType.FIELDING -> {
                    holder.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.orange_light))
                }

                else -> {
                    holder.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.win_team))
                }
            }
        }
    }

    /**
     * Stores the position and redraws all rows, so the old highlight is cleared and the new one
     * applied in the same pass.
     */
    fun setPlayerSelect(mPlayerSelect: Int) {
        playerSelect = mPlayerSelect
        notifyDataSetChanged()
    }

    /**
     * Expects the row to contain a CardView with id card_view; the cast fails otherwise.
     */
    fun selectTeamView(v: View) {
        val cardView = v.findViewById<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.green_background_color
            )
        )
    }

    fun deselectTeamView(v: View) {
        val cardView = v.findViewById<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }
}
