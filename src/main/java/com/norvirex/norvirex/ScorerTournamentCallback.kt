/*
 * Chooses the start-match screen after a tournament-list request. A non-empty list opens the
 * selection screen, with the tournaments passed as a parcelable list under "tournaments". An error
 * or an empty list opens the plain start-match screen. If the data cannot be parsed as a JSON
 * array, nothing opens.
 */
package com.norvirex.norvirex

import android.app.Dialog
import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.StartMatchActivityNew
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.norvirex.model.TournamentModel
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

class ScorerTournamentCallback(val dialog: Dialog, val activity: GlobalSearchActivityV1) :
    CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Hidden before any branch, so the progress dialog closes on every outcome, including
        // errors.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            val intent =
                Intent(activity, StartMatchActivityNew::class.java)
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
            return
        }

        try {
            // Parses the data's string form as an array and wraps each element in a
            // TournamentModel. A non-array value throws JSONException, which leaves the user on
            // the current screen.
            val jsonArray = JSONArray(response!!.data.toString())
            val arrayList =
                ArrayList<TournamentModel>()
            for (i in 0 until jsonArray.length()) {
                val jObj = jsonArray.getJSONObject(i)
                arrayList.add(TournamentModel(jObj))
            }
            // Example: a response of [] reaches the else branch and opens StartMatchActivityNew.
            if (arrayList.size > 0) {
                val intent =
                    Intent(activity, StartMatchSelectionActivity::class.java)
                intent.putParcelableArrayListExtra("tournaments", arrayList)
                activity.startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                val intent =
                    Intent(activity, StartMatchActivityNew::class.java)
                activity.startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
