/*
 * Holds one bowler's figures for one innings of a match and moves them between an Android database
 * cursor, ContentValues, JSON and a Parcel. A record is built from a stored row, from a cursor row
 * whose ball count becomes an overs string, from JSON (two key spellings accepted for dot, four
 * and six counts), from another instance, or from a Parcel. While scoring, updateRunGiven or
 * updateRunGivenSuperOver, updateWickets, updateDots, updateBalls and updateOvers change the
 * counters in place. The narrow getContentValue* methods then supply only the columns that kind of
 * change touched. The overs string and the balls counter are separate fields, and each update
 * method changes only one of them.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract.MatchPlayerBowl;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain mutable record; equality is by reference, since no equals or hashCode is defined here.
 */
public class PlayerBowlingInfo implements Parcelable{
    /**
     * Row id; 0 means not yet assigned, which getContentValues uses to leave the id column out.
     */
    private long pkPlayerBowlId;
    private int fkTeamId;
    private int fkMatchId;
    private int fkPlayerId;
    private int maidens;
    private int rn0s;
    private int rn4s;
    private int rn6s;
    private int wide;
    private int noBall;
    private int run;
    private int wickets;
    /**
     * Overs in "whole.balls" form, for example "3.4" for three overs and four balls; updateOvers
     * parses this shape, so it must hold digits around at most one dot.
     */
    private String overs = "";
    /**
     * Derived in the cursor constructors and taken as given from JSON; no counter update
     * recomputes it.
     */
    private float economyRate;
    private String createdDate;
    private String modifiedDate;
    private int inning;
    private int extraTypeRunWide;
    private int extraTypeRunNoBall;
    private int extraRun;
    /**
     * Ball count kept apart from overs; updateBalls bumps it without touching the overs string.
     */
    private int balls;
    private int bonusRuns;

    public PlayerBowlingInfo(){

    }

    /**
     * Reads a full stored row; every column named here must be in the cursor projection, or
     * getColumnIndex returns -1 and the read fails.
     */
    public PlayerBowlingInfo(Cursor c) {
        setPkPlayerBowlId(c.getLong(c.getColumnIndex(MatchPlayerBowl.C_PK_PLAYERBOWLID)));
        setFkTeamId(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_FK_TEAMID)));
        setFkMatchId(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_FK_MATCHID)));
        setFkPlayerId(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_FK_PLAYERID)));
        setOvers(c.getString(c.getColumnIndex(MatchPlayerBowl.C_OVERS)));
        setMaidens(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_MAIDENS)));
        setRn0s(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RN0s)));
        setRn4s(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RN4s)));
        setRn6s(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RN6s)));
        setWide(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_WIDES)));
        setNoBall(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_NOBALL)));
        setRun(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RUNS)));
        setWickets(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_WICKETS)));
        setCreatedDate(c.getString(c.getColumnIndex(MatchPlayerBowl.C_createdDate)));
        setModifiedDate(c.getString(c.getColumnIndex(MatchPlayerBowl.C_modifiedDate)));
        setInning(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_INNING)));
        setExtraTypeRunWide(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_EXTRATYPERUN_WIDE)));
        setExtraTypeRunNoBall(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_EXTRATYPERUN_NOBALL)));
        setExtraRun(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_EXTRARUN)));
        setBalls(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_BALLS)));
        setBonusRuns(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_BONUS_RUNS)));
        // The empty check comes first so Float.valueOf never parses an empty string; a zero overs
        // value or zero runs gives an economy of 0 instead of calling Utils.getEconomy.
        if(Utils.isEmptyString(getOvers()) || Float.valueOf(getOvers()) == 0 || getRun() == 0) {
            setEconomyRate(0);
        } else {
            setEconomyRate(Utils.getEconomy(getRun(),getOvers()));
        }
    }

    /**
     * Builds a record from a cursor row plus caller-supplied ids, maidens and dates; the row id
     * and bonus runs are not read, so they stay 0.
     */
    public PlayerBowlingInfo(Cursor c, int matchId, int inning, int fkTeamId, int fkPlayerId, int maidens, String createdDate, String modifiedDate) {
        setFkMatchId(matchId);
        setFkTeamId(fkTeamId);
        setInning(inning);
        setMaidens(maidens);
        setFkPlayerId(fkPlayerId);
        // The ball count is read by the literal column name "balls" rather than a contract
        // constant, so the query must alias its column to exactly that name.
        int balls = c.getInt(c.getColumnIndex("balls"));
        // Turns a ball count into overs text by whole overs and remainder: 14 balls gives "2.2", 6
        // balls gives "1.0", 5 balls gives "0.5".
        String overs = (balls / 6) + "." + (balls % 6);
        setOvers(overs);
        setRn0s(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RN0s)));
        setRn4s(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RN4s)));
        setRn6s(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RN6s)));
        setWide(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_WIDES)));
        setNoBall(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_NOBALL)));
        setRun(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_RUNS)));
        setWickets(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_WICKETS)));
        setCreatedDate(createdDate);
        setModifiedDate(modifiedDate);
        setExtraTypeRunWide(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_EXTRATYPERUN_WIDE)));
        setExtraTypeRunNoBall(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_EXTRATYPERUN_NOBALL)));
        setExtraRun(c.getInt(c.getColumnIndex(MatchPlayerBowl.C_EXTRARUN)));
        setBalls(balls);

        // Same economy rule as the stored-row constructor, applied to the overs text derived from
        // the ball count.
        if(Utils.isEmptyString(getOvers()) || Float.valueOf(getOvers()) == 0 || getRun() == 0) {
            setEconomyRate(0);
        } else {
            setEconomyRate(Utils.getEconomy(getRun(),getOvers()));
        }

    }


    /**
     * Keys read with get* are required and throw JSONException if absent; keys read with opt* fall
     * back to an empty string or 0.
     */
    public PlayerBowlingInfo(JSONObject jsonObject) {
        // On a missing required key the exception is only printed, so fields assigned before it
        // keep their values and the rest keep their defaults.
        try {
            this.pkPlayerBowlId = jsonObject.getLong(MatchPlayerBowl.C_PK_PLAYERBOWLID);
            this.fkTeamId = jsonObject.getInt(MatchPlayerBowl.C_FK_TEAMID);
            this.fkMatchId = jsonObject.getInt(MatchPlayerBowl.C_FK_MATCHID);
            this.fkPlayerId = jsonObject.getInt(MatchPlayerBowl.C_FK_PLAYERID);
            this.overs = jsonObject.getString(MatchPlayerBowl.C_OVERS);
            this.maidens = jsonObject.getInt(MatchPlayerBowl.C_MAIDENS);

            // Accepts both the database column names and the shorter keys that toJSONForSync
            // writes; the check is on the dot count alone, so all three counts must use the same
            // spelling.
            if (jsonObject.has(MatchPlayerBowl.C_RN0s)) {
                this.rn0s = jsonObject.getInt(MatchPlayerBowl.C_RN0s);
                this.rn4s = jsonObject.getInt(MatchPlayerBowl.C_RN4s);
                this.rn6s = jsonObject.getInt(MatchPlayerBowl.C_RN6s);
            } else {
                this.rn0s = jsonObject.getInt(MatchPlayerBowl.C_0s);
                this.rn4s = jsonObject.getInt(MatchPlayerBowl.C_4s);
                this.rn6s = jsonObject.getInt(MatchPlayerBowl.C_6s);
            }
            this.wide = jsonObject.getInt(MatchPlayerBowl.C_WIDES);
            this.noBall = jsonObject.getInt(MatchPlayerBowl.C_NOBALL);
            this.run = jsonObject.getInt(MatchPlayerBowl.C_RUNS);
            this.wickets = jsonObject.getInt(MatchPlayerBowl.C_WICKETS);
            // Economy is taken from the JSON as sent, not recomputed from runs and overs.
            this.economyRate = (float) jsonObject.getDouble(MatchPlayerBowl.C_ECONOMYRATE);
            this.createdDate = jsonObject.optString(MatchPlayerBowl.C_createdDate);
            this.modifiedDate = jsonObject.optString(MatchPlayerBowl.C_modifiedDate);
            this.inning = jsonObject.optInt(MatchPlayerBowl.C_INNING);
            this.extraTypeRunWide = jsonObject.optInt(MatchPlayerBowl.C_EXTRATYPERUN_WIDE);
            this.extraTypeRunNoBall = jsonObject.optInt(MatchPlayerBowl.C_EXTRATYPERUN_NOBALL);
            this.extraRun = jsonObject.optInt(MatchPlayerBowl.C_EXTRARUN);
            this.balls = jsonObject.optInt(MatchPlayerBowl.C_BALLS);
            this.bonusRuns = jsonObject.optInt(MatchPlayerBowl.C_BONUS_RUNS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Field-by-field copy through the getters; every field is primitive or an immutable String, so
     * changing the copy's counters leaves the source unchanged.
     */
    public PlayerBowlingInfo(PlayerBowlingInfo playerBowlingInfo) {
        this.pkPlayerBowlId = playerBowlingInfo.getPkPlayerBowlId();
        this.fkTeamId = playerBowlingInfo.getFkTeamId();
        this.fkMatchId = playerBowlingInfo.getFkMatchId();
        this.fkPlayerId = playerBowlingInfo.getFkPlayerId();
        this.maidens = playerBowlingInfo.getMaidens();
        this.rn0s = playerBowlingInfo.getRn0s();
        this.rn4s = playerBowlingInfo.getRn4s();
        this.rn6s = playerBowlingInfo.getRn6s();
        this.wide = playerBowlingInfo.getWide();
        this.noBall = playerBowlingInfo.getNoBall();
        this.run = playerBowlingInfo.getRun();
        this.wickets = playerBowlingInfo.getWickets();
        this.overs = playerBowlingInfo.getOvers();
        this.economyRate = playerBowlingInfo.getEconomyRate();
        this.createdDate = playerBowlingInfo.getCreatedDate();
        this.modifiedDate = playerBowlingInfo.getModifiedDate();
        this.inning = playerBowlingInfo.getInning();
        this.extraTypeRunWide = playerBowlingInfo.getExtraTypeRunWide();
        this.extraTypeRunNoBall = playerBowlingInfo.getExtraTypeRunNoBall();
        this.extraRun = playerBowlingInfo.getExtraRun();
        this.balls = playerBowlingInfo.getBalls();
        this.bonusRuns = playerBowlingInfo.getBonusRuns();
    }

    /**
     * Full row for insert or replace; the id is only included when positive, so a record not yet
     * saved writes no id column.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();

        if (getPkPlayerBowlId() > 0)
            cv.put(MatchPlayerBowl.C_PK_PLAYERBOWLID, getPkPlayerBowlId());
        cv.put(MatchPlayerBowl.C_FK_TEAMID, getFkTeamId());
        cv.put(MatchPlayerBowl.C_FK_MATCHID, getFkMatchId());
        cv.put(MatchPlayerBowl.C_FK_PLAYERID, getFkPlayerId());
        cv.put(MatchPlayerBowl.C_OVERS, getOvers());
        cv.put(MatchPlayerBowl.C_MAIDENS, getMaidens());
        cv.put(MatchPlayerBowl.C_RN0s, getRn0s());
        cv.put(MatchPlayerBowl.C_RN4s, getRn4s());
        cv.put(MatchPlayerBowl.C_RN6s, getRn6s());
        cv.put(MatchPlayerBowl.C_WIDES, getWide());
        cv.put(MatchPlayerBowl.C_NOBALL, getNoBall());
        cv.put(MatchPlayerBowl.C_RUNS, getRun());
        cv.put(MatchPlayerBowl.C_WICKETS, getWickets());
        cv.put(MatchPlayerBowl.C_ECONOMYRATE, getEconomyRate());
        cv.put(MatchPlayerBowl.C_createdDate, getCreatedDate());
        cv.put(MatchPlayerBowl.C_modifiedDate, getModifiedDate());
        cv.put(MatchPlayerBowl.C_INNING, getInning());
        cv.put(MatchPlayerBowl.C_EXTRATYPERUN_WIDE, getExtraTypeRunWide());
        cv.put(MatchPlayerBowl.C_EXTRATYPERUN_NOBALL, getExtraTypeRunNoBall());
        cv.put(MatchPlayerBowl.C_EXTRARUN, getExtraRun());
        cv.put(MatchPlayerBowl.C_BALLS, getBalls());
        cv.put(MatchPlayerBowl.C_BONUS_RUNS, getBonusRuns());

        return cv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor exactly; adding a field
     * means adding it at the same position in both.
     */
    public void writeToParcel(Parcel out, int flags) {

        out.writeLong(pkPlayerBowlId);
        out.writeInt(fkTeamId);
        out.writeInt(fkMatchId);
        out.writeInt(fkPlayerId);
        out.writeInt(maidens);
        out.writeInt(rn0s);
        out.writeInt(rn4s);
        out.writeInt(rn6s);
        out.writeInt(wide);
        out.writeInt(noBall);
        out.writeInt(run);
        out.writeInt(wickets);
        out.writeString(overs);
        out.writeFloat(economyRate);
        out.writeString(createdDate);
        out.writeString(modifiedDate);
        out.writeInt(inning);
        out.writeInt(extraTypeRunWide);
        out.writeInt(extraTypeRunNoBall);
        out.writeInt(extraRun);
        out.writeInt(balls);
        out.writeInt(bonusRuns);

    }

    /**
     * Android uses this to rebuild records from a Parcel; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PlayerBowlingInfo> CREATOR = new Parcelable.Creator<PlayerBowlingInfo>() {
        public PlayerBowlingInfo createFromParcel(Parcel in) {
            return new PlayerBowlingInfo(in);
        }

        public PlayerBowlingInfo[] newArray(int size) {
            return new PlayerBowlingInfo[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel wrote them; a mismatch would shift every later
     * value into the wrong field.
     */
    public PlayerBowlingInfo(Parcel in) {
        pkPlayerBowlId = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkPlayerId = in.readInt();
        maidens = in.readInt();
        rn0s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        wide = in.readInt();
        noBall = in.readInt();
        run = in.readInt();
        wickets = in.readInt();
        overs = in.readString();
        economyRate = in.readFloat();
        createdDate = in.readString();
        modifiedDate = in.readString();
        inning = in.readInt();
        extraTypeRunWide = in.readInt();
        extraTypeRunNoBall = in.readInt();
        extraRun = in.readInt();
        balls = in.readInt();
        bonusRuns = in.readInt();
    }

    public long getPkPlayerBowlId() {
        return pkPlayerBowlId;
    }

    public void setPkPlayerBowlId(long pkPlayerBowlId) {
        this.pkPlayerBowlId = pkPlayerBowlId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public int getMaidens() {
        return maidens;
    }

    public void setMaidens(int maidens) {
        this.maidens = maidens;
    }

    public int getRn0s() {
        return rn0s;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
    }

    public int getRn4s() {
        return rn4s;
    }

    public void setRn4s(int rn4s) {
        this.rn4s = rn4s;
    }

    public int getRn6s() {
        return rn6s;
    }

    public void setRn6s(int rn6s) {
        this.rn6s = rn6s;
    }

    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public int getNoBall() {
        return noBall;
    }

    public void setNoBall(int noBall) {
        this.noBall = noBall;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    /**
     * Adds one ball to the counter only; the overs string must be advanced separately with
     * updateOvers.
     */
    public void updateBalls() {
        this.balls = this.balls + 1;
    }

    /**
     * Advances the overs text by one ball, rolling into the next over after the fifth ball: "3.4"
     * becomes "3.5", "3.5" becomes "4", and "4" becomes "4.1".
     */
    public void updateOvers() {
        String temp = "";
        // Text with a dot is split into whole overs and balls; text without one is a whole-over
        // count and gets ".1" appended.
        if (overs.contains(".")) {
            String[] newOver = overs.split("\\.");
            int ov = Integer.parseInt(newOver[0]);
            int balls = Integer.parseInt(newOver[1]);

            // A ball part of 5 or more moves to the next whole over, written without a ".0"
            // suffix.
            if (balls >= 5) {
                temp = String.valueOf(ov + 1);
            } else {
                temp = ov + "." + (balls + 1);
            }
        } else {
            temp = overs + ".1";
        }
        overs = temp;

        // Logs the new value at error level for each ball; this has no effect on the stored
        // figures.
        Logger.e("new  over", "= " + overs);
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public float getEconomyRate() {
        return economyRate;
    }

    public void setEconomyRate(float economyRate) {
        this.economyRate = economyRate;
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

    public int getExtraTypeRunWide() {
        return extraTypeRunWide;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public int getExtraTypeRunNoBall() {
        return extraTypeRunNoBall;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    /**
     * Adds one delivery's runs and extras to the bowler, choosing how many runs to charge from the
     * extra type, then updates the dot, four, six and bonus counters.
     */
    public void updateRunGiven(ScoringRule scoringRule, ScoringRuleData scoringRuleData) {
        int totalRunGiven = getRun();
        //get no of run from scoring-rule
        int scoredRuns = ScoringRule.runTypeToRun(scoringRule.getRunType(),scoringRuleData.currentBall);
        // Runs already recorded as extra on the current ball, added on top of the per-type penalty
        // in the wide, wide-bye, no-ball and plain branches.
        int extraRuns = scoringRuleData.currentBall.getExtraRun();
        int noBallRun = 0;
        int wideBallRun = 0;

        String extraType = scoringRule.getExtraType();
        // Chooses the penalty run for a wide or no ball: normally both come from per-match
        // preferences keyed by match id.
        if (!Utils.isIgnoreSpecialRule(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail)) {
            noBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + getFkMatchId());
            wideBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + getFkMatchId());
        } else {

            // When the special rule is ignored, each penalty still comes from preferences unless
            // its own ignore check holds for this match, in which case it is fixed at 1.
            if (!Utils.isIgnoreForNoBallRun(fkMatchId))
                noBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + getFkMatchId());
            else
                noBallRun = 1;
            if (!Utils.isIgnoreForWideBallRun(fkMatchId))
                wideBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + getFkMatchId());
            else {
                wideBallRun = 1;

            }
        }


        // A wide charges extra runs plus the wide penalty, not scoredRuns; with extraRuns 2 and
        // wideBallRun 1 the bowler concedes 3.
        if ("wide_ball".equalsIgnoreCase(extraType) || "wide_ball_l".equalsIgnoreCase(extraType)) {
            this.wide = this.wide + 1;
            totalRunGiven = totalRunGiven + extraRuns + wideBallRun;
            this.extraTypeRunWide += scoringRuleData.currentBall.getExtraTypeRun();
            this.extraRun += scoringRuleData.currentBall.getExtraRun();
        } else if ("wide_ball_bye".equalsIgnoreCase(extraType) || "wide_ball_bye_l".equalsIgnoreCase(extraType)) {
            this.wide = this.wide + 1;
            totalRunGiven = totalRunGiven + scoredRuns + extraRuns + wideBallRun;
            this.extraTypeRunWide += scoringRuleData.currentBall.getExtraTypeRun();
            this.extraRun += scoringRuleData.currentBall.getExtraRun();
        } else if ("no_ball".equalsIgnoreCase(extraType) || "no_ball_l".equalsIgnoreCase(extraType)) {
            // Only the two wide branches add to the extraRun field; the no-ball branches update
            // extraTypeRunNoBall alone.
            this.noBall = this.noBall + 1;
            totalRunGiven = totalRunGiven + scoredRuns + extraRuns + noBallRun;
            this.extraTypeRunNoBall += scoringRuleData.currentBall.getExtraTypeRun();
        } else if ("no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType)) {
            this.noBall = this.noBall + 1;
            totalRunGiven = totalRunGiven + noBallRun;

            this.extraTypeRunNoBall += scoringRuleData.currentBall.getExtraTypeRun();
        } else if ("no_ball_leg_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
            this.noBall = this.noBall + 1;
            totalRunGiven = totalRunGiven + noBallRun;

            this.extraTypeRunNoBall += scoringRuleData.currentBall.getExtraTypeRun();
        } else {
            totalRunGiven = totalRunGiven + scoredRuns + extraRuns;
        }
        // The new total replaces the stored runs; this is the value getContentValueRunGiven writes
        // back.
        setRun(totalRunGiven);

        String runTypeTxt = scoringRule.getRunType();
        // A dot is counted when no runs came off the bat, by run type "0" or a converted value of
        // 0, and the ball carries no extra-type runs, so a wide is never a dot.
        if (("0".equalsIgnoreCase(runTypeTxt) || scoredRuns == 0) && scoringRuleData.currentBall.getExtraTypeRun() == 0) {
            this.rn0s++;
        } else {
            // Fours and sixes follow the run type text, but not when the extra type is one of the
            // six bye or leg-bye variants checked here, since those runs were not hit.
            if ("4".equalsIgnoreCase(runTypeTxt)) {
                if ("wide_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye".equalsIgnoreCase(extraType)
                        || "wide_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
                } else {
                    this.rn4s++;
                }
            } else if ("6".equalsIgnoreCase(runTypeTxt)) {
                if ("wide_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye".equalsIgnoreCase(extraType)
                        || "wide_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
                } else {
                    this.rn6s++;
                }
            }
        }
        // Bonus runs from the current ball are accumulated separately and are not added to the
        // runs conceded.
        setBonusRuns(getBonusRuns() + scoringRuleData.currentBall.getBonusRuns());
    }

    /**
     * Adds one wicket to the count; the rule argument is not consulted, so callers decide which
     * dismissals count.
     */
    public void updateWickets(ScoringRule rule) {
        this.wickets++;
    }

    /**
     * Columns touched by updateRunGiven and updateRunGivenSuperOver, for a partial update of an
     * existing row.
     */
    public ContentValues getContentValueRunGiven() {
        ContentValues cv = new ContentValues();
        cv.put(MatchPlayerBowl.C_RUNS, getRun());
        cv.put(MatchPlayerBowl.C_RN0s, getRn0s());
        cv.put(MatchPlayerBowl.C_RN4s, getRn4s());
        cv.put(MatchPlayerBowl.C_RN6s, getRn6s());
        cv.put(MatchPlayerBowl.C_WIDES, getWide());
        cv.put(MatchPlayerBowl.C_NOBALL, getNoBall());
        cv.put(MatchPlayerBowl.C_EXTRATYPERUN_WIDE, getExtraTypeRunWide());
        cv.put(MatchPlayerBowl.C_EXTRATYPERUN_NOBALL, getExtraTypeRunNoBall());
        cv.put(MatchPlayerBowl.C_EXTRARUN, getExtraRun());
        cv.put(MatchPlayerBowl.C_BONUS_RUNS, getBonusRuns());

        return cv;
    }

    /**
     * Columns touched by updateOvers and updateBalls; both should be applied before this is
     * written, or the two columns disagree.
     */
    public ContentValues getContentValueOverUpdate() {
        ContentValues cv = new ContentValues();
        cv.put(MatchPlayerBowl.C_OVERS, getOvers());
        cv.put(MatchPlayerBowl.C_BALLS, getBalls());

        return cv;
    }

    /**
     * Writes the wicket count together with the dot count, since a wicket ball may also have been
     * counted as a dot.
     */
    public ContentValues getContentValueWicketUpdate() {
        ContentValues cv = new ContentValues();
        cv.put(MatchPlayerBowl.C_WICKETS, getWickets());
        cv.put(MatchPlayerBowl.C_RN0s, getRn0s());

        return cv;
    }

    /**
     * Uses the database column names as keys, so the result can be read back by the JSON
     * constructor through its first branch.
     */
    public JSONObject toJSON() {
        JSONObject teamObject = new JSONObject();
        try {
            teamObject.put(MatchPlayerBowl.C_PK_PLAYERBOWLID, getPkPlayerBowlId());
            teamObject.put(MatchPlayerBowl.C_FK_TEAMID, getFkTeamId());
            teamObject.put(MatchPlayerBowl.C_FK_MATCHID, getFkMatchId());
            teamObject.put(MatchPlayerBowl.C_FK_PLAYERID, getFkPlayerId());
            teamObject.put(MatchPlayerBowl.C_OVERS, getOvers());
            teamObject.put(MatchPlayerBowl.C_MAIDENS, getMaidens());
            teamObject.put(MatchPlayerBowl.C_RN0s, getRn0s());
            teamObject.put(MatchPlayerBowl.C_RN4s, getRn4s());
            teamObject.put(MatchPlayerBowl.C_RN6s, getRn6s());
            teamObject.put(MatchPlayerBowl.C_WIDES, getWide());
            teamObject.put(MatchPlayerBowl.C_NOBALL, getNoBall());
            teamObject.put(MatchPlayerBowl.C_RUNS, getRun());
            teamObject.put(MatchPlayerBowl.C_WICKETS, getWickets());
            teamObject.put(MatchPlayerBowl.C_ECONOMYRATE, getEconomyRate());
            teamObject.put(MatchPlayerBowl.C_createdDate, getCreatedDate());
            teamObject.put(MatchPlayerBowl.C_modifiedDate, getModifiedDate());
            teamObject.put(MatchPlayerBowl.C_INNING, getInning());
            teamObject.put(MatchPlayerBowl.C_EXTRATYPERUN_WIDE, getExtraTypeRunWide());
            teamObject.put(MatchPlayerBowl.C_EXTRATYPERUN_NOBALL, getExtraTypeRunNoBall());
            teamObject.put(MatchPlayerBowl.C_EXTRARUN, getExtraRun());
            teamObject.put(MatchPlayerBowl.C_BALLS, getBalls());
            teamObject.put(MatchPlayerBowl.C_BONUS_RUNS, getBonusRuns());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return teamObject;
    }

    /**
     * Same as toJSON except that dot, four and six counts use the shorter keys, which the JSON
     * constructor reads through its fallback branch.
     */
    public JSONObject toJSONForSync() {
        JSONObject teamObject = new JSONObject();
        try {
            teamObject.put(MatchPlayerBowl.C_PK_PLAYERBOWLID, getPkPlayerBowlId());
            teamObject.put(MatchPlayerBowl.C_FK_TEAMID, getFkTeamId());
            teamObject.put(MatchPlayerBowl.C_FK_MATCHID, getFkMatchId());
            teamObject.put(MatchPlayerBowl.C_FK_PLAYERID, getFkPlayerId());
            teamObject.put(MatchPlayerBowl.C_OVERS, getOvers());
            teamObject.put(MatchPlayerBowl.C_MAIDENS, getMaidens());
            teamObject.put(MatchPlayerBowl.C_0s, getRn0s());
            teamObject.put(MatchPlayerBowl.C_4s, getRn4s());
            teamObject.put(MatchPlayerBowl.C_6s, getRn6s());
            teamObject.put(MatchPlayerBowl.C_WIDES, getWide());
            teamObject.put(MatchPlayerBowl.C_NOBALL, getNoBall());
            teamObject.put(MatchPlayerBowl.C_RUNS, getRun());
            teamObject.put(MatchPlayerBowl.C_WICKETS, getWickets());
            teamObject.put(MatchPlayerBowl.C_ECONOMYRATE, getEconomyRate());
            teamObject.put(MatchPlayerBowl.C_createdDate, getCreatedDate());
            teamObject.put(MatchPlayerBowl.C_modifiedDate, getModifiedDate());
            teamObject.put(MatchPlayerBowl.C_INNING, getInning());
            teamObject.put(MatchPlayerBowl.C_EXTRATYPERUN_WIDE, getExtraTypeRunWide());
            teamObject.put(MatchPlayerBowl.C_EXTRATYPERUN_NOBALL, getExtraTypeRunNoBall());
            teamObject.put(MatchPlayerBowl.C_EXTRARUN, getExtraRun());
            teamObject.put(MatchPlayerBowl.C_BALLS, getBalls());
            teamObject.put(MatchPlayerBowl.C_BONUS_RUNS, getBonusRuns());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return teamObject;
    }

    /**
     * Single-column update for the maiden count, which nothing in this class changes after
     * construction.
     */
    public ContentValues getContentValuesMaidenUpdate() {
        ContentValues cv = new ContentValues();
        cv.put(MatchPlayerBowl.C_MAIDENS, getMaidens());
        return cv;
    }

    public ContentValues getContentValueDateUpdate() {
        ContentValues cv = new ContentValues();
        cv.put(MatchPlayerBowl.C_modifiedDate, getModifiedDate());

        return cv;
    }

    /**
     * Adds a dot without changing runs, for callers that record a dot outside updateRunGiven.
     */
    public void updateDots() {
        this.rn0s++;

    }

    /**
     * Super-over version of updateRunGiven that reads the super-over ball; it differs in how
     * penalties are chosen and in not adding bonus runs.
     */
    public void updateRunGivenSuperOver(ScoringRule scoringRule, ScoringRuleData scoringRuleData) {
        int totalRunGiven = getRun();
        //get no of run from scoring-rule
        int scoredRuns = ScoringRule.runTypeToRun(scoringRule.getRunType(), scoringRuleData.currentBallSuperOver);
        int extraRuns = scoringRuleData.currentBallSuperOver.getExtraRun();
        // Both penalties default to 1 here; unlike updateRunGiven, there is no per-type ignore
        // check when the special rule is ignored.
        int noBallRun = 1;
        int wideBallRun = 1;

        String extraType = scoringRule.getExtraType();
        // When the special rule applies, both penalties come from the same per-match preference
        // keys used for regular overs.
        if (!Utils.isIgnoreSpecialRule(scoringRuleData.match, scoringRuleData.battingTeamMatchDetail)) {
            noBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + getFkMatchId());
            wideBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + getFkMatchId());
        }


        // The charging branches match updateRunGiven: a wide adds extras plus penalty, a wide bye
        // also adds scored runs, a no ball adds all three, and no-ball byes or leg byes add only
        // the penalty.
        if ("wide_ball".equalsIgnoreCase(extraType) || "wide_ball_l".equalsIgnoreCase(extraType)) {
            this.wide = this.wide + 1;
            totalRunGiven = totalRunGiven + extraRuns + wideBallRun;
            this.extraTypeRunWide += scoringRuleData.currentBallSuperOver.getExtraTypeRun();
            this.extraRun += scoringRuleData.currentBallSuperOver.getExtraRun();

        } else if ("wide_ball_bye".equalsIgnoreCase(extraType) || "wide_ball_bye_l".equalsIgnoreCase(extraType)) {
            this.wide = this.wide + 1;
            totalRunGiven = totalRunGiven + scoredRuns + extraRuns + wideBallRun;
            this.extraTypeRunWide += scoringRuleData.currentBallSuperOver.getExtraTypeRun();
            this.extraRun += scoringRuleData.currentBallSuperOver.getExtraRun();

        } else if ("no_ball".equalsIgnoreCase(extraType) || "no_ball_l".equalsIgnoreCase(extraType)) {
            this.noBall = this.noBall + 1;
            totalRunGiven = totalRunGiven + scoredRuns + extraRuns + noBallRun;
            this.extraTypeRunNoBall += scoringRuleData.currentBallSuperOver.getExtraTypeRun();

        } else if ("no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType)) {
            this.noBall = this.noBall + 1;
            totalRunGiven = totalRunGiven + noBallRun;
            this.extraTypeRunNoBall += scoringRuleData.currentBallSuperOver.getExtraTypeRun();

        } else if ("no_ball_leg_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {
            this.noBall = this.noBall + 1;
            totalRunGiven = totalRunGiven + noBallRun;
            this.extraTypeRunNoBall += scoringRuleData.currentBallSuperOver.getExtraTypeRun();

        } else {
            totalRunGiven = totalRunGiven + scoredRuns + extraRuns;
        }
        setRun(totalRunGiven);

        String runTypeTxt = scoringRule.getRunType();
        // Same dot, four and six rules as updateRunGiven, with the super-over ball's extra-type
        // runs deciding the dot case.
        if (("0".equalsIgnoreCase(runTypeTxt) || scoredRuns == 0) && scoringRuleData.currentBallSuperOver.getExtraTypeRun() == 0) {
            this.rn0s++;
        } else {
            if ("4".equalsIgnoreCase(runTypeTxt)) {
                if ("wide_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye".equalsIgnoreCase(extraType)
                        || "wide_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {

                } else {
                    this.rn4s++;

                }
            } else if ("6".equalsIgnoreCase(runTypeTxt)) {
                if ("wide_ball_bye".equalsIgnoreCase(extraType) || "no_ball_bye".equalsIgnoreCase(extraType) || "no_ball_leg_bye".equalsIgnoreCase(extraType)
                        || "wide_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_bye_l".equalsIgnoreCase(extraType) || "no_ball_leg_bye_l".equalsIgnoreCase(extraType)) {

                } else {
                    this.rn6s++;
                }
            }


        }
    }
}
