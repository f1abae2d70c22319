/*
 * Holds one team's scoring-shot counts for one inning, one count per run value: 0, 1, 2, 3, 4 and
 * 6. There is no field for five. Gson fills it from keys named by those digits, and it is passed
 * between components as a Parcelable. The Parcel constructor reads eight boxed values in the same
 * order writeToParcel writes them: team id, inning, then the counts from zeros to sixes. A count
 * missing from the JSON stays null and survives a parcel round trip as null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataRunComparision implements Parcelable {

    /**
     * Delegates to the Parcel constructor; newArray only allocates an empty array.
     */
    public final static Parcelable.Creator<GraphDataRunComparision> CREATOR = new Creator<GraphDataRunComparision>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataRunComparision createFromParcel(Parcel in) {
            return new GraphDataRunComparision(in);
        }

        public GraphDataRunComparision[] newArray(int size) {
            return (new GraphDataRunComparision[size]);
        }

    };
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * The keys start with digits, which Java identifiers cannot, hence the underscore-prefixed
     * fields and the digit-named accessors such as get0s.
     */
    @SerializedName("0s")
    @Expose
    private Integer _0s;
    @SerializedName("1s")
    @Expose
    private Integer _1s;
    @SerializedName("2s")
    @Expose
    private Integer _2s;
    @SerializedName("3s")
    @Expose
    private Integer _3s;
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;

    /**
     * The read order must mirror writeToParcel. For example, the fifth value read is the count of
     * twos, because it is the fifth value written.
     */
    public GraphDataRunComparision(Parcel in) {
        this.teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._0s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._1s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._2s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._3s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._4s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._6s = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Every field stays null until Gson or a setter assigns it.
     */
    public GraphDataRunComparision() {
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer get0s() {
        return _0s;
    }

    public void set0s(Integer _0s) {
        this._0s = _0s;
    }

    public Integer get1s() {
        return _1s;
    }

    public void set1s(Integer _1s) {
        this._1s = _1s;
    }

    public Integer get2s() {
        return _2s;
    }

    public void set2s(Integer _2s) {
        this._2s = _2s;
    }

    public Integer get3s() {
        return _3s;
    }

    public void set3s(Integer _3s) {
        this._3s = _3s;
    }

    public Integer get4s() {
        return _4s;
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    public Integer get6s() {
        return _6s;
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);

        dest.writeValue(inning);

        dest.writeValue(_0s);
        dest.writeValue(_1s);
        dest.writeValue(_2s);
        dest.writeValue(_3s);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
    }
}
