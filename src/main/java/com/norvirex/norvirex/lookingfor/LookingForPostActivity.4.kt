package com.norvirex.norvirex.lookingfor

import android.content.Intent
import android.view.View
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.TextIdModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Screen that builds a looking-for post request from the form and sends it as a new post or as an
 * edit of postId.
 */
class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {

    lateinit var binding: ActivityLookingForPostBinding

    var whatValue: String? = null
    var what2Value: String? = null
    var whichValue: String? = null
    var dateValue: String? = null
    var selectedMatches: TextIdModel? = null
    var selectedDays: TextIdModel? = null
    var selectedPerMatchBudget: PerMatchAndDayRange? = null
    var selectedPerDayBudget: PerMatchAndDayRange? = null
    var isEdit = false

    var postId = ""

    fun addPostApiCall() {
        // log firebase event
        try {
            // Analytics failures are caught so they never stop the post from being sent.
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "looking_for_post_click", arrayOf("CategoryName", postType.iAmValueText, "Location", binding.atWhere.text.toString())
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val jsonObject = JsonObject().also {
            it.addProperty("type", postType.type)
            it.addProperty("type_id", postType.typeId)
            // The notify switch is sent as 1 or 0, not as a boolean.
            it.addProperty("is_notify_relevant_post", if (binding.switchNotify.isChecked) 1 else 0)
            // detect fields from typeId and their labelText

            if (!isEmptyString(postType.whatLabelText)) {
                it.addProperty("what_value", whatValue)
            }
            if (!isEmptyString(postType.what2LabelText)) {
                // what2 value comes from the what2 field or from the number of overs field, whichever is shown
                if (binding.ilWhat2.visibility == View.VISIBLE) it.addProperty(
                    "what2_value",
                    what2Value
                )
                else if (binding.ilNumberOfOvers.visibility == View.VISIBLE) it.addProperty(
                    "what2_value",
                    binding.etNumberOfOvers.text.toString()
                )
            }
            if (!isEmptyString(postType.whichLabelText)) {
                it.addProperty("which_value", whichValue)
            }
            if (!isEmptyString(postType.which2LabelText)) {
                it.addProperty("which2_value", getWhich2Value())
            }
            if (!isEmptyString(postType.whenLabelText)) {
                it.addProperty("when_value", dateValue)
            }
            if (!isEmptyString(postType.whereLabelText)) {
                it.add("city_id", selectedCitiesArray)
            }
            if (!isEmptyString(postType.where2LabelText)) {
                it.addProperty("where2_value", binding.etAreaOrColony.text.toString())
            }
            if (!isEmptyString(postType.howLabelText)) {
                it.addProperty("how_value", getHowValue())
            }
            if (!isEmptyString(postType.whoLabelText)) {
                it.addProperty("who_value", getWhoValue())
            }
            // falls back to the plain description when the html description is not used or empty
            if (postType.isHTMLComment == 1 && !isEmptyString(binding.edtPostDescriptionHtml.html)) {
                it.addProperty(
                    "comment_html_value",
                    binding.edtPostDescriptionHtml.html.toString()
                )
            } else {
                if (!isEmptyString(binding.edtPostDescription.text.toString())) it.addProperty(
                    "comment_html_value",
                    binding.edtPostDescription.text.toString()
                )
            }

            // only these post types send the selected ground
            if (postType.typeId == 3 || postType.typeId == 6
                || postType.typeId == 7 || postType.typeId == 8
                || postType.typeId == 9
            ) {
                // ground_id is sent only while the ground text box is non-empty, so clearing the
                // text drops a previously picked id.
                if (!isEmptyString(binding.atGround.text.toString()))
                    it.addProperty("ground_id", groundId)
            }
            if (!isEmptyString(postType.groundTypeLabelText)) {
                it.addProperty("ground_type_value", getGroundTypeValue())
            }

            if (!isEmptyString(postType.ballTypeLabelText)) {
                // Each checked ball type adds its id: tennis 1, leather 2, other 3. For example,
                // tennis and other give [1,3]. With none checked, an empty array is still sent.
                val ballTypeValue = JsonArray()
                if (binding.cbTennis.isChecked) ballTypeValue.add(1)
                if (binding.cbLeather.isChecked) ballTypeValue.add(2)
                if (binding.cbOther.isChecked) ballTypeValue.add(3)
                Logger.d("ballTypeValue $ballTypeValue")

                it.add("ball_type_id", ballTypeValue)
            }

            // Days, matches and budget ranges are sent only once the user has picked them. Each
            // budget sends its min and max together.
            if (selectedDays != null) {
                it.addProperty("total_days", selectedDays!!.id)
            }
            if (selectedMatches != null) {
                it.addProperty("matches_per_day", selectedMatches!!.id)
            }
            if (selectedPerDayBudget != null) {
                it.addProperty("per_day_min_range", selectedPerDayBudget!!.minRange)
                it.addProperty("per_day_max_range", selectedPerDayBudget!!.maxRange)
            }
            if (selectedPerMatchBudget != null) {
                it.addProperty("per_match_min_range", selectedPerMatchBudget!!.minRange)
                it.addProperty("per_match_max_range", selectedPerMatchBudget!!.maxRange)
            }
        }

        Logger.d("request $jsonObject")
        // The progress dialog is shown before the call and hidden in both the error and success
        // branches.
        dialog = showProgress(this, true)

        val call = if (isEdit) {
            // An edit sends the same body plus "_id" to the update endpoint. Otherwise the add
            // endpoint is called.
            jsonObject.addProperty("_id", postId)
            NorviRex.apiClient.updateLookingForPost(
                udid(this@LookingForPostActivity),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        } else {
            NorviRex.apiClient.addLookingForPost(
                udid(this@LookingForPostActivity),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        }

        ApiCallManager.enqueue("add_looking_for_post", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // On error the screen stays open so the user can retry.
                if (err != null) {
                    Logger.d("err $err")
                    hideProgress(dialog)
                    showBottomErrorBar("", err.message)
                } else {
                    // A null error is taken to mean a response body is present.
                    val data = baseResponse!!.jsonObject
                    // popUpData stays null when the response has no data, and it is passed back as
                    // null in that case.
                    var popUpData: LookingPostAddPopUp? = null
                    if (data != null) {
                        Logger.d("add_looking_for_post $data")
                        try {
                            popUpData = gson.fromJson(
                                data.toString(),
                                LookingPostAddPopUp::class.java
                            )
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        }
                    }
                    val intent = Intent()
                    intent.putExtra("extra_post_add_response", popUpData)
                    hideProgress(dialog)
                    // The caller gets RESULT_OK with the parsed pop-up data under
                    // "extra_post_add_response".
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    /**
     * Any state other than team checked, including nothing checked, is reported as the player
     * text.
     */
    fun getWhoValue(): String {
        return if (binding.radioTeam.isChecked) {
            binding.radioTeam.text.toString()
        } else {
            binding.radioPlayer.text.toString()
        }
    }

    /**
     * If both boxes are checked, open ground wins. If neither is checked, an empty string is sent.
     */
    fun getGroundTypeValue(): String {
        return if (binding.cbOpenGround.isChecked) {
            binding.cbOpenGround.text.toString()
        } else if (binding.cbBoxCricket.isChecked) {
            binding.cbBoxCricket.text.toString()
        } else {
            ""
        }
    }

    /**
     * Returns the first checked option's text, or an empty string when none is checked.
     */
    fun getHowValue(): String {
        return when {
            binding.radioNorviRex.isChecked -> {
                binding.radioNorviRex.text.toString()
            }

            binding.radioCall.isChecked -> {
                binding.radioCall.text.toString()
            }

            binding.radioWhatsApp.isChecked -> {
                binding.radioWhatsApp.text.toString()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Returns an empty string when neither radio is checked. The key is still sent.
     */
    fun getWhich2Value(): String {
        return if (binding.radioLongTerm.isChecked) {
            binding.radioLongTerm.text.toString()
        } else if (binding.radioSpecificDate.isChecked) {
            binding.radioSpecificDate.text.toString()
        } else {
            ""
        }
    }

}
