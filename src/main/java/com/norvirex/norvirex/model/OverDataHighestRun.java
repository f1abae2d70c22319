/*
 * Gson-mapped record holding a team id, inning, ball label, run and extra values, out and boundary
 * flags, current over, a bowler id and two further player ids, and a dismissal type and player. It
 * can move through a Parcel, where writeValue and readValue handle fifteen fields in one fixed
 * order shared by the Parcel constructor and writeToParcel. Every numeric field is a boxed
 * Integer, so keys missing from the JSON stay null rather than 0.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverDataHighestRun implements Parcelable {

    /**
     * Rebuilds instances from a Parcel via the Parcel constructor and allocates typed arrays.
     */
    public static final Creator<OverDataHighestRun> CREATOR = new Creator<OverDataHighestRun>() {
        public OverDataHighestRun createFromParcel(Parcel in) {
            return new OverDataHighestRun(in);
        }

        public OverDataHighestRun[] newArray(int size) {
            return new OverDataHighestRun[size];
        }

    };
    @Expose
    @SerializedName("team_id")
    private Integer teamId;
    @Expose
    @SerializedName("inning")
    private Integer inning;
    /**
     * Unlike the numeric fields around it, ball is a String and is kept exactly as the JSON gave
     * it; Gson also accepts a JSON number here and stores its text.
     */
    @Expose
    @SerializedName("ball")
    private String ball;
    @Expose
    @SerializedName("run")
    private Integer run;
    /**
     * extraTypeRun and extraRun come from separate keys; nothing in this class adds them together
     * or to run.
     */
    @Expose
    @SerializedName("extra_type_run")
    private Integer extraTypeRun;
    @Expose
    @SerializedName("extra_run")
    private Integer extraRun;
    /**
     * Flags such as isOut are Integers, so the JSON must supply numbers; a JSON true or false
     * would not parse into them.
     */
    @Expose
    @SerializedName("is_out")
    private Integer isOut;
    @Expose
    @SerializedName("current_over")
    private Integer currentOver;
    /**
     * Gson accepts either "is_boundry" or "is_boundary" when reading and always writes
     * "is_boundry"; if an object carries both keys, the one appearing later wins.
     */
    @Expose
    @SerializedName(value = "is_boundry", alternate = {"is_boundary"})
    private Integer isBoundry;
    @Expose
    @SerializedName("extra_type_code")
    private String extraTypeCode;
    @Expose
    @SerializedName("bowler_player_id")
    private Integer bowlerPlayerId;
    /**
     * The accessors are getSBPlayerId and getNSBPlayerId while the fields start lower-case; Gson
     * maps by the annotated keys "SB_player_id" and "NSB_player_id", which must match case
     * exactly.
     */
    @Expose
    @SerializedName("SB_player_id")
    private Integer sBPlayerId;
    @Expose
    @SerializedName("NSB_player_id")
    private Integer nSBPlayerId;
    @Expose
    @SerializedName("dismiss_type_id")
    private Integer dismissTypeId;
    @Expose
    @SerializedName("dismiss_player_id")
    private Integer dismissPlayerId;

    /**
     * Reads fifteen values in the order writeToParcel writes them; each cast depends on that
     * order, so a field added on one side only breaks every value after it.
     */
    public OverDataHighestRun(Parcel in) {
        this.teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.ball = ((String) in.readValue((String.class.getClassLoader())));
        this.run = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.extraTypeRun = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.extraRun = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isOut = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.currentOver = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isBoundry = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.extraTypeCode = ((String) in.readValue((String.class.getClassLoader())));
        this.bowlerPlayerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sBPlayerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.nSBPlayerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dismissTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dismissPlayerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public OverDataHighestRun() {
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public Integer getRun() {
        return run;
    }

    public void setRun(Integer run) {
        this.run = run;
    }

    public Integer getExtraTypeRun() {
        return extraTypeRun;
    }

    public void setExtraTypeRun(Integer extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public Integer getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(Integer extraRun) {
        this.extraRun = extraRun;
    }

    public Integer getIsOut() {
        return isOut;
    }

    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    public Integer getCurrentOver() {
        return currentOver;
    }

    public void setCurrentOver(Integer currentOver) {
        this.currentOver = currentOver;
    }

    public Integer getIsBoundry() {
        return isBoundry;
    }

    public void setIsBoundry(Integer isBoundry) {
        this.isBoundry = isBoundry;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public Integer getBowlerPlayerId() {
        return bowlerPlayerId;
    }

    public void setBowlerPlayerId(Integer bowlerPlayerId) {
        this.bowlerPlayerId = bowlerPlayerId;
    }

    public Integer getSBPlayerId() {
        return sBPlayerId;
    }

    public void setSBPlayerId(Integer sBPlayerId) {
        this.sBPlayerId = sBPlayerId;
    }

    public Integer getNSBPlayerId() {
        return nSBPlayerId;
    }

    public void setNSBPlayerId(Integer nSBPlayerId) {
        this.nSBPlayerId = nSBPlayerId;
    }

    public Integer getDismissTypeId() {
        return dismissTypeId;
    }

    public void setDismissTypeId(Integer dismissTypeId) {
        this.dismissTypeId = dismissTypeId;
    }

    public Integer getDismissPlayerId() {
        return dismissPlayerId;
    }

    public void setDismissPlayerId(Integer dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }


    /**
     * Keep this sequence aligned with the Parcel constructor, one writeValue per field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(inning);
        dest.writeValue(ball);
        dest.writeValue(run);
        dest.writeValue(extraTypeRun);
        dest.writeValue(extraRun);
        dest.writeValue(isOut);
        dest.writeValue(currentOver);
        dest.writeValue(isBoundry);
        dest.writeValue(extraTypeCode);
        dest.writeValue(bowlerPlayerId);
        dest.writeValue(sBPlayerId);
        dest.writeValue(nSBPlayerId);
        dest.writeValue(dismissTypeId);
        dest.writeValue(dismissPlayerId);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
