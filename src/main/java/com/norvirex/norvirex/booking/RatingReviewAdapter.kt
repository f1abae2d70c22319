/*
 * Binds two kinds of rating rows in one list. When isReview is true, it fills a review card with
 * the name, date, comment, stars, photo and an optional reply, and shows action buttons by
 * ownership. Otherwise it fills a summary row whose progress bar is scaled against maximum. The
 * owner sets maximum, isMyReview and createdById before binding, because convert reads them for
 * every row. Registered child clicks go to the adapter's item-child-click listener, and the owner
 * tells the actions apart by view id.
 */
package com.norvirex.norvirex.booking

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.RatingReviewModel

import java.util.ArrayList

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class RatingReviewAdapterKt(layoutResId: Int, ratingList: ArrayList<RatingReviewModel>) :
    BaseQuickAdapter<RatingReviewModel, BaseViewHolder>(layoutResId, ratingList) {

    /**
     * Upper bound of each summary bar, cut to an Int. A ratingCount of 25 with maximum 100 fills a
     * quarter of the bar.
     */
    var maximum: Float = 100F
    /**
     * When true, review cards lose their corner radius and margins, and the delete and edit
     * buttons are shown and made clickable.
     */
    var isMyReview: Boolean = false
    /**
     * Compared with the signed-in user's id to decide whether the reply button and the reply edit
     * and delete icons are shown.
     */
    var createdById: Int? = 0

    override fun convert(holder: BaseViewHolder, item: RatingReviewModel) {

        // A null isReview throws here.
        if (item.isReview!!) {
            holder.setText(R.id.tvName, item.playerName)
            holder.setText(R.id.tvDate, item.createdDate)
            holder.setText(R.id.tvComment, item.comment)

            // As used here, setGone passing true shows the view and false hides it, so an empty
            // comment leaves no blank line.
            if (item.comment.isNullOrEmpty())
                holder.setGone(R.id.tvComment, false)
            else
                holder.setGone(R.id.tvComment, true)


            val cardView = holder.getView<CardView>(R.id.cardView)

            if (isMyReview) {
                cardView.radius = Utils.convertDp2Pixels(mContext, 0).toFloat()
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 0)

                cardView.layoutParams = params
                cardView.requestLayout()
            }

            holder.setGone(R.id.ivDelete, isMyReview)
            holder.setGone(R.id.ivEdit, isMyReview)

            val rbRating = holder.getView<AppCompatRatingBar>(R.id.ratingBar)
            // numStars is set to the rating itself, so every star drawn is filled. A rating of 4
            // draws four full stars.
            rbRating.numStars = item.rating!!
            rbRating.rating = item.rating!!.toFloat()


            if (item.profilePhoto == null) {
                holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item.profilePhoto,
                    holder.getView(R.id.imgPlayer),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            var isCreatedBy = false
            // Guests are never treated as the creator, and currentUser is not read for them.
            if (!NorviRex.getApp().isGuestUser)
                isCreatedBy = (NorviRex.getApp().currentUser.userId == createdById)

            holder.setGone(R.id.tvReply, isCreatedBy)
            // A null matchId counts as 0, so the view-match link shows only for a positive id.
            holder.setGone(R.id.tvViewMatch, (item.matchId ?: 0) > 0)

            if (isMyReview) {
                holder.addOnClickListener(R.id.ivDelete)
                holder.addOnClickListener(R.id.ivEdit)
            }
            holder.addOnClickListener(R.id.tvReply)
            holder.addOnClickListener(R.id.tvViewMatch)
            holder.addOnClickListener(R.id.ivReplyEdit)
            holder.addOnClickListener(R.id.ivReplyDelete)

            if (item.replyComment != null && item.replyComment?.ratingId != null) {
                holder.setGone(R.id.rtlReply, true)
                holder.setGone(R.id.tvReplyDate, true)
                // An existing reply hides the reply button and overrides the earlier visibility,
                // so a review gets at most one reply.
                holder.setGone(R.id.tvReply, false)
                var isAllowEditReply = false
                if (!NorviRex.getApp().isGuestUser)
                    isAllowEditReply = (NorviRex.getApp().currentUser.userId == createdById)

                holder.setGone(R.id.ivReplyEdit, isAllowEditReply)

                var isAllowDeleteReply = false
                if (!NorviRex.getApp().isGuestUser)
                    isAllowDeleteReply = (NorviRex.getApp().currentUser.userId == createdById)

                holder.setGone(R.id.ivReplyDelete, isAllowDeleteReply)

                holder.setText(R.id.tvReplyName, item.replyComment?.playerName)
                holder.setText(R.id.tvReplyDate, item.replyComment?.createdDate)
                holder.setText(R.id.tvReplyComment, item.replyComment?.comment)
            } else {
                holder.setGone(R.id.rtlReply, false)
                holder.setGone(R.id.tvReplyDate, false)
            }
        } else {
            // Summary row: shows the rating value and count.
            holder.setText(R.id.tvRating, item.rating.toString())
            holder.setText(R.id.tvRatingCount, item.ratingCount!!.toInt().toString())

            val pb = holder.getView<MaterialProgressBar>(R.id.progressRating)
            // item.color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
            // binding throws.
            pb.progressTintList = ColorStateList.valueOf(Color.parseColor(item.color))
            pb.max = maximum.toInt()
            pb.progress = item.ratingCount!!.toInt()
        }
    }
}
