/*
 * Records how a batter was dismissed and returns that to the calling screen. Each dismissal button
 * writes a dismissal type id and a type string into static fields. It then does one of three
 * things: asks for confirmation and calls showPlayerSelection, opens a detail screen with
 * RC_OUT_CODE, or shows a warning and does nothing more. showPlayerSelection either returns at
 * once or opens TeamPlayerActivity to pick the next batter. onActivityResult sets the stored type
 * id on the dismissed player, adds "out_type" and "dismissed_batsman" to the returned intent, and
 * finishes with RESULT_OK. onClick must run before any result handler, because those handlers read
 * outType and dissmissTypeId.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringSummaryData;

/**
 * Every dismissal button shares this activity as its click listener, so a single onClick switch on
 * the view id routes all sixteen choices.
 */
public class OutHowActivity extends MultiLingualBaseActivity implements View.OnClickListener {

    /**
     * Request code for TeamPlayerActivity (next-batter picker); RC_OUT_CODE below is used for
     * every dismissal detail screen. onActivityResult tells the two flows apart by these values.
     */
    public final int RC_SELECT_PLAYER = 5;
    /**
     * These static fields are shared by every instance. onCreate overwrites the three players and
     * clears playerDismissed, but leaves dissmissTypeId and outType alone. Those two keep the last
     * clicked type until another button sets them.
     */
    public static int dissmissTypeId;
    public static String outType;
    public static Player playerStriker;
    public static Player playerNonStriker;
    public static Player bowler;
    public static Player playerDismissed;
    @BindView(R.id.btnBowled)
    ImageView btnBowled;
    @BindView(R.id.btnCaught)
    ImageView btnCaught;
    @BindView(R.id.btnCaughtBehind)
    ImageView btnCaughtBehind;
    @BindView(R.id.btnCaughtAndBowled)
    ImageView btnCaughtAndBowled;
    @BindView(R.id.btnStumped)
    ImageView btnStumped;
    @BindView(R.id.btnRunOut)
    ImageView btnRunOut;
    @BindView(R.id.btnLBW)
    ImageView btnLBW;
    @BindView(R.id.btnHitWicket)
    ImageView btnHitWicket;
    @BindView(R.id.btnHitTheBallTwice)
    ImageView btnHitTheBallTwice;
    @BindView(R.id.btnObstrTheField)
    ImageView btnObstrTheField;
    @BindView(R.id.btnTimedOut)
    ImageView btnTimedOut;
    @BindView(R.id.btnRetiredHurt)
    ImageView btnRetiredHurt;
    @BindView(R.id.btnRetiredOut)
    ImageView btnRetiredOut;
    @BindView(R.id.btnMankad)
    ImageView btnMankad;
    @BindView(R.id.btnOther)
    ImageView btnOther;
    @BindView(R.id.btnAbsent)
    ImageView btnAbsent;
    public MatchScore battingTeamMatchDetail;
    public MatchScore bowlingTeamMatchDetail;
    /**
     * Holds the last-ball marker built in onCreate. It is compared with the overs played in
     * showPlayerSelection and passed as "match_overs" to most detail screens.
     */
    public String overs;
    public String teamBatting;
    public Match match;
    public BallByBallSuperOver currentBallSuperOver;
    /**
     * Request code shared by CaughtOutActivity, RunOutActivity and HandledBallActivity. Their
     * results all take the same path in onActivityResult.
     */
    public final int RC_OUT_CODE = 99;

    public OutHowActivity() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_out_how);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_out_how));
        // The calling screen must supply these extras. match, the two MatchScore objects, the
        // striker, the non-striker and the bowler are read later without null checks.
        teamBatting = getIntent().getStringExtra("team_name");
        playerStriker = getIntent().getParcelableExtra("striker");
        playerNonStriker = getIntent().getParcelableExtra("non_striker");
        bowler = getIntent().getParcelableExtra("select_bowler");
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        bowlingTeamMatchDetail = getIntent().getParcelableExtra("bowl_match_detail");
        match = getIntent().getParcelableExtra("match");
        currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
        // getOvers must be an integer string, or parseInt throws. For a match of "20" overs this
        // builds "19.5", which is compared textually with getOversPlayed in showPlayerSelection.
        overs = (Integer.parseInt(match.getOvers()) - 1) + ".5";
        // Reset here because the field is static and could still hold a batter from an earlier
        // instance.
        playerDismissed = null;

        // Listeners must be attached before the retired-hurt shortcut below. callOnClick only runs
        // onClick if a listener is set.
        init();

        // When the caller opens this screen for retired hurt, the button is pressed in code. The
        // retired-hurt screen then opens without user input. In pair cricket the click shows only
        // the warning, since that case stops early.
        if (getIntent().hasExtra("extra_is_retired_hurt") && getIntent().getBooleanExtra("extra_is_retired_hurt", false)) {
            btnRetiredHurt.callOnClick();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Wraps the title in a span covering the whole string, so the action bar title uses the
        // Roboto Slab font. Without an action bar the plain title goes to the framework.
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
     * Attaches this activity as the listener for each dismissal button. In pair cricket it also
     * greys out retired hurt, retired out and other. Those three stay clickable; onClick rejects
     * them with a warning.
     */
    public final void init() {
        btnBowled.setOnClickListener(this);
        btnCaught.setOnClickListener(this);
        btnCaughtBehind.setOnClickListener(this);
        btnCaughtAndBowled.setOnClickListener(this);
        btnStumped.setOnClickListener(this);
        btnRunOut.setOnClickListener(this);
        btnLBW.setOnClickListener(this);
        btnHitWicket.setOnClickListener(this);
        btnHitTheBallTwice.setOnClickListener(this);
        btnObstrTheField.setOnClickListener(this);
        btnTimedOut.setOnClickListener(this);
        btnRetiredHurt.setOnClickListener(this);
        btnRetiredOut.setOnClickListener(this);
        btnMankad.setOnClickListener(this);
        btnOther.setOnClickListener(this);
        btnAbsent.setOnClickListener(this);

        if (Utils.isPairCricket(match)) {
            btnRetiredHurt.setBackgroundResource(R.drawable.circle_gray);
            btnRetiredOut.setBackgroundResource(R.drawable.circle_gray);
            btnOther.setBackgroundResource(R.drawable.circle_gray);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing here sets no result, so the caller receives RESULT_CANCELED and nothing is
        // recorded.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decides whether a next batter has to be chosen. If not, it returns the dismissal to the
     * caller at once; otherwise it opens TeamPlayerActivity, whose result comes back under
     * RC_SELECT_PLAYER.
     */
    public void showPlayerSelection() {
        int playerSquadSize = 0;
        ScoringSummaryData superOverScoreSummary = null;
        // In a super over the squad size is fixed at 3, so the "squad - 2" wicket limit is 1. The
        // super-over summary is loaded only when a current super-over ball exists.
        if (match.getIsSuperOver() == 1) {
            playerSquadSize = 3;
            if (currentBallSuperOver != null) {
                NorviRex.getApp();
                superOverScoreSummary = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver);
            }
        } else {
            NorviRex.getApp();
            // In normal innings the squad size comes from the database for this match, team and
            // inning. It sets the wicket limit used in the condition below.
            playerSquadSize = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        }

        // No next batter to pick: return the dismissal straight away
        if (Utils.isPairCricket(match)
                || (match.getIsSuperOver() != 1
                && (!Utils.is100BallsMatch(match) || battingTeamMatchDetail.getBallsPlayed() >= match.getBalls() - 1 || match.getIsSuperOver() != 0 || battingTeamMatchDetail.getTotalWicket() >= playerSquadSize - 2)
                && (Utils.is100BallsMatch(match) || match.getIsSuperOver() != 0 || battingTeamMatchDetail.getTotalWicket() >= playerSquadSize - 2 || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(overs)))
                || (match.getIsSuperOver() == 1 && currentBallSuperOver != null && (superOverScoreSummary == null || superOverScoreSummary.getBattingTeamWickets() >= playerSquadSize - 2 || !(Double.parseDouble(currentBallSuperOver.getBall()) < 0.5)))
        ) {
            // The early return is taken in pair cricket, or when getIsSuperOver is neither 0 nor
            // 1. In a normal 100-ball innings it is taken when balls played reach balls - 1 or
            // wickets reach squad - 2. In other normal innings it is taken when wickets reach
            // squad - 2 or overs played equal the last-ball marker. For example, squad 11 with 9
            // wickets gives 9 >= 9, so it returns. In a super over with a current ball, it returns
            // when there is no summary, 1 or more wickets, or a ball value of at least 0.5.
            Intent intent = new Intent();
            intent.putExtra("out_type", outType);
            // Mankad dismisses the non-striker and sends extra run and extra type values with the
            // dismissal. Every other type dismisses the striker.
            if (outType.equalsIgnoreCase("mankaded")) {
                intent.putExtra("run_type", "rn");
                intent.putExtra("extra_type", "dot_ball");
                playerDismissed = playerNonStriker;
            } else {
                playerDismissed = playerStriker;
            }
            // The caller may receive a pre-chosen next batter. In pair cricket it is the dismissed
            // player; under the last-batter rule it is the player from Utils.getLastBatterPlayer.
            // Otherwise no "Selected Player" extra is sent.
            if (Utils.isPairCricket(match)) {
                intent.putExtra("Selected Player", playerDismissed);
            }else if (isLastBatterRuleApply()) {
                intent.putExtra("Selected Player", Utils.getLastBatterPlayer(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
            }
            // The type id chosen in onClick is set on the dismissed player's batting info before
            // it is sent, so the caller gets the dismissal type with the player.
            playerDismissed.getBattingInfo().setFkDismissTypeId(dissmissTypeId);
            intent.putExtra("dismissed_batsman", playerDismissed);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        // Opens the next-batter picker with the batting side's context. Its RESULT_OK comes back
        // to the RC_SELECT_PLAYER case of onActivityResult.
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
        intent.putExtra("select_bowler", "PlayerSelectionOut");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
        // Retired hurt passes the current wicket total; every other type passes the total plus
        // one. For example, 3 wickets down gives 4 for a caught dismissal and 3 for retired hurt.
        if (outType != "retired_hurt") {
            intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket() + 1);
        } else {
            intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        }
        // Progress is sent as balls played in 100-ball matches and as a formatted overs value
        // otherwise.
        intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        intent.putExtra("extra_out_screen", 1);
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        startActivityForResult(intent, RC_SELECT_PLAYER);
    }

    /**
     * True only in box cricket, when the per-match preference is 1 (it defaults to 0), and when
     * neither current batter has player id 1. For match 42 the key read is
     * "pref_key_enable_last_batter_batting_rule-42".
     */
    public final boolean isLastBatterRuleApply() {
        return Utils.isBoxCricket(match) && ((PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), 0) == 1) && playerStriker.getPkPlayerId() != 1 && playerNonStriker.getPkPlayerId() != 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored here, except for the retired-hurt shortcut
        // further down.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_SELECT_PLAYER:
                    // The picker can report a substitute. Then the out type gets its "_by_sub"
                    // form through getOutType, and the striker is always the dismissed player,
                    // mankad included.
                    if (data.getBooleanExtra("substitute", false)) {
                        data.putExtra("out_type", getOutType(outType));
                        playerDismissed = playerStriker;
                    } else {
                        data.putExtra("out_type", outType);
                        if (outType.equalsIgnoreCase("mankaded")) {
                            data.putExtra("run_type", "rn");
                            data.putExtra("extra_type", "dot_ball");
                            playerDismissed = playerNonStriker;
                        } else {
                            playerDismissed = playerStriker;
                        }

                    }
                    // The returned intent is reused as this activity's result, so the picker's
                    // extras go back to the caller along with the dismissal fields added here.
                    playerDismissed.getBattingInfo().setFkDismissTypeId(dissmissTypeId);
                    data.putExtra("dismissed_batsman", playerDismissed);
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                // Detail screens return here. Their intent already holds the fielder or batter
                // choices, and this case only adds or corrects the dismissal fields.
                case RC_OUT_CODE:
                    if (!data.getBooleanExtra("substitute", false)) {
                        data.putExtra("out_type", outType);
                    } else {
                        data.putExtra("out_type", getOutType(outType));
                    }

                    // A catch taken by the bowler is recorded as caught and bowled. The out_type,
                    // the shared outType field and the type id are all rewritten. This runs after
                    // the substitute mapping, so "caught_out_by_sub" also becomes
                    // "caught_and_bowled" when the fielder is the bowler.
                    if (outType != null && outType.equalsIgnoreCase("caught_out")) {
                        if (data.hasExtra("fielder1")) {
                            Player fielder = data.getParcelableExtra("fielder1");
                            // Fielder and bowler are matched by player id, not by object, because
                            // both arrive as separately parcelled copies.
                            if (fielder != null && fielder.getPkPlayerId() == bowler.getPkPlayerId()) {
                                outType = "caught_and_bowled";
                                dissmissTypeId = 4;//Caught and Bowled
                                data.putExtra("out_type", "caught_and_bowled");
                            }
                        }
                    }

                    // The dismissed batter is taken from the detail screen, since run-outs and
                    // similar cases can dismiss either batter. It gets the current type id only
                    // when the screen supplied one.
                    if (data.hasExtra("dismissed_batsman")) {
                        playerDismissed = data.getParcelableExtra("dismissed_batsman");
                        playerDismissed.getBattingInfo().setFkDismissTypeId(dissmissTypeId);
                        data.putExtra("dismissed_batsman", playerDismissed);
                    }
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED && getIntent().hasExtra("extra_is_retired_hurt") && getIntent().getBooleanExtra("extra_is_retired_hurt", false)) {
            finish();
        }
    }

    /**
     * Matching is case-insensitive, but the result is always lowercase. "run_out" becomes
     * "run_out_by_sub", and "bowled" is returned unchanged.
     */
    public final String getOutType(String type) {
        if (type.equalsIgnoreCase("caught_out")) {
            return "caught_out_by_sub";
        } else if (type.equalsIgnoreCase("stumped")) {
            return "stumped_by_sub";
        } else if (type.equalsIgnoreCase("run_out")) {
            return "run_out_by_sub";
        } else if (type.equalsIgnoreCase("caught_behind")) {
            return "caught_behind_by_sub";
        }
        return type;
    }

    /**
     * Each case sets dissmissTypeId and outType first; the confirmation callbacks and
     * onActivityResult read them later. In time out, mankad and absent hurt, the two fields are
     * set even when an eligibility check then blocks the action.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btnBowled:
                dissmissTypeId = 1;//bowled out
                outType = "bowled";

                // Bowled needs no fielder, so the only step is the dialog. Pressing the dialog's
                // action button goes straight to showPlayerSelection; cancelling does nothing.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            showPlayerSelection();
                        }
                    }
                };
                Utils.showAlertNew(this, playerStriker.getName(), getString(R.string.alert_msg_confirmed_out), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                break;
            case R.id.btnCaught:
                dissmissTypeId = 2;//Caught
                outType = "caught_out";
                // Caught opens the fielder screen without the ball checkbox. A returned "fielder1"
                // equal to the bowler is later turned into caught and bowled.
                intent = new Intent(this, CaughtOutActivity.class);
                intent.putExtra("activity_title", "Caught");
                intent.putExtra("isVisibleCheckBoxForBall", false);
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnCaughtAndBowled:
                dissmissTypeId = 4;//Caught and Bowled
                outType = "caught_and_bowled";

                View.OnClickListener listenerCatch = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            showPlayerSelection();
                        }
                    }
                };
                Utils.showAlertNew(this, playerStriker.getName(), getString(R.string.alert_msg_confirmed_caught_bowled), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listenerCatch, false);
                break;
            // Caught behind and stumped also pass the bowler's id to CaughtOutActivity, which
            // caught, hit wicket and hit the ball twice do not.
            case R.id.btnCaughtBehind:
                dissmissTypeId = 10;//Caught  behind
                outType = "caught_behind";
                intent = new Intent(this, CaughtOutActivity.class);
                intent.putExtra("activity_title", "Caught Behind");
                intent.putExtra("isVisibleCheckBoxForBall", false);
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("bowler_id", bowler.getPkPlayerId());
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnStumped:
                dissmissTypeId = 3;//Stumped
                outType = "stumped";
                intent = new Intent(this, CaughtOutActivity.class);
                intent.putExtra("activity_title", "Stumped");
                // Stumped, hit wicket and hit the ball twice show the ball checkbox on the detail
                // screen; caught and caught behind hide it.
                intent.putExtra("isVisibleCheckBoxForBall", true);
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("bowler_id", bowler.getPkPlayerId());
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnRunOut:
                dissmissTypeId = 6;// Run out
                outType = "run_out";

                // Run out uses its own screen. The dismissed batter comes back as
                // "dismissed_batsman" and is read in the RC_OUT_CODE case.
                intent = new Intent(this, RunOutActivity.class);
                intent.putExtra("activity_title", "Run Out");
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnHitTheBallTwice:
                dissmissTypeId = 9;// Hit the ball twice
                outType = "hit_the_ball_twice";
                intent = new Intent(this, CaughtOutActivity.class);
                intent.putExtra("activity_title", "Hit the Ball Twice");
                intent.putExtra("isVisibleCheckBoxForBall", true);
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnHitWicket:
                dissmissTypeId = 8;// Hitwicket
                outType = "hit_wicket";
                intent = new Intent(this, CaughtOutActivity.class);
                intent.putExtra("activity_title", "Hit Wicket");
                intent.putExtra("isVisibleCheckBoxForBall", true);
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnLBW:
                dissmissTypeId = 5;//Lbw
                outType = "lbw";

                View.OnClickListener listenerLBW = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            // Before moving on, LBW marks the striker OUT on its batting info.
                            // showPlayerSelection then sets playerDismissed again from outType.
                            playerDismissed = playerStriker;
                            playerDismissed.getBattingInfo().setStatus("OUT");
                            showPlayerSelection();
                        }
                    }
                };
                Utils.showAlertNew(this, playerStriker.getName(), getString(R.string.alert_msg_confirmed_out_lbw), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listenerLBW, false);

                break;
            case R.id.btnObstrTheField:
                dissmissTypeId = 11;//obstructing the field
                outType = "obstructing_the_field";
                // Types without a fielder or bowler choice go through HandledBallActivity with
                // their own title: obstructing the field, time out, the retired types and absent
                // hurt.
                intent = new Intent(this, HandledBallActivity.class);
                intent.putExtra("activity_title", "Obstructing the field");
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnTimedOut:
                dissmissTypeId = 12;// Timed out
                outType = "time_out";
                // Time out is refused when both current batters have already faced at least one
                // ball. It is allowed when either batter has faced none.
                if (playerStriker.getBattingInfo().getBallFaced() > 0 && playerStriker.getBattingInfo().getRunScored() >= 0
                        && playerNonStriker.getBattingInfo().getBallFaced() > 0 && playerNonStriker.getBattingInfo().getRunScored() >= 0) {
                    CommonUtilsKt.showBottomWarningBar(this,getString(R.string.not_eligible_for_time_out));
                    break;
                }
                // In box cricket, time out, mankad and absent hurt are all refused when either
                // batter has player id 1.
                if (Utils.isBoxCricket(match) && (playerStriker.getPkPlayerId() == 1 || playerNonStriker.getPkPlayerId() == 1)) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.not_eligible_for_time_out));
                    break;
                }
                intent = new Intent(this, HandledBallActivity.class);
                intent.putExtra("activity_title", "Time out");
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnRetiredHurt:
                // Retired hurt, retired out and other all share this pair-cricket refusal, which
                // matches the greyed buttons set in init.
                if (Utils.isPairCricket(match)) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.retired_out_type_error_msg));
                    break;
                }
                dissmissTypeId = 13;// Retired hurt
                outType = "retired_hurt";
                intent = new Intent(this, HandledBallActivity.class);
                intent.putExtra("activity_title", "Retired hurt");
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            // Retired out passes no "match_overs" extra, unlike the other HandledBallActivity
            // launches.
            case R.id.btnRetiredOut:
                if (Utils.isPairCricket(match)) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.retired_out_type_error_msg));
                    break;
                }
                dissmissTypeId = 14;// Retired out
                outType = "retired_out";
                intent = new Intent(this, HandledBallActivity.class);
                intent.putExtra("activity_title", "Retired out");
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnMankad:
                dissmissTypeId = 20;// Mankaded
                outType = "mankaded";
                if (Utils.isBoxCricket(match) && (playerStriker.getPkPlayerId() == 1 || playerNonStriker.getPkPlayerId() == 1)) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.not_eligible_for_mankaded));
                    break;
                }
                View.OnClickListener listenerMankad = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            // Mankad dismisses the non-striker: the non-striker is marked OUT and
                            // named in the confirmation dialog. showPlayerSelection keeps the
                            // non-striker only on the direct-return path or when the picker
                            // reports no substitute.
                            playerDismissed = playerNonStriker;
                            playerDismissed.getBattingInfo().setStatus("OUT");
                            showPlayerSelection();
                        }
                    }
                };
                Utils.showAlertNew(this, playerNonStriker.getName(), getString(R.string.alert_msg_confirmed_out_mankaded), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listenerMankad, false);
                break;
            case R.id.btnOther:
                if (Utils.isPairCricket(match)) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.retired_out_type_error_msg));
                    break;
                }
                dissmissTypeId = 15;// Retired
                outType = "retired";

                intent = new Intent(this, HandledBallActivity.class);
                intent.putExtra("activity_title", "Retired");
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            case R.id.btnAbsent:
                dissmissTypeId = 21;// Absent hurt
                outType = "absent_hurt";

                // Absent hurt uses the same two eligibility checks as time out, with its own
                // warning text.
                if (playerStriker.getBattingInfo().getBallFaced() > 0 && playerStriker.getBattingInfo().getRunScored() >= 0
                        && playerNonStriker.getBattingInfo().getBallFaced() > 0 &&
                        playerNonStriker.getBattingInfo().getRunScored() >= 0) {
                    CommonUtilsKt.showBottomWarningBar(this,getString(R.string.not_eligible_for_absent_hurt));
                    break;
                }

                if (Utils.isBoxCricket(match) && (playerStriker.getPkPlayerId() == 1 || playerNonStriker.getPkPlayerId() == 1)) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.not_eligible_for_absent_hurt));
                    break;
                }

                intent = new Intent(this, HandledBallActivity.class);
                intent.putExtra("activity_title", "Absent hurt");
                intent.putExtra("striker", playerStriker);
                intent.putExtra("non_striker", playerNonStriker);
                intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("match_overs", overs);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
                break;
            default:
                break;
        }
    }
}
