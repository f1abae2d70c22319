/*
 * Binds a mixed list of MVPPLayerModel items for a top performers leaderboard. Each item's
 * itemType picks one of the three layouts registered in init: 1 for a player row, 2 for a banner
 * ad slot and 3 for a nested list of challenges. onCreateDefViewHolder attaches challenge click
 * handling once per created holder, while convert fills a holder on every bind. Player rows show
 * batting or bowling figures when isBadges is set, and a points breakdown otherwise. The selected
 * row and the signed-in user's row are tinted through playerSelect and currentUserId.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.ViewGroup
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
import com.norvirex.norvirex.model.MVPPLayerModel

class DailyTopPerformersAdapterKt(
    context: Context,
    layoutResId: Int,
    topPerformersList: List<MVPPLayerModel>,
    private val isBadges: Boolean,
    private val isBowler: Boolean
) : BaseMultiItemQuickAdapter<MVPPLayerModel, BaseViewHolder>(topPerformersList) {

    /**
     * Layout position of the highlighted row; -1 matches no position, so every row is drawn
     * deselected. Changing it does not redraw anything by itself, since it is only read inside
     * convert.
     */
    var playerSelect = -1
    /**
     * Stays -1 for guest users; otherwise holds the signed-in user's id, which is compared with
     * each row's playerId to tint that row.
     */
    private var currentUserId: Int = -1
    private var adsManager: AdsManager? = null
    private var adPlacementConfig: AdPlacementConfig? = null
    /**
     * The context must be an Activity, or the cast throws ClassCastException. The ad config is
     * read once under the top_performers_listing key and reused for every ad row.
     */
    init {
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_card_ad_holder)
        addItemType(3, R.layout.raw_challenges_list_item)
        adsManager = AdsManager(context as Activity)
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("top_performers_listing")
        if (!NorviRex.getApp().isGuestUser) {
            currentUserId = NorviRex.getApp().currentUser.userId
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        // Attached here rather than in convert because this runs once per new holder, while
        // convert runs on every rebind and would stack another touch listener on the same nested
        // RecyclerView each time.
        if (viewType == 3) {
            val recyclerView: RecyclerView = viewHolder.getView(R.id.recycleView)
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // position indexes the nested adapter's data, so the item is cast to
                    // Challenge. The card opens challengeLink, and any exception from logging the
                    // event is printed rather than propagated.
                    val challenge = adapter.data?.get(position) as Challenge

                    Utils.openInAppBrowserWithOutActionbar(mContext, challenge.challengeLink)
                    try {
                        FirebaseHelper.getInstance(mContext).logEvent("challenge_card_click","source","top_performer_leaderboard")
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only a child view with id btnJoin reacts, opening fromAppJoinLink instead of
                    // challengeLink.
                    val challenge = adapter?.data?.get(position) as Challenge

                    if (view != null) {
                        if (view.id == R.id.btnJoin) {
                            Utils.openInAppBrowserWithOutActionbar(mContext, challenge.fromAppJoinLink)
                            try {
                                FirebaseHelper.getInstance(mContext).logEvent("challenge_join_click","source","top_performer_leaderboard")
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

    override fun convert(holder: BaseViewHolder, mvppLayer: MVPPLayerModel) {
        if (mvppLayer.itemType == 2) {
            // Implement Ads

            adsManager?.showBannerAds(mContext as Activity,holder.itemView,adPlacementConfig, null)

        } else if (mvppLayer.itemType == 3) {
            // Show Challenges list
            holder.setText(R.id.tvTitle, mvppLayer.challengesData?.title)
            holder.setText(R.id.tvDescription, mvppLayer.challengesData?.description)
            // A true second argument to setGone shows the view and false hides it, so an empty
            // description collapses its line.
            holder.setGone(R.id.tvDescription, !Utils.isEmptyString(mvppLayer.challengesData.description)) // show description if it's not empty
            holder.setText(R.id.btnMore, mvppLayer.challengesData?.buttonText)

            holder.addOnClickListener(R.id.btnMore)
            // With a null challengesList the adapter stays null, and assigning null below clears
            // any adapter left on a recycled holder.
            var challengesAdapter: ChallengesAdapter? = null
            if (mvppLayer.challengesData?.challengesList != null) {
                challengesAdapter = ChallengesAdapter(
                    mContext,
                    R.layout.raw_challenges_card,
                    mvppLayer.challengesData?.challengesList!!
                )
            }
            val recyclerView: RecyclerView = holder.getView(R.id.recycleView)
            recyclerView.adapter = challengesAdapter
        } else {
            holder.setText(R.id.tvPlayerName, mvppLayer.name)
            holder.setGone(R.id.layDetail, false)

            // With isBadges, isBowler picks between batting figures and a bowling line. For
            // batting, runs 45 and balls 30 show as 45 and (30). For bowling, the line comes from
            // getBowlingStats and the balls view is hidden.
            if (isBadges) {
                holder.setText(R.id.tvPlayerBatInfo, mvppLayer.teamName)
                val playerList = holder.getView<TextView>(R.id.tvPlayerValue)
                playerList.textSize = 20f
                if (!isBowler) {
                    holder.setText(R.id.tvPlayerValue, mvppLayer.runs)
                    holder.setText(R.id.tvBalls, "(${mvppLayer.balls})")
                    holder.setGone(R.id.tvBalls, true)
                } else {
                    holder.setText(R.id.tvPlayerValue,getBowlingStats(mvppLayer))
                    holder.setGone(R.id.tvBalls, false)
                }
            } else {
                // Without isBadges the value is the total points, and tvMoreInfo renders
                // top_performers_more_info as HTML, filled with batting, bowling, fielding and
                // total in that order.
                holder.setText(R.id.tvPlayerValue, mvppLayer.total)
                holder.setText(R.id.tvPlayerBatInfo, getPlayerRoleInfo(mvppLayer))
                holder.setText(
                    R.id.tvMoreInfo,
                    Html.fromHtml(
                        mContext?.getString(
                            R.string.top_performers_more_info,
                            mvppLayer.batting,
                            mvppLayer.bowling,
                            mvppLayer.fielding,
                            mvppLayer.total,
                        )
                    )
                )
            }

            val tvViewMatch = holder.getView<TextView>(R.id.tvViewMatch)
            tvViewMatch.paintFlags = tvViewMatch.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            holder.addOnClickListener(R.id.tvViewMatch)
            // The View match link shows only when matchId converted to Int is above 0.
            holder.setGone(R.id.tvViewMatch, mvppLayer.matchId.toInt() > 0)

            holder.setText(R.id.tvCount, mvppLayer.rank.toString())
            val tvCount = holder.getView<TextView>(R.id.tvCount)
            // Flags ranks longer than three digits: rank 1234 gives length 4 and sets selected,
            // while rank 999 clears it.
            tvCount.isSelected = mvppLayer.rank.toString().length > 3

            val imgPlayer = holder.getView<CircleImageView>(R.id.img_player)

            if (Utils.isEmptyString(mvppLayer.profilePhoto)) {
                imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    mvppLayer.profilePhoto,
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
            holder.addOnClickListener(R.id.img_player)

            val tvProTag = holder.getView<TextView>(R.id.tvProTag)

            // The pro badge goes in the end position only when isPlayerPro is exactly 1.
            // Otherwise, passing 0 everywhere clears a badge left from a recycled row.
            tvProTag.setCompoundDrawablesWithIntrinsicBounds(0,0,if(mvppLayer.isPlayerPro!=null && mvppLayer.isPlayerPro==1) R.drawable.pro_badge_green_without_shadow else 0,0)

            // Both branches set a color because the card may be recycled from a row in the other
            // state.
            if (playerSelect == holder.layoutPosition) {
                selectTeamView(holder.convertView)
            } else {
                deselectTeamView(holder.convertView)
            }

            // Set background color if the player id is same as current user id.
            val llMainHeader: LinearLayout = holder.getView(R.id.llMainHeader)
            if (currentUserId == mvppLayer.playerId) {
                llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
            }else{
                llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }
        }
    }

    /**
     * Joins the figures with hyphens as overs, maidens, runs, wickets; for example, 4, 1, 22 and 3
     * give "4-1-22-3".
     */
    fun getBowlingStats(player: MVPPLayerModel): String {
        return "${player.overs}-${player.maiden}-${player.runs}-${player.wickets}"
    }

    /**
     * Builds a comma-separated line from the role, batting hand and bowling type, skipping null or
     * empty parts so no leading or doubled comma appears. A null role with "Right" and "Off spin"
     * gives "Right, Off spin", and all three empty give "".
     */
    fun getPlayerRoleInfo(mvppLayer: MVPPLayerModel): String {
        var output = ""

        val playerRole = mvppLayer.playerRole ?: ""

        output += playerRole
        if (!mvppLayer.battingHand.isNullOrEmpty()) {
            output += (if (output.isEmpty()) mvppLayer.battingHand else ", ${mvppLayer.battingHand}")
        }

        if (!mvppLayer.bowlingType.isNullOrEmpty()) {
            output += (if (output.isEmpty()) mvppLayer.bowlingType else ", ${mvppLayer.bowlingType}")
        }

        return output
    }


    /**
     * The view passed in must contain a CardView with id card_view, or the cast fails.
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
