/*
 * Binds each Card to a row showing its title and description, plus a pager of the card's media
 * with a CircleIndicator attached. Each bind builds a fresh StreamHelpVideoAdapter from
 * item.mediaList, so a recycled row never keeps the previous card's pages.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.view.WrapContentViewPager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Card

class LiveStreamFeatureAdapter(
    val context: Context,
    layoutResId: Int,
    val mDataArray: MutableList<Card>,
) : BaseQuickAdapter<Card, BaseViewHolder>(layoutResId, mDataArray) {

    override fun convert(holder: BaseViewHolder, item: Card) {
        holder.setGone(R.id.tvNumber, true)
        holder.setText(R.id.tvNumber, item.cornerText)
        holder.setText(R.id.tvTitleExample, item.title)
        holder.setText(R.id.tvDescExample, item.description)
        val pagerHelpVideos = holder.getView<WrapContentViewPager>(R.id.pagerHelpVideos)
        val adapter = StreamHelpVideoAdapter(item.mediaList, context, false)
        pagerHelpVideos.adapter = adapter
        // Keeps every page of the card alive at once. mediaList must be non-null here, or the !!
        // throws.
        pagerHelpVideos.offscreenPageLimit = item.mediaList!!.size

        pagerHelpVideos.clipToPadding = false
        val indicator = holder.getView<CircleIndicator>(R.id.indicatorHelpVideos)
        indicator.setViewPager(pagerHelpVideos)
        holder.setGone(R.id.indicatorHelpVideos, (item.mediaList!!.size > 1))

    }
}
