package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The price range an official asks per match or per day.
 */
public class PerMatchAndDayRange {

    @SerializedName("min_range")
    @Expose
    public Integer minRange;

    @SerializedName("max_range")
    @Expose
    public Integer maxRange;

    @SerializedName("text")
    @Expose
    public String text;

    /**
     * Whether its chip is selected; set in code only.
     */
    public boolean isSelected;

    public Integer getMinRange() {
        return minRange;
    }

    public void setMinRange(Integer minRange) {
        this.minRange = minRange;
    }

    public Integer getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(Integer maxRange) {
        this.maxRange = maxRange;
    }
}
