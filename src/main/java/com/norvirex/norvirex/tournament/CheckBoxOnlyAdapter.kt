/*
 * Shows a list of TextIdModel items as checkboxes and keeps the selection in each item's isCheck
 * flag. setCheckItem toggles one item and, when multi-selection is off, clears the rest before
 * redrawing. getCheckedList then joins the ids of the checked items into one comma-separated
 * string.
 */
package com.norvirex.norvirex.tournament

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TextIdModel
import com.orhanobut.logger.Logger
import java.util.ArrayList

class CheckBoxOnlyAdapter(
    layoutResId: Int,
    data: ArrayList<TextIdModel>,
    hasMultiSelection: Boolean
) : BaseQuickAdapter<TextIdModel, BaseViewHolder>(layoutResId, data) {

    private var hasMultiSelection = false
    private var selectionIndex = 0

    init {
        this.hasMultiSelection = hasMultiSelection
    }

    /**
     * The checkbox state is set on every bind because rows are reused, so a recycled row never
     * keeps an old tick.
     */
    override fun convert(holder: BaseViewHolder, item: TextIdModel) {
        if (item.isCheck)
            holder.setChecked(R.id.checkbox, true)
        else
            holder.setChecked(R.id.checkbox, false)
        holder.setText(R.id.checkbox, item.text)
    }

    /**
     * pos must be a valid index into data, or the call throws. In single-selection mode, tapping
     * the item that is already checked unchecks it and leaves nothing selected.
     */
    fun setCheckItem(pos: Int) {
        this.data[pos].isCheck = !this.data[pos].isCheck
        if (!hasMultiSelection)
            for (i in data.indices) if (i != pos) data[i].isCheck = false
        selectionIndex = pos
        notifyDataSetChanged()
    }

    /**
     * Each checked id is followed by a comma, and the final comma is then cut off: ids 4 and 7
     * give "4,7," and then "4,7". With nothing checked, the result is an empty string.
     */
    fun getCheckedList(): String {
        val result = StringBuilder()
        for (i in data.indices) {
            if (data[i].isCheck) {
                result.append("" + data[i].id)
                result.append(",")
            }
        }
        if (result.toString().trim { it <= ' ' }.isEmpty())
            return ""
        else
            result.replace(result.length - 1, result.length, "")
        Logger.d("checked list $result")
        return result.toString()
    }
}
