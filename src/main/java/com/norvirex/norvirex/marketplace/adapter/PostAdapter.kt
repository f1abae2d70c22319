/*
 * Binds marketplace Post items into rows through BaseQuickAdapter's convert callback, which the
 * base adapter calls once for each row it shows. Each bind sets the thumbnail, the title and the
 * age text. It then picks the overlay and menu state from viewType and the post's isDraft,
 * isActive and isAvailable flags. Rows are recycled, so for each of the three known view types the
 * overlay is set explicitly instead of being left over from the previous bind. viewType is a
 * public var, so a change to it affects only rows bound after the change.
 */
package com.norvirex.norvirex.marketplace.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.Post

/**
 * isMarketOrJob switches wording and padding: true labels unavailable posts "sold" and skips the
 * placeholder inset, while false labels them "close" and pads the placeholder.
 */
class PostAdapter(
    layoutResId: Int,
    data: List<Post>,
    var viewType: String,
    val isMarketOrJob: Boolean
) : BaseQuickAdapter<Post, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, post: Post) {
        // With no media URL a placeholder drawable is used; when isMarketOrJob is false it is
        // inset by 7dp, converted to pixels for the current density.
        if (post.media.isNullOrBlank()) {
            holder.setImageResource(R.id.imgSellerIcon, R.drawable.ic_job_filled_gray)
            if(!isMarketOrJob){
                val padding = Utils.convertDp2Pixels(mContext, 7)
                holder.getView<SquaredImageView>(R.id.imgSellerIcon)
                    .setPadding(
                        padding, padding,
                        padding, padding
                    )
            }
        } else {
            // Padding is cleared first because a recycled view may still hold the 7dp inset from a
            // placeholder row.
            holder.getView<SquaredImageView>(R.id.imgSellerIcon).setPadding(0, 0, 0, 0)
            Utils.setImageFromUrl(
                mContext, post.media, holder.getView<SquaredImageView>(R.id.imgSellerIcon),
                true,
                true,
                -1,
                false,
                null,
                "m",
                "marketplace/"
            )
        }
        // A null or blank title falls back to the draft label string.
        if (post.title.isNullOrBlank()) {
            holder.setText(R.id.tvPostTitle, mContext.getString(R.string.draft_title))
        } else {
            holder.setText(R.id.tvPostTitle, post.title)
        }
        holder.setText(R.id.tvAgo, post.ago)
        // Registers imgMenu so that taps reach the adapter's child-click listener with this row's
        // position.
        holder.addOnClickListener(R.id.imgMenu)
        // viewType is matched ignoring case, so "seller" also takes this branch; a value matching
        // none of the three leaves the overlay and menu as the recycled view had them.
        if (viewType.equals("SELLER", true)) {
            // Draft or inactive takes priority over unavailability: a post with isDraft 1 and
            // isAvailable 0 shows the draft label on an orange overlay, not "sold". setGone(id,
            // true) makes the view visible and false hides it.
            if (post.isDraft == 1 || post.isActive == 0) {
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                holder.setText(R.id.tvPostSold, mContext.getString(R.string.draft_title))
                holder.setBackgroundColor(
                    R.id.frmOverlay,
                    ContextCompat.getColor(mContext, R.color.orange_50_opacity)
                )
            } else if (post.isAvailable == 0) {
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                if(isMarketOrJob){
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.sold))
                }else{
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.close))
                }
                holder.setBackgroundColor(
                    R.id.frmOverlay,
                    ContextCompat.getColor(mContext, R.color.color_cc14212A)
                )
            } else {
                holder.setGone(R.id.frmOverlay, false)
                holder.setGone(R.id.tvPostSold, false)
            }
        } else if (viewType.equals("BUYER", true)) {
            if (post.isAvailable == 0) {
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                if(isMarketOrJob){
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.sold))
                }else{
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.close))
                }
                holder.setBackgroundColor(
                    R.id.frmOverlay,
                    ContextCompat.getColor(mContext, R.color.color_cc14212A)
                )
            } else {
                holder.setGone(R.id.frmOverlay, false)
                holder.setGone(R.id.tvPostSold, false)
            }
            // Buyer rows always show the menu; saved-post rows hide it.
            holder.setGone(R.id.imgMenu, false)
        } else if (viewType.equals("SAVED_POST", true)) {
            holder.setGone(R.id.frmOverlay, false)
            holder.setGone(R.id.tvPostSold, false)
            holder.setGone(R.id.imgMenu, true)
        }
    }
}
