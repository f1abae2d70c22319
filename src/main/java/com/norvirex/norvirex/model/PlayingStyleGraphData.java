/*
 * Groups five lists of PlayingStyleGraph points under the JSON keys all, one, two, three and four;
 * Gson fills them and the object is parceled as a whole. The lists start as null and stay null
 * when Gson finds no key for them. On the parcel path each list is written in turn and read back
 * in that same order, with each point going through its own Parcelable code.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayingStyleGraphData implements Parcelable {

    @SerializedName("all")
    @Expose
    private List<PlayingStyleGraph> all = null;
    @SerializedName("one")
    @Expose
    private List<PlayingStyleGraph> one = null;
    @SerializedName("two")
    @Expose
    private List<PlayingStyleGraph> two = null;
    @SerializedName("three")
    @Expose
    private List<PlayingStyleGraph> three = null;
    @SerializedName("four")
    @Expose
    private List<PlayingStyleGraph> four = null;

    /**
     * No args constructor for use in serialization
     */
    public PlayingStyleGraphData() {
    }

    /**
     * The lists are created before reading because readList appends into the list it is given. A
     * list that was null when written is stored as a length of -1, so it comes back here as an
     * empty list rather than null: a getter that returned null before parceling returns an empty
     * list after.
     */
    public PlayingStyleGraphData(Parcel in) {
        all = new ArrayList<>();
        one = new ArrayList<>();
        two = new ArrayList<>();
        three = new ArrayList<>();
        four = new ArrayList<>();
        // readList finds PlayingStyleGraph's CREATOR through this class loader to rebuild each
        // point.
        in.readList(all, PlayingStyleGraph.class.getClassLoader());
        in.readList(one, PlayingStyleGraph.class.getClassLoader());
        in.readList(two, PlayingStyleGraph.class.getClassLoader());
        in.readList(three, PlayingStyleGraph.class.getClassLoader());
        in.readList(four, PlayingStyleGraph.class.getClassLoader());
    }

    public static final Creator<PlayingStyleGraphData> CREATOR = new Creator<PlayingStyleGraphData>() {
        @Override
        public PlayingStyleGraphData createFromParcel(Parcel in) {
            return new PlayingStyleGraphData(in);
        }

        @Override
        public PlayingStyleGraphData[] newArray(int size) {
            return new PlayingStyleGraphData[size];
        }
    };

    public List<PlayingStyleGraph> getAll() {
        return all;
    }

    public void setAll(List<PlayingStyleGraph> all) {
        this.all = all;
    }

    public List<PlayingStyleGraph> getOne() {
        return one;
    }

    public void setOne(List<PlayingStyleGraph> one) {
        this.one = one;
    }

    public List<PlayingStyleGraph> getTwo() {
        return two;
    }

    public void setTwo(List<PlayingStyleGraph> two) {
        this.two = two;
    }

    public List<PlayingStyleGraph> getThree() {
        return three;
    }

    public void setThree(List<PlayingStyleGraph> three) {
        this.three = three;
    }

    public List<PlayingStyleGraph> getFour() {
        return four;
    }

    public void setFour(List<PlayingStyleGraph> four) {
        this.four = four;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(all);
        dest.writeList(one);
        dest.writeList(two);
        dest.writeList(three);
        dest.writeList(four);
    }
}
