package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call returns a raw Gson JsonObject, so the Retrofit instance needs a Gson converter, and
 * response fields are read by name at runtime with no compile-time check. Each returned Call runs
 * only once; use clone() to run it again. The udid and Authorization headers are passed on every
 * method. Retrofit drops a header whose value is null, so a null token sends the request without
 * Authorization.
 */
public interface NorviRexClient {

    /**
     * pageno and datetime are Long so callers can pass null, which Retrofit omits from the query.
     * The int path values id and type are always present.
     */
    @GET("booking/get-services-matches/{id}/{type}")
    Call<JsonObject> getServiceMatches(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Path("id") int id
            , @Path("type") int type, @Query("city_ids") String city_ids, @Query("tournament_ids") String tournament_ids,
                                       @Query("ball_types") String ball_types, @Query("match_type_ids") String match_type_ids, @Query("pageno") Long pageno,
                                       @Query("datetime") Long datetime);

    @GET("booking/get-services-cities/{type}")
    Call<JsonObject> getServicesCities(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Path("type") String type
    );


    @GET("booking/get-services-detail/{id}")
    Call<JsonObject> getServicesDetails(@Header("udid") String udid, @Header("Authorization") String user_id,
                                        @Path("id") int id,
                                        @Query("userId") int userId
    );

    @GET("cricpay/get-settle-payment-methods")
    Call<JsonObject> getSettlePaymentMethods(@Header("udid") String udid, @Header("Authorization") String user_id
    );

    @GET("cricpay/get-settled-expense-list")
    Call<JsonObject> getSettledExpenseList(@Header("udid") String udid, @Header("Authorization") String user_id,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime
    );

    @GET("booking/get-shop-cities")
    Call<JsonObject> getShopCities(@Header("udid") String udid, @Header("Authorization") String user_id
    );

    @GET("booking/get-shop-media/{groundId}")
    Call<JsonObject> getShopPhoto(@Header("udid") String udid, @Header("Authorization") String user_id,
                                  @Path("groundId") int groundId
    );

    /**
     * teamName sits in the path, so Retrofit percent-encodes it: "Royal XI" becomes Royal%20XI,
     * and a slash becomes %2F so the name stays one segment. pagesize is an int and is always
     * sent.
     */
    @GET("team/get-similar-teams-exists/{teamName}/{cityId}")
    Call<JsonObject> getSimilarTeamsExists(@Header("udid") String udid, @Header("Authorization") String user_id,
                                           @Path("teamName") String teamName, @Path("cityId") int cityId,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime,
                                           @Query("pagesize") int pagesize
    );

    /**
     * slotDate is a path segment and must not be null. Any slash in it is encoded rather than
     * splitting the path.
     */
    @GET("booking/get-slot-detail-by-id/{configId}/{slotDate}")
    Call<JsonObject> getSlotDetailsById(@Header("udid") String udid, @Header("Authorization") String user_id,
                                        @Path("configId") int configId, @Path("slotDate") String slotDate
    );

    /**
     * fromDate and toDate are path segments, so both must be non-null and are percent-encoded. The
     * Java name slot_Type maps to the query key slotType.
     */
    @GET("booking/get-slots-data-by-ground-and-date/{appGroundId}/{fromDate}/{toDate}")
    Call<JsonObject> getSlotsDataByGroundAndDate(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                 @Path("appGroundId") int appGroundId
            , @Path("fromDate") String fromDate, @Path("toDate") String toDate,@Query("slotType") String slot_Type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime,
                                                 @Query("pagesize") int pagesize
    );


    @GET("booking/get-slots-data-by-ground-filter-data")
    Call<JsonObject> getSlotsDataByGroundFilter(@Header("udid") String udid, @Header("Authorization") String user_id
    );

    @GET("sqs/get-sqs2-filter")
    Call<JsonObject> getSqsFilterV2(@Header("udid") String udid, @Header("Authorization") String user_id
    );


    @GET("metadata/get-states/{countryId}")
    Call<JsonObject> getStatesData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("countryId") int countryId);

    @GET("story/get-story")
    Call<JsonObject> getStoriesData(@Header("udid") String udid, @Header("Authorization") String user_id);

    /**
     * storyDetailId is a String path value and must be non-null, while call_from is dropped when
     * null.
     */
    @GET("story/get-story-detail/{typeCode}/{typeId}/{storyDetailId}")
    Call<JsonObject> getStoryDetail(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("typeCode") int typeCode, @Path("typeId") int typeId, @Path("storyDetailId") String storyDetailId,
                                    @Query("call_from") String call_from);

    /**
     * The JsonObject body is written by the registered converter as the request's JSON payload.
     */
    @POST("payment/creating-subscription")
    Call<JsonObject> getSubscriptionId(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Body JsonObject body);

    /**
     * A null language leaves the language key out of the query.
     */
    @GET("staticcontent/get-super-sponsor-page-data-new")
    Call<JsonObject> getSuperSponsor(@Header("udid") String udid, @Header("Authorization") String user_id, @Query("language")String language);


    @GET("scoring/get-sync-scoring-data/{match_id}/{type}")
    Call<JsonObject> getSyncScoring(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("match_id") int match_id, @Path("type") int type
    );

    @GET("postmatchedit/get-post-match-edit-data/{match_id}")
    Call<JsonObject> getSyncScoringDataForEdit(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("match_id") int match_id
    );

    @POST("match/get-sync-scoring-using-qr-code/{matchId}/{timeStamp}")
    Call<JsonObject> getSyncScoringQRCode(@Header("udid") String udid, @Header("Authorization") String user_id,
                                          @Path("matchId") int matchId, @Path("timeStamp") Long timeStamp

    );


    /**
     * Path order here is year, month, ballType, overSlot, countryId, stateId, cityId, type, while
     * the monthly player detail below puts the location ids first. Most of these are ints, so
     * passing them in the wrong order still compiles and requests a different URL.
     */
    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard/{year}/{month}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getTableTopper(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("year")int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot,
                                    @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("type") String type,
                                    @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );


    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter")
    Call<JsonObject> getTableTopperFilter(@Header("udid") String udid, @Header("Authorization") String user_id
    );

    /**
     * Comparison calls take teamAId then teamBId as two ints. Swapping the arguments still
     * compiles and sends the ids in the other order.
     */
    @GET("insights/team/compare/get-team-compare-avg-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsGivenComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    @GET("insights/team/compare/get-team-compare-avg-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsScoredComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Only typeofmatch and locationid are ints and always sent. The String filters and the Long
     * paging values are dropped from the URL when null.
     */
    @GET("leaderboard/get-team-batting-leaderboard/{team_id}")
    Call<JsonObject> getTeamBattingLeaderboard(@Header("udid") String udid, @Header("Authorization") String user_id,
                                               @Path("team_id") int team_id,
                                               @Query("typeofmatch") int typeofmatch,
                                               @Query("balltype") String balltype,
                                               @Query("locationid") int locationid,
                                               @Query("tournamentid") String tournamentid,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );


    /**
     * Same parameter rules as the batting leaderboard.
     */
    @GET("leaderboard/get-team-bowling-leaderboard/{team_id}")
    Call<JsonObject> getTeamBowlingLeaderboard(@Header("udid") String udid, @Header("Authorization") String user_id,
                                               @Path("team_id") int team_id,
                                               @Query("typeofmatch") int typeofmatch,
                                               @Query("balltype") String balltype,
                                               @Query("locationid") int locationid,
                                               @Query("tournamentid") String tournamentid,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );


    @GET("insights/team/compare/get-team-compare-current-form/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCurrentFormComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    @GET("insights/team/compare/get-team-compare-extras/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamExtrasComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    @GET("insights/team/compare/get-team-compare-faceoff-data/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamFaceOff(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Same parameter rules as the batting leaderboard.
     */
    @GET("leaderboard/get-team-fielding-leaderboard/{team_id}")
    Call<JsonObject> getTeamFieldingLeaderboard(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                @Path("team_id") int team_id,
                                                @Query("typeofmatch") int typeofmatch,
                                                @Query("balltype") String balltype,
                                                @Query("locationid") int locationid,
                                                @Query("tournamentid") String tournamentid,
                                                @Query("year") String year,
                                                @Query("matchOver") String matchOver,
                                                @Query("matchInning") String matchInning,
                                                @Query("tournamentCategory") String tournamentCategory,
                                                @Query("filter") String filter,
                                                @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );



    @GET("team/get-team-filter-new/{teamId}")
    Call<JsonObject> getTeamFilter(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("teamId") int teamId
    );

    @GET("media/get-team-default-media/{type}")
    Call<JsonObject> getTeamGallery(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("type") String type
    );

    @GET("insights/team/compare/get-team-head-to-head-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHeadToHeadStats(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );
    @GET("insights/team/compare/get-team-compare-partnership/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHighestPartnershipComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * teamId is a String path value here, not an int as in getTeamMatches. pagesize is an int and
     * always sent, while the other filters drop out when null.
     */
    @GET("insights/get-team-current-form/{teamId}")
    Call<JsonObject> getTeamInsightsAllCurrentForm(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("year") String year
            , @Query("ballType") String ballType, @Query("matchInning") String matchInning
            , @Query("matchOver") String matchOver, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId
            , @Query("otherFilter") String otherFilter, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize
    );

    /**
     * The Java parameter dateTime is sent under the query key datetime.
     */
    @GET("team/get-team-match/{teamId}")
    Call<JsonObject> getTeamMatches(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("teamId") int teamId, @Query("tournamentId") String tournamentId,
                                    @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                    @Query("matchOver") String matchOver, @Query("year") String year,
                                    @Query("tournamentCategory") String tournamentCategory,
                                    @Query("pageno") Long pageno, @Query("datetime") Long dateTime,
                                    @Query("screen_location") String screen_location);

    @GET("team/get-team-match-photo/{teamId}")
    Call<JsonObject> getTeamMedia(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") int teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver
            , @Query("year") String year, @Query("tournamentCategory") String tournamentCategory, @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );






    /**
     * teamId is a boxed Integer in the path. A null value makes Retrofit fail the call rather than
     * omit the segment, unlike the nullable query Strings beside it.
     */
    @GET("team/get-team-member/{teamId}")
    Call<JsonObject> getTeamMember(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") Integer teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver
            , @Query("year") String year, @Query("tournamentCategory") String tournamentCategory
    );


    @GET("insights/team/compare/get-team-compare-overall-insights/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamOverAllComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Leaves tournamentId out of the URL entirely; use the overload below when it must be sent.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("team_id") String team_id, @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop,
                                   @Query("pagesize") int pagesize
    );
    /**
     * This overload shares its path with the one above and differs only by the extra tournamentId
     * query. Java picks the overload by argument count, and the shorter form never sends
     * tournamentId. All three trailing values are ints, so each is always sent, zero included.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("team_id") String team_id, @Query("tournamentId") int tournamentId, @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop,
                                   @Query("pagesize") int pagesize
    );


    /**
     * The Java parameter page_size is sent as the query key pagesize.
     */
    @GET("team/get-team-players-with-registration/{associationId}/{team_id}")
    Call<JsonObject> getTeamPlayerOfNationalId(@Header("udid") String udid, @Header("Authorization") String user_id,
                                               @Path("associationId") int associationId, @Path("team_id") String team_id,
                                               @Query("pagesize") int page_size
    );

    @GET("team/get-team-profile-info/{teamId}")
    Call<JsonObject> getTeamProfileInfo(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("mappingId") int mappingId
    );

    @GET("insights/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsight(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("tournamentId") String tournamentId
    );

    @GET("insights/get-team-stat-insights/{teamId}")
    Call<JsonObject> getTeamStatInsight(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("year") String year
            , @Query("ballType") String ballType, @Query("matchInning") String matchInning
            , @Query("matchOver") String matchOver, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId
            , @Query("otherFilter") String otherFilter
        );

    /**
     * Same rule as getTeamMember: a null teamId fails the call.
     */
    @GET("team/get-team-statistic/{teamId}")
    Call<JsonObject> getTeamStats(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") Integer teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver
            , @Query("year") String year, @Query("tournamentCategory") String tournamentCategory
    );




    @GET("insights/team/compare/get-team-compare-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamStatsComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    @GET("insights/team/compare/get-team-compare-top-batsman/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBatsmanComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    @GET("insights/team/compare/get-team-compare-top-bowler/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBowlerComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );


    @GET("insights/team/compare/get-team-compare-toss/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTossComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    @GET("insights/team/compare/get-team-compare-types-of-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsGivenComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );


    @GET("insights/team/compare/get-team-compare-types-of-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsScoredComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );


    @POST("team/get-team-with-players/{team_id}")
    Call<JsonObject> getTeamWithPlayer(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Path("team_id") String team_id,
                                       @Query("pagesize") int pagesize
    );

    @GET("match/arrange/get-team-list-by-city/{cityId}")
    Call<JsonObject> getTeamsAroundYou(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("cityId") int cityId, @Query("groundId") String groundId, @Query("ballType") String ballType
            , @Query("matchOver") String matchOver
            , @Query("winPer") String winPer, @Query("pageno") Long pageno, @Query("datetime") Long datetime);


    @GET("special/get-tournament-team-boundary-tracker/{tournamentId}")
    Call<JsonObject> getTeamsBoundaryData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                          @Path("tournamentId") int tournamentId
    );



    @GET("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                   @Path("matchId") int matchId, @Query("language")String language
    );


    @GET("youtube/obsticker/get-ticker-streaming-theme-data/{matchId}")
    Call<JsonObject> getTicketStreamingThemeData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                 @Path("matchId") int matchId
    );


    @GET("player/get-daily-performer-player-profile/{playerId}/{matchId}")
    Call<JsonObject> getTopPerformerMini(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("playerId") int playerId, @Path("matchId") int matchId
    );

    /**
     * Location ids come before year and month here, unlike getTableTopper. A path value can't be
     * null, so ballType and overSlot must be non-null Strings.
     */
    @GET("leaderboard/get-monthly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerMonthlyMini(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year")int year
            , @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Path("playerId") int playerId
    );

    /**
     * Same layout as the monthly call, with week in place of month.
     */
    @GET("leaderboard/get-weekly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerWeeklyMini(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year")int year
            , @Path("week") int week, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Path("playerId") int playerId
    );



    @GET("leaderboard/get-top-performers-filter/{year}")
    Call<JsonObject> getTopPerformersFilter(@Header("udid") String udid, @Header("Authorization") String user_id, @Path("year") String year
    );

    /**
     * Team ids and the over count go as String query values here, and any null one is left out.
     */
    @GET("insights/match/upcoming/v2/get-toss-insights/{matchId}")
    Call<JsonObject> getTossInsights(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId
            , @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers
            , @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType
    );

    /**
     * The last path segment is fixed as -1, so no tournament id is passed here and all filtering
     * goes through the query. A null String, pageno or datetime is left out of the URL. An empty
     * String still sends the key with no value, as in city=. is_blank is always sent as true or
     * false.
     */
    @GET("tournament/get-tournaments/-1")
    Call<JsonObject> getTournament(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Query("ballType") String ballType,
                                   @Query("city") String city,
                                   @Query("status") String status,
                                   @Query("tournament_category") String tournament_category,
                                   @Query("inning_type") String inning_type, @Query("pageno") Long pageno,
                                   @Query("datetime") Long datetime, @Query("is_blank") boolean is_blank, @Query("screen_location")String screen_location
    );

    /**
     * A null lastDatetime drops the lastdatetime key from the query.
     */
    @GET("tournament/get-tournament-ad-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentAddSponsorsList(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                  @Path("tournamentid") int tournamentid, @Query("lastdatetime") Long lastDatetime);

    @GET("tournament/v2/get-tournament-all-teams/{tournamentId}")
    Call<JsonObject> getTournamentAllTeams(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId
    );
    @GET("tournament/get-tournament-awards/{tournamentId}")
    Call<JsonObject> getTournamentAwardListing(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId
    );

    /**
     * The five path ids are all ints in the order tournament, ground, player, match, inning. The
     * two sibling calls below use the same order, and a misordered argument still compiles.
     */
    @GET("insights/tournament/get-tournament-ground-player-batting-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBatsmanWagonWheelData(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId
            , @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType
    );

    @GET("insights/tournament/get-tournament-ground-player-types-of-wicket/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerTypesOfWicketsData(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId
            , @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType
    );
    @GET("insights/tournament/get-tournament-ground-player-bowling-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId
            , @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType
    );



}
