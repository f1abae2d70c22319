/*
 * Handles the what-you-get response for the landing screen. It hides the progress dialog, parses
 * the JSON array into the activity's learnMoreList and keeps only PLAYER items for rvList. The
 * first response creates the adapter and the click listener; later responses only swap the
 * adapter's data.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ProLearnMoreData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.insights.adapter.LearnMoreABTestingAdapter
import com.orhanobut.logger.Logger
import org.json.JSONException

class WhatYouGetCallback(private val dialog: Dialog?, private val activity: GoProABTestingActivityKtV2) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
        // Hidden first, so the dialog closes on both the error and the success path.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("getInsightsWhatYouGetData err $err")
        } else {
            Logger.d("getInsightsWhatYouGetData " + resp!!.data)
            try {
                val data = resp.jsonArray
                // A null or empty array leaves the list and adapter as they were.
                if (data != null && data.length() > 0) {
                    val gson = Gson()
                    activity.learnMoreList.clear()
                    activity.learnMoreList =
                        gson.fromJson(
                            data.toString(),
                            object : TypeToken<ArrayList<ProLearnMoreData>>() {}.type
                        )
                    val list = arrayListOf<ProLearnMoreData>()
                    activity.learnMoreList.forEach {
                        if (it.type == "PLAYER") {
                            list.add(it)
                        }
                    }
                    // The adapter and the touch listener are created only once, so repeated
                    // responses, such as language reloads, do not stack listeners on rvList.
                    if (activity.learnMoreAdapter == null) {
                        activity.learnMoreAdapter = LearnMoreABTestingAdapter(activity, R.layout.raw_learnmore_main_ab_testing, list)
                        activity.rvList.adapter = activity.learnMoreAdapter
                        activity.rvList.addOnItemTouchListener(WhatYouGetItemClickListener(activity))
                    } else {
                        activity.learnMoreAdapter?.setNewData(list)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
