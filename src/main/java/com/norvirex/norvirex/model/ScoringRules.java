/*
 * Maps the same scoring-rules row as ScoringRule, with the formula column added, reading eleven
 * columns from a cursor and writing the same eleven back through getContentValues. Values are kept
 * exactly as read: the getters return null codes unchanged, and there are no code constants,
 * predicates or builder.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

public class ScoringRules {
    private String outType;
    private String runType;
    private String extraType;
    private String formula;
    private int updateBatsmanScore;
    private int countBallForBatsman;
    private int countBallForBowler;
    private int countBowlerRun;
    /**
     * Read from and written to the team score column, the one ScoringRule uses for
     * updateTotalScore.
     */
    private int updateToScore;
    private int updateOver;
    private int strikeChange;

    /**
     * The cursor must be on a row and contain all eleven columns; the ten shared with ScoringRule
     * map to the same fields, and the formula is read last.
     */
    public ScoringRules(Cursor cursor) {
        setRunType(cursor.getString(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_RUN_TYPE)));
        setExtraType(cursor.getString(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_EXTRA_TYPE)));
        setOutType(cursor.getString(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_OUT_TYPE)));
        setUpdateBatsmanScore(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_RUN_BATSMAN)));
        setCountBallForBatsman(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_BALL_BATSMAN)));
        setCountBowlerRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_RUN_BOWLER)));
        setCountBallForBowler(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_COUNT_BALL_BOWLER)));
        setUpdateToScore(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_UPDATE_SCORE_TEAM)));
        setUpdateOver(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_UPDATE_OVER)));
        setStrikeChange(cursor.getInt(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_CHANGE_STRIKE)));
        setFormula(cursor.getString(cursor.getColumnIndex(NorviRexContract.ScoringRules.C_FORMULA)));
    }

    /**
     * Leaves the codes and formula null and the counts 0 until setters fill them.
     */
    public ScoringRules() {

    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    /**
     * Text from the formula column, returned as stored; nothing in this class evaluates it.
     */
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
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

    public int getUpdateToScore() {
        return updateToScore;
    }

    public void setUpdateToScore(int updateToScore) {
        this.updateToScore = updateToScore;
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
     * Null codes and a null formula go in as null entries rather than empty strings, unlike
     * ScoringRule.getContentValues, so stored nulls stay null.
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
        contentValues.put(NorviRexContract.ScoringRules.C_UPDATE_SCORE_TEAM, getUpdateToScore());
        contentValues.put(NorviRexContract.ScoringRules.C_UPDATE_OVER, getUpdateOver());
        contentValues.put(NorviRexContract.ScoringRules.C_CHANGE_STRIKE, getStrikeChange());
        contentValues.put(NorviRexContract.ScoringRules.C_FORMULA, getFormula());
        return contentValues;
    }
}
