/*
 * Opens the same bottom sheet as the close flow, but for deleting a post. Reasons come from the
 * delete_reasons array, each becoming an unchecked FilterModel, and the sheet is tagged
 * ACTION_DELETE and has no description. The list position travels with it as deletePosition.
 */
package com.norvirex.norvirex.lookingfor

import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.FilterModel
import org.json.JSONException

class DeletePostResponseCallback(
    val lookingFor: LookingFor,
    val fragment: LookingForFragmentKt,
    val position: Int
) : OnCallBackResponse {
    @Throws(JSONException::class)
    override fun doOnSuccess(resp: Any?) {
        //show bottom sheet with  reason
        val baseResponse = resp as BaseResponse
        val closeReason = baseResponse.jsonObject?.optJSONArray("delete_reasons")
        val closeReasonList: ArrayList<FilterModel> = ArrayList()

        // With no delete_reasons, the sheet still shows, with an empty list.
        if (closeReason != null && closeReason.length() > 0) {
            for (i in 0 until closeReason.length()) {
                val closeReasonModel = FilterModel()
                closeReasonModel.id = closeReason.optJSONObject(i).optString("id")
                closeReasonModel.name = closeReason.optJSONObject(i).optString("text")
                closeReasonModel.isCheck = false
                closeReasonList.add(closeReasonModel)
            }
        }

        val dialog = CloseLookingPostBottomSheetKt.newInstance(lookingFor)
        dialog.title = fragment.getString(R.string.please_tell_us_why)
        // Left empty, unlike the close flow, which asks where the item was found.
        dialog.description = ""
        dialog.listData = closeReasonList
        dialog.contentType = "ACTION_DELETE"
        dialog.deletePosition = position
        dialog.isCancelable = true
        dialog.show(fragment.childFragmentManager, "fragment_alert")
    }

    /**
     * Errors open no sheet.
     */
    override fun doOnError(err: Any?) {
    }

}
