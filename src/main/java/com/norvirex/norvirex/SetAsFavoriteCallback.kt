/*
 * Applies the result of a follow or unfollow tournament request to the search fragment. On
 * success, the adapter item at position takes the requested isFavourite value and its row is
 * redrawn. When following (isFavourite == 1), it also shows the server's message, logs an
 * analytics event and may show a notification nudge. Errors only log, leaving the row unchanged.
 */
package com.norvirex.norvirex

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class SetAsFavoriteCallback(private val request: SetTournametAsFavoriteRequest, private val fragment: GlobalSearchFragmentV1Kt, private val tournamentModel: TournamentModel, private val position: Int) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
            return
        }
        // The cast is to a non-null type, so a null response or non-object data throws here rather
        // than in the JSONException catch.
        val jsonObject = response?.data as JsonObject
        Logger.d("jsonObject $jsonObject")
        try {
            val globalObject = JSONObject(jsonObject.toString())
            if (request.isFavourite == 1) {
                showBottomSuccessBar(fragment.activity, "", globalObject.optString("message"))
                //Log Firebase Event
                try {
                    // Has its own try so an analytics failure cannot stop the row update below.
                    FirebaseHelper.getInstance(fragment.activity)
                        .logEvent("global_follow_click", "destination", "tournament", "destinationId", request.tournamentId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                //check notification nudge
                if (Utils.isNotificationNudge(fragment.activity)) {
                    fragment.showNotificationEnableNudge(tournamentModel.name)
                }
            }
            // Writes the requested value, not a value from the response. If the adapter or its
            // data is null, the update and refresh are skipped.
            fragment.tournamentAdapter?.data?.get(position)?.isFavourite = request.isFavourite
            fragment.tournamentAdapter?.notifyItemChanged(position)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
