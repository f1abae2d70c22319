/*
 * Receives the post-details response and hides the progress dialog whatever the outcome. On
 * success it parses the JSON body with Gson into a ProClubPostModel stored on the activity, then
 * asks the activity to display it. Errors are only logged, leaving the previous model in place.
 */
package com.norvirex.norvirex.proclub

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class PostDetailsCallback(private val dialog: Dialog?, private val activity: ActivityProClubPostDetailsKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("getProClubFeedPostDetailsById err $err")
        } else {
            try {
                Logger.d("getProClubFeedPostDetailsById $response")

                val jsonObject = response?.jsonObject
                val gson = Gson()
                // Assignment comes before setPostDetails, which takes no arguments, so the parsed
                // post reaches the activity only through this property.
                activity.proClubPostModel = gson.fromJson(
                    jsonObject.toString(),
                    ProClubPostModel::class.java
                )
                activity.setPostDetails()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
