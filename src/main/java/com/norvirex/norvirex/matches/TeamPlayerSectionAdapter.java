/*
 * Fills a sectioned member list where each section has a header row followed by player rows (type
 * 0) and ad rows (type 1). The constructor registers both row layouts, prepares the ad manager
 * with the placement for the team profile members tab, and loads a skills JSON array from
 * preferences into a static field shared by every instance. For each row, convert either shows a
 * banner ad or fills the player's name, captain styling, photo, pro badge and association tag. It
 * then hands the skill string to setSkillIcon, which may overwrite the captain icon slot with a
 * wicket-keeper icon.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamPlayerSectionAdapter extends BaseSectionMultiItemQuickAdapter<MemberSection, BaseViewHolder> {
    public List<MemberSection> itemPlayer;
    public Activity mActivity;
    /**
     * Static, so each new adapter overwrites the value every other instance sees; when parsing
     * fails it keeps its previous content, initially an empty array.
     */
    public static JSONArray skillData = new JSONArray();
    public boolean isShowUnVerified = false;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;

    public TeamPlayerSectionAdapter(Activity context, int layoutResId, int sectionHeadResId,
            List itemPlayer) {
        // Only the header layout goes to the base class; row layouts are registered per item type
        // just below.
        super(sectionHeadResId, itemPlayer);
        // 0 = player row, 1 = ad row
        addItemType(0, layoutResId);
        addItemType(1, R.layout.raw_ad_holder);
        adsManager = new AdsManager(context);
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("team_profile_members_tab_listing");
        this.itemPlayer = itemPlayer;
        mActivity = context;

        // A failure reading or parsing the stored skills is printed and ignored, so a missing or
        // malformed value does not stop construction.
        try {
            skillData = new JSONArray(PreferenceUtil.getInstance(mActivity,AppConstants.APP_PREF).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void convertHead(BaseViewHolder helper, MemberSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberSection item) {
        if (item.getItemType() == 1) {
            Logger.d("ads --- here convert");
            LinearLayout linearLayoutFollowAd = helper.getView(R.id.lnrAdView);
            LinearLayout lnrAdHolder = helper.getView(R.id.lnrAdHolder);
            helper.setBackgroundColor(R.id.lnrAdHolder, ContextCompat.getColor(mContext, R.color.transparent));
            // The remove-ads label is hidden on ad rows.
            helper.setGone(R.id.tvRemoveAds, false);
            adsManager.showBannerAds((Activity) mContext,helper.itemView, adPlacementConfig, null);
        } else {
            TeamPlayers teamPlayers = item.t;
            helper.setText(R.id.tvPlayerName, teamPlayers.getName());
            // Both category labels are hidden on every bind, so a recycled row never shows them.
            helper.setGone(R.id.tvBatterCategory, false);
            helper.setGone(R.id.tvBowlerCategory, false);

            if (teamPlayers.getIsCaptain() == 1) {
                helper.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(mContext, R.color.green_background_color));
                helper.setGone(R.id.imgCaptain, true);
                helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
            } else {
                // The non-captain colour and the hidden icon are set explicitly because a recycled
                // row may still carry a captain's styling.
                helper.setTextColor(R.id.tvPlayerName, Color.parseColor("#2A373F"));
                helper.setGone(R.id.imgCaptain, false);
            }
            ImageView ivPlayer = helper.getView(R.id.imgPlayer);
            // Only a null photo falls back to the default image; any other value, even an empty
            // string, goes to the URL loader.
            if (teamPlayers.getProfilePhoto() == null) {
                helper.setImageResource(R.id.imgPlayer, R.drawable.default_player);
            } else {
                Utils.setImageFromUrl(mContext, teamPlayers.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
            }
            helper.addOnClickListener(R.id.imgPlayer);
            ivPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showFullImage(mActivity, teamPlayers.getProfilePhoto());
                }
            });

            // This runs after the captain check, so for a keeper the wicket-keeper icon replaces
            // the captain icon in imgCaptain.
            setSkillIcon(helper, teamPlayers.getPlayerSkills());
            com.norvirex.android.view.TextView tvTextView = helper.getView(R.id.tvPlayerName);
            // A value of 1 shows the pro badge at the end of the name; any other value passes 0,
            // which clears it so recycled rows drop a previous badge.
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,(teamPlayers.getIsPlayerPro() == 1) ? R.drawable.pro_badge_green : 0, 0);
            // Text is set in both branches, but the tag is visible only when non-empty.
            if (!Utils.isEmptyString(teamPlayers.getAssociationTag())) {
                helper.setText(R.id.tvAssociationTag, teamPlayers.getAssociationTag());
                helper.setGone(R.id.tvAssociationTag, true);
            } else {
                helper.setText(R.id.tvAssociationTag, teamPlayers.getAssociationTag());
                helper.setGone(R.id.tvAssociationTag, false);
            }
        }
    }

    /**
     * Chooses the role icon by substring checks on skill, which must not be null. The first
     * matching branch wins, so order decides mixed values: "BAT,WK" takes the second branch and
     * shows the batsman icon plus the keeper icon in imgCaptain, and "ALL,BAT,WK" lands there too.
     * "ALL,WK" reaches the fourth branch, and a bare "WK" shows the keeper icon as the role
     * itself.
     */
    public final void setSkillIcon(BaseViewHolder helper, String skill) {

        if (skill.contains("ALL") && !skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
        } else if (skill.contains("BAT") && skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain,true);

        } else if (skill.contains("BOWL") && skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain,true);
        } else if (skill.contains("ALL") && skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain,true);
        } else if (skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else if (skill.contains("BAT")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
        } else if (skill.contains("BOWL")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
        } else {
            // With no known token, the role icon is hidden and its image cleared.
            helper.setGone(R.id.imgPlayerRoll, false);
            helper.setImageResource(R.id.imgPlayerRoll, 0);
        }
    }

}
