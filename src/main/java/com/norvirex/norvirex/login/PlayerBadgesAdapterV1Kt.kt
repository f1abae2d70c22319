/*
 * Binds one badge of the given section: its name, a count shown only when it is positive, and the
 * icon that matches its lock state.
 */
package com.norvirex.norvirex.login

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.PlayerBadgesModel

/**
 * One section's badges in a horizontal row: the unlocked or locked icon, the name and the count.
 */
class PlayerBadgesAdapterV1Kt(layoutResId: Int, data: List<PlayerBadgeData>, val playerBadgesModel: PlayerBadgesModel) :
    BaseQuickAdapter<PlayerBadgeData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PlayerBadgeData) {
        holder.setText(R.id.tvName, item.badgeName)
        // A null total counts as 0, so it hides the count; a total of 3 shows "3".
        holder.setGone(R.id.tvCount, (item.totalValue ?: 0) > 0)
        holder.setText(R.id.tvCount, (item.totalValue ?: 0).toString())
        // Only isUnlocked equal to 1 uses the unlocked icon; any other value shows the locked one.
        val icon = if (item.isUnlocked == 1) item.unlockedIcon else item.lockedIcon
        Utils.setImageFromUrl(mContext, icon, holder.getView<ImageView>(R.id.ivImage), false, false)
    }
}
