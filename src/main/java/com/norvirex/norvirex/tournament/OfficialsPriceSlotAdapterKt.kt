/*
 * Binds a list of officials' price categories, each row showing the category name and a ChipCloud
 * of price-range chips. One chip listener is attached per view holder when it is created. On each
 * event it looks up the row from the holder's current adapter position and updates the isSelected
 * flags on the category and on the chosen range. It then forwards the event to the optional
 * ChipSelectListener.
 */
package com.norvirex.norvirex.tournament

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.chipcloud.ChipCloud
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.OfficialsPriceRangeData
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.orhanobut.logger.Logger

class OfficialsPriceSlotAdapterKt(internal var listener: ChipSelectListener?, layoutResId: Int, data: MutableList<OfficialsPriceRangeData>) : BaseQuickAdapter<OfficialsPriceRangeData, BaseViewHolder>(layoutResId, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        // Since the holder is reused across rows, the row is resolved from adapterPosition at
        // event time rather than captured here.
        viewHolder.getView<ChipCloud>(R.id.chipCloud).setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // A negative position means the holder is not bound to a row, so indexing data
                // would fail.
                if (viewHolder.adapterPosition < 0) return
                // The chip index is used directly into rangeData, which works because convert
                // builds the chips from that same list in order.
                data[viewHolder.adapterPosition].rangeData!![index].isSelected = true
                val lAbel = data[viewHolder.adapterPosition].getCategoryName()
                val selectedValue = data[viewHolder.adapterPosition].rangeData!![index]
                Logger.d(" lable $lAbel  selected value ${selectedValue.text}")
                data[viewHolder.adapterPosition].isSelected = true
                listener?.onChipSelect(data[viewHolder.adapterPosition], data[viewHolder.adapterPosition].rangeData!![index])
            }

            override fun chipDeselected(index: Int) {
                if (viewHolder.adapterPosition < 0) return
                // Deselecting any chip clears the category's flag, even if other chips in that row
                // are still selected.
                data[viewHolder.adapterPosition].isSelected = false
                data[viewHolder.adapterPosition].rangeData!![index].isSelected = false
                listener?.onChipDeselected(data[viewHolder.adapterPosition], data[viewHolder.adapterPosition].rangeData!![index])
            }

            // Exceeding the chip limit is ignored.
            override fun chipMaximumLimitExceed() {
            }
        })
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, categoryData: OfficialsPriceRangeData?) {
        holder.setText(R.id.tvCategoryName, categoryData!!.getCategoryName())
        // Chips are rebuilt from rangeData on every bind, so their order always matches the
        // indices the listener uses.
        holder.getView<ChipCloud>(R.id.chipCloud).addRangeChips(categoryData.rangeData as ArrayList<PerMatchAndDayRange>?)
    }
    interface ChipSelectListener {
        fun onChipSelect(officialsData: OfficialsPriceRangeData, subCategory: PerMatchAndDayRange?)
        fun onChipDeselected(officialsData: OfficialsPriceRangeData, subCategory: PerMatchAndDayRange?)
    }
}
