/*
 * Binds player highlight items into list rows. Each row shows a title built from the highlight's
 * summary, opponent and match date, a thumbnail loaded from its URL, and a play or lock icon
 * chosen by the adapter-wide isLock flag.
 */
package com.norvirex.norvirex.login

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHighlight

class PlayerHighlightAdapterKt(
    mContext: Context, layoutResId: Int,
    data: MutableList<PlayerHighlight>?,
    var isLock:Boolean
) : BaseQuickAdapter<PlayerHighlight, BaseViewHolder>(layoutResId, data) {
    var context=mContext


    override fun convert(holder: BaseViewHolder, data: PlayerHighlight) {
        holder.setText(R.id.tvTitle, getTitleText(data))
        // isLock is one flag for the whole adapter, so every row shows the same icon. A change to
        // it appears only on rows bound afterwards.
        holder.setImageResource(R.id.ivPlay, if (isLock) R.drawable.ic_lock_white else R.drawable.ic_play_white)
            Utils.setImageFromUrl(
                context,
                data.thumbnailUrl,
                holder.getView(R.id.ivThumbnail) as ImageView,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )

    }

    /**
     * The date changes from yyyy-MM-dd'T'HH:mm:ss to dd-MM-yyyy, dropping the time: "<summary> vs
     * <opponent> dd-MM-yyyy".
     */
    fun getTitleText(data: PlayerHighlight): String {
        return data.summary +" vs "+data.opponentTeam +" "+ Utils.changeDateformate(data.matchDate,"yyyy-MM-dd'T'HH:mm:ss","dd-MM-yyyy")
    }

}
