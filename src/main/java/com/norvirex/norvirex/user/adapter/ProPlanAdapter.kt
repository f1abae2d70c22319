/*
 * Shows pro plan cards in which the one at selectedPos is drawn as selected through selected(),
 * and the rest through deselected(). In upgrade mode the price is hidden and the selected card
 * shows an "upgrade" badge. The plan the user already holds is relabelled as "current" after the
 * selection styling runs. onPlanSelect updates selectedPos and rebinds every row.
 */
package com.norvirex.norvirex.user.adapter

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem

/**
 * Plan cards with a single selection. The upgrade badge applies only in upgrade mode, where the
 * price is hidden.
 */
class ProPlanAdapter(
    layoutResId: Int,
    data: ArrayList<ProPlanItem>,
    isUpgrade: Boolean
) :
    BaseQuickAdapter<ProPlanItem, BaseViewHolder>(layoutResId, data) {

    val isUpgrade = isUpgrade
    /**
     * Starts at 0, so the first plan is selected until onPlanSelect is called.
     */
    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, proPlanItem: ProPlanItem) {
        holder.setText(R.id.tvPlanName, proPlanItem.title)
        holder.setText(R.id.tvPrice, proPlanItem.price.toString())
        // The price shows only outside upgrade mode.
        holder.setGone(R.id.tvPrice, !isUpgrade)

        // Exactly one of these runs, so each recycled holder is fully restyled.
        if (selectedPos == holder.adapterPosition)
            selected(holder, isUpgrade)
        else
            deselected(holder)

        // The icon container is shown and loaded only for a non-empty icon URL, and is hidden
        // otherwise.
        if (!proPlanItem.icon.isNullOrEmpty()) {
            holder.setGone(R.id.lnrPlanIcon,true)
            val icon: ImageView = holder.getView(R.id.ivPlanIcon)
            Utils.setImageFromUrl(
                mContext,
                proPlanItem.icon,
                icon,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        } else
            holder.setGone(R.id.lnrPlanIcon,false)

        // This must run after selected() or deselected(). It overrides the badge they set, turning
        // the selected card's "upgrade" badge into a yellow "current" one and re-showing the badge
        // that deselected() hid.
        if (isUpgrade && proPlanItem.isUserCurrentPlan != null && proPlanItem.isUserCurrentPlan == 1) {
            holder.setGone(R.id.cardUpgrade,true)
            holder.getView<CardView>(R.id.cardUpgrade).setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.yellow_text
                )
            )
            holder.setText(R.id.tvUpgradePlan, mContext.getString(R.string.current))
            holder.setTextColor(R.id.tvUpgradePlan,ContextCompat.getColor(mContext, R.color.dark_bold_text))
        }

        // The tag appears only on the selected plan, and only when tagText is non-empty.
        holder.setGone(R.id.cardPopular, !proPlanItem.tagText.isNullOrEmpty() && selectedPos == holder.adapterPosition)
        holder.setText(R.id.tvPopularTag,proPlanItem.tagText)
    }

    /**
     * The badge shows only when isUpgrade is true. Its colour and text are reset here, so a holder
     * previously styled as "current" goes back to "upgrade".
     */
    fun selected(holder: BaseViewHolder, isUpgrade: Boolean) {
        holder.setBackgroundRes(R.id.lnrCard, R.drawable.top_round_corner_2a373f)
        holder.setImageResource(R.id.imgTick,R.drawable.poll_radio_active)
        holder.setGone(R.id.cardUpgrade,isUpgrade)
        holder.getView<CardView>(R.id.cardUpgrade).setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.win_team
            )
        )
        holder.setText(R.id.tvUpgradePlan, mContext.getString(R.string.upgrade))
        holder.setTextColor(R.id.tvUpgradePlan,ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * Hides the badge. The current-plan check in convert can then show it again.
     */
    fun deselected(holder: BaseViewHolder) {
        holder.setBackgroundColor(R.id.lnrCard, ContextCompat.getColor(mContext, R.color.dark_bold_text))
        holder.setImageResource(R.id.imgTick,R.drawable.poll_radio_inactive)
        holder.setGone(R.id.cardUpgrade,false)
    }

    /**
     * Calling this with the same index still rebinds every row.
     */
    fun onPlanSelect(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }
}
