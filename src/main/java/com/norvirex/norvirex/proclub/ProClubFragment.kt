/*
 * Shows the Pro Club feed: it pages posts from the API into a RecyclerView adapter and handles
 * pull-to-refresh, a toggle to the user's own posts, and load-more with a post limit for non-pro
 * users. Loading starts in setData, which fetches the server config first when it is missing; the
 * config callback then loads the feed. Taps on a post lead to reactions, sharing, profiles, the
 * details screen, or a menu with edit, delete, pin and report, each backed by its own API call.
 * The details and add/edit screens return through result launchers that patch single rows of the
 * list. postModelArrayList, baseResponse and the loadingData and loadmore flags are shared by all
 * paging paths, feed views and clicks are sent to the server in batches, and a first-time intro
 * animation hides the feed until it has been played.
 */
package com.norvirex.norvirex.proclub

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.LinkTouchMovementMethod
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProClubAdapterItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.TextViewListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentProClubBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.NewsfeedViewClick
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.proclub.adapter.ProClubAdapterKt
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered as the adapter's load-more listener in getProClubFeed only when the adapter is first
 * built, so onLoadMoreRequested cannot run before the first non-empty page has arrived.
 */
class ProClubFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Almost every access uses a safe call, so a
     * network callback or posted runnable that fires after the view is gone does nothing instead
     * of touching a destroyed layout.
     */
    private var binding: FragmentProClubBinding? = null
    /**
     * Pixel gap kept between the floating button and the bottom of the screen.
     * updateFloatingButtonBottomMargin sets it, and the scroll listener reuses it to work out how
     * far the button must move to leave the screen. It stays 0 when the host activity is not
     * NewsFeedActivity.
     */
    private var floatingButtonBottomMargin = 0
    /**
     * Last successful feed response. Its page data decides whether more pages exist and supplies
     * the nextPage and datetime for the next request. onRefresh sets it to null before reloading,
     * so stale paging is not reused.
     */
    var baseResponse: BaseResponse? = null
    /**
     * List handed to the adapter when the adapter is created. Item clicks, result handlers and the
     * non-pro limit in onLoadMoreRequested all read it by position.
     */
    var postModelArrayList: ArrayList<ProClubPostModel> = ArrayList()
        private set
    var proClubAdapterKt: ProClubAdapterKt? = null
    /**
     * True while a feed request is running. onRefresh and onLoadMoreRequested refuse to start
     * another request while it is set. Both the error branch and the success branch of the
     * response reset it.
     */
    private var loadingData = false
    /**
     * Time in milliseconds of the last accepted pull-to-refresh. 0 means no refresh has happened
     * yet, which lets the first one through without the 20 second wait.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Selects the own-posts endpoint instead of the full feed. Only the filter icon flips it.
     */
    private var isMyPost = false
    /**
     * Starts false, so the first feed request shows the centre progress bar. Each request clears
     * it and each response sets it to true, so later requests rely on the swipe spinner or the
     * load-more footer instead. onLoadMoreRequested and endLoadMore also read it to tell whether a
     * request is still running.
     */
    private var loadmore = false
    /**
     * Current help overlay, kept so that building a new one can hide the previous one first.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Impressions waiting to be sent together by setProClubImpression.
     */
    private val newsfeedViewClicks: ArrayList<NewsfeedViewClick> = ArrayList()
    /**
     * Server config, null until getProClubFeedConfig succeeds. This file reads
     * impressionBunchCount, nonProPostLimit and becomeProCard from it and passes it to the
     * add/edit screen.
     */
    var proClubConfigModel: ProClubConfigModel? = null
    private var scrollTop: Boolean = false

    /**
     * Callbacks the adapter invokes from rows. Single and double taps go to the same handlers the
     * item touch listener uses. onPostView records a feed-view impression, which is queued rather
     * than sent for each row.
     */
    val proClubAdapterItemClickListener = object : ProClubAdapterItemClickListener {

        override fun onSingleClickEvent(view: View, position: Int) {
            Logger.d("click----  onSingleClickEvent $position")
            onPostChildItemClick(view, position)
        }

        override fun onDoubleClickEvent(view: View, position: Int) {
            Logger.d("click----  onDoubleClickEvent $position")
            onPostChildItemDoubleClick(view, position)
        }

        override fun onPostView(position: Int, proClubPostModel: ProClubPostModel) {
            setProClubImpression(proClubPostModel, "PRO_CLUB_FEED_VIEW")
        }
    }

    /**
     * Result of the post details screen. The screen returns the row position and either an updated
     * post, a delete flag, or nothing usable. This launcher is only used by onPostDetails, which
     * passes the position along.
     */
    private var activityResultPostDetails: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.extras != null) {
                    val position =
                        data.extras!!.getInt("position")
                    val cardModel =
                        data.extras!!.get("pro_club_post_data") as ProClubPostModel?

                    /**
                     * there may some change in ProClubPostModel so we need to reflect those changes
                     */
                    if (cardModel != null) {
                        // Only replace the row if the position still exists in the adapter's data,
                        // since the list may have changed while the details screen was open.
                        if (position < proClubAdapterKt?.data?.size ?: 0) {
                            Logger.d("comment ---- ${cardModel.proClubComment?.comment}")
                            proClubAdapterKt?.setData(position, cardModel)
                        }
                    } else {

                        // No post came back. With ACTION_DELETE true the post was removed on the
                        // details screen, so its row is dropped in place; if the position is out
                        // of range the whole feed reloads. Any other empty result also reloads the
                        // feed.
                        if (data.hasExtra("ACTION_DELETE") && data.extras!!.getBoolean(
                                "ACTION_DELETE"
                            )
                        ) {
                            if (proClubAdapterKt?.data?.size ?: 0 > position) {
                                proClubAdapterKt?.data?.removeAt(position)
                                proClubAdapterKt?.notifyItemRemoved(position)
                            } else {
                                proClubAdapterKt?.notifyDataSetChanged()
                                getProClubFeed(null, null, true)
                            }

                        } else {
                            getProClubFeed(null, null, true)
                        }
                    }
                }
            }
        }

    /**
     * Result of the add/edit post screen. Position -1 marks a new post, which is inserted at the
     * top and scrolled into view. A position inside the list replaces the edited row. If no
     * adapter exists yet there is no list to patch, so the feed is loaded instead.
     */
    var activityResultContracts: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data

                if (proClubAdapterKt == null) {
                    getProClubFeed(null, null, true)
                } else {
                    // Missing extras fall back to -1, so the result is handled like a new post.
                    val position = if (data?.extras != null) {
                        data.extras!!.getInt("position")
                    } else {
                        -1
                    }
                    val cardModel =
                        data?.extras!!.get("pro_club_post_data") as ProClubPostModel?

                    if (cardModel != null) {
                        if (position == -1) {
                            scrollTop = true
                            proClubAdapterKt?.addData(0, cardModel)
                            binding?.recyclerView?.smoothScrollToPosition(0)
                        } else if (position > -1 && position < postModelArrayList.size) {
                            proClubAdapterKt?.setData(position, cardModel)
                        }
                    }
                }

            }
        }
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated binding is kept in the field so that later callbacks can reach the views until
        // onDestroyView clears it.
        binding = FragmentProClubBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }

    /**
     * Only sets up colours and listeners here. Feed loading waits until setData is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        binding?.swipeLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )
    }

    private fun bindWidgetEventHandler() {
        binding?.btnLetStart?.setOnClickListener {
            fadeOutCenterNoteWithArrow()
        }

        // Pull-to-refresh goes through onRefresh, which applies the network check, the in-flight
        // check and the 20 second throttle.
        binding?.swipeLayout?.setOnRefreshListener({
            onRefresh()
        })

        // The add-post row is the one path for writing a post; fabAddPost forwards its click here,
        // so the analytics event is logged once per tap. A null post with position -1 marks a new
        // post, which the add/edit result handler then inserts at the top.
        binding?.lnrAddPost?.setOnClickListener {
            onAddEditPostClick(null, -1)
            try {
                FirebaseHelper.getInstance(requireActivity())
                    .logEvent("pro_club_write_post")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.fabAddPost?.setOnClickListener {
            binding?.lnrAddPost?.callOnClick()
        }

        // Slides the floating button out of view as the list scrolls down and back in as it
        // scrolls up. translationY accumulates dy and is clamped between 0 (fully shown) and
        // button height + bottom margin + 15 (off screen). For example, with height 150 and margin
        // 358 the limit is 523: scrolling down 100 px moves the button 100 px lower, and dy -100
        // brings it back.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding?.expandableFab?.translationY = Math.max(
                    0.0,
                    Math.min(
                        binding?.expandableFab?.height!!.toDouble() + (floatingButtonBottomMargin + 15),
                        binding?.expandableFab!!.translationY.toDouble() + dy
                    )
                ).toFloat()
            }
        })


        // Row touch handling from the adapter library: plain taps, child-view taps and child-view
        // long presses.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Logger.d("here ---  position $position size ${postModelArrayList.size}")
                val item = postModelArrayList[position]

                // itemType 2 is the become-pro card that onLoadMoreRequested appends. Tapping it
                // opens the upgrade sheet; plain taps on other rows do nothing here.
                if (item.itemType == 2) {
                    openBecomeProNudge("PRO_CLUB_BECOME_PRO")
                }

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                onPostChildItemClick(view, position)
            }

            // A long press on the react button opens the reaction picker. Guests get the sign-in
            // popup instead.
            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

                val cardModel = postModelArrayList[position]
                if (view != null && view.id == R.id.imgReact) {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        val popup = Utils.getReactionPopup(activity)
                        popup.setReactionSelectedListener(
                            ProClubReactionListener(
                                this@ProClubFragmentKt,
                                cardModel,
                                position,
                                view
                            )
                        )
                        // Layout is suspended while the picker is open, so the list does not
                        // scroll or re-lay out under the finger. The button then passes its
                        // touches to the popup, so the user can slide onto a reaction without
                        // lifting the finger.
                        binding?.recyclerView?.suppressLayout(true)

                        view.setOnTouchListener(popup)

                        val parent = view.parent as ViewGroup
                        var textView: View? = null
                        if (proClubAdapterKt != null) {
                            textView = proClubAdapterKt!!.getViewByPosition(
                                binding?.recyclerView,
                                position,
                                R.id.tvReactionMsg
                            )
                        }

                        // Shows the row's reaction hint text while the picker is open. The dismiss
                        // listener hides it again.
                        textView?.visible()
                        Logger.d("here ---  onItemLongClick ${if (textView == null || textView.visibility != View.VISIBLE) false else true}")
                        // On dismiss, every change made for the picker is undone: layout is
                        // resumed, touch forwarding is removed, the button's parent is made
                        // visible and the hint is hidden.
                        popup.setOnDismissListener {
                            binding?.recyclerView?.suppressLayout(false)
                            view.setOnTouchListener(null)
                            parent.visibility = View.VISIBLE
                            textView?.gone()
                        }
                    }
                }
            }
        })

        // Switches between the full feed and the user's own posts. Guests only get the sign-in
        // popup and the filter stays unchanged.
        binding?.ivFilter?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                Utils.openGusetUserPopup(activity)
            } else {
                isMyPost = !isMyPost
                // Both labels are flipped from their current visibility rather than set from
                // isMyPost. They stay in step with isMyPost because this handler is the only place
                // shown that changes all three.
                binding?.tvFilterText?.visibleGone(!(binding?.tvFilterText?.visibility == View.VISIBLE))
                binding?.tvFilterClear?.visibleGone(!(binding?.tvFilterClear?.visibility == View.VISIBLE))
                binding?.ivFilter?.setImageResource(
                    if (binding?.tvFilterText?.visibility == View.VISIBLE) {
                        R.drawable.icon_filter_green
                    } else {
                        R.drawable.icon_filter_white
                    }
                )
                // The floating "my posts" action reads CLEAR while the filter is on, so tapping it
                // again turns the filter off.
                binding?.fabMyPost?.label?.text = if (binding?.tvFilterText?.visibility == View.VISIBLE) {
                    getString(R.string.clear).uppercase(Locale.ROOT)
                } else {
                    getString(R.string.my_posts_cap)
                }
                // Reloads from the first page as a refresh, so the list is replaced instead of
                // appended to.
                getProClubFeed(null, null, true)
            }
        }

        // The clear label and the floating action both reuse the filter icon's handler, so
        // isMyPost and the views change on one path only.
        binding?.tvFilterClear?.setOnClickListener {
            binding?.ivFilter?.callOnClick()
        }

        binding?.fabMyPost?.setOnClickListener {
            binding?.ivFilter?.callOnClick()
        }
    }

    /**
     * Handles a tap on a child view of a row and picks the action from the tapped view's id. The
     * model is read from the adapter's own data, not from postModelArrayList.
     */
    private fun onPostChildItemClick(view: View?, position: Int) {
        var cardModel: ProClubPostModel? = null
        Logger.d("here ---  position $position size ${postModelArrayList.size} data ${proClubAdapterKt?.data?.size}")
        // Position guard. With 3 items, position 3 gives 2 < 3 and returns. With no adapter the
        // size counts as 0, so any non-negative position returns.
        if ((proClubAdapterKt?.data?.size ?: 0) - 1 < position) {
            return
        }
        cardModel = proClubAdapterKt?.data?.get(position)
        if (cardModel != null) {
            when (view?.id) {
                // The action area, the post time and the comment count all open the details screen
                // without the keyboard.
                R.id.rtlPostAction,
                R.id.tvPostTime, R.id.tvCommentCount -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        onPostDetails(cardModel, position, false)
                    }
                }
                R.id.tvLastCommentName -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        // A non-null pressedSpan means a link inside the last comment was tapped.
                        // The link handles that tap, so the details screen is not opened as well.
                        if (LinkTouchMovementMethod.getInstance().pressedSpan == null) {
                            Logger.d("here ---  onItemLongClick")
                            onPostDetails(cardModel, position, false)
                        }
                    }
                }
                // The reactions list has no guest check here, so guests can open it too.
                R.id.recyclerViewReactions, R.id.tvReactionCount -> {
                    startActivity(
                        ActivityProClubViewAllReactionsKt.getStartIntent(
                            requireActivity(),
                            cardModel.id,
                            cardModel,
                            null
                        )
                    )
                    Utils.activityChangeAnimationSlide(requireActivity(), true)
                }
                R.id.ivProfile, R.id.tvName -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        // The author id is converted to an Int for the mini profile. When it is
                        // null, nothing opens.
                        cardModel.userId?.toInt()?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it, "", "")
                        }
                    }
                }
                R.id.ivLastCommentProfile -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        cardModel.proClubComment?.userId?.toInt()?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it, "", "")
                        }
                    }
                }
                R.id.imgReact -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        // Acts as a toggle: a non-empty myReaction sends "unlike", anything else
                        // sends "like".
                        addProClubFeedReaction(cardModel,
                            position, view,
                            if (cardModel.myReaction != null && cardModel.myReaction?.isNotEmpty() == true) {
                                "unlike"
                            } else {
                                "like"
                            }
                        )
                    }
                }
                R.id.imgMenu -> {
                    showAdPopupMenu(view, cardModel, position)
                }
                R.id.imgComment -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        // Commenting is for pro users only. It opens the details screen with the
                        // keyboard raised; other users get the upgrade sheet.
                        if (isProUser()) {
                            onPostDetails(cardModel, position, true)
                        } else {
                            openBecomeProNudge("COMMENT_PRO_CLUB")
                        }
                    }
                }
                R.id.imgShare -> {

                    try {
                        // Analytics failures are caught so they cannot stop the share from
                        // happening.
                        FirebaseHelper.getInstance(requireActivity())
                            .logEvent(
                                "pro_club_post_share",
                                "pro_user",
                                isProUser().toString(),
                                "post_id",
                                cardModel.id
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Posts without media are shared as plain text. Otherwise the row's visible
                    // image pager is rendered into a branded bitmap. If the adapter returns no
                    // view for that row, nothing is shared.
                    if (cardModel.media.isNullOrEmpty()) {
                        Utils.startShare(
                            requireActivity(),
                            null,
                            "text/plain",
                            "Share Via",
                            cardModel.shareText, true, "pro_club", cardModel.id
                        )
                    } else {
                        val shareView = proClubAdapterKt?.getViewByPosition(
                            binding?.recyclerView, position, R.id.imageViewPager
                        )
                        if (shareView != null) {
                            Utils.startShare(
                                requireActivity(),
                                getShareBitmap(shareView),
                                "image/*",
                                "Share Via",
                                cardModel.shareText, true, "pro_club", cardModel.id
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A double tap on the text or images only adds a like when the user has no reaction yet; an
     * existing reaction is left unchanged. The row's react button is passed along so the response
     * animation plays on it, and if that view is not found no request is sent.
     */
    private fun onPostChildItemDoubleClick(view: View?, position: Int) {
        var cardModel: ProClubPostModel? = null
        Logger.d("here ---  position $position size ${postModelArrayList.size} data ${proClubAdapterKt?.data?.size}")
        if ((proClubAdapterKt?.data?.size ?: 0) - 1 < position) {
            return
        }
        cardModel = proClubAdapterKt?.data?.get(position)
        if (cardModel != null) {
            when (view?.id) {
                R.id.tvPostDescription, R.id.imageViewPager -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(activity)
                    } else {
                        if (cardModel.myReaction.isNullOrEmpty()) {
                            var imgReaction: View? = null
                            if (proClubAdapterKt != null) {
                                imgReaction = proClubAdapterKt!!.getViewByPosition(
                                    binding?.recyclerView,
                                    position,
                                    R.id.imgReact
                                )
                            }
                            if (imgReaction != null) {
                                addProClubFeedReaction(
                                    cardModel,
                                    position, imgReaction,
                                    if (cardModel.myReaction.isNullOrEmpty()) {
                                        "like"
                                    } else {
                                        "unlike"
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues an impression and sends the batch once it reaches impressionBunchCount, or 10 while
     * the config is missing. With a count of 10, nine views are held and the tenth triggers the
     * send and the clear. Clearing right after the call is fine because the entries have already
     * been copied into the request by then.
     */
    private fun setProClubImpression(proClubPostModel: ProClubPostModel?, event: String) {
        newsfeedViewClicks.add(NewsfeedViewClick(proClubPostModel?.id, event))
        if (newsfeedViewClicks.size >= (proClubConfigModel?.impressionBunchCount ?: 10)) {
            setProClubFeedViewAndClick(newsfeedViewClicks)
            newsfeedViewClicks.clear()
        }
    }

    /**
     * set newsfeed view count and click
     *
     * @param viewClickArrayList
     */
    private fun setProClubFeedViewAndClick(viewClickArrayList: ArrayList<NewsfeedViewClick>) {
        // Each click's org.json object is gathered into a JSONArray, which is then re-parsed with
        // Gson because the API method takes a Gson JsonArray.
        val array = JSONArray()

        for (i in viewClickArrayList.indices) {
            val element: JSONObject = viewClickArrayList[i].json
            array.put(element)
        }

        val request = GsonBuilder().create().fromJson(array.toString(), JsonArray::class.java)
        Logger.d("setProClubFeedViewAndClick request -- $request")

        val call = NorviRex.apiClient.setProClubFeedViewAndClick(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            request
        )

        // The response is only logged; nothing in the UI depends on it.
        ApiCallManager.enqueue("setProClubFeedViewAndClick", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("setProClubFeedViewAndClick err $err")
                } else {
                    try {
                        Logger.d("setProClubFeedViewAndClick ${response?.data}")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Pull-to-refresh and scrollToTop both end up here. Without a network connection the spinner
     * stops and an error bar shows. While a request is running the spinner just stops. Otherwise a
     * reload is allowed at most once every 20 s: with the last refresh at 0 s, a swipe at 12 s
     * only stops the spinner, while one at 25 s reloads and restarts the timer.
     */
    private fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!loadingData) {
                if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000) {
                    lastRefreshTime = System.currentTimeMillis()
                    // Clearing the old response drops its paging, so no stale next page is
                    // requested before the new first page arrives.
                    baseResponse = null
                    getProClubFeed(null, null, true)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    baseResponse = null
                    getProClubFeed(null, null, true)
                } else {
                    binding?.swipeLayout?.isRefreshing = false
                }
            } else {
                binding?.swipeLayout?.isRefreshing = false
            }
        } else {
            binding?.swipeLayout?.isRefreshing = false
            showBottomErrorBar(activity, getString(R.string.alert_no_internet_found))
        }
    }

    /**
     * Builds a share image from the given view. A dark background holds the app logo at the top (y
     * = 10), the view's pixels below it (y = logo height + 15), and an 80 px strip with the
     * website text starting at logo height + view height + 30. For a 1080x600 view and a 300x100
     * logo, the canvas is 1080 wide and 600 + 100 + 80 = 780 high. Any exception returns null.
     */
    private fun getShareBitmap(shareView: View): Bitmap? {
        try {
            val b = Bitmap.createBitmap(
                shareView.width, shareView.height, Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)
            val bitmapLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_pro_modal_logo_full_white
            )


            // Captures what the view shows right now, so the shared image is whichever pager page
            // is currently visible.
            shareView.draw(c)

            // The text strip is as wide as the captured view. The text is centred horizontally,
            // with its baseline 30 px from the strip's top.
            val f: Bitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(f)
            val paint: Paint =
                getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvas2.drawText(
                getString(R.string.website_link),
                (canvas2.width / 2).toFloat(),
                30f,
                paint
            )

            val b2 = Bitmap.createBitmap(
                b.width,
                b.height + bitmapLogo.height + f.height,
                Bitmap.Config.ARGB_8888
            )
            val comboImage = Canvas(b2)
            comboImage.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            comboImage.drawBitmap(
                bitmapLogo,
                (b.width / 2 - bitmapLogo.width / 2).toFloat(),
                10f,
                null
            )
            comboImage.drawBitmap(b, 0f, (bitmapLogo.height + 15).toFloat(), null)
            comboImage.drawBitmap(
                f,
                0f,
                (bitmapLogo.height + (b.height + 30)).toFloat(),
                null
            )

            return b2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds a centred text paint. fontName is an asset path taken from a string resource. Because
     * of the CENTER alignment, the x passed to drawText is the middle of the text.
     */
    private fun getPaint(
        colorId: Int, textSize: Float, fontName: String
    ): Paint {
        val font = Typeface.createFromAsset(
            requireActivity().assets, fontName
        )
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), colorId)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = textSize
        return paint
    }

    /**
     * Opens the details screen through the result launcher, so edits or a deletion come back to
     * activityResultPostDetails with the same position. Every opening also records a click
     * impression.
     */
    private fun onPostDetails(cardModel: ProClubPostModel?, position: Int, isOpenKeyboard: Boolean) {
        activityResultPostDetails.launch(
            ActivityProClubPostDetailsKt.getStartIntent(
                requireActivity(), cardModel?.id, cardModel, position, isOpenKeyboard
            )
        )
        Utils.activityChangeAnimationSlide(requireActivity(), true)
        setProClubImpression(cardModel, "PRO_CLUB_FEED_CLICK")
    }


    /**
     * Menu rules: edit and delete are shown only to the signed-in owner. Pin is shown only to an
     * owner whose post has isNorvirexOfficial == 1. Report is shown to guests and non-owners.
     */
    private fun showAdPopupMenu(view: View?, cardModel: ProClubPostModel?, position: Int) {

        // The popup is built before the null check, so a null view fails even when the post is
        // null.
        val popup = PopupMenu(requireActivity(), view!!)
        if (cardModel == null) {
            return
        }
        popup.menuInflater.inflate(R.menu.pro_club_option_menu, popup.menu)

        val itemEdit = popup.menu.findItem(R.id.action_edit)
        itemEdit.isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == cardModel.userId)

        val itemPin = popup.menu.findItem(R.id.action_pin)
        itemPin.isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == cardModel.userId
                    && (cardModel.isNorvirexOfficial != null && cardModel.isNorvirexOfficial == 1))

        // The title reads "pin" only when isPinned is 0. When it is 1 or null, the title reads
        // "unpin".
        itemPin.title =
            if (cardModel.isPinned != null && cardModel.isPinned == 0) getString(R.string.pin_post) else getString(
                R.string.un_pin_post
            )

        val item = popup.menu.findItem(R.id.action_delete)
        item.isVisible =
            !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == cardModel.userId)


        val itemReport = popup.menu.findItem(R.id.action_report)
        itemReport.isVisible =
            NorviRex.getApp().isGuestUser || (NorviRex.getApp().currentUser.userId != cardModel.userId)


        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_delete -> {
                    showAdRemoveConfirmation(cardModel, position)
                }

                R.id.action_edit -> {
                    onAddEditPostClick(cardModel, position)
                }

                // The pin and report actions check for a guest again when clicked. Report is
                // visible to guests, so this check is what sends a guest to the sign-in popup
                // instead of reporting.
                R.id.action_pin -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(requireActivity())
                    } else {
                        pinUnpinProClubFeedPost(cardModel, position)
                    }
                }
                R.id.action_report -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(requireActivity())
                    } else {
                        reportProClubFeedPost(cardModel)
                    }
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Confirmation dialog for deleting. The listener may receive any dialog button; only btnAction
     * deletes and logs the event.
     */
    private fun showAdRemoveConfirmation(cardModel: ProClubPostModel?, position: Int) {
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteProClubFeedPost(cardModel, position)

                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent("pro_club_post_delete")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Utils.showAlertNew(
            requireActivity(),
            getString(R.string.delete),
            getString(R.string.delete_looking_for_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Deletes the post on the server. A null id is sent as an empty string. A progress dialog is
     * shown until the response and closed in both branches. On success the row is removed in place
     * if its position still exists, otherwise the feed reloads, and the server's message is shown
     * when one is returned.
     */
    private fun deleteProClubFeedPost(cardModel: ProClubPostModel?, position: Int) {
        cardModel ?: return
        val call = NorviRex.apiClient.deleteProClubFeedPost(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken,
            cardModel.id ?: ""
        )

        val dialog = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue("deleteProClubFeedPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("deleteProClubFeedPost err $err")
                    showBottomErrorBar(requireActivity(), err.message)
                } else {
                    Logger.d("deleteProClubFeedPost ${response?.data}")
                    if (proClubAdapterKt?.data?.size ?: 0 > position) {
                        proClubAdapterKt?.data?.removeAt(position)
                        proClubAdapterKt?.notifyItemRemoved(position)
                    } else {
                        proClubAdapterKt?.notifyDataSetChanged()
                        getProClubFeed(null, null, true)
                    }
                    val opt = response?.jsonObject
                    if (opt != null) {
                        val message = opt.optString("message")
                        if (message != null) {
                            showBottomSuccessBar(requireActivity(), "", message)
                        }
                    }
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Toggles the pin state. The request sends is_pinned 0 when the post is currently pinned (1)
     * and 1 otherwise, including when it is null.
     */
    private fun pinUnpinProClubFeedPost(cardModel: ProClubPostModel?, position: Int) {
        cardModel ?: return
        val request = JsonObject()

        request.addProperty("pro_club_feed_id", cardModel.id)
        request.addProperty("is_pinned", if (cardModel.isPinned != null && cardModel.isPinned == 1) 0 else 1)

        Logger.d("request $request")

        val call = NorviRex.apiClient.pinUnpinProClubFeedPost(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken,
            request
        )

        val dialog = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue("pinUnpinProClubFeedPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // If the fragment has been detached, only the progress dialog is closed.
                if (!isAdded) {
                    Utils.hideProgress(dialog)
                    return
                }
                if (err != null) {
                    Logger.d("pinUnpinProClubFeedPost err $err")
                    showBottomErrorBar(requireActivity(), err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("pinUnpinProClubFeedPost ${response?.data}")
                    val opt = response?.jsonObject
                    if (opt != null) {
                        val message = opt.optString("message")
                        if (message != null) {
                            showBottomSuccessBar(requireActivity(), "", message)
                        }
                    }

                    Utils.hideProgress(dialog)

                    // On success the local flag flips by the same rule and the row is redrawn. The
                    // feed then reloads from the first page.
                    cardModel.isPinned = if (cardModel.isPinned != null && cardModel.isPinned == 1) 0 else 1

                    if (position < (proClubAdapterKt?.data?.size ?: 0)) {
                        proClubAdapterKt?.notifyItemChanged(position)
                    }

                    getProClubFeed(null, null, true)
                }
            }
        })
    }

    /**
     * Reports the post and shows the server's message or error. A null id is sent as an empty
     * string. The progress dialog is closed in both branches.
     */
    private fun reportProClubFeedPost(cardModel: ProClubPostModel?) {
        cardModel ?: return
        val call = NorviRex.apiClient.reportProClubFeedPost(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken,
            cardModel.id ?: ""
        )

        val dialog = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue("reportProClubFeedPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("reportProClubFeedPost err $err")
                    showBottomErrorBar(requireActivity(), err.message)
                } else {
                    Logger.d("reportProClubFeedPost ${response?.data}")
                    val opt = response?.jsonObject
                    if (opt != null) {
                        val message = opt.optString("message")
                        if (message != null) {
                            showBottomSuccessBar(requireActivity(), "", message)
                        }
                    }
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Gate in front of the add/edit screen: guests get the sign-in popup and non-pro users the
     * upgrade sheet. Pro users without a loaded config go through getProClubFeedConfig, which
     * chooses its next step from the post and position passed here.
     */
    private fun onAddEditPostClick(cardModel: ProClubPostModel?, position: Int) {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            if (isProUser()) {
                if (proClubConfigModel == null) {
                    getProClubFeedConfig(cardModel, position)
                } else {
                    activityResultContracts.launch(
                        ActivityAddProClubPostKt.getStartIntent(
                            requireActivity(),
                            position,
                            proClubConfigModel,
                            cardModel
                        )
                    )
                }

            } else {
                openBecomeProNudge("ADD_POST_PRO_CLUB")
            }
        }
    }

    /**
     * The upgrade sheet is shown in the child fragment manager, so it belongs to this fragment.
     * The source string identifies where it was opened from.
     */
    private fun openBecomeProNudge(source: String) {
        val bottomSheet = PayWallGoProBottomSheetFragmentKt.newInstance(source, false)
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    /**
     * Sends a like, unlike or replacement reaction, then updates the local model and redraws the
     * row once the server accepts it. Nothing local changes on error or when the response has no
     * JSON object.
     */
    fun addProClubFeedReaction(
        proClubPostModel: ProClubPostModel?,
        position: Int,
        view: View,
        reaction: String
    ) {
        // remember the reaction being removed
        if (reaction == "unlike" && proClubPostModel != null) {
            proClubPostModel.myAddedReaction = proClubPostModel.myReaction
        }

        val call = NorviRex.apiClient.addProClubFeedReaction(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            proClubPostModel?.id,
            reaction.lowercase(Locale.ROOT)
        )

        ApiCallManager.enqueue("addProClubFeedReaction", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("addProClubFeedReaction err $err")
                    return
                }
                try {
                    val jsonObject = response?.jsonObject ?: return
                    Logger.d("addProClubFeedReaction $jsonObject")
                    // Posted to the view's queue so the attention animation and vibration run on
                    // the UI thread against the tapped button.
                    view.post {
                        view.animationXAttention("ATTENTION_RUBERBAND", 500)
                        Utils.vibrate(requireActivity())
                    }
                    // Counting rules: unlike lowers the total by 1 and clears myReaction. A first
                    // reaction raises it by 1. Changing an existing reaction swaps the old one for
                    // the new one and keeps the total. For example, 5 reactions where the user had
                    // "love" and picks "haha" still gives 5.
                    if (reaction.equals("unlike", true)) {
                        proClubPostModel?.totalReaction = proClubPostModel?.totalReaction?.minus(1)
                        if (proClubPostModel != null) {
                            val myReaction = proClubPostModel.myReaction
                            if (myReaction != null) {
                                removeReaction(myReaction, proClubPostModel)
                            }
                        }
                        proClubPostModel?.myReaction = ""
                    } else {
                        if (proClubPostModel?.myReaction.isNullOrEmpty()) {
                            proClubPostModel?.totalReaction = proClubPostModel?.totalReaction?.plus(1)
                            addReaction(reaction, proClubPostModel)
                        } else {
                            // replace the previous reaction
                            if (proClubPostModel != null) {
                                val myReaction = proClubPostModel.myReaction
                                if (myReaction != null) {
                                    removeReaction(myReaction, proClubPostModel)
                                }
                            }
                            addReaction(reaction, proClubPostModel)
                        }
                        proClubPostModel?.myReaction = reaction

                        try {
                            FirebaseHelper.getInstance(requireActivity())
                                .logEvent(
                                    "pro_club_post_react",
                                    "reaction",
                                    reaction,
                                    "pro_user",
                                    isProUser().toString(),
                                    "post_id",
                                    proClubPostModel?.id
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // After any reaction the double-tap hint is switched off. With item animations
                    // off, the row simply redraws.
                    proClubAdapterKt?.isShowDoubleTapIntro = false
                    proClubAdapterKt?.notifyItemChanged(position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Starting point for loading. On the very first visit the feed and the floating button are
     * hidden while the intro animation plays; on later visits the floating-button help may show.
     * The feed is loaded directly when the config is present; otherwise the config is fetched
     * first and its callback loads the feed.
     */
    fun setData() {
        Logger.d("setData")
        if (!PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .getBoolean("intro_pro_club_shown_first_time", false)
        ) {
            binding?.mainContent?.gone()
            binding?.expandableFabLayout?.gone()
            binding?.rtlProClubIntro?.visible()
            playFirstTimeAnimation()
        } else {
            displayProClubFloatingButtonHelp()
        }

        if (proClubConfigModel == null) {
            getProClubFeedConfig(null, -1)
        } else {
            getProClubFeed(null, null, true)
        }

        try {
            FirebaseHelper.getInstance(requireActivity())
                .logEvent(
                    "pro_club_visit",
                    "source",
                    "home",
                    "pro_user",
                    isProUser().toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs last, so the floating button is placed above the host's ad view and bottom bar.
        updateFloatingButtonBottomMargin()
    }

    /**
     * Only applies inside NewsFeedActivity. Margin = ad view height + bottom bar height + 40; for
     * example 150 + 168 + 40 = 358 px. The right margin is kept, and the same value also limits
     * the scroll-hide distance.
     */
    fun updateFloatingButtonBottomMargin() {
        if (activity is NewsFeedActivity) {
            // keep the floating button above the ad view and bottom bar
            val params = binding?.expandableFab?.layoutParams as CoordinatorLayout.LayoutParams
            floatingButtonBottomMargin =
                (activity as NewsFeedActivity).adView.height + (activity as NewsFeedActivity).bottomBar.height + 40
            params.setMargins(0, 0, params.rightMargin, floatingButtonBottomMargin)
            Logger.d("here --- ${(activity as NewsFeedActivity).adView.height}   ${(activity as NewsFeedActivity).bottomBar.height}  $floatingButtonBottomMargin")
        }
    }

    /**
     * Requests one page of 10 posts. A null page and datetime ask for the first page. isRefresh
     * tells the response handler to replace the list instead of appending, and decides whether an
     * error empties the list or only fails the load-more footer.
     */
    fun getProClubFeed(page: Long?, datetime: Long?, isRefresh: Boolean) {
        Logger.d("getPlayerHighlight")

        // The centre progress bar shows only on the first request, while loadmore is still false.
        // The flag is then cleared for as long as this request is running.
        if (!loadmore)
            binding?.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true

        val call = if (isMyPost) {
            NorviRex.apiClient.getProClubMyFeed(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                page,
                datetime, 10
            )
        } else {
            NorviRex.apiClient.getProClubFeed(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                page,
                datetime, 10
            )
        }

        ApiCallManager.enqueue("getProClubFeed", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Responses that arrive after the fragment has been detached are ignored.
                if (!isAdded) return
                binding?.progressBar!!.visibility = View.GONE
                binding?.swipeLayout?.isRefreshing = false
                if (err != null) {
                    Logger.d("getProClubFeed $err")
                    loadmore = true
                    loadingData = false

                    // On a failed refresh, the empty view shows the error message and the list is
                    // cleared. On a failed load-more, the footer is marked as failed.
                    if (isRefresh) {
                        emptyViewVisibility(true, err.message)
                        postModelArrayList.clear()
                        proClubAdapterKt?.notifyDataSetChanged()
                    } else {
                        proClubAdapterKt?.loadMoreFail()
                    }

                    val total: Int = postModelArrayList.size ?: 0

                } else {
                    scrollTop = false
                    emptyViewVisibility(false, "")
                    baseResponse = response

                    try {

                        val jsonArray = response?.jsonArray
                        Logger.d("getProClubFeed $jsonArray")
                        // Each JSON element is turned into a post model with Gson.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val sliderArrayList: ArrayList<ProClubPostModel> = ArrayList()
                            val gson: Gson = Gson()
                            for (i in 0 until jsonArray.length()) {
                                sliderArrayList.add(
                                    gson.fromJson(
                                        jsonArray.getJSONObject(i).toString(),
                                        ProClubPostModel::class.java
                                    )
                                )
                            }

                            Logger.d("ballList size ${sliderArrayList.size}")

                            // The first non-empty page builds the adapter on top of
                            // postModelArrayList, wires load-more, and ends paging at once when
                            // the response has no page data.
                            if (proClubAdapterKt == null) {
                                postModelArrayList.addAll(sliderArrayList)
                                proClubAdapterKt = ProClubAdapterKt(
                                    R.layout.raw_pro_club_item,
                                    postModelArrayList,
                                    proClubAdapterItemClickListener
                                )
                                proClubAdapterKt!!.setEnableLoadMore(true)
                                // The double-tap hint preference defaults to true and is written
                                // false straight away, so the hint is shown only the first time an
                                // adapter is built.
                                proClubAdapterKt?.isShowDoubleTapIntro =
                                    PreferenceUtil.getInstance(
                                        requireActivity(),
                                        AppConstants.APP_PREF
                                    )
                                        .getBoolean("double_tap_intro_pro_club_shown", true)
                                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                                    .putBoolean("double_tap_intro_pro_club_shown", false)
                                binding?.recyclerView!!.adapter = proClubAdapterKt
                                // With no item animator, changes such as reaction updates redraw
                                // the row without change animations.
                                binding?.recyclerView?.itemAnimator = null
                                proClubAdapterKt!!.setOnLoadMoreListener(this@ProClubFragmentKt, binding?.recyclerView)
                                if (baseResponse != null) {
                                    if (!baseResponse!!.hasPage()) {
                                        proClubAdapterKt!!.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                // A refresh replaces all data and turns load-more back on, since
                                // an earlier loadMoreEnd may have switched it off. A next page is
                                // appended and the footer is reset.
                                if (isRefresh) {
                                    proClubAdapterKt!!.data.clear()
                                    postModelArrayList.clear()
                                    postModelArrayList.addAll(sliderArrayList)
                                    proClubAdapterKt!!.setNewData(postModelArrayList)
                                    proClubAdapterKt!!.setEnableLoadMore(true)
                                } else {
                                    proClubAdapterKt!!.addData(sliderArrayList)
                                    proClubAdapterKt!!.loadMoreComplete()
                                }

                                // nextPage 0 marks the last page, so the footer stops asking for
                                // more.
                                if (baseResponse != null && baseResponse!!.hasPage()) {
                                    val page = baseResponse!!.page
                                    if (page.nextPage == 0L) {
                                        proClubAdapterKt!!.loadMoreEnd(true)
                                    }
                                }

                            }
                        } else if (isRefresh) {
                            postModelArrayList.clear()
                            proClubAdapterKt?.notifyDataSetChanged()
                        }
                        loadmore = true
                        loadingData = false

                        // The empty state follows the list, so a refresh with no posts shows the
                        // no-data message.
                        emptyViewVisibility(postModelArrayList.isEmpty(), getString(R.string.no_data))

                        if (baseResponse != null && baseResponse!!.hasPage()) {
                            val page = baseResponse!!.page
                            if (page.nextPage == 0L) {
                                proClubAdapterKt!!.loadMoreEnd(true)
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Switches between the list and the empty view. b true shows the empty view with the given
     * message. Nothing changes until the first-time intro preference is set, so the intro screen
     * is not replaced by the empty state.
     */
    private fun emptyViewVisibility(b: Boolean, msg: String?) {
        if (!isAdded) {
            return
        }

        if (!PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            ).getBoolean("intro_pro_club_shown_first_time", false)) {
            return
        }
        if (!b) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        } else {
            binding?.recyclerView?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.norvirex_pro_modal_logo_full_white)
            binding?.viewEmpty?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding?.viewEmpty?.tvTitle?.text = msg
            binding?.viewEmpty?.btnAction?.gone()
            binding?.viewEmpty?.tvDetail?.gone()
        }
    }

    /**
     * Called by the adapter near the end of the list. A new page is requested only when no request
     * is running, the last response said another page exists, and a non-pro user is still under
     * the limit. Every other case ends loading through endLoadMore.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                if (isProUser().not()) {

                    // A nonProPostLimit of -1 means non-pro users have no limit.
                    var isNonProLimitAvailable = proClubConfigModel?.nonProPostLimit == -1

                    if (!isNonProLimitAvailable) {
                        // With the limit at 20 (or 10 while the config is missing), reaching 20
                        // posts ends paging, opens the upgrade sheet and appends a become-pro card
                        // as the last row. That card's itemType 2 is what the tap handler looks
                        // for.
                        if (postModelArrayList.size >= (proClubConfigModel?.nonProPostLimit ?: 10)) {
                            endLoadMore()
                            openBecomeProNudge("PRO_CLUB_BECOME_PRO")
                            postModelArrayList.add(ProClubPostModel().apply {
                                itemType = 2
                                becomeProCard = proClubConfigModel?.becomeProCard
                            })
                            proClubAdapterKt?.notifyItemInserted(postModelArrayList.size - 1)
                            return
                        }
                    }
                }
                // Asks for the next page with the datetime from the last response and appends the
                // result.
                getProClubFeed(baseResponse!!.page.nextPage, baseResponse!!.page.getDatetime(), false)
            } else {
                endLoadMore()
            }
        } else {
            endLoadMore()
        }
    }

    /**
     * Ends load-more after one second on the main thread, and only if no feed request has started
     * in the meantime; while loadmore is false, a running request will reset the footer itself.
     */
    private fun endLoadMore() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (loadmore) {
                proClubAdapterKt!!.loadMoreEnd(true)
            }
        }, 1000)
    }

    /**
     * Fetches and stores the server config. A null post with position -1 then loads the feed; any
     * other pair opens the add/edit screen with the config just fetched. Errors are only logged,
     * so the config stays null and the next caller tries again.
     */
    private fun getProClubFeedConfig(proClubPostModel: ProClubPostModel?, position: Int) {
        ApiCallManager.enqueue("getProClubFeedConfig", NorviRex.apiClient.getProClubFeedConfig(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getProClubFeedConfig err $err")
                } else {
                    try {
                        Logger.d("getProClubFeedConfig $response")
                        val jsonObject = response?.jsonObject
                        val gson = Gson()
                        proClubConfigModel =
                            gson.fromJson(
                                jsonObject.toString(),
                                ProClubConfigModel::class.java
                            )

                        if (proClubPostModel == null && position == -1) {
                            getProClubFeed(null, null, true)
                        } else {
                            Intent(
                                requireActivity(),
                                ActivityAddProClubPostKt::class.java
                            ).putExtra("pro_club_config", proClubConfigModel)
                            activityResultContracts.launch(
                                ActivityAddProClubPostKt.getStartIntent(
                                    requireActivity(),
                                    position,
                                    proClubConfigModel,
                                    proClubPostModel
                                )
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Cancels the pending calls by tag when the fragment stops, so their callbacks do not run
     * against a stopped screen.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getProClubFeedConfig")
        ApiCallManager.cancelCall("addProClubFeedReaction")
        ApiCallManager.cancelCall("getProClubFeed")
        ApiCallManager.cancelCall("deleteProClubFeedPost")
        ApiCallManager.cancelCall("reportProClubFeedPost")
        super.onStop()
    }

    /**
     * Moves the intro background up 150 px over 500 ms. Posting to the view delays the start until
     * after layout.
     */
    private fun slideUpBgImage() {
        if (!isAdded) {
            return
        }

        binding?.let {
            it.imgBg.post {
                val translateY = -150f

                ObjectAnimator.ofFloat(it.imgBg, "translationY", translateY).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                    addListener(BgImageSlideUpListener())
                    start()
                }
            }
        }
    }

    /**
     * First step of the intro. The background slides up while the welcome text types out at 50 ms
     * per letter, starting after a 500 ms delay. When the typing finishes, the Pro Club title
     * fades in.
     */
    fun playFirstTimeAnimation() {
        slideUpBgImage()
        // Configure TextView settings
        binding?.tvWelcomeTo?.setLetterDuration(50) // Set letter speed
        binding?.tvWelcomeTo?.setListener(object : TextViewListener {
            override fun onTextStart() {
            }

            override fun onTextFinish() {
                fadeInProClub()
            }
        })
        binding?.tvWelcomeTo?.postDelayed({
            binding?.tvWelcomeTo?.text = getString(R.string.welcome_to_the)
        }, 500)
    }

    /**
     * Fades in the Pro Club title over one second. Its listener receives the binding and this
     * fragment. This step and the ones after it are guarded by isAdded because they run from
     * posted or animation callbacks that can fire after detach.
     */
    fun fadeInProClub() {
        if (!isAdded) {
            return
        }

        binding?.let {
            it.tvProClub.post {
                it.tvProClub.animationXFade(
                    "FADE_IN",
                    duration = 1000,
                    listener = ProClubFadeInListener(it, this@ProClubFragmentKt)
                )
            }
        }
    }

    /**
     * Moves the welcome block up by its own height plus 100 px. For a height of 200 the target is
     * -300. Posting waits for layout, so the measured height is available.
     */
    fun slideUpInningsOf() {
        if (!isAdded) {
            return
        }

        binding?.let {
            it.lnrWelcomeToProClub.post {
                val initialTranslateY = it.lnrWelcomeToProClub.height + 100f
                ObjectAnimator.ofFloat(it.lnrWelcomeToProClub, "translationY", -initialTranslateY)
                    .apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 500
                        addListener(InningsOfSlideUpListener(this@ProClubFragmentKt))
                        start()
                    }
            }

        }

    }

    /**
     * Fades in the intro description over one second, with a listener that receives the binding
     * and this fragment.
     */
    fun fadeInCenterNoteWithArrow() {
        if (!isAdded) {
            return
        }

        binding?.let {
            it.tvProClubIntroDescription.post {
                it.tvProClubIntroDescription.animationXFade(
                    "FADE_IN",
                    duration = 1000,
                    listener = CenterNoteFadeInListener(it, this@ProClubFragmentKt)
                )
            }
        }

    }

    /**
     * Started by the "let's start" button. It fades the whole intro panel out over 800 ms, and the
     * listener receives the binding.
     */
    fun fadeOutCenterNoteWithArrow() {
        if (!isAdded) {
            return
        }

        binding?.let {
            it.rtlProClubIntro.post {
                it.rtlProClubIntro.animationXFade(
                    "FADE_OUT",
                    duration = 800,
                    listener = CenterNoteFadeOutListener(this)
                )
            }
        }

    }

    /**
     * Fades the feed content in over 800 ms, with a listener that receives the binding.
     */
    fun fadeInMainContent() {
        if (!isAdded) {
            return
        }

        binding?.let {
            it.mainContent.post {
                it.mainContent.animationXFade(
                    "FADE_IN",
                    duration = 800,
                    listener = MainContentFadeInListener(it, this)
                )
            }
        }

    }

    /**
     * Slides the floating button in from below over 800 ms.
     */
    fun slideUpFloatingButton() {
        if (!isAdded) {
            return
        }
        binding?.let {
            it.expandableFab.post {
                it.expandableFab.animationXFade(
                    "SLIDE_IN_UP",
                    duration = 800,
                    listener = FloatingButtonSlideUpListener(it)
                )
            }
        }

    }

    /**
     * Shows the floating-button help once, 600 ms later. The preference is written at once, so the
     * help is not shown again even if the fragment detaches before the delayed check runs.
     */
    fun displayProClubFloatingButtonHelp() {
        if (!isAdded) {
            return
        }

        if (PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            ).getBoolean("keyProClubFloationButton", false)
        ) {
            return
        }

        try {
            Handler().postDelayed({
                if (isAdded) {
                    showCommunityGuideLineMenuHelp(binding?.expandableFab)
                } else {
                    null
                }
            }, 600)
            PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            ).putBoolean("keyProClubFloationButton", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the help overlay around the given view, hiding any earlier overlay first. Tapping the
     * language option switches the guide language and rebuilds the overlay in the new language.
     * Tapping the target view closes it.
     */
    private fun showCommunityGuideLineMenuHelp(view: View?) {
        view?: return
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }

        val showCaseListener = ShowcaseListener { newViewId, closeOnTargetTouch ->
            if (newViewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(requireActivity())
                showcaseViewBuilder!!.hide()

                showCommunityGuideLineMenuHelp(view)
            } else if (newViewId == view.id) {
                hideShowCase()
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(requireActivity(), view)
            .setShowcaseShape(0)
            .setTitle(
                Utils.getLocaleString(
                    requireActivity(), R.string.pro_club_floating_button_help_title
                )
            )
            .setDescription(
                Utils.getLocaleString(
                    requireActivity(),
                    R.string.pro_club_floating_button_help
                )
            )
            .setLanguage(Utils.getLocaleString(requireActivity(), R.string.guide_language))
            .setShowcaseMargin(Utils.convertDp2Pixels(requireActivity(), 4))
            .setHideOnTargetClick(view.id, showCaseListener)
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
        showcaseViewBuilder!!.show()
    }

    /**
     * Hides the current overlay, if there is one.
     */
    private fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Smooth-scrolls to the first post and then refreshes. The refresh still goes through
     * onRefresh, so it is skipped within 20 s of the previous one.
     */
    fun scrollToTop() {
        if (isAdded && binding?.recyclerView != null) {
            scrollTop = true
            binding?.recyclerView?.smoothScrollToPosition(0)
            onRefresh()
        }
    }

}
