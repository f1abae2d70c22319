/*
 * Binds each pro-feature card. Every card is forced to the height passed to the constructor, and
 * the Go Pro button shows only when hideGoPro is false. Title and description are filled in, and
 * the image is loaded from its URL when one is present. A valid hex colour tints both the card and
 * the button text. Taps on the Go Pro and sample buttons are registered as child clicks, so the
 * owner handles them through the adapter's child-click listener.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProWhatYouGetModel

import java.util.ArrayList

class ProFeaturesAdapterKt(layoutResId: Int, var whatYouGetList: ArrayList<ProWhatYouGetModel>, val height: Int, var hideGoPro: Boolean) : BaseQuickAdapter<ProWhatYouGetModel, BaseViewHolder>(layoutResId, whatYouGetList) {
    override fun convert(holder: BaseViewHolder, whatYouGetModel: ProWhatYouGetModel?) {
        // The height is set on every bind, so all cards share one fixed height whatever their
        // content; the safe-call chain skips this if the layout has no card view.
        holder.getView<LinearLayout>(R.id.card)?.layoutParams?.height = height
        // In this adapter library setGone takes a visible flag, so the button is visible exactly
        // when hideGoPro is false.
        holder.setGone(R.id.btnGoPro, hideGoPro == false)
        holder.setText(R.id.tvTitle, whatYouGetModel?.title)
        holder.setText(R.id.tvDescription, whatYouGetModel?.description)
        // No load is started for a null or empty URL.
        if (!whatYouGetModel?.image.isNullOrEmpty())
            Utils.setImageFromUrl(mContext, whatYouGetModel?.image, holder.getView<ImageView>(R.id.ivImage), false, false, -1, false, null, "", "")
        // The colour is checked first because Color.parseColor throws IllegalArgumentException on
        // a string it cannot parse.
        if (Utils.isValidHex(whatYouGetModel?.backgroundColor)) {
            holder.setBackgroundColor(R.id.card, Color.parseColor(whatYouGetModel?.backgroundColor))
            holder.setTextColor(R.id.btnGoPro, Color.parseColor(whatYouGetModel?.backgroundColor))
        }
        holder.addOnClickListener(R.id.btnGoPro)
        holder.addOnClickListener(R.id.btnSample)
    }
}
