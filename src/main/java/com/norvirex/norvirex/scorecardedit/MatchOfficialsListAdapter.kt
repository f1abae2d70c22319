/*
 * Binds each match official to a row with the name underlined through HTML and the service type in
 * brackets, once per item through convert.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

class MatchOfficialsListAdapter(
    layoutResId: Int,
    val matchOfficials: List<MatchOfficials>,
    var mActivity: Activity
) :
    BaseQuickAdapter<MatchOfficials, BaseViewHolder>(
        layoutResId,
        matchOfficials
    ) {

    override fun convert(holder: BaseViewHolder, officials: MatchOfficials) {
        holder.setText(
            R.id.tvOfficialName,
            Html.fromHtml(Utils.getUnderLineHtml(officials.name))
        )
        // For example, a service type of Umpire shows as "(Umpire)".
        holder.setText(R.id.tvOfficialRole, "(${officials.matchServiceType})")
    }
}
