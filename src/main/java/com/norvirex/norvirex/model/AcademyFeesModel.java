/*
 * Gson maps price and months to JSON keys of the same names. It creates instances through the
 * empty constructor, leaving a missing key at 0, while code building a fee row uses the
 * two-argument constructor.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fee row of an academy: the price for a number of months.
 */
public class AcademyFeesModel {

    @SerializedName("price")
    @Expose
    public int price;

    @SerializedName("months")
    @Expose
    public int months;

    public AcademyFeesModel() {
    }

    public AcademyFeesModel(int price, int months) {
        this.price = price;
        this.months = months;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }
}
