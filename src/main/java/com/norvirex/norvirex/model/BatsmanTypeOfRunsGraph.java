/*
 * Carries a batter's scoring split against one bowling type, filled by Gson from JSON keys or
 * built directly, and passed between Android components as a Parcelable. Two groups of fields live
 * side by side: per-type counts of dot balls, 1s, 2s, 3s, 4s and 6s with matching percentage
 * fields and run and ball totals, and a chart entry with legend type, colours, bar height and
 * ball, run and dismissal counts. The Parcel constructor and writeToParcel must list every field
 * in the same order, because the parcel carries no field names.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatsmanTypeOfRunsGraph implements Parcelable {

    /**
     * Ids and codes arrive as strings; the boxed Integer and Float fields stay null when their key
     * is missing from the JSON, unlike the int fields at the end, which default to 0.
     */
    @SerializedName("bowling_type_id")
    @Expose
    private String bowlingTypeId;
    @SerializedName("bowling_type_name")
    @Expose
    private String bowlingTypeName;
    @SerializedName("bowling_type_code")
    @Expose
    private String bowlingTypeCode;
    @SerializedName("dot_balls")
    @Expose
    private Integer dotBalls;
    @SerializedName("total_1s")
    @Expose
    private Integer total1s;
    @SerializedName("total_2s")
    @Expose
    private Integer total2s;
    @SerializedName("total_3s")
    @Expose
    private Integer total3s;
    @SerializedName("total_4s")
    @Expose
    private Integer total4s;
    @SerializedName("total_6s")
    @Expose
    private Integer total6s;
    /**
     * Percentages arrive under the per_ keys from JSON; the eleven-argument constructor instead
     * seeds these five plus dotBallsPer from the raw counts.
     */
    @SerializedName("per_dot_balls")
    @Expose
    private Float dotBallsPer;
    @SerializedName("per_total_1s")
    @Expose
    private Float total1sPer;
    @SerializedName("per_total_2s")
    @Expose
    private Float total2sPer;
    @SerializedName("per_total_3s")
    @Expose
    private Float total3sPer;
    @SerializedName("per_total_4s")
    @Expose
    private Float total4sPer;
    @SerializedName("per_total_6s")
    @Expose
    private Float total6sPer;
    /**
     * totalRuns and totalBalls are stored as given; nothing in this class sums the bucket counts
     * into them.
     */
    @SerializedName("total_runs")
    @Expose
    private Integer totalRuns;
    @SerializedName("total_balls")
    @Expose
    private Integer totalBalls;

    // One bowling style's share of the batter's runs, as the comparison sends it: the style, its
    // legend colour and bar height, and the balls faced, runs scored and dismissals against it.
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("color_code")
    @Expose
    private String colorCode;
    /**
     * yPer is a Float, so a chart reading it has to handle null when the key is absent or the
     * no-argument constructor was used.
     */
    @SerializedName("y_per")
    @Expose
    private Float yPer;
    @SerializedName("bowling_style")
    @Expose
    private String bowlingStyle;
    /**
     * ball, run and dismissal are primitives written with writeInt rather than writeValue, so they
     * are never null and read back as 0 when never set.
     */
    @SerializedName("ball")
    @Expose
    private int ball;
    @SerializedName("run")
    @Expose
    private int run;
    @SerializedName("dismissal")
    @Expose
    private int dismissal;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them:
     * seventeen stats fields, five chart fields, then three ints. readValue returns null for any
     * value that was null when written, so each boxed field keeps its null state across the
     * parcel.
     */
    public BatsmanTypeOfRunsGraph(Parcel in) {
        this.bowlingTypeId = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeName = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeCode = (String) in.readValue(String.class.getClassLoader());
        this.dotBalls = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total1s = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total2s = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total3s = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total4s = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total6s = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dotBallsPer = (Float) in.readValue(Float.class.getClassLoader());
        this.total1sPer = (Float) in.readValue(Float.class.getClassLoader());
        this.total2sPer = (Float) in.readValue(Float.class.getClassLoader());
        this.total3sPer = (Float) in.readValue(Float.class.getClassLoader());
        this.total4sPer = (Float) in.readValue(Float.class.getClassLoader());
        this.total6sPer = (Float) in.readValue(Float.class.getClassLoader());
        this.totalRuns = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalBalls = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        this.color = (String) in.readValue(String.class.getClassLoader());
        this.colorCode = (String) in.readValue(String.class.getClassLoader());
        this.yPer = (Float) in.readValue(Float.class.getClassLoader());
        this.bowlingStyle = (String) in.readValue(String.class.getClassLoader());
        // These three use readInt to match writeInt; reading them with readValue would misread the
        // stream, since writeInt writes no type tag.
        this.ball = in.readInt();
        this.run = in.readInt();
        this.dismissal = in.readInt();
    }

    /**
     * A bowling style's entry with its legend; balls, runs and dismissals start at 0.
     */
    public BatsmanTypeOfRunsGraph(String type, String color, String colorCode, Float yPer) {
        this.type = type;
        this.color = color;
        this.colorCode = colorCode;
        this.yPer = yPer;
    }

    /**
     * Used by Gson and by callers that fill fields through setters; every boxed field starts null
     * and the three ints start at 0.
     */
    public BatsmanTypeOfRunsGraph() {

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel;
     * newArray supplies typed arrays when a parcel holds several entries.
     */
    public static final Parcelable.Creator<BatsmanTypeOfRunsGraph> CREATOR = new Parcelable.Creator<BatsmanTypeOfRunsGraph>() {
        @Override
        public BatsmanTypeOfRunsGraph createFromParcel(Parcel source) {
            return new BatsmanTypeOfRunsGraph(source);
        }

        @Override
        public BatsmanTypeOfRunsGraph[] newArray(int size) {
            return new BatsmanTypeOfRunsGraph[size];
        }
    };

    /**
     * Builds a stats entry from counts. Each percentage field receives the same bucket's count
     * converted to float, e.g. dotBalls 12 gives dotBallsPer 12.0, and keeps that value until a
     * setter replaces it. Unboxing means a null dotBalls or total1s through total6s throws
     * NullPointerException, while null totals are stored as they are. The chart fields stay null
     * and ball, run and dismissal stay 0.
     */
    public BatsmanTypeOfRunsGraph(String bowlingTypeId, String bowlingTypeName, String bowlingTypeCode, Integer dotBalls, Integer total1s, Integer total2s, Integer total3s, Integer total4s, Integer total6s, Integer totalRuns, Integer totalBalls) {
        this.bowlingTypeId = bowlingTypeId;
        this.bowlingTypeName = bowlingTypeName;
        this.bowlingTypeCode = bowlingTypeCode;
        this.dotBalls = dotBalls;
        this.total1s = total1s;
        this.total2s = total2s;
        this.total3s = total3s;
        this.total4s = total4s;
        this.total6s = total6s;
        this.totalRuns = totalRuns;
        this.totalBalls = totalBalls;
        this.dotBallsPer = dotBalls.floatValue();
        this.total1sPer = total1s.floatValue();
        this.total2sPer = total2s.floatValue();
        this.total3sPer = total3s.floatValue();
        this.total4sPer = total4s.floatValue();
        this.total6sPer = total6s.floatValue();

    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public Integer getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(Integer dotBalls) {
        this.dotBalls = dotBalls;
    }

    public Integer getTotal1s() {
        return total1s;
    }

    public void setTotal1s(Integer total1s) {
        this.total1s = total1s;
    }

    public Integer getTotal2s() {
        return total2s;
    }

    public void setTotal2s(Integer total2s) {
        this.total2s = total2s;
    }

    public Integer getTotal3s() {
        return total3s;
    }

    public void setTotal3s(Integer total3s) {
        this.total3s = total3s;
    }

    public Integer getTotal4s() {
        return total4s;
    }

    public void setTotal4s(Integer total4s) {
        this.total4s = total4s;
    }

    public Integer getTotal6s() {
        return total6s;
    }

    public void setTotal6s(Integer total6s) {
        this.total6s = total6s;
    }

    public Float getDotBallsPer() {
        return dotBallsPer;
    }

    public void setDotBallsPer(Float dotBallsPer) {
        this.dotBallsPer = dotBallsPer;
    }

    public Float getTotal1sPer() {
        return total1sPer;
    }

    public void setTotal1sPer(Float total1sPer) {
        this.total1sPer = total1sPer;
    }

    public Float getTotal2sPer() {
        return total2sPer;
    }

    public void setTotal2sPer(Float total2sPer) {
        this.total2sPer = total2sPer;
    }

    public Float getTotal3sPer() {
        return total3sPer;
    }

    public void setTotal3sPer(Float total3sPer) {
        this.total3sPer = total3sPer;
    }

    public Float getTotal4sPer() {
        return total4sPer;
    }

    public void setTotal4sPer(Float total4sPer) {
        this.total4sPer = total4sPer;
    }

    public Float getTotal6sPer() {
        return total6sPer;
    }

    public void setTotal6sPer(Float total6sPer) {
        this.total6sPer = total6sPer;
    }

    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    public Integer getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(Integer totalBalls) {
        this.totalBalls = totalBalls;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; a field added to the class has
     * to go in at the same position in both places, or every later value shifts. writeValue
     * records a type tag with each value, which is what lets nulls and boxed numbers round-trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bowlingTypeId);
        dest.writeValue(bowlingTypeName);
        dest.writeValue(bowlingTypeCode);
        dest.writeValue(dotBalls);
        dest.writeValue(total1s);
        dest.writeValue(total2s);
        dest.writeValue(total3s);
        dest.writeValue(total4s);
        dest.writeValue(total6s);
        dest.writeValue(dotBallsPer);
        dest.writeValue(total1sPer);
        dest.writeValue(total2sPer);
        dest.writeValue(total3sPer);
        dest.writeValue(total4sPer);
        dest.writeValue(total6sPer);
        dest.writeValue(totalRuns);
        dest.writeValue(totalBalls);
        dest.writeValue(type);
        dest.writeValue(color);
        dest.writeValue(colorCode);
        dest.writeValue(yPer);
        dest.writeValue(bowlingStyle);
        dest.writeInt(ball);
        dest.writeInt(run);
        dest.writeInt(dismissal);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public Float getYPer() {
        return yPer;
    }

    public void setYPer(Float yPer) {
        this.yPer = yPer;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public int getBall() {
        return ball;
    }

    public void setBall(int ball) {
        this.ball = ball;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getDismissal() {
        return dismissal;
    }

    public void setDismissal(int dismissal) {
        this.dismissal = dismissal;
    }
}
