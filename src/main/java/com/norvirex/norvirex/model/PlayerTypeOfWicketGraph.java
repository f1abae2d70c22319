/*
 * Gson fills the three lists from the keys all, lhb and rhb, and any absent key leaves its list
 * null. As a Parcelable, the lists are written and read whole with writeValue and readValue, in
 * the fixed order all, lhb, rhb, and a null list survives that round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * How a player got out: for all batters and for left- and right-handed ones.
 */
public class PlayerTypeOfWicketGraph implements Parcelable {

    @SerializedName("all")
    @Expose
    public ArrayList<OutTypeGraph> all;

    @SerializedName("lhb")
    @Expose
    public ArrayList<OutTypeGraph> lhb;

    @SerializedName("rhb")
    @Expose
    public ArrayList<OutTypeGraph> rhb;

    public PlayerTypeOfWicketGraph() {
    }

    protected PlayerTypeOfWicketGraph(Parcel in) {
        // readValue rebuilds the list and each OutTypeGraph element with that class loader. The
        // cast is unchecked, so the element type is only whatever writeToParcel put there.
        all = (ArrayList<OutTypeGraph>) in.readValue(OutTypeGraph.class.getClassLoader());
        lhb = (ArrayList<OutTypeGraph>) in.readValue(OutTypeGraph.class.getClassLoader());
        rhb = (ArrayList<OutTypeGraph>) in.readValue(OutTypeGraph.class.getClassLoader());
    }

    public ArrayList<OutTypeGraph> getAll() {
        return all;
    }

    public void setAll(ArrayList<OutTypeGraph> all) {
        this.all = all;
    }

    public ArrayList<OutTypeGraph> getLhb() {
        return lhb;
    }

    public void setLhb(ArrayList<OutTypeGraph> lhb) {
        this.lhb = lhb;
    }

    public ArrayList<OutTypeGraph> getRhb() {
        return rhb;
    }

    public void setRhb(ArrayList<OutTypeGraph> rhb) {
        this.rhb = rhb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes each list element by its own type, so OutTypeGraph must be a kind of
        // value a Parcel can write, or this call throws.
        dest.writeValue(all);
        dest.writeValue(lhb);
        dest.writeValue(rhb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerTypeOfWicketGraph> CREATOR = new Creator<PlayerTypeOfWicketGraph>() {
        @Override
        public PlayerTypeOfWicketGraph createFromParcel(Parcel in) {
            return new PlayerTypeOfWicketGraph(in);
        }

        @Override
        public PlayerTypeOfWicketGraph[] newArray(int size) {
            return new PlayerTypeOfWicketGraph[size];
        }
    };
}
