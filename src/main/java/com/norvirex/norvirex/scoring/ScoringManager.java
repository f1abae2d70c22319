/*
 * Applies one delivery to the in-memory match state carried by a ScoringRuleData and, when the
 * application database is present, writes each changed batting, bowling, team, partnership and
 * ball row as it goes. updateScore drives the regular path: flags on the ScoringRule decide, in a
 * fixed order, whether batter runs and balls, bowler runs, dots and balls, the team total and
 * overs change. It then handles strike rotation, bye credit to the keeper, dismissals through
 * manageOut and pairCricketLooseAwardRun, batter replacement, end-of-over summaries and fifty-run
 * milestone notes. The old and new score fields are instance state filled during each call, so
 * they hold the latest call's values and two calls on one instance at once would overwrite each
 * other. updateSuperOverScore and manageOutSuperOver repeat the counting against
 * currentBallSuperOver without any database writes.
 */
package com.norvirex.norvirex.scoring;

import android.content.ContentValues;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.orhanobut.logger.Logger;

/**
 * Has no constructor arguments or injected collaborators; every object it changes arrives in the
 * ScoringRuleData, and persistence goes through NorviRex.getApp().database.
 */
public class ScoringManager {
    /**
     * The two batters at the crease on this ball, captured before a dismissed batter is swapped
     * out, so the player milestone notes at the end of updateScore go to the pair who actually
     * batted.
     */
    public Player playerA;
    public Player playerB;
    /**
     * Partnership row read back from the database after this ball and passed to the partnership
     * milestone note; when no branch reassigns it, it keeps the value from an earlier call.
     */
    public Partnership partnership;
    /**
     * Scores read at the very start of updateScore, before any update method mutates them, so the
     * later comparison in units of 50 sees the values from before this ball.
     */
    public int oldTotalScore, oldPlayerAScore, oldPlayerBScore;
    /**
     * Scores after this ball, filled by whichever dismissal or no-dismissal branch runs, and
     * compared against the old scores to detect a crossed multiple of 50.
     */
    public int newTotalScore, newPlayerAScore, newPlayerBScore;
    /**
     * Only assigned when data.partnership is non-null, so otherwise it holds the value from an
     * earlier call; it is only compared when a partnership exists.
     */
    public int oldPartnership;
    public int newPartnership;
    /**
     * Per-ball deltas for each batter, passed to the partnership updates; playerRunOld and
     * playerBallOld are scratch snapshots taken just before a striker update.
     */
    public int playerArun, playerBrun, playerAball, playerBball, playerRunOld, playerBallOld;

    /**
     * Mutates data in place and returns the same object. oversPlayedForMaiden is compared with the
     * team's overs-played string, and a wicket at that mark in a match whose inning setting is 1
     * goes down the innings-ending branch.
     */
    public ScoringRuleData updateScore(ScoringRule rule, ScoringRuleData data, String oversPlayedForMaiden) {
        // Snapshot taken first because every later update method changes these totals in place.
        oldTotalScore = data.battingTeamMatchDetail.getTotalRun();
        oldPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
        oldPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();

        // When no partnership is active, oldPartnership is not refreshed, which is harmless
        // because the partnership milestone check also requires a partnership.
        if (data.partnership != null)
            oldPartnership = data.partnership.getRuns();

        // Reset on every call so the batter who was not updated contributes zero to
        // updatePartnership or updatePartnershipEveyBall.
        playerArun = playerBrun = playerAball = playerBball = playerRunOld = playerBallOld = 0;
        // Runs off the bat go to whichever batter is flagged as striker; the delta is the batter's
        // run total after minus before.
        if (rule.getUpdateBatsmanScore() == 1) {
            Player player = null;
            // The same striker selection is repeated in each block below, so the striker flag must
            // not change between these blocks; strike rotation happens only later.
            if (data.batsmanA.getBattingInfo().isStriker())
                player = data.batsmanA;
            else
                player = data.batsmanB;

            playerRunOld = player.getBattingInfo().getRunScored();
            // updateRunScored takes both the rule and the current ball, so the number of runs
            // added comes from them rather than from this class.
            player.getBattingInfo().updateRunScored(rule, data.currentBall);

            // The database write is skipped when no database exists, but the in-memory counts have
            // already changed, so the returned data stays current either way.
            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBatInfo(player.getBattingInfo().getPkPlayerBatId(), player.getBattingInfo().getContentValueScoreUpdate());

            // For example, striker A on 12 who hits a four ends on 16, so playerArun = 16 - 12 = 4
            // while playerBrun stays 0; the reassignment stores back the same object.
            if (data.batsmanA.getBattingInfo().isStriker()) {
                playerArun = player.getBattingInfo().getRunScored() - playerRunOld;
                data.batsmanA = player;
            } else {
                playerBrun = player.getBattingInfo().getRunScored() - playerRunOld;
                data.batsmanB = player;
            }
        } else {
            // Byes, leg byes, their no-ball variants, hit-the-ball-twice, and a plain no-ball with
            // no extra run do not score runs for the striker, so the striker is given a dot ball
            // instead.
            if ("bye".equalsIgnoreCase(rule.getExtraType()) ||
                    "leg_bye".equalsIgnoreCase(rule.getExtraType()) ||
                    "no_ball_bye".equalsIgnoreCase(rule.getExtraType()) ||
                    "no_ball_leg_bye".equalsIgnoreCase(rule.getExtraType())
                    || "no_ball_bye_l".equalsIgnoreCase(rule.getExtraType())
                    || "no_ball_leg_bye_l".equalsIgnoreCase(rule.getExtraType())
                    || "hit_the_ball_twice".equalsIgnoreCase(rule.getOutType())
                    || ("no_ball".equalsIgnoreCase(rule.getExtraType()) && data.currentBall.getExtraRun() == 0)
            ) {
                Player player = null;
                if (data.batsmanA.getBattingInfo().isStriker())
                    player = data.batsmanA;
                else
                    player = data.batsmanB;

                // The run delta is still computed after updateDotBall, so the partnership update
                // gets whatever change the dot-ball update makes to the run total.
                playerRunOld = player.getBattingInfo().getRunScored();
                player.getBattingInfo().updateDotBall();

                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateBatInfo(player.getBattingInfo().getPkPlayerBatId(), player.getBattingInfo().getContentValueScoreUpdate());

                if (data.batsmanA.getBattingInfo().isStriker()) {
                    playerArun = player.getBattingInfo().getRunScored() - playerRunOld;
                    data.batsmanA = player;
                } else {
                    playerBrun = player.getBattingInfo().getRunScored() - playerRunOld;
                    data.batsmanB = player;
                }

            } else if (rule.getCountBallForBatsman() == 1 && rule.isOut()) {
                Player player = null;
                if (data.batsmanA.getBattingInfo().isStriker())
                    player = data.batsmanA;
                else
                    player = data.batsmanB;

                playerRunOld = player.getBattingInfo().getRunScored();
                player.getBattingInfo().updateDotBall();

                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateBatInfo(player.getBattingInfo().getPkPlayerBatId(), player.getBattingInfo().getContentValueScoreUpdate());

                if (data.batsmanA.getBattingInfo().isStriker()) {
                    playerArun = player.getBattingInfo().getRunScored() - playerRunOld;
                    data.batsmanA = player;
                } else {
                    playerBrun = player.getBattingInfo().getRunScored() - playerRunOld;
                    data.batsmanB = player;
                }
            }
        }

        // Balls faced are counted independently of the run branches above, so a bye that counts
        // for the batter gets both a dot and a ball faced.
        if (rule.getCountBallForBatsman() == 1) {
            Player player = null;
            if (data.batsmanA.getBattingInfo().isStriker())
                player = data.batsmanA;
            else
                player = data.batsmanB;

            // The ball delta is computed the same way as the run delta; normally it is 0 or 1, and
            // it feeds the partnership ball count.
            playerBallOld = player.getBattingInfo().getBallFaced();
            player.getBattingInfo().updateBallFaced();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBatInfo(player.getBattingInfo().getPkPlayerBatId(), player.getBattingInfo().getContentValueBallUpdate());

            if (data.batsmanA.getBattingInfo().isStriker()) {
                playerAball = player.getBattingInfo().getBallFaced() - playerBallOld;
                data.batsmanA = player;
            } else {
                playerBball = player.getBattingInfo().getBallFaced() - playerBallOld;
                data.batsmanB = player;
            }
        }
        // With bowler runs charged, updateRunGiven uses the rule and the whole data object to
        // decide the amount. Otherwise, the three branches below together give a dot to the bowler
        // on any ball that is not a wide or no-ball.
        if (rule.getCountBowlerRun() == 1) {
            data.bowler.getBowlingInfo().updateRunGiven(rule, data);

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueRunGiven());
        } else {
            // No runs charged, not a wide or no-ball, and not out: a plain dot.
            if (!rule.isExtraWideNoball() && !rule.isOut()) {
                data.bowler.getBowlingInfo().updateDots();

                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueRunGiven());
            } else if (!rule.isExtraWideNoball() && ("run_out".equalsIgnoreCase(rule.getOutType()) ||
                    "run_out_by_sub".equalsIgnoreCase(rule.getOutType())) && data.currentBall.getRun() == 0) {
                data.bowler.getBowlingInfo().updateDots();

                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueRunGiven());
            } else if (!rule.isExtraWideNoball() && rule.isOut()) {
                data.bowler.getBowlingInfo().updateDots();

                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueRunGiven());
            }
        }

        // The 100-ball format counts the bowler's deliveries as balls; every other format advances
        // the overs figure.
        if (rule.getCountBallForBowler() == 1) {
            if (Utils.is100BallsMatch(data.match))
                data.bowler.getBowlingInfo().updateBalls();
            else
                data.bowler.getBowlingInfo().updateOvers();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueOverUpdate());
        }

        // The total change is measured as a difference so that the lead and trail figures can be
        // shifted by exactly what this ball added, whatever updateScore computed.
        if (rule.getUpdateTotalScore() == 1) {
            int teamScore = data.battingTeamMatchDetail.getTotalRun();
            data.battingTeamMatchDetail.updateScore(rule, data.currentBall);
            int diff = data.battingTeamMatchDetail.getTotalRun() - teamScore;
            Logger.d("DIFF " + diff);
            // Lead and trail are only maintained when the match inning setting is 2 and the
            // current inning is past the first.
            if (data.match.getInning() == 2 && data.match.getCurrentInning() > 1) {
                // When already leading, the lead grows by diff. When neither leading nor trailing,
                // the lead starts at diff, so a 0-0 position becomes a lead of 4 after a four.
                if (data.battingTeamMatchDetail.getLeadBy() > 0) {
                    data.battingTeamMatchDetail.setLeadBy(data.battingTeamMatchDetail.getLeadBy() + diff);
                } else if (data.battingTeamMatchDetail.getTrailBy() == 0 && data.battingTeamMatchDetail.getLeadBy() == 0) {
                    data.battingTeamMatchDetail.setLeadBy(diff);
                }

                // For example, trailing by 10 with diff 4 leaves a trail of 6; trailing by 3 with
                // diff 4 gives -1, which flips to a lead of 1 and a trail of 0.
                if (data.battingTeamMatchDetail.getTrailBy() > 0) {
                    data.battingTeamMatchDetail.setTrailBy(data.battingTeamMatchDetail.getTrailBy() - diff);
                    if (data.battingTeamMatchDetail.getTrailBy() < 0) {
                        data.battingTeamMatchDetail.setLeadBy(Math.abs(data.battingTeamMatchDetail.getTrailBy()));
                        data.battingTeamMatchDetail.setTrailBy(0);
                    }
                }
            }

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateMatchInfo(data.battingTeamMatchDetail.getPkMatchDetId(), data.battingTeamMatchDetail.getContentValueScoreUpdate());
        }

        // Team balls or overs are advanced in the same format split as the bowler's count above.
        if (rule.getUpdateOver() == 1) {
            if (Utils.is100BallsMatch(data.match))
                data.battingTeamMatchDetail.updateBalls();
            else
                data.battingTeamMatchDetail.updateOvers();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateMatchInfo(data.battingTeamMatchDetail.getPkMatchDetId(), data.battingTeamMatchDetail.getContentValueOverUpdate());

            // An overs string without a decimal point, such as "5" rather than "5.3", marks the
            // end of a complete over, which is when the maiden check runs.
            if (!data.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                EndOverSummary endOverSummary = NorviRex.getApp().database.getOverSummaryForMaiden(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(),
                        data.bowler.getPkPlayerId(), data.currentBall.getCurrentOver(), data.battingTeamMatchDetail.getInning());
                // An over is a maiden here only when the summary shows exactly 6 balls, 0 runs and
                // 0 extra-type runs.
                if (endOverSummary != null && endOverSummary.getBalls() == 6 && endOverSummary.getRuns() == 0 && endOverSummary.getExtraTypeRuns() == 0) {
                    // The maiden total is reloaded as a count from the database and set, rather
                    // than incremented, so evaluating the same completed over again gives the same
                    // figure.
                    int count = NorviRex.getApp().database.getBowlerMaidenOver(data.battingTeamMatchDetail.getFkTeamId(), data.bowler.getBowlingInfo().getFkMatchId(), data.bowler.getBowlingInfo().getFkPlayerId(),
                            data.battingTeamMatchDetail.getInning());
                    data.bowler.getBowlingInfo().setMaidens(count);
                    // The maiden update targets the bowling row by its primary key and inning,
                    // both written as quoted values in the selection string.
                    NorviRex.getApp().database.update(NorviRexContract.MatchPlayerBowl.TABLE, data.bowler.getBowlingInfo().getContentValuesMaidenUpdate(),
                            NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + data.bowler.getBowlingInfo().getPkPlayerBowlId() + "' And " +
                                    NorviRexContract.MatchPlayerBowl.C_INNING + "=='" + data.bowler.getBowlingInfo().getInning() + "'", null);
                }
            }
        }


        // Batters swap ends when the runs off the bat are odd, or when a positive extra run count
        // is odd; for example, 1 run swaps, 2 runs do not, and a wide with 3 extra runs swaps.
        if (rule.getStrikeChange() == 1) {
            if (data.currentBall.getRun() % 2 != 0 || (data.currentBall.getExtraRun() > 0 && data.currentBall.getExtraRun() % 2 != 0)) {
                if (data.batsmanA.getBattingInfo().isStriker()) {
                    data.batsmanA.getBattingInfo().setNonStriker();
                    data.batsmanB.getBattingInfo().setStriker();
                } else {
                    data.batsmanA.getBattingInfo().setStriker();
                    data.batsmanB.getBattingInfo().setNonStriker();
                }

                // Both batters' strike flags are written because both change in a swap.
                if (NorviRex.getApp().database != null) {
                    NorviRex.getApp().database.updateBatInfo(data.batsmanA.getBattingInfo().getPkPlayerBatId(), data.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                    NorviRex.getApp().database.updateBatInfo(data.batsmanB.getBattingInfo().getPkPlayerBatId(), data.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                }
            }
        }


        // For byes, wide byes and no-ball byes, the runs derived from the rule's run type and the
        // current ball are recorded against the keeper.
        if (rule.isBye() || rule.isWideBye() || rule.isNoBallBye()) {
            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateByeRunToKeeper(data, ScoringRule.runTypeToRun(rule.getRunType(), data.currentBall));
        }


        if (rule.isOut()) {
            // The dismissed batter may be a separate object from the crease slots, so it takes the
            // run and ball totals from whichever slot has the same player id; if neither matches,
            // its totals are left as they were.
            if (data.dismissedBatsman.getPkPlayerId() == data.batsmanA.getPkPlayerId()) {
                data.dismissedBatsman.getBattingInfo().setRunScored(data.batsmanA.getBattingInfo().getRunScored());
                data.dismissedBatsman.getBattingInfo().setBallFaced(data.batsmanA.getBattingInfo().getBallFaced());
            } else if (data.dismissedBatsman.getPkPlayerId() == data.batsmanB.getPkPlayerId()) {
                data.dismissedBatsman.getBattingInfo().setRunScored(data.batsmanB.getBattingInfo().getRunScored());
                data.dismissedBatsman.getBattingInfo().setBallFaced(data.batsmanB.getBattingInfo().getBallFaced());
            }


            // manageOut must run before the writes below because it sets the dismissal type on the
            // current ball and the out details on the batter, both of which are persisted here.
            manageOut(rule, data);

            if (NorviRex.getApp().database != null) {
                NorviRex.getApp().database.updateBatInfo(data.dismissedBatsman.getBattingInfo().getPkPlayerBatId(), data.dismissedBatsman.getBattingInfo().getContentValueOutUpdate());

                NorviRex.getApp().database.updateMatchInfo(data.battingTeamMatchDetail.getPkMatchDetId(), data.battingTeamMatchDetail.getContentValueWicketUpdate());

                // Outside pair cricket, the dismissed batter's duration is closed with the current
                // time, and the partnership is updated with this ball's per-batter deltas.
                if (!Utils.isPairCricket(data.match)) {
                    ContentValues cv = new ContentValues();
                    cv.put(NorviRexContract.BattingDurations.C_ENDDATETIME, Utils.getCurrentDateTime());
                    NorviRex.getApp().database.updateBattingDuration(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(),
                            data.dismissedBatsman.getPkPlayerId(), data.battingTeamMatchDetail.getInning(), cv);

                    NorviRex.getApp().database.updatePartnership(rule, data, playerArun, playerBrun, playerAball, playerBball);
                }


                // An absent-hurt entry adds no fall-of-wicket row and no out commentary; every
                // other dismissal type adds both.
                if (!"absent_hurt".equalsIgnoreCase(rule.getOutType())) {
                    NorviRex.getApp().database.insertFallOfWicket(data);
                    // The commentary row uses the ball's statistics id when a current ball exists,
                    // and 0L otherwise.
                    NorviRex.getApp().database.insertCommentaryData(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(),
                            data.dismissedBatsman.getPkPlayerId(), data.currentBall != null ? data.currentBall.getPkMatchStatId() : 0L, data.battingTeamMatchDetail.getInning(), BallByBallExtendedCommentary.Type.OUT_BATSMAN,
                            0, data.match.getMatchType());
                }

                // The ball is marked with sync status 1 and rewritten so its stored row includes
                // the dismissal type set by manageOut.
                data.currentBall.setSyncStatus(1);
                NorviRex.getApp().database.updateBallStatistics(data.currentBall.getPkMatchStatId(), data.currentBall.getContentValues());

                if (!Utils.isPairCricket(data.match))
                    NorviRex.getApp().database.updateMinuteBated(data.battingTeamMatchDetail.getFkMatchId(),
                            data.battingTeamMatchDetail.getFkTeamId(), data.dismissedBatsman.getPkPlayerId(), data.battingTeamMatchDetail.getInning(),
                            data.dismissedBatsman.getBattingInfo());
            }

            // The squad size decides all out: with a squad of 11, 10 wickets meets wickets >=
            // squadSize - 1.
            int playingSquadSize = NorviRex.getApp().database.getPlayingSquadSizeForOut(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning());

            // The outer test is true when the side is all out (outside pair cricket), when a match
            // with inning setting 1 reaches the given overs mark, or when no incoming batter was
            // supplied.
            if (((data.battingTeamMatchDetail.getTotalWicket() >= (playingSquadSize - 1)) && !Utils.isPairCricket(data.match)) ||
                    (data.match.getInning() == 1 && data.battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(oversPlayedForMaiden)) || data.newBatsman == null) {
                // Given the outer test, this inner test is true exactly when one of the first two
                // end conditions holds; it is false only when neither holds and newBatsman is
                // null.
                if ((data.battingTeamMatchDetail.getTotalWicket() >= (playingSquadSize - 1) && !Utils.isPairCricket(data.match)) ||
                        (data.match.getInning() == 1 && data.battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(oversPlayedForMaiden)) || data.newBatsman != null) {
                    // Even at an innings end, a box-cricket match with the last-batter rule keeps
                    // batting with the supplied incoming batter.
                    boolean isLastBatterApplicable = isLastBatterRuleApply(data);

                    if (isLastBatterApplicable) {
                        Logger.d("Scoring manager con 3");
                        // The incoming batter always starts as non-striker here, whichever end the
                        // dismissed batter was on, and takes the dismissed batter's slot.
                        if (data.batsmanA.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId()) {
                            data.newBatsman.getBattingInfo().setNonStriker();

                            newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
                            newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
                            playerA = data.batsmanA;
                            playerB = data.batsmanB;

                            data.batsmanA = data.newBatsman;
                        } else {
                            data.newBatsman.getBattingInfo().setNonStriker();

                            newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
                            newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
                            playerA = data.batsmanA;
                            playerB = data.batsmanB;

                            data.batsmanB = data.newBatsman;
                        }

                        if (NorviRex.getApp().database != null) {
                            NorviRex.getApp().database.updateBatInfo(data.batsmanA.getBattingInfo().getPkPlayerBatId(), data.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                            NorviRex.getApp().database.updateBatInfo(data.batsmanB.getBattingInfo().getPkPlayerBatId(), data.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                        }

                        // The incoming batter gets a batting duration for the current inning, and
                        // a new partnership row replaces data.partnership.
                        if (NorviRex.getApp().database != null && !Utils.isPairCricket(data.match)) {
                            NorviRex.getApp().database.insertBattingDuration(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(),
                                    data.newBatsman.getPkPlayerId(), data.match.getCurrentInning());

                            // The finished partnership is read back after updatePartnership so
                            // that newPartnership holds its final runs for the milestone check,
                            // before insertPartnership starts the next one.
                            partnership = NorviRex.getApp().database.getPartnershipFromId(data.partnership.getPkPartnershipId());
                            newPartnership = partnership.getRuns();

                            data.partnership = NorviRex.getApp().database.insertPartnership(data);
                        }
                    } else {
                        // The innings is over with no replacement, so scores are captured from the
                        // current pair and the dismissed batter's slot is set to null for the
                        // caller.
                        newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
                        newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
                        playerA = data.batsmanA;
                        playerB = data.batsmanB;

                        if (NorviRex.getApp().database != null && data.partnership != null && !Utils.isPairCricket(data.match)) {
                            partnership = NorviRex.getApp().database.getPartnershipFromId(data.partnership.getPkPartnershipId());
                            newPartnership = partnership.getRuns();
                        }

                        if (data.batsmanA.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId())
                            data.batsmanA = null;
                        else if (data.batsmanB.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId())
                            data.batsmanB = null;
                    }
                } else {
                    // Reached only when newBatsman is null and neither end condition holds, so
                    // assigning newBatsman leaves the dismissed batter's slot null.
                    Logger.d("Scoring manager con 2");


                    if (data.batsmanA.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId()) {
                        newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
                        newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
                        playerA = data.batsmanA;
                        playerB = data.batsmanB;

                        data.batsmanA = data.newBatsman;
                    } else {
                        newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
                        newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
                        playerA = data.batsmanA;
                        playerB = data.batsmanB;

                        data.batsmanB = data.newBatsman;
                    }


                    if (NorviRex.getApp().database != null && data.partnership != null && !Utils.isPairCricket(data.match)) {
                        partnership = NorviRex.getApp().database.getPartnershipFromId(data.partnership.getPkPartnershipId());
                        newPartnership = partnership.getRuns();
                    }
                }
            } else {
                // Normal wicket with a replacement: the incoming batter takes the dismissed
                // batter's striker flag as it stands after this ball's strike change, so a striker
                // caught without crossing is replaced by a new striker.
                Logger.d("Scoring manager con 1");

                if (data.batsmanA.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId()) {
                    if (data.batsmanA.getBattingInfo().isStriker())
                        data.newBatsman.getBattingInfo().setStriker();
                    else
                        data.newBatsman.getBattingInfo().setNonStriker();

                    newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
                    newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
                    playerA = data.batsmanA;
                    playerB = data.batsmanB;

                    data.batsmanA = data.newBatsman;
                } else {
                    if (data.batsmanB.getBattingInfo().isStriker())
                        data.newBatsman.getBattingInfo().setStriker();
                    else
                        data.newBatsman.getBattingInfo().setNonStriker();

                    newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
                    newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
                    playerA = data.batsmanA;
                    playerB = data.batsmanB;

                    data.batsmanB = data.newBatsman;
                }

                // Both strike flags are written because the incoming batter's row has just been
                // given its flag.
                if (NorviRex.getApp().database != null) {
                    NorviRex.getApp().database.updateBatInfo(data.batsmanA.getBattingInfo().getPkPlayerBatId(), data.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                    NorviRex.getApp().database.updateBatInfo(data.batsmanB.getBattingInfo().getPkPlayerBatId(), data.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                }

                // The incoming batter's duration is opened, the finished partnership's runs are
                // captured for the milestone check, and a fresh partnership for the new pair is
                // inserted and kept on data.
                if (NorviRex.getApp().database != null && !Utils.isPairCricket(data.match)) {
                    NorviRex.getApp().database.insertBattingDuration(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(),
                            data.newBatsman.getPkPlayerId(), data.match.getCurrentInning());

                    partnership = NorviRex.getApp().database.getPartnershipFromId(data.partnership.getPkPartnershipId());
                    newPartnership = partnership.getRuns();

                    data.partnership = NorviRex.getApp().database.insertPartnership(data);
                }
            }
        } else {
            // Without a dismissal, the running partnership absorbs this ball's deltas and is
            // reloaded so data.partnership reflects the stored totals.
            if (data.partnership != null && !Utils.isPairCricket(data.match)) {
                NorviRex.getApp().database.updatePartnershipEveyBall(rule, data, playerArun, playerBrun, playerAball, playerBball);
                data.partnership = NorviRex.getApp().database.getPartnershipFromId(data.partnership.getPkPartnershipId());
            }

            newPlayerAScore = data.batsmanA.getBattingInfo().getRunScored();
            newPlayerBScore = data.batsmanB.getBattingInfo().getRunScored();
            // In pair cricket, or with no partnership, newPartnership and partnership keep their
            // earlier values; the milestone check below ignores them in that case.
            if (data.partnership != null && !Utils.isPairCricket(data.match)) {
                newPartnership = data.partnership.getRuns();
                partnership = data.partnership;
            }

            playerA = data.batsmanA;
            playerB = data.batsmanB;

        }

        // The end-of-over summary is written only at a whole-over mark in formats other than
        // 100-ball, after any dismissal has been processed.
        if (rule.getUpdateOver() == 1) {
            if (!Utils.is100BallsMatch(data.match)) {
                if (!data.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                    Logger.d("OVER SUMMARY ENTRY " + data.battingTeamMatchDetail.getOversPlayed());

                    if (NorviRex.getApp().database != null) {

                        EndOverSummary endOverSummary = NorviRex.getApp().database.getOverSummary(data.battingTeamMatchDetail.getFkMatchId(),
                                data.battingTeamMatchDetail.getFkTeamId(), data.bowler.getPkPlayerId(), data.currentBall.getCurrentOver(), data.battingTeamMatchDetail.getInning());
                        // The previous bowler is looked up from both teams' match details and
                        // stored with the summary.
                        Player previousBowler = NorviRex.getApp().database.getPreviousBowler(data.battingTeamMatchDetail, data.bowlingTeamMatchDetail);
                        NorviRex.getApp().database.insertOverSummary(data, endOverSummary, previousBowler);

                    }

                }
            }
        }

        // Milestones are detected by integer division by 50. For example, 48 to 52 gives 0 then 1,
        // so a note is added; 97 to 103 gives 1 then 2, so one note is added.
        newTotalScore = data.battingTeamMatchDetail.getTotalRun();

        int newTotalScoreFiftieCount = newTotalScore / 50;
        int oldTotalScoreFiftieCount = oldTotalScore / 50;
        int newPlayerAScoreFiftieCount = newPlayerAScore / 50;
        int oldPlayerAScoreFiftieCount = oldPlayerAScore / 50;
        int newPlayerBScoreFiftieCount = newPlayerBScore / 50;
        int oldPlayerBScoreFiftieCount = oldPlayerBScore / 50;

        // These stay 0 when there is no partnership or the match is pair cricket, so the later
        // comparison is false.
        int newPartnershipFiftieCount = 0;
        int oldPartnershipFiftieCount = 0;

        if (data.partnership != null && !Utils.isPairCricket(data.match)) {
            newPartnershipFiftieCount = newPartnership / 50;
            oldPartnershipFiftieCount = oldPartnership / 50;
        }

        // No milestone notes are written for 100-ball matches.
        if (!Utils.is100BallsMatch(data.match)) {
            if (newTotalScoreFiftieCount > oldTotalScoreFiftieCount) {
                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.insertMatchNoteOfTeam(data.match, data.battingTeamMatchDetail);
            }

            // Each batter is compared slot by slot against the start-of-call scores, and the note
            // names the player who occupied that slot on this ball.
            if (newPlayerAScoreFiftieCount > oldPlayerAScoreFiftieCount) {
                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.insertMatchNoteOfPlayer(data.match, data.battingTeamMatchDetail, playerA);
            }

            if (newPlayerBScoreFiftieCount > oldPlayerBScoreFiftieCount) {
                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.insertMatchNoteOfPlayer(data.match, data.battingTeamMatchDetail, playerB);
            }

            if (data.partnership != null && !Utils.isPairCricket(data.match)) {
                if (newPartnershipFiftieCount > oldPartnershipFiftieCount) {
                    if (NorviRex.getApp().database != null)
                        NorviRex.getApp().database.insertMatchNoteOfPartnership(data.match, data.battingTeamMatchDetail, partnership);
                }
            }

        }

        // The same data instance is returned, with its batter slots possibly replaced or nulled
        // and with partnership possibly pointing at a newly inserted row.
        return data;
    }

    /**
     * Applies only to box cricket. It needs the per-match preference, keyed by the match id with a
     * default of 0, to equal 1, and an incoming batter whose player id is 1.
     */
    public final boolean isLastBatterRuleApply(ScoringRuleData data) {
        boolean isLastBatterApplicable = false;
        if (Utils.isBoxCricket(data.match)) {
            int isRolesApplied = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + data.match.getPkMatchId(), 0);
            isLastBatterApplicable = (isRolesApplied == 1) && (data.newBatsman != null && data.newBatsman.getPkPlayerId() == 1);
        }
        return isLastBatterApplicable;
    }

    /**
     * Maps the rule's out-type string to a numeric dismissal id and records the out on the
     * dismissed batter. The bowler is credited for bowled, caught, caught behind, caught and
     * bowled, stumped, hit wicket and lbw. The team wicket count rises for those and for run out,
     * obstructing, hit twice, handled, time out, retired out, mankaded and retired when not
     * flagged not-out. An unrecognised type leaves the id at 0.
     */
    public final void manageOut(ScoringRule rule, ScoringRuleData data) {
        int outType = 0;

        if ("bowled".equalsIgnoreCase(rule.getOutType())) {
            outType = 1;
            // The bowled dismissal records the bowler id and no fielders; the bowler's wicket is
            // written straight away, and the team wicket is persisted by updateScore.
            data.dismissedBatsman.getBattingInfo().setOut(1, data.bowler.getPkPlayerId(), 0, 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
            data.battingTeamMatchDetail.updateWickets();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueWicketUpdate());

            // Every case that adds a team wicket is followed by the pair-cricket penalty, which
            // does nothing outside pair cricket.
            pairCricketLooseAwardRun(rule, data);
        } else if ("caught_out".equalsIgnoreCase(rule.getOutType()) || "caught_out_by_sub".equalsIgnoreCase(rule.getOutType())) {
            // The substitute variant of each catch or stumping gets its own dismissal id, while
            // bowler and wicket handling stay identical.
            if ("caught_out".equalsIgnoreCase(rule.getOutType()))
                outType = 2;
            else
                outType = 16;

            // A missing assistant fielder is stored as id 0.
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
            data.battingTeamMatchDetail.updateWickets();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueWicketUpdate());

            pairCricketLooseAwardRun(rule, data);

        } else if ("caught_behind".equalsIgnoreCase(rule.getOutType()) || "caught_behind_by_sub".equalsIgnoreCase(rule.getOutType())) {
            if ("caught_behind".equalsIgnoreCase(rule.getOutType()))
                outType = 10;
            else
                outType = 19;

            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
            data.battingTeamMatchDetail.updateWickets();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueWicketUpdate());

            pairCricketLooseAwardRun(rule, data);

        } else if ("caught_and_bowled".equalsIgnoreCase(rule.getOutType())) {
            outType = 4;
            // Caught and bowled passes the bowler id as both the bowler and the first assistant.
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.bowler.getPkPlayerId(), 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
            data.battingTeamMatchDetail.updateWickets();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueWicketUpdate());

            pairCricketLooseAwardRun(rule, data);
        } else if ("stumped".equalsIgnoreCase(rule.getOutType()) || "stumped_by_sub".equalsIgnoreCase(rule.getOutType())) {
            if ("stumped".equalsIgnoreCase(rule.getOutType()))
                outType = 3;
            else
                outType = 17;

            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
            data.battingTeamMatchDetail.updateWickets();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueWicketUpdate());

            pairCricketLooseAwardRun(rule, data);

        } else if ("run_out".equalsIgnoreCase(rule.getOutType()) || "run_out_by_sub".equalsIgnoreCase(rule.getOutType())) {
            if ("run_out".equalsIgnoreCase(rule.getOutType()))
                outType = 6;
            else
                outType = 18;

            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            // A run out adds a team wicket but does not credit the bowler, and it also sets the
            // two assistant ids directly on the batting info.
            data.battingTeamMatchDetail.updateWickets();
            data.dismissedBatsman.getBattingInfo().setFkDAP1PlayerId(data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0);
            data.dismissedBatsman.getBattingInfo().setFkDAP2PlayerId(data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0);

            pairCricketLooseAwardRun(rule, data);

        } else if ("hit_wicket".equalsIgnoreCase(rule.getOutType())) {
            outType = 8;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
            data.battingTeamMatchDetail.updateWickets();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueWicketUpdate());

            pairCricketLooseAwardRun(rule, data);

        } else if ("lbw".equalsIgnoreCase(rule.getOutType())) {
            outType = 5;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
            data.battingTeamMatchDetail.updateWickets();

            if (NorviRex.getApp().database != null)
                NorviRex.getApp().database.updateBowlInfo(data.bowler.getBowlingInfo().getPkPlayerBowlId(), data.bowler.getBowlingInfo().getContentValueWicketUpdate());

            pairCricketLooseAwardRun(rule, data);

        } else if ("obstructing_the_field".equalsIgnoreCase(rule.getOutType())) {
            // The dismissals from here on, except the retired and absent-hurt cases, add a team
            // wicket without crediting the bowler.
            outType = 11;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.battingTeamMatchDetail.updateWickets();
            pairCricketLooseAwardRun(rule, data);

        } else if ("hit_the_ball_twice".equalsIgnoreCase(rule.getOutType())) {
            outType = 9;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.battingTeamMatchDetail.updateWickets();
            pairCricketLooseAwardRun(rule, data);
        } else if ("handled_the_ball".equalsIgnoreCase(rule.getOutType())) {
            outType = 7;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.battingTeamMatchDetail.updateWickets();
            pairCricketLooseAwardRun(rule, data);
        } else if ("time_out".equalsIgnoreCase(rule.getOutType())) {
            outType = 12;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.battingTeamMatchDetail.updateWickets();
            pairCricketLooseAwardRun(rule, data);
        } else if ("retired_hurt".equalsIgnoreCase(rule.getOutType())) {
            outType = 13;
            // Retired hurt uses setNotOut with "1" as the last argument and adds neither a team
            // wicket nor a pair-cricket penalty.
            data.dismissedBatsman.getBattingInfo().setNotOut(outType, data.bowler.getPkPlayerId(), 0, 0, "1");
        } else if ("retired_out".equalsIgnoreCase(rule.getOutType())) {
            outType = 14;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.battingTeamMatchDetail.updateWickets();
            pairCricketLooseAwardRun(rule, data);
        } else if ("retired".equalsIgnoreCase(rule.getOutType())) {
            outType = 15;
            // Plain retirement depends on data.isNotOut: not-out is recorded like retired hurt,
            // and out is recorded like retired out, with a team wicket and penalty.
            if (data.isNotOut) {
                data.dismissedBatsman.getBattingInfo().setNotOut(outType, data.bowler.getPkPlayerId(), 0, 0, "1");
            } else {
                data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
                data.battingTeamMatchDetail.updateWickets();
                pairCricketLooseAwardRun(rule, data);
            }

        } else if ("mankaded".equalsIgnoreCase(rule.getOutType())) {
            outType = 20;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.battingTeamMatchDetail.updateWickets();
            pairCricketLooseAwardRun(rule, data);
        } else if ("absent_hurt".equalsIgnoreCase(rule.getOutType())) {
            outType = 21;
            // Absent hurt is recorded through setOut but adds no team wicket; updateScore also
            // skips its fall-of-wicket and commentary rows.
            data.dismissedBatsman.getBattingInfo().setOut(21, data.bowler.getPkPlayerId(), 0, 0, "");
        }

        // These apply to every out type, including an unrecognised one, so the keeper id, the
        // brilliant-catch flag and the dismissal id on the ball are always set.
        data.dismissedBatsman.getBattingInfo().setFkWKPlayerId(data.currentBall.getFkWKPlayerId());
        data.dismissedBatsman.getBattingInfo().setIsBrilliantCatch(data.currentBall.getIsBrilliantCatch());
        data.currentBall.setFkDismissTypeID(outType);
    }

    /**
     * Only acts in pair cricket, reading the run loss, run gain and penalty limit from preferences
     * keyed by match id. Zero values skip their step, and the penalty limit stops further
     * penalties once reached.
     */
    public final void pairCricketLooseAwardRun(ScoringRule rule, ScoringRuleData data) {
        if (Utils.isPairCricket(data.match)) {
            int runLoose = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("kay_run_loose-" + data.match.getPkMatchId());
            int runGain = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("kay_run_gain-" + data.match.getPkMatchId());
            int penaliseCount = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("kay_penalise_per_wicket-" + data.match.getPkMatchId());

            // For example, with a limit of 3 and an out count of 5 read back, 5 - 2 = 3 meets the
            // limit, so nothing is applied; with a count of 4, 2 < 3 and the penalty goes ahead.
            if (penaliseCount > 0) {
                int batsmanOutCount = NorviRex.getApp().database.getBatsmanOutCountForPair(data.dismissedBatsman);
                batsmanOutCount = batsmanOutCount - 2;
                Logger.d("runLoose " + runLoose + " runGain " + runGain + " penaliseCount " + penaliseCount + " batsmanOutCount " + batsmanOutCount);
                if (penaliseCount <= batsmanOutCount)
                    return;
            }


            // The run loss is applied to both the dismissed batter and the batting team, and the
            // team score row is rewritten.
            if (runLoose != 0) {
                data.dismissedBatsman.getBattingInfo().updateRunPairCricket(runLoose);
                data.battingTeamMatchDetail.updateRunLoosePairCricket(runLoose);

                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateMatchInfo(data.battingTeamMatchDetail.getPkMatchDetId(), data.battingTeamMatchDetail.getContentValueScoreUpdate());
            }

            // The run gain goes to the bowling team, whose score row is written separately.
            if (runGain != 0) {
                data.bowlingTeamMatchDetail.updateRunGainPairCricket(runGain);

                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateMatchInfo(data.bowlingTeamMatchDetail.getPkMatchDetId(), data.bowlingTeamMatchDetail.getContentValueScoreUpdate());
            }
        }
    }

    /**
     * Follows the same counting steps as updateScore against currentBallSuperOver, but changes
     * only batter and bowler figures in memory. It writes nothing to the database and makes no
     * team total, over, lead, partnership or milestone updates.
     */
    public ScoringRuleData updateSuperOverScore(ScoringRule rule, ScoringRuleData data, String oversPlayedForMaiden) {
        if (rule.getUpdateBatsmanScore() == 1) {
            Player player = null;
            if (data.batsmanA.getBattingInfo().isStriker())
                player = data.batsmanA;
            else
                player = data.batsmanB;

            // Runs are computed from the super-over ball, not currentBall, so
            // data.currentBallSuperOver must be set before this call.
            player.getBattingInfo().updateRunScored(rule, data.currentBallSuperOver);

            if (data.batsmanA.getBattingInfo().isStriker())
                data.batsmanA = player;
            else
                data.batsmanB = player;

        } else {
            // The same extra types as the regular path give the striker a dot ball instead of
            // runs.
            if ("bye".equalsIgnoreCase(rule.getExtraType()) ||
                    "leg_bye".equalsIgnoreCase(rule.getExtraType()) ||
                    "no_ball_bye".equalsIgnoreCase(rule.getExtraType()) ||
                    "no_ball_leg_bye".equalsIgnoreCase(rule.getExtraType())
                    || "no_ball_bye_l".equalsIgnoreCase(rule.getExtraType())
                    || "no_ball_leg_bye_l".equalsIgnoreCase(rule.getExtraType())
                    || "hit_the_ball_twice".equalsIgnoreCase(rule.getOutType())
                    || ("no_ball".equalsIgnoreCase(rule.getExtraType()) && data.currentBallSuperOver.getExtraRun() == 0)
            ) {
                Player player = null;
                if (data.batsmanA.getBattingInfo().isStriker())
                    player = data.batsmanA;
                else
                    player = data.batsmanB;

                player.getBattingInfo().updateDotBall();

                if (data.batsmanA.getBattingInfo().isStriker())
                    data.batsmanA = player;
                else
                    data.batsmanB = player;

            } else if (rule.getCountBallForBatsman() == 1 && rule.isOut()) {
                Player player = null;
                if (data.batsmanA.getBattingInfo().isStriker())
                    player = data.batsmanA;
                else
                    player = data.batsmanB;

                player.getBattingInfo().updateDotBall();

                if (data.batsmanA.getBattingInfo().isStriker())
                    data.batsmanA = player;
                else
                    data.batsmanB = player;
            }
        }

        if (rule.getCountBallForBatsman() == 1) {
            Player player = null;
            if (data.batsmanA.getBattingInfo().isStriker())
                player = data.batsmanA;
            else
                player = data.batsmanB;

            player.getBattingInfo().updateBallFaced();

            if (data.batsmanA.getBattingInfo().isStriker())
                data.batsmanA = player;
            else
                data.batsmanB = player;
        }

        // Bowler runs use the super-over variant; without runs, any ball that is not a wide or
        // no-ball is a dot, as in the regular path.
        if (rule.getCountBowlerRun() == 1) {
            data.bowler.getBowlingInfo().updateRunGivenSuperOver(rule, data);
        } else {
            if (!rule.isExtraWideNoball() && !rule.isOut()) {
                data.bowler.getBowlingInfo().updateDots();
            } else if (!rule.isExtraWideNoball() && ("run_out".equalsIgnoreCase(rule.getOutType()) ||
                    "run_out_by_sub".equalsIgnoreCase(rule.getOutType())) && data.currentBallSuperOver.getRun() == 0) {
                data.bowler.getBowlingInfo().updateDots();
            } else if (!rule.isExtraWideNoball() && rule.isOut()) {
                data.bowler.getBowlingInfo().updateDots();
            }
        }

        // The bowler's ball or over count follows the same 100-ball split as the regular path.
        if (rule.getCountBallForBowler() == 1) {
            if (Utils.is100BallsMatch(data.match))
                data.bowler.getBowlingInfo().updateBalls();
            else
                data.bowler.getBowlingInfo().updateOvers();
        }

        // The odd-run swap rule matches the regular path, applied to the super-over ball's runs
        // and extras.
        if (rule.getStrikeChange() == 1) {
            if (data.currentBallSuperOver.getRun() % 2 != 0 || (data.currentBallSuperOver.getExtraRun() > 0 && data.currentBallSuperOver.getExtraRun() % 2 != 0)) {
                if (data.batsmanA.getBattingInfo().isStriker()) {
                    data.batsmanA.getBattingInfo().setNonStriker();
                    data.batsmanB.getBattingInfo().setStriker();
                } else {
                    data.batsmanA.getBattingInfo().setStriker();
                    data.batsmanB.getBattingInfo().setNonStriker();
                }
            }
        }


        // Wicket details are set before the batter slots change, because manageOutSuperOver reads
        // the dismissed batter and bowler from data.
        if (rule.isOut()) {
            manageOutSuperOver(rule, data);

            // There is no all-out test here: a supplied incoming batter always takes the dismissed
            // slot and its striker flag, and without one the slot is set to null.
            if (data.newBatsman != null) {
                if (data.batsmanA.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId()) {
                    if (data.batsmanA.getBattingInfo().isStriker())
                        data.newBatsman.getBattingInfo().setStriker();
                    else
                        data.newBatsman.getBattingInfo().setNonStriker();
                    data.batsmanA = data.newBatsman;
                } else {
                    if (data.batsmanB.getBattingInfo().isStriker())
                        data.newBatsman.getBattingInfo().setStriker();
                    else
                        data.newBatsman.getBattingInfo().setNonStriker();

                    data.batsmanB = data.newBatsman;
                }
            } else {
                if (data.batsmanA.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId())
                    data.batsmanA = null;
                else if (data.batsmanB.getPkPlayerId() == data.dismissedBatsman.getPkPlayerId())
                    data.batsmanB = null;
            }
        }

        return data;
    }

    /**
     * Uses the same out-type to dismissal-id mapping and the same bowler credits as manageOut, but
     * adds no team wickets, applies no pair-cricket penalty and writes nothing to the database.
     */
    public final void manageOutSuperOver(ScoringRule rule, ScoringRuleData data) {
        int outType = 0;

        if ("bowled".equalsIgnoreCase(rule.getOutType())) {
            outType = 1;
            data.dismissedBatsman.getBattingInfo().setOut(1, data.bowler.getPkPlayerId(), 0, 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
        } else if ("caught_out".equalsIgnoreCase(rule.getOutType()) || "caught_out_by_sub".equalsIgnoreCase(rule.getOutType())) {
            if ("caught_out".equalsIgnoreCase(rule.getOutType()))
                outType = 2;
            else
                outType = 16;

            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
        } else if ("caught_behind".equalsIgnoreCase(rule.getOutType()) || "caught_behind_by_sub".equalsIgnoreCase(rule.getOutType())) {
            if ("caught_behind".equalsIgnoreCase(rule.getOutType()))
                outType = 10;
            else
                outType = 19;

            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
        } else if ("caught_and_bowled".equalsIgnoreCase(rule.getOutType())) {
            outType = 4;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.bowler.getPkPlayerId(), 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
        } else if ("stumped".equalsIgnoreCase(rule.getOutType()) || "stumped_by_sub".equalsIgnoreCase(rule.getOutType())) {
            if ("stumped".equalsIgnoreCase(rule.getOutType()))
                outType = 3;
            else
                outType = 17;

            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
        } else if ("run_out".equalsIgnoreCase(rule.getOutType()) || "run_out_by_sub".equalsIgnoreCase(rule.getOutType())) {
            if ("run_out".equalsIgnoreCase(rule.getOutType()))
                outType = 6;
            else
                outType = 18;

            // As in the regular path, a run out credits no bowler wicket but stores both assistant
            // ids directly.
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0,
                    data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0, "");
            data.dismissedBatsman.getBattingInfo().setFkDAP1PlayerId(data.dismissAssistantPlayer1 != null ? data.dismissAssistantPlayer1.getPkPlayerId() : 0);
            data.dismissedBatsman.getBattingInfo().setFkDAP2PlayerId(data.dismissAssistantPlayer2 != null ? data.dismissAssistantPlayer2.getPkPlayerId() : 0);

        } else if ("hit_wicket".equalsIgnoreCase(rule.getOutType())) {
            outType = 8;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
        } else if ("lbw".equalsIgnoreCase(rule.getOutType())) {
            outType = 5;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
            data.bowler.getBowlingInfo().updateWickets(rule);
        } else if ("obstructing_the_field".equalsIgnoreCase(rule.getOutType())) {
            outType = 11;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("hit_the_ball_twice".equalsIgnoreCase(rule.getOutType())) {
            outType = 9;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("handled_the_ball".equalsIgnoreCase(rule.getOutType())) {
            outType = 7;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("time_out".equalsIgnoreCase(rule.getOutType())) {
            outType = 12;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("retired_hurt".equalsIgnoreCase(rule.getOutType())) {
            outType = 13;
            // Retired hurt is recorded as not out, as in manageOut.
            data.dismissedBatsman.getBattingInfo().setNotOut(outType, data.bowler.getPkPlayerId(), 0, 0, "1");
        } else if ("retired_out".equalsIgnoreCase(rule.getOutType())) {
            outType = 14;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("retired".equalsIgnoreCase(rule.getOutType())) {
            outType = 15;
            // Retirement again depends on data.isNotOut, choosing between not-out and out.
            if (data.isNotOut)
                data.dismissedBatsman.getBattingInfo().setNotOut(outType, data.bowler.getPkPlayerId(), 0, 0, "1");
            else
                data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("mankaded".equalsIgnoreCase(rule.getOutType())) {
            outType = 20;
            data.dismissedBatsman.getBattingInfo().setOut(outType, data.bowler.getPkPlayerId(), 0, 0, "");
        } else if ("absent_hurt".equalsIgnoreCase(rule.getOutType())) {
            outType = 21;
            data.dismissedBatsman.getBattingInfo().setOut(21, data.bowler.getPkPlayerId(), 0, 0, "");
        }

        // The keeper id, the brilliant-catch flag and the dismissal id come from and go to the
        // super-over ball, which the caller must persist if needed.
        data.dismissedBatsman.getBattingInfo().setFkWKPlayerId(data.currentBallSuperOver.getFkWKPlayerId());
        data.dismissedBatsman.getBattingInfo().setIsBrilliantCatch(data.currentBallSuperOver.isBrilliantCatch());
        data.currentBallSuperOver.setFkDismissTypeID(outType);
    }
}
