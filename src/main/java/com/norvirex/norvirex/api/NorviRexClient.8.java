package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation of this interface. Every method returns an unexecuted
 * Call, so nothing is sent until execute() or enqueue() runs, and each Call can be run only once.
 * Most endpoints take the same two leading headers, udid and Authorization. A null header value
 * makes Retrofit leave that header out, so no empty header is sent.
 */
public interface NorviRexClient {

    @GET("tournament/get-tournaments-by-scorer")
    Call<JsonObject> getTournamentByScorer(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * This endpoint lives under the "v2/" path; the other tournament reads here do not.
     */
    @GET("tournament/v2/get-tournament-detail/{tournament_id}")
    Call<JsonObject> getTournamentDetail(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId);

    /**
     * associationid is sent in lower case, unlike the camel-cased keys elsewhere. The server key
     * must match exactly.
     */
    @GET("tournament/get-tournaments-filter")
    Call<JsonObject> getTournamentFilterData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationId);

    @GET("media/get-tournament-default-media/{type}")
    Call<JsonObject> getTournamentGallery(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("type") String type);

    @GET("tournament/get-tournament-ground-data/{tournamentId}/{cityId}")
    Call<JsonObject> getTournamentGroundData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("cityId") int cityId);

    @GET("tournament/get-group-standing-by-tournament-and-team/{tournamentId}/{teamId}")
    Call<JsonObject> getTournamentGroupStandingsForNrr(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("teamId") int teamId);

    @GET("tournament/get-tournament-round-group-teams/{tournament_id}")
    Call<JsonObject> getTournamentGroups(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId);

    /**
     * pageno and datetime are nullable Longs and are dropped from the query when null. This is the
     * paging pair used across the list endpoints in this interface.
     */
    @GET("tournament/get-tournament-heroes-new/{tournament_id}")
    Call<JsonObject> getTournamentHeroes(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * overs is a String path segment, so it is sent exactly as formatted by the caller, after
     * percent-encoding.
     */
    @GET("insights/tournament/get-highlights-player-types-of-wicket/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getTournamentHighlightsTypesOfWicketsData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("playerId") int playerId,
            @Path("overs") String overs, @Path("inning") int inning, @Query("filterType") String filterType);

    /**
     * Paged like the other lists. pagesize is a primitive int and is always sent, so 0 goes out as
     * "pagesize=0".
     */
    @GET("insights/tournament/get-tournament-insights-history")
    Call<JsonObject> getTournamentInsightHistory(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("insights/tournament/get-tournament-ground-insights-data/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentInsightsData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Query("filterType") String filterType,
            @Query("teamId") String teamId);

    @GET("insights/tournament/get-tournament-filters/{tournamentId}")
    Call<JsonObject> getTournamentInsightsFilterData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-leaderboard-heroes/{tournamentId}")
    Call<JsonObject> getTournamentLeaderboardHeroes(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    @GET("organizer/get-tournament-organizer-tournaments/{id}")
    Call<JsonObject> getTournamentListByOrganizer(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("id") int id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("tournament/get-tournaments-list-for-add-sponsors")
    Call<JsonObject> getTournamentListForAddSponsor(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Boxed query values (lat, long, pageno, datetime and the String filters) are left off the URL
     * when null. The int values cityid, tournamentid and pagesize are always sent, even when they
     * are 0. The query keys "cityid", "tournamentid" and "long" must keep this exact spelling and
     * case.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getTournamentMatches(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") int cityId,
            @Query("tournamentid") int tournamentId, @Query("lat") Double latitude, @Query("long") Double longitude,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize,
            @Query("teamIds") String teamIds, @Query("status") String status,
            @Query("screen_location") String screenLocation);

    @GET("tournament/get-tournament-matches-media/{tournament_id}")
    Call<JsonObject> getTournamentMedia(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
            @Query("pagesize") int pageSize);

    @GET("tournament/get-tournament-info-for-led/{tournamentId}")
    Call<JsonObject> getTournamentNameFromId(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    /**
     * cityId is a String path segment here, while getTournamentGroundData takes it as an int.
     * tournamentId is a query value and is always sent.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getTournamentNews(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("cityId") String cityId, @Query("tournamentId") int tournamentId, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    @GET("tournament/get-tournament-officials/{tournamentId}/{serviceType}")
    Call<JsonObject> getTournamentOfficials(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("serviceType") int serviceType, @Query("lang") String lang);

    @GET("organizer/get-tournament-organizer-city-filter")
    Call<JsonObject> getTournamentOrganizerCities(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("organizer/get-tournament-organizer-detail/{id}")
    Call<JsonObject> getTournamentOrganizerDetails(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("id") int id);

    @GET("organizer/get-tournament-organizer-list/{cityId}")
    Call<JsonObject> getTournamentOrganizerList(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    @GET("insights/tournament/get-tournament-overall-stat/{tournamentId}")
    Call<JsonObject> getTournamentOverallStat(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("groundId") String groundId, @Query("teamId") String teamId);

    @GET("tournament/get-tournament-register-officials-data")
    Call<JsonObject> getTournamentRegistrationOfficialsData(@Header("udid") String udid,
            @Header("Authorization") String authorization);

    @GET("tournament/tournament-rounds/{tournament_id}")
    Call<JsonObject> getTournamentRound(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId);

    /**
     * groundId is a String path segment here, while getTournamentInsightsData takes it as an int.
     * A null String throws when the request is built.
     */
    @GET("insights/tournament/get-tournament-scores/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentScores(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("groundId") String groundId, @Query("teamId") String teamId);

    @GET("tournament/get-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> getTournamentScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    @GET("tournament/share-tournament-pin/{tournamentId}")
    Call<JsonObject> getTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("lang") String lang);

    @GET("tournament/sponsor/get-tournament-sponsor-form-data")
    Call<JsonObject> getTournamentSponsorFormData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("tournament/sponsor/get-tournament-sponsor-pricing-data/{sponsorCount}")
    Call<JsonObject> getTournamentSponsorPricingData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("sponsorCount") int sponsorCount);

    /**
     * The method name says get, but the path is an update endpoint. All data travels in the query:
     * tournament_id, type and sponsor_id, where the two ints are always present.
     */
    @GET("tournament/update-sponsor-viewer")
    Call<JsonObject> getTournamentSponsorViewerCount(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("tournament_id") int tournamentId, @Query("type") String type, @Query("sponsor_id") int sponsorId);

    @GET("youtube/get-tournament-sponsor-and-ground-logo/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentSponsorsAndGroundLogo(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("groundId") int groundId);

    @GET("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/{tournamentId}")
    Call<JsonObject> getTournamentSponsorsDataByTournamentId(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-standing/{tournamentid}")
    Call<JsonObject> getTournamentStandings(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentid") int tournamentId);

    @GET("insights/tournament/get-tournament-teams-detail/{tournamentId}")
    Call<JsonObject> getTournamentTeams(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
            @Query("pagesize") int pageSize);

    @GET("tournament/get-tournament-teams-with-group/{tournamentId}")
    Call<JsonObject> getTournamentTeamsGroupWise(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    @GET("insights/tournament/get-tournament-types-of-wicket-spin-pace/{tournamentId}")
    Call<JsonObject> getTournamentTypesOfWicketSpinPace(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("groundId") String groundId, @Query("teamId") String teamId);

    @GET("graph/get-match-type-of-run-data/{matchId}")
    Call<JsonObject> getTypeOfRunsGraph(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    // Parameters are ordered matchId, inning, playerId, unlike the path segments.
    @GET("insights/scorecard/get-types-of-runs-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getTypesOfRunsChart(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/get-purchase-pro-popup-data")
    Call<JsonObject> getUnlockProContent(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("insights/get-player-batting-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBatsmanWagonWheelData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerTypesOfWicketsData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowling-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerWagonWheelData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning);

    @GET("insights/match/upcoming/get-match-details/{matchId}")
    Call<JsonObject> getUpcomingMatchDetail(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    @GET("scorecard/get-upcoming-scorecard-info/{match_id}")
    Call<JsonObject> getUpcomingMatchInfo(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("match_id") int matchId);

    @GET("insights/match/upcoming/get-quick-insights/{matchId}")
    Call<JsonObject> getUpcomingMatchQuickInsights(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    /**
     * matchId is a String here but an int in getUpcomingMatchInfo. A String is percent-encoded
     * into the path as given.
     */
    @GET("scorecard/get-upcoming-scorecard/{match_id}")
    Call<JsonObject> getUpcomingMatchScorecard(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("match_id") String matchId);

    @GET("cricinsightspayment/get-user-payment-details/{userId}")
    Call<JsonObject> getUserPaymentDetails(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("userId") int userId);

    @GET("player/get-user-profile/{userId}")
    Call<JsonObject> getUserProfile(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("userId") int userId);

    /**
     * The upload URL is requested with the file name and type as query values. tournament_id is
     * always sent, including 0.
     */
    @GET("other/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("file_name") String fileName, @Query("file_type") String fileType, @Query("tournament_id") int tournamentId);

    @GET("graph/get-match-wagon-wheel-data/{matchId}")
    Call<JsonObject> getWagonGraphData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    @GET("staticcontent/get-wagon-wheel-screen-data")
    Call<JsonObject> getWagonWheelScreenData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("highlights/get-feed-highlights")
    Call<JsonObject> getWatchHighlight(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("marketplace/get-marketplace-post-weekly-report-filter")
    Call<JsonObject> getWeeklyReportFilter(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Seven path segments are filled in order. ballType and overSlot are Strings and are
     * percent-encoded; the int segments always appear, including 0.
     */
    @GET("leaderboard/get-weekly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}")
    Call<JsonObject> getWeeklyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year,
            @Path("week") int week, @Path("ballType") String ballType, @Path("overSlot") String overSlot,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The flag is an int query value that is always sent. It is not a boolean.
     */
    @GET("association/get-white-label-setting/{associationId}")
    Call<JsonObject> getWhitelabelAppSetting(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("associationId") int associationId,
            @Query("is_child_association_id_required") int isChildAssociationIdRequired);

    @GET("graph/get-match-how-to-out-data/{matchId}")
    Call<JsonObject> getWicketsGraph(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    /**
     * The method name says get, but this is a POST with no body parameter, so Retrofit sends an
     * empty request body. Changing it to GET changes the request the server receives.
     */
    @POST("special/get-innings-of-static-data/{userId}")
    Call<JsonObject> getYearInningStaticData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("userId") int userId);

    @GET("staticcontent/get-your-app-page-data-new")
    Call<JsonObject> getYourApp(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("language") String language);

    @GET("match/get-matches-media-album/{tournamentId}")
    Call<JsonObject> getYourWebMatchesMediaAlbum(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("association/get-your-web-static-content/{associationId}/{type}")
    Call<JsonObject> getYourWebStaticContent(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("associationId") int associationId, @Path("type") String type, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    /**
     * GiveRating is serialized by the configured converter. giveRateBulk below posts a raw
     * JsonObject instead, so its shape is built entirely by the caller.
     */
    @POST("booking/rating/give-rate")
    Call<JsonObject> giveRate(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body GiveRating giveRating);

    /**
     * Bodies typed JsonObject need a converter that can write Gson's JsonObject. Their field names
     * are not checked at compile time.
     */
    @POST("booking/rating/give-rate-bulk")
    Call<JsonObject> giveRateBulk(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * The search text goes into a path segment, and Retrofit percent-encodes it, slashes included.
     * A name like "a/b" stays one segment. A null name throws IllegalArgumentException when the
     * request is built.
     */
    @GET("search/global-search/{name}")
    Call<JsonObject> globalSearch(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("name") String name, @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The path template is type then name, but the parameters are declared name then type. Callers
     * must pass the search text first; swapping the two arguments still compiles but builds a
     * wrong URL.
     */
    @GET("search/global-search-all/{type}/{name}")
    Call<JsonObject> globalSearchAll(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("name") String name, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("search/global-search-without-keyword")
    Call<JsonObject> globalSearchWithoutKeyWord(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The mobile number and type are sent in the path, not a body, so they are percent-encoded
     * segments and appear in the URL.
     */
    @POST("user/uploaded-contact-invite-to-player/{mobile}/{type}")
    Call<JsonObject> inviteContact(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("mobile") String mobile, @Path("type") String type);

    @POST("player/join-player-to-team")
    Call<JsonObject> joinToTeam(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * This is a PUT with no body; the team id in the path is the only input.
     */
    @PUT("team/left-from-team/{teamId}")
    Call<JsonObject> leftTeam(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("teamId") int teamId);

    @POST("notifications/live-support-notification-to-admin")
    Call<JsonObject> liveSupportMatchScorer(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    @POST("marketplace/make-refer-and-earn-marketplace-payment")
    Call<JsonObject> makeReferAndEarnMarketPost(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    @POST("cricinsightspayment/make-refer-and-earn-pro")
    Call<JsonObject> makeReferAndEarnPro(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    @POST("match/map-match-to-tournament-group")
    Call<JsonObject> mapRoundsGroupsToMatch(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    @POST("match/map-unmap-user-for-leanback-mode")
    Call<JsonObject> mapUnMapUserForLeanBack(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    @POST("marketplace/mark-post-as-sold")
    Call<JsonObject> markPostAsSold(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    @GET("marketplace/market-place-search/{name}")
    Call<JsonObject> marketSearch(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("name") String name, @Query("sub_category_id") int subCategoryId, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    @POST("match/match-pause")
    Call<JsonObject> matchPause(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body MatchPauseRequest request);

    /**
     * "Resume" maps to the match-start path and carries a CheckUserTokenRequest, while pausing
     * uses MatchPauseRequest on match-pause. The two calls do not share a body type.
     */
    @POST("match/match-start")
    Call<JsonObject> matchResume(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body CheckUserTokenRequest request);

    /**
     * Only the udid header is sent, with no Authorization.
     */
    @GET("other/get-all-countries")
    Call<JsonObject> metadataCountry(@Header("udid") String udid);

    /**
     * This call sends no Authorization header, only udid. The nullable Longs (pageno, datetime,
     * lastdatetime) are dropped from the query when null. pagesize and countryId are always sent.
     */
    @GET("metadata/get-metadata")
    Call<JsonObject> metadataNew(@Header("udid") String udid, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
            @Query("lastdatetime") Long lastDatetime, @Query("pagesize") int pageSize,
            @Query("countrycode") String countryCode, @Query("countryId") int countryId);

    @POST("proclubfeed/pin-unpin-pro-club-feed-post")
    Call<JsonObject> pinUnpinProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * These resend calls send only udid, with no Authorization. Each v2 variant differs from its
     * v1 twin only by the "v2/" path prefix and the same JsonObject body.
     */
    @POST("user/resend-email-otp-without-user")
    Call<JsonObject> reSendEmailOtpWithoutUser(@Header("udid") String udid, @Body JsonObject body);

    @POST("user/v2/resend-email-otp-without-user")
    Call<JsonObject> reSendEmailOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject body);

    @POST("user/resend-mobile-otp-without-user")
    Call<JsonObject> reSendMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject body);

    @POST("user/v2/resend-mobile-otp-without-user")
    Call<JsonObject> reSendMobileOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject body);

    /**
     * This uses the same ReadNotificationRequest body as readNotification, but under the
     * association path. Pick the call that matches the notification's source.
     */
    @PUT("association/notification/mark-notification-read")
    Call<JsonObject> readAssociationNotification(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body ReadNotificationRequest request);

    @PUT("notifications/mark-notification-read")
    Call<JsonObject> readNotification(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body ReadNotificationRequest request);
}
