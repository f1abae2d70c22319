/*
 * Applies a successful reaction request on the post itself to the local ProClubPostModel, then
 * refreshes the activity's reaction display. On success it plays a rubber-band animation and
 * vibration on the tapped view and flags the activity as changed. It then adjusts totalReaction
 * and myReaction and logs an analytics event for any reaction other than unlike. Finally it calls
 * updateReactions and notifies reactionsAdapterKt. An error or a missing JSON body returns before
 * any state changes.
 */
package com.norvirex.norvirex.proclub

import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import org.json.JSONException

class AddProClubFeedReactionCallback(
    private val view: View,
    private val activity: ActivityProClubPostDetailsKt,
    private val reaction: String,
    private val proClubPostModel: ProClubPostModel?
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("addProClubFeedReaction err $err")
            return
        }

        try {
            val jsonObject = response?.jsonObject ?: return
            Logger.d("addProClubFeedReaction $jsonObject")
            // Posting to the view queues the animation and vibration on the view's message queue
            // rather than running them inline in the callback.
            view.post {
                view.animationXAttention("ATTENTION_RUBERBAND", 500)
                Utils.vibrate(activity)
            }
            activity.isAnyChanges = true

            // Unlike decrements a non-null count, for instance 10 to 9, passes the stored reaction
            // to removeReaction and clears myReaction to an empty string.
            if (reaction.equals("unlike", true)) {
                proClubPostModel?.totalReaction =
                    if (proClubPostModel?.totalReaction != null) proClubPostModel.totalReaction!! - 1 else null
                proClubPostModel?.myReaction?.apply {
                    removeReaction(this, proClubPostModel)
                }
                proClubPostModel?.myReaction = ""
            } else {
                // A first reaction adds one to the count. Replacing an existing reaction leaves
                // the count as is and swaps the old value for the new.
                if (proClubPostModel?.myReaction.isNullOrEmpty()) {
                    proClubPostModel?.totalReaction =
                        if (proClubPostModel?.totalReaction != null) proClubPostModel.totalReaction!! + 1 else null
                    addReaction(reaction, proClubPostModel)
                } else {
                    proClubPostModel?.myReaction?.let {
                        removeReaction(it, proClubPostModel)
                    }

                    addReaction(reaction, proClubPostModel)
                }
                proClubPostModel?.myReaction = reaction
                // Analytics failures are caught here so they cannot stop the model update from
                // reaching the refresh calls below.
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "pro_club_post_react",
                        *arrayOf(
                            "reaction",
                            reaction,
                            "pro_user",
                            isProUser().toString(),
                            "post_id",
                            (proClubPostModel?.id ?: null)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs after the model is updated, so the header and reaction list read the new
            // counts.
            activity.updateReactions()

            activity.reactionsAdapterKt?.notifyDataSetChanged()

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
