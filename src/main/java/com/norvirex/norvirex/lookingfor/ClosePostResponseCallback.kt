/*
 * Opens the close-post bottom sheet once the server answers with the reasons a post may be closed.
 * doOnSuccess turns each entry of the close_reasons array into an unchecked FilterModel. It hands
 * that list, the post and its list position to CloseLookingPostBottomSheetKt, then shows the sheet
 * on the fragment's child fragment manager.
 */
package com.norvirex.norvirex.lookingfor

import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.FilterModel
import org.json.JSONException

class ClosePostResponseCallback(
    val lookingFor: LookingFor,
    val fragment: LookingForFragmentKt,
    val position: Int
) : OnCallBackResponse {
    @Throws(JSONException::class)
    override fun doOnSuccess(resp: Any?) {
        //show bottom sheet with  reason
        val baseResponse = resp as BaseResponse
        val closeReason = baseResponse.jsonObject?.optJSONArray("close_reasons")
        val closeReasonList: ArrayList<FilterModel> = ArrayList()

        // A missing or empty array still opens the sheet, just with no reasons listed.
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
        dialog.title = fragment.getString(R.string.close_post)
        dialog.description = fragment.getString(R.string.from_where_did_you_find_it)
        dialog.listData = closeReasonList
        dialog.deletePosition = position
        dialog.contentType = "ACTION_CLOSE"
        dialog.isCancelable = true
        dialog.show(fragment.childFragmentManager, "fragment_alert")
    }

    /**
     * Errors open no sheet.
     */
    override fun doOnError(err: Any?) {
    }

}
