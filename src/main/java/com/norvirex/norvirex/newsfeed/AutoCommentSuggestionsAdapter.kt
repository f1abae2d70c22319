/*
 * Shows each suggested comment string in the tvComment view of the supplied row layout, one row
 * per list entry, with no click handling of its own.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

class AutoCommentSuggestionsAdapterKt(mContext: Context, layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setText(R.id.tvComment, data)
    }

}
