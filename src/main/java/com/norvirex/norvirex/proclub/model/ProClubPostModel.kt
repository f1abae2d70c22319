/*
 * Holds one pro-club feed post parsed by Gson from the API, and carries it between Android
 * components as a Parcelable. The same class is also a multi-type list row: getItemType reports
 * PRO_CLUB_POST or BECOME_PRO from the parceled itemType field. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so any field added or moved must change
 * in both places, or later values land in the wrong fields.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.UserMention
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProClubPostModel() : Parcelable, MultiItemEntity{
    /**
     * Gson builds the object through the no-arg primary constructor, so any key missing from the
     * JSON keeps the default set here.
     */
    @Expose
    @SerializedName("_id")
    var id: String? = ""

    @Expose
    @SerializedName("user_id")
    var userId: Int? = 0

    @Expose
    @SerializedName("name")
    var name: String? = ""

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("media")
    var media: ArrayList<Media>? = ArrayList()

    /**
     * Defaults to "like" rather than an empty string, so a post parsed without my_reaction still
     * holds "like".
     */
    @Expose
    @SerializedName("my_reaction")
    var myReaction: String? = "like"

    var myAddedReaction: String? = ""

    @Expose
    @SerializedName("reactions")
    var reactions: ArrayList<TypeValueModel>? = ArrayList()

    @Expose
    @SerializedName("ago")
    var ago: String? = ""

    @Expose
    @SerializedName("share_text")
    var shareText: String? = ""

    @Expose
    @SerializedName("total_comments")
    var totalComment: Int? = 0

    @Expose
    @SerializedName("total_reactions")
    var totalReaction: Int? = 0

    @Expose
    @SerializedName("total_views")
    var totalViews: Long? = 0

    @Expose
    @SerializedName("is_bookmarked")
    var isBookmarked: Int? = 0

    @Expose
    @SerializedName("is_norvirex_official")
    var isNorvirexOfficial: Int? = 0

    @Expose
    @SerializedName("is_pinned")
    var isPinned: Int? = 0

    @Expose
    @SerializedName("is_post_edited")
    var isPostEdited: Int? = 0

    var currentPosition: Int? = 0

    @Expose
    @SerializedName("tag_user")
    var tagUser: ArrayList<UserMention>? = ArrayList()


    /**
     * Written to the parcel, so a post rebuilt from a Parcel keeps its row type, PRO_CLUB_POST
     * or BECOME_PRO.
     */
    @JvmField
    var itemType: Int = PRO_CLUB_POST

    override fun getItemType(): Int = itemType

    @Expose
    @SerializedName("created_date")
    var createdDate: String? = null

    @Expose
    @SerializedName("modified_date")
    var modifiedDate: String? = null

    @Expose
    @SerializedName("comment")
    var proClubComment: ProClubComment? = null

    /**
     * Has no JSON annotations, but it is still parceled through writeValue and readValue.
     */
    var becomeProCard: ChallengesData? = null

    /**
     * The readList calls append into the lists the property initializers created, which is why
     * they use !!. A list that was null when written reads back a negative size and adds nothing,
     * so it comes back as that empty list.
     */
    constructor(parcel: Parcel) : this() {
        // readValue reads the type tag that writeValue stored, so a null written for a field comes
        // back as null.
        id = parcel.readValue(String::class.java.classLoader) as String?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(media!!, Media::class.java.classLoader)
        createdDate = parcel.readValue(String::class.java.classLoader) as String?
        modifiedDate = parcel.readValue(String::class.java.classLoader) as String?
        myReaction = parcel.readValue(String::class.java.classLoader) as String?
        myAddedReaction = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(reactions!!, TypeValueModel::class.java.classLoader)
        ago = parcel.readValue(String::class.java.classLoader) as String?
        shareText = parcel.readValue(String::class.java.classLoader) as String?
        totalComment = parcel.readValue(Int::class.java.classLoader) as Int?
        totalReaction = parcel.readValue(Int::class.java.classLoader) as Int?
        totalViews = parcel.readValue(Long::class.java.classLoader) as Long?
        isBookmarked = parcel.readValue(Int::class.java.classLoader) as Int?
        isNorvirexOfficial = parcel.readValue(Int::class.java.classLoader) as Int?
        isPinned = parcel.readValue(Int::class.java.classLoader) as Int?
        isPostEdited = parcel.readValue(Int::class.java.classLoader) as Int?
        currentPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(tagUser!!, UserMention::class.java.classLoader)
        // readValue needs the class loader to rebuild whatever class was tagged when these two
        // objects were written.
        proClubComment = parcel.readValue(ProClubComment::class.java.classLoader) as ProClubComment?
        becomeProCard = parcel.readValue(ChallengesData::class.java.classLoader) as ChallengesData?
        itemType = parcel.readInt()
    }

    /**
     * itemType is written last as a plain int and read back with readInt, unlike the tagged values
     * before it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(userId)
        dest.writeValue(name)
        dest.writeValue(profilePhoto)
        dest.writeValue(description)
        dest.writeList(media)
        dest.writeValue(createdDate)
        dest.writeValue(modifiedDate)
        dest.writeValue(myReaction)
        dest.writeValue(myAddedReaction)
        dest.writeList(reactions)
        dest.writeValue(ago)
        dest.writeValue(shareText)
        dest.writeValue(totalComment)
        dest.writeValue(totalReaction)
        dest.writeValue(totalViews)
        dest.writeValue(isBookmarked)
        dest.writeValue(isNorvirexOfficial)
        dest.writeValue(isPinned)
        dest.writeValue(isPostEdited)
        dest.writeValue(currentPosition)
        dest.writeList(tagUser)
        dest.writeValue(proClubComment)
        dest.writeValue(becomeProCard)
        dest.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Creator through a static field named CREATOR, and naming the companion
     * object CREATOR supplies it. The row-type constants live here too, read as
     * ProClubPostModel.PRO_CLUB_POST.
     */
    companion object CREATOR : Parcelable.Creator<ProClubPostModel> {
        const val  PRO_CLUB_POST = 1
        const val  BECOME_PRO = 2
        override fun createFromParcel(parcel: Parcel): ProClubPostModel {
            return ProClubPostModel(parcel)
        }

        override fun newArray(size: Int): Array<ProClubPostModel?> {
            return arrayOfNulls(size)
        }
    }
}
