/*
 * Fills a featured tournament row with the tournament name and its logo, loaded from its URL under
 * the tournament_logo/ path through Utils, or with the default player drawable when no logo is
 * set.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel

class FeaturedTournamentAdapterKt(
        layoutResId: Int, private val context: Context, data: List<TournamentModel>
) : BaseQuickAdapter<TournamentModel, BaseViewHolder>(layoutResId, data) {
    private var data: List<TournamentModel>? = null

    override fun convert(helper: BaseViewHolder, tournamentModel: TournamentModel) {
        helper.setText(R.id.tvName, tournamentModel.name)
        val ivContact = helper.getView<CircleImageView>(R.id.ivPlayer)
        // An empty logo falls back to a local drawable, so a recycled row never keeps a previous
        // tournament's image.
        if (!Utils.isEmptyString(tournamentModel.logo)) {
            Utils.setImageFromUrl(context, tournamentModel.logo, ivContact, true, true, -1, false, null, "m", "tournament_logo/")
        } else {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        }

    }

    init {
        this.data = data
    }
}
