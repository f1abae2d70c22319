/*
 * Binds a feed of posts into a RecyclerView using two row types: regular posts and a "become pro"
 * card. Each regular post can show a media pager, a description with mention and URL spans, counts
 * for reactions, comments and views, a reaction strip and the latest comment.
 * onCreateDefViewHolder wires the listeners that live as long as a holder, and convert refills
 * every view on each bind. Clicks are passed to proClubAdapterItemClickListener with the holder's
 * adapterPosition at click time. The swiped page is written back to
 * ProClubPostModel.currentPosition, so a rebuilt pager can reopen on that page.
 */
package com.norvirex.norvirex.proclub.adapter

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.DoubleClick
import com.norvirex.android.util.DoubleClickListener
import com.norvirex.android.util.LinkTouchMovementMethod
import com.norvirex.android.util.ProClubAdapterItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.convertUrlsToCustomClickableSpans
import com.norvirex.android.util.formatNumber
import com.norvirex.android.util.getClickableSpan
import com.norvirex.android.util.getClickableSpanForMention
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.setDrawableAtEndBySize
import com.norvirex.android.view.OverlapDecoration
import com.norvirex.android.view.TextView
import com.norvirex.android.viewindicator.ScrollingPagerIndicator
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.getMyReactionIcon
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.orhanobut.logger.Logger

/**
 * The data list is handed to the base adapter and kept here as well, so the page-change listener
 * can write the current page back into the same model objects that convert reads.
 */
class ProClubAdapterKt(
    layoutResId: Int, internal var data: ArrayList<ProClubPostModel>,
    var proClubAdapterItemClickListener: ProClubAdapterItemClickListener?,
) : BaseMultiItemQuickAdapter<ProClubPostModel, BaseViewHolder>(data) {

    /**
     * To show double Tap intro
     */
    var isShowDoubleTapIntro = true

    /**
     * Maps itemType values to layouts: 1 uses the layout given by the caller and 2 uses the
     * become-pro card. convert checks the same numbers, so the two must stay in step.
     */
    init {
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_pro_club_item_become_pro)
    }

    /**
     * Runs once per created holder, not once per bind, so each listener here is added only once.
     * Because of that, every callback looks up viewHolder.adapterPosition when it fires rather
     * than capturing a position, which keeps it correct after the holder is recycled.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        if (viewType == 1) {
            // The spacing passed in is -4dp, converted to pixels for the current screen density.
            viewHolder.getView<RecyclerView>(R.id.recyclerViewReactions).addItemDecoration(OverlapDecoration(Utils.convertDp2Pixels(mContext, -4)))
            val tvPager = viewHolder.getView<TextView>(R.id.tvPager)
            val imageViewPager = viewHolder.getView<ViewPager>(R.id.imageViewPager)
            imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Shows a one-based counter, so selecting page index 2 of 4 displays "3/4". The
                // page is also saved on the model and reused when convert rebuilds the pager.
                override fun onPageSelected(position: Int) {
                    tvPager.text = "${position + 1}/${imageViewPager.adapter!!.count}"
                    // getOrNull skips the write when adapterPosition is -1 (no position) or past
                    // the end of the list, instead of throwing.
                    data.getOrNull(viewHolder.adapterPosition)?.currentPosition = position
                }

            })

            // DoubleClick splits taps into single and double events. Both are passed on with the
            // view that was tapped and the holder's current position.
            val clickListener = DoubleClick(object : DoubleClickListener {
                override fun onSingleClickEvent(view: View) {
                    Logger.d("click----  onSingleClickEvent detected")
                    proClubAdapterItemClickListener?.onSingleClickEvent(view, viewHolder.adapterPosition)
                }

                override fun onDoubleClickEvent(view: View) {
                    proClubAdapterItemClickListener?.onDoubleClickEvent(view, viewHolder.adapterPosition)
                }
            })

            val tvPostDescription = viewHolder.getView<TextView>(R.id.tvPostDescription)
            val rtlMainContent = viewHolder.getView<RelativeLayout>(R.id.rtlMainContent)

            tvPostDescription.setOnClickListener(clickListener)



        }
        return viewHolder
    }

    /**
     * Type 2 rows only fill the card's texts. Every other type is treated as a regular post.
     */
    override fun convert(helper: BaseViewHolder, item: ProClubPostModel) {
        if (item.itemType == 2) {

            helper.setText(R.id.tvTitle, Utils.getProTagSpannedText(mContext, item.becomeProCard?.title))
            helper.setText(R.id.tvDescription, item.becomeProCard?.description)
            helper.setText(R.id.tvBecomePro, item.becomeProCard?.buttonText)

        } else {

            // Fires on every bind of a post row, including rebinds of a post that is already on
            // screen.
            proClubAdapterItemClickListener?.onPostView(helper.adapterPosition, item)

            helper.setText(R.id.tvName, item.name)

            // With BRVAH's setGone, true means visible and false means GONE, so the description
            // shows only when it is non-null and non-empty.
            helper.setGone(R.id.tvPostDescription, !(item.description == null || item.description!!.isEmpty()))

            val tvPostDescription = helper.getView<TextView>(R.id.tvPostDescription)
            // When the description is null, spannable stays null and the text is cleared, so a
            // recycled holder never keeps the previous post's text.
            var spannable: SpannableStringBuilder? = null
            tvPostDescription.movementMethod = LinkMovementMethod.getInstance()

            val tvViewsCount = helper.getView<TextView>(R.id.tvViewsCount)

            item.description?.let {
                spannable = it.getClickableSpanForMention(mContext, item.tagUser, R.attr.colorAccent, 1f, true)
            }
            tvPostDescription.text = spannable

            /**
             * Add edited text in post
             */
            if (item.isPostEdited != null && item.isPostEdited!!.toInt() == 1) {
                // The "edited" marker is appended after the mention spans, and URLs are converted
                // after that, so that conversion runs over the full text.
                tvPostDescription.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        mContext.getString(R.string.edited),
                        mContext.getString(R.string.edited), ContextCompat.getColor(mContext, R.color.white_transparency), 0.6f
                    )
                )
            }

            tvPostDescription.convertUrlsToCustomClickableSpans()


            helper.setText(R.id.tvPostTime, item.ago)

            // A profile photo is loaded only when the URL string is not empty.
            if (!Utils.isEmptyString(item.profilePhoto)) {
                Utils.setImageFromUrl(mContext, item.profilePhoto, helper.getView<ImageView>(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/")
            }

            val tvName = helper.getView<TextView>(R.id.tvName)
            if (item.isNorvirexOfficial != null && item.isNorvirexOfficial!!.toInt() == 1) {
                tvName.setDrawableAtEndBySize(R.drawable.ic_verified_tag)

            } else {
                // Passing 0 clears any verified badge left on a recycled holder.
                tvName.setDrawableAtEnd(0)
            }


            // Both double-tap hint views are hidden first. They are shown again below only for
            // media posts.
            helper.setGone(R.id.lottieDoubleTap, false)
            helper.setGone(R.id.tvDoubleTapMessage, false)

            if (item.media != null && item.media?.isNotEmpty() == true) {
                helper.setGone(R.id.imageViewPager, true)

                // The hint appears only on the row at adapter position 0, and only while
                // isShowDoubleTapIntro is true.
                helper.setGone(R.id.lottieDoubleTap, isShowDoubleTapIntro && helper.adapterPosition < 1)
                helper.setGone(R.id.tvDoubleTapMessage, isShowDoubleTapIntro && helper.adapterPosition < 1)

                val viewPagerBannerOnly = helper.getView<ViewPager>(R.id.imageViewPager)
                // The pager is rebuilt only when this holder is bound to a different post than
                // last time, so rebinding the same post keeps the page the user swiped to. The
                // tag holds that post.
                if (viewPagerBannerOnly.tag == null || viewPagerBannerOnly.tag !== item) {
                    viewPagerBannerOnly.tag = item
                    helper.setText(R.id.tvPager, "1/" + item.media?.size)
                    val pagerIndicator = helper.getView<ScrollingPagerIndicator>(R.id.pagerIndicator)

                    // Taps inside the pager are reported with the pager itself as the view, not
                    // the page view, together with the holder's current position.
                    viewPagerBannerOnly.adapter = ProClubFeedMediaPagerAdapter(
                        mContext, item.media!!, false, object : DoubleClickListener {
                            override fun onSingleClickEvent(view: View) {
                                proClubAdapterItemClickListener?.onSingleClickEvent(viewPagerBannerOnly, helper.adapterPosition)
                            }

                            override fun onDoubleClickEvent(view: View) {
                                proClubAdapterItemClickListener?.onDoubleClickEvent(viewPagerBannerOnly, helper.adapterPosition)
                            }
                        }
                    )
                    // Keeps every media page alive off screen. The list is known to be non-empty
                    // here, so the limit is at least 1.
                    viewPagerBannerOnly.offscreenPageLimit = item.media?.size ?: 0
                    // The indicator is attached only when there is more than one page to scroll
                    // between.
                    if (item.media!!.size > 1) {
                        pagerIndicator.attachToPager(viewPagerBannerOnly)
                    }

                    // A saved page is restored only when it is between 1 and size-1. Page 0 is
                    // already the default, and a stale index is ignored: a saved 3 with 3 media
                    // items is skipped.
                    if ((item.currentPosition ?: 0) > 0 && (item.currentPosition ?: 0) < item.media!!.size) {
                        viewPagerBannerOnly.currentItem = item.currentPosition ?: 0
                    }

                    // INVISIBLE rather than GONE keeps the indicator's space in the layout for
                    // single-media posts.
                    pagerIndicator.visibility = if (item.media!!.size == 1) View.INVISIBLE else View.VISIBLE

                    helper.setGone(R.id.tvPager, item.media!!.size > 1)
                }

                Logger.d("position -----" + viewPagerBannerOnly.tag + " " + helper.adapterPosition + "  " + item.currentPosition + "  " + item.description)
            } else {
                helper.setGone(R.id.imageViewPager, false)
                // Clearing the tag forces the pager to be rebuilt the next time this holder shows
                // a media post, even if it is the same post.
                helper.getView<ViewPager>(R.id.imageViewPager).tag = null
                helper.setGone(R.id.tvPager, false)
                helper.setGone(R.id.pagerIndicator, false)
            }

            // A count above 1 picks the plural string and anything else picks the singular: 5
            // gives count_reactions and 1 gives count_reaction. A count of 0 or null is hidden
            // below anyway. The view count is formatted with formatNumber and lowercased only when
            // above 1.
            helper.setText(R.id.tvReactionCount, if ((item.totalReaction ?: 0) > 1) mContext.getString(R.string.count_reactions, item.totalReaction.toString()) else mContext.getString(R.string.count_reaction, item.totalReaction.toString()))
            helper.setText(R.id.tvCommentCount, if ((item.totalComment ?: 0) > 1) mContext.getString(R.string.count_comments, item.totalComment.toString()) else mContext.getString(R.string.count_comment, item.totalComment.toString()))
            helper.setText(R.id.tvViewsCount, if ((item.totalViews ?: 0L) > 1L) mContext.getString(R.string.views, item.totalViews?.let { it.formatNumber() }).lowercase() else mContext.getString(R.string.count_view, item.totalViews.toString()))

            helper.setGone(R.id.tvReactionCount, (item.totalReaction ?: 0) > 0)
            helper.setGone(R.id.tvCommentCount, (item.totalComment ?: 0) > 0)
            helper.setGone(R.id.tvViewsCount, (item.totalViews ?: 0L) > 0L)

            helper.setGone(R.id.imgPinnedPost, item.isPinned != null && item.isPinned!!.toInt() == 1)

            // The counts row and its divider share one rule: they show when any of the three
            // counts is positive.
            helper.setGone(R.id.lnrReactions, (item.totalReaction ?: 0) > 0 || (item.totalComment ?: 0) > 0 || (item.totalViews ?: 0L) > 0L)

            helper.setGone(R.id.ivDivider, (item.totalReaction ?: 0) > 0 || (item.totalComment ?: 0) > 0 || (item.totalViews ?: 0L) > 0L)

            // Official posts of other users never show the menu
            if (item.isNorvirexOfficial != null && item.isNorvirexOfficial!!.toInt() == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId != item.userId?.toInt()) {
                helper.setGone(R.id.imgMenu, false)
            } else {
                // Apart from the case above, the menu is shown only to pro users.
                if (isProUser()) {
                    helper.setGone(R.id.imgMenu, true)
                } else {
                    helper.setGone(R.id.imgMenu, false)
                }
            }

            // These ids are registered with the base adapter's child click and long click
            // handling. The receiving listeners are set outside this adapter.
            helper.addOnClickListener(R.id.tvPostTime)
            helper.addOnClickListener(R.id.ivProfile)
            helper.addOnClickListener(R.id.tvName)
            helper.addOnClickListener(R.id.imgReact)
            helper.addOnClickListener(R.id.imgComment)
            helper.addOnClickListener(R.id.imgShare)
            helper.addOnClickListener(R.id.imgMenu)
            helper.addOnClickListener(R.id.ivLastCommentProfile)
            helper.addOnClickListener(R.id.imgLastCommentMenu)
            helper.addOnClickListener(R.id.tvCommentCount)
            helper.addOnClickListener(R.id.imgLastCommentReplyMenu)
            helper.addOnClickListener(R.id.recyclerViewReactions)
            helper.addOnClickListener(R.id.tvReactionCount)
            helper.addOnClickListener(R.id.rtlPostAction)

            helper.addOnLongClickListener(R.id.imgReact)

            // A post with no own reaction dims the react icon to 0.7 alpha.
            helper.setImageResource(R.id.imgReact, getMyReactionIcon(item.myReaction))
            helper.setAlpha(R.id.imgReact, if (item.myReaction.isNullOrEmpty()) 0.7f else 1f)

            if (item.reactions != null && item.reactions?.isNotEmpty() == true) {
                helper.setGone(R.id.recyclerViewReactions, true)
                val recyclerViewReactions = helper.getView<RecyclerView>(R.id.recyclerViewReactions)
                // A new ReactionsAdapterKt is created on every bind with this post's reactions.
                recyclerViewReactions.adapter = ReactionsAdapterKt(R.layout.raw_reactions_item, item.reactions!!)

            } else {
                helper.setGone(R.id.recyclerViewReactions, false)
            }

            /**
             * Show last comment
             */
            helper.setGone(R.id.rtlLastComment, item.proClubComment != null)

            // The reply row is always hidden here, and so is the last comment's menu below.
            helper.setGone(R.id.rtlLastCommentReply, false)

            if (item.proClubComment != null) {
                helper.setGone(R.id.imgLastCommentMenu, false)

                if (!Utils.isEmptyString(item.proClubComment?.profilePhoto)) {
                    Utils.setImageFromUrl(mContext, item.proClubComment?.profilePhoto, helper.getView<ImageView>(R.id.ivLastCommentProfile), true, true, -1, false, null, "s", "user_profile/")
                }

                val txtComment = helper.getView<TextView>(R.id.tvLastCommentName)
                // The name view is registered as a child click. Its name span also opens the mini
                // profile, and LinkTouchMovementMethod is what sends touches to that span.
                helper.addOnClickListener(R.id.tvLastCommentName)

                txtComment.movementMethod = LinkTouchMovementMethod.getInstance()
                val nameClickSpan =
                    item.proClubComment?.name?.let { it.getClickableSpan(mContext, java.lang.String.valueOf(item.proClubComment?.name), R.color.white, 1.1f, true) {
                        item.proClubComment?.userId?.let { userId ->
                            Utils.openMiniProfile(mContext as AppCompatActivity, userId.toInt(), "", "")
                        }
                    } }
                txtComment.text = nameClickSpan
                txtComment.append(" ")

                // The comment text, with mention spans, comes after the name and a single space.
                // The edited marker is added after it in the same way as for the post.
                val spannable = item.proClubComment?.comment?.let { it.getClickableSpanForMention(mContext!!, item.proClubComment?.tagUser, R.attr.colorAccent, 1f, true) }
                spannable?.let { txtComment.append(it) }

                if (item.proClubComment?.isCommentEdited != null && item.proClubComment?.isCommentEdited!!.toInt() == 1) {
                    txtComment.append(
                        Utils.getSpanTextSingle(
                            mContext!!,
                            mContext.getString(R.string.edited),
                            mContext.getString(R.string.edited), ContextCompat.getColor(mContext, R.color.white_transparency), 0.6f
                        )
                    )
                }
            }
        }
    }
}
