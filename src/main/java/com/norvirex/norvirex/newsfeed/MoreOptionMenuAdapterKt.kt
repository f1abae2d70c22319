/*
 * Binds each MoreOptionModel into a cell with an icon loaded from its media URL, its title in a
 * fixed grey on a white card, and an optional badge. The badge shows only when isShowBadge equals
 * 1. Its background becomes a rounded solid shape sized by whether badgeText is a positive
 * integer. Its background and text colors apply only when Utils.isValidHex accepts them, and the
 * badge text holds just positive counts.
 */
package com.norvirex.norvirex.newsfeed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.MoreOptionModel

class MoreOptionMenuAdapterKt(layoutResId: Int, data: MutableList<MoreOptionModel>?) : BaseQuickAdapter<MoreOptionModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MoreOptionModel?) {
        val view = holder.getView<ImageView>(com.norvirex.norvirex.R.id.ivIcon)
        Utils.setImageFromUrl(mContext, item?.media, view, true, true, -1, false, null, "", "")
        holder.setText(com.norvirex.norvirex.R.id.tvTitle, item?.title)
        val view1 =
            holder.getView<CardView>(com.norvirex.norvirex.R.id.card_view)
        view1.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                com.norvirex.norvirex.R.color.white
            )
        )
        holder.setTextColor(
            com.norvirex.norvirex.R.id.tvTitle,
            ContextCompat.getColor(
                mContext,
                com.norvirex.norvirex.R.color.color_72797f
            )
        )
        // setGone shows the badge when the flag is true; any other value, including a null item,
        // hides it.
        val showBadge = item?.isShowBadge == 1
        holder.setGone(
            com.norvirex.norvirex.R.id.lnrBadge,
            showBadge
        )
        val view2 =
            holder.getView<LinearLayout>(com.norvirex.norvirex.R.id.lnrBadge)

        if (Utils.isValidHex(
                item?.badgeColor
            )
        ) {
            // A positive count gives a 16dp badge for the number, anything else an 8dp dot, e.g.
            // "3" gives 16, while "0", "new" or null give 8.
            val size =
                if ((item?.badgeText?.toIntOrNull()
                        ?: 0) > 0
                ) 16 else 8
            view2.layoutParams.width =
                Utils.convertDp2Pixels(mContext, size)
            view2.layoutParams.height =
                Utils.convertDp2Pixels(mContext, size)
            val shape = GradientDrawable()
            // Both gradient stops use the same color, so the fill is solid.
            shape.setColors(
                intArrayOf(
                    Color.parseColor(item?.badgeColor),
                    Color.parseColor(item?.badgeColor)
                )
            )
            shape.orientation =
                GradientDrawable.Orientation.TOP_BOTTOM
            shape.gradientType = GradientDrawable.LINEAR_GRADIENT
            // A corner radius equal to the full side is more than half of it, so the square badge
            // is drawn as a circle.
            shape.cornerRadius = Utils.convertDp2Pixels(mContext, size).toFloat()
            shape.shape =
                GradientDrawable.RECTANGLE
            holder.getView<LinearLayout>(com.norvirex.norvirex.R.id.lnrBadge).background = shape
        }
        if (Utils.isValidHex(
                item?.badgeTextColor
            )
        ) {
            holder.setTextColor(
                com.norvirex.norvirex.R.id.tvBadge,
                Color.parseColor(item?.badgeTextColor)
            )
        }

        // Non-numeric or non-positive text is cleared rather than skipped, so a recycled cell
        // never keeps an earlier count.
        if ((item?.badgeText?.toIntOrNull() ?: 0) > 0)
            holder.setText(
                com.norvirex.norvirex.R.id.tvBadge,
                item?.badgeText.toString()
            )
        else
            holder.setText(com.norvirex.norvirex.R.id.tvBadge, "")

    }

}
