/*
 * Binds each Gamification entry to a raw_story_match_badges row, showing the badge name, the
 * player's name, the player's photo and the badge icon. Both images load through
 * Utils.setImageFromUrl with identical options, differing only in the source field and the folder
 * argument, user_profile/ versus gamification_icon/.
 */
package com.norvirex.norvirex.story

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification

class StoryMatchBadgesAdapterKt(val context: Context, val notifications: List<Gamification>) :
        BaseQuickAdapter<Gamification, BaseViewHolder>(R.layout.raw_story_match_badges, notifications) {

    override fun convert(helper: BaseViewHolder, item: Gamification) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvPlayerName, item.playerName)
        Utils.setImageFromUrl(mContext, item.playerPhoto, helper.getView<ImageView>(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/")
        Utils.setImageFromUrl(mContext, item.icon, helper.getView<ImageView>(R.id.ivUnlockedBadge), true, true, -1, false, null, "m", "gamification_icon/")

    }
}
