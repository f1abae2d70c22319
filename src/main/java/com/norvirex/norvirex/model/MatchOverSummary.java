/*
 * Holds one record keyed by match, team, innings and over count: runs, wickets, score text, run
 * rate text, two batsman ids and two bowler ids with a text blob for each, a summary blob and two
 * dates. The record moves between SQLite, JSON and a debug string. The Cursor constructor builds
 * an object from a database row, and getContentValues turns it back into values for an insert or
 * update. toJSON and the JSONObject constructor form a matching pair. The three conversions each
 * name every field through its getter or setter, so a new field has to be added to all three.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the over-summary table. It converts to and from a database Cursor, a JSONObject and
 * ContentValues, and all three use the NorviRexContract column names as keys.
 */
public class MatchOverSummary {
	
	/**
	 * Row id. A value of 0 or less makes getContentValues leave the key column out, while toJSON
	 * writes it whatever its value.
	 */
	private int pkMatchOverSummaryID;
	private int fkMatchId;
	private int fkTeamId;
	private int innings;
	private int overs;
	private int run;
	private int wicket;
	/**
	 * Score and run rate are kept as ready-made text; nothing in this class derives them from run,
	 * wicket or overs.
	 */
	private String score;
	private String runRate;	
	/**
	 * The four player ids are only copied between stores in this class; nothing here checks that
	 * they point at existing rows.
	 */
	private int fkABatsmanID;	
	private int fkBBatsmanID;	
	private int fkAbowlerID;
	private int fkBbowlerID;
	/**
	 * Text stored per player and for the summary, never parsed here. A null stays null in
	 * ContentValues but drops out of toJSON.
	 */
	private String batsmanAData;
	private String batsmanBData;
	private String bowlerAData;
	private String bowlerBData;
	private String summaryData;
	/**
	 * Dates are plain strings; no format is checked or applied here.
	 */
	private String createdDate;
	private String modifiedDate;
	
	
	public int getPkMatchOverSummaryID() {
		return pkMatchOverSummaryID;
	}
	public void setPkMatchOverSummaryID(int pkMatchOverSummaryID) {
		this.pkMatchOverSummaryID = pkMatchOverSummaryID;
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
	public int getInnings() {
		return innings;
	}
	public void setInnings(int innings) {
		this.innings = innings;
	}
	public int getOvers() {
		return overs;
	}
	public void setOvers(int overs) {
		this.overs = overs;
	}
	public int getRun() {
		return run;
	}
	public void setRun(int run) {
		this.run = run;
	}
	public int getWicket() {
		return wicket;
	}
	public void setWicket(int wicket) {
		this.wicket = wicket;
	}
	public int getFkABatsmanID() {
		return fkABatsmanID;
	}
	public void setFkABatsmanID(int fkABatsmanID) {
		this.fkABatsmanID = fkABatsmanID;
	}
	public int getFkBBatsmanID() {
		return fkBBatsmanID;
	}
	public void setFkBBatsmanID(int fkBBatsmanID) {
		this.fkBBatsmanID = fkBBatsmanID;
	}
	public int getFkAbowlerID() {
		return fkAbowlerID;
	}
	public void setFkAbowlerID(int fkAbowlerID) {
		this.fkAbowlerID = fkAbowlerID;
	}
	public int getFkBbowlerID() {
		return fkBbowlerID;
	}
	public void setFkBbowlerID(int fkBbowlerID) {
		this.fkBbowlerID = fkBbowlerID;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getRunRate() {
		return runRate;
	}
	public void setRunRate(String runRateString) {
		this.runRate = runRateString;
	}
	public String getBatsmanAData() {
		return batsmanAData;
	}
	public void setBatsmanAData(String batsmanAData) {
		this.batsmanAData = batsmanAData;
	}
	public String getBatsmanBData() {
		return batsmanBData;
	}
	public void setBatsmanBData(String batsmanBData) {
		this.batsmanBData = batsmanBData;
	}
	public String getBowlerAData() {
		return bowlerAData;
	}
	public void setBowlerAData(String bowlerAData) {
		this.bowlerAData = bowlerAData;
	}
	public String getBowlerBData() {
		return bowlerBData;
	}
	public void setBowlerBData(String bowlerBData) {
		this.bowlerBData = bowlerBData;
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
	
	public String getSummaryData() {
		return summaryData;
	}
	public void setSummaryData(String summaryData) {
		this.summaryData = summaryData;
	}
	public MatchOverSummary(){
		
	}
	/**
	 * Reads the cursor's current row without moving the cursor, so the caller must position it on
	 * a row first. Columns are found by name, so their order in the projection does not matter,
	 * but each one must be present, since getColumnIndex gives -1 for a missing column.
	 */
	public MatchOverSummary(Cursor cursor){
		
		setPkMatchOverSummaryID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID)));
		setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_TEAMID)));
		setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_MATCHID)));
		setInnings(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_INNING)));
		setOvers(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_OVERS)));
		setRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_RUN)));
		setWicket(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_WICKET)));
		setScore(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_SCORE)));
		setRunRate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_RUNRATE)));
		setFkABatsmanID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID)));
		setFkBBatsmanID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID)));
		setFkAbowlerID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID)));
		setFkBbowlerID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID)));
		setBatsmanAData(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA)));
		setBatsmanBData(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA)));
		setBowlerAData(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA)));
		setBowlerBData(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA)));
		setSummaryData(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA)));
		setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_CREATEDDATE)));
		setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE)));
	}
	
	
	
	/**
	 * Writes every field under its contract column name, which is the key the JSONObject
	 * constructor reads back. The int puts cannot fail while the contract names are non-null.
	 */
	public JSONObject toJSON() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID, getPkMatchOverSummaryID());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_MATCHID, getFkMatchId());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_TEAMID, getFkTeamId());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_INNING, getInnings());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_OVERS, getOvers());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_RUN, getRun());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_WICKET, getWicket());
			// A null string makes put remove the key rather than store JSON null, so any of the
			// ten string keys may be missing from the output.
			jsonObject.put(NorviRexContract.MatchOverSummary.C_SCORE, getScore());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_RUNRATE, getRunRate());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID, getFkABatsmanID());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID, getFkBBatsmanID());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID, getFkAbowlerID());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID, getFkBbowlerID());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA, getBatsmanAData());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA, getBatsmanBData());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA, getBowlerAData());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA, getBowlerBData());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA, getSummaryData());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_CREATEDDATE, getCreatedDate());
			jsonObject.put(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE, getModifiedDate());
		} catch (JSONException e) {
			// The exception is only printed, and the partly filled object is still returned, so
			// callers cannot tell that it is incomplete.
			e.printStackTrace();
		}
		return jsonObject;
	}
	/**
	 * Fields are read in the order written here. A missing int key, or a value that cannot be
	 * read as an int, throws. The exception is caught and printed, so every later field keeps its
	 * default of 0 or null and the caller is not told. A missing string key, as toJSON leaves for a
	 * null field, reads as null. getInt also accepts numeric strings, such as "12", and optString
	 * turns non-string values into text.
	 */
	public MatchOverSummary(JSONObject jsonObject) {
		try {
			// This reads the keys toJSON writes; the string keys it leaves out for null fields read
			// as null.
			setPkMatchOverSummaryID(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID));
			setFkTeamId(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_FK_TEAMID));
			setFkMatchId(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_FK_MATCHID));
			setInnings(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_INNING));
			setOvers(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_OVERS));
			setRun(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_RUN));
			setWicket(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_WICKET));
			setScore(jsonObject.optString(NorviRexContract.MatchOverSummary.C_SCORE, null));
			setRunRate(jsonObject.optString(NorviRexContract.MatchOverSummary.C_RUNRATE, null));
			// For example, input that lacks the first batsman id keeps run, wicket, score and run
			// rate. All four player ids stay 0, and every data and date string after that point
			// stays null.
			setFkABatsmanID(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID));
			setFkBBatsmanID(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID));
			setFkAbowlerID(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID));
			setFkBbowlerID(jsonObject.getInt(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID));
			setBatsmanAData(jsonObject.optString(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA, null));
			setBatsmanBData(jsonObject.optString(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA, null));
			setBowlerAData(jsonObject.optString(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA, null));
			setBowlerBData(jsonObject.optString(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA, null));
			setSummaryData(jsonObject.optString(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA, null));
			setCreatedDate(jsonObject.optString(NorviRexContract.MatchOverSummary.C_CREATEDDATE, null));
			setModifiedDate(jsonObject.optString(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE, null));			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * Builds the values for a SQLite insert or update. Every field except the id is written each
	 * time, so an update built from a partly filled object overwrites the stored columns with 0 or
	 * null.
	 */
	public ContentValues getContentValues() {
		ContentValues values = new ContentValues();
		
		// The primary key is only written when it has already been assigned
		if (this.getPkMatchOverSummaryID() > 0) {
			// With an id of 0 the map holds 19 entries and no key column; with an id of 12 it
			// holds all 20.
			values.put(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID, getPkMatchOverSummaryID());
		} 
		values.put(NorviRexContract.MatchOverSummary.C_FK_MATCHID, this.getFkMatchId());
		values.put(NorviRexContract.MatchOverSummary.C_FK_TEAMID, this.getFkTeamId());
		values.put(NorviRexContract.MatchOverSummary.C_INNING, this.getInnings());
		values.put(NorviRexContract.MatchOverSummary.C_OVERS, this.getOvers());
		values.put(NorviRexContract.MatchOverSummary.C_RUN, this.getRun());
		values.put(NorviRexContract.MatchOverSummary.C_WICKET, this.getWicket());
		// A null string goes into the map as a null value, so the column is set to SQL NULL rather
		// than left untouched.
		values.put(NorviRexContract.MatchOverSummary.C_SCORE, this.getScore());
		values.put(NorviRexContract.MatchOverSummary.C_RUNRATE, this.getRunRate());
		values.put(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID, this.getFkABatsmanID());
		values.put(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID, this.getFkBBatsmanID());
		values.put(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID, this.getFkAbowlerID());
		values.put(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID, this.getFkBbowlerID());
		values.put(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA, this.getBatsmanAData());
		values.put(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA, this.getBatsmanBData());
		values.put(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA, this.getBowlerAData());
		values.put(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA, this.getBowlerBData());
		values.put(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA, this.getSummaryData());
		values.put(NorviRexContract.MatchOverSummary.C_CREATEDDATE, this.getCreatedDate());
		values.put(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE, this.getModifiedDate());
		return values;
	}
	
	@Override
	public String toString() {
		// Builds a multi-line debug text of the over figures, player ids and data strings. The
		// row, match and team ids, the innings and the two dates are left out, and a null string
		// prints as the word null.
		String msString="";
		msString += "Over: " + this.getOvers();
		msString += "\nRun: " + this.getRun();
		msString += "\nWicket: " + this.getWicket();
		msString += "\nScore: " + this.getScore();
		msString += "\nRunRate: " + this.getRunRate();
		msString += "\nBatsman A: " + this.getFkABatsmanID();		
		msString += "\nBatsman B: " + this.getFkBBatsmanID();
		msString += "\nBowler A: " + this.getFkAbowlerID();		
		msString += "\nBowler B: " + this.getFkBbowlerID();
		
		msString += "\nBatsman A Data: " + this.getBatsmanAData();		
		msString += "\nBatsman B Data: " + this.getBatsmanBData();
		msString += "\nBowler A Data: " + this.getBowlerAData();
		msString += "\nBowler B Data: " + this.getBowlerBData();		
		msString += "\nSummary Data: " + this.getSummaryData();

		return msString;
	}

	
}
