/*
 * Binds promotional cards that have a title, a description, a primary "go pro" button and an
 * optional secondary button. The card background comes from a server hex colour and falls back to
 * the layout's own colour, which is cached on the view the first time it is bound. The item type
 * picks one of two button styles, and both buttons report taps through the adapter's child-click
 * callback.
 */
package com.norvirex.norvirex.user.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData

class ProLearnMoreAdapterKt(
    layoutResId: Int,
    whatYouGetList: ArrayList<ProLearnMoreData>,
    hideGoPro: Boolean
) : BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(layoutResId, whatYouGetList) {

    var whatYouGetList: ArrayList<ProLearnMoreData> = whatYouGetList
    /**
     * Declared false and then overwritten in init with the constructor argument.
     */
    var hideGoPro = false

    init {
        this.hideGoPro = hideGoPro
    }

    override fun convert(holder: BaseViewHolder, whatYouGetModel: ProLearnMoreData?) {
        val cardCricInsights = holder.getView<CardView>(R.id.cardCricInsights)
        // The first bind stores the layout's original ColorStateList in the card's tag, keyed by
        // the card id. Later binds on a recycled card can then restore it after a server colour
        // has replaced it.
        val layoutCardColor = (cardCricInsights.getTag(R.id.cardCricInsights) as? ColorStateList)
            ?: cardCricInsights.cardBackgroundColor.also { cardCricInsights.setTag(R.id.cardCricInsights, it) }
        // The primary button shows only while hideGoPro is false.
        holder.setGone(R.id.btnGoPro, !hideGoPro)
        // The secondary button appears only when its label has non-blank text.
        holder.setGone(R.id.btnSample, !whatYouGetModel?.secondaryButtonText.isNullOrBlank())
        holder.setText(R.id.tvTitle, Html.fromHtml(whatYouGetModel?.title))
        holder.setText(R.id.tvDescription, Html.fromHtml(whatYouGetModel?.description))
        holder.setText(R.id.btnGoPro, whatYouGetModel?.primaryButtonText)
        holder.setText(R.id.btnSample, whatYouGetModel?.secondaryButtonText)
        // Checking the hex first keeps Color.parseColor from throwing on a bad or missing colour.
        // The card then gets the colour from its layout.
        if (Utils.isValidHex(whatYouGetModel?.cardBackgroundColor))
            cardCricInsights.setCardBackgroundColor(Color.parseColor(whatYouGetModel?.cardBackgroundColor))
        else
            cardCricInsights.setCardBackgroundColor(layoutCardColor)

        // The match ignores case. A null type becomes the string "null" and takes the else branch.
        if (whatYouGetModel?.type.toString().lowercase() == "tournament" || whatYouGetModel?.type.toString()
                .lowercase().toString() == "team"
        ) {
            // Tournament and team cards get a white button whose text takes the card colour. The
            // text colour is set only when that hex is valid.
            holder.setBackgroundRes(R.id.btnGoPro, R.drawable.ripple_btn_corner_white)
            if (Utils.isValidHex(whatYouGetModel?.cardBackgroundColor))
                holder.setTextColor(R.id.btnGoPro, Color.parseColor(whatYouGetModel?.cardBackgroundColor))
            holder.setTextColor(R.id.btnSample, ContextCompat.getColor(mContext,R.color.white))
        } else {
            // All other types get the filled button style with white text and a win_team-coloured
            // secondary button.
            holder.setBackgroundRes(R.id.btnGoPro, R.drawable.ripple_btn_save_corner)
            holder.setTextColor(R.id.btnGoPro, ContextCompat.getColor(mContext,R.color.white))
            holder.setTextColor(R.id.btnSample, ContextCompat.getColor(mContext,R.color.win_team))
        }

        // Registered on every bind so that both buttons stay clickable on recycled holders.
        holder.addOnClickListener(R.id.btnGoPro)
        holder.addOnClickListener(R.id.btnSample)
    }
}
