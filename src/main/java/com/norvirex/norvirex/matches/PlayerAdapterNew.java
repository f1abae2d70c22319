/*
 * Binds Player items into selectable grid cards for a BaseQuickAdapter. It works in one of two
 * modes chosen by isSelectMultiplePlayer. In single mode, selectedPos and selectedPlayer mark one
 * card. In multiple mode, each Player's selected flag is kept in step with the dataSelected list.
 * convert redraws each card from that state, and onPlayerClick or the bulk methods change the
 * state before the list is redrawn. Skill codes are turned into display names through a JSON array
 * read from preferences when the adapter is built.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAdapterNew extends BaseQuickAdapter<Player, BaseViewHolder> {
    public boolean isShowUnVerified = false;
    public int pos;
    public boolean isSelectMultiplePlayer = false;
    public Activity mActivity;
    public boolean isSetCardWidth = false;
    public int width;
    public boolean isShowMatchCount = false;
    public ArrayList<Player> dataSelected = new ArrayList<>();
    /**
     * Static, so every adapter instance shares it and each new construction replaces it; if
     * parsing fails it keeps whatever it held before, initially an empty array.
     */
    public static JSONArray skillData = new JSONArray();
    public Player selectedPlayer;
    public int selectedPos = -1;

    public PlayerAdapterNew(int layoutResId, ArrayList<Player> data, Activity context) {
        super(layoutResId, data);
        mActivity = context;
        dataSelected = new ArrayList<>();
        // Multiplying before dividing keeps integer precision, e.g. 1080 px wide gives 1080 * 30 /
        // 100 = 324.
        width = context.getResources().getDisplayMetrics().widthPixels * 30 / 100;
        try {
            // A missing or malformed "skills" preference is only printed, so getSkillName simply
            // finds no keys and returns an empty string.
            skillData = new JSONArray(PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        helper.setText(R.id.tvPlayerName, item.getName());

        // setGone shows the view when the flag is true, so the role line appears only for a
        // non-empty skill string.
        helper.setGone(R.id.tvPlayerRole, !Utils.isEmptyString(item.getPlayerSkill()));
        helper.setGone(R.id.layPlayedLastMatch, item.getIsPlayedLastMatch() == 1);
        helper.setGone(R.id.layMatchCount, isShowMatchCount);
        helper.setText(R.id.tvPlayerRole, getSkillName(item.getPlayerSkill()));
        helper.setText(R.id.tvMatchCount, String.valueOf(item.getTournamentMatchCount()));
        // Registering the child click routes taps on the match-count box to the host's item-child
        // click listener instead of the row click.
        helper.addOnClickListener(R.id.layMatchCount);

        if (!isSelectMultiplePlayer) {
            if (item.getPhoto() == null) {
                helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }
            // Highlighting is decided by matching player ids rather than by position, so the right
            // card stays marked even when rows are rebound in a different order.
            if (selectedPos >= 0) {
                if (selectedPlayer != null && selectedPlayer.getPkPlayerId() == item.getPkPlayerId()) {
                    selectTeamView(helper.itemView);
                    // Re-pointing selectedPlayer at the bound object keeps it referring to the
                    // current list entry that has the same id.
                    selectedPlayer = item;
                } else  {
                    deselectTeamView(helper.itemView);
                }
            }else  {
                deselectTeamView(helper.itemView);
            }
        } else {
            // pos is overwritten on every bind and used to read the selected flag from the backing
            // list rather than from item.
            pos = helper.getAdapterPosition();
            if (item.getPhoto() == null) {
                helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }

            if (getData().get(pos).isSelected()) {
                selectTeamView(helper.itemView);
            } else {
                deselectTeamView(helper.itemView);
            }

        }


    }

    /**
     * position must be a valid index into getData(). Multiple mode toggles the flag and
     * dataSelected and restyles only the tapped view. Single mode records the choice and redraws
     * every row so convert moves the highlight.
     */
    public void onPlayerClick(View viewClicked, Player item, int position) {
       FrameLayout mcUser = viewClicked.findViewById(R.id.fmLayoutPlayerGrid);
        if (isSelectMultiplePlayer) {
            Logger.d("clicked");
            if (getData().get(position).isSelected()) {
                refreshList(getData().get(position).getPkPlayerId());
                getData().get(position).setSelected(false);
                deselectTeamView(viewClicked);
            } else {
                dataSelected.add(getData().get(position));
                selectTeamView(viewClicked);
                getData().get(position).setSelected(true);
            }
        }else{
            if (selectedPos >= 0) {
               notifyDataSetChanged();
            }
            selectedPos=position;
            notifyDataSetChanged();
            // The redraw requested above binds on a later layout pass, so convert already sees
            // this new selectedPlayer.
            selectedPlayer = item;
        }
    }

    /**
     * Selected cards use the theme accent colour, show the check overlay and sit at elevation 10,
     * against white and 4 in deselectTeamView.
     */
    public final void selectTeamView(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));

        itemView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);

        cardView.setCardElevation(10f);
    }

    public final void deselectTeamView(View itemView) {

        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    /**
     * Removes only the first entry whose id matches and leaves the list unchanged when none does.
     */
    public final void refreshList(int playerID) {
        int j = 0;
        for (j = 0; j < dataSelected.size(); j++) {
            if (dataSelected.get(j).getPkPlayerId() == playerID) {
                dataSelected.remove(j);
                break;
            }
        }

    }

    public void setSelectedPlayerList(ArrayList<Player> playerList) {

        // An empty argument returns early, leaving existing flags and dataSelected as they were.
        if (playerList.size() == 0) {
            return;
        }
        if (dataSelected == null) {
            dataSelected = new ArrayList<>();
        }

        // The inner loop may clear a row before reaching its match, but the match then sets it and
        // breaks, so a row ends selected exactly when its id appears in playerList.
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < playerList.size(); j++) {
                if (playerList.get(j).getPkPlayerId() == getData().get(i).getPkPlayerId()) {
                    getData().get(i).setSelected(true);
                    // contains relies on Player.equals, which prevents adding the same object
                    // twice.
                    if (!dataSelected.contains(getData().get(i))) {
                        dataSelected.add(getData().get(i));
                    }
                    break;
                } else {
                    getData().get(i).setSelected(false);
                }
            }
        }

        // Selected players first
        Collections.sort(getData(), new Comparator<Player>() {
            @Override
            public int compare(Player lhs, Player rhs) {
                // The reversed arguments rank true before false, and Collections.sort is stable,
                // so players keep their previous order within each group.
                return Boolean.compare(rhs.isSelected(), lhs.isSelected());
            }
        });

        notifyDataSetChanged();

    }

    public void selectAllPlayer() {
        // Clearing first stops repeated calls from filling dataSelected with duplicates.
        dataSelected.clear();
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(true);
            dataSelected.add(getData().get(i));
        }
        notifyDataSetChanged();
    }

    public void unSelectAllPlayer() {
        dataSelected.clear();
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see later selection changes and any changes they make
     * affect the adapter.
     */
    public ArrayList<Player> getDataSelected() {
        return dataSelected;
    }

    /**
     * Every skill entry whose key occurs anywhere in skillStr as a substring contributes its
     * value, joined in array order, e.g. matches at entries 0 and 2 give "value0, value2".
     */
    public final String getSkillName(String skillStr) {
        if (Utils.isEmptyString(skillStr)) {
            return "";
        }
        String skill = "";
        for (int i = 0; i < skillData.length(); i++) {
            try {
                JSONObject jsonObject = skillData.getJSONObject(i);

                if (skillStr.contains(jsonObject.getString("key"))) {
                    // An empty result means this is the first match, so no separator is added in
                    // front of it.
                    if (skill.equalsIgnoreCase("")) {
                        skill = jsonObject.getString("value");
                    } else {
                        skill = skill + ", " + jsonObject.getString("value");
                    }
                }
            } catch (JSONException e) {
                // A malformed entry is skipped and the remaining entries are still checked.
                e.printStackTrace();
            }
        }
        return skill;
    }



}
