package com.norvirex.norvirex.proclub

import android.content.Context
import androidx.core.content.ContextCompat
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.norvirex.norvirex.proclub.model.TypeValueModel

/**
 * A new reaction type is added with a count of 1 only while fewer than three types are listed.
 * With three types present, a new type is dropped, and no existing count changes.
 */
fun addReaction(reaction: String, proClubPostModel: ProClubPostModel?) {
    val reactionAvail = proClubPostModel?.reactions?.firstOrNull { it.type == reaction }
    val size = proClubPostModel?.reactions?.size ?: 0
    if (size < 3 && reactionAvail == null) {
        proClubPostModel?.reactions?.add(TypeValueModel(reaction, 1))
    } else if (reactionAvail != null) {
        // A null count stays null, because the safe call skips the addition.
        reactionAvail.value = reactionAvail.value?.plus(1)
    }
}

/**
 * Unknown types do nothing. A count above 1 is decremented. A count of 1, 0 or null removes the
 * whole entry, so no zero-count type is kept.
 */
fun removeReaction(reaction: String, proClubPostModel: ProClubPostModel?) {
    val reactionAvail = proClubPostModel?.reactions?.firstOrNull { it.type == reaction }
    reactionAvail?.let {
        // A null count is read as 0 here, so such an entry is removed rather than decremented.
        if ((reactionAvail.value ?: 0) > 1) {
            reactionAvail.value = reactionAvail.value?.minus(1)

        } else {
            proClubPostModel?.reactions?.remove(reactionAvail)
        }
    }

}

/**
 * Adds the reaction to the comment's reactions (up to three types), or increments its count if already present.
 */
fun addReaction(reaction: String, proClubPostModel: ProClubComment?) {
    val reactionAvail = proClubPostModel?.reactions?.firstOrNull { it.type == reaction }
    val size = proClubPostModel?.reactions?.size ?: 0
    // With three types already present, a new type is dropped and no existing count changes.
    if (size < 3 && reactionAvail == null) {
        proClubPostModel?.reactions?.add(TypeValueModel(reaction, 1))
    } else if (reactionAvail != null) {
        // A null count stays null, because the safe call skips the addition.
        reactionAvail.value = reactionAvail.value?.plus(1)
    }
}

/**
 * Decrements the reaction's count on the comment, or removes the reaction when its count drops to one or less.
 */
fun removeReaction(reaction: String, proClubPostModel: ProClubComment?) {
    val reactionAvail = proClubPostModel?.reactions?.firstOrNull { it.type == reaction }
    reactionAvail?.let {
        // A null count is read as 0, so such an entry is removed rather than decremented.
        if ((reactionAvail.value ?: 0) > 1) {
            reactionAvail.value = reactionAvail.value?.minus(1)

        } else {
            proClubPostModel?.reactions?.remove(reactionAvail)
        }
    }

}

/**
 * Returns reaction icon resource based on reaction type.
 *
 * @param myReaction The type of reaction (e.g., "wellplay", "sad", "wow", "like", "love", "respect").
 * @return The resource ID of the drawable corresponding to the reaction type.
 */
fun getMyReactionIcon(myReaction: String?): Int {
    // Null and unknown types fall back to the inactive like icon. Only "like" gets the active one.
    return when (myReaction) {
        "wellplay" -> {
            R.drawable.wellplayed

        }

        "sad" -> {
            R.drawable.sad
        }

        "wow" -> {
            R.drawable.wow
        }

        "like" -> {
            R.drawable.ic_shot_like_active
        }

        "love" -> {
            R.drawable.loved
        }

        "respect" -> {
            R.drawable.respect
        }

        else -> {
            R.drawable.ic_shot_like
        }
    }
}

/**
 * Returns small reaction icon for reactions.
 *
 * @param reaction The type of reaction (e.g., "wellplay", "sad", "wow", "like", "love", "respect").
 * @return The resource ID of the small drawable corresponding to the reaction type.
 */
fun getReactionSmallResource(reaction: String): Int {
    // "like" has no branch of its own. It reaches the small like icon through else, as any unknown
    // type does.
    return when (reaction) {
        "wellplay" -> {
            R.drawable.wellplayed_reaction_small

        }

        "sad" -> {
            R.drawable.sad_reaction_small
        }

        "wow" -> {
            R.drawable.wow_reaction_small
        }

        "love" -> {
            R.drawable.love_reaction_small
        }

        "respect" -> {
            R.drawable.respect_reaction_small
        }

        else -> {
            R.drawable.like_reaction_small
        }
    }
}

/**
 * Sets the text and text color of a TextView based on the user's reaction.
 *
 * @param context     The context used to access resources and colors.
 * @param reaction    The type of user's reaction (e.g., "wellplay", "sad", "wow", "like", "love", "respect").
 * @param tvReaction  The TextView whose text and text color are to be set.
 */
fun getReactionResource(context: Context?, reaction: String?, tvReaction: TextView) {
    // Every type except "like" dereferences context with !!, so a null context throws there. For
    // "like" with a null context, the text is set and the previous color is left as it is.
    when (reaction) {
        "wellplay" -> {
            tvReaction.setText(R.string.well_played)
            tvReaction.setTextColor(ContextCompat.getColor(context!!, R.color.red_link))
        }

        "sad" -> {
            tvReaction.setText(R.string.sad)
            tvReaction.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }

        "wow" -> {
            tvReaction.setText(R.string.wow)
            tvReaction.setTextColor(ContextCompat.getColor(context!!, R.color.green_yellow))
        }

        "like" -> {
            // The accent color is resolved from the theme attribute, so it follows the context's
            // theme rather than a fixed color.
            tvReaction.setText(R.string.liked_it)
            if (context != null) {
                tvReaction.setTextColor(context.resolveColorAttr(R.attr.colorAccent))
            }
        }

        "love" -> {
            tvReaction.setText(R.string.loved_it)
            tvReaction.setTextColor(ContextCompat.getColor(context!!, R.color.pink_dark))
        }

        "respect" -> {
            tvReaction.setText(R.string.respect)
            tvReaction.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }

        else -> {
            tvReaction.setText(R.string.react)
            tvReaction.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }


    }
}
