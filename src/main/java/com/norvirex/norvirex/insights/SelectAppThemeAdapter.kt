/*
 * Binds each theme card in the selection grid. The name and inner card take the theme's primary
 * color, and the preview image loads from the media value or falls back to a placeholder. The
 * selected card also gets a secondary-colored outer card, a tick and a 2 dp inset around the inner
 * card. Selection is a single index held by the adapter; onItemClick stores it and rebinds every
 * row, so the old card resets and the new one is highlighted.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AppThemeModel

class SelectAppThemeAdapterKt(layoutResId: Int, data: List<AppThemeModel>) :
        BaseQuickAdapter<AppThemeModel, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 means no card is highlighted; the activity sets this from the server flag and reads it
     * when applying.
     */
    var selectedPos = -1

    fun onItemClick(position: Int) {
        selectedPos = position
        // A full rebind is used because both the previously selected row and the new one must be
        // redrawn.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, data: AppThemeModel?) {
        holder.setText(R.id.tvThemeName, data?.themeName.toString())

        val cardViewInner = holder.getView<CardView>(R.id.cardViewInner)
        val cardViewMain = holder.getView<CardView>(R.id.cardViewMain)
        val imgTick = holder.getView<CircleImageView>(R.id.imgTick)

        // An invalid hex resets these colors to defaults, since parseColor would throw.
        if (Utils.isValidHex(data?.primaryColor)) {
            holder.setBackgroundColor(R.id.tvThemeName, Color.parseColor(data?.primaryColor))
            cardViewInner.setCardBackgroundColor(Color.parseColor(data?.primaryColor))
        } else {
            holder.setBackgroundColor(R.id.tvThemeName, Color.TRANSPARENT)
            cardViewInner.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        // The row's layoutPosition is compared with the index stored by onItemClick, which is the
        // adapter position of the tapped row.
        holder.setVisible(R.id.imgTick, holder.layoutPosition == selectedPos)

        if (holder.layoutPosition == selectedPos) {
            if (Utils.isValidHex(data?.secondaryColor)) {
                cardViewMain.setCardBackgroundColor(Color.parseColor(data?.secondaryColor))
                imgTick.setCircleBackgroundColor(Color.parseColor(data?.secondaryColor))
            }
            // The 2 dp margin shows the outer card as a colored border around the inner one.
            // Unselected rows reset the margin to 0 because recycled views keep the last margins
            // set on them.
            val params = cardViewInner.layoutParams as FrameLayout.LayoutParams
            val margin2 = Utils.convertDp2Pixels(mContext, 2)
            params.setMargins(margin2, margin2, margin2, margin2)
            cardViewInner.layoutParams = params
        } else {
            cardViewMain.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            val params = cardViewInner.layoutParams as FrameLayout.LayoutParams
            val margin = Utils.convertDp2Pixels(mContext, 0)
            params.setMargins(margin, margin, margin, margin)
            cardViewInner.layoutParams = params
        }

        // An empty media value shows the bundled placeholder instead of loading an image from a
        // URL.
        if (Utils.isEmptyString(data?.media)) {
            holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, data?.media, holder.getView<ImageView>(R.id.ivImage), true, true, -1,
                    false, null, "", "")
        }
    }
}
