/*
 * Lists overlay options as labels with an icon above each label. Each label is registered as a
 * child click target, so the adapter's child click listener receives taps on it.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

class OverlayItemAdapter(var context: Context, data: List<OverlayItem>?) :
    BaseQuickAdapter<OverlayItem, BaseViewHolder>(R.layout.raw_overlay_option, data) {

    override fun convert(helper: BaseViewHolder, item: OverlayItem) {
        helper.setText(R.id.tvName, item.name)
        helper.addOnClickListener(R.id.tvName)
        // Only the top slot gets a drawable, looked up by the item's resource name through
        // mContext; the zeros mean no drawable in the other slots.
        helper.getView<TextView>(R.id.tvName)
            .setCompoundDrawablesWithIntrinsicBounds(
                0,
                Utils.getResourceFromName(mContext, item.resourceName),
                0,
                0
            )


    }
}
