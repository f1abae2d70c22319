/*
 * RecyclerView adapter listing stream themes with a single selected row, tracked by selectedIndex.
 * convert picks the row's look from that index. The selected row loads previewImage into the
 * preview view, expands it, and gets a dark card with white title. Every other row loads image
 * into the banner and gets a white card. Each bind also writes isSelected back into the data list.
 * onItemSelect moves the index and rebinds every row.
 */
package com.norvirex.norvirex.premium

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MobileStreamTheme

class MobileStreamThemeSelectionAdapterKt(layoutResId: Int, data: MutableList<MobileStreamTheme>) : BaseQuickAdapter<MobileStreamTheme, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so the first theme is highlighted before any tap. Only onItemSelect changes it.
     */
    internal var selectedIndex = 0
        private set
    override fun convert(holder: BaseViewHolder, team: MobileStreamTheme) {
        holder.setText(R.id.tvThemeTitle, team.name)

        // Compares against the holder's adapter position, so the check follows the row's current
        // place in the list.
        if (selectedIndex == holder.adapterPosition) {
            val img=holder.getView<AppCompatImageView>(R.id.ivPreviewTheme)
            Utils.setImageFromUrl(mContext,team.previewImage,img,true,true,-1,false,null,"","")
            Utils.expand(holder.getView(R.id.ivPreviewTheme))
            holder.setGone(R.id.imgBanner,false)
            // Mirrors the selection into the model as 1 or 0. Rows are updated only when they are
            // bound.
            data.get(holder.adapterPosition).isSelected=1
            selectTeamView(holder)
        } else {
            val img=holder.getView<AppCompatImageView>(R.id.imgBanner)
            Utils.setImageFromUrl(mContext,team.image,img,true,true,-1,false,null,"","")
            holder.setGone(R.id.ivPreviewTheme,false)
            holder.setGone(R.id.imgBanner,true)
            data.get(holder.adapterPosition).isSelected=0
            deselectTeamView(holder)
        }

        // Swaps the tick icon using the same index test as above.
        holder.setImageResource(R.id.imgSelected, if (selectedIndex == holder.adapterPosition) R.drawable.tick_active else R.drawable.ic_round_tick_unselected)
    }

    fun selectTeamView(holder: BaseViewHolder) {
        // The item layout's root must be a CardView or this cast throws.
        val cardView = holder.itemView as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_black_text))
        cardView.cardElevation =10f
        holder.setTextColor(R.id.tvThemeTitle, ContextCompat.getColor(mContext, R.color.white))
    }

    fun deselectTeamView(holder: BaseViewHolder) {
        val cardView = holder.itemView as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        cardView.cardElevation=4f
        holder.setTextColor(R.id.tvThemeTitle, ContextCompat.getColor(mContext, R.color.dark_black_text))
    }

    /**
     * Rebinds everything, so the old row is cleared too. For example, onItemSelect(2) after index
     * 0 redraws row 0 as deselected and row 2 as selected.
     */
    fun onItemSelect(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }
}
