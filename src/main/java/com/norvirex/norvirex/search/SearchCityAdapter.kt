/*
 * Backs a searchable list of cities in which each row shows the city name with a fixed location
 * icon. The adapter keeps two lists: mDataArray is the list the rows draw from, and mDataArrayFull
 * is a copy taken at construction that every search scans. The filter reads only the copy and
 * writes its matches back into mDataArray, so repeated searches never lose cities.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.City
import java.util.Locale

class SearchCityAdapter(val context: Context, layoutResId: Int, data: ArrayList<City>) : BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data), Filterable {
    /**
     * Holds the same list object that was passed in as data, and the filter clears and refills it
     * in place.
     */
    var mDataArray = mutableListOf<City>()
    /**
     * Fixed snapshot of the starting cities, so a narrower search can be followed by a wider one.
     */
    var mDataArrayFull: List<City> = mutableListOf()

    init {
        this.mDataArray = data
        mDataArrayFull = ArrayList(mDataArray)
    }

    override fun convert(helper: BaseViewHolder, item: City) {
        helper.setText(R.id.tvName, item.cityName)
        helper.setImageResource(R.id.ivIcon, R.drawable.ic_location_icon)
    }

    override fun getFilter(): Filter {
        return exampleFilter
    }

    val exampleFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList = ArrayList<City>()
            // Emptiness is checked before trimming, so a blank query such as "  " trims to "",
            // which every name contains, and all cities match.
            if (constraint.isNotEmpty()) {
                // A query of " Pune " becomes "pune" and matches "Pune City" by substring,
                // ignoring case.
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item in mDataArrayFull) {
                    if (item.cityName.lowercase(Locale.getDefault()).contains(filterPattern)) {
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

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Mutating in place keeps the list object handed to the base constructor, rather than
            // swapping in a new one.
            mDataArray.clear()
            mDataArray.addAll(results.values as Collection<City>)
            notifyDataSetChanged()
        }
    }
}
