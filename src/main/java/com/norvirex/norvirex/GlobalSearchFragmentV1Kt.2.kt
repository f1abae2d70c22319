package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    var baseResponse: BaseResponse? = null
    var binding: FragmentMatchesLiveBinding? = null
    var loadingData = false
    var loadmore = false
    var servicesAdapter: BookUmpireAdapter? = null
    var serviceArrayList: ArrayList<BookGroundModel>? = ArrayList()
    var academyAdapter: BookCoachAdapter? = null
    var academyArrayList: ArrayList<BookCoachModel>? = ArrayList()
    var searchType = ""

    fun setMarketPlaceFeedBookMark(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is Bookmark " + marketPlaceFeed?.isBookmark)
        // The action is chosen from the flag before the request: a value of 1 sends "unbookmark",
        // anything else (including a null feed) sends "bookmark".
        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiClient.setMarketPlaceFeedBookMark(Utils.udid(activity), NorviRex.app.accessToken
            , marketPlaceFeed?.id, if (marketPlaceFeed != null && marketPlaceFeed.isBookmark == 1) "unbookmark" else "bookmark"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment is detached, when activity is null and
                // the adapter is no longer shown.
                if (!isAdded)
                    return
                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                try {
                    val jsonObject = response?.jsonObject
                    if (jsonObject != null) {
                        Logger.d("setMarketPlaceFeedLike $jsonObject")
                        Logger.d("POSITION  $position")
                        Utils.clickViewScalAnimation(activity, view)
                        // The new flag is the opposite of the argument's flag as it was at call
                        // time, not the adapter item's current value.
                        marketPlaceFeedAdapter?.data?.get(position)?.setBookmark(if (marketPlaceFeed != null && marketPlaceFeed.isBookmark == 1) 0 else 1)
                        marketPlaceFeedAdapter?.data?.get(position)?.isViewSavedCollection =
                            marketPlaceFeed != null && marketPlaceFeed.isBookmark == 1
                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The tags must match the names passed to ApiCallManager.enqueue. For example, the bookmark
     * call is queued as "setMarketPlaceFeedLike".
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get-custom-token")
        ApiCallManager.cancelCall("get_match_type")
        ApiCallManager.cancelCall("globalSearchAll")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("endorse-player")
        ApiCallManager.cancelCall("getPlayerTeams")
        ApiCallManager.cancelCall("getTeamPlayer")
        super.onStop()
    }

    fun onYouClick() {
        if (NorviRex.app.isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            val intent = Intent(activity, SellerProfileActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    fun setServicesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        // A page that arrives while the fragment is hidden is dropped, and loadmore and
        // loadingData keep their old values.
        if (!isVisible || !isAdded)
            return
        try {

            if (isRefresh) {
                serviceArrayList?.clear()
            }
            binding?.txtError?.gone()
            var list = ArrayList<BookGroundModel>()
            // The padding and layout manager are set only once, before the first adapter exists.
            if (servicesAdapter == null) {
                binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
                binding?.progressBar?.visible()
                binding?.rvMatches?.layoutManager = (LinearLayoutManager(activity))

            }
            binding?.rvMatches?.visible()
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bookCoachModel = BookGroundModel()
                    bookCoachModel.setCommentatorData(jsonObject)
                    list.add(bookCoachModel)
                }
            }

            // On the first page the adapter is built on serviceArrayList itself, so both share one
            // list.
            if (servicesAdapter == null) {
                serviceArrayList?.addAll(list)

                // The card label depends on which service type is being searched
                var name = ""

                // Any other searchType leaves the label empty.
                if (searchType.equals("12",false)){
                    name =  "Commentated"
                }else if(searchType.equals("6",false)){
                    name =   "Umpired"
                }else if(searchType.equals("11",false)){
                    name =   "Scored"
                }
                servicesAdapter = BookUmpireAdapter(activity, R.layout.raw_book_umpire, serviceArrayList, "")
                servicesAdapter?.setName(name)
                servicesAdapter?.setEnableLoadMore(true)
                binding?.rvMatches?.adapter = (servicesAdapter)
                binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                        val bookCoachModel: BookGroundModel? = if (servicesAdapter != null && servicesAdapter?.data != null) servicesAdapter?.data?.get(position) as BookGroundModel? else null

                        if (bookCoachModel != null) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", bookCoachModel.serviceId)
                            startActivity(intent)

                        }

                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        val bookCoachModel: BookGroundModel? = if (servicesAdapter != null && servicesAdapter?.data != null) servicesAdapter?.data?.get(position) as BookGroundModel? else null

                        if (bookCoachModel!=null && view!=null){
                            when (view.id) {
                                R.id.img_pic -> {
                                    Utils.showFullImage(activity, bookCoachModel.profilePhoto)
                                }
                            }
                        }
                    }
                })
                servicesAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
                // A response without paging info means there are no further pages.
                if (baseResponse != null && !baseResponse!!.hasPage()) {
                    servicesAdapter?.loadMoreEnd(true)
                }
            } else {
                // After setNewData the adapter holds list, and serviceArrayList keeps a separate
                // copy of the same items.
                if (isRefresh) {
                    servicesAdapter?.data?.clear()
                    serviceArrayList?.clear()
                    serviceArrayList?.addAll(list)

                    servicesAdapter?.setNewData(list)
                    servicesAdapter?.setEnableLoadMore(true)
                } else {
                    // Appended pages go only to the adapter. serviceArrayList is not extended, so
                    // the empty check below sees the first page or the last refresh.
                    servicesAdapter?.addData(list)
                    servicesAdapter?.loadMoreComplete()
                }
            }
            // A nextPage of 0 marks the last page, even when the first page has just been built.
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                servicesAdapter?.loadMoreEnd(true)
            }
            loadmore = true
            loadingData = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs whether or not parsing failed, so the spinner never stays up.
        binding?.progressBar?.gone()
        emptyViewVisibility(serviceArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }

    fun setAcademyData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded)
            return
        if (isRefresh) {
            academyArrayList?.clear()
        }
        binding?.txtError?.gone()
        val list = ArrayList<BookCoachModel>()
        if (academyAdapter == null) {
            binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
            binding?.progressBar?.visible()
            binding?.rvMatches?.layoutManager = (LinearLayoutManager(activity))
        }
        binding?.rvMatches?.visible()
        // Unlike the services path, only parsing is inside this try. Items read before a bad
        // element are still shown, and the adapter is updated as usual.
        try {
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bookCoachModel = BookCoachModel(jsonObject)

                    list.add(bookCoachModel)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        binding?.progressBar?.gone()
        // The first page builds the adapter on academyArrayList, and later calls reuse it.
        if (academyAdapter == null) {
            academyArrayList?.addAll(list)
            academyAdapter = BookCoachAdapter(activity, R.layout.raw_book_coaching, academyArrayList)
            academyAdapter?.setEnableLoadMore(true)
            binding?.rvMatches?.adapter = (academyAdapter)
            binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val bookCoachModel: BookCoachModel? = if (academyAdapter != null && academyAdapter?.data != null) academyAdapter?.data?.get(position) as BookCoachModel? else null

                    if (bookCoachModel != null) {
                        val intent = Intent(activity, CoachDetailActivity::class.java)
                        intent.putExtra("centerId", bookCoachModel.centerId)
                        intent.putExtra("title", bookCoachModel.centerName)
                        intent.putExtra("key_eco_latitude", 0.0)
                        intent.putExtra("key_eco_longitude", 0.0)
                        startActivity(intent)
                    }
                }
            })
            academyAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
            // A response without paging info stops further load-more requests.
            if (baseResponse != null && !baseResponse!!.hasPage()) {
                academyAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                // A refresh replaces the adapter's data with list and keeps academyArrayList as a
                // matching copy for the empty check.
                academyAdapter?.data?.clear()
                academyArrayList?.clear()
                academyArrayList?.addAll(list)
                academyAdapter?.setNewData(list)
                academyAdapter?.setEnableLoadMore(true)
            } else {
                // Appended pages are not copied into academyArrayList, so the empty view reflects
                // only the first page or the last refresh.
                academyAdapter?.addData(list)
                academyAdapter?.loadMoreComplete()
            }
        }
        // A nextPage of 0 marks the last page.
        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
            academyAdapter!!.loadMoreEnd(true)
        }
        // These flags are reset even when parsing failed part-way.
        loadmore = true
        loadingData = false
        emptyViewVisibility(academyArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }
}
