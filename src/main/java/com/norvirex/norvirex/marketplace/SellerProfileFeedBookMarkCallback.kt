/*
 * Handles the response to removing a bookmark from a saved post in the seller profile. On success
 * it animates the tapped bookmark icon, removes the post at the stored position from the
 * activity's saved-post adapter, and refreshes the list. When the list becomes empty, it asks the
 * activity to fetch saved posts again. Errors are only logged.
 */
package com.norvirex.norvirex.marketplace

import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class SellerProfileFeedBookMarkCallback(private val position: Int, private val activity: SellerProfileActivityKt, private val view: View) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
        } else {
            try {
                // When err is null, the response is assumed to be non-null.
                val data = response!!.jsonObject
                if (data != null) {
                    Logger.d("setMarketPlaceFeedLike $data")
                    Logger.d("POSITION  $position")
                    // The view is the tapped item. The bookmark icon is looked up inside it so
                    // that the animation plays on that row.
                    Utils.clickViewScalAnimation(activity, view.findViewById(R.id.imgBookMark))
                    // The position was captured when the request was made, so it must still index
                    // the same post when the response arrives.
                    activity.savedPostAdapter!!.data.removeAt(position)

                    // A remaining list gets the item-removal animation. For example, when the only
                    // post is removed, the size drops to 0, the whole list is refreshed and saved
                    // posts are reloaded.
                    if (activity.savedPostAdapter!!.data.size > 0)
                        activity.savedPostAdapter!!.notifyItemRemoved(position)
                    else
                        activity.savedPostAdapter!!.notifyDataSetChanged()

                    // Reload the saved posts once the list has become empty
                    if (activity.savedPostAdapter!!.data.size == 0) {
                        activity.getSavedPost()
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
