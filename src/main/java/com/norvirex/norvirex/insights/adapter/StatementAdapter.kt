/*
 * Binds title-value rows in two layouts chosen by each item's type. Type 1 is a player-stat card
 * with an optional note and icon. Type 2 is a statement row whose divider shows only when a value
 * is present. Both render their title and value as HTML. lastInningCount is set from outside and
 * supplies the fallback note for type 1 rows that have no extra note.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class StatementAdapter(context: Context, val itemPlayer: List<TitleValueModel>) : BaseMultiItemQuickAdapter<TitleValueModel, BaseViewHolder>(itemPlayer) {
    /**
     * Loaded once in init from the asset path named by a string resource.
     */
    val tfBold: Typeface
    /**
     * Zero or less means no fallback note; a positive value is formatted into the last-innings
     * text.
     */
    var lastInningCount=0
    init {
        // Type 2 maps to the statement layout and type 1 to the player layout; convert compares
        // against these same literals.
        addItemType(2, R.layout.raw_insights_statements)
        addItemType(1, R.layout.raw_player_insights)
        tfBold = Typeface.createFromAsset(context.assets, context.getString(R.string.font_roboto_slab_bold))
    }

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, Html.fromHtml(item.text))
        holder.setText(R.id.tvValue, Html.fromHtml(item.value))
        if (holder.itemViewType == 1) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Fresh params are set on every bind, giving a 12dp left and bottom margin; the card's
            // parent must be a LinearLayout for these params to apply.
            params.setMargins(mContext.resources.getDimensionPixelSize(R.dimen.dp_12), 0, 0, mContext.resources.getDimensionPixelSize(R.dimen.dp_12))
            holder.getView<View>(R.id.cvPlayerStates).layoutParams = params
            // The note comes first from extraNote, then from the last-innings text when
            // lastInningCount is positive, and is hidden otherwise. Example: with no note and
            // lastInningCount 5, "5" is filled into last_inning_count.
            if (!Utils.isEmptyString(item.extraNote)) {
                holder.setGone(R.id.tvDescription, true)
                holder.setText(R.id.tvDescription, item.extraNote)
            } else if (lastInningCount > 0) {
                holder.setGone(R.id.tvDescription, true)
                holder.setText(R.id.tvDescription, mContext.getString(R.string.last_inning_count, lastInningCount.toString() + ""))
            } else {
                holder.setGone(R.id.tvDescription, false)

            }
            if (!item.image.isNullOrEmpty()) {
                Utils.setImageFromUrl(mContext, item.image, holder.getView<ImageView>(R.id.ivIcon), true, true, -1, false, null, "", "")
            }
            // The icon is shown only for a non-empty URL, so rows without an image take no icon
            // space.
            holder.setGone(R.id.ivIcon, !item.image.isNullOrEmpty())
        } else if (holder.itemViewType == 2) {
            // The divider is hidden when the value is empty and shown otherwise.
            if (Utils.isEmptyString(item.value)) holder.setGone(R.id.ivDivider, false)
            else holder.setGone(R.id.ivDivider, true)

            if (!Utils.isEmptyString(item.extraNote)) {
                holder.setGone(R.id.tvDescription, true)
                holder.setText(R.id.tvDescription, item.extraNote)
            } else {
                holder.setGone(R.id.tvDescription, false)
            }
        }
    }

    /**
     * Returns the size of the list passed in, which is the same list handed to the base adapter as
     * its data.
     */
    override fun getItemCount(): Int {
        return itemPlayer.size
    }
}
