/*
 * One Gson-mapped row of a stats table: a match type label and four column values, all kept as
 * strings exactly as received.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of a player's stats table, by match type.
 */
public class PlayerStatModel {

    @SerializedName("match_type")
    @Expose
    public String matchType;

    /**
     * The columns are positional and this class gives them no meaning, so which statistic each one
     * holds depends on the JSON that filled it.
     */
    @SerializedName("first_column")
    @Expose
    public String firstColumn;

    @SerializedName("second_column")
    @Expose
    public String secondColumn;

    @SerializedName("third_column")
    @Expose
    public String thirdColumn;

    /**
     * Like the others, this is null when the key is absent, and no getter substitutes a default.
     */
    @SerializedName("other_column")
    @Expose
    public String otherColumn;

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(String firstColumn) {
        this.firstColumn = firstColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public void setSecondColumn(String secondColumn) {
        this.secondColumn = secondColumn;
    }

    public String getThirdColumn() {
        return thirdColumn;
    }

    public void setThirdColumn(String thirdColumn) {
        this.thirdColumn = thirdColumn;
    }

    public String getOtherColumn() {
        return otherColumn;
    }

    public void setOtherColumn(String otherColumn) {
        this.otherColumn = otherColumn;
    }
}
