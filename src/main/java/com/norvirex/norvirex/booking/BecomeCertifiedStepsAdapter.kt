package com.norvirex.norvirex.booking

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

/**
 * The numbered steps to become a certified umpire or a verified team, one text per step.
 */
class BecomeCertifiedStepsAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvCount, (holder.layoutPosition - headerLayoutCount + 1).toString())
        holder.setText(R.id.tvTitle, item)
        holder.setGone(R.id.tvDescription, false)
    }
}
