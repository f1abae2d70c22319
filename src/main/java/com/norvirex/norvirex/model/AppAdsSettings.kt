/*
 * Holds a flat set of 74 nullable Int ad settings, each bound by Gson to a snake_case JSON key and
 * carried across an Android Parcel in a fixed order. Gson builds an instance through the
 * no-argument constructor, so keys missing from the JSON keep their initial values: 0 for every
 * property except adPumpRefreshRate, which starts at 12. writeToParcel writes every property with
 * writeValue. The Parcel constructor, reached through CREATOR.createFromParcel, reads them back in
 * the same order, so the two lists must stay in lockstep. No method here checks or interprets the
 * values; they are only stored and copied.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor gives the class a no-argument constructor. Gson uses it when one
 * is present, so every property initializer below runs before JSON values are applied. The Parcel
 * constructor also delegates to it before overwriting each property.
 */
class AppAdsSettings() : Parcelable {

    @Expose
    @SerializedName("fb_banner_score_card")
    var fbBannerScoreCard: Int? = 0

    @Expose
    @SerializedName("ad_manager_banner_score_card")
    var adManagerBannerScoreCard: Int? = 0

    @Expose
    @SerializedName("fb_banner_tournament_details")
    var fbBannerTournamentDetails: Int? = 0

    @Expose
    @SerializedName("fb_banner_player_profile")
    var fbBannerPlayerProfile: Int? = 0

    @Expose
    @SerializedName("admob_banner_my_cricket")
    var admobBannerMyCricket: Int? = 0

    @Expose
    @SerializedName("admob_banner_explore")
    var admobBannerExplore: Int? = 0

    @Expose
    @SerializedName("admob_banner_upcoming_match")
    var admobBannerUpcomingMatch: Int? = 0

    @Expose
    @SerializedName("admob_banner_news_feed")
    var admobBannerNewsFeed: Int? = 0

    @Expose
    @SerializedName("admob_banner_team_profile")
    var admobBannerTeamProfile: Int? = 0

    @Expose
    @SerializedName("admob_banner_for_you")
    var admobBannerForYou: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_cricket_profile")
    var admobInterstitialCricketProfile: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_score_card")
    var admobInterstitialScoreCard: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_tournament_profile")
    var admobInterstitialTournamentProfile: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_ads_per_day")
    var admobInterstitialAdsPerDay: Int? = 0

    /**
     * Named with an is prefix but typed Int?, not Boolean. Kotlin still names the JVM getter
     * isShowAdPumbBanner(), while Gson reads and writes the backing field directly by its
     * serialized key.
     */
    @Expose
    @SerializedName("is_show_ad_pumb_banner")
    var isShowAdPumbBanner: Int? = 0

    @Expose
    @SerializedName("is_show_ad_pumb_interstitial")
    var isShowAdPumbInterstitial: Int? = 0

    @Expose
    @SerializedName("admob_boundary_tracker_rewarded_ad")
    var admobBoundaryTrackerRewardedAd: Int? = 0

    @Expose
    @SerializedName("admob_banner_watch")
    var admobBannerWatch: Int? = 0

    @Expose
    @SerializedName("admob_banner_ch_leader_board")
    var admobBannerChLeaderBoard: Int? = 0

    @Expose
    @SerializedName("admob_banner_top_performers")
    var admobBannerTopPerformers: Int? = 0

    @Expose
    @SerializedName("admob_banner_table_topper")
    var admobBannerTableTopper: Int? = 0

    @Expose
    @SerializedName("admob_career_ww_rewarded_ad")
    var admobCareerWagonWheelRewardedAd: Int? = 0

    @Expose
    @SerializedName("admob_badge_leader_board_rewarded_ad")
    var admobBadgeLeaderBoardRewardedAd: Int? = 0

    @Expose
    @SerializedName("admob_team_partnership_rewarded_ad")
    var admobTeamPartnershipRewardedAd: Int? = 0

    @Expose
    @SerializedName("admob_player_stats_rewarded_ad")
    var admobPlayerStatsRewardedAd: Int? = 0

    /**
     * Nothing in this class limits this value or adPumpInterstitialDisplayPercentage to 0..100.
     * Whatever integer the JSON holds, negatives included, is stored and parceled unchanged.
     */
    @Expose
    @SerializedName("ad_pump_display_percentage")
    var adPumpDisplayPercentage: Int? = 0

    /**
     * This is the only property with a non-zero initial value. A fresh AppAdsSettings(), or JSON
     * without ad_pump_refresh_rate, yields 12. An explicit null in the JSON yields null. The
     * Parcel constructor replaces 12 with whatever was written, null included.
     */
    @Expose
    @SerializedName("ad_pump_refresh_rate")
    var adPumpRefreshRate: Int? = 12

    @Expose
    @SerializedName("ad_pump_interstitial_display_percentage")
    var adPumpInterstitialDisplayPercentage: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_shots")
    var admobInterstitialShots: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_shots_first_ad")
    var admobInterstitialShotsFirstAd: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_shots_second_ad")
    var admobInterstitialShotsSecondAd: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_shots_third_ad")
    var admobInterstitialShotsThirdAd: Int? = 0

    @Expose
    @SerializedName("score_card_interstitial_ads_per_day")
    var scoreCardInterstitialAdsPerDay: Int? = 0

    @Expose
    @SerializedName("tournament_profile_interstitial_ads_per_day")
    var tournamentProfileInterstitialAdsPerDay: Int? = 0

    @Expose
    @SerializedName("cricket_profile_interstitial_ads_per_day")
    var cricketProfileInterstitialAdsPerDay: Int? = 0

    /**
     * Kept as a raw integer with no unit conversion or bounds here. Zero and null pass through
     * untouched, so code that spaces ads from this value has to cope with both.
     */
    @Expose
    @SerializedName("interstitial_ads_interval_in_seconds")
    var interstitialAdsIntervalInSeconds: Int? = 0

    @Expose
    @SerializedName("admob_banner_match_info")
    var admobBannerMatchInfo: Int? = 0

    @Expose
    @SerializedName("admob_banner_summary_bottom")
    var admobBannerSummaryBottom: Int? = 0

    @Expose
    @SerializedName("admob_banner_scorecard")
    var admobBannerScorecard: Int? = 0

    @Expose
    @SerializedName("interstitial_ads_per_session")
    var interstitialAdsPerSession: Int? = 0

    @Expose
    @SerializedName("admob_interstitial_team_profile")
    var admobInterstitialTeamProfile: Int? = 0

    @Expose
    @SerializedName("team_profile_interstitial_ads_per_day")
    var teamProfileInterstitialAdsPerDay: Int? = 0

    /**
     * From here on, each *_listing setting is paired with an *_ad_position setting. The two are
     * independent properties with no link enforced in this class, so one key can arrive without
     * the other and the missing one keeps its 0 default.
     */
    @Expose
    @SerializedName("my_cricket_match_listing")
    var myCricketMatchListing: Int? = 0

    @Expose
    @SerializedName("my_cricket_match_listing_ad_position")
    var myCricketMatchListingAdPosition: Int? = 0

    @Expose
    @SerializedName("my_cricket_tournament_listing")
    var myCricketTournamentListing: Int? = 0

    @Expose
    @SerializedName("my_cricket_tournament_listing_ad_position")
    var myCricketTournamentListingAdPosition: Int? = 0

    @Expose
    @SerializedName("match_info_end")
    var matchInfoEnd: Int? = 0

    @Expose
    @SerializedName("analysis_first")
    var analysisFirst: Int? = 0

    @Expose
    @SerializedName("analysis_end")
    var analysisEnd: Int? = 0

    @Expose
    @SerializedName("tournament_leaderboard_listing")
    var tournamentLeaderboardListing: Int? = 0

    @Expose
    @SerializedName("tournament_leaderboard_listing_ad_position")
    var tournamentLeaderboardListingAdPosition: Int? = 0

    @Expose
    @SerializedName("ch_leaderboard_listing")
    var chLeaderboardListing: Int? = 0

    @Expose
    @SerializedName("ch_leaderboard_listing_ad_position")
    var chLeaderboardListingAdPosition: Int? = 0

    @Expose
    @SerializedName("tournament_points_table")
    var tournamentPointsTable: Int? = 0

    @Expose
    @SerializedName("looking_for_listing")
    var lookingForListing: Int? = 0

    @Expose
    @SerializedName("looking_for_ad_position")
    var lookingForAdPosition: Int? = 0

    @Expose
    @SerializedName("community_listing")
    var communityListing: Int? = 0

    @Expose
    @SerializedName("community_ad_position")
    var communityAdPosition: Int? = 0

    @Expose
    @SerializedName("table_topper_leaderboard_listing")
    var tableTopperLeaderboardListing: Int? =0

    @Expose
    @SerializedName("table_topper_leaderboard_listing_ad_position")
    var tableTopperLeaderboardListingAdPosition: Int? = 0

    @Expose
    @SerializedName("top_performer_leaderboard_listing")
    var topPerformerLeaderboardListing: Int? = 0

    @Expose
    @SerializedName("top_performer_leaderboard_listing_ad_position")
    var topPerformerLeaderboardListingAdPosition: Int? = 0

    @Expose
    @SerializedName("badge_leaderboard_listing")
    var badgeLeaderboardListing: Int? =0

    @Expose
    @SerializedName("badge_leaderboard_listing_ad_position")
    var badgeLeaderboardListingAdPosition: Int? = 0

    @Expose
    @SerializedName("player_profile_match_listing")
    var playerProfileMatchListing: Int? = 0

    @Expose
    @SerializedName("player_profile_match_listing_ad_position")
    var playerProfileMatchListingAdPosition: Int? = 0

    @Expose
    @SerializedName("player_profile_awards_listing")
    var playerProfileAwardsListing: Int? = 0

    @Expose
    @SerializedName("player_profile_awards_listing_ad_position")
    var playerProfileAwardsListingAdPosition: Int? = 0

    @Expose
    @SerializedName("team_profile_member_listing")
    var teamProfileMemberListing: Int? =0

    @Expose
    @SerializedName("team_profile_member_listing_ad_position")
    var teamProfileMemberListingAdPosition: Int? = 0

    @Expose
    @SerializedName("team_profile_match_tab_listing")
    var teamProfileMatchTabListing: Int? = 0

    @Expose
    @SerializedName("team_profile_match_tab_listing_ad_position")
    var teamProfileMatchTabListingAdPosition: Int? = 0

    @Expose
    @SerializedName("team_profile_stats_tab_bottom")
    var teamProfileStatsTabBottom: Int? = 0

    /**
     * This is the last property and also the last value in both parcel sequences. A new property
     * stays aligned most simply by appending its read and its write after this one in both
     * methods.
     */
    @Expose
    @SerializedName("admob_banner_looking_for")
    var admobBannerLookingFor: Int? = 0


    /**
     * Calls this() first so the initializers execute, then assigns all 74 properties from the
     * parcel in exactly the order writeToParcel wrote them. While every written value is an Int?,
     * a shifted order raises no cast error; values just land in the wrong properties. For example,
     * if a write is inserted just before adPumpRefreshRate but no read is added here, the 27th
     * read puts the new value into adPumpRefreshRate. The real refresh rate then moves into
     * adPumpInterstitialDisplayPercentage.
     */
    constructor(parcel: Parcel) : this() {
        // readValue reads the type tag stored by writeValue and returns an Integer or null, so the
        // as Int? cast preserves nulls. The class loader argument is only consulted for types that
        // need loading, not for integers.
        fbBannerScoreCard = parcel.readValue(Int::class.java.classLoader) as Int?
        adManagerBannerScoreCard = parcel.readValue(Int::class.java.classLoader) as Int?
        fbBannerTournamentDetails = parcel.readValue(Int::class.java.classLoader) as Int?
        fbBannerPlayerProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerMyCricket = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerExplore = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerUpcomingMatch = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerNewsFeed = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerTeamProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerForYou = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialCricketProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialScoreCard = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialTournamentProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        isShowAdPumbBanner = parcel.readValue(Int::class.java.classLoader) as Int?
        isShowAdPumbInterstitial = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBoundaryTrackerRewardedAd = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerWatch = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerChLeaderBoard = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerTopPerformers = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerTableTopper = parcel.readValue(Int::class.java.classLoader) as Int?
        admobCareerWagonWheelRewardedAd = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBadgeLeaderBoardRewardedAd = parcel.readValue(Int::class.java.classLoader) as Int?
        admobTeamPartnershipRewardedAd = parcel.readValue(Int::class.java.classLoader) as Int?
        admobPlayerStatsRewardedAd = parcel.readValue(Int::class.java.classLoader) as Int?
        adPumpDisplayPercentage = parcel.readValue(Int::class.java.classLoader) as Int?
        adPumpRefreshRate = parcel.readValue(Int::class.java.classLoader) as Int?
        adPumpInterstitialDisplayPercentage = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialShots = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialShotsFirstAd = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialShotsSecondAd = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialShotsThirdAd = parcel.readValue(Int::class.java.classLoader) as Int?
        scoreCardInterstitialAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentProfileInterstitialAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        cricketProfileInterstitialAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        interstitialAdsIntervalInSeconds = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerMatchInfo = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerSummaryBottom = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerScorecard = parcel.readValue(Int::class.java.classLoader) as Int?
        interstitialAdsPerSession = parcel.readValue(Int::class.java.classLoader) as Int?
        admobInterstitialTeamProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        teamProfileInterstitialAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        myCricketMatchListing = parcel.readValue(Int::class.java.classLoader) as Int?
        myCricketMatchListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        myCricketTournamentListing = parcel.readValue(Int::class.java.classLoader) as Int?
        myCricketTournamentListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        matchInfoEnd = parcel.readValue(Int::class.java.classLoader) as Int?
        analysisFirst = parcel.readValue(Int::class.java.classLoader) as Int?
        analysisEnd = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentLeaderboardListing = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentLeaderboardListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        chLeaderboardListing = parcel.readValue(Int::class.java.classLoader) as Int?
        chLeaderboardListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentPointsTable = parcel.readValue(Int::class.java.classLoader) as Int?
        lookingForListing = parcel.readValue(Int::class.java.classLoader) as Int?
        lookingForAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        communityListing = parcel.readValue(Int::class.java.classLoader) as Int?
        communityAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        tableTopperLeaderboardListing = parcel.readValue(Int::class.java.classLoader) as Int?
        tableTopperLeaderboardListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        topPerformerLeaderboardListing = parcel.readValue(Int::class.java.classLoader) as Int?
        topPerformerLeaderboardListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        badgeLeaderboardListing = parcel.readValue(Int::class.java.classLoader) as Int?
        badgeLeaderboardListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        playerProfileMatchListing = parcel.readValue(Int::class.java.classLoader) as Int?
        playerProfileMatchListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        playerProfileAwardsListing = parcel.readValue(Int::class.java.classLoader) as Int?
        playerProfileAwardsListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        teamProfileMemberListing = parcel.readValue(Int::class.java.classLoader) as Int?
        teamProfileMemberListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        teamProfileMatchTabListing = parcel.readValue(Int::class.java.classLoader) as Int?
        teamProfileMatchTabListingAdPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        teamProfileStatsTabBottom = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerLookingFor = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Writes all 74 properties with writeValue, which stores a type tag before each value, so null
     * round-trips as null instead of turning into 0. The flags argument is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is position 1 of the sequence. Each line's position must equal the position of the
        // matching assignment in the Parcel constructor.
        parcel.writeValue(fbBannerScoreCard)
        parcel.writeValue(adManagerBannerScoreCard)
        parcel.writeValue(fbBannerTournamentDetails)
        parcel.writeValue(fbBannerPlayerProfile)
        parcel.writeValue(admobBannerMyCricket)
        parcel.writeValue(admobBannerExplore)
        parcel.writeValue(admobBannerUpcomingMatch)
        parcel.writeValue(admobBannerNewsFeed)
        parcel.writeValue(admobBannerTeamProfile)
        parcel.writeValue(admobBannerForYou)
        parcel.writeValue(admobInterstitialCricketProfile)
        parcel.writeValue(admobInterstitialScoreCard)
        parcel.writeValue(admobInterstitialTournamentProfile)
        parcel.writeValue(admobInterstitialAdsPerDay)
        parcel.writeValue(isShowAdPumbBanner)
        parcel.writeValue(isShowAdPumbInterstitial)
        parcel.writeValue(admobBoundaryTrackerRewardedAd)
        parcel.writeValue(admobBannerWatch)
        parcel.writeValue(admobBannerChLeaderBoard)
        parcel.writeValue(admobBannerTopPerformers)
        parcel.writeValue(admobBannerTableTopper)
        parcel.writeValue(admobCareerWagonWheelRewardedAd)
        parcel.writeValue(admobBadgeLeaderBoardRewardedAd)
        parcel.writeValue(admobTeamPartnershipRewardedAd)
        parcel.writeValue(admobPlayerStatsRewardedAd)
        parcel.writeValue(adPumpDisplayPercentage)
        // Position 27, matching the 27th read. The value is written as-is, so an object whose
        // refresh rate was set to null arrives as null rather than 12.
        parcel.writeValue(adPumpRefreshRate)
        parcel.writeValue(adPumpInterstitialDisplayPercentage)
        parcel.writeValue(admobInterstitialShots)
        parcel.writeValue(admobInterstitialShotsFirstAd)
        parcel.writeValue(admobInterstitialShotsSecondAd)
        parcel.writeValue(admobInterstitialShotsThirdAd)
        parcel.writeValue(scoreCardInterstitialAdsPerDay)
        parcel.writeValue(tournamentProfileInterstitialAdsPerDay)
        parcel.writeValue(cricketProfileInterstitialAdsPerDay)
        parcel.writeValue(interstitialAdsIntervalInSeconds)
        parcel.writeValue(admobBannerMatchInfo)
        parcel.writeValue(admobBannerSummaryBottom)
        parcel.writeValue(admobBannerScorecard)
        parcel.writeValue(interstitialAdsPerSession)
        parcel.writeValue(admobInterstitialTeamProfile)
        parcel.writeValue(teamProfileInterstitialAdsPerDay)
        parcel.writeValue(myCricketMatchListing)
        parcel.writeValue(myCricketMatchListingAdPosition)
        parcel.writeValue(myCricketTournamentListing)
        parcel.writeValue(myCricketTournamentListingAdPosition)
        parcel.writeValue(matchInfoEnd)
        parcel.writeValue(analysisFirst)
        parcel.writeValue(analysisEnd)
        parcel.writeValue(tournamentLeaderboardListing)
        parcel.writeValue(tournamentLeaderboardListingAdPosition)
        parcel.writeValue(chLeaderboardListing)
        parcel.writeValue(chLeaderboardListingAdPosition)
        parcel.writeValue(tournamentPointsTable)
        parcel.writeValue(lookingForListing)
        parcel.writeValue(lookingForAdPosition)
        parcel.writeValue(communityListing)
        parcel.writeValue(communityAdPosition)
        parcel.writeValue(tableTopperLeaderboardListing)
        parcel.writeValue(tableTopperLeaderboardListingAdPosition)
        parcel.writeValue(topPerformerLeaderboardListing)
        parcel.writeValue(topPerformerLeaderboardListingAdPosition)
        parcel.writeValue(badgeLeaderboardListing)
        parcel.writeValue(badgeLeaderboardListingAdPosition)
        parcel.writeValue(playerProfileMatchListing)
        parcel.writeValue(playerProfileMatchListingAdPosition)
        parcel.writeValue(playerProfileAwardsListing)
        parcel.writeValue(playerProfileAwardsListingAdPosition)
        parcel.writeValue(teamProfileMemberListing)
        parcel.writeValue(teamProfileMemberListingAdPosition)
        parcel.writeValue(teamProfileMatchTabListing)
        parcel.writeValue(teamProfileMatchTabListingAdPosition)
        parcel.writeValue(teamProfileStatsTabBottom)
        // Position 74, the final value. Nothing marks the end of this object's data, so an extra
        // or missing write shifts everything that a later reader of the same Parcel sees.
        parcel.writeValue(admobBannerLookingFor)
    }

    /**
     * Returns 0 because no property is a file descriptor; every value written is an Int? or null.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to a static CREATOR field on AppAdsSettings. That
     * field is the name the Android framework looks up to rebuild Parcelable objects of this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<AppAdsSettings> {
        /**
         * Delegates to the Parcel constructor. The parcel must be positioned at the first value
         * written by writeToParcel, and reading advances it past all 74 values.
         */
        override fun createFromParcel(parcel: Parcel): AppAdsSettings {
            return AppAdsSettings(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; the caller fills the
         * entries, for example through createFromParcel.
         */
        override fun newArray(size: Int): Array<AppAdsSettings?> {
            return arrayOfNulls(size)
        }
    }
}
