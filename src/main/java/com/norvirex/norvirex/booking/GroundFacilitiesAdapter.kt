/*
 * Binds facility entries into rows, each with an icon loaded from the item's image URL and a
 * title.
 */
package com.norvirex.norvirex.booking

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class GroundFacilitiesAdapterKt (layoutResId: Int, data: List<TitleValueModel>?) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data as MutableList<TitleValueModel>?) {
    override fun convert(holder: BaseViewHolder, item: TitleValueModel?) {
        // A null item is passed through as a null image and null text rather than being skipped.
        Utils.setImageFromUrl(mContext, item?.image, holder.getView(R.id.ivIcon), true, true, -1, false, null,"","")
        holder.setText(R.id.tvTitle, item?.text)
    }
}
