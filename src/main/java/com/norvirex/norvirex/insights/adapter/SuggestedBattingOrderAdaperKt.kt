/*
 * Renders a sectioned list of suggested batsmen: the base section adapter calls convertHead for
 * header entries and convert for player entries, whose data sits in the entry's t. Each player row
 * is fully reset on every bind because rows are recycled. A positive player id turns on the photo,
 * stats line and tap targets, while any other id shows an unknown-player look and unregisters
 * taps. The status string then picks a red out overlay, a green not-out overlay or no overlay.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.orhanobut.logger.Logger

class SuggestedBattingOrderAdaperKt(var batsmans:List<SuggestedBattingSection>,
                                    mContext: Context,layoutResId: Int,headerResId: Int):
    BaseSectionQuickAdapter<SuggestedBattingSection, BaseViewHolder>(layoutResId,headerResId,batsmans) {

    /**
     * Kept from the constructor and used only for the card color; photo loading and span colors
     * use the base adapter's own mContext.
     */
    var context: Context = mContext

    override fun convertHead(helper: BaseViewHolder, item: SuggestedBattingSection?) {
        helper.setText(R.id.tvHeader,item!!.header)
        Logger.d(item.header)
    }

    override fun convert(holder: BaseViewHolder, item: SuggestedBattingSection?) {
        val card = holder.getView<View>(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text))
        card.radius = 0f
        holder.setGone(R.id.viewDivider,true)
        holder.setText(R.id.tvPlayerName,item!!.t.playerName)

        val ivPlayer = holder.getView<ImageView>(R.id.ivPlayer)
        // A null playerId throws here, and zero or negative ids fall to the unknown-player branch
        // below.
        if(item.t.playerId!! > 0){
            if (item.t.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
            } else
                Utils.setImageFromUrl(mContext, item.t.profilePhoto, ivPlayer, true, true, -1, false, null, "s", "user_profile/")

            holder.setGone(R.id.ivTopPlayerWagonWheel,true)
            holder.setGone(R.id.tvTopPlayerWagonWheel,true)
            holder.setGone(R.id.tvPlayerData,true)

            holder.addOnClickListener(R.id.ivPlayer)
            holder.addOnClickListener(R.id.tvPlayerName)

            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

            // Example: average 34.5 and sr 120.0 give "Avg: 34.5 | SR: 120.0". The first part goes
            // through Utils.getSpanTextSingle with the "|" marker and gray color, and the strike
            // rate is appended after it as plain text.
            val tvData = holder.getView<com.norvirex.android.view.TextView>(R.id.tvPlayerData)
            tvData.setText(Utils.getSpanTextSingle(mContext, "Avg: ${item.t.average} | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f))
            tvData.append("SR: ${item.t.sr}")
        } else {
            holder.setGone(R.id.ivTopPlayerWagonWheel,false)
            holder.setGone(R.id.tvTopPlayerWagonWheel,false)
            holder.setGone(R.id.tvPlayerData,false)
            holder.setImageResource(R.id.ivPlayer,R.drawable.user_unknown)
            // Taps reach the list's item listener through these ids, so a recycled row drops them.
            holder.childClickViewIds.removeAll(listOf(R.id.ivPlayer, R.id.tvPlayerName, R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel))
        }

        // equals with ignoreCase treats a null status as no match, so null lands in the last
        // branch, while "out" in any case matches here.
        if(item.t.status.equals("OUT",true)){
            holder.setBackgroundRes(R.id.ivPlayerLayer,R.color.red_link)
            holder.setGone(R.id.ivPlayerLayer,true)
            holder.setGone(R.id.tvPlayerStatus,true)
            holder.setGone(R.id.ivPlayerNotOut,false)
            holder.setText(R.id.tvPlayerStatus,item.t.status)
        } else if (item.t.status.equals("SB",true)||item.t.status.equals("NSB",true)||item.t.status.equals("NOT OUT",true)) {
            holder.setBackgroundRes(R.id.ivPlayerLayer,R.color.green_color)
            holder.setGone(R.id.ivPlayerLayer,true)
            holder.setGone(R.id.ivPlayerNotOut,true)
            holder.setImageResource(R.id.ivPlayerNotOut,R.drawable.ic_success)
            holder.setGone(R.id.tvPlayerStatus,false)

        } else {
            // Any other status hides all three overlay views, so a recycled row loses the previous
            // player's marker.
            holder.setGone(R.id.ivPlayerLayer,false)
            holder.setGone(R.id.tvPlayerStatus,false)
            holder.setGone(R.id.ivPlayerNotOut,false)
        }
    }
}
