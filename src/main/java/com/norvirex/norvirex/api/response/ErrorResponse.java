/*
 * Holds one API error. fromJson reads code, title, message and description from an error JSON
 * object and tolerates missing, null or non-numeric values. unknownError supplies a generic
 * fallback with code -1. The chat flag and help link start as 0 and null, and only their setters
 * change them.
 */
package com.norvirex.norvirex.api.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The error of an API reply: the "error" object's code, title, message and description, plus the
 * chat flag and help link that CallbackAdapter copies from the reply around it.
 */
public class ErrorResponse {
    private int code;
    private String title;
    private String message;
    private String description;
    /**
     * Stays 0 unless setIsChatEnable is called, because fromJson does not read it.
     */
    private int isChatEnable;
    private String helpLink;

    public ErrorResponse(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public static ErrorResponse fromJson(JsonObject jsonObject) {
        // A missing, null or unparsable code becomes -1, the same code unknownError uses, so the
        // two cannot be told apart by code alone.
        ErrorResponse errorResponse = new ErrorResponse(getInt(jsonObject, "code", -1),
                getString(jsonObject, "title"), getString(jsonObject, "message"));
        errorResponse.setDescription(getString(jsonObject, "description"));
        return errorResponse;
    }

    public static ErrorResponse unknownError() {
        return new ErrorResponse(-1, "", "Something went wrong\n Please try again.");
    }

    private static String getString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        // getAsString turns a JSON number into its text, so 404 becomes "404"; a nested object
        // makes Gson throw UnsupportedOperationException, which this method does not catch.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int getInt(JsonObject jsonObject, String key, int defaultValue) {
        JsonElement element = jsonObject.get(key);
        try {
            // A text value such as "abc" makes getAsInt throw NumberFormatException, caught below
            // to return the default; a numeric string such as "404" parses to 404.
            return element == null || element.isJsonNull() ? defaultValue : element.getAsInt();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    @Override
    public String toString() {
        // isChatEnable and helpLink are not included in this text.
        return "ErrorResponse{code=" + code + ", title='" + title + "', message='" + message
                + "', description='" + description + "'}";
    }
}
