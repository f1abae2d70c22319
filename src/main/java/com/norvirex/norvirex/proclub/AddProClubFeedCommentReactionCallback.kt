/*
 * Handles the server reply to adding, changing or removing the current user's reaction on a
 * comment or reply. It mirrors that change into the in-memory ProClubComment and redraws its row.
 * The constructor carries the comment, the tapped view, the reaction value and two positions. A
 * parentPosition of zero or above picks the parent row to refresh; otherwise position does. Errors
 * and empty responses are only logged and leave the model untouched, so local counts change only
 * after the server accepts the reaction.
 */
package com.norvirex.norvirex.proclub

import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.orhanobut.logger.Logger
import org.json.JSONException

class AddProClubFeedCommentReactionCallback(
    private val parentPosition: Int,
    private val position: Int,
    private val activity: ActivityProClubPostDetailsKt,
    private val view: View,
    private val reaction: String,
    private val proClubComment: ProClubComment?
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("addProClubFeedCommentReaction err $err")
            return
        }
        try {
            val jsonObject = response?.jsonObject ?: return
            Logger.d("addProClubFeedCommentReaction $jsonObject $parentPosition $position")
            Utils.clickViewScalAnimation(activity, view)
            activity.isAnyChanges = true
            // The "unlike" value, in any letter case, undoes the reaction. A totalReaction of 5
            // becomes 4, a null count stays null, and the old myReaction is passed to
            // removeReaction before being reset to an empty string.
            if (reaction.equals("unlike", true)) {
                proClubComment?.totalReaction = if (proClubComment?.totalReaction != null) proClubComment.totalReaction!! - 1 else null
                proClubComment?.myReaction?.apply {
                    removeReaction(this, proClubComment)
                }
                proClubComment?.myReaction = ""
            } else {
                // With no previous reaction the count rises by one. When switching from one
                // reaction to another, the count is kept and only the old value is swapped for the
                // new one.
                if (proClubComment?.myReaction.isNullOrEmpty()) {
                    proClubComment?.totalReaction = if (proClubComment?.totalReaction != null) proClubComment.totalReaction!! + 1 else null
                    addReaction(reaction, proClubComment)
                } else {
                    proClubComment?.myReaction?.let {
                        removeReaction(it, proClubComment)
                    }

                    addReaction(reaction, proClubComment)
                }
                proClubComment?.myReaction = reaction
                // The analytics call is wrapped on its own so a failure there cannot stop the row
                // refresh below.
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                            "pro_club_comment_react",
                            *arrayOf(
                                    "reaction",
                                    reaction,
                                    "pro_user",
                                    isProUser().toString(),
                                    "post_id",
                                    (activity.proClubPostModel?.id ?: null)
                            )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Adapter rows sit one place after their data index. So a reply under parent index 2
            // refreshes row 3, as does a top-level comment at index 2.
            if (parentPosition >= 0) {
                activity.commentAdapter?.notifyItemChanged(parentPosition + 1)
            } else {
                activity.commentAdapter?.notifyItemChanged(position + 1)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
