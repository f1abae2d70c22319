/*
 * A Parcelable with no fields, so parcelling an instance writes nothing and rebuilding it through
 * CREATOR yields a fresh empty instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player handed to the player match detail screen.
 */
public class MatchPlayerModel implements Parcelable {

    public MatchPlayerModel() {
    }

    protected MatchPlayerModel(Parcel in) {
    }

    /**
     * Any field added to the class must be written here and read back in the same order in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchPlayerModel> CREATOR = new Creator<MatchPlayerModel>() {
        @Override
        public MatchPlayerModel createFromParcel(Parcel in) {
            return new MatchPlayerModel(in);
        }

        @Override
        public MatchPlayerModel[] newArray(int size) {
            return new MatchPlayerModel[size];
        }
    };
}
