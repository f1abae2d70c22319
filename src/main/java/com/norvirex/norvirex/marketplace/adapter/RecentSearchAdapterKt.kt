/*
 * Binds each recent search string from the list into the tvSearchKey text of its row.
 */
package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

class RecentSearchAdapterKt(layoutResId: Int, data: ArrayList<String>  ) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, searchKey: String?) {
        // A null entry in the list throws here because of the !! assertion.
        holder.setText(R.id.tvSearchKey,searchKey!!)
    }
}
