/*
 * Binds categories as rows, each with a name, an icon and a chip cloud of its subcategories. Chip
 * callbacks are wired once per view holder. They write selection flags into the category and
 * subcategory models and pass the subcategory on to the optional listener. selectedChipCategory
 * remembers which category holds chips. Picking a chip in a different category clears all others
 * through unSelectOtherCategories, which rebinds each row so its chips redraw from the cleared
 * flags.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.chipcloud.ChipCloud
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.CategoryData
import com.norvirex.norvirex.marketplace.model.SubCategoryData

import java.util.ArrayList

class CategoryAdapterKt(
    internal var listener: ChipSelectListener?,
    layoutResId: Int,
    data: List<CategoryData>,
    private var maximumSelection: Int
) : BaseQuickAdapter<CategoryData, BaseViewHolder>(layoutResId, data) {
    /**
     * Holds the categoryMasterId of the category that last received a chip, or -1 before any chip
     * is picked.
     */
    var selectedChipCategory  = -1
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder = super.onCreateDefViewHolder(parent, viewType)

        val chipCloud = viewHolder.getView<ChipCloud>(R.id.chipCloud)
        chipCloud.setChipSelectionLimit(maximumSelection)
        chipCloud.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // A holder that is not bound to an item reports a negative position, and chip
                // events are then dropped.
                if (viewHolder.adapterPosition < 0) return
                data[viewHolder.adapterPosition].subCategoryData!![index].isSelected = true
                data[viewHolder.adapterPosition].isSelected = true

                // Selecting a chip in another category clears the previous category's selection
                if (selectedChipCategory == -1 || selectedChipCategory == data[viewHolder.adapterPosition].categoryMasterId) {
                    selectedChipCategory = data[viewHolder.adapterPosition].categoryMasterId!!

                } else {
                    selectedChipCategory = data[viewHolder.adapterPosition].categoryMasterId!!
                    unSelectOtherCategories(data[viewHolder.adapterPosition].categoryMasterId!!)
                }

                listener?.onChipSelect(data[viewHolder.adapterPosition].subCategoryData!![index])
            }

            override fun chipDeselected(index: Int) {
                if (viewHolder.adapterPosition < 0) return
                data[viewHolder.adapterPosition].subCategoryData!![index].isSelected = false
                listener?.onChipDeselected(data[viewHolder.adapterPosition].subCategoryData!![index])
            }

            // This is forwarded unchanged; the limit it refers to is the maximumSelection value
            // given to setChipSelectionLimit above.
            override fun chipMaximumLimitExceed() {
                listener?.chipMaximumLimitExceed()
            }
        })

        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, categoryData: CategoryData?) {
        holder.setText(R.id.tvCategoryName, categoryData!!.categoryName)

        // subCategoryData must be an ArrayList or null, or the cast throws.
        holder.getView<ChipCloud>(R.id.chipCloud)
            .addCategoryChips(categoryData.subCategoryData as ArrayList<SubCategoryData>?)

        if (!categoryData.categoryPhoto.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext, categoryData.categoryPhoto, holder.getView<View>(R.id.ivIcon) as ImageView,
                true, true, -1, false,
                null, "", ""
            )
        }


        // The divider is shown only on the row at position 1, and only when more than one
        // selection is allowed: with maximumSelection 3 it appears there, and with 1 it is gone on
        // every row.
        holder.setGone(
            R.id.lnrDivider,
            maximumSelection != 1 && holder.adapterPosition == 1
        )

    }

    interface ChipSelectListener {
        fun onChipSelect(subCategory: SubCategoryData)
        fun onChipDeselected(subCategory: SubCategoryData)
        fun chipMaximumLimitExceed()
    }

    /**
     * Clears the flags of each category whose id differs from the given one or is null, together
     * with all of its subcategories, which must be non-null. For example, picking a chip in
     * category 7 after category 4 clears 4 and its chips while 7 keeps its flags. Every row is
     * notified, the kept one included.
     */
    fun unSelectOtherCategories(categoryMasterId: Int) {
        for (i in data.indices) {
            if (data[i].categoryMasterId == null || data[i].categoryMasterId != categoryMasterId) {
                data[i].isSelected = false
                for (j in data[i].subCategoryData!!.indices) {
                    data[i].subCategoryData!![j].isSelected = false
                }
            }
            notifyItemChanged(i)
        }
    }

}
