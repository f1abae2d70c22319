/*
 * Shows the signed-in user's own looking-for posts as a paged list of 12 per request, and sends
 * taps on a row or its buttons to related screens or to a close/delete bottom sheet. The host
 * calls setData to choose active or inactive posts, which starts a refresh through getAllPostList;
 * later pages come from onLoadMoreRequested, which uses the page keys kept in baseResponse. The
 * adapter is built over postDataSet, and the flags loadmore and loadingData decide when another
 * page may be requested. Create and edit screens report back through intentPostAddResultLauncher,
 * which finishes the host activity with their result instead of reloading this list.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.getLookingForConfigData
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.lookingfor.adapter.MyLookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class MyLookingForPostListFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    private var linkText: String="";
    private var binding: ActivityChooseCategoryBinding? = null
    /**
     * Becomes true once a response has produced a page of rows or an error; getAllPostList shows
     * the full-screen spinner only while it is false, and onLoadMoreRequested needs it true.
     */
    private var loadmore = false
    private var baseResponse: BaseResponse?=null;
    /**
     * True while a feed request is pending; it is cleared only when a non-empty page or an error
     * arrives, and onLoadMoreRequested starts nothing while it is set.
     */
    private var loadingData = false

    /**
     * Created on the first non-empty response, so it stays null until then; callers that use !!
     * assume that response has arrived.
     */
    internal var myLookingForAdapter: MyLookingForAdapter?=null;
    /**
     * Passed to the adapter as its backing list, so rows added here and the adapter's data are
     * read from the same list.
     */
    internal val postDataSet = ArrayList<LookingFor>()
    private var isActivePost=true;
    private var listType = "SELLER"

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * result API needs. Only RESULT_OK is handled: the host is flagged with isUpdateRequest when
     * it is MyLookingForPostListActivityKt, then receives the same result data and finishes.
     */
    val intentPostAddResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (activity is MyLookingForPostListActivityKt) {
                        (activity as MyLookingForPostListActivityKt).isUpdateRequest = true
                    }
                    activity?.setResult(Activity.RESULT_OK, data)
                    activity?.finish()
                }
            }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ActivityChooseCategoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach the views only through binding?., so after this they touch no
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run first so the RecyclerView has its layout manager before the first
        // response attaches an adapter.
        initData();
        bindWidgetEventHandler();
    }

    fun initData() {
        // The shared category-chooser layout is reused here, so its header and bottom bar are
        // hidden.
        binding?.viewHeader?.visibility = View.GONE
        binding?.layBottom?.visibility = View.GONE
        binding?.rvCategory?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvCategory?.setPadding(Utils.convertDp2Pixels(activity, 6), 0, Utils.convertDp2Pixels(activity, 6), Utils.convertDp2Pixels(activity, 4))

        binding?.layMain?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.gray_light))
    }

    fun bindWidgetEventHandler() {

        // A single touch listener handles both row taps and taps on a row's child views; position
        // indexes the adapter's data.
        binding?.rvCategory?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val lookingFor = myLookingForAdapter!!.data[position] as LookingFor
                // Closed posts ignore row taps; isClose must be non-null or the !! throws.
                if (!lookingFor.isClose!!)
                    openRelevantPost(lookingFor)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val lookingFor = myLookingForAdapter!!.data[position] as LookingFor
                // Closed or expired posts ignore every child action, including share.
                if (lookingFor.isClose!! || lookingFor.isExpired)
                    return

                when (view?.id) {
                    R.id.lnrDelete -> {
                        onDeletePost(lookingFor,position)
                    }

                    R.id.lnrEdit -> {
                        // Editing reuses the create screen, told which post to load by feed id and
                        // by the is_tournament_edit flag; its result returns through the launcher.
                        val intent = Intent(activity, LookingForPostActivity::class.java)
                        intent.putExtra("extra_post_feed_id", lookingFor.feedId)
                        intent.putExtra("is_tournament_edit", true)
                        intentPostAddResultLauncher.launch(intent);
                        Utils.activityChangeAnimationSlide(activity, true)
                    }

                    R.id.imgShare -> {
                        Utils.startShare(activity, null, "text/plain", "Share via", getString(R.string.share_text_looking_post, lookingFor.shareText, "https://cricket-app.example/looking-for") + " " + getString(R.string.share_via_app), true, lookingFor.lookingType,lookingFor.userName)
                    }

                    R.id.lnrClose -> {
                        onClosePost(lookingFor,position)
                    }
                }
            }
        })

        // The empty-state button opens the create screen with no extras, so a new post is started.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            val intent = Intent(activity, LookingForPostActivity::class.java)
            intentPostAddResultLauncher.launch(intent);
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Loads the looking-for config, turns its close_reasons entries into unchecked FilterModel
     * items (id and text), and shows the close sheet for this post. The position goes with it so
     * the sheet can refer to the row; on a config error nothing is shown.
     */
    fun onClosePost(lookingFor: LookingFor,position: Int) {

        requireActivity().getLookingForConfigData(object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                val baseResponse: BaseResponse = response as BaseResponse
                val resultArray = baseResponse.jsonObject?.optJSONArray("close_reasons")
                val closeResaonList = ArrayList<FilterModel>()

                // A missing or empty array yields an empty reason list, and the sheet is still
                // shown.
                if (resultArray != null && resultArray.length() > 0) {
                    for (i in 0 until resultArray.length()) {
                        val mFilterModel = FilterModel()
                        mFilterModel.id = resultArray.optJSONObject(i).optString("id")
                        mFilterModel.name = resultArray.optJSONObject(i).optString("text")
                        mFilterModel.isCheck = false
                        closeResaonList.add(mFilterModel)
                    }
                }

                val fragment = CloseLookingPostBottomSheetKt.newInstance(lookingFor)
                fragment.title = getString(R.string.close_post)
                fragment.description = getString(R.string.from_where_did_you_find_it)
                fragment.listData = closeResaonList
                fragment.contentType = "ACTION_CLOSE"
                fragment.deletePosition = position
                fragment.isCancelable = true
                // Shown through childFragmentManager, so the sheet is a child of this fragment.
                fragment.show(childFragmentManager, "fragment_alert")
            }

            override fun doOnError(err: Any?) {
            }
        })
    }

    /**
     * Works like onClosePost but reads delete_reasons, tags the sheet ACTION_DELETE and sets no
     * description.
     */
    fun onDeletePost(lookingFor: LookingFor,position: Int) {
        requireActivity().getLookingForConfigData(object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                val baseResponse: BaseResponse = response as BaseResponse
                val resultArray = baseResponse.jsonObject?.optJSONArray("delete_reasons")
                val closeResaonList = ArrayList<FilterModel>()

                if (resultArray != null && resultArray.length() > 0) {
                    for (i in 0 until resultArray.length()) {
                        val mFilterModel = FilterModel()
                        mFilterModel.id = resultArray.optJSONObject(i).optString("id")
                        mFilterModel.name = resultArray.optJSONObject(i).optString("text")
                        mFilterModel.isCheck = false
                        closeResaonList.add(mFilterModel)
                    }
                }

                val fragment = CloseLookingPostBottomSheetKt.newInstance(lookingFor)
                fragment.title = getString(R.string.please_tell_us_why)
                fragment.description = ""
                fragment.listData = closeResaonList
                fragment.contentType = "ACTION_DELETE"
                fragment.deletePosition = position
                fragment.isCancelable = true
                fragment.show(childFragmentManager, "fragment_alert")
            }

            override fun doOnError(err: Any?) {
            }
        })
    }

    /**
     * Chooses a screen by post type, ignoring case: team, player, match, tournament and
     * teams_for_tournament open the relevant-posts list; ground opens ground booking when
     * isRedirectBmg is 1 and the ecosystem listing otherwise; every other type opens the ecosystem
     * listing.
     */
    fun openRelevantPost(lookingFor: LookingFor) {

        if (lookingFor.type.equals("team", true)
                || lookingFor.type.equals("player", true)
                || lookingFor.type.equals("match", true)
                || lookingFor.type.equals("tournament", true)
                || lookingFor.type.equals("teams_for_tournament", true)
        ) {

            val intent = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
            // cityId must be non-null; for example, cities [3, 7] are sent as "3,7".
            intent.putExtra("city_id", getCityIds(lookingFor.cityId!!))
            intent.putExtra("looking_for_id", lookingFor.feedId)
            intent.putExtra("nofify_for_relevant_post", lookingFor.isNotifyForRelevant)
            // groundId must be non-null; only its first entry is sent, as a string, and an empty
            // list sends "".
            if (lookingFor.groundId!!.isEmpty()) {
                intent.putExtra("extra_ground_id", "")
            } else {
                intent.putExtra("extra_ground_id", lookingFor.groundId!![0].toString())
            }
            intent.putExtra("extra_post_type", lookingFor.type)
            startActivity(intent)
        } else if (lookingFor.type.equals("ground", true)) {
            if (null != lookingFor.isRedirectBmg && lookingFor.isRedirectBmg == 1) {
                val intent = Intent(activity, BookAGroundListActivityKt::class.java)
                intent.putExtra("isFromSource", "LOOKING_POST")

                if (!lookingFor.cityId.isNullOrEmpty()) {
                    // Only the first city is sent, as an Int, and only when the list is non-empty.
                    intent.putExtra("city_id", lookingFor.cityId!![0])
                }

                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)

            } else {
                val intent = Intent(activity, EcosystemListingActivityKt::class.java)
                intent.putExtra("ecosystemType", lookingFor.type)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } else {
            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
            intent.putExtra("ecosystemType", lookingFor.type)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Joins the ids with commas and no spaces: [3, 7, 9] builds "3", then "3,7", then "3,7,9"; an
     * empty list returns "".
     */
    fun getCityIds(cityId: List<Int>): String {
        var commaSeparatedCityIds = ""
        for (i in cityId.indices) {
            commaSeparatedCityIds = if (i == 0) {
                cityId[i].toString()
            } else {
                "$commaSeparatedCityIds,${cityId[i]}"
            }
        }
        return commaSeparatedCityIds
    }

    /**
     * Cancels pending calls by these tag names when the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMyAllPost")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("removeMarketPlacePost")
    }


    /**
     * Fetches one page of 12 from the active or inactive endpoint, chosen by isActivePost. Both
     * keys are null for the first page; isRefresh replaces the list rather than appending.
     */
    fun getAllPostList(isRefresh: Boolean, afterKey: Long?, beforeKey: Long?) {

        // The spinner shows only when the previous request did not end in rows or an error, as on
        // the first load; otherwise the adapter's load-more footer is the indicator.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        // Both flags are reset before enqueueing so onLoadMoreRequested cannot start a second
        // request until this one answers.
        loadingData = true
        ApiCallManager.enqueue("getMyLookingForFeed",
                if (isActivePost) NorviRex.apiClient.getMyLookingForActiveFeed(Utils.udid(activity), NorviRex.getApp().accessToken, afterKey, beforeKey, 12) else NorviRex.apiClient.getMyLookingForInActiveFeed(Utils.udid(activity), NorviRex.getApp().accessToken, afterKey, beforeKey, 12),

                object : CallbackAdapter() {

                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // A detached fragment drops the response, since getString and
                        // requireActivity below need an attached fragment.
                        if (!isAdded) {
                            return
                        }
                        binding?.progressBar?.visibility = View.GONE
                        if (err == null) {
                            baseResponse = response
                            Logger.d("getMyLookingForFeed $response")
                            try {
                                val dataArray = response!!.getJsonArray()
                                if (dataArray != null && dataArray.length() > 0) {
                                    val gson = Gson()
                                    val postDataFeed = ArrayList<LookingFor>()
                                    for (i in 0 until dataArray.length()) {
                                        var obj = dataArray.getJSONObject(i)
                                        val lookingFor = LookingFor(obj)

                                        // Rows whose itemType is 0 are left out of the page.
                                        if (lookingFor.itemType != 0) {
                                            postDataFeed.add(lookingFor)
                                        }
                                    }

                                    // The first non-empty page builds the adapter over
                                    // postDataSet, enables load-more and binds this fragment as
                                    // its listener; a response without page info ends paging at
                                    // once.
                                    if (myLookingForAdapter == null) {
                                        postDataSet.addAll(postDataFeed)
                                        myLookingForAdapter = MyLookingForAdapter(R.layout.raw_my_looking_for, postDataSet)
                                        myLookingForAdapter!!.setEnableLoadMore(true)
                                        binding?.rvCategory?.adapter = myLookingForAdapter
                                        myLookingForAdapter!!.setOnLoadMoreListener(this@MyLookingForPostListFragmentKt, binding?.rvCategory)

                                        if (baseResponse != null) {
                                            if (!baseResponse!!.hasPage()) {
                                                myLookingForAdapter!!.loadMoreEnd(true)
                                            }
                                        }
                                    } else {

                                        // A refresh clears both the adapter's data and postDataSet
                                        // before refilling, then hands the list back through
                                        // setNewData and re-enables load-more.
                                        if (isRefresh) {
                                            myLookingForAdapter!!.data.clear()
                                            postDataSet.clear()
                                            //now set fetched data in adapter
                                            postDataSet.addAll(postDataFeed)
                                            myLookingForAdapter!!.setNewData(postDataSet)
                                            myLookingForAdapter!!.setEnableLoadMore(true)


                                        } else {
                                            // Appends the page and marks the load finished so the
                                            // footer can ask for the next one.
                                            myLookingForAdapter!!.addData(postDataFeed)
                                            myLookingForAdapter!!.loadMoreComplete()
                                        }
                                        if (null != baseResponse) {
                                            // A page whose nextPage is 0 is the last, so load-more
                                            // is ended.
                                            if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                                myLookingForAdapter!!.loadMoreEnd(true)
                                            }
                                        }

                                    }
                                    loadmore = true
                                    loadingData = false
                                } else if (isRefresh) {
                                    postDataSet.clear()
                                    myLookingForAdapter?.notifyDataSetChanged()
                                }
                                // Repeats the last-page check so it also covers responses that
                                // returned no rows.
                                if (null != baseResponse) {
                                    if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                        myLookingForAdapter?.loadMoreEnd(true)
                                    }
                                }
                                // The empty state follows postDataSet, not the size of the last
                                // response.
                                if (postDataSet.size == 0) {
                                    emptyViewVisibility(true, getString(R.string.no_data))
                                } else {
                                    emptyViewVisibility(false, "")
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {

                            // On error paging stops; when appending to a list that already has
                            // rows, those rows stay and no error view is shown.
                            loadmore = true
                            loadingData = false
                            if (myLookingForAdapter != null) {
                                myLookingForAdapter!!.loadMoreEnd(true)
                            }

                            if ((myLookingForAdapter?.data?.size ?: 0) > 0 && !isRefresh) return

                            // Otherwise the server's error message is shown in the empty view.
                            emptyViewVisibility(true, err.message)
                        }

                    }
                })
    }

    fun emptyViewVisibility(isEmptyVisible: Boolean, string: String?) {
        if (isEmptyVisible) {

            // The empty view's params must be RelativeLayout params; if the view or its params are
            // missing, the method returns without changes.
            val params = (binding?.viewEmpty?.root?.layoutParams ?: return) as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            // The empty view is stretched to the full height with no margins, and its detail text
            // gets 25dp padding.
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT

            binding?.viewEmpty?.root?.layoutParams = params
            binding?.viewEmpty?.tvDetail?.setPadding(Utils.convertDp2Pixels(activity, 25), Utils.convertDp2Pixels(activity, 25), Utils.convertDp2Pixels(activity, 25), 0)

            binding?.viewEmpty?.root?.setBackgroundResource(R.color.white)
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvTitle?.visibility = View.GONE
            binding?.viewEmpty?.tvDetail?.text = string
            binding?.viewEmpty?.btnAction?.text = getString(R.string.start_looking)
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.looking_for_blanstate_icon)

        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
        }
    }

    /**
     * Asks for the next page only when no request is pending, a response has been handled, and the
     * last response says another page exists; nextPage is sent as afterKey and the page datetime
     * as beforeKey.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage() && baseResponse?.page?.hasNextPage() == true) {
                    val key: Long = baseResponse!!.page.nextPage
                    getAllPostList(false, key, baseResponse!!.page.datetime)
                    return
                }
            }
        }
        // In every other case, load-more is ended after 1500 ms on the current thread's looper,
        // but only if loadmore is still true by then.
        android.os.Handler().postDelayed(
                {
                    if (loadmore) {
                        myLookingForAdapter!!.loadMoreEnd(true)
                    }
                }, 1500)
    }

    /**
     * Entry point for the host: stores which posts to show and reloads them from the first page.
     */
    fun setData(_isActivePost: Boolean) {
        isActivePost = _isActivePost
        getAllPostList(true, null, null)
    }

    /**
     * Removes the row at position; with rows left only that row is animated out, otherwise the
     * whole list is redrawn.
     */
    fun onPostDelete(position: Int) {
        myLookingForAdapter?.data?.removeAt(position)
        if (myLookingForAdapter?.data?.size ?: 0 > 0)
            myLookingForAdapter?.notifyItemRemoved(position)
        else
            myLookingForAdapter?.notifyDataSetChanged()
        // When the last row is gone, the first page is fetched again as a non-refresh request,
        // which appends to the now-empty list.
        if (myLookingForAdapter!!.data.size == 0) {
            getAllPostList(false, null, null)
        }
    }
}
