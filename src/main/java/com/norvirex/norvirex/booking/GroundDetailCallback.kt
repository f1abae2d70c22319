/*
 * Fills the ground registration form from a ground-detail reply, so an existing ground can be
 * edited. On success it copies text fields into the activity's binding and sets placeId, cityId,
 * latitude and longitude on the activity. It ticks the matching entries in the activity's facility
 * and pitch-type lists and adds the gallery photos to academyMedia. It then refreshes each adapter
 * once its list has been updated. Errors are only logged, and the form is left as it was.
 */
package com.norvirex.norvirex.booking

import android.app.ProgressDialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Media
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class GroundDetailCallback(private val progressDialog: ProgressDialog,
                           private val activity: RegisterGroundActivityKt) :
    CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The dialog is dismissed before branching, so it closes on both error and success.
        progressDialog.dismiss()
        if (err != null) {
            Logger.d("getCoachDetail $err")
        } else {
            Logger.d("getCoachDetail $response")
            val jsonObject = response?.jsonObject
            if (jsonObject != null) {
                try {
                    // Works on a copy re-parsed from the response text. A JSONException from
                    // parsing or reading it drops into the catch below and skips the rest of the
                    // fill.
                    val obj = JSONObject(jsonObject.toString())
                    activity.binding.etAcademyAddress.setText(obj.optString("address"))
                    val name = obj.optString("name")
                    activity.placeId = obj.optString("place_id")
                    val grountType = obj.optString("ground_type")
                    activity.binding.etAcademyName.setText(name)
                    activity.title = name
                    val foodArray =
                        activity.resources.getStringArray(R.array.ground_type)
                    // Selects the spinner entry whose text in the ground_type array equals the
                    // server value exactly.
                    val getIndex = foodArray.indexOf(grountType)
                    activity.binding.spinGroundType.setSelection(getIndex)
                    activity.binding.etAcademyNumber.setText(obj.optString("primary_mobile"))
                    activity.binding.etAcademyNumber2.setText(obj.optString("secondary_mobile"))
                    activity.binding.etContactName.setText(obj.optString("contact_person_name"))
                    activity.binding.etAcademyEmail.setText(obj.optString("email"))
                    activity.binding.edtAboutAcademy.setHtml(obj.optString("other_facilities"))
                    activity.cityId = obj.optInt("city_id")
                    activity.binding.atCity.setText(obj.optString("city_name"))
                    val mfee = obj.optString("min_fees")
                    val maxFee = obj.optString("max_fees")
                    // Fees and boundary lengths are written only when they parse to a number above
                    // zero. Text such as "0", "0.00" or anything non-numeric counts as 0.0 and is
                    // skipped, so the field keeps its current text. For example, "1500" is shown,
                    // while "abc" is skipped.
                    if (!Utils.isEmptyString(mfee)) {
                        if ((mfee.toDoubleOrNull() ?: 0.0) > 0) {
                            activity.binding.etMinFees.setText(obj?.optString("min_fees"))
                        }
                    }
                    if (!Utils.isEmptyString(maxFee)) {
                        if ((maxFee.toDoubleOrNull() ?: 0.0) > 0) {
                            activity.binding.etMaxFees.setText(obj?.optString("max_fees"))
                        }
                    }

                    val sl = obj.optString("shortest_boundary_length")
                    val ll = obj.optString("longest_boundary_length")

                    if (!Utils.isEmptyString(sl)) {
                        if ((sl.toDoubleOrNull() ?: 0.0) > 0) {
                            activity.binding.etShortestLength.setText(sl)
                        }
                    }
                    if (!Utils.isEmptyString(ll)) {
                        if ((ll.toDoubleOrNull() ?: 0.0) > 0) {
                            activity.binding.etLongestLength.setText(ll)
                        }
                    }

                    // Coordinates follow the same rule as the fees. Only a value that parses above
                    // zero is copied, read again with optDouble. Otherwise the activity's latitude
                    // or longitude keeps its previous value.
                    if (!Utils.isEmptyString(obj.optString("latitude"))) {
                        if ((obj.optString("latitude").toDoubleOrNull()
                                ?: 0.0) > 0
                        ) {
                            activity.latitude = obj.optDouble("latitude")
                        }
                    }
                    if (!Utils.isEmptyString(obj.optString("longitude"))) {
                        if ((obj.optString("longitude").toDoubleOrNull()
                                ?: 0.0) > 0
                        ) {
                            activity.longitude = obj.optDouble("longitude")
                        }
                    }
                    // Each facility id in the reply is compared with every entry in
                    // activity.facilitiesData. Matches get check = true, and entries not in the
                    // reply are not reset.
                    val facilitiesration = obj.optJSONArray("facilities")
                    if (facilitiesration != null) {
                        val total = facilitiesration.length()
                        for (i in 0 until total) {
                            for (facility in activity.facilitiesData) {
                                if (facilitiesration.optJSONObject(i)
                                        .optInt("id") == facility.id
                                ) {
                                    facility.check = true
                                    val image = facility.getImage()
                                    // When a matched facility has no image, the about section is
                                    // made visible.
                                    if (image.isNullOrEmpty()) {
                                        activity.binding.lnrAboutUs.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        // One refresh after both loops redraws all the ticks together.
                        activity.facilitiesAdapter.notifyDataSetChanged()
                    }

                    val pitchType = obj.optJSONArray("pitch_types")
                    // Pitch types are ticked the same way, by matching the "id" of each reply
                    // object against pType.id.
                    if (pitchType != null) {
                        val total = pitchType.length()
                        for (i in 0 until total) {
                            for (pType in activity.pitchTypes) {
                                if (pitchType.optJSONObject(i).optInt("id") == pType.id) {
                                    pType.check = true
                                }
                            }
                        }
                        activity.pitchTypeAdapter.notifyDataSetChanged()
                    }

                    // Each media entry whose URL does not contain "default" becomes a Media object
                    // marked as a photo. Its fifth constructor argument is always an empty string.
                    val pics = obj.optJSONArray("media")
                    if (pics != null) {
                        val total = pics.length()
                        for (i in 0 until total) {
                            val `object` = pics.optJSONObject(i)
                            val picUrl = `object`.optString("media")
                            // Placeholder images are not shown in the gallery
                            if (!picUrl.contains("default")) {
                                val album = Media(
                                    `object`.optInt("media_id"),
                                    `object`.optString("media_type"),
                                    `object`.optString("media"),
                                    `object`.optString("uploaded_by"),
                                    "",
                                    `object`.optString("orientation")
                                )
                                album.setIsPhoto(1)
                                activity.academyMedia.add(album)
                            }
                        }
                    }
                    // The size check counts everything in academyMedia, including entries present
                    // before this reply. The photo section is shown if that list has anything in
                    // it.
                    if (activity.academyMedia.size > 0) {
                        activity.binding.layPhotos.visibility = View.VISIBLE
                        activity.binding.recycleAcademyPhoto.visibility = View.VISIBLE
                        activity.mediaAdapter.notifyDataSetChanged()
                    } else {
                        activity.binding.layPhotos.visibility = View.GONE
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
