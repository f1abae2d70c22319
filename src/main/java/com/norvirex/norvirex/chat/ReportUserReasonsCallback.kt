/*
 * Turns the server's report reasons into FilterModel items. If there is at least one, it opens a
 * bottom sheet where the user picks a reason to report the chat partner. As in the other chat
 * callbacks, the progress dialog is hidden first and errors go to the bottom bar. The header,
 * footer, contact and error texts all come from the same response object as the reasons.
 */
package com.norvirex.norvirex.chat

import android.app.Dialog

import androidx.fragment.app.DialogFragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt
import com.orhanobut.logger.Logger

import org.json.JSONException

class ReportUserReasonsCallback(
    val dialog: Dialog,
    private val chatActivity: ChatActivity
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            chatActivity.showBottomErrorBar(err.message)
            return
        }

        try {
            // Unlike the other callbacks, response is read with a safe call. A null response
            // therefore gives no reasons and no sheet.
            val data = response?.jsonObject
            Logger.d("getReportUserReasons $data")

            val annotationJsonArray = data?.optJSONArray("reasons")

            val list = ArrayList<FilterModel>()

            // A missing or empty reasons array leaves list empty, and the sheet is skipped.
            if (annotationJsonArray != null && annotationJsonArray.length() > 0) {
                for (i in 0 until annotationJsonArray.length()) {
                    val filterModel = FilterModel()
                    // Each reason maps value to id and title to name, and starts unchecked. For
                    // example, an entry with value spam and title Spam becomes id spam, name Spam.
                    filterModel.id = annotationJsonArray.optJSONObject(i).optString("value")
                    filterModel.name = annotationJsonArray.optJSONObject(i).optString("title")
                    filterModel.isCheck = false
                    list.add(filterModel)
                }
            }

            if (list.isNotEmpty()){
                val newFragment = DeleteReasonBottomSheetFragmentKt.newInstance()
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                newFragment.title = data?.optString("header_title") ?: ""
                newFragment.description = data?.optString("header_description") ?: ""
                newFragment.footerText = data?.optString("footer_title") ?: ""
                newFragment.contactNumber = data?.optString("footer_contact_no") ?: ""
                newFragment.errorMsg = data?.optString("error_message") ?: ""
                // The fixed content type and playerId tell the sheet that this is a chat-user
                // report and which user it targets.
                newFragment.contentType = "REPORT_CHAT_USER"
                newFragment.reportUserId = chatActivity.playerId
                newFragment.listData = list
                newFragment.isCancelable = true
                newFragment.show(chatActivity.supportFragmentManager, "fragment_alert")
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
