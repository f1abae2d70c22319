/*
 * Renders weekly report cards, each with a header title, four labeled statistic rows and a details
 * section that expands or collapses. Each statistic title gets a trailing colon, so "Views"
 * becomes "Views:". The arrow icon and the section both follow the item's isExpand flag on every
 * bind. A recycled card therefore shows its own item's state rather than that of the card last
 * bound to the view.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.app.Activity
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.WeeklyReport

class WeeklyReporterAdapterKt(mContext: Activity, layoutResId: Int, data: List<WeeklyReport>) :
    BaseQuickAdapter<WeeklyReport, BaseViewHolder>(
        layoutResId,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: WeeklyReport?) {
        holder.setText(R.id.tvHeaderTitle, item!!.title)
        val lnrMoreDetailsRaw = holder.getView<RelativeLayout>(R.id.lnrMoreDetailsRaw)

        // Assumes statistics is non-null and has at least four entries: fewer throws
        // IndexOutOfBoundsException, a null list throws NullPointerException, and entries past
        // index 3 are not shown.
        holder.setText(R.id.tvFirstTitle, item.statistics!![0].title + ":")
        holder.setText(R.id.tvFirstValue, item.statistics!![0].value)
        holder.setText(R.id.tvSecondTitle, item.statistics!![1].title + ":")
        holder.setText(R.id.tvSecondValue, item.statistics!![1].value)
        holder.setText(R.id.tvthirdTitle, item.statistics!![2].title + ":")
        holder.setText(R.id.tvThirdValue, item.statistics!![2].value)
        holder.setText(R.id.tvFourthTitle, item.statistics!![3].title + ":")
        holder.setText(R.id.tvFourthtValue, item.statistics!![3].value)

        // A null isExpand throws; otherwise an up arrow goes with an expanded section and a down
        // arrow with a collapsed one.
        if (item.isExpand!!) {
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_up_arrow)
            Utils.expand(lnrMoreDetailsRaw)
        } else {
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_down_arrow)
            Utils.collapse(lnrMoreDetailsRaw)
        }
    }

}
