/*
 * Binds tournaments as cards 60 percent of the screen wide in a horizontal list, showing the name,
 * a from–to date range and a cover photo. The width is read once in init. If that fails it stays
 * 0, and each bind then keeps the layout's own width.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel

class YourAppFeedTournamentAdapter(val context: Context, layoutResId: Int, val itemTournament: List<TournamentModel>) :
        BaseQuickAdapter<TournamentModel, BaseViewHolder>(layoutResId, itemTournament) {

    var width: Int = 0

    init {
        try {
            width = (context.resources.displayMetrics.widthPixels * 60) / 100
        } catch (e: Exception) {

        }
    }


    override fun convert(holder: BaseViewHolder, item: TournamentModel) {
        val lnrMain = holder.getView<LinearLayout>(R.id.lnrMain)

        if (width > 0) {
            lnrMain.layoutParams.width = width
        }

        holder.setText(R.id.tvName, item.name)
        // Both ends use the same input and output patterns and are joined by " to ", so the row
        // reads as a start date followed by an end date.
        holder.setText(R.id.tvDate, Utils.changeDateformate(item.fromDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + Utils.changeDateformate(item.toDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"))


        val imgBanner = holder.getView<ImageView>(R.id.imgBanner)
        if (Utils.isEmptyString(item.coverPhoto)) {
            imgBanner.setImageResource(R.drawable.about)
        } else {
            Utils.setImageFromUrl(context, item.coverPhoto, imgBanner, false, false, -1, false, null, "l", "tournament_cover/")
        }

    }


}
