/*
 * Holds one bowling line, overs, maidens, runs, wickets and economy, all as strings that Gson
 * fills from keys of the same names, with a getter and setter for each field.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bowling line: overs, maidens, runs, wickets and economy.
 */
public class TeamBowling {

    /**
     * Overs stay a string as received, so whatever notation the server sends is kept unchanged and
     * must be parsed before arithmetic.
     */
    @SerializedName("overs")
    @Expose
    public String overs;

    @SerializedName("maidens")
    @Expose
    public String maidens;

    @SerializedName("runs")
    @Expose
    public String runs;

    @SerializedName("wickets")
    @Expose
    public String wickets;

    /**
     * Economy is text too; a missing key leaves it null rather than 0.
     */
    @SerializedName("economy")
    @Expose
    public String economy;

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getMaidens() {
        return maidens;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }
}
