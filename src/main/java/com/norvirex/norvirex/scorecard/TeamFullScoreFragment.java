/*
 * Renders the scorecard for one innings, built from fragment arguments: a MatchInning parcelable
 * and a JSON string holding batting, bowling, extras, fall-of-wicket and still-to-bat data.
 * onCreateView binds the views, then initialView reads the arguments and calls setScoreCardData.
 * That call takes one of two paths. If no ball has been bowled, it shows a plain "yet to bat"
 * card. Otherwise it parses each JSON section into model lists, hands them to RecyclerView
 * adapters and fills the header, extras and total rows. Row taps open a mini profile or a player
 * match detail screen, depending on match type, super-over innings and guest login. The body
 * collapses when the header is tapped, and the host activity is cast to ScoreBoardActivity
 * throughout for matchType, title and tournamentName.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchHighlightVideoPlayerActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchInning;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One innings card: a tappable header row above the collapsible layExpand body with the batting,
 * bowling and wicket lists; implements OnClickListener for the header and arrow only.
 */
public class TeamFullScoreFragment extends Fragment implements View.OnClickListener {

    /**
     * Arrow rotated between 0 and 180 degrees as the body expands or collapses; tapping it toggles
     * the body like the header row.
     */
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.layData)
    RelativeLayout layData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtScoreName)
    TextView txtTeamName;
    @BindView(R.id.txtTeamRr)
    TextView txt_team_rr;
    @BindView(R.id.recycleBatting)
    RecyclerView recyclerBatting;
    @BindView(R.id.imgScoreLand)
    ImageView imgScoreLand;
    @BindView(R.id.recycleBowling)
    RecyclerView recyclerBowling;
    @BindView(R.id.recycleWkt)
    RecyclerView recyclerWkt;
    @BindView(R.id.relToBat)
    LinearLayout lnrToBat;
    @BindView(R.id.lnrWkt)
    LinearLayout lnrWkt;
    @BindView(R.id.txtToBat)
    TextView txtToBat;
    @BindView(R.id.txtScore)
    TextView txtScore;
    @BindView(R.id.rltExtras)
    RelativeLayout rltExtras;
    @BindView(R.id.txtExtras)
    TextView txtExtras;
    @BindView(R.id.tvInningName)
    TextView tvInningName;
    @BindView(R.id.rltTotal)
    RelativeLayout rltTotal;
    @BindView(R.id.txtRunRate)
    TextView txtRunRate;
    @BindView(R.id.txtPenaltyRun)
    TextView txtPenaltyRun;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.relScoreName)
    RelativeLayout relTop;
    @BindView(R.id.cardBowl)
    LinearLayout cardBowl;
    @BindView(R.id.tvOversText)
    TextView tvOversText;
    @BindView(R.id.tvMaidenText)
    TextView tvMaidenText;
    @BindView(R.id.tvEconomyText)
    TextView tvEconomyText;
    /**
     * Body animated by expand/collapse; its visibility is what onClick tests to pick the
     * direction.
     */
    @BindView(R.id.layExpand)
    RelativeLayout layExpand;


    /**
     * Rebuilt on every setBattingData call; the old instance is asked to drop its header views
     * first so headerBatting can be attached to the new one.
     */
    public BattingAdapter battingAdapter;
    public BowlingAdapter bowlingAdapter;
    /**
     * Reuses BowlingAdapter with the raw_wicket row layout and a false flag; its rows come from
     * fall_of_wicket entries, not bowlers.
     */
    public BowlingAdapter wicketAdapter;
    public ArrayList<InningBattingDetail> arrayBatting;
    public ArrayList<InningBowlingDetail> arrayBowling;
    public ArrayList<InningBowlingDetail> arrayWicket;
    /**
     * Inflated once in initialView with no parent, then shared by every batting adapter built
     * later.
     */
    public View headerBatting;
    /**
     * Set true when setScoreCardData takes the "no ball bowled yet" path.
     */
    public boolean isBlank = false;
    public int matchId;
    public String cityName = "";
    public String groundName = "";
    /**
     * Inning number copied from the MatchInning argument in initialView.
     */
    public int inning;
    public ShowcaseViewBuilder showcaseViewBuilder;
    public int position = 0;
    /**
     * Raw bowling array as a string, forwarded to BowlingScoreDetailActivity as "bowling_jason";
     * stays empty until setBowlingData gets a non-null array.
     */
    public String jsonDataBowling = "";
    /**
     * Set in setScoreCardData before the lists are filled, so the landscape bowling button can
     * send the team name.
     */
    public String bowlingTeamName = "";
    /**
     * Host activity as callback; stays null when the host does not implement the interface, and is
     * cleared in onDetach.
     */
    public RefreshScroreBoard refreshScroreBoard;
    /**
     * Value 1 marks a super-over match: innings above 2 then only open mini profiles, and the
     * innings label uses the super-over text.
     */
    public int isSuperOver;
    public boolean isAttached;

    /**
     * Index parsed from the fragment tag, e.g. tag "fragment_3" gives 3; stays 0 when the tag is
     * empty. Sent to a TeamScoreCardFragment parent when this card expands.
     */
    public int fragmentPosition;


    @Override
    public void onClick(View v) {
        // The header row and the arrow share one toggle.
        switch (v.getId()) {
            case R.id.relScoreName:
            case R.id.ivArrow:
                // Current visibility of the body decides the direction: visible collapses,
                // anything else expands.
                if (layExpand.getVisibility() == View.VISIBLE)
                    collapse(layExpand);
                else {
                    expand(layExpand);
                    // Only expanding reports this card's index to the parent, and only when the
                    // parent is a TeamScoreCardFragment.
                    if (getParentFragment() instanceof TeamScoreCardFragment) {
                        ((TeamScoreCardFragment) getParentFragment()).setPosition(fragmentPosition);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team_full_scorecard, container, false);
        // Views must be bound before initialView, which reads and configures them straight away.
        ButterKnife.bind(this, v);
        initialView();


        return v;
    }


    //init view
    public final void initialView() {

        Logger.d("Fragment tag " + getTag());
        String tag = getTag();
        // Expects tags of the form "fragment_<number>"; Integer.parseInt throws
        // NumberFormatException for any other non-empty tag.
        if (!Utils.isEmptyString(tag))
            fragmentPosition = Integer.parseInt(tag.replace("fragment_", ""));
        arrayBatting = new ArrayList<>();
        recyclerBatting.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBowling.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWkt.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The three lists take no part in nested scrolling, so scroll gestures go to their parent
        // rather than to each list.
        recyclerBatting.setNestedScrollingEnabled(false);
        recyclerBowling.setNestedScrollingEnabled(false);
        recyclerWkt.setNestedScrollingEnabled(false);

        ivArrow.setOnClickListener(this);
        relTop.setOnClickListener(this);
        Logger.e("INIT ", "position " + position);

        // Header is inflated without a root, so it takes layout params from the adapter when added
        // as a header view.
        headerBatting = getActivity().getLayoutInflater().inflate(R.layout.raw_battin_score_card_header, null);
        // Landscape button sends whatever bowling JSON and team name were stored last; before any
        // data they are empty strings.
        imgScoreLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BowlingScoreDetailActivity.class);
                intent.putExtra("bowling_jason", jsonDataBowling);
                intent.putExtra("team_name", bowlingTeamName);
                startActivity(intent);
            }
        });

        // getArguments() must be non-null here. The keys are "match_inning", "json_data", "team_A"
        // (batting side), "team_B" (bowling side), "extra_match_innings", "match_id" and
        // "extra_is_super_over".
        MatchInning inning = (MatchInning) getArguments().getParcelable("match_inning");
        String jsonData = getArguments().getString("json_data");
        String batTeamName = getArguments().getString("team_A");
        String bowlTeamName = getArguments().getString("team_B");
        // Compared with 2 in setScoreCardData to decide whether the innings label is shown, and
        // passed on to BattingAdapter.
        int innings = getArguments().getInt("extra_match_innings");
        matchId = getArguments().getInt("match_id");
        isSuperOver = getArguments().getInt("extra_is_super_over");
        // Without a MatchInning argument nothing is filled in, and the layout keeps its inflated
        // state.
        if (inning != null) {
            this.inning = inning.getInning();

            setScoreCardData(inning, jsonData, batTeamName, bowlTeamName, innings);

        }

    }

    @Override
    public void onStop() {
        // Cancels any in-flight request registered under the "get_score_card" tag when the
        // fragment stops.
        ApiCallManager.cancelCall("get_score_card");
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        // Flag is set before super.onAttach and is not reset in onDetach.
        isAttached = true;
        super.onAttach(context);
        try {
            // A failed cast is only logged; the fragment keeps working with refreshScroreBoard
            // left null.
            refreshScroreBoard = (RefreshScroreBoard) context;
        } catch (ClassCastException e) {
            // The hosting activity does not implemented the callback interface
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the detached fragment does not keep the activity.
        refreshScroreBoard = null;

        super.onDetach();
    }

    //show player discription explain help
    public void displayPlayerHelp() {
        int count = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_key_player_analysis_help_count", 1);
        if ((!PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_player_analysis_help", false) || count <= 3) && !Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
            // A 1500 ms delay gives the list time to lay out. The check then needs the fragment
            // still added and adapter position 1 present; that is the first player row when the
            // header sits at position 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && recyclerBatting.getLayoutManager().findViewByPosition(1) != null) {
                        showPlayerHelp(recyclerBatting.getLayoutManager().findViewByPosition(1).findViewById(R.id.lnr_main));
                    }

                }
            }, 1500);
            // Counters are updated when the guide is scheduled, so a run where the row never
            // appears still uses one of the three showings.
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("pref_key_player_analysis_help_count", count + 1);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_player_analysis_help", true);
        }
    }


    public final void hideShowCase() {
        // Safe to call before any guide was built; it does nothing then.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    public final void showPlayerHelp(View v) {
        // Returns without showing anything for a null target or when the fragment has no activity.
        if (v == null || getActivity() == null)
            return;

        // Any guide already on screen is hidden before a new builder replaces it.
        hideShowCase();
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View showcaseView) {
                // Language button switches the guide language, then rebuilds the guide on the same
                // view so its text is shown in the new language.
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    hideShowCase();
                    showPlayerHelp(v);
                } else if (viewId == v.getId()) {
                    hideShowCase();
                }
            }
        };

        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), v);
        // Shape 1 with skip and next buttons; the margin is -4 dp converted to pixels for this
        // device.
        showcaseViewBuilder.setShowcaseShape(1).setTitle(Utils.getLocaleString(getActivity(), R.string.innings_insights)).setDescription(Utils.getLocaleString(getActivity(), R.string.player_analysis_help_detail)).setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language)).addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).addClickListenerOnView(v.getId(), showcaseListener).hasSkipButton(true).hasNextButton(true).setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), -4));
        showcaseViewBuilder.show();
    }

    //set batting data
    public final void setBattingData(JSONArray data, int inning_no, boolean isHideAction, int currentInning) {
        if (data != null) {
            arrayBatting = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject obj = data.getJSONObject(i);
                    InningBattingDetail res = new InningBattingDetail(obj);
                    Logger.d(res.getPlayerName() + " Wicket videos " + res.getChHighLightVideos().size());
                    arrayBatting.add(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (battingAdapter != null) {
                // Detaches headerBatting from the previous adapter; the same view is added again
                // to the new adapter below.
                battingAdapter.removeAllHeaderView();
            }
            battingAdapter = new BattingAdapter(R.layout.raw_score, arrayBatting, getActivity(), inning_no, isHideAction, ((ScoreBoardActivity) getActivity()).matchType);
            if (!isHideAction)
                battingAdapter.addHeaderView(headerBatting);
            // Header columns are adjusted even when the header is not attached, so they are
            // already set when a later call adds it.
            TextView tvMinutes = headerBatting.findViewById(R.id.tvMinutes);
            LinearLayout lnr_top = headerBatting.findViewById(R.id.lnr_top);
            if (tvMinutes != null) {
                tvMinutes.setVisibility(View.VISIBLE);
                if (Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                    // Pair-cricket scorecards relabel this column with the "outs" string.
                    tvMinutes.setText(R.string.outs);
                }
            }
            if (lnr_top != null) {
                lnr_top.setWeightSum(1.12f);
            }
            recyclerBatting.setAdapter(battingAdapter);

            // One listener serves both plain row taps and taps on child views inside a row.
            recyclerBatting.addOnItemTouchListener(new OnItemClickListener() {

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InningBattingDetail inningBattingDetail = battingAdapter.getData().get(position);
                    // Rows open only the mini profile for the still-to-bat list, for super-over
                    // innings above 2, and for 100-ball, pair and box cricket; every other case
                    // opens the full per-match player screen.
                    if (isHideAction || (isSuperOver == 1 && currentInning > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType))
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), inningBattingDetail.getPlayerId(), null, null);
                    else {
                        // The full player screen needs a logged-in user; guests get a toast and
                        // nothing opens.
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent i = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                        i.putExtra("playerId", inningBattingDetail.getPlayerId());
                        i.putExtra("match_id", matchId);
                        i.putExtra("extra_match_innings", currentInning);
                        // Bowling innings is the opposite side: currentInning 1 gives 2, and any
                        // other value gives 1 (e.g. 3 gives 1).
                        i.putExtra("extra_inning_bowl", currentInning == 1 ? 2 : 1);
                        i.putExtra("isBatsman", true);
                        i.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                        i.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);

                        startActivity(i);
                    }

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);

                    // Child taps route by view id: the name behaves like a row tap, and the video
                    // icon opens the player's highlights.
                    InningBattingDetail inningBattingDetail = battingAdapter.getData().get(position);
                    if (view.getId() == R.id.txtName) {
                        if (isHideAction || (isSuperOver == 1 && currentInning > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType))
                            Utils.openMiniProfile((AppCompatActivity) getActivity(), inningBattingDetail.getPlayerId(), null, null);
                        else {
                            if (NorviRex.getApp().isGuestUser()) {
                                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                return;
                            }
                            Intent i = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                            i.putExtra("playerId", inningBattingDetail.getPlayerId());
                            i.putExtra("match_id", matchId);
                            i.putExtra("extra_match_innings", currentInning);
                            i.putExtra("extra_inning_bowl", currentInning == 1 ? 2 : 1);
                            i.putExtra("isBatsman", true);
                            i.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                            i.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                            startActivity(i);
                        }

                    } else if (view.getId() == R.id.ivVideoPlay) {
                        // Highlights also require login, whatever the match type.
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent i = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                        i.putExtra("activity_title", getString(R.string.player_highlight_title, inningBattingDetail.getPlayerName()));
                        i.putExtra("playerId", inningBattingDetail.getPlayerId());
                        i.putExtra("match_id", matchId);
                        startActivity(i);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                        Logger.d(inningBattingDetail.getPlayerName() + " HighlithVideos " + inningBattingDetail.getChHighLightVideos().size());
                    }
                }
            });

        }
    }

    //set bowling detail
    public final void setBowlingData(JSONArray data, int inning_no) {
        if (data != null) {
            jsonDataBowling = data.toString();
            arrayBowling = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject obj = data.getJSONObject(i);
                    InningBowlingDetail res = new InningBowlingDetail(obj);
                    arrayBowling.add(res);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // For 100-ball matches the overs and maidens headings are relabelled, and both the
            // economy heading and the landscape button are hidden.
            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                tvOversText.setText("B");
                tvMaidenText.setText("0s");
                tvEconomyText.setVisibility(View.GONE);
                imgScoreLand.setVisibility(View.GONE);
            }
            // The true flag sets bowler-row mode; the wicket list builds the same adapter with
            // false.
            bowlingAdapter = new BowlingAdapter(R.layout.raw_bowling, arrayBowling, getActivity(), true);
            recyclerBowling.setAdapter(bowlingAdapter);

            recyclerBowling.addOnItemTouchListener(new OnItemClickListener() {

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InningBowlingDetail inningBowlingDetail = bowlingAdapter.getData().get(position);
                    // Unlike batting, there is no hide-action case; only super-over innings above
                    // 2 and the three special match types fall back to the mini profile.
                    if ((isSuperOver == 1 && inning_no > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType))
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), inningBowlingDetail.getPlyearId(), null, null);
                    else {
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent i = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                        i.putExtra("playerId", inningBowlingDetail.getPlyearId());
                        i.putExtra("match_id", matchId);
                        i.putExtra("extra_inning_bowl", inning_no);
                        // For a bowler the batting innings is the other one: inning_no 1 gives 2,
                        // and any other value gives 1.
                        i.putExtra("extra_match_innings", inning_no == 1 ? 2 : 1);
                        i.putExtra("isBatsman", false);
                        i.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                        i.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);

                        startActivity(i);
                    }

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Same id routing as the batting list: the name opens a profile, and the video
                    // icon opens highlights for this bowler.
                    InningBowlingDetail inningBowlingDetail = bowlingAdapter.getData().get(position);
                    if (view.getId() == R.id.txtName) {
                        if ((isSuperOver == 1 && inning_no > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType))
                            Utils.openMiniProfile((AppCompatActivity) getActivity(), inningBowlingDetail.getPlyearId(), null, null);
                        else {
                            if (NorviRex.getApp().isGuestUser()) {
                                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                return;
                            }
                            Intent i = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                            i.putExtra("playerId", inningBowlingDetail.getPlyearId());
                            i.putExtra("match_id", matchId);
                            i.putExtra("extra_inning_bowl", inning_no);
                            i.putExtra("extra_match_innings", inning_no == 1 ? 2 : 1);
                            i.putExtra("isBatsman", false);
                            i.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                            i.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                            startActivity(i);
                        }

                    } else if (view.getId() == R.id.ivVideoPlay) {
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                            return;
                        }
                        Intent i = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                        i.putExtra("activity_title", getString(R.string.player_highlight_title, inningBowlingDetail.getPlayerName()));
                        i.putExtra("playerId", inningBowlingDetail.getPlyearId());
                        i.putExtra("match_id", matchId);
                        startActivity(i);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                        Logger.d(inningBowlingDetail.getPlayerName() + " HighlithVideos " + inningBowlingDetail.getChHighLightVideos().size());
                    }

                }
            });

        }

    }

    //set falloff wicket data
    public final void setFallOfWicketData(JSONArray dataWicket) {
        arrayWicket = new ArrayList<>();

        if (dataWicket != null) {
            for (int i = 0; i < dataWicket.length(); i++) {
                try {
                    JSONObject obj = dataWicket.getJSONObject(i);
                    InningBowlingDetail res = new InningBowlingDetail();
                    res.setPlayerName(obj.optString("dismiss_player_name"));
                    res.setTotalRun(obj.optInt("run"));
                    res.setTotalWkt(obj.optInt("wicket"));
                    res.setTotalOver(obj.optString("over"));
                    res.setTotalBalls(obj.optString("balls"));
                    arrayWicket.add(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            wicketAdapter = new BowlingAdapter(R.layout.raw_wicket, arrayWicket, getActivity(), false);
            recyclerWkt.setAdapter(wicketAdapter);
        }
        // Section visibility follows the parsed count, so an empty or null array hides it.
        if (arrayWicket.size() == 0)
            lnrWkt.setVisibility(View.GONE);
        else
            lnrWkt.setVisibility(View.VISIBLE);
    }

    //set remaning bastman
    public final void setRemaingBastman(JSONArray dataBas) {

        lnrToBat.setVisibility(View.VISIBLE);
        // Cleared first because each name is appended to the view's current text.
        txtToBat.setText("");
        if (dataBas != null) {
            for (int i = 0; i < dataBas.length(); i++) {
                try {
                    JSONObject obj = dataBas.getJSONObject(i);
                    if (i == dataBas.length() - 1)
                        txtToBat.setText(txtToBat.getText().toString() + obj.optString("name"));
                    else
                        txtToBat.setText(txtToBat.getText().toString() + obj.optString("name") + ", ");
                } catch (JSONException e) {
                    // An entry that is not an object hides the section, but the loop goes on
                    // appending the remaining names.
                    e.printStackTrace();
                    lnrToBat.setVisibility(View.GONE);
                }

            }
            if (dataBas.length() == 0) {
                lnrToBat.setVisibility(View.GONE);
            }
        } else {
            lnrToBat.setVisibility(View.GONE);
        }


    } //show error message when data is blank

    /**
     * Shows only the title line; the image and the detail text are always hidden when the empty
     * view appears.
     */
    public final void emptyViewVisibility(boolean isShow, String title) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        }

    }

    /**
     * Starts with the spinner showing and the data hidden. If jsonData fails to parse, the method
     * ends there with the spinner still showing. With an inning, the "no ball bowled" path draws a
     * plain card; otherwise every section is filled and the data revealed. With a null inning it
     * shows the empty view titled with battingTeamName.
     */
    public final void setScoreCardData(MatchInning inning, String jsonData, String battingTeamName, String bowlingTeamName, int innings) {
        layData.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);


        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {

            if (inning != null) {

                //no ball bowled yet in this inning
                if (((inning.getOverPlayed().equalsIgnoreCase("0") || inning.getOverPlayed().equalsIgnoreCase("0.0")) && !Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) || (inning.getBallsPlayed() == 0 && Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType))) {
                    progressBar.setVisibility(View.GONE);
                    layData.setVisibility(View.VISIBLE);
                    txtTeamName.setText(battingTeamName);
                    // A zero total shows "Forfeited" or "Yet To Bat". A nonzero total with no
                    // balls (e.g. runs awarded before play) shows the score summary instead.
                    if (inning.getTotalRun() == 0)
                        txtScore.setText(inning.getIsForfeited() == 1 ? "Forfeited" : "Yet To Bat");
                    else
                        txtScore.setText(inning.getScoreSummary());
                    txt_team_rr.setText("");
                    // The still-to-bat list takes the batting list's place with isHideAction true,
                    // so there is no header and taps only open mini profiles.
                    setBattingData(jsonObject.optJSONArray("to_be_bat"), innings, true, inning.getInning());

                    isBlank = true;

                    // No totals, bowling or wickets exist yet, so those sections are hidden.
                    rltTotal.setVisibility(View.GONE);
                    cardBowl.setVisibility(View.GONE);
                    lnrWkt.setVisibility(View.GONE);
                } else {
                    txtScore.setText(inning.getScoreSummary());
                    // 100-ball matches show a ball summary in place of the over summary under the
                    // score.
                    if (getActivity() != null && Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {

                        txt_team_rr.setText(inning.getBallSummary());
                    } else {
                        txt_team_rr.setText(inning.getOverSummary());
                    }

                    // Only when the argument says 2 is the innings label shown, with super-over
                    // wording when isSuperOver is 1.
                    if (innings == 2) {
                        tvInningName.setVisibility(View.VISIBLE);
                        tvInningName.setText(isSuperOver == 1 ? Utils.getInningTextSuperOver(inning.getInning()) : Utils.getInningText(inning.getInning()));
                    } else
                        tvInningName.setVisibility(View.GONE);
                    txtTeamName.setText(battingTeamName);

                    // Penalty text replaces the view's text, while negative runs are appended to
                    // it. With both present, both appear on the one line.
                    if (inning.getPenaltyRun() > 0) {
                        txtPenaltyRun.setVisibility(View.VISIBLE);
                        String penaltyTitle = getString(R.string.mnu_title_penalty_runs) + " <b>" + inning.getPenaltyRun() + "</b> ";
                        txtPenaltyRun.setText(Html.fromHtml(penaltyTitle));
                    }
                    if (inning.getNegativeRuns() != 0) {
                        txtPenaltyRun.setVisibility(View.VISIBLE);
                        String penaltyTitle = getString(R.string.negative_runs) + " <b>" + inning.getNegativeRuns() + "</b> ";
                        txtPenaltyRun.append(Html.fromHtml(penaltyTitle));
                    }

                    // Stored before the lists are filled so the landscape button can send it.
                    this.bowlingTeamName = bowlingTeamName;
                    setBattingData(jsonObject.optJSONArray("batting"), innings, false, inning.getInning());
                    setRemaingBastman(jsonObject.optJSONArray("to_be_bat"));
                    if (jsonObject.optJSONObject("extras") != null) {
                        txtExtras.setVisibility(View.VISIBLE);
                        rltExtras.setVisibility(View.VISIBLE);
                        // Extras line: the bold total followed by the breakdown summary from the
                        // "extras" object.
                        String extraTitle = "<b> <font color='#303c44'> " + jsonObject.optJSONObject("extras").optString("total") + "</font></b> " + jsonObject.optJSONObject("extras").optString("summary");
                        txtExtras.setText(Html.fromHtml(extraTitle));
                    }

                    // The live innings, with a non-empty run-rate summary, is labelled CRR; every
                    // other innings is labelled RR. In both cases pair cricket omits the rate, and
                    // 100-ball matches show only the score and the all-out suffix.
                    if (!TextUtils.isEmpty(inning.getRunRateSummary()) && inning.getCurrentInning() == inning.getInning()) {
                        txtRunRate.setVisibility(View.VISIBLE);
                        rltTotal.setVisibility(View.VISIBLE);
                        String runRateText = "";
                        if (Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                            runRateText = "<b><font color='#303c44'>" + inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary());

                        } else {
                            runRateText = "<b><font color='#303c44'>" + inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary() + "<font color='#303c44'><b>&nbsp;&nbsp;&nbsp;&nbsp;CRR " + inning.getRunRateSummary() + "</b></font>");
                        }

                        txtRunRate.setText(Html.fromHtml(runRateText));

                    } else {
                        rltTotal.setVisibility(View.VISIBLE);
                        txtRunRate.setVisibility(View.VISIBLE);
                        String runRateText = "";
                        if (Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                            runRateText = "<b><font color='#303c44'>" + inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary());
                        } else {
                            runRateText = "<b><font color='#303c44'>" + inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary() + "<font color='#303c44'><b>&nbsp;&nbsp;&nbsp;&nbsp;RR " + inning.getRunRateSummary() + "</b></font>");
                        }

                        txtRunRate.setText(Html.fromHtml(runRateText));
                    }

                    // Bowling rows get the innings number, not the innings-count argument passed
                    // to the batting list.
                    setBowlingData(jsonObject.optJSONArray("bowling"), inning.getInning());
                    //Wicket
                    JSONObject wicketData = jsonObject.optJSONObject("fall_of_wicket");
                    // Wickets need both the "fall_of_wicket" object and its "data" array; if
                    // either is missing the section is hidden.
                    if (wicketData != null) {
                        JSONArray dataWkt = wicketData.optJSONArray("data");
                        if (dataWkt != null)
                            setFallOfWicketData(dataWkt);
                        else
                            lnrWkt.setVisibility(View.GONE);
                    } else
                        lnrWkt.setVisibility(View.GONE);

                    // Reveals the card only after every section is populated, then clears any
                    // empty message.
                    layData.setVisibility(View.VISIBLE);
                    relTop.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyViewVisibility(false, "");
                }
            } else {
                // Without an inning, the header shows the bowling team name and the empty view
                // carries battingTeamName as its message.
                progressBar.setVisibility(View.GONE);
                layData.setVisibility(View.GONE);
                txtTeamName.setText(bowlingTeamName);
                emptyViewVisibility(true, battingTeamName);
            }
        }

    }


    //expand layout
    public final void expand(final View v) {
        // The parent must already be laid out, since its current width fixes the measured height.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);
        v.startAnimation(a);

        rotateViewAnimation(200, 0, 180);
        darkHeader(200);


    }

    //collapse layout
    public final void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame only visibility changes; the height param keeps its shrunken
                // value, and expand measures afresh and overwrites it.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);
        v.startAnimation(a);

        rotateViewAnimation(200, 180, 0);
        liteHeader(200);

    }

    public final void rotateViewAnimation(int duration, int from, int to) {
        // Rotates about the arrow's centre; fillAfter keeps the final angle, so the arrow stays
        // pointing up or down after the animation.
        RotateAnimation rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        ivArrow.startAnimation(rotate);
    }


    //change color of text start
    public final void darkHeader(int delay) {
        txtTeamName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        txt_team_rr.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        txtScore.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvInningName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        relTop.setBackgroundResource(R.color.dark_gray);

    }

    /**
     * Collapsed look: black and gray text on a white row, undoing darkHeader.
     */
    public final void liteHeader(int delay) {
        txtTeamName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        txt_team_rr.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_text));
        txtScore.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        tvInningName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        relTop.setBackgroundResource(R.color.white);
    }
    //end

    public void setExpanded() {
        Logger.d("SET EXPAND");
        expand(layExpand);
    }

    /**
     * Shows the body at once with no height animation or arrow rotation; only the header colours
     * switch to the expanded look.
     */
    public void setViewVisible() {
        layExpand.setVisibility(View.VISIBLE);
        darkHeader(1);
    }


}
