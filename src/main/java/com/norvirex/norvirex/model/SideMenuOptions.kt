/*
 * Holds one side-menu entry as Gson reads it from JSON and lets it pass between Android components
 * as a Parcelable. Each entry can hold child entries in subMenu, so the entries form a tree. Gson
 * fills the fields by their serialized names. writeToParcel and the Parcel constructor move the
 * same sixteen fields in one fixed order, and CREATOR rebuilds instances from that stream, nested
 * submenu entries included.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson and the Parcel constructor start from the defaults
 * below. A field missing from the JSON therefore keeps true for shouldChangeIconColor and 0 for
 * isSpecialWebView, while every other field stays null.
 */
class SideMenuOptions() : Parcelable {
    @SerializedName("should_change_icon_color")
    @Expose
    var shouldChangeIconColor: Boolean? = true

    @SerializedName("is_special_webview")
    @Expose
    var isSpecialWebView: Int? = 0

    @SerializedName("text_color_code")
    @Expose
    var textColorCode: String? = null

    @SerializedName("separator_color_code")
    @Expose
    var separatorColorCode: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("gradient_type")
    @Expose
    var gradientType: String? = null

    @SerializedName("tag_media")
    @Expose
    var tagMedia: String? = null

    @SerializedName("background_color_codes")
    @Expose
    var backgroundColorCodes: List<String>? = null

    @SerializedName("youtube_video_id")
    @Expose
    var youtubeVideoId : String? = null

    @SerializedName("media")
    @Expose
    var media: String? = null

    @SerializedName("has_section_complete")
    @Expose
    var hasSectionComplete: Boolean? = null

    /**
     * Each child is itself a SideMenuOptions, so the menu can nest to any depth. When parceled,
     * each child is written and rebuilt through this class's own CREATOR.
     */
    @SerializedName("sub_menu")
    @Expose
    var subMenu : ArrayList<SideMenuOptions>? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("open_in_app")
    @Expose
    var openInApp: Boolean? = null

    @SerializedName("link")
    @Expose
    var link: String? = null

    @SerializedName("web_link")
    @Expose
    var webLink: String? = null

    /**
     * Reads the values in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so adding or moving a field on only one side shifts every later read onto the wrong
     * value.
     */
    constructor(parcel: Parcel) : this() {
        textColorCode = parcel.readValue(String::class.java.classLoader) as String?
        separatorColorCode = parcel.readValue(String::class.java.classLoader) as String?
        name = parcel.readValue(String::class.java.classLoader) as String?
        gradientType = parcel.readValue(String::class.java.classLoader) as String?
        tagMedia = parcel.readValue(String::class.java.classLoader) as String?
        // Lists are null until read, so each one is created before reading into it
        backgroundColorCodes = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
        youtubeVideoId = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        hasSectionComplete = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        shouldChangeIconColor = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        subMenu = ArrayList<SideMenuOptions>().also { parcel.readList(it, SideMenuOptions::class.java.classLoader) }
        type = parcel.readValue(String::class.java.classLoader) as String?
        openInApp = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        link = parcel.readValue(String::class.java.classLoader) as String?
        webLink = parcel.readValue(String::class.java.classLoader) as String?
        isSpecialWebView = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Writes sixteen values. The two lists go through writeList and the rest through writeValue,
     * which tags each value with its type so that null scalars come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(textColorCode)
        dest.writeValue(separatorColorCode)
        dest.writeValue(name)
        dest.writeValue(gradientType)
        dest.writeValue(tagMedia)
        dest.writeList(backgroundColorCodes)
        dest.writeValue(youtubeVideoId)
        dest.writeValue(media)
        dest.writeValue(hasSectionComplete)
        dest.writeValue(shouldChangeIconColor)
        dest.writeList(subMenu)
        dest.writeValue(type)
        dest.writeValue(openInApp)
        dest.writeValue(link)
        dest.writeValue(webLink)
        dest.writeValue(isSpecialWebView)
    }

    /**
     * 0 reports that no file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances. newArray only
     * allocates a null-filled array of the requested size, so a size of 3 gives [null, null,
     * null].
     */
    companion object CREATOR : Parcelable.Creator<SideMenuOptions> {
        override fun createFromParcel(parcel: Parcel): SideMenuOptions {
            return SideMenuOptions(parcel)
        }

        override fun newArray(size: Int): Array<SideMenuOptions?> {
            return arrayOfNulls(size)
        }
    }
}
