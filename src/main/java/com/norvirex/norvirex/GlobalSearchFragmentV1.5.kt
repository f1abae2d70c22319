package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    private var baseResponse: BaseResponse? = null
    private var binding: FragmentMatchesLiveBinding? = null
    private var loadmore: Boolean = false
    private var loadingData: Boolean = false
    private var shareView: View? = null
    private var linkText: String? = ""
    private var shareTitle: String = ""
    private var marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null

    fun setAsLikeFeed(matchLite: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is like " + matchLite?.isLike())
        // The action sent is chosen from the current state: isLike 1 sends "unlike", anything else
        // sends "like".
        ApiCallManager.enqueue("setMarketPlaceFeedLike",
                NorviRex.apiClient.setMarketPlaceFeedLike(Utils.udid(activity),
                        NorviRex.getApp().accessToken, matchLite?.id, if (matchLite?.isLike() == 1) "unlike" else "like"),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // The reply can arrive after the fragment is detached, when activity and
                        // the adapter's views are no longer usable.
                        if (!isAdded)
                            return

                        // On an error the count and like state are left unchanged, since the
                        // toggle is applied only after the server replies.
                        if (err != null) {
                            Logger.d("err $err")
                            return
                        }

                        try {
                            val jsonObject = response?.jsonObject
                            if (jsonObject != null) {
                                Logger.d("setMarketPlaceFeedLike $jsonObject")

                                Logger.d("POSITION  $position")
                                Utils.clickViewScalAnimation(activity, view?.findViewById(R.id.tvLike))
                                marketPlaceFeedAdapter?.data?.get(position)?.totalLikes = if (matchLite != null && matchLite.isLike() == 1) matchLite.totalLikes.minus(1) else matchLite?.totalLikes?.plus(1) ?: 1
                                marketPlaceFeedAdapter?.data?.get(position)?.setLike(if (matchLite != null && matchLite.isLike() == 1) 0 else 1)
                                marketPlaceFeedAdapter?.notifyItemChanged(position)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * Builds the grid adapter on the first batch, then replaces the data on refresh or appends it
     * on the following pages.
     */
    fun setMarketPlaceData(jsonArray: JSONArray?, isRefresh: Boolean) {
        // A hidden or detached fragment drops the batch entirely, and the progress bar stays as it
        // is.
        if (!isVisible || !isAdded) return

        try {
            if (isRefresh) marketPlaceFeedList.clear()

            binding?.txtError?.visibility = View.GONE
            // Padding and the two-column grid are set only once, when the adapter is first built.
            if (marketPlaceFeedAdapter == null) {
                val padding = resources.getDimensionPixelSize(R.dimen.dp_4)
                binding?.rvMatches?.setPadding(padding, padding, padding, padding)
                binding?.rvMatches?.layoutManager = GridLayoutManager(activity, 2)
            }
            binding?.rvMatches?.visibility = View.VISIBLE
            val tempList = ArrayList<MarketPlaceFeed>()

            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val marketPlaceFeed = MarketPlaceFeed(jsonObject)
                    // Entries whose itemType is 0 are never shown.
                    if (marketPlaceFeed.itemType != 0) {
                        tempList.add(marketPlaceFeed)
                    }
                }
            }

            if (marketPlaceFeedAdapter == null) {
                marketPlaceFeedList.addAll(tempList)
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this, marketPlaceFeedList).apply {
                    setSearch(true)
                }
                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                binding?.rvMatches?.adapter = marketPlaceFeedAdapter
                binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if (marketPlaceFeedAdapter == null)
                            return

                        val feed: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?
                        val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        intent.putExtra("market_place_id", feed?.marketPlaceId)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        if (marketPlaceFeedAdapter == null)
                            return

                        val matchLite: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?

                        when (view?.id) {
                            R.id.layLike -> {
                                // Guests get a login prompt instead of an API call; the same
                                // applies to bookmarks.
                                if (NorviRex.getApp().isGuestUser) {
                                    if (activity != null)
                                        showBottomWarningBar(activity!!, getString(R.string.please_login_msg))
                                } else {
                                    setAsLikeFeed(matchLite, position, view)
                                }
                            }
                            R.id.imgBookMark -> {
                                if (NorviRex.getApp().isGuestUser) {
                                    if (activity != null)
                                        showBottomWarningBar(activity!!, getString(R.string.please_login_msg))
                                } else {
                                    setMarketPlaceFeedBookMark(matchLite, position, view)
                                }
                            }
                            R.id.layLikes -> {
                                // The likers list opens only for a positive count; a null feed
                                // counts as 0.
                                if (matchLite?.totalLikes ?: 0 > 0) {
                                    val intent = Intent(activity, ViewAllPlayerActivity::class.java)
                                    intent.putExtra("is_suggested", false)
                                    intent.putExtra("is_market_place", true)
                                    intent.putExtra("extra_news_feed_id", matchLite?.id)
                                    startActivity(intent)
                                }
                            }

                            R.id.rtlSavedCollection -> {
                                onYouClick()
                            }
                            R.id.layShare -> {
                                linkText = "https://app.example/market-place/" + matchLite?.marketPlaceId + "/" + matchLite?.marketPlaceData?.title
                                isShareOnWhatsApp = false
                                // This is null when the card at this position is not laid out, and
                                // then nothing is shared.
                                shareView = if (adapter != null) adapter.getViewByPosition(binding?.rvMatches, position, R.id.layCenterCard) else null
                                shareTitle = matchLite?.marketPlaceData?.title ?: ""
                                if (shareView != null) {
                                    Utils.clickViewScalAnimation(activity, view?.findViewById(R.id.tvShare))
                                    linkText = linkText?.replace(" ", "-")
                                    shareView(shareView)
                                }
                            }
                            R.id.cvCity -> {
                                // Tapping the city chip expands the list only when there is more
                                // than one city; rvCities collapses it again.
                                if (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities != null && (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities?.size ?: 0) > 1) {
                                    marketPlaceFeedAdapter?.data?.get(position)?.isShowAllCities = true
                                    marketPlaceFeedAdapter?.notifyItemChanged(position)
                                }
                            }
                            R.id.rvCities -> {
                                if (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities != null && (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities?.size ?: 0) > 1) {
                                    marketPlaceFeedAdapter?.data?.get(position)?.isShowAllCities = false
                                    marketPlaceFeedAdapter?.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                })


                marketPlaceFeedAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

                // When the first response carries no page info, load-more is ended at once.
                if (baseResponse != null && !baseResponse?.hasPage()!!) {
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                }


            } else {
                // A refresh replaces the list and re-enables load-more that an earlier page may
                // have ended.
                if (isRefresh) {
                    marketPlaceFeedAdapter?.data?.clear()
                    marketPlaceFeedList.clear()
                    marketPlaceFeedList.addAll(tempList)
                    marketPlaceFeedAdapter?.setNewData(tempList)
                    marketPlaceFeedAdapter?.setEnableLoadMore(true)
                } else {
                    marketPlaceFeedAdapter?.addData(tempList)
                    marketPlaceFeedAdapter?.loadMoreComplete()
                }
            }

            // A nextPage of 0 marks the last page, so no further load-more requests fire.
            if (baseResponse != null && baseResponse?.hasPage()!!) {
                if (baseResponse?.page?.nextPage == 0L) {
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                }
            }

            // These flags are reset so the next scroll can request another page.
            loadmore = true
            loadingData = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs even after a JSONException, so the spinner is hidden and the empty view
        // updated. The loadmore and loadingData flags are then left as they were.
        binding?.progressBar?.visibility = View.GONE
        // The search error text is shown when the list holds no feeds after this batch.
        emptyViewVisibility((marketPlaceFeedList.isNullOrEmpty()), getString(R.string.search_error))
    }

}
