/*
 * Shows each City by name and registers the delete icon as a child click; city is asserted
 * non-null, so a null entry throws NullPointerException.
 */
package com.norvirex.norvirex.lookingfor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.City

class PostCityAdapterKt : BaseQuickAdapter<City, BaseViewHolder> {

    protected constructor() : super(0)

    override fun convert(holder: BaseViewHolder, city: City?) {
        holder.setText(R.id.tvCityName, city!!.cityName)
        holder.addOnClickListener(R.id.imgDeleteLocation)
    }
}
