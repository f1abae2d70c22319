/*
 * Binds one sub-menu ScoringOption to a title and an optional tag image. The tag view is turned on
 * and filled from tagMedia only when tagMedia is neither null nor empty. Otherwise it is turned
 * off.
 */
package com.norvirex.norvirex.scorecard

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scoring.ScoringOption
import com.orhanobut.logger.Logger

//Adapter for sub side menu
class ScoringSubSideMenuAdapterKt(
    layoutResId: Int,
    data: java.util.ArrayList<ScoringOption>
) : BaseQuickAdapter<ScoringOption, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, sideMenuOptions: ScoringOption?) {
        // Logs the ScoringSideMenuOptions constant the value names, or null when it names none.
        Logger.d("ENUM VALUE ${Utils.ScoringSideMenuOptions.values().firstOrNull { it.name == sideMenuOptions?.value }?.name}")

        holder.setIsRecyclable(false)
        holder.setText(R.id.tvTitle, sideMenuOptions?.title ?: null)

        // Both null and "" count as no tag, so both reach the else branch.
        if (!sideMenuOptions?.tagMedia.isNullOrEmpty()) {
            holder.setGone(R.id.ivTag, true)

            // The call is given the tagMedia value and the row's ivTag view. Every other argument
            // is passed as a fixed constant.
            Utils.setImageFromUrl(
                mContext,
                sideMenuOptions?.tagMedia ?: null,
                holder.getView<ImageView>(R.id.ivTag), true, true, -1, false, null, "", ""
            )
        } else {
            holder.setGone(R.id.ivTag, false)
        }
    }
}
