/*
 * Wraps one parsed API reply. fromJson reads the top-level envelope keys from a Gson JsonObject
 * and keeps the data element as it arrived. It then hands everything to one of two constructors,
 * chosen by whether a filter key is present. Pagination is parsed through Page.fromJson, and an
 * optional config object is turned once into an org.json JSONObject at construction time. Callers
 * read data back either as the stored Gson element or, through getJsonObject and getJsonArray, as
 * org.json copies made fresh on each call.
 */
package com.norvirex.norvirex.api.response;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
    /**
     * Raw value of the data key as a Gson element, which may be an object, an array or null;
     * getJsonObject and getJsonArray cast it, so its JSON shape decides which of them can be used.
     */
    private Object data;
    private Page page;
    private String accessToken;
    /**
     * Set only by the filter constructor or setFilter; replies parsed without a filter key leave
     * it null.
     */
    private JsonObject filter = null;
    /**
     * Shared by every instance for toString; the underscore policy turns camelCase fields into
     * output names such as access_token and is_chat_enable.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    /**
     * Both are overwritten on every call to getJsonObject or getJsonArray rather than reused.
     */
    private JSONObject jsonObject;
    private JSONArray jsonArray;
    /**
     * Defaults to 0 when the reply lacks the key; fromJson may fill it from either of two keys.
     */
    private int isUserIsTournamentScorer;
    private int isChatEnable;
    private String helpLink;
    /**
     * Counts arrive only through the non-filter constructor, so replies with a filter key keep
     * both at 0.
     */
    private int totalCount = 0;
    private int currentCount = 0;
    private String message;
    private String shareMessage;
    /**
     * Built once from the config element; stays null when config is absent, is JSON null, or fails
     * to re-parse.
     */
    private JSONObject jsonConfig;

    /**
     * Used for replies carrying a filter; message, shareMessage and both counts are not taken
     * here, so they keep their defaults of null and 0.
     */
    public BaseResponse(Object data, Page page, String accessToken, JsonObject filter, int isUserIsTournamentScorer, int chatEnable,
                         String helpLink, Object config){
        this.data = data;
        this.page = page;
        this.accessToken = accessToken;
        this.filter = filter;
        this.isUserIsTournamentScorer = isUserIsTournamentScorer;
        this.isChatEnable = chatEnable;
        this.helpLink = helpLink;

        // config must be a Gson JsonObject here; it is written out as text and re-parsed so
        // callers get an org.json object, and a parse failure is only printed, leaving jsonConfig
        // null.
        if (config != null) {
            JsonObject object = (JsonObject) config;
            try {
                jsonConfig = new JSONObject(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used for replies without a filter key; filter stays null.
     */
    public BaseResponse(Object data, Page page, String accessToken, int isUserIsTournamentScorer,
                        int chatEnable, String helpLink, String message, String shareMessage, int totalCount, int currentCount, Object config) {
        this.data = data;
        this.page = page;
        this.accessToken = accessToken;
        this.isUserIsTournamentScorer = isUserIsTournamentScorer;
        this.isChatEnable = chatEnable;
        this.helpLink = helpLink;
        this.message = message;
        this.shareMessage = shareMessage;
        this.totalCount = totalCount;
        this.currentCount = currentCount;

        if (config != null) {
            JsonObject object = (JsonObject) config;
            try {
                jsonConfig = new JSONObject(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every field but data is optional: a missing key leaves its default, which is null for
     * strings and Page and 0 for ints.
     */
    public static BaseResponse fromJson(JsonObject jsonObject){
        JsonElement data = jsonObject.get("data");
        String accessToken = null;
        // The hyphenated key is checked first, so when both spellings are present the hyphenated
        // value wins.
        if(jsonObject.has("access-token")){
            accessToken = jsonObject.get("access-token").getAsString();
        } else if(jsonObject.has("access_token")){
            accessToken = jsonObject.get("access_token").getAsString();
        }
        Page page = null;
        if(jsonObject.has("page")) {
            // Page.fromJson can itself return null when the page block has no next, previous or
            // server time, so hasPage is false in that case too.
            page = Page.fromJson(jsonObject.getAsJsonObject("page"));
        }

        int isUserIsTournamentScorer = 0;
        if(jsonObject.has("is_user_is_tournament_scorer")) {
            isUserIsTournamentScorer = jsonObject.get("is_user_is_tournament_scorer").getAsInt();
        }

        // Runs after the scorer key, so when both keys are present the organiser value replaces
        // it; for example, scorer 1 with organiser id 0 yields 0.
        if (jsonObject.has("tournament_organiser_id")) {
            isUserIsTournamentScorer = jsonObject.get("tournament_organiser_id").getAsInt();
        }

        int isChatEnable = 0;
        if(jsonObject.has("is_match_chat_enable")) {
            isChatEnable = jsonObject.get("is_match_chat_enable").getAsInt();
        }

        String helpLink = null;
        if (jsonObject.has("help_link")) {
            helpLink = jsonObject.get("help_link").getAsString();
        }

        String message = null;
        if (jsonObject.has("message")) {
            message = jsonObject.get("message").getAsString();
        }

        String shareMessage = null;
        if (jsonObject.has("share_message")) {
            shareMessage = jsonObject.get("share_message").getAsString();
        }

        int totalCount = 0;
        if (jsonObject.has("total_count")) {
            totalCount = jsonObject.get("total_count").getAsInt();
        }

        int currentCount = 0;
        if (jsonObject.has("current_count")) {
            currentCount = jsonObject.get("current_count").getAsInt();
        }

        Object config = null;
        // Unlike the other keys, an explicit JSON null is treated as absent here, which keeps
        // config null.
        if (jsonObject.has("config") && !jsonObject.get("config").isJsonNull()) {
            config = jsonObject.get("config");
            Logger.d("Config "+config);
        }

        // The presence of filter alone picks the constructor; message, share_message and the
        // counts parsed above are dropped on this branch.
        if(jsonObject.has("filter")) {
            return new BaseResponse(data, page, accessToken, jsonObject.get("filter").getAsJsonObject(), isUserIsTournamentScorer,
                    isChatEnable, helpLink, config);
        }
        else {
            return new BaseResponse(data, page, accessToken, isUserIsTournamentScorer,
                    isChatEnable, helpLink, message, shareMessage, totalCount, currentCount, config);
        }
    }

    public JsonObject getFilter() {
        return filter;
    }

    public void setFilter(JsonObject filter) {
        this.filter = filter;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * False both when the reply had no page key and when Page.fromJson found nothing usable in it.
     */
    public boolean hasPage(){
        return this.page != null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getIsUserIsTournamentScorer() {
        return isUserIsTournamentScorer;
    }

    public void setIsUserIsTournamentScorer(int isUserIsTournamentScorer) {
        this.isUserIsTournamentScorer = isUserIsTournamentScorer;
    }

    public int getIsChatEnable() {
        return isChatEnable;
    }

    public void setIsChatEnable(int isChatEnable) {
        this.isChatEnable = isChatEnable;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public JSONObject getJsonObject() throws JSONException {
        // Precondition: data holds a Gson JsonObject or null. Null yields an empty JSONObject;
        // otherwise a new object is parsed from the text form of data.
        JsonObject jsonObject1 = (JsonObject) getData();
        if (jsonObject1 != null)
            jsonObject = new JSONObject(jsonObject1.toString());
        else
            jsonObject = new JSONObject();
        return jsonObject;
    }

    public JSONArray getJsonArray() throws JSONException {
        // Precondition: data holds a Gson JsonArray; a new org.json array is parsed from its text
        // on each call.
        JsonArray dataArray = (JsonArray) getData();
        jsonArray = new JSONArray(dataArray.toString());
        return jsonArray;
    }

    public JSONObject getJsonConfig() {
        return jsonConfig;
    }

    @Override
    public String toString(){
        // Serialises every instance field, including data and the org.json fields, with the shared
        // underscore-named Gson; static fields are skipped by Gson.
        return gson.toJson(this);
    }
}
