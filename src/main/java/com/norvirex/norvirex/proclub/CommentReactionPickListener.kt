/*
 * Turns a picked reaction index into a request to react to one comment. It looks up the reaction
 * string in the reaction_value array and passes -1 in the parent-position slot, along with the
 * comment's position and view.
 */
package com.norvirex.norvirex.proclub

import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.orhanobut.logger.Logger

class CommentReactionPickListener(
    private val activity: ActivityProClubPostDetailsKt,
    private val proClubComment: ProClubComment?,
    private val position: Int,
    private val view: View
) :
    Function1<Int, Unit?> {
    override fun invoke(reactionIndex: Int): Unit? {
        Logger.d("value $reactionIndex")
        // A negative index means nothing was picked, so no request is sent. The function returns
        // null to fit its Unit? type.
        if (reactionIndex >= 0)
            activity.addProClubFeedCommentReaction(
                proClubComment,
                -1,
                position,
                view,
                activity.resources.getStringArray(R.array.reaction_value)[reactionIndex]
            )
        return null
    }
}
