/*
 * Handles the server reply to a ground-creation request. It hides the progress dialog first and
 * shows an error bar on failure. On success it stores the new ground id on the activity, opens the
 * photo screen with that id, and closes the registration screen.
 */
package com.norvirex.norvirex.booking

import android.app.ProgressDialog
import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class CreateGroundCallback(private val progressDialog: ProgressDialog,
                           private val activity: RegisterGroundActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        if (err != null) {
            activity.showBottomErrorBar(err.message)
            Logger.d("erro Response$err")
        } else {
            val jsonObject = response?.jsonObject
            Logger.d("Response$jsonObject")
            // optInt gives 0 when the reply has no "id" field. The whole expression is null only
            // when the response carried no JSON object.
            activity.groundId = jsonObject?.optInt("id")
            try {
                // Continue to the photo upload screen for the newly created ground
                val intent = Intent(activity, ServicesImagesActivityKt::class.java)
                // The ground id is passed under the academy key. The photo screen therefore
                // receives the id set just above, which may be null or 0.
                intent.putExtra("extra_academy_id", activity.groundId)
                intent.putExtra("extra_place_id", activity.placeId)
                intent.putExtra("city_id", activity.cityId)
                intent.putExtra("extra_type_ID", 3)
                activity.startActivityForResult(intent, activity.RQ_ADD_PHOTOS)
                // Finishing right after the launch takes the registration screen off the back
                // stack.
                activity.finish()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
