package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method sends the same two headers, udid and Authorization. Retrofit leaves out a header
 * whose value is null, so a missing token means no Authorization header at all rather than an
 * empty one. Paths have no leading slash, so they resolve below the base URL's path, which
 * Retrofit requires to end in "/". Each call yields a raw JsonObject, so the Retrofit instance
 * needs a converter that can produce Gson's JsonObject.
 */
public interface NorviRexClient {
    /**
     * lat and long are primitives, so they are always sent, and 0.0 goes out as a real coordinate.
     * The longitude key is literally "long", which is why the Java parameter is named aLong.
     */
    @GET("booking/get-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("liveStreamProviderId") int liveStreamProviderId, @Query("lat") double lat, @Query("long") double aLong, @Query("isActive") int isActive);

    @GET("media/get-live-stream-provider-default-media/{type}")
    Call<JsonObject> getLiveStreamProviderGallery(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") String type);

    /**
     * cityId is a String path value. A null value here makes Retrofit throw when the request is
     * built. A null pageno or datetime is simply left out of the query string, which is how the
     * first page is asked for.
     */
    @GET("booking/get-live-stream-provider-data/{cityId}")
    Call<JsonObject> getLiveStreamProviderList(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("booking/get-live-streamer-provider-matches/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("liveStreamProviderId") int liveStreamProviderId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("match/get-live-stream-videos")
    Call<JsonObject> getLiveStreamVideos(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("youtube/landingscreen/get-live-streaming-landing-data/{matchId}")
    Call<JsonObject> getLiveStreamingLandingData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("language") String language);

    @GET("scorecard/get-live-streaming-match-summary/{matchId}")
    Call<JsonObject> getLiveStreamingMatchSummary(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("youtube/get-live-streaming-options-data/{matchId}")
    Call<JsonObject> getLiveStreamingOptionsData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/live/get-suggested-batting-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBattingOrder(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/live/get-suggested-bowling-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBowlingOrder(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/live/get-set-target-score-insights/{matchId}")
    Call<JsonObject> getLiveTargetScore(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getLocalNews(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") int cityId, @Query("internationalNews") int internationalNews, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("other/get-local-news-details/{newsId}")
    Call<JsonObject> getLocalNewsDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("newsId") int newsId);

    @GET("looking/get-looking-for-filter-data")
    Call<JsonObject> getLookingForCitiesData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("looking/get-looking-for-config-data")
    Call<JsonObject> getLookingForConfigData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("looking/get-looking-for-data-by-id/{lookingFeedId}")
    Call<JsonObject> getLookingForDataById(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("lookingFeedId") String id);

    /**
     * Query keys here are all lower case ("cityid", "typeid", "balltypeid"), while other endpoints
     * use "cityId". The server sees keys exactly as written, so they must not be normalised.
     * is_blank is a primitive boolean and is always sent as "true" or "false".
     */
    @GET("looking/get-looking-for-feed")
    Call<JsonObject> getLookingForFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityid") String cityId, @Query("typeid") String typeId, @Query("balltypeid") String ballTypeId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize, @Query("is_blank") boolean isBlank);

    @GET("looking/get-edit-looking-for/{id}")
    Call<JsonObject> getLookingForTypeById(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @GET("looking/get-looking-for-type-list")
    Call<JsonObject> getLookingForTypeList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("lang") String language);

    @GET("mvp/get-match-player-mvp/{matchId}")
    Call<JsonObject> getMVPData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("pageno") Long pagenumber, @Query("datetime") Long datetimeStamp, @Query("pagesize") int pageSize);

    /**
     * This endpoint spells the key "associationid" but "teamId" in camel case. teamId is a
     * primitive, so it is always sent, even when it is 0.
     */
    @GET("mvp/get-tournament-player-mvp/{tournamentId}")
    Call<JsonObject> getMVPTournamentData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") String tournamentId, @Query("associationid") String associationId, @Query("teamId") int teamId);

    @GET("insights/match/past/get-maiden-overs-in-an-innings/{matchId}")
    Call<JsonObject> getMaidenOversInInning(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/scorecard/get-manhattan-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getManHattanChart(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("marketplace/get-market-place-feed-like-player/{id}")
    Call<JsonObject> getMarketPlaceAllLikedUser(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @GET("marketplace/get-marketplace-brand-ad-info/{marketPlaceAdId}")
    Call<JsonObject> getMarketPlaceBrandAdDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("marketPlaceAdId") int marketPlaceAdId);

    @GET("marketplace/get-marketplace-brand-ad-form-data")
    Call<JsonObject> getMarketPlaceBrandAdFormData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("marketplace/get-marketplace-brand-data")
    Call<JsonObject> getMarketPlaceBrandData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("marketplace/get-marketplace-brand-detail-info/{marketPlaceBrandId}")
    Call<JsonObject> getMarketPlaceBrandDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("marketPlaceBrandId") int marketPlaceBrandId);

    /**
     * Only the three filter strings and the two paging Longs can be left out by passing null.
     * pagesize and is_blank are primitives and always appear.
     */
    @GET("marketplace/get-market-feeds")
    Call<JsonObject> getMarketPlaceFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityId") String cityId, @Query("subCategoryId") String subCategoryId, @Query("marketBrandId") String marketBrandId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize, @Query("is_blank") boolean isBlank);

    @GET("marketplace/get-market-place-filter")
    Call<JsonObject> getMarketPlaceFilterData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("isFromBrandStore") int isFromBrandStore);

    @GET("marketplace/get-marketplace-form-data")
    Call<JsonObject> getMarketPlaceFormData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("planId") int planId, @Query("marketPlaceId") int marketPlaceId);

    @GET("marketplace/get-marketplace-landing-page-data/{countryId}")
    Call<JsonObject> getMarketPlaceLandingPage(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryId") String countryId, @Query("language") String language);

    @GET("marketplace/get-plan-detail")
    Call<JsonObject> getMarketPlacePlanData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("marketPlaceId") int marketPlaceId, @Query("sellerId") int sellerId, @Query("countryId") String countryId);

    @GET("marketplace/get-marketplace-detail-data/{marketPlaceId}")
    Call<JsonObject> getMarketPlacePostDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("marketPlaceId") int marketPlaceId);

    @GET("marketplace/get-marketplace-seller-profile/{userId}")
    Call<JsonObject> getMarketPlaceProfileDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId, @Query("countryId") String countryId);

    /**
     * name is free text taken into the path. Retrofit URL-encodes it by default, so spaces and "/"
     * are escaped rather than adding new path segments.
     */
    @GET("marketplace/search-marketplace-tag/{name}")
    Call<JsonObject> getMarketPlaceTag(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name);

    @GET("gamification/get-match-gamification/{matchId}")
    Call<JsonObject> getMatchBadges(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-batting-runs-comparison/{matchId}")
    Call<JsonObject> getMatchBattingRunComparisonInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-match-captaincy-grid-data/{matchId}")
    Call<JsonObject> getMatchCaptaincyGridData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("scoring/get-clone-match-data/{match_id}")
    Call<JsonObject> getMatchCloneData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    @GET("booking/get-match-eco-system-rating-data/{matchId}")
    Call<JsonObject> getMatchEcoSystemRatingData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/game-changing-overs/{matchId}/{type}")
    Call<JsonObject> getMatchGameChangingOversData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    @GET("match/get-match-heroes/{match_id}")
    Call<JsonObject> getMatchHeroes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    @GET("insights/match/get-match-insights-history")
    Call<JsonObject> getMatchInsightHistory(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("insights/match/get-match-insights-faq")
    Call<JsonObject> getMatchInsightsFaqs(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    @GET("match/get-match-media/{match_id}")
    Call<JsonObject> getMatchMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("match/get-match-official/{matchId}")
    Call<JsonObject> getMatchOfficial(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("graph/get-match-over-summary/{matchId}")
    Call<JsonObject> getMatchOverSummaryGraph(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The match id is a String here, unlike the int used by most match endpoints. A null value
     * fails at request build time.
     */
    @GET("match/get-match-playing-squad/{matchId}")
    Call<JsonObject> getMatchPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") String matchId);

    @GET("staticcontent/get-match-report-reasons")
    Call<JsonObject> getMatchReportReasons(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("matchId") int matchId);

    @GET("insights/match/past/get-match-score/{matchId}")
    Call<JsonObject> getMatchScoreInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("match/get-match-scoring-inapp-request-details/{scoringRequestId}")
    Call<JsonObject> getMatchScoringInAppRequestDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("scoringRequestId") int scoringRequestId);

    @GET("match/get-match-scoring-settings/{matchId}")
    Call<JsonObject> getMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * This is sent as a POST even though the name begins with "get". It carries no body, only path
     * values. Changing it to GET changes the method the server receives.
     */
    @POST("match/get-match-settings/{tournamentId}/{matchId}")
    Call<JsonObject> getMatchSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("matchId") int matchId);

    @GET("graph/get-match-shots-analysis-data/{matchId}")
    Call<JsonObject> getMatchShotsAnalysisGraph(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("scorecard/get-summary-scorecard/{match_id}")
    Call<JsonObject> getMatchSummary(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") String matchId);

    @GET("match/get-match-bonus-point-popup-detail/{matchId}")
    Call<JsonObject> getMatchTeamsPointsDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-match-top-batters/{matchId}")
    Call<JsonObject> getMatchTopBatters(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    @GET("match/get-match-type/{match_id}")
    Call<JsonObject> getMatchType(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    /**
     * lat and long are boxed Doubles here, so null leaves them out entirely. This differs from the
     * provider lookup, which always sends a coordinate. Every String filter and the paging Longs
     * may be null to drop them, and is_blank is always sent.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") String city, @Query("tournamentid") String tournamentId, @Query("associationid") String associationId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("lat") Double lat, @Query("long") Double aLong, @Query("yearId") String years, @Query("status") String status, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    @GET("match/get-matches-by-association/{type}")
    Call<JsonObject> getMatchesByAssociation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Query("associationId") String associationId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("booking/get-ground-matches/{groundId}")
    Call<JsonObject> getMatchesByGroundId(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("groundId") int groundId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * isChildAssociationRequired is an int flag rather than a boolean, so it goes out as a number
     * such as 0 or 1, not as "true" or "false".
     */
    @GET("match/get-matches-filter/{type}")
    Call<JsonObject> getMatchesFilterData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationId, @Query("isChildAssociationRequired") int isChildAssociationRequired);

    @GET("scorecard/get-mini-scorecard/{match_id}")
    Call<JsonObject> getMiniScorecard(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") String matchId);

    @GET("insights/match/past/get-missed-runs/{matchId}")
    Call<JsonObject> getMissedRuns(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("youtube/obsticker/get-ticker-list")
    Call<JsonObject> getMobileTicketStreamingThemeData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * All seven values are path segments and none can be left out. The int segments are always
     * filled, so 0 is sent literally. The String segments ballType and overSlot must be non-null.
     * year and month are sent as the numbers the caller passes.
     */
    @GET("leaderboard/get-monthly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}")
    Call<JsonObject> getMonthlyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);//monthly top performer

    @GET("booking/get-my-academy")
    Call<JsonObject> getMyAcademies(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("marketplace/get-marketplace-whole-data/{userId}")
    Call<JsonObject> getMyAllPost(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("booking/get-my-booking-detail-data-by-user-id")
    Call<JsonObject> getMyBookingDetailsByUserId(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("booking/get-my-booking-filter-data")
    Call<JsonObject> getMyBookingFilterData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("booking/get-my-booking-detail-for-ground-owner-data")
    Call<JsonObject> getMyBookingForGroundOwner(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("booking/get-my-booking-for-ground-owner-filter-data")
    Call<JsonObject> getMyBookingForOwnerFilterData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * The city filter uses the key "city", not "cityid" as the match endpoints do. It also sends
     * "tournament_category" and "inning_type" in snake case next to camel-case "ballType" and
     * "associationId".
     */
    @GET("tournament/get-my-favourite-tournaments")
    Call<JsonObject> getMyFavoriteTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("ballType") String ballType, @Query("city") String cityId, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String tournamentCategory, @Query("inning_type") String inning_type, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime); //my favorite tournament

    @GET("team/get-my-follow-team")
    Call<JsonObject> getMyFollowingTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int size);

    @GET("booking/get-my-ground-detail")
    Call<JsonObject> getMyGrounds(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("booking/get-my-live-stream-provider-detail")
    Call<JsonObject> getMyLiveStreamProvider(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("looking/get-my-looking-feed-limited-with-count")
    Call<JsonObject> getMyLookingFeedLimitedWithCount(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("looking/get-my-looking-active-for-feed")
    Call<JsonObject> getMyLookingForActiveFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int size);

    @GET("looking/get-my-looking-inactive-for-feed")
    Call<JsonObject> getMyLookingForInActiveFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int size);

    /**
     * Eight optional String filters are each dropped from the URL when null. The key
     * "other_filter_type" and the mix of "teamid" and "associationId" must be kept exactly as they
     * are.
     */
    @GET("match/get-my-matches")
    Call<JsonObject> getMyMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityid") String city, @Query("teamid") String team, @Query("tournamentid") String tournamentId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("other_filter_type") String other_filter_type, @Query("associationId") String associationId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("screen_location") String screenLocation);

    /**
     * The my-network endpoints share one paging shape: pass null for both pageno and datetime to
     * ask for the start, then send the values taken from the previous page.
     */
    @GET("insights/get-my-network-ground-data")
    Call<JsonObject> getMyNetworkGroundData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("insights/get-my-network-match-data")
    Call<JsonObject> getMyNetworkMatchData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("insights/get-my-network-player-data")
    Call<JsonObject> getMyNetworkPlayerData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("insights/get-my-network-team-data")
    Call<JsonObject> getMyNetworkTeamData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    @GET("insights/get-my-network-tournament-data")
    Call<JsonObject> getMyNetworkTournamentData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);
}
