/*
 * Represents one team's row in a points table, parsed by Gson from JSON whose snake_case keys map
 * onto the camelCase fields through the shared naming policy. The JsonObject overload also
 * attaches a StandingMoreInfo breakdown, choosing between two alternative keys. The expand flags,
 * the match list and the index can be changed through setters and have no parsing logic of their
 * own.
 */
package com.norvirex.norvirex.model;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Standing {
    private String html;
    private String group;
    private String teamName;
    private String points;
    /**
     * An explicit name is needed because the field cannot be called for, which is a Java keyword;
     * the annotation overrides the naming policy.
     */
    @SerializedName("for")
    private String standingFor;
    private String against;
    private String quotient;
    private String netRr;
    private StandingMoreInfo moreInfo;
    private int teamId;
    private String matches;
    private String won;
    private String lost;
    private String drawn;
    private String tied;
    private String noResult;
    private boolean isExpand = false;
    private boolean isExpandLock = false;
    private int groupId;
    private int roundId;
    /**
     * The naming policy inserts underscores only before upper-case letters, so without this
     * annotation the field would map to last5 rather than last_5.
     */
    @SerializedName("last_5")
    private String last5;
    private int index;

    private ArrayList<StandingMatchInfo> standingMatchInfos = new ArrayList<>();

    /**
     * Gson uses this private no-argument constructor, so the field initializers run: the flags
     * start false and the match list starts empty unless the JSON supplies them.
     */
    private Standing(){}

    /**
     * Shared by both parsers; it maps teamName to team_name, netRr to net_rr, groupId to group_id
     * and so on.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public static Standing fromJson(String json) {
        return gson.fromJson(json, Standing.class);
    }

    /**
     * If isMoreQuotient is true and both keys are present, more_quotient wins; if it is true but
     * more_quotient is absent, more_info is used instead. If neither key exists, moreInfo stays
     * null.
     */
    public static Standing fromJson(JsonObject jsonObject, boolean isMoreQuotient) {
        Standing standing = gson.fromJson(jsonObject, Standing.class);
        if(isMoreQuotient && jsonObject.has("more_quotient")){
            standing.setMoreInfo(StandingMoreInfo.fromJson(jsonObject.getAsJsonObject("more_quotient")));
        }else if(jsonObject.has("more_info")){
            standing.setMoreInfo(StandingMoreInfo.fromJson(jsonObject.getAsJsonObject("more_info")));
        }
        return standing;
    }

    public String getGroup() {
        return group;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getNetRr() {
        return netRr;
    }

    public String getStandingFor() {
        return standingFor;
    }

    public String getAgainst() {
        return against;
    }

    public String getPoints() {
        return points;
    }

    public String getLast5() {
        return last5;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMatches() {
        return matches;
    }

    public String getWon() {
        return won;
    }

    public String getLost() {
        return lost;
    }

    public String getDrawn() {
        return drawn;
    }

    public String getTied() {
        return tied;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getQuotient() {
        return quotient;
    }

    public String getHtml() {
        return html;
    }

    public StandingMoreInfo getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(StandingMoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpandLock() {
        return isExpandLock;
    }

    public void setExpandLock(boolean expandLock) {
        isExpandLock = expandLock;
    }

    public ArrayList<StandingMatchInfo> getStandingMatchInfos() {
        return standingMatchInfos;
    }

    public void setStandingMatchInfos(ArrayList<StandingMatchInfo> standingMatchInfos) {
        this.standingMatchInfos = standingMatchInfos;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getRoundId() {
        return roundId;
    }

    public int getTeamId() {
        return teamId;
    }
}
