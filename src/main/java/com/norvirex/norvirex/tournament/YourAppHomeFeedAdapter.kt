/*
 * Drives the home feed as a vertical list of cards, each with a title, a view-all link and, for
 * most types, a horizontal inner list. init maps each item type to a layout, and
 * onCreateDefViewHolder sets the inner RecyclerView's orientation and tap listener once per
 * created holder. convert then fills the card and installs a fresh child adapter on every bind.
 * Inner taps reach YourAppHomeItemClickListener with the tapped model, while view-all taps go
 * through the base adapter's child-click mechanism. Gallery cards only get their title.
 */
package com.norvirex.norvirex.tournament

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel
import com.norvirex.norvirex.model.YourAppHomeFeed
import com.orhanobut.logger.Logger

/**
 * Every YourAppHomeFeed in dataList must report an item type registered in init. The listener may
 * be null, and then inner taps do nothing.
 */
class YourAppHomeFeedAdapter(internal var yourAppHomeItemClickListener: YourAppHomeItemClickListener?, val dataList: MutableList<YourAppHomeFeed>) : BaseMultiItemQuickAdapter<YourAppHomeFeed, BaseViewHolder>(dataList) {
    /**
     * divider and dividerMatch start empty until init assigns them HTML spans, each a coloured
     * pipe padded by non-breaking spaces.
     */
    var divider = ""
    var dividerMatch = ""
    var volumeIsMute = true
    /**
     * Stays 0 for guest users; for everyone else, init sets it to the logged-in user's id.
     */
    var loginUserId = 0

    /**
     * Holds one callback per clickable card type, and each callback receives the model at the
     * tapped position of that card's inner adapter.
     */
    interface YourAppHomeItemClickListener {
        fun onMatchClick(match: MultipleMatchItem?)
        fun onTournamentClick(model: TournamentModel?)
        fun onNewsClick(model: NewsFeed.News?)
        fun onLeaderBoardPlayerClick(model: YourAppFeedLeaderBoardModel?)
        fun onChildAssociationClick(model: AssociationModel?)
    }

    /**
     * Runs once per new holder, not once per bind. The layout manager and touch listener are
     * therefore attached once, even though convert replaces the inner adapter each time the holder
     * is reused.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.d("VIEW TYPE $viewType")
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)

        // Each branch pairs a view type with the model cast its listener performs. The cast only
        // holds because convert installs the matching child adapter, for example TYPE_TOURNAMENT
        // gets YourAppFeedTournamentAdapter, whose data are TournamentModel.
        if (viewType == YourAppHomeFeed.TYPE_MATCHES) {
            val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
            dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                // The listener reads data from whichever adapter is attached when the tap arrives,
                // so it follows the adapter swaps made in convert.
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    if (yourAppHomeItemClickListener != null) {
                        yourAppHomeItemClickListener?.onMatchClick(baseQuickAdapter.data[i] as MultipleMatchItem)
                    }
                }

            })
        } else if (viewType == YourAppHomeFeed.TYPE_TOURNAMENT) {
            val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
            dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    if (yourAppHomeItemClickListener != null) {
                        yourAppHomeItemClickListener?.onTournamentClick(baseQuickAdapter.data[i] as TournamentModel)
                    }
                }

            })
        } else if (viewType == YourAppHomeFeed.TYPE_LEADER_BOARD) {
            val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
            dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    if (yourAppHomeItemClickListener != null) {
                        yourAppHomeItemClickListener?.onLeaderBoardPlayerClick(baseQuickAdapter.data[i] as YourAppFeedLeaderBoardModel)
                    }
                }

            })
        } else if (viewType == YourAppHomeFeed.TYPE_NEWS) {
            val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
            dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    if (yourAppHomeItemClickListener != null) {
                        yourAppHomeItemClickListener?.onNewsClick(baseQuickAdapter.data[i] as NewsFeed.News)
                    }
                }

            })
        } else if (viewType == YourAppHomeFeed.TYPE_CHILD_ASSOCIATION) {
            val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
            dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    if (yourAppHomeItemClickListener != null) {
                        yourAppHomeItemClickListener?.onChildAssociationClick(baseQuickAdapter.data[i] as AssociationModel)
                    }
                }

            })
        }

        // The non-null assertion throws if the base class returns null. TYPE_GALLERY and any other
        // unmatched type reach this point with no inner list setup.
        return baseViewHolder!!

    }

    init {
        // Every type except TYPE_GALLERY shares one list layout, which must contain dataViewer
        // because onCreateDefViewHolder looks that view up for them.
        addItemType(YourAppHomeFeed.TYPE_MATCHES, R.layout.raw_your_app_feed_item_list)
        addItemType(YourAppHomeFeed.TYPE_TOURNAMENT, R.layout.raw_your_app_feed_item_list)
        addItemType(YourAppHomeFeed.TYPE_LEADER_BOARD, R.layout.raw_your_app_feed_item_list)
        addItemType(YourAppHomeFeed.TYPE_NEWS, R.layout.raw_your_app_feed_item_list)
        addItemType(YourAppHomeFeed.TYPE_GALLERY, R.layout.raw_your_app_feed_item_gallary)
        addItemType(YourAppHomeFeed.TYPE_CHILD_ASSOCIATION, R.layout.raw_your_app_feed_item_list)

        divider = "<font color='#14987D'>&#160&#160 | &#160&#160</font>"
        dividerMatch = "<font color='#444444'>&#160&#160 | &#160&#160</font>"
        // Guests keep loginUserId at 0. For other users currentUser is force-unwrapped, so a
        // non-guest session with no current user throws during construction.
        if (!NorviRex.getApp().isGuestUser) {
            loginUserId = NorviRex.getApp().currentUser!!.userId
        }
    }

    /**
     * Binds one card: first the alternating background, then the per-type title, the inner adapter
     * and the view-all link.
     */
    override fun convert(helper: BaseViewHolder, item: YourAppHomeFeed) {
        // Even positions get white and odd ones offwhite, so positions 0, 1 and 2 give white,
        // offwhite, white. Every registered layout therefore needs an rtlItemMain view.
        if (helper.adapterPosition % 2 == 0)
            helper.setBackgroundColor(R.id.rtlItemMain, ContextCompat.getColor(mContext, R.color.white))
        else
            helper.setBackgroundColor(R.id.rtlItemMain, ContextCompat.getColor(mContext, R.color.offwhite))
        when (helper.itemViewType) {
            YourAppHomeFeed.TYPE_MATCHES -> {
                // An empty cardTitle falls back to the same string resource in every branch.
                helper.setText(R.id.tvTitle, if (Utils.isEmptyString(item.cardTitle)) mContext.getString(R.string.latest_market_ads) else item.cardTitle)
                val rvData = helper.getView<RecyclerView>(R.id.dataViewer)
                // A new child adapter is built on every bind, so scrolling a card back into view
                // rebuilds its inner list from item.matchesList.
                if (rvData != null) {
                    val adapter = MyMatchesAdapter(mContext, item.matchesList, true, null)
                    adapter.isApplyWidth = true
                    rvData.adapter = adapter
                }
                // The link's visibility follows item.isViewAll. addOnClickListener sends a tap on
                // it to the outer adapter's item child click listener, not to
                // YourAppHomeItemClickListener.
                helper.setGone(R.id.tvViewAll, item.isViewAll)
                helper.addOnClickListener(R.id.tvViewAll)
            }
            YourAppHomeFeed.TYPE_TOURNAMENT -> {
                helper.setText(R.id.tvTitle, if (Utils.isEmptyString(item.cardTitle)) mContext.getString(R.string.latest_market_ads) else item.cardTitle)
                val rvData = helper.getView<RecyclerView>(R.id.dataViewer)
                if (rvData != null) {
                    rvData.adapter = YourAppFeedTournamentAdapter(mContext, R.layout.raw_your_app_feed_tournament_news, item.tournamentList)
                }
                helper.setGone(R.id.tvViewAll, item.isViewAll)
                helper.addOnClickListener(R.id.tvViewAll)
            }
            YourAppHomeFeed.TYPE_LEADER_BOARD -> {
                helper.setText(R.id.tvTitle, if (Utils.isEmptyString(item.cardTitle)) mContext.getString(R.string.latest_market_ads) else item.cardTitle)
                val rvData = helper.getView<RecyclerView>(R.id.dataViewer)
                if (rvData != null) {
                    rvData.adapter = YourAppFeedLeaderBoardAdapter(mContext, R.layout.raw_your_app_feed_leader_board, item.leaderBoardList)
                }
                helper.setGone(R.id.tvViewAll, item.isViewAll)
                // Only the leaderboard card replaces the link text. Holders are not shared across
                // view types, so the other cards keep the layout's text.
                helper.setText(R.id.tvViewAll, mContext.getString(R.string.check_leaderboard))
                helper.addOnClickListener(R.id.tvViewAll)
            }
            YourAppHomeFeed.TYPE_NEWS -> {
                helper.setText(R.id.tvTitle, if (Utils.isEmptyString(item.cardTitle)) mContext.getString(R.string.latest_market_ads) else item.cardTitle)
                val rvData = helper.getView<RecyclerView>(R.id.dataViewer)
                if (rvData != null) {
                    rvData.adapter = YourAppFeedNewsAdapter(mContext, R.layout.raw_your_app_feed_tournament_news, item.newsList)
                }
                helper.setGone(R.id.tvViewAll, item.isViewAll)
                helper.addOnClickListener(R.id.tvViewAll)
            }
            YourAppHomeFeed.TYPE_GALLERY -> {
                // Gallery cards set only the title here, with no inner adapter, view-all state or
                // tap callback configured.
                helper.setText(R.id.tvTitle, if (Utils.isEmptyString(item.cardTitle)) mContext.getString(R.string.latest_market_ads) else item.cardTitle)
            }

            YourAppHomeFeed.TYPE_CHILD_ASSOCIATION -> {
                helper.setText(R.id.tvTitle, if (Utils.isEmptyString(item.cardTitle)) mContext.getString(R.string.latest_market_ads) else item.cardTitle)
                val rvData = helper.getView<RecyclerView>(R.id.dataViewer)
                if (rvData != null) {
                    rvData.adapter = YourAppFeedChildAssociationAdapter(mContext, R.layout.raw_your_app_feed_child_association, item.childAssociationList)
                }
                helper.setGone(R.id.tvViewAll, item.isViewAll)
                helper.addOnClickListener(R.id.tvViewAll)
            }
        }
    }
}
