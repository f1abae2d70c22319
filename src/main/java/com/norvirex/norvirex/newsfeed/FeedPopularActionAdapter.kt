/*
 * Renders each popular shortcut as a chip showing its name in upper case, with a fixed win_team
 * background, white text and a semibold typeface at size 12.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PopularShortcutModel
import com.google.android.material.chip.Chip

class FeedPopularActionAdapterKt(layoutResId: Int, val context: Context, data: List<PopularShortcutModel>) : BaseQuickAdapter<PopularShortcutModel, BaseViewHolder>(layoutResId, data) {

    var typeface: Typeface? = null

    /**
     * The font is read from assets once per adapter and shared by every chip instead of being
     * loaded on each bind; its asset path comes from a string resource.
     */
    init {
        typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.font_sourcesans_pro_semibold))
    }

    override fun convert(helper: BaseViewHolder, popularShortcutModel: PopularShortcutModel) {
        val chipView = helper.getView<Chip>(R.id.chipAction)
        // A null name leaves the chip without text, because uppercase is skipped through ?. .
        chipView.text = popularShortcutModel.name?.uppercase()
        chipView.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.win_team))
        chipView.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        chipView.typeface = typeface
        chipView.textSize = 12f
    }
}
