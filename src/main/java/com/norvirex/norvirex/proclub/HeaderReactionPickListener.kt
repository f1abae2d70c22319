/*
 * Converts a picked reaction index into a reaction on the activity's current post, animating the
 * header's react image. Negative indices mean no pick and send nothing.
 */
package com.norvirex.norvirex.proclub

import com.norvirex.norvirex.R

class HeaderReactionPickListener(
    private val activity: ActivityProClubPostDetailsKt
) : Function1<Int, Unit?> {
    override fun invoke(reactionIndex: Int): Unit? {
        if (reactionIndex >= 0)
            activity.addProClubFeedReaction(
                activity.proClubPostModel,
                activity.bindingHeader.imgReact,
                activity.resources.getStringArray(R.array.reaction_value)[reactionIndex]
            )
        return null
    }
}
