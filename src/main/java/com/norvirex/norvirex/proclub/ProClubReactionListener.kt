package com.norvirex.norvirex.proclub

import android.view.View
import com.norvirex.android.reaction.ReactionPopup
import com.norvirex.norvirex.proclub.model.ProClubPostModel

/**
 * Sends the reaction picked in a feed row's popup for that row's post; the row's react view animates.
 */
class ProClubReactionListener(
    private val fragment: ProClubFragmentKt,
    private val postModel: ProClubPostModel?,
    private val position: Int,
    private val view: View
) : ReactionPopup.ReactionSelectedListener {

    override fun selected(reactionType: String) {
        fragment.addProClubFeedReaction(postModel, position, view, reactionType)
    }
}
