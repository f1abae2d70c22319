/*
 * Binds each entry of an unlock dialog: title, description, a note that is shown only when
 * non-empty, and an icon loaded from mediaUrl. The item may be null, so every field is read with a
 * safe call.
 */
package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData

class ProUnlockDialogAdapter(layoutResId: Int, var whatYouGetList: ArrayList<ProLearnMoreData>) : BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(layoutResId, whatYouGetList) {

    override fun convert(holder: BaseViewHolder, whatYouGetModel: ProLearnMoreData?) {
        holder.setText(R.id.tvTitle, whatYouGetModel?.title)
        holder.setText(R.id.tvDescription, whatYouGetModel?.description)
        holder.setGone(R.id.tvNote, !Utils.isEmptyString(whatYouGetModel?.note))
        holder.setText(R.id.tvNote, whatYouGetModel?.note)
        if (!whatYouGetModel?.mediaUrl.isNullOrBlank()) {
            Utils.setImageFromUrl(mContext, whatYouGetModel?.mediaUrl, holder.getView(R.id.ivIcon), false)
        } else {
            // Clearing the image when mediaUrl is blank stops a reused row from keeping the
            // previous entry's icon.
            holder.setImageDrawable(R.id.ivIcon, null)
        }
    }
}
