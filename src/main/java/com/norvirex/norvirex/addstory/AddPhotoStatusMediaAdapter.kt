/*
 * Binds picked LocalMedia items as thumbnails and highlights one selected position: that row gets
 * a white card and a visible overlay, while the others get a dark grey card. Thumbnails load from
 * compressPath, as a URL when it contains "http" and as a local File otherwise, and an empty path
 * shows a fixed drawable. setSelectedPosition stores the new position and rebinds every row, so
 * both the old and the new highlight update.
 */
package com.norvirex.norvirex.addstory

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.util.ArrayList

class AddPhotoStatusMediaAdapter(layoutResId: Int, data: ArrayList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so the first item is highlighted until a selection is made; it is compared with
     * adapterPosition on each bind.
     */
    private var selectedItemPosition = 0

    override fun convert(baseViewHolder: BaseViewHolder, media: LocalMedia) {
        val imgMedia = baseViewHolder.getView<SquaredImageView>(R.id.imgMedia)
        val cardView = baseViewHolder.getView<CardView>(R.id.cardView)

        baseViewHolder.setGone(R.id.imgOverlay, baseViewHolder.adapterPosition != selectedItemPosition)

        if (baseViewHolder.adapterPosition == selectedItemPosition) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray))
        }

        // The grid layout is hidden for every row.
        baseViewHolder.setGone(R.id.linearLayoutGrid, true)

        if (Utils.isEmptyString(media.compressPath)) {
            baseViewHolder.setImageResource(R.id.imgMedia, R.drawable.about)
        } else {
            val scaleType = "m"
            // Any path containing "http" anywhere is treated as remote.
            if (media.compressPath.contains("http")) {
                Utils.setImageFromUrl(
                    mContext,
                    media.compressPath,
                    imgMedia,
                    true,
                    false,
                    -1,
                    false,
                    null,
                    scaleType,
                    ""
                )
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    media.compressPath,
                    imgMedia,
                    true,
                    false,
                    -1,
                    true,
                    File(media.compressPath),
                    "",
                    ""
                )
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        this.selectedItemPosition = position
        // Every row is rebound, not just the two that changed, because the previous selection is
        // not kept.
        notifyItemRangeChanged(0, data.size)
    }
}
