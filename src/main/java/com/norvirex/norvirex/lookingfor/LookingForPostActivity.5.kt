package com.norvirex.norvirex.lookingfor

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcoSystemAdapter
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.lookingfor.adapter.PostCityAdapterKt
import com.norvirex.norvirex.lookingfor.model.LookingForTypeData
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.TextIdModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Form for a looking-for post. It either offers the post types to choose from or loads one
 * existing post by postId, then shows only the fields that type defines.
 */
class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {

    private var selectedDays: TextIdModel? = null
    private var selectedMatches: TextIdModel? = null
    private var selectedPerDayBudget: PerMatchAndDayRange? = null
    private var selectedPerMatchBudget: PerMatchAndDayRange? = null

    private var locationAdapter: PostCityAdapterKt? = null

    private lateinit var binding: ActivityLookingForPostBinding
    private var whatValue: String? = null
    private var what2Value: String? = null
    private var dateValue: String? = null

    private var grounds = ArrayList<Ground>()
    private var postTypes = ArrayList<LookingForTypeData>()
    private var postTypesMain = ArrayList<EcoSystemModel>()

    private var postId = ""

    /**
     * Checks run in a fixed order, and only the first missing field is reported. A field is
     * checked only when the current type gives it a non-empty label, so the same rules decide what
     * setEditData binds and what is required.
     */
    fun isValidate(): Boolean {
        if (postType == null) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.iAmLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.whatLabelText) && Utils.isEmptyString(whatValue)) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.whatLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.what2LabelText) && binding.ilWhat2.visibility == View.VISIBLE && Utils.isEmptyString(
                what2Value
            )
        ) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.what2LabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.whenLabelText) && Utils.isEmptyString(dateValue) && postType?.typeId != 1) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.whenLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.which2LabelText) && binding.ilWhenForWhich2.visibility == View.VISIBLE && Utils.isEmptyString(
                dateValue
            )
        ) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.whenLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.whereLabelText) && Utils.isEmptyString(binding.atWhere.text.toString())
        ) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.whereLabelText)
            )
            return false
        } else if (binding.layBallType.visibility==View.VISIBLE && (!binding.cbTennis.isChecked && !binding.cbLeather.isChecked && !binding.cbOther.isChecked)) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.ballTypeLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.howLabelText) && Utils.isEmptyString(getHowValue())) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.howLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.totalDaysLabelText) && selectedDays==null) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.totalDaysLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.matchesPerDayLabelText) && selectedMatches==null) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.matchesPerDayLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.budgetPerDayLabelText) && selectedPerDayBudget==null) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.budgetPerDayLabelText)
            )
            return false
        } else if (!Utils.isEmptyString(postType?.budgetPerMatchLabelText) && selectedPerMatchBudget==null) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_post_type, postType?.budgetPerMatchLabelText)
            )
            return false
        }

        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes back, and the item still passes to super, so the return value comes from
            // there.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


    fun getLookingForPostData() {
        // The dialog is kept in the shared field so the callback can hide this same instance.
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "get_looking_for_data",
            NorviRex.apiClient.getLookingForTypeList(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                Utils.getAppGuideLanguage(this)
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err " + err.message)
                        // Hide the progress first so the error bar is not shown behind it.
                        Utils.hideProgress(dialog)
                        CommonUtilsKt.showBottomErrorBar(
                            this@LookingForPostActivity,
                            "",
                            err.message
                        )
                        return
                    }

                    // A null err is taken to mean a response is present, so the response is
                    // dereferenced without a check.
                    val jsonResponse = response!!.jsonObject
                    if (jsonResponse != null) {
                        Logger.d("get_looking_for_data " + jsonResponse)
                        val jsonArray: JSONArray? = jsonResponse.optJSONArray("list")
                        // A missing or empty "list" leaves both lists as they were. The adapter is
                        // then set only if postTypes already had entries.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            try {
                                gson = Gson()
                                // Both lists get one entry per parsed item. postTypesMain feeds
                                // the card adapter, and postTypes holds the full type data.
                                postTypesMain.clear()
                                for (i in 0 until jsonArray.length()) {
                                    val obj =
                                        gson.fromJson(
                                            jsonArray.getJSONObject(i).toString(),
                                            LookingForTypeData::class.java
                                        )
                                    postTypes.add(obj)
                                    postTypesMain.add(
                                        EcoSystemModel(
                                            obj.iAmValueText,
                                            obj.typeIcon,
                                            obj.typeColor
                                        )
                                    )
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The progress dialog is hidden on every path. The error branch hides it
                    // itself before returning.
                    Utils.hideProgress(dialog)

                    if (postTypes.size > 0) {
                        setMainAdapter()
                    }
                }
            })
    }

    fun setMainAdapter() {
        val ecoAdapter = EcoSystemAdapter(
            R.layout.raw_looking_type_card, postTypesMain
        )

        binding.recycleLookingOptions.adapter = ecoAdapter
    }

    fun getEditLookingForPostData() {
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "get_looking_for_edit_data",
            NorviRex.apiClient.getLookingForTypeById(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                postId
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err " + err.message)
                        Utils.hideProgress(dialog)
                        CommonUtilsKt.showBottomErrorBar(
                            this@LookingForPostActivity,
                            "",
                            err.message
                        )
                        return
                    }

                    val jsonResponse = response!!.jsonObject
                    if (jsonResponse != null) {
                        Logger.d("get_looking_for_edit_data " + jsonResponse)

                        try {
                            gson = Gson()
                            // If the body is missing or does not parse, postType keeps its
                            // previous value, and setEditData runs only when it is non-null.
                            postType = gson.fromJson(
                                jsonResponse.toString(),
                                LookingForTypeData::class.java
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    Utils.hideProgress(dialog)

                    if (postType != null) {
                        setEditData()
                    }
                }
            })
    }

    fun setEditData() {
        // Edit mode shows the form directly and hides the type picker list.
        binding.layMain.visibility = View.VISIBLE
        binding.recycleLookingOptions.visibility = View.GONE
        title = getString(R.string.looking_for, postType?.iAmValueText)

        if (!Utils.isEmptyString(postType?.whatLabelText)) {
            bindWhatView()
        }

        if (!Utils.isEmptyString(postType?.whichLabelText)) {
           getMyTeams_2()
        }
        if (!Utils.isEmptyString(postType?.which2LabelText)) {
            bindWhich2TypeView()
        }
        if (!Utils.isEmptyString(postType?.whenLabelText) && postType?.typeId != 1) {
            bindWhenView()
        }

        // Only typeId 9 binds the number-of-overs field. For other types ilWhat2 visibility is all
        // the what2 check in isValidate can rely on.
        if (!Utils.isEmptyString(postType?.what2LabelText) && postType?.typeId != null && postType?.typeId == 9) {
            bindNumberOfOvers()
        }

        if (!Utils.isEmptyString(postType?.whereLabelText)) {
           bindWhereView()
        }

        if (!Utils.isEmptyString(postType?.where2LabelText)) {
            bindWhere2View()
        }

        if (!Utils.isEmptyString(postType?.howLabelText)) {
           bindHowView()
        }

        if (!Utils.isEmptyString(postType?.commentLabelText)) {
            bindCommentView()
        }

        if (!Utils.isEmptyString(postType?.ballTypeLabelText)) {
            bindBallTypeView()
        }

        if (!Utils.isEmptyString(postType?.whoLabelText)) {
            bindWhoTypeView()
        }

        if (!Utils.isEmptyString(postType?.groundTypeLabelText)) {
            bindGroundTypeView()
        }

        if (!Utils.isEmptyString(postType?.totalDaysLabelText)) {
           bindTotalDaysView()
        }

        if (!Utils.isEmptyString(postType?.matchesPerDayLabelText)) {
           bindMatchesView()
        }

        if (!Utils.isEmptyString(postType?.budgetPerDayLabelText)) {
            bindPerDayBudgetView()
        }

        if (!Utils.isEmptyString(postType?.budgetPerMatchLabelText)) {
            bindPerMatchBudgetView()
        }

        binding.btnDone.visibility = View.VISIBLE
        // The notify row is shown only when isDisplayNotifyRelevantPost is exactly 1. Null or any
        // other value hides it.
        binding.lnrNotify.visibility = if (postType?.isDisplayNotifyRelevantPost != null && postType?.isDisplayNotifyRelevantPost == 1) View.VISIBLE else View.GONE
        // Notifications start enabled only when isNotifyRelevantPost is 1. Null counts as off.
        binding.switchNotify.isChecked = postType?.isNotifyRelevantPost != null && postType?.isNotifyRelevantPost == 1
    }

    /**
     * The typed ground name is matched against the loaded grounds, ignoring case. If several
     * grounds share the name, the last one wins. The result is 0 when nothing matches or no
     * grounds are loaded.
     */
    fun getGroundId(): Int {
        var id = 0
        for (i in 0 until grounds.size) {
            if (grounds[i].groundName.equals(binding.atGround.text.toString(), true)) {
                id = grounds[i].pkGroundId
            }
        }
        return id
    }

    fun showRemoveConfirmation(position: Int, cityName: String) {

        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        // The adapter must already be set before this dialog can be confirmed.
                        locationAdapter!!.let {
                            it.data.removeAt(position)

                            // A single-item removal is used while items remain. Once the last city
                            // is removed, the whole list is refreshed instead.
                            if (it.data.size > 0) {
                                it.notifyItemRemoved(position)
                            } else
                                it.notifyDataSetChanged()
                        }

                    }
                    DialogInterface.BUTTON_NEGATIVE ->  //No button clicked
                        dialog.dismiss()
                }
            }

        Utils.showAlert(
            this,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, cityName),
            "YES",
            "NO",
            dialogClickListener,
            true
        )
    }
}
