/*
 * Holds one award for a player, either for a single match or for a whole tournament, built from
 * server JSON by one of three constructors and turned into HTML summary strings for display. The
 * match constructor fills batting and bowling ScoreInfo slots for up to two innings. The
 * two-argument constructor joins a stat array into one HTML string. The JSONObject constructor
 * fills batting, bowling and fielding totals. The summary getters then read those slots, and
 * instances travel between Android components as a Parcelable and act as list items whose type
 * picks a layout.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each stat category has a first and a second ScoreInfo slot, filled from index 0 and index 1 of
 * the matching JSON array; a slot left null means there was no entry, and every summary getter
 * skips null slots.
 */
public class AwardModel implements Parcelable,MultiItemEntity {

    /**
     * Lets the adapter library's multi-type list pick a layout per row; returns DEFAULT unless
     * setItemType was called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The only values the class defines are DEFAULT (0) and BANNER_AD (1); none of the
     * constructors change this field.
     */
    private int itemType = DEFAULT;
    public final static int DEFAULT = 0;
    public final static int BANNER_AD = 1;

    private String awardName;
    private String tournamentName;
    private String fromDate;
    private String toDate;
    private String teamName;
    private String oppTeamName;
    private String groundName;
    private String matchDateTime;
    private int tournamentId;
    private int totalOvers;
    private int playerId;
    //stat fields
    private ScoreInfo batScoreInfo1st;
    private ScoreInfo bowlScoreInfo1st;
    private ScoreInfo fieldScoreInfo1st;
    private ScoreInfo batScoreInfo2nd;
    private ScoreInfo bowlScoreInfo2nd;
    private ScoreInfo fieldScoreInfo2nd;
    /**
     * Every JSON constructor fills these from is_loggedin_endorse and total_endorse_count, so both
     * are 0 when the keys are missing.
     */
    private int isEndorsed, endorseCount;
    private int matchId;
    /**
     * No constructor sets this from JSON; the match constructor stores is_out on each batting
     * ScoreInfo instead, so this value comes only from the setter or from a Parcel.
     */
    private int isOut;
    private String mobileIcon;
    private String icon;
    private String titleColor;
    private String shareText;
    /**
     * Holds HTML text built by the two-argument constructor, and stays null when that constructor
     * finds no stat entries.
     */
    private String stats;

    public int getIsTournamentAward() {
        return isTournamentAward;
    }

    public void setIsTournamentAward(int isTournamentAward) {
        this.isTournamentAward = isTournamentAward;
    }

    /**
     * Set only by the two-argument constructor, and only when the JSON has an is_tournament_award
     * key; otherwise it stays 0.
     */
    private int isTournamentAward;

    /**
     * Leaves every field at its default (null strings, 0 numbers, null slots) for callers that
     * fill the object through setters.
     */
    public AwardModel() {
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getOppTeamName() {
        return oppTeamName;
    }

    public void setOppTeamName(String oppTeamName) {
        this.oppTeamName = oppTeamName;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTotalOvers() {
        return totalOvers;
    }

    public void setTotalOvers(int totalOvers) {
        this.totalOvers = totalOvers;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public ScoreInfo getBatScoreInfo1st() {
        return batScoreInfo1st;
    }

    public void setBatScoreInfo1st(ScoreInfo batScoreInfo1st) {
        this.batScoreInfo1st = batScoreInfo1st;
    }

    public ScoreInfo getBowlScoreInfo1st() {
        return bowlScoreInfo1st;
    }

    public void setBowlScoreInfo1st(ScoreInfo bowlScoreInfo1st) {
        this.bowlScoreInfo1st = bowlScoreInfo1st;
    }

    public ScoreInfo getBatScoreInfo2nd() {
        return batScoreInfo2nd;
    }

    public void setBatScoreInfo2nd(ScoreInfo batScoreInfo2nd) {
        this.batScoreInfo2nd = batScoreInfo2nd;
    }

    public ScoreInfo getBowlScoreInfo2nd() {
        return bowlScoreInfo2nd;
    }

    public void setBowlScoreInfo2nd(ScoreInfo bowlScoreInfo2nd) {
        this.bowlScoreInfo2nd = bowlScoreInfo2nd;
    }

    public ScoreInfo getFieldScoreInfo1st() {
        return fieldScoreInfo1st;
    }

    public void setFieldScoreInfo1st(ScoreInfo fieldScoreInfo1st) {
        this.fieldScoreInfo1st = fieldScoreInfo1st;
    }

    public ScoreInfo getFieldScoreInfo2nd() {
        return fieldScoreInfo2nd;
    }

    public void setFieldScoreInfo2nd(ScoreInfo fieldScoreInfo2nd) {
        this.fieldScoreInfo2nd = fieldScoreInfo2nd;
    }

    public int getIsEndorsed() {
        return isEndorsed;
    }

    public void setIsEndorsed(int isEndorsed) {
        this.isEndorsed = isEndorsed;
    }

    public int getEndorseCount() {
        return endorseCount;
    }

    public void setEndorseCount(int endorseCount) {
        this.endorseCount = endorseCount;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getMobileIcon() {
        return mobileIcon;
    }

    public void setMobileIcon(String mobileIcon) {
        this.mobileIcon = mobileIcon;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one method
     * must go at the same position in the other, or every later value lands in the wrong field.
     * itemType is not in the stream, so a rebuilt instance has DEFAULT.
     */
    public AwardModel(Parcel in) {
        awardName = in.readString();
        shareText = in.readString();
        mobileIcon = in.readString();
        tournamentName = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        teamName = in.readString();
        oppTeamName = in.readString();
        groundName = in.readString();
        matchDateTime = in.readString();
        tournamentId = in.readInt();
        matchId = in.readInt();
        totalOvers = in.readInt();
        playerId = in.readInt();
        // A null slot written by writeSerializable comes back as null, so "no innings" survives
        // the round trip.
        batScoreInfo1st = (ScoreInfo) in.readSerializable();
        bowlScoreInfo1st = (ScoreInfo) in.readSerializable();
        fieldScoreInfo1st= (ScoreInfo) in.readSerializable();
        batScoreInfo2nd = (ScoreInfo) in.readSerializable();
        bowlScoreInfo2nd= (ScoreInfo) in.readSerializable();
        fieldScoreInfo2nd = (ScoreInfo) in.readSerializable();
        isEndorsed = in.readInt();
        endorseCount=in.readInt();
        isOut=in.readInt();
        stats=in.readString();
        isTournamentAward=in.readInt();
        icon=in.readString();
        titleColor=in.readString();
    }

    /**
     * The flags argument is ignored; every field is written the same way whatever the caller
     * passes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(awardName);
        parcel.writeString(shareText);
        parcel.writeString(mobileIcon);
        parcel.writeString(tournamentName);
        parcel.writeString(fromDate);
        parcel.writeString(toDate);
        parcel.writeString(teamName);
        parcel.writeString(oppTeamName);
        parcel.writeString(groundName);
        parcel.writeString(matchDateTime);
        parcel.writeInt(tournamentId);
        parcel.writeInt(matchId);
        parcel.writeInt(totalOvers);
        parcel.writeInt(playerId);
        // writeSerializable needs ScoreInfo to be Serializable, which costs more than Parcel
        // primitives but lets whole slots, including null ones, be written in one call each.
        parcel.writeSerializable(batScoreInfo1st);
        parcel.writeSerializable(bowlScoreInfo1st);
        parcel.writeSerializable(fieldScoreInfo1st);
        parcel.writeSerializable(batScoreInfo2nd);
        parcel.writeSerializable(bowlScoreInfo2nd);
        parcel.writeSerializable(fieldScoreInfo2nd);
        parcel.writeInt(isEndorsed);
        parcel.writeInt(endorseCount);
        parcel.writeInt(isOut);
        parcel.writeString(stats);
        parcel.writeInt(isTournamentAward);
        parcel.writeString(icon);
        parcel.writeString(titleColor);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<AwardModel> CREATOR = new Creator<AwardModel>() {
        @Override
        public AwardModel createFromParcel(Parcel in) {
            return new AwardModel(in);
        }

        @Override
        public AwardModel[] newArray(int size) {
            // Used by the framework to create typed arrays when unparcelling lists of awards.
            return new AwardModel[size];
        }
    };

    /**
     * Builds a single-match award from a JSON string. If the text is not valid JSON, or a later
     * call throws JSONException, the exception is caught and printed, and the object keeps only
     * the fields set before the failure. Tournament dates, tournament id and fielding slots are
     * never set here.
     */
    public AwardModel(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt and optString give 0 and "" for missing keys, so absent fields become empty
            // text rather than null.
            setPlayerId(jsonObject.optInt("player_id"));
            setMatchId(jsonObject.optInt("match_id"));
            setTournamentName(jsonObject.optString("tournament_name"));
            setOppTeamName(jsonObject.optString("opposite_team_name"));
            setGroundName(jsonObject.optString("ground_name"));
            setAwardName(jsonObject.optString("name"));
            setTeamName(jsonObject.optString("team_name"));
            setMatchDateTime(jsonObject.optString("match_date_time"));
            setTotalOvers(jsonObject.optInt("total_overs"));
            setEndorseCount(jsonObject.optInt("total_endorse_count"));
            setIsEndorsed(jsonObject.optInt("is_loggedin_endorse"));
            setTitleColor(jsonObject.optString("title_color"));
            setIcon(jsonObject.optString("icon"));
            setShareText(jsonObject.optString("share_message"));
            setMobileIcon(jsonObject.optString("mobile_icon"));

            //case for batting
            JSONArray jSonArray = jsonObject.optJSONArray("batting");
            //check object is empty or not
            if (jSonArray != null && jSonArray.toString().length() > 2) {
                // Index 0 goes to the first slot and index 1 to the second; an entry at index 2 or
                // later is parsed and then dropped. For example, with three batting entries only
                // the first two are kept.
                for (int j = 0; j < jSonArray.length(); j++) {
                    ScoreInfo info = new ScoreInfo();
                    // getJSONObject throws JSONException if the element is not an object, which
                    // jumps to the outer catch and skips the rest of batting and all of bowling.
                    JSONObject joS = jSonArray.getJSONObject(j);
                    info.setBatBall(joS.optString("ball_faced"));
                    info.setBatRun(joS.optString("runs"));
                    // Kept on the ScoreInfo because getBatSummary reads it to add the not-out
                    // asterisk; a missing key gives 0, which shows the asterisk.
                    info.setIsOut(joS.optInt("is_out"));
                    info.setBatFour(joS.optString("4s"));
                    info.setBatSix(joS.optString("6s"));
                    info.setStrikeRate(joS.optString("SR"));
                    if (j == 0) {
                        setBatScoreInfo1st(info);
                    } else if (j == 1) {
                        setBatScoreInfo2nd(info);
                    }

                }
            }

            //case for bowling
            jSonArray = jsonObject.optJSONArray("bowling");
            //check object is empty or not
            if (jSonArray != null && jSonArray.toString().length() > 2) {
                // Follows the same slot rule as batting: at most two entries are kept, in array
                // order.
                for (int j = 0; j < jSonArray.length(); j++) {
                    ScoreInfo info = new ScoreInfo();
                    JSONObject joS = jSonArray.getJSONObject(j);
                    info.setBowlOver(joS.optString("overs"));
                    info.setMaidenOvers(joS.optString("maidens"));
                    info.setBowlRun(joS.optString("runs"));
                    info.setBowlWicket(joS.optString("wickets"));
                    info.setBowlEco(joS.optString("economy"));

                    if (j == 0) {
                        setBowlScoreInfo1st(info);
                    } else if (j == 1) {
                        setBowlScoreInfo2nd(info);
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a tournament award from a JSON string and joins its stat array into HTML. Parse
     * failures of the whole string are caught and printed like in the match constructor, leaving
     * only the fields set so far. Unlike the other constructors, a malformed stat entry does not
     * stop the loop.
     */
    public AwardModel(String json, int isTournamentAward) {
        try {
            // This local shadows the field; it is built across the loop and stored only through
            // setStats at the end.
            String stats="";
            JSONObject jsonObject = new JSONObject(json);
            setTournamentId(jsonObject.optInt("tournament_id"));
            setTournamentName(jsonObject.optString("tournament_name"));
            setAwardName(jsonObject.optString("name"));
            setTeamName(jsonObject.optString("team_name"));
            setFromDate(jsonObject.optString("from_date"));
            setToDate(jsonObject.optString("to_date"));
            setEndorseCount(jsonObject.optInt("total_endorse_count"));
            setIsEndorsed(jsonObject.optInt("is_loggedin_endorse"));
            setTitleColor(jsonObject.optString("title_color"));
            setIcon(jsonObject.optString("icon"));
            setShareText(jsonObject.optString("share_message"));
            setMobileIcon(jsonObject.optString("mobile_icon"));
            // Only the presence of the key matters; its JSON value is ignored and the caller's
            // argument is stored instead.
            if (jsonObject.has("is_tournament_award")){
                setIsTournamentAward(isTournamentAward);
            }

            //case for stats
            JSONArray jSonArray = jsonObject.optJSONArray("stat");
            //check object is empty or not
            if (jSonArray != null && jSonArray.length()>0) {
                // Every entry is used here; stats has no two-entry limit.
                for (int j = 0; j < jSonArray.length(); j++) {
                    // a broken entry is skipped, the rest are still joined
                    try {
                        JSONObject joS = jSonArray.getJSONObject(j);
                        // The first entry gets no separator, so the text does not start with a
                        // bar.
                        if(j==0){
                            stats=joS.optString("value")+" "+joS.optString("title");
                        }else {
                            // A line break goes in before entries 4, 8, 12 and so on. For five
                            // entries the result is v0 t0 | v1 t1 | v2 t2 | v3 t3, then a break,
                            // then | v4 t4, so the separator begins the new line.
                            if(j%4==0){
                                stats=stats+"<br/>";

                            }

                            // The separator is a white bar padded by two non-breaking spaces on
                            // each side, so the padding cannot wrap away from the bar.
                            stats=stats+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>"+joS.optString("value")+" "+joS.optString("title");

                        }
                    } catch (JSONException e) {
                        // Catching per entry keeps the text built so far. A bad entry at index 0
                        // leaves stats empty, and the next entry is then prefixed with a
                        // separator.
                        e.printStackTrace();
                    }
                }
                // Reached only for a non-empty array; when stat is missing or empty, the field
                // stays null rather than "".
                setStats(stats);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds tournament totals from an already parsed object, filling batting, bowling and
     * fielding slots. A null argument throws NullPointerException at the first optInt, and that
     * exception is not caught. A non-object array element ends parsing early through the
     * JSONException catch.
     */
    public AwardModel(JSONObject jsonObject) {
        try {
            setTournamentId(jsonObject.optInt("tournament_id"));
            setTournamentName(jsonObject.optString("tournament_name"));
            setAwardName(jsonObject.optString("name"));
            setTeamName(jsonObject.optString("team_name"));
            setFromDate(jsonObject.optString("from_date"));
            setToDate(jsonObject.optString("to_date"));
            setEndorseCount(jsonObject.optInt("total_endorse_count"));
            setIsEndorsed(jsonObject.optInt("is_loggedin_endorse"));
            setTitleColor(jsonObject.optString("title_color"));
            setIcon(jsonObject.optString("icon"));
            setShareText(jsonObject.optString("share_message"));
            setMobileIcon(jsonObject.optString("mobile_icon"));

            //case for batting
            JSONArray jSonArray = jsonObject.optJSONArray("batting");
            //check object is empty or not
            if (jSonArray != null && jSonArray.toString().length() > 2) {
                // The same two-slot rule applies. These entries carry innings, average and high
                // score instead of balls faced and is_out, which getBatTournamentSummary reads.
                for (int j = 0; j < jSonArray.length(); j++) {
                    ScoreInfo info = new ScoreInfo();
                    JSONObject joS = jSonArray.getJSONObject(j);
                    info.setBatRun(joS.optString("runs"));
                    info.setBatFour(joS.optString("4s"));
                    info.setBatSix(joS.optString("6s"));
                    info.setStrikeRate(joS.optString("SR"));
                    info.setInnings(joS.optString("innings"));
                    info.setBatAvg(joS.optString("average"));
                    info.setBatHighScore(joS.optString("HS"));
                    if (j == 0) {
                        setBatScoreInfo1st(info);
                    } else if (j == 1) {
                        setBatScoreInfo2nd(info);
                    }
                }
            }

            //case for bowling
            jSonArray = jsonObject.optJSONArray("bowling");
            //check object is empty or not
            if (jSonArray != null && jSonArray.toString().length() > 2) {
                // Bowling totals include highest_wicket but no runs key, so getBowlRun on these
                // slots returns whatever ScoreInfo holds by default.
                for (int j = 0; j < jSonArray.length(); j++) {
                    ScoreInfo info = new ScoreInfo();
                    JSONObject joS = jSonArray.getJSONObject(j);
                    info.setBowlOver(joS.optString("overs"));
                    info.setMaidenOvers(joS.optString("maidens"));
                    info.setBowlWicket(joS.optString("wickets"));
                    info.setBowlHeighestWicket(joS.optString("highest_wicket"));
                    info.setInnings(joS.optString("innings"));
                    info.setBowlEco(joS.optString("economy"));

                    if (j == 0) {
                        setBowlScoreInfo1st(info);
                    } else if (j == 1) {
                        setBowlScoreInfo2nd(info);
                    }

                }
            }

            //case for Field
            jSonArray = jsonObject.optJSONArray("fielding");
            //check object is empty or not
            if (jSonArray != null && jSonArray.toString().length() > 2) {
                // Fielding appears only in this constructor, so getFieldTournamentSummary returns
                // "" for awards built any other way.
                for (int j = 0; j < jSonArray.length(); j++) {
                    ScoreInfo info = new ScoreInfo();
                    JSONObject joS = jSonArray.getJSONObject(j);
                    info.setCathches(joS.optString("total_catches"));
                    info.setRunOuts(joS.optString("run_outs"));
                    info.setStumpings(joS.optString("stumpings"));
                    info.setRunSaved(joS.optString("total_runs_saved"));
                    info.setBrilliantCatches(joS.optString("total_brilliant_catches"));
                    if (j == 0) {
                        setFieldScoreInfo1st(info);
                    } else if (j == 1) {
                        setFieldScoreInfo2nd(info);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one HTML line per innings from the batting slots: runs(balls), an asterisk when
     * is_out is 0, fours, sixes and strike rate, each separated by a padded white bar. It returns
     * "" when both slots are null.
     */
    public String getBatSummary(){

        StringBuilder summary = new StringBuilder();

        ScoreInfo inng1 = getBatScoreInfo1st();
        ScoreInfo inng2 = getBatScoreInfo2nd();

        if (inng1 != null) {

            // For example, runs "45", balls "30" and is_out 0 give 45(30)*. A null value from a
            // getter would appear as the text null through string concatenation.
            summary.append(inng1.getBatRun() + "(" + inng1.getBatBall() + ")" + (inng1.getIsOut() == 0 ? "*" : "") + "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");

            summary.append(inng1.getBatFour() + "(4s)"+ "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng1.getBatSix() + "(6s)"+ "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng1.getStrikeRate() + " SR");

        }

        if (inng2 != null) {
            // The break goes only before the second innings, so a single innings gives one line
            // with no trailing break. It is also added when the first slot is null, and then the
            // text starts with a break.
            summary.append("<br/>");

            summary.append(inng2.getBatRun() + "(" + inng2.getBatBall() + ")" + (inng2.getIsOut() == 0 ? "*" : "") + "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng2.getBatFour() + "(4s)"+ "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng2.getBatSix() + "(6s)"+ "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng2.getStrikeRate() + " SR");
        }

        // Two innings give run(ball) | 4s | 6s | SR, a break, then the same four parts for the
        // second innings.
        return summary.toString();

    }

    /**
     * Like getBatSummary but for the bowling slots: overs, maidens, runs, wickets and economy,
     * with the second innings after a break. It returns "" when both slots are null.
     */
    public String getBowlSummary(){

        StringBuilder summary = new StringBuilder();

        ScoreInfo inng1 = getBowlScoreInfo1st();
        ScoreInfo inng2 = getBowlScoreInfo2nd();


        if (inng1 != null) {

            summary.append(inng1.getBowlOver()+" Ov"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");

            summary.append(inng1.getMaidenOvers() +" M"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng1.getBowlRun() +" R"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng1.getBowlWicket() +" W"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            // The economy is last, so no separator follows it; the second innings starts cleanly
            // after the break.
            summary.append(inng1.getBowlEco()+" E" );

        }

        if (inng2 != null) {

            summary.append("<br/>");

            summary.append(inng2.getBowlOver()+" Ov"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getMaidenOvers() +" M"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getBowlRun() +" R"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getBowlWicket() +" W"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getBowlEco()+" E"  );
        }

        return summary.toString();

    }

    /**
     * Renders tournament batting totals as two lines per slot: innings, runs, high score, fours
     * and sixes, then a break, then strike rate and average. It uses a narrower separator with a
     * single non-breaking space on each side.
     */
    public String getBatTournamentSummary(){

        StringBuilder summary = new StringBuilder();

        ScoreInfo inng1 = getBatScoreInfo1st();
        ScoreInfo inng2 = getBatScoreInfo2nd();

        if (inng1 != null) {

            summary.append(inng1.getInnings()+" Inn"+"<font color='#FFFFFF'>&#160 | &#160</font>");

            summary.append(inng1.getBatRun() +" R"+"<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng1.getBatHighScore() +" HS"+"<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng1.getBatFour() + "(4s)" + "<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng1.getBatSix() + "(6s)" + "<font color='#FFFFFF'>&#160 | &#160</font>");
            // The break here splits one slot's figures across two lines; the separator after SR
            // keeps the bar between SR and AV on the second line.
            summary.append("<br/>" + inng1.getStrikeRate() + " SR" + "<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng1.getBatAvg() + " AV");
        }

        if (inng2 != null) {
            // This makes the second slot's block start on a new line, so two filled slots give
            // four lines in all.
            summary.append("<br/>");

            summary.append(inng2.getInnings()+" Inn"+"<font color='#FFFFFF'>&#160 | &#160</font>");

            summary.append(inng2.getBatRun() +" R"+"<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng2.getBatHighScore() +" HS"+"<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng2.getBatFour() + "(4s)" + "<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng2.getBatSix() + "(6s)" + "<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append("<br/>" + inng2.getStrikeRate() + " SR" + "<font color='#FFFFFF'>&#160 | &#160</font>");
            summary.append(inng2.getBatAvg() + " AV");
        }

        return summary.toString();

    }

    /**
     * Renders tournament bowling totals: innings, overs, maidens and highest wicket, then a break,
     * then wickets and economy. It reads getInnings and getBowlHeighestWicket, which only the
     * JSONObject constructor fills.
     */
    public String getBowlTournamentSummary(){

        StringBuilder summary = new StringBuilder();

        ScoreInfo inng1 = getBowlScoreInfo1st();
        ScoreInfo inng2 = getBowlScoreInfo2nd();


        if (inng1 != null) {

            summary.append(inng1.getInnings()+" Inn"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng1.getBowlOver()+" Ov"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");

            summary.append(inng1.getMaidenOvers() +" M"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng1.getBowlHeighestWicket() +" HW"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            // The break is part of the same append, so wickets always open the second line of each
            // block.
            summary.append("<br/>" + inng1.getBowlWicket() +" W"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng1.getBowlEco()+" E" );

        }

        if (inng2 != null) {

            summary.append("<br/>");

            summary.append(inng2.getInnings()+" Inn"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng2.getBowlOver()+" Ov"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");
            summary.append(inng2.getMaidenOvers() +" M"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getBowlHeighestWicket() +" HW"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append("<br/>" + inng2.getBowlWicket() +" W"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getBowlEco()+" E"  );
        }

        return summary.toString();

    }

    /**
     * Renders fielding totals from the fielding slots: catches, stumpings and run outs, then a
     * break, then runs saved and brilliant catches. Unlike the other summaries, each block ends
     * with a separator after brilliant catches.
     */
    public String getFieldTournamentSummary(){

        StringBuilder summary = new StringBuilder();

        ScoreInfo inng1 = getFieldScoreInfo1st();
        ScoreInfo inng2 = getFieldScoreInfo2nd();


        if (inng1 != null) {

            summary.append(inng1.getCathches()+" Catches"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>");

            summary.append(inng1.getStumpings() +" Stumping"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng1.getRunOuts() +" Run Outs"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            // The break splits a slot's five figures into a three-figure line and a two-figure
            // line.
            summary.append("<br/>" + inng1.getRunSaved() +" Run Saved"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng1.getBrilliantCatches()+" Brilliant Catches"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );

        }

        if (inng2 != null) {

            // This break follows the trailing separator of the first block, so the first line pair
            // ends in a bar before the second block starts.
            summary.append("<br/>");

            summary.append(inng2.getCathches()+" Catches"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );

            summary.append(inng2.getStumpings() +" Stumping"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getRunOuts() +" Run Outs"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append("<br/>" + inng2.getRunSaved() +" Run Saved"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>" );
            summary.append(inng2.getBrilliantCatches()+" Brilliant Catches"+"<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>"  );
        }

        // It returns "" when neither fielding slot was filled, for example for awards built by the
        // string constructors.
        return summary.toString();

    }

}
