/*
 * Binds leaderboard entries as fixed-width cards in a horizontal list, showing the rank title,
 * player name, two HTML-formatted stat lines and a profile photo. The card width is worked out
 * once from the screen width in init and applied on every bind.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel

class YourAppFeedLeaderBoardAdapter(val context: Context, layoutResId: Int, val itemTournament: MutableList<YourAppFeedLeaderBoardModel>) :
        BaseQuickAdapter<YourAppFeedLeaderBoardModel, BaseViewHolder>(layoutResId, itemTournament) {

    var width: Int = 0
    init {
        try {
            // Uses 91 percent of the screen width: a 1080 px screen gives 98280 / 100 = 982 px,
            // because integer division drops the .8. If reading the display metrics throws, width
            // stays 0.
            width = (context.resources.displayMetrics.widthPixels * 91) / 100
        } catch (e: Exception) {

        }
    }
    override fun convert(holder: BaseViewHolder, item: YourAppFeedLeaderBoardModel) {
        val lnrMain = holder.getView<LinearLayout>(R.id.lnrMain)

        if (width > 0) {
            lnrMain.layoutParams.width = width
        }

        holder.setText(R.id.tvRank, item.title)
        holder.setText(R.id.tvName, item.playerName)

        // mainStats and otherStats carry markup, so they are parsed as HTML rather than shown as
        // raw text.
        holder.setText(R.id.tvRuns, Html.fromHtml(item.mainStats))
        holder.setText(R.id.tvStats, Html.fromHtml(item.otherStats))

        val imgLogo = holder.getView<ImageView>(R.id.imgLogo)
        if (Utils.isEmptyString(item.profilePhoto)) {
            imgLogo.setImageResource(R.drawable.about)
        } else {
            Utils.setImageFromUrl(context, item.profilePhoto, imgLogo, false, false, -1, false, null, "s", "user_profile/")
        }
    }



}
