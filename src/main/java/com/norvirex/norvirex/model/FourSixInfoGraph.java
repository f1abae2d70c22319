/*
 * Holds two boxed counts keyed foursix_lefthand and foursix_righthand, filled by Gson from JSON
 * and passed between components as a Parcelable. Both are Integer, so an absent JSON value stays
 * null, and readValue and writeValue carry that null through the Parcel. The two values are
 * written and read in the same order, left then right.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FourSixInfoGraph implements Parcelable {


    public static final Creator<FourSixInfoGraph> CREATOR = new Creator<FourSixInfoGraph>() {
        @Override
        public FourSixInfoGraph createFromParcel(Parcel in) {
            return new FourSixInfoGraph(in);
        }

        @Override
        public FourSixInfoGraph[] newArray(int size) {
            return new FourSixInfoGraph[size];
        }
    };

    @SerializedName("foursix_lefthand")
    @Expose
    private Integer foursixLefthand;
    @SerializedName("foursix_righthand")
    @Expose
    private Integer foursixRighthand;

    /**
     * Leaves both counts null until a setter or parsing fills them.
     */
    public FourSixInfoGraph() {
    }

    public FourSixInfoGraph(Parcel parcel) {
        foursixLefthand = (Integer) parcel.readValue(Integer.class.getClassLoader());
        foursixRighthand = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public Integer getFoursixLefthand() {
        return foursixLefthand;
    }

    public void setFoursixLefthand(Integer foursixLefthand) {
        this.foursixLefthand = foursixLefthand;
    }

    public Integer getFoursixRighthand() {
        return foursixRighthand;
    }

    public void setFoursixRighthand(Integer foursixRighthand) {
        this.foursixRighthand = foursixRighthand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(foursixLefthand);
        dest.writeValue(foursixRighthand);
    }
}
