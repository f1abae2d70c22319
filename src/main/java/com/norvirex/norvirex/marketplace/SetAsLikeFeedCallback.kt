/*
 * Applies a confirmed like toggle to one row of the brand activity's feed list once the server
 * accepts it, then reports a Like event.
 */
package com.norvirex.norvirex.marketplace

import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * to like marketplace feed
 */
class SetAsLikeFeedCallback(private val position: Int, private val activity: MarketBrandDetailsActivityKt, private val view: View, private val marketPlaceFeed: MarketPlaceFeed?) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // On an error reply the list is left unchanged, so the shown like state stays as it was.
        if (err != null) {
            Logger.d("err $err")
            return
        }
        try {
            val jsonObject = response!!.jsonObject
            jsonObject?.let {
                Logger.d("setMarketPlaceFeedLike $jsonObject")
                Logger.d("POSITION  $position")
                // The scale animation targets the like label inside the tapped row view.
                Utils.clickViewScalAnimation(activity, view.findViewById(R.id.tvLike))

                // The new values come from the feed snapshot passed in at request time, not from
                // the adapter item. A liked feed with 5 likes becomes unliked with 4, and an
                // unliked feed gains one like and becomes liked.
                val feed = activity.marketPlaceFeedAdapter?.data?.get(position)
                feed?.totalLikes = if (marketPlaceFeed?.isLike == 1) marketPlaceFeed.totalLikes - 1 else marketPlaceFeed?.totalLikes!!.toInt() + 1
                activity.marketPlaceFeedAdapter?.data?.get(position)?.isLike = if (marketPlaceFeed?.isLike == 1) 0 else 1
                activity.marketPlaceFeedAdapter?.notifyItemChanged(position)

                activity.marketPlaceEvent("Like",marketPlaceFeed)

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
