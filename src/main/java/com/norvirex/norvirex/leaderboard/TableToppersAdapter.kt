/*
 * Binds a mixed leaderboard list in which each TableTopper row is drawn with one of three layouts,
 * chosen by its itemType: a banner ad slot, a nested list of challenge cards, or a ranked entry.
 * The constructor registers a layout for each type and prepares the ads manager and its placement
 * config once. convert then reuses them for every ad row. onCreateDefViewHolder adds click
 * handling to the nested list when a challenges holder is created, so the handler is attached once
 * per holder rather than on every bind. For ranked rows, typeFilter.id decides which statistic
 * becomes the headline value and which summary string fills the detail text.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.Challenge
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TableTopper

/**
 * context must be an Activity, because init casts it when building the ads manager. layoutResId is
 * the layout for ranked rows. typeFilter is a var and convert reads it on each bind, so a new
 * filter shows on rows bound after the change.
 */
class TableToppersAdapterKt constructor(context: Context, layoutResId: Int, topPerformersList: List<TableTopper>, var typeFilter: FilterModel) : BaseMultiItemQuickAdapter<TableTopper, BaseViewHolder>(topPerformersList) {

    var adsManager: AdsManager? = null
    var adPlacementConfig: AdPlacementConfig? = null
    init {
        addItemType(TableTopper.DEFAULT, layoutResId)
        addItemType(TableTopper.BANNER_AD, R.layout.raw_card_ad_holder)
        addItemType(TableTopper.CHALLANGES, R.layout.raw_challenges_list_item)
        adsManager = AdsManager(context as Activity)
        // The placement config is looked up once by the "table_topper_listing" key and may be
        // null. It is passed as-is to every banner call in convert.
        adPlacementConfig =
                NorviRex.database.getAdPlacementConfig("table_topper_listing")
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // Only challenge holders get a listener. It sits on the inner RecyclerView, so the
        // positions it receives index the inner adapter's Challenge list, not the outer
        // TableTopper list.
        if (viewType == TableTopper.CHALLANGES) {


            viewHolder.getView<RecyclerView>(R.id.recycleView)
                    .addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            // A tap on a whole card opens its challengeLink, then logs an
                            // analytics event. Any logging exception is caught and printed, so it
                            // cannot undo the navigation that has already started.
                            val challenge = adapter.data[position] as Challenge?

                            Utils.openInAppBrowserWithOutActionbar(
                                mContext,
                                challenge!!.challengeLink
                            )
                            try {
                                FirebaseHelper.getInstance(mContext)
                                    .logEvent("challenge_card_click", "source",
                                      "tournament_table_topper_leaderboard")
                            } catch (e: java.lang.Exception) {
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

                            // Among the child views, only the join button acts here: it opens
                            // fromAppJoinLink instead of challengeLink and logs a separate join
                            // event.
                            if (view?.id == R.id.btnJoin) {

                                Utils.openInAppBrowserWithOutActionbar(
                                    mContext,
                                    challenge.fromAppJoinLink
                                )
                                try {
                                    FirebaseHelper.getInstance(mContext)
                                        .logEvent("challenge_join_click", "source",
                                          "tournament_table_topper_leaderboard")
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
        }
        return viewHolder!!
    }

    override fun convert(holder: BaseViewHolder, item: TableTopper) {
        // For ad rows the banner is rendered into the holder's itemView. The safe call skips this
        // if adsManager is null.
        if (item.itemType == TableTopper.BANNER_AD) {

            adsManager?.showBannerAds(
                    mContext as Activity,
                    holder.itemView,
                    adPlacementConfig,
                    null
            )
        } else if (item.itemType == TableTopper.CHALLANGES) {
            val challengesData = item.challengesData

            holder.setText(R.id.tvTitle, challengesData?.title)
            holder.setText(R.id.tvDescription, challengesData?.description)
            // Visibility follows whether the description is non-empty, so a missing description
            // takes no space.
            holder.setGone(
                    R.id.tvDescription,
                    !Utils.isEmptyString(challengesData?.description)
            )
            holder.setText(R.id.btnMore, challengesData?.buttonText)
            // btnMore is registered as a child view, so its clicks go to the outer adapter's
            // child-click listener rather than being handled here.
            holder.addOnClickListener(R.id.btnMore)
            // This starts as null so that, when the list is missing, the nested RecyclerView loses
            // the adapter left by the row this recycled holder showed before.
            var challengesAdapter: ChallengesAdapter? = null
            if (challengesData != null) {
                val challengesList = challengesData.challengesList
                if (challengesList != null) {
                    challengesAdapter =
                            ChallengesAdapter(mContext, R.layout.raw_challenges_card, challengesList)
                }
            }

            holder.getView<RecyclerView>(R.id.recycleView).adapter = challengesAdapter
        } else {
            holder.setText(R.id.tvPlayerName, item.name)
            holder.setGone(R.id.layDetail, false)
            // Each of the three filters puts one statistic in tvPlayerValue and passes the other
            // six to its summary string. For example, "MMW" shows won and passes matches,
            // winPercentage, lost, tie, drawn and nr. For any other id, these two views are not
            // set here and keep their earlier text.
            if (typeFilter.id == "MMP") {
                holder.setText(R.id.tvPlayerValue, item.matches.toString() + "")
                // The string resource is formatted first and then parsed as HTML, so any markup in
                // it is rendered in tvMoreInfo.
                holder.setText(
                        R.id.tvMoreInfo, Html.fromHtml(
                        mContext.getString(
                                R.string.table_topper_more_info_mm,
                                item.won.toString() + "",
                                item.winPercentage.toString() + "",
                                item.lost.toString() + "",
                                item.tie.toString() + "",
                                item.drawn.toString() + "",
                                item.nr.toString() + ""
                        )
                )
                )
            } else if (typeFilter.id == "MMW") {
                holder.setText(R.id.tvPlayerValue, item.won.toString() + "")
                holder.setText(
                        R.id.tvMoreInfo, Html.fromHtml(
                        mContext.getString(
                                R.string.table_topper_more_info_mw,
                                item.matches.toString() + "",
                                item.winPercentage.toString() + "",
                                item.lost.toString() + "",
                                item.tie.toString() + "",
                                item.drawn.toString() + "",
                                item.nr.toString() + ""
                        )
                )
                )
            } else if (typeFilter.id == "HWP") {
                holder.setText(R.id.tvPlayerValue, item.winPercentage.toString() + "")
                holder.setText(
                        R.id.tvMoreInfo, Html.fromHtml(
                        mContext.getString(
                                R.string.table_topper_more_info_pr,
                                item.matches.toString() + "",
                                item.won.toString() + "",
                                item.lost.toString() + "",
                                item.tie.toString() + "",
                                item.drawn.toString() + "",
                                item.nr.toString() + ""
                        )
                )
                )
            }
            // sinceDate is converted from the "yyyy-MM-dd'T'HH:mm:ss" pattern to "dd-MMM-yyyy"
            // before it is placed into the since_date string.
            holder.setText(
                    R.id.tvPlayerBatInfo,
                    mContext.getString(
                            R.string.since_date,
                            Utils.changeDateformate(
                                    item.sinceDate,
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "dd-MMM-yyyy"
                            )
                    )
            )
            val viewMatch = holder.getView<TextView>(R.id.tvViewMatch)
            // The OR adds the underline and keeps the existing paint flags. Repeating it on every
            // bind changes nothing further.
            viewMatch.paintFlags = viewMatch.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            holder.setGone(R.id.tvViewMatch, false)

            // Single-digit ranks get a leading zero
            if (item.rank!! < 10) {
                // rank must be non-null because of the !! above. Rank 7 shows as "07", and rank 12
                // falls to the else branch as "12".
                holder.setText(R.id.tvCount, "0" + item.rank + "")
            } else {
                holder.setText(R.id.tvCount, item.rank.toString() + "")
            }

            val imgPlayerImage = holder.getView<CircleImageView>(R.id.img_player)
            // An empty logo shows the placeholder drawable straight away instead of starting a URL
            // load.
            if (Utils.isEmptyString(item.teamLogo)) {
                imgPlayerImage.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                        mContext, item.teamLogo, imgPlayerImage,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "team_logo/"
                )
            }
            // The player image is registered as a child view, so taps on it reach the outer
            // adapter's child-click listener.
            holder.addOnClickListener(R.id.img_player)
            val tvProTag = holder.getView<TextView>(R.id.tvProTag)
            val isVerified = item.isVerified
            // Only isVerified == 1 places the tag drawable at the start. Null or any other value
            // passes 0, which means no drawable and clears a tag left by an earlier bind.
            tvProTag.setCompoundDrawablesWithIntrinsicBounds(
                    if (isVerified != null && isVerified == 1) R.drawable.ic_verified_tag else 0,
                    0,
                    0,
                    0
            )
        }
    }
}
