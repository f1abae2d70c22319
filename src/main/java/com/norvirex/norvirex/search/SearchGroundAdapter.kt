/*
 * Shows grounds in a searchable list whose rows carry the name, match count, optional distance and
 * a selection mark. The constructor keeps data as mDataArray, which the rows use, and takes a copy
 * as mDataArrayFull, which every search scans. The filter matches the query against ground names
 * in that copy and refills mDataArray in place before redrawing. The isTournament flag fixed at
 * construction controls the check icon in every row.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Ground
import java.util.Locale

class SearchGroundAdapter(
    val context: Context,
    layoutResId: Int,
    data: ArrayList<Ground>,
    isTournament: Boolean
) : BaseQuickAdapter<Ground, BaseViewHolder>(layoutResId, data), Filterable {

    var mDataArray = mutableListOf<Ground>()
    /**
     * Set once from the constructor argument and read on each bind to decide the check icon's
     * visibility.
     */
    var isTournament = false
    var mDataArrayFull: List<Ground> = mutableListOf()

    init {
        this.mDataArray = data
        mDataArrayFull = ArrayList(mDataArray)
        this.isTournament = isTournament
    }

    override fun convert(helper: BaseViewHolder, item: Ground) {

        // The first argument to setGone is the isTournament flag, so every row gets the same check
        // icon visibility.
        helper.setGone(R.id.ivCheckView, isTournament)
        // Both branches set the icon and the background, so a reused row view never keeps the
        // selection look of a ground it showed before.
        if (item.isSelected) {
            helper.setImageResource(R.id.ivCheckView, R.drawable.player_selection_active)
            helper.setBackgroundRes(R.id.layMain, R.color.light_green)
        } else {
            helper.setImageResource(R.id.ivCheckView, R.drawable.player_selection)
            helper.setBackgroundRes(R.id.layMain, R.color.white)
        }

        helper.setText(R.id.tvName, item.groundName)
        // The match count view gets the same constant visibility call on every row, whatever the
        // count.
        helper.setGone(R.id.tvMatches, true)
        helper.setText(R.id.tvMatches, item.matchCount.toString() + " Matches")

        // The distance container and its text share one condition, so a ground with a null or
        // blank distance is handled the same way in both.
        helper.setGone(R.id.lnrDistance, !item.distance.isNullOrBlank())
        helper.setGone(R.id.tvDistance, !item.distance.isNullOrBlank())
        helper.setText(R.id.tvDistance, item.distance.toString() + " Km")
    }

    override fun getFilter(): Filter {
        return exampleFilter
    }

    val exampleFilter = object : Filter() {
        // Runs the same way as the city search but on groundName: an empty query returns every
        // ground, and otherwise a case-insensitive substring match is made against the full copy.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList = ArrayList<Ground>()
            if (constraint.isNotEmpty()) {
                // Whitespace and control characters at both ends are trimmed, so "  Oval "
                // searches for "oval".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item in mDataArrayFull) {
                    if (item.groundName.lowercase(Locale.getDefault()).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            } else {
                filteredList.addAll(mDataArrayFull)
            }
            return FilterResults().apply {
                values = filteredList
            }
        }

        // The results are cast back to Ground without a check, which relies on performFiltering
        // always storing an ArrayList of Ground.
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            mDataArray.clear()
            mDataArray.addAll(results.values as Collection<Ground>)
            notifyDataSetChanged()
        }
    }
}
