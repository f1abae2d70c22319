/*
 * Shows a grid of player cards for picking one player to compare, highlighting the card at
 * selectedPos. onPlayerClick records the tapped position and player and refreshes the list.
 * convert then restyles every visible card through selectTeamView or deselectTeamView by comparing
 * its layout position with selectedPos, and re-records selectedPlayer for the matching row.
 * getSelectedPlayer returns that shared selection. When isSelectMultiplePlayer is true, convert
 * leaves the selection styling of cards untouched.
 */
package com.norvirex.norvirex.insights.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

public class PlayerFaceOffAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Activity mActivity;
    public boolean isShowUnVerified = false, isSelectMultiplePlayer = false, isSetCardWidth = false;
    public ArrayList<Player> dataSelected;
    public Player selectedPlayer;
    /**
     * -1 means nothing is selected; in single-select mode convert then deselects every card.
     */
    public int selectedPos = -1;
    public int width;

    public PlayerFaceOffAdapter(int layoutResId, ArrayList<Player> data, Activity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        dataSelected = new ArrayList<>();
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        // Card width is 30% of the screen width in pixels, e.g. 1080 px gives 324 px; integer
        // division drops any fraction.
        width = (displayMetrics.widthPixels * 30) / 100;
    }

    @Override
    public void convert(BaseViewHolder helper, Player model) {
        // Applied only when isSetCardWidth is on; the minimum of two lines makes short names still
        // reserve two lines.
        if (isSetCardWidth){
            ((CardView) helper.getView(R.id.card_view)).getLayoutParams().width = width;
            ((TextView) helper.getView(R.id.tvPlayerName)).setMinLines(2);
        }
        // The unverified badge is hidden on every bind, and so is the remove button at the end,
        // whatever the public flags say.
        helper.setGone(R.id.tvUnVerified, false);
        helper.setText(R.id.tvPlayerName, model.getPlayerName());
        ((TextView) helper.getView(R.id.tvPlayerName)).setTextSize(12);
        ((TextView) helper.getView(R.id.tvOvers)).setTextSize(11);

        helper.setTextColor(R.id.tvOvers, ContextCompat.getColor(mContext, R.color.gray_text));
        helper.setText(R.id.tvOvers, model.getPlayerSkill());

        if (model.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, model.getPhoto(), helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }

        // Selection is matched by layout position, so the styling follows positions, not player
        // identity; the row matching selectedPos also overwrites selectedPlayer with its model.
        if (!isSelectMultiplePlayer && selectedPos >= 0) {
            if (selectedPos == helper.getLayoutPosition()) {
                selectTeamView(helper.convertView);
                selectedPlayer = model;
            } else {
                deselectTeamView(helper.convertView);
            }
        } else if (!isSelectMultiplePlayer) {
            deselectTeamView(helper.convertView);
        }

        helper.setGone(R.id.btnRemove, false);
    }

    /**
     * Stores the new position and player, then refreshes all rows so that convert deselects the
     * previous card and selects the new one.
     */
    public void onPlayerClick(View view, Player team, int i) {
        FrameLayout fmLayoutPlayerGrid = view.findViewById(R.id.fmLayoutPlayerGrid);
        if ((selectedPos) >= 0) {
            notifyDataSetChanged();
        }
        selectedPos = i;
        notifyDataSetChanged();
        selectedPlayer = team;
    }

    /**
     * Selected look: green card background, visible tick and selection backdrop, and elevation 10
     * against 4 for unselected cards.
     */
    public final void selectTeamView(View convertView) {
        CardView card_view = convertView.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        convertView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card_view.setCardElevation(10f);

    }

    /**
     * Undoes selectTeamView; both must touch the same views, since recycled cards keep whatever
     * state they last had.
     */
    public final void deselectTeamView(View convertView) {
        CardView card_view = convertView.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        convertView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        convertView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card_view.setCardElevation(4f);
    }

    public Player getSelectedPlayer() {
        return selectedPlayer;
    }
}
