/*
 * Models one entry of a match commentary feed as a list item. The JSON constructor reads the
 * entry's "type", fills only the fields for that kind (ball, over summary, plain text, new player,
 * insight, bowling side, power play, innings start) and sets itemType to one of the constants, so
 * a multi-type adapter can pick a layout through getItemType. Parcelable support lets an entry be
 * passed between Android components. setVideoHighLight fills the ball fields on an existing
 * instance from an un-wrapped ball object, including ids the JSON constructor never reads.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.login.StatesAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentaryModel implements MultiItemEntity, Parcelable {
    /**
     * Item-type codes returned through getItemType. COMMON_TEXT is shared by both the
     * "common_text" and the "start_inning" feed entries, so those two cannot be told apart by item
     * type, only by getType().
     */
    public static final int MATCH_COMMENTARY = 11;
    public static final int MATCH_SUMMARY = 22;
    public static final int QUICK_INSIGHTS = 23;
    public static final int BOWLER_WITH_SIDE = 24;
    public static final int POWER_PLAY = 25;
    public static final int NEW_PLAYER = 26;
    public static final int COMMON_TEXT = 27;
    /**
     * Parcelable factory: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Creator<CommentaryModel> CREATOR = new Creator<CommentaryModel>() {
        @Override
        public CommentaryModel createFromParcel(Parcel in) {
            return new CommentaryModel(in);
        }

        @Override
        public CommentaryModel[] newArray(int size) {
            return new CommentaryModel[size];
        }
    };
    /**
     * Created up front so the "videos_url" loops in the JSON constructor and setVideoHighLight can
     * append without a null check. Both loops append rather than replace, so filling the same
     * instance twice leaves duplicate URLs.
     */
    ArrayList<String> videoUrls = new ArrayList<>();
    private int over, isOut, run, isBoundry, extraRun, dismissPlayerId, ballId, inning, teamId,
            playerId, bowlerId, isMatchActiveYearlyStreamer;
    private String ball, balls, extraTypeCode, howOut, commentry,
            overSummary, dismissTypeCode, videoUrl,
            thumbUrl;
    private boolean isOverChange;
    private CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel;
    /**
     * Stays -1 when no branch of the JSON constructor chose a view type: an unrecognised or
     * missing "type", or a "quick_insights" entry for a user who does not qualify. Callers may
     * need to skip such entries.
     */
    private int itemType = -1;
    private String insightStatement;
    private String type;
    private String commonText;
    private int powerPlayNumber;
    private String powerPlayStart;
    private String powerPlayEnd;
    private String bowlingType;
    private int bowlingSide;
    private String bowlingSideStatement;
    private PlayerStatsData playerStatsData;
    /**
     * Package-visible and only stored and returned here; the model itself never reads it.
     */
    StatesAdapter statesAdapter;

    public CommentaryModel() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. A change to one method
     * without the other shifts every later value. statesAdapter is never written, so it comes
     * back null here. commentaryMatchOverSummaryModel goes across as a Gson JSON string.
     */
    public CommentaryModel(Parcel in) {
        videoUrls = in.createStringArrayList();
        over = in.readInt();
        isOut = in.readInt();
        run = in.readInt();
        isBoundry = in.readInt();
        extraRun = in.readInt();
        dismissPlayerId = in.readInt();
        ball = in.readString();
        balls = in.readString();
        extraTypeCode = in.readString();
        howOut = in.readString();
        commentry = in.readString();
        overSummary = in.readString();
        dismissTypeCode = in.readString();
        videoUrl = in.readString();
        // A boolean is sent as one byte, 1 for true, and any non-zero byte reads back as true.
        isOverChange = in.readByte() != 0;
        itemType = in.readInt();
        insightStatement = in.readString();
        type = in.readString();
        commonText = in.readString();
        powerPlayNumber = in.readInt();
        powerPlayStart = in.readString();
        powerPlayEnd = in.readString();
        bowlingType = in.readString();
        bowlingSide = in.readInt();
        bowlingSideStatement = in.readString();
        // The class loader of PlayerStatsData is passed so the framework can rebuild that type. A
        // null written by writeParcelable reads back as null, so entries that are not "new_player"
        // keep a null playerStatsData.
        playerStatsData = in.readParcelable(PlayerStatsData.class.getClassLoader());
        ballId = in.readInt();
        thumbUrl = in.readString();
        inning = in.readInt();
        teamId = in.readInt();
        playerId = in.readInt();
        bowlerId = in.readInt();
        isMatchActiveYearlyStreamer = in.readInt();
        // Gson turns a null model into the JSON text "null" on the write side, and fromJson of
        // that text gives null, so entries without an over summary come back with a null
        // commentaryMatchOverSummaryModel.
        commentaryMatchOverSummaryModel = new Gson().fromJson(in.readString(), CommentaryMatchOverSummaryModel.class);
    }

    /**
     * Builds an entry from a feed object of the form {"type": ..., "data": {...}}. Every
     * recognised branch reads from the "data" object, so that object must be present whenever
     * "type" matches one of the branches below.
     */
    public CommentaryModel(JSONObject jsonObject) {
        // optString returns a non-null default for a missing key, so getType() can be compared
        // below without a null check, and a missing type matches no branch.
        setType(jsonObject.optString("type"));

        JSONObject jsonData = jsonObject.optJSONObject("data");
        // Type names are matched without regard to case, so "Ball" and "BALL" take this branch
        // too.
        if (getType().equalsIgnoreCase("ball")) {
            setItemType(CommentaryModel.MATCH_COMMENTARY);
            // The opt getters return 0 or a default string for absent keys instead of throwing, so
            // a ball object with missing fields still builds, with those values at 0.
            setOver(jsonData.optInt("current_over"));
            setBall(jsonData.optString("ball"));
            setBalls(jsonData.optString("balls"));
            setRun(jsonData.optInt("run"));
            setIsBoundry(jsonData.optInt("is_boundry"));
            setExtraTypeCode(jsonData.optString("extra_type_code"));
            setDismissTypeCode(jsonData.optString("dismiss_type_code"));
            setExtraRun(jsonData.optInt("extra_run"));
            setIsOut(jsonData.optInt("is_out"));
            setHowOut(jsonData.optString("out_how"));
            setCommentry(jsonData.optString("commentary"));
            setVideoUrl(jsonData.optString("video_url"));
            setDismissPlayerId(jsonData.optInt("dismiss_player_id"));
            setBallId(jsonData.optInt("ball_id"));
            setInning(jsonData.optInt("inning"));
            setTeamId(jsonData.optInt("team_id"));
            setThumbUrl(jsonData.optString("thumbnail_url"));

            // Multiple clip URLs come as an array under "videos_url", separate from the single
            // "video_url" read above. Nothing is added when the key is absent or the array is
            // empty.
            JSONArray jsonArray = jsonData.optJSONArray("videos_url");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    videoUrls.add(jsonArray.optString(i));
                }
            }
        } else if (getType().equalsIgnoreCase("over")) {
            // All parsing of over-summary data is left to CommentaryMatchOverSummaryModel; only
            // the item type is set here.
            setCommentaryMatchOverSummaryModel(new CommentaryMatchOverSummaryModel(jsonData));
            setItemType(CommentaryModel.MATCH_SUMMARY);
        } else if (getType().equalsIgnoreCase("common_text")) {
            setCommonText(jsonData.optString("commentary"));
            setItemType(CommentaryModel.COMMON_TEXT);
        } else if (getType().equalsIgnoreCase("new_player")) {
            // Gson maps the whole data object onto PlayerStatsData, so the field names in "data"
            // must match that class. The stats list it produces is then folded into a single
            // display line.
            PlayerStatsData playerStatsData = new Gson().fromJson(jsonData.toString(), PlayerStatsData.class);

            StringBuilder value = new StringBuilder();
            // Each stat becomes "Title: value", with "  |  " placed before every stat after the
            // first. For stats (Runs, 45) and (Balls, 30) the result is "Runs: 45  |  Balls: 30".
            // A single stat has no separator, and an empty list gives an empty string.
            for (int i = 0; i < playerStatsData.getPlayerStat().size(); i++) {
                if (i == 0) {
                    value.append(playerStatsData.getPlayerStat().get(i).getTitle());
                    value.append(": ");
                    value.append(playerStatsData.getPlayerStat().get(i).getValue());
                }  else {
                    value.append("  |  ");
                    value.append(playerStatsData.getPlayerStat().get(i).getTitle());
                    value.append(": ");
                    value.append(playerStatsData.getPlayerStat().get(i).getValue());
                }
            }
            setPlayerStatsData(playerStatsData);
            // The joined line goes into commentry, the same field that holds ball commentary,
            // while the structured stats stay available through getPlayerStatsData.
            setCommentry(value.toString());
            setItemType(CommentaryModel.NEW_PLAYER);
        } else if (getType().equalsIgnoreCase("quick_insights")) {
            // An insight becomes an item only when an app config exists with isHavingInsights() ==
            // 1 and the user is not a guest and has getIsPro() == 1. Otherwise insightStatement
            // stays null and itemType stays -1. The guest check short-circuits, so
            // getCurrentUser() is called only for non-guest users.
            if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig()
                    .isHavingInsights() == 1) {
                if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                    setInsightStatement(jsonData.optString("commentary"));
                    setItemType(CommentaryModel.QUICK_INSIGHTS);
                }
            }
        } else if (getType().equalsIgnoreCase("bowling_side")) {
            // The bowling-side entry keeps its text in its own field, bowlingSideStatement, not in
            // commentry or commonText.
            setBowlingSideStatement(jsonData.optString("commentary"));
            setBowlingSide(jsonData.optInt("bowling_side"));
            setBowlingType(jsonData.optString("bowling_type"));
            setItemType(CommentaryModel.BOWLER_WITH_SIDE);
        } else if (getType().equalsIgnoreCase("power_play")) {
            // Start and end overs are kept as the strings the feed sends, with no numeric parsing.
            setPowerPlayNumber(jsonData.optInt("power_play_no"));
            setPowerPlayStart(jsonData.optString("start_over"));
            setPowerPlayEnd(jsonData.optString("end_over"));
            setItemType(CommentaryModel.POWER_PLAY);
        } else if (getType().equalsIgnoreCase("start_inning")) {
            // An innings start is shown with the same COMMON_TEXT layout and commonText field as a
            // "common_text" entry.
            setCommonText(jsonData.optString("commentary"));
            setItemType(CommentaryModel.COMMON_TEXT);
        }
    }

    public String getOverSummary() {
        return overSummary;
    }

    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    public boolean isOverChange() {
        return isOverChange;
    }

    public void setOverChange(boolean overChange) {
        isOverChange = overChange;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getIsBoundry() {
        return isBoundry;
    }

    public void setIsBoundry(int isBoundry) {
        this.isBoundry = isBoundry;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public String getHowOut() {
        return howOut;
    }

    public void setHowOut(String howOut) {
        this.howOut = howOut;
    }

    public String getCommentry() {
        return commentry;
    }

    public void setCommentry(String commentry) {
        this.commentry = commentry;
    }

    public String getDismissTypeCode() {
        return dismissTypeCode;
    }

    public void setDismissTypeCode(String dismissTypeCode) {
        this.dismissTypeCode = dismissTypeCode;
    }

    public int getDismissPlayerId() {
        return dismissPlayerId;
    }

    public void setDismissPlayerId(int dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }

    public ArrayList<String> getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(ArrayList<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    public CommentaryMatchOverSummaryModel getCommentaryMatchOverSummaryModel() {
        return commentaryMatchOverSummaryModel;
    }

    public void setCommentaryMatchOverSummaryModel(CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel) {
        this.commentaryMatchOverSummaryModel = commentaryMatchOverSummaryModel;
    }

    /**
     * Required by MultiItemEntity. The adapter uses this value to choose the layout, so it returns
     * -1 until some branch or setItemType assigns a code.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getInsightStatement() {
        return insightStatement;
    }

    public void setInsightStatement(String insightStatement) {
        this.insightStatement = insightStatement;
    }

    public StatesAdapter getStatesAdapter() {
        return statesAdapter;
    }

    public void setStatesAdapter(StatesAdapter statesAdapter) {
        this.statesAdapter = statesAdapter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommonText() {
        return commonText;
    }

    public void setCommonText(String commonText) {
        this.commonText = commonText;
    }

    public int getPowerPlayNumber() {
        return powerPlayNumber;
    }

    public void setPowerPlayNumber(int powerPlayNumber) {
        this.powerPlayNumber = powerPlayNumber;
    }

    public String getPowerPlayStart() {
        return powerPlayStart;
    }

    public void setPowerPlayStart(String powerPlayStart) {
        this.powerPlayStart = powerPlayStart;
    }

    public String getPowerPlayEnd() {
        return powerPlayEnd;
    }

    public void setPowerPlayEnd(String powerPlayEnd) {
        this.powerPlayEnd = powerPlayEnd;
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    public int getBowlingSide() {
        return bowlingSide;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public String getBowlingSideStatement() {
        return bowlingSideStatement;
    }

    public void setBowlingSideStatement(String bowlingSideStatement) {
        this.bowlingSideStatement = bowlingSideStatement;
    }

    public PlayerStatsData getPlayerStatsData() {
        return playerStatsData;
    }

    public void setPlayerStatsData(PlayerStatsData playerStatsData) {
        this.playerStatsData = playerStatsData;
    }

    public int getBallId() {
        return ballId;
    }

    public void setBallId(int ballId) {
        this.ballId = ballId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getBowlerId() {
        return bowlerId;
    }

    public void setBowlerId(int bowlerId) {
        this.bowlerId = bowlerId;
    }

    public int getIsMatchActiveYearlyStreamer() {
        return isMatchActiveYearlyStreamer;
    }

    public void setIsMatchActiveYearlyStreamer(int isMatchActiveYearlyStreamer) {
        this.isMatchActiveYearlyStreamer = isMatchActiveYearlyStreamer;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(videoUrls);
        dest.writeInt(over);
        dest.writeInt(isOut);
        dest.writeInt(run);
        dest.writeInt(isBoundry);
        dest.writeInt(extraRun);
        dest.writeInt(dismissPlayerId);
        dest.writeString(ball);
        dest.writeString(balls);
        dest.writeString(extraTypeCode);
        dest.writeString(howOut);
        dest.writeString(commentry);
        dest.writeString(overSummary);
        dest.writeString(dismissTypeCode);
        dest.writeString(videoUrl);
        dest.writeByte((byte) (isOverChange ? 1 : 0));
        dest.writeInt(itemType);
        dest.writeString(insightStatement);
        dest.writeString(type);
        dest.writeString(commonText);
        dest.writeInt(powerPlayNumber);
        dest.writeString(powerPlayStart);
        dest.writeString(powerPlayEnd);
        dest.writeString(bowlingType);
        dest.writeInt(bowlingSide);
        dest.writeString(bowlingSideStatement);
        // The incoming flags are passed on unchanged to the nested PlayerStatsData.
        dest.writeParcelable(playerStatsData, flags);
        dest.writeInt(ballId);
        dest.writeString(thumbUrl);
        dest.writeInt(inning);
        dest.writeInt(teamId);
        dest.writeInt(playerId);
        dest.writeInt(bowlerId);
        dest.writeInt(isMatchActiveYearlyStreamer);
        // The over-summary model is sent as Gson JSON text instead of as a Parcelable, so it is
        // rebuilt from its fields by Gson on the reading side.
        dest.writeString(new Gson().toJson(commentaryMatchOverSummaryModel));
    }

    /**
     * Fills ball details from a ball object passed directly, with no "type"/"data" wrapper. It
     * reads the same keys as the "ball" branch of the JSON constructor, plus player_id, bowler_id
     * and is_match_active_yearly_streamer. It does not set type or itemType, so on an instance
     * made with the no-argument constructor getItemType() still returns -1.
     */
    public void setVideoHighLight(JSONObject jsonData) {

        setOver(jsonData.optInt("current_over"));
        setBall(jsonData.optString("ball"));
        setBalls(jsonData.optString("balls"));
        setRun(jsonData.optInt("run"));
        setIsBoundry(jsonData.optInt("is_boundry"));
        setExtraTypeCode(jsonData.optString("extra_type_code"));
        setDismissTypeCode(jsonData.optString("dismiss_type_code"));
        setExtraRun(jsonData.optInt("extra_run"));
        setIsOut(jsonData.optInt("is_out"));
        setHowOut(jsonData.optString("out_how"));
        setCommentry(jsonData.optString("commentary"));
        setVideoUrl(jsonData.optString("video_url"));
        setDismissPlayerId(jsonData.optInt("dismiss_player_id"));

        // These three ids are read only here; the JSON constructor leaves them at 0.
        setPlayerId(jsonData.optInt("player_id"));
        setBowlerId(jsonData.optInt("bowler_id"));
        setIsMatchActiveYearlyStreamer(jsonData.optInt("is_match_active_yearly_streamer"));
        setBallId(jsonData.optInt("ball_id"));
        setThumbUrl(jsonData.optString("thumbnail_url"));
        setInning(jsonData.optInt("inning"));
        setTeamId(jsonData.optInt("team_id"));

        // Appends to the existing videoUrls list, so a list already filled by the JSON constructor
        // or an earlier call keeps its old entries, and the new ones are added after them.
        JSONArray jsonArray = jsonData.optJSONArray("videos_url");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                videoUrls.add(jsonArray.optString(i));
            }
        }
    }
}
