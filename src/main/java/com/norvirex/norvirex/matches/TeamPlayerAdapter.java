/*
 * Shows a team's squad as a two-type list. Rows of type 2 render a banner ad through AdsManager,
 * using the placement config loaded at construction. Any other row renders a TeamPlayers entry
 * with name, photo, badges, role icon and association tag. On each bind the card styling is
 * layered in order: the highlight color first, then the edit-mode selected or unselected color.
 * Edit-mode selection lives on the TeamPlayers objects in itemPlayer, which must stay in step with
 * the adapter's data. onPlayerClick either toggles that selection or forwards the tap to the
 * registered OnItemClickListener.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamPlayerAdapter extends BaseMultiItemQuickAdapter<TeamPlayers,BaseViewHolder> {
    public List<TeamPlayers> itemPlayer=new ArrayList<>();
    public Activity mActivity;
    public boolean isShowRemove = false;
    public Boolean noSelection = false;
    /**
     * Static, so one parsed copy is shared by all instances and replaced by each new adapter whose
     * stored skills parse; it starts as an empty array.
     */
    public static JSONArray skillData = new JSONArray();
    public boolean isEditMode = false;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;

    public TeamPlayerAdapter(int layoutResId, List<TeamPlayers> data, Activity mActivity) {
        super(data);
        // Type 1 uses the caller's row layout and type 2 the ad holder; getItemType on each
        // TeamPlayers picks between them.
        addItemType(1, layoutResId);
        addItemType(2, R.layout.raw_card_ad_holder);
        this.itemPlayer=data;
        this.mActivity=mActivity;

        // Any failure reading or parsing the skills preference is printed, and skillData keeps its
        // previous value.
        try {
            String data12= PreferenceUtil.getInstance(mActivity,AppConstants.APP_PREF).getString("skills");
            skillData=new JSONArray(data12);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        adsManager = new AdsManager(mActivity);
        // Loaded once per adapter, so every ad row in this list shares this placement.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("team_profile_members_tab_listing");
    }

    @Override
    public void convert(BaseViewHolder holder, TeamPlayers player) {
        // item type 2 is the ad holder, everything else is a player row
        if (player.getItemType() != 2) {
            // btnRemove is visible only while isShowRemove is set.
            holder.setGone(R.id.btnRemove,isShowRemove);
            holder.addOnClickListener(R.id.btnRemove);

            // The unverified badge shows only when isVerified is 0.
            holder.setGone(R.id.ivUnverifyBedge,player.getIsVerified() == 0);

            String txtPlayer=player.getName();
            holder.setText(R.id.tvPlayerName,txtPlayer);



            // Captains get the captain icon here, but setSkillIcon runs later and, for
            // wicket-keeper combinations, puts the keeper icon into the same imgCaptain view.
            if(player.getIsCaptain() == 1){
                holder.setGone(R.id.imgCaptain, true);
                holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
            } else {
                holder.setTextColor(R.id.tvPlayerName,Color.parseColor("#2A373F"));
                holder.setGone(R.id.imgCaptain, false);
            }

            if(player.getIsAdmin() == 1) {
                holder.setGone(R.id.tvAdmin, true);
                holder.setTextColor(R.id.tvAdmin,Color.parseColor("#2ECC71"));
                holder.setText(R.id.tvAdmin,mActivity.getString(R.string.admin));
                holder.setBackgroundRes(R.id.tvAdmin,R.drawable.round_corner_bg);

            } else
                holder.setGone(R.id.tvAdmin, false);

            holder.setGone(R.id.tvBatterCategory, false);
            holder.setGone(R.id.tvBowlerCategory, false);

            ImageView imgPlayer=holder.getView(R.id.imgPlayer);
            // Only null selects the default photo; an empty string still goes to setImageFromUrl.
            if(player.getProfilePhoto()==null){
                holder.setImageResource(R.id.imgPlayer,R.drawable.default_player);
            }else {
                Utils.setImageFromUrl(mContext,player.getProfilePhoto(),imgPlayer,true,true,-1,false,null,"s","user_profile/");
            }
            holder.addOnClickListener(R.id.imgPlayer);
            // Tapping the photo opens the same URL full screen through Utils.showFullImage.
            imgPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showFullImage(mActivity,player.getProfilePhoto());
                }
            });

            // Sets both cards from isHighlight. select/deselectTeamView below then set card_view's
            // color again, so the highlight color remains only on subCardView.
            selectHighlighted(holder.convertView, player.isHighlight());

            setSkillIcon(holder, player.getPlayerSkills());

            // getLayoutPosition indexes itemPlayer, so itemPlayer must be the displayed list in
            // the same order. Outside edit mode every row is drawn unselected.
            if (isEditMode) {
                if (itemPlayer.get(holder.getLayoutPosition()).isSelected()) {
                    selectTeamView(holder.convertView);
                } else {
                    deselectTeamView(holder.convertView);
                }
            } else {
                deselectTeamView(holder.convertView);
            }
            ((TextView)holder.getView(R.id.tvPlayerName)).setCompoundDrawablesWithIntrinsicBounds(0,0,player.getIsPlayerPro()==1?R.drawable.pro_badge_green:0,0);

            // Both branches set the text; only the visibility depends on whether the tag is empty.
            if(!Utils.isEmptyString(player.getAssociationTag())){
                holder.setText(R.id.tvAssociationTag,player.getAssociationTag());
                holder.setGone(R.id.tvAssociationTag,true);
            } else {
                holder.setText(R.id.tvAssociationTag,player.getAssociationTag());
                holder.setGone(R.id.tvAssociationTag,false);
            }
        } else {
            // Ad rows cast mContext to Activity for the banner call.
            adsManager.showBannerAds((Activity) mContext, holder.itemView, adPlacementConfig, null
            );
        }
    }

    /**
     * Skills are matched by substring, and branch order decides mixed cases. ALL without WK gives
     * the all-rounder icon. BAT, BOWL or ALL together with WK also put the keeper icon in
     * imgCaptain. After those come WK alone, then BAT, then BOWL. Example: a value containing BAT
     * and BOWL but neither WK nor ALL stops at the BAT branch and shows the batsman icon. skill
     * must be non-null, and with no match the role icon is hidden.
     */
    public final void setSkillIcon(BaseViewHolder holder, String skill) {
        if (skill.contains("ALL") && !skill.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
        } else if (skill.contains("BAT") && skill.contains("WK")){
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
            holder.setImageResource(R.id.imgCaptain,R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (skill.contains("BOWL") && skill.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
            holder.setImageResource(R.id.imgCaptain,R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (skill.contains("ALL") && skill.contains("WK")){
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
            holder.setImageResource(R.id.imgCaptain,R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (skill.contains("WK")){
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else if (skill.contains("BAT")){
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
        } else if (skill.contains("BOWL")){
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
        } else {
            holder.setGone(R.id.imgPlayerRoll, false);
            holder.setImageResource(R.id.imgPlayerRoll, 0);

        }
    }

    /**
     * Must be set through SetOnItemClickListener before onPlayerClick runs outside edit mode, or
     * that call fails on a null listener.
     */
    public OnItemClickListener mItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position, boolean isVerified);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * In edit mode this toggles isSelected and restyles the passed view directly, without
     * notifying the adapter, so view must contain card_view. Otherwise the tap is forwarded with a
     * flag that is true only when isVerified is 1.
     */
    public void onPlayerClick(View view, TeamPlayers player, int position) {
        if (isEditMode) {
            if (itemPlayer.get(position).isSelected()) {
                itemPlayer.get(position).setSelected(false);
                deselectTeamView(view);
            } else {
                selectTeamView(view);
                itemPlayer.get(position).setSelected(true);
            }
        } else {
            mItemClickListener.onItemClick(view, position, player.getIsVerified() == 1);
        }
    }
    /**
     * Replaces itemPlayer and the adapter's data together, so position lookups in convert and
     * onPlayerClick index the new list.
     */
    public void updateList(ArrayList<TeamPlayers> itemPlayer){
        this.itemPlayer=itemPlayer;
        setNewData(itemPlayer);
    }

    /**
     * Selected cards get the red_text color and elevation 10; deselectTeamView restores white and
     * 4.
     */
    public final void selectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text));
        cardView.setCardElevation(10);
    }

    /**
     * Both card_view and subCardView must exist in the row layout.
     */
    public final void selectHighlighted(View convertView, boolean highlight) {
        CardView cardView = convertView.findViewById(R.id.card_view);
        CardView subCardView = convertView.findViewById(R.id.subCardView);
        Context mContext = this.mContext;
        cardView.setCardBackgroundColor(highlight ? ContextCompat.getColor(mContext, R.color.light_green) : ContextCompat.getColor(mContext, android.R.color.white));
        subCardView.setCardBackgroundColor(highlight ? ContextCompat.getColor(mContext, R.color.light_green) : ContextCompat.getColor(mContext, android.R.color.white));
    }

    public final void deselectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        cardView.setCardElevation(4);
    }
}
