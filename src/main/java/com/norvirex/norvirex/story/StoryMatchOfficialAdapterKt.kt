/*
 * Binds each match official into a raw_story_match_officials row, showing the name and service
 * type as text and loading the profile photo from its URL into ivPlayerPhoto.
 */
package com.norvirex.norvirex.story

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

class StoryMatchOfficialAdapterKt(
    private val context: Context,
    private val notifications: List<MatchOfficials>
) :
    BaseQuickAdapter<MatchOfficials, BaseViewHolder>(
        R.layout.raw_story_match_officials,
        notifications
    ) {
    override fun convert(holder: BaseViewHolder, item: MatchOfficials) {
        holder.setText(R.id.tvOfficialName, item.name)
        holder.setText(R.id.tvOfficialType, item.matchServiceType)
        // Loads with mContext from BaseQuickAdapter, not the context passed to this constructor.
        Utils.setImageFromUrl(
            mContext,
            item.profilePhoto,
            holder.getView<ImageView>(R.id.ivPlayerPhoto),
            true,
            true,
            -1,
            false,
            null,
            "m",
            "services_media/"
        )
    }

}
