/*
 * Applies a confirmed bookmark toggle to one row of the brand activity's feed list once the server
 * accepts it, then reports a Bookmark event. Error replies are only logged.
 */
package com.norvirex.norvirex.marketplace

import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * to bookmark marketplace feed
 */
class SetMarketPlaceFeedBookmarkCallback(private val position: Int, private val activity: MarketBrandDetailsActivityKt, private val view: View, private val marketPlaceFeed: MarketPlaceFeed?) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
            return
        }
        try {
            val jsonObject = response!!.jsonObject
            jsonObject?.let {
                Logger.d("setMarketPlaceFeedLike $jsonObject")
                Logger.d("POSITION  $position")
                Utils.clickViewScalAnimation(activity, view)
                // The new state inverts the snapshot passed in at request time: a bookmark value
                // of 1 becomes 0, and any other value becomes 1. isViewSavedCollection is set true
                // only when the snapshot was bookmarked.
                activity.marketPlaceFeedAdapter?.data?.get(position)?.isBookmark = if (marketPlaceFeed?.isBookmark == 1) 0 else 1
                activity.marketPlaceFeedAdapter?.data?.get(position)?.isViewSavedCollection = marketPlaceFeed?.isBookmark == 1
                // The row is redrawn by position, so the position must still index the same feed
                // item when the reply arrives.
                activity.marketPlaceFeedAdapter?.notifyItemChanged(position)

                activity.marketPlaceEvent("Bookmark",marketPlaceFeed)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
