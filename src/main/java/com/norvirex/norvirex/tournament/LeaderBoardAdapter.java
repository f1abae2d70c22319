/*
 * Feeds a leaderboard list that mixes three row kinds: type 1 player or team rows using the layout
 * passed in, type 2 banner ad holders, and type 3 challenge sections. The constructor registers
 * these types, records the signed-in user's id unless the user is a guest, and loads the ad
 * placement settings. onCreateDefViewHolder attaches touch listeners to each holder's nested list
 * once, while convert rebinds every field on each bind, setting both shown and hidden states
 * because holders are reused. setPlayerSelect moves the highlighted row and redraws the whole
 * list.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.leaderboard.ChallengesAdapter;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.Challenge;
import com.norvirex.norvirex.model.LeaderBoardMatchInfo;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import java.util.List;

public class LeaderBoardAdapter extends BaseMultiItemQuickAdapter<LeaderBoardModel, BaseViewHolder> {
    /**
     * Stays -1 for guests, so no row gets the own-user highlight unless its player id is also -1.
     */
    public int currentUserId = -1;
    /**
     * Compared case-insensitively in convert; "MRUNS" or "MW" puts a cap icon on the first row,
     * and anything else hides it.
     */
    public String filterType = "";
    public Context context;
    public boolean isTeam, isSimmerView;
    /**
     * Layout position of the highlighted row; -1 means none is selected.
     */
    public int playerSelect = -1;
    public List<LeaderBoardModel> itemPlayer;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;

    public LeaderBoardAdapter(Context context, int layoutResId, List<LeaderBoardModel> data, boolean isTeam, boolean isSimmerView) {
        super(data);
        addItemType(1, layoutResId);
        addItemType(2, R.layout.raw_card_ad_holder);
        addItemType(3, R.layout.raw_challenges_list_item);
        itemPlayer = data;
        this.context = context;
        this.isTeam = isTeam;
        this.isSimmerView = isSimmerView;
        if (!NorviRex.getApp().isGuestUser()) {
            currentUserId = NorviRex.getApp().getCurrentUser().getUserId();
        }

        // The context is cast to Activity here and in convert, so the adapter must be created with
        // an Activity.
        adsManager = new AdsManager((Activity) context);
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("tournament_leaderboard_tab_listing");
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        final BaseViewHolder holder = super.onCreateDefViewHolder(viewGroup, viewType);
        // Listeners go on the nested lists here, once per holder, because convert runs again on
        // each rebind and would stack duplicate listeners.
        if (viewType == 1) {
            ((RecyclerView) holder.getView(R.id.recyclerViewMatchInfo)).addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The scoreboard opens only when the clicked view is the alert's
                            // action button.
                            if (v.getId() == R.id.btnAction) {
                                Intent intent = new Intent(mContext, ScoreBoardActivity.class);
                                intent.putExtra("showHeroes", true);
                                intent.putExtra("fromMatch", true);
                                // The row is read from holder.getLayoutPosition at click time, so
                                // the match id belongs to whichever item the reused holder shows
                                // now; position indexes that row's match list.
                                intent.putExtra("match_id", getData().get(holder.getLayoutPosition()).getMatchInfoArrayList().get(position).getMatchId());
                                intent.putExtra("extra_from_notification", true);
                                mContext.startActivity(intent);
                            }
                        }
                    };
                    Utils.showAlertNew(mContext, mContext.getString(R.string.mnu_title_full_scoreboard), mContext.getString(R.string.confirm_view_scoreboard), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), clickListener, false);
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only a tap on the tvScore view asks for confirmation; unlike the simple
                    // click, this listener opens the scoreboard for any click it receives.
                    if (view.getId() == R.id.tvScore) {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ScoreBoardActivity.class);
                                intent.putExtra("showHeroes", true);
                                intent.putExtra("fromMatch", true);
                                intent.putExtra("match_id", getData().get(holder.getLayoutPosition()).getMatchInfoArrayList().get(position).getMatchId());
                                intent.putExtra("extra_from_notification", true);
                                mContext.startActivity(intent);
                            }
                        };
                        Utils.showAlertNew(mContext, mContext.getString(R.string.mnu_title_full_scoreboard), mContext.getString(R.string.confirm_view_scoreboard), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), clickListener, false);
                    }
                }
            });
        }
        else if (viewType == 3) {
            ((RecyclerView)holder.getView(R.id.recycleView)).addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The nested adapter's data is cast to Challenge, so the challenges list must
                    // hold only Challenge items.
                    Challenge challenge = (Challenge) adapter.getData().get(position);
                    if(challenge!=null) {
                        Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getChallengeLink());
                        // Logging runs after the link is opened and its failures are only printed,
                        // so analytics errors never block the click.
                        try {
                            FirebaseHelper.getInstance(mContext).logEvent("challenge_card_click", "source", "tournament_leaderboard");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // The item is fetched before the id check, so any child click reads the list;
                    // only the join button with a non-null challenge opens the join link.
                    Challenge challenge = (Challenge) adapter.getData().get(position);
                    if (view.getId() == R.id.btnJoin && challenge!=null) {
                        Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getFromAppJoinLink());
                        try {
                            FirebaseHelper.getInstance(mContext).logEvent("challenge_join_click", "source", "tournament_leaderboard");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void convert(final BaseViewHolder holder, LeaderBoardModel item) {
        // Type 2 rows hold only a banner ad, filled using the placement settings loaded in the
        // constructor.
        if (item.getItemType() == 2) {
            adsManager.showBannerAds((Activity) mContext, holder.itemView, adPlacementConfig, null);
        } else if (item.getItemType() == 3) {
            holder.setText(R.id.tvTitle, item.getChallengesData().getTitle());
            holder.setText(R.id.tvDescription, item.getChallengesData().getDescription());
            // setGone shows the view when the flag is true, so the description is visible only
            // when it is non-empty.
            holder.setGone(R.id.tvDescription, !Utils.isEmptyString(item.getChallengesData().getDescription()));
            holder.setText(R.id.btnMore, item.getChallengesData().getButtonText());
            holder.addOnClickListener(R.id.btnMore);

            // A null adapter is set when there is no challenge list, which also clears any list a
            // reused holder showed before.
            ChallengesAdapter adapter = (item.getChallengesData().getChallengesList()!=null)?new ChallengesAdapter(mContext, R.layout.raw_challenges_card, item.getChallengesData().getChallengesList()):null;
            ((RecyclerView) holder.getView(R.id.recycleView)).setAdapter(adapter);
        }else {
            holder.setText(R.id.txt_name, item.getName());
            // The team label is shown only for team leaderboards, though its text is set either
            // way.
            if (isTeam) {
                holder.setGone(R.id.txt_team, false);
            }else {
                holder.setGone(R.id.txt_team, true);
            }
            holder.setText(R.id.txt_team, "(" + item.getTeamName() + ")");

            holder.setText(R.id.txt_detail, Html.fromHtml(item.getDetail()));
            holder.setText(R.id.txt_more_detail, Html.fromHtml(item.getMoreDetails()));

            // Ranks below 10 get a leading zero: rank 7 shows "07", and rank 12 shows "12".
            if(item.getRank()<10){
                holder.setText(R.id.txt_count, "0" + item.getRank());
            } else {
                holder.setText(R.id.txt_count, "" + item.getRank());
            }

            LinearLayout llMain = holder.getView(R.id.llMainHeader);
            // Both colours are set because holders are reused; without the white branch a recycled
            // row would keep the current user's green.
            if (currentUserId==item.getPlayerId()){
                llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green));
            }else {
                llMain.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            }

            CircleImageView imageView = holder.getView(R.id.img_player);
            // Child clicks on the photo, cap, header and unlock area are reported to the adapter's
            // item-child-click listener.
            holder.addOnClickListener(R.id.img_player);
            holder.addOnClickListener(R.id.imgCap);
            holder.addOnClickListener(R.id.llMainHeader);
            holder.addOnClickListener(R.id.lnrUnlockPro);

            if (Utils.isEmptyString(item.getProfilePhoto())) {
                imageView.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(context, item.getProfilePhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
            }

            // The cap uses the layout position, so only the first displayed row gets it: orange
            // for "MRUNS", purple for "MW".
            if (filterType.equalsIgnoreCase("MRUNS") && holder.getLayoutPosition() == 0) {
                holder.setImageResource(R.id.imgCap, R.drawable.ic_orange_cap);
                holder.setGone(R.id.imgCap, true);
            } else if (filterType.equalsIgnoreCase("MW") && holder.getLayoutPosition() == 0) {
                holder.setImageResource(R.id.imgCap, R.drawable.ic_purple_cap);
                holder.setGone(R.id.imgCap, true);
            } else {
                holder.setGone(R.id.imgCap, false);
            }

            // Example: after setPlayerSelect(2), the row at position 2 gets the green card and
            // every other row is reset to white.
            if (playerSelect == holder.getLayoutPosition()) {
                selectTeamView(holder.convertView);
            } else {
                deselectTeamView(holder.convertView);
            }

            // An isPlayerPro value of 1 shows the green pro badge; any other value hides it.
            if(item.getIsPlayerPro() == 1){
                holder.setGone(R.id.tvProTag, true);
                ((ImageView)holder.getView(R.id.tvProTag)).setImageDrawable(context.getResources().getDrawable(R.drawable.pro_badge_green_without_shadow));
            } else {
                holder.setGone(R.id.tvProTag, false);
            }

            if(!Utils.isEmptyString(item.getAssociationTag())){
                holder.setText(R.id.tvAssociationTag,item.getAssociationTag());
                holder.setGone(R.id.tvAssociationTag, true);
            } else {
                holder.setText(R.id.tvAssociationTag,item.getAssociationTag());
                holder.setGone(R.id.tvAssociationTag, false);
            }

            // The extra details section is visible only for expanded items, and only those run
            // setProPrivilegeAnimation.
            holder.setGone(R.id.layMoreDetail,item.isExpand());


            View viewProPrivilege = holder.getView(R.id.viewProPrivilege);
            LottieAnimationView lottiePrivilege = holder.getView(R.id.lottieProPrivilege);
            LottieAnimationView lottieShimmer = holder.getView(R.id.lottieShimmer);

            if (item.isExpand()){
                CommonUtilsKt.setProPrivilegeAnimation(false, viewProPrivilege, lottiePrivilege, lottieShimmer);
            }


            // Inside the heroes selection screen the progress bar is always drawn empty.
            if (context instanceof TournamentHeroesSelectionActivity) {
                holder.setProgress(R.id.progressLeaderboard, 0);
            } else {
                holder.setProgress(R.id.progressLeaderboard, item.getProgressRate());
            }

            // The lock overlay is hidden first so a reused holder starts unlocked; the match list
            // must be non-null because its size is read directly.
            holder.setGone(R.id.viewLock, false);
            // Order matters: match data wins over the lock, and the lock wins over the
            // placeholder. Example: an item with two matches shows them even if expandLock is set;
            // with no matches and expandLock set it shows the lock; otherwise the shimmer
            // placeholder follows isSimmerView.
            if (item.getMatchInfoArrayList().size()>0){
                holder.setGone(R.id.shimmerView, false);
                // A new nested adapter is built on each bind so the list always shows this item's
                // matches.
                LeaderboardMatchInfoAdapter adapter = new LeaderboardMatchInfoAdapter(R.layout.raw_leaderboard_match_info, item.getMatchInfoArrayList());
                ((RecyclerView) holder.getView(R.id.recyclerViewMatchInfo)).setAdapter(adapter);
            } else if (item.isExpandLock()){
                holder.setGone(R.id.shimmerView, false);
                holder.setGone(R.id.viewLock, true);
                View view = holder.getView(R.id.viewLock);
                setLockView(holder, view);
            }else {
                holder.setGone(R.id.shimmerView, isSimmerView);
            }
        }
    }

    /**
     * Turns the lock view into a blurred panel with an unlock message and a go-pro button; the
     * caller makes the view visible first.
     */
    public final void setLockView(BaseViewHolder holder, View view) {
        view.requestLayout();

        TextView tvLockMessage = holder.getView(R.id.tvLockMessage);
        Button btnGoPro = holder.getView(R.id.tvLockAction);
        view.setBackgroundResource(R.drawable.blur_image);

        tvLockMessage.setVisibility(View.VISIBLE);
        btnGoPro.setVisibility(View.VISIBLE);

        tvLockMessage.setText(R.string.unlock_this_player_s_all_performances);
        btnGoPro.setText(mContext.getString(R.string.beacome_a_pro));
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new
     * one; pass -1 to clear the selection.
     */
    public void setPlayerSelect(int playerSelect) {
        this.playerSelect = playerSelect;
        notifyDataSetChanged();
    }


    /**
     * Colours the row's card green; deselectTeamView resets it to white, and both are needed
     * because card colours survive view reuse.
     */
    public final void selectTeamView(final View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
    }

    public final void deselectTeamView(final View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
    }
}
