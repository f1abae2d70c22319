/*
 * Holds app-wide settings that Gson fills from JSON using the snake_case keys in the
 * SerializedName annotations: mostly Int feature flags, plus color strings, text labels and three
 * lists. The object can also be passed between Android components as a Parcelable. writeToParcel
 * writes every field in one fixed sequence, and the Parcel constructor reads them back in that
 * same sequence when CREATOR unparcels it. isProAndInsightsFeature combines the insights flag with
 * the current user's state read from NorviRex.getApp().
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.NorviRex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson run the property initializers, so a key missing
 * from the JSON keeps its default here. A key present with a JSON null overwrites the default with
 * null, which is why every property is nullable.
 */
class YourAppConfig() : Parcelable {
    @SerializedName("your_app_config_id")
    @Expose
    var yourAppConfigId: Int? = 0

    /**
     * These three colors are plain strings, not parsed or checked here. The hex defaults apply
     * only when the JSON omits the key.
     */
    @SerializedName("navigation_color")
    @Expose
    var colorPrimary: String? = "#BB4225"

    @SerializedName("statusbar_color")
    @Expose
    var colorPrimaryDark: String? = "#96352B"

    @SerializedName("common_color")
    @Expose
    var colorAccent: String? = "#BB4235"

    /**
     * The isHaving flags are Ints, not Booleans. isProAndInsightsFeature treats only the value 1
     * as on, so there 0, 2 or null all count as off.
     */
    @SerializedName("is_having_team_and_player")
    @Expose
    var isHavingTeamAndPlayer: Int? = 0

    @SerializedName("is_having_search")
    @Expose
    var isHavingSearch: Int? = 0

    @SerializedName("is_having_scoring")
    @Expose
    var isHavingScoring: Int? = 0

    @SerializedName("is_having_league_option")
    @Expose
    var isHavingLeagueOption: Int? = 0

    @SerializedName("is_having_tours_option")
    @Expose
    var isHavingToursOption: Int? = 0

    @SerializedName("is_having_ground_option")
    @Expose
    var isHavingGroundOption: Int? = 0

    @SerializedName("is_having_new_add_team_flow")
    @Expose
    var isHavingNewAddTeamFlow: Int? = 0

    @SerializedName("is_having_insights")
    @Expose
    var isHavingInsights: Int? = 0

    @SerializedName("is_having_five_seven_ball_over")
    @Expose
    var isHavingFiveSevenBallOver: Int? = 0

    /**
     * Empty-string defaults stand for an absent value. Callers need to check for both empty and
     * null, because JSON null still replaces the default.
     */
    @SerializedName("app_website")
    @Expose
    var appWebsite: String? = ""

    @SerializedName("office_address")
    @Expose
    var officeAddress: String? = ""

    @SerializedName("leagues_option_text")
    @Expose
    var leaguesOptionText: String? = ""

    @SerializedName("is_add_team_without_verify_number")
    @Expose
    var isAddTeamWithoutVerifyNumber: Int? = 0

    @SerializedName("is_having_leaderboard")
    @Expose
    var isHavingLeaderboard: Int? = 0

    @SerializedName("is_association_id")
    @Expose
    var isAssociationId: Int? = 0

    @SerializedName("is_school_id")
    @Expose
    var isSchoolId: Int? = 0

    @SerializedName("is_national_id")
    @Expose
    var isNationalid: Int? = 0

    @SerializedName("association_id_title_text")
    @Expose
    var associationIdTitleText: String? = ""

    @SerializedName("school_id_title_text")
    @Expose
    var schoolIdTitleText: String? = ""

    @SerializedName("national_id_title_text")
    @Expose
    var nationalIdTitleText: String? = ""

    @SerializedName("mqtt_url")
    @Expose
    var mqttUrl: String? = ""
    /**
     * This property has no SerializedName or Expose annotation. Gson therefore maps it only by its
     * field name, and skips it entirely when Gson is built to require Expose. It starts null
     * rather than empty, yet it is still parceled.
     */
    var childAssociationIds: String? = null

    /**
     * The three list properties are created empty at construction. The Parcel constructor relies
     * on these instances already existing, because readList appends into them rather than creating
     * new lists.
     */
    @SerializedName("social_media")
    @Expose
    var socialMedia: ArrayList<YourAppSocialMediaData>? = ArrayList()

    @SerializedName("contact_us_data")
    @Expose
    var contactUsData: List<YourAppContactUsData>? = ArrayList()

    @SerializedName("bottom_navigation")
    @Expose
    var bottomNavigation: List<TitleValueModel>? = ArrayList()

    @SerializedName("is_having_notification")
    @Expose
    var isHavingNotification: Int? = 0

    @SerializedName("is_child_association_filter_apply")
    @Expose
    var isChildAssociationFilterApply: Int? = 0

    @SerializedName("is_child_association_global_search_apply")
    @Expose
    var isChildAssociationGlobalSearchApply: Int? = 0

    @SerializedName("is_having_player_registration")
    @Expose
    var isHavingPlayerRegistration: Int? = 0

    @SerializedName("is_having_umpire_registration")
    @Expose
    var isHavingUmpireRegistration: Int? = 0

    @SerializedName("is_having_pro_purchase_flow")
    @Expose
    var isHavingProPurchaseFlow: Int? = 0

    @SerializedName("is_having_mvp")
    @Expose
    var isHavingMVP: Int? = 0

    @SerializedName("is_having_livestream")
    @Expose
    var isHavingLivestream: Int? = 0

    @SerializedName("is_having_verify_player_feature_enabled")
    @Expose
    var isHavingVerifyPlayerFeatureEnabled: Int? = 0

    @SerializedName("is_display_association_player_registration_id")
    @Expose
    var isDisplayAssociationRegistrationId: Int? = 0

    @SerializedName("is_allowed_to_share_deep_link")
    @Expose
    var isAllowedToShareDeepLink: Int? = 0

    @SerializedName("is_show_norvirex_data")
    @Expose
    var isShowNorviRexData: Int? = 0

    /**
     * Kept as a raw Int with default 0. Nothing in this class interprets its values.
     */
    @SerializedName("landing_screen_type")
    @Expose
    var landingScreenType: Int? = 0

    /**
     * The reads must stay in exactly the order writeToParcel writes. Parcel data has no field
     * names, so adding, removing or swapping one line without the matching change shifts every
     * later value into the wrong property. That can also fail the casts with a ClassCastException.
     * readValue restores the boxed type that writeValue tagged, so null Ints and Strings come back
     * as null.
     */
    constructor(parcel: Parcel) : this() {
        // For a primitive class the class loader is null, which is enough here because readValue
        // only needs it for custom types, not for Integer or String.
        yourAppConfigId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        childAssociationIds = parcel.readValue(String::class.java.classLoader) as String?
        colorPrimary = parcel.readValue(String::class.java.classLoader) as String?
        colorPrimaryDark = parcel.readValue(String::class.java.classLoader) as String?
        colorAccent = parcel.readValue(String::class.java.classLoader) as String?
        isHavingTeamAndPlayer = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingSearch = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingScoring = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingLeagueOption = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingToursOption = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingGroundOption = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingNewAddTeamFlow = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingInsights = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingFiveSevenBallOver = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        appWebsite = parcel.readValue(String::class.java.classLoader) as String?
        officeAddress = parcel.readValue(String::class.java.classLoader) as String?
        leaguesOptionText = parcel.readValue(String::class.java.classLoader) as String?
        isAddTeamWithoutVerifyNumber = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingLeaderboard = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isAssociationId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isSchoolId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isNationalid = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        associationIdTitleText = parcel.readValue(String::class.java.classLoader) as String?
        schoolIdTitleText = parcel.readValue(String::class.java.classLoader) as String?
        nationalIdTitleText = parcel.readValue(String::class.java.classLoader) as String?
        mqttUrl = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(socialMedia as List<*>, YourAppSocialMediaData::class.java.classLoader)
        // contactUsData and bottomNavigation are declared as read-only List, but at this point
        // they still hold the ArrayList instances from the initializers. That is what makes
        // filling them through readList possible.
        parcel.readList(contactUsData as List<*>, YourAppContactUsData::class.java.classLoader)
        parcel.readList(bottomNavigation as List<*>, TitleValueModel::class.java.classLoader)
        // The flags after the three lists follow the writer's order, which places
        // isHavingProPurchaseFlow before isHavingUmpireRegistration, unlike the property
        // declarations.
        isHavingNotification = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isChildAssociationFilterApply = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isChildAssociationGlobalSearchApply = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingPlayerRegistration = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingProPurchaseFlow = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingUmpireRegistration = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingMVP = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingLivestream = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isHavingVerifyPlayerFeatureEnabled = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isDisplayAssociationRegistrationId = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isAllowedToShareDeepLink = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        isShowNorviRexData = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        landingScreenType = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
    }

    /**
     * Writes fields in the same sequence the Parcel constructor reads them, starting with
     * yourAppConfigId and childAssociationIds. writeValue tags each value with its type, so nulls
     * survive the round trip. The flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(yourAppConfigId)
        dest.writeValue(childAssociationIds)
        dest.writeValue(colorPrimary)
        dest.writeValue(colorPrimaryDark)
        dest.writeValue(colorAccent)
        dest.writeValue(isHavingTeamAndPlayer)
        dest.writeValue(isHavingSearch)
        dest.writeValue(isHavingScoring)
        dest.writeValue(isHavingLeagueOption)
        dest.writeValue(isHavingToursOption)
        dest.writeValue(isHavingGroundOption)
        dest.writeValue(isHavingNewAddTeamFlow)
        dest.writeValue(isHavingInsights)
        dest.writeValue(isHavingFiveSevenBallOver)
        dest.writeValue(appWebsite)
        dest.writeValue(officeAddress)
        dest.writeValue(leaguesOptionText)
        dest.writeValue(isAddTeamWithoutVerifyNumber)
        dest.writeValue(isHavingLeaderboard)
        dest.writeValue(isAssociationId)
        dest.writeValue(isSchoolId)
        dest.writeValue(isNationalid)
        dest.writeValue(associationIdTitleText)
        dest.writeValue(schoolIdTitleText)
        dest.writeValue(nationalIdTitleText)
        dest.writeValue(mqttUrl)
        // writeList writes each element through writeValue, so the list items must themselves be
        // types a Parcel can write, such as Parcelable.
        dest.writeList(socialMedia)
        dest.writeList(contactUsData)
        dest.writeList(bottomNavigation)
        dest.writeValue(isHavingNotification)
        dest.writeValue(isChildAssociationFilterApply)
        dest.writeValue(isChildAssociationGlobalSearchApply)
        dest.writeValue(isHavingPlayerRegistration)
        dest.writeValue(isHavingProPurchaseFlow)
        dest.writeValue(isHavingUmpireRegistration)
        dest.writeValue(isHavingMVP)
        dest.writeValue(isHavingLivestream)
        dest.writeValue(isHavingVerifyPlayerFeatureEnabled)
        dest.writeValue(isDisplayAssociationRegistrationId)
        dest.writeValue(isAllowedToShareDeepLink)
        dest.writeValue(isShowNorviRexData)
        dest.writeValue(landingScreenType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up by
     * reflection when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<YourAppConfig> {
        override fun createFromParcel(parcel: Parcel): YourAppConfig {
            return YourAppConfig(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The framework fills the
         * slots afterwards.
         */
        override fun newArray(size: Int): Array<YourAppConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns true only when the config's insights flag is exactly 1, the app is not in guest
     * mode, and the current user's isPro is exactly 1. For example, with insights 1, a non-guest
     * user and isPro 0, the result is false. The && chain short-circuits, so currentUser is read
     * only for non-guest sessions. The user state is read at call time, not stored in this config.
     */
    fun isProAndInsightsFeature() = isHavingInsights == 1
            &&
            !NorviRex.getApp().isGuestUser
            &&
            NorviRex.getApp().currentUser.isPro == 1
}
