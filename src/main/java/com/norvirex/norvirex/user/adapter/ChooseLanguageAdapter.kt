package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

/**
 * The app languages as single-choice radio rows; selectionIndex is the checked row, null until
 * one is checked.
 */
class ChooseLanguageAdapter(layoutResId: Int, data: List<FilterModel>) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {

    var selectionIndex: Int? = null

    override fun convert(holder: BaseViewHolder, item: FilterModel) {
        holder.setText(R.id.tvName, item.name)
        holder.setChecked(R.id.radio, item.isCheck)
    }

    /**
     * Checks the row at position and unchecks every other row.
     */
    fun setSingleCheckItem(position: Int) {
        data.forEachIndexed { index, filter -> filter.isCheck = index == position }
        selectionIndex = if (position in data.indices) position else null
        notifyDataSetChanged()
    }
}
