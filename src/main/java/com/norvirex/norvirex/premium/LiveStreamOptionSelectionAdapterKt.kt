/*
 * Binds live stream options into rows. Each row shows an HTML-rendered title, with the plan text
 * appended when present. Its banner is loaded from the media URL, or a built-in drawable is used
 * when there is none.
 */
package com.norvirex.norvirex.premium

import android.text.Html
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel

class LiveStreamOptionSelectionAdapterKt(layoutResId: Int, data: MutableList<LiveStreamOptionSelectionModel>) : BaseQuickAdapter<LiveStreamOptionSelectionModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, liveStreamOptionSelectionModel: LiveStreamOptionSelectionModel) {

        // For example, title "Basic" with purchasePlanText "Monthly" gives "Basic (Monthly)". Null
        // or blank plan text adds nothing, and the combined string is then parsed as HTML.
        helper.setText(R.id.tvTitle, Html.fromHtml(
            liveStreamOptionSelectionModel.title+ (if (liveStreamOptionSelectionModel.purchasePlanText.isNullOrBlank()) "" else  " (" + liveStreamOptionSelectionModel.purchasePlanText + ")")))

        if (liveStreamOptionSelectionModel.media!=null){
            val ivBanner = helper.getView<AppCompatImageView>(R.id.imgBanner)
            Utils.setImageFromUrl(mContext, liveStreamOptionSelectionModel.media, ivBanner, true, true, -1, false, null, "", "")
        }else{
            // Setting the fallback image explicitly keeps a recycled row from still showing the
            // previous item's banner.
            helper.setImageResource(R.id.imgBanner,R.drawable.about)
        }


    }

}
