/*
 * Wraps a single insight statement string that Gson fills from JSON and that can travel in a
 * Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A quick insight statement.
 */
public class InsightsStatement implements Parcelable {

    @SerializedName("statement")
    @Expose
    public String statement;

    public InsightsStatement() {
    }

    /**
     * Reads back the one string that writeToParcel wrote; readString gives null when null was
     * written.
     */
    protected InsightsStatement(Parcel in) {
        statement = in.readString();
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statement);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this CREATOR by name when unparceling, and it builds each item through the
     * parcel constructor.
     */
    public static final Creator<InsightsStatement> CREATOR = new Creator<InsightsStatement>() {
        @Override
        public InsightsStatement createFromParcel(Parcel in) {
            return new InsightsStatement(in);
        }

        @Override
        public InsightsStatement[] newArray(int size) {
            return new InsightsStatement[size];
        }
    };
}
