/*
 * Gson-mapped value holding a ball count, an out count and a gap string, which can also travel in
 * a Parcel. Fields are written with writeValue and read back with readValue in the same order,
 * which keeps null Integers and Strings as null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutBetweenBallsGraph implements Parcelable {

    public static final Creator<OutBetweenBallsGraph> CREATOR = new Creator<OutBetweenBallsGraph>() {
        public OutBetweenBallsGraph createFromParcel(Parcel in) {
            return new OutBetweenBallsGraph(in);
        }

        public OutBetweenBallsGraph[] newArray(int size) {
            return new OutBetweenBallsGraph[size];
        }

    };

    @Expose
    @SerializedName("balls")
    private Integer balls;
    @Expose
    @SerializedName("out_count")
    private Integer outCount;
    private String gap;

    public OutBetweenBallsGraph(Parcel in) {
        this.balls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.outCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.gap = ((String) in.readValue((String.class.getClassLoader())));
    }

    public OutBetweenBallsGraph() {
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public Integer getOutCount() {
        return outCount;
    }

    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }


    /**
     * Order must match the Parcel constructor: balls, outCount, gap.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(balls);
        dest.writeValue(outCount);
        dest.writeValue(gap);
    }

    public int describeContents() {
        return 0;
    }

}
