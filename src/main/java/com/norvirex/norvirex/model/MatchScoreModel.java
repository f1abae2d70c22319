/*
 * Carries a match result: match id, innings, winner, summary text and one TeamScore for each side.
 * Gson can fill it from JSON, and it can be passed between Android components as a Parcelable. The
 * JSON keys come from @SerializedName. The parcel form is written by writeToParcel and read back
 * in the same order by the Parcel constructor, which CREATOR calls.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchScoreModel implements Parcelable
{

    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("match_inning")
    @Expose
    private Integer matchInning;
    @SerializedName("winning_team")
    @Expose
    private String winningTeam;
    @SerializedName("match_summary")
    @Expose
    private String matchSummary;
    /**
     * The JSON key is team_a while the field and its accessors use other names. Gson goes by the
     * annotation, not by getTeamA.
     */
    @SerializedName("team_a")
    @Expose
    private TeamScore teamAScore;
    @SerializedName("team_b")
    @Expose
    private TeamScore teamBScore;

    /**
     * 
     * @return
     *     The matchId
     */
    public Integer getMatchId() {
        return matchId;
    }

    /**
     * 
     * @param matchId
     *     The match_id
     */
    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    /**
     * 
     * @return
     *     The matchInning
     */
    public Integer getMatchInning() {
        return matchInning;
    }

    /**
     * 
     * @param matchInning
     *     The match_inning
     */
    public void setMatchInning(Integer matchInning) {
        this.matchInning = matchInning;
    }

    /**
     * 
     * @return
     *     The winningTeam
     */
    public String getWinningTeam() {
        return winningTeam;
    }

    /**
     * 
     * @param winningTeam
     *     The winning_team
     */
    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }

    /**
     * 
     * @return
     *     The matchSummary
     */
    public String getMatchSummary() {
        return matchSummary;
    }

    /**
     * 
     * @param matchSummary
     *     The match_summary
     */
    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    /**
     * 
     * @return
     *     The teamA
     */
    public TeamScore getTeamA() {
        return teamAScore;
    }

    /**
     * 
     * @param teamA
     *     The team_a
     */
    public void setTeamA(TeamScore teamA) {
        this.teamAScore = teamA;
    }

    /**
     * 
     * @return
     *     The teamB
     */
    public TeamScore getTeamB() {
        return teamBScore;
    }

    /**
     * 
     * @param teamB
     *     The team_b
     */
    public void setTeamB(TeamScore teamB) {
        this.teamBScore = teamB;
    }

    
    public MatchScoreModel() {
		super();
	}
	/**
	 * Reads the six values in exactly the order writeToParcel wrote them. Changing either order on
	 * its own shifts later values into the wrong fields and breaks the casts. readValue brings
	 * back a written null as null.
	 */
	public MatchScoreModel(Parcel in) {
		this.matchId = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.matchInning = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.winningTeam = ((String) in.readValue(String.class.getClassLoader()));
		this.matchSummary = ((String) in.readValue(String.class.getClassLoader()));
		// The TeamScore class loader is passed so the nested object can be rebuilt; its type must
		// be one that Parcel can both write and read.
		this.teamAScore = ((TeamScore) in.readValue(TeamScore.class.getClassLoader()));
		this.teamBScore= ((TeamScore) in.readValue(TeamScore.class.getClassLoader()));

	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeValue(matchId);
		dest.writeValue(matchInning);
		dest.writeValue(winningTeam);
		dest.writeValue(matchSummary);
		dest.writeValue(teamAScore);
		dest.writeValue(teamBScore);


	}

	/**
	 * Android looks this up by the name CREATOR, so it must stay a public static field under that
	 * name.
	 */
	public static final Parcelable.Creator<MatchScoreModel> CREATOR = new Creator<MatchScoreModel>() {
		@Override
		public MatchScoreModel createFromParcel(Parcel in) {
			return new MatchScoreModel(in);
		}

		@Override
		public MatchScoreModel[] newArray(int size) {
			return new MatchScoreModel[size];
		}
	};

}
