package com.norvirex.norvirex.proclub

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.reaction.ReactionPopup
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsFooterBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.newsfeed.PlayerTagAdapter
import com.norvirex.norvirex.proclub.adapter.ProClubCommentAdapter
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.orhanobut.logger.Logger

/**
 * This screen shows one pro club post with its comments, replies, reactions and @ player tagging.
 * It also handles pull to refresh, loading more comments and reply item callbacks.
 */
class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ProClubCommentReplyItemListener {

    lateinit var binding: ActivityProClubPostDetailsBinding
    lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding
    lateinit var bindingFooter: RawProClubPostDetailsFooterBinding

    var tagAdapter: PlayerTagAdapter? = null
    /**
     * This is true while the text after the last '@' is treated as a player search term.
     */
    var isListning = false
    var searchTerm: String = ""
    /**
     * The handler is on the main looper, so the debounced search runnable runs on the UI thread.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    private var isAutoComment = 0
    private var autoCommentList = ArrayList<String>()
    private val taggedPLayer = ArrayList<UserMention>()
    var commentAdapter: ProClubCommentAdapter? = null
    var comment: ProClubComment? = null
    var position: Int = 0

    var baseResponseReply: BaseResponse? = null
    private var replayComment: ProClubComment? = null
    private var replayPosition: Int = 0

    /**
     * This wires every view listener. It must run after binding, bindingHeader and bindingFooter
     * are assigned, because touching a lateinit before assignment throws.
     */
    fun bindWidgetEventHandler() {

        bindingFooter.tvViewMoreComments.setOnClickListener {

            openCommentKeyboard()
        }

        bindingHeader.ivProfile.setOnClickListener {
            if (Utils.isEmptyString(data?.user?.id.toString())) {
                return@setOnClickListener
            }
            Utils.openMiniProfile(this@ActivityProClubPostDetailsKt, data?.user?.id!!, null, null)
        }

        bindingHeader.tvName.setOnClickListener {
            if (Utils.isEmptyString(data?.user?.id.toString())) {
                return@setOnClickListener
            }
            Utils.openMiniProfile(this@ActivityProClubPostDetailsKt, data?.user?.id!!, null, null)
        }

        bindingHeader.tvPostDescription.setOnTouchListener { v, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                // Disallow ScrollView to intercept touch events.
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (action == MotionEvent.ACTION_UP) {

                // Allow ScrollView to intercept touch events.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the description handle the touch itself. Parent interception is
            // only blocked between ACTION_DOWN and ACTION_UP so the text can scroll inside the
            // page.
            false
        }

        bindingHeader.imgReact.setOnClickListener {
            // This toggles the reaction. Any existing reaction is removed with "unlike", and none
            // adds "like".
            if (data?.myReaction?.isNotEmpty() == true)
                addProClubFeedPostReaction("unlike", true)
            else
                addProClubFeedPostReaction("like", true)
        }

        bindingHeader.imgReact.setOnLongClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
            } else {
                val reactionPopup = Utils.getReactionPopup(this@ActivityProClubPostDetailsKt)
                reactionPopup.setReactionSelectedListener(object : ReactionPopup.ReactionSelectedListener {
                    override fun selected(reactionType: String?) {
                        Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                        addProClubFeedPostReaction(reactionType, true)
                    }
                })
                // The popup takes over the rest of this touch gesture, so the user picks a
                // reaction by dragging.
                it.setOnTouchListener(reactionPopup)
                reactionPopup.setOnDismissListener {
                    Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                }
            }
            // Returning true consumes the long click, so the plain click toggle does not also
            // fire.
            true
        }

        bindingHeader.imgComment.setOnClickListener {
            openCommentKeyboard()
        }

        bindingHeader.imgShare.setOnClickListener {
            sharePost()
        }

        bindingHeader.imgMenu.setOnClickListener {
            Utils.hideSoftKeyboard(this)
            val popup = PopupMenu(this@ActivityProClubPostDetailsKt, it)
            popup.menuInflater.inflate(R.menu.menu_proclub_feed_report, popup.menu)
            // Both items are hidden by default and shown again below only for the allowed users.
            popup.menu.findItem(R.id.action_delete).isVisible = false
            popup.menu.findItem(R.id.action_edit).isVisible = false
            // The title reflects the current state, where is_bookmark == 1 means the post is
            // already bookmarked.
            popup.menu.findItem(R.id.action_bookmark).title = if (data?.is_bookmark == 1) {
                getString(R.string.bookmarked)
            } else {
                getString(R.string.bookmark_post)
            }

            // The post author and the club admin may delete. Only the author may edit.
            if ((data?.userId == NorviRex.getApp().userId)||(data?.proClub?.adminId == NorviRex.getApp().userId)) {
                popup.menu.findItem(R.id.action_delete).isVisible = true
                if (data?.userId == NorviRex.getApp().userId)
                    popup.menu.findItem(R.id.action_edit).isVisible = true
            }
            popup.setOnMenuItemClickListener { item: MenuItem? ->
                when (item!!.itemId) {
                    R.id.action_delete -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                        } else
                            showPostDeleteConfirmationDialog(data, -1, true)
                    }
                    R.id.action_report -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                        } else
                            openPostReportDialog(data, -1, true)
                    }
                    R.id.action_bookmark -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                        } else
                            addMyPostBookmarked();
                    }
                    R.id.action_edit -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                        } else
                            openPostEditAndShowTaggedPlayer(data)
                    }
                }
                false
            }

            popup.show()
        }

        //re-actions
        bindingHeader.tvReactionCount.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
            } else
                startActivity(
                        ActivityProClubViewAllReactionsKt.getStartIntent(
                            this@ActivityProClubPostDetailsKt,
                            data?.uuid,
                                null,
                            data
                        )
                )
        }

        bindingHeader.recyclerViewReactions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
            ) {
                // Tapping any reaction icon behaves like tapping the count, including the guest
                // check.
                bindingHeader.tvReactionCount.callOnClick()
            }
        })

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                super.onItemChildLongClick(adapter, view, position)
                if (commentAdapter == null) {
                    return
                }
                Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                val comment = commentAdapter!!.data[position] as ProClubComment
                when (view.id) {
                    R.id.imgReaction, R.id.tvReaction -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(
                                    this@ActivityProClubPostDetailsKt,
                                    getString(R.string.please_login_msg)
                            )
                        } else {
                            val reactionPopup =
                                    Utils.getReactionPopup(this@ActivityProClubPostDetailsKt)
                            reactionPopup.setReactionSelectedListener(object : ReactionPopup.ReactionSelectedListener {
                                override fun selected(reactionType: String?) {
                                    Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                                    addProClubFeedCommentReaction(comment, -1, position, view, reactionType)
                                }
                            })

                            // Layout is frozen while the reaction popup owns the touch, so the
                            // list cannot rebind or scroll under the finger.
                            binding.recyclerView.suppressLayout(true)
                            view.setOnTouchListener(reactionPopup)
                            // On dismiss, layout is restored and the popup is detached from the
                            // view. Otherwise later touches on this child would still go to the
                            // popup.
                            reactionPopup.setOnDismissListener {
                                binding.recyclerView.suppressLayout(false)
                                view.setOnTouchListener(null)
                                Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                            }
                        }
                    }
                }
            }

            override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                if (commentAdapter == null) {
                    return
                }
                Logger.d("page--- $position")
                // This nullable cast lets a missing item fall through without any action.
                val comment = commentAdapter?.data?.get(position) as ProClubComment?
                if (comment != null) {
                    when (view.id) {
                        R.id.tvUserName, R.id.ivProfile -> {
                            comment.userId?.let { userId ->
                                Utils.openMiniProfile(
                                        this@ActivityProClubPostDetailsKt,
                                        userId.toInt(),
                                        null,
                                        null
                                )
                            }
                        }
                        R.id.layLikes -> {
                            Logger.d("likes " + comment.totalReaction)
                            // The reaction list opens only when the comment has at least one
                            // reaction, and a null count counts as zero.
                            if ((comment.totalReaction ?: 0) > 0) {

                                Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                                startActivity(
                                        ActivityProClubViewAllReactionsKt.getStartIntent(
                                            this@ActivityProClubPostDetailsKt,
                                            comment.id,
                                                null,
                                            comment
                                        )
                                )
                                Utils.activityChangeAnimationSlide(this@ActivityProClubPostDetailsKt, true)
                            }
                        }
                        R.id.imgReply, R.id.tvReply -> {
                            if (NorviRex.getApp().isGuestUser)
                                showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                            else {
                                // The target comment and its position are kept for addComment. The
                                // input is cleared so the reply starts empty.
                                replayComment = comment
                                replayPosition = position
                                binding.layReplay.visibility = View.VISIBLE
                                binding.imgLastDivider.visibility = View.VISIBLE
                                binding.tvReplyTo.text = Utils.getSpanTextSingle(this@ActivityProClubPostDetailsKt,
                                        getString(R.string.reply_to, comment.name), comment.name)
                                binding.edtComment.setText("")
                                openCommentKeyboard()
                            }
                        }
                        R.id.imgReaction, R.id.tvReaction -> {
                            if (NorviRex.getApp().isGuestUser) {
                                showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                            } else {
                                val reaction =
                                        if (comment.myReaction.isNullOrEmpty()) "like" else "unlike"
                                addProClubFeedCommentReaction(comment, -1, position, view, reaction)
                            }
                        }
                        R.id.imgMenu -> {
                            if (NorviRex.getApp().isGuestUser) {
                                showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                            } else {
                                showPopupMenu(view, comment, -1, position)
                            }
                        }

                        R.id.tvPreviousReply -> {
                            Logger.d("likes " + comment.proClubReply?.page)
                            if (comment.proClubReply?.page != null) {

                                Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                                // The first "previous replies" page uses the paging cursor
                                // embedded in the comment. Later pages use the nextPage and
                                // datetime from the last reply response.
                                if (baseResponseReply == null)
                                    getNewsfeedCommentsReplayApi(comment.id, comment.proClubReply?.page?.nextPage, comment.proClubReply?.page?.datetime, position)
                                else
                                    getNewsfeedCommentsReplayApi(comment.id, baseResponseReply?.page?.nextPage, baseResponseReply!!.page.datetime, position)

                            }
                        }
                    }
                }
            }

            override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
            ) {
            }
        })

        binding.recyclerViewAutoComment.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
            ) {

                // A space is added only when text already exists, so chips do not run together.
                // "Well played" plus "Great shot" becomes "Well played Great shot".
                if (!Utils.isEmptyString(binding.edtComment.text.toString())) {
                    binding.edtComment.append(" ")
                }

                binding.edtComment.append(autoCommentList[i])

                // Analytics failures are swallowed so they never stop the chip text from being
                // added.
                try {
                    FirebaseHelper.getInstance(this@ActivityProClubPostDetailsKt).logEvent("auto_comment")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding.recyclePlayer.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
            ) {
                // The player has been chosen, so any player search still in flight is dropped.
                ApiCallManager.cancelCall("search_player")
                try {

                    // Mention mode is cleared before the text is rewritten. The setText and append
                    // below fire afterTextChanged again, and with mode off they do not start a new
                    // search.
                    isListning = false
                    //set user object
                    val userObject = tagAdapter!!.data[i]

                    //add tagging user id
                    taggedPLayer.add(userObject)

                    //get index of the @
                    val index = binding.edtComment.text.toString().lastIndexOf("@")

                    //Get text before @
                    val text = binding.edtComment.text.toString().substring(0, index)
                    binding.edtComment.setText(text)

                    //Tag player at the end of. the text
                    val playerName = userObject.displayName!!
                    // Spaces are removed from the name so the tag reads as a single word.
                    binding.edtComment.append(" @${playerName.replace(" ", "")}")
                    // This moves the cursor to the end so typing continues after the tag.
                    binding.edtComment.setSelection(binding.edtComment.text.length)

                    isAutoComment = 1

                    binding.recyclePlayer.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // A logging failure here is caught on its own so it does not abort the tag
                    // that was already inserted.
                    try {
                        FirebaseHelper.getInstance(this@ActivityProClubPostDetailsKt).logEvent(
                                "tag_user", "taggedUserId",
                                userObject.userId.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The counter shows the raw length, spaces included, against 280, for example
                // "12/280".
                binding.tvLimit.text = StringBuilder().append(binding.edtComment.length()).append("/280").toString()

                val input = binding.edtComment.text.toString()
                val trimmedInput = input.trim { it <= ' ' }
                if (trimmedInput.isEmpty()) {
                    // For blank input the counter label is replaced and the player list is hidden.
                    binding.tvLimit.setText(R.string.char_count)
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.recyclePlayer.visibility = View.GONE
                } else {
                    // Typing '@' as the last non-blank character starts mention mode. It stays on
                    // until a player is picked, even if the text no longer ends with '@'.
                    if (trimmedInput[trimmedInput.length - 1] == '@') {
                        isListning = true
                    } else if (isListning && trimmedInput.contains("@")) {
                        // Search players for the text after the last @ while it is short enough
                        val position = trimmedInput.lastIndexOf("@")
                        // The term keeps its leading '@'. For "Nice @ab" the term is "@ab", so the
                        // length check below needs at least two characters after the '@'.
                        searchTerm = trimmedInput.substring(position, trimmedInput.length)
                        Logger.d("Search word $searchTerm")

                        // A search runs only for terms longer than two characters and of fewer
                        // than three words. "@ab" and "@ab cd" search, while "@ab cd ef" falls
                        // through and shows the comment list again.
                        if (searchTerm.length > 2) {
                            val words =
                                    searchTerm.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                            if (words.size < 3) {
                                Logger.d("Do Search")
                                // This is a debounce. Each keystroke cancels the pending search
                                // and restarts the one-second delay, so only the last term typed
                                // is searched.
                                handler?.removeCallbacks(runnable)
                                handler?.postDelayed(runnable, 1000L)
                                // Returning here leaves the list visibility untouched until the
                                // delayed search runs.
                                return
                            }
                        }
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.recyclePlayer.visibility = View.GONE
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.recyclePlayer.visibility = View.GONE
                    }

                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                val input = charSequence.toString()
                val trimmedInput = input.trim { it <= ' ' }

                // charSequence is the text before the change, so the label is reset when the
                // previous text was blank.
                if (trimmedInput.isEmpty()) {
                    binding.tvLimit.setText(R.string.char_count)
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                Logger.d("charSequence $charSequence")
            }
        })


        binding.imgAddComment.setOnClickListener {
            // An empty comment is not sent. The hint goes into the counter label and the keyboard
            // reopens for input.
            if (Utils.isEmptyString(binding.edtComment.text.toString())) {
                showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.enter_comment))
                binding.tvLimit.text = getString(R.string.enter_comment)

                Utils.showKeyboard(this@ActivityProClubPostDetailsKt)
            } else {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                } else
                    addComment()
            }
        }

        binding.tvCancel.setOnClickListener {
            clearEditText()
            // Cancel leaves the screen when the comment list is showing. Otherwise it only returns
            // from the player list and closes the reply banner.
            if (binding.recyclerView.visibility == View.VISIBLE) {
                finish()
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclePlayer.visibility = View.GONE
                binding.layReplay.visibility = View.GONE
                binding.imgLastDivider.visibility = View.GONE
                // A reply position of -1 means no reply is in progress.
                replayPosition = -1
                if (replayComment != null)
                    replayComment = null
            }
        }
    }


}
