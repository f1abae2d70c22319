/*
 * Holds the parts of one card as Gson reads them: an image reference, body text, a button label,
 * and an action with its type. The class only stores these strings.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An example or case study card: image, text and button label.
 */
public class Content {

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("content")
    @Expose
    public String content;

    @SerializedName("button_text")
    @Expose
    public String buttonText;

    /**
     * action and actionType are kept as raw strings. What a tap on the button does is decided by
     * the code that reads them, not here.
     */
    @SerializedName("action")
    @Expose
    public String action;

    @SerializedName("action_type")
    @Expose
    public String actionType;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
