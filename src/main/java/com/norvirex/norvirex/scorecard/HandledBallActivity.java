/*
 * Screen that records a special dismissal or retirement named by the "activity_title" extra, such
 * as "Retired hurt", "Retired", "Retired out", "Absent hurt", "Time out" or "Obstructing the
 * field". The scorer picks which of the two batsmen it applies to and, where the title allows, an
 * extra (wide, no ball, bye or leg bye) and the runs, then confirms. Confirming either finishes at
 * once with those choices packed into a result intent, or first opens TeamPlayerActivity and adds
 * the same choices to the intent that screen returns. The chosen batsman and extra live in static
 * fields. initPageControls resets them on each launch, and the extra buttons, the run watcher and
 * the count-ball checkbox keep updating them until a result is built.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Relies on ButterKnife binding in onCreate before any bound view is touched. Every click listener
 * set in initPageControls routes back to onClick below.
 */
public class HandledBallActivity extends OutBaseActivity implements View.OnClickListener {

    /**
     * Holds the bat-again yes/no choice. It is shown only when the title is "Retired", and there
     * rbYes decides extra_is_not_out in the result.
     */
    @BindView(R.id.layBatAgain)
    RelativeLayout layBatAgain;
    @BindView(R.id.rbNo)
    android.widget.RadioButton rbNo;
    @BindView(R.id.rbYes)
    android.widget.RadioButton rbYes;
    @BindView(R.id.rgBatAgain)
    RadioGroup rgBatAgain;
    /**
     * Its text is what every result path reads as the runs for the ball: empty text is sent as 0,
     * and anything else is parsed as an integer. It stays hidden unless the "+" entry of the run
     * list is picked.
     */
    @BindView(R.id.etRun)
    EditText edtRun;
    /**
     * Panel of extras and run choices. It is hidden for "Absent hurt", "Time out" and "Retired",
     * and for "Retired hurt" and "Retired out" while cbCountBall is checked.
     */
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    /**
     * Shown only for "Retired hurt" and "Retired out". While checked, the ball is recorded as a
     * dot ball with no extra and 0 runs.
     */
    @BindView(R.id.checkboxCountBall)
    CheckBox cbCountBall;
    @BindView(R.id.recyclerviewRuns)
    RecyclerView recyclerviewRuns;
    @BindView(R.id.btnLegBye)
    Button btnLegBye;
    @BindView(R.id.btnBye)
    Button btnBye;
    @BindView(R.id.btnWideBall)
    Button btnWide;
    @BindView(R.id.btnNoBall)
    Button btnNoBall;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Bye, leg-bye or from-bat choice for runs taken off a no ball. It is shown once a no ball is
     * active and runs are above zero, and in that case byeLegByeValidate requires one option to be
     * chosen.
     */
    @BindView(R.id.layBye)
    RadioGroup layBye;
    @BindView(R.id.cbLegBye)
    RadioButton cbLegBye;
    @BindView(R.id.cbBye)
    RadioButton cbBye;
    @BindView(R.id.cbFromBat)
    RadioButton cbFromBat;
    /**
     * Its label is set in onCreate from the title, and onClick uses that label to choose between
     * the done, not-out and out handlers.
     */
    @BindView(R.id.btn_out)
    Button btnOut;

    /**
     * Striker and non-striker, read from the launching intent. Being static, they keep the most
     * recent launch's players for as long as the class stays loaded.
     */
    public static Player playerA = null;
    public static Player playerB = null;
    /**
     * The batsman the entry applies to. It is set only by tapping a batsman card, and every
     * confirm path refuses to go on while it is null.
     */
    public static Player dismissedBatsman = null;
    public static String activityTitle;
    /**
     * Extra chosen for the ball: null for none, "dot_ball" for the count-ball and no-delivery
     * titles, or one of "wide_ball", "wide_ball_l", "no_ball", "no_ball_l", "bye" or "leg_bye".
     */
    public static String extraType = null;
    /**
     * Database id and penalty runs of the current extra; both stay 0 when there is no extra and
     * for a dot ball.
     */
    public static int extraTypeId = 0;
    public static int extraTypeRun = 0;
    /**
     * Match overs string from the intent. isNot100BallMatchCondition compares it as text against
     * oversPlayed.
     */
    public static String overs;

    public ImageView imgPlayer1;
    public TextView tvPlayerName1;
    public TextView tvPlayerRole1;

    public ImageView imgPlayer2;
    public TextView tvPlayerName2;
    public TextView tvPlayerRole2;
    /**
     * Database code of the current wide or no ball ("WD", "WD-L", "NB" or "NB-L"). Only those two
     * buttons set it, and it is used only to look up extraTypeId.
     */
    public String extraTypeCode;
    @BindView(R.id.viewBatsman1)
    View viewBatsman1;
    @BindView(R.id.viewBatsman2)
    View viewBatsman2;
    @BindView(R.id.cbIsBoundary)
    CheckBox cbIsBoundary;
    /**
     * Batting team's score so far. Its wickets, runs, overs and balls decide which confirm path is
     * taken and the totals sent to the next screen.
     */
    public MatchScore battingTeamMatchDetail;
    public Match match;
    /**
     * Current super-over ball from the intent. It may be null, and isSupperOverCondition treats
     * null as leaving room for another batter.
     */
    public BallByBallSuperOver currentBallSuperOver;
    public String teamBatting;
    /**
     * Request code for the TeamPlayerActivity launch. onActivityResult builds a result only for
     * this code.
     */
    public final int RC_OUT_CODE = 99;
    /**
     * Labels of the run choices, filled once in setRunSelectAdapter. Index 5 is "+", which means a
     * custom value is typed in.
     */
    public ArrayList runsDataSet = new ArrayList<>();
    public RunSelectionAdapter runSelectionAdapter;

    /**
     * Set-up order matters. initPageControls resets the static extra state, so the title-specific
     * extraType assignments below must come after it. setRunSelectAdapter must also run before the
     * count-ball listener is attached, because that listener calls setSelection on its adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_handled_ball);
        ButterKnife.bind(this);

        // Both extras are needed: the title is dereferenced in many comparisons, and getExtras()
        // must be non-null for the overs lookup.
        activityTitle = getIntent().getStringExtra("activity_title");
        overs = getIntent().getExtras().getString("match_overs");
        setTitle(activityTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only "Retired hurt" and "Retired" get their own button labels. Every other title,
        // "Retired out" included, shows "OUT" and so confirms through onOutButtonClick.
        if (activityTitle.equalsIgnoreCase("Retired hurt")) {
            btnOut.setText("Retired hurt");
        } else if (activityTitle.equalsIgnoreCase("Retired")) {
            btnOut.setText("Retired");
        } else {
            btnOut.setText("OUT");
        }
        initPageControls();

        setRunSelectAdapter();


        // These titles record no delivery input, so the extras panel is hidden and the entry is
        // fixed as a dot ball.
        if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {
            layBottom.setVisibility(View.GONE);
            extraType = "dot_ball";
        }

        // Count-ball starts checked, so by default the ball is a dot ball with run text "0". The
        // watcher below is attached afterwards, so this setText does not trigger it.
        if (activityTitle.equalsIgnoreCase("Retired hurt") || activityTitle.equalsIgnoreCase("Retired out")) {
            cbCountBall.setVisibility(View.VISIBLE);
            cbCountBall.setChecked(true);
            layBottom.setVisibility(View.GONE);
            extraTypeRun = 0;
            extraTypeId = 0;
            extraType = "dot_ball";
            edtRun.setText("0");

            // Checking resets everything the panel could have set (the extra, both counters, the
            // runs, the bye choice, the button states and the run selection), so a counted ball
            // carries no stale extra. Unchecking only clears extraType and reopens the panel for a
            // real delivery.
            cbCountBall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layBottom.setVisibility(View.GONE);
                        extraTypeRun = 0;
                        extraTypeId = 0;
                        extraType = "dot_ball";
                        edtRun.setText("0");
                        layBye.clearCheck();
                        btnWide.setSelected(false);
                        btnNoBall.setSelected(false);
                        btnBye.setSelected(false);
                        btnLegBye.setSelected(false);
                        runSelectionAdapter.setSelection(-1);
                    } else {
                        extraType = null;
                        layBottom.setVisibility(View.VISIBLE);
                    }
                }
            });
        }


        // The run watcher is attached only for these three titles. For other titles, the boundary
        // box and bye group are not updated as the run text changes.
        if (activityTitle.equalsIgnoreCase("Retired hurt") || activityTitle.equalsIgnoreCase("Retired out") || activityTitle.equalsIgnoreCase("Obstructing the field")) {
            edtRun.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The boundary box is shown only for 4 or 6 runs, and the bye group only when
                    // a no ball is active and runs are above zero. For example, "4" after a no
                    // ball shows both, while "0" hides and clears both so no stale flag reaches
                    // the result.
                    if (!Utils.isEmptyString(edtRun.getText().toString())) {
                        int run = Integer.parseInt(edtRun.getText().toString());
                        if (run != 0) {
                            if (extraType != null && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l"))) {
                                layBye.setVisibility(View.VISIBLE);
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                            if (run == 4 || run == 6)
                                cbIsBoundary.setVisibility(View.VISIBLE);
                            else {
                                cbIsBoundary.setVisibility(View.GONE);
                                cbIsBoundary.setChecked(false);
                            }
                        } else {
                            cbIsBoundary.setVisibility(View.GONE);
                            cbIsBoundary.setChecked(false);
                            layBye.setVisibility(View.GONE);
                            layBye.clearCheck();
                        }
                    } else {
                        // Empty text is handled like zero runs: both optional controls are hidden
                        // and cleared.
                        layBye.setVisibility(View.GONE);
                        layBye.clearCheck();
                        cbIsBoundary.setVisibility(View.GONE);
                        cbIsBoundary.setChecked(false);
                    }
                }
            });
        }
    }

    /**
     * Applies the slab font to the whole title through a span before handing it to the action bar.
     * Without an action bar it falls back to the platform title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Update the action bar title with the TypefaceSpan instance
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Builds the fixed run list and its tap handling, then hides the custom field and copies the
     * adapter's selectedRun into it. This way edtRun holds the adapter's current value from the
     * start.
     */
    public final void setRunSelectAdapter() {
        recyclerviewRuns.setVisibility(View.VISIBLE);
        runsDataSet.add("0");
        runsDataSet.add("1");
        runsDataSet.add("2");
        runsDataSet.add("3");
        runsDataSet.add("4");
        runsDataSet.add("+");

        runSelectionAdapter = new RunSelectionAdapter(this, R.layout.raw_select_run_scoring, runsDataSet);
        recyclerviewRuns.setAdapter(runSelectionAdapter);

        recyclerviewRuns.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                          int position) {
                runSelectionAdapter.setSelection(position);
                // Position 5 is "+": the field is shown and emptied so a value can be typed in,
                // and until something is typed the run is sent as 0.
                if (position == 5) {

                    recyclerviewRuns.scrollToPosition(4);
                    edtRun.setVisibility(View.VISIBLE);
                    edtRun.setText("");
                } else {
                    // A fixed value hides the field and copies selectedRun, as updated by
                    // setSelection, into edtRun, which is the value every result path reads.
                    edtRun.setVisibility(View.GONE);
                    edtRun.setText(runSelectionAdapter.selectedRun);
                }
            }
        });
        edtRun.setVisibility(View.GONE);
        edtRun.setText(runSelectionAdapter.selectedRun);
    }

    /**
     * Up navigation cancels just like back. The three menu actions hand off to onNotOutClick,
     * onOutClick and onDoneClick, and the super call runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideSoftKeyboard(this);
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.action_notout:
                onNotOutClick();
                break;
            case R.id.action_out:
                onOutClick();
                break;
            case R.id.action_delete:
                onDoneClick();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels without building a result, so the caller gets RESULT_CANCELED and no dismissal data.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
        Utils.hideSoftKeyboard(this);
    }

    /**
     * Listeners must be attached before the preselection step near the end, which fires them
     * through callOnClick. The intent must carry a non-null striker and non-striker with batting
     * info, since both are dereferenced unconditionally.
     */
    public final void initPageControls() {
        btnOut.setOnClickListener(this);
        viewBatsman1.setOnClickListener(this);
        viewBatsman2.setOnClickListener(this);
        btnLegBye.setOnClickListener(this);
        btnBye.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);

        // Each batsman card uses the same child ids, so each card's image, name and role views are
        // looked up inside that card's own view.
        imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayerRole1 = viewBatsman1.findViewById(R.id.tvPlayerRole);
        tvPlayerRole2 = viewBatsman2.findViewById(R.id.tvPlayerRole);


        playerA = getIntent().getParcelableExtra("striker");
        playerB = getIntent().getParcelableExtra("non_striker");
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
        teamBatting = getIntent().getStringExtra("team_name");
        Utils.setImageFromUrl(HandledBallActivity.this, playerA.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(HandledBallActivity.this, playerB.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");

        tvPlayerName1.setText(playerA.getName());
        tvPlayerName2.setText(playerB.getName());
        // The role label comes from each player's own striker flag, not from the intent key that
        // supplied the player.
        tvPlayerRole1.setText((playerA.getBattingInfo().isStriker()) ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole1.setVisibility(View.VISIBLE);
        tvPlayerRole2.setText((playerB.getBattingInfo().isStriker()) ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole2.setVisibility(View.VISIBLE);

        // For these titles, only a batsman with no balls faced and no runs may be chosen: both
        // cards start hidden, and each is shown again only if its player is on 0 off 0. For
        // example, a striker on 0 off 0 and a non-striker on 5 off 3 leaves card 1 as the only
        // card, which is then preselected.
        if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {

            viewBatsman1.setVisibility(View.GONE);
            viewBatsman2.setVisibility(View.INVISIBLE);

            if (playerA.getBattingInfo().getBallFaced() == 0 && playerA.getBattingInfo().getRunScored() == 0) {
                viewBatsman1.setVisibility(View.VISIBLE);
            }

            if (playerB.getBattingInfo().getBallFaced() == 0 && playerB.getBattingInfo().getRunScored() == 0) {
                viewBatsman2.setVisibility(View.VISIBLE);
            }
        }

        // Clears the static state left by an earlier launch. The title-specific defaults below and
        // in onCreate depend on running after this.
        dismissedBatsman = null;
        extraType = null;
        extraTypeId = 0;
        extraTypeRun = 0;

        // A retirement takes no delivery input: the extras panel is hidden, the ball becomes a dot
        // ball and the bat-again choice is shown.
        if (activityTitle.equalsIgnoreCase("Retired")) {
            layBatAgain.setVisibility(View.VISIBLE);
            layBottom.setVisibility(View.GONE);
            extraType = "dot_ball";
        } else {
            layBatAgain.setVisibility(View.GONE);
        }

        // Preselect the only batsman that can be dismissed
        if (viewBatsman1.getVisibility() != View.VISIBLE && viewBatsman2.getVisibility() == View.VISIBLE) {
            // A batsman is preselected only when their view is shown and the other one is hidden,
            // whether GONE or INVISIBLE.
            // callOnClick goes through onClick, so the listeners must already be set.
            viewBatsman2.callOnClick();
        } else if (viewBatsman2.getVisibility() != View.VISIBLE && viewBatsman1.getVisibility() == View.VISIBLE) {
            viewBatsman1.callOnClick();
        }


        // Under the box-cricket last-batter setting, a non-striker whose id is 1 cannot be chosen.
        // This runs after preselection, so hiding card 2 here does not lead to card 1 being picked
        // automatically.
        if (Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), 0) == 1 && playerB.getPkPlayerId() == 1)
            viewBatsman2.setVisibility(View.INVISIBLE);
    }

    /**
     * Treats the four extra buttons as a toggle group. Every button's selected state and the bye
     * group are cleared first. The tapped extra is then either switched off, if it is already the
     * active one, or made active with its database id and penalty runs.
     */
    public void btnCommonClick(View v) {
        int id = v.getId();
        btnWide.setSelected(false);
        btnNoBall.setSelected(false);
        btnBye.setSelected(false);
        btnLegBye.setSelected(false);
        layBye.setVisibility(View.GONE);
        layBye.clearCheck();
        switch (id) {
            case R.id.btnWideBall:
                // Both the plain and the legal-ball wide count as active, so a second tap clears
                // either one. Returning skips the final scroll, and the buttons are already
                // unselected from the step above.
                if (extraType != null && (extraType.equalsIgnoreCase("wide_ball") || extraType.equalsIgnoreCase("wide_ball_l"))) {
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnWide.setSelected(true);

                    // The legal-ball wide (WD-L) is used only when the per-match legal-ball
                    // preference is on and at least one of the two ignore checks is false. For
                    // example, with the preference on, the special rule ignored but wide-legal not
                    // ignored, the result is still WD-L.
                    if (!Utils.isIgnoreSpecialRule(match,battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "WD-L";
                        extraType = "wide_ball_l";
                    } else if (!Utils.isIgnoreForWideLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "WD-L";
                        extraType = "wide_ball_l";
                    } else {
                        extraTypeCode = "WD";
                        extraType = "wide_ball";
                    }
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    // Penalty runs come from the per-match wide-runs preference unless both ignore
                    // checks hold, in which case a wide is worth 1.
                    if (!Utils.isIgnoreSpecialRule(match,battingTeamMatchDetail)) {
                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
                    } else if (!Utils.isIgnoreForWideBallRun(match.getPkMatchId())) {
                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
                    } else {
                        extraTypeRun = 1;
                    }

                    // The other buttons are reset to the shared selector background, so only the
                    // tapped one shows as selected.
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }

                break;
            case R.id.btnNoBall:
                // Same toggle as the wide: a second tap on an active plain or legal-ball no ball
                // clears it, and the bye group is already hidden from the step above.
                if (extraType != null && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l"))) {
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    // If runs above zero are already entered, the bye group is shown at once,
                    // because byeLegByeValidate will require a choice for those runs.
                    if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) > 0) {
                        layBye.setVisibility(View.VISIBLE);
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }

                    btnNoBall.setSelected(true);

                    // Same rule as the wide: NB-L needs the per-match legal-ball preference on and
                    // at least one ignore check false; otherwise the code is NB.
                    if (!Utils.isIgnoreSpecialRule(match,battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "NB-L";
                        extraType = "no_ball_l";
                    } else if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        extraTypeCode = "NB-L";
                        extraType = "no_ball_l";
                    } else {
                        extraTypeCode = "NB";
                        extraType = "no_ball";
                    }

                    // Runs come from the per-match no-ball preference, falling back to 1 only when
                    // both ignore checks hold.
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    if (!Utils.isIgnoreSpecialRule(match,battingTeamMatchDetail)) {
                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
                    } else if (!Utils.isIgnoreForNoBallRun(match.getPkMatchId())) {
                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
                    } else {
                        extraTypeRun = 1;
                    }

                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }

                break;
            case R.id.btnBye:

                if (extraType != null && extraType.equalsIgnoreCase("bye")) {
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnBye.setSelected(true);
                    extraType = "bye";
                    // Byes and leg byes carry no penalty run of their own. Their runs come from
                    // edtRun, and byeLegByeValidate requires at least 1.
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId("B");
                    extraTypeRun = 0;

                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }

                break;
            case R.id.btnLegBye:
                if (extraType != null && extraType.equalsIgnoreCase("leg_bye")) {
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnLegBye.setSelected(true);
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId("LB");
                    extraTypeRun = 0;
                    extraType = "leg_bye";
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                }
                break;
        }
        // Posted so the scroll happens after the visibility changes above have been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Runs when TeamPlayerActivity returns. On success it adds this screen's choices to the
     * returned intent and finishes with it, so the caller receives whatever that screen put in the
     * intent plus the dismissal details. A cancelled pick leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_OUT_CODE:
                    // Uses the same packing as passResultData, except that "Selected Player" is
                    // not added here.
                    data.putExtra("dismissed_batsman", dismissedBatsman);
                    // A real extra is sent with its id and runs. A null or dot-ball extraType
                    // sends none of these three keys at this step, though the title branches below
                    // may add the dot ball.
                    if (extraType != null && !extraType.equalsIgnoreCase("dot_ball")) {
                        data.putExtra("extra_type", extraType);
                        data.putExtra("extra_type_ID", extraTypeId);
                        data.putExtra("extra_type_run", extraTypeRun);
                    }
                    // Empty run text is sent as 0 runs and the boundary and bye flags are left
                    // out. Otherwise the text is parsed and all three flags are sent.
                    if (edtRun.getText().toString().equalsIgnoreCase(""))
                        data.putExtra("run", 0);
                    else {
                        data.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
                        data.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                        data.putExtra("extra_is_bye_run", cbBye.isChecked());
                        data.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());

                    }
                    // Retired hurt is always marked not out with the code "REH", and a dot-ball
                    // entry is sent explicitly with id 0 and run 0.
                    if (activityTitle.equalsIgnoreCase("Retired hurt")) {
                        data.putExtra("extra_is_not_out", true);

                        data.putExtra("extra_out_text", "REH");
                        if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                            data.putExtra("extra_type", extraType);
                            data.putExtra("extra_type_ID", 0);
                            data.putExtra("extra_type_run", 0);
                        }

                    } else if (activityTitle.equalsIgnoreCase("Retired")) {
                        // For "Retired", not out follows the bat-again Yes button, and extra_type
                        // is sent even when it holds the dot-ball default set in initPageControls.
                        Logger.d("rbYes.isChecked() " + rbYes.isChecked());
                        data.putExtra("extra_is_not_out", rbYes.isChecked());
                        data.putExtra("extra_out_text", "OTH");
                        data.putExtra("extra_type", extraType);
                        data.putExtra("extra_type_ID", 0);
                        data.putExtra("extra_type_run", 0);
                    } else if (activityTitle.equalsIgnoreCase("Retired out")) {
                        // For these titles, a dot-ball entry is sent explicitly with id 0 and run
                        // 0, since the general step above skips it.
                        if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                            data.putExtra("extra_type", extraType);
                            data.putExtra("extra_type_ID", 0);
                            data.putExtra("extra_type_run", 0);
                        }
                    } else if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {


                        if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                            data.putExtra("extra_type", extraType);
                            data.putExtra("extra_type_ID", 0);
                            data.putExtra("extra_type_run", 0);
                        }
                    }
                    // run_type is "rn" on every result this screen returns.
                    data.putExtra("run_type", "rn");
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }

    }

    /**
     * Confirm path for a dismissal that counts as a wicket. totalOutCount is 3 in a super over;
     * otherwise it is the squad size from the database for this match, team and innings. Pair
     * cricket returns directly. Otherwise, if any continuation check says the innings goes on, the
     * next batter is picked in TeamPlayerActivity, and if none does, the result is returned at
     * once.
     */
    public void onOutButtonClick() {

        // onClick already blocks a null batsman, but this check repeats it with the same message
        // for any other caller.
        if (dismissedBatsman != null) {
            ScoringSummaryData currentSuperOverSummary = null;
            int totalOutCount = 0;
            if (match.getIsSuperOver() == 1) {
                totalOutCount = 3;
                if (currentBallSuperOver != null)
                    currentSuperOverSummary = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
            } else {
                totalOutCount = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }

            // Pair cricket never picks a new batter here; passResultData reports the dismissed
            // batsman as the selected player.
            if (Utils.isPairCricket(match)) {
                Intent intent = new Intent();
                passResultData(intent);
            } else if (is100BallMatchCondition(totalOutCount) || isNot100BallMatchCondition(totalOutCount) || isSupperOverCondition(totalOutCount, currentSuperOverSummary)) {
                // With the last-batter rule on and the team exactly one wicket short of
                // totalOutCount, the result is returned directly instead of opening the picker.
                if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == totalOutCount - 1) {
                    Intent intent = new Intent();
                    passResultData(intent);
                } else {
                    Intent intent = new Intent(this, TeamPlayerActivity.class);
                    intent.putExtra("team_name", teamBatting);
                    intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("select_bowler", "PlayerSelectionOut");
                    intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                    intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                    intent.putExtra("match", match);
                    intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
                    // The picker is given the wicket count including this dismissal, so 3 down
                    // becomes 4. The not-out and done paths pass the count unchanged.
                    intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket() + 1);
                    // TOTAlRUN is the projected team total: penalty runs plus the current total
                    // plus the entered runs. For example, a wide worth 1, a total of 120 and 2
                    // entered gives 123.
                    if (edtRun.getText().toString().equalsIgnoreCase(""))
                        intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun());
                    else {
                        intent.putExtra("TOTAlRUN", extraTypeRun + (battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString())));
                        intent.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                        intent.putExtra("extra_is_bye_run", cbBye.isChecked());
                        intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                    }
                    // For a wide or no ball the over string is built with the flag set to true,
                    // and for other balls with false. 100-ball matches send the balls played
                    // instead of overs.
                    if (extraType == "wide_ball" || extraType == "no_ball")
                        intent.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true)));
                    else
                        intent.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false)));
                    intent.putExtra("extra_out_screen", 3);
                    intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                    startActivityForResult(intent, RC_OUT_CODE);
                }
            } else {
                // No continuation check passed, so the result is returned without picking another
                // batter.
                Intent intent = new Intent();
                passResultData(intent);
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.batsman_out_check_msg));
        }
    }

    /**
     * Packs the dismissal into the given intent and finishes with RESULT_OK, using the same extra,
     * run and title rules as onActivityResult. In addition, "Selected Player" is set to the
     * dismissed batsman in pair cricket, or to the last batter from Utils when the last-batter
     * rule applies, and is left out otherwise.
     */
    public final void passResultData(Intent intent) {
        intent.putExtra("dismissed_batsman", dismissedBatsman);
        if (extraType != null && !extraType.equalsIgnoreCase("dot_ball")) {
            intent.putExtra("extra_type", extraType);
            intent.putExtra("extra_type_ID", extraTypeId);
            intent.putExtra("extra_type_run", extraTypeRun);
        }
        if (edtRun.getText().toString().equalsIgnoreCase(""))
            intent.putExtra("run", 0);
        else {
            intent.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
            intent.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
            intent.putExtra("extra_is_bye_run", cbBye.isChecked());
            intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());

        }
        if (activityTitle.equalsIgnoreCase("Retired hurt")) {
            intent.putExtra("extra_is_not_out", true);
            intent.putExtra("extra_out_text", "REH");
            if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                intent.putExtra("extra_type", extraType);
                intent.putExtra("extra_type_ID", 0);
                intent.putExtra("extra_type_run", 0);
            }

        } else if (activityTitle.equalsIgnoreCase("Retired")) {
            Logger.d("rbYes.isChecked() " + rbYes.isChecked());
            intent.putExtra("extra_is_not_out", rbYes.isChecked());
            intent.putExtra("extra_out_text", "OTH");
            intent.putExtra("extra_type", extraType);
            intent.putExtra("extra_type_ID", 0);
            intent.putExtra("extra_type_run", 0);
        } else if (activityTitle.equalsIgnoreCase("Retired out")) {
            if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                intent.putExtra("extra_type", extraType);
                intent.putExtra("extra_type_ID", 0);
                intent.putExtra("extra_type_run", 0);
            }
        } else if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {

            if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                intent.putExtra("extra_type", extraType);
                intent.putExtra("extra_type_ID", 0);
                intent.putExtra("extra_type_run", 0);
            }
        }

        if (Utils.isPairCricket(match))
            intent.putExtra("Selected Player", dismissedBatsman);
        else if (isLastBatterRuleApply()) {
            intent.putExtra("Selected Player", Utils.getLastBatterPlayer(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
        }
        intent.putExtra("run_type", "rn");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * True while the innings can continue in a match that is neither 100-ball nor a super over.
     * Fewer than totalOutCount - 2 wickets must be down, and either the overs played must differ
     * as text from the match overs or the ball must be a wide or no ball. For example, with 11 in
     * the squad, up to 8 wickets down passes the wicket test.
     */
    public final boolean isNot100BallMatchCondition(int totalOutCount) {
        return !Utils.is100BallsMatch(match) && match.getIsSuperOver() == 0 && battingTeamMatchDetail.getTotalWicket() < totalOutCount - 2 && (!battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(overs) || Utils.isWideOrNoBall(extraType));
    }

    /**
     * 100-ball version of the same check. The wicket test is identical, and the ball test passes
     * while balls played are below the match balls minus 1 (up to 98 of 100, for example) or for a
     * wide or no ball.
     */
    public final boolean is100BallMatchCondition(int totalOutCount) {
        return Utils.is100BallsMatch(match) && match.getIsSuperOver() == 0 && battingTeamMatchDetail.getTotalWicket() < totalOutCount - 2 && (battingTeamMatchDetail.getBallsPlayed() < match.getBalls() - 1 || Utils.isWideOrNoBall(extraType));
    }

    /**
     * Super-over check. With totalOutCount at 3, the wicket test passes only with 0 wickets down.
     * It is true when there is no current ball record, when the summary shows no wickets and a
     * ball value below 0.5 ("0.4" passes, "0.5" does not), or for a wide or no ball.
     */
    public final boolean isSupperOverCondition(int totalOutCount, ScoringSummaryData currentSuperOverSummary) {
        return match.getIsSuperOver() == 1 && (currentBallSuperOver == null || (currentSuperOverSummary != null && currentSuperOverSummary.getBattingTeamWickets() < totalOutCount - 2 && (Double.parseDouble(currentBallSuperOver.getBall()) < 0.5)) || Utils.isWideOrNoBall(extraType));
    }

    /**
     * True when the box-cricket last-batter setting is enabled for this match and neither current
     * batsman has id 1.
     */
    public final boolean isLastBatterRuleApply() {
        return Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), 0) == 1 && playerA.getPkPlayerId() != 1 && playerB.getPkPlayerId() != 1;
    }

    /**
     * Same flow as onOutButtonClick, reached through the "Retired hurt" label, except that the
     * wicket count passed to the picker is not increased.
     */
    public void onNotOutButtonClick() {
        if (dismissedBatsman != null) {
            ScoringSummaryData currentSuperOverSummary = null;
            int totalOutCount = 0;
            if (match.getIsSuperOver() == 1) {
                totalOutCount = 3;
                if (currentBallSuperOver != null)
                    currentSuperOverSummary = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
            } else {
                totalOutCount = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }

            if (Utils.isPairCricket(match)) {
                Intent intent = new Intent();
                passResultData(intent);
            } else if (is100BallMatchCondition(totalOutCount) || isNot100BallMatchCondition(totalOutCount) || isSupperOverCondition(totalOutCount, currentSuperOverSummary)) {
                if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == totalOutCount - 1) {
                    Intent intent = new Intent();
                    passResultData(intent);
                } else {
                    Intent intent = new Intent(this, TeamPlayerActivity.class);
                    intent.putExtra("team_name", teamBatting);
                    intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("select_bowler", "PlayerSelectionOut");
                    intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                    intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                    intent.putExtra("match", match);
                    intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
                    // Unlike the out path, the current wicket count is sent unchanged, since this
                    // dismissal does not add a wicket.
                    intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
                    if (extraType == "wide_ball" || extraType == "no_ball")
                        intent.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true)));
                    else
                        intent.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false)));
                    if (edtRun.getText().toString().equalsIgnoreCase(""))
                        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + extraTypeRun);
                    else {
                        intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString()));
                        intent.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                        intent.putExtra("extra_is_bye_run", cbBye.isChecked());
                        intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                    }
                    intent.putExtra("extra_out_screen", 3);
                    intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                    startActivityForResult(intent, RC_OUT_CODE);
                }
            } else {
                Intent intent = new Intent();
                passResultData(intent);
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.batsman_out_check_msg));
        }
    }

    /**
     * Same flow again, reached through the "Retired" label. The wicket count is passed unchanged,
     * as in onNotOutButtonClick, and the bat-again choice travels in the result.
     */
    public void onDoneButtonClick() {
        if (dismissedBatsman != null) {
            ScoringSummaryData currentSuperOverSummary = null;
            int totalOutCount = 0;
            if (match.getIsSuperOver() == 1) {
                totalOutCount = 3;
                if (currentBallSuperOver != null)
                    currentSuperOverSummary = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
            } else {
                totalOutCount = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }

            if (Utils.isPairCricket(match)) {
                Intent intent = new Intent();
                passResultData(intent);
            } else if (is100BallMatchCondition(totalOutCount) || isNot100BallMatchCondition(totalOutCount) || isSupperOverCondition(totalOutCount, currentSuperOverSummary)) {
                if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == totalOutCount - 1) {
                    Intent intent = new Intent();
                    passResultData(intent);
                } else {
                    Intent intent = new Intent(this, TeamPlayerActivity.class);
                    intent.putExtra("team_name", teamBatting);
                    intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("select_bowler", "PlayerSelectionOut");
                    intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                    intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                    intent.putExtra("match", match);
                    intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
                    intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
                    if (edtRun.getText().toString().equalsIgnoreCase(""))
                        intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun());
                    else {
                        intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString()));

                        intent.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                        intent.putExtra("extra_is_bye_run", cbBye.isChecked());
                        intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                    }
                    if (extraType == "wide_ball" || extraType == "no_ball")
                        intent.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true)));
                    else
                        intent.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false)));
                    intent.putExtra("extra_out_screen", 3);
                    intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                    startActivityForResult(intent, RC_OUT_CODE);
                }
            } else {
                Intent intent = new Intent();
                passResultData(intent);
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.batsman_out_check_msg));
        }
    }

    /**
     * The view must be a CardView that contains imgSelected and cvSelectedBackground. Selecting it
     * shows both, turns the card green and raises its elevation.
     */
    public final void selectTeamView(View v) {
        CardView cvPlayer = (CardView) v;
        cvPlayer.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cvPlayer.setCardElevation(10.0f);
    }

    /**
     * Reverses selectTeamView: white background, both markers hidden and a lower elevation.
     */
    public final void deselectTeamView(View v) {
        CardView cvPlayer = (CardView) v;
        cvPlayer.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cvPlayer.setCardElevation(4.0f);
    }

    /**
     * One listener serves the extra buttons, the confirm button and the two batsman cards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLegBye:
            case R.id.btnNoBall:
            case R.id.btnBye:
            case R.id.btnWideBall:
                btnCommonClick(v);
                break;
            case R.id.btn_out:
                if (dismissedBatsman == null) {
                    CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.batsman_out_check_msg));
                    return;
                }
                // Validation runs before any routing, so an invalid bye or no-ball entry never
                // reaches a result or the picker.
                if (byeLegByeValidate()) {
                    // Routing follows the button label set in onCreate rather than the title
                    // itself.
                    if (btnOut.getText().toString().equalsIgnoreCase("Retired"))
                        onDoneButtonClick();
                    else if (btnOut.getText().toString().equalsIgnoreCase("Retired hurt"))
                        onNotOutButtonClick();
                    else
                        onOutButtonClick();
                }
                break;
            // Tapping a card makes it the only selected one and records its player as the
            // dismissed batsman.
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

        }
    }

    /**
     * Returns false and shows an error when the entered runs do not fit the extra. A bye or leg
     * bye needs at least 1 run, so empty text or 0 fails. A no ball with runs above 0 needs one of
     * bye, leg bye or from bat chosen. Any other combination passes.
     */
    public final boolean byeLegByeValidate() {
        if (!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("bye") || extraType.equalsIgnoreCase("leg_bye"))) {
            if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) < 1) {
                CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.bye_run_non_zero));
                return false;
            } else if (Utils.isEmptyString(edtRun.getText().toString())) {
                CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.bye_run_non_zero));
                return false;
            } else {
                return true;
            }
        } else if (!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l")) && !Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) > 0) {
            if (!cbBye.isChecked() && !cbLegBye.isChecked() && !cbFromBat.isChecked()) {
                CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.error_bye_legbye_frombat));
                return false;
            }
            return true;
        } else {
            return true;
        }
    }
}
