/*
 * Holds one match note with its title, team id and day, filled either by Gson through the
 * @SerializedName keys or by the JSONObject constructor, which reads the same four keys by hand.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * A scorer's note on a match, for a team's innings or a day.
 */
public class MatchNotesModel {

    @SerializedName("match_note")
    @Expose
    public String matchNote;

    @SerializedName("match_note_title")
    @Expose
    public String matchNoteTitle;

    @SerializedName("team_id")
    @Expose
    public int teamId;

    @SerializedName("day")
    @Expose
    public int day;

    public MatchNotesModel() {
    }

    /**
     * Missing keys give an empty string or 0 rather than an error, so {"team_id": 5} yields teamId
     * 5, day 0 and an empty note and title.
     */
    public MatchNotesModel(JSONObject json) {
        matchNote = json.optString("match_note");
        matchNoteTitle = json.optString("match_note_title");
        teamId = json.optInt("team_id");
        day = json.optInt("day");
    }

    public String getMatchNote() {
        return matchNote;
    }

    public void setMatchNote(String matchNote) {
        this.matchNote = matchNote;
    }

    public String getMatchNoteTitle() {
        return matchNoteTitle;
    }

    public void setMatchNoteTitle(String matchNoteTitle) {
        this.matchNoteTitle = matchNoteTitle;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
