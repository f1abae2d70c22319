/*
 * Renders a sectioned list of suggested bowlers: headers go through convertHead, and player
 * entries go through convert, which reads the entry's t. A positive player id shows the photo, an
 * Avg/SR/Eco line and tap targets. The types-of-wickets icon and label appear only when the
 * bowler's wk list has entries. Any other id shows an unknown-player image and hides those views.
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
import com.norvirex.norvirex.model.SuggestedBowlingOrderData
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.orhanobut.logger.Logger

class SuggestedBowlingOrderAdaperKt(var batsmans:List<SuggestedBowlingSection>,
                                    mContext: Context,layoutResId: Int,headerResId: Int):
    BaseSectionQuickAdapter<SuggestedBowlingSection, BaseViewHolder>(layoutResId,headerResId,batsmans) {

    /**
     * Used for the card color; the photo and span colors use the base adapter's mContext.
     */
    var context: Context = mContext

    override fun convertHead(helper: BaseViewHolder, item: SuggestedBowlingSection) {
        helper.setText(R.id.tvHeader,item.header)
        Logger.d(item.header)
    }

    override fun convert(holder: BaseViewHolder, item: SuggestedBowlingSection) {
        val card = holder.getView<View>(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text))
        card.radius = 0f
        holder.setGone(R.id.viewDivider,true)
        holder.setText(R.id.tvPlayerName,item.t.playerName)

        val ivPlayer = holder.getView<ImageView>(R.id.ivPlayer)
        // A null playerId throws, and zero or negative ids take the unknown-player branch.
        if(item.t.playerId!! > 0){
            if (item.t.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
            } else
            Utils.setImageFromUrl(mContext, item.t.profilePhoto, ivPlayer, true, true, -1, false, null, "s", "user_profile/")

            // Throws ClassCastException if t is not a SuggestedBowlingOrderData. A null wk list
            // throws at the size check, and an empty one hides the wickets icon and label.
            val wk =   (item.t as SuggestedBowlingOrderData).wk
            holder.setGone(R.id.ivTopPlayerTypesOfWickets,wk!!.size>0)
            val wk1 =   (item.t as SuggestedBowlingOrderData).wk
            holder.setGone(R.id.tvTopPlayerTypesOfWickets,wk1!!.size>0)
            holder.setGone(R.id.tvPlayerData,true)

            holder.addOnClickListener(R.id.ivPlayer)
            holder.addOnClickListener(R.id.tvPlayerName)
            holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
            holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

            val tvData = holder.getView<com.norvirex.android.view.TextView>(R.id.tvPlayerData)
            // Example: avg 22.1, sr 18.0 and eco 7.2 give "Avg: 22.1 | SR: 18.0 | Eco: 7.2". The
            // first two parts each go through Utils.getSpanTextSingle with the "|" marker and gray
            // color.
            tvData.setText(Utils.getSpanTextSingle(mContext, "Avg: ${item.t.avg} | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f))
            tvData.append(Utils.getSpanTextSingle(mContext, "SR: ${item.t.sr} | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f))
            tvData.append("Eco: ${item.t.eco}")
        } else {
            holder.setGone(R.id.ivTopPlayerTypesOfWickets,false)
            holder.setGone(R.id.tvTopPlayerTypesOfWickets,false)
            holder.setGone(R.id.tvPlayerData,false)
            holder.setImageResource(R.id.ivPlayer,R.drawable.user_unknown)
            // Unregisters the photo and name taps so that a recycled row for an unknown player
            // does not forward them to the list's child click listener.
            holder.childClickViewIds.removeAll(listOf(R.id.ivPlayer, R.id.tvPlayerName))
        }
    }
}
