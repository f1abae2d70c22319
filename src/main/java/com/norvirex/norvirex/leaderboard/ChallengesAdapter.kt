/*
 * Binds Challenge items into fixed-width cards in a list built on BaseQuickAdapter. Each card
 * shows the title, button text, match type with a ball icon, the challenge icon and an optional
 * sponsor logo. Taps on the join button are passed to the adapter's child click listener.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEndBySize
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Challenge

class ChallengesAdapter(context: Context, layoutResId: Int, data: MutableList<Challenge>) : BaseQuickAdapter<Challenge, BaseViewHolder>(layoutResId, data) {
    private var context: Context

    private var width:Int = 0
    init {
        this.context = context
        // Cards are 42% of the screen width, multiplied before dividing so integer math keeps
        // precision: on a 1080 px screen, 1080 * 42 / 100 = 453.
        width = (context.resources.displayMetrics.widthPixels * 42) / 100
    }
    override fun convert(helper: BaseViewHolder, recentMarketPlaceAdsData: Challenge) {
        val cv = helper.getView<LinearLayout>(R.id.layMain)
        cv.layoutParams.width = width

        helper.setText(R.id.tvTitle, recentMarketPlaceAdsData.title)
        helper.setText(R.id.btnJoin, recentMarketPlaceAdsData.buttonText)
        helper.setText(R.id.tvMatchType, recentMarketPlaceAdsData.matchType)

        Utils.setImageFromUrl(context, recentMarketPlaceAdsData.challengeIcon, helper.getView<ImageView>(R.id.ivChallengeBadge), false, false, -1, false, null, "sq", "")
        if (!Utils.isEmptyString(recentMarketPlaceAdsData.brandLogo)) {
            Utils.setImageFromUrl(context, recentMarketPlaceAdsData.brandLogo, helper.getView<ImageView>(R.id.ivSponsorLogo), false, false, -1, false, null, "sq", "")
        } else {
            helper.getView<ImageView>(R.id.ivSponsorLogo).setImageDrawable(null)
        }

        helper.addOnClickListener(R.id.btnJoin)


        val btnJoin = helper.getView<TextView>(R.id.tvMatchType)
        // The ball icon goes at the end of the match type text; an unknown or null ball type gives
        // 0, which sets no drawable.
        btnJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getBallIcon(recentMarketPlaceAdsData.ballType), 0)
        btnJoin.setDrawableAtEndBySize(getBallIcon(recentMarketPlaceAdsData.ballType))
    }

    /**
     * Maps the ball type to its drawable for LEATHER, TENNIS or OTHER; any other value, null
     * included, returns 0.
     */
    private fun getBallIcon(matchType: String?): Int {
        var iconRes = 0
        when (matchType) {
            "LEATHER" ->
                iconRes = R.drawable.leather_ball_stats
            "TENNIS" ->
                iconRes = R.drawable.tennis_ball_stats
            "OTHER" ->
                iconRes = R.drawable.other_ball_stats
        }
        return iconRes
    }


}
