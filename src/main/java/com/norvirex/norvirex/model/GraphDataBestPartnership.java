package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A partnership of the best-partnership graph.
 */
public class GraphDataBestPartnership {

    @SerializedName("batsman_a")
    @Expose
    public String batsmanA;

    @SerializedName("batsman_b")
    @Expose
    public String batsmanB;

    @SerializedName("runs")
    @Expose
    public Integer runs;

    @SerializedName("balls")
    @Expose
    public Integer balls;

    public String getBatsmanA() {
        return batsmanA;
    }

    public void setBatsmanA(String batsmanA) {
        this.batsmanA = batsmanA;
    }

    public String getBatsmanB() {
        return batsmanB;
    }

    public void setBatsmanB(String batsmanB) {
        this.batsmanB = batsmanB;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }
}
