/*
 * Rows are filled by convert from each Player and from the flags the host sets on the adapter.
 * Selection works in one of two modes. In single mode it is held in selectedPlayer and
 * selectedPos. In multi mode it lives in each Player's selected flag, mirrored in dataSelected.
 * onPlayerClick changes that state and redraws the whole list, and onPlayerSelected reads the same
 * state to set the host's result and finish it.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * The player list of the player pickers: the scoring screen's batter, bowler and fielder choice,
 * the squad change and the heroes of a match. One player is selected at a time (the row is
 * highlighted), or several with isSelectMultiplePlayer. onPlayerSelected hands the selected
 * player back to the calling screen as "Selected Player".
 */
public class PlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public Context context;
    /**
     * The page of the host's pager this list belongs to, or -1.
     */
    public int position = -1;
    /**
     * When true, rows of players whose isVerified is 0 show the tvUnVerified label.
     */
    public boolean isShowUnVerified = false;
    public boolean isSelectMultiplePlayer = false;
    /**
     * When true, substitutes get "Sub" at the start of their detail line.
     */
    public boolean isShowSub = false;
    /**
     * The bowlers' overs are shown under their names.
     */
    public boolean showOvers = false;
    public boolean batsmanSelection = false;
    /**
     * Switches the bowling figure from overs to a ball count.
     */
    public boolean is100BallsMatch = false;
    public boolean isSquadData = false;
    /**
     * When true, rows whose layout has btnRemove show it.
     */
    public boolean isShowRemove = false;
    /**
     * Matched to rows by pkPlayerId rather than by reference, so a different object with the same
     * id is still highlighted.
     */
    public Player selectedPlayer;
    public int selectedPos = -1;
    /**
     * Players picked in multi mode in tap order; onPlayerSelected returns them under
     * "player_list".
     */
    public ArrayList<Player> dataSelected = new ArrayList<>();

    public PlayerAdapter(int layoutResId, List<Player> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public PlayerAdapter(int layoutResId, List<Player> data, Context context, int position) {
        this(layoutResId, data, context);
        this.position = position;
    }

    @Override
    public void convert(BaseViewHolder holder, Player item) {
        holder.setText(R.id.tvPlayerName, item.getName());
        ImageView image = holder.getView(R.id.imgPlayer);
        if (image != null) {
            // Only a null photo gets the placeholder; any other value, including an empty string,
            // goes to the image loader.
            if (item.getPhoto() == null) {
                image.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(mContext, item.getPhoto(), image, true, true, -1, false, null, "m", "user_profile/");
            }
        }
        View detail = holder.getView(R.id.tvDetail);
        if (detail != null) {
            String text = getDetail(item);
            holder.setText(R.id.tvDetail, text);
            // The detail line is visible only when getDetail returned non-empty text.
            holder.setGone(R.id.tvDetail, !Utils.isEmptyString(text));
        }
        View overs = holder.getView(R.id.tvOvers);
        if (overs != null) {
            // With showOvers off the text is empty, which hides tvOvers.
            String text = showOvers ? getOvers(item) : "";
            holder.setText(R.id.tvOvers, text);
            holder.setGone(R.id.tvOvers, !Utils.isEmptyString(text));
        }
        if (holder.getView(R.id.tvUnVerified) != null) {
            // The label is visible only when the flag is on and the player is unverified.
            holder.setGone(R.id.tvUnVerified, isShowUnVerified && item.getIsVerified() == 0);
        }
        if (holder.getView(R.id.btnRemove) != null) {
            holder.setGone(R.id.btnRemove, isShowRemove);
        }
        // Multi mode reads each player's own flag; single mode compares ids with selectedPlayer,
        // so at most one row per id is highlighted.
        boolean selected = isSelectMultiplePlayer ? item.isSelected()
                : (selectedPlayer != null && selectedPlayer.getPkPlayerId() == item.getPkPlayerId());
        setSelectedView(holder.itemView, selected);
    }

    /**
     * "Sub" for a substitute, then the bowler's overs when they are shown.
     */
    private String getDetail(Player item) {
        // For a substitute with overs "3.2", both flags on, the result is "Sub | 3.2 ov"; with
        // only showOvers it is "3.2 ov"; the separator appears only when both parts exist.
        StringBuilder detail = new StringBuilder();
        if (isShowSub && item.isSubstitute()) {
            detail.append("Sub");
        }
        if (showOvers) {
            String overs = getOvers(item);
            if (!Utils.isEmptyString(overs)) {
                detail.append(detail.length() > 0 ? " | " : "").append(overs);
            }
        }
        return detail.toString();
    }

    private String getOvers(Player item) {
        if (item.getBowlingInfo() == null) {
            return "";
        }
        // In a 100-ball match, 12 balls gives "12 balls", and 0 balls gives "" so the figure is
        // hidden.
        if (is100BallsMatch) {
            return item.getBowlingInfo().getBalls() > 0 ? item.getBowlingInfo().getBalls() + " balls" : "";
        }
        String overs = item.getBowlingInfo().getOvers();
        // Null, empty or "0" overs give "", and "4" gives "4 ov".
        return Utils.isEmptyString(overs) || "0".equals(overs) ? "" : overs + " ov";
    }

    private void setSelectedView(View itemView, boolean selected) {
        View selectedMark = itemView.findViewById(R.id.imgSelected);
        View selectedBackground = itemView.findViewById(R.id.cvSelectedBackground);
        // Layouts with both the mark and the card background toggle them; any other layout tints
        // the whole row green, and colour 0 (transparent) clears the tint.
        if (selectedMark != null && selectedBackground != null) {
            selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
            selectedBackground.setVisibility(selected ? View.VISIBLE : View.GONE);
        } else {
            itemView.setBackgroundColor(selected ? ContextCompat.getColor(itemView.getContext(), R.color.green_background_color) : 0);
        }
    }

    /**
     * A tap toggles the player in multi-select mode and selects only it otherwise. A null player
     * clears the single selection, as when the other list of the screen was tapped.
     */
    public void onPlayerClick(View viewClicked, Player item, int position) {
        if (isSelectMultiplePlayer) {
            // In multi mode a null item or an index outside the list does nothing; the toggle is
            // applied to the player at that index in getData.
            if (item == null || position < 0 || position >= getData().size()) {
                return;
            }
            Player player = getData().get(position);
            player.setSelected(!player.isSelected());
            if (player.isSelected()) {
                dataSelected.add(player);
            } else {
                // The first entry with the same pkPlayerId is removed, so a deselected player
                // leaves the list even if another object was added.
                for (int i = 0; i < dataSelected.size(); i++) {
                    if (dataSelected.get(i).getPkPlayerId() == player.getPkPlayerId()) {
                        dataSelected.remove(i);
                        break;
                    }
                }
            }
        } else {
            selectedPlayer = item;
            // A null item clears the single selection and sets selectedPos back to -1.
            selectedPos = item == null ? -1 : position;
        }
        // The whole list is redrawn so the previous row's highlight clears as well.
        notifyDataSetChanged();
    }

    /**
     * Returns the selected player to the screen that opened the picker, or asks for one.
     */
    public void onPlayerSelected(Activity activity) {
        if (activity == null) {
            return;
        }
        if (isSelectMultiplePlayer) {
            // In multi mode an empty pick shows an error bar and keeps the picker open.
            if (dataSelected.isEmpty()) {
                CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.error_msg_please_select_any_player));
                return;
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("player_list", dataSelected);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        if (selectedPlayer == null) {
            CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.error_msg_please_select_any_player));
            return;
        }
        // The single pick goes back under "Selected Player" with RESULT_OK, and the picker closes.
        Intent intent = new Intent();
        intent.putExtra("Selected Player", selectedPlayer);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller also change what
     * onPlayerSelected returns.
     */
    public ArrayList<Player> getDataSelected() {
        return dataSelected;
    }

    public Player getDataSelectedPlayer() {
        return selectedPlayer;
    }

    /**
     * Only the single selection is cleared; multi-select flags and dataSelected are left as they
     * are.
     */
    public void unSelectPlayer() {
        selectedPlayer = null;
        selectedPos = -1;
        notifyDataSetChanged();
    }
}
