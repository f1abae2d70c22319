/*
 * Holds one scoring rule: for a combination of out, run and extra codes, integer settings say how
 * a delivery updates the batsman's runs and balls, the bowler's runs and balls, the team total,
 * the over count and the strike. A rule is filled from a database cursor, from the builder or
 * through setters, and getContentValues writes the same ten columns back. The nested constant
 * classes list the string codes that the out, run and extra fields are compared against. The
 * predicate methods sort the extra code into groups. runTypeToRun turns a run code into a number
 * of runs, taking the delivery's own run count when the code is the run marker.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

public class ScoringRule {
    private String outType;
    private String runType;
    private String extraType;
    /**
     * These settings are read from integer columns and returned unchanged; nothing in this class
     * interprets their values, so their meaning rests with the code that applies the rule.
     */
    private int updateBatsmanScore;
    private int countBallForBatsman;
    private int countBallForBowler;
    private int countBowlerRun;
    private int updateTotalScore;
    private int updateOver;
    private int strikeChange;
    private boolean wideBallRunConsidered;
    private boolean noBallRunConsidered;

    /**
     * Expects the cursor to sit on a row that has every listed column. The formula column that
     * ScoringRules reads is ignored here. Null text columns stay null in the fields, but
     * getOutType and getExtraType report them as empty.
     */
    public ScoringRule(Cursor cursor) {
        setRunType(cursor.getString(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_RUN_TYPE)));
        setExtraType(cursor.getString(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_EXTRA_TYPE)));
        setOutType(cursor.getString(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_OUT_TYPE)));
        setUpdateBatsmanScore(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_RUN_BATSMAN)));
        setCountBallForBatsman(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_BALL_BATSMAN)));
        setCountBowlerRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_RUN_BOWLER)));
        setCountBallForBowler(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_BALL_BOWLER)));
        setUpdateTotalScore(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_UPDATE_SCORE_TEAM)));
        setUpdateOver(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_UPDATE_OVER)));
        setStrikeChange(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_CHANGE_STRIKE)));
    }

    /**
     * Leaves every code null and every count 0; the builder starts from this and then sets fields
     * directly.
     */
    public ScoringRule() {

    }

    /**
     * Codes compared against getOutType. NOT_OUT has the value "0" that isOut treats as not out,
     * so a rule holding any other constant here, retirements included, counts as a dismissal.
     */
    public static class OutType {
        public static final String NOT_OUT = "0";
        public static final String BOWLED = "bowled";
        public static final String RUN_OUT = "run_out";
        public static final String LBW = "lbw";
        public static final String CAUGHT_OUT = "caught_out";
        public static final String STUMPED = "stumped";
        public static final String HIT_WICKET = "hit_wicket";

        public static final String TIMED_OUT = "time_out";
        public static final String HANDLED_THE_BALL = "handled_the_ball";
        public static final String HIT_THE_BALL_TWICE = "hit_the_ball_twice";
        public static final String OBSTRUCTING_THE_FIELD = "obstructing_the_field";
        public static final String CAUGHT_AND_BOWLED = "caught_and_bowled";
        public static final String RETIRED_HURT = "retired_hurt";
        public static final String RETIRED_OUT = "retired_out";
        public static final String CAUGHT_BEHIND = "caught_behind";
        public static final String STUMPED_BY_SUB = "stumped_by_sub";
        public static final String RUN_OUT_BY_SUB = "run_out_by_sub";
        public static final String MANKADED = "mankaded";
        public static final String CAUGHT_OUT_BY_SUB = "caught_out_by_sub";
        public static final String CAUGHT_BEHIND_BY_SUB = "caught_behind_by_sub";
        public static final String ABSENT_HURT = "absent_hurt";
        public static final String OTHER = "retired";
    }

    /**
     * A null field reads as the empty string, so isOut needs no null check and getContentValues
     * writes "" rather than null.
     */
    public String getOutType() {
        return outType == null ? "" : outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public boolean isOut() {
        // Null, "" and "0" in any case mean not out; every other stored value counts as a dismissal.
        String type = getOutType();
        return !type.isEmpty() && !"0".equalsIgnoreCase(type);
    }

    /**
     * Unlike the out and extra getters, this returns null unchanged, so getContentValues may write
     * a null run type and toString prints "null".
     */
    public String getRunType() {
        return runType;
    }

    /**
     * Codes decoded by runTypeToRun: NO_RUN gives 0, the two boundary codes parse to 4 and 6, and
     * RUN means take the run count from the delivery itself.
     */
    public static class RunType {
        public static final String NO_RUN = "0";
        public static final String BOUNDRY_4 = "4";
        public static final String BOUNDRY_6 = "6";
        public static final String RUN = "rn";
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    /**
     * Null reads as empty, so each extra-type predicate below returns false for a rule with no
     * extra code instead of failing.
     */
    public String getExtraType() {
        return extraType == null ? "" : extraType;
    }

    /**
     * The plain no-ball codes, the two wide codes and DOT_BALL are matched by isExtra; the codes
     * ending in _l are matched only by isExtraLegalDelivery; LEG_BYE and BYE belong to neither
     * group.
     */
    public static class ExtraType {
        public static final String NO_EXTRA = "0";
        public static final String WIDE_BALL = "wide_ball";
        public static final String WIDE_BALL_BYE = "wide_ball_bye";
        public static final String NO_BALL = "no_ball";
        public static final String NO_BALL_LEG_BYE = "no_ball_leg_bye";
        public static final String LEG_BYE = "leg_bye";
        public static final String BYE = "bye";
        public static final String NO_BALL_BYE = "no_ball_bye";

        public static final String DOT_BALL = "dot_ball";
        public static final String NO_BALL_L = "no_ball_l";
        public static final String NO_BALL_LEG_BYE_L = "no_ball_leg_bye_l";
        public static final String NO_BALL_BYE_L = "no_ball_bye_l";
        public static final String WIDE_BALL_L = "wide_ball_l";
        public static final String WIDE_BALL_BYE_L = "wide_ball_bye_l";
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public int getUpdateBatsmanScore() {
        return updateBatsmanScore;
    }

    public void setUpdateBatsmanScore(int updateBatsmanScore) {
        this.updateBatsmanScore = updateBatsmanScore;
    }

    public int getCountBallForBatsman() {
        return countBallForBatsman;
    }

    public void setCountBallForBatsman(int countBallForBatsman) {
        this.countBallForBatsman = countBallForBatsman;
    }

    public int getCountBallForBowler() {
        return countBallForBowler;
    }

    public void setCountBallForBowler(int countBallForBowler) {
        this.countBallForBowler = countBallForBowler;
    }

    public int getCountBowlerRun() {
        return countBowlerRun;
    }

    public void setCountBowlerRun(int countBowlerRun) {
        this.countBowlerRun = countBowlerRun;
    }

    public int getUpdateTotalScore() {
        return updateTotalScore;
    }

    public void setUpdateTotalScore(int updateTotalScore) {
        this.updateTotalScore = updateTotalScore;
    }

    public int getUpdateOver() {
        return updateOver;
    }

    public void setUpdateOver(int updateOver) {
        this.updateOver = updateOver;
    }

    public int getStrikeChange() {
        return strikeChange;
    }

    public void setStrikeChange(int strikeChange) {
        this.strikeChange = strikeChange;
    }

    /**
     * Uses the same column for each field as the cursor constructor, so a rule written and read
     * back keeps its values, except that null out and extra codes come back as empty strings.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.ScoringRules.C_OUT_TYPE, getOutType());
        contentValues.put(NorviRexContract.ScoringRules.C_RUN_TYPE, getRunType());
        contentValues.put(NorviRexContract.ScoringRules.C_EXTRA_TYPE, getExtraType());
        contentValues.put(NorviRexContract.ScoringRules.C_COUNT_RUN_BATSMAN, getUpdateBatsmanScore());
        contentValues.put(NorviRexContract.ScoringRules.C_COUNT_BALL_BATSMAN, getCountBallForBatsman());
        contentValues.put(NorviRexContract.ScoringRules.C_COUNT_RUN_BOWLER, getCountBowlerRun());
        contentValues.put(NorviRexContract.ScoringRules.C_COUNT_BALL_BOWLER, getCountBallForBowler());
        contentValues.put(NorviRexContract.ScoringRules.C_UPDATE_SCORE_TEAM, getUpdateTotalScore());
        contentValues.put(NorviRexContract.ScoringRules.C_UPDATE_OVER, getUpdateOver());
        contentValues.put(NorviRexContract.ScoringRules.C_CHANGE_STRIKE, getStrikeChange());
        return contentValues;
    }

    /**
     * Debug text with short labels; a rule with out, run and extra codes "0" and all counts 0
     * prints "OT: 0, RT: 0, ET: 0, UBtS: 0, CBBt: 0, CBBo: 0, CRBo: 0, UTS: 0, UOv: 0, CS: 0".
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append("OT: ").append(getOutType())
                .append(", RT: ").append(getRunType())
                .append(", ET: ").append(getExtraType())
                .append(", UBtS: ").append(getUpdateBatsmanScore())
                .append(", CBBt: ").append(getCountBallForBatsman())
                .append(", CBBo: ").append(getCountBallForBowler())
                .append(", CRBo: ").append(getCountBowlerRun())
                .append(", UTS: ").append(getUpdateTotalScore())
                .append(", UOv: ").append(getUpdateOver())
                .append(", CS: ").append(getStrikeChange()).toString();
    }

    /**
     * Each setter returns the same builder, so calls chain; unset codes stay null and unset counts
     * stay 0. build copies the current values into a new rule on each call, so one builder can
     * produce several rules.
     */
    public static class Buider {
        private String outType;
        private String runType;
        private String extraType;
        private int updateBatsmanScore;
        private int countBallForBatsman;
        private int countBallForBowler;
        private int countBowlerRun;
        /**
         * Becomes the rule's updateTotalScore in build; it is set through the updateTotalScore
         * method.
         */
        private int updateToScore;
        private int updateOver;
        private int strikeChange;

        public Buider() {

        }

        public Buider outType(String outType) {
            this.outType = outType;
            return this;
        }

        public Buider runType(String runType) {
            this.runType = runType;
            return this;
        }

        public Buider extraType(String extraType) {
            this.extraType = extraType;
            return this;
        }

        public Buider updateBatsmanScore(int updateBatsmanScore) {
            this.updateBatsmanScore = updateBatsmanScore;
            return this;
        }

        public Buider countBallForBatsman(int countBallForBatsman) {
            this.countBallForBatsman = countBallForBatsman;
            return this;
        }

        public Buider countBallForBowler(int countBallForBowler) {
            this.countBallForBowler = countBallForBowler;
            return this;
        }

        public Buider countBowlerRun(int countBowlerRun) {
            this.countBowlerRun = countBowlerRun;
            return this;
        }

        public Buider updateTotalScore(int updateToScore) {
            this.updateToScore = updateToScore;
            return this;
        }

        public Buider updateOver(int updateOver) {
            this.updateOver = updateOver;
            return this;
        }

        public Buider strikeChange(int strikeChange) {
            this.strikeChange = strikeChange;
            return this;
        }

        public ScoringRule build() {
            ScoringRule scoringRule = new ScoringRule();
            scoringRule.outType = outType;
            scoringRule.runType = runType;
            scoringRule.extraType = extraType;
            scoringRule.updateBatsmanScore = updateBatsmanScore;
            scoringRule.countBallForBatsman = countBallForBatsman;
            scoringRule.countBallForBowler = countBallForBowler;
            scoringRule.countBowlerRun = countBowlerRun;
            scoringRule.updateTotalScore = updateToScore;
            scoringRule.updateOver = updateOver;
            scoringRule.strikeChange = strikeChange;
            return scoringRule;
        }

    }

    /**
     * Returns 0 for null, blank or "0", and the delivery's run count for "rn" in any case; any
     * other code is parsed as an integer, so "4" gives 4 and "6" gives 6. A code that is not a
     * number makes Integer.valueOf throw NumberFormatException. ball is read only in the "rn"
     * branch.
     */
    public static int runTypeToRun(String runType, BallStatistics ball) {
        if (runType == null || runType.trim().length() == 0 || "0".equalsIgnoreCase(runType)) {
            return 0;
        } else if ("rn".equalsIgnoreCase(runType)) {
            return ball.getRun();
        } else {
            return Integer.valueOf(runType);
        }
    }

    /**
     * Same decoding as the overload above, reading the run from a super-over delivery; change both
     * together when the run codes change.
     */
    public static int runTypeToRun(String runType, BallByBallSuperOver ballStatistics) {
        if (runType == null || runType.trim().length() == 0 || "0".equalsIgnoreCase(runType)) {
            return 0;
        } else if ("rn".equalsIgnoreCase(runType)) {
            return ballStatistics.getRun();
        } else {
            return Integer.valueOf(runType);
        }
    }

    /**
     * True for six codes, compared ignoring case: the three no-ball codes without the _l suffix,
     * the two wide codes and DOT_BALL.
     */
    public boolean isExtra(){
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL) || getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE)
                || getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_LEG_BYE) || getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL)
                || getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE) || getExtraType().equalsIgnoreCase(ExtraType.DOT_BALL);

    }

    /**
     * True only for the five _l codes, none of which isExtra matches, so no rule passes both
     * checks.
     */
    public boolean isExtraLegalDelivery(){
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_L) || getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE_L)
                || getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_LEG_BYE_L) || getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_L)
                || getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE_L);
    }

    /**
     * Matches the plain bye code only; wide and no-ball byes have their own checks below.
     */
    public boolean isBye(){
        return getExtraType().equalsIgnoreCase(ExtraType.BYE);
    }

    public boolean isWideBye(){
        return getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE);
    }

    public boolean isNoBallBye(){
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE);
    }

    /**
     * Like isExtra but without NO_BALL_LEG_BYE, so a no-ball leg-bye rule is an extra yet returns
     * false here.
     */
    public boolean isExtraWideNoball(){
        return getExtraType().equalsIgnoreCase(ExtraType.NO_BALL)  || getExtraType().equalsIgnoreCase(ExtraType.NO_BALL_BYE)
                || getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL)  || getExtraType().equalsIgnoreCase(ExtraType.WIDE_BALL_BYE)
                || getExtraType().equalsIgnoreCase(ExtraType.DOT_BALL);
    }


}
