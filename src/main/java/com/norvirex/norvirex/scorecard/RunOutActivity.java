/*
 * Screen for recording a run-out: the scorer picks which batsman is out and up to two fielders,
 * can mark the ball as a wide, no-ball, bye or leg bye, and enters the runs completed. Players and
 * match state arrive as intent extras, and the choices are held in instance fields. Extra-ball
 * choices are held in static fields that initPageControls resets. onClick routes each tap.
 * onOutButtonClick then either returns a result at once through passResultData, or first opens
 * TeamPlayerActivity to choose the next batter. In that case the returned intent is filled with
 * the same extras in onActivityResult under RC_OUT_CODE before this screen finishes.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.search.RunSelectionAdapter;

import java.util.ArrayList;

/**
 * Fielder selection uses request codes 3 and 4, and next-batter selection uses RC_OUT_CODE.
 * onActivityResult tells the three apart only by these codes, so they must stay distinct.
 */
public class RunOutActivity extends OutBaseActivity implements View.OnClickListener {
    /**
     * The extra-ball state (extraType, extraTypeId, extraTypeRun) is static, so it outlives any
     * one instance of the screen. It is null or 0 when no extra is selected, and btnCommonClick
     * sets or clears all three together.
     */
    public static String extraType = "";
    public static int extraTypeId;
    public static int extraTypeRun;
    /**
     * Match over limit taken from the "match_overs" extra. isNot100BallMatchCondition compares it
     * as a string with the overs already played.
     */
    public static String overs;
    public Player playerA;
    public Player playerB;
    public int gravity = 8388611;
    /**
     * Set only from the picker results for request codes 3 and 4. onOutButtonClick moves fielder2
     * into this slot when only the second fielder was chosen.
     */
    public Player fielder1;
    public Player fielder2;
    /**
     * Stays null until a batsman card is tapped, and onOutButtonClick refuses to continue while it
     * is null.
     */
    public Player dismissedBatsman;
    public ImageView imgPlayer1;
    public ImageView imgPlayer2;
    public ImageView imgFielder1;
    public ImageView imgFielder2;
    public TextView tvPlayerName1;
    public TextView tvPlayerName2;
    public TextView tvFielder1Role;
    public TextView tvFielder2Role;
    public TextView tvFielder1;
    public TextView tvFielder2;
    public TextView tvPlayerRole1;
    public TextView tvPlayerRole2;

    @BindView(R.id.viewBatsman1)
    View viewBatsman1;
    @BindView(R.id.viewBatsman2)
    View viewBatsman2;
    @BindView(R.id.viewFielder1)
    View viewFielder1;
    @BindView(R.id.viewFielder2)
    View viewFielder2;

    @BindView(R.id.btnNoBall)
    Button btnNoBall;
    @BindView(R.id.btnWideBall)
    Button btnWide;
    @BindView(R.id.btnLegBye)
    Button btnLegBye;
    @BindView(R.id.btnBye)
    Button btnBye;
    @BindView(R.id.btn_out)
    Button btnOut;

    /**
     * Single source of the run count. It is hidden and filled from the run list for 0 to 4, or
     * made visible for typed input after "+"; validation and both result builders parse its text.
     */
    @BindView(R.id.etRun)
    EditText edtRun;
    @BindView(R.id.cbBye)
    RadioButton cbBye;
    @BindView(R.id.cbLegBye)
    RadioButton cbLegBye;
    @BindView(R.id.cbFromBat)
    RadioButton cbFromBat;

    @BindView(R.id.recyclerviewRuns)
    RecyclerView recyclerviewRuns;
    public RunSelectionAdapter runSelectionAdapter;
    /**
     * Run labels shown by the list; position 5 is the "+" entry that the click handler treats
     * specially.
     */
    public ArrayList runsDataSet = new ArrayList<>();
    /**
     * Batting side's score line, used for the team ids, inning, wickets, runs and overs or balls
     * played that are passed to the pickers and to the end-of-innings checks.
     */
    public MatchScore battingTeamMatchDetail;
    public ArrayList<Player> playerDataSet = new ArrayList<>();
    public int teamId;
    public Match match;
    /**
     * Current super-over ball from the intent. It may be null, which isSupperOverCondition treats
     * as a reason to pick the next batter.
     */
    public BallByBallSuperOver currentBallSuperOver;
    public String teamBatting;
    /**
     * Code string ("WD", "WD-L", "NB", "NB-L") looked up in the database to get extraTypeId for
     * wides and no-balls.
     */
    public String extraTypeCode;
    /**
     * Request code for the next-batter picker; its result is completed and returned in
     * onActivityResult.
     */
    public final int RC_OUT_CODE = 99;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Bye / leg bye / from bat choice, shown only for a no-ball with a non-zero run count. It is
     * hidden and cleared whenever that stops being true.
     */
    @BindView(R.id.layBye)
    RadioGroup layBye;
    /**
     * When checked, the run-out is credited to one fielder only, so the second fielder slot is
     * hidden and emptied.
     */
    @BindView(R.id.cbDirectHit)
    CheckBox cbDirectHit;

    /**
     * The theme is applied before the layout is inflated, and ButterKnife.bind must run before
     * initPageControls because that method uses the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_run_out);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("activity_title"));

        // getExtras() is dereferenced directly, so this screen expects to be started with extras
        // present.
        overs = getIntent().getExtras().getString("match_overs");
        initPageControls();
    }

    /**
     * Wires click handling, fills the two batsman cards from the "striker" and "non_striker"
     * extras, resets the selection state and sets up the run list and input listeners.
     */
    public final void initPageControls() {

        viewBatsman2.setOnClickListener(this);
        viewBatsman1.setOnClickListener(this);
        viewFielder1.setOnClickListener(this);
        viewFielder2.setOnClickListener(this);
        btnOut.setOnClickListener(this);
        btnLegBye.setOnClickListener(this);
        btnBye.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);

        // Each card includes the same child layout, so the same ids are looked up inside each card
        // view to reach that card's own image and labels.
        imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayerRole1 = viewBatsman1.findViewById(R.id.tvPlayerRole);
        tvPlayerRole2 = viewBatsman2.findViewById(R.id.tvPlayerRole);

        imgFielder1 = viewFielder1.findViewById(R.id.imgPlayer);
        imgFielder2 = viewFielder2.findViewById(R.id.imgPlayer);
        tvFielder1 = viewFielder1.findViewById(R.id.tvPlayerName);
        tvFielder2 = viewFielder2.findViewById(R.id.tvPlayerName);
        tvFielder1Role = viewFielder1.findViewById(R.id.tvPlayerRole);
        tvFielder2Role = viewFielder2.findViewById(R.id.tvPlayerRole);

        playerA = getIntent().getParcelableExtra("striker");
        playerB = getIntent().getParcelableExtra("non_striker");
        teamId = getIntent().getExtras().getInt("teamId");
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
        teamBatting = getIntent().getStringExtra("team_name");

        Utils.setImageFromUrl(RunOutActivity.this, playerA.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(RunOutActivity.this, playerB.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
        tvPlayerName1.setText(playerA.getName());
        tvPlayerName2.setText(playerB.getName());

        // The role label comes from each player's own batting info rather than from which extra
        // they arrived in.
        tvPlayerRole1.setText(playerA.getBattingInfo().isStriker() ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole1.setVisibility(View.VISIBLE);
        tvPlayerRole2.setText(playerB.getBattingInfo().isStriker() ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole2.setVisibility(View.VISIBLE);

        // The extra-ball fields are static, so they are cleared here; otherwise a wide or no-ball
        // chosen on an earlier run-out screen would carry over.
        fielder1 = null;
        fielder2 = null;
        dismissedBatsman = null;
        extraType = null;
        extraTypeId = 0;
        extraTypeRun = 0;

        tvFielder1Role.setText(getString(R.string.fielder_1));
        tvFielder1Role.setVisibility(View.VISIBLE);
        tvFielder2Role.setText(getString(R.string.fielder_2));
        tvFielder2Role.setVisibility(View.VISIBLE);

        // Fielder names stay hidden until a fielder is picked, so each card shows only its
        // placeholder icon and role label.
        tvFielder1.setVisibility(View.GONE);
        tvFielder2.setVisibility(View.GONE);

        imgFielder1.setImageResource(R.drawable.ic_fielder_one);
        imgFielder2.setImageResource(R.drawable.ic_fielder_two);

        // In box cricket with the last batter rule enabled for this match (preference value 1), a
        // non-striker whose player id is 1 hides the second batsman card so it cannot be chosen as
        // dismissed.
        if (Utils.isBoxCricket(match)) {
            int lastBatterRule = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), 0);
            if (lastBatterRule == 1 && playerB.getPkPlayerId() == 1) {
                viewBatsman2.setVisibility(View.INVISIBLE);
            }
        }
        //set adapter for run selection
        setRunSelectAdapter();

        // Checking direct hit also drops any fielder2 already picked and restores its placeholder
        // icon. Unchecking only shows the slot again, so a new fielder2 must be picked.
        cbDirectHit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewFielder2.setVisibility(View.GONE);
                    fielder2 = null;
                    imgFielder2.setImageResource(R.drawable.ic_fielder_two);
                    tvFielder2.setVisibility(View.GONE);
                } else {
                    viewFielder2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Keeps the bye / leg bye / from bat group in step with the typed runs, but only while a
        // no-ball (legal or not) is the active extra.
        edtRun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, no-ball with "2" shows the group, while "0" or an empty field hides
                // it and clears any choice, so a stale choice cannot reach the result.
                if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) != 0) {
                    if (extraType != null && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l"))) {
                        layBye.setVisibility(View.VISIBLE);
                    }
                } else {
                    layBye.setVisibility(View.INVISIBLE);
                    layBye.clearCheck();
                }
            }
        });

    }

    /**
     * Opens the player picker for the fielding side under request code 3; onActivityResult stores
     * the chosen player as fielder1.
     */
    @OnClick(R.id.viewFielder1)
    public void viewFielder1(View view) {
        // The fielding side is whichever match team is not batting. For example, if the batting
        // team id equals team A's id, team B's id is sent.
        int fieldingTeamId = (battingTeamMatchDetail.getFkTeamId() == match.getFkATeamID()) ? match.getFkBTeamID() : match.getFkATeamID();
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", fieldingTeamId);
        intent.putExtra("select_bowler", "Select Fielder");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        // 100-ball matches pass the balls played as a string; other matches pass overs formatted
        // by Utils.getOver with false.
        String over = Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false);
        intent.putExtra("totalOver", over);
        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        startActivityForResult(intent, 3);
    }

    /**
     * Same picker launch as viewFielder1, but under request code 4 so the result fills fielder2.
     */
    @OnClick(R.id.viewFielder2)
    public void viewFielder2(View view) {
        int fieldingTeamId = (battingTeamMatchDetail.getFkTeamId() == match.getFkATeamID()) ? match.getFkBTeamID() : match.getFkATeamID();
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", fieldingTeamId);
        intent.putExtra("select_bowler", "Select Fielder");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        String over = Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false);
        intent.putExtra("totalOver", over);
        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        startActivityForResult(intent, 4);
    }

    /**
     * When an action bar exists, the title is shown with the Roboto Slab typeface span; otherwise
     * the platform title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Sets up the run selection list; the "+" item lets the user type a custom run count
     */
    public final void setRunSelectAdapter() {

        // Builds the run choices 0 to 4 plus "+", and sets up the item tap handling that fills
        // edtRun.
        recyclerviewRuns.setVisibility(View.VISIBLE);

        runsDataSet.add("0");
        runsDataSet.add("1");
        runsDataSet.add("2");
        runsDataSet.add("3");
        runsDataSet.add("4");
        runsDataSet.add("+");


        runSelectionAdapter = new RunSelectionAdapter(this, R.layout.raw_select_run_scoring, runsDataSet);
        recyclerviewRuns.setAdapter(runSelectionAdapter);
        // A tap highlights the item, then either opens typed input or copies the adapter's
        // selectedRun into edtRun, so the rest of the screen only needs to read edtRun.
        recyclerviewRuns.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                runSelectionAdapter.setSelection(position);
                // Position 5 is "+". The list scrolls back to show the 4, and edtRun is shown
                // empty for the user to type a run count.
                if (position == 5) {
                    recyclerviewRuns.scrollToPosition(4);
                    edtRun.setVisibility(View.VISIBLE);
                    edtRun.setText("");
                } else {
                    edtRun.setVisibility(View.GONE);
                    edtRun.setText(runSelectionAdapter.selectedRun);

                }
            }
        });
        // Starts with the field hidden and filled from the adapter's initial selection, so edtRun
        // holds a value before any tap.
        edtRun.setVisibility(View.GONE);
        edtRun.setText(runSelectionAdapter.selectedRun);

    }

    /**
     * This is common method for buttons like no ball, wide ball, leg bye, bye etc.
     */
    public final void btnCommonClick(View view) {
        // Every extra button is unselected and the bye choice group is hidden and cleared first.
        // Only the tapped button can end up selected, and no-ball bye choices are dropped whenever
        // the extra changes.
        btnWide.setSelected(false);
        btnNoBall.setSelected(false);
        btnBye.setSelected(false);
        btnLegBye.setSelected(false);
        layBye.setVisibility(View.INVISIBLE);
        layBye.clearCheck();
        cbBye.setChecked(false);
        cbLegBye.setChecked(false);
        cbFromBat.setChecked(false);

        // Each case is a toggle. Tapping the already active extra clears the static extra state
        // and returns before the scroll; tapping any other sets that extra and resets the other
        // buttons' backgrounds.
        switch (view.getId()) {

            case R.id.btnWideBall:

                // Matches both the plain and the legal-ball forms, so a second tap switches off
                // whichever wide form is active.
                if (extraType != null && (extraType.equalsIgnoreCase("wide_ball") || extraType.equalsIgnoreCase("wide_ball_l"))) {
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnWide.setSelected(true);

                    // The "-L" legal-ball form is chosen when this match's legal wide preference
                    // is true. If special rules are ignored, this also needs isIgnoreForWideLegal
                    // to be false; otherwise the plain "WD" code is used.
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "WD-L";
                        extraType = "wide_ball_l";
                    } else if (!Utils.isIgnoreForWideLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "WD-L";
                        extraType = "wide_ball_l";
                    } else {
                        extraTypeCode = "WD";
                        extraType = "wide_ball";
                    }

                    // The extra's database id comes from the code picked above, so the id and
                    // extraType always describe the same form.
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    // The wide's run value comes from this match's preference, unless special
                    // rules and the wide-run setting are both ignored, in which case it is fixed
                    // at 1.
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
                    } else {
                        if (!Utils.isIgnoreForWideBallRun(match.getPkMatchId())) {
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
                        } else {
                            extraTypeRun = 1;
                        }
                    }
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }
                break;
            case R.id.btnNoBall:


                // Matches both no-ball forms, so a second tap switches off whichever is active.
                if (extraType != null && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l"))) {
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {

                    // If a non-zero run count is already entered, the bye choice group appears at
                    // once; the text watcher handles later edits.
                    if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) > 0) {
                        layBye.setVisibility(View.VISIBLE);
                    }

                    btnNoBall.setSelected(true);
                    // Same legal-ball choice as for wides, using the no-ball preference and
                    // isIgnoreForNoBallLegal, giving "NB-L"/"no_ball_l" or "NB"/"no_ball".
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "NB-L";
                        extraType = "no_ball_l";
                    } else if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "NB-L";
                        extraType = "no_ball_l";
                    } else {
                        extraTypeCode = "NB";
                        extraType = "no_ball";
                    }
                    // As with wides, the run value is this match's no-ball preference, or 1 when
                    // special rules and the no-ball run setting are both ignored.
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {

                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
                    } else {
                        if (!Utils.isIgnoreForNoBallRun(match.getPkMatchId())) {
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
                        } else {
                            extraTypeRun = 1;
                        }
                    }


                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }
                break;

            case R.id.btnBye:
                // A bye adds no extra-type runs itself (extraTypeRun 0); the runs completed come
                // from edtRun, which byeLegByeValidate requires to be at least 1.
                if (extraType != null && extraType.equalsIgnoreCase("bye")) {
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnBye.setSelected(true);
                    extraType = "bye";
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId("B");
                    extraTypeRun = 0;
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }

                break;

            case R.id.btnLegBye:
                // Leg bye works like bye, with the "LB" code and no extra-type runs of its own.
                if (extraType != null && extraType.equalsIgnoreCase("leg_bye")) {
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnLegBye.setSelected(true);
                    extraType = "leg_bye";
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId("LB");
                    extraTypeRun = 0;
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                }
                break;
        }
        // The scroll is posted so it runs after the visibility changes above have been laid out,
        // keeping the lower controls in view.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Handles three requests: 3 and 4 store a picked fielder, and RC_OUT_CODE completes and
     * returns the run-out after the next batter is chosen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, so any earlier fielder choice is kept.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            // The picker returns its choice under "Selected Player"; the card shows that player's
            // name and photo in place of the placeholder.
            case 3:
                fielder1 = data.getExtras().getParcelable("Selected Player");
                tvFielder1.setText(fielder1.getName());
                tvFielder1.setVisibility(View.VISIBLE);
                Utils.setImageFromUrl(RunOutActivity.this, fielder1.getPhoto(), imgFielder1, true, false, -1, false, null, "m", "user_profile/");
                break;
            case 4:
                fielder2 = data.getExtras().getParcelable("Selected Player");
                tvFielder2.setText(fielder2.getName());
                tvFielder2.setVisibility(View.VISIBLE);
                Utils.setImageFromUrl(RunOutActivity.this, fielder2.getPhoto(), imgFielder2, true, false, -1, false, null, "m", "user_profile/");
                break;

            // The intent returned by the next-batter picker is reused as this screen's result, so
            // its own extras pass through. The same extras as in passResultData are then added,
            // except the "Selected Player" override.
            case RC_OUT_CODE:

                // The substitute flag follows fielder1 when present. fielder2 can only turn it to
                // true, and only when fielder1 was not a substitute, so a substitute in either
                // slot gives true.
                data.putExtra("dismissed_batsman", dismissedBatsman);
                int isSubstitute = 0;
                if (fielder1 != null) {
                    data.putExtra("fielder1", fielder1);
                    if (fielder1.isSubstitute()) {
                        data.putExtra("substitute", true);
                        isSubstitute = 1;
                    } else {
                        data.putExtra("substitute", false);
                    }
                }
                if (fielder2 != null) {
                    data.putExtra("fielder2", fielder2);
                    if (fielder2.isSubstitute() && isSubstitute == 0) {
                        data.putExtra("substitute", true);
                    }
                }
                if (extraType != null) {
                    data.putExtra("extra_type", extraType);
                    data.putExtra("extra_type_ID", extraTypeId);
                    data.putExtra("extra_type_run", extraTypeRun);
                }

                // An empty field is sent as 0 runs. The bye flags are only added when a count was
                // entered.
                if (edtRun.getText().toString().equalsIgnoreCase("")) {
                    data.putExtra("run", 0);
                } else {
                    data.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
                    data.putExtra("extra_is_boundary", false);
                    data.putExtra("extra_is_bye_run", cbBye.isChecked());
                    data.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());

                }
                data.putExtra("run_type", "rn");

                setResult(Activity.RESULT_OK, data);
                finish();

                break;
        }
    }

    /**
     * Run-out needs a dismissed batsman and at least one fielder. It then decides whether the
     * innings continues, which means choosing the next batter first, or whether the result can be
     * returned directly.
     */
    public void onOutButtonClick() {
        if (dismissedBatsman != null && (fielder1 != null || fielder2 != null)) {
            // If only the second fielder was picked, it moves to fielder1, so the result always
            // names a primary fielder first.
            if (fielder1 == null) {
                fielder1 = fielder2;
                fielder2 = null;
            }
            int playerSize;
            ScoringSummaryData scoringSummary = null;
            // A super over fixes the squad size at 3, so "wickets < playerSize - 2" means no
            // wicket has fallen yet. Otherwise the database supplies the playing squad size for
            // this match, team and inning.
            if (match.getIsSuperOver() == 1) {
                playerSize = 3;
                if (currentBallSuperOver != null) {
                    scoringSummary = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                }
            } else {
                playerSize = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }
            // Pair cricket never picks a next batter here. Otherwise a next batter is picked when
            // the matching format check finds wickets and overs or balls left, or when the ball is
            // a wide or no-ball.
            if (!Utils.isPairCricket(match) && (is100BallMatchCondition(playerSize) || isNot100BallMatchCondition(playerSize) || isSupperOverCondition(playerSize, scoringSummary))) {
                if (isLastBatterRuleApply()) {
                    // Under the last batter rule, when wickets reach playerSize - 1 (for example 5
                    // of a 6-player squad) no picker is shown and the result is returned at once.
                    if (battingTeamMatchDetail.getTotalWicket() == (playerSize - 1)) {
                        Intent data = new Intent();
                        passResultData(data);
                        return;
                    }
                }
                Intent intent = new Intent(this, TeamPlayerActivity.class);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("select_bowler", "PlayerSelectionOut");
                intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("current_inning", battingTeamMatchDetail.getInning());

                // The picker gets the projected team total. For example, 1 extra-type run + 120
                // existing + typed "2" gives 123, and an empty field adds no typed runs.
                if (edtRun.getText().toString().equalsIgnoreCase("")) {
                    intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun());
                } else {
                    intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString()));
                    intent.putExtra("extra_is_boundary", false);
                    intent.putExtra("extra_is_bye_run", cbBye.isChecked());
                    intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                }
                // The branch is taken only when extraType holds the "wide_ball" or "no_ball" value
                // set in btnCommonClick. It decides whether Utils.getOver is called with true or
                // false for non-100-ball matches.
                if (extraType == "wide_ball" || extraType == "no_ball") {
                    String over = Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true);
                    intent.putExtra("totalOver", over);
                } else {
                    String over = Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false);
                    intent.putExtra("totalOver", over);
                }
                // Sends the wicket count including this dismissal, so a side on 3 wickets shows 4
                // in the picker.
                intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket() + 1);
                intent.putExtra("extra_out_screen", 4);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);

                startActivityForResult(intent, RC_OUT_CODE);
            } else {
                // No next batter is needed (pair cricket, or the innings-continuation checks all
                // fail), so the result is returned at once.
                Intent data = new Intent();
                passResultData(data);
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(RunOutActivity.this, getString(R.string.batsman_fielder_out_check_msg));
        }
    }

    /**
     * Puts the same run-out extras as the RC_OUT_CODE path into a new intent, sets RESULT_OK and
     * finishes. It adds "Selected Player" itself when no picker was used.
     */
    public final void passResultData(Intent data) {
        data.putExtra("dismissed_batsman", dismissedBatsman);
        // The substitute flag is true if either fielder is a substitute. fielder1 also writes
        // false, and a substitute fielder2 overrides that.
        int isSubstitute = 0;
        if (fielder1 != null) {
            data.putExtra("fielder1", fielder1);
            if (fielder1.isSubstitute()) {
                data.putExtra("substitute", true);
                isSubstitute = 1;
            } else {
                data.putExtra("substitute", false);
            }
        }
        if (fielder2 != null) {
            data.putExtra("fielder2", fielder2);
            if (fielder2.isSubstitute() && isSubstitute == 0) {
                data.putExtra("substitute", true);
            }
        }
        if (extraType != null) {
            data.putExtra("extra_type", extraType);
            data.putExtra("extra_type_ID", extraTypeId);
            data.putExtra("extra_type_run", extraTypeRun);
        }

        // An empty run field is reported as 0 runs, and the bye flags are sent only when a count
        // was entered.
        if (edtRun.getText().toString().equalsIgnoreCase("")) {
            data.putExtra("run", 0);
        } else {
            data.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
            data.putExtra("extra_is_boundary", false);
            data.putExtra("extra_is_bye_run", cbBye.isChecked());
            data.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
        }
        // In pair cricket the dismissed batsman is sent as the selected player. Under the last
        // batter rule the stored last batter for this match, team and inning is sent instead.
        if (Utils.isPairCricket(match)) {
            data.putExtra("Selected Player", dismissedBatsman);
        } else if (isLastBatterRuleApply()) {
            data.putExtra("Selected Player", Utils.getLastBatterPlayer(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
        }
        data.putExtra("run_type", "rn");
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * For a non-100-ball, non-super-over match: true while wickets are below playerSize - 2 (for
     * example fewer than 9 of 11) and either the overs played differ from the match overs string
     * or the ball is a wide or no-ball.
     */
    public final boolean isNot100BallMatchCondition(int playerSize) {
        return (!Utils.is100BallsMatch(match) && match.getIsSuperOver() == 0 && battingTeamMatchDetail.getTotalWicket() < (playerSize - 2) && (!battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(overs) || Utils.isWideOrNoBall(extraType)));
    }

    /**
     * For a 100-ball match: true while wickets are below playerSize - 2 and fewer than balls - 1
     * balls have been played. For example, with 100 balls, 98 passes and 99 needs a wide or
     * no-ball.
     */
    public final boolean is100BallMatchCondition(int playerSize) {
        return (Utils.is100BallsMatch(match) && match.getIsSuperOver() == 0 && battingTeamMatchDetail.getTotalWicket() < (playerSize - 2) && (battingTeamMatchDetail.getBallsPlayed() < (match.getBalls() - 1) || Utils.isWideOrNoBall(extraType)));
    }

    /**
     * For a super over: true if there is no current ball record, or no wicket has fallen and the
     * ball value parses below 0.5 (for example "0.3"), or the ball is a wide or no-ball.
     */
    public final boolean isSupperOverCondition(int playerSize, ScoringSummaryData scoringSummary) {
        return ((match.getIsSuperOver() == 1) && (currentBallSuperOver == null || (scoringSummary != null && scoringSummary.getBattingTeamWickets() < (playerSize - 2) && Double.parseDouble(currentBallSuperOver.getBall()) < 0.5) || Utils.isWideOrNoBall(extraType)));
    }

    /**
     * True when box cricket's last batter rule is enabled for this match and neither batsman is the placeholder player
     */
    public final boolean isLastBatterRuleApply() {
        // Uses the same preference key and player id check as the card hiding in initPageControls.
        // When either batsman has id 1, the rule does not apply.
        return Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), 0) == 1 && playerA.getPkPlayerId() != 1 && playerB.getPkPlayerId() != 1;
    }

    /**
     * Taps from the extra buttons, the out button, both batsman cards and both fielder cards all
     * arrive here and are routed by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBye:
            case R.id.btnLegBye:
            case R.id.btnNoBall:
            case R.id.btnWideBall:
                btnCommonClick(view);
                break;
            case R.id.btn_out:
                // Validation runs first, so an invalid bye or no-ball entry stops the out flow
                // with an error bar.
                if (byeLegByeValidate())
                    onOutButtonClick();
                break;
            // Tapping a card marks that batsman as dismissed and highlights it while dimming the
            // other, so only one batsman is selected at a time.
            case R.id.viewBatsman1:
                dismissedBatsman = playerA;
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);
                break;
            case R.id.viewBatsman2:
                dismissedBatsman = playerB;
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);
                break;
            case R.id.viewFielder1:
                viewFielder1(view);
                break;
            case R.id.viewFielder2:
                viewFielder2(view);
                break;
        }
    }

    /**
     * Returns false and shows an error when a bye or leg bye has no run count or a count below 1
     * (for example "0"). It also fails when a no-ball with runs above 0 has none of bye, leg bye
     * or from bat chosen; every other case passes.
     */
    public final boolean byeLegByeValidate() {
        if (!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("bye") || extraType.equalsIgnoreCase("leg_bye"))) {
            if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) < 1) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.bye_run_non_zero));
                return false;
            } else if (Utils.isEmptyString(edtRun.getText().toString())) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.bye_run_non_zero));
                return false;
            }
            return true;
        } else if (!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l"))) {
            if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) > 0) {
                if (!cbBye.isChecked() && !cbLegBye.isChecked() && !cbFromBat.isChecked()) {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_bye_legbye_frombat));
                    return false;
                }
            }
        }

        return true;

    }

    /**
     * Casts to CardView, so only card views may be passed. The selected card gets the green
     * background, shows both selection overlays and is raised to elevation 10.
     */
    public final void selectTeamView(View v) {
        CardView cardView = (CardView) v;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Reverses selectTeamView: white background, overlays hidden and elevation back to 4.
     */
    public final void deselectTeamView(View v) {
        CardView cardView = (CardView) v;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }
}
