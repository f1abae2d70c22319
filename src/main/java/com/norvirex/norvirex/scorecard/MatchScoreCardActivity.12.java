package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.List;

/**
 * Scoring screen for a live match. Every scoring button goes through btnRunClick. Dialogs and
 * child screens report back through the listener interfaces this class implements.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener
        , NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * These fields are static, so there is one copy per process that outlives any single instance
     * of this screen. Any other class can read or change them.
     */
    public static int autoBallVideoTime;
    public static int ball = 1;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Team battingTeam;
    public static MatchScore battingTeamMatchDetail;
    public static Player bowler;
    public static Team bowlingTeam;
    public static MatchScore bowlingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static int isFiveSevenBall;
    public static int isLiveMatchScoreEdit;
    public static int isLiveStreaming;
    public static Match match;
    public static int over = 1;
    public static Partnership partnership;
    public static int prevBowlerId;
    public static int syncBall;
    public static UndoRuleData undoRuleData;
    /**
     * Starts out non-null, but btnRunClick still handles scoringRules being null, so a later
     * assignment can clear it.
     */
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallStatistics previousBall = null;
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static BallByBallSuperOver currentBallSuperOver = null;

    public Dialog dailog;
    public static boolean overCompleteCheck = false;

    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.btnSix)
    public TextView btnSix;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.laySigns)
    LinearLayout laySigns;
    public long mLastClickTime;
    public List<BallTypeText> currentOverBalls;
    public long syncLag;
    public int isMatchEnd;
    public boolean isSelectNoForSuperOver;
    public boolean isRetiredHurt;
    public int reCode;
    public boolean isAddAnotherBall;
    public String undoBall;


    /**
     * Guards run in a fixed order and each one consumes the tap: sign help, double tap, missing
     * batsman, missing bowler, over in progress, innings complete, over complete. Only a tap that
     * passes all of them records a ball or opens an input dialog.
     */
    public void btnRunClick(View view) {
        // While the streaming sign help is showing, a tap only hides it and saves that it was
        // seen. Nothing is scored.
        if (laySigns.getVisibility() == View.VISIBLE) {
            laySigns.setVisibility(View.GONE);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
            return;
        }
        // Taps less than 1000 ms after the last accepted tap are rejected. elapsedRealtime is used
        // because it is not shifted by wall clock changes. A rejected tap does not reset the
        // window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.wrong_click), 3, false);
            return;
        }
        // The time is stored before the selection checks, so a tap that only opens batsman or
        // bowler selection also starts the 1000 ms window.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (isSelectBatsman()) {
            selectBatsman(null);
            return;
        }

        if (bowler == null) {
            selectBowler();
            return;
        }

        Logger.d("RUN CLICK BALL " + ball);
        Logger.d("RUN CLICK OVER " + over);
        if (bowler == null && batsmanA == null && batsmanB == null) {
            if (dailog != null) {
                Utils.hideProgress(dailog);
            }
            updateToEndPartnership(scoringRuleData.partnership);
            syncDataStart(false, isMatchEnd, false);
            Intent startMatchIntent = new Intent(MatchScoreCardActivity.this, StartInningsActivity.class);
            startMatchIntent.putExtra("match", match);
            startMatchIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
            startMatchIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            startMatchIntent.putExtra("team_A", battingTeam);
            startMatchIntent.putExtra("team_B", bowlingTeam);
            startMatchIntent.putExtra("FromStartMatch", true);
            startMatchIntent.putExtra("extra_change_inning", true);
            startMatchIntent.putExtra("match_sync_ball", syncBall);
            startMatchIntent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
            startMatchIntent.putExtra("extra_five_seven_ball", isFiveSevenBall);
            startMatchIntent.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
            startMatchIntent.putExtra("extra_is_live_streaming", isLiveStreaming);
            if (match.getInning() == 1) {
                startMatchIntent.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(startMatchIntent, 22);
                reCode = 22;
            } else {
                startActivity(startMatchIntent);
                finish();
            }
            return;
        }

        // While an over-complete flow is pending, every scoring tap is ignored.
        if (overCompleteCheck) {
            return;
        }

        // Once the innings is complete, scoring stops unless the over condition allows it and the
        // user chose to add another ball.
        if (isInningComplete() && (!checkOverConditionForInning() || !isAddAnotherBall)) {
            isSelectNoForSuperOver = false;
            checkForInningComplete();
            return;
        }

        if (batsmanA == null || batsmanB == null) {
            selectBatsman(null);
            return;
        }

        // A counted ball ended an over: let the over-complete check take over unless another ball is being added
        if (currentOverBalls.size() > 0 && scoringRules != null && !scoringRules.isExtra() && currentBall != null && currentBall.getIsCountBall() == 1 && !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
            // oversPlayed is a string such as "3.2". A value with no dot, "0", or ".0" after the
            // dot (for example "4.0") means the last counted ball finished an over. The dot is
            // escaped because split takes a regex. The tap is consumed only if
            // checkForOverComplete reports that it took over. The End Over button bypasses
            // isAddAnotherBall.
            if ((!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")))
                    && (!isAddAnotherBall || view.getId() == R.id.btnEndOverInning) && checkForOverComplete(ball - 1)) {
                return;
            }
        } else if (currentOverBalls.size() > 0 && scoringRules == null && currentBall != null && currentBall.getIsCountBall() == 1 && !currentBall.getBallType().equalsIgnoreCase("dot_ball") && (!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")))
                && (!isAddAnotherBall || view.getId() == R.id.btnEndOverInning) && checkForOverComplete(ball - 1)) {
            return;
        }

        // -1 marks a button that is not a plain run. Those buttons open their own dialog, and the
        // wagon wheel step below is skipped.
        int run = -1;
        int view_id = view.getId();

        // Snapshot of the last ball before this tap changes it. It stays null if no ball has been
        // scored yet.
        previousBall = null;
        if (currentBall != null) {
            previousBall = currentBall;
        }

        previousBallSuperOver = null;
        if (currentBallSuperOver != null) {
            previousBallSuperOver = currentBallSuperOver;
        }
        // Remember the bowler for undo
        if (undoRuleData.bowler == null) {
            undoRuleData.bowler = bowler;
        }
        isSelectNoForSuperOver = false;

        // Super overs track balls in a separate object. undoBall is cleared once the ball being
        // scored is the one that was undone.
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null && !Utils.isEmptyString(undoBall) && currentBallSuperOver.getBall().equalsIgnoreCase(undoBall)) {
                undoBall = "";
            }
        } else {
            if (currentBall != null && !Utils.isEmptyString(undoBall) && currentBall.getBall().equalsIgnoreCase(undoBall)) {
                undoBall = "";
            }
        }

        // The four and six layouts behave exactly like their buttons.
        switch (view_id) {
            case R.id.btnZero:
                run = 0;
                break;
            case R.id.btnOne:
                run = 1;
                break;
            case R.id.btnTwo:
                run = 2;
                break;
            case R.id.btnThree:
                run = 3;
                break;
            case R.id.layFour:
            case R.id.btnFour:
                run = 4;
                break;
            case R.id.laySix:
            case R.id.btnSix:
                run = 6;
                break;
            case R.id.btnOut:
                // syncLag records when input began, before the outcome screen or dialog opens.
                syncLag = System.currentTimeMillis();
                Intent intent = new Intent(MatchScoreCardActivity.this, OutHowActivity.class);
                intent.putExtra("team_name", Utils.getTeamName(match, battingTeamMatchDetail));
                // The striker is chosen by batsmanA's striker flag, and the other batsman becomes
                // the non-striker. Both must be non-null, which the earlier check guarantees.
                intent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
                intent.putExtra("non_striker", batsmanA.getBattingInfo().isStriker() ? batsmanB : batsmanA);
                intent.putExtra("select_bowler", bowler);
                intent.putExtra("extra_is_retired_hurt", isRetiredHurt);
                Logger.e("btnOut bowler", "=" + bowler.getName());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, 99);
                reCode = 99;
                break;
            case R.id.btnBYE:
                syncLag = System.currentTimeMillis();
                String fieldName = "";
                getUpdatedValueForUndoRuleData();
                // Fetches the keeper of the bowling side for the bye dialog. The name stays empty
                // if no keeper is found.
                PlayingSquad players = NorviRex.getApp().database.getKeeper(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getPkMatchId());
                if (players != null) {
                    fieldName = players.getPlayerName();
                }

                DialogFragment byeLegByeRunFragment = ByeLegByeRunFragmentKt.Companion.newInstance("run_type_BYE", fieldName);
                byeLegByeRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                byeLegByeRunFragment.setCancelable(true);
                byeLegByeRunFragment.show(getSupportFragmentManager(), "run_type_BYE");
                break;
            case R.id.btnLB:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                DialogFragment byeLegByeLBRunFragment = ByeLegByeRunFragmentKt.Companion.newInstance("run_type_LBW", "");
                byeLegByeLBRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                byeLegByeLBRunFragment.setCancelable(true);
                byeLegByeLBRunFragment.show(getSupportFragmentManager(), "run_type_LBW");
                break;
            case R.id.btnWide:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                // The type string "run_type_WIDE " ends in a space. The tag and
                // getUserEventOfExtra use the same spelling, so all three must change together.
                DialogFragment wideNoBallRunFragment = WideNoBallRunFragmentKt.Companion.newInstance("run_type_WIDE ", "", match, battingTeamMatchDetail);
                wideNoBallRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                wideNoBallRunFragment.setCancelable(true);
                wideNoBallRunFragment.show(getSupportFragmentManager(), "run_type_WIDE ");
                break;
            case R.id.btnNoBall:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();
                DialogFragment wideNBRunFragment = WideNoBallRunFragmentKt.Companion.newInstance("run_type_NB", "", match, battingTeamMatchDetail);
                wideNBRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                wideNBRunFragment.setCancelable(true);
                wideNBRunFragment.show(getSupportFragmentManager(), "run_type_NB");
                break;
            case R.id.btnFiveOrSeven:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                DialogFragment fiveSevenRunFragment = FiveSevenRunFragmentKt.Companion.newInstance();
                fiveSevenRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                fiveSevenRunFragment.setCancelable(true);
                fiveSevenRunFragment.show(getSupportFragmentManager(), "run_type_FIVEORSEVEN");
                break;
            default:
                break;
        }

        // Only plain run buttons go on to bonus runs or the wagon wheel
        if (run != -1) {
            syncLag = System.currentTimeMillis();
            // Bonus runs apply only in pair cricket, only to non-boundary runs, and only if
            // enabled for this match (off by default). The dialog cannot be cancelled.
            if (Utils.isPairCricket(match) && (run != 4 && run != 6) && PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), false)) {
                BonusRunFragment bonusRunFragment = BonusRunFragment.Companion.newInstance(run, view_id);
                bonusRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                bonusRunFragment.setCancelable(false);
                bonusRunFragment.show(getSupportFragmentManager(), "");
            } else {
                insertMatchAuditLog(getUserEvent(run));
                Intent wagonIntent = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);
                wagonIntent.putExtra("extra_view_id", view_id);
                wagonIntent.putExtra("match_id", match.getPkMatchId());
                wagonIntent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
                wagonIntent.putExtra("extra_wagon_run", String.valueOf(run));
                // Run is only ever 0 to 4 or 6 here, so run > 3 means a four or a six.
                wagonIntent.putExtra("wagon_is_boundary", run > 3);
                wagonIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
                wagonIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                wagonIntent.putExtra("bowler_id", 0);
                wagonIntent.putExtra("bowler_id_previous", prevBowlerId);
                wagonIntent.putExtra("select_bowler", "Drop catch player select");
                wagonIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
                wagonIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
                wagonIntent.putExtra("match", match);
                wagonIntent.putExtra("current_inning", match.getCurrentInning());
                wagonIntent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);

                // When the stored per-match flag for dot balls or small runs is false, the wagon
                // wheel screen opens. Fours and sixes always open it unless the wagon wheel is
                // disabled for everyone. Otherwise the result is handled at once without the
                // screen. The preference keys are spelled as stored and must match where they are
                // written.
                if (isDisableWagonWheelForAll()) {
                    handleWagonResult(wagonIntent, false);
                } else if (run == 0 && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), true)) {
                    startActivityForResult(wagonIntent, 10);
                    reCode = 10;
                } else if (run != 0 && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), true)) {
                    startActivityForResult(wagonIntent, 10);
                    reCode = 10;
                } else if (run > 3) {
                    startActivityForResult(wagonIntent, 10);
                    reCode = 10;
                } else {
                    handleWagonResult(wagonIntent, false);
                }
            }
        }

        // Sync runs at the very start of an innings ("0.0" or "0.1"). It happens right after the
        // dialog or screen is launched, not after its result comes back.
        if (battingTeamMatchDetail != null && (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.1") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0"))) {
            syncDataStart(false, isMatchEnd, false);
        }
    }

    /**
     * Maps an extra's run type to an audit event name. It returns null when no type matches. For
     * wides and no-balls, an empty run or "0" gives the zero event. For no-balls, bye is checked
     * before leg bye. runType must be non-null, and run must be non-null whenever it is compared.
     */
    public final String getUserEventOfExtra(String runType, String run, boolean isBye, boolean isLegBye, boolean isNonStriker) {
        String event = null;
        if (runType.equalsIgnoreCase("run_type_FIVEORSEVEN")) {
            event = "btn_run_five_seven";
        } else if (runType.equalsIgnoreCase("run_type_WIDE ")) {
            if (run.equalsIgnoreCase("") || run.equalsIgnoreCase("0"))
                event = "btn_wide_zero";
            else
                event = "btn_wide_run";
        } else if (runType.equalsIgnoreCase("run_type_NB")) {
            if (isBye)
                event = "btn_NB_bye";
            else if (isLegBye)
                event = "btn_NB_legbye";
            else if (run.equalsIgnoreCase("") || run.equalsIgnoreCase("0"))
                event = "btn_NB_zero";
            else
                event = "btn_NB_run";
        } else if (runType.equalsIgnoreCase("run_type_LBW")) {
            event = "btn_leg_bye";
        } else if (runType.equalsIgnoreCase("run_type_BYE")) {
            event = "btn_bye";
        }
        return event;
    }

    /**
     * Opens bowler selection for the next over. bowlerId is 0 when no bowler is set. In the second
     * innings the team label is the current target text. reCode mirrors the request code (12) so
     * the result can be matched.
     */
    public final void selectBowler() {
        int bowlerId = bowler == null ? 0 : bowler.getPkPlayerId();
        String team_name = match.getCurrentInning() == 1 ? Utils.getTeamName(match, battingTeamMatchDetail) : tvTarget.getText().toString();
        Intent teamIntent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        teamIntent.putExtra("team_name", team_name);
        teamIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        teamIntent.putExtra("bowler_id", bowlerId);
        teamIntent.putExtra("bowler_id_previous", prevBowlerId);
        teamIntent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        teamIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        teamIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        teamIntent.putExtra("match", match);
        teamIntent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        teamIntent.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(teamIntent, 12);
        reCode = 12;
    }
}
