package com.norvirex.norvirex.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData

class LimitedOffersListAdapterKt(
    layoutResId: Int,
    whatYouGetList: ArrayList<ProLearnMoreData>
) : BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(layoutResId, whatYouGetList) {

    var whatYouGetList: ArrayList<ProLearnMoreData> = whatYouGetList


    override fun convert(holder: BaseViewHolder, whatYouGetModel: ProLearnMoreData?) {
        // The item and offerImage must be non-null, because the `!!` throws on null. A blank image
        // path clears the image instead of loading.
        if (!whatYouGetModel?.offerImage?.isBlank()!!) {
            Utils.setImageFromUrl(mContext,whatYouGetModel!!.offerImage,holder.getView<ImageView>(R.id.imgOffer),false,false,-1,false,null,"","")
        } else {
            holder.getView<ImageView>(R.id.imgOffer).setImageDrawable(null)
        }
    }
}
