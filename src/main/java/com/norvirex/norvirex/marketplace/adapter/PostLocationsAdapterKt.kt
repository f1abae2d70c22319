/*
 * Shows each saved location as a row with its city name and registered-user count, and registers a
 * click on the delete icon.
 */
package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.City

class PostLocationsAdapterKt(layoutResId: Int, data: ArrayList<City>  ) :
    BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, city: City?) {
        // city!! throws if the list holds a null entry.
        holder.setText(R.id.tvCityName,city!!.cityName)
        // A count of 0 renders as a dash: 0 gives "Registered Users : -" and 12 gives "Registered
        // Users : 12".
        holder.setText(R.id.tvActiveUsers,"Registered Users : ${if(city.activeUsers == 0 ) "-" else city.activeUsers}")
        holder.addOnClickListener(R.id.imgDeleteLocation)
    }
}
