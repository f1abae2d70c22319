/*
 * Rebuilds the derived scorecard tables of one match (batting and bowling figures, fall of
 * wickets, partnerships, match score, over summaries and extended commentary) from its
 * ball-by-ball rows. executeTask is the entry point and runs the steps in a fixed order. For each
 * step, a generate method calls its process method once per inning from 1 up to matchInningsSize;
 * only the sizes 2, 3 and 4 do anything. Each process method reads the inning's balls from the
 * application database, builds new rows and passes them to an insertModified database call. The
 * only shared state is the four constructor fields, and overToBall and ballToOver convert between
 * "over.ball" strings and ball counts.
 */
package com.norvirex.norvirex.scorecardedit

import com.norvirex.android.util.DatabaseUtils
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.FallOfWicket
import com.norvirex.norvirex.model.MatchOverSummary
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.norvirex.norvirex.model.PlayerBowlingInfo
import com.orhanobut.logger.Logger
import org.json.JSONObject
import java.math.BigDecimal
import java.util.HashMap
import kotlin.math.abs

/**
 * Holds the match being rebuilt. matchInningsSize sets how many innings are processed, and only 2,
 * 3 or 4 act. isLive decides whether the result margin is rewritten or lead and trail values are
 * recomputed, and whether the last partnership is left open. matchInning equal to 1 clears and
 * regenerates extended commentary; equal to 2 it triggers the lead/trail pass and the per-over
 * summary JSON.
 */
class ScoreboardGenerateManager(var matchId: Int, var matchInningsSize: Int, var isLive: Boolean, var matchInning: Int) {

    /**
     * Runs the rebuild in a fixed order, then fixes result or lead/trail figures. Both later
     * blocks read score rows after updateMatchScore has written them, so moving them above that
     * call would make them work from the older totals.
     */
    fun executeTask() {
        if (matchInning == 1) {
            // Runs before processFallOfWicket and generateNewBatsmanCommentaryData, which both
            // insert extended commentary, so when matchInning is 1 they write into a match whose
            // edit-score commentary was cleared first.
            NorviRex.database.deleteExtendedcommentaryForEditScore(matchId)
        }
        generateMatchPlayerBowl()
        generateMatchPlayerBat()
        generateFallOfWicket()
        generatePartnership()
        // The over-summary step below reads match score rows through getMatchScoreLastBat, so this
        // call comes before generateMatchOverSummary.
        updateMatchScore()
        generateMatchOverSummary()
        if (matchInning == 1)
            // Only the first-inning call rebuilds next-batsman entries, and that method acts only
            // when matchInningsSize is 2.
            generateNewBatsmanCommentaryData()


        // Completed (not live) matches with fewer than three innings get their run margin
        // recomputed, unless the stored winBy text contains the lower-case word "wicket".
        if (!isLive && matchInningsSize < 3) {
            val matchDetail = NorviRex.getApp().database.getMatch(matchId)
            if (!matchDetail.winBy.contains("wicket")) {
                val fkWonTeamId = matchDetail.fkWonTeamID
                val matchScore = NorviRex.getApp().database.getScoreDataOfMatchDetail(matchId)
                var teamAScore = 0
                var teamBScore = 0
                // Rows of the winning team fill teamAScore and every other row overwrites
                // teamBScore, so with more than one non-winning row the last one counts. If no row
                // matches fkWonTeamID, teamAScore stays 0.
                for (i in matchScore.indices) {
                    if (fkWonTeamId == matchScore[i].fkTeamId) {
                        teamAScore = matchScore[i].totalRun
                    } else {
                        teamBScore = matchScore[i].totalRun
                    }
                }
                // For example, a winner total of 250 against 230 gives "20 runs". abs keeps the
                // margin positive even if the rows are swapped.
                matchDetail.winBy = "${abs(teamAScore - teamBScore)} runs"
                NorviRex.getApp().database.updateMatch(matchId, matchDetail.contentValue)
            }
        }

        // for calculating match score if live.
        if (isLive && matchInning == 2) {
            // Rows are used by position, so index 0 to 3 are taken as innings 1 to 4 in the order
            // this query returns them.
            val matchScore = NorviRex.getApp().database.getScoreDataOfMatchDetail(matchId)
            //in 2 inning
            if (matchScore.size >= 2) {
                // Second innings against first: 300 − 250 = 50 sets trailBy 50, and 250 − 300 =
                // −50 sets leadBy 50. When the totals are equal, neither field is written and the
                // stored values stay as loaded.
                val i = matchScore[0].totalRun - matchScore[1].totalRun
                if (i > 0) {
                    matchScore[1].trailBy = i
                } else if (i < 0) {
                    matchScore[1].leadBy = abs(i)
                }
            }
            //in 3 inning
            if (matchScore.size >= 3) {
                // Third innings with no follow-on and no forfeit is measured against the second
                // innings' standing. The leadBy branch is reached only when trailBy is not
                // positive.
                if (matchScore[2].isFollowOn == 0 && matchScore[2].isForfeited == 0) {
                    // match not forfeited
                    // 3rd team not follow on
                    if (matchScore[1].trailBy > 0) {
                        // The second team trailing by 50 and the third innings scoring 120 gives
                        // leadBy 170.
                        matchScore[2].leadBy = matchScore[1].trailBy + matchScore[2].totalRun
                    } else if (matchScore[1].leadBy >= 0) {
                        // The second team leading by 30 and the third innings scoring 20 gives k =
                        // 10, so trailBy is 10. With 40 runs k is −10, so leadBy is 10, and k = 0
                        // writes nothing.
                        val k = matchScore[1].leadBy - matchScore[2].totalRun
                        if (k > 0) {
                            matchScore[2].trailBy = k
                        } else if (k < 0) {
                            matchScore[2].leadBy = abs(k)
                        }
                    }
                } else if (matchScore[2].isFollowOn == 1) {
                    // 3rd team follow on
                    val k = matchScore[1].trailBy -matchScore[2].totalRun
                    // Follow-on: the third innings eats into the second team's deficit. A trail of
                    // 200 and 150 runs gives trailBy 50. When k is 0 the else branch stores leadBy
                    // 0.
                    if (k > 0) {
                        matchScore[2].trailBy = k
                    } else {
                        matchScore[2].leadBy = abs(k)
                    }
                }
            }
            //in 4th inning
            if (matchScore.size >= 4) {
                // Fourth innings is measured against the third innings' lead. A lead of 170 and
                // 100 runs gives trailBy 70. If the third innings was forfeited, the second
                // innings' trailBy is used instead.
                if (matchScore[2].isForfeited == 0) {
                    val m = matchScore[2].leadBy - matchScore[3].totalRun
                    if (m > 0) {
                        matchScore[3].trailBy = m
                    } else if (m < 0) {
                        matchScore[3].leadBy = abs(m)
                    }
                } else {
                    val m = matchScore[1].trailBy - matchScore[3].totalRun
                    if (m > 0) {
                        matchScore[3].trailBy = m
                    } else if (m < 0) {
                        matchScore[3].leadBy = abs(m)
                    }
                }
            }

            // Writes back every row, changed or not, through contentValueScoreUpdate, keyed by
            // each row's pkMatchDetId.
            for (i in matchScore.indices) {
                NorviRex.getApp().database.updateMatchInfo(matchScore[i].pkMatchDetId, matchScore[i].contentValueScoreUpdate)
            }
        }
    }

    /**
     * Rebuilds next-batsman commentary for innings 1 and 2, and only when exactly two innings are
     * being processed.
     */
    fun generateNewBatsmanCommentaryData() {
        if (matchInningsSize == 2) {
            processNewBatsmanCommentaryData(matchId, 1)
            processNewBatsmanCommentaryData(matchId, 2)
        }
    }

    /**
     * Walks the inning's balls in the order the database returns them and emits a NEXT_BATSMAN
     * entry whenever a player joins the current pair. The first ball emits both its batsmen with
     * ball id 0. Later arrivals are keyed to pkMatchStatId − 1, the id just before the ball at
     * which they first appear. The whole list is inserted at the end.
     */
    fun processNewBatsmanCommentaryData(matchId: Int, inning: Int) {
        val listHitData = NorviRex.getApp().database.getBallByBallDataForInning(matchId, inning)
        val listExtendedCommentry = ArrayList<BallByBallExtendedCommentary>()
        var prevBallStatistics: BallStatistics? = null
        val type = BallByBallExtendedCommentary.Type.NEXT_BATSMAN


        // prevBallStatistics is a local var captured by the lambda, so Kotlin cannot smart-cast
        // it, and the `!!` calls below are reached only in the else branch, after the first ball
        // has set it.
        listHitData.forEach { ballStatistics ->
            if (prevBallStatistics == null) {
                listExtendedCommentry.add(
                    BallByBallExtendedCommentary(
                        ballStatistics.fkMatchId, ballStatistics.fkTeamId,
                        ballStatistics.inning, ballStatistics.fkSbPlayerId, 0,
                        type.toString(), 0
                    )
                )
                listExtendedCommentry.add(
                    BallByBallExtendedCommentary(
                        ballStatistics.fkMatchId, ballStatistics.fkTeamId,
                        ballStatistics.inning, ballStatistics.fkNsbPlayerId, 0,
                        type.toString(), 0
                    )
                )
            } else {
                when {
                    // When the striker was already in the previous pair, only the non-striker can
                    // be new. Previous pair (7, 8) and this ball striker 8, non-striker 9 adds
                    // player 9.
                    ballStatistics.fkSbPlayerId == prevBallStatistics!!.fkSbPlayerId ||
                            ballStatistics.fkSbPlayerId == prevBallStatistics!!.fkNsbPlayerId -> {
                        // return@forEach also skips the assignment at the end of the lambda, so
                        // prevBallStatistics stays on the last ball at which the pair changed.
                        // Because the pair is the same, later comparisons give the same answer.
                        if (ballStatistics.fkNsbPlayerId == prevBallStatistics!!.fkSbPlayerId ||
                            ballStatistics.fkNsbPlayerId == prevBallStatistics!!.fkNsbPlayerId
                        ) {
                            // same pair of batsmen, nothing to add and previous ball is kept
                            return@forEach
                        } else {
                            //add to commentary
                            listExtendedCommentry.add(
                                BallByBallExtendedCommentary(
                                    ballStatistics.fkMatchId, ballStatistics.fkTeamId,
                                    ballStatistics.inning, ballStatistics.fkNsbPlayerId,
                                    ballStatistics.pkMatchStatId - 1,
                                    type.toString(), 0
                                )
                            )
                        }


                    }
                    else -> {
                        // new striker
                        //add to commentary
                        listExtendedCommentry.add(
                            BallByBallExtendedCommentary(
                                ballStatistics.fkMatchId, ballStatistics.fkTeamId,
                                ballStatistics.inning, ballStatistics.fkSbPlayerId,
                                ballStatistics.pkMatchStatId - 1,
                                type.toString(), 0
                            )
                        )
                    }
                }

            }
            // Reached only on the first ball and on balls where the pair changed. In the "new
            // striker" branch only the striker is emitted, so when both batsmen are new on the
            // same ball the non-striker gets no entry.
            prevBallStatistics = ballStatistics
        }

        // Nothing is written for an inning without balls.
        if (listExtendedCommentry.size > 0)
            NorviRex.getApp().database.insertModifiedExtednedCommentary(
                matchId,
                inning,
                listExtendedCommentry
            )
    }

    /**
     * Bowling figures are computed entirely inside the database call, once per inning.
     */
    fun generateMatchPlayerBowl() {
        //process for bowl
        when (matchInningsSize) {
            2 -> {
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 1)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 2)
            }
            3 -> {
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 1)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 2)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 3)
            }
            4 -> {
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 1)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 2)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 3)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 4)
            }
        }
    }

    /**
     * Batting rows for each inning are rebuilt by processMatchPlayerBat.
     */
    fun generateMatchPlayerBat() {
        when (matchInningsSize) {
            2 -> {
                processMatchPlayerBat(matchId, 1)
                processMatchPlayerBat(matchId, 2)
            }
            3 -> {
                processMatchPlayerBat(matchId, 1)
                processMatchPlayerBat(matchId, 2)
                processMatchPlayerBat(matchId, 3)
            }
            4 -> {
                processMatchPlayerBat(matchId, 1)
                processMatchPlayerBat(matchId, 2)
                processMatchPlayerBat(matchId, 3)
                processMatchPlayerBat(matchId, 4)
            }
        }

    }


    /**
     * Rebuilds batting rows for one inning from its balls. Values the balls cannot give (minutes,
     * dismissal type, fielders, created date) are carried over from the player's existing row.
     */
    fun processMatchPlayerBat(matchId: Int, inning: Int) {
        val listOldBatData =
            NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, inning)
        val listHitData = NorviRex.getApp().database.getBallByBallDataForInning(matchId, inning)
        val listPlayerBat = ArrayList<PlayerBattingInfo>()
        // With no balls left after an edit, existing rows keep their status and position and only
        // have their counters zeroed in place, and no new rows are inserted.
        if (listHitData.size == 0) {
            for (i in 0 until listOldBatData.size) {
                listOldBatData[i].ballFaced = 0
                listOldBatData[i].runScored = 0
                listOldBatData[i].bonusRuns = 0
                listOldBatData[i].rn0s = 0
                listOldBatData[i].rn1s = 0
                listOldBatData[i].rn2s = 0
                listOldBatData[i].rn3s = 0
                listOldBatData[i].rn4s = 0
                listOldBatData[i].rn6s = 0

                NorviRex.getApp().database.updateBatInfo(
                    listOldBatData[i].pkPlayerBatId,
                    listOldBatData[i].contentValues
                )
            }
            return
        }

        // Batting position comes from first appearance. On the first ball the striker is position
        // 1 and the non-striker position 2, and each later unseen id gets the next number. For
        // example, balls (4,5), (5,4), (9,5) give positions 4→1, 5→2, 9→3.
        val listPlayerId = ArrayList<Int>()
        for (i in listHitData.indices) {
            if (i == 0) {
                listPlayerId.add(listHitData[i].fkSbPlayerId)
                listPlayerId.add(listHitData[i].fkNsbPlayerId)
            }
            if (listPlayerId.indexOf(listHitData[i].fkSbPlayerId) == -1) {
                listPlayerId.add(listHitData[i].fkSbPlayerId)
            }
            if (listPlayerId.indexOf(listHitData[i].fkNsbPlayerId) == -1) {
                listPlayerId.add(listHitData[i].fkNsbPlayerId)
            }
        }

        Logger.d("positions $listPlayerId")

        // groupBy keeps a list for every id that was ever striker and every id that was ever
        // non-striker. Every list holds at least one ball, so listBall[0] below is always present.
        val groupSb = listHitData.groupBy {
            it.fkSbPlayerId
        }

        val groupNsb = listHitData.groupBy {
            it.fkNsbPlayerId
        }

        // For each player the striker list is used if they ever faced, otherwise their non-striker
        // list. The striker filter further down then leaves a non-facing player with zero counts,
        // but listBall[0] still supplies team and inning.
        val groupSbNsb = HashMap<Int, List<BallStatistics>>()
        val listSb = groupSb.keys
        val listNsb = groupNsb.keys
        val list = ArrayList<Int>()
        list.addAll(listSb)
        list.addAll(listNsb)

        val set: MutableSet<Int> = hashSetOf()
        set.addAll(list)

        for (i in set) {
            if (groupSb.containsKey(i)) {
                groupSbNsb[i] = groupSb.getValue(i)
            } else {
                groupSbNsb[i] = groupNsb.getValue(i)
            }
        }

        // Iteration follows HashMap order, not batting order, so the order of listPlayerBat
        // carries no meaning, and the position field holds the order.
        for (i in groupSbNsb) {
            var newPlayerId = i.key
            val listBall = i.value
            val playerBattingInfo = PlayerBattingInfo()
            var playerOldBat = PlayerBattingInfo()

            // The last old row with the same player id wins. With no match, the defaults of a
            // fresh PlayerBattingInfo are carried over.
            for (j in listOldBatData) {
                if (newPlayerId == j.fkPlayerId) {
                    playerOldBat = j
                }
            }


            // Runs and balls are kept as Float so the strike rate division below is not integer
            // division.
            var runScored = 0f
            var ballFaced = 0f
            var rN0s = 0
            var rN1s = 0
            var rN2s = 0
            var rN3s = 0
            var rN4s = 0
            var rN6s = 0
            var bowlerId = 0
            var fkBrillantId = 0
            for (ballStatistics in listBall) {
                if (ballStatistics.fkSbPlayerId == newPlayerId) {

                    // Balls faced: extra type 9 never counts, type 1 counts only when isCountBall
                    // is 1, and any other extra type counts whether or not the ball is counted.
                    if ((ballStatistics.isCountBall == 1 && ballStatistics.fkExtraTypeId != 9) || (ballStatistics.fkExtraTypeId != 1 && ballStatistics.fkExtraTypeId != 9)) {
                        ballFaced += 1
                    }
                    // Boundaries need isBoundary set. A run of 4 or 6 without the flag goes into
                    // runScored but not into the 4s or 6s.
                    if (ballStatistics.isBoundary == 1 && ballStatistics.run == 4) {
                        rN4s += 1
                    }
                    if (ballStatistics.isBoundary == 1 && ballStatistics.run == 6) {
                        rN6s += 1
                    }
                    // Dot balls are counted balls with 0 runs, any ball with extra type 6, 7, 11
                    // or 12, and type 2 or 10 with 0 runs. The run buckets are not exclusive, so a
                    // counted type 6 ball with one run adds to both rn0s and rn1s.
                    if ((ballStatistics.isCountBall == 1 && ballStatistics.run == 0) || ballStatistics.fkExtraTypeId == 6 || ballStatistics.fkExtraTypeId == 7 || ballStatistics.fkExtraTypeId == 11 || ballStatistics.fkExtraTypeId == 12 || (ballStatistics.fkExtraTypeId == 2 && ballStatistics.run == 0) || (ballStatistics.fkExtraTypeId == 10 && ballStatistics.run == 0)) {
                        rN0s += 1
                    }
                    // Singles, twos and threes use the same rule: counted balls or extra type 2
                    // with that run value.
                    if ((ballStatistics.isCountBall == 1 && ballStatistics.run == 1) || (ballStatistics.fkExtraTypeId == 2 && ballStatistics.run == 1)) {
                        rN1s += 1
                    }
                    if ((ballStatistics.isCountBall == 1 && ballStatistics.run == 2) || (ballStatistics.fkExtraTypeId == 2 && ballStatistics.run == 2)) {
                        rN2s += 1
                    }
                    if ((ballStatistics.isCountBall == 1 && ballStatistics.run == 3) || (ballStatistics.fkExtraTypeId == 2 && ballStatistics.run == 3)) {
                        rN3s += 1
                    }
                    // Runs include every ball faced as striker, also those not counted as balls
                    // faced, such as extra type 9.
                    runScored += ballStatistics.run
                }
            }

            // NOT OUT
            var status = ""
            // A player who was striker or non-striker on the inning's last ball gets "" and
            // everyone else "-".
            var lastBallStatus = if (listHitData[listHitData.size - 1].fkSbPlayerId == newPlayerId) {
                ""
            } else {
                "-"
            }

            if (listHitData[listHitData.size - 1].fkNsbPlayerId == newPlayerId) {
                lastBallStatus = ""
            }

            // The odd-run branch can only run when lastBallStatus is "", and it sets status to "",
            // so the result is the same as the else branch. Net result: "" for the two batsmen at
            // the crease at the end, "-" for everyone else, before the dismissal scan.
            if (lastBallStatus != "-" && listHitData[listHitData.size - 1].run != 0 && listHitData[listHitData.size - 1].run % 2 != 0) {
                if (lastBallStatus == "") {
                    status = ""
                }
            } else {
                status = lastBallStatus
            }

            // FIND OUT REASON
            listHitData.forEach { ballStatistics ->
                if (ballStatistics.fkDismissPlayerID == newPlayerId && ballStatistics.isOut == 1) {
                    // The scan goes over the whole inning in order, so the last ball naming the
                    // player as dismissed decides. A ball with isOut 1 records the bowler and
                    // brilliant-catch flag and sets "OUT".
                    bowlerId = ballStatistics.fkBowlerPlayerId
                    fkBrillantId = ballStatistics.isBrilliantCatch
                    status = "OUT"
                }

                // A dismissal entry with isOut 0 sets "NOTOUT" and leaves bowlerId as found so
                // far.
                if (ballStatistics.fkDismissPlayerID == newPlayerId && ballStatistics.isOut == 0) {
                    status = "NOTOUT"
                }
            }
            playerBattingInfo.fkPlayerId = newPlayerId
            playerBattingInfo.fkMatchId = matchId
            playerBattingInfo.fkTeamId = listBall[0].fkTeamId
            playerBattingInfo.inning = listBall[0].inning
            // indexOf is 0-based, so the first batsman becomes position 1.
            playerBattingInfo.position = listPlayerId.indexOf(newPlayerId) + 1
            playerBattingInfo.minutesBatted = playerOldBat.minutesBatted
            playerBattingInfo.runScored = runScored.toInt()
            playerBattingInfo.ballFaced = ballFaced.toInt()
            playerBattingInfo.rn0s = rN0s
            playerBattingInfo.rn1s = rN1s
            playerBattingInfo.rn2s = rN2s
            playerBattingInfo.rn3s = rN3s
            playerBattingInfo.rn4s = rN4s
            playerBattingInfo.rn6s = rN6s
            // 45 runs off 30 balls gives 150.0. A player with no balls faced gets 0 instead of a
            // division by zero.
            playerBattingInfo.sr = round2Decimal(if (ballFaced > 0) (runScored * 100) / ballFaced else 0f)
            playerBattingInfo.status = status

            playerBattingInfo.fkDismissTypeId = playerOldBat.fkDismissTypeId
            // The bowler from the dismissal ball wins, and 0 (no OUT ball found) keeps the old
            // row's bowler.
            playerBattingInfo.fkBowlerId = if (bowlerId > 0) bowlerId else playerOldBat.fkBowlerId
            playerBattingInfo.fkDAP1PlayerId = playerOldBat.fkDAP1PlayerId
            playerBattingInfo.fkDAP2PlayerId = playerOldBat.fkDAP2PlayerId
            playerBattingInfo.fkWKPlayerId = playerOldBat.fkWKPlayerId
            // The catch check uses the dismissal type carried from the old row, not from the
            // balls. For types outside isCautghOut the flag is forced to 0, otherwise the ball's
            // flag wins when positive.
            playerBattingInfo.isBrilliantCatch = if (isCautghOut(playerBattingInfo.fkDismissTypeId)) {
                if (fkBrillantId > 0) fkBrillantId else playerOldBat.isBrilliantCatch
            } else {
                0
            }

            playerBattingInfo.createdDate = playerOldBat.createdDate
            playerBattingInfo.modifiedDate = Utils.getCurrentDateTime()
            listPlayerBat.add(playerBattingInfo)
        }

        Logger.d("Plaer Bat size ${listPlayerBat.size}")
        // Rows are written only when the inning produced any, and the empty-ball case returned
        // earlier.
        if (listPlayerBat.size > 0)
            NorviRex.getApp().database.insertModifiedMatchPlayerBat(
                matchId,
                inning,
                listPlayerBat
            )
    }

    /**
     * Builds one summary row per over for an inning: the over's runs and wickets, the running
     * score and run rate, JSON figures for two batsmen and two bowlers, and for a live-edited
     * second inning a scoring summary. Per-over figures are computed first, then turned into
     * running figures by the carry-forward passes below, then batsmen are aligned to slots.
     */
    fun processMatchOverSummary(matchId: Int, inning: Int) {
        val ballStatistics =
            NorviRex.getApp().database.getBallByBallDataForInning(matchId, inning)
        if (ballStatistics.size > 0) {

            // The first ball's team is taken as the batting team for every row of the inning.
            val fkTeamId = ballStatistics[0].fkTeamId
            val overGroup = ballStatistics.groupBy { it.currentOver }
            var list = ArrayList<MatchOverSummary>()
            if (overGroup.isNotEmpty()) {
                var run = 0
                var wickets = 0
                // Overs are looked up by number from 1 up to the number of distinct overs, so
                // numbering must start at 1 with no gaps. With overs {1, 2, 4} the loop visits 1
                // to 3, skips the missing 3 and never reaches 4.
                for (i in 1..overGroup.size) {
                    var ballBowlList = overGroup[i]
                    var matchOverSummary = MatchOverSummary()
                    var overNo = i

                    if (ballBowlList != null) {
                        // bowlingFkPlayerID starts as the over's first bowler and is updated after
                        // each ball, so inside the loop it holds the previous ball's bowler.
                        var bowlingFkPlayerID = ballBowlList[0].fkBowlerPlayerId
                        matchOverSummary.overs = ballBowlList[0].currentOver
                        // Slots A and B start as the first ball's striker and non-striker. They
                        // stay fixed for the over except when a slot's player is dismissed.
                        var fkABatsmanId = ballBowlList[0].fkSbPlayerId
                        var fkBBatsmanId = ballBowlList[0].fkNsbPlayerId

                        // PlayerBattingInfo
                        var playerBatInfoA = PlayerBattingInfo()
                        var playerBatInfoB = PlayerBattingInfo()

                        var playerBowlInfoA = PlayerBowlingInfo()
                        var playerBowlInfoB = PlayerBowlingInfo()

                        var fkAbowlerId = 0
                        var bowlerBData = ""

                        // totalRuns is this over's runs, while run and wickets outside the loop
                        // accumulate across overs for the score string.
                        var totalRuns = 0
                        var wicket = 0
                        var wideNoBallCount = 0
                        // bowlerPlayer counts the current bowler's balls in this over. It starts
                        // at 1 for the first ball whether or not that ball is counted.
                        var bowlerPlayer = 1
                        for (j in ballBowlList.indices) {
                            // The replacement is whichever batsman on this ball is not the
                            // surviving partner. Only runs, balls, 4s and 6s are reset, and
                            // fkPlayerId of a slot is set here only.
                            if (j > 0 && ballBowlList[j - 1].fkDismissPlayerID == fkABatsmanId) {
                                // batsman A out on the previous ball, take the incoming batsman
                                fkABatsmanId = if (fkBBatsmanId != ballBowlList[j].fkSbPlayerId) ballBowlList[j].fkSbPlayerId else ballBowlList[j].fkNsbPlayerId
                                playerBatInfoA.fkPlayerId = fkABatsmanId
                                playerBatInfoA.runScored = 0
                                playerBatInfoA.ballFaced = 0
                                playerBatInfoA.rn4s = 0
                                playerBatInfoA.rn6s = 0

                            } else if (j > 0 && ballBowlList[j - 1].fkDismissPlayerID == fkBBatsmanId) {
                                // batsman B out on the previous ball, take the incoming batsman
                                fkBBatsmanId = if (fkABatsmanId != ballBowlList[j].fkSbPlayerId) ballBowlList[j].fkSbPlayerId else ballBowlList[j].fkNsbPlayerId
                                playerBatInfoB.fkPlayerId = fkBBatsmanId
                                playerBatInfoB.runScored = 0
                                playerBatInfoB.ballFaced = 0
                                playerBatInfoB.rn4s = 0
                                playerBatInfoB.rn6s = 0
                            }

                            // runs, balls, 4s and 6s of the striker
                            if (fkABatsmanId == ballBowlList[j].fkSbPlayerId) {
                                // Balls faced in this per-over figure: counted balls other than
                                // extra type 9, plus extra types 2, 3, 4, 6 and 7 whether counted
                                // or not.
                                if ((ballBowlList[j].isCountBall == 1 && ballBowlList[j].fkExtraTypeId != 9) || idExtraTypeGroupA(ballBowlList[j].fkExtraTypeId)) {
                                    playerBatInfoA.ballFaced = playerBatInfoA.ballFaced + 1
                                }
                                if (ballBowlList[j].isBoundary == 1 && ballBowlList[j].run == 4) {
                                    playerBatInfoA.rn4s = playerBatInfoA.rn4s + 1
                                }
                                if (ballBowlList[j].isBoundary == 1 && ballBowlList[j].run == 6) {
                                    playerBatInfoA.rn6s = playerBatInfoA.rn6s + 1
                                }
                                Logger.d("${playerBatInfoA.fkPlayerId} Run " + playerBatInfoA.runScored + "  Add run " + ballBowlList[j].run)
                                // Runs are added only when the striker matches one of the tracked
                                // slots. A ball whose striker is neither A nor B adds nothing to
                                // batsman figures.
                                playerBatInfoA.runScored = playerBatInfoA.runScored + ballBowlList[j].run
                            } else if (fkBBatsmanId == ballBowlList[j].fkSbPlayerId) {
                                if ((ballBowlList[j].isCountBall == 1 && ballBowlList[j].fkExtraTypeId != 9) || idExtraTypeGroupA(ballBowlList[j].fkExtraTypeId)) {
                                    playerBatInfoB.ballFaced = playerBatInfoB.ballFaced + 1
                                }
                                if (ballBowlList[j].isBoundary == 1 && ballBowlList[j].run == 4) {
                                    playerBatInfoB.rn4s = playerBatInfoB.rn4s + 1
                                }
                                if (ballBowlList[j].isBoundary == 1 && ballBowlList[j].run == 6) {
                                    playerBatInfoB.rn6s = playerBatInfoB.rn6s + 1
                                }
                                Logger.d("${playerBatInfoB.fkPlayerId} Run " + playerBatInfoB.runScored + "  Add run " + ballBowlList[j].run)
                                playerBatInfoB.runScored = playerBatInfoB.runScored + ballBowlList[j].run
                            }

                            // The maiden counter rises for counted balls with 0 runs or extra type
                            // 3 or 4. Runs off the bat neither raise nor reset it.
                            if (ballBowlList[j].isCountBall == 1 && (ballBowlList[j].run == 0 || ballBowlList[j].fkExtraTypeId == 3 || ballBowlList[j].fkExtraTypeId == 4)) {
                                wideNoBallCount += 1
                            }

                            // Extra types 1, 2, 6, 7, 9, 10, 11 and 12 add their extraTypeRun to
                            // the over and reset the maiden counter.
                            if (isExtraTypeIdGroupB(ballBowlList[j].fkExtraTypeId) || isExtraTypeIdGroupBb(ballBowlList[j].fkExtraTypeId)) {
                                totalRuns += ballBowlList[j].extraTypeRun
                                wideNoBallCount = 0
                            }

                            // six counted balls without runs make a maiden
                            if (wideNoBallCount == 6) {
                                // The counter is tested after every ball, so a maiden is credited
                                // once, at the ball where it reaches exactly 6. A seventh dot ball
                                // makes it 7 and adds nothing.
                                playerBowlInfoA.maidens = playerBowlInfoA.maidens + 1
                            }

                            // bowler changed within the over
                            if (j > 0 && bowlingFkPlayerID != ballBowlList[j].fkBowlerPlayerId) {
                                // A mid-over bowler change puts the new bowler into the second
                                // bowler slot with reset figures. The i checks just below run on
                                // every ball and overwrite fkAbowlerId in the same pass.
                                fkAbowlerId = ballBowlList[j].fkBowlerPlayerId

                                playerBowlInfoB.fkPlayerId = fkAbowlerId
                                playerBowlInfoB.run = 0
                                playerBowlInfoB.overs = "0"
                                playerBowlInfoB.rn4s = 0
                                playerBowlInfoB.rn6s = 0
                            }

                            // In the first over there is no earlier bowler, so the second bowler
                            // slot is blank.
                            if (i == 1) {
                                playerBowlInfoB.fkPlayerId = 0
                                playerBowlInfoB.run = 0
                                playerBowlInfoB.overs = "0"
                                playerBowlInfoB.rn4s = 0
                                playerBowlInfoB.rn6s = 0
                                fkAbowlerId = 0
                            } else if (i > 1 && i - 1 <= list.size) {
                                // Later overs take the second bowler from the list entry at i − 2.
                                // That is the previous over's row only when no earlier over was
                                // skipped. If the list is shorter, the value set by a mid-over
                                // change stays.
                                fkAbowlerId = list[i - 2].fkAbowlerID
                                bowlerBData = list[i - 2].bowlerAData
                            }

                            // reset the current bowler figures when the bowler changes
                            if (bowlingFkPlayerID != ballBowlList[j].fkBowlerPlayerId) {
                                // When the bowler differs from the previous ball's, the current
                                // bowler's runs and wickets restart and the ball count returns to
                                // 1. Maidens carry on.
                                playerBowlInfoA.wickets = 0
                                playerBowlInfoA.run = 0
                                bowlerPlayer = 1

                            }

                            // Updated after the comparison above and before the comparison at the
                            // bottom of the loop.
                            bowlingFkPlayerID = ballBowlList[j].fkBowlerPlayerId
                            // check if wicket with dismiss type in bowl plus 1
                            if (ballBowlList[j].isOut == 1 && ballBowlList[j].fkDismissTypeID != 21 && isDismissTypeIdGroupA(ballBowlList[j].fkDismissTypeID)) {
                                // Bowler wickets need isOut, a dismissal type other than 21, and a
                                // type listed in isDismissTypeIdGroupA. Wickets of the over only
                                // exclude type 21.
                                playerBowlInfoA.wickets = playerBowlInfoA.wickets + 1
                            }

                            if (isExtraTypeIdGroupB(ballBowlList[j].fkExtraTypeId) || isExtraTypeIdGroupBb(ballBowlList[j].fkExtraTypeId)) {
                                playerBowlInfoA.run = playerBowlInfoA.run + ballBowlList[j].extraTypeRun
                            }

                            // Bowler runs are runs off the bat plus extraTypeRun for the same
                            // extra types that add to the over total.
                            playerBowlInfoA.run = playerBowlInfoA.run + ballBowlList[j].run

                            // extraRun is added as stored, because the conditional yields the same
                            // value either way. With the extraTypeRun added earlier, one ball can
                            // add run, extraRun and extraTypeRun to the over.
                            totalRuns += (if (ballBowlList[j].extraRun != 0) ballBowlList[j].extraRun else 0) + ballBowlList[j].run

                            // wickets of the over
                            if (ballBowlList[j].isOut == 1 && ballBowlList[j].fkDismissTypeID != 21) {
                                // Every out except dismissal type 21 counts toward the over and
                                // the running wicket total.
                                wicket += 1
                            }

                            // Only counted balls by the same bowler as the previous ball advance
                            // the count.
                            if (j > 0 && (ballBowlList[j].fkBowlerPlayerId == ballBowlList[j - 1].fkBowlerPlayerId && ballBowlList[j].isCountBall == 1)) {
                                bowlerPlayer++
                            }
                        }
                        // Running totals go across overs of this inning, so after over 3 with 27
                        // runs in total the score reads "27/w" and the run rate 27 / 3 = 9.0.
                        run += totalRuns
                        wickets += wicket
                        matchOverSummary.fkABatsmanID = fkABatsmanId
                        matchOverSummary.batsmanAData =
                            Utils.getBatsmanJsonData(playerBatInfoA).toString()
                        matchOverSummary.fkBBatsmanID = fkBBatsmanId
                        matchOverSummary.batsmanBData =
                            Utils.getBatsmanJsonData(playerBatInfoB).toString()

                        // The first bowler slot is the bowler of the over's last ball, not its
                        // first.
                        matchOverSummary.fkAbowlerID = bowlingFkPlayerID

                        // Six balls (the starting 1 plus five increments) show as "1" and fewer as
                        // "0.N". Four balls give "0.4", so values above 6 also show "1".
                        playerBowlInfoA.overs = if (bowlerPlayer > 5) "1" else ("0."+bowlerPlayer)

                        matchOverSummary.bowlerAData =
                            Utils.getBowlerJsonData(playerBowlInfoA).toString()

                        matchOverSummary.fkBbowlerID = fkAbowlerId
                        matchOverSummary.bowlerBData = bowlerBData
                        matchOverSummary.overs = overNo
                        matchOverSummary.run = totalRuns
                        matchOverSummary.wicket = wicket
                        // Score text has the form "runs/wickets". getBowlingTeamScore later splits
                        // this on "/" and parses the part before it.
                        matchOverSummary.score = "$run/$wickets"
                        matchOverSummary.runRate =
                            "${round2Decimal(run.toFloat() / overNo)}"
                        matchOverSummary.fkMatchId = matchId
                        matchOverSummary.fkTeamId = fkTeamId
                        matchOverSummary.innings = inning

                        // The row is dropped only when the over's ball count equals i − 1. For
                        // over 1 this never happens because each over group holds at least one
                        // ball.
                        if (ballBowlList.size != i - 1)
                            list.add(matchOverSummary)
                    }
                }


                // Carry-forward for bowlers: each row adds its figures into the next later row
                // with the same first bowler, and only the first such row. Rows are taken in
                // order, so a row already holds the earlier totals when it passes them on. A
                // bowler in overs 1, 3 and 5 ends with over 5 showing all three overs.
                for (match in list.indices) {
                    for (j in match + 1 until list.size) {
                        if (list[match].fkAbowlerID == list[j].fkAbowlerID) {
                            val matchOverSummary = list[j]
                            val bowler =
                                Utils.getBowlerFromJson(list[j].bowlerAData)
                            val bowler1 =
                                Utils.getBowlerFromJson(list[match].bowlerAData)
                            bowler.run += bowler1.run
                            bowler.wickets += bowler1.wickets
                            bowler.maidens += bowler1.maidens
                            // Balls are summed, not over strings. "1" + "1" is 6 + 6 = 12 balls,
                            // which gives "2.0", and "1" + "0.4" gives "1.4".
                            bowler.overs = ballToOver(overToBall(bowler.overs) + overToBall(bowler1.overs))
                            matchOverSummary.bowlerAData =
                                Utils.getBowlerJsonData(bowler).toString()
                            break
                        }
                    }
                }


                // Carry-forward for batsmen: each slot adds the previous row's figures of the same
                // player, found in either slot. Because the previous row was already updated, the
                // figures become running totals. Batsman 12 with 10 runs in over 1 and 4 in over 2
                // shows 14 in over 2.
                for (match in list.indices) {
                    // The flags are true when the current A (or B) batsman was in either slot of
                    // the previous row. Every branch below also checks its own id match.
                    val isABatsmanId = if (match > 0) !(list[match-1].fkABatsmanID != list[match].fkABatsmanID && list[match-1].fkBBatsmanID != list[match].fkABatsmanID) else true
                    val isBBatsmanId = if (match > 0) !(list[match-1].fkABatsmanID != list[match].fkBBatsmanID && list[match-1].fkBBatsmanID != list[match].fkBBatsmanID) else true
                    if (match > 0 && list[match-1].fkABatsmanID == list[match].fkABatsmanID && isABatsmanId) {
                        val batsmanInfoA = Utils.getBatsmanFromJson(list[match].batsmanAData)
                        val batsmanInfoB = Utils.getBatsmanFromJson(list[match-1].batsmanAData)
                        batsmanInfoA.runScored += batsmanInfoB.runScored
                        batsmanInfoA.ballFaced += batsmanInfoB.ballFaced
                        batsmanInfoA.rn4s += batsmanInfoB.rn4s
                        batsmanInfoA.rn6s += batsmanInfoB.rn6s
                        list[match].batsmanAData = Utils.getBatsmanJsonData(batsmanInfoA).toString()
                    } else if (match > 0 && list[match-1].fkABatsmanID == list[match].fkBBatsmanID && isBBatsmanId) {
                        // Same player moved from the previous A slot to the current B slot.
                        if (match > 0 &&
                            list[match-1].fkABatsmanID == list[match].fkBBatsmanID) {
                            val batsmanInfoA = Utils.getBatsmanFromJson(list[match].batsmanBData)
                            val batsmanInfoB = Utils.getBatsmanFromJson(list[match-1].batsmanAData)
                            batsmanInfoA.runScored += batsmanInfoB.runScored
                            batsmanInfoA.ballFaced += batsmanInfoB.ballFaced
                            batsmanInfoA.rn4s += batsmanInfoB.rn4s
                            batsmanInfoA.rn6s += batsmanInfoB.rn6s
                            list[match].batsmanBData = Utils.getBatsmanJsonData(batsmanInfoA).toString()
                        }
                    }

                    // These checks run separately from the A-slot checks, so each slot of the
                    // current row can take figures from the previous row once.
                    if (match > 0 && list[match-1].fkBBatsmanID == list[match].fkBBatsmanID && isBBatsmanId) {
                        val batsmanInfoA = Utils.getBatsmanFromJson(list[match].batsmanBData)
                        val batsmanInfoB = Utils.getBatsmanFromJson(list[match-1].batsmanBData)
                        batsmanInfoA.runScored += batsmanInfoB.runScored
                        batsmanInfoA.ballFaced += batsmanInfoB.ballFaced
                        batsmanInfoA.rn4s += batsmanInfoB.rn4s
                        batsmanInfoA.rn6s += batsmanInfoB.rn6s
                        list[match].batsmanBData = Utils.getBatsmanJsonData(batsmanInfoA).toString()
                    } else if (match > 0 && list[match-1].fkBBatsmanID == list[match].fkABatsmanID && isABatsmanId) {
                        if (match > 0 &&
                            list[match-1].fkBBatsmanID == list[match].fkABatsmanID) {
                            // Same player moved from the previous B slot to the current A slot.
                            val batsmanInfoA = Utils.getBatsmanFromJson(list[match].batsmanAData)
                            val batsmanInfoB = Utils.getBatsmanFromJson(list[match-1].batsmanBData)
                            batsmanInfoA.runScored += batsmanInfoB.runScored
                            batsmanInfoA.ballFaced += batsmanInfoB.ballFaced
                            batsmanInfoA.rn4s += batsmanInfoB.rn4s
                            batsmanInfoA.rn6s += batsmanInfoB.rn6s
                            list[match].batsmanAData = Utils.getBatsmanJsonData(batsmanInfoA).toString()
                        }
                    }
                }

                // switch position in between two batsman
                for (i in 1 until list.size) {
                    // After carry-forward, the two slots are swapped so a continuing batsman keeps
                    // the slot he had in the previous over. Previous (5, 9) and current (9, 5)
                    // becomes (5, 9).
                    if (list[i-1].fkABatsmanID == list[i].fkBBatsmanID) {
                        val tempBatsmanId = list[i].fkABatsmanID
                        val tempBatsmanData = list[i].batsmanAData

                        list[i].fkABatsmanID = list[i].fkBBatsmanID
                        list[i].batsmanAData = list[i].batsmanBData

                        list[i].fkBBatsmanID = tempBatsmanId
                        list[i].batsmanBData = tempBatsmanData
                    }

                    // This test reads the values after any swap above. Previous (5, 9) and current
                    // (9, 3) fails the first test, then swaps here to (3, 9).
                    if (list[i-1].fkBBatsmanID == list[i].fkABatsmanID) {
                        val tempBatsmanId = list[i].fkBBatsmanID
                        val tempBatsmanData = list[i].batsmanBData

                        list[i].fkBBatsmanID = list[i].fkABatsmanID
                        list[i].batsmanBData = list[i].batsmanAData

                        list[i].fkABatsmanID = tempBatsmanId
                        list[i].batsmanAData = tempBatsmanData
                    }
                }


                if (list.size > 0) {
                    var newList = ArrayList<MatchOverSummary>()
                    // The scoring summary is attached only when this object is rebuilding from
                    // inning 2 and the stored match is itself on its second inning. Otherwise the
                    // list is inserted unchanged.
                    if (matchInning == 2) {
                        val matchDetail = NorviRex.getApp().database.getMatch(matchId)
                        if (matchDetail.currentInning == 2) {

                            // Match score of the side batting second and of the side batting
                            // first, taken from the score rows written earlier by
                            // updateMatchScore.
                            val matchDetailData = NorviRex.getApp().database.getMatchScoreLastBat(matchId, 2)
                            val matchDetailDataLastBat = NorviRex.getApp().database.getMatchScoreLastBat(matchId, 1)
                            for (overSummary in list) {
                                if (overSummary.innings == 2) {
                                    val over = overSummary.overs
                                    // list holds only this inning's rows, so no row has innings 1,
                                    // and getBowlingTeamScore falls back to the first inning's
                                    // stored total for every over.
                                    val bowlTotalScore = getBowlingTeamScore(list, over, matchDetailDataLastBat)
                                    val summary = Utils.getSummaryJsonData(Utils.getScoringSummaryDataEditScore(
                                        matchDetail,
                                        matchDetailData, matchDetailDataLastBat,
                                        bowlTotalScore, overSummary.overs))
                                    overSummary.summaryData = summary.toString()
                                }
                                newList.add(overSummary)
                            }
                            list = newList
                        }
                    }

                    // Replaces the over summaries of this inning with the rebuilt list.
                    NorviRex.getApp().database.insertModifiedMatchOverSummary(
                        matchId,
                        inning,
                        list
                    )
                }
            }
        }
    }

    //partnership
    fun processPartnership(matchId: Int, inning: Int) {
        // Splits the inning into partnerships and builds one row per stand with the players'
        // shares, running fromRun and toRun, over range, duration and run rate. Penalty and
        // negative-run notes (JSON with ball, teamId and a run value) are then added to the stand
        // or to its starting total.
        val listAllBall = NorviRex.getApp().database.getBallByBallDataForInning(matchId, inning)
        val listPanelty = NorviRex.getApp().database.getMatchNoteForPanelty(matchId, inning)
        val listNegativeRun = NorviRex.getApp().database.getMatchNoteForNegativeRun(matchId, inning)
        var listBall = ArrayList<BallStatistics>()
        var listBallWicketWise = ArrayList<ArrayList<BallStatistics>>()

        // group wise wicket
        for (k in 0 until listAllBall.size) {
            val ballData = listAllBall[k]
            listBall.add(ballData)
            val dismissType = ballData.fkDismissTypeID
            // A stand closes at any out, at dismissal types 13, 15 or 21 even without isOut, or at
            // the inning's last ball. Every ball therefore ends up in exactly one stand.
            if (ballData.isOut == 1 || dismissType == 13 || dismissType == 15 || dismissType == 21 || k == listAllBall.size - 1) {
                // A copy is stored because listBall is cleared and reused for the next stand.
                val list = ArrayList<BallStatistics>()
                list.addAll(listBall)
                listBallWicketWise.add(list)
                listBall.clear()
            }
        }

        //group wise partnership
        var listPartnership = ArrayList<Partnership>()
        // totalWicket runs across stands and sets the forWicket label.
        var totalWicket = 0
        for (k in 0 until listBallWicketWise.size) {
            val listBallWicket = listBallWicketWise[k]
            val partnership = Partnership()
            // fromOver is one ball before the stand's first ball: "3.2" is 20 balls, and 20 − 1 =
            // 19 gives "3.1". For a first ball of "0.0" the count is −1, and Kotlin's truncating
            // division and remainder give "0.-1".
            var fromOverV = listBallWicket[0].ball
            var fromOver = ballToOver(overToBall(fromOverV) - 1)

            // toOver is the stand's last ball, moved back one ball when that ball is not counted:
            // "5.4" becomes 33 balls, "5.3".
            var toOver = listBallWicket[listBallWicket.size - 1].ball
            var toOverV = toOver
            if (listBallWicket.size > 0 && listBallWicket[listBallWicket.size - 1].isCountBall == 0) {
                toOverV = listBallWicket[listBallWicket.size - 1].ball
                toOver = ballToOver(overToBall(toOverV) - 1)
            }
            var startTime = listBallWicket[0].createdDate
            var endTime = listBallWicket[listBallWicket.size - 1].createdDate
            var inning = listBallWicket[0].inning

            // groupBy keeps first-appearance order, so list1[0] is the first player to take strike
            // in the stand and list1[1] the second, if any.
            val groupSb = listBallWicket.groupBy {
                it.fkSbPlayerId
            }
            val list1 = groupSb.keys.toList()

            // keep each batsman on the same side as in the previous partnership
            val playerAIndex: Int
            val playerBIndex: Int
            // Chooses which striker fills slot A so a batsman who was in slot A or B of the
            // previous stand keeps that side. Only the first test requires two strikers. The
            // second can set A to index 1 when there is a single striker, and slot A is then
            // filled by the fallback branch.
            if (k > 0 && groupSb.size == 2 && listPartnership[k - 1].fkAPlayerId == list1[1] && listPartnership[k - 1].fkBPlayerId != list1[1]) {
                playerAIndex = 1
                playerBIndex = 0
            } else if (k > 0 && listPartnership[k - 1].fkBPlayerId == list1[0] && listPartnership[k - 1].fkAPlayerId != list1[0]) {
                playerAIndex = 1
                playerBIndex = 0
            } else {
                playerAIndex = 0
                playerBIndex = 1
            }

            var runs = 0
            // The index test fails only when the stand had fewer strikers than the slot needs,
            // which sends a single-striker stand to the fallback branch.
            if (playerAIndex < list1.size && groupSb[list1[playerAIndex]] != null) {
                var playerA_balls = 0
                var playerA_runs = 0
                for (ball in groupSb.getValue(list1[playerAIndex])) {
                    // Partnership balls count counted balls plus extra types 2, 3, 4, 6, 7, 10, 11
                    // and 12 whether counted or not.
                    if (ball.isCountBall == 1 || idExtraTypeGroupA(ball.fkExtraTypeId) || idExtraTypeGroupAa(
                            ball.fkExtraTypeId
                        )
                    ) {
                        playerA_balls += 1
                    }

                    // Stand runs also take extras: extraTypeRun for types 1, 2, 6, 7, 9, 10, 11,
                    // 12 and extraRun for types 1, 3, 4, 6, 7, 9, 11, 12. Types in both groups add
                    // both values. A player's own share counts only runs off the bat.
                    if (isExtraTypeIdGroupB(ball.fkExtraTypeId) || isExtraTypeIdGroupBb(ball.fkExtraTypeId)) {
                        runs += "${ball.extraTypeRun}".toInt()
                    }

                    if (isExtraTypeIdGroupC(ball.fkExtraTypeId) || isExtraTypeIdGroupCc(ball.fkExtraTypeId)) {
                        runs += "${ball.extraRun}".toInt()
                    }
                    playerA_runs += "${ball.run}".toInt()
                    runs += "${ball.run}".toInt()
                }
                partnership.fkAPlayerId = list1[playerAIndex]
                partnership.playerARuns = playerA_runs
                partnership.playerABalls = playerA_balls
            } else {
                // Reached only when the stand had one striker, so groupSb.size − 1 is 0 and this
                // is the other player's first ball. The partner is that ball's non-striker unless
                // the non-striker is the dismissed player, in which case the striker is used.
                val lastBall = groupSb.getValue(list1[playerBIndex])[groupSb.size - 1]
                partnership.fkAPlayerId =
                    if (lastBall.fkNsbPlayerId != lastBall.fkDismissPlayerID) lastBall.fkNsbPlayerId else lastBall.fkSbPlayerId
                partnership.playerARuns = 0
                partnership.playerABalls = 0
            }

            // Mirrors slot A for the second player, and its runs add into the same stand total.
            if (playerBIndex < list1.size && groupSb[list1[playerBIndex]] != null) {
                var playerB_runs = 0
                var playerB_balls = 0
                for (ball in groupSb.getValue(list1[playerBIndex])) {
                    if (ball.isCountBall == 1 || idExtraTypeGroupA(ball.fkExtraTypeId) || idExtraTypeGroupAa(
                            ball.fkExtraTypeId
                        )
                    ) {
                        playerB_balls += 1
                    }

                    if (isExtraTypeIdGroupB(ball.fkExtraTypeId) || isExtraTypeIdGroupBb(ball.fkExtraTypeId)) {
                        runs += "${ball.extraTypeRun}".toInt()
                    }

                    if (isExtraTypeIdGroupC(ball.fkExtraTypeId) || isExtraTypeIdGroupCc(ball.fkExtraTypeId)) {
                        runs += "${ball.extraRun}".toInt()
                    }
                    playerB_runs += "${ball.run}".toInt()
                    runs += "${ball.run}".toInt()
                }
                partnership.fkBPlayerId = list1[playerBIndex]
                partnership.playerBRuns = playerB_runs
                partnership.playerBBalls = playerB_balls
            } else {
                val lastBall = groupSb.getValue(list1[playerAIndex])[groupSb.size - 1]
                partnership.fkBPlayerId =
                    if (lastBall.fkNsbPlayerId != lastBall.fkDismissPlayerID) lastBall.fkNsbPlayerId else lastBall.fkSbPlayerId
                partnership.playerBRuns = 0
                partnership.playerBBalls = 0
            }

            //put value of previous partnership only for run value
            var previousRun = 0
            // fromRun is the sum of all earlier stands' runs, including penalty and negative runs
            // already placed inside them. The first stand starts at 0 before the note adjustments
            // below.
            if (k > 0) {
                for (ball in listPartnership) {
                    previousRun += "${ball.runs}".toInt()
                }
            }

            //listPanelty
            if (listPanelty.size > 0) {
                // Notes are checked for every stand. A note for this team from the previous inning
                // number raises the starting total of every stand, not just the first.
                for (note in listPanelty) {
                    val data = JSONObject(note.data)
                    val ball = data.optString("ball")
                    val ballNumberPenalty = overToBall(ball)
                    // The team test uses the first ball of the inning, so notes for the fielding
                    // side are ignored.
                    if ((data.optInt("teamId") == listAllBall[0].fkTeamId) && (inning - 1 == note.innings)) { // penalty add for next team/ inning
                        previousRun = previousRun + data.optInt("penaltyRun")
                    } else if ((overToBall(fromOver) <= ballNumberPenalty) && (overToBall(
                            toOver
                        ) > ballNumberPenalty) && ((data.optInt("teamId") == listAllBall[0].fkTeamId))
                    ) {
                        // A note whose ball lies in [fromOver, toOver) joins this stand's runs.
                        // Stand "3.1" to "5.3" (19 to 33 balls) takes a penalty at "4.2" (26).
                        runs += data.optInt("penaltyRun")
                    } else if (data.optInt("teamId") == listAllBall[0].fkTeamId) { // when penalty on 0 ball disply with previous over(From run)
                        // A note recorded at ball 0 is added to the starting total instead of to a
                        // stand. This branch parses the ball text with toFloat, which throws on
                        // text that is not a number.
                        val overBallStr = data.optString("ball")
                        if (overBallStr.toFloat() == 0f) {
                            previousRun += data.optInt("penaltyRun")
                        }
                    }
                }
            }

            //listNegativeRun
            if (listNegativeRun.size > 0) {
                for (j in 0 until listNegativeRun.size) {
                    val data = JSONObject(listNegativeRun[j].data)
                    val ball = data.optString("ball")
                    val ballNumberPenalty = overToBall(ball)
                    // Negative-run notes follow the same three rules as penalties but subtract.
                    if ((data.optInt("teamId") == listAllBall[0].fkTeamId) && (inning - 1 == listNegativeRun[j].innings)) { // negative run for next team/ inning
                        previousRun = previousRun - data.optInt("negativeRun")
                    } else if ((overToBall(fromOver) <= ballNumberPenalty) && (overToBall(
                            toOver
                        ) > ballNumberPenalty) && ((data.optInt("teamId") == listAllBall[0].fkTeamId))
                    ) {
                        runs -= data.optInt("negativeRun")
                    } else if (data.optInt("teamId") == listAllBall[0].fkTeamId) { // when negative run on 0 ball disply with previous over(From run)
                        val overBallStr = data.optString("ball")
                        if (overBallStr.toFloat() == 0f) {
                            previousRun -= data.optInt("negativeRun")
                        }
                    }
                }
            }

            // Team and inning come from the inning's first ball, while the ball range and times
            // come from this stand's own balls.
            partnership.fkMatchId = matchId
            partnership.fkTeamId = listAllBall[0].fkTeamId
            partnership.innings = inning
            partnership.runs = runs
            partnership.fromRun = previousRun

            partnership.fromOver = fromOver
            // The count rises for a stand ending in an out other than type 21 and for the last
            // stand even when unbroken. Two wickets followed by an unbroken stand give "1", "2"
            // and "3".
            totalWicket =
                if (listBallWicket[listBallWicket.size - 1].isOut == 1 && listBallWicket[listBallWicket.size - 1].fkDismissTypeID != 21 ||
                    (listBallWicketWise.size - 1 == k)
                ) totalWicket + 1 else totalWicket
            partnership.forWicket = "$totalWicket"
            partnership.startDateTime = startTime

            // A stand ended by an out or by dismissal type 13 or 15, or the last stand, gets end
            // time, duration, toRun and toOver. A stand ended only by type 21 without isOut gets
            // blanks, toRun 0 and "0.0".
            if ((listBallWicket[listBallWicket.size - 1].isOut == 1) || (listBallWicket[listBallWicket.size - 1].fkDismissTypeID == 15) || (listBallWicket[listBallWicket.size - 1].fkDismissTypeID == 13)) {
                partnership.endDateTime = endTime
                partnership.duration = DatabaseUtils.getDuration(startTime, endTime)
                partnership.toRun = previousRun + runs
                partnership.toOver = toOver
            } else {
                if ((listBallWicketWise.size - 1 == k)) {
                    partnership.endDateTime = endTime
                    partnership.duration = DatabaseUtils.getDuration(startTime, endTime)
                    partnership.toRun = previousRun + runs
                    partnership.toOver = toOver
                } else {
                    partnership.endDateTime = ""
                    partnership.duration = ""
                    partnership.toRun = 0
                    partnership.toOver = "0.0"
                }
            }

            // Length is worked out in balls from the local toOver even when the stored toOver was
            // blanked. 33 − 19 = 14 balls gives "2.2".
            partnership.overs = ballToOver(overToBall(toOver) - overToBall(fromOver))
            // The overs text is parsed with toFloat, so "2.2" reaches getFloatForRunRate as 2.2,
            // not as 2 and two sixths.
            partnership.runRate = if (!partnership.overs.equals("0", true)) {
                "${Utils.getFloatForRunRate(partnership.overs.toFloat(), partnership.runs)}"
            } else {
                "0.0"
            }

            listPartnership.add(partnership)
        }

        //swap partnership if batsman on different position
        for (i in 1 until listPartnership.size) {
            // When the same two players swap slots between consecutive stands, slots and figures
            // are swapped back. The second test reads the values after the first swap.
            if (listPartnership[i].fkAPlayerId == listPartnership[i - 1].fkBPlayerId && listPartnership[i - 1].fkAPlayerId == listPartnership[i].fkBPlayerId) {
                val fromPlayerId = listPartnership[i].fkAPlayerId
                val fromPlayerRuns = listPartnership[i].playerARuns
                val fromPlayerBals = listPartnership[i].playerABalls

                listPartnership[i].fkAPlayerId = listPartnership[i - 1].fkAPlayerId
                listPartnership[i].playerARuns = listPartnership[i - 1].playerARuns
                listPartnership[i].playerABalls = listPartnership[i - 1].playerABalls

                listPartnership[i].fkBPlayerId = fromPlayerId
                listPartnership[i].playerBRuns = fromPlayerRuns
                listPartnership[i].playerBBalls = fromPlayerBals
            }

            if (listPartnership[i].fkBPlayerId == listPartnership[i - 1].fkAPlayerId && listPartnership[i - 1].fkBPlayerId == listPartnership[i].fkAPlayerId) {
                val fromPlayerId = listPartnership[i].fkBPlayerId
                val fromPlayerRuns = listPartnership[i].playerBRuns
                val fromPlayerBals = listPartnership[i].playerBBalls

                listPartnership[i].fkBPlayerId = listPartnership[i - 1].fkBPlayerId
                listPartnership[i].playerBRuns = listPartnership[i - 1].playerBRuns
                listPartnership[i].playerBBalls = listPartnership[i - 1].playerBBalls

                listPartnership[i].fkAPlayerId = fromPlayerId
                listPartnership[i].playerARuns = fromPlayerRuns
                listPartnership[i].playerABalls = fromPlayerBals
            }
        }

        if (listPartnership.size > 0) {
            // A live inning's last stand is still open, so its end time is cleared after it was
            // filled in above.
            if (isLive) listPartnership[listPartnership.size - 1].endDateTime = ""
            NorviRex.getApp().database.insertModifiedPartnership(
                matchId,
                inning,
                listPartnership
            )
        }
    }

    /**
     * Fall-of-wicket rows for each inning are rebuilt by processFallOfWicket.
     */
    fun generateFallOfWicket() {

        when (matchInningsSize) {
            2 -> {
                processFallOfWicket(matchId, 1)
                processFallOfWicket(matchId, 2)
            }
            3 -> {
                processFallOfWicket(matchId, 1)
                processFallOfWicket(matchId, 2)
                processFallOfWicket(matchId, 3)
            }
            4 -> {
                processFallOfWicket(matchId, 1)
                processFallOfWicket(matchId, 2)
                processFallOfWicket(matchId, 3)
                processFallOfWicket(matchId, 4)
            }
        }
    }

    /**
     * Builds one fall-of-wicket row per ball returned by getBallByBallDataForFallOfWicket, with a
     * running wicket number, score and over, and adds an OUT_BATSMAN extended commentary entry for
     * each. The ball objects are changed in place: their ball text may be moved back and their run
     * field is reused to hold the computed score.
     */
    fun processFallOfWicket(matchId: Int, inning: Int) {
        val listFallOfWicket =
            NorviRex.getApp().database.getBallByBallDataForFallOfWicket(matchId, inning)
        val listPanelty = NorviRex.getApp().database.getMatchNoteForPanelty(matchId, inning)
        val listNegativeRun =
            NorviRex.getApp().database.getMatchNoteForNegativeRun(matchId, inning)
        val listFallOfWickets = ArrayList<FallOfWicket>()
        val listExtendedCommentry = ArrayList<BallByBallExtendedCommentary>()
        var wicket = 0
        // Rows and commentary are added for every returned ball, but the wicket number rises only
        // for isOut 1 with a dismissal type other than 21.
        for (i in listFallOfWicket.indices) {
            val fallOfWicket = FallOfWicket()
            val ballStatistics = listFallOfWicket[i]

            val batsmanId = ballStatistics.fkSbPlayerId
            val batsmanId2 = ballStatistics.fkNsbPlayerId

            if (ballStatistics.isOut == 1 && ballStatistics.fkDismissTypeID != 21) {
                wicket += 1
            }

            // for showing previous over at score after wicket
            if (ballStatistics.isCountBall == 0 && ballStatistics.ball.toFloat() > 0) {
                val extraBallCount =  (ballStatistics.ball.toFloat() * 6).toInt()
                val htAArr = ballStatistics.ball.toString().split(".")
                // An uncounted ball above 0 is moved back one ball. "5.4" is 34 balls and becomes
                // "5.3", and "5" is 30 balls and becomes "4.5". The rewritten text is stored on
                // the list entry, so later comparisons use it.
                val overAlloverDiff =
                    if (ballStatistics.ball.toString().contains('.')) (htAArr[0].toInt() * 6) + htAArr[1].toInt()
                    else
                        (ballStatistics.ball.toString().toFloat() * 6).toInt()
                val str = "${(overAlloverDiff - 1) / 6}.${(overAlloverDiff - 1) % 6 }"
                ballStatistics.ball = str
            }

            // The ball's own run value is discarded here and the field then holds adjustments and
            // the score.
            listFallOfWicket[i].run = 0
            if (listPanelty.size > 0) {
                for (j in 0 until listPanelty.size) {
                    val data = JSONObject(listPanelty[j].data)
                    val ball = data.optString("ball")
                    val ballTemp = ball.toFloat()

                    // Penalty runs awarded to the fielding side are no part of this innings' score.
                    if (data.optInt("teamId") != ballStatistics.fkTeamId) continue
                    // Each penalty note of the batting team is counted once, in the slice up to
                    // this wicket: before the first wicket's ball, or from the previous wicket's
                    // ball (inclusive) to this one (exclusive). Ball texts are compared as floats,
                    // so "4.2" is 4.2.
                    if ((i == 0) && (ballTemp < listFallOfWicket[i].ball.toFloat())) {
                        listFallOfWicket[i].run = listFallOfWicket[i].run + (data.optInt("penaltyRun"))
                    } else if (i > 0 && (listFallOfWicket[i - 1].ball.toFloat() <= ballTemp) && (ballTemp < listFallOfWicket[i].ball.toFloat())) {
                        listFallOfWicket[i].run = listFallOfWicket[i].run + (data.optInt("penaltyRun"))
                    }
                }
            }

            if (listNegativeRun.size > 0) {
                for (j in 0 until listNegativeRun.size) {
                    val data = JSONObject(listNegativeRun[j].data)
                    val ball = data.optString("ball")
                    val ballNumberPenalty = ball.toFloat()

                    // Negative runs of the fielding side are no part of this innings' score.
                    if (data.optInt("teamId") != ballStatistics.fkTeamId) continue
                    // Negative runs use the same slices as penalties and subtract.
                    if ((i == 0) && (ballNumberPenalty < listFallOfWicket[i].ball.toFloat())) {
                        listFallOfWicket[i].run = listFallOfWicket[i].run - (data.optInt("negativeRun"))
                    } else if (i > 0 && (listFallOfWicket[i - 1].ball.toFloat() <= ballNumberPenalty) && (ballNumberPenalty < listFallOfWicket[i].ball.toFloat())) {
                        listFallOfWicket[i].run = listFallOfWicket[i].run - (data.optInt("negativeRun"))
                    }
                }
            }


            fallOfWicket.wicket = wicket
            // The database total is asked for up to one ball after the wicket: "5.3" becomes 34
            // balls, "5.4".
            val temp = overToBall(ballStatistics.ball) + 1
            val ball = ballToOver(temp)
            val run = NorviRex.getApp().database.getTotalRunForFallOfWicket(
                matchId,
                inning,
                ball,
                batsmanId,
                batsmanId2
            )
            // The note adjustment of this slice is added to the database total for the wicket ball
            // and both batsmen at the crease.
            listFallOfWicket[i].run = run + listFallOfWicket[i].run

            // The previous row's final value is then added, so every row also carries all the
            // values of the rows before it.
            listFallOfWicket[i].run += if (i > 0) listFallOfWicket[i - 1].run else 0

            fallOfWicket.fkMatchId = matchId
            fallOfWicket.fkTeamId = ballStatistics.fkTeamId
            fallOfWicket.inning = inning
            fallOfWicket.fkDismissPlayerId = ballStatistics.fkDismissPlayerID
            fallOfWicket.fkDismissTypeId = ballStatistics.fkDismissTypeID

            fallOfWicket.fkDismissTypeId = ballStatistics.fkDismissTypeID
            fallOfWicket.wicket = wicket
            fallOfWicket.run = listFallOfWicket[i].run
            // Overs shows the possibly moved-back ball text, not the ball as recorded.
            fallOfWicket.overs = listFallOfWicket[i].ball
            fallOfWicket.createdDate = Utils.getCurrentDateTime()
            fallOfWicket.modifiedDate = Utils.getCurrentDateTime()
            listFallOfWickets.add(fallOfWicket)

            // OUT_BATSMAN entries are keyed at the wicket ball's own pkMatchStatId, while
            // NEXT_BATSMAN entries use the id before the incoming batsman's ball.
            listExtendedCommentry.add(
                BallByBallExtendedCommentary(
                    fallOfWicket.fkMatchId, fallOfWicket.fkTeamId,
                    fallOfWicket.inning, fallOfWicket.fkDismissPlayerId,
                    listFallOfWicket[i].pkMatchStatId,
                    BallByBallExtendedCommentary.Type.OUT_BATSMAN.toString(),0
                )
            )
        }

        // The team id of the first row is passed for the whole batch.
        if (listFallOfWickets.size > 0) NorviRex.getApp().database.insertModifiedFallOfWickets(
            matchId,
            inning,
            listFallOfWickets, listFallOfWickets[0].fkTeamId
        )

        if (listExtendedCommentry.size > 0)
            NorviRex.getApp().database.insertModifiedExtednedCommentary(
                matchId,
                inning,
                listExtendedCommentry
            )
    }

    /**
     * Partnership rows for each inning are rebuilt by processPartnership.
     */
    fun generatePartnership() {
        when (matchInningsSize) {
            2 -> {
                processPartnership(matchId, 1)
                processPartnership(matchId, 2)
            }
            3 -> {
                processPartnership(matchId, 1)
                processPartnership(matchId, 2)
                processPartnership(matchId, 3)
            }
            4 -> {
                processPartnership(matchId, 1)
                processPartnership(matchId, 2)
                processPartnership(matchId, 3)
                processPartnership(matchId, 4)
            }
        }
    }

    /**
     * Over summaries for each inning are rebuilt by processMatchOverSummary.
     */
    fun generateMatchOverSummary() {
        when (matchInningsSize) {
            2 -> {
                processMatchOverSummary(matchId, 1)
                processMatchOverSummary(matchId, 2)
            }
            3 -> {
                processMatchOverSummary(matchId, 1)
                processMatchOverSummary(matchId, 2)
                processMatchOverSummary(matchId, 3)
            }
            4 -> {
                processMatchOverSummary(matchId, 1)
                processMatchOverSummary(matchId, 2)
                processMatchOverSummary(matchId, 3)
                processMatchOverSummary(matchId, 4)
            }
        }
    }

    /**
     * Gives the first-inning score at a given over number, or the bowling side's stored total when
     * the list has no row for that over.
     */
    fun getBowlingTeamScore(
        listMatchOverSummary: ArrayList<MatchOverSummary>,
        over: Int, bowlingTeamMatchDetail: MatchScore
    ): Int {
        // The last row with innings 1 and the requested over wins.
        var matchOverSummary: MatchOverSummary? = null
        for (summary in listMatchOverSummary) {
            if (summary.innings == 1 && summary.overs == over) {
                matchOverSummary = summary
            }
        }

        // The run part of the score text is parsed, so "143/4" gives 143.
        return if (matchOverSummary != null) {
            val runs = matchOverSummary.score
            runs.split("/")[0].toInt()
        } else {
            bowlingTeamMatchDetail.totalRun
        }
    }

    /**
     * Score totals for each inning are recomputed inside the database call, which receives isLive.
     */
    fun updateMatchScore() {
        when (matchInningsSize) {
            2 -> {
                NorviRex.getApp().database.updateMatchScore(matchId, 1, isLive)
                NorviRex.getApp().database.updateMatchScore(matchId, 2, isLive)
            }
            3 -> {
                NorviRex.getApp().database.updateMatchScore(matchId, 1, isLive)
                NorviRex.getApp().database.updateMatchScore(matchId, 2, isLive)
                NorviRex.getApp().database.updateMatchScore(matchId, 3, isLive)
            }
            4 -> {
                NorviRex.getApp().database.updateMatchScore(matchId, 1, isLive)
                NorviRex.getApp().database.updateMatchScore(matchId, 2, isLive)
                NorviRex.getApp().database.updateMatchScore(matchId, 3, isLive)
                NorviRex.getApp().database.updateMatchScore(matchId, 4, isLive)
            }
        }
    }

    /**
     * Rounds half up to two places through BigDecimal, so 133.333 gives 133.33 and 0f gives 0.0.
     * The Float is first widened to its exact Double value.
     */
    fun round2Decimal(d: Float): Float = BigDecimal(d.toDouble()).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
    ).toFloat()

    /**
     * Turns an "over.ball" string into a ball count: "3.2" gives 20, "4" gives 24, and empty text
     * gives 0. Text that is not a number throws NumberFormatException from toInt.
     */
    fun overToBall(overT: String): Int {
        val splitBat =
            if (overT.contains('.')) overT.split(".") else arrayListOf(overT, "0")
        return if (overT.contains('.')) ((splitBat[0].toInt() * 6) + splitBat[1].toInt()) else if (!Utils.isEmptyString(
                overT
            )
        ) (overT.toInt() * 6) else 0
    }

    /**
     * Inverse of overToBall: 20 gives "3.2" and 0 gives "0.0". Integer division truncates toward
     * zero, so −1 gives "0.-1".
     */
    fun ballToOver(overT: Int): String = "${overT / 6}.${overT % 6}"

    /**
     * Extra type ids that count as balls faced even when the ball is not counted, used for batsman
     * and partnership balls.
     */
    fun idExtraTypeGroupA(id: Int) =
        id == 2 || id == 3 || id == 4 || id == 6
                || id == 7

    /**
     * Extra type ids that, with the previous group, make up partnership balls.
     */
    fun idExtraTypeGroupAa(id: Int) =
        id == 10 || id == 11 || id == 12

    /**
     * Dismissal type ids for which a brilliant-catch flag is kept on a batting row.
     */
    fun isCautghOut(fkDismissTypeId: Int) =
        fkDismissTypeId == 2 || fkDismissTypeId == 4 || fkDismissTypeId == 10 || fkDismissTypeId == 16 || fkDismissTypeId == 19

    /**
     * Dismissal type ids credited to the bowler in the over summaries.
     */
    fun isDismissTypeIdGroupA(fkDismissTypeID: Int) =
        fkDismissTypeID == 1 || fkDismissTypeID == 2 || fkDismissTypeID == 3 || fkDismissTypeID == 4 || fkDismissTypeID == 5
                || fkDismissTypeID == 8 || fkDismissTypeID == 10 || fkDismissTypeID == 19 || fkDismissTypeID == 16 || fkDismissTypeID == 17

    /**
     * With the next group, selects extra types whose extraTypeRun is added to over, bowler and
     * partnership runs.
     */
    fun isExtraTypeIdGroupB(extraTypeId: Int) =
        extraTypeId == 1 || extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7

    fun isExtraTypeIdGroupBb(extraTypeId: Int) =
        extraTypeId == 9 || extraTypeId == 10 || extraTypeId == 11 || extraTypeId == 12

    /**
     * With the next group, selects extra types whose extraRun is added to partnership runs.
     */
    fun isExtraTypeIdGroupC(extraTypeId: Int) =
        extraTypeId == 1 || extraTypeId == 3 || extraTypeId == 4 || extraTypeId == 6 || extraTypeId == 7

    fun isExtraTypeIdGroupCc(extraTypeId: Int) =
        extraTypeId == 9 || extraTypeId == 11 || extraTypeId == 12

}
