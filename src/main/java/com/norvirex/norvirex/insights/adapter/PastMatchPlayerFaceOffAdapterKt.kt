/*
 * Binds a row of player avatars. The row at selectedIndex is highlighted with a coloured border, a
 * visible arrow and white name text; all others get no border, no arrow and lighter text.
 */
package com.norvirex.norvirex.insights.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TopBatsman

class PastMatchPlayerFaceOffAdapterKt(
    layoutResId: Int,
    data: MutableList<TopBatsman>?
) :
    BaseQuickAdapter<TopBatsman, BaseViewHolder>(layoutResId, data) {
    /**
     * Read only inside convert, so after changing it the affected rows must be rebound for the
     * highlight to move; 0 highlights the first row.
     */
    var selectedIndex = 0
    override fun convert(helper: BaseViewHolder, data: TopBatsman) {
        val ivPlayer = helper.getView<CircleImageView>(R.id.ivPlayer)
        helper.setText(R.id.tvName, data.playerName)
        // Only a null photo gets the default image; any other value, an empty one included, goes
        // to Utils.setImageFromUrl.
        if (data.profilePhoto == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(mContext,
                data.profilePhoto,
                ivPlayer,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }

        // The pro tag is shown only when isPlayerPro is exactly 1.
        helper.setGone(R.id.ivProTag, data.isPlayerPro == 1)

        if (helper.layoutPosition == selectedIndex) {
            ivPlayer.setBorderColor(ContextCompat.getColor(mContext, R.color.win_team))
            ivPlayer.setBorderWidth(Utils.convertDp2Pixels(mContext, 2))
            helper.setGone(R.id.ivArrow, true)

            helper.setTextColor(
                R.id.tvName,
                ContextCompat.getColor(mContext, R.color.white)
            )

        } else {
            ivPlayer.setBorderWidth(0)
            helper.setGone(R.id.ivArrow, false)
            helper.setTextColor(
                R.id.tvName,
                ContextCompat.getColor(mContext, R.color.sign_up_text_light)
            )

        }
    }
}
