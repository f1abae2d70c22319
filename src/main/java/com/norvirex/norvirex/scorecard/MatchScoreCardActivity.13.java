package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    @BindView(R.id.btnHighlightStriker)
    CircleImageView btnHighlightStriker;
    @BindView(R.id.btnHighlightNonStriker)
    CircleImageView btnHighlightNonStriker;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;

    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    @BindView(R.id.tvAtThisTime)
    TextView tvAtThisTime;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;

    /**
     * These static fields are shared by every instance of this activity and hold the live scoring
     * state.
     */
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static Match match;
    public static int over = 1;
    public static int prevBowlerId;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * Super-over innings are numbered from 1. Even numbers are the chasing side, whose target is
     * read from inning superOverInnings - 1.
     */
    public static int superOverInnings = 1;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static Player batsmanA, batsmanB, bowler;
    /**
     * This holds the request code of the last activity started for a result from displayRun.
     */
    public int reCode;

    /**
     * Striker marking runs first because the last-batter rule may reassign strike and persist it
     * before the score, overs and summary are redrawn.
     */
    public final void refreshView() {
        strikerIndication();
        // Super-over runs and wickets are read from the database for the current super-over ball.
        // Before the first ball they show "0/0".
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null) {
                tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
            } else {
                tvRunStatics.setText("0/0");
            }
        } else {
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
        }

        // tvOverStatics
        setOverStatistics();
        setCurrentMatchSummary();
        refreshGridView(); // for update ui
    }

    /**
     * The over limit is shown only in inning 1. Checks run in this priority: super over, DLS, VJD,
     * reduced overs, 100 balls, then plain overs. Later innings show only the overs played.
     */
    public final void setOverStatistics() {
        if (match.getInning() == 1) {
            if (match.getIsSuperOver() == 1) {
                if (MatchScoreCardActivity.currentBallSuperOver != null) {

                    // When the current super-over ball is not counted, the shown ball number is
                    // stepped back by one. For example, a ball of "0.3" shows as "(0.2/1)", and a
                    // 100-ball count of 4 shows as "(3/5)". A ball string without a dot shows as
                    // "(0.5/1)".
                    if (MatchScoreCardActivity.currentBallSuperOver.isCountBall() == 0) {
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + (MatchScoreCardActivity.currentBallSuperOver.getBalls() - 1) + "/5)");
                        } else {
                            if (MatchScoreCardActivity.currentBallSuperOver.getBall().contains(".")) {
                                int ball = Integer.parseInt(MatchScoreCardActivity.currentBallSuperOver.getBall().split("\\.")[1]) - 1;
                                tvOverStatics.setText("(0." + ball + "/1)");
                            } else {
                                tvOverStatics.setText("(0.5" + "/1)");
                            }
                        }
                    } else {
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + MatchScoreCardActivity.currentBallSuperOver.getBalls() + "/5)");
                        } else {
                            tvOverStatics.setText("(" + MatchScoreCardActivity.currentBallSuperOver.getBall() + "/1)");
                        }
                    }
                } else {
                    tvOverStatics.setText(Utils.is100BallsMatch(match) ? "(0/5)" : "(0/1)");
                }
            } else if (match.getIsDL() == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + battingTeamMatchDetail.getRevisedOvers() + "-DLS)");
            } else if (match.getIsVJD() == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + battingTeamMatchDetail.getRevisedOvers() + "-VJD/Oth)");
            } else if (!Utils.isEmptyString(match.getOverReduce())) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + match.getOverReduce() + "-RO)");
            } else if (Utils.is100BallsMatch(match)) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getBallsPlayed() + "/" + match.getBalls() + ")");
            } else {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + match.getOvers() + ")");
            }
        } else {
            tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + ")");
        }
    }

    /**
     * The bowler line is balls-runs-wickets for 100-ball matches and overs-maidens-runs-wickets
     * otherwise. It is cleared when there is no bowler or bowling info.
     */
    public final void setCurrentMatchSummary() {
        if (bowler != null && bowler.getBowlingInfo() != null) {
            if (Utils.is100BallsMatch(match)) {
                tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
            } else {
                tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
            }
        } else {
            tvBowlerStat.setText("");
        }

        if (match.getIsSuperOver() == 1) {
            tvAtThisTime.setVisibility(View.GONE);
            // This branch runs only when a super-over ball exists and its inning is not 1. The
            // first super-over inning, and the case before any ball, go to the else branch.
            if (currentBallSuperOver != null && !(currentBallSuperOver != null && currentBallSuperOver.getInning() == 1)) {
                ScoringSummaryData scoringSummaryData = NorviRex.getApp().getDatabase().getSuperOverScoringSummary(MatchScoreCardActivity.currentBallSuperOver);
                // Even super-over innings are the chase. Balls left are 5 for a 100-ball match and
                // 6 otherwise, minus the balls already bowled. For example, 6 - 2 shows "in 4
                // balls".
                if (MatchScoreCardActivity.currentBallSuperOver.getInning() % 2 == 0) {
                    tvTarget.setText("Need " + (scoringSummaryData.getRequiredRun()) + " runs in " + ((Utils.is100BallsMatch(match) ? 5 : 6) - scoringSummaryData.getBalls()) + " balls");
                } else {
                    tvTarget.setText(Utils.is100BallsMatch(match) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                }
            } else {
                // No ball has been bowled yet in an even super-over inning, so the target comes
                // from the previous super-over inning's required run plus one. A value of 0 or
                // less falls back to the follow-on text.
                if (currentBallSuperOver == null && superOverInnings % 2 == 0) {
                    int needRun = NorviRex.getApp().getDatabase().getRequiredRun(match.getPkMatchId(), superOverInnings - 1);
                    if (needRun > 0) {
                        tvTarget.setText("Need " + (needRun + 1) + " runs to win");
                    } else {
                        tvTarget.setText(Utils.is100BallsMatch(match) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                    }
                } else {
                    tvTarget.setText(Utils.is100BallsMatch(match) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                }
            }
        } else {
            if (match.getCurrentInning() > 1) {
                if (match.getInning() == 1) {
                    ScoringSummaryData scoringSummaryData = Utils.getScoringSummaryData(scoringRuleData);
                    if (scoringSummaryData.getRequiredRun() > 0) {
                        if (!Utils.isEmptyString(scoringSummaryData.getScotAt())) {
                            tvAtThisTime.setVisibility(View.VISIBLE);
                            // The over count shown is over - 1, taken from the static over field.
                            tvAtThisTime.setText(getString(R.string.at_this_time, String.valueOf(over - 1), Utils.getTeamName(match, bowlingTeamMatchDetail.getFkTeamId()), scoringSummaryData.getScotAt()));
                        }
                        if (Utils.is100BallsMatch(match)) {
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBallsOf100Balls() + " (RRR: " + Utils.getRunRateBallsString(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun()) + ")");
                        } else {
                            // In pair cricket the pair number comes from batsmanA, else batsmanB.
                            // If both are null, tvTarget keeps its previous text. A non-null
                            // batter must have batting info.
                            if (Utils.isPairCricket(match)) {
                                if (batsmanA != null) {
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                                } else if (batsmanB != null) {
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");
                                }
                            } else {
                                tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBalls() + " (RRR: " + Utils.getRunRateString(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun()) + ")");
                            }
                        }
                    } else {
                        if (Utils.isPairCricket(match)) {
                            if (batsmanA != null) {
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.getOvers() + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                            } else if (batsmanB != null) {
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.getOvers() + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");
                            }
                        } else {
                            // Wickets left is the squad size minus one, minus the wickets fallen.
                            // For example, a squad of 11 with 3 down gives 7, shown as "7
                            // wickets". This runs when the required run is 0 or less, so it
                            // reports the chasing side's win.
                            int wicketLeft = (NorviRex.getApp().getDatabase().getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId()) - 1) - battingTeamMatchDetail.getTotalWicket();
                            String wicketString = (wicketLeft > 1) ? wicketLeft + " wickets" : wicketLeft + " wicket";
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " won by " + wicketString);
                        }
                    }
                } else if (match.getCurrentInning() == 4) {
                    // In the fourth innings the target is the trail plus one. For example,
                    // trailing by 40 shows "require 41 runs to win".
                    int needRun = battingTeamMatchDetail.getTrailBy() + 1;
                    tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " require " + needRun + " runs to win");

                } else {
                    if (battingTeamMatchDetail.getLeadBy() > 0) {
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                    } else if (battingTeamMatchDetail.getTrailBy() > 0) {
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " trail by " + battingTeamMatchDetail.getTrailBy());
                    } else if (battingTeamMatchDetail.getLeadBy() == 0 && battingTeamMatchDetail.getTrailBy() == 0) {
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                    }
                }
            } else {
                // Run rate and projected score appear only after the first over. Before that the
                // toss detail is shown.
                if (match.getInning() == 1 && currentBall != null && currentBall.getCurrentOver() > 1) {
                    if (Utils.is100BallsMatch(match)) {
                        float runRate100Balls = Utils.getRunRate100Balls(battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getBallsPlayed());

                        // With ENGLISH symbols the decimal separator is always '.'. The "##.##"
                        // pattern keeps at most two decimals, so 7.456 becomes "7.46". The
                        // projection helpers receive this string rather than the float.
                        NumberFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                        String runRateString = format.format(runRate100Balls).replace(",", ".");

                        String projectedOver = Utils.getProjectedScore100Balls(match.getBalls(), runRateString);

                        tvTarget.setText(getString(R.string.projecte_score_text_100_balls, runRateString, projectedOver));
                    } else {
                        if (Utils.isPairCricket(match)) {
                            if (batsmanA != null) {
                                tvTarget.setText(getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())));
                            } else {
                                tvTarget.setText("");
                            }
                        } else {
                            int overs = Utils.getOverToBalls(battingTeamMatchDetail.getOversPlayed());
                            float runRate = Utils.getRunRate(battingTeamMatchDetail.getTotalRun(), overs);

                            NumberFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                            String runRateString = format.format(runRate).replace(",", ".");
                            // Revised overs are used for the projection when set, otherwise the
                            // match overs.
                            String projectedOver = Utils.getProjectedScore(Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers()) ? match.getOvers() : battingTeamMatchDetail.getRevisedOvers(), runRateString);

                            tvTarget.setText(getString(R.string.projecte_score_text, runRateString, projectedOver));
                        }
                    }
                } else {
                    tvTarget.setText(getTossDetail());
                }
            }
        }
    }

    public final void strikerIndication() {
        // The striker check reads the batters held in scoringRuleData, while the null guards on
        // text colour check the static batsmanA and batsmanB.
        if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
            btnHighlightStriker.setImageResource(R.color.orange_dark);
            btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
            tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.orange_dark));
            if (batsmanB != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        } else if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
            btnHighlightNonStriker.setImageResource(R.color.orange_dark);
            btnHighlightStriker.setImageResource(R.color.white_20_opacity);
            tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.orange_dark));
            if (batsmanA != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        // Only one branch runs. If A is null, only slot A is hidden and B's visibility is left as
        // it was. Both slots are made visible again only when both batters are set.
        if (scoringRuleData.batsmanA == null) {
            layPlayerA.setVisibility(View.INVISIBLE);
        } else if (scoringRuleData.batsmanB == null) {
            layPlayerB.setVisibility(View.INVISIBLE);
        } else {
            layPlayerA.setVisibility(View.VISIBLE);
            layPlayerB.setVisibility(View.VISIBLE);
        }

        // Under the last-batter rule, a batter with player id 1 is set as non-striker and the
        // other batter as striker. Slot B is hidden and the strike change is written to the
        // database. The striker-side highlight is applied in both cases.
        if (isLastBatterRuleApply()) {
            if (batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                if (batsmanB.getPkPlayerId() == 1) {
                    batsmanA.getBattingInfo().setStriker();
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                    batsmanA.getBattingInfo().setNonStriker();
                }

                btnHighlightStriker.setImageResource(R.color.orange_dark);
                btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.orange_dark));
                if (batsmanB != null) {
                    tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                }

                layPlayerB.setVisibility(View.INVISIBLE);
                updateDatabseStrikeChangeEffect();
            }
        }
    }

    /**
     * The audit log entry is written before anything else. Then either the wagon wheel opens for a
     * result with request code 10, or handleWagonResult is called directly with the same intent.
     */
    public void displayRun(String runType, String wagonRun, boolean isBye, boolean isLegBye, boolean isBoundary) {
        insertMatchAuditLog(getUserEventOfExtra(runType, wagonRun, isBye, isLegBye, isBoundary));

        Intent i = new Intent(this, WagonWheelActivityKt.class);
        i.putExtra("run_type", runType);
        i.putExtra("extra_wagon_run", wagonRun);
        // batsmanA must be non-null here. The striker is A when A is on strike, otherwise B.
        i.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
        i.putExtra("extra_is_bye", isBye);
        i.putExtra("extra_is_leg_bye", isLegBye);
        i.putExtra("extra_is_boundary", isBoundary);
        i.putExtra("wagon_is_boundary", isBoundary);
        i.putExtra("extra_is_extra_runs", true);
        i.putExtra("match_id", match.getPkMatchId());
        i.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        i.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        i.putExtra("bowler_id", 0);
        i.putExtra("bowler_id_previous", prevBowlerId);
        i.putExtra("select_bowler", "Drop catch player select");
        i.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        i.putExtra("bat_match_detail", battingTeamMatchDetail);
        i.putExtra("match", match);
        i.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
        i.putExtra("current_inning", match.getCurrentInning());

        // When the wagon wheel is disabled for all, no run type opens it.
        if (isDisableWagonWheelForAll()) {
            handleWagonResult(i, false);
        } else {
            // Integer.parseInt throws NumberFormatException if wagonRun is not numeric. Empty or
            // non-positive runs never open the wagon wheel.
            if (!Utils.isEmptyString(wagonRun) && Integer.parseInt(wagonRun) > 0) {
                // Taken as a whole, this condition passes only for the no-ball and five-or-seven
                // run types.
                if (!runType.equalsIgnoreCase("run_type_WIDE ") && !runType.equalsIgnoreCase("run_type_BYE")
                        && !runType.equalsIgnoreCase("run_type_LBW")
                        && (runType.equalsIgnoreCase("run_type_NB") || runType.equalsIgnoreCase("run_type_FIVEORSEVEN"))) {
                    // A no-ball scored as bye or leg bye skips the wagon wheel.
                    if (runType.equalsIgnoreCase("run_type_NB") && (isBye || isLegBye)) {
                        handleWagonResult(i, false);
                    } else {
                        // These preferences are keyed per match id and default to true when unset.
                        if (wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), true)) {
                            startActivityForResult(i, 10);
                            reCode = 10;
                        } else {
                            if (!wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), true)) {
                                startActivityForResult(i, 10);
                                reCode = 10;
                            } else {
                                // A boundary opens the wagon wheel with request code 10, and
                                // reCode records that code.
                                if (isBoundary) {
                                    startActivityForResult(i, 10);
                                    reCode = 10;
                                } else {
                                    handleWagonResult(i, false);
                                }
                            }
                        }
                    }
                } else {
                    handleWagonResult(i, false);
                }
            } else {
                handleWagonResult(i, false);
            }
        }
    }
}
