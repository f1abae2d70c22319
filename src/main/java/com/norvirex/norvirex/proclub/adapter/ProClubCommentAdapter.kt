/*
 * Binds pro-club comment rows, and their replies, into a RecyclerView through a BaseQuickAdapter
 * subclass. A top-level adapter (isReplay false) gives each row a nested reply list. That list is
 * driven by a second instance of this class with isReplay true, so nesting stops at one level.
 * Child clicks from reply rows are forwarded to a ProClubCommentReplyItemListener. That listener
 * is taken from the hosting context when the context implements it. Reaction text, icons and
 * counts come from the shared helpers getReactionResource and getMyReactionIcon.
 */
package com.norvirex.norvirex.proclub.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getClickableSpanForMention
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.setDrawableAtEndBySize
import com.norvirex.android.view.OverlapDecoration
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.ProClubCommentReplyItemListener
import com.norvirex.norvirex.proclub.getMyReactionIcon
import com.norvirex.norvirex.proclub.getReactionResource
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.orhanobut.logger.Logger

class ProClubCommentAdapter(
    val context: Context,
    layoutResId: Int,
    data: MutableList<ProClubComment>?,
    val isReplay: Boolean
) : BaseQuickAdapter<ProClubComment, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays null unless the context implements the interface, and then reply-row clicks are
     * dropped.
     */
    var listener: ProClubCommentReplyItemListener? = null

    init {
        if (context is ProClubCommentReplyItemListener) {
            listener = context
        }
    }

    /**
     * Setup here runs once per created view holder, not on every bind, so state set here persists
     * across recycling.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // Only top-level rows have a reply list. Reply rows made with isReplay true skip this
        // block.
        if (!isReplay) {
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerReply)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.itemAnimator = null
            // Reports reply-row clicks with the parent row's position (its layoutPosition minus
            // one, read at click time) and the reply's own index.
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (listener != null) {
                        listener?.onItemChildClick(
                            view,
                            adapter.data!![position] as ProClubComment?,
                            viewHolder.layoutPosition - 1,
                            position
                        )
                    }
                }

                override fun onItemChildLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildLongClick(adapter, view, position)
                    if (listener != null) {
                        listener?.onItemChildLongClick(
                            view,
                            adapter.data!![position] as ProClubComment?,
                            viewHolder.layoutPosition - 1,
                            position
                        )
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {

                }
            })
        }
        // Added at creation because addItemDecoration accumulates, so adding it in convert would
        // stack a decoration on each rebind. The offset passed is minus 4 dp converted to pixels.
        viewHolder.getView<RecyclerView>(R.id.recyclerViewReactions)
            .addItemDecoration(OverlapDecoration(Utils.convertDp2Pixels(mContext, -4)))
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, itemData: ProClubComment) {

        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
        holder.setText(R.id.tvUserName, itemData.name)
        val tvComment = holder.getView<TextView>(R.id.tvComment)
        // LinkMovementMethod is what lets the mention spans built below respond to taps.
        tvComment.movementMethod = LinkMovementMethod.getInstance()
        tvComment.text = itemData.comment?.getClickableSpanForMention(
            mContext,
            itemData.tagUser,
            R.attr.colorAccent,
            1f,
            true
        )
        // Loading is skipped for an empty photo value.
        if (!Utils.isEmptyString(itemData.profilePhoto)) {
            Utils.setImageFromUrl(
                mContext,
                itemData.profilePhoto,
                holder.getView<ImageView>(R.id.ivProfile), true, true, -1, false,
                null,
                "s",
                "user_profile/"
            )
        }
        val tvUserName=holder.getView<TextView>(R.id.tvUserName)
        // Only an isNorvirexOfficial value of exactly 1 gets the verified badge. Any other value
        // clears the end drawable, so a recycled view does not keep it.
        if (itemData.isNorvirexOfficial != null && itemData.isNorvirexOfficial == 1) {
            tvUserName.setDrawableAtEndBySize(R.drawable.ic_verified_tag)
        } else {
            tvUserName.setDrawableAtEnd(0)
        }
        holder.setText(R.id.tvAgo, itemData.timeAgo)
        //Items click
        holder.addOnClickListener(R.id.tvUserName)
        holder.addOnClickListener(R.id.ivProfile)
        holder.addOnClickListener(R.id.imgMenu)
        holder.addOnClickListener(R.id.tvReaction)
        holder.addOnClickListener(R.id.imgReaction)
        holder.addOnClickListener(R.id.imgReply)
        holder.addOnClickListener(R.id.tvReply)
        holder.addOnClickListener(R.id.layLikes)
        holder.addOnLongClickListener(R.id.tvReaction)
        holder.addOnLongClickListener(R.id.imgReaction)
        holder.addOnClickListener(R.id.recyclerViewReactions)
        holder.addOnClickListener(R.id.tvReactionCount)

        // set reactions
        val tvReaction = holder.getView<TextView>(R.id.tvReaction)
        getReactionResource(mContext, itemData.myReaction, tvReaction)
        holder.setImageResource(R.id.imgReaction, getMyReactionIcon(itemData.myReaction))
        holder.setText(R.id.tvReactionCount, itemData.totalReaction.toString())
        // Elvis binds tighter than >, so this reads (totalReaction ?: 0) > 0. A null or zero total
        // hides the count.
        holder.setGone(R.id.tvReactionCount, itemData.totalReaction ?: 0 > 0)
        holder.setAlpha(
            R.id.imgReaction,
            if (itemData.myReaction.isNullOrEmpty()) 0.7f else 1.0f
        )
        // Both reaction controls are dimmed to 0.7 while the user has no reaction of their own.
        holder.setAlpha(R.id.tvReaction, if (itemData.myReaction.isNullOrEmpty()) 0.7f else 1.0f)

        // A new ReactionsAdapterKt is attached on every bind over the comment's reactions list.
        if (itemData.reactions != null && itemData.reactions?.isNotEmpty() == true) {
            holder.setGone(R.id.recyclerViewReactions, true)
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerViewReactions)
            recyclerView.adapter = ReactionsAdapterKt(R.layout.raw_reactions_item, itemData.reactions!!)

        } else {
            holder.setGone(R.id.recyclerViewReactions, false)
        }
        // menu item click
        if (itemData.isNorvirexOfficial != null && itemData.isNorvirexOfficial == 1 && !NorviRex.getApp().isGuestUser) {
            val userId = NorviRex.getApp().currentUser.userId
            if (itemData.userId == null || userId != itemData.userId) {
                holder.setGone(R.id.imgMenu, false)
            } else {
                holder.setGone(R.id.imgMenu, true)
            }
        } else {
            holder.setGone(R.id.imgMenu, true)
        }


        // The reply section starts hidden and is shown below only when replies exist.
        holder.setGone(R.id.lnrReply, false)
        if (!isReplay) {
            // Top-level rows compare against data.size, not data.size minus one. With three
            // comments, the divider hides only at layout position 3.
            holder.setGone(R.id.imgLastDivider, holder.layoutPosition != data.size)
            holder.addOnClickListener(R.id.tvPreviousReply)

            // set reply text
            if (itemData.totalReply ?: 0 > 0) {
                holder.setGone(R.id.ivDot,itemData.totalReaction ?: 0 > 0)
                if (itemData.totalReply == 1) {
                    holder.setText(R.id.tvTotalReply, mContext.getString(R.string.replay, itemData.totalReply.toString()))
                } else {
                    holder.setText(R.id.tvTotalReply, mContext.getString(R.string.replies, itemData.totalReply.toString()))
                }
            } else {
                holder.setGone(R.id.ivDot,false)
                holder.setText(R.id.tvTotalReply, "")
            }

            // replies load
            val nextRepliesEnable = itemData.proClubReply?.page?.let { page ->
                page.hasNextPage() && page.nextPage > 0
            } ?: false

            holder.setGone(R.id.tvPreviousReply, nextRepliesEnable)
            Logger.d("page ----" + holder.adapterPosition + itemData.proClubReply?.replies?.size)
            if (itemData.proClubReply?.replies != null && itemData.proClubReply?.replies?.isNotEmpty() == true) {
                holder.setGone(R.id.recyclerReply, true)
                holder.setGone(R.id.lnrReply, true)
                // The nested adapter gets isReplay true, so its rows build no reply list of their
                // own and use the reply-mode divider rule.
                val adapter = ProClubCommentAdapter(
                    context,
                    R.layout.raw_pro_club_comment_reply_item,
                    itemData.proClubReply?.replies,
                    true
                )
                holder.getView<RecyclerView>(R.id.recyclerReply).adapter = adapter
                Logger.d("replays 0---- adpater update" + itemData.proClubReply?.replies?.size)
            } else {


                holder.setGone(R.id.recyclerReply, false)
                holder.setGone(R.id.lnrReply, false)
            }


        } else {
            // Reply rows hide the divider only on the last item, so with three replies it hides at
            // layout position 2.
            holder.setGone(R.id.imgLastDivider, !(holder.layoutPosition == data.size - 1))
        }


    }
}
