package com.norvirex.norvirex.proclub

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsFooterBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubPostModel

class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    ProClubCommentReplyItemListener {
    private lateinit var binding: ActivityProClubPostDetailsBinding
    private lateinit var bindingFooter: RawProClubPostDetailsFooterBinding
    private lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding
    private var proClubPostModel: ProClubPostModel? = null
    /**
     * Reads searchTerm when it runs, not when it is created, and drops every "@" so only the name
     * is searched.
     */
    val runnable = Runnable {
        searchPlayer(
            searchTerm.replace(
                "@",
                ""
            )
        )
    }
    private var searchTerm: String = ""
    private var replayComment: ProClubComment? = null
    private var gestureDetector: GestureDetector? = null
    private var position = 0
    private var baseResponse: BaseResponse? = null

    fun onLoadCommentClicked() {
        loadComment()

    }


    fun onUserProfileClicked() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            // Mini profiles open only for posts that are not official; userId is narrowed to Int
            // for that call.
            if (proClubPostModel?.isNorvirexOfficial() == 0) {
                proClubPostModel?.userId?.let {
                    Utils.openMiniProfile(
                        this,
                        it.toInt(), "", ""
                    )
                }
            }
        }
    }

    fun onProfileImageClicked() {
        bindingHeader.ivProfile.callOnClick()
    }


    /**
     * Without a gesture detector the touch is not consumed.
     */
    fun onProfileTouched(event: MotionEvent): Boolean {
        return gestureDetector?.onTouchEvent(event) ?: false
    }

    fun onLikeClicked(view: View) {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            // A post that already has a reaction of mine is unliked, otherwise liked.
            addProClubFeedReaction(
                proClubPostModel,
                view,
                if (proClubPostModel?.myReaction?.isNotEmpty() == true) "unlike" else "like"
            )
        }
    }


    /**
     * Returns true so the long press is consumed and no plain click follows it.
     */
    fun onReactionLongPressed(view: View): Boolean {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            val popUp = Utils.getReactionPopup(this)
            popUp.setReactionSelectedListener(ReactionSelectedListener(this))
            // The popup takes over this view's touches so the same press can drag onto a reaction.
            view.setOnTouchListener(popUp)
            // The reaction row is hidden while the popup is open, so it is restored on dismiss.
            val viewGroup = view.parent as ViewGroup
            // Hand touches back to the view and show the reaction row again once the popup closes
            popUp.setOnDismissListener {
                view.setOnTouchListener(null)
                viewGroup.visibility = View.VISIBLE
            }
        }
        return true
    }


    fun onCommentBoxClicked() {
        openCommentKeyboard()
    }

    fun onShareClicked() {
        // Analytics errors are only printed, so sharing goes ahead even if logging fails.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_club_post_share",
                arrayOf("pro_user", isProUser().toString(), "post_id", proClubPostModel?.id)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Posts without media share text only; otherwise the current pager image is shared with
        // the text.
        if (proClubPostModel?.media.isNullOrEmpty()) {
            Utils.startShare(
                this,
                null,
                "text/plain",
                "Share Via",
                proClubPostModel?.shareText,
                true,
                "pro_club", proClubPostModel?.id
            )

        } else {
            val bitmap =
                getShareBitmap(bindingHeader.imageViewPager)
            Utils.startShare(
                this,
                bitmap,
                "image/*",
                "Share Via",
                proClubPostModel?.shareText,
                true,
                "pro_club", proClubPostModel?.id
            )
        }
    }

    fun onMenuClicked() {
        showAdPopupMenu(bindingHeader.imgMenu, proClubPostModel)
    }

    fun onViewReactionsClicked() {
        startActivity(
            ActivityProClubViewAllReactionsKt.getStartIntent(this, proClubPostModel?.id, proClubPostModel, null)
        )
        Utils.activityChangeAnimationSlide(this, true)
    }

    fun onSendCommentClicked() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else if (isProUser()) {
            // Blank input gets a toast and nothing is sent.
            if (Utils.isEmptyString(
                    binding.edtComment.text.toString()
                )
            ) {
                Utils.showToast(
                    this,
                    getString(R.string.error_add_comment),
                    1,
                    true
                )

            } else {
                addComment()
                try {
                    // Logged after addComment, so a logging error cannot stop the comment.
                    FirebaseHelper.getInstance(this).logEvent(
                        "pro_club_post_comment",
                        arrayOf("post_id", proClubPostModel?.id)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Non-pro users get the upgrade sheet instead of sending.
            openBecomeProNudge("COMMENT_PRO_CLUB")
        }

    }

    fun onCancelReplyClicked() {
        binding.apply {
            layReplay.visibility = View.GONE
            imgLastDivider.visibility = View.GONE
            tvReplyTo.text = ""

        }
        // Dropping the reply target here keeps the next comment from going out as a reply.
        replayComment = null

    }

    /**
     * With no response yet, the first page of comments is fetched; after that, later pages go
     * through the load-more path.
     */
    fun loadComment() {
        bindingFooter.progressBar.visible()

        if (baseResponse == null) {
            getNewsfeedCommentsApi(null, null, true)
        } else {
            onLoadMoreRequested()
        }
    }

    fun openCommentKeyboard() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            if (isProUser()) {
                binding.lnrAddComment.visible()
                binding.edtComment.requestFocus()
                Utils.openKeyBoard(binding.edtComment, this)
            } else {
                openBecomeProNudge("COMMENT_PRO_CLUB")
            }
        }
    }


    fun openBecomeProNudge(source: String) {
        val bottomSheet = PayWallGoProBottomSheetFragmentKt.newInstance(source, false)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    fun showAdPopupMenu(
        view: android.view.View,
        item: ProClubPostModel?
    ) {
        // A null item returns before the menu is inflated or shown.
        val popupMenu = PopupMenu(this, view)
        item ?: return
        popupMenu.menuInflater.inflate(R.menu.pro_club_option_menu, popupMenu.menu)
        // Edit and delete are owner-only, report is for everyone else, so report never shows
        // alongside them.
        popupMenu.menu.findItem(R.id.action_edit).isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == item.userId)
        // Pin needs both ownership and an official post; its title follows the current pin state.
        popupMenu.menu.findItem(R.id.action_pin).isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == item.userId) && item.isNorvirexOfficial() == 1
        popupMenu.menu.findItem(R.id.action_pin).title =
            getString(if (item.isPinned() == 0) R.string.pin_post else R.string.un_pin_post)
        popupMenu.menu.findItem(R.id.action_delete).isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == item.userId)
        popupMenu.menu.findItem(R.id.action_report).isVisible =
            NorviRex.getApp().isGuestUser || (NorviRex.getApp().currentUser.userId != item.userId)


        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_pin -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(this)
                    } else {
                        pinUnpinProClubFeedPost(item)
                    }
                }
                R.id.action_edit -> {
                    onAddEditPostClick(item)
                }
                R.id.action_delete -> {
                    showAdRemoveConfirmation(item, position)
                }

                R.id.action_report -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(this)
                    } else {
                        reportProClubFeedPost(item)
                    }
                }


            }
            // Every menu click is reported as handled.
            true
        }
        popupMenu.show()
    }
}
