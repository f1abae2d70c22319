/*
 * Binds each tournament row (name, city, date range, logo) for the selection list and keeps one
 * selected position, highlighting that row and resetting the rest. The activity sets the position
 * when a row is tapped and reads the chosen tournament back through getTournament() when it starts
 * the sponsor screen and when that screen returns.
 */
package com.norvirex.norvirex.premium

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel

class SelectTournamentForAddSponsorAdapter(layoutResId: Int, data: List<TournamentModel>) :
    BaseQuickAdapter<TournamentModel, BaseViewHolder>(layoutResId, data as MutableList<TournamentModel>) {

    /**
     * -1 means no selection; otherwise an index into data, which is not changed when the data is
     * replaced or appended.
     */
    @JvmField
    var tournamentSelect = -1

    override fun convert(helper: BaseViewHolder, tournament: TournamentModel) {
        helper.setText(R.id.tvName, tournament.name)
        helper.setText(R.id.tvCity, tournament.cityName)
        // Both dates are converted from the API pattern to the display pattern and joined with "
        // to ".
        helper.setText(R.id.tvDate, Utils.changeDateformate(tournament.fromDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + Utils.changeDateformate(tournament.toDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"))
        val view = helper.getView<CircleImageView>(R.id.img)

        // A null logo shows the default image instead of loading from a URL.
        if (tournament.logo == null) {
            view.setImageResource(R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(mContext, tournament.logo, view, false, false, -1, false, null, "s", "tournament_logo/")
        }

        // Every row is set to one state or the other because views are recycled and may still show
        // an earlier highlight.
        if (tournamentSelect == helper.layoutPosition) {
            selectTeamView(helper)
        } else {
            deselectTeamView(helper)
        }
    }

    fun setTournamentSelect(mPlayerSelect: Int) {
        this.tournamentSelect = mPlayerSelect
        // Rebinds all rows so the previously highlighted row is reset.
        notifyDataSetChanged()
    }

    fun getTournament() = if (tournamentSelect != -1) {
        data[tournamentSelect]
    } else null

    fun selectTeamView(holder: BaseViewHolder?) {
        val view = holder?.itemView
        // The cast requires each row's root view to be a CardView.
        val cardView = view as androidx.cardview.widget.CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        holder.setVisible(R.id.imgSelected, true)
        holder.setVisible(R.id.cvSelectedBackground, true)
    }

    fun deselectTeamView(holder: BaseViewHolder?) {
        val view = holder?.itemView
        val cardView = view as androidx.cardview.widget.CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        holder.setVisible(R.id.imgSelected, false)
        holder.setVisible(R.id.cvSelectedBackground, false)
    }

}
