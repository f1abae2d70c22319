/*
 * Holds one team's innings in a match. It is built either from a server JSON object plus a team
 * name supplied by the caller, or from a Parcel so it can be passed between Android components.
 * The JSON constructor fills most fields; teamA, teamB and currentInning only get values through
 * their setters. writeToParcel and the Parcel constructor move the same 25 fields in the same
 * order. That shared order is the only link between them, so a field added to one must go in at
 * the same position in the other.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchInning implements Parcelable {

    private int teamId;
    private int inning;
    private String startTime;
    private String endTime;
    /**
     * isDeclare, isForfeited, isFollowon and isAllOut hold the raw ints from the JSON and are 0
     * when the key is absent; nothing limits them to 0 or 1.
     */
    private int isDeclare;
    private int isForfeited;
    private int isFollowon;
    private int totalRun;
    private int totalWicket;
    private int totalExtra;
    /**
     * Kept as the string sent under overs_played rather than parsed into a number, so its format
     * passes through unchanged.
     */
    private String overPlayed;
    private int penaltyRun;
    private int leadBy;
    private int trailBy;
    /**
     * The four summary strings come from the nested summary object and stay null, not empty, when
     * that object is absent.
     */
    private String scoreSummary;
    private String overSummary;
    private String ballSummary;
    private String runRateSummary;
    private String teamName;
    /**
     * teamA, teamB and currentInning are never read from JSON; they are set by callers and still
     * travel through the Parcel.
     */
    private String teamA;
    private String teamB;
    private int currentInning;
    private int isAllOut;
    private int ballsPlayed;
    private int negativeRuns;

    /**
     * team_id is the only key read with getInt, so it is the only required one. If it is missing
     * or not numeric, the JSONException skips every later assignment, teamName included, leaving 0
     * in the ints and null in the strings. All other keys use optInt or optString, which give 0 or
     * an empty string when absent. So an object holding only team_id gives zeros and empty strings
     * rather than nulls.
     */
    public MatchInning(JSONObject object,String teamName) {
        try {
            setTeamId(object.getInt("team_id"));
            setInning(object.optInt("inning"));
            setStartTime(object.optString("inning_start_time"));
            setEndTime(object.optString("inning_end_time"));
            setIsDeclare(object.optInt("is_declare"));
            setIsForfeited(object.optInt("is_forfeited"));
            setIsFollowon(object.optInt("is_followon"));
            setTotalRun(object.optInt("total_run"));
            setTotalWicket(object.optInt("total_wicket"));
            setTotalExtra(object.optInt("total_extra"));
            // Several JSON keys differ from the field names (overs_played fills overPlayed,
            // negative_run fills negativeRuns, is_allout fills isAllOut), so search by key when
            // changing the mapping.
            setOverPlayed(object.optString("overs_played"));
            setPenaltyRun(object.optInt("penalty_run"));
            setNegativeRuns(object.optInt("negative_run"));
            setLeadBy(object.optInt("lead_by"));
            setTrailBy(object.optInt("trail_by"));
            setIsAllOut(object.optInt("is_allout"));
            setBallsPlayed(object.optInt("balls_played"));

            // optJSONObject gives null when summary is absent or not an object; the summary
            // setters are then skipped.
            JSONObject objectSummary = object.optJSONObject("summary");
            setTeamName(teamName);
            if (objectSummary!=null) {
                setScoreSummary(objectSummary.optString("score"));
                setOverSummary(objectSummary.optString("over"));
                setBallSummary(objectSummary.optString("ball"));
                setRunRateSummary(objectSummary.optString("rr"));
            }
        } catch (JSONException e) {
            // The exception is only printed, so construction still completes and the caller gets
            // whatever fields were set before the failure.
            e.printStackTrace();
        }
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public int getIsFollowon() {
        return isFollowon;
    }

    public void setIsFollowon(int isFollowon) {
        this.isFollowon = isFollowon;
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

    public String getOverPlayed() {
        return overPlayed;
    }

    public void setOverPlayed(String overPlayed) {
        this.overPlayed = overPlayed;
    }

    public int getPenaltyRun() {
        return penaltyRun;
    }

    public void setPenaltyRun(int penaltyRun) {
        this.penaltyRun = penaltyRun;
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

    public String getScoreSummary() {
        return scoreSummary;
    }

    public void setScoreSummary(String scoreSummary) {
        this.scoreSummary = scoreSummary;
    }

    public String getOverSummary() {
        return overSummary;
    }

    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    public String getBallSummary() {
        return ballSummary;
    }

    public void setBallSummary(String ballSummary) {
        this.ballSummary = ballSummary;
    }

    public String getRunRateSummary() {
        return runRateSummary;
    }

    public void setRunRateSummary(String runRateSummary) {
        this.runRateSummary = runRateSummary;
    }

    public int getBallsPlayed() {
        return ballsPlayed;
    }

    public void setBallsPlayed(int ballsPlayed) {
        this.ballsPlayed = ballsPlayed;
    }

    public int getNegativeRuns() {
        return negativeRuns;
    }

    public void setNegativeRuns(int negativeRuns) {
        this.negativeRuns = negativeRuns;
    }

    /*************Parcelable*************/

    public MatchInning(Parcel in) {
        // Parcel values carry no names, so these reads must follow writeToParcel's order exactly;
        // one swapped line shifts every later value into the wrong field.
        teamId = in.readInt();
        inning = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        isDeclare = in.readInt();
        isForfeited = in.readInt();
        isFollowon = in.readInt();
        totalRun = in.readInt();
        totalWicket = in.readInt();
        totalExtra = in.readInt();
        overPlayed = in.readString();
        penaltyRun = in.readInt();
        leadBy = in.readInt();
        trailBy = in.readInt();
        scoreSummary = in.readString();
        overSummary = in.readString();
        ballSummary = in.readString();
        runRateSummary = in.readString();
        // teamName, teamA, teamB and currentInning are carried here so that values set through
        // setters survive parceling.
        teamName = in.readString();
        teamA = in.readString();
        teamB = in.readString();
        currentInning = in.readInt();
        isAllOut = in.readInt();
        ballsPlayed = in.readInt();
        negativeRuns = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances: createFromParcel delegates to the
     * Parcel constructor and newArray supplies a typed array of the requested size.
     */
    public static final Creator<MatchInning> CREATOR = new Creator<MatchInning>() {
        @Override
        public MatchInning createFromParcel(Parcel in) {
            return new MatchInning(in);
        }

        @Override
        public MatchInning[] newArray(int size) {
            return new MatchInning[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored and every field is written each time; null strings are
        // allowed, since writeString accepts null and readString returns it.
        parcel.writeInt(teamId);
        parcel.writeInt(inning);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeInt(isDeclare);
        parcel.writeInt(isForfeited);
        parcel.writeInt(isFollowon);
        parcel.writeInt(totalRun);
        parcel.writeInt(totalWicket);
        parcel.writeInt(totalExtra);
        parcel.writeString(overPlayed);
        parcel.writeInt(penaltyRun);
        parcel.writeInt(leadBy);
        parcel.writeInt(trailBy);
        parcel.writeString(scoreSummary);
        parcel.writeString(overSummary);
        parcel.writeString(ballSummary);
        parcel.writeString(runRateSummary);
        parcel.writeString(teamName);
        parcel.writeString(teamA);
        parcel.writeString(teamB);
        parcel.writeInt(currentInning);
        parcel.writeInt(isAllOut);
        parcel.writeInt(ballsPlayed);
        parcel.writeInt(negativeRuns);
    }


    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public void setIsAllOut(int isAllOut) {
        this.isAllOut = isAllOut;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
