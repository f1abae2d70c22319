/*
 * Adapter that binds each TitleValueModel's title and value into the tvTitle and tvValue text
 * views of a list row.
 */
package com.norvirex.norvirex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class LastWeekPerformanceAdapterKt(layoutResId: Int, data: ArrayList<TitleValueModel>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds the same list that was passed to the base adapter when it was built.
     */
    var data: ArrayList<TitleValueModel>? = data

    override fun convert(helper: BaseViewHolder, tournamentModel: TitleValueModel) {
        helper.setText(R.id.tvTitle, tournamentModel.title)
        helper.setText(R.id.tvValue, tournamentModel.value)
    }
}
