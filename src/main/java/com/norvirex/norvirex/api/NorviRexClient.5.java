package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation of this interface at runtime. Each method only describes one
 * HTTP request, and nothing is sent until the returned Call is executed or enqueued. A Call runs
 * once, so use clone() to retry it. Every response arrives as a raw JsonObject, and the caller
 * reads its fields. Each method sends two headers: the udid value, and the parameter named id,
 * which fills the Authorization header and is not a resource id.
 */
public interface NorviRexClient {

    /**
     * In this interface, a null pageNo or datetime leaves that query parameter out of the URL. The
     * int pagesize is always sent, because a primitive cannot be null.
     */
    @GET("team/get-my-opponent-teams")
    Call<JsonObject> getMyOpponentTeam(@Header("udid") String udid, @Header("Authorization") String id, @Query("type") String type, @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Retrofit percent-encodes the search name because it is a path segment. "Mumbai XI" is sent
     * as "Mumbai%20XI", and a "/" becomes "%2F" instead of splitting the path.
     */
    @GET("team/get-my-opponent-teams-search/{name}")
    Call<JsonObject> getMyOpponentTeamSearch(@Header("udid") String udid, @Header("Authorization") String id, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datatime, @Query("pagesize") int pageSize);

    // This is for service provider section
    @GET("booking/get-my-other-service-provider-detail/{type}")
    Call<JsonObject> getMyOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") String type);

    @GET("player/get-my-players/")
    Call<JsonObject> getMyPlayer(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The search name is percent-encoded as a single path segment, the same way as in the opponent
     * team search.
     */
    @GET("player/player-quick-search/{name}")
    Call<JsonObject> getMyPlayerSearch(@Header("udid") String udid, @Header("Authorization") String id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("looking/get-relevant-looking-for-type")
    Call<JsonObject> getMyRelaventPostData(@Header("udid") String udid, @Header("Authorization") String id);

    @GET("marketplace/get-saved-marketplace-post-all")
    Call<JsonObject> getMySavePostAll(@Header("udid") String udid, @Header("Authorization") String id,  @Query("pageno") Long pageno, @Query("datetime") Long datatime, @Query("pagesize") int pageSize);

    /**
     * Here type is an int path value, while the service-provider calls take type as a String.
     */
    @GET("booking/get-my-services-data/{type}")
    Call<JsonObject> getMyService(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") int type);

    @GET("booking/get-my-cricket-shop-detail")
    Call<JsonObject> getMyShops(@Header("udid") String udid, @Header("Authorization") String id);

    @GET("team/get-my-teams")
    Call<JsonObject> getMyTeam(@Header("udid") String udid, @Header("Authorization") String id, @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The search name is percent-encoded as a single path segment, the same way as in the opponent
     * team search.
     */
    @GET("team/team-quick-search/{name}")
    Call<JsonObject> getMyTeamSearch(@Header("udid") String udid, @Header("Authorization") String id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * This call has no pagesize parameter, unlike the other paged lists. The cityId argument is
     * sent under the key "city".
     */
    @GET("tournament/get-my-tournaments")
    Call<JsonObject> getMyTournament(@Header("udid") String udid, @Header("Authorization") String id, @Query("ballType") String ballType, @Query("city") String cityId, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String category, @Query("inning_type") String inningType, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation);

    /**
     * The latitude and longitude Doubles are written into the path with Double.toString. For
     * example, 23.02 becomes "23.02", but 0.0001 becomes "1.0E-4". A null value in any path
     * parameter makes Retrofit throw IllegalArgumentException before the request is built.
     */
    @GET("booking/get-ground-list-by-city-location/{cityId}/{latitude}/{longitude}")
    Call<JsonObject> getNearByGround(@Header("udid") String udid, @Header("Authorization") String id, @Path("cityId") int cityId, @Path("latitude") Double latitude, @Path("longitude") Double longitude, @Query("pageno") Long pageno, @Query("datetime") Long datatime, @Query("lastdatetime") Long lastDateTime, @Query("pagesize") int pageSize);


    @GET("gamification/get-newly-achieve-gamification")
    Call<JsonObject> getNewlyBadges(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * The URL segment is comment-replies, and the path key is feedId. Compare the next call, whose
     * URL uses comment-reply with key id.
     */
    @GET("newsfeed/get-news-feed-comment-replies/{feedId}")
    Call<JsonObject> getNewsFeedsCommentInfo(@Header("udid") String udid, @Header("Authorization") String id, @Path("feedId") String ID, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The URL segment is comment-reply, singular, and the path key is id. Do not confuse it with
     * the comment-replies call above.
     */
    @GET("newsfeed/get-news-feed-comment-reply/{id}")
    Call<JsonObject> getNewsFeedsCommentReplay(@Header("udid") String udid, @Header("Authorization") String id, @Path("id") String ID, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("newsfeed/get-news-feed-comment/{id}")
    Call<JsonObject> getNewsFeedsComments(@Header("udid") String udid, @Header("Authorization") String id, @Path("id") String ID, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("newsfeed/get-news-feed-info/{id}")
    Call<JsonObject> getNewsFeedsDetail(@Header("udid") String udid, @Header("Authorization") String id, @Path("id") String ID);

    /**
     * The int cityId and the boolean is_blank are always sent, and is_blank is sent as "true" or
     * "false". lat and long are boxed, so null leaves them out of the URL.
     */
    @GET("newsfeed/get-news-feeds/")
    Call<JsonObject> getNewsFeedsMain(@Header("udid") String udid, @Header("Authorization") String id, @Query("lat") Double lat, @Query("long") Double longt, @Query("cityId") int cityId, @Query("lang") String lang, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize, @Query("is_blank") boolean is_blank, @Query("serverdatetime") Long serverDateTime);

    @GET("feed/get-news-feeds-sponsor")
    Call<JsonObject> getNewsfeedAdSponsor(@Header("udid") String udid, @Header("Authorization") String id);

    @GET("notifications/get-notifications-count/{userId}")
    Call<JsonObject> getNotificationCount(@Header("udid") String udid, @Header("Authorization") String id, @Path("userId") int userId);

    /**
     * The page size is sent as "limit" here, not "pagesize". Since limit is an int, it is always
     * present.
     */
    @GET("notifications/get-notifications/{userId}")
    Call<JsonObject> getNotifications(@Header("udid") String udid, @Header("Authorization") String id, @Path("userId") int userId, @Query("status") String status,@Query("tabType") String tabType, @Query("limit") int limit, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("notifications/get-notifications-settings")
    Call<JsonObject> getNotificationsSettings(@Header("udid") String udid, @Header("Authorization") String id);

    @GET("notifications/get-notifications-settings-by-category/{subCategoryId}")
    Call<JsonObject> getNotificationsSettingsByCategory(@Header("udid") String udid, @Header("Authorization") String id, @Path("subCategoryId") int subCategoryId);

    @GET("booking/get-other-service-provider-cities/{type}")
    Call<JsonObject> getOtherServiceProviderCities(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") String type);

    // This is for service provider section
    @GET("booking/get-other-service-provider-detail-by-id/{serviceProviderId}")
    Call<JsonObject> getOtherServiceProviderDetails(@Header("udid") String udid, @Header("Authorization") String id, @Path("serviceProviderId") int serviceProviderId);

    // This is for service provider section
    @GET("booking/get-other-service-provider-data/{cityId}/{type}")
    Call<JsonObject> getOtherServiceProviderList(@Header("udid") String udid, @Header("Authorization") String id, @Path("cityId") String cityId, @Path("type") String type, @Query("sortBy") String sortBy, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * matchId is an int path value, so it is always present in the URL.
     */
    @GET("insights/match/live/get-over-wise-runs-comparison-insights/{matchId}")
    Call<JsonObject> getOverWiseRunComparision(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId);

    @GET("scorecard/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOversCommentary(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("inning") int inning);

    @GET("highlights/get-highlights-nudge/{match_id}/{player_id}/{type}")
    Call<JsonObject> getPLayerBattingBowlingHighlight(@Header("udid") String udid, @Header("Authorization") String id, @Path("match_id") int matchId, @Path("player_id") int playerId, @Path("type") String type);

    @GET("scorecard/get-live-streaming-partnership-data/{matchId}/{inning}")
    Call<JsonObject> getPartnershipData(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("inning") int inning);

    @GET("graph/get-match-partnership-data/{matchId}")
    Call<JsonObject> getPartnershipGraph(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId);

    @GET("insights/match/past/get-player-wagon-wheel-in-match/{matchId}/{playerId}")
    Call<JsonObject> getPastMatchTopBattersPlayerWagonWheel(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("playerId") int playerId);

    @GET("insights/landingscreen/get-paywall-screen-data/{type}")
    Call<JsonObject> getPayWallScreenData(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") String type);

    @GET("staticcontent/get-payment-details")
    Call<JsonObject> getPaymentDetails(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * is_renew is an int, so it is always included in the query string.
     */
    @GET("insights/get-payment-screen-plan-data/{planId}")
    Call<JsonObject> getPaymentScreenPlanData(@Header("udid") String udid, @Header("Authorization") String id, @Path("planId") int planId, @Query("is_renew") int isRenew);

    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String udid, @Header("Authorization") String id, @Query("featureType") String featureType);

    @GET("cricpay/get-pending-expense-list")
    Call<JsonObject> getPendingExpenseList(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * matchInning is an int query value, so it is sent on every request, even when it is 0.
     */
    @GET("insights/match/past/phases-of-matches/{matchId}/{type}")
    Call<JsonObject> getPhasesOfMatchesData(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    @GET("highlights/get-player-batting-highlights/{player_id}")
    Call<JsonObject> getPlayeBattingrHighlight(@Header("udid") String udid, @Header("Authorization") String id, @Path("player_id") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);


    @GET("highlights/get-player-bowling-highlights/{player_id}")
    Call<JsonObject> getPlayeBowlingrHighlight(@Header("udid") String udid, @Header("Authorization") String id, @Path("player_id") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("insights/match/past/get-player-against-batters/{matchId}/{bowlerPlayerId}")
    Call<JsonObject> getPlayerAgainstBatters(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("bowlerPlayerId") int bowlerPlayerId);

    @GET("insights/match/past/get-player-against-bowlers/{matchId}/{batterPlayerId}")
    Call<JsonObject> getPlayerAgainstBowler(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("batterPlayerId") int batterPlayerId);

    /**
     * The query key is matchCategoryId even though the parameter is named MatchType. Filter type
     * goes in the path, so it must not be null, while the other filters are optional query values.
     */
    @GET("player/get-player-award-new/{playerId}/{filterType}")
    Call<JsonObject> getPlayerAwards(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("filterType") String filterType, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String associationId, @Query("matchCategoryId") String MatchType, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("player/get-player-badge-matches/{gamificationId}/{playerId}")
    Call<JsonObject> getPlayerBadgeMatches(@Header("udid") String udid, @Header("Authorization") String id, @Path("gamificationId") int gamificationId, @Path("playerId") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * This is an overload of getPlayerBadges on a different endpoint. Java picks the overload by
     * its parameter list, so adding or removing a parameter can silently switch which URL is
     * called.
     */
    @GET("player/get-player-gamification/{playerId}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * This overload takes the gamification type as a path segment and has no paging. A null type
     * throws, because it is a path value.
     */
    @GET("player/get-player-badges/{playerId}/{type}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("type") String GamificationType);

    /**
     * Every filter here is an optional query String. Pass null to drop a filter entirely. An empty
     * string still sends the key with an empty value, for example "teamId=".
     */
    @GET("insights/player/compare/get-player-compare-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBattingComparison(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId,
            @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);

    /**
     * The filters follow the same rule as the batting comparison: null drops a parameter, and an
     * empty string sends it with an empty value.
     */
    @GET("insights/player/compare/get-player-compare-performance-against-bowling-types/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBattingComparisonPerformanceAgainstBowlingType(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId,
            @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);

    /**
     * The filters follow the same rule as the batting comparison: null drops a parameter, and an
     * empty string sends it with an empty value.
     */
    @GET("insights/player/compare/get-player-compare-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBowlingComparison(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId,
            @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);

    /**
     * The filters follow the same rule as the batting comparison: null drops a parameter, and an
     * empty string sends it with an empty value.
     */
    @GET("insights/player/compare/get-player-compare-performance-against-batsman/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBowlingComparisonPerformanceAgainstBatsman(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId,
            @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);

    @POST("chat/player/get-player-chat-list-conversation")
    Call<JsonObject> getPlayerChatConversationMessages(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * conversationId is a primitive long here, while the other ids in this interface are int.
     */
    @GET("chat/player/get-player-chat-list-message/{conversationId}")
    Call<JsonObject> getPlayerChatListMessages(@Header("udid") String udid, @Header("Authorization") String id, @Path("conversationId") long conversationId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @POST("chat/player/get-player-chat-list-request")
    Call<JsonObject> getPlayerChatRequestMessages(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("chat/player/get-player-chat-single-conversation/{player_id}")
    Call<JsonObject> getPlayerChatSingleConversation(@Header("udid") String udid, @Header("Authorization") String id, @Path("player_id") int playerId);

    @GET("league/get-member-club-list/{playerId}")
    Call<JsonObject> getPlayerClubList(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerid, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("player/get-player-connections/{playerId}")
    Call<JsonObject> getPlayerConnections(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId);


    @GET("insights/get-player-filter-insights-new/{playerId}")
    Call<JsonObject> getPlayerFilterInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId);

    @GET("player/get-player-filter-new/{playerId}")
    Call<JsonObject> getPlayerFilterNew(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Query("associationId") String associationId);

    /**
     * batsmanType is a path segment and must not be null. The filter query is dropped when it is
     * null.
     */
    @GET("scorecard/get-live-streaming-player-profile-with-stat/{matchId}/{batsmanType}")
    Call<JsonObject> getPlayerCareerData(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("batsmanType") String batsmanType, @Query("filter") String filter);


    @GET("insights/get-player-faceoff-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBattingInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    @GET("insights/get-player-faceoff-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBowlingInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    /**
     * Type and callFrom are optional query values, and a null leaves either one out of the
     * request.
     */
    @GET("insights/get-player-faceoff-insights/{playerId}")
    Call<JsonObject> getPlayerFaceOffInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Query("type") String Type, @Query("call_from") String callFrom);

    /**
     * The filters follow the same rule as the batting comparison: null drops a parameter, and an
     * empty string sends it with an empty value.
     */
    @GET("insights/player/compare/get-player-compare-fielding-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFieldingComparison(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId,
            @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);


    /**
     * This is the single-player form of the comparison filters. Null drops a parameter, and an
     * empty string sends it with an empty value.
     */
    @GET("insights/player/get-performance-against-bowling-types/{playerId}")
    Call<JsonObject> getPerformanceAgainstBowlingType(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId,
            @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);


    /**
     * This is the single-player form of the comparison filters. Null drops a parameter, and an
     * empty string sends it with an empty value.
     */
    @GET("insights/player/get-performance-against-spin-pace/{playerId}")
    Call<JsonObject> getPerformanceAgainstSpinVsPace(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId,
            @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);


    /**
     * Retrofit binds path values by name, not by position. The URL order is
     * matchId/playerId/inning, but the argument order is matchId, inning, playerId. A caller who
     * passes the ids in URL order swaps the player and the innings without any error.
     */
    @GET("insights/scorecard/get-performance-against-bowling-types-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBowlingTypeChart(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * The arguments follow the same order as the bowling-types chart: inning comes before
     * playerId, although the URL puts playerId first.
     */
    @GET("insights/scorecard/get-performance-against-spin-pace-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstSpinPaceChart(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * The arguments follow the same order as the other chart calls: inning comes before playerId,
     * although the URL puts playerId first.
     */
    @GET("insights/scorecard/get-performance-against-batsman-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBatsmanChart(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/scorecard/get-match-scorecard-insights-batsman-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBattingMatchData(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/scorecard/get-match-scorecard-insights-bowler-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlingMatchData(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

}
