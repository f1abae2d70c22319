/*
 * Callback for a chosen reaction on a post. It maps the chosen index to a reaction value and
 * passes it, with the post, position and view, to the fragment.
 */
package com.norvirex.norvirex.proclub

import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.model.ProClubPostModel

class ProClubItemChildLongClick(
    private val fragment: ProClubFragmentKt,
    private val proClubPostModel: ProClubPostModel,
    private val position: Int,
    private val view: View
) : Function1<Int, Void?> {
    override fun invoke(index: Int): Void? {
        // A negative index means no reaction was picked, so nothing is sent. Either way the
        // function returns null.
        if (index >= 0) {
            val reactions = fragment.resources.getStringArray(R.array.reaction_value)
            // Indexes R.array.reaction_value. For example, index 0 sends the array's first entry.
            val selectedReaction = reactions[index]

            fragment.addProClubFeedReaction(proClubPostModel, position, view, selectedReaction)
        }
        return null
    }
}
