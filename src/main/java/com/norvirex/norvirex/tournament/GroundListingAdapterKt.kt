/*
 * A list adapter that binds each ground's name, city and image into a row, hiding the promoted
 * badge, the distance, the bottom data block and the ground label on every row.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BookGroundModel

class GroundListingAdapterKt(mContext: Activity, layoutResId: Int, data: List<BookGroundModel>) : BaseQuickAdapter<BookGroundModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, searchResult: BookGroundModel) {
        helper.setText(R.id.txt_name, searchResult.name)
        helper.setText(R.id.txt_location, searchResult.cityName)
        helper.setGone(R.id.ivIsPromoted, false)
        helper.setGone(R.id.tvDistance, false)
        helper.setGone(R.id.llBottomData, false)
        helper.setGone(R.id.txt_ground, false)

        // An empty media string shows the player placeholder drawable. Otherwise the image is
        // loaded from the ground_media/ path at size "l".
        if (Utils.isEmptyString(searchResult.media)) {
            helper.getView<ImageView>(R.id.img_bg).setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, searchResult.media, helper.getView(R.id.img_bg), true, true, -1, false, null, "l", "ground_media/")
        }
    }


}
