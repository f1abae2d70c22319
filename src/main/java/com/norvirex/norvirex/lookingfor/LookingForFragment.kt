/*
 * Shows a paged feed of looking-for posts with the user's own posts placed first, along with type
 * chips, a location and filter header, banner ads, and contact and routing actions on each card.
 * When the view is created, the list is set up and any cached feed and filter types stored in
 * preferences are drawn, so something shows before the network answers. Own posts are fetched
 * first, and their callback starts getLookingFeedApi, so every feed load merges the freshest
 * own-post list. The city, type and ball-type id strings, filterValueLooking and
 * lookingForFilterCount are shared state. Chips, the filter screen, resets and relevant-post
 * prompts all rewrite that state and then reload page one. baseResponse, loadingData, loadmore and
 * lastRefreshTime decide when the adapter is built, when paging runs and how often refreshes may
 * start.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getLookingForConfigData
import com.norvirex.android.util.getLookingForTypeById
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentLookingForBinding
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.lookingfor.adapter.ChipViewFilterAdapterKt
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

/**
 * Serves as the swipe-refresh listener, the load-more listener and the adapter's swipe-action
 * listener, so the list widgets call back into this fragment directly.
 */
class LookingForFragmentKt : Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, LookingForAdapter.OnItemClickListener {
    /**
     * Null until the first successful feed response is kept. getLookingFeedApi reads null as
     * "build the adapter now", and onLoadMoreRequested reads the paging data of the last response
     * from it.
     */
    private var baseResponse: BaseResponse? = null
    private var binding: FragmentLookingForBinding? = null
    /**
     * Number of items requested per feed page.
     */
    private val PAGINATION_SIZE: Int = 20

    /**
     * Compared with lookingForCityIds when a first-page feed request fails. It stays -1 until it
     * is set through the private setter.
     */
    internal var cityId: Int = -1
        private set
    
    /**
     * Becomes true once a feed response or error has been handled. onLoadMoreRequested needs it
     * true before it pages, and its delayed end-of-list call only fires while it is true.
     */
    private var loadmore = false
    /**
     * True while a feed request is in flight. onRefresh, onLoadMoreRequested and scrollToTop do
     * not start another load while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * Comma-separated id lists sent with every feed request. They are copied from
     * filterValueLooking when the filter screen returns, and resetFilter clears them.
     */
    private var lookingForCityIds: String? = null
    private var lookingForTypeIds: String? = null
    private var lookingForBallTypeIds: String? = null

    /**
     * Backing list for the adapter built from a network response. It holds own posts first, then
     * feed items, with at most one banner item inserted per build.
     */
    internal val lookingFeedList: ArrayList<LookingFor> = ArrayList()
    /**
     * Own posts from getMyLookingFeedLimitedWithCount, each marked isMyPost. They are prepended on
     * every refresh and when the cached feed is drawn.
     */
    internal val lookingMyFeedList: ArrayList<LookingFor> = ArrayList()
    internal var lookingForAdapter: LookingForAdapter? = null
    /**
     * Time of the last reload started by pull-to-refresh or scrollToTop. A value of 0 means none
     * has run yet, so the next one runs without the 10-second wait.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Cached feed JSON and filter-type JSON read by setOldFeedData. Whether oldData is empty is
     * also sent to the feed API as a flag.
     */
    private var oldData: String = ""
    private var oldFilterData: String = ""
    /**
     * Number of active filter selections, shown in the menu badge and the header. It starts at 1,
     * so getLookingCity takes the filtered branch until resetFilter or the filter screen sets it.
     */
    var lookingForFilterCount = 1
    /**
     * Total own posts reported by the server. Above 1, the adapter is told there are multiple
     * posts, and tapping an own post opens the my-posts list instead of its detail.
     */
    var myPostCount = 0

    /**
     * Current filter, sent to and returned from the filter screen. Chip taps rewrite its
     * lookingTypeId.
     */
    var filterValueLooking: FilterValue? = null
        private set
    private var scrollTop = false
    /**
     * Action view of the filter menu item and its count badge. Both stay null until
     * onCreateOptionsMenu runs, so updateFilterCount does nothing before then.
     */
    private var filterView: View? = null
    private var txtViewCountFilter: TextView? = null
    /**
     * Header texts computed by getLookingCity and shown by setSpannedTextForFilter.
     */
    private var headerTitle = ""
    private var headerTitleCity = ""
    var chipViewFilterAdapterKt: ChipViewFilterAdapterKt? = null

    /**
     * Only one showcase is kept at a time: each show method hides the previous builder before
     * replacing it.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Type chip models in server order. The chip adapter gets a sorted copy that holds the same
     * objects, so changing isCheck here changes what the adapter shows.
     */
    private val listSlots = ArrayList<FilterModel>()
    /**
     * Opts into options-menu callbacks so the filter badge and chat items appear.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    companion object {

        const val RC_FILTER = 501
        /**
         * Request code that onActivityResult answers for the legacy add-or-update-post result.
         */
        const val REQUEST_ADD_UPDATE_POST = 502
    }


    /**
     * The binding is held only between onCreateView and onDestroyView. Every later access goes
     * through binding?., so callbacks that arrive after the view is gone leave it untouched.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLookingForBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters here: the list is configured, then the listeners are wired, then any cached
     * feed is drawn so the screen is not blank while requests run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
        setOldFeedData(0, false)


    }



    /**
     * Stores the city filter and fetches own posts, whose callback loads the feed. It then
     * refreshes the header, refetches filter types when they are stale, opens any post passed by
     * id in the launching intent, and sets up the banner ad.
     */
    fun initData(lookingForCityIdsParam: String?) {
        lookingForCityIds = lookingForCityIdsParam
        // Created here when absent, so the city ids can be stored before any round trip to the
        // filter screen.
        if (filterValueLooking == null) {
            filterValueLooking = FilterValue()
        }
        filterValueLooking?.cityIds = lookingForCityIds
        // Own posts are requested first because their callback starts the feed request that
        // prepends them.
        getMyLookingFeedLimitedWithCount(true)

        updateLookingFilterCount()
        val lastFilterRefreshTime = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .getLong("pref_looking_feed_filter_time", 0)
        // Refresh the filter types once a day or when none are cached
        if (System.currentTimeMillis() > lastFilterRefreshTime + 86400000 || Utils.isEmptyString(
                oldFilterData
            )
        )
            getLookingForFilterCities()
        // A "looking_for_id" extra fetches that single post and shows it in the detail dialog,
        // with no position argument. Errors are ignored.
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("looking_for_id")) {
            val lookingForId = requireActivity().intent.extras?.getString("looking_for_id")
            Logger.d("here ---- $lookingForId")
            if (lookingForId != null) {
                requireActivity().getLookingForTypeById(
                    lookingForId,
                    object : OnCallBackResponse {
                        override fun doOnSuccess(response: Any?) {
                            val feed = LookingFor((response as BaseResponse).jsonObject!!)

                            val fm = childFragmentManager
                            val filterDfrag = LookingMoreInfoDialogFragment.newInstance()
                            val args = Bundle()
                            args.putParcelable("extra_looking_data", feed)
                            // The dialog is shown untitled and cancellable in the child fragment
                            // manager, which ties it to this fragment.
                            filterDfrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            filterDfrag.arguments = args
                            filterDfrag.isCancelable = true
                            filterDfrag.show(fm, "fragment_alert")
                        }

                        override fun doOnError(err: Any?) {

                        }
                    },
                )
            }
        }
        initAd()

    }

    fun initAd() {
        binding?.run {
            // A banner is shown only when the host is ExploreHomeActivityKt and ads are allowed.
            // It uses the placement config stored under the given key.
            if (requireActivity() is ExploreHomeActivityKt && checkAllowToDisplayAds()) {
                val adsManager = AdsManager(activity)

                adsManager.showBannerAds(
                    activity, adView.root,
                    NorviRex.getApp().database.getAdPlacementConfig("looking_for_bottom_sticky"),
                    null
                )
            }
        }
    }

    /**
     * Fetches post types for the chips, sending a null token for guests. On success it stores the
     * raw "type" array and the current time, which lets initData skip this call for a day. The
     * chips are then rebuilt, with the types already in filterValueLooking.lookingTypeId checked.
     */
    fun getLookingForFilterCities() {
        ApiCallManager.enqueue("getLookingForCitiesData",
            NorviRex.apiClient.getLookingForCitiesData(
                Utils.udid(activity),
                if (NorviRex.getApp().isGuestUser) {
                    null
                } else {
                    NorviRex.getApp().currentUser.accessToken
                }
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    apiResponse: BaseResponse?
                ) {

                    // Errors are only logged, so chips drawn from the cache stay as they are.
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    try {
                        val response = apiResponse!!.jsonObject

                        Logger.d("getLookingForCitiesData onApiResponse: $response")
                        if (response != null) {
                            // Cleared before parsing so repeat calls do not duplicate chips.
                            listSlots.clear()
                            val jsonArrayCitites = response.optJSONArray("type")
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("pref_looking_feed_filter_data", jsonArrayCitites.toString())
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("pref_looking_feed_filter_time", System.currentTimeMillis())
                            if (jsonArrayCitites.length() > 0) {


                                for (i in 0 until jsonArrayCitites.length()) {
                                    val model = FilterModel()
                                    try {
                                        model.id = jsonArrayCitites.optJSONObject(i).optString("type_id")
                                        model.name= jsonArrayCitites.optJSONObject(i).optString("type")
                                        model.labelValue = jsonArrayCitites.optJSONObject(i).optString("type_short_label")
                                        model.isCheck = false
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    // Matching is on exact strings. For example, lookingTypeId
                                    // "4,9" checks the chips whose type_id is 4 or 9 and leaves
                                    // "49" unchecked.
                                    if (!Utils.isEmptyString(filterValueLooking?.lookingTypeId)) {
                                        val ids = filterValueLooking?.lookingTypeId?.split(",")
                                        if (ids?.contains(model.id) == true) {
                                            model.isCheck = true
                                        }
                                    }
                                    listSlots.add(model)
                                }
                                // Chips are shown sorted by name, while listSlots keeps the server
                                // order.
                                chipViewFilterAdapterKt = ChipViewFilterAdapterKt(
                                    R.layout.raw_slots_time_filter, listSlots.sortedWith(
                                        compareBy { it.name }))
                                binding?.rvLookingTypeFilter?.adapter = chipViewFilterAdapterKt
                            }

                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }


     /**
      * Stores the three id strings and reloads page one. It does nothing when the fragment is not
      * attached, because the load needs the activity.
      */
     fun setData(lookingForCityIdsParam: String?, lookingForTypeIdsParam: String?, lookingForBallTypeIdsParam: String?, isRefresh: Boolean, isFilter: Boolean) {
        if (isAdded) {
            lookingForCityIds = lookingForCityIdsParam
            lookingForTypeIds = lookingForTypeIdsParam
            lookingForBallTypeIds = lookingForBallTypeIdsParam
            getLookingFeedApi(null, null, isRefresh, isFilter)
        }
    }


    /**
     * Wires list item taps, chip taps, the my-posts and new-post cards, the location header and
     * the empty-state controls.
     */
    fun bindWidgetEventHandler() {
        binding?.rvDashboard?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                Logger.d("onSimpleItemClick ")

                // Closed posts ignore taps, both on the card and on its child views.
                if (lookingForAdapter == null) {
                    return
                }

                val feed = lookingForAdapter?.data?.get(position)

                if (feed?.isClose!!) {
                    return
                }

                onPostClick(feed, position)
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                Logger.d("onItemChildClick ")

                if (adapter == null) {
                    return
                }

                val feed = lookingForAdapter?.data?.get(position)

                if (feed?.isClose!!) {
                    return
                }

                // Child taps are routed by view id: share, mini profile, close, delete, edit, the
                // call-to-action, or the card body acting as a full tap.
                when (view!!.id) {

                    R.id.imgShare -> {
                        Utils.startShare(
                            activity,
                            null,
                            "text/plain",
                            "Share via",
                            feed.shareText,
                            true, feed.lookingType, feed.userName
                        )
                    }
                    R.id.imgPlayer -> {
                        Utils.openMiniProfile(activity!! as AppCompatActivity, feed.userId!!, null, null)
                    }
                    R.id.lnrClose -> {
                        onClosePostClick(feed, position)
                    }
                    R.id.lnrDelete -> {
                        onDeletePostClick(feed, position)
                    }
                    R.id.lnrEdit -> {
                        val intent = Intent(activity, LookingForPostActivity::class.java)
                        intent.putExtra("extra_post_feed_id", feed.feedId)
                        intent.putExtra("is_tournament_edit", true)
                        // The edit screen returns through intentPostAddResultLauncher, which
                        // reloads own posts and, through them, the feed.
                        intentPostAddResultLauncher.launch(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                    R.id.tvTapInFo -> {
                        onActionClick(feed)
                    }

                    R.id.foregroundView -> {
                        onPostClick(feed,position)
                    }
                    else -> {

                    }
                }

            }
        })
        binding?.rvLookingTypeFilter?.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val chipAdapter = adapter as ChipViewFilterAdapterKt
                chipAdapter.onItemClick(position)
                // The count first drops by the number of previously selected type ids, then
                // getFilterIds adds one per checked chip. For example, previous ids "4,9" with a
                // count of 3 leave 1, and if chips 4 and 7 are now checked the ids become "4,7"
                // and the count is 3 again. Page one then reloads as a filter request.
                lookingForFilterCount -= filterValueLooking?.lookingTypeId?.split(",")?.size?:0
                filterValueLooking?.lookingTypeId = getFilterIds(chipAdapter.data)
                lookingForTypeIds = filterValueLooking?.lookingTypeId
                updateLookingFilterCount()
                getLookingFeedApi(null, null, true, true)
                // Rebuilds the options menu so the badge is recreated with the new count.
                activity?.invalidateOptionsMenu()
                try {
                    // Analytics calls are wrapped so that an exception from logging does not stop
                    // the tap handling.
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent("looking_list_filter", "post_type",
                            chipAdapter.data[position].labelValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        })



        // Guests get a login popup instead. The my-posts list returns through the same launcher as
        // the new-post screen, which can show the post-added alert.
        binding?.cardYou?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser){
                Utils.openGusetUserPopup(activity)
                return@setOnClickListener
            }

            val intent =  Intent(activity,MyLookingForPostListActivityKt::class.java)
            intentPostAddUpdateResultLauncher.launch(intent)
            Utils.activityChangeAnimationSlide(activity, true)

            try {
                FirebaseHelper.getInstance(requireActivity())
                    .logEvent("looking_for_my_active_posts_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.cardPost?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser){
                Utils.openGusetUserPopup(activity)
                return@setOnClickListener
            }

            val intent = Intent(activity, LookingForPostActivity::class.java)
            intentPostAddUpdateResultLauncher.launch(intent)
            Utils.activityChangeAnimationSlide(activity, true)

            try {
                FirebaseHelper.getInstance(requireActivity())
                    .logEvent("looking_for_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Tapping the location header opens the filter screen, the same as the menu filter item.
        binding?.tvPostLocation?.setOnClickListener {
            onFilterClicked()
        }

        // The button's behaviour follows the text emptyViewVisibility set last. The my-match text
        // opens the matches tab; otherwise any active filters are reset; with no filters, the
        // new-post card's click runs.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            if (binding?.viewEmpty?.btnAction?.text.toString() == getString(R.string.go_to_my_match)){
                val intent = Intent(activity,ExploreHomeActivityKt::class.java).apply{
                    putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)

                }
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }else if (lookingForFilterCount > 0){
                resetFilter()
            }else {
                binding?.cardPost?.callOnClick()
            }
        }

        // Tapping the empty-state image also clears all filters.
        binding?.viewEmpty?.ivImage?.setOnClickListener {
            resetFilter()
        }
    }

    /**
     * Close and delete each hand this fragment and the position to their callback.
     * onPostCloseOrDelete takes a position.
     */
    fun onClosePostClick(feed: LookingFor, position: Int) {
        requireActivity().getLookingForConfigData(
            ClosePostResponseCallback(feed, this, position))
    }

    fun onDeletePostClick(feed: LookingFor, position: Int) {
        requireActivity().getLookingForConfigData(
            DeletePostResponseCallback(feed, this, position))
    }

    /**
     * Guests get the login popup. An own post, while the user has more than one, opens the
     * my-posts list. Otherwise the post is fetched fresh by id and shown in the detail dialog
     * along with its list position.
     */
    private fun onPostClick(feed: LookingFor, position: Int) {
        if (NorviRex.getApp().isGuestUser){
            Utils.openGusetUserPopup(activity)
            return
        }
        if (feed.isMyPost && myPostCount > 1) {
            binding?.cardYou?.callOnClick()
            return
        }
        feed.feedId?.let {
            requireActivity().getLookingForTypeById(
                it, object : OnCallBackResponse {
                    override fun doOnSuccess(response: Any?) {
                        val feed = LookingFor((response as BaseResponse).jsonObject!!)
                        val fm = childFragmentManager
                        val filterDfrag = LookingMoreInfoDialogFragment.newInstance()
                        val args = Bundle()
                        args.putParcelable("extra_looking_data", feed)
                        args.putInt("position", position)
                        filterDfrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        filterDfrag.arguments = args
                        filterDfrag.isCancelable = true
                        filterDfrag.show(fm, "fragment_alert")
                    }

                    override fun doOnError(err: Any?) {
                        
                    }
                }
            )
        }
    }

    /**
     * Joins the ids of checked chips with commas and, as a side effect, adds one to
     * lookingForFilterCount per checked chip. For example, chips 4 (checked), 7 (unchecked) and 9
     * (checked) give "4,9" and add 2. A null or empty list, or no checked chip, returns null and
     * leaves the count unchanged.
     */
    fun getFilterIds(arrayList: List<FilterModel>?): String? {
        var ids: String? = null
        if (arrayList != null && arrayList.isNotEmpty()) {
            for (i in arrayList.indices) {
                val model = arrayList[i]
                if (model.isCheck) {
                    lookingForFilterCount++
                    if (Utils.isEmptyString(ids)) {
                        ids = model.id
                    } else {
                        ids += "," + model.id
                    }
                }
            }
            Logger.d("IDS $ids")
        }
        return ids
    }


    /**
     * Syncs chip checks to lookingForTypeIds: each chip is checked exactly when its id appears in
     * the comma list. A null or empty list makes the adapter reset instead.
     */
    private fun updateSlotsFilter() {
        if (!lookingForTypeIds.isNullOrEmpty()) {
            for (i in listSlots.indices) {
                listSlots[i].isCheck = lookingForTypeIds!!.split(",").contains(listSlots[i].id)
            }
            chipViewFilterAdapterKt?.notifyDataSetChanged()
        }else{
            chipViewFilterAdapterKt?.reset()

        }
    }


    /**
     * Builds a new FilterValue from the three id strings, so any other fields take that class's
     * defaults.
     */
    private fun setLookingFilterValue() {
        filterValueLooking = FilterValue().apply {
            this.cityIds = lookingForCityIds
            this.lookingTypeId = lookingForTypeIds
            this.ballTypes =  lookingForBallTypeIds
        }
    }


    /**
     * The count goes to 0 before updateLookingFilterCount so the header shows the default location
     * text. The ids are then cleared, the chips reset and page one reloads as a non-filter
     * request, so an error there falls back to the cached feed.
     */
    private fun resetFilter() {
        lookingForFilterCount = 0
        updateLookingFilterCount()

        lookingForCityIds =  null
        lookingForTypeIds = null
        lookingForBallTypeIds = null
        filterValueLooking = null
        setLookingFilterValue()
        chipViewFilterAdapterKt?.reset()
        setData(
            lookingForCityIds, lookingForTypeIds, lookingForBallTypeIds,
            true, false
        )
    }

    /**
     * Logs the post type, then routes by it. Team, player, match, tournament and
     * teams_for_tournament open the relevant-posts list with the city ids joined and the first
     * ground id, or an empty string if there is none. A ground post opens the ground list only
     * when isRedirectBmg is 1. Every other type opens the listing for that type.
     */
    private fun openRelevantPost(response: LookingFor) {

        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent(
                "looking_show_relevant",
                "post_type",
                response.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (response.type.equals("team", true)
            || response.type.equals("player", true)
            || response.type.equals("match", true)
            || response.type.equals("tournament", true)
            || response.type.equals("teams_for_tournament", true))
        {
            val intent = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
            intent.putExtra("city_id", getCityIds(response.cityId!!))
            intent.putExtra("looking_for_id", response.feedId)
            intent.putExtra("nofify_for_relevant_post", response.isNotifyForRelevant)
            if (response.groundId!!.isEmpty()) {
                intent.putExtra("extra_ground_id", "")
            }else{
                intent.putExtra("extra_ground_id", response.groundId!![0].toString())
            }
            intent.putExtra("extra_post_type", response.type)
            startActivity(intent)

        }else if (response.type.equals("ground", true) && response.isRedirectBmg == 1){
            val intent = Intent(activity, BookAGroundListActivityKt::class.java)
            intent.putExtra("isFromSource", "LOOKING_POST")
             // Only the first city id is passed to the ground list, and it is omitted when the
             // list is null or empty.
             if (response.cityId != null && response.cityId!!.isNotEmpty()){
                intent.putExtra("city_id", response.cityId!![0])
            }
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
        else
        {

            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
            intent.putExtra("ecosystemType", response.type)
            startActivity(intent)

            Utils.activityChangeAnimationSlide(activity, true)
        }

    }

    /**
     * Sends the current FilterValue to the shared filter screen. Its result arrives in
     * intentFilterActivityResultLauncher.
     */
    private fun onFilterClicked() {

        val intent = Intent(activity,  FilterCommonActivity::class.java).apply {
            putExtra("extra_filter_value", filterValueLooking)
            putExtra("filterType", "LOOKING_FOR")
            putExtra("activity_title", getString(R.string.looking_filter_title))
        }
        intentFilterActivityResultLauncher.launch(intent)
        activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Order matters: getLookingCity computes the header strings that setSpannedTextForFilter then
     * shows, and the chips are synced last.
     */
    private fun updateLookingFilterCount() {
        getLookingCity()
        setSpannedTextForFilter(headerTitle, headerTitleCity)
        updateFilterCount(lookingForFilterCount)
        updateSlotsFilter()
    }

    /**
     * Hides the badge at 0 and shows the number otherwise. It goes through runOnUiThread because
     * network callbacks reach it too.
     */
    private fun updateFilterCount(filterCount: Int) {

        if (txtViewCountFilter != null) {
            activity?.runOnUiThread {
                if (filterCount == 0) {
                    txtViewCountFilter?.visibility = View.GONE
                } else {
                    txtViewCountFilter?.visibility = View.VISIBLE
                    txtViewCountFilter?.text = filterCount.toString()
                }
            }
        }

    }




    /**
     * Logs the call-to-action and blocks guests. It then compares the post's user id with the
     * current user: own posts go to openRelevantPost, while others must accept the notes alert
     * before contactButtonClick runs. Cancel only closes the alert.
     */
    fun onActionClick(feed: LookingFor?) {
        try {
            FirebaseHelper.getInstance(requireActivity())
                .logEvent(
                    "looking_for_card_action",
                    "activity type",
                    "CTA",
                    "postId",
                    feed?.feedId
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("How ${feed?.howToContact}")

        if (NorviRex.getApp().isGuestUser){
            Utils.openGusetUserPopup(activity)
            return
        }

        // Ownership here is decided by user id, not by the isMyPost flag.
        val isMyPost = feed != null && feed.userId == NorviRex.getApp().currentUser.userId

        if (isMyPost){
            openRelevantPost(feed!!)
        } else {
            val listener =
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog.dismiss()
                            contactButtonClick(feed)
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                        }
                    }
                }
            Utils.showAlert(
                activity,
                getString(R.string.important_notes),
                getString(R.string.looking_note).replace("*", ""),
                    getString(R.string.i_agree),
                    getString(R.string.btn_cancel), listener,false
            )
        }

    }

    /**
     * howToContact is matched case-insensitively against "call", "whatsapp" and "NORVIREX DM".
     * The phone number is countryCode followed directly by mobileNumber with no separator. The
     * contact event is logged whichever branch ran.
     */
    private fun contactButtonClick(feed: LookingFor?) {
        if (feed?.howToContact!!.equals("call",true)) {
            // launching dialer activity
            try {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + feed.countryCode + feed.mobileNumber)
                )
                // The dial intent gets the new-task flag. If it cannot start, a
                // device-not-supported bar is shown instead.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)

            } catch (e: Exception) {
                e.printStackTrace()
                activity?.let{
                    it.showBottomErrorBar(getString(R.string.error_device_not_supported))
                }
            }
        } else if (feed.howToContact!!.equals("whatsapp",true)) {
            // WhatsApp and DM fall back to the default contact text when the post has no message
            // of its own.
            if (feed.contactMessageText.isNullOrEmpty()) {
                Utils.startShareWhatsAppStatus(
                    activity,
                    getString(R.string.looking_for_contact_text),
                    feed.countryCode + feed.mobileNumber
                )
            } else {
                Utils.startShareWhatsAppStatus(
                    activity,
                    feed.contactMessageText,
                    feed.countryCode + feed.mobileNumber
                )
            }
        } else if (feed.howToContact!!.equals("NORVIREX DM", true)) {
            // DM opens the in-app chat with the poster's id and a prefilled message.
            val intent = Intent(activity, ChatActivity::class.java).apply {
                putExtra("playerId", feed.userId)
                putExtra("isFromSource", "looking_for")

                if (feed.contactMessageText.isNullOrEmpty()) {
                    putExtra(
                        "extra_message",
                        getString(R.string.looking_for_contact_text)
                    )
                } else {
                    putExtra(
                        "extra_message",
                        feed.contactMessageText
                    )
                }
            }
            startActivity(intent)
        }


        try {
            FirebaseHelper.getInstance(requireActivity())
                .logEvent(
                    "looking_for_card_contact",
                    "contactMode",
                    feed.howToContact,
                    "postId",
                    feed.feedId,
                    "postType",
                    feed.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the vertical list, the swipe colours and the header prompt. If the launching intent
     * has "looking_for_type_id", that type becomes the initial type filter before any feed
     * request.
     */
    fun initData() {
        binding?.rvDashboard?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Adds 6 dp of side padding and 4 dp of bottom padding. The item animator is removed so
        // refreshes and removals redraw without animation.
        binding?.rvDashboard?.setPadding(Utils.convertDp2Pixels(activity, 6),0,Utils.convertDp2Pixels(activity, 6), Utils.convertDp2Pixels(activity, 4))
        binding?.rvDashboard?.itemAnimator = null
        binding?.mSwipeRefreshLayout?.setOnRefreshListener(this)
        binding?.mSwipeRefreshLayout?.setColorSchemeResources(
            R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue
        )
        binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE

        if (NorviRex.getApp().isGuestUser) {
            binding?.tvWhatLookingFor?.text = getString(R.string.what_are_you_looking_for)
        }else{
            val currentUser = NorviRex.getApp().currentUser
            binding?.tvWhatLookingFor?.text = getString(R.string.what_are_you_looking_for)
        }

        if (requireActivity().intent.hasExtra("looking_for_type_id")){
            lookingForTypeIds = requireActivity().intent.extras?.getString("looking_for_type_id", "")
            if (filterValueLooking == null) {
                filterValueLooking = FilterValue()
            }
            filterValueLooking?.lookingTypeId = lookingForTypeIds
        }
    }

    /**
     * Swipe action from the adapter: redraws the rows, opens the poster's mini profile, then logs
     * the action.
     */
    override fun onProfileAction(feed: LookingFor, position: Int) {
        lookingForAdapter?.notifyDataSetChanged()
        Utils.openMiniProfile(requireActivity() as AppCompatActivity, feed.userId!!, null, null)
        try {
            FirebaseHelper.getInstance(requireActivity())
                .logEvent(
                    "looking_for_card_action",
                    "activity type",
                    "Profile"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShareAction(feed: LookingFor, position: Int) {
        Utils.startShare(
            activity,
            null,
            "text/plain",
            "Share via",
            feed.shareText,
            true, feed.lookingType, feed.userName
        )
        try {
            FirebaseHelper.getInstance(requireActivity())
                .logEvent(
                    "looking_for_card_action",
                    "activity type",
                    "Share"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * If the profile tip was already shown, moves on to the locations tip. Otherwise it waits 100
     * ms so the list can lay out row 0, then points at that row's player image. Nothing is shown
     * if row 0 is not laid out by then.
     */
    private fun displayProfileHelp() {
        val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        val isHelpDisplay = preferenceUtil.getBoolean("pref_key_mini_profile_help", false)
        if (isHelpDisplay) {
            displayLocationsHelp()
            return
        }

        try {
            Handler().postDelayed(
                {
                    if (binding?.rvDashboard?.layoutManager == null || binding?.rvDashboard?.layoutManager?.findViewByPosition(
                            0
                        ) == null
                    ) {
                        return@postDelayed
                    }
                    val view = binding?.rvDashboard?.layoutManager?.findViewByPosition(0)!!
                    showProfileHelp(view.findViewById(R.id.imgPlayer))
                }, 100
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The preference is set before the null check, so the tip counts as shown even when there is
     * no target. Tapping the language control switches the guide language and shows the same tip
     * again. Tapping the target, next or skip hides it.
     */
    private fun showProfileHelp(targetView: View?) {
        val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        preferenceUtil.putBoolean("pref_key_mini_profile_help", true)

        if (targetView == null) {
            return
        }
        val listener = ShowcaseListener { targetViewId, view ->
            when (targetViewId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    showcaseViewBuilder!!.hide()
                    showProfileHelp(targetView)
                }

                targetView.id,
                R.id.btnNext,
                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }
        // Any tip already on screen is hidden before the new builder replaces it.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, targetView)
        showcaseViewBuilder!!
            .setShowcaseShape(0)
            .setTitle(
                Utils.getLocaleString(
                    activity,
                    R.string.mini_profile_help_title
                )
            )
            .setDescription(
                Utils.getLocaleString(
                    activity,
                    R.string.mini_profile_help_msg
                )
            )
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(targetView.id, listener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Shown only while its preference is unset. After 100 ms it points at the location header.
     */
    private fun displayLocationsHelp() {
        val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        val isHelpDisplay =
            preferenceUtil.getBoolean("pref_kay_looking_locations_help", false)
        if (isHelpDisplay) {
            return
        }

        try {
            Handler().postDelayed(
                {
                    val bot: View? = binding?.tvPostLocation
                    showLocationsHelp(bot)
                }, 100
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Marks the locations tip as shown before checking the target. The language control redraws
     * the tip, and the target, next and skip all hide it.
     */
    private fun showLocationsHelp(targetView: View?) {
        val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        preferenceUtil.putBoolean("pref_kay_looking_locations_help", true)

        if (targetView == null) {
            return
        }
        val listener = ShowcaseListener { targetViewId, view ->
            when (targetViewId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    hideShowCase()
                    showLocationsHelp(targetView)
                }

                targetView.id -> {
                    hideShowCase()
                }

                R.id.btnNext,
                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, targetView)
        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.location_change))
            .setDescription(
                Utils.getLocaleString(
                    activity,
                    R.string.looking_location_change_help
                )
            )
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(targetView.id, listener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))
        showcaseViewBuilder!!.show()
    }


    /**
     * Reads a stored counter and, while it is below 5 and row 0 of the list is laid out, adds one
     * to it. With no adapter, an empty feed or no row 0, the counter stays unchanged.
     */
    private fun animateFirstRaw() {
        var i = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger(
            "pref_key_looking_card_swipe_count")

        Logger.d("count >>  $i")
        if (i < 5) {
            try {
                if (lookingForAdapter == null || lookingFeedList.isEmpty() || binding?.rvDashboard?.layoutManager == null || binding?.rvDashboard?.layoutManager?.findViewByPosition(
                        0
                    ) == null
                ) {
                    return
                }
                i++
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger(
                    "pref_key_looking_card_swipe_count",
                    i
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    private fun displayMyPostsHelp() {
        val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        val isHelpDisplay =
            preferenceUtil.getBoolean("pref_kay_looking_my_post_locations_help", false)
        if (isHelpDisplay) {
            return
        }

        try {
            Handler().postDelayed(
                {
                }, 100
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Fetches own posts and their total. Entries with itemType 0 are skipped, the rest are marked
     * isMyPost, and the total updates the card label. Page one of the feed is then reloaded when
     * isRefresh is true, no adapter exists or the feed list is empty, so own posts are in place
     * before the feed merges them.
     */
    fun getMyLookingFeedLimitedWithCount(isRefresh: Boolean) {
        ApiCallManager.enqueue(
            "getMyLookingFeedLimitedWithCount",
            NorviRex.apiClient.getMyLookingFeedLimitedWithCount(Utils.udid(activity), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?, apiResponse: BaseResponse?
                ) {
                    if (err != null) {
                        Logger.d("getMyLookingFeedLimitedWithCount err $err")
                        lookingMyFeedList.clear()
                        // Even when the own-posts call fails, the feed is still loaded, with an
                        // empty own-post list and isRefresh true, as in the success path below.
                        if (isRefresh || lookingForAdapter == null || lookingFeedList.isEmpty()) {
                            getLookingFeedApi(null, null, true, false)
                        }
                        return
                    }

                    try {
                        val response = apiResponse?.jsonObject
                        // Cleared before parsing so that a reload replaces, rather than adds to,
                        // the own posts.
                        lookingMyFeedList.clear()
                        Logger.d("getMyLookingFeedLimitedWithCount $response")
                        if (response != null) {
                            val jsonArray = response.optJSONArray("posts")
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    val looking = LookingFor(jsonObject)
                                    // Marked so that onPostClick can treat these as the user's own
                                    // posts.
                                    looking.isMyPost = true
                                    if (looking.itemType != 0) {
                                        lookingMyFeedList.add(looking)
                                    }

                                }

                            }
                        }
                        // A null response or a missing "count" field gives 0.
                        myPostCount = response?.optInt("count")?:0
                        binding?.tvMyPostCount?.text = myPostCount.toString()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (isRefresh || lookingForAdapter == null || lookingFeedList.isEmpty()) {
                        getLookingFeedApi(null, null, true, false)
                    }


                }
            })
    }

    /**
     * Loads a feed page. Null page and dateTime mean the first page; onLoadMoreRequested passes
     * the values from the last response. isRefresh replaces the list instead of appending to it,
     * and isFromFilter chooses how an error is shown.
     */
    fun getLookingFeedApi(page: Long?, dateTime: Long?, isRefresh: Boolean, isFromFilter: Boolean) {

        // The progress bar shows only until a first response has been kept. Later loads rely on
        // the swipe spinner or the load-more footer.
        if (baseResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        }else{
            binding?.progressBar?.visibility = View.GONE
        }
        loadmore = false

        // scrollTop is cleared only for a first-page refresh.
        if (page == null && dateTime == null && isRefresh)
            scrollTop = false
        loadingData = true
        // The last argument tells the server whether no cached feed JSON is stored.
        ApiCallManager.enqueue("getLookingForFeed",
            NorviRex.apiClient.getLookingForFeed(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                lookingForCityIds,
                lookingForTypeIds,
                lookingForBallTypeIds,
                page,
                dateTime, PAGINATION_SIZE, Utils.isEmptyString(oldData)
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    apiResponse: BaseResponse?
                ) {
                    // Responses that arrive after detach are dropped, since handling them needs
                    // the activity and string resources.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        // The flags are reset and the load-more footer is ended on every error, so
                        // later refreshes and paging can run.
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                        lookingForAdapter?.loadMoreEnd(true)

                        // A failed next-page request stops here and keeps the current list.
                        if (lookingFeedList.size > 0 && !isRefresh) {
                            return
                        }
                        binding?.mSwipeRefreshLayout?.isRefreshing = false

                        Logger.d("getLookingForFeed err ${err.message} code ${err.code}")


                        // Applies to a first page filtered only by cityId, with no type or ball
                        // filters and an error code other than 1998. In that case the empty-state
                        // button is clicked in code, and its action depends on the text last set
                        // by emptyViewVisibility. Otherwise, filter requests show the error in the
                        // empty view and other requests fall back to the cached feed.
                        if (page == null && lookingForCityIds != null && lookingForCityIds!! == cityId.toString() && lookingForTypeIds == null && lookingForBallTypeIds == null && err.code != 1998) {
                            binding?.viewEmpty?.btnAction?.callOnClick()
                        } else {

                            if (isFromFilter) {
                                emptyViewVisibility(true, err.message, err.code)
                            }else {
                                setOldFeedData(err.code, true)
                            }
                        }

                        return
                    }
                    var looking: LookingFor
                    val lookingForListTemp = ArrayList<LookingFor>()
                    try {
                        val data = apiResponse!!.jsonArray
                        Logger.d("getLookingForFeed response $data")
                        for (i in 0 until data.length()) {
                            val info = data.getJSONObject(i)
                            looking = LookingFor(info)
                            // Entries with itemType 0 are dropped here, as they are in the
                            // own-posts call and in the cache.
                            if (looking.itemType != 0) {
                                lookingForListTemp.add(looking)
                            }
                        }

                        // On the first success, the raw array is cached for the next launch and
                        // the adapter is built over lookingFeedList with own posts first. For
                        // example, 2 own posts and 20 feed items give 22 entries before the banner
                        // is inserted.
                        if (baseResponse == null) {
                            lookingFeedList.clear()

                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("pref_looking_feed_data", data.toString())
                            // Keeping the response marks the adapter as built and stores its
                            // paging data.
                            baseResponse = apiResponse

                            lookingFeedList.addAll(lookingMyFeedList)
                            lookingFeedList.addAll(lookingForListTemp)
                            lookingForAdapter = LookingForAdapter(requireActivity(), R.layout.raw_my_looking_for, lookingFeedList)
                            // Tells the adapter whether there is more than one own post. The same
                            // call is repeated on every later response because myPostCount can
                            // change.
                            lookingForAdapter?.setMultiplePosts(myPostCount > 1)
                            lookingForAdapter!!.setHasStableIds(true)
                            lookingForAdapter!!.setEnableLoadMore(true)

                            //we need to add a banner looking feed
                            addBannerAds()

                            lookingForAdapter?.setOnSwipeItemClickListener(this@LookingForFragmentKt)
                            binding?.rvDashboard?.adapter = lookingForAdapter
                            // Load-more callbacks come back to onLoadMoreRequested.
                            lookingForAdapter!!.setOnLoadMoreListener(
                                this@LookingForFragmentKt, binding?.rvDashboard
                            )
                            // A response without paging data ends load-more at once.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                lookingForAdapter!!.loadMoreEnd(true)
                            }
                            binding?.rvDashboard?.itemAnimator = null
                            // The swipe counter and the tips run only on this first build.
                            animateFirstRaw()
                            displayProfileHelp()


                            // Signed-in users with no type filter are checked for a relevant-post
                            // prompt.
                            if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(lookingForTypeIds)) {
                                callReleventPostData()
                            }
                        } else {
                            // Each later response replaces the paging data that
                            // onLoadMoreRequested reads.
                            baseResponse = apiResponse

                            // A refresh rebuilds the same list with own posts first and hands it
                            // to the adapter. A next page only appends feed items, since own posts
                            // are already at the top.
                            if (isRefresh) {
                                lookingForAdapter!!.data.clear()
                                lookingForAdapter?.setMultiplePosts(myPostCount > 1)

                                lookingFeedList.clear()
                                lookingFeedList.addAll(lookingMyFeedList)
                                lookingFeedList.addAll(lookingForListTemp)

                                //we need to add a banner looking feed
                                addBannerAds()

                                lookingForAdapter!!.setNewData(lookingFeedList)
                                lookingForAdapter!!.setEnableLoadMore(true)
                                scrollToTop()
                            } else {
                                lookingForAdapter?.setMultiplePosts(myPostCount > 1)

                                lookingForAdapter!!.addData(lookingForListTemp)
                                lookingForAdapter!!.loadMoreComplete()
                            }

                            if (baseResponse != null && baseResponse!!.hasPage()) {
                                val page = baseResponse!!.page

                                // A next page of 0 means there are no more pages.
                                if (page != null && page.nextPage == 0L) {
                                    lookingForAdapter!!.loadMoreEnd(true)
                                }
                            }

                            binding?.rvDashboard?.itemAnimator = null
                        }


                        // These flags are reset after a response is handled, and also when
                        // handling throws. onLoadMoreRequested and onRefresh check them.
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false

                        activity?.let{
                            it.showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false
                        activity?.let{
                            it.showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }
                    // Runs after both success and parse failure. An empty list shows the
                    // blank-state message; otherwise the list is shown.
                    if (lookingFeedList.size != 0) {
                        emptyViewVisibility(false, "", 0)
                    } else {
                        emptyViewVisibility(
                            true,
                            getString(R.string.looking_for_blank_stat),
                            0
                        )
                    }
                    // The spinner is stopped in every handled response.
                    binding?.mSwipeRefreshLayout?.isRefreshing = false
                }
            })
    }


     /**
      * Reads the cached feed and filter-type JSON. With a cached feed, it builds a temporary
      * adapter and rebuilds the chips from the cached types; chips are rebuilt only when a feed is
      * cached. With no cached feed and isError set, the empty view shows with the given code.
      */
     fun setOldFeedData(code: Int, isError: Boolean) {
         val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
         oldData = preferenceUtil.getString("pref_looking_feed_data")

         val keyFilter = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
         oldFilterData = keyFilter.getString("pref_looking_feed_filter_data")

        if (!Utils.isEmptyString(oldData)) {
            try {
                val lookingListTemp = ArrayList<LookingFor>()
                // Whatever own posts are loaded at this point go first, as in the live feed.
                lookingListTemp.addAll(lookingMyFeedList)
                val jsonArray = JSONArray(oldData)
                Logger.d("old data $jsonArray")
                for (j in 0 until jsonArray.length()) {
                    val oldDataObject = jsonArray.getJSONObject(j)
                    val looking = LookingFor(oldDataObject)
                    if (looking.itemType != 0) {
                        lookingListTemp.add(looking)
                    }
                }
                lookingForAdapter =
                    LookingForAdapter(requireActivity(), R.layout.raw_my_looking_for, lookingListTemp)

                addBannerAds()

                // baseResponse is left null, so the first network success still builds a new
                // adapter and replaces this one.
                binding?.rvDashboard?.adapter = lookingForAdapter
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Mirrors the chip build in getLookingForFilterCities, but reads the stored type array
            // and checks the type ids already in filterValueLooking.
            if (!Utils.isEmptyString(oldFilterData)){
                val jsonArrayCitites =  JSONArray(oldFilterData)
                listSlots.clear()
                for (i in 0 until jsonArrayCitites.length()) {
                    val model = FilterModel()
                    try {
                        model.id = jsonArrayCitites.optJSONObject(i).optString("type_id")
                        model.name= jsonArrayCitites.optJSONObject(i).optString("type")
                        model.labelValue = jsonArrayCitites.optJSONObject(i).optString("type_short_label")
                        model.isCheck = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (!Utils.isEmptyString(filterValueLooking?.lookingTypeId)) {
                        val ids = filterValueLooking?.lookingTypeId?.split(",")
                        if (ids?.contains(model.id) == true) {
                            model.isCheck = true
                        }
                    }
                    listSlots.add(model)
                }
                chipViewFilterAdapterKt = ChipViewFilterAdapterKt(
                    R.layout.raw_slots_time_filter, listSlots.sortedWith(
                        compareBy { it.name }
                    ))

                binding?.rvLookingTypeFilter?.adapter = chipViewFilterAdapterKt
            }

        } else if (isError) {
            emptyViewVisibility(true, "", code)
        }
    }

    /**
     * Skips the call when both the relevant-post and filter-help preferences are set. On success,
     * the body is parsed with Gson into a LookingPostAddPopUp.
     */
    fun callReleventPostData() {
        val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        if (preferenceUtil.getBoolean("pref_get_my_relavent_post", false) && PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_key_looking_filter_help", false)) {
            return
        }

        ApiCallManager.enqueue(
            "getMyRelaventPostData",
            NorviRex.apiClient.getMyRelaventPostData(Utils.udid(activity), NorviRex.getApp().currentUser.accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    apiResponse: BaseResponse?
                ) {

                    // Responses that arrive after detach are dropped.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")

                        return
                    }
                    try {
                        val response = apiResponse!!.jsonObject

                        Logger.d("getMyRelaventPostData onApiResponse: $response")
                        if (response != null) {
                            val postAdd = Gson().fromJson(
                                response.toString(),
                                LookingPostAddPopUp::class.java
                            )
                            val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            // Checked again because the prompt may have been shown while this
                            // request was running.
                            if (!preferenceUtil.getBoolean("pref_get_my_relavent_post", false) && postAdd != null) {
                                showRelaventAlert(postAdd)
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }
            })
    }

    /**
     * Switches between the list and the empty view. Code 1998 hides the image and labels the
     * button for going to matches. Other codes show the blank-state image and label the button
     * "reset filter" when lookingForFilterCount is above 0, or "start looking" when it is 0; the
     * button's click handler dispatches on this text.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, error: String?, code: Int) {
        if (!isEmpty) {
            binding?.viewEmpty!!.root.visibility = View.GONE
            binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE
        } else {
            binding?.mSwipeRefreshLayout?.visibility = View.GONE
            binding?.viewEmpty!!.root.visibility = View.VISIBLE

            binding?.viewEmpty?.tvDetail?.text = error
            binding?.viewEmpty?.tvTitle?.visibility = View.GONE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE

            if (code == 1998) {
                binding?.viewEmpty?.tvDetail?.text = getString(R.string.looking_server_down_msg)
                binding?.viewEmpty?.ivImage!!.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.go_to_my_match)
            } else {
                binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.looking_for_blanstate_icon)
                if (lookingForFilterCount > 0){
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.reset_filter)
                }else{
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.start_looking)
                }
            }
        }
    }

    /**
     * Requests the next page only when no request is running, the last one has finished and the
     * last response has a next page. Otherwise, after 1.5 seconds the footer is ended, unless a
     * request has started in the meantime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage()) {
            val page = baseResponse!!.page
            if (page.hasNextPage()) {
                getLookingFeedApi(page.nextPage, page.datetime, false, false)
                return
            }
        }
        Handler().postDelayed(Runnable {
            if (loadmore) lookingForAdapter!!.loadMoreEnd(true)
        }, 1500)
    }

    /**
     * Pull-to-refresh reloads own posts, which chains the feed reload. It is ignored while a
     * request is running and limited to one every 10 seconds: with the last refresh at t, a pull
     * at t+4 s only stops the spinner, while one at t+12 s reloads. Without a network, the spinner
     * stops and an error bar shows.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!loadingData) {
                if (lastRefreshTime > 0L && System.currentTimeMillis() - lastRefreshTime >= 10000L) {
                    lastRefreshTime = System.currentTimeMillis()
                    getMyLookingFeedLimitedWithCount(true)

                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    getMyLookingFeedLimitedWithCount(true)

                } else
                    binding?.mSwipeRefreshLayout?.isRefreshing = false
            } else {
                binding?.mSwipeRefreshLayout?.isRefreshing = false
            }
        } else {
            binding?.mSwipeRefreshLayout?.isRefreshing = false
            activity?.let{
                it.showBottomErrorBar(getString(R.string.alert_no_internet_found))
            }
        }
    }
    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. On OK, the returned FilterValue and count replace the current ones, the three id
     * strings are copied from it, the header and chips update, and page one reloads as a filter
     * request.
     */
    private val intentFilterActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {  result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                lookingForFilterCount = 0
                filterValueLooking = it.getParcelableExtra("extra_filter_value")
                lookingForFilterCount = it.extras!!.getInt("extra_filter_count")
                lookingForCityIds = filterValueLooking?.cityIds
                lookingForTypeIds = filterValueLooking?.lookingTypeId
                lookingForBallTypeIds = filterValueLooking?.ballTypes
                updateLookingFilterCount()
                getLookingFeedApi(null, null, true, true)
            }
        }
    }
    /**
     * Result of the edit screen: on OK it reloads own posts, which in turn reload the feed.
     */
    val intentPostAddResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {  result ->
        if (result.resultCode == Activity.RESULT_OK) {

            val data = result.data
            getMyLookingFeedLimitedWithCount(true)
        }
    }
    /**
     * Result of the new-post and my-posts screens. It shows the returned add-post response as an
     * alert when present; otherwise it scrolls to the top, which may start a throttled reload.
     */
    private val intentPostAddUpdateResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {  result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data!=null) {
                if (data.hasExtra("extra_post_add_response")) {
                    // On API 33 and above the typed getParcelable is used; older versions use the
                    // untyped one with a safe cast.
                    val postAddResponse: LookingPostAddPopUp? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.extras?.getParcelable(
                        "extra_post_add_response",
                        LookingPostAddPopUp::class.java
                    ) else data.extras?.getParcelable<Parcelable>("extra_post_add_response") as? LookingPostAddPopUp
                    if (postAddResponse != null) {
                        showResponseAlert(postAddResponse)
                    } else {
                        scrollToTop()
                    }

                } else {
                    scrollToTop()
                }
            }else{
                scrollToTop()
            }

        }
    }


    /**
     * Legacy result path for REQUEST_ADD_UPDATE_POST, handled the same way as the launcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_UPDATE_POST) {
            if (data != null) {
                val postAddResponse = data.getParcelableExtra<LookingPostAddPopUp>("extra_post_add_response")
                if (postAddResponse != null) {
                    showResponseAlert(postAddResponse)
                } else {

                    scrollToTop()
                }

            }
        }
    }

    /**
     * When isRelevant is 1, shows an image dialog. Its positive button sets a preference and
     * routes by post type, as openRelevantPost does; its negative button calls displayMyPostsHelp;
     * both then scroll to the top. Other values show the message, if any, in a success bar and
     * scroll to the top.
     */
    private fun showResponseAlert(response: LookingPostAddPopUp) {
        Logger.d(response.cityId)
        Logger.d("isRelevant ${response.cityId!!.size}")
        if (response.isRelevant == 1) {

            val clickListener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnPositive -> {
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_kay_looking_my_post_enable_help", true)
                        if (response.type.equals("team", true)
                            || response.type.equals("player", true)
                            || response.type.equals("match", true)
                            || response.type.equals("tournament", true)
                            || response.type.equals("teams_for_tournament", true)) {
                            val intent = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
                            intent.putExtra("looking_for_id", response.postId)
                            intent.putExtra("city_id", getCityIds(response.cityId!!))
                            if (response.groundId!!.isEmpty()) {
                                intent.putExtra("extra_ground_id", "")
                            }else{
                                intent.putExtra("extra_ground_id", response.groundId!![0].toString())
                            }

                            intent.putExtra("extra_post_type", response.type)
                            startActivity(intent)
                        } else if (response.type.equals("ground", true) && response.isRedirectBmg == 1){
                            val intent = Intent(activity, BookAGroundListActivityKt::class.java)
                            intent.putExtra("isFromSource", "LOOKING_POST")
                            if (response.cityId != null && response.cityId!!.isNotEmpty()){
                                intent.putExtra("city_id", response.cityId!![0])
                            }
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                        }
                        else {

                            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
                            intent.putExtra(
                                "ecosystemType",
                                response.type
                            )
                            startActivity(intent)

                            Utils.activityChangeAnimationSlide(activity, true)
                        }

                        scrollToTop()
                    }
                    R.id.btnNegative -> {
                        displayMyPostsHelp()
                        scrollToTop()
                    }
                }
            }
            Utils.showAlertCustomWithImage(
                activity,
                R.drawable.modal_graphic,
                "",
                response.message,
                response.primaryButtonText,
                response.secondaryButtonText, clickListener
            )


        } else {
            val message = response.message
            if (message != null) {
                activity?.let{
                    it.showBottomSuccessBar("", message)
                }
            }
            scrollToTop()
        }

    }


    /**
     * Shows the relevant-post prompt, greeting the current user by name, only when isRelevant is
     * 1. It then records the prompt as shown, so callReleventPostData does not show it again. The
     * positive button applies the post's type as a filter.
     */
    private fun showRelaventAlert(response: LookingPostAddPopUp) {
        Logger.d(response.cityId)
        Logger.d("isRelevant ${response.cityId!!.size}")
        if (response.isRelevant == 1) {
            val clickListener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnPositive -> {
                        showLookingRelavant(response)
                    }
                }
            }
            Utils.showAlertCustomWithUrlImage(
                activity,
                response.icon,
                true,
                response.color,
                getString(
                    R.string.hi_name,
                    NorviRex.getApp().currentUser.name
                ),
                response.message,
                response.primaryButtonText,
                response.secondaryButtonText,
                clickListener
            )

            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean(
                "pref_get_my_relavent_post",
                true
            )
        }

    }

    fun showLookingRelavant(response: LookingPostAddPopUp) {
        applyFilterHere(response)
    }

    /**
     * Replaces the type filter with the post's typeId, adds one to the filter count and reloads
     * page one as a filter request. City and ball-type filters stay as they were.
     */
    private fun applyFilterHere(response: LookingPostAddPopUp?) {

        lookingForTypeIds = response?.typeId
        lookingForFilterCount ++
        updateLookingFilterCount()
        setData(lookingForCityIds, lookingForTypeIds, lookingForBallTypeIds, isRefresh = true, isFilter = true)
    }



    /**
     * Joins ids with commas: [3, 17, 42] gives "3,17,42", and an empty list gives an empty string.
     */
    private fun getCityIds(cityIds: List<Int>): String {
        var ids = ""
        for (i in cityIds.indices) {
            if (i == 0) {
                ids = cityIds[i].toString()
            } else {
                ids += "," + cityIds[i]
            }
        }

        return ids
    }

    /**
     * Scrolls to row 0, then, on a later pass of the swipe layout's message queue, starts a reload
     * with the spinner shown. It uses the same 10-second throttle and in-flight check as
     * onRefresh.
     */
    fun scrollToTop() {
        binding?.apply {
            rvDashboard?.let {
                scrollTop = true
                it.scrollToPosition(0)
                mSwipeRefreshLayout.post {
                    if (!loadingData) {
                        if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000L) {
                            mSwipeRefreshLayout.isRefreshing = true
                            lastRefreshTime = System.currentTimeMillis()
                            getMyLookingFeedLimitedWithCount(true)

                        } else if (lastRefreshTime == 0L) {
                            mSwipeRefreshLayout.isRefreshing = true
                            lastRefreshTime = System.currentTimeMillis()
                            getMyLookingFeedLimitedWithCount(true)

                        }
                    }
                }
            }
        }
    }

    /**
     * Underlines the location label and shows the city text in it.
     */
    fun setSpannedTextForFilter(headerTitle: String?, headerTitleCity: String) {
        binding?.tvPostLocation?.let {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding?.tvPostLocation?.text = headerTitleCity
    }

    /**
     * The filter item uses a custom action view, so its clicks are handled on that view rather
     * than in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_chat_msg).isVisible = true

        val item = menu.findItem(R.id.action_filter)
        filterView = item.actionView
        txtViewCountFilter = filterView?.findViewById<TextView>(R.id.txtCount) as TextView
        filterView?.setOnClickListener {
            onFilterClicked()
        }
        // Re-applies the badge, because invalidateOptionsMenu recreates the menu view.
        updateFilterCount(lookingForFilterCount)

        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_chat_msg) {
            openChatConversations()

        }

        return super.onOptionsItemSelected(item)
    }
    /**
     * Guests get a login warning. Signed-in users have the tap logged and the chat list opened.
     */
    private fun openChatConversations() {
        if (NorviRex.getApp().isGuestUser) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "chat_button_click",
                    "userid",
                    NorviRex.getApp().currentUser.userId.toString()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val intentChat = Intent(activity, ChatUserModulesActivity::class.java)
            startActivity(intentChat)
        }
    }


    /**
     * With no filters, the default header and location label are used. Otherwise the header uses
     * the type name when a type is selected, and the location text comes from getCityString.
     */
    private fun getLookingCity() {
        if (lookingForFilterCount == 0) {
            headerTitle = getString(R.string.today_post_in, "")
            headerTitleCity = getString(R.string.location_in_square)
        } else {
            headerTitle = if (!Utils.isEmptyString(filterValueLooking?.lookingTypeId)) {
                Logger.d("selectedCity----- ${filterValueLooking?.lookingTypeName}")
                (filterValueLooking?.lookingTypeName).toString()
            } else {
                getString(R.string.today_post_in, "")
            }

            headerTitleCity = getCityString()
        }

    }


    /**
     * Looks up only the first city id. For example, ids "12,30" with a count of 2 give that city's
     * name followed by " + 1 more", while a count of 1 gives just the name. When no name is found,
     * it shows the location label followed by " + N more" with the full count.
     */
    private fun getCityString(): String {
        var selectedCity: String? = ""
        if (lookingForCityIds!=null) {
            val ids = lookingForCityIds!!.split(",")
            if (ids.isNotEmpty()) {
                // City names come from the local database, looked up by numeric id.
                selectedCity = NorviRex.getApp().database.getCityFromId(ids[0].toInt())
            }
        }

        Logger.d("selectedCity $selectedCity")

        return if (selectedCity.isNullOrBlank()) {
            getString(R.string.location_in_square) + " + $lookingForFilterCount more"
        } else
            selectedCity + (if (lookingForFilterCount > 1) " + ${lookingForFilterCount-1} more" else "")
    }


    /**
     * Removes the row at the given position from the adapter's data and signals the removal only
     * if rows remain. It then reloads own posts with refresh, so the count and the feed update.
     */
    fun onPostCloseOrDelete(deletePosition: Int?) {
        var i = 0
        if (lookingForAdapter!=null && lookingForAdapter!!.data.size > (deletePosition?:-1)){
            lookingForAdapter?.data?.removeAt(deletePosition!!)
            i = lookingForAdapter?.data?.size ?: 0
            if (i > 0 && deletePosition != null) {
                lookingForAdapter?.notifyItemRemoved(deletePosition)
            }
        }
        getMyLookingFeedLimitedWithCount(true)
    }



    /**
     * Inserts one banner placeholder into lookingFeedList when ads are allowed and the listing
     * setting is exactly 1. For example, an ad position of 5 puts it at index 5 in a 22-item list,
     * while a 3-item list gets it appended at index 3.
     */
    private fun addBannerAds() {
        if (activity != null && ((activity?.let { it1 ->
                checkAllowToDisplayAds()
            } == true))) {
            // No ads settings, or a listing flag other than 1, adds nothing.
            if (NorviRex.getApp().appAdsSetting == null) {
                return
            }
            if (NorviRex.getApp().appAdsSetting.lookingForListing == null || NorviRex.getApp().appAdsSetting.lookingForListing != 1) {
                return
            }

            val looking = LookingFor()
            looking.itemType = LookingFor.CREATOR.BANNER_AD

            Logger.d("here ---- added")

            if (lookingFeedList.size < (NorviRex.getApp().appAdsSetting.lookingForAdPosition!!)) {
                lookingFeedList.add(looking)
            }else{
                lookingFeedList.add(NorviRex.getApp().appAdsSetting.lookingForAdPosition!!, looking)
            }
        }

    }

}
