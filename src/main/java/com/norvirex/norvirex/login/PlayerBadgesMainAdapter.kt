/*
 * Lists badge groups, each row showing a title, a subtitle and a horizontal inner RecyclerView of
 * badges. Holder creation wires each inner list once: the shared scroll listener, a
 * center-snapping layout and a tap handler that passes the tapped badge together with its row's
 * group to the fragment's listener. Binding fills the text and, only the first time a holder is
 * bound, sets the inner adapter and scrolls to the last unlocked badge.
 */
package com.norvirex.norvirex.login

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.ProminentLayoutManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.PlayerBadgesModel
import com.leochuan.CenterSnapHelper

class PlayerBadgesMainAdapter(layoutResId: Int, private val list: ArrayList<PlayerBadgesModel>?, val onBadgeClickListener: OnBadgeClickListener, private val onScrollChangeListener: RecyclerView.OnScrollListener) : BaseQuickAdapter<PlayerBadgesModel, BaseViewHolder>(layoutResId, list) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // Every row layout must contain a recyclerView view, or this throws.
        val badgeList = viewHolder.getView<RecyclerView>(R.id.recyclerView)!!
        // Added here, once per holder, instead of in convert, so rebinding cannot attach the
        // listener twice.
        badgeList.addOnScrollListener(onScrollChangeListener)

        val snapHelper = CenterSnapHelper()

        badgeList.layoutManager = ProminentLayoutManager(mContext)
        snapHelper.attachToRecyclerView(badgeList)

        badgeList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the inner badge list, while viewHolder.adapterPosition picks
                // the outer group the badge belongs to.
                val badge = adapter.data.get(position) as PlayerBadgeData?

                if (badge != null) {
                    onBadgeClickListener.onBadgeClick(view, data[viewHolder.adapterPosition], badge)
                }
            }

        })

        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, playerBadgesModel: PlayerBadgesModel) {

        holder.setGone(R.id.tvCardTitle, !playerBadgesModel.cardTitle.isNullOrEmpty())
        holder.setText(R.id.tvCardTitle, playerBadgesModel.cardTitle)
        holder.setText(R.id.tvBadgeTitle, playerBadgesModel.title)
        // A null subtitle is shown as "(null)", since string concatenation turns null into that
        // text.
        holder.setText(R.id.tvBadgesUnlocked, "(" + playerBadgesModel.subTitle + ")")

        // Keeps each holder, with its inner adapter and tag, tied to a single row instead of
        // having it rebound to another group.
        holder.setIsRecyclable(false)


        holder.getView<RecyclerView>(R.id.recyclerView)?.apply {

            if (playerBadgesModel.badgeList.isNullOrEmpty().not()) {

                // The !! holds because the line above ruled out a null or empty list.
                val kt = PlayerBadgesAdapterV1Kt(R.layout.raw_badge_item_v1, playerBadgesModel.badgeList!!, playerBadgesModel)

                // The tag marks that the list was already scrolled to the last unlocked badge
                if (tag == null) {
                    adapter = kt
                    if ((playerBadgesModel.totalUnlocked ?: 0) > 0) {
                        // Posted so the scroll runs after the new adapter is in place; with
                        // totalUnlocked 3 it scrolls to index 2, the third badge.
                        post {
                            playerBadgesModel.totalUnlocked?.let {
                                scrollToPosition(it - 1)
                                tag = 1
                            }
                        }
                    }
                }
            }
        }
    }
}
