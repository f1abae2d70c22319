/*
 * Binds Player items to search result rows, showing the name, the city, the skill with a role
 * icon, a pro tag, an unverified label and a contact line whose content depends on add-player
 * mode. The unverified label appears only when the app config is present, its verify-player
 * feature flag is 1 and the player is not verified. Selection runs through the public selectedPos.
 * convert styles the row at that layout position as selected and the others as plain, and
 * getSelectedPlayer reads the player at that index from the list given to the constructor.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.YourAppConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public List<Player> itemPlayer;
    public Activity mActivity;
    public ArrayList<Player> dataSelected;
    public boolean isAddPlayer = false;
    /**
     * Index of the highlighted row. NO_POSITION (-1) means no row is selected, and
     * getSelectedPlayer then returns null.
     */
    public int selectedPos = RecyclerView.NO_POSITION;
    /**
     * When true, convert shows the insights icon on every row.
     */
    public boolean isInsights = false;

    public SearchPlayerAdapter(int layoutResId, List<Player> data,Activity activity,boolean isAddPlayer) {
        super(layoutResId, data);
        this.itemPlayer = data;
        this.mActivity = activity;
        this.isAddPlayer =isAddPlayer;
        this.dataSelected = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder holder, Player player) {
        YourAppConfig yourAppConfig = NorviRex.getApp().getYourAppConfig();
        holder.setGone(R.id.tvUnverified, (yourAppConfig != null && NorviRex.getApp().getYourAppConfig().isHavingVerifyPlayerFeatureEnabled() == 1) && (player.getIsVerified() == 0));
        holder.setGone(R.id.imgInsightsIcon, isInsights);
        holder.setText(R.id.tvPlayerName, player.getName());
        holder.setText(R.id.tvCity, player.getCityName());
        // The teams link is hidden here, yet its text and click listener are still set below, so
        // this call alone decides whether it appears.
        holder.setGone(R.id.tvTeams, false);
        holder.setText(R.id.tvTeams, Html.fromHtml(mContext.getString(R.string.teams)));
        // In add-player mode the contact line shows the registration id when national-id entry is
        // on, and otherwise the masked mobile or email. Outside that mode it is hidden. Inside
        // this branch isAddPlayer is true, so setGone(..., isAddPlayer) always shows the line.
        if (isAddPlayer) {
            if (Utils.isAddPlayerViaNationalId()) {
                if (!Utils.isEmptyString(player.getRegistrationId())) {
                    holder.setText(R.id.tvMobile, player.getRegistrationId());
                    holder.setGone(R.id.tvMobile, isAddPlayer);
                } else
                    holder.setGone(R.id.tvMobile, false);
            } else {
                // Any login type other than 0 counts as email, so a player with type 1 shows the
                // masked email address.
                if (player.getPrimaryLoginType() == 0) {
                    holder.setText(R.id.tvMobile, Utils.convertPhonePrivate(player.getMobile()));
                } else {
                    holder.setText(R.id.tvMobile, Utils.convertEmailToPrivate(player.getEmail()));
                }
                holder.setGone(R.id.tvMobile, isAddPlayer);
            }
        } else {
            holder.setGone(R.id.tvMobile, false);

        }


        // Taps on the teams link go to the adapter's item-child click listener rather than to the
        // row click.
        holder.addOnClickListener(R.id.tvTeams);

        // An empty skill hides the role line, and no icon is chosen. The matching is
        // case-sensitive. For example, "Batter, Wicket keeper" gets the wicket keeper icon, while
        // "batter" matches nothing and gets no icon.
        if (Utils.isEmptyString(player.getPlayerSkill())) {
            holder.setGone(R.id.tvPlayingRole, false);
        } else {
            holder.setGone(R.id.tvPlayingRole, true);
            holder.setText(R.id.tvPlayingRole, player.getPlayerSkill());
            TextView view = holder.getView(R.id.tvPlayingRole);
            // The checks run in this order and the first match wins. A skill naming several roles
            // gets the all-rounder icon before wicket keeper, bowler or batter. When nothing
            // matches, the icon is cleared.
            if (player.getPlayerSkill().contains("All Rounder")) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0);
            } else if (player.getPlayerSkill().contains("Wicket keeper")) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0);
            } else if (player.getPlayerSkill().contains("Bowler")) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0);
            } else if (player.getPlayerSkill().contains("Batter")) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // The pro badge shows only when IsPlayerPro is exactly 1.
        holder.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        // Only a null photo falls back to the placeholder; a non-null but empty value still goes
        // to setImageFromUrl.
        if (player.getPhoto() != null)
            Utils.setImageFromUrl(mContext, player.getPhoto(), holder.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");
        else
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);

        if (selectedPos >= 0) {
            if (selectedPos == holder.getLayoutPosition()) {
                selectTeamView(holder);
            } else {
                deselectTeamView(holder);
            }
        }
    }

    /**
     * Once set, selectedPos must be a valid index into itemPlayer, or get throws
     * IndexOutOfBoundsException.
     */
    public Player getSelectedPlayer() {
        return selectedPos != RecyclerView.NO_POSITION ? itemPlayer.get(selectedPos) : null;
    }

    /**
     * Casts the row root to CardView, so the row layout must have a CardView at its root. A
     * selected row gets the green background, the check mark with its backing, and elevation 10.
     */
    public final void selectTeamView(BaseViewHolder holder) {
        final CardView card = (CardView) holder.itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10.0f);
    }

    /**
     * Reverses selectTeamView with the raw background colour, hidden check views and elevation 4.
     */
    public final void deselectTeamView(BaseViewHolder holder) {
        final CardView card = (CardView) holder.itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        holder.getView(R.id.imgSelected).setVisibility(View.GONE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4.0f);
    }
}
