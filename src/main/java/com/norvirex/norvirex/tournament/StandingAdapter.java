/*
 * Renders a points table grouped into sections: header rows show the group name and column titles,
 * and team rows show the team's figures. When a team row is expanded it shows a nested list of
 * that team's matches, a loading shimmer or a locked prompt. Two constructor flags switch the
 * columns (drawn and quotient instead of tied and net run rate) and the header's edit icon. A tap
 * on a nested match row or its score asks for confirmation, then opens the scoreboard for a
 * decided match or the match info screen otherwise; abandoned matches open nothing. Taps on the
 * net run rate, header and unlock views are only registered here, and the adapter's child-click
 * listener handles them.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingMatchInfo;
import com.norvirex.norvirex.model.StandingSection;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.orhanobut.logger.Logger;

import java.util.List;

public class StandingAdapter extends BaseSectionQuickAdapter<StandingSection, BaseViewHolder> {
    /**
     * Read only by convert, to pick which tournament gets its top rows highlighted.
     */
    public int tournamentId;
    /**
     * When true, headers and team rows use drawn and quotient in place of tied and net run rate.
     */
    public boolean isShowQuotient = false;
    public boolean isTournamentScorer = false;
    public StandingAdapter(int layoutResId, int sectionHeadResId, List<StandingSection> data, int tournamentId, boolean isShowQuotient, boolean isTournamentScorer) {
        super(layoutResId, sectionHeadResId, data);
        this.tournamentId = tournamentId;
        this.isShowQuotient = isShowQuotient;
        this.isTournamentScorer = isTournamentScorer;
    }



    @Override
    public void convertHead(BaseViewHolder helper, StandingSection item) {
        helper.setText(R.id.txtStandingGroup, item.header);
        helper.addOnClickListener(R.id.ivEdit);
        // BaseQuickAdapter's setGone shows the view when the flag is true and hides it otherwise,
        // so the edit icon appears only for scorers.
        helper.setGone(R.id.ivEdit, isTournamentScorer);

        // Only quotient mode rewrites the titles; otherwise the layout's default titles stay,
        // which matches the fields convert picks for each mode.
        if (isShowQuotient) {
            helper.setText(R.id.tvTiedDrawn, mContext.getString(R.string.draw_title));
            helper.setText(R.id.tvNRR, mContext.getString(R.string.quotient_title));
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        // The touch listener is attached once, when the holder is created, rather than in convert,
        // so recycled holders do not pile up listeners; the standing is looked up through
        // holder.getLayoutPosition() at tap time, so it follows whatever row the holder shows now.
        BaseViewHolder holder =super.onCreateDefViewHolder(parent,viewType);
        Logger.d("viewType "+viewType);
        // 1092 is the section header view type
        if(viewType!=1092) {
            RecyclerView recyclerViewMatchInfo = holder.getView(R.id.recyclerViewMatchInfo);
            recyclerViewMatchInfo.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the index inside the nested list, so with the outer layout
                    // position it selects one match of one team; for example, outer row 3 and
                    // inner position 1 give the second match of the team shown at row 3.
                    StandingMatchInfo standingMoreInfo = getData().get(holder.getLayoutPosition()).t.getStandingMatchInfos().get(position);
                    // The localized abandoned label is compared ignoring case; such matches show
                    // no dialog.
                    if (standingMoreInfo.getWinBy().equalsIgnoreCase(mContext.getString(R.string.abandoned))) {
                        return;
                    }
                    // The dialog calls this listener, and it acts only when the tapped dialog view
                    // has the id btnAction.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btnAction) {
                                // The scoreboard gets the extra match_id with three flag extras,
                                // while the match info screen gets matchId; each target screen
                                // reads its own key names.
                                if (checkForOpenSoreboard(standingMoreInfo)) {
                                    Intent intentScoreboard = new Intent(mContext, ScoreBoardActivity.class);
                                    intentScoreboard.putExtra("showHeroes", true);
                                    intentScoreboard.putExtra("fromMatch", true);
                                    intentScoreboard.putExtra("match_id", standingMoreInfo.getMatchId());
                                    intentScoreboard.putExtra("extra_from_notification", true);
                                    mContext.startActivity(intentScoreboard);

                                } else {
                                    Intent intentMatch = new Intent(mContext, UpcomingMatchInfoActivityKt.class);
                                    intentMatch.putExtra("matchId", standingMoreInfo.getMatchId());
                                    intentMatch.putExtra("from_notification", true);
                                    mContext.startActivity(intentMatch);
                                }
                            }
                        }
                    };
                    // The dialog's title and message follow the same test that picks the screen,
                    // so the text matches the screen that will open.
                    if (checkForOpenSoreboard(standingMoreInfo)) {
                        Utils.showAlertNew(mContext, mContext.getString(R.string.mnu_title_full_scoreboard), mContext.getString(R.string.confirm_view_scoreboard), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), onClickListener, false);
                    } else {
                        Utils.showAlertNew(mContext, mContext.getString(R.string.match_info), mContext.getString(R.string.confirm_view_match_info), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), onClickListener, false);
                    }

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the score text of a nested row takes the same path as a row tap;
                    // other child views do nothing here.
                    super.onItemChildClick(adapter, view, position);
                    if (view.getId() == R.id.tvScore) {
                        StandingMatchInfo standingMoreInfo = getData().get(holder.getLayoutPosition()).t.getStandingMatchInfos().get(position);
                        if (standingMoreInfo.getWinBy().equalsIgnoreCase(mContext.getString(R.string.abandoned))) {
                            return;
                        }
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() != R.id.btnAction) {
                                    return;
                                }
                                if (checkForOpenSoreboard(standingMoreInfo)) {
                                    Intent intentScoreboard = new Intent(mContext, ScoreBoardActivity.class);
                                    intentScoreboard.putExtra("showHeroes", true);
                                    intentScoreboard.putExtra("fromMatch", true);
                                    // The match id is looked up again through the holder's current
                                    // layout position rather than taken from standingMoreInfo.
                                    intentScoreboard.putExtra("match_id", getData().get(holder.getLayoutPosition()).t.getStandingMatchInfos().get(position).getMatchId());
                                    intentScoreboard.putExtra("extra_from_notification", true);
                                    mContext.startActivity(intentScoreboard);

                                } else {
                                    Intent intentMatch = new Intent(mContext, UpcomingMatchInfoActivityKt.class);
                                    intentMatch.putExtra("matchId", standingMoreInfo.getMatchId());
                                    intentMatch.putExtra("from_notification", true);
                                    mContext.startActivity(intentMatch);
                                }
                            }
                        };
                        if (checkForOpenSoreboard(standingMoreInfo)) {
                            Utils.showAlertNew(mContext, mContext.getString(R.string.mnu_title_full_scoreboard), mContext.getString(R.string.confirm_view_scoreboard), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), onClickListener, false);
                        } else {
                            Utils.showAlertNew(mContext, mContext.getString(R.string.match_info), mContext.getString(R.string.confirm_view_match_info), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), onClickListener, false);
                        }
                    }
                }
            });
        }
        return holder;
    }

    /**
     * True when winBy is non-empty and does not contain the lowercased walkover label; for
     * example, an empty winBy gives false, so the match info screen opens. The contains test is
     * case sensitive against the lowercased label.
     */
    public final boolean checkForOpenSoreboard(StandingMatchInfo standingMoreInfo) {
        return !Utils.isEmptyString(standingMoreInfo.getWinBy()) &&
                !standingMoreInfo.getWinBy().contains(mContext.getString(R.string.walkover).toLowerCase());
    }


    @Override
    public void convert(BaseViewHolder helper, StandingSection item) {

        // Both branches fill the same views; only tvTied and tvNetRR differ, taking drawn and
        // quotient in quotient mode.
        if (isShowQuotient) {
            helper.setText(R.id.txtStandingTeam, item.t.getTeamName())
                    .setText(R.id.tvMatches, String.valueOf(item.t.getMatches()))
                    .setText(R.id.tvWon, item.t.getWon())
                    .setText(R.id.tvLost, item.t.getLost())
                    .setText(R.id.tvTied, item.t.getDrawn())
                    .setText(R.id.tvNR, item.t.getNoResult())
                    .setText(R.id.tvPoints, item.t.getPoints())
                    .setText(R.id.tvNetRR, item.t.getQuotient());
        }else{
            helper.setText(R.id.txtStandingTeam, item.t.getTeamName())
                    .setText(R.id.tvMatches, String.valueOf(item.t.getMatches()))
                    .setText(R.id.tvWon, item.t.getWon())
                    .setText(R.id.tvLost, item.t.getLost())
                    .setText(R.id.tvTied, item.t.getTied())
                    .setText(R.id.tvNR, item.t.getNoResult())
                    .setText(R.id.tvPoints, item.t.getPoints())
                    .setText(R.id.tvNetRR, item.t.getNetRr());
        }

        TextView tvNetRR = (com.norvirex.android.view.TextView)helper.getView(R.id.tvNetRR);
        // The underline is cleared first because holders are reused; a row bound after an
        // underlined one would otherwise keep it.
        tvNetRR.setPaintFlags(tvNetRR.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        try {
            // parseInt throws on a matches value that is not a number, such as an empty one; the
            // catch then also skips the two click registrations below for that row.
            if(Integer.parseInt(item.t.getMatches())>0 && item.t.getMoreInfo()!=null){
                tvNetRR.setPaintFlags(tvNetRR.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            helper.addOnClickListener(R.id.tvNetRR);
            helper.addOnClickListener(R.id.layMainHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int position = helper.getLayoutPosition();
        // Stripes by layout position, and header rows take positions too: position 0 gets
        // background_color_old, position 1 gets white, and so on.
        helper.itemView.setBackgroundResource(position % 2 == 0 ? R.color.background_color_old : R.color.white);

        // Highlight the first rows of this one tournament
        if (tournamentId==60214 && helper.getLayoutPosition()<=4){
            int color = ContextCompat.getColor(mContext, R.color.win_team);
            helper.setTextColor(R.id.txtStandingTeam,color);
        }else {
            int color = ContextCompat.getColor(mContext, R.color.black_text);
            helper.setTextColor(R.id.txtStandingTeam,color);
        }

        helper.addOnClickListener(R.id.lnrUnlockPro);

        // layDetail shows only while the row is expanded, and the arrow points up in that state.
        helper.setGone(R.id.layDetail, item.t.isExpand());
        helper.setImageResource(R.id.ivArrow, item.t.isExpand() ? R.drawable.ic_up_arrow : R.drawable.ic_down_arrow);

        // A new nested adapter is set on each bind, replacing whatever list a recycled holder
        // showed before.
        if (item.t.getStandingMatchInfos().size()>0) {

            helper.setGone(R.id.shimmerView,false);
            helper.setGone(R.id.viewLock,false);

            StandingMatchInfoAdapter standingMatchInfoAdapter = new StandingMatchInfoAdapter(R.layout.raw_leaderboard_match_info, item.t.getStandingMatchInfos());
            RecyclerView recyclerViewMatchInfo = helper.getView(R.id.recyclerViewMatchInfo);
            recyclerViewMatchInfo.setAdapter(standingMatchInfoAdapter);
        } else {
            // With no matches loaded, a locked row shows the lock prompt; otherwise the shimmer
            // stands in while nothing is there.
            if (item.t.isExpandLock()) {
                helper.setGone(R.id.shimmerView,false);
                helper.setGone(R.id.viewLock,true);
                setLockView(helper,helper.getView(R.id.viewLock));
            } else {

                helper.setGone(R.id.viewLock,false);
                helper.setGone(R.id.shimmerView,true);
            }
        }

        View viewProPrivilege = helper.getView(R.id.viewProPrivilege);
        LottieAnimationView lottieAnimationViewAd = helper.getView(R.id.lottieProPrivilege);
        LottieAnimationView lottieAnimationViewShimmer = helper.getView(R.id.lottieShimmer);
        // The pro-privilege animation is set up only for expanded rows, where the detail area is
        // visible.
        if(item.t.isExpand()) {
            CommonUtilsKt.setProPrivilegeAnimation(false, viewProPrivilege,
                    lottieAnimationViewAd, lottieAnimationViewShimmer);
        }
    }
    /**
     * Re-lays out the lock view, gives it the blurred background, and makes the message and action
     * button visible with fixed texts; callers show the view before calling this.
     */
    public final void setLockView(BaseViewHolder holder, View view) {
        view.requestLayout();
        com.norvirex.android.view.TextView tvLockMessage = (com.norvirex.android.view.TextView)holder.getView(R.id.tvLockMessage);
        Button tvLockAction  = holder.getView(R.id.tvLockAction);

        view.setBackgroundResource(R.drawable.blur_image);
        tvLockMessage.setVisibility(View.VISIBLE);
        tvLockAction.setVisibility(View.VISIBLE);

        tvLockMessage.setText(R.string.unlock_this_team_s_match_results);
        tvLockAction.setText(mContext.getString(R.string.beacome_a_pro));
    }


}
