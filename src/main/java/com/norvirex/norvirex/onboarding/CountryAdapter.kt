/*
 * Binds each Country to a raw_country_item row, setting its name text and a flag image whose
 * drawable is found through resIdByName from the country's short name with an underscore appended.
 */
package com.norvirex.norvirex.onboarding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.resIdByName
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Country

class CountryAdapter(
    val countries: List<Country>,
) : BaseQuickAdapter<Country, BaseViewHolder>(R.layout.raw_country_item, countries) {

    override fun convert(holder: BaseViewHolder, item: Country) {
        with(holder) {
            setText(R.id.tvCountryName, item.countryName)
            setImageResource(R.id.ivCountryFlag, mContext.resIdByName(
                item.countryShortName + "_",
                "drawable"
            ))
        }
    }

}
