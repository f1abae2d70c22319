/*
 * Snapshots the scoring state of a match as one JSON text tied to a ball number, and later writes
 * that snapshot back so the ball can be undone. createUndoTransaction reads rows from many scoring
 * tables through the app database, keys each under its NorviRexContract table constant and stores
 * the text as an UndoTransaction with flag 0. getDataFromUndoTransaction looks that record up by
 * match, team, inning, ball and flag, deletes it, rewrites each table and reloads the players onto
 * a ScoringRuleData. The super-over pair does the same with flag 1 but keeps only the super-over
 * ball row and commentary, rebuilding batting figures from stored balls through
 * getPlayerBatRecord. Each key a create method writes must be read back by its restore method
 * under the same constant, and the regular restore needs mActivity to resolve batting status
 * strings.
 */
package com.norvirex.norvirex.scoring;

import android.app.Activity;
import android.content.ContentValues;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.UndoTransaction;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no scoring state of its own; every read and write goes through NorviRex.getApp().database,
 * so one instance can serve many balls.
 */
public class UndoManager {
    /**
     * Only getDataFromUndoTransaction reads it, to fetch the striker, non-striker and out status
     * strings. The no-argument constructor leaves it null, so an instance built that way suits
     * only the other methods.
     */
    public Activity mActivity;
    /**
     * Set to the record built by the last create call and replaced on each one; neither restore
     * method reads it, as they fetch their record from the database.
     */
    public UndoTransaction mUndoTransaction;

    /**
     * Use this constructor for any instance that will run getDataFromUndoTransaction, since that
     * method resolves string resources through the activity.
     */
    public UndoManager(Activity activity) {
        mActivity = activity;
    }

    public UndoManager() {

    }

    /**
     * Builds the flag-0 snapshot for data.currentBall by putting each table's current rows under
     * that table's constant, then stores the whole JSON as one UndoTransaction row. Arrays and
     * objects are chosen per table, and the restore method reads each key back with the matching
     * getJSONArray or getJSONObject, so changing a shape here means changing it there too.
     */
    public void createUndoTransaction(UndoRuleData data) {
        JSONObject jsonObject = new JSONObject();

        try {
            // The restore treats entry 0 of this array as the current bowler and entry 1 as the
            // previous bowler, so the order of the rows returned here decides who is restored into
            // which role.
            JSONArray jsonArrayBowlInfo = NorviRex.getApp().database.getDataForPlayerBowlInfo(data);
            jsonObject.put(NorviRexContract.MatchPlayerBowl.TABLE, jsonArrayBowlInfo);

            // Unlike the other reads this one takes data.ballStatistics; on restore every row is
            // written back and sorted into striker, non-striker or out by its status text.
            JSONArray jsonArrayBatInfo = NorviRex.getApp().database.getDataForPlayerBatInfo(data.ballStatistics);
            jsonObject.put(NorviRexContract.MatchPlayerBat.TABLE, jsonArrayBatInfo);

            // Stored in every format, but the restore writes the partnership back only when the
            // match is not pair cricket.
            JSONObject jsonObjectPartnership = NorviRex.getApp().database.getDataForPartnerShip(data);
            jsonObject.put(NorviRexContract.Partnership.TABLE, jsonObjectPartnership);

            JSONArray jsonArrayBattingDuration = NorviRex.getApp().database.getDataForBattingDuration(data);
            jsonObject.put(NorviRexContract.BattingDurations.TABLE, jsonArrayBattingDuration);

            // An empty object here makes the restore skip the fall-of-wicket write.
            JSONObject jsonObjectFallWckt = NorviRex.getApp().database.getDataForFallOfWicket(data.battingTeamMatchDetail);
            jsonObject.put(NorviRexContract.FallOfWicket.TABLE, jsonObjectFallWckt);
            JSONObject jsonObjectMatchCoring = null;
            JSONArray jsonArrayPairCricket = null;
            // The match-score entry has two shapes: an array for pair cricket and a single object
            // for the batting team otherwise. The restore picks its reader with the same
            // Utils.isPairCricket test, applied to the restored match, so both sides must agree on
            // the format.
            if (Utils.isPairCricket(data.match)) {
                jsonArrayPairCricket = NorviRex.getApp().database.getDataForMatchDetail(data);
                jsonObject.put(NorviRexContract.MatchScore.TABLE, jsonArrayPairCricket);
            } else {
                jsonObjectMatchCoring = NorviRex.getApp().database.getDataForMatchDetail(data.battingTeamMatchDetail);
                jsonObject.put(NorviRexContract.MatchScore.TABLE, jsonObjectMatchCoring);
            }
            // An empty object here makes the restore set the current ball to null instead of
            // writing a row.
            JSONObject jsonObjectBallStatics = NorviRex.getApp().database.getDataForBallStatics(data);
            jsonObject.put(NorviRexContract.BallByBallStatistic.TABLE, jsonObjectBallStatics);

            // On restore a non-empty object is written back and then passed to
            // deleteOverSummaryRecord; an empty one sends the ScoringRuleData to that call
            // instead.
            JSONObject jsonObjectOverSummary = NorviRex.getApp().database.getDataForOverSummary(data);
            jsonObject.put(NorviRexContract.MatchOverSummary.TABLE, jsonObjectOverSummary);

            // Notes, DLS records and commentary stored here are restored by deleting the current
            // rows and inserting these in one batch, so an empty array leaves no rows of that
            // table.
            JSONArray jsonArrayMatchNotes = NorviRex.getApp().database.getDataForMatchNotes(data);
            jsonObject.put(NorviRexContract.MatchNote.TABLE, jsonArrayMatchNotes);

            JSONArray jsonArrayMatchDLS = NorviRex.getApp().database.getDataForMatchDLS(data);
            jsonObject.put(NorviRexContract.MatchDLS.TABLE, jsonArrayMatchDLS);

            JSONArray jsonArrayCommentary = NorviRex.getApp().database.getDataForBallByBallExtendedCommentary(data);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, jsonArrayCommentary);

            // Unlike notes and DLS, an empty squad array on restore leaves the current squad rows
            // in place rather than clearing them.
            JSONArray jsonArraySquad = NorviRex.getApp().database.getDataForPlayingSquad(data);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.TABLE, jsonArraySquad);

            // Read back through the Match(JSONObject) constructor, so the keys that toJSON writes
            // must be the ones that constructor reads.
            JSONObject jsonObjectMatch = data.match.toJSON();
            jsonObject.put(NorviRexContract.MatchMaster.TABLE, jsonObjectMatch);
            Logger.d("UNDO JSON INSERT FOR BALL " + data.currentBall + " JSON " + jsonObject.toString());

            // Keyed by match id, team id and inning of the batting team's detail plus the current
            // ball and flag 0; the restore looks the row up with the same four values taken from
            // scoringRuleData.battingTeamMatchDetail, so that detail must name the same team and
            // inning when undo runs.
            mUndoTransaction = new UndoTransaction(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), data.currentBall, jsonObject.toString(), 0);

            // The whole snapshot is stored as a single text column; nothing is stored per table.
            NorviRex.getApp().database.insertUndoMasterData(mUndoTransaction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the snapshot stored for ballNumber. It replaces the match, bowlers, batters,
     * partnership, team details and current ball on scoringRuleData and returns it. The same
     * object is returned even when the restore fails; the database is then left as it was.
     */
    public ScoringRuleData getDataFromUndoTransaction(String ballNumber, ScoringRuleData scoringRuleData) {

        // The lookup runs before the transaction opens and uses the batting team's detail as it
        // stands now, before any field of scoringRuleData is replaced below.
        UndoTransaction undoTransactionData = NorviRex.getApp().database.getDataFromUndoTransaction(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), ballNumber, 0);
        // Paired with endTransaction in the finally block; setTransactionSuccessful is reached
        // only when no exception escapes the body.
        NorviRex.getApp().database.beginTransaction();
        try {
            Logger.d("UNDO JSON GET FOR BALL " + ballNumber + "  JSON " + undoTransactionData.getTable_old_row());
            Logger.d("" + scoringRuleData.currentBall.getIsOut());
            // With no stored text nothing is written or changed, yet the transaction is still
            // marked successful and scoringRuleData comes back as passed in.
            if (undoTransactionData.getTable_old_row() != null) {
                // The undo row is deleted before any table is restored, all in one transaction. Any
                // exception below is caught at the end of the method, and a failure partway rolls
                // back every table written so far and the undo row's deletion.
                NorviRex.getApp().database.deleteLastTransactionData(undoTransactionData.getPk_ID());

                JSONObject jsonObject = new JSONObject(undoTransactionData.getTable_old_row());

                JSONArray jsonArrayPlayerBowlInfo = new JSONArray();
                JSONObject jsonObjectPlayerBowlInfo = new JSONObject();
                ContentValues contentValuesPlayerBowl = new ContentValues();

                // The match is restored first because later steps read scoringRuleData.match for
                // the pair-cricket test and for the current inning passed to the delete calls.
                jsonObjectPlayerBowlInfo = jsonObject.getJSONObject(NorviRexContract.MatchMaster.TABLE);
                Match match = new Match(jsonObjectPlayerBowlInfo);
                scoringRuleData.match = match;  //update match data
                NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueAll());

                jsonArrayPlayerBowlInfo = jsonObject.getJSONArray(NorviRexContract.MatchPlayerBowl.TABLE);
                // The overs test reads the batting detail as it is now, since that detail is only
                // replaced later from the snapshot. For example, if the snapshot holds one bowler
                // with id 7 while the current bowler is 9 at overs "0.1", the bowling row of
                // player 9 for this inning is deleted, leaving player 7's row to be written back
                // below.
                if (jsonArrayPlayerBowlInfo.length() == 1 && scoringRuleData.battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.1")) {
                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo(jsonArrayPlayerBowlInfo.getJSONObject(0));//only one entry
                    if (playerBowlingInfo.getFkPlayerId() != scoringRuleData.bowler.getPkPlayerId()) {
                        //one entry exists but existing bowler is diff
                        //delete first if one player is selected and on 0.1 overs he changed the bowler and we need to undo that/
                        NorviRex.getApp().database.deleteBowlerInfo(scoringRuleData.bowlingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getCurrentInning(), scoringRuleData.bowler.getPkPlayerId());
                    }
                }
                PlayerBowlingInfo playerBowlingInfo;
                // Every stored bowling row is written back by its primary key with a fresh
                // modified date. Entry 0 becomes the bowler and entry 1 the previous bowler, each
                // reloaded as a Player with that info attached; entries past index 1 are written
                // but not loaded.
                for (int i = 0; i < jsonArrayPlayerBowlInfo.length(); i++) {
                    playerBowlingInfo = new PlayerBowlingInfo(jsonArrayPlayerBowlInfo.getJSONObject(i));
                    Logger.d("UPDATE PLAYER BOWL ID " + playerBowlingInfo.getPkPlayerBowlId());
                    Logger.d("UPDATE PLAYER ID " + playerBowlingInfo.getFkPlayerId());
                    playerBowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                    contentValuesPlayerBowl = playerBowlingInfo.getContentValues();
                    NorviRex.getApp().database.updateBowlInfo(playerBowlingInfo.getPkPlayerBowlId(), contentValuesPlayerBowl);
                    if (i == 0) {
                        scoringRuleData.bowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                        scoringRuleData.bowler.setBowlingInfo(playerBowlingInfo);
                    }
                    if (i == 1) {
                        scoringRuleData.prevBowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                        scoringRuleData.prevBowler.setBowlingInfo(playerBowlingInfo);
                    }
                }
                // A single stored row means there was no previous bowler at that point, so any
                // value left from before is cleared.
                if (jsonArrayPlayerBowlInfo.length() == 1) {
                    scoringRuleData.prevBowler = null;
                }
                JSONObject jsonObjectBatInfo = null;
                JSONArray jsonArrayBatInfo = jsonObject.getJSONArray(NorviRexContract.MatchPlayerBat.TABLE);
                ContentValues contentValuesBatInfo = null;
                PlayerBattingInfo playerBatildInfoStriker = null;
                PlayerBattingInfo playerBatildInfoNonStriker = null;
                PlayerBattingInfo playerBatingInfo = null;
                // Zero means no dismissal assistant was found; the assistant fields on
                // scoringRuleData are only replaced when these end up non-zero.
                int fkOut1Id = 0;
                int fkOut2Id = 0;

                // Each batting row is written back, then sorted by its status text, compared
                // without case against the resource strings. Only the last row of each status is
                // kept, so with two out rows the assistants of the later one win, and not-out rows
                // are written but not kept.
                for (int i = 0; i < jsonArrayBatInfo.length(); i++) {
                    jsonObjectBatInfo = jsonArrayBatInfo.getJSONObject(i);
                    playerBatingInfo = new PlayerBattingInfo(jsonObjectBatInfo);
                    contentValuesBatInfo = playerBatingInfo.getContentValues();
                    NorviRex.getApp().database.updateBatInfo(playerBatingInfo.getPkPlayerBatId(), contentValuesBatInfo);
                    if (playerBatingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_striker))) {
                        playerBatildInfoStriker = playerBatingInfo;
                    } else if (playerBatingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_nonstriker))) {
                        playerBatildInfoNonStriker = playerBatingInfo;
                    } else if (playerBatingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_out))) {
                        fkOut1Id = playerBatingInfo.getFkDAP1PlayerId(); //dismiss assistant 1
                        fkOut2Id = playerBatingInfo.getFkDAP2PlayerId();
                    } else if (playerBatingInfo.getStatus().equalsIgnoreCase(mActivity.getString(R.string.playerbat_not_out))) {

                    }
                }
                // Partnership and batting-duration rows are restored only outside pair cricket; in
                // pair cricket they keep their current values.
                if (!Utils.isPairCricket(scoringRuleData.match)) {
                    JSONObject jsonObjectPartnership = jsonObject.getJSONObject(NorviRexContract.Partnership.TABLE);
                    Partnership partnership = new Partnership(jsonObjectPartnership);
                    ContentValues contentValuesPartnership = partnership.getContentValues();
                    NorviRex.getApp().database.updatePartnership(partnership.getPkPartnershipId(), contentValuesPartnership);
                    scoringRuleData.partnership = partnership;

                    BattingDuration battingDuration = null;
                    JSONArray jsonArrayBatDuration = jsonObject.getJSONArray(NorviRexContract.BattingDurations.TABLE);
                    // Each duration row is written back by its own primary key, so rows absent
                    // from the snapshot are left as they are.
                    for (int i = 0; i < jsonArrayBatDuration.length(); i++) {
                        jsonObjectPlayerBowlInfo = jsonArrayBatDuration.getJSONObject(i);
                        battingDuration = new BattingDuration(jsonObjectPlayerBowlInfo);
                        NorviRex.getApp().database.updateBattingDurationUndoNew(battingDuration.getPk_batDurID(), battingDuration.getContentValues());
                    }
                }

                // Restored only when the snapshot held a fall-of-wicket row; an empty object
                // leaves the table unchanged.
                JSONObject jsonObjectFallOfWicket = jsonObject.getJSONObject(NorviRexContract.FallOfWicket.TABLE);
                if (jsonObjectFallOfWicket.length() != 0) {
                    FallOfWicket fallOfWicket = new FallOfWicket(jsonObjectFallOfWicket);
                    ContentValues contentValuesFallOfWicket = fallOfWicket.getContentValues();
                    NorviRex.getApp().database.updateFallOfWicket(fallOfWicket.getPkFallWicketId(), contentValuesFallOfWicket);
                }
                JSONObject jsonObjectMatchScoring = null;
                // Each pair-cricket score row is written back. A row of the batting team becomes
                // battingTeamMatchDetail, and its revised overs and target are copied onto the
                // bowling team's detail and saved through getContentValueForDL; a bowling-team row
                // does the same the other way. A row matching neither team id is only written to
                // the table.
                if (Utils.isPairCricket(scoringRuleData.match)) {
                    JSONArray jsonArrayMatchScoring = jsonObject.getJSONArray(NorviRexContract.MatchScore.TABLE);
                    if (jsonArrayMatchScoring.length() != 0) {
                        for (int i = 0; i < jsonArrayMatchScoring.length(); i++) {
                            jsonObjectMatchScoring = jsonArrayMatchScoring.getJSONObject(i);
                            MatchScore matchScore = new MatchScore(jsonObjectMatchScoring);
                            ContentValues contentValuesMatchScore = matchScore.getContentValues();
                            NorviRex.getApp().database.updateMatchInfo(matchScore.getPkMatchDetId(), contentValuesMatchScore);

                            if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == matchScore.getFkTeamId()) {
                                scoringRuleData.battingTeamMatchDetail = matchScore;
                                scoringRuleData.bowlingTeamMatchDetail.setRevisedOvers(matchScore.getRevisedOvers());
                                scoringRuleData.bowlingTeamMatchDetail.setRevisedTarget(matchScore.getRevisedTarget());

                                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueForDL());
                            } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == matchScore.getFkTeamId()) {
                                scoringRuleData.bowlingTeamMatchDetail = matchScore;

                                scoringRuleData.battingTeamMatchDetail.setRevisedOvers(matchScore.getRevisedOvers());
                                scoringRuleData.battingTeamMatchDetail.setRevisedTarget(matchScore.getRevisedTarget());

                                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueForDL());
                            }
                        }
                    }
                } else {
                    // Outside pair cricket the single stored row replaces the batting detail, and
                    // its revised overs and target are copied to the bowling detail and saved, so
                    // both teams end up with the same revised figures.
                    jsonObjectMatchScoring = jsonObject.getJSONObject(NorviRexContract.MatchScore.TABLE); //original match coring
                    if (jsonObjectMatchScoring.length() != 0) {
                        MatchScore matchScore = new MatchScore(jsonObjectMatchScoring);
                        ContentValues contentValuesMatchScore = matchScore.getContentValues();
                        NorviRex.getApp().database.updateMatchInfo(matchScore.getPkMatchDetId(), contentValuesMatchScore);
                        scoringRuleData.battingTeamMatchDetail = matchScore;
                        scoringRuleData.bowlingTeamMatchDetail.setRevisedOvers(matchScore.getRevisedOvers());
                        scoringRuleData.bowlingTeamMatchDetail.setRevisedTarget(matchScore.getRevisedTarget());
                        NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueForDL());
                    }
                }
                JSONObject jsonObjectBallStatics = jsonObject.getJSONObject(NorviRexContract.BallByBallStatistic.TABLE);
                if (jsonObjectBallStatics.length() != 0) {
                    BallStatistics ballStatistics = new BallStatistics(jsonObjectBallStatics);
                    // The sync status is set to 1 on the restored ball before its values are
                    // built, so the written row carries that status rather than the one stored in
                    // the snapshot.
                    ballStatistics.setSyncStatus(1); //update status for new inserted data
                    ContentValues contentValuesBallStatics = ballStatistics.getContentValues();
                    NorviRex.getApp().database.updateBallStatistics(ballStatistics.getPkMatchStatId(), contentValuesBallStatics);
                    scoringRuleData.currentBall = ballStatistics;
                } else {
                    // No stored ball row leaves no current ball, which callers must handle as a
                    // null currentBall.
                    scoringRuleData.currentBall = null;
                }
                ContentValues contentValuesMatchOverSummary = null;
                JSONObject jsonObjectMatchOverSummary = jsonObject.getJSONObject(NorviRexContract.MatchOverSummary.TABLE);
                // Both branches call deleteOverSummaryRecord, but with different arguments: the
                // restored summary when one was stored, otherwise the whole ScoringRuleData.
                if (jsonObjectMatchOverSummary != null && jsonObjectMatchOverSummary.length() != 0) {
                    MatchOverSummary matchOverSummary = new MatchOverSummary(jsonObjectMatchOverSummary);
                    contentValuesMatchOverSummary = matchOverSummary.getContentValues();
                    NorviRex.getApp().database.updateMatchSummaryWicket(matchOverSummary.getPkMatchOverSummaryID(), contentValuesMatchOverSummary);
                    NorviRex.getApp().database.deleteOverSummaryRecord(matchOverSummary);
                } else {
                    NorviRex.getApp().database.deleteOverSummaryRecord(scoringRuleData);
                }

                JSONArray matchNotesJsonArray = jsonObject.getJSONArray(NorviRexContract.MatchNote.TABLE);
                // Current notes are deleted before the stored ones go in, so the table ends
                // holding exactly the snapshot's notes and nothing when the array is empty.
                NorviRex.getApp().database.deleteMatchNotes(scoringRuleData);
                if (matchNotesJsonArray != null && matchNotesJsonArray.length() != 0) {
                    ContentValues[] insertMatchNotes = new ContentValues[matchNotesJsonArray.length()];

                    for (int i = 0; i < matchNotesJsonArray.length(); i++) {
                        JSONObject matchNotes = matchNotesJsonArray.getJSONObject(i);
                        MatchNote matchNote = new MatchNote(matchNotes);
                        insertMatchNotes[i] = matchNote.getContentValues();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchNote.TABLE, insertMatchNotes);
                }
                //match dls records

                JSONArray matchDLSJsonArray = jsonObject.getJSONArray(NorviRexContract.MatchDLS.TABLE);
                // Same delete-then-insert order as the notes: the DLS table ends with exactly the
                // stored rows.
                NorviRex.getApp().database.deleteMatchDLS(scoringRuleData);
                if (matchDLSJsonArray != null && matchDLSJsonArray.length() != 0) {
                    ContentValues[] insertMatchDLS = new ContentValues[matchDLSJsonArray.length()];

                    for (int i = 0; i < matchDLSJsonArray.length(); i++) {
                        JSONObject matchDLSJsonObject = matchDLSJsonArray.getJSONObject(i);
                        MatchDLS matchDLS = new MatchDLS(matchDLSJsonObject);
                        insertMatchDLS[i] = matchDLS.getContentValues();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchDLS.TABLE, insertMatchDLS);
                }

                //ball  by ball extended commentary

                JSONArray ballByBallExtendedCommentaryJsonArray = jsonObject.getJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
                // Same delete-then-insert order: commentary ends with exactly the stored rows.
                NorviRex.getApp().database.deleteBallByBallExtendedCommentary(scoringRuleData);
                if (ballByBallExtendedCommentaryJsonArray != null && ballByBallExtendedCommentaryJsonArray.length() != 0) {
                    ContentValues[] insertBallByBall = new ContentValues[ballByBallExtendedCommentaryJsonArray.length()];

                    for (int i = 0; i < ballByBallExtendedCommentaryJsonArray.length(); i++) {
                        JSONObject ballByBallExtendedCommentary = ballByBallExtendedCommentaryJsonArray.getJSONObject(i);
                        BallByBallExtendedCommentary ballByBall = new BallByBallExtendedCommentary(ballByBallExtendedCommentary);
                        insertBallByBall[i] = ballByBall.getContentValues();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, insertBallByBall);
                }

                //get playing squad
                JSONArray squadJsonArray = jsonObject.getJSONArray(NorviRexContract.MatchPlayingSquad.TABLE);
                // The delete sits inside the non-empty test, so a snapshot with no squad rows
                // keeps the current squad instead of emptying it.
                if (squadJsonArray != null && squadJsonArray.length() != 0) {
                    NorviRex.getApp().database.deleteMatchPlayingSquad(scoringRuleData);
                    ContentValues[] insertSquads = new ContentValues[squadJsonArray.length()];

                    for (int i = 0; i < squadJsonArray.length(); i++) {
                        JSONObject playingSquadJsonObject = squadJsonArray.getJSONObject(i);
                        PlayingSquad playingSquad = new PlayingSquad(playingSquadJsonObject);
                        insertSquads[i] = playingSquad.getContentValues();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchPlayingSquad.TABLE, insertSquads);
                }

                // From here on the code dereferences both the striker and the non-striker info, so
                // the stored batting rows must contain one row with each of those statuses.
                Logger.d("UNDO NEW playerBatStriker " + playerBatildInfoStriker.getFkPlayerId());
                Logger.d("UNDO NEW playerBatNonStriker " + playerBatildInfoNonStriker.getFkPlayerId());

                // When batsmanA is missing, or is neither restored end, it is handled as the
                // batsman who changed. With batsmanA null, the restored end other than batsmanB
                // becomes newBatsman and its fall-of-wicket row is removed: for batsmanB 5,
                // restored striker 5 and non-striker 8, newBatsman is 8.
                if (scoringRuleData.batsmanA == null || (playerBatildInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBatildInfoNonStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId())) {
                    //batsmanA not found out, check dismiss player
                    if (scoringRuleData.batsmanA == null) {
                        scoringRuleData.dismissedBatsman = null;
                        if (playerBatildInfoStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoNonStriker);
                        }
                        NorviRex.getApp().database.deleteFallOfRecord(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                    } else {
                        // Here batsmanA is set but absent from the restored pair, so it becomes
                        // dismissedBatsman and the restored end that is neither batsman becomes
                        // newBatsman. For batsmanA 10, batsmanB 5, restored striker 5 and
                        // non-striker 3, striker 5 is batsmanB, so newBatsman is 3.
                        Logger.d("OUT OTHER A " + scoringRuleData.batsmanA.getBattingInfo().getOutOther());
                        scoringRuleData.dismissedBatsman = scoringRuleData.batsmanA;
                        if (playerBatildInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBatildInfoStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoNonStriker);
                        }
                        // An out-other value of "1" updates the bat status of batsmanA with
                        // newBatsman's id; any other value deletes batsmanA's batting records
                        // through deleteNewPlayerBatRecord.
                        if (scoringRuleData.batsmanA.getBattingInfo().getOutOther().equalsIgnoreCase("1")) {
                            Logger.d("UPDATE PLAYER A RECORD " + scoringRuleData.batsmanA.getPkPlayerId());
                            Logger.e("UPDATE DISMISS PLAYER NAME " + scoringRuleData.batsmanA.getName());
                            NorviRex.getApp().database.updatePlayerBatStatus(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                        } else {
                            Logger.d("DELETE PLAYER A RECORD " + scoringRuleData.batsmanA.getPkPlayerId());
                            deleteNewPlayerBatRecord(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.newBatsman, scoringRuleData.match.getCurrentInning());
                        }
                    }
                }
                // The empty branch is taken when batsmanB is one of the restored ends, or when
                // batsmanA's out-other value is "1". Otherwise batsmanB goes through the same
                // steps as batsmanA above, which overwrites any dismissedBatsman and newBatsman
                // set there.
                if (scoringRuleData.batsmanB != null && (playerBatildInfoStriker.getFkPlayerId() == scoringRuleData.batsmanB.getPkPlayerId() || playerBatildInfoNonStriker.getFkPlayerId() == scoringRuleData.batsmanB.getPkPlayerId() || scoringRuleData.batsmanA.getBattingInfo().getOutOther().equalsIgnoreCase("1"))) {

                } else {
                    //batsmanB not found out, check dismiss player
                    if (scoringRuleData.batsmanB == null) {
                        scoringRuleData.dismissedBatsman = null;
                        // For batsmanA 4, restored striker 4 and non-striker 9, the striker equals
                        // batsmanA, so newBatsman is the non-striker 9.
                        if (playerBatildInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoNonStriker);
                        }
                        NorviRex.getApp().database.deleteFallOfRecord(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                    } else {
                        Logger.d("OUT OTHER B " + scoringRuleData.batsmanB.getBattingInfo().getOutOther());
                        scoringRuleData.dismissedBatsman = scoringRuleData.batsmanB;
                        if (playerBatildInfoStriker.getFkPlayerId() != scoringRuleData.batsmanA.getPkPlayerId() && playerBatildInfoStriker.getFkPlayerId() != scoringRuleData.batsmanB.getPkPlayerId()) {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoStriker);
                        } else {
                            scoringRuleData.newBatsman = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoNonStriker.getFkPlayerId());
                            scoringRuleData.newBatsman.setBattingInfo(playerBatildInfoNonStriker);
                        }
                        if (scoringRuleData.batsmanB.getBattingInfo().getOutOther().equalsIgnoreCase("1")) {
                            Logger.d("UPDATE PLAYER B RECORD " + scoringRuleData.batsmanB.getPkPlayerId());
                            Logger.e("UPDATE DISMISS PLAYER NAME " + scoringRuleData.dismissedBatsman.getName());
                            NorviRex.getApp().database.updatePlayerBatStatus(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.newBatsman.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                        } else {
                            Logger.d("DELETE PLAYER B RECORD " + scoringRuleData.batsmanB.getPkPlayerId());
                            deleteNewPlayerBatRecord(scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.newBatsman, scoringRuleData.match.getCurrentInning());
                        }
                    }
                }

                // The A and B slots keep their identity when A is the restored striker; otherwise
                // B takes the restored striker and A the non-striker. For batsmanA 5, restored
                // striker 8 and non-striker 5, batsmanB becomes 8 and batsmanA 5. Both players are
                // reloaded by id so each carries its restored batting info.
                if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getPkPlayerId() == playerBatildInfoStriker.getFkPlayerId()) {
                    scoringRuleData.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBatildInfoStriker);

                    scoringRuleData.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBatildInfoNonStriker);

                } else {
                    scoringRuleData.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoStriker.getFkPlayerId());
                    scoringRuleData.batsmanB.setBattingInfo(playerBatildInfoStriker);

                    scoringRuleData.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBatildInfoNonStriker.getFkPlayerId());
                    scoringRuleData.batsmanA.setBattingInfo(playerBatildInfoNonStriker);
                }
                // Assistants are loaded only for non-zero ids; when no out row was stored, the
                // previous assistant values on scoringRuleData stay as they were.
                if (fkOut1Id != 0) {
                    scoringRuleData.dismissAssistantPlayer1 = NorviRex.getApp().database.getPlayerFromID(fkOut1Id);
                }
                if (fkOut2Id != 0) {
                    scoringRuleData.dismissAssistantPlayer2 = NorviRex.getApp().database.getPlayerFromID(fkOut2Id);
                }

                // Runs after every table has been restored and uses the restored match's id and
                // current inning, with the bowling team's id.
                NorviRex.getApp().database.deleteWrongBowlerInfo(scoringRuleData.match.getPkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getCurrentInning());

                //if last record is batting blank innings then we need to delete this record
                if (Utils.isPairCricket(scoringRuleData.match)) {
                    NorviRex.getApp().database.deleteBlankBatsmanInfo(scoringRuleData);
                }
            }
            // Reached both after a full restore and when no stored text was found.
            NorviRex.getApp().database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NorviRex.getApp().database.endTransaction();
        }

        return scoringRuleData;
    }

    /**
     * Sends the dismissed player's id, or 0 when dismissPlayer is null or has id 0, together with
     * the batsman's id to deletePlayerBatRecords. The log line reads dismissPlayer's name, and
     * both callers pass newBatsman after assigning it.
     */
    public final void deleteNewPlayerBatRecord(int fkTeamId, int fkMatchId, int playerId, Player dismissPlayer, int inning) {
        int dismissPlayerId = 0;
        if (dismissPlayer != null && dismissPlayer.getPkPlayerId() != 0) {
            dismissPlayerId = dismissPlayer.getPkPlayerId();
        }
        Logger.e("DELETE ", "DISMISS PLAYER ID " + dismissPlayer.getName());
        NorviRex.getApp().database.deletePlayerBatRecords(fkMatchId, fkTeamId, playerId, dismissPlayerId, inning);
    }

    /**
     * Builds the flag-1 snapshot for a super-over ball, holding only the commentary and the
     * super-over ball row. The match id comes from data.match, while team and inning come from
     * data.ballStatisticsSuperOver; the restore looks the record up by the match, team and inning
     * of its current super-over ball, so these must name the same values.
     */
    public void createUndoTransactionSuperOver(UndoRuleData data) {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArrayCommentary = NorviRex.getApp().database.getDataForBallByBallExtendedCommentary(data);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, jsonArrayCommentary);

            JSONObject jsonObjectBallStatics = NorviRex.getApp().database.getDataForBallStaticsSuperOver(data);
            jsonObject.put(NorviRexContract.BallByBallSuperOver.TABLE, jsonObjectBallStatics);

            Logger.d("UNDO JSON INSERT FOR BALL " + data.currentBall + " JSON " + jsonObject.toString());

            mUndoTransaction = new UndoTransaction(data.match.getPkMatchId(), data.ballStatisticsSuperOver.getFkTeamId(), data.ballStatisticsSuperOver.getInning(), data.currentBallSuperOver, jsonObject.toString(), 1);
            NorviRex.getApp().database.insertUndoMasterData(mUndoTransaction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores a super-over ball. Only the ball row and the commentary come from the snapshot;
     * batting and bowling figures are rebuilt. The same data object is returned, also on failure,
     * which leaves the database as it was.
     */
    public ScoringRuleData getDataFromUndoTransactionSuperOver(String ballNumber, ScoringRuleData data) {

        // Uses flag 1, so only records written by createUndoTransactionSuperOver are found, and
        // the key comes from the current super-over ball before it is replaced.
        UndoTransaction undoTransactionData = NorviRex.getApp().database.getDataFromUndoTransaction(data.currentBallSuperOver.getFkMatchId(), data.currentBallSuperOver.getFkTeamId(), data.currentBallSuperOver.getInning(), ballNumber, 1);
        NorviRex.getApp().database.beginTransaction();
        try {
            Logger.d("UNDO JSON GET FOR BALL " + ballNumber + "  JSON " + undoTransactionData.getTable_old_row());
            Logger.d("" + data.currentBallSuperOver.isOut());
            // Without stored text nothing changes and the transaction is still marked successful.
            if (undoTransactionData.getTable_old_row() != null) {

                // The undo row is removed inside the same transaction as the restores below, so a
                // later failure keeps it in place.
                NorviRex.getApp().database.deleteLastTransactionData(undoTransactionData.getPk_ID());

                JSONObject jsonObject = new JSONObject(undoTransactionData.getTable_old_row());

                JSONArray jsonArrayPlayerBowlInfo = new JSONArray();
                JSONObject jsonObjectPlayerBowlInfo = new JSONObject();
                ContentValues contentValuesPlayerBowl = new ContentValues();
                int strikerBatsmanId = 0;
                int nonStrikerBatsmanId = 0;
                // Keeps the ball being undone, since data.currentBallSuperOver is replaced below
                // and the chosen ends are worked out from this ball.
                BallByBallSuperOver undoneBall = data.currentBallSuperOver;
                JSONObject jsonObjectSuperOver = jsonObject.getJSONObject(NorviRexContract.BallByBallSuperOver.TABLE);
                if (jsonObjectSuperOver.length() != 0) {
                    BallByBallSuperOver ballByBallSuperOver = new BallByBallSuperOver(jsonObjectSuperOver);
                    ContentValues contentValuesSuperOver = ballByBallSuperOver.getContentValues();
                    NorviRex.getApp().database.updateBallStatisticsSuperOver(ballByBallSuperOver.getPkMatchSuperOverBBID(), contentValuesSuperOver);

                    // Chooses one end from the dismissal on either ball. If the undone ball
                    // dismissed its striker, that player stays striker; if it dismissed its
                    // non-striker, that player stays non-striker. Otherwise, when the restored
                    // ball dismissed one of its own ends, the undone striker stays non-striker if
                    // the restored ball had it at either end, else it stays striker.
                    if (data.currentBallSuperOver.getFkSbPlayerId() == data.currentBallSuperOver.getFkDismissPlayerID()) {
                        strikerBatsmanId = data.currentBallSuperOver.getFkSbPlayerId();
                    } else if (data.currentBallSuperOver.getFkNsbPlayerId() == data.currentBallSuperOver.getFkDismissPlayerID()) {
                        nonStrikerBatsmanId = data.currentBallSuperOver.getFkNsbPlayerId();
                    } else if (ballByBallSuperOver.getFkSbPlayerId() == ballByBallSuperOver.getFkDismissPlayerID() || ballByBallSuperOver.getFkNsbPlayerId() == ballByBallSuperOver.getFkDismissPlayerID()) {
                        if (ballByBallSuperOver.getFkSbPlayerId() == data.currentBallSuperOver.getFkSbPlayerId() || ballByBallSuperOver.getFkNsbPlayerId() == data.currentBallSuperOver.getFkSbPlayerId()) {
                            nonStrikerBatsmanId = data.currentBallSuperOver.getFkNsbPlayerId();
                        } else {
                            strikerBatsmanId = data.currentBallSuperOver.getFkSbPlayerId();
                        }
                    }
                    // The restored ball replaces the current one; an empty stored ball leaves
                    // null, which selects the reset branch below.
                    data.currentBallSuperOver = ballByBallSuperOver;
                } else {
                    data.currentBallSuperOver = null;
                }
                // Called with no arguments, after the restored row has been written above.
                NorviRex.getApp().database.deleteBallStaticsSuperOver();
                PlayerBattingInfo playerBatingInfoStriker = null;
                PlayerBattingInfo playerBatingInfoNonStriker = null;
                ArrayList<BallByBallSuperOver> ballByBallSuperOverArrayListStriker;
                // Batting figures are rebuilt from the stored balls of each chosen end rather than
                // read from the snapshot.
                if (data.currentBallSuperOver != null) {
                    Logger.d("strikerBatsmanId " + strikerBatsmanId + "  nonStrikerBatsmanId " + nonStrikerBatsmanId);
                    // Any end not chosen above is filled from the ball being undone, whose ends
                    // are those before it was bowled. For example, take an undone ball with
                    // striker 11 and non-striker 12. If nothing was chosen, the pair becomes 11
                    // and 12. If 12 was already chosen as striker, the non-striker becomes 11.
                    if (strikerBatsmanId == 0) {
                        if (nonStrikerBatsmanId == undoneBall.getFkSbPlayerId()) {
                            strikerBatsmanId = undoneBall.getFkNsbPlayerId();
                        } else {
                            strikerBatsmanId = undoneBall.getFkSbPlayerId();
                        }
                    }
                    if (nonStrikerBatsmanId == 0) {

                        if (strikerBatsmanId == undoneBall.getFkNsbPlayerId()) {
                            nonStrikerBatsmanId = undoneBall.getFkSbPlayerId();
                        } else {
                            nonStrikerBatsmanId = undoneBall.getFkNsbPlayerId();
                        }
                    }

                    Logger.d("strikerBatsmanId- " + strikerBatsmanId + "  nonStrikerBatsmanId- " + nonStrikerBatsmanId);
                    ArrayList<BallByBallSuperOver> ballByBallSuperOverArrayListNonStriker;
                    // Each end's balls are fetched separately and summed by getPlayerBatRecord, so
                    // each batsman's runs and balls faced come from the rows returned by
                    // getOverBall.
                    ballByBallSuperOverArrayListStriker = NorviRex.getApp().database.getOverBall(data.currentBallSuperOver, strikerBatsmanId);
                    ballByBallSuperOverArrayListNonStriker = NorviRex.getApp().database.getOverBall(data.currentBallSuperOver, nonStrikerBatsmanId);

                    playerBatingInfoStriker = getPlayerBatRecord(ballByBallSuperOverArrayListStriker, strikerBatsmanId);
                    playerBatingInfoStriker.setStriker();
                    playerBatingInfoNonStriker = getPlayerBatRecord(ballByBallSuperOverArrayListNonStriker, nonStrikerBatsmanId);
                    playerBatingInfoNonStriker.setNonStriker();

                    //update bowling info as per previous data if any coming down

                    data.prevBowler = null;
                    ArrayList<PlayerBowlingInfo> playerBowlingInfoArrayList = NorviRex.getApp().database.getMatchPlayerBowl(data.currentBallSuperOver.getFkMatchId(), data.currentBallSuperOver.getInning(), data.currentBallSuperOver.getFkTeamId());

                    for (int i = 0; i < playerBowlingInfoArrayList.size(); i++) {
                        PlayerBowlingInfo playerBowlingInfo = playerBowlingInfoArrayList.get(i);
                        if (data.currentBallSuperOver.getFkBowlerPlayerId() == playerBowlingInfo.getFkPlayerId()) {
                            data.bowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                            data.bowler.setBowlingInfo(playerBowlingInfo);
                        } else {
                            data.prevBowler = NorviRex.getApp().database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                            data.prevBowler.setBowlingInfo(playerBowlingInfo);
                        }
                    }

                } else {
                    // With no earlier ball, the current bowler's overs, runs, wickets and extras
                    // are zeroed on the in-memory info; this branch writes none of these zeros to
                    // the database.
                    PlayerBowlingInfo playerBowlingInfo = data.bowler.getBowlingInfo();
                    playerBowlingInfo.setOvers("0");
                    playerBowlingInfo.setRun(0);
                    playerBowlingInfo.setWickets(0);
                    playerBowlingInfo.setExtraRun(0);
                    playerBowlingInfo.setWide(0);
                    playerBowlingInfo.setExtraTypeRunWide(0);
                    playerBowlingInfo.setNoBall(0);
                    playerBowlingInfo.setExtraTypeRunNoBall(0);
                    data.bowler.setBowlingInfo(playerBowlingInfo);

                    data.prevBowler = null;


                    // The ends are those of the ball being undone, before it was bowled.
                    playerBatingInfoStriker = (data.batsmanA.getPkPlayerId() == undoneBall.getFkSbPlayerId() ? data.batsmanA.getBattingInfo() : data.batsmanB.getBattingInfo());
                    playerBatingInfoStriker.setRunScored(0);
                    playerBatingInfoStriker.setBallFaced(0);
                    playerBatingInfoStriker.setStriker();

                    playerBatingInfoNonStriker = (data.batsmanA.getPkPlayerId() == undoneBall.getFkSbPlayerId() ? data.batsmanB.getBattingInfo() : data.batsmanA.getBattingInfo());
                    playerBatingInfoNonStriker.setRunScored(0);
                    playerBatingInfoNonStriker.setBallFaced(0);
                    playerBatingInfoNonStriker.setNonStriker();
                }


                //ball  by ball extended commentary
                JSONArray ballByBallExtendedCommentaryJsonArray = jsonObject.getJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
                NorviRex.getApp().database.deleteBallByBallExtendedCommentary(data);
                if (ballByBallExtendedCommentaryJsonArray != null && ballByBallExtendedCommentaryJsonArray.length() != 0) {
                    ContentValues[] insertBallByBall = new ContentValues[ballByBallExtendedCommentaryJsonArray.length()];

                    for (int i = 0; i < ballByBallExtendedCommentaryJsonArray.length(); i++) {
                        JSONObject ballByBallExtendedCommentary = ballByBallExtendedCommentaryJsonArray.getJSONObject(i);
                        BallByBallExtendedCommentary ballByBall = new BallByBallExtendedCommentary(ballByBallExtendedCommentary);
                        insertBallByBall[i] = ballByBall.getContentValues();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, insertBallByBall);
                }

                Logger.d("UNDO NEW playerBatStriker " + playerBatingInfoStriker.getFkPlayerId());
                Logger.d("UNDO NEW playerBatNonStriker " + playerBatingInfoNonStriker.getFkPlayerId());

                // As in the regular restore, A keeps the striker's slot only when it was the
                // rebuilt striker; otherwise B takes the striker and A the non-striker, each
                // reloaded by id with the rebuilt info.
                if (data.batsmanA != null && data.batsmanA.getPkPlayerId() == playerBatingInfoStriker.getFkPlayerId()) {
                    data.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBatingInfoStriker.getFkPlayerId());
                    data.batsmanA.setBattingInfo(playerBatingInfoStriker);

                    data.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBatingInfoNonStriker.getFkPlayerId());
                    data.batsmanB.setBattingInfo(playerBatingInfoNonStriker);

                } else {
                    data.batsmanB = NorviRex.getApp().database.getPlayerFromID(playerBatingInfoStriker.getFkPlayerId());
                    data.batsmanB.setBattingInfo(playerBatingInfoStriker);

                    data.batsmanA = NorviRex.getApp().database.getPlayerFromID(playerBatingInfoNonStriker.getFkPlayerId());
                    data.batsmanA.setBattingInfo(playerBatingInfoNonStriker);
                }

            }
            NorviRex.getApp().database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NorviRex.getApp().database.endTransaction();
        }

        return data;
    }

    /**
     * Sums runs over every ball in the list, extras included, and counts a ball as faced under the
     * test below. Balls of type 0 with 4 runs, type 1 not counted with 1 run, and type 9 counted
     * with 2 runs give 1 ball faced and 7 runs. Match and team ids come from the last ball; an
     * empty list returns zero runs and balls with only the player id set.
     */
    public final PlayerBattingInfo getPlayerBatRecord(ArrayList<BallByBallSuperOver> ballByBallSuperOverArrayList, int strikerBatsmanId) {
        int runScored = 0;
        int ballFaced = 0;
        PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo();
        BallByBallSuperOver ballByBallSo = null;
        for (int i = 0; i < ballByBallSuperOverArrayList.size(); i++) {
            ballByBallSo = ballByBallSuperOverArrayList.get(i);
            // extra types 1 and 9 are not counted as balls faced unless flagged as a counted ball (type 9 never)
            if ((ballByBallSo.isCountBall() == 1 && ballByBallSo.getFkExtraTypeId() != 9) || (ballByBallSo.getFkExtraTypeId() != 1 && ballByBallSo.getFkExtraTypeId() != 9)) {
                ballFaced++;
            }
            runScored += ballByBallSo.getRun();
        }
        playerBattingInfo.setRunScored(runScored);
        playerBattingInfo.setBallFaced(ballFaced);
        // The id is set from the argument whatever the list holds, so a player with no balls still
        // gets a record with zero runs.
        playerBattingInfo.setFkPlayerId(strikerBatsmanId);

        if (ballByBallSo != null) {
            playerBattingInfo.setFkMatchId(ballByBallSo.getFkMatchId());
            playerBattingInfo.setFkTeamId(ballByBallSo.getFkTeamId());
        }
        return playerBattingInfo;
    }
}
