/*
 * Handles the server reply to deleting a comment or a reply and removes it from the activity's
 * comment adapter. The progress dialog is hidden first on every outcome, and errors show the
 * server message in a bottom error bar. On success the comment input is cleared. Only when the
 * adapter exists is the item dropped from the data list, and that happens before the adapter is
 * notified, so the item count matches.
 */
package com.norvirex.norvirex.proclub

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class DeleteCommentCallback(
    private val dialog: Dialog?,
    private val activity: ActivityProClubPostDetailsKt,
    private val parentPosition: Int,
    private val position: Int
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.showBottomErrorBar(err.message)
        } else {
            try {
                activity.binding.edtComment.setText("")
                val jsonObject = response!!.jsonObject
                if (jsonObject != null) {
                    Logger.d("jsonObject $jsonObject")
                    Logger.d("delete comment --- $parentPosition  $position")
                    if (activity.commentAdapter != null) {
                        activity.isAnyChanges = true
                        // A parentPosition of zero or above means a reply. It is removed from that
                        // parent's reply list, and the parent row at parentPosition + 1 is
                        // redrawn.
                        if (parentPosition >= 0) {
                            (activity.commentAdapter?.data?.get(parentPosition)?.proClubReply?.replies)?.removeAt(
                                position
                            )
                            activity.commentAdapter?.notifyItemChanged(parentPosition + 1)
                        } else {
                            // Top-level deletes lower the post's totalComment, say 7 to 6, and
                            // refresh the reactions. The item at data index position is then
                            // removed, and adapter row position + 1 is reported gone.
                            activity.proClubPostModel?.totalComment = if (activity.proClubPostModel?.totalComment != null) activity.proClubPostModel?.totalComment!! - 1 else null
                            activity.updateReactions()
                            (activity.commentAdapter?.data)?.removeAt(position)
                            activity.commentAdapter?.notifyItemRemoved(position + 1)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
