package com.norvirex.norvirex.proclub

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsFooterBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.newsfeed.PlayerTagAdapter
import com.norvirex.norvirex.proclub.adapter.ProClubCommentAdapter
import com.norvirex.norvirex.proclub.adapter.ReactionsAdapterKt
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ProClubCommentReplyItemListener{

    private lateinit var binding: ActivityProClubPostDetailsBinding
    private var loadmore: Boolean = false
    private var loadingData: Boolean = false
    private lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding
    private lateinit var bindingFooter: RawProClubPostDetailsFooterBinding
    var reactionsAdapterKt: ReactionsAdapterKt? = null
        private set
    private var isAnyChanges: Boolean = false
    private var baseResponse: BaseResponse? = null
    private var postId: String? = null
    private var isCommentReply: Boolean = false
    private var commentId: String? = null
    private var replyId: String? = null
    private var baseResponseReply: BaseResponse? = null
    private var comment: ProClubComment? = null
    private var replayComment: ProClubComment? = null
    private var replayPosition: Int = 0
    private var gestureDetector: GestureDetector? = null
    private var isAutoComment: Int = 0
    private var isListning: Boolean = false
    private var position: Int = 0
    var commentAdapter: ProClubCommentAdapter? = null
    var tagAdapter: PlayerTagAdapter? = null
    var proClubConfigModel: ProClubConfigModel? = null
    var proClubPostModel: ProClubPostModel? = null
    var proClubComments = ArrayList<ProClubComment>()
        private set
    private var autoCommentList = ArrayList<String>()
    private val taggedPLayer = ArrayList<UserMention>()
    private val taggedUserMapping = HashMap<String, String>()
    private var userIds = JsonArray()
    var handler = Handler(Looper.getMainLooper())
        private set
    var searchTerm: String = ""

    fun getCommentText(string: String): String {
        var commentText = string
        var setMention = commentText.replace("\n", " ")
        // Newlines became spaces above so a mention at the start of a line is still its own word.
        // Only trailing empty tokens are dropped.
        val words = setMention.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val taggedUserNamesList = ArrayList<String>()
        for (i in words.indices) {
            if (words[i].startsWith("@")) {
                // This strips every "@" in the word, not just the leading one.
                taggedUserNamesList.add(words[i].replace("@", ""))
            }
        }
        // Both the ID list and the mapping are rebuilt on each call, so they reflect only mentions
        // still present in this text.
        userIds = JsonArray()
        taggedUserMapping.clear()
        for (j in taggedPLayer.indices) {
            // Mentions are matched by display name with spaces removed, so a tagged player "Ab Cd"
            // matches the typed word "@AbCd". Every tagged player needs a non-null displayName, or
            // this line throws.
            val userName = taggedPLayer[j].displayName!!.replace(" ", "")
            if (taggedUserNamesList.contains(userName)) {
                taggedUserMapping["@" + taggedPLayer[j].displayName!!.replace(" ", "")] =
                    "@" + taggedPLayer[j].userId.toString()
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
                    // String.replace swaps every occurrence, so "@AbCd" mapped to "@12" rewrites
                    // all copies at once. A word with trailing punctuation such as "@AbCd," has no
                    // mapping entry and stays unchanged.
                    commentText = commentText.replace(words[j], userId!!)
                }
            }
        }
        return commentText
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityProClubPostDetailsBinding.inflate(layoutInflater)
        // Header and footer bindings are inflated before initData(). Reading a lateinit property
        // before it is assigned throws.
        bindingHeader = RawProClubPostDetailsHeaderBinding.inflate(layoutInflater)
        bindingFooter = RawProClubPostDetailsFooterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.post_details)
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.itemAnimator = null
        // A comment ID switches the screen to comment-reply mode. Without one, extras must be
        // non-null because "position" is read with !!.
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
        // A passed post model takes precedence, and its id then replaces any "pro_club_post_id"
        // extra. With neither extra, no post is loaded.
        if (proClubPostModel == null && postId != null) {
            getProClubFeedPostDetailsById()
        } else if (proClubPostModel != null) {
            postId = proClubPostModel?.id
            setPostDetails()
        }
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            // When offline, initControls() runs only from the retry callback of the no-internet
            // view.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) {
                initControls()
            }
        } else {
            initControls()
        }
        gestureDetector = GestureDetector(this,DoubleTapGestureListener())
    }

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
}
