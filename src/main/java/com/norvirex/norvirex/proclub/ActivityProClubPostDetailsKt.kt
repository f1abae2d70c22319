/*
 * Shows one post's detail screen: a header with the author, description, media pager and counts, a
 * paged list of comments with nested replies, and a comment box with @ player tagging. The post
 * either arrives as a model in the intent or is fetched by id. setPostDetails then builds the
 * comment adapter with the header and footer views and, when the post has more than its one
 * embedded comment, loads the first page through getNewsfeedCommentsApi. The cursor for the next
 * comment page lives in baseResponse, and the cursor for the next reply page lives in
 * baseResponseReply together with replyCommentId. Pins, bookmarks, edits and new comments set
 * isAnyChanges, which onBackPressed reads to decide whether to return the updated post and its
 * first comment to the caller.
 */
package com.norvirex.norvirex.proclub

import android.os.Handler
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.api.response.Page
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsFooterBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.proclub.adapter.ProClubCommentAdapter
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException
import android.os.Bundle
import android.os.Looper
import android.view.GestureDetector
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.newsfeed.PlayerTagAdapter
import com.norvirex.norvirex.proclub.adapter.ReactionsAdapterKt
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.JsonArray
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.reaction.ReactionPopup
import com.norvirex.android.util.showBottomWarningBar
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import android.app.Activity
import android.app.Dialog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvirex.android.util.convertUrlsToCustomClickableSpans
import com.norvirex.android.util.getClickableSpanForMention
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showToastSuccess
import com.google.gson.JsonObject
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.DoubleClickListener
import com.norvirex.android.util.LinkTouchMovementMethod
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.setDrawableAtEndBySize
import com.norvirex.android.util.setDrawableAtStartBySize
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.OverlapDecoration
import com.norvirex.norvirex.proclub.adapter.ProClubFeedMediaPagerAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.formatNumber
import org.json.JSONArray
import android.content.Intent
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.SplashActivity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import com.norvirex.android.text.style.TypefaceSpan

/**
 * The activity is the comment adapter's load-more listener and the reply item listener, so taps
 * inside nested reply rows reach onItemChildClick and onItemChildLongClick below with both the
 * parent comment index and the reply index. onLoadMoreRequested is also called directly by
 * loadComment, not only by the adapter.
 */
class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    ProClubCommentReplyItemListener {

    /**
     * The header and footer bindings are inflated apart from the screen layout in onCreate and
     * given to the comment adapter as its header and footer views, so they scroll with the
     * comments. They must be inflated before initData runs, because setPostDetails and every
     * request callback touch them.
     */
    lateinit var binding: ActivityProClubPostDetailsBinding
    lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding
    lateinit var bindingFooter: RawProClubPostDetailsFooterBinding

    /**
     * loadingData is true while a comment page or reply page request is in flight, and loadmore is
     * false during it. Every callback branch sets them back to false and true, and
     * onLoadMoreRequested starts a new page only when both show that nothing is running.
     */
    private var loadingData: Boolean = false
    private var loadmore: Boolean = false
    /**
     * Post id sent with every comment page request and every new comment. It comes from the
     * pro_club_post_id extra or, when a model is passed, from the model's id, which takes
     * precedence.
     */
    var postId: String? = null
    /**
     * commentId and replyId are set only when the screen is opened with extra_comment_id. Both are
     * sent with every comment page request, and replyId goes with a reply page request only for
     * the comment whose id equals commentId.
     */
    private var commentId: String? = null
    private var replyId: String? = null
    /**
     * Backing list handed to the comment adapter when the adapter is built, here and in
     * setPostDetails. Positions received from the list's click listeners are used as indexes into
     * commentAdapter.data, one lower than the adapter row because of the header view.
     */
    @JvmField
    val proClubComments = ArrayList<ProClubComment>()
    @JvmField
    var commentAdapter: ProClubCommentAdapter? = null
    /**
     * Last successful top-level comment page response. Its page carries hasNextPage, nextPage and
     * datetime, which together form the cursor for the next page. It stays null until the first
     * page arrives, and loadComment uses that null to choose a first load over a next-page load.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Last comment posted or replied to by addComment, kept after the request succeeds.
     */
    var comment: ProClubComment?=null
    /**
     * baseResponseReply holds the most recent reply page response, and replyCommentId is the id of
     * the comment it belongs to. Together they let a second tap on the same comment's
     * previous-replies link continue from the latest cursor. A tap on a different comment restarts
     * from that comment's own embedded page.
     */
    var baseResponseReply: BaseResponse? = null
    private var replyCommentId: String? = null


    /**
     * Loads the comments of the post, page by page.
     **/
    fun getNewsfeedCommentsApi(page: Long?, dateTime: Long?, isRefresh: Boolean) {

        // The full-screen spinner shows only while no adapter exists, that is, before anything has
        // been drawn. Later page loads rely on the footer spinner that loadComment turns on.
        if (commentAdapter == null) {

            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

        // Marks a request as in flight, so onLoadMoreRequested ignores further triggers until the
        // callback resets both flags. The flags are reset on the error branch, the success branch
        // and both catch branches.
        loadmore = false
        loadingData = true

        // Sends postId, the optional commentId and replyId, and the paging cursor. The first load
        // and a refresh pass null for both page and dateTime. Later pages pass the previous
        // response's values: after a response whose page has nextPage 2 and datetime T, the next
        // call sends 2 and T.
        ApiCallManager.enqueue(
            "get_news_feed",
            NorviRex.apiClient.getProClubFeedComment(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                postId,
                commentId,
                replyId,
                page,
                dateTime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The footer spinner is hidden on every response, error or success, before any
                    // branch runs.
                    bindingFooter.progressBar.gone()
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        binding.progressBar.visibility = View.GONE
                        Logger.d(err.message)
                        // Even on error an adapter is attached when none exists yet, so the list
                        // becomes visible; this one is built without the header and footer.
                        if (commentAdapter == null) {
                            // This error-path adapter is given no header or footer. A later
                            // successful page takes the existing-adapter branch and does not add
                            // them either.
                            commentAdapter = ProClubCommentAdapter(
                                this@ActivityProClubPostDetailsKt,
                                R.layout.raw_pro_club_comment_item,
                                proClubComments,
                                false
                            )
                            commentAdapter?.setHasStableIds(true)
                            binding.recyclerView.adapter = commentAdapter
                        }
                        binding.recyclerView.visibility = View.VISIBLE
                    } else {
                        // Each array element is turned into a ProClubComment by Gson. When the
                        // element has a reply object with a page inside it, that page is parsed
                        // with Page.fromJson and set on the comment's proClubReply, but only if
                        // Gson filled proClubReply.
                        val commentArrayList = ArrayList<ProClubComment>()
                        try {
                            val jsonArray = response?.jsonArray
                            Logger.d(jsonArray.toString())
                            val gson = Gson()
                            // A missing or empty array leaves the list empty. That still creates
                            // the adapter on a first load, and on a refresh it clears every row.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val job2 = jsonArray.getJSONObject(i)
                                    val menu = gson.fromJson(
                                        job2.toString(),
                                        ProClubComment::class.java
                                    )
                                    if (job2.has("reply") && job2.optJSONObject("reply")?.has("page") == true) {
                                        menu.proClubReply?.page =
                                            Page.fromJson(job2.optJSONObject("reply")?.optJSONObject("page"))
                                    }
                                    commentArrayList.add(menu)
                                }
                            }
                            // First successful page with no adapter yet: the list is rebuilt from
                            // this page and the adapter is created with the header and footer.
                            // This branch runs only when setPostDetails has not already built an
                            // adapter, for example when the post is still being fetched by id.
                            if (commentAdapter == null) {
                                proClubComments.clear()
                                baseResponse = response

                                proClubComments.addAll(commentArrayList)
                                commentAdapter = ProClubCommentAdapter(
                                    this@ActivityProClubPostDetailsKt,
                                    R.layout.raw_pro_club_comment_item,
                                    proClubComments,
                                    false
                                )
                                commentAdapter?.setHasStableIds(true)
                                commentAdapter?.addHeaderView(bindingHeader.root)
                                commentAdapter?.addFooterView(bindingFooter.root)
                                binding.recyclerView.adapter = commentAdapter
                                binding.recyclerView.visibility = View.VISIBLE
                            } else {
                                // The response is stored before the rows change, so the footer
                                // check below and onLoadMoreRequested read this page's cursor.
                                baseResponse = response
                                // isRefresh is true only for loadComment's first load. In that
                                // case the single comment that setPostDetails embedded is thrown
                                // away and replaced by page one. Otherwise the new page is
                                // appended after the existing rows.
                                if (isRefresh) {
                                    commentAdapter?.data?.clear()
                                    proClubComments.clear()
                                    proClubComments.addAll(commentArrayList)
                                    commentAdapter?.setNewData(proClubComments)
                                } else {
                                    commentAdapter?.addData(commentArrayList)
                                }

                            }

                            // The footer stays visible while the last response says another page
                            // exists, so the user can ask for more. It is hidden once the server
                            // reports no next page or the response carries no page at all.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                                bindingFooter.root.visible()
                            } else {
                                bindingFooter.root.gone()
                            }
                            loadmore = true
                            loadingData = false
                            binding.progressBar.visibility = View.GONE
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }
                }
            })
    }

    /**
     * Loads the replies of a comment and adds them to the comment at the given position.
     **/
    fun getNewsfeedCommentsReplayApi(
        id: String?,
        page: Long?,
        dateTime: Long?,
        position: Int
    ) {

        // Reply paging shares the loading flags with comment paging, so a pending reply request
        // also blocks onLoadMoreRequested until its callback completes.
        loadmore = false
        loadingData = true

        // replyId is sent only when this comment is the one the screen was opened on, so the
        // server receives the linked reply for that comment alone. For every other comment the
        // reply id parameter is null.
        ApiCallManager.enqueue(
            "get_news_feed",
            NorviRex.apiClient.getProClubFeedCommentReply(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                id,
                if (commentId == id) replyId else null,
                page,
                dateTime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // On error only the flags are reset. The parent comment keeps its replies and
                    // page, so the same link can be tapped again with the same cursor.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d(err.message)
                    } else {
                        val commentArrayList = ArrayList<ProClubComment>()
                        try {
                            val jsonArray = response?.jsonArray
                            Logger.d(jsonArray.toString())
                            // The response and its comment id are stored before parsing. The next
                            // tap on the same comment's previous-replies link then reads its
                            // cursor from here rather than from the comment.
                            baseResponseReply = response
                            replyCommentId = id
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val job2 = jsonArray.getJSONObject(i)
                                    val menu = Gson().fromJson(
                                        job2.toString(),
                                        ProClubComment::class.java
                                    )
                                    commentArrayList.add(menu)
                                }
                            }
                            // The parsed replies are appended to the end of the parent's reply
                            // list. position is the parent's index in commentAdapter.data, not the
                            // adapter row. If the parent has no proClubReply or replies list, the
                            // safe calls add nothing.
                            commentAdapter!!.data[position].proClubReply?.replies?.addAll(
                                commentArrayList
                            )
                            // The response page is copied onto the parent only when its nextPage
                            // is 0. For any other value the parent keeps the page it already had,
                            // and further taps take the cursor from baseResponseReply through the
                            // replyCommentId check.
                            if (baseResponseReply != null && baseResponseReply!!.hasPage() && baseResponseReply!!.page.nextPage == 0L) {
                                commentAdapter!!.data[position].proClubReply?.page =
                                    baseResponseReply!!.page
                                Logger.d("page ----haspage")
                            }
                            Logger.d("page ----date added" + commentArrayList.size)
                            Logger.d("page ----date position" + position)
                            // +1 accounts for the header view
                            commentAdapter?.notifyItemChanged(position + 1)

                            loadmore = true
                            loadingData = false
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }
                }
            })
    }

    /**
     * Starts the next comment page only when no request is running and the last page response
     * announces a next page. It passes that page's nextPage and datetime with isRefresh false, so
     * the rows are appended.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val page = baseResponse!!.page.nextPage
                getNewsfeedCommentsApi(page, baseResponse!!.page.datetime, false)
                return
            }
        }
        // Every case that does not start a page ends here, including a request still running.
        // After 1.5 seconds the footer is hidden, but only if loadmore is true by then. Handler()
        // with no argument posts to the calling thread's looper, which is the main thread for
        // these callers.
        Handler().postDelayed({ if (loadmore) bindingFooter.root.gone() }, 1500)
    }


    /**
     * Adapter for the header's row of reaction icons. setPostDetails creates it only when the post
     * has at least one reaction.
     */
    @JvmField
    var reactionsAdapterKt: ReactionsAdapterKt? = null
    /**
     * Set by this class after a successful pin, bookmark, edit or new comment. onBackPressed then
     * either returns the updated post to the caller or shows the notification nudge first.
     */
    var isAnyChanges: Boolean = false
    private var isCommentReply: Boolean = false
    /**
     * replayComment and replayPosition hold the comment being replied to and its index in
     * commentAdapter.data. While replayComment is non-null, addComment sends its id as comment_id
     * and appends the new reply to that comment.
     */
    var replayComment: ProClubComment? = null
    var replayPosition: Int = 0
    /**
     * Built at the end of initData. Until then onProfileTouched has no detector and returns false.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Set to 1 when the box is prefilled from the intent or a player is picked from the
     * suggestions.
     */
    var isAutoComment: Int = 0
    /**
     * Becomes true when the trimmed text ends in @ and false when a player is picked. While it is
     * true, the text after the last @ drives the player search in the text watcher.
     */
    var isListning: Boolean = false
    @JvmField
    var position: Int = 0
    var tagAdapter: PlayerTagAdapter? = null
    var proClubConfigModel: ProClubConfigModel? = null
    @JvmField
    var proClubPostModel: ProClubPostModel? = null
    /**
     * Read by index in the auto comment list's click handler, which appends the tapped entry to
     * the box.
     */
    private var autoCommentList = ArrayList<String>()
    /**
     * Holds every player picked from the suggestions and every author tagged by a reply tap.
     * Entries are never removed. getCommentText keeps only those whose name still appears in the
     * text.
     */
    val taggedPLayer = ArrayList<UserMention>()
    private val taggedUserMapping = HashMap<String, String>()
    private var userIds = JsonArray()
    /**
     * Main-thread handler that debounces the player search. The runnable reads searchTerm when it
     * fires, not when it is posted, so only the latest term is searched.
     */
    var handler = Handler(Looper.getMainLooper())
    var searchTerm: String = ""

    fun getCommentText(string: String): String {
        var commentText = string
        // Newlines are treated as spaces only for finding words. The replacements run on the
        // original string, so the returned text keeps its line breaks.
        var setMention = commentText.replace("\n", " ")
        val words = setMention.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val taggedUserNamesList = ArrayList<String>()
        for (i in words.indices) {
            if (words[i].startsWith("@")) {
                // Every @ in the word is removed before the comparison, so "@@JonDoe" is also
                // compared as "JonDoe".
                taggedUserNamesList.add(words[i].replace("@", ""))
            }
        }
        userIds = JsonArray()
        taggedUserMapping.clear()
        for (j in taggedPLayer.indices) {
            val userName = taggedPLayer[j].displayName!!.replace(" ", "")
            if (taggedUserNamesList.contains(userName)) {
                taggedUserMapping["@" + taggedPLayer[j].displayName!!.replace(" ", "")] =
                    "@" + taggedPLayer[j].userId.toString()
                // A player who appears twice in taggedPLayer adds the same id twice, because the
                // loop runs once per entry.
                userIds.add(taggedPLayer[j].userId)
            }
        }
        Logger.d("taggedUserMapping $taggedUserMapping")
        // Replace each known "@DisplayName" mention with "@userId"
        for (j in words.indices) {
            if (words[j].startsWith("@")) {
                Logger.d("words[i] ${words[j]}")
                var userId = taggedUserMapping[words[j]]
                if (!Utils.isEmptyString(userId)) {
                    // String.replace changes every occurrence of the word anywhere in the text,
                    // not just the one at this position.
                    commentText = commentText.replace(words[j], userId!!)
                }
            }
        }
        return commentText
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before any layout is inflated, so the three bindings below are
        // built with it.
        setCustomThemeNoActionBar()
        binding = ActivityProClubPostDetailsBinding.inflate(layoutInflater)
        bindingHeader = RawProClubPostDetailsHeaderBinding.inflate(layoutInflater)
        bindingFooter = RawProClubPostDetailsFooterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The analytics helper is created with this activity before any of the event logging below
        // runs.
        FirebaseHelper.getInstance(this)
        // initData runs after setContentView and after all three bindings exist, because it may
        // call setPostDetails, which puts the header and footer into the adapter.
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // The toolbar is installed first, so the setTitle override below finds an action bar and
        // applies the styled title.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.post_details)
        binding.layoutNoInternet.root.visibility = View.GONE
        // Nested scrolling is turned off and the item animator is removed. Full rows are then
        // redrawn without change animations when replies are added or reactions change.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.itemAnimator = null
        // A comment link carries extra_comment_id and no position. Any other launch must carry
        // extras holding position, or the non-null assertion throws.
        if (intent.hasExtra("extra_comment_id")) {
            isCommentReply = true
            commentId = intent.getStringExtra("extra_comment_id")
            replyId = intent.getStringExtra("extra_reply_id")
            Logger.d("comment ----  " + commentId + "  " + replyId)
        } else {
            position = intent.extras!!.getInt("position")
        }
        if (intent.hasExtra("pro_club_post_data")) {
            proClubPostModel =
                intent?.extras?.get("pro_club_post_data") as ProClubPostModel?
        }
        if (intent.hasExtra("pro_club_post_id")) {
            postId =
                intent?.extras?.getString("pro_club_post_id")
        }
        // When both a model and an id are passed, the model wins and postId is replaced by the
        // model's id. With neither, no header content or adapter is set up here.
        if (proClubPostModel == null && postId != null) {
            getProClubFeedPostDetailsById()
        } else if (proClubPostModel != null) {
            postId = proClubPostModel?.id
            setPostDetails()
        }
        // When offline, initControls runs only from the no-internet view's retry action. When
        // online, it runs straight away.
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) {
                initControls()
            }
        } else {
            initControls()
        }
        gestureDetector = GestureDetector(this,DoubleTapGestureListener())
    }

    /**
     * Likes the post when the user has no reaction and unlikes it otherwise. Guests get the login
     * popup instead of a request.
     */
    fun onReactionClick() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            addProClubFeedReaction(
                proClubPostModel,
                bindingHeader.imgReact,
                if (proClubPostModel?.myReaction.isNullOrEmpty()) "like" else "unlike"
            )
        }
    }

// The post's comments, replies, reactions and @ player tagging, with pull to refresh, loading
// more comments and reply item callbacks.



    fun bindWidgetEventHandler() {

        // The footer's view-more link opens the comment box rather than loading comments. Comment
        // loading is started from loadComment.
        bindingFooter.tvViewMoreComments.setOnClickListener {

            openCommentKeyboard()
        }

        // The avatar and the name both open the author's mini profile with the post's userId.
        bindingHeader.ivProfile.setOnClickListener {
            if (Utils.isEmptyString(proClubPostModel?.userId.toString())) {
                return@setOnClickListener
            }
            Utils.openMiniProfile(this@ActivityProClubPostDetailsKt, proClubPostModel?.userId!!, null, null)
        }

        bindingHeader.tvName.setOnClickListener {
            if (Utils.isEmptyString(proClubPostModel?.userId.toString())) {
                return@setOnClickListener
            }
            Utils.openMiniProfile(this@ActivityProClubPostDetailsKt, proClubPostModel?.userId!!, null, null)
        }

        // While a finger is on the description, the scrolling parent is stopped from taking over
        // the gesture, and interception is handed back on release. Returning false leaves the
        // touch for the text view, so its link spans still receive taps.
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
            false
        }

        // A tap toggles the reaction: unlike when the user already has one, like otherwise. Guests
        // see a warning.
        bindingHeader.imgReact.setOnClickListener {
            if (NorviRex.getApp().isGuestUser)
                showBottomWarningBar(this, getString(R.string.please_login_msg))
            else if (proClubPostModel?.myReaction?.isNotEmpty() == true)
                addProClubFeedReaction(proClubPostModel, bindingHeader.imgReact, "unlike")
            else
                addProClubFeedReaction(proClubPostModel, bindingHeader.imgReact, "like")
        }

        // A long press installs the reaction popup as the button's touch listener, so the same
        // gesture goes on to pick a reaction. The chosen type is sent as the post reaction.
        // Returning true consumes the long press, so the tap handler does not also fire.
        bindingHeader.imgReact.setOnLongClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
            } else {
                val reactionPopup = Utils.getReactionPopup(this@ActivityProClubPostDetailsKt)
                reactionPopup.setReactionSelectedListener(object : ReactionPopup.ReactionSelectedListener {
                    override fun selected(reactionType: String) {
                        Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                        addProClubFeedReaction(proClubPostModel, bindingHeader.imgReact, reactionType)
                    }
                })
                it.setOnTouchListener(reactionPopup)
                reactionPopup.setOnDismissListener {
                    Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                }
            }
            true
        }

        bindingHeader.imgComment.setOnClickListener {
            openCommentKeyboard()
        }

        bindingHeader.imgShare.setOnClickListener {
            onShareClicked()
        }

        // Builds the header's post menu. Delete and edit start hidden and are shown only when the
        // post's userId equals the signed-in user's id, and the bookmark title reflects
        // isBookmarked.
        bindingHeader.imgMenu.setOnClickListener {
            Utils.hideSoftKeyboard(this)
            val popup = PopupMenu(this@ActivityProClubPostDetailsKt, it)
            popup.menuInflater.inflate(R.menu.menu_proclub_feed_report, popup.menu)
            popup.menu.findItem(R.id.action_delete).isVisible = false
            popup.menu.findItem(R.id.action_edit).isVisible = false
            popup.menu.findItem(R.id.action_bookmark).title = if (proClubPostModel?.isBookmarked == 1) {
                getString(R.string.bookmarked)
            } else {
                getString(R.string.bookmark_post)
            }

            // Only the post author may delete or edit; the post model carries no club admin.
            if (proClubPostModel?.userId == NorviRex.getApp().currentUser.userId) {
                popup.menu.findItem(R.id.action_delete).isVisible = true
                if (proClubPostModel?.userId == NorviRex.getApp().currentUser.userId)
                    popup.menu.findItem(R.id.action_edit).isVisible = true
            }
            popup.setOnMenuItemClickListener { item: MenuItem? ->
                when (item!!.itemId) {
                    R.id.action_delete -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                        } else
                            showAdRemoveConfirmation(proClubPostModel, -1)
                    }
                    R.id.action_report -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
                        } else
                            reportProClubFeedPost(proClubPostModel)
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
                            onAddEditPostClick(proClubPostModel)
                    }
                }
                // Returning false reports the menu click as not consumed by this listener.
                false
            }

            popup.show()
        }

        //re-actions
        bindingHeader.tvReactionCount.setOnClickListener {
            // Guests see a warning. Everyone else opens the full reactions screen for the post,
            // with no comment passed.
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this@ActivityProClubPostDetailsKt, getString(R.string.please_login_msg))
            } else
                startActivity(
                        ActivityProClubViewAllReactionsKt.getStartIntent(
                            this@ActivityProClubPostDetailsKt,
                            proClubPostModel?.id,
                            proClubPostModel,
                                null
                        )
                )
        }

        // A tap on any reaction icon in the header row acts like a tap on the reaction count.
        bindingHeader.recyclerViewReactions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
            ) {
                bindingHeader.tvReactionCount.callOnClick()
            }
        })

        // Listener for the comment rows themselves. The positions it receives index
        // commentAdapter.data directly, which is why notifyItemChanged elsewhere adds 1 for the
        // header.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                super.onItemChildLongClick(adapter, view, position)
                // Without an adapter there is no data to index, so long presses do nothing.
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
                            // The picker's chosen type is sent as a top-level comment reaction,
                            // with parentPosition -1.
                            val reactionPopup =
                                    Utils.getReactionPopup(this@ActivityProClubPostDetailsKt)
                            reactionPopup.setReactionSelectedListener(object : ReactionPopup.ReactionSelectedListener {
                                override fun selected(reactionType: String) {
                                    Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                                    addProClubFeedCommentReaction(comment, -1, position, view, reactionType)
                                }
                            })

                            // The list's layout is frozen while the picker is open, so rows do not
                            // move under the finger. The dismiss listener removes both the freeze
                            // and the touch hook.
                            binding.recyclerView.suppressLayout(true)
                            view.setOnTouchListener(reactionPopup)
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
                // A null data list or comment skips every branch below.
                val comment = commentAdapter?.data?.get(position) as ProClubComment?
                if (comment != null) {
                    when (view.id) {
                        R.id.tvUserName, R.id.ivProfile -> {
                            // A comment without a userId opens no profile.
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
                            // The reactions screen opens only when the comment has at least one
                            // reaction. A null total counts as 0.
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
                                // Enters reply mode: it stores the target comment and its data
                                // index for addComment, shows the reply banner and clears the box.
                                // Unlike the nested reply path below, it does not pre-tag the
                                // comment's author.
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
                                // Toggles the comment reaction in the same way as the post: like
                                // when the user has none, unlike otherwise.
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

                        // Nothing happens when the comment carries no reply page to continue from.
                        R.id.tvPreviousReply -> {
                            Logger.d("likes " + comment.proClubReply?.page)
                            if (comment.proClubReply?.page != null) {

                                Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
                                // The first "previous replies" page uses the paging cursor
                                // embedded in the comment. Later pages of the same comment use the
                                // nextPage and datetime from the last reply response.
                                if (baseResponseReply == null || replyCommentId != comment.id)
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

                // A space is added only when the box already has text, so suggestions do not stick
                // to the previous word.
                if (!Utils.isEmptyString(binding.edtComment.text.toString())) {
                    binding.edtComment.append(" ")
                }

                binding.edtComment.append(autoCommentList[i])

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
                // Cancels any search still running, so a late response cannot reopen the
                // suggestion list after a pick.
                ApiCallManager.cancelCall("search_player")
                try {

                    // Stops listening before the text is rewritten below. The text watcher then
                    // sees no active mention and keeps the suggestions closed.
                    isListning = false
                    //set user object
                    val userObject = tagAdapter!!.data[i]

                    //add tagging user id
                    taggedPLayer.add(userObject)

                    //get index of the @
                    val index = binding.edtComment.text.toString().lastIndexOf("@")

                    //Get text before @
                    val text = binding.edtComment.text.toString().substring(0, index)
                    // Keeps the text before the last @, then appends a space and the chosen name
                    // without spaces. For example, "hi @jo" with Jon Doe picked becomes "hi "
                    // followed by " @JonDoe", which gives "hi  @JonDoe" with the cursor moved to
                    // the end.
                    binding.edtComment.setText(text)

                    //Tag player at the end of. the text
                    val playerName = userObject.displayName!!
                    binding.edtComment.append(" @${playerName.replace(" ", "")}")
                    binding.edtComment.setSelection(binding.edtComment.text!!.length)

                    isAutoComment = 1

                    // The suggestion list is swapped back for the comment list as soon as a player
                    // is picked.
                    binding.recyclePlayer.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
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
                // The counter shows the raw length of the box, spaces included. For example, 12
                // characters read 12/280.
                binding.tvLimit.text = StringBuilder().append(binding.edtComment.length()).append("/280").toString()

                val input = binding.edtComment.text.toString()
                val trimmedInput = input.trim { it <= ' ' }
                // Text that is empty after trimming resets the counter label and closes the
                // suggestions.
                if (trimmedInput.isEmpty()) {
                    binding.tvLimit.setText(R.string.char_count)
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.recyclePlayer.visibility = View.GONE
                } else {
                    // A trailing @ only starts listening. The search itself begins on later
                    // keystrokes, once a term exists after the @.
                    if (trimmedInput[trimmedInput.length - 1] == '@') {
                        isListning = true
                    } else if (isListning && trimmedInput.contains("@")) {
                        // Search players for the text after the last @ while it is short enough
                        val position = trimmedInput.lastIndexOf("@")
                        // searchTerm runs from the last @ to the end of the trimmed text and
                        // includes the @ itself.
                        searchTerm = trimmedInput.substring(position, trimmedInput.length)
                        Logger.d("Search word $searchTerm")

                        // Because searchTerm includes the @, a length above 2 means at least two
                        // characters after it. A term of fewer than three space-separated words is
                        // searched after a 1 second pause, and each keystroke restarts that wait.
                        // For example, "@jo" searches for "jo", while "@jon doe smith" has three
                        // words and closes the suggestions instead.
                        if (searchTerm.length > 2) {
                            val words =
                                    searchTerm.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                            if (words.size < 3) {
                                Logger.d("Do Search")
                                handler?.removeCallbacks(runnable)
                                handler?.postDelayed(runnable, 1000L)
                                // Returns early, so the visibility of the two lists below is not
                                // touched while a search is pending.
                                return
                            }
                        }
                        // A term that is too short or too long shows the comment list again and
                        // hides the suggestions.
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

                // The counter label is reset before an edit that starts from blank text.
                // afterTextChanged then rewrites it.
                if (trimmedInput.isEmpty()) {
                    binding.tvLimit.setText(R.string.char_count)
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                Logger.d("charSequence $charSequence")
            }
        })


        // Empty text shows a warning and reopens the keyboard. Guests are warned. Otherwise
        // addComment sends the text. Unlike onSendCommentClicked, this path does not check pro
        // status.
        binding.imgAddComment.setOnClickListener {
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

        // When the comment list is showing, cancel finishes the activity directly. That skips
        // onBackPressed, so no activity result is set. When the suggestions are showing, cancel
        // closes them, leaves reply mode and resets replayPosition to -1.
        binding.tvCancel.setOnClickListener {
            binding.edtComment.setText("")
            if (binding.recyclerView.visibility == View.VISIBLE) {
                finish()
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclePlayer.visibility = View.GONE
                binding.layReplay.visibility = View.GONE
                binding.imgLastDivider.visibility = View.GONE
                replayPosition = -1
                if (replayComment != null)
                    replayComment = null
            }
        }
    }



    val runnable = Runnable {
        searchPlayer(
            searchTerm.replace(
                "@",
                ""
            )
        )
    }

    /**
     * Same as loadComment: either the first page with refresh or the next page.
     */
    fun onLoadCommentClicked() {
        loadComment()

    }


    /**
     * Profiles open only when isNorvirexOfficial is 0. For official posts, and for a null flag,
     * nothing happens.
     */
    fun onUserProfileClicked() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            if (proClubPostModel?.isNorvirexOfficial == 0) {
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
        // Reuses the avatar's click handler, so both paths open the same mini profile.
        bindingHeader.ivProfile.callOnClick()
    }


    /**
     * Forwards touches to the double-tap detector. It returns false before initData has built the
     * detector.
     */
    fun onProfileTouched(event: MotionEvent): Boolean {
        return gestureDetector?.onTouchEvent(event) ?: false
    }

    /**
     * Same toggle as the header button, but it works on the view it is given.
     */
    fun onLikeClicked(view: View) {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            addProClubFeedReaction(
                proClubPostModel,
                view,
                if (proClubPostModel?.myReaction?.isNotEmpty() == true) "unlike" else "like"
            )
        }
    }


    /**
     * Installs the reaction popup as the view's touch listener, so the long press carries on into
     * the picker, and HeaderReactionPickListener receives the chosen reaction. On dismiss the
     * view's own touch handling is restored and its parent is made visible. Returning true
     * consumes the long press for every caller.
     */
    fun onReactionLongPressed(view: View): Boolean {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            val popUp = Utils.getReactionPopup(this)
            popUp.setReactionSelectedListener(HeaderReactionPickListener(this))
            view.setOnTouchListener(popUp)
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

    /**
     * Logs the share first. It then shares plain text when the post has no media, or an image
     * built from the media pager framed with a logo and a link when it does. A null bitmap from
     * getShareBitmap is passed through to Utils.startShare as it is.
     */
    fun onShareClicked() {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_club_post_share",
                *arrayOf("pro_user", isProUser().toString(), "post_id", proClubPostModel?.id)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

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
        // Opens the full post menu anchored on the header's menu icon, using the current model.
        showAdPopupMenu(bindingHeader.imgMenu, proClubPostModel)
    }

    fun onViewReactionsClicked() {
        // Opens every reaction on the post, with no comment passed, and uses the slide transition.
        startActivity(
            ActivityProClubViewAllReactionsKt.getStartIntent(this, proClubPostModel?.id, proClubPostModel, null)
        )
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Guests see the login popup, users who are not pro see the paywall sheet, and pro users send
     * the comment when the box has text. The analytics event is logged as soon as the request is
     * queued, before the server answers.
     */
    fun onSendCommentClicked() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else if (isProUser()) {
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
                    FirebaseHelper.getInstance(this).logEvent(
                        "pro_club_post_comment",
                        *arrayOf("post_id", proClubPostModel?.id)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            openBecomeProNudge("COMMENT_PRO_CLUB")
        }

    }

    /**
     * Leaves reply mode but keeps the typed text. replayPosition keeps its old value, which
     * addComment reads only while replayComment is set.
     */
    fun onCancelReplyClicked() {
        binding.apply {
            layReplay.visibility = View.GONE
            imgLastDivider.visibility = View.GONE
            tvReplyTo.text = ""

        }
        replayComment = null

    }

    /**
     * Shows the footer spinner, then loads page one with refresh when no page has arrived yet, or
     * asks onLoadMoreRequested for the next page otherwise.
     */
    fun loadComment() {
        bindingFooter.progressBar.visible()

        if (baseResponse == null) {
            getNewsfeedCommentsApi(null, null, true)
        } else {
            onLoadMoreRequested()
        }
    }

    /**
     * Only pro users get the comment row and keyboard. Guests see the login popup, and everyone
     * else sees the paywall sheet with the COMMENT_PRO_CLUB source.
     */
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
        // The second argument is false for every caller shown here.
        val bottomSheet = PayWallGoProBottomSheetFragmentKt.newInstance(source, false)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Menu rules: edit and delete only for the signed-in author, pin only for the author of an
     * official post, and report for guests and every other user. A null item returns without
     * showing a menu.
     */
    fun showAdPopupMenu(
        view: android.view.View,
        item: ProClubPostModel?
    ) {
        val popupMenu = PopupMenu(this, view)
        item ?: return
        popupMenu.menuInflater.inflate(R.menu.pro_club_option_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.action_edit).isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == item.userId)
        popupMenu.menu.findItem(R.id.action_pin).isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == item.userId) && item.isNorvirexOfficial == 1
        // The pin title offers the opposite of the current state: pin when isPinned is 0, and
        // unpin for any other value.
        popupMenu.menu.findItem(R.id.action_pin).title =
            getString(if (item.isPinned == 0) R.string.pin_post else R.string.un_pin_post)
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
                    // Passes the activity's own position field to the delete confirmation.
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
            // Returning true consumes every menu click, whatever the item.
            true
        }
        popupMenu.show()
    }


    /**
     * Sends the toggled value: an isPinned of 1 is sent as 0, and any other value as 1. The local
     * flag flips the same way only after the server succeeds, and the pin badge follows it.
     */
    fun pinUnpinProClubFeedPost(proClubPostModel: ProClubPostModel?) {
        if (proClubPostModel == null) {
            return
        }

        val jsonObject = JsonObject().apply {
            addProperty("pro_club_feed_id", proClubPostModel.id)
            addProperty("is_pinned", if (proClubPostModel.isPinned == 1) 0 else 1)
        }
        Logger.d("request $jsonObject")
        val service = NorviRex.apiClient.pinUnpinProClubFeedPost(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, jsonObject
        )
        val dialog: Dialog? = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue("pinUnpinProClubFeedPost", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The error path shows the message, hides the progress dialog and leaves the pin
                // flag unchanged.
                if (err != null) {
                    Logger.d("pinUnpinProClubFeedPost err $err")
                    showBottomErrorBar(this@ActivityProClubPostDetailsKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("pinUnpinProClubFeedPost ${response?.data}")

                response?.jsonObject?.optString("message")?.let {
                    showBottomSuccessBar(this@ActivityProClubPostDetailsKt, "", it)
                }

                Utils.hideProgress(dialog)

                proClubPostModel.isPinned = if (proClubPostModel.isPinned == 1) 0 else 1

                if (proClubPostModel.isPinned == 1)
                    bindingHeader.imgPinnedPost.visible()
                else
                    bindingHeader.imgPinnedPost.gone()

                // Marks the post as changed, so the new pin state goes back to the caller on exit.
                isAnyChanges = true
            }
        })
    }

    /**
     * The post is deleted only when the dialog's action button is tapped. Other buttons just close
     * the dialog. The delete event is logged when the request is queued, not when it succeeds.
     */
    fun showAdRemoveConfirmation(proClubPostModel: ProClubPostModel?, position: Int) {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                deleteProClubFeedPost(proClubPostModel, position)
                try {
                    FirebaseHelper.getInstance(this).logEvent("pro_club_post_delete")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Utils.showAlertNew(
            this@ActivityProClubPostDetailsKt,
            getString(R.string.delete),
            getString(R.string.delete_looking_for_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    /**
     * On success it shows the server message, sets a result marked ACTION_DELETE with the position
     * field, and finishes. An error leaves the screen open with the progress dialog hidden.
     */
    fun deleteProClubFeedPost(proClubPostModel: ProClubPostModel?, position: Int) {
        if (proClubPostModel == null) {
            return
        }

        val service = NorviRex.apiClient.deleteProClubFeedPost(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubPostModel.id ?: ""
        )
        val dialog: Dialog? = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue("deleteProClubFeedPost", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("deleteProClubFeedPost err $err")
                    showBottomErrorBar(this@ActivityProClubPostDetailsKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("deleteProClubFeedPost ${response?.data}")

                response?.jsonObject?.optString("message")?.let {
                    showToastSuccess(this@ActivityProClubPostDetailsKt, it)
                }

                Utils.hideProgress(dialog)
                // The result is set before finishing, so the caller receives ACTION_DELETE.
                setActivityResult(true)
                Utils.finishActivitySlide(this@ActivityProClubPostDetailsKt)
            }
        })
    }

    /**
     * A null model sends nothing. On success the server's message is shown. Nothing local changes,
     * so isAnyChanges is not set.
     */
    fun reportProClubFeedPost(proClubPostModel: ProClubPostModel?) {
        if (proClubPostModel == null) {
            return
        }

        val service = NorviRex.apiClient.reportProClubFeedPost(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubPostModel.id ?: ""
        )
        val dialog: Dialog? = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue("reportProClubFeedPost", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("reportProClubFeedPost err $err")
                    showBottomErrorBar(this@ActivityProClubPostDetailsKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("reportProClubFeedPost ${response?.data}")

                response?.jsonObject?.optString("message")?.let {
                    showBottomSuccessBar(this@ActivityProClubPostDetailsKt, "", it)
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Bookmarks the post, or removes the bookmark when it is already set. The local flag flips
     * only after the server succeeds.
     */
    fun addMyPostBookmarked() {
        // The model is captured once, so the toggle in the callback applies to this instance even
        // if proClubPostModel is replaced while the request is running.
        val proClubPostModel = this.proClubPostModel ?: return
        val service = NorviRex.apiClient.setProClubFeedBookmark(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubPostModel.id ?: "",
            if (proClubPostModel.isBookmarked == 1) "unbookmark" else "bookmark"
        )
        val dialog: Dialog? = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue("setProClubFeedBookmark", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden before the error check, so both outcomes close it.
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("setProClubFeedBookmark err $err")
                    showBottomErrorBar(this@ActivityProClubPostDetailsKt, err.message)
                    return
                }
                Logger.d("setProClubFeedBookmark ${response?.data}")
                // Flips the local flag only after success. The header menu then reads it to title
                // the bookmark item.
                proClubPostModel.isBookmarked = if (proClubPostModel.isBookmarked == 1) 0 else 1
                response?.jsonObject?.optString("message")?.let {
                    showBottomSuccessBar(this@ActivityProClubPostDetailsKt, "", it)
                }
                isAnyChanges = true
            }
        })
    }

    /**
     * Without a cached config, the config request runs first and its callback launches the editor.
     * With a cached config, the editor opens at once. Either way, the result arrives in
     * activityResultContracts.
     */
    fun onAddEditPostClick(proClubPostModel: ProClubPostModel?) {
        if (proClubConfigModel == null)
            getProClubFeedConfig(true)
        else {
            activityResultContracts.launch(
                ActivityAddProClubPostKt.getStartIntent(
                    this,
                    position,
                    proClubConfigModel!!,
                    proClubPostModel
                )
            )
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. On RESULT_OK with extras, it replaces proClubPostModel with
     * the returned post and redraws only the description text. If the extras lack
     * pro_club_post_data, proClubPostModel becomes null.
     */
    val activityResultContracts: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.extras != null) {
                    // Show the edited post's description in the header
                    proClubPostModel = data.extras!!.get("pro_club_post_data") as ProClubPostModel?
                    proClubPostModel?.let {
                        bindingHeader.tvPostDescription.text = it.description?.getClickableSpanForMention(
                            this,
                            it.tagUser,
                            R.attr.colorAccent,
                            1f,
                            true
                        )
                        bindingHeader.tvPostDescription.convertUrlsToCustomClickableSpans()
                        isAnyChanges = true
                    }
                }
            }
        }

    fun addProClubFeedReaction(
        proClubPostModel: ProClubPostModel?,
        view: View,
        reaction: String
    ) {

        // The reaction name is sent in lower case, so "Like" and "like" are the same request.
        val service = NorviRex.apiClient.addProClubFeedReaction(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubPostModel?.id,
            reaction.lowercase(Locale.ROOT)
        )
        // The result is handled by AddProClubFeedReactionCallback, which is given the view, this
        // activity, the reaction and the model. onStop cancels any request still pending under
        // this tag.
        ApiCallManager.enqueue(
            "addProClubFeedReaction",
            service,
            AddProClubFeedReactionCallback(view, this, reaction, proClubPostModel)
        )
    }

    /**
     * parentPosition is -1 for a top-level comment and the parent's data index for a reply. Both
     * indexes, the view and the reaction go to the callback with the comment.
     */
    fun addProClubFeedCommentReaction(
        proClubComment: ProClubComment?,
        parentPosition: Int,
        position: Int,
        view: View,
        reaction: String
    ) {

        // The comment reaction is also sent in lower case.
        val service = NorviRex.apiClient.addProClubFeedCommentReaction(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubComment?.id, reaction.lowercase(Locale.ROOT)
        )

        ApiCallManager.enqueue(
            "addProClubFeedCommentReaction",
            service,
            AddProClubFeedCommentReactionCallback(
                parentPosition,
                position,
                this,
                view,
                reaction,
                proClubComment
            )
        )
    }

    /**
     * Fetches the post when only an id was passed. PostDetailsCallback receives the progress
     * dialog and this activity. onStop cancels the request if the screen stops first.
     */
    fun getProClubFeedPostDetailsById() {
        val dialog = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        val service = NorviRex.apiClient.getProClubFeedPostDetailsById(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, postId
        )
        ApiCallManager.enqueue(
            "getProClubFeedPostDetailsById",
            service,
            PostDetailsCallback(dialog, this)
        )
    }



    // Fills the post header, media pager, reactions and comment list from the post model.
    fun setPostDetails() {
        // Does nothing while the model is null, so the header stays empty until a model exists.
        if (proClubPostModel != null) {
            bindingHeader.tvName.text = proClubPostModel?.name
            // The movement method is set before the text, so the mention spans respond to taps.
            bindingHeader.tvPostDescription.movementMethod = LinkTouchMovementMethod.getInstance()
            bindingHeader.tvPostDescription.text = proClubPostModel?.description?.let {
                it.getClickableSpanForMention(this@ActivityProClubPostDetailsKt, proClubPostModel?.tagUser,R.attr.colorAccent, 1.0f, true)
            }
            // The description view is hidden when the post has no description. The edited marker
            // below is still appended to it.
            bindingHeader.tvPostDescription.visibleGone(!(proClubPostModel?.description.isNullOrEmpty()))
            // The edited marker is appended as its own span after the description, in the faded
            // white color.
            if (proClubPostModel?.isPostEdited == 1) {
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
            // URL conversion runs after every piece of text is in place.
            bindingHeader.tvPostDescription.convertUrlsToCustomClickableSpans()
            bindingHeader.tvPostTime.text = proClubPostModel?.ago
            // Official posts get the verified badge after the name. Other posts have any end
            // drawable removed.
            if (proClubPostModel?.isNorvirexOfficial == 1) {
                bindingHeader.tvName.setDrawableAtEndBySize(
                    R.drawable.ic_verified_tag
                )
            } else {
                bindingHeader.tvName.setDrawableAtEnd(0)
            }
            if (proClubPostModel?.isPinned == 1)
                bindingHeader.imgPinnedPost.visible()
            else
                bindingHeader.imgPinnedPost.gone()
            bindingHeader.tvViewsCount.setDrawableAtStartBySize(R.drawable.ic_view_eye)
            if (!Utils.isEmptyString(proClubPostModel?.profilePhoto)) {
                // The profile photo is loaded only when the URL string is not empty.
                Utils.setImageFromUrl(this@ActivityProClubPostDetailsKt,proClubPostModel?.profilePhoto, bindingHeader.ivProfile,true,true,-1,false,null,"s","user_profile/")
            }

            // Menu is shown only to pro users; on official posts only to guests or the post's author
            if (proClubPostModel?.isNorvirexOfficial != 1 || (NorviRex.getApp().isGuestUser || proClubPostModel?.userId== NorviRex.getApp().currentUser.userId)) {
                if (isProUser())
                    bindingHeader.imgMenu.visible()
                else
                    bindingHeader.imgMenu.gone()
            } else {
                bindingHeader.imgMenu.gone()
            }

            if (proClubPostModel?.media != null && proClubPostModel?.media?.isNotEmpty() == true) {
                // The counter starts at 1 of N. It is hidden when there is one item or none, and
                // the dot indicator is hidden for a single item.
                bindingHeader.tvPager.text = "1/${proClubPostModel?.media?.size}"
                val adapter = ProClubFeedMediaPagerAdapter(this@ActivityProClubPostDetailsKt, proClubPostModel?.media!!, false, object : DoubleClickListener {
                    override fun onDoubleClickEvent(view: View) {
                        // A double tap on the media only ever adds a like. It clicks the react
                        // button only when the user has no reaction, so it never removes one.
                        if (proClubPostModel?.myReaction.isNullOrEmpty())
                            bindingHeader.imgReact.callOnClick()
                    }

                    override fun onSingleClickEvent(view: View) {
                    }
                })
                bindingHeader.imageViewPager.adapter = adapter
                // An off-screen limit equal to the media count keeps every page alive while the
                // user swipes.
                bindingHeader.imageViewPager.offscreenPageLimit = proClubPostModel?.media?.size ?: 0
                bindingHeader.pagerIndicator.attachToPager(bindingHeader.imageViewPager)
                bindingHeader.pagerIndicator.visibility = if ((proClubPostModel?.media?.size ?: 0) == 1) View.INVISIBLE else View.VISIBLE
                bindingHeader.tvPager.visibility = if ((proClubPostModel?.media?.size ?: 0) > 1) View.VISIBLE else View.GONE
                // Restores the page the user was on in the feed. currentPosition is updated on
                // every page change, so it travels back with the result.
                bindingHeader.imageViewPager.currentItem = proClubPostModel?.currentPosition ?: 0
                bindingHeader.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // The counter is built from the selected index plus one, so page index 2
                        // of 5 reads 3/5.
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
            // The counts and the react icon are drawn before the comment list is built.
            updateReactions()
            if (proClubPostModel?.reactions != null && proClubPostModel?.reactions?.isNotEmpty() == true) {
                // A negative 4 dp spacing makes the reaction icons overlap one another.
                bindingHeader.recyclerViewReactions.addItemDecoration(OverlapDecoration(Utils.convertDp2Pixels(this@ActivityProClubPostDetailsKt, -4)))
                reactionsAdapterKt = ReactionsAdapterKt(R.layout.raw_reactions_item, proClubPostModel?.reactions!!)
                bindingHeader.recyclerViewReactions.adapter = reactionsAdapterKt
            }
            bindingHeader.rtlLastComment.gone()
            bindingHeader.rtlLastCommentReply.gone()
            // The post's embedded comment is shown alone until loadComment's refresh replaces the
            // list with page one.
            if (proClubPostModel?.proClubComment != null)
                proClubComments.add(proClubPostModel?.proClubComment!!)

            // Building the adapter here makes getNewsfeedCommentsApi take its existing-adapter
            // branch, so the header and footer are added only once.
            commentAdapter = ProClubCommentAdapter(this@ActivityProClubPostDetailsKt, R.layout.raw_pro_club_comment_item, proClubComments, false)
            commentAdapter?.setHasStableIds(true)
            commentAdapter?.addHeaderView(bindingHeader.root)
            commentAdapter?.addFooterView(bindingFooter.root)
            binding.recyclerView.adapter = commentAdapter

            // Comments are fetched only when the total is above 1, the one already embedded. With
            // 0 or 1 comments the footer is hidden and no comment request is made.
            if ((proClubPostModel?.totalComment ?: 0) > 1) {
                bindingFooter.tvViewMoreComments.visible()
                loadComment()
            } else {
                bindingFooter.root.gone()
            }
        }
    }


// The header of counts and reactions, the comment box, and player tag suggestions fetched while
// typing.

    fun updateReactions() {
        // Plural strings are used above 1 and singular strings for 0 and 1. For example, a
        // totalReaction of 3 gives count_reactions with "3", and 1 gives count_reaction. The rows
        // are hidden at 0 by the checks below.
        bindingHeader.tvReactionCount.text =
            if ((proClubPostModel?.totalReaction ?: 0) > 1) {
                getString(R.string.count_reactions, "${proClubPostModel?.totalReaction}")
            } else {
                getString(R.string.count_reaction, "${proClubPostModel?.totalReaction}")
            }

        bindingHeader.tvCommentCount.text =
            if ((proClubPostModel?.totalComment ?: 0) > 1) {
                getString(R.string.count_comments, "${proClubPostModel?.totalComment}")
            } else {
                getString(R.string.count_comment, "${proClubPostModel?.totalComment}")
            }

        // Views above 1 are formatted with formatNumber and the whole string is lowercased. Views
        // of 0 or 1 use the raw number.
        bindingHeader.tvViewsCount.text =
            if ((proClubPostModel?.totalViews ?: 0L) > 1L) {
                val totalViews = proClubPostModel?.totalViews
                val formattedViews = totalViews?.formatNumber()
                getString(R.string.views, formattedViews).lowercase()
            } else {
                getString(R.string.count_view, "${proClubPostModel?.totalViews}")
            }

        bindingHeader.tvReactionCount.visibleGone(
            (proClubPostModel?.totalReaction ?: 0) > 0
        )
        bindingHeader.tvCommentCount.visibleGone(
            (proClubPostModel?.totalComment ?: 0) > 0
        )
        bindingHeader.tvViewsCount.visibleGone(
            (proClubPostModel?.totalViews ?: 0L) > 0L
        )
        // The counts row and the upper divider are shown when any of the three counts is positive.
        // The lower divider needs comments.
        bindingHeader.lnrReactions.visibleGone(
            (proClubPostModel?.totalReaction ?: 0) > 0 ||
                    (proClubPostModel?.totalComment ?: 0) > 0 ||
                    (proClubPostModel?.totalViews ?: 0L) > 0L
        )
        bindingHeader.ivDividerTwo.visibleGone(
            (proClubPostModel?.totalComment ?: 0) > 0
        )
        bindingHeader.ivDivider.visibleGone(
            (proClubPostModel?.totalReaction ?: 0) > 0 ||
                    (proClubPostModel?.totalComment ?: 0) > 0 ||
                    (proClubPostModel?.totalViews ?: 0L) > 0L
        )

        // The react icon follows the user's own reaction, and the dimming below shows when there
        // is none.
        bindingHeader.imgReact.setImageResource(
            getMyReactionIcon(
                proClubPostModel?.myReaction
            )
        )
        // Dim the reaction icon when the user has not reacted yet
        bindingHeader.imgReact.alpha = if (proClubPostModel?.myReaction.isNullOrEmpty()) .7f else 1f
        // The 12 dp bottom padding under the list appears only when the post has comments.
        if ((proClubPostModel?.totalComment ?: 0) > 0) {
            binding.recyclerView.setPadding(0, 0, 0, Utils.convertDp2Pixels(this, 12))
        } else
            binding.recyclerView.setPadding(0, 0, 0, 0)
    }


    /**
     * Prefills the box from extra_auto_comment and moves the cursor to its end. When the extra is
     * present it must be a non-null string. The comment row is then always shown, and the keyboard
     * opens when EXTRA_IS_OPEN_KEYBOARD is true.
     */
    fun initControls() {
        if (intent.hasExtra("extra_auto_comment")) {
            intent.extras!!.getString("extra_auto_comment").also {
                binding.edtComment.setText(it)
                binding.edtComment.setSelection(it!!.length)
                isAutoComment = 1
            }
        }
        binding.lnrAddComment.visible()

        if (intent.hasExtra(AppConstants.EXTRA_IS_OPEN_KEYBOARD))
            if (intent.extras!!.getBoolean(AppConstants.EXTRA_IS_OPEN_KEYBOARD)) {
                openCommentKeyboard()
            }
    }


    fun searchPlayer(searchTag: String?) {
        // Any earlier search under the same tag is cancelled first, so only the latest term's
        // response is applied.
        ApiCallManager.cancelCall("search_player")
        ApiCallManager.enqueue(
            "search_player",
            NorviRex.apiClient.getProClubTagUser(
                Utils.udid(this),
                NorviRex.getApp().accessToken, searchTag
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    Logger.d("Search player tag response: $response")
                    // The response data must be a JsonArray. It is converted to an org.json array
                    // so each element can build a UserMention.
                    val json = response!!.data as JsonArray
                    Logger.d("JSON $json")
                    try {
                        val players = java.util.ArrayList<UserMention>()

                        val jsonArr = JSONArray(json.toString())
                        for (i in 0 until jsonArr.length()) {
                            val jsonObject = jsonArr.getJSONObject(i)
                            players.add(UserMention(jsonObject))
                        }
                        Logger.d("PLayer size " + players.size)
                        // With results, the comment list is swapped for the suggestion list. The
                        // adapter is created on the first non-empty result and refilled on later
                        // ones.
                        if (players.size > 0) {
                            binding.recyclerView.visibility = View.GONE
                            binding.recyclePlayer.visibility = View.VISIBLE
                            if (tagAdapter == null) {
                                tagAdapter =
                                    PlayerTagAdapter(
                                        R.layout.raw_player_tag,
                                        players
                                    )
                                binding.recyclePlayer.adapter = tagAdapter
                            } else {
                                tagAdapter!!.setNewData(players)
                                tagAdapter!!.notifyDataSetChanged()
                            }
                        } else {
                            // Empty results clear the suggestions but leave the visibility of both
                            // lists as it was.
                            Logger.d("else 2")
                            // The adapter does not exist yet if the first search returns nothing
                            tagAdapter?.setNewData(players)
                            tagAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }


// The comment-posting flow, the comment popup menu with its delete and report actions, and the
// exit handling with the notification nudge.

    fun addComment() {
        // The send button is disabled until the response, so repeated taps cannot post twice.
        // getCommentText runs here and rebuilds userIds just before it is attached as tag_user.
        Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
        binding.imgAddComment.isEnabled = false
        val jsonObject = JsonObject()
        jsonObject.addProperty("pro_club_feed_id", postId)
        jsonObject.addProperty("comment", getCommentText(binding.edtComment.text.toString()))
        // comment_id makes the request a reply to replayComment.
        if (replayComment != null) {
            jsonObject.addProperty("comment_id", replayComment!!.id)
        }
        jsonObject.add("tag_user", userIds)
        Logger.d("request $jsonObject")
        ApiCallManager.enqueue(
            "addCommentOnProClubFeed",
            NorviRex.apiClient.addCommentOnProClubFeed(
                Utils.udid(this@ActivityProClubPostDetailsKt),
                NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The send button is enabled again on every response. On an error the typed
                    // text is cleared as well.
                    binding.imgAddComment.isEnabled = true
                    if (err != null) {
                        Logger.d("addCommentOnProClubFeed err $err")
                        Utils.showToast(this@ActivityProClubPostDetailsKt, err.message, 1, true)
                        binding.edtComment.setText("")
                    } else {
                        // Remember whether this was a reply, as the reply state is cleared below
                        val isReply = replayComment != null
                        try {
                            binding.edtComment.setText("")
                            isAnyChanges = true
                            val resObj = response?.jsonObject
                            if (resObj != null) {
                                Logger.d("addCommentOnProClubFeed response $resObj")
                                val proClubComment: ProClubComment =
                                    Gson().fromJson(
                                        resObj.toString(),
                                        ProClubComment::class.java
                                    )
                                // Nothing is added locally while no adapter exists, but the text
                                // is still cleared and isAnyChanges is still set.
                                if (commentAdapter != null) {
                                    if (replayComment != null) {
                                        // The reply goes to the end of the parent's replies at
                                        // replayPosition, and the parent's totalReply grows by 1.
                                        // The row at replayPosition + 1 is redrawn because of the
                                        // header, and reply mode is then left.
                                        Logger.d("here ----  ${commentAdapter!!.data[replayPosition].proClubReply?.replies}  $replayPosition")
                                        commentAdapter?.data?.get(replayPosition)?.proClubReply?.replies?.add(
                                            proClubComment
                                        )
                                        commentAdapter?.data?.get(replayPosition)?.totalReply =
                                            commentAdapter!!.data[replayPosition].totalReply?.plus(
                                                1
                                            )
                                        commentAdapter?.notifyItemChanged(replayPosition + 1)
                                        comment = commentAdapter?.data?.get(replayPosition)
                                        replayComment = null
                                        binding.layReplay.visibility = View.GONE
                                        binding.imgLastDivider.visibility = View.GONE
                                        binding.tvReplyTo.text = ""
                                    } else {
                                        comment = proClubComment
                                        // A new top-level comment is inserted at index 0.
                                        // setActivityResult therefore returns it as the post's
                                        // preview comment.
                                        commentAdapter?.addData(0, proClubComment)
                                        commentAdapter?.notifyDataSetChanged()
                                    }

                                    // The post's comment count grows for replies as well as
                                    // top-level comments, and then the header counts are redrawn.
                                    proClubPostModel?.totalComment =
                                        proClubPostModel?.totalComment?.plus(1)
                                    updateReactions()
                                }
                            }
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }

                        // The reply event uses the flag captured before the reply state was
                        // cleared above.
                        if (isReply) {
                            try {
                                FirebaseHelper.getInstance(this@ActivityProClubPostDetailsKt)
                                    .logEvent(
                                        "comment_reply",
                                        "userid",
                                        NorviRex.getApp().currentUser.userId.toString() + ""
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shows delete for the user's own comment and report for anyone else's. Delete runs only after
     * the confirmation dialog's action button is tapped, and report runs at once.
     */
    fun showPopupMenu(
        anchorView: View, comment: ProClubComment?,
        parentPosition: Int, position: Int
    ) {
        val popupMenu = PopupMenu(this@ActivityProClubPostDetailsKt, anchorView)
        popupMenu.menuInflater.inflate(R.menu.comment_menu, popupMenu.menu)
        var isMyComment: Boolean = false
        if (comment != null) {
            isMyComment = comment.userId == NorviRex.getApp().currentUser.userId
        }
        if (isMyComment) {
            popupMenu.menu.findItem(R.id.action_delete).isVisible = true
        } else {
            popupMenu.menu.findItem(R.id.action_report).isVisible = true
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_delete) {
                val listener =
                    View.OnClickListener { v ->
                        if (v.id == R.id.btnAction) {
                            deleteComment(
                                comment,
                                parentPosition, position
                            )
                        }
                    }

                Utils.showAlertNew(this@ActivityProClubPostDetailsKt,
                    getString(R.string.title_confirm_delete),
                    getString(R.string.mgs_delete_comment),
                    "", true, 1,
                    getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false
                )
            } else if (menuItem.itemId == R.id.action_report) {
                reportProClubFeedPostComment(comment)
            }
            true
        }
        popupMenu.show()
    }

    fun reportProClubFeedPostComment(comment: ProClubComment?) {
        // ReportCommentCallback receives the progress dialog and this activity. onStop cancels the
        // request if the screen stops first.
        val dialog = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue(
            "reportProClubFeedPostComment",
            NorviRex.apiClient.reportProClubFeedPostComment(
                Utils.udid(this@ActivityProClubPostDetailsKt),
                NorviRex.getApp().accessToken,
                comment?.id,
            ), ReportCommentCallback(dialog, this)
        )
    }

    fun deleteComment(comment: ProClubComment?, parentPosition: Int, position: Int) {
        val dialog = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        // DeleteCommentCallback receives the dialog, this activity and both indexes.
        // parentPosition is -1 when the comment is a top-level one.
        ApiCallManager.enqueue(
            "delete_comment",
            NorviRex.apiClient.deleteProClubFeedComment(
                Utils.udid(this@ActivityProClubPostDetailsKt),
                NorviRex.getApp().accessToken,
                comment?.id,
            ), DeleteCommentCallback(dialog, this, parentPosition, position)
        )
    }

    /**
     * The checks run in order. When no activity is beneath this one, the splash screen starts. A
     * deep link returns RESULT_OK with no data. When something changed and the nudge is due, the
     * nudge dialog decides when to finish. Otherwise the updated post is returned only if
     * something changed.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            Utils.finishActivitySlide(this)
        } else {
            if (intent.hasExtra("is_deep_link") && intent.getBooleanExtra(
                    "is_deep_link",
                    false
                )
            ) {
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            } else if (isAnyChanges && Utils.isNotificationNudge(this)) {
                showNotificationEnableNudge()
            } else {
                if (isAnyChanges) {
                    setActivityResult(false)
                }
                Utils.finishActivitySlide(this)
            }
        }
    }

    /**
     * Always sets RESULT_OK with the position field. The first item in the comment list becomes
     * the model's preview comment, or the preview is cleared when the list is empty. A delete
     * sends ACTION_DELETE instead of the model.
     */
    fun setActivityResult(isPostDelete: Boolean) {
        val intent = Intent()
        intent.putExtra("position", position)
        if ((commentAdapter?.data?.size ?: 0) > 0) {
            // The first item in adapter data becomes the preview. For example, after a new
            // top-level comment is posted, it sits at index 0 and is sent back.
            proClubPostModel?.proClubComment = commentAdapter?.data?.first() as ProClubComment?
        } else {
            proClubPostModel?.proClubComment = null
        }
        if (isPostDelete) {
            intent.putExtra("ACTION_DELETE", true)
        } else {
            intent.putExtra("pro_club_post_data", proClubPostModel)
        }

        Logger.d("comment ---- ${proClubPostModel?.proClubComment?.comment}")
        setResult(RESULT_OK, intent)
    }

    /**
     * Not now stores the current time under the nudge key and leaves. Sure opens the notification
     * settings and leaves. Both buttons return the updated post first.
     */
    fun showNotificationEnableNudge() {
        val listener =
            View.OnClickListener { v ->
                when (v.id) {
                    R.id.btnNegative -> {
                        val pref =
                            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        pref.putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                        setActivityResult(false)
                        Utils.finishActivitySlide(this)
                    }

                    R.id.btnPositive -> {
                        Utils.startNotiSettingsScreen(this)
                        setActivityResult(false)
                        Utils.finishActivitySlide(this)
                        try {
                            FirebaseHelper.getInstance(this@ActivityProClubPostDetailsKt)
                                .logEvent("turn_on_noti_comments")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_comment),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    override fun onStop() {
        super.onStop()
        // Only these five tags are cancelled when the screen stops.
        ApiCallManager.cancelCall("getProClubFeedConfig")
        ApiCallManager.cancelCall("addProClubFeedReaction")
        ApiCallManager.cancelCall("addProClubFeedCommentReaction")
        ApiCallManager.cancelCall("getProClubFeedPostDetailsById")
        ApiCallManager.cancelCall("reportProClubFeedPostComment")
    }


    /**
     * When an action bar exists, the slab typeface is applied across the whole title. Before
     * setSupportActionBar runs, the default title handling is used.
     */
    override fun setTitle(title: CharSequence) {
        supportActionBar?.let {
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar?.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } ?: super.setTitle(title)
    }

    /**
     * Handles taps inside nested reply rows. parentPosition selects the parent comment in
     * commentAdapter.data, and position identifies the reply within it.
     */
    override fun onItemChildClick(
        view: View,
        comment: ProClubComment,
        parentPosition: Int,
        position: Int
    ) {
        when (view.id) {
            R.id.imgMenu -> {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this, getString(R.string.please_login_msg))
                    return
                }
                showPopupMenu(view, comment, parentPosition, position)
            }

            R.id.tvReaction, R.id.imgReaction -> {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this, getString(R.string.please_login_msg))
                    return
                }
                // Toggles the reply's reaction: unlike when the user already has one, like
                // otherwise. Both indexes go to the callback.
                addProClubFeedCommentReaction(
                    comment,
                    parentPosition,
                    position,
                    view,
                    if (comment.myReaction.isNullOrEmpty().not()) "unlike" else "like"
                )
            }

            R.id.imgReply, R.id.tvReply -> {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this, getString(R.string.please_login_msg))
                    return
                }
                // Replying to a reply targets the parent comment, because addComment appends to
                // replayComment's replies. The reply's author is pre-tagged as @Name without
                // spaces and added to taggedPLayer, so getCommentText resolves that name to the
                // author's id.
                replayComment = commentAdapter?.getItem(parentPosition)
                replayPosition = parentPosition
                binding.layReplay.visibility = View.VISIBLE
                binding.imgLastDivider.visibility = View.VISIBLE
                val text = getString(R.string.reply_to, comment.name)
                binding.tvReplyTo.text = Utils.getSpanTextSingle(this, text, comment.name)

                openCommentKeyboard()
                // The reply's userId must be non-null here, or the assertion throws.
                val mention = UserMention(comment.userId!!, comment.name)
                taggedPLayer.add(mention)
                binding.edtComment.setText("")
                binding.edtComment.append(" @" + mention.displayName!!.replace(" ", ""))
                binding.edtComment.setSelection(binding.edtComment.text!!.length)
            }

            R.id.ivProfile, R.id.tvUserName -> {
                // A reply without a userId opens no profile.
                comment.userId?.let { Utils.openMiniProfile(this, it, null, null) }
            }

            R.id.layLikes -> {
                Logger.d("likes " + comment.totalReaction)
                // As for top-level comments, the reactions screen opens only when the reply has at
                // least one reaction.
                if ((comment.totalReaction ?: 0) > 0) {
                    Utils.hideSoftKeyboard(this)
                    startActivity(
                        ActivityProClubViewAllReactionsKt.getStartIntent(
                            this,
                            comment.id, null, comment
                        )
                    )
                    Utils.activityChangeAnimationSlide(this, true)
                }
            }
        }
    }

    override fun onItemChildLongClick(
        view: View,
        newsFeed: ProClubComment,
        parentPosition: Int,
        position: Int
    ) {
        // The picker reports an index. Only non-negative values are used, as indexes into the
        // reaction_value string array, and the matching name is sent.
        if (view.id == R.id.tvReaction || view.id == R.id.imgReaction) {
            val reactionPopup: ReactionPopup = Utils.getReactionPopup(this)
            reactionPopup.setReactionSelectedListener { value ->
                Logger.d("value " + value)
                if (value >= 0) {
                    val reactions = resources.getStringArray(R.array.reaction_value)
                    val reaction = reactions[value]
                    addProClubFeedCommentReaction(newsFeed, parentPosition, position, view, reaction)
                }
            }
            // The list is frozen while the picker is open, and the dismiss listener unfreezes it
            // and removes the touch hook.
            binding.recyclerView.suppressLayout(true)
            view.setOnTouchListener(reactionPopup)
            reactionPopup.setOnDismissListener {
                binding.recyclerView.suppressLayout(false)
                view.setOnTouchListener(null)
            }
        }
    }

    /**
     * Only the info item of the shared menu resource is visible on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_delete, menu)
        menu.findItem(R.id.action_delete).isVisible = false
        menu.findItem(R.id.action_crop).isVisible = false
        menu.findItem(R.id.action_info).isVisible = true
        return true
    }

    /**
     * Home behaves like back. Info shows the guidelines sheet from the cached config, fetching the
     * config first when none is cached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            proClubConfigModel?.let {
                val fragment = CommunityGuideLinesBottomSheetFragmentKt.newInstance(it)
                fragment.show(supportFragmentManager, fragment.tag)
            } ?: getProClubFeedConfig(false)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Caches the config, then opens the post editor when isEditPost is true or the guidelines
     * sheet otherwise. Errors are only logged, so a failed fetch leaves the tap with no visible
     * effect.
     */
    fun getProClubFeedConfig(isEditPost: Boolean) {
        ApiCallManager.enqueue(
            "getProClubFeedConfig", NorviRex.apiClient.getProClubFeedConfig(
                Utils.udid(this), NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (errorResponse != null) {
                        Logger.d("getProClubFeedConfig err $errorResponse")
                        return
                    }
                    try {
                        Logger.d("getProClubFeedConfig $response")
                        val jsonObject = response?.jsonObject
                        val gson = Gson()
                        val proModelDetails =
                            gson.fromJson<ProClubConfigModel>(
                                jsonObject.toString(),
                                ProClubConfigModel::class.java
                            )
                        // The config is cached, so later edits and info taps skip this request.
                        proClubConfigModel = proModelDetails
                        if (isEditPost) {
                            activityResultContracts.launch(
                                ActivityAddProClubPostKt.getStartIntent(
                                    this@ActivityProClubPostDetailsKt,
                                    position,
                                    proClubConfigModel,
                                    proClubPostModel
                                )
                            )
                        } else {
                            val fragment = CommunityGuideLinesBottomSheetFragmentKt.newInstance(proClubConfigModel)
                            fragment.show(
                                supportFragmentManager,
                                fragment.tag
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }
        )
    }

    // Stacks the logo, the captured view and the website link into one image
    fun getShareBitmap(shareView: View): Bitmap? {
        // Top to bottom, the image holds the logo at y 10, the captured view at logo height + 15,
        // and an 80 px text strip at logo height + view height + 30. For example, a 100 px logo
        // and a 600 px view give a 780 px tall image, with the view drawn at 115 and the strip at
        // 730.
        try {
            // createBitmap throws for a view with zero width or height, for example before layout.
            // The catch then returns null.
            val bitmap: Bitmap =
                Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val logo = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.norvirex_pro_modal_logo_full_white
            )
            shareView.draw(c)
            // The link strip is as wide as the captured view. The text is centred horizontally,
            // with its baseline 30 px from the top of the strip.
            val websiteBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val websiteCanvas = Canvas(websiteBitmap)
            val textPaint = getPaint(
                R.color.white, 40f,
                getString(
                    R.string.font_sourcesans_pro_regular
                )
            )
            websiteCanvas.drawText(getString(R.string.website_link), (websiteCanvas.width / 2).toFloat(), 30f, textPaint)
            val mergedBitmap: Bitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logo.height + websiteBitmap.height, Bitmap.Config.ARGB_8888
            )
            val result = Canvas(mergedBitmap)
            // The background color fills every area that the three bitmaps do not cover.
            result.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text))
            // The logo is centred horizontally over the captured view.
            result.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
            result.drawBitmap(bitmap, 0f, (logo.height + 15).toFloat(), null)
            result.drawBitmap(
                websiteBitmap,
                0f,
                (logo.height + (bitmap.height + 30)).toFloat(),
                null
            )
            return mergedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The paint is centred, so the x given to drawText marks the middle of the text. The typeface
     * is loaded from assets by the given name on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String) =
        Paint().apply {
            this.color = ContextCompat.getColor(this@ActivityProClubPostDetailsKt, color)
            this.textAlign = Paint.Align.CENTER
            this.typeface = Typeface.createFromAsset(assets, typefaceName)
            this.textSize = fontSize
        }

    override fun onRefresh() {

    }

    /**
     * A double tap adds a like only when the user has no reaction, so it never removes one. Single
     * taps fall through to the default handling.
     */
    inner class DoubleTapGestureListener() :
        GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
            Logger.d("click----  onDoubleTap ")
            if (proClubPostModel?.myReaction.isNullOrEmpty()) {
                onReactionClick()
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Logger.d("click----  onSingleTapConfirmed ")
            return super.onSingleTapConfirmed(e)
        }

    }

    companion object {

        /**
         * Sets the extras that initData reads: the post id, the model and the deep link flag. The
         * deep link flag makes back return RESULT_OK with no data.
         */
        fun getStartIntent(
            context: Context,
            postId: String?,
            proClubPostModel: ProClubPostModel?,
            isDeepLink: Boolean
        ): Intent {
            val intent = Intent(context, ActivityProClubPostDetailsKt::class.java)
            postId?.let { intent.putExtra("pro_club_post_id", it) }
            proClubPostModel?.let { intent.putExtra("pro_club_post_data", it) }
            intent.putExtra("is_deep_link", isDeepLink)
            return intent
        }

        /**
         * Adds the list position and the keyboard flag on top of the base extras. The deep link
         * flag is always false here, and initControls opens the comment box when isOpenKeyBoard is
         * true.
         */
        fun getStartIntent(
            context: Context,
            postId: String?,
            proClubPostModel: ProClubPostModel?,
            position: Int,
            isOpenKeyBoard: Boolean
        ): Intent {
            val intent = getStartIntent(context, postId, proClubPostModel, false)
            intent.putExtra("position", position)
            intent.putExtra(AppConstants.EXTRA_IS_OPEN_KEYBOARD, isOpenKeyBoard)
            return intent
        }
    }


 }
