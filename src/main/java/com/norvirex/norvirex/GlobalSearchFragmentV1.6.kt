package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException

/**
 * Shows global search results for grounds or shops in one shared RecyclerView, with paged
 * load-more.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {

    var loadmore = false
    var loadingData = false
    var baseResponse: BaseResponse? = null

    var binding: FragmentMatchesLiveBinding? = null

    //ground related
    var serviceArrayList: ArrayList<BookGroundModel>? = ArrayList()
    var bookGroundAdapter: BookGroundAdapter? = null

    //shop related
    var shopArrayList: ArrayList<CricketShopsModel>? = ArrayList()
    var shopAdapter: CricketShopAdapter? = null

    internal var mainSearchType = ""

    fun setGroundData(jsonArray: JSONArray?, isRefresh: Boolean = false) {
        // Data arriving while the fragment is hidden or detached is dropped, and the loading flags
        // are left as they were.
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            serviceArrayList?.clear()
        }
        binding?.txtError?.visibility = View.GONE
        // Padding, progress bar and layout manager are set up only once, before the first adapter
        // exists. Later pages reuse them.
        if (bookGroundAdapter == null) {
            binding?.rvMatches?.setPadding(
                0,
                Utils.convertDp2Pixels(activity, 4),
                0,
                Utils.convertDp2Pixels(activity, 8)
            )
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val tmp = ArrayList<BookGroundModel>()
        try {
            // A JSONException ends the loop at the bad element. Items parsed before it are still
            // shown.
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    tmp.add(BookGroundModel(obj))
                }
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }


        // The progress bar is hidden whether or not parsing succeeded.
        binding?.progressBar?.visibility = View.GONE
        if (bookGroundAdapter == null) {
            // The adapter is built over serviceArrayList itself, so the first page goes into that
            // list before the adapter is created.
            serviceArrayList?.addAll(tmp)
            bookGroundAdapter =
                BookGroundAdapter(
                    activity,
                    R.layout.raw_book_ground,
                    serviceArrayList
                )
            bookGroundAdapter?.setEnableLoadMore(true)

            // The match is case-sensitive, so only the exact "cricInsights" search type switches
            // the adapter into insights mode.
            bookGroundAdapter?.isInsights = mainSearchType.equals("cricInsights", ignoreCase = false)

            binding?.rvMatches?.adapter = bookGroundAdapter
            // The touch listener is attached only when the adapter is first built. Attaching it on
            // every page would stack handlers, so one tap would open the screen several times.
            binding?.rvMatches
                ?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        // The position indexes the adapter's own data list. After a refresh that
                        // list is the new page handed to setNewData, not serviceArrayList.
                        val model = bookGroundAdapter?.data?.get(position)
                        model?.let {
                            // In insights mode a tap opens the insights view and never reaches the
                            // ground detail screen.
                            if (mainSearchType.equals("cricInsights", ignoreCase = false)) {
                                gotoCricInsights(model.groundId, model.name)
                                return@let
                            }

                            val intent =
                                Intent(activity, BookGroundDetailActivity::class.java)
                            intent.putExtra("groundId", model.groundId)
                            intent.putExtra("title", model.name)
                            intent.putExtra("extra_is_registered", model.isRegistered)
                            // The coordinates are sent as 0.0 because this screen has no location
                            // of its own.
                            intent.putExtra("key_eco_latitude", 0.0)
                            intent.putExtra("key_eco_longitude", 0.0)
                            startActivity(intent)
                        }
                    }

                    override fun onItemChildClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(baseQuickAdapter, view, position)

                        val model = bookGroundAdapter?.data?.get(position)
                        model?.let {
                            if (view?.id == R.id.btn_contact) {
                                // The contact button opens the sponsored URL in the in-app browser
                                // and does nothing else.
                                Utils.openInAppBrowser(activity, model.sponsoredUrl)
                                return@let
                            }

                            if (view?.id == R.id.btnBook) {

                                // Guest users get a login warning instead of the booking screen.
                                if (NorviRex.getApp().isGuestUser) {
                                    CommonUtilsKt.showBottomWarningBar(activity, getString(R.string.please_login_msg))
                                } else {
                                    val intent =
                                        Intent(activity, BookAGroundListActivityKt::class.java)
                                    intent.putExtra("extra_ground_id", model.groundId)
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                })
            bookGroundAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

            // A response without page info means there is no next page, so load-more is closed
            // straight away.
            if (baseResponse != null && !baseResponse!!.hasPage()) {
                bookGroundAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                bookGroundAdapter?.data?.clear()
                serviceArrayList?.clear()
                serviceArrayList?.addAll(tmp)
                // On refresh the adapter takes tmp as its data, while serviceArrayList gets a
                // separate copy of the same items.
                bookGroundAdapter?.setNewData(tmp)
                bookGroundAdapter?.setEnableLoadMore(true)

            } else {
                bookGroundAdapter?.addData(tmp)
                bookGroundAdapter?.loadMoreComplete()
            }
        }


        if (baseResponse != null && baseResponse!!.hasPage()) {

            // A nextPage of 0 marks the last page. Passing true to loadMoreEnd closes load-more
            // for good.
            if (baseResponse!!.page.nextPage == 0L) {
                bookGroundAdapter!!.loadMoreEnd(true)
            }
        }

        // The request is finished at this point, so a later scroll is allowed to ask for the next
        // page.
        loadmore = true
        loadingData = false
        // The empty message shows when the kept list ends up empty, including when the array was
        // null.
        emptyViewVisibility(serviceArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }

    fun setShopData(jsonArray: JSONArray?, isRefresh: Boolean = false) {
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            shopArrayList?.clear()
        }
        binding?.txtError?.visibility = View.GONE
        if (shopAdapter == null) {
            binding?.rvMatches?.setPadding(
                0,
                Utils.convertDp2Pixels(activity, 4),
                0,
                Utils.convertDp2Pixels(activity, 8)
            )
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val tmp = ArrayList<CricketShopsModel>()
        try {
            if (jsonArray != null) {
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    // Each element goes through Gson as a string. Only JSONException is caught
                    // here, so a Gson failure is not handled.
                    tmp.add(gson.fromJson(obj.toString(), CricketShopsModel::class.java))
                }
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }

        binding?.progressBar?.visibility = View.GONE

        // Same flow as the ground list, but taps always open the shop detail screen.
        if (shopAdapter == null) {
            shopArrayList?.addAll(tmp)
            shopAdapter =
                CricketShopAdapter(
                    requireActivity(),
                    R.layout.raw_cricket_shops,
                    shopArrayList!!
                )
            shopAdapter?.setEnableLoadMore(true)
            binding?.rvMatches?.adapter = shopAdapter
            binding?.rvMatches
                ?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        val model = shopAdapter?.data?.get(position)
                        model?.let {
                            val intent =
                                Intent(activity, CricketShopDetailActivity::class.java)
                            intent.putExtra("extra_shop_id", model.shopId)
                            intent.putExtra("title", model.shopName)
                            intent.putExtra("key_eco_latitude", 0.0)
                            intent.putExtra("key_eco_longitude", 0.0)
                            startActivity(intent)
                        }
                    }
                })
            shopAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

            if (baseResponse != null && !baseResponse!!.hasPage()) {
                shopAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                shopAdapter?.data?.clear()
                shopArrayList?.clear()
                shopArrayList?.addAll(tmp)
                shopAdapter?.setNewData(tmp)
                shopAdapter?.setEnableLoadMore(true)

            } else {
                shopAdapter?.addData(tmp)
                shopAdapter?.loadMoreComplete()
            }
        }


        if (baseResponse != null && baseResponse!!.hasPage()) {

            if (baseResponse!!.page.nextPage == 0L) {
                shopAdapter!!.loadMoreEnd(true)
            }
        }

        loadmore = true
        loadingData = false
        emptyViewVisibility(shopArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }

}
