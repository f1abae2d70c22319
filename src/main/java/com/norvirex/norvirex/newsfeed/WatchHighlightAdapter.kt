/*
 * Binds each highlight row in a list: a title line, a play or lock icon, the thumbnail image and a
 * ball-type icon at the end of the title.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.WatchHighlight
import com.orhanobut.logger.Logger

class WatchHighlightAdapterKt(mContext: Context,layoutResId: Int, data:MutableList<WatchHighlight>, isLock:Boolean) : BaseQuickAdapter<WatchHighlight, BaseViewHolder>(layoutResId, data) {

    var context: Context= mContext
    /**
     * One value for the whole adapter: true puts the lock icon on every row, false the play icon.
     */
    var isLock: Boolean= isLock

    override fun convert(holder: BaseViewHolder, data: WatchHighlight) {

        // For example, playerName "Sam", summary "50 runs" and cityName "Town" give "Sam - 50 runs
        // Town".
        holder.setText(R.id.tvTitle,"${data.playerName} - ${data.summary} ${data.cityName}")
        holder.setImageResource(R.id.ivPlay,if (isLock) R.drawable.ic_lock_white else R.drawable.ic_play_white)

        Utils.setImageFromUrl(context,data.thumbnailUrl, holder.getView<ImageView>(R.id.ivThumbnail), true, true, -1, false, null, "", "")
        // The icon goes in the end (right) slot of the title, and its intrinsic bounds size it
        // from the drawable itself.
        holder.getView<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0,0,getBallIcon(data),0)
    }

    fun getBallIcon(data: WatchHighlight): Int {

        Logger.d("" + "BAlltype ${data.ballType}")
        // Matching ignores case, so "leather" and "Leather" both pick the leather icon. Any value
        // other than leather or other falls back to the tennis ball icon.
        return when {
            data.ballType.equals("LEATHER", ignoreCase = true) -> {
                R.drawable.leather_ball_stats
            }
            data.ballType.equals("OTHER", ignoreCase = true) -> {
                R.drawable.other_ball_stats
            }
            else -> {
                R.drawable.tennis_ball_stats
            }
        }
    }
}
