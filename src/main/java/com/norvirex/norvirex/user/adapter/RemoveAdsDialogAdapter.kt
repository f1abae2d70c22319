/*
 * Binds entries for a remove-ads dialog with a title, description, note and icon. Each text view
 * is shown only when its value is non-null and non-blank. The constructor is protected and passes
 * 0 as the layout id, with no data list.
 */
package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData

class RemoveAdsDialogAdapter protected constructor() : BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(
    0
) {

    override fun convert(holder: BaseViewHolder, whatYouGetModel: ProLearnMoreData?) {
        holder.setText(R.id.tvTitle, whatYouGetModel?.title)
        holder.setText(R.id.tvDescription, whatYouGetModel?.description)
        holder.setText(R.id.tvNote, whatYouGetModel?.note)

        // A null item or a null title makes the check true, so the view is hidden; the !! is
        // reached only for a non-null title. A title of only spaces counts as blank and is hidden
        // too.
        holder.setGone(
            R.id.tvTitle,
            !(whatYouGetModel?.title == null || whatYouGetModel.title?.isBlank()!!)
        )
        holder.setGone(
            R.id.tvDescription,
            !(whatYouGetModel?.description == null || whatYouGetModel.description?.isBlank()!!)
        )
        holder.setGone(
            R.id.tvNote,
            !(whatYouGetModel?.note == null || whatYouGetModel.note?.isBlank()!!)
        )

        // The icon is loaded only for a non-blank mediaUrl; otherwise the ImageView is not
        // touched.
        if (!whatYouGetModel?.mediaUrl.isNullOrBlank())
            Utils.setImageFromUrl(
                mContext,
                whatYouGetModel?.mediaUrl,
                holder.getView(R.id.ivIcon),
                false
            )

    }
}
