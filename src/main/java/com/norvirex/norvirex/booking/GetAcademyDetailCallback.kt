/*
 * Fills the academy registration screen from a server reply holding an existing academy's details.
 * The reply's Gson data object is parsed again as org.json. Plain fields go into the activity's
 * text inputs and its placeId, cityId, latitude and longitude, and facility names tick matching
 * checkboxes. The price_data, coaches and media arrays then refill the fee, coach and media lists
 * that the activity's adapters show. The photo and coach sections are shown or hidden last, by
 * whether their lists ended up non-empty, and a JSONException at any step skips every later step.
 */
package com.norvirex.norvirex.booking

import android.app.ProgressDialog
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AcademyFeesModel
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetAcademyDetailCallback(private val progressDialog: ProgressDialog, private val activity: RegisterAcademyActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Dismissed before branching so the dialog closes on both the error and the success path.
        progressDialog.dismiss()
        if (err != null) {
            // On error the reply is only logged and the screen's fields keep their current values.
            Logger.d("getCoachDetail $err")
        } else {
            Logger.d("getCoachDetail $response")
            val data = response!!.data as JsonObject
            try {
                // Re-serialising the Gson object to text lets the org.json opt* accessors be used,
                // which give "" or 0 for missing keys instead of throwing.
                val josnData = JSONObject(data.toString())
                val address = josnData.optString("address")
                activity.binding.etAcademyAddress.setText(address)
                val name = josnData.optString("center_name")
                activity.placeId = josnData.optString("place_id")
                activity.binding.etAcademyName.setText(name)
                // The activity title follows the academy name, so it is blank when center_name is
                // absent.
                activity.title = name
                // An empty or missing price shows the text N/A instead of an empty fee field.
                if (Utils.isEmptyString(josnData.optString("price"))) {
                    activity.binding.etAcademyFees.setText("N/A")
                } else {
                    activity.binding.etAcademyFees.setText(josnData.optString("price"))
                }
                activity.binding.etAcademyNumber.setText(josnData.optString("contact_number"))
                activity.binding.etContactName.setText(josnData.optString("contact_person_name"))

                activity.binding.edtAboutAcademy.setHtml(josnData.optString("description"))

                // optInt gives 0 when city_id is absent, which then overwrites any city id the
                // activity already held.
                activity.cityId = josnData.optInt("city_id")
                activity.binding.atCity.setText(josnData.optString("city_name"))
                // Coordinates are assigned only when present, so a reply without latitude or
                // longitude leaves the activity's earlier values untouched.
                if (!Utils.isEmptyString(josnData.optString("latitude"))) {
                    activity.latitude = josnData.optDouble("latitude")
                }

                if (!Utils.isEmptyString(josnData.optString("longitude"))) {
                    activity.longitude = josnData.optDouble("longitude")
                }

                // A missing or non-array "facilities" value is treated as an empty list, so the
                // later steps still run.
                val jsonArrayFacilities = josnData.optJSONArray("facilities") ?: JSONArray()
                val facilitiesList: MutableList<String> = ArrayList()
                for (index in 0 until jsonArrayFacilities.length()) {
                    // Each element is cast to a String, so the list holds the raw facility names
                    // in server order.
                    facilitiesList.add(jsonArrayFacilities.get(index) as String)
                }

                // Known facilities tick their checkbox; the first remaining one goes to "other"
                if (facilitiesList.contains(activity.getString(R.string.physical_training))) {
                    activity.binding.cbPhysicalTraining.setChecked(true)
                    facilitiesList.remove(activity.getString(R.string.physical_training))
                }

                if (facilitiesList.contains(activity.getString(R.string.turf_wicket))) {
                    activity.binding.cbTurfWicket.setChecked(true)
                    facilitiesList.remove(activity.getString(R.string.turf_wicket))
                }

                if (facilitiesList.contains(activity.getString(R.string.concrete_wicket))) {
                    activity.binding.cbConcreteWicket.setChecked(true)
                    facilitiesList.remove(activity.getString(R.string.concrete_wicket))
                }

                if (facilitiesList.contains(activity.getString(R.string.playing_kit))) {
                    activity.binding.cbPlayingKit.setChecked(true)
                    facilitiesList.remove(activity.getString(R.string.playing_kit))
                }

                // Example: the playing-kit name plus unknown names A and B ticks the playing-kit
                // box, leaves [A, B], ticks Other and shows only A in the text field.
                if (facilitiesList.size > 0) {
                    activity.binding.cbOther.setChecked(true)
                    activity.binding.edtOtherFacilities.setText(facilitiesList[0])
                }

                // price
                val jsonArrayPrice = josnData.getJSONArray("price_data")
                // getJSONArray throws when price_data is missing or not an array, which jumps to
                // the catch and skips the coaches, media and section visibility steps.
                if (jsonArrayPrice != null) {
                    // The fee list is cleared first so a second reply replaces rather than appends
                    // the fee rows.
                    activity.academyFees.clear()
                    for (index in 0 until jsonArrayPrice.length()) {
                        val fee = jsonArrayPrice.getJSONObject(index)
                        // Each fee row takes price and months as integers, each 0 when absent from
                        // that entry.
                        val academyFeesModel = AcademyFeesModel(fee.optInt("price"), fee.optInt("months"))
                        activity.academyFees.add(academyFeesModel)
                        activity.academyFeesAdapter.notifyDataSetChanged()
                    }
                }

                //coaches
                val jsonArrayCoaches = josnData.getJSONArray("coaches")
                if (jsonArrayCoaches != null) {
                    // Coaches are cleared and rebuilt from name, photo and profile text; the
                    // adapter is notified later, together with the section's visibility.
                    activity.academyCoaches.clear()
                    for (index in 0 until jsonArrayCoaches.length()) {
                        val coach = jsonArrayCoaches.getJSONObject(index)
                        val teamPlayer = TeamPlayers()
                        teamPlayer.setName(coach.optString("contact_person_name"))
                        teamPlayer.setProfilePhoto(coach.optString("profile_photo"))
                        teamPlayer.setPlayerSkills(coach.optString("coach_profile"))
                        activity.academyCoaches.add(teamPlayer)
                    }
                }
                // media

                val jsonArrayMedia = josnData.getJSONArray("media")
                if (jsonArrayMedia != null) {
                    for (index in 0 until jsonArrayMedia.length()) {
                        val mediaObj = jsonArrayMedia.getJSONObject(index)
                        val media = mediaObj.optString("media")
                        // Any media string containing "default" is left out of the gallery.
                        if (!media.contains("default")) {
                            val tempMedia = Media(mediaObj.optInt("media_id"), mediaObj.optString("media_type"), mediaObj.optString("media"), mediaObj.optString("uploaded_by"), "", mediaObj.optString("orientation"))
                            // Every kept item is marked as a photo, whatever its media_type says.
                            tempMedia.setIsPhoto(1)
                            activity.academyMedia.add(tempMedia)
                        }
                    }
                }
                // The photo section is visible only when at least one media item was kept, and its
                // adapter is refreshed only in that case.
                if (activity.academyMedia.size > 0) {
                    activity.binding.layPhotos.setVisibility(View.VISIBLE)
                    activity.mediaAdapter.notifyDataSetChanged()
                } else {
                    activity.binding.layPhotos.setVisibility(View.GONE)
                }

                // The coach section is shown and its adapter refreshed only when the rebuilt list
                // has entries, and hidden otherwise.
                if (activity.academyCoaches.size > 0) {
                    activity.binding.layCoaches.setVisibility(View.VISIBLE)
                    activity.coachHorozontalAdapter.notifyDataSetChanged()
                } else {
                    activity.binding.layCoaches.setVisibility(View.GONE)
                }

            } catch (je: JSONException) {
                je.printStackTrace()
            }
        }
    }
}
