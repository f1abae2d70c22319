/*
 * Binds scorer leaderboard rows for a BaseQuickAdapter. Each ScoreLeaderBoardModel fills the name,
 * city, rank and scoring-quality label, and its detail list is rebuilt inside a container as one
 * inflated row per entry. Images are loaded through Utils.setImageFromUrl, and a placeholder is
 * used when the profile photo is empty. The player image is registered as a child-click target, so
 * taps on it reach the adapter's item-child listener. The current user's id is read once, at
 * construction, from the app object.
 */
package com.norvirex.norvirex.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScoreLeaderBoardModel

class ScorerLeaderBoardAdapter(layoutResId: Int, data: List<ScoreLeaderBoardModel>) :
    BaseQuickAdapter<ScoreLeaderBoardModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays at -1 when the app reports a guest user; otherwise it holds the signed-in user's id.
     */
    var currentUserId = -1

    /**
     * Runs once per adapter, so a later sign-in is not reflected until a new adapter is built.
     */
    init {
        if (!NorviRex.getApp().isGuestUser) {
            val user = NorviRex.getApp().currentUser
            currentUserId = user!!.userId
        }
    }

    override fun convert(holder: BaseViewHolder, item: ScoreLeaderBoardModel) {
        holder.setText(R.id.tvName, item.scoreName)
        // A city name X is shown as "(X)", and an empty name gives a blank text.
        holder.setText(R.id.tvCity, if (Utils.isEmptyString(item.cityName)) "" else "(" + item.cityName + ")")
        holder.setText(R.id.tvRank, item.rank.toString())
        // sqsPercentage is formatted into the label resource and also passed on its own to
        // getSpanTextSingle, whose result becomes the text.
        holder.setText(R.id.tvScoringQuality, Utils.getSpanTextSingle(
            mContext,
            mContext.getString(R.string.scoring_quality_score, item.sqsPercentage),
            item.sqsPercentage
        )
        )

        holder.addOnClickListener(R.id.imgPlayer)
        holder.getView<View>(R.id.lnrBasicDetails)

        val layMoreDetail = holder.getView<LinearLayout>(R.id.lnrMoreDetailsRaw)
        // Recycled holders still hold detail rows from an earlier item, so they are cleared before
        // rebuilding.
        layMoreDetail!!.removeAllViews()
        // One detail row is added per entry, so an empty detail list leaves the container empty.
        for (i in item.detail!!.indices) {

            // The row is inflated against the container for layout params but not attached;
            // addView below attaches it.
            val vRawMoreScoredDetail = LayoutInflater.from(mContext).inflate(
                R.layout.raw_scorer_leaderboard_detail,
                holder.getView<ViewGroup>(R.id.lnrMoreDetailsRaw),
                false
            )

            val layMoreScoredDetailInner = vRawMoreScoredDetail as LinearLayout
            val imgMoreScoredDetail = layMoreScoredDetailInner.findViewById<View>(R.id.ivImage) as SquaredImageView
            val titleMoreScoredDetail = layMoreScoredDetailInner.findViewById<View>(R.id.tvTitleScored) as TextView
            val tvValuers = layMoreScoredDetailInner.findViewById<View>(R.id.tvValueScored) as TextView
            // The padding is set in raw pixels, 8 on every side.
            layMoreScoredDetailInner.setPadding(8, 8, 8, 8)
            // The image URL is the fixed resource prefix joined with the entry's image name.
            Utils.setImageFromUrl(
                mContext,
                "https://cdn.example/android_resources/" + item.detail!![i].image,
                imgMoreScoredDetail,
                true,
                true,
                -1,
                false,
                null,
                "s",
                ""
            )

            titleMoreScoredDetail.setText(item.detail!![i].text)
            tvValuers.setText(item.detail!![i].value)

            layMoreDetail.addView(vRawMoreScoredDetail)
        }

        val imgPlayer = holder.getView<CircleImageView>(R.id.imgPlayer)
        holder.addOnClickListener(R.id.imgPlayer)
        // An empty photo gets the local placeholder; otherwise the photo is loaded with
        // "user_profile/" as the final argument.
        if (Utils.isEmptyString(item.profilePhoto)) {
            imgPlayer?.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, item.profilePhoto, imgPlayer, true, true, -1, false, null, "s", "user_profile/")
        }
    }
}
