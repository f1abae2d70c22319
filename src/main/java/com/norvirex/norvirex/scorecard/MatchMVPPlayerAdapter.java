/*
 * Binds MVPPLayerModel items to rows of three kinds. Items of type 2 show a banner ad through
 * AdsManager, using a placement config read from the local database when the adapter is built. All
 * other items are filled with the player's name, team, score breakdown, rank, photo and tags.
 * setPlayerSelect picks one position whose card gets a green background; every other row gets the
 * theme's card colour.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.List;

public class MatchMVPPlayerAdapter extends BaseMultiItemQuickAdapter<MVPPLayerModel, BaseViewHolder> {
    public Activity mActivity;
    public boolean mvpClick;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;
    /**
     * Layout position to highlight; -1 matches no row, so nothing is highlighted until
     * setPlayerSelect is called.
     */
    public int playerSelect = -1;

    public MatchMVPPlayerAdapter(int layoutResId, List<MVPPLayerModel> data, Activity activity,boolean mvpClick) {
        super(data);
        // Item types: 1 = player row, 2 = ad, 3 = challenge item
        addItemType(1, layoutResId);
        addItemType(2, R.layout.raw_card_ad_holder);
        addItemType(3, R.layout.raw_challenges_list_item);

        mActivity = activity;
        this.mvpClick = mvpClick;

        adsManager = new AdsManager(mActivity);
        // The ad placement is read once, under the key "tournament_leaderboard_tab_listing", and
        // reused for every ad row.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("tournament_leaderboard_tab_listing");
    }


    @Override
    public void convert(final BaseViewHolder viewHolder, @NonNull MVPPLayerModel mvpPlayer) {

        // Ad rows get only the banner; none of the player fields below are set for them.
        if (mvpPlayer.getItemType() == 2) {
            adsManager.showBannerAds((Activity) mContext, viewHolder.itemView, adPlacementConfig, null);
        } else {

            viewHolder.setText(R.id.tvPlayerName, mvpPlayer.getName());
            viewHolder.setText(R.id.tvTeamName, mvpPlayer.getTeamName());
            // The breakdown goes through the match_mvp_data string with batting, bowling, fielding
            // and total, then is parsed as HTML.
            viewHolder.setText(R.id.tvTotal, Html.fromHtml(mContext.getString(R.string.match_mvp_data, mvpPlayer.getBatting(), mvpPlayer.getBowling(), mvpPlayer.getFielding(), mvpPlayer.getTotal())));
            viewHolder.setText(R.id.tvTotalHeader, mvpPlayer.getTotal());
            // Every bind starts with the detail section hidden, so a recycled row never shows an
            // earlier row's expanded state.
            viewHolder.setGone(R.id.layDetail, false);

            // The card is registered as a child click target only when mvpClick is false.
            if(!mvpClick) {
                viewHolder.addOnClickListener(R.id.card_view);
            }
            viewHolder.setText(R.id.txt_count, String.valueOf(mvpPlayer.getRank()));

            CircleImageView imgUser = viewHolder.getView(R.id.img_player);
            if (Utils.isEmptyString(mvpPlayer.getProfilePhoto())) {
                imgUser.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(mContext, mvpPlayer.getProfilePhoto(), imgUser, true, true, -1, false, null, "s", "user_profile/");
            }
            // The image is always a child click target, which is what lets the fragment's
            // onItemChildClick open the player profile.
            viewHolder.addOnClickListener(R.id.img_player);

            TextView tvProTag = viewHolder.getView(R.id.tvProTag);
            // The pro badge sits at the right of the tag text only when getIsPlayerPro() is 1; 0
            // clears it.
            tvProTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, mvpPlayer.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0, 0);
            // The association tag is shown only when non-empty; it is set in both branches so a
            // recycled row never keeps an old tag.
            if (!Utils.isEmptyString(mvpPlayer.getAssociationTag())) {
                viewHolder.setText(R.id.tvAssociationTag, mvpPlayer.getAssociationTag());
                viewHolder.setGone(R.id.tvAssociationTag, true);
            } else {
                viewHolder.setText(R.id.tvAssociationTag, mvpPlayer.getAssociationTag());
                viewHolder.setGone(R.id.tvAssociationTag, false);
            }
            // The card colour is set on every bind so highlighting follows the position and not a
            // reused view.
            if (playerSelect == viewHolder.getLayoutPosition()) {
                selectTeamView(viewHolder.convertView);
            } else {
                deselectTeamView(viewHolder.convertView);
            }

        }
    }

    public final void selectTeamView(View v) {

        CardView cardView = v.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
    }

    public final void deselectTeamView(View v) {

        CardView cardView = v.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.cardBgColor));
    }

    /**
     * Rebinds the whole list so both the old and the new highlighted rows redraw.
     */
    public void setPlayerSelect(int playerSelect) {
        this.playerSelect = playerSelect;
        notifyDataSetChanged();
    }
}
