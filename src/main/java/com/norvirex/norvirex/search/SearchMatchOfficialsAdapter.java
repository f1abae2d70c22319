/*
 * Binds each MatchOfficials item to a list row: the name, a loaded or placeholder photo, and the
 * official's phone number or, failing that, the email, both passed through the Utils masking
 * helpers. The row whose layout position equals selectedPos gets the selected card style, and
 * every other row gets the plain style. Nothing in this class changes selectedPos. It stays at
 * NO_POSITION, and no row is restyled, until it is assigned and the rows are bound again.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchOfficialsAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {

    public List<MatchOfficials> itemPlayer;
    public Activity mActivity;
    public ArrayList<MatchOfficials> dataSelected;
    public boolean isFromCricHeros = false;
    public SparseBooleanArray selectedItems;

    public int selectedPos = RecyclerView.NO_POSITION;

    public SearchMatchOfficialsAdapter(int layoutResId, List<MatchOfficials> data, Activity activity, boolean isFromCricHeros) {
        super(layoutResId, data);
        selectedItems = new SparseBooleanArray();
        this.itemPlayer = data;
        this.mActivity = activity;
        this.isFromCricHeros = isFromCricHeros;
        this.dataSelected = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder holder, MatchOfficials matchOfficials) {
        // Each row starts with the unverified label, the city/role block and the teams link hidden
        // and the mobile line shown. The masked text is still written into tvUnverified below,
        // even though it stays hidden.
        holder.setGone(R.id.tvUnverified, false);
        holder.setGone(R.id.layCityRole, false);
        holder.setGone(R.id.tvTeams, false);
        holder.setGone(R.id.tvMobile, true);


        holder.setText(R.id.tvPlayerName, matchOfficials.getName());
        if (matchOfficials.getProfilePhoto() != null)
            Utils.setImageFromUrl(mContext, matchOfficials.getProfilePhoto(), holder.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "services_media/");
        else
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);

        String text = "";
        // The phone number comes first: an official with a non-empty primary number shows it
        // masked, and only an empty number falls back to the masked email.
        if (!Utils.isEmptyString(matchOfficials.getPrimaryNumber())) {
            text = Utils.convertPhonePrivate(matchOfficials.getPrimaryNumber());
        } else {
            text = Utils.convertEmailToPrivate(matchOfficials.getEmail());
        }
        holder.setText(R.id.tvUnverified, text);
        if (isFromCricHeros) {
            holder.setGone(R.id.tvMobile, true);
            holder.setText(R.id.tvMobile, text);
        }

        // When selectedPos is NO_POSITION (-1), neither style method runs, so a recycled card
        // keeps the style its last binding gave it.
        if (selectedPos >= 0) {
            if (selectedPos == holder.getLayoutPosition()) {
                selectTeamView(holder);
            } else {
                deselectTeamView(holder);
            }
        }
    }

    /**
     * The row layout's root must be a CardView, or this cast throws ClassCastException. The
     * elevation rises to 10, against 4 for unselected rows, so the chosen card stands out.
     */
    public final void selectTeamView(BaseViewHolder holder) {
        final CardView card = (CardView) holder.itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10.0f);
    }

    /**
     * Reverses selectTeamView: restores the plain background colour, hides the check mark and its
     * backing, and sets the elevation back to 4.
     */
    public final void deselectTeamView(BaseViewHolder holder) {
        final CardView card = (CardView) holder.itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        holder.getView(R.id.imgSelected).setVisibility(View.GONE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4.0f);
    }
}
