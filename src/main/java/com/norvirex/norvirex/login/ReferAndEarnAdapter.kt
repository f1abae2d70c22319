/*
 * Binds one refer-and-earn step per row: it fills the texts, picks the icon, colours and shows the
 * progress line, and sets which redeem, refer, active and contact views are visible. The
 * visibility choice depends on the step's type and its unlock and redeem flags.
 * BaseViewHolder.setGone(id, flag) shows the view when flag is true and sets it GONE when false.
 */
package com.norvirex.norvirex.login

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ReferEarnStep

class ReferAndEarnAdapterKt(layoutResId: Int, data: ArrayList<ReferEarnStep>) :
    BaseQuickAdapter<ReferEarnStep, BaseViewHolder>(layoutResId, data) {

    public override fun convert(holder: BaseViewHolder, referEarnStep: ReferEarnStep) {
        holder.setText(R.id.tvTitle, referEarnStep.title)
        holder.setText(R.id.btnAction, referEarnStep.buttonText)
        holder.setText(R.id.tvRemaining, referEarnStep.remainingText)
        holder.setText(R.id.tvRedeemTitle, referEarnStep.afterRedeem?.text)

        // These register child-view clicks, so taps on the action button, the active view and the
        // contact button reach the adapter's item-child click listener rather than the row click.
        holder.addOnClickListener(R.id.btnAction)
        holder.addOnClickListener(R.id.lnrActiveView)
        holder.addOnClickListener(R.id.btnContact)

        // Only photo is tested, so an unlocked step with an empty photo still gets the fallback
        // drawable even if activePhoto is set. Otherwise an unlocked step (isUnlock == 1) loads
        // activePhoto and any other value loads photo.
        if (Utils.isEmptyString(referEarnStep.photo)) {
            holder.setImageResource(R.id.ivIcon, R.drawable.promo_code_icon)
        } else {
            if (referEarnStep.isUnlock == 1) {
                Utils.setImageFromUrl(
                    mContext, referEarnStep.activePhoto, holder.getView(R.id
                        .ivIcon), true, true, -1, false, null, "", ""
                )
            } else {
                Utils.setImageFromUrl(
                    mContext, referEarnStep.photo, holder.getView(R.id
                        .ivIcon), true, true, -1, false, null, "", ""
                )
            }

        }

        holder.setGone(R.id.lnrReferView, referEarnStep.isDisplayReferNow == 1)

        holder.setGone(R.id.lnrRedeemView, referEarnStep.isUnlock == 1)
        holder.setGone(R.id.tvRedeemDate, referEarnStep.isRedeem == 1)
        // The connector colour follows the unlock state: win_team when unlocked, gray_divider
        // otherwise.
        holder.setBackgroundColor(
            R.id.lnrProgressLine,
            ContextCompat.getColor(
                mContext,
                if (referEarnStep.isUnlock == 1) R.color.win_team else R.color.gray_divider
            )
        )
        // The line is drawn below every row except the last. With 3 steps, positions 0 and 1 show
        // it and position 2 hides it.
        holder.setGone(R.id.lnrProgressLine, holder.adapterPosition != data.size - 1)
        // For pro and market rows, this call decides the final visibility of tvRedeemDate: it
        // shows only when afterRedeem carries a non-empty dateTime.
        holder.setGone(R.id.tvRedeemDate, !Utils.isEmptyString(referEarnStep.afterRedeem?.dateTime))
        if (referEarnStep.type.equals("pro")) {
            // The dateTime is parsed as yyyy-MM-dd'T'HH:mm:ss and rendered as dd-MM-yyyy, with an
            // "Activated on" prefix for pro rows and "Posted on" for market rows.
            holder.setText(
                R.id.tvRedeemDate,
                "Activated on ${Utils.changeDateformate(
                    referEarnStep.afterRedeem?.dateTime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy"
                )}"
            )
            holder.setGone(R.id.lnrActiveView, referEarnStep.isUnlock == 1)
            holder.setGone(R.id.btnContact, false)
        } else if (referEarnStep.type.equals("market")) {
            holder.setText(
                R.id.tvRedeemDate,
                "Posted on ${Utils.changeDateformate(
                    referEarnStep.afterRedeem?.dateTime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy"
                )}"
            )
            holder.setGone(R.id.lnrActiveView, referEarnStep.isUnlock == 1)
            holder.setGone(R.id.btnContact, false)
        } else {
            // Any other type hides the redeem date and always shows the active view. It shows the
            // contact button only when the step is unlocked, labelled with afterRedeem's
            // buttonText.
            holder.setGone(R.id.tvRedeemDate, false)
            holder.setGone(R.id.lnrActiveView, true)
            holder.setGone(R.id.btnContact, referEarnStep.isUnlock == 1)
            holder.setText(R.id.btnContact, referEarnStep.afterRedeem?.buttonText)
        }

    }
}
