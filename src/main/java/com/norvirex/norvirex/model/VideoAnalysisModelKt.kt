/*
 * Holds one recorded video's metadata and moves it between four forms: Gson JSON through the
 * @Expose and @SerializedName fields, a database row through the Cursor constructor and
 * getContentValueVideo, a Parcel through writeToParcel, the Parcel constructor and the CREATOR
 * companion, and a JSONObject through getJsonObjData. Each path covers a different subset of
 * fields, so a value set in one form may not survive another. For example, createdById,
 * uploadProgress and downloadUrl are parcelled but are neither read from nor written to the
 * database. The parcel reader and writer must keep the same field order.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.database.NorviRexContract.VideoAnalysis
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

/**
 * Every property starts at an empty or zero default, so the no-argument constructor yields a blank
 * instance that the secondary constructors then overwrite field by field.
 */
class VideoAnalysisModelKt() : Parcelable {

    @Expose
    @SerializedName("video_id")
    var pkVideoId: Int = 0

    @Expose
    @SerializedName("video_display_name")
    var videoDisplayName: String? = ""

    @Expose
    @SerializedName("video_file_name")
    var videoFileName: String? = ""

    @Expose
    @SerializedName("video_length")
    var videoLength: String? = ""

    @Expose
    @SerializedName("uploaded_date")
    var createdDate: String? = ""

    @Expose
    @SerializedName("video_url")
    var videoPath: String? = ""

    @Expose
    @SerializedName("thumb_url")
    var videoThumbPath: String? = ""

    @Expose
    @SerializedName("video_thumb_file_name")
    var videoThumbFileName: String? = ""

    @Expose
    @SerializedName("batch_name")
    var teamName: String? = ""

    @Expose
    @SerializedName("download_url")
    var downloadUrl: String? = ""

    /**
     * Defaults to -1 rather than 0. The Cursor constructor never sets it, so instances loaded from
     * the database keep -1.
     */
    @Expose
    @SerializedName("created_by")
    var createdById = -1

    var fkBatchId: Int = 0

    var fkCreatedBy: Int = 0

    /**
     * Non-null, so a NULL status column in the Cursor constructor or a null string in the parcel
     * throws NullPointerException on assignment.
     */
    var status: String = ""

    var isUploaded: Int = 0

    var isDeleted: Int = 0

    var modifiedDate = ""

    var uploadProgress = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any reordered or added
     * field must change both methods, or later values are read from the wrong slots. status and
     * modifiedDate are written from non-null properties, so the !! holds for parcels produced by
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        pkVideoId = parcel.readInt()
        videoDisplayName = parcel.readString()
        videoFileName = parcel.readString()
        videoPath = parcel.readString()
        videoLength = parcel.readString()
        teamName = parcel.readString()
        status = parcel.readString()!!
        videoThumbPath = parcel.readString()
        videoThumbFileName = parcel.readString()
        fkBatchId = parcel.readInt()
        fkCreatedBy = parcel.readInt()
        isUploaded = parcel.readInt()
        isDeleted = parcel.readInt()
        createdById = parcel.readInt()
        uploadProgress = parcel.readInt()
        createdDate = parcel.readString()
        modifiedDate = parcel.readString()!!
        downloadUrl = parcel.readString()
    }

    /**
     * Expects the cursor to be positioned on a row holding every listed column, since
     * getColumnIndex returns -1 for a missing column. createdById, uploadProgress and downloadUrl
     * are not read and keep their defaults.
     */
    constructor(cursor: Cursor) : this() {
        pkVideoId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.VideoAnalysis.C_PK_VIDEO_ID))
        videoDisplayName = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_VIDEODISPLAYNAME))
        videoFileName = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_VIDEOFILENAME))
        videoPath = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_VIDEOPATH))
        videoLength = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_VIDEOLENGTH))
        teamName = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_TEAMNAME))
        status = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_STATUS))
        videoThumbPath = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_VIDEOTHUMPATH))
        videoThumbFileName = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_VIDEOTHUMBFILENAME))
        fkBatchId = cursor.getInt(cursor.getColumnIndex(VideoAnalysis.C_FK_BATCHID))
        fkCreatedBy = cursor.getInt(cursor.getColumnIndex(VideoAnalysis.C_FK_CREATEDBY))
        isUploaded = cursor.getInt(cursor.getColumnIndex(VideoAnalysis.C_ISUPLOADED))
        isDeleted = cursor.getInt(cursor.getColumnIndex(VideoAnalysis.C_ISDELETED))
        createdDate = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_CREATEDDATE))
        modifiedDate = cursor.getString(cursor.getColumnIndex(VideoAnalysis.C_MODIFIEDDATE))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkVideoId)
        parcel.writeString(videoDisplayName)
        parcel.writeString(videoFileName)
        parcel.writeString(videoPath)
        parcel.writeString(videoLength)
        parcel.writeString(teamName)
        parcel.writeString(status)
        parcel.writeString(videoThumbPath)
        parcel.writeString(videoThumbFileName)
        parcel.writeInt(fkBatchId)
        parcel.writeInt(fkCreatedBy)
        parcel.writeInt(isUploaded)
        parcel.writeInt(isDeleted)
        parcel.writeInt(createdById)
        parcel.writeInt(uploadProgress)
        parcel.writeString(createdDate)
        parcel.writeString(modifiedDate)
        parcel.writeString(downloadUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Puts the same fifteen columns that the Cursor constructor reads, so a row written from here
     * and read back restores those fields; the three fields the cursor skips are left out here as
     * well.
     */
    fun getContentValueVideo() : ContentValues {
        val values = ContentValues()
        values.put(NorviRexContract.VideoAnalysis.C_PK_VIDEO_ID, pkVideoId)
        values.put(VideoAnalysis.C_VIDEODISPLAYNAME, videoDisplayName)
        values.put(VideoAnalysis.C_VIDEOFILENAME, videoFileName)
        values.put(VideoAnalysis.C_VIDEOPATH, videoPath)
        values.put(VideoAnalysis.C_VIDEOLENGTH, videoLength)
        values.put(VideoAnalysis.C_TEAMNAME, teamName)
        values.put(VideoAnalysis.C_STATUS, status)
        values.put(VideoAnalysis.C_VIDEOTHUMPATH, videoThumbPath)
        values.put(VideoAnalysis.C_VIDEOTHUMBFILENAME, videoThumbFileName)
        values.put(VideoAnalysis.C_FK_BATCHID, fkBatchId)
        values.put(VideoAnalysis.C_FK_CREATEDBY, fkCreatedBy)
        values.put(VideoAnalysis.C_ISUPLOADED, isUploaded)
        values.put(VideoAnalysis.C_ISDELETED, isDeleted)
        values.put(VideoAnalysis.C_CREATEDDATE, createdDate)
        values.put(VideoAnalysis.C_MODIFIEDDATE, modifiedDate)
        return values
    }

    @Throws(JSONException::class)
            /**
             * Returns the video table data as a JSON object
             *
             * @return JSONObject
             */
    fun getJsonObjData(): JSONObject {
        // Sends only seven fields, and some keys differ from the Gson names, such as video_path
        // instead of video_url and batch_id for fkBatchId, so this object does not have the same
        // shape as Gson output for this class.
        val jsonObject = JSONObject()
        jsonObject.put("video_id", pkVideoId)
        jsonObject.put("video_file_name", videoFileName)
        jsonObject.put("video_thumb_file_name", videoThumbFileName)
        jsonObject.put("video_path", videoPath)
        jsonObject.put("batch_id", fkBatchId)
        jsonObject.put("is_uploaded", isUploaded)
        jsonObject.put("status", status)
        return jsonObject
    }


    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field on the class, which Android looks
     * up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoAnalysisModelKt> {
        override fun createFromParcel(parcel: Parcel): VideoAnalysisModelKt {
            return VideoAnalysisModelKt(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<VideoAnalysisModelKt?> {
            return arrayOfNulls(size)
        }
    }


}
