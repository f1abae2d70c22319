/*
 * Binds TitleValueModel rows to a list row with a title, a check view and an info icon, and keeps
 * each row's check state in the model's isCheck. setCheckItem flips that state and redraws the
 * list. getCheckedList later reads the state back as a comma-joined string of ids.
 */
package com.norvirex.norvirex.booking

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel
import com.orhanobut.logger.Logger

import java.util.ArrayList

class CheckBoxAdapter(layoutResId: Int, data: ArrayList<TitleValueModel>, var hasMultiSelection: Boolean) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {
    var selectionIndex = 0
    override fun convert(helper: BaseViewHolder, item: TitleValueModel) {
        helper.setText(R.id.txt_filter_title,item.text)
        if(hasMultiSelection) {
            if(item.isCheck){
                helper.setChecked(R.id.txt_filter_check,true)
            }else{
                helper.setChecked(R.id.txt_filter_check,false)
            }
        }
        else{
            helper.setChecked(R.id.txt_filter_check,item.isCheck)
        }
        // hasCheckBox defaults to true and sets the check view's visibility for every row. It is
        // read on each bind, so a change only shows after a redraw.
        if (hasCheckBox){
            helper.setGone(R.id.txt_filter_check,true)
        }else{
            helper.setGone(R.id.txt_filter_check,false)
        }
        helper.setGone(R.id.ivInfo, !Utils.isEmptyString(item.extraNote))
        helper.addOnClickListener(R.id.ivInfo)
    }
    fun setCheckItem(pos:Int){
        // Only the tapped row flips, and other rows keep their state whatever hasMultiSelection
        // is.
        data[pos].isCheck = !data[pos].isCheck
        selectionIndex = pos
        notifyDataSetChanged()
    }

    var hasCheckBox = true
    fun getCheckedList(): String {
        var checkedItem = StringBuilder()
        for (i in data.indices){
            if(data[i].isCheck){
                checkedItem.append(""+data[i].id)
                checkedItem.append(",")
            }
        }
        val str = checkedItem.toString().trim { it <= ' ' }
        if (str.isEmpty()) return ""
        // The builder always ends with a comma when anything was appended, so removing its last
        // character turns "3,7," into "3,7" when ids 3 and 7 are checked.
        checkedItem.replace(checkedItem.length - 1, checkedItem.length, "")

        Logger.d("checked list $checkedItem")
        return checkedItem.toString()
    }
}
