/*
 * Binds one badge per row to compare two players: each Gamification gives the badge name, icon,
 * pro flag and both players' counts. The constructor computes a card width once. convert then runs
 * for each row, tinting each player's strip from graphConfig, which should be set before binding,
 * and it fixes the card width only when isSetCardWidth is true.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Player

class BadgesCompareAdapter(layoutResId: Int, data: MutableList<Gamification>, activity: Activity, isSetCardWidth: Boolean) : BaseQuickAdapter<Gamification, BaseViewHolder>(layoutResId, data) {
    var width: Int = 0
    var isSetCardWidth = false
    var graphConfig: GraphConfig? = null
    var dataSelected = ArrayList<Player>()

    init {
        this.isSetCardWidth = isSetCardWidth
        // 35 percent of the screen width in whole pixels, because integer division truncates; for
        // example 1080 * 35 / 100 = 378.
        width = activity.resources.displayMetrics.widthPixels * 35 / 100
    }

    override fun convert(holder: BaseViewHolder, gamification: Gamification) {

        // The pro tag is visible only when isPlayerPro is 1; otherwise it is gone.
        holder.setGone(R.id.ivProTag, gamification.isPlayerPro == 1)
        holder.setText(R.id.tvBadgeName, gamification.name)
        if (gamification.icon == null) {
            holder.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, gamification.icon, holder.getView<ImageView>(R.id.ivBadge) as ImageView, true, true, -1, false, null, "m", "gamification_icon/")
        }

        // Player A uses colour index 0 and player B uses index 1; with no config or no colour
        // list, both use the same fallback colour.
        holder.setBackgroundColor(R.id.lnrPlayerA, Color.parseColor(graphConfig?.color?.get(0) ?: "#AD2112"))
        holder.setBackgroundColor(R.id.lnrPlayerB, Color.parseColor(graphConfig?.color?.get(1)
                ?: "#AD2112"))

        if (isSetCardWidth) {
            val cardView = holder.getView<CardView>(R.id.card_view)
            cardView.layoutParams.width = width
        }
        val tvA = holder.getView<TextView>(R.id.tvPlayerABadge)
        val tvB = holder.getView<TextView>(R.id.tvPlayerBBadge)

        // For all-matches badges each count becomes an end icon: a tick when the parsed count is
        // above zero, such as "2", and a cross for "0". Otherwise the counts show as text. Each
        // branch clears what the other sets, because row views are reused.
        if (gamification.isAllMatches != null && gamification.isAllMatches == 1) {
            tvA.text = ""
            tvB.text = ""
            tvA.setCompoundDrawablesWithIntrinsicBounds(null, null, if (Integer.parseInt(gamification.playerACount) > 0) mContext.resources.getDrawable(R.drawable.badges_check) else mContext.resources.getDrawable(R.drawable.badges_not), null)
            tvB.setCompoundDrawablesWithIntrinsicBounds(null, null, if (Integer.parseInt(gamification.playerBCount) > 0) mContext.resources.getDrawable(R.drawable.badges_check) else mContext.resources.getDrawable(R.drawable.badges_not), null)
        } else {
            tvA.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvB.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.setText(R.id.tvPlayerABadge, gamification.playerACount)
            holder.setText(R.id.tvPlayerBBadge, gamification.playerBCount)
        }
    }
}
