/*
 * Shows a list of theme options as cards, with at most one row, the one whose adapter position
 * equals selectedIndex, drawn as chosen. That row loads its previewImage into an expanded preview,
 * hides the banner and gets a dark card with a white title and an active tick. Every other row
 * shows its media banner on a white card. onItemSelect moves the index and rebinds the list, and
 * each bind writes isSelected back into the data.
 */
package com.norvirex.norvirex.premium

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel

class TickerThemeSelectionAdapterKt(layoutResId: Int, data: List<LiveStreamOptionSelectionModel>) : BaseQuickAdapter<LiveStreamOptionSelectionModel, BaseViewHolder>(
    layoutResId, data) {
    /**
     * Starts at 0, so the first row looks chosen before any onItemSelect call; a value outside the
     * list matches no row.
     */
    internal var selectedIndex = 0

    override fun convert(
        helper: BaseViewHolder,
        team: LiveStreamOptionSelectionModel
    ) {
        helper.setText(R.id.tvThemeTitle,team.title)
        if (selectedIndex == helper.adapterPosition) {
            Utils.setImageFromUrl(
                mContext,
                team.previewImage,
                helper.getView<AppCompatImageView>(R.id.ivPreviewTheme),
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
            Utils.expand(helper.getView(R.id.ivPreviewTheme))
            helper.setGone(R.id.imgBanner,false)
            // The flag is updated only when a row is bound, so it tracks the selection only after
            // rows are rebound.
            data[helper.adapterPosition].isSelected=1
            selectTeamView(helper)
        } else {
            Utils.setImageFromUrl(
                mContext,
                team.media,
                helper.getView<AppCompatImageView>(R.id.imgBanner),
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
            // The second argument means visible, so here the preview is gone and the banner shown,
            // the reverse of the chosen branch.
            helper.setGone(R.id.ivPreviewTheme,false)
            helper.setGone(R.id.imgBanner,true)
            data[helper.adapterPosition].isSelected=0
            deselectTeamView(helper)
        }
        helper.setImageResource(R.id.imgSelected,if (selectedIndex == helper.adapterPosition) R.drawable.tick_active else R.drawable.ic_round_tick_unselected)
    }

    fun selectTeamView(helper: BaseViewHolder) {
        // The item layout's root must be a CardView or this cast throws.
        val view: CardView = helper.itemView as CardView
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text))
        view.cardElevation=10f
        helper.setTextColor(R.id.tvThemeTitle,ContextCompat.getColor(mContext, R.color.white))
    }

    fun deselectTeamView(helper: BaseViewHolder) {
        val view: CardView = helper.itemView as CardView
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        view.cardElevation=4f
        helper.setTextColor(R.id.tvThemeTitle,ContextCompat.getColor(mContext, R.color.dark_bold_text))
    }

    fun onItemSelect(index: Int) {
        selectedIndex = index
        // Rebinds every visible row, so the old choice is cleared as the new one is drawn.
        notifyDataSetChanged()
    }
}
