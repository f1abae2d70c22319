/*
 * Holds one team's innings score as plain fields and moves it between an SQLite cursor row, a JSON
 * object, a Parcel and ContentValues, with matching column keys for each form. Scoring calls such
 * as updateScore, updateOvers, updateBalls, updateWickets and updateTotalRun change only the
 * in-memory fields. The narrow ContentValues builders then carry just the columns those calls
 * change, while getContentValues and toJSON carry the whole row. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel holds values by position rather
 * than by name.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One innings' score for one team in one match, kept as a row of the NorviRexContract.MatchScore
 * table and also moved as JSON and as a Parcel. Flag fields such as isDeclare and isAllOut are
 * stored as ints, not booleans, to match the table columns.
 */
public class MatchScore implements Parcelable {

    /**
     * Required by Parcelable so the framework can rebuild instances; both methods only delegate to
     * the Parcel constructor or allocate an empty array.
     */
    public static final Creator<MatchScore> CREATOR = new Creator<MatchScore>() {
        @Override
        public MatchScore createFromParcel(Parcel in) {
            return new MatchScore(in);
        }

        @Override
        public MatchScore[] newArray(int size) {
            return new MatchScore[size];
        }
    };
    /**
     * Row id kept as a long, unlike the int foreign keys; the cursor constructor reads it with
     * getLong and the parcel with readLong to match.
     */
    private long pkMatchDetId;
    private int fkMatchId;          // FK to the MATCHES
    private int fkTeamId;         // FK to the TEAMS table
    private int inning;
    private int totalRun;
    private int totalWicket;
    private int totalExtra;
    private int penaltyRun;
    private int negativeRun;
    private String inningStartTime;
    private String inningEndTime;
    /**
     * Text in "over.ball" form such as "3.4", or a bare whole number such as "3" once an over is
     * complete; updateOvers and updateOversForceEnd parse and rewrite it in that form.
     */
    private String oversPlayed;
    private int isDeclare;
    private int isForfeited;
    private int isFollowOn;
    /**
     * Set directly only by the cursor and JSON readers and by updateTotalRun, which turns a trail
     * pushed below zero into a lead.
     */
    private int leadBy;
    private int trailBy;
    /**
     * Written together with revisedOvers by getContentValueForDL as a separate two-column update.
     */
    private int revisedTarget;
    private String revisedOvers;
    private int isAllOut;
    /**
     * A plain delivery counter bumped by updateBalls on its own; it is not derived from
     * oversPlayed, so the two change only through their own calls.
     */
    private int ballsPlayed;
    private String createdDate;
    private String modifiedDate;


    /**
     * Fields with no assignment here, such as leadBy, trailBy, ballsPlayed and every time and date
     * string, keep Java defaults: 0 for ints and null for strings.
     */
    public MatchScore(long pkMatchDetId, int fkMatchId, int fkTeamId, int inning,
                      int isDeclare, int isForfeited, int isFollowOn, int isAllOut,
                      int totalRun, int totalWicket, int totalExtra, int penaltyRun, String oversPlayed) {

        this.pkMatchDetId = pkMatchDetId;
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.totalRun = totalRun;
        this.totalWicket = totalWicket;
        this.totalExtra = totalExtra;
        this.penaltyRun = penaltyRun;
        this.oversPlayed = oversPlayed;
    }

    /**
     * Copies each field through its getter; every field is a primitive or an immutable String, so
     * later update calls on the copy never change the source object.
     */
    public MatchScore(MatchScore matchScore) {

        this.pkMatchDetId = matchScore.getPkMatchDetId();
        this.fkMatchId = matchScore.getFkMatchId();
        this.fkTeamId = matchScore.getFkTeamId();
        this.inning = matchScore.getInning();
        this.isDeclare = matchScore.getIsDeclare();
        this.isForfeited = matchScore.getIsForfeited();
        this.isFollowOn = matchScore.getIsFollowOn();
        this.revisedTarget = matchScore.getRevisedTarget();
        this.revisedOvers = matchScore.getRevisedOvers();
        this.isAllOut = matchScore.getIsAllOut();

        this.totalRun = matchScore.getTotalRun();
        this.totalWicket = matchScore.getTotalWicket();
        this.totalExtra = matchScore.getTotalExtra();
        this.penaltyRun = matchScore.getPenaltyRun();
        this.leadBy = matchScore.getLeadBy();
        this.trailBy = matchScore.getTrailBy();
        this.oversPlayed = matchScore.getOversPlayed();
        this.inningStartTime = matchScore.getInningStartTime();
        this.inningEndTime = matchScore.getInningEndTime();
        this.ballsPlayed = matchScore.getBallsPlayed();
        this.negativeRun = matchScore.getNegativeRun();
        this.createdDate = matchScore.getCreatedDate();
        this.modifiedDate = matchScore.getModifiedDate();

    }

    /**
     * Reads the row the cursor is on now, so the cursor must already be moved to a row and its
     * projection must hold every column named below; getColumnIndex gives -1 for a column it
     * lacks.
     */
    public MatchScore(Cursor cursor) {

        this.setPkMatchDetId(cursor.getLong(cursor.getColumnIndex(NorviRexContract.MatchScore.C_PK_MATCHDETID)));
        this.setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_FK_MATCHID)));
        this.setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_FK_TEAMID)));
        this.setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_INNING)));
        this.setIsDeclare(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_ISDECLARE)));
        this.setIsForfeited(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_ISFORFEITED)));
        this.setIsFollowOn(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_ISFOLLOWON)));

        this.setTotalRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TOTALRUN)));
        this.setTotalWicket(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TOTALWICKET)));
        this.setTotalExtra(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TOTALEXTRA)));
        this.setPenaltyRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_PENALTYRUN)));

        this.setLeadBy(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_LEADBY)));
        this.setTrailBy(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_TRAILBY)));

        this.setInningStartTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_INNINGSTARTTIME)));
        this.setInningEndTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_INNINGENDTIME)));
        this.setOversPlayed(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_OVERSPLAYED)));
        this.setRevisedTarget(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_REVISED_TARGET)));
        this.setRevisedOvers(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_REVISED_OVERS)));
        this.setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_CREATEDDATE)));
        this.setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchScore.C_MODIFIEDDATE)));
        this.setIsAllOut(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_IS_ALLOUT)));
        this.setBallsPlayed(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_BALLSPLAYED)));
        this.setNegativeRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchScore.C_NEGATIVE_RUN)));
    }

    /**
     * getLong and getInt throw JSONException when a key is missing or not numeric, and that jumps
     * to the catch below, so fields read before the failure keep their values and the rest stay at
     * defaults. The optString and optInt reads return a default instead of throwing, so those keys
     * may be absent.
     */
    public MatchScore(JSONObject jsonObject) {


        try {
            pkMatchDetId = jsonObject.getLong(NorviRexContract.MatchScore.C_PK_MATCHDETID);
            fkTeamId = jsonObject.getInt(NorviRexContract.MatchScore.C_FK_TEAMID);
            fkMatchId = jsonObject.getInt(NorviRexContract.MatchScore.C_FK_MATCHID);
            inning = jsonObject.getInt(NorviRexContract.MatchScore.C_INNING);
            isDeclare = jsonObject.getInt(NorviRexContract.MatchScore.C_ISDECLARE);
            isForfeited = jsonObject.getInt(NorviRexContract.MatchScore.C_ISFORFEITED);
            isFollowOn = jsonObject.getInt(NorviRexContract.MatchScore.C_ISFOLLOWON);

            totalRun = jsonObject.getInt(NorviRexContract.MatchScore.C_TOTALRUN);
            totalWicket = jsonObject.getInt(NorviRexContract.MatchScore.C_TOTALWICKET);
            totalExtra = jsonObject.getInt(NorviRexContract.MatchScore.C_TOTALEXTRA);
            penaltyRun = jsonObject.getInt(NorviRexContract.MatchScore.C_PENALTYRUN);

            leadBy = jsonObject.getInt(NorviRexContract.MatchScore.C_LEADBY);
            trailBy = jsonObject.getInt(NorviRexContract.MatchScore.C_TRAILBY);
            inningStartTime = jsonObject.optString(NorviRexContract.MatchScore.C_INNINGSTARTTIME);
            inningEndTime = jsonObject.optString(NorviRexContract.MatchScore.C_INNINGENDTIME);
            oversPlayed = jsonObject.optString(NorviRexContract.MatchScore.C_OVERSPLAYED);

            revisedTarget = jsonObject.optInt(NorviRexContract.MatchScore.C_REVISED_TARGET);
            revisedOvers = jsonObject.optString(NorviRexContract.MatchScore.C_REVISED_OVERS);

            createdDate = jsonObject.optString(NorviRexContract.MatchScore.C_CREATEDDATE);
            modifiedDate = jsonObject.optString(NorviRexContract.MatchScore.C_MODIFIEDDATE);
            isAllOut = jsonObject.optInt(NorviRexContract.MatchScore.C_IS_ALLOUT);
            ballsPlayed = jsonObject.optInt(NorviRexContract.MatchScore.C_BALLSPLAYED);
            negativeRun = jsonObject.optInt(NorviRexContract.MatchScore.C_NEGATIVE_RUN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, createdDate and modifiedDate
     * come before revisedTarget here, so moving a read alone would put values into the wrong
     * fields.
     */
    public MatchScore(Parcel in) {
        pkMatchDetId = in.readLong();
        fkMatchId = in.readInt();
        fkTeamId = in.readInt();
        inning = in.readInt();
        isDeclare = in.readInt();
        isForfeited = in.readInt();
        isFollowOn = in.readInt();
        totalRun = in.readInt();
        totalWicket = in.readInt();
        totalExtra = in.readInt();
        penaltyRun = in.readInt();
        leadBy = in.readInt();
        trailBy = in.readInt();
        inningStartTime = in.readString();
        inningEndTime = in.readString();
        oversPlayed = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        revisedTarget = in.readInt();
        revisedOvers = in.readString();
        isAllOut = in.readInt();
        ballsPlayed = in.readInt();
        negativeRun = in.readInt();
    }

    public MatchScore() {
    }

    /**
     * Any field added to the class must be written here and read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkMatchDetId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkTeamId);
        dest.writeInt(inning);
        dest.writeInt(isDeclare);
        dest.writeInt(isForfeited);
        dest.writeInt(isFollowOn);
        dest.writeInt(totalRun);
        dest.writeInt(totalWicket);
        dest.writeInt(totalExtra);
        dest.writeInt(penaltyRun);
        dest.writeInt(leadBy);
        dest.writeInt(trailBy);
        dest.writeString(inningStartTime);
        dest.writeString(inningEndTime);
        dest.writeString(oversPlayed);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(revisedTarget);
        dest.writeString(revisedOvers);
        dest.writeInt(isAllOut);
        dest.writeInt(ballsPlayed);
        dest.writeInt(negativeRun);
    }

    /**
     * Zero because the object holds no file descriptors, only numbers and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getPkMatchDetId() {
        return pkMatchDetId;
    }

    public void setPkMatchDetId(long pkMatchDetId) {
        this.pkMatchDetId = pkMatchDetId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public int getTotalExtra() {
        return totalExtra;
    }

    public void setTotalExtra(int totalExtra) {
        this.totalExtra = totalExtra;
    }

    public int getPenaltyRun() {
        return penaltyRun;
    }

    public void setPenaltyRun(int penaltyRun) {
        this.penaltyRun = penaltyRun;
    }

    public String getInningStartTime() {
        return inningStartTime;
    }

    public void setInningStartTime(String inningStartTime) {
        this.inningStartTime = inningStartTime;
    }

    public String getInningEndTime() {
        return inningEndTime;
    }

    public void setInningEndTime(String inningEndTime) {
        this.inningEndTime = inningEndTime;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
    }

    public int getIsDeclare() {
        return isDeclare;
    }

    public void setIsDeclare(int isDeclare) {
        this.isDeclare = isDeclare;
    }

    public int getIsForfeited() {
        return isForfeited;
    }

    public void setIsForfeited(int isForfeited) {
        this.isForfeited = isForfeited;
    }

    public int getIsFollowOn() {
        return isFollowOn;
    }

    public void setIsFollowOn(int isFollowOn) {
        this.isFollowOn = isFollowOn;
    }

    public int getLeadBy() {
        return leadBy;
    }

    public void setLeadBy(int leadBy) {
        this.leadBy = leadBy;
    }

    public int getTrailBy() {
        return trailBy;
    }

    public void setTrailBy(int trailBy) {
        this.trailBy = trailBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getRevisedTarget() {
        return revisedTarget;
    }

    public void setRevisedTarget(int revisedTarget) {
        this.revisedTarget = revisedTarget;
    }

    public String getRevisedOvers() {
        return revisedOvers;
    }

    public void setRevisedOvers(String revisedOvers) {
        this.revisedOvers = revisedOvers;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public void setIsAllOut(int isAllOut) {
        this.isAllOut = isAllOut;
    }

    public int getBallsPlayed() {
        return ballsPlayed;
    }

    public void setBallsPlayed(int ballsPlayed) {
        this.ballsPlayed = ballsPlayed;
    }

    public int getNegativeRun() {
        return negativeRun;
    }

    public void setNegativeRun(int negativeRun) {
        this.negativeRun = negativeRun;
    }

    /**
     * Adds one delivery to totalRun and totalExtra. Runs from the rule's run type always count;
     * the extra type then picks how the delivery's extra-type runs and extra runs are split. Bonus
     * runs go to the total only. An unmatched or null extra type adds nothing beyond the run type
     * and bonus, since equalsIgnoreCase on a literal returns false for null.
     */
    public void updateScore(ScoringRule rule, BallStatistics ballStatistics) {
        int currentTotalRun = getTotalRun();
        int currentExtraRun = getTotalExtra();
        Logger.d("currentExtraRun " + currentExtraRun);
        // Runs credited through the rule's run type, worked out by ScoringRule from this
        // delivery's statistics.
        int currentRunType = ScoringRule.runTypeToRun(rule.getRunType(), ballStatistics);

        //Total run can be changed by run-type or by extra-type.
        currentTotalRun += currentRunType;

        //Get extra type from scoring rule
        String extraType = rule.getExtraType();

        // Each no-ball variant, and its "_l" form, puts both parts into extras but adds extra runs
        // to the total only when the run type gave 0. Example: extraTypeRun 1, extraRun 2, run
        // type 0 gives extras +3 and total +3; with run type 4 instead, the total rises by 4 + 1 =
        // 5 and extras by 3.
        if ("no_ball".equalsIgnoreCase(extraType) || "no_ball_l".equalsIgnoreCase(extraType)) {
            currentExtraRun += ballStatistics.getExtraTypeRun() + ballStatistics.getExtraRun();
            currentTotalRun += ballStatistics.getExtraTypeRun();
            if (currentRunType == 0) {
                currentTotalRun += ballStatistics.getExtraRun();
            }
        } else if ("no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType)) {
            // Same split as the plain no-ball branch: extras take both parts, and extra runs reach
            // the total only when the run type scored nothing.
            currentExtraRun += ballStatistics.getExtraTypeRun() + ballStatistics.getExtraRun();
            currentTotalRun += ballStatistics.getExtraTypeRun();
            if (currentRunType == 0) {
                currentTotalRun += ballStatistics.getExtraRun();
            }
        } else if ("no_ball_leg_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
            // Same split again, for the leg-bye variants of a no-ball.
            currentExtraRun += ballStatistics.getExtraTypeRun() + ballStatistics.getExtraRun();
            currentTotalRun += ballStatistics.getExtraTypeRun();
            if (currentRunType == 0) {
                currentTotalRun += ballStatistics.getExtraRun();
            }
        } else if ("wide_ball".equalsIgnoreCase(extraType) || "wide_ball_l".equalsIgnoreCase(extraType)) {
            // Wides follow the no-ball split. Example: extraTypeRun 1, extraRun 2, run type 0
            // gives extras +3 and total 1 + 2 = 3.
            currentExtraRun += ballStatistics.getExtraTypeRun() + ballStatistics.getExtraRun();
            currentTotalRun += ballStatistics.getExtraTypeRun();
            if (currentRunType == 0) {
                currentTotalRun += ballStatistics.getExtraRun();
            }
        } else if ("wide_ball_bye".equalsIgnoreCase(extraType) || "wide_ball_bye_l".equalsIgnoreCase(extraType)) {
            // both parts of a wide-bye always count towards the total
            currentExtraRun += ballStatistics.getExtraRun() + ballStatistics.getExtraTypeRun();
            currentTotalRun += ballStatistics.getExtraRun();
            currentTotalRun += ballStatistics.getExtraTypeRun();
        } else if ("bye".equalsIgnoreCase(extraType) || "leg_bye".equalsIgnoreCase(extraType)) {
            // Byes and leg byes have no extra-type run, so only extraRun is used. Example:
            // extraRun 2 with run type 0 gives extras +2 and total +2; with run type 2 the total
            // rises only by those 2 from the run type, while extras still rise by 2.
            currentExtraRun += ballStatistics.getExtraRun();
            if (currentRunType == 0) {
                currentTotalRun += ballStatistics.getExtraRun();
            }
        }
        Logger.d("newExtraRun " + currentExtraRun);
        setTotalExtra(currentExtraRun);
        // Bonus runs are added after extras are stored, so they raise totalRun but never
        // totalExtra.
        setTotalRun(currentTotalRun + ballStatistics.getBonusRuns());
    }

    /**
     * Counts every call; which deliveries count as balls is up to the caller, and oversPlayed is
     * left alone.
     */
    public void updateBalls() {
        ballsPlayed++;
    }

    /**
     * Moves oversPlayed on by one legal ball with six balls to an over. "3.4" becomes "3.5", "3.5"
     * rolls to "4", and a whole "4" starts the next over as "4.1", so "0" becomes "0.1".
     * oversPlayed must be non-null and numeric on both sides of the dot, or the parse or contains
     * call throws.
     */
    public void updateOvers() {
        if (oversPlayed.contains(".")) {
            String[] tempOvers = oversPlayed.split("\\.");
            int currentOver = Integer.parseInt(tempOvers[0]);
            int currentBalls = Integer.parseInt(tempOvers[1]);

            // Any ball count of 5 or more closes the over, so "3.7" also becomes "4".
            if (currentBalls >= 5) {
                //overs increment
                oversPlayed = String.valueOf(currentOver + 1);
            } else {
                //ball increment
                currentBalls = currentBalls + 1;
                oversPlayed = currentOver + "." + currentBalls;
            }
        } else {
            //overs completed
            oversPlayed = oversPlayed + ".1";
        }
    }

    /**
     * Closes the current over at once. "3.2" becomes "4", and a whole "3" also becomes "4", so a
     * call made right after an over finishes still adds another full over.
     */
    public void updateOversForceEnd() {
        if (oversPlayed.contains(".")) {
            String[] tempOvers = oversPlayed.split("\\.");
            int currentOver = Integer.parseInt(tempOvers[0]);
            // The balls are parsed only for updateOvers' preconditions: any ball count closes the over.
            Integer.parseInt(tempOvers[1]);
            oversPlayed = String.valueOf(currentOver + 1);
        } else {
            //overs completed
            int currentOver = Integer.parseInt(oversPlayed);
            currentOver = currentOver + 1;
            oversPlayed = String.valueOf(currentOver);
        }
    }

    /**
     * Adds one wicket in memory only; getContentValueWicketUpdate carries it to the table.
     */
    public void updateWickets() {
        totalWicket++;
    }

    /**
     * Holds the columns changed by updateScore, updateTotalRun, updateNegativeTotalRun and the
     * pair-cricket run updates, plus the all-out flag; overs, balls and wickets are left to their
     * own builders.
     */
    public ContentValues getContentValueScoreUpdate() {
        ContentValues contentValues = new ContentValues();

        contentValues.put(NorviRexContract.MatchScore.C_TOTALRUN, getTotalRun());
        contentValues.put(NorviRexContract.MatchScore.C_TOTALEXTRA, getTotalExtra());
        contentValues.put(NorviRexContract.MatchScore.C_PENALTYRUN, getPenaltyRun());
        contentValues.put(NorviRexContract.MatchScore.C_LEADBY, getLeadBy());
        contentValues.put(NorviRexContract.MatchScore.C_TRAILBY, getTrailBy());
        contentValues.put(NorviRexContract.MatchScore.C_IS_ALLOUT, getIsAllOut());
        contentValues.put(NorviRexContract.MatchScore.C_NEGATIVE_RUN, getNegativeRun());

        return contentValues;
    }

    /**
     * The two columns changed by updateOvers, updateOversForceEnd and updateBalls.
     */
    public ContentValues getContentValueOverUpdate() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchScore.C_OVERSPLAYED, getOversPlayed());
        contentValues.put(NorviRexContract.MatchScore.C_BALLSPLAYED, getBallsPlayed());

        return contentValues;
    }

    /**
     * Only the wicket count, to match updateWickets.
     */
    public ContentValues getContentValueWicketUpdate() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchScore.C_TOTALWICKET, getTotalWicket());

        return contentValues;
    }

    /**
     * Uses the same keys the JSON constructor reads, so output can be read back. org.json drops a
     * key whose value is null, so a null string field comes back through optString's default
     * rather than as null.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NorviRexContract.MatchScore.C_PK_MATCHDETID, getPkMatchDetId());
            jsonObject.put(NorviRexContract.MatchScore.C_FK_MATCHID, getFkMatchId());
            jsonObject.put(NorviRexContract.MatchScore.C_FK_TEAMID, getFkTeamId());
            jsonObject.put(NorviRexContract.MatchScore.C_INNING, getInning());
            jsonObject.put(NorviRexContract.MatchScore.C_ISDECLARE, getIsDeclare());
            jsonObject.put(NorviRexContract.MatchScore.C_ISFORFEITED, getIsForfeited());
            jsonObject.put(NorviRexContract.MatchScore.C_ISFOLLOWON, getIsFollowOn());

            jsonObject.put(NorviRexContract.MatchScore.C_TOTALRUN, getTotalRun());
            jsonObject.put(NorviRexContract.MatchScore.C_TOTALWICKET, getTotalWicket());
            jsonObject.put(NorviRexContract.MatchScore.C_TOTALEXTRA, getTotalExtra());
            jsonObject.put(NorviRexContract.MatchScore.C_PENALTYRUN, getPenaltyRun());
            jsonObject.put(NorviRexContract.MatchScore.C_LEADBY, getLeadBy());
            jsonObject.put(NorviRexContract.MatchScore.C_TRAILBY, getTrailBy());

            jsonObject.put(NorviRexContract.MatchScore.C_INNINGSTARTTIME, getInningStartTime());
            jsonObject.put(NorviRexContract.MatchScore.C_INNINGENDTIME, getInningEndTime());
            jsonObject.put(NorviRexContract.MatchScore.C_OVERSPLAYED, getOversPlayed());

            jsonObject.put(NorviRexContract.MatchScore.C_REVISED_TARGET, getRevisedTarget());
            jsonObject.put(NorviRexContract.MatchScore.C_REVISED_OVERS, getRevisedOvers());

            jsonObject.put(NorviRexContract.MatchScore.C_CREATEDDATE, getCreatedDate());
            jsonObject.put(NorviRexContract.MatchScore.C_MODIFIEDDATE, getModifiedDate());
            jsonObject.put(NorviRexContract.MatchScore.C_IS_ALLOUT, getIsAllOut());
            jsonObject.put(NorviRexContract.MatchScore.C_BALLSPLAYED, getBallsPlayed());
            jsonObject.put(NorviRexContract.MatchScore.C_NEGATIVE_RUN, getNegativeRun());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Full row including the primary key, so an insert with these values sets the row id itself
     * rather than leaving it to the database. Null string fields are stored as SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put(NorviRexContract.MatchScore.C_PK_MATCHDETID, getPkMatchDetId());
        contentValues.put(NorviRexContract.MatchScore.C_FK_MATCHID, getFkMatchId());
        contentValues.put(NorviRexContract.MatchScore.C_FK_TEAMID, getFkTeamId());
        contentValues.put(NorviRexContract.MatchScore.C_INNING, getInning());
        contentValues.put(NorviRexContract.MatchScore.C_ISDECLARE, getIsDeclare());
        contentValues.put(NorviRexContract.MatchScore.C_ISFORFEITED, getIsForfeited());
        contentValues.put(NorviRexContract.MatchScore.C_ISFOLLOWON, getIsFollowOn());

        contentValues.put(NorviRexContract.MatchScore.C_TOTALRUN, getTotalRun());
        contentValues.put(NorviRexContract.MatchScore.C_TOTALWICKET, getTotalWicket());
        contentValues.put(NorviRexContract.MatchScore.C_TOTALEXTRA, getTotalExtra());
        contentValues.put(NorviRexContract.MatchScore.C_PENALTYRUN, getPenaltyRun());
        contentValues.put(NorviRexContract.MatchScore.C_LEADBY, getLeadBy());
        contentValues.put(NorviRexContract.MatchScore.C_TRAILBY, getTrailBy());

        contentValues.put(NorviRexContract.MatchScore.C_INNINGSTARTTIME, getInningStartTime());
        contentValues.put(NorviRexContract.MatchScore.C_INNINGENDTIME, getInningEndTime());
        contentValues.put(NorviRexContract.MatchScore.C_OVERSPLAYED, getOversPlayed());

        contentValues.put(NorviRexContract.MatchScore.C_REVISED_TARGET, getRevisedTarget());
        contentValues.put(NorviRexContract.MatchScore.C_REVISED_OVERS, getRevisedOvers());

        contentValues.put(NorviRexContract.MatchScore.C_CREATEDDATE, getCreatedDate());
        contentValues.put(NorviRexContract.MatchScore.C_MODIFIEDDATE, getModifiedDate());
        contentValues.put(NorviRexContract.MatchScore.C_IS_ALLOUT, getIsAllOut());
        contentValues.put(NorviRexContract.MatchScore.C_BALLSPLAYED, getBallsPlayed());
        contentValues.put(NorviRexContract.MatchScore.C_NEGATIVE_RUN, getNegativeRun());

        return contentValues;
    }

    /**
     * Adds penalty runs to both totalRun and penaltyRun. matchType 1 stops there; any other type
     * also moves lead and trail. Example: lead 3 plus 5 gives lead 8; lead and trail both 0 plus 4
     * gives lead 4; trail 10 plus 4 gives trail 6; trail 10 plus 15 gives trail -5, which becomes
     * lead 5 and trail 0; trail 10 plus 10 leaves both at 0.
     */
    public void updateTotalRun(int totalRun, int matchType) {
        if (matchType == 1) {
            this.totalRun = this.totalRun + totalRun;
            this.penaltyRun = this.penaltyRun + totalRun;

        } else {
            this.totalRun = this.totalRun + totalRun;
            this.penaltyRun = this.penaltyRun + totalRun;

            // Checked before the trail case, yet both ifs run in turn, so a lead and a trail that
            // were both positive would each be adjusted.
            if (this.leadBy > 0) { //if we are leading
                this.leadBy = this.leadBy + totalRun;
            } else if (this.trailBy == 0 && this.leadBy == 0) { //lead and trail both 0
                this.leadBy = totalRun;
            }
            if (this.trailBy > 0) { //if we are trailing
                this.trailBy = this.trailBy - totalRun;
                if (this.trailBy < 0) { //if we are now leading
                    this.leadBy = Math.abs(this.trailBy);
                    this.trailBy = 0;
                }
            }
        }
    }

    /**
     * Takes runs off totalRun and records them as a growing negative value: negativeRun 0 with
     * totalRun 5 passed in becomes -5. Unlike updateTotalRun, leadBy and trailBy are left as they
     * are.
     */
    public void updateNegativeTotalRun(int totalRun, int matchType) {

        this.totalRun = this.totalRun - totalRun;
        this.negativeRun = this.negativeRun - totalRun;

    }

    /**
     * Only the revised overs and target, written apart from the score columns.
     */
    public ContentValues getContentValueForDL() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchScore.C_REVISED_OVERS, getRevisedOvers());
        contentValues.put(NorviRexContract.MatchScore.C_REVISED_TARGET, getRevisedTarget());
        return contentValues;
    }

    /**
     * Lowers totalRun alone; extras, penalty and negative runs stay put, so 30 minus 5 leaves 25.
     */
    public void updateRunLoosePairCricket(int totalRun) {
        setTotalRun(getTotalRun() - totalRun);
    }

    /**
     * Raises totalRun alone, the mirror of updateRunLoosePairCricket: 25 plus 5 gives 30.
     */
    public void updateRunGainPairCricket(int totalRun) {
        setTotalRun(getTotalRun() + totalRun);
    }
}
