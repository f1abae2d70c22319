package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the cricket backend. Every call sends the "udid" header and almost every
 * call sends "Authorization". Retrofit skips a header whose value is null, so a null token sends
 * the request unauthenticated rather than failing. All paths are relative with no leading '/', so
 * they resolve under the base URL's own path; adding a leading slash would drop that base path.
 * Bodies arrive as a raw Gson JsonObject and callers pick fields themselves. A returned Call runs
 * once; use clone() to retry.
 */
public interface NorviRexClient {

    /**
     * Paged variant of batting current form. It has no pitchType filter, unlike the
     * insights/player endpoints below. The filter arguments are all String and share one order, so
     * swapping two of them still compiles and only shows up as wrong data. A null filter is left
     * out of the query. pagesize is int and is always sent.
     */
    @GET("insights/get-player-batting-current-form/{playerId}")
    Call<JsonObject> getBattingInsightsAllCurrentForm (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                       @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                       @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                       @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                       @Query("otherFilter") String otherFilter, @Query("pageno") Long pageNo,
                                                       @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Leaderboard query names are lower case (associationid, tournamentid, balltype) and are sent
     * exactly as written, unlike the camelCase ballType of the insights calls. typeofmatch,
     * balltype, locationid and teamId are primitive int, so they cannot be omitted and 0 is sent
     * literally. The last filter here is batting_hand.
     */
    @GET("leaderboard/get-batting-leaderboard")
    Call<JsonObject> getBattingLeaderboard(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                           @Query("associationid") String associationid, @Query("tournamentid") String tournamentid,
                                           @Query("yearId") String yearId, @Query("typeofmatch") int typeofmatch,
                                           @Query("balltype") int balltype, @Query("locationid") int locationid,
                                           @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentCategory,
                                           @Query("filter") String filter, @Query("batting_hand") String batting_hand,
                                           @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Shared player-insight filter set, in this order: teamId, tournamentId, ballType,
     * matchInning, matchOver, matchYear, groundId, opponentTeamId, otherFilter, pitchType. Each is
     * a nullable String, and null means the parameter is absent from the URL. The same order
     * repeats in every insights/player method taking these names, so callers can pass one filter
     * state to all of them.
     */
    @GET("insights/player/get-batting-out-types/{playerId}")
    Call<JsonObject> getBattingOutTypes (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                         @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                         @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                         @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                         @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-batting-over-all-stats/{playerId}")
    Call<JsonObject> getBattingOverAllStats (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-batting-playing-style-data/{playerId}")
    Call<JsonObject> getBattingPlayingStyleData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                 @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                 @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                 @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                 @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-batting-position-insight/{playerId}")
    Call<JsonObject> getBattingPositionData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/scorecard/get-batting-position-wise-wickets-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getBattingPositionWiseWicketChart (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/get-player-batting-position-wise-wickets/{playerId}")
    Call<JsonObject> getBattingPositionWiseWicketsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                        @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                        @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                        @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                        @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-shots-insights/{playerId}")
    Call<JsonObject> getBattingShotsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                          @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                          @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                          @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                          @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-batting-types-of-runs/{playerId}")
    Call<JsonObject> getBattingTypesOfRunsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-batting-wagon-wheel-data/{playerId}")
    Call<JsonObject> getBattingWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                               @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                               @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                               @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                               @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);



    @GET("insights/match/past/get-best-bowling-performance-in-an-innings/{matchId}")
    Call<JsonObject> getBestBowlersInInning (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("matchId") int matchId);

    @GET("insights/match/past/get-best-partnership-in-an-innings/{matchId}")
    Call<JsonObject> getBestPartnershipInInning (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                 @Path("matchId") int matchId);

    /**
     * The team id and record type are path segments, so neither may be null. The filters use
     * lower-case "balltype" and "tournamentid" and a plain "year" instead of matchYear. pageno and
     * datetime are boxed Long, so null omits them.
     */
    @GET("team/record/get-best-partnerships/{teamId}/{type}")
    Call<JsonObject> getBestPartnershipsByTeam (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                @Path("teamId") String teamId, @Path("type") String type, @Query("balltype") String ballType,
                                                @Query("tournamentid") String tournamentId, @Query("year") String year,
                                                @Query("matchOver") String matchOver, @Query("matchInning") String matchInning,
                                                @Query("tournamentCategory") String tournamentCategory,
                                                @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The screen type becomes a path segment, so its value is escaped into the URL and must not be
     * null.
     */
    @GET("staticcontent/get-blank-state-by-screen-type/{type}")
    Call<JsonObject> getBlankStateDataByScreenType (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                    @Path("type") String type);

    /**
     * cityId and type are String path segments and must not be null. sortBy and the Long paging
     * values drop out of the query when null.
     */
    @GET("booking/get-services-data/{cityId}/{type}")
    Call<JsonObject> getBookServiceData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                         @Path("cityId") String cityId, @Path("type") String type, @Query("sortBy") String sortBy,
                                         @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-booking-app-detail-data-by-booking-id/{bookingId}")
    Call<JsonObject> getBookingAppDetailsDataByBookingId (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                          @Path("bookingId") int bookingId);

    /**
     * The slot date is a path segment, so its text becomes part of the URL path and a '/' in it is
     * escaped rather than adding a segment. lat and long are boxed Double, so null omits them.
     * Double.toString writes small values in exponent form, e.g. 0.0001 is sent as "1.0E-4".
     * pagesize is a primitive int and is always sent.
     */
    @GET("booking/get-booking-app-ground-data/{slotDate}")
    Call<JsonObject> getBookingAppGroundData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                              @Path("slotDate") String date, @Query("groundId") int groundId,
                                              @Query("cityIds") String cityIds, @Query("slots") String slotIds,
                                              @Query("prices") String prices, @Query("pitchType") String pitchType,
                                              @Query("lat") Double lat, @Query("long") Double aLong,
                                              @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("booking/get-booking-app-ground-filter-data")
    Call<JsonObject> getBookingAppGroundFilterData (@Header("udid") String udid, @Header("Authorization") String Authorization);


    @GET("booking/get-booking-app-static-data")
    Call<JsonObject> getBookingAppStaticData (@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * A null lang leaves the language query out entirely.
     */
    @GET("booking/get-my-eco-system-list")
    Call<JsonObject> getBookingServiceData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Query("lang") String lang);

    /**
     * This query uses snake_case "team_id", not the teamId spelling used elsewhere. It is an int,
     * so it is always sent.
     */
    @GET("special/get-tournament-boundary-tracker-detail/{tournamentId}")
    Call<JsonObject> getBoundaryData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                      @Path("tournamentId") int tournamentId, @Query("team_id") int teamId);

    /**
     * Three int path segments in this exact order. The call names (matchId, teamAId, teamBId) must
     * stay on the matching arguments.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getBowlerAnalysisData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Path("matchId") int matchId, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * The path order is player, match, team, matching the argument order.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getBowlerAnalysisDataPLayer (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int teamId);

    /**
     * This endpoint takes a narrower filter set: no teamId, groundId, opponentTeamId, otherFilter
     * or pitchType. It adds tournamentCategory and matchCategoryId. All of these are nullable
     * strings.
     */
    @GET("insights/player/get-bowler-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBowlerCareerWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                    @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId,
                                                    @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                    @Query("matchYear") String matchYear, @Query("tournamentCategory") String tournamentCategory,
                                                    @Query("matchCategoryId") String matchCategoryId);

    @GET("insights/player/get-bowler-types-of-runs/{playerId}")
    Call<JsonObject> getBowlerTypesOfRunsGivenData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                    @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                    @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                    @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                    @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Both ids are int path segments. This is the team-best-bowler endpoint, not the
     * insights/player types-of-wickets call further down.
     */
    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getBowlerTypesOfWicketsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Path("teamId") int teamId);

    @GET("insights/get-team-best-bowler-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getBowlerWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                              @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * Per-player bowling form under insights/player: it takes the full filter set including
     * pitchType and has no paging. getBowlingInsightsAllCurrentForm below is a different endpoint
     * that is paged and has no pitchType.
     */
    @GET("insights/player/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getBowlingCurrentForm (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                            @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                            @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                            @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-bowler-extras/{playerId}")
    Call<JsonObject> getBowlingExtrasData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                           @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                           @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                           @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                           @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * matchInning is an int here, so unlike the insights filters it is always sent.
     */
    @GET("insights/match/past/get-bowling-face-off-players/{matchId}")
    Call<JsonObject> getBowlingFaceOffPlayers (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                               @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    /**
     * Paged bowling form. It takes the batting current-form filter order and adds pageno, datetime
     * and an always-sent pagesize, with no pitchType.
     */
    @GET("insights/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getBowlingInsightsAllCurrentForm (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                       @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                       @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                       @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                       @Query("otherFilter") String otherFilter, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
                                                       @Query("pagesize") int pagesize);

    /**
     * Same query set as getBattingLeaderboard, except that batting_hand is replaced by
     * bowling_skill. The int filters are always present in the URL.
     */
    @GET("leaderboard/get-bowling-leaderboard")
    Call<JsonObject> getBowlingLeaderboard(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                           @Query("associationid") String associationid, @Query("tournamentid") String tournamentid,
                                           @Query("yearId") String yearId, @Query("typeofmatch") int typeofmatch,
                                           @Query("balltype") int balltype, @Query("locationid") int locationid,
                                           @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentCategory,
                                           @Query("filter") String filter, @Query("bowling_skill") String bowling_skill,
                                           @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("insights/player/get-bowling-over-all-stats/{playerId}")
    Call<JsonObject> getBowlingOverAllStats (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-bowling-position-wise-stats/{playerId}")
    Call<JsonObject> getBowlingPositionData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-bowler-shots-insights/{playerId}")
    Call<JsonObject> getBowlingShotsInsightsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                  @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                  @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                  @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getBowlingTypesOfWicketsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                  @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                  @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                  @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-bowling-wagon-wheel-data/{playerId}")
    Call<JsonObject> getBowlingWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                               @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                               @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                               @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                               @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/player/get-bowler-wickets-in-inning/{playerId}")
    Call<JsonObject> getBowlingWicketsInningsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                  @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                  @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                  @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("promotion/get-brand-promotion-data")
    Call<JsonObject> getBrandPromotionData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Query("screenType") String screenType);

    @GET("insights/match/past/get-brilliant-catch/{matchId}")
    Call<JsonObject> getBrilliantCatch (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                        @Path("matchId") int matchId);

    @GET("capture/get-user-capture-devices")
    Call<JsonObject> getCaptureDeviceInfo (@Header("udid") String udid, @Header("Authorization") String Authorization);


    /**
     * The team id is a String path segment and must not be null. Paging values are boxed Long and
     * are omitted when null.
     */
    @GET("team/record/get-champion-and-runner-up/{teamId}")
    Call<JsonObject> getChampionAndRunnersUp (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                              @Path("teamId") String teamId,
                                              @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("chat/player/get-unread-message-count")
    Call<JsonObject> getChatNotificationCount (@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * The association id is a String path segment. Paging values are boxed Long and drop out of
     * the query when null.
     */
    @GET("association/get-child-association-by-id/{associationId}")
    Call<JsonObject> getChildAssociation (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                          @Path("associationId") String associationId,
                                          @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * This is the only call here with no Authorization header. The countryId path and pagesize are
     * primitive int and are always sent.
     */
    @GET("other/get-all-cities/{countryId}")
    Call<JsonObject> getCities(@Header("udid") String udid, @Path("countryId") int countryId,
                               @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                               @Query("pagesize") int pagesize);

    /**
     * Country and state are both int path segments, so both are always part of the URL.
     */
    @GET("metadata/get-cities/{countryId}/{stateId}")
    Call<JsonObject> getCitiesData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                    @Path("countryId") int countryId, @Path("stateId") int stateId);

    /**
     * The whole cityIds string becomes a single path segment. A '/' inside it is escaped rather
     * than splitting the path.
     */
    @GET("marketplace/get-city-with-active-users/{cityIds}")
    Call<JsonObject> getCityWithActiveUsers (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("cityIds") String cityIds);

    @GET("insights/tshirtoffer/get-claim-tshirt-data")
    Call<JsonObject> getClaimTShirtsData (@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * pagesize is primitive and is always sent. pageNo and datetime are optional.
     */
    @GET("league/get-league-club-list/{leagueId}")
    Call<JsonObject> getClubList (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                  @Path("leagueId") String leagueId,
                                  @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The argument named leagueId fills {clubId}, not a league segment. Callers must pass the club
     * id here, after the association id.
     */
    @GET("league/get-league-club-member-list/{associationId}/{clubId}")
    Call<JsonObject> getClubMember (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                    @Path("associationId") String associationId,
                                    @Path("clubId") String leagueId, @Query("search") String search,
                                    @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * As in getClubMember, the leagueId argument is sent as the {clubId} path segment.
     */
    @GET("league/get-league-club-detail/{associationId}/{clubId}")
    Call<JsonObject> getClubProfile (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                     @Path("associationId") String associationId,
                                     @Path("clubId") String leagueId);

    /**
     * The leagueId argument fills {clubId}. Paging uses boxed Long, so a null pageNo or datetime
     * is left out of the query.
     */
    @GET("league/get-league-club-team-list/{associationId}/{clubId}")
    Call<JsonObject> getClubTeams (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                   @Path("associationId") String associationId,
                                   @Path("clubId") String leagueId,
                                   @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("booking/get-coaching-center-cities")
    Call<JsonObject> getCoachingCenterCities (@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * lat and long are primitive double here, so they are always sent, unlike the boxed Double of
     * the ground search. The exponent-form rule still applies to tiny values.
     */
    @GET("booking/get-coaching-center-data/{cityId}")
    Call<JsonObject> getCoachingCenterList (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Path("cityId") String cityId, @Query("lat") double lat,
                                            @Query("long") double aLong, @Query("sortBy") String sortBy,
                                            @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * isActive is an int query and is always sent, together with both coordinates.
     */
    @GET("booking/get-coaching-center-detail/{centerId}")
    Call<JsonObject> getCoachingDetail(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                       @Path("centerId") int centerId, @Query("lat") double lat,
                                       @Query("long") double aLong, @Query("isActive") int isActive);

    /**
     * The path placeholder is match_id, not matchId. The boundries argument goes out as the
     * "boundaries" query name. teamId and inning are primitive int, so they are always sent, and 0
     * appears as "teamId=0". A null wickets or boundaries string drops that filter.
     */
    @GET("scorecard/get-commentary/{match_id}")
    Call<JsonObject> getCommentary (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                    @Path("match_id") int matchId, @Query("teamId") int teamId,
                                    @Query("inning") int inning, @Query("wickets") String wickets,
                                    @Query("boundaries") String boundries);

}
