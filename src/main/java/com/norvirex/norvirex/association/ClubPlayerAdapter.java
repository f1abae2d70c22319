/*
 * Binds a grid of player cards and tracks which players the user has picked, in one of two modes.
 * In single mode, selectedPos and selectedPlayer record the one choice, and a full rebind lets
 * convert highlight it by player id. In multi mode, each player's isSelected flag decides its
 * highlight, and dataSelected collects the picked players in click order. The caller passes the
 * clicked item view to onPlayerClick. The constructor loads the skill key-to-name table from
 * preferences into a static array that getSkillName reads when convert fills each role label.
 */
package com.norvirex.norvirex.association;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubPlayerAdapter extends BaseQuickAdapter<TeamPlayers, BaseViewHolder> {
    public boolean isShowUnVerified = false;
    public boolean isSelectMultiplePlayer = false;
    public boolean isSetCardWidth = false;
    public Activity mActivity;
    public int width;
    /**
     * In multi mode this holds the picked players in click order; onPlayerClick keeps it in step
     * with the isSelected flags.
     */
    public ArrayList<TeamPlayers> dataSelected = new ArrayList<>();
    public int pos;
    /**
     * -1 means nothing has been picked yet in single mode.
     */
    public int selectedPos = -1;
    public TeamPlayers selectedPlayer;
    /**
     * Static, so every instance shares it and each new adapter replaces it.
     */
    public static JSONArray skillData = new JSONArray();

    public ClubPlayerAdapter(int layoutResId, @Nullable ArrayList<TeamPlayers> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
        dataSelected = new ArrayList<>();

        // Thirty percent of the screen width, e.g. 1080 px gives 324.
        width = activity.getResources().getDisplayMetrics().widthPixels * 30 / 100;

        // set skill data from prefs
        try {
            String skills = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("skills");
            // If the stored value is absent or fails to parse, the exception is caught and
            // skillData keeps its previous contents. At first start that is an empty array, which
            // leaves role labels blank.
            skillData = new JSONArray(skills);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void convert(BaseViewHolder helper, TeamPlayers item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        // The role label shows only when the player has skills, and the last-match badge shows
        // only when its flag equals 1.
        helper.setGone(R.id.tvPlayerRole, !(Utils.isEmptyString(item.getPlayerSkills())));
        helper.setGone(R.id.layPlayedLastMatch, (item.getIsPlayedLastMatch() == 1));
        helper.setText(R.id.tvPlayerRole, getSkillName(item.getPlayerSkills()));
        if (!isSelectMultiplePlayer) {
            if (item.getProfilePhoto() == null)
                helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            else {
                Utils.setImageFromUrl(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }

            // The match is by player id rather than by position. selectedPlayer is then pointed at
            // the freshly bound object.
            if (selectedPos >= 0 && selectedPlayer != null && selectedPlayer.getPlayerId() == item.getPlayerId()) {
                selectTeamView(helper.itemView);
                selectedPlayer = item;

            } else {
                // call deselect method on this item's view
                deselectTeamView(helper.itemView);
            }
        } else {
            // In multi mode the highlight comes from the isSelected flag of the data item at the
            // bound position.
            pos = helper.getAdapterPosition();
            if (item.getProfilePhoto() == null)
                helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            else {
                Utils.setImageFromUrl(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }

            if (getData().get(pos).isSelected()) {
                selectTeamView(helper.itemView);
            } else {
                deselectTeamView(helper.itemView);
            }
        }
    }

    public void onPlayerClick(View view, TeamPlayers item, int position) {
        FrameLayout mLayout;
        mLayout = view.findViewById(R.id.fmLayoutPlayerGrid);

        if (isSelectMultiplePlayer) {
            Logger.d("clicked");
            // Each click toggles the player. Deselecting drops the player from dataSelected by id
            // and clears the flag; selecting appends the player and sets the flag. A second click
            // therefore restores the first state.
            if (getData().get(position).isSelected()) {
                refreshList(getData().get(position).getPlayerId());
                getData().get(position).setSelected(false);
                deselectTeamView(view);
            } else {
                dataSelected.add(getData().get(position));
                selectTeamView(view);
                getData().get(position).setSelected(true);
            }
        } else {
            // Single mode redraws the whole list, so convert clears the old highlight and applies
            // the new one.
            if (selectedPos >= 0)
                notifyDataSetChanged();
            selectedPos = position;
            notifyDataSetChanged();
            selectedPlayer = item;
        }
    }

    /**
     * A selected card has a green background, a visible tick and overlay, and elevation 10 instead
     * of the 4 that deselectTeamView sets.
     */
    public final void selectTeamView(View view) {
        CardView cardview = view.findViewById(R.id.card_view);
        cardview.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardview.setCardElevation(10f);
    }


    public final void deselectTeamView(View view) {
        CardView cardview = view.findViewById(R.id.card_view);
        cardview.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardview.setCardElevation(4f);
    }

    /**
     * Removes only the first entry with this player id.
     */
    public final void refreshList(int id) {
        for (int i = 0; i < dataSelected.size(); i++) {
            if (dataSelected.get(i).getPlayerId() == id) {
                dataSelected.remove(i);
                break;
            }
        }
    }

    public ArrayList<TeamPlayers> getDataSelected() {
        return dataSelected;
    }

    /**
     * The order of names follows skillData, not the input string. Matching is by substring, so key
     * "k1" also matches input "k10". With entries k1→One and k2→Two, the input "k2,k1" yields
     * "One, Two".
     */
    public final String getSkillName(String skills) {
        String skillNames = "";

        if (Utils.isEmptyString(skills))
            return skillNames;

            // Loop through the array items
        for (int i = 0; i < skillData.length(); i++) {

            // Get current json object
            try {
                JSONObject skill = skillData.getJSONObject(i);

                if (skills.contains(skill.getString("key"))) {
                    // The first match is set without a separator; later ones are appended after ",
                    // ".
                    if (skillNames.equalsIgnoreCase("")) {
                        skillNames = skill.getString("value");
                    } else {
                        skillNames = skillNames + ", " + skill.getString("value");
                    }
                }
            } catch (JSONException e) {
                // A malformed entry is skipped, and the loop goes on to the next one.
                e.printStackTrace();
            }
        }
        return skillNames;
    }
}
