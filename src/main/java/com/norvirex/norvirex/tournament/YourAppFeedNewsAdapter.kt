/*
 * Binds news items as cards 60 percent of the screen wide in a horizontal list, showing the title,
 * a reformatted date and a banner image. The width is computed once in init and set on each bind
 * only when it is positive.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.NewsFeed

class YourAppFeedNewsAdapter(val context: Context, layoutResId: Int, val itemTournament: List<NewsFeed.News>) :
        BaseQuickAdapter<NewsFeed.News, BaseViewHolder>(layoutResId, itemTournament) {

    var width: Int = 0

    init {
        try {
            // For example, a 1080 px wide screen gives 648 px. If an exception is thrown, width
            // stays 0 and the card keeps the layout's own width.
            width = (context.resources.displayMetrics.widthPixels * 60) / 100
        } catch (e: Exception) {

        }
    }


    override fun convert(holder: BaseViewHolder, item: NewsFeed.News) {
        val lnrMain = holder.getView<LinearLayout>(R.id.lnrMain)

        if (width > 0) {
            lnrMain.layoutParams.width = width
        }

        holder.setText(R.id.tvName, item.title)
        // Rewrites the timestamp from the year-month-day-T-time pattern to day, short month name
        // and year, and the empty-string prefix makes the argument a String.
        holder.setText(R.id.tvDate, "" + Utils.changeDateformate(item.date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"))


        val imgBanner = holder.getView<ImageView>(R.id.imgBanner)
        if (Utils.isEmptyString(item.mediaUrl)) {
            imgBanner.setImageResource(R.drawable.about)
        } else {
            Utils.setImageFromUrl(context, item.mediaUrl, imgBanner, false, false, -1, false, null, "l", "news_media/")
        }

        holder.setGone(R.id.tvReadMore, true)

    }
}
