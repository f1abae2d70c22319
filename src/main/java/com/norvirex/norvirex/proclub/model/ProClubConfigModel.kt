/*
 * Carries feed settings parsed by Gson, such as image and character limits per post, community
 * guideline text, watermark text, an impression batch size, a post limit for non-pro users and a
 * pro upgrade card. It moves these between Android components as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.ChallengesData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson starts from this no-arg constructor, so the initial values below survive when a key is
 * absent from the JSON. A key present with a null value replaces its default with null.
 */
class ProClubConfigModel() : Parcelable {

    @SerializedName("post_image_count")
    @Expose
    var postImageCount: Int? = 1

    @SerializedName("post_character_count")
    @Expose
    var postCharacterCount: Int? = 280

    @SerializedName("community_guideline_title")
    @Expose
    var communityGuidelineTitle: String? = ""

    @SerializedName("community_guideline_message")
    @Expose
    var communityGuidelineMessage: String? = ""

    @SerializedName("watermark_text")
    @Expose
    var watermarkText: String? = ""

    @SerializedName("impression_bunch_count")
    @Expose
    var impressionBunchCount: Int? = 10

    @SerializedName("non_pro_post_limit")
    @Expose
     var nonProPostLimit: Int? = 0
    @SerializedName("become_pro_card")
    @Expose
     var becomeProCard: ChallengesData? = ChallengesData()

    /**
     * Values read from a Parcel replace the defaults, including any nulls that writeValue stored.
     * For example, a postImageCount of null comes back as null rather than 1, so a parcelled copy
     * keeps the sender's state.
     */
    constructor(parcel: Parcel) : this() {
        postImageCount = parcel.readValue(Int::class.java.classLoader) as Int?
        postCharacterCount = parcel.readValue(Int::class.java.classLoader) as Int?
        communityGuidelineTitle = parcel.readValue(String::class.java.classLoader) as String?
        communityGuidelineMessage = parcel.readValue(String::class.java.classLoader) as String?
        watermarkText = parcel.readValue(String::class.java.classLoader) as String?
        impressionBunchCount = parcel.readValue(Int::class.java.classLoader) as Int?
        nonProPostLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        becomeProCard = parcel.readValue(ChallengesData::class.java.classLoader) as ChallengesData?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(postImageCount)
        parcel.writeValue(postCharacterCount)
        parcel.writeValue(communityGuidelineTitle)
        parcel.writeValue(communityGuidelineMessage)
        parcel.writeValue(watermarkText)
        parcel.writeValue(impressionBunchCount)
        parcel.writeValue(nonProPostLimit)
        parcel.writeValue(becomeProCard)
    }

    /**
     * Returning 0 declares no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProClubConfigModel> {
        override fun createFromParcel(parcel: Parcel): ProClubConfigModel {
            return ProClubConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<ProClubConfigModel?> {
            return arrayOfNulls(size)
        }
    }

}
