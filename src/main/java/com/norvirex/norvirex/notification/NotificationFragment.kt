/*
 * Displays the user's notifications as a paged list grouped under date headers, where swiping a
 * row deletes it and tapping a row marks it read or opens it. The host calls initControls with a
 * tab type, which calls getNotification; the response callback builds the adapter on the first
 * successful load and appends or replaces rows after that. Paging and pull-to-refresh come back
 * through onLoadMoreRequested and onRefresh, and the loadmore and loadingData flags keep
 * overlapping requests apart. Every API call uses the association endpoint when the app config has
 * isHavingNotification equal to 1, and the standard endpoint otherwise. On the "ALL" tab, a
 * first-run help bubble for swipe-to-delete is shown.
 */
package com.norvirex.norvirex.notification

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.WrapContentLinearLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ReadNotificationRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTournamentBinding
import com.norvirex.norvirex.model.NotificationModel
import com.norvirex.norvirex.model.NotificationSection
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

/**
 * Serves as the load-more listener for the adapter, the refresh listener for the swipe layout, and
 * the swipe callback for RecyclerItemTouchHelper, so all three kinds of event run through the
 * methods below.
 */
class NotificationFragmentKt  : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Stays null until the first successful response, and getNotification uses that null check to
     * choose between building the list and updating it.
     */
    var notificationAdapter: NotificationAdapter? = null

    /***
     * Variable for pagination
     */
    private var baseResponse: BaseResponse? = null
    /**
     * The flat list of header and item rows that this fragment inspects; onSwiped bounds-checks
     * adapter positions against its size.
     */
    val notifications = ArrayList<NotificationSection>()
    /**
     * False while a request is in flight and true once a response or JSON error has been handled,
     * so load-more only fires between requests; it starts false, which is why only the first fetch
     * shows the progress bar.
     */
    private var loadmore = false
    /**
     * True from the start of getNotification until its callback finishes, so onRefresh and
     * onLoadMoreRequested do not start a second fetch.
     */
    private var loadingData = false
    /**
     * Sent as the tab filter only on the standard endpoint; the association endpoint always
     * receives "ALL".
     */
    var tabType = "ALL"
        private set

    /***
     * Adapter and layout manager
     */
    private var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every async callback reaches views
     * through a null-safe access.
     */
    private var binding: FragmentTournamentBinding? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * ThreadLocal.initialValue builds a separate listener object for each thread that reads this
     * field.
     */
    private val onItemSwipeListener: ThreadLocal<OnItemSwipeListener?> = object : ThreadLocal<OnItemSwipeListener?>() {
        override fun initialValue(): OnItemSwipeListener? {
            return object : OnItemSwipeListener {
                override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Logger.d("SWIPE", "view swiped start: $pos")
                    val holder = viewHolder as BaseViewHolder
                }

                override fun clearView(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Logger.d("SWIPE", "View reset: $pos")
                    val holder = viewHolder as BaseViewHolder
                }

                override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Logger.d("SWIPE", "View Swiped: $pos")
                }

                /**
                 * Paints the whole canvas in the primary color and draws "Delete" at the fixed
                 * point (200, 200) in 80px text, without using dX or dY, so the label does not
                 * follow the swipe.
                 */
                override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
                    Logger.d("dx $dX  dY  $dY")
                    Logger.d("width " + canvas.width + "  height  " + canvas.height)
                    canvas.drawColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                    val myTypeFace = Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))
                    val paint = Paint()

                    paint.color = ContextCompat.getColor(activity!!, R.color.white)
                    paint.textAlign = Paint.Align.CENTER
                    paint.typeface = myTypeFace
                    paint.textSize = 80f
                    canvas.drawText("Delete", 200f, 200f, paint)
                }
            }
        }
    }

    /**
     * Inflates the view-binding layout and keeps it until onDestroyView sets it back to null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTournamentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The host must call this after the view exists. It returns quietly if the fragment is
     * detached or the recycler is missing, and it resets the layout manager and fetches page one
     * on each call.
     */
    fun initControls(type: String) {
        if (!isAdded)
            return
        if (binding?.recycleTournament == null)
            return
        tabType = type
        layoutManager = WrapContentLinearLayoutManager(activity)
        binding?.recycleTournament?.layoutManager = layoutManager
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue)

        getNotification(null, null, false)
    }

    /**
     * A null page and datetime request the first page. The later page's values come from the
     * previous BaseResponse page info, and isPullToRefresh decides whether the rows are replaced
     * or appended.
     */
    fun getNotification(page: Long?, datetime: Long?, isPullToRefresh: Boolean) {
        if (!loadmore)
            binding?.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        // Both endpoints ask for 100 items per page; a guest user is sent as user id 0 on the
        // standard endpoint.
        var apiCall: Call<JsonObject>

        /**
         * check for association app
         */
        apiCall = if ("1".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig?.isHavingNotification != null && NorviRex.getApp().yourAppConfig?.isHavingNotification == 1) {
            NorviRex.apiClient.getAssociationNotifications(Utils.udid(activity), NorviRex.getApp().accessToken, "ALL", 100, page, datetime)
        } else {
            NorviRex.apiClient.getNotifications(Utils.udid(activity), NorviRex.getApp().accessToken, if (NorviRex.getApp().isGuestUser) 0 else NorviRex.getApp().currentUser.userId, "ALL", tabType, 100, page, datetime)
        }

        ApiCallManager.enqueue("endorse-player", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                // The response can arrive after the fragment is detached, so nothing touches the
                // UI or state in that case.
                if (!isAdded) {
                    return
                }
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeLayout?.isRefreshing = false
                // On error the flags are reset so a later refresh or load-more can retry, and the
                // empty state is shown only if no rows were shown before.
                if (error != null) {
                    loadmore = true
                    loadingData = false
                    Logger.d("err $error")
                    if (notifications.size == 0) {
                        emptyViewVisibility(true, error.title, error.message)
                    }
                    return
                }
                emptyViewVisibility(false, "", "")
                baseResponse = data
                // The payload is cast to a Gson JsonArray and then re-parsed as an org.json
                // JSONArray, because NotificationModel is built from a JSONObject; any
                // JSONException from that parse lands in the catch below.
                val jsonArray = data!!.data as JsonArray
                Logger.d("jsonArray $jsonArray")

                try {
                    val notificationData = ArrayList<NotificationModel>()
                    val arrayJson = JSONArray(jsonArray.toString())
                    for (j in 0 until arrayJson.length()) {
                        val jObj = arrayJson.getJSONObject(j)
                        val notificationModel=NotificationModel(jObj)

                        /**
                         * Set date section header
                         */
                        val date=notificationModel.dateTime
                        // Each item's date becomes its section title, such as "Today", and
                        // getNotificationListData groups rows by that title.
                        notificationModel.titleSection = getDateSectionHeader(date)
                        notificationData.add(notificationModel)
                    }

                    /**
                     * If adapter not initialized then create new adapter
                     * else simply update data
                     */
                    if (notificationAdapter == null) {
                        // This branch runs only before an adapter exists, so the header check in
                        // getNotificationListData has nothing from this fragment's earlier pages
                        // to match.
                        notifications.addAll(getNotificationListData(notifications,notificationData))

                        // Headers and items use different row layouts, and each
                        // NotificationSection says which one it is.
                        notificationAdapter = NotificationAdapter(R.layout.raw_notification, R.layout.raw_sponsor_pro_header, notifications)
                        binding?.recycleTournament?.itemAnimator = DefaultItemAnimator()
                        notificationAdapter?.setEnableLoadMore(true)
                        binding?.recycleTournament?.adapter = notificationAdapter
                        // The click listener is attached once together with the adapter, and it
                        // reads rows from the adapter's data by position.
                        binding?.recycleTournament?.addOnItemTouchListener(object : OnItemClickListener() {
                            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                                if (notificationAdapter?.data?.get(position) as NotificationSection? == null) {
                                    return
                                }

                                // Header rows do not respond to taps.
                                if (notificationAdapter?.data?.get(position)!!.isHeader) {
                                    return
                                }
                                val notificationModel = notificationAdapter?.data?.get(position)!!.t

                                // An unread tap sends the read request, which opens the target in
                                // its callback, and marks the row READ right away so the list
                                // redraws. A read tap opens the target without a server call.
                                if (notificationModel.status.equals("UNREAD", true)) {
                                    readNotification(notificationModel)
                                    notificationModel.status = "READ"
                                    notificationAdapter?.notifyDataSetChanged()
                                } else {
                                    // A null intent means there is nothing to open for this type.
                                    // Reply and tag types add the extra ids that the target screen
                                    // needs.
                                    val intent = Utils.startNotificationActivity(activity, notificationModel.type, notificationModel.subType, notificationModel.id, notificationModel.mappingId, true, false, notificationModel.url)
                                    if (intent != null) {
                                        if (notificationModel.type.equals("REPLY_FEED_COMMENT", true)) {
                                            intent.putExtra("extra_post_feed_id", notificationModel.newsfeedId)
                                            intent.putExtra("extra_reply_id", notificationModel.replyId)
                                        } else if (notificationModel.type.equals("REPLY_PRO_CLUB_FEED_COMMENT", true) || notificationModel.type.equals("TAG_USER_IN_PRO_CLUB_FEED_COMMENT", true) || notificationModel.type.equals("TAG_USER_IN_PRO_CLUB_FEED_POST", true)) {
                                            intent.putExtra("extra_comment_id", notificationModel.commentId)
                                            intent.putExtra("extra_reply_id", notificationModel.replyId)
                                        }
                                        startActivity(intent)
                                        Utils.activityChangeAnimationSlide(activity, true)
                                    }
                                }
                            }
                        })
                        // Registering here ties paging to this fragment's onLoadMoreRequested; a
                        // response with no page info turns load-more off for good.
                        notificationAdapter?.setOnLoadMoreListener(this@NotificationFragmentKt, binding?.recycleTournament)
                        if (baseResponse != null) {
                            if (!baseResponse!!.hasPage()) {
                                notificationAdapter?.loadMoreEnd(true)
                            }
                        }
                        // Swipes are allowed only to the left, with no drag, and each swipe is
                        // reported to this fragment's onSwiped.
                        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this@NotificationFragmentKt)
                        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
                        itemTouchHelper.attachToRecyclerView(binding?.recycleTournament)
                        // The help bubble needs a laid-out first card, so it is posted 100 ms
                        // later after scrolling to the top. Any exception while finding the view
                        // is caught and only printed.
                        if (tabType == "ALL") {
                            val handler = Handler()
                            handler.postDelayed(Runnable {
                                try {
                                    binding?.recycleTournament?.smoothScrollToPosition(0)
                                    val linearLayoutManager = binding?.recycleTournament?.layoutManager

                                    val myView: View?
                                    myView = linearLayoutManager?.findViewByPosition(0)?.findViewById(R.id.card_view)
                                    displayDeleteNotificationHelp(myView)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 100)
                        }

                        /*
                        Display pop up for notification settings
                        * */
                        var countDialog = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_dialog_shown_for_noti_settings_count")
                        Logger.d("count $countDialog")
                        // The settings prompt appears only when notifications are turned off at
                        // system level and the stored count is 1, 5 or 10. The count rises by one
                        // each time the adapter is first built, so for example a stored value of 4
                        // shows nothing and saves 5, which shows the prompt on the next build.
                        if (!NotificationManagerCompat.from(activity!!).areNotificationsEnabled() && (countDialog == 1 || countDialog == 5 || countDialog == 10)) {
                            val listener = View.OnClickListener { v ->
                                if (v.id == R.id.btnAction) {
                                    val intent = Intent(activity, NotificationCategoriesActivityKt::class.java)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }
                            Utils.showAlertNew(activity, getString(R.string.notification_setting_info_title), getString(R.string.notification_setting_info_msg), "", true, 3, getString(R.string.goto_settings), getString(R.string.btn_cancel), listener, false)
                        }
                        // The increment happens whether or not the prompt was shown.
                        countDialog++
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("pref_dialog_shown_for_noti_settings_count", countDialog)
                    } else {
                        /***
                         * If pull to refresh then reset data set else just add the data
                         */
                        if (isPullToRefresh) {
                            // On refresh the adapter's data and the local list are both cleared
                            // first, so every header is added again by getNotificationListData.
                            notificationAdapter?.data?.clear()
                            notifications.clear()
                            notifications.addAll(getNotificationListData(notifications,notificationData))
                            notificationAdapter?.notifyDataSetChanged()
                            notificationAdapter?.setEnableLoadMore(true)
                        } else {
                            // When appending a page, headers already in the local list are
                            // skipped, so items whose date section continues from the earlier page
                            // join it without a second header.
                            notificationAdapter?.addData(getNotificationListData(notifications,notificationData))
                            notificationAdapter?.loadMoreComplete()
                        }


                        // A nextPage of 0 marks the last page and turns off the load-more footer.
                        if (baseResponse != null) {
                            if (baseResponse!!.hasPage()) {
                                if (baseResponse!!.page.nextPage == 0L) {
                                    notificationAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    }
                    // Runs on both the first-build path and the update path, after a successful
                    // parse.
                    binding?.swipeLayout?.isRefreshing = false
                    loadmore = true
                    // An empty successful result shows the no-data message with an empty title.
                    if (notifications.size == 0) {
                        val msg = getString(R.string.no_notification_data_found)
                        emptyViewVisibility(true, "", msg)
                    }

                    loadingData = false
                } catch (e: JSONException) {
                    // A parse failure ends the load-more spinner and clears the flags, so a retry
                    // stays possible.
                    e.printStackTrace()
                    loadmore = true
                    loadingData = false
                    notificationAdapter?.loadMoreComplete()
                }
            }
        })
    }

     /**
      * Groups rows by titleSection in first-seen order using a LinkedHashMap, then flattens them.
      * For example, items dated Today, Today, Yesterday become [header Today, item, item, header
      * Yesterday, item]. The existing notifications list is only read here, to skip headers it
      * already holds.
      */
     fun getNotificationListData(notifications: ArrayList<NotificationSection>, notificationData: ArrayList<NotificationModel>): ArrayList<NotificationSection> {
        /**
         * Group the notification by the Date
         * And make the data accordingly with adapter
         */
        val notificationList: ArrayList<NotificationSection> = ArrayList()
        // First we create groups by titleSection
        val sections: MutableMap<String?, MutableList<NotificationModel>> = LinkedHashMap()
        for (notification: NotificationModel in notificationData) {
            var sectionList = sections[notification.titleSection]
            if (sectionList == null) {
                sectionList = ArrayList()
                sections[notification.titleSection] = sectionList
            }
            sectionList.add(notification)
        }
        // Now we add the groups into one big list. That only contains Headers and Notifications
        for (key in sections.keys) {
            // The check relies on NotificationSection equality: if an equal header row is already
            // shown, this page's items follow it without a new header.
            if(!notifications.contains(NotificationSection(true, key)))
            notificationList.add(NotificationSection(true, key))
            for (i in sections[key]!!.indices) {
                notificationList.add(NotificationSection(sections[key]?.get(i)))
            }
        }
        return notificationList
    }

    /**
     * Returns a bucket based on seconds elapsed since strDate, parsed in the given pattern. The
     * limits are 1 day, 2 days, 7 days, 28 days and 336 days; for example, 30 hours gives 108000
     * seconds, which is at least 86400 but under 172800, so the result is "Yesterday".
     */
    fun getDateSectionHeader(strDate: String): String {
        val date1 = Utils.getDateFromString(strDate, "yyyy-MM-dd'T'HH:mm:ss")
        val date11 = Calendar.getInstance().time;
        // Both times are reduced to whole seconds stored as Int before they are subtracted.
        val timestamp1:Int = (date1.time / 1000).toInt()
        val timestamp2:Int = (date11.time / 1000).toInt()
        val diff = timestamp2 - timestamp1;

        // A date in the future gives a negative diff and so falls under "Today".
        if (diff < 24 * 60 * 60) {
            return "Today"
        } else if (diff < 24 * 60 * 60 * 2) {
            return "Yesterday"
        } else if (diff < 24 * 60 * 60 * 7) {
            return "This Week"
        } else if (diff < 24 * 60 * 60 * 7 * 4) {
            return "This Month"
        } else if (diff < 24 * 60 * 60 * 7 * 4 * 12) {
            return "This Year"
        }
        return "Past"
    }

    /*
    * Call API to mark notification read
    * */

    fun readNotification(notification: NotificationModel) {
        // Shows the progress bar until the read request returns.
        binding?.progressBar?.visibility = View.VISIBLE
        val request = ReadNotificationRequest(notification.notificationId)
        val apiCall: Call<JsonObject> = if ("1".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig?.isHavingNotification != null && NorviRex.getApp().yourAppConfig?.isHavingNotification == 1) {
            NorviRex.apiClient.readAssociationNotification(Utils.udid(activity), NorviRex.getApp().accessToken, request)
        } else {
            NorviRex.apiClient.readNotification(Utils.udid(activity), NorviRex.getApp().accessToken, request)
        }
        ApiCallManager.enqueue("endorse-player", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                binding?.progressBar?.visibility = View.GONE
                if (binding?.swipeLayout?.isRefreshing == true) {
                    binding?.swipeLayout?.isRefreshing = false
                }
                if (error != null) {
                    Logger.d("err $error")
                }
                // Opening the target depends only on a non-null data payload, not on the error
                // value, and uses the same intent extras as the click handler.
                if (data != null) {
                    val intent = Utils.startNotificationActivity(activity, notification.type, notification.subType, notification.id, notification.mappingId, true, false, notification.url)
                    if (intent != null) {
                        if (notification.type.equals("REPLY_FEED_COMMENT", true)) {
                            intent.putExtra("extra_post_feed_id", notification.newsfeedId)
                            intent.putExtra("extra_reply_id", notification.replyId)
                        } else if (notification.type.equals("REPLY_PRO_CLUB_FEED_COMMENT", true) || notification.type.equals("TAG_USER_IN_PRO_CLUB_FEED_COMMENT", true) || notification.type.equals("TAG_USER_IN_PRO_CLUB_FEED_POST", true)) {
                            intent.putExtra("extra_comment_id", notification.commentId)
                            intent.putExtra("extra_reply_id", notification.replyId)
                        }
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
            }
        })
    }

    /*
    * To delete notification by ID
    * */
    fun deleteNotification(notification: NotificationModel) {
        // The row has already been removed from the adapter by onSwiped; this callback only clears
        // the progress and refresh indicators.
        binding?.progressBar?.visibility = View.VISIBLE
        val apiCall: Call<JsonObject>

        apiCall=if ("1".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig?.isHavingNotification != null && NorviRex.getApp().yourAppConfig?.isHavingNotification == 1) {
            NorviRex.apiClient.deleteAssociationNotification(Utils.udid(activity), NorviRex.getApp().accessToken, notification.notificationId)

        }else{
            NorviRex.apiClient.deleteNotification(Utils.udid(activity), NorviRex.getApp().accessToken, notification.notificationId)

        }
        ApiCallManager.enqueue("endorse-player", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                binding?.progressBar?.visibility = View.GONE
                if (binding?.swipeLayout?.isRefreshing == true) {
                    binding?.swipeLayout?.isRefreshing = false
                }
                // A failed delete is only logged; the removed row is not put back.
                if (error != null) {
                    Logger.d("err $error")
                }
            }
        })
    }

    /**
     * Does nothing once the view is gone. Each call centres the empty view with zero margins
     * before showing or hiding it.
     */
    fun emptyViewVisibility(show: Boolean, heading: String, detail: String) {
        val binding = this.binding ?: return
        val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        params.setMargins(0, 0, 0, 0)
        binding.viewEmpty.root.layoutParams = params
        if (!show) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.notification_blankstate)
            binding.viewEmpty.tvTitle.text = heading
            binding.viewEmpty.tvDetail.text = detail
            if ("1".equals("0", ignoreCase = true)) {
                binding.viewEmpty.btnAction.visibility = View.VISIBLE
                binding.viewEmpty.btnAction.text = getString(R.string.explore)
            }
            // The action button opens NewsFeedActivity with a fixed explore URI as the intent
            // data.
            binding.viewEmpty.btnAction.setOnClickListener {
                val intent = Intent(context, NewsFeedActivity::class.java)
                intent.data = Uri.parse("https://home-screen.in/explore/for-you")
                startActivity(intent)
            }
        }
    }

    /**
     * A pull gesture is ignored while a fetch is in progress; otherwise page one is loaded again
     * and the rows are replaced.
     */
    override fun onRefresh() {
        if (!loadingData)
            getNotification(null, null, true)
    }

    /**
     * Fetches the next page only when idle, after at least one response, and when the last page
     * info reports a next page; the saved datetime is passed back with it.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.hasNextPage()) {
                        val page: Long? = baseResponse?.page?.nextPage
                        val datetime: Long? = baseResponse?.page?.datetime
                        getNotification(page, datetime, false)
                        return
                    }
                }
            }
        }
        // In every other case the footer is marked as ended after 1.5 seconds, but only if no
        // request has started since then.
        Handler().postDelayed({
            if (loadmore) {
                notificationAdapter?.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Positions outside the local list and header rows are ignored. Otherwise the row is removed
     * from the adapter first and then deleted on the server.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if(viewHolder.adapterPosition<0 || viewHolder.adapterPosition>=notifications.size)
             return
        if(notifications.get(viewHolder.adapterPosition).isHeader)
            return
        val notification=notifications.get(viewHolder.adapterPosition).t
        notificationAdapter?.removeItem(viewHolder.adapterPosition)
        deleteNotification(notification!!)
    }


    /**
     * Shows the delete help once per install: the preference flag is set as soon as the 500 ms
     * delayed show is posted, before the bubble actually appears.
     */
    fun displayDeleteNotificationHelp(view: View?) {
        /**
         * To show the help bubbles and text on first time for this screen
         */
        if (view == null) {
            Logger.d("VIEW NULL")
            return
        }
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_notification_delete", false)) {
            return
        }

        try {
            Handler().postDelayed({ showDeleteHelp(view) }, 500)
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_notification_delete", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hides the current help bubble if there is one.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()
    }

    /**
     * Each call replaces any bubble already showing. Tapping the highlighted card or Next hands
     * over to the host's settings help, which requires the host to be a NotificationActivity
     * because of the cast. Changing the language redraws this bubble, and Skip just closes it.
     */
    fun showDeleteHelp(view: View?) {
        if (view == null) return
        val listener = ShowcaseListener { viewId, button ->
            if (viewId == view.id) {
                hideShowCase()
                (activity as NotificationActivity).displaySettingHelp()
            } else if (viewId == R.id.tvShowCaseLanguage) {
                //display language options
                Utils.setAppGuideLanguage(activity)
                hideShowCase()
                showDeleteHelp(view)
            } else if (viewId == R.id.btnNext) {
                hideShowCase()
                (activity as NotificationActivity).displaySettingHelp()
            } else if (viewId == R.id.btnSkip) {
                hideShowCase()
            }
        }
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!  //sets the shape of the bubble, the strings to put inside it and its buttons
                .setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(activity, R.string.noti_delete_help_title))
                .setDescription(Utils.getLocaleString(activity, R.string.delete_noti_help_detail))
                .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                .hasSkipButton(true)
                .hasNextButton(true)
                .addClickListenerOnView(view.id, listener)
        showcaseViewBuilder!!.show()
    }

    companion object
}
