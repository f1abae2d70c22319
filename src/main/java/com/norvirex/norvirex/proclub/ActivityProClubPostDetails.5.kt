package com.norvirex.norvirex.proclub

import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.DoubleClickListener
import com.norvirex.android.util.LinkTouchMovementMethod
import com.norvirex.android.util.Utils
import com.norvirex.android.util.convertUrlsToCustomClickableSpans
import com.norvirex.android.util.getClickableSpanForMention
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.setDrawableAtEndBySize
import com.norvirex.android.util.setDrawableAtStartBySize
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.OverlapDecoration
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsFooterBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.proclub.adapter.ProClubCommentAdapter
import com.norvirex.norvirex.proclub.adapter.ProClubFeedMediaPagerAdapter
import com.norvirex.norvirex.proclub.adapter.ReactionsAdapterKt
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubPostModel

class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ProClubCommentReplyItemListener {
    lateinit var binding: ActivityProClubPostDetailsBinding
    lateinit var bindingFooter: RawProClubPostDetailsFooterBinding
    lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding
    @JvmField
    var proClubPostModel: ProClubPostModel? = null
    @JvmField
    var proClubComments = ArrayList<ProClubComment>()
    @JvmField
    var commentAdapter: ProClubCommentAdapter? = null
    @JvmField
    var position = 0

    @JvmField
    var reactionsAdapterKt: ReactionsAdapterKt? = null

    // Fills the post header, media pager, reactions and comment list from the post model.
    fun setPostDetails() {
        if (proClubPostModel != null) {
            bindingHeader.tvName.text = proClubPostModel?.name
            bindingHeader.tvPostDescription.movementMethod = LinkTouchMovementMethod.getInstance()
            bindingHeader.tvPostDescription.text = proClubPostModel?.description?.let {
                getClickableSpanForMention(it,this@ActivityProClubPostDetailsKt, proClubPostModel?.tagUser,R.attr.colorAccent, 1.0f, true)
            }
            // Visibility follows the raw description, so the view is hidden when it is null or
            // empty.
            visibleGone(bindingHeader.tvPostDescription, !(proClubPostModel?.description.isNullOrEmpty()))
            if (proClubPostModel?.isPostEdited() == 1) {
                bindingHeader.tvPostDescription.append(
                    Utils.getSpanTextSingle(
                        this@ActivityProClubPostDetailsKt,
                        getString(R.string.edited),
                        getString(R.string.edited),
                        ContextCompat.getColor(this@ActivityProClubPostDetailsKt, R.color.white_transparency),
                        0.6f
                    )
                )
            }
            // This runs after the edited label is appended, so links are turned into spans across
            // the full text.
            convertUrlsToCustomClickableSpans(bindingHeader.tvPostDescription)
            bindingHeader.tvPostTime.text = proClubPostModel?.ago
            if (proClubPostModel?.isNorvirexOfficial() == 1) {
                setDrawableAtEndBySize(
                    bindingHeader.tvName,
                    R.drawable.ic_verified_tag
                )
            } else {
                // Clearing the end drawable keeps the verified tag on official posts only.
                bindingHeader.tvName.setDrawableAtEnd(0)
            }
            if (proClubPostModel?.isPinned() == 1)
                bindingHeader.imgPinnedPost.visible()
            else
                bindingHeader.imgPinnedPost.gone()
            bindingHeader.tvViewsCount.setDrawableAtStartBySize(R.drawable.ic_view_eye)
            if (!Utils.isEmptyString(proClubPostModel?.profilePhoto)) {
                Utils.setImageFromUrl(this@ActivityProClubPostDetailsKt,proClubPostModel?.profilePhoto, bindingHeader.ivProfile,true,true,-1,false,null,"s","user_profile/")
            }

            // Menu is shown only to pro users; on official posts only to guests or the post's author
            if (proClubPostModel?.isNorvirexOfficial() != 1 || (NorviRex.getApp().isGuestUser || proClubPostModel?.userId== NorviRex.getApp().currentUser.userId)) {
                if (isProUser())
                    bindingHeader.imgMenu.visible()
                else
                    bindingHeader.imgMenu.gone()
            } else {
                bindingHeader.imgMenu.gone()
            }

            // The media pager is used only when the post has at least one item. Otherwise the
            // pager and its counter are hidden.
            if (proClubPostModel?.media != null && proClubPostModel?.media?.isNotEmpty() == true) {
                bindingHeader.tvPager.text = "1/${proClubPostModel?.media?.size}"
                // A double tap reacts only when the user has no reaction yet. It triggers the
                // react button, so a double tap never removes or changes an existing reaction.
                val adapter = ProClubFeedMediaPagerAdapter(this@ActivityProClubPostDetailsKt, proClubPostModel?.media!!, false, object : DoubleClickListener() {
                    override fun onDoubleClickEvent(view: View) {
                        if (proClubPostModel?.myReaction.isNullOrEmpty())
                            bindingHeader.imgReact.callOnClick()
                    }

                    override fun onSingleClickEvent(view: View) {
                    }
                })
                bindingHeader.imageViewPager.adapter = adapter
                // The limit equals the media count, so all pages stay loaded. With 4 items, 4
                // pages are kept on each side of the current one.
                bindingHeader.imageViewPager.offscreenPageLimit = proClubPostModel?.media?.size ?: 0
                bindingHeader.pagerIndicator.attachToPager(bindingHeader.imageViewPager)
                // With one item the indicator is INVISIBLE rather than GONE, so it still takes up
                // its space.
                bindingHeader.pagerIndicator.visibility = if ((proClubPostModel?.media?.size ?: 0) == 1) View.INVISIBLE else View.VISIBLE
                bindingHeader.tvPager.visibility = if ((proClubPostModel?.media?.size ?: 0) > 1) View.VISIBLE else View.GONE
                // This restores the page last viewed for this post. onPageSelected writes it back
                // into the model.
                bindingHeader.imageViewPager.currentItem = proClubPostModel?.currentPosition ?: 0
                bindingHeader.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // position is zero-based, so page index 2 of 5 shows "3/5".
                        bindingHeader.tvPager.text = "${position + 1}/${bindingHeader.imageViewPager.adapter!!.count}"
                        proClubPostModel?.currentPosition = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            } else {
                bindingHeader.imageViewPager.gone()
                bindingHeader.tvPager.gone()
            }
            updateReactions()
            if (proClubPostModel?.reactions != null && proClubPostModel?.reactions?.isNotEmpty() == true) {
                // The negative 4dp spacing makes the reaction icons overlap each other.
                bindingHeader.recyclerViewReactions.addItemDecoration(OverlapDecoration(Utils.convertDp2Pixels(this@ActivityProClubPostDetailsKt, -4)))
                reactionsAdapterKt = ReactionsAdapterKt(R.layout.raw_reactions_item, proClubPostModel?.reactions!!)
                bindingHeader.recyclerViewReactions.adapter = reactionsAdapterKt
            }
            // The latest comment goes into the comment list below, so the header's own
            // last-comment rows stay hidden.
            bindingHeader.rtlLastComment.gone()
            bindingHeader.rtlLastCommentReply.gone()
            if (proClubPostModel?.proClubComment != null)
                // The post's single embedded comment seeds the list before any further comments
                // are fetched.
                proClubComments.add(proClubPostModel?.proClubComment!!)

            commentAdapter = ProClubCommentAdapter(this@ActivityProClubPostDetailsKt, R.layout.raw_pro_club_comment_item, proClubComments, false)
            commentAdapter?.setHasStableIds(true)
            // The header and footer belong to the adapter, so they scroll together with the
            // comments.
            commentAdapter?.addHeaderView(bindingHeader.root)
            commentAdapter?.addFooterView(bindingFooter.root)
            binding.recyclerView.adapter = commentAdapter

            // A total of 0 or 1 is already covered by the embedded comment, so the footer is
            // hidden and nothing more is loaded.
            if ((proClubPostModel?.totalComment ?: 0) > 1) {
                bindingFooter.tvViewMoreComments.visible()
                loadComment()
            } else {
                bindingFooter.root.gone()
            }
        }
    }

}
