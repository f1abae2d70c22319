/*
 * Binds each association to a row of a horizontal list. The row shows the association's name and a
 * logo, which is loaded by URL from the association_cover/ path or replaced by a bundled drawable.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AssociationModel

class YourAppFeedChildAssociationAdapter(val context: Context, layoutResId: Int, val itemTournament: List<AssociationModel>) :
        BaseQuickAdapter<AssociationModel, BaseViewHolder>(layoutResId, itemTournament) {


    override fun convert(holder: BaseViewHolder, item: AssociationModel) {
        holder.setText(R.id.tvName, item.name)

        val imgLogo = holder.getView<ImageView>(R.id.imgLogo)
        // A missing logo shows a local image and makes no network request.
        if (Utils.isEmptyString(item.logo)) {
            imgLogo.setImageResource(R.drawable.about)
        } else {
            Utils.setImageFromUrl(context, item.logo, imgLogo, false, false, -1, false, null, "s", "association_cover/")
        }
    }


}
