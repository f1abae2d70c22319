/*
 * Holds the Pro purchase offer as Gson reads it from JSON: a list of plan items, an upgrade flag,
 * and the texts and feature lines shown with it. Each field is public and also has a plain getter
 * and setter, so both kinds of access reach the same state.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The plans offered for a Pro purchase, with the upgrade texts for users who already have one.
 */
public class InsightPricingPlanPaymentKt {

    @SerializedName("plans")
    @Expose
    public ArrayList<ProPlanItem> plans;

    /**
     * A boxed Integer, so it stays null when the key is absent. Unboxing it then, as in a
     * comparison with an int, throws NullPointerException.
     */
    @SerializedName("is_upgrade")
    @Expose
    public Integer isUpgrade;

    @SerializedName("upgrade_title")
    @Expose
    public String upgradeTitle;

    @SerializedName("upgrade_note")
    @Expose
    public String upgradeNote;

    @SerializedName("upgrade_button_text")
    @Expose
    public String upgradeButtonText;

    @SerializedName("upgrade_description")
    @Expose
    public String upgradeDescription;

    /**
     * Each string is one feature line. The list stays null if the response has no such key.
     */
    @SerializedName("upgrade_features")
    @Expose
    public ArrayList<String> upgradeFeatures;

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up here too.
     */
    public ArrayList<ProPlanItem> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<ProPlanItem> plans) {
        this.plans = plans;
    }

    public Integer getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(Integer isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getUpgradeTitle() {
        return upgradeTitle;
    }

    public void setUpgradeTitle(String upgradeTitle) {
        this.upgradeTitle = upgradeTitle;
    }

    public String getUpgradeNote() {
        return upgradeNote;
    }

    public void setUpgradeNote(String upgradeNote) {
        this.upgradeNote = upgradeNote;
    }

    public String getUpgradeButtonText() {
        return upgradeButtonText;
    }

    public void setUpgradeButtonText(String upgradeButtonText) {
        this.upgradeButtonText = upgradeButtonText;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        this.upgradeDescription = upgradeDescription;
    }

    public ArrayList<String> getUpgradeFeatures() {
        return upgradeFeatures;
    }

    public void setUpgradeFeatures(ArrayList<String> upgradeFeatures) {
        this.upgradeFeatures = upgradeFeatures;
    }
}
