package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.List;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks,
        onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Scoring state is held in static fields. It is shared by every instance of this screen and
     * lasts as long as the process.
     */
    public static Match match;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static ScoringRule scoringRules = new ScoringRule();
    /**
     * over and ball start at 1. checkOverComplete tests ball - 1 against 0 and 6, and requires
     * over above 1.
     */
    public static int over = 1;
    public static int ball = 1;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static BallByBallSuperOver currentBallSuperOver = null;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvTitle)
    public
    TextView tvTitle;
    public String endInningReason;
    public boolean isFinishScreen;
    public boolean batsman1Striker;

    public Team batTeam;
    public MatchScore batTeamScore;
    public Team bowlTeam;
    public MatchScore bowlTeamScore;
    public Dialog dailog;
    public int reCode;
    public int batSelected;
    public int isMatchEnd;
    public boolean isEndMatch;
    public List<BallTypeText> currentOverBalls;


    /**
     * Shows a striker picker only when both batsmen are set. Otherwise nothing happens. The dialog
     * cannot be cancelled, and the positive button rejects a confirm while batSelected is 0.
     */
    public final void strikeDialog() {

        if (batsmanA != null && batsmanB != null) {
            batSelected = 0;
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
            View view = this.getLayoutInflater().inflate(R.layout.raw_dialog_strike_change, null);
            builder1.setView(view);

            final AlertDialog dialog = builder1.create();
            dialog.setCancelable(false);

            TextView title = view.findViewById(R.id.tvTitle);
            title.setText(getString(R.string.title_select_striker));
            final View viewBatsman1 = view.findViewById(R.id.viewBatsman1);
            final View viewBatsman2 = view.findViewById(R.id.viewBatsman2);

            viewBatsman1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 1;
                    batsman1Striker = true;
                    selectTeamView(viewBatsman1);
                    deselectTeamView(viewBatsman2);
                }
            });

            viewBatsman2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 2;
                    batsman1Striker = false;
                    selectTeamView(viewBatsman2);
                    deselectTeamView(viewBatsman1);
                }
            });

            ImageView imgbatsman1 = viewBatsman1.findViewById(R.id.imgPlayer);
            ImageView imgbatsman2 = viewBatsman2.findViewById(R.id.imgPlayer);
            TextView tvbatsman1 = viewBatsman1.findViewById(R.id.tvPlayerName);
            TextView tvbatsman2 = viewBatsman2.findViewById(R.id.tvPlayerName);

            tvbatsman1.setText(batsmanA.getName());
            Utils.setImageFromUrl(this, batsmanA.getPhoto(), imgbatsman1, false, false, -1, false, null, "m", "user_profile/");
            Utils.setImageFromUrl(this, batsmanB.getPhoto(), imgbatsman2, false, false, -1, false, null, "m", "user_profile/");
            tvbatsman2.setText(batsmanB.getName());


            // Preselect the current striker when the last ball was a caught out
            if (NorviRex.getApp().getDatabase().isCaughtOutLastBall(scoringRuleData.battingTeamMatchDetail)) {
                // callOnClick runs the card's own listener, so batSelected and batsman1Striker are
                // set exactly as by a tap.
                if (batsmanA.getBattingInfo().isStriker())
                    viewBatsman1.callOnClick();
                else
                    viewBatsman2.callOnClick();

            }

            Button btnNegative = view.findViewById(R.id.btnNegative);
            // The cancel button is hidden, so its listener only matters if the button is shown
            // again.
            btnNegative.setVisibility(View.GONE);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (bowler == null)
                        selectBowler();

                }
            });

            view.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (batSelected == 0) {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.error_msg_please_select_any_player), Toast.LENGTH_LONG, true);

                    } else {
                        dialog.dismiss();
                        // Both batsmen are updated together so exactly one is marked striker
                        // before the strike-change effect runs.
                        if (batsman1Striker) {
                            batsmanA.getBattingInfo().setStriker();
                            batsmanB.getBattingInfo().setNonStriker();
                        } else {
                            batsmanB.getBattingInfo().setStriker();
                            batsmanA.getBattingInfo().setNonStriker();
                        }
                        manuallyStrikeChangeEffect();

                        // Bowler selection follows the striker choice only when no bowler is set
                        // yet.
                        if (bowler == null)
                            selectBowler();

                    }


                }
            });
            dialog.show();


        }

    }


    public final void changeInningDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View view = this.getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder1.setView(view);

        final AlertDialog dialog = builder1.create();
        dialog.setCancelable(false);

        TextView title = view.findViewById(R.id.tvTitle);
        final TextView tvMsg1 = view.findViewById(R.id.tvMessage1);
        TextView tvMsg2 = view.findViewById(R.id.tvMessage2);

        EditText edtReason = view.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = view.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);

        title.setText(getString(R.string.start_next_inning_title));
        final View viewTeam1 = view.findViewById(R.id.viewBatsman1);
        final View viewTeam2 = view.findViewById(R.id.viewBatsman2);

        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = battingTeamMatchDetail;
                batTeam = battingTeam;
                bowlTeamScore = bowlingTeamMatchDetail;
                bowlTeam = bowlingTeam;
                tvMsg1.setVisibility(View.VISIBLE);
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
            }
        });

        // Picking the second card swaps the sides, so the current bowling team bats next. Message
        // 1 is shown only when the current batting team is picked.
        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;
                bowlTeamScore = battingTeamMatchDetail;
                bowlTeam = battingTeam;
                tvMsg1.setVisibility(View.INVISIBLE);
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
            }
        });

        ImageView imgTeam1 = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgTeam2 = viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvTeam1 = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvTeam2 = viewTeam2.findViewById(R.id.tvPlayerName);

        tvTeam1.setText(battingTeam.getName());
        tvTeam2.setText(bowlingTeam.getName());
        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgTeam1, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgTeam2, false, false, -1, false, null, "m", "team_logo/");


        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        view.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // batTeamScore stays null until a team card is tapped, so the dialog stays open
                // until a choice is made.
                if (batTeamScore != null) {
                    dialog.dismiss();
                    // Team ids decide the next inning. If the team picked to bat is the one
                    // batting now, the new inning gets 0 and the current trail. Otherwise it gets
                    // the current trail and lead, with false.
                    if (battingTeamMatchDetail.getFkTeamId() == batTeamScore.getFkTeamId()) {
                        createNewInning(0, battingTeamMatchDetail.getTrailBy(), true);
                    } else {
                        createNewInning(battingTeamMatchDetail.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
                    }
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_next_bat_team), Toast.LENGTH_LONG, false);
                }

            }
        });
        dialog.show();
    }


    /**
     * The view passed in must be a CardView, or the cast throws. Selected cards get elevation 10,
     * and deselected cards drop back to 4.
     */
    public final void selectTeamView(View viewTeam1) {
        CardView cvTeam1 = (CardView) viewTeam1;
        cvTeam1.setCardBackgroundColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.green_background_color));
        viewTeam1.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        viewTeam1.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cvTeam1.setCardElevation(10);
    }

    public final void deselectTeamView(View viewTeam2) {
        CardView cvTeam2 = (CardView) viewTeam2;
        cvTeam2.setCardBackgroundColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.background_color));
        viewTeam2.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        viewTeam2.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cvTeam2.setCardElevation(4);
    }

    /**
     * Runs the over-complete effect only after a legal delivery: no extra rule, no extra-type
     * runs, and not a dot ball. It also needs a whole-over count such as "4", "0" or "4.0", ball -
     * 1 equal to 0 or 6, and over above 1. For example, oversPlayed "4.0" with ball 7 qualifies,
     * but "3.5" never does.
     */
    public final void checkOverComplete() {
        // An over is complete when the overs played has no partial ball left
        if (currentOverBalls.size() > 0 && scoringRules != null && !scoringRules.isExtra() && currentBall != null && currentBall.getExtraTypeRun() == 0 &&
                !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
            // The dot is escaped because split takes a regex, and a bare "." would match every
            // character. "4.0" splits into ["4", "0"], and index 1 is the ball part.
            if (!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                if ((ball - 1 == 0 || ball - 1 == 6) && over > 1)
                    overCompleteEffect();
            }

        } else if (currentOverBalls.size() > 0 && scoringRules == null && currentBall != null &&
                currentBall.getExtraTypeRun() == 0 && !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
            if (!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                if ((ball - 1 == 0 || ball - 1 == 6) && over > 1)
                    overCompleteEffect();
            }
        }
    }

    /**
     * In the first inning the title is the batting team's name. In later innings it is the text
     * shown in the target view.
     */
    public final void selectBatsman(View clickedView) {
        String battingTeamName = null;
        if (match.getCurrentInning() == 1)
            battingTeamName = Utils.getTeamName(match, battingTeamMatchDetail);
        else
            battingTeamName = tvTarget.getText().toString();
        Intent intentPlayerSelection = new Intent(this, TeamPlayerActivity.class);
        intentPlayerSelection.putExtra("select_bowler", "PlayerSelectionOut");
        intentPlayerSelection.putExtra("match_id", match.getPkMatchId());
        intentPlayerSelection.putExtra("match", match);
        // For dismissal type 13 the dismissed player's id is passed. In pair cricket without that
        // dismissal, batsmanA's id is passed instead.
        if (MatchScoreCardActivity.currentBall != null && MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 13) {
            Logger.d("select bat " + MatchScoreCardActivity.currentBall.getFkDismissTypeID() + "and player id " + MatchScoreCardActivity.currentBall.getFkDismissPlayerID());
            intentPlayerSelection.putExtra("playerId", MatchScoreCardActivity.currentBall.getFkDismissPlayerID());
        } else if (Utils.isPairCricket(match) && batsmanA != null) {
            intentPlayerSelection.putExtra("playerId", batsmanA.getPkPlayerId());
        }
        intentPlayerSelection.putExtra("bat_match_detail", battingTeamMatchDetail);
        intentPlayerSelection.putExtra("team_name", battingTeamName);
        intentPlayerSelection.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
        intentPlayerSelection.putExtra("current_inning", match.getCurrentInning());
        intentPlayerSelection.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        intentPlayerSelection.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        // In 100-ball matches the ball count is sent as a string instead of the overs text.
        intentPlayerSelection.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : battingTeamMatchDetail.getOversPlayed()));
        if (match.getIsSuperOver() == 1) {
            intentPlayerSelection.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        }
        // With both batsmen empty the title asks for a striker, and with only B empty it asks for
        // a non-striker. With only A empty, no title is set.
        if (Utils.isPairCricket(match) && (batsmanA == null || batsmanB == null)) {
            if (batsmanA == null && batsmanB == null)
                intentPlayerSelection.putExtra("activity_title", getString(R.string.select_striker));
            else if (batsmanB == null)
                intentPlayerSelection.putExtra("activity_title", getString(R.string.select_non_striker));
        }
        startActivityForResult(intentPlayerSelection, 2);
        // reCode mirrors the request code just used, 2.
        reCode = 2;
    }


    public final void matchScoreCardScreen() {
        Intent intent = new Intent(this, ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("is_match_player", true);
        intent.putExtra("match", match);
        intent.putExtra("groundName", NorviRex.getApp().database.getGroundFromId(match.getFkGroundId()));
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        // team1 and teamId_A always describe the team that batted first, so the order flips when
        // the current batting team did not bat first. A missing team sends an empty logo URL.
        if (match.getFkBatFirstTeamID() == battingTeamMatchDetail.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(intent);
        Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
    }

    /**
     * The inning end is written to the local database before any sync. The offline path then
     * continues to next-inning player selection with the saved state.
     */
    @Override
    public void onInningEnd(String reason, int wicket) {
        insertMatchAuditLog("inning_end_event_of" + "_" + reason);
        setBattingTimeOfBatsman();
        battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
        // Declared and forfeited flags are recorded only when match.getInning() is 2.
        if (match.getInning() == 2) {
            if (reason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                battingTeamMatchDetail.setIsDeclare(1);
            } else if (reason.equalsIgnoreCase(getString(R.string.forieted))) {
                battingTeamMatchDetail.setIsForfeited(1);
            }
        }
        // The all-out flag is set only in inning 1 and only when the passed wicket count is above
        // 0.
        if (match.getInning() == 1 && wicket > 0)
            battingTeamMatchDetail.setIsAllOut(1);
        NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(this, true);
            Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() +
                    "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
            // These fields are set before the sync starts, as they describe how this inning ended.
            isEndMatch = false;
            endInningReason = reason;
            isFinishScreen = false;
            syncDataStart(false, isMatchEnd, true);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
            nextInningPlayerSelection();
        }
    }
}
