/*
 * Binds one representative row, setting the name, city and designation text, showing or hiding the
 * roll badge by serviceId, and loading the photo from a URL under "association_officials/" or
 * using the default player image when there is no photo.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.RepresentativeListModel

class RepresentativesAdapter(layoutResId: Int, data: List<RepresentativeListModel>, mContext: Activity) :
        BaseQuickAdapter<RepresentativeListModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RepresentativeListModel) {
        helper.setText(R.id.tvTitleRepresentative, item.name)
        helper.setText(R.id.tvCityRepresentative, item.cityName)
        helper.setText(R.id.tvDesignationRepresentative, item.designation)
        var ivRepresentative = helper.getView(R.id.ivProfileRepresentative) as CircleImageView

        // The badge is hidden when serviceId is positive, so 3 hides it and 0 shows it; a null
        // serviceId throws.
        helper.setGone(R.id.imgPlayerRoll, item.serviceId!! > 0)
        // Only a non-empty photo is fetched; otherwise the default drawable is set, so a recycled
        // row never keeps another person's image.
        if (!Utils.isEmptyString(item.photo))
            Utils.setImageFromUrl(mContext, item.photo, ivRepresentative, true, true, -1, false, null, "s", "association_officials/")
        else
            ivRepresentative.setImageResource(R.drawable.default_player)

    }
}
