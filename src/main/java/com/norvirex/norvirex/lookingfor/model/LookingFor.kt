/*
 * Holds one post from a feed as a list row that a multi-item adapter can show and that can be
 * passed through an Android Parcel. The JSON constructor fills every field from a server object,
 * keeping defaults for keys it lacks. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any field added, removed or moved must change both methods the
 * same way. Most setters are private, so after construction only isMyPost and the item type can
 * still change.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.android.util.Utils
import org.json.JSONException
import org.json.JSONObject

class LookingFor : Parcelable, MultiItemEntity {
    /**
     * The companion is named CREATOR so Android can rebuild instances from a Parcel, and it also
     * holds the two item type values that getItemType can report.
     */
    companion object CREATOR : Parcelable.Creator<LookingFor> {
        val DEFAULT = 1
        val BANNER_AD = 2

        override fun createFromParcel(parcel: Parcel): LookingFor {
            return LookingFor(parcel)
        }

        override fun newArray(size: Int): Array<LookingFor?> {
            return arrayOfNulls(size)
        }
    }

    var userId: Int? = 0
        private set
    var feedId: String? = ""
        private set
    var userName: String? = ""
        private set
    var profilePhoto: String? = ""
        private set
    var countryCode: String? = ""
        private set
    var mobileNumber: String? = ""
        private set
    var lookingType: String? = ""
        private set
    var text: String? = ""
        private set
    var howToContact: String? = ""
        private set
    var timeAgo: String? = ""
        private set
    var typeIcon: String? = ""
        private set
    var typeColor: String? = ""
        private set
    var shareText: String? = ""
        private set
    var contactMessageText: String? = ""
        private set
    var isPro: Int? = 0
        private set
    var isBallTypeIdStrikeThrough: Int? = 0
        private set
    var isWhatValueStrikeThrough: Int? = 0
        private set
    var isGroundTypeStrikeThrough: Int? = 0
        private set
    var isRedirectBmg: Int? = 0
        private set
    var isNotifyForRelevant = true
        private set
    var type: String? = ""
        private set
    var matchedPercentage: String? = ""
        private set
    var matchedTextColor: String? = ""
        private set
    var comment: String? = ""
        private set
    var cityName: String? = ""
        private set
    var whatValue: String? = ""
        private set
    var whatDetailLabelText: String? = ""
        private set
    var what2DetailLabelText: String? = ""
        private set
    var groundType: String? = ""
        private set
    var startDate: String? = ""
        private set
    var what2Value: String? = ""
        private set
    /**
     * The three id lists start empty and are only appended to, by the JSON loops or by
     * Parcel.readList.
     */
    var ballType: MutableList<Int> = arrayListOf()
        private set
    var cityId: MutableList<Int> = arrayListOf()
        private set
    var groundId: MutableList<Int> = arrayListOf()
        private set
    /**
     * getItemType unwraps this with !!, so it must stay non-null; it starts as DEFAULT and is only
     * set from an Int.
     */
    private var itemType: Int? = DEFAULT

    var totalDays: String? = ""
        private set
    var matchesPerDay: String? = ""
        private set
    var budgetPerDayRange: String? = ""
        private set
    var budgetPerMatchRange: String? = ""
        private set
    var currency: String? = ""
        private set

    /**
     * Unlike the other flags, this one has a public setter and is not read from JSON, so a new
     * JSON-built object keeps false until outside code sets it.
     */
    var isMyPost = false
    var isClose = false
        private set
    var isExpired = false
        private set


    constructor()

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        // Rows built from server JSON are always ordinary posts; another type such as BANNER_AD
        // must be set afterwards through setItemType.
        setItemType(DEFAULT)
        // For missing keys, optInt gives 0 and optString gives an empty string, so absent data
        // leaves the defaults and throws nothing.
        userId = json.optInt("user_id")
        feedId = json.optString("_id")
        userName = json.optString("user_name")
        profilePhoto = json.optString("profile_photo")
        countryCode = json.optString("country_code")
        mobileNumber = json.optString("mobile")
        // Both lookingType here and type further down are read from the same "type" key.
        lookingType = json.optString("type")
        text = json.optString("text")
        howToContact = json.optString("how_to_contact")
        timeAgo = json.optString("time_ago")
        typeIcon = json.optString("type_icon")
        // typeColor keeps its empty default unless Utils.isValidHex accepts the value.
        if(Utils.isValidHex(json.optString("type_color"))){
            typeColor = json.optString("type_color")
        }
        shareText = json.optString("share_text")
        contactMessageText = json.optString("contact_message_text")
        isPro = json.optInt("is_pro")
        isBallTypeIdStrikeThrough = json.optInt("is_ball_type_id_strikethrough")
        isWhatValueStrikeThrough = json.optInt("is_what_value_strikethrough")
        isGroundTypeStrikeThrough = json.optInt("is_ground_type_strikethrough")
        isRedirectBmg = json.optInt("is_redirect_bmg")
        // "is_closed" is read as a boolean, but the next two flags are ints that count as true
        // only when exactly 1, so for example 2 gives false. A missing "is_notify_relevant_post"
        // sets isNotifyForRelevant to false, even though the field starts as true.
        isClose = json.optBoolean("is_closed", false)
        isExpired = json.optInt("is_expired", 0) == 1
        isNotifyForRelevant = json.optInt("is_notify_relevant_post", 0) == 1
        type = json.optString("type")
        comment = json.optString("comment")
        cityName = json.optString("city_name")
        whatValue = json.optString("what_value")
        whatDetailLabelText = json.optString("what_detail_label_text")
        what2DetailLabelText = json.optString("what_2_detail_label_text")
        groundType = json.optString("ground_type")
        // The start date comes from the "when_value" key.
        startDate = json.optString("when_value")
        what2Value = json.optString("what2_value")
        matchedPercentage = json.optString("matched_percentage")
        matchedTextColor = json.optString("matched_text_color")
        // Each element is cast straight to Int, so the array must hold whole numbers; a string or
        // decimal element throws ClassCastException. A missing or empty array leaves the list
        // empty.
        val ballTypeIdArray = json.optJSONArray("ball_type_id")
        if (ballTypeIdArray != null && ballTypeIdArray.length() > 0) {
            for (index in 0 until ballTypeIdArray.length()) {
                ballType.add(ballTypeIdArray[index] as Int)
            }
        }
        val cityArray = json.optJSONArray("city_id")
        if (cityArray != null && cityArray.length() > 0) {
            for (index in 0 until cityArray.length()) {
                cityId.add(cityArray[index] as Int)
            }
        }

        val groundIdArray = json.optJSONArray("ground_id")
        if (groundIdArray != null && groundIdArray.length() > 0) {
            for (index in 0 until groundIdArray.length()) {
                groundId.add(groundIdArray[index] as Int)
            }
        }

        totalDays = json.optString("total_days")
        matchesPerDay = json.optString("matches_per_days")
        budgetPerDayRange = json.optString("budget_per_day_range")
        budgetPerMatchRange = json.optString("budget_per_match_range")
        currency = json.optString("currency")

    }

    /**
     * Each read must match writeToParcel in type and position, because a Parcel has no field names
     * and one wrong step shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        // Plain readInt is used here, so the writer must have written an int for both userId and
        // itemType.
        userId = parcel.readInt()
        itemType = parcel.readInt()
        feedId = parcel.readString()
        userName = parcel.readString()
        profilePhoto = parcel.readString()
        countryCode = parcel.readString()
        mobileNumber = parcel.readString()
        lookingType = parcel.readString()
        text = parcel.readString()
        howToContact = parcel.readString()
        timeAgo = parcel.readString()
        typeIcon = parcel.readString()
        typeColor = parcel.readString()
        shareText = parcel.readString()
        contactMessageText = parcel.readString()
        type = parcel.readString()
        comment = parcel.readString()
        cityName = parcel.readString()
        whatValue = parcel.readString()
        whatDetailLabelText = parcel.readString()
        what2DetailLabelText = parcel.readString()
        groundType = parcel.readString()
        startDate = parcel.readString()
        what2Value = parcel.readString()
        matchedPercentage = parcel.readString()
        matchedTextColor = parcel.readString()
        // readValue returns a boxed Integer or null, which matches writeValue and lets these
        // nullable ints keep a null.
        isPro = parcel.readValue(Int::class.java.classLoader) as Int?
        isBallTypeIdStrikeThrough = parcel.readValue(Int::class.java.classLoader) as Int?
        isWhatValueStrikeThrough = parcel.readValue(Int::class.java.classLoader) as Int?
        isGroundTypeStrikeThrough = parcel.readValue(Int::class.java.classLoader) as Int?
        isRedirectBmg = parcel.readValue(Int::class.java.classLoader) as Int?
        isMyPost = parcel.readByte() != 0.toByte()
        isClose = parcel.readByte() != 0.toByte()
        isExpired = parcel.readByte() != 0.toByte()
        isNotifyForRelevant = parcel.readByte() != 0.toByte()
        // readList appends to the lists, which are still empty on a new instance, in the order
        // cityId, groundId, ballType, the same order they are written in.
        parcel.readList(cityId, Int::class.java.classLoader)
        parcel.readList(groundId, Int::class.java.classLoader)
        parcel.readList(ballType, Int::class.java.classLoader)

        totalDays = parcel.readString()
        matchesPerDay = parcel.readString()
        budgetPerDayRange = parcel.readString()
        budgetPerMatchRange = parcel.readString()
        currency = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The writes run only when the value is non-null. Because the constructor always reads an
        // int for each, both are expected to be non-null here.
        userId?.let { parcel.writeInt(it) }
        itemType?.let { parcel.writeInt(it) }
        parcel.writeString(feedId)
        parcel.writeString(userName)
        parcel.writeString(profilePhoto)
        parcel.writeString(countryCode)
        parcel.writeString(mobileNumber)
        parcel.writeString(lookingType)
        parcel.writeString(text)
        parcel.writeString(howToContact)
        parcel.writeString(timeAgo)
        parcel.writeString(typeIcon)
        parcel.writeString(typeColor)
        parcel.writeString(shareText)
        parcel.writeString(contactMessageText)
        parcel.writeString(type)
        parcel.writeString(comment)
        parcel.writeString(cityName)
        parcel.writeString(whatValue)
        parcel.writeString(whatDetailLabelText)
        parcel.writeString(what2DetailLabelText)
        parcel.writeString(groundType)
        parcel.writeString(startDate)
        parcel.writeString(what2Value)
        parcel.writeString(matchedPercentage)
        parcel.writeString(matchedTextColor)
        // Written as values so they match the readValue calls in the parcel constructor
        parcel.writeValue(isPro)
        parcel.writeValue(isBallTypeIdStrikeThrough)
        parcel.writeValue(isWhatValueStrikeThrough)
        parcel.writeValue(isGroundTypeStrikeThrough)
        parcel.writeValue(isRedirectBmg)
        // Booleans are stored as 1 or 0 bytes, matching the readByte checks in the Parcel
        // constructor.
        parcel.writeByte((if (isMyPost) 1 else 0).toByte())
        parcel.writeByte((if (isClose) 1 else 0).toByte())
        parcel.writeByte((if (isExpired) 1 else 0).toByte())
        parcel.writeByte((if (isNotifyForRelevant) 1 else 0).toByte())
        // The list order here must match the three readList calls.
        parcel.writeList(cityId)
        parcel.writeList(groundId)
        parcel.writeList(ballType)
        parcel.writeString(totalDays)
        parcel.writeString(matchesPerDay)
        parcel.writeString(budgetPerDayRange)
        parcel.writeString(budgetPerMatchRange)
        parcel.writeString(currency)
    }

    /**
     * The multi-item adapter calls this to pick a row layout; it throws NullPointerException if
     * itemType is ever null.
     */
    override fun getItemType(): Int {
        return itemType!!
    }

    /**
     * Public so that code outside this class can mark a row as another kind, for example BANNER_AD
     * for an ad slot.
     */
    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }
}
