/*
 * Shows a list of tournaments as cards and highlights at most one selected card. convert fills
 * each row with the tournament name and logo, then picks selected or unselected styling by
 * comparing the row's layout position with tournamentSelect. Callers change the selection through
 * setTournamentSelect, which redraws every row, and read it back through getTournament, which
 * indexes the same list that was handed to the base adapter.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.List;

public class TournamentSelectionAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    /**
     * Position of the selected row, or -1 when nothing is selected. It is used as a list index, so
     * it must stay within data's bounds for getTournament.
     */
    public int tournamentSelect = -1;
    public List<TournamentModel> data;
    public int width;

    public TournamentSelectionAdapter(Context mContext, List<TournamentModel> data) {
        super(R.layout.raw_tournamet_selection, data);
        this.data = data;
        // Ninety percent of the screen width in pixels with integer truncation: a 1080 px screen
        // gives 1080 * 90 / 100 = 972.
        width = mContext.getResources().getDisplayMetrics().widthPixels * 90 / 100;
    }

    @Override
    public void convert(BaseViewHolder helper, TournamentModel item) {
        helper.setText(R.id.tvName, item.getName());
        CardView cardView = helper.getView(R.id.card_view);
        CircleImageView imageView = helper.getView(R.id.img);
        // A missing logo falls back to the bundled default image instead of a network load.
        if (item.getLogo() == null) {
            imageView.setImageResource(R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getLogo(), imageView, false, false, -1, false, null, "s",
                    "tournament_logo/");
        }

        // Both branches are needed because a recycled row view keeps the styling of the row it
        // last showed.
        if (tournamentSelect == helper.getLayoutPosition()) {
            selectTeamView(helper.convertView);
        } else {
            deselectTeamView(helper.convertView);
        }
    }

    public void setTournamentSelect(int role) {
        this.tournamentSelect = role;
        // Rebinds all rows so the old highlight is cleared and the new one is drawn in the same
        // pass.
        notifyDataSetChanged();
    }

    public final void selectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    }

    public final void deselectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
    }

    public TournamentModel getTournament() {
        // Returns null while nothing is selected, otherwise the item at the stored position.
        return tournamentSelect != -1 ? data.get(tournamentSelect) : null;
    }
}
