/*
 * Binds each PlayerDetail row as an underlined name followed by a comma, coloured green when the
 * player has been edited and black otherwise.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Context
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDetail

class BatsmanEditScorecardAdapterKt(
    val context: Context,
    layoutResId: Int,
    data: List<PlayerDetail>
) :
    BaseQuickAdapter<PlayerDetail, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PlayerDetail) {
        helper.setText(R.id.tvName, "${item.playerName},")
        // The OR keeps the view's other paint flags, and recycled rows that already carry the
        // underline are unaffected.
        helper.getView<TextView>(R.id.tvName).paintFlags =
            helper.getView<TextView>(R.id.tvName).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Both colours are set explicitly because rows are recycled, so otherwise the edited
        // colour would stay on a later unedited player.
        helper.setTextColor(
            R.id.tvName,
            ContextCompat.getColor(
                context,
                if (item.isEdited)
                    R.color.green_background_color else R.color.black_text
            )
        )
    }
}
