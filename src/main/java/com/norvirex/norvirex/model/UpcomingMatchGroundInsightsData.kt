/*
 * Holds the ground statistics for an upcoming match as Gson reads them from JSON, and lets them be
 * passed between Android components through a Parcel. The ten scalar fields go through writeValue
 * and readValue, and the statements list goes last through writeList and readList. Reading has to
 * follow the exact order of writing.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchGroundInsightsData() : Parcelable {
    @Expose
    @SerializedName("statements")
    var statements:List<String>?=null

    @Expose
    @SerializedName("ground_id")
    var groundId:Int?=null

    @Expose
    @SerializedName("ground_name")
    var groundName:String?=null

    @Expose
    @SerializedName("ground_latitude")
    var groundLatitude:String?=null

    @Expose
    @SerializedName("ground_longitude")
    var groundLongitude:String?=null

    @Expose
    @SerializedName("pace_wickets_percentage")
    var paceWicketsPercentage: String?=null

    @Expose
    @SerializedName("spin_wickets_percentage")
    var spinWicketsPercentage: String?=null

    @Expose
    @SerializedName("overall")
    var overall:String?=null

    @Expose
    @SerializedName("best_suited_for")
    var bestSuitedFor:String?=null

    @Expose
    @SerializedName("highest_runs_second_inning")
    var highestRunsSecondInning:String?=null

    @Expose
    @SerializedName("avg_runs_first_inning")
    var avgRunsFirstInning:String?=null


    /**
     * Restores the fields in the order writeToParcel wrote them, not in the order they are
     * declared. statements is declared first but read last, so moving any line here or in
     * writeToParcel shifts every later field onto the wrong value. readValue returns null where
     * null was written, so null fields stay null.
     */
    constructor(parcel: Parcel) : this() {
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        groundName = parcel.readValue(String::class.java.classLoader) as String?
        groundLatitude = parcel.readValue(String::class.java.classLoader) as String?
        groundLongitude = parcel.readValue(String::class.java.classLoader) as String?
        paceWicketsPercentage = parcel.readValue(String::class.java.classLoader) as String?
        spinWicketsPercentage = parcel.readValue(String::class.java.classLoader) as String?
        overall = parcel.readValue(String::class.java.classLoader) as String?
        bestSuitedFor = parcel.readValue(String::class.java.classLoader) as String?
        highestRunsSecondInning = parcel.readValue(String::class.java.classLoader) as String?
        avgRunsFirstInning = parcel.readValue(String::class.java.classLoader) as String?
        statements = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(groundId)
        dest.writeValue(groundName)
        dest.writeValue(groundLatitude)
        dest.writeValue(groundLongitude)
        dest.writeValue(paceWicketsPercentage)
        dest.writeValue(spinWicketsPercentage)
        dest.writeValue(overall)
        dest.writeValue(bestSuitedFor)
        dest.writeValue(highestRunsSecondInning)
        dest.writeValue(avgRunsFirstInning)
        // Written after all scalar fields to match the final read in the Parcel constructor.
        dest.writeList(statements)
    }

    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static field named CREATOR, and naming the companion object CREATOR
     * supplies it. newArray returns an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<UpcomingMatchGroundInsightsData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchGroundInsightsData {
            return UpcomingMatchGroundInsightsData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchGroundInsightsData?> {
            return arrayOfNulls(size)
        }
    }

}
