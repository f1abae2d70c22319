package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.CreatePlayerRequest;
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt;
import com.norvirex.norvirex.api.request.CreateUserRequest;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations for player, match, tournament and association calls,
 * covering creation, deletion, editing and a range of read and insight requests.
 */
public interface NorviRexClient {

 /**
  * Each method only builds a Call, and nothing is sent until execute or enqueue. A Call can run
  * only once, so a retry must clone it. Retrofit skips a null header value, so a null udid or
  * token sends the request without that header.
  */
 @POST("player/create-player")
 Call<JsonObject> createPlayer(@Header("udid") String udid, @Header("Authorization") String auth, @Body CreatePlayerRequest req);

 @POST("user/add-player-registration")
 Call<JsonObject> createPlayerViaNationalId(
  @Header("udid") String udid,
  @Header("Authorization") String auth,
  @Body CreatePlayerViaNationalIdRequestKt req
 );

 @POST("user/create-user")
 Call<JsonObject> createUser(@Header("udid") String udid, @Header("Authorization") String auth, @Body CreateUserRequest createUserRequest);

 @DELETE("association/notification/remove-in-app-notifications/{notificationId}")
 Call<JsonObject> deleteAssociationNotification(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("notificationId") int notificationId);
 @DELETE("cricpay/delete-expense/{expenseId}")
 Call<JsonObject> deleteExpense(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("expenseId") int expenseId);
 /**
  * Deletion here goes through POST, and the match is identified by the request body, not by the
  * URL.
  */
 @POST("match/delete-match")
 Call<JsonObject> deleteMatch(@Header("udid") String udid, @Header("Authorization") String auth, @Body CheckUserTokenRequest checkUserTokenRequest);

 @DELETE("scoring/remove-inning-data/{matchId}/{inning}")
 Call<JsonObject> deleteMatchInning(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Path("inning") int inning);

 /**
  * The media type is a query value and is dropped when null, while both int path ids are always
  * sent.
  */
 @DELETE("match/remove-match-media/{uploadedById}/{mediaId}")
 Call<JsonObject> deleteMatchMedia(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("uploadedById") int uploadedById, @Path("mediaId") int mediaId, @Query("type") String type);

 @DELETE("notifications/remove-notification/{notificationId}")
 Call<JsonObject> deleteNotification(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("notificationId") int notificationId);
 /**
  * Removal here goes through PUT, as do the other two chat removal calls, not DELETE. Id is a
  * String, and Retrofit URL-encodes path values, so a '/' in it is escaped and cannot split the
  * path into extra segments.
  */
 @PUT("chat/player/remove-player-chat-message/{Id}/{conversationId}")
 Call<JsonObject> deletePlayerChat(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("Id") String Id, @Path("conversationId") long conversationId);

 @PUT("chat/player/remove-player-chat-request/{conversationId}")
 Call<JsonObject> deletePlayerChatRequest(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("conversationId") long conversationId);

 @PUT("chat/player/remove-player-chat-conversation/{conversationId}")
 Call<JsonObject> deletePlayerConversation(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("conversationId") long conversationId);
 @DELETE("proclubfeed/delete-pro-club-feed-comment/{id}")
 Call<JsonObject> deleteProClubFeedComment(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id);

 @DELETE("proclubfeed/delete-pro-club-feed-post/{id}")
 Call<JsonObject> deleteProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id);
 /**
  * The rating type is a path segment, not a query, so a null type fails before the request is
  * built.
  */
 @DELETE("booking/rating/remove-rating-detail/{ratingId}/{type}")
 Call<JsonObject> deleteRating(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("ratingId") int ratingId, @Path("type") String type);

 @DELETE("team/delete-team/{teamId}")
 Call<JsonObject> deleteTeam(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("teamId") int teamId);
 /**
  * As with deleteMatch, this uses POST and the tournament is identified by the JSON body, not by
  * the URL.
  */
 @POST("tournament/delete-tournament")
 Call<JsonObject> deleteTournament(@Header("udid") String udid, @Header("Authorization") String auth, @Body JsonObject jsonObject);

 @DELETE("tournament/delete-tournament-round/{tournamentRoundMappingId}")
 Call<JsonObject> deleteTournamentRound(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentRoundMappingId") int tournamentRoundMappingId);

 @DELETE("tournament/remove-tournament-scheduled-matches/{tournamentId}")
 Call<JsonObject> deleteTournamentSchedule(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId);

 @DELETE("tournament/remove-sponsor/{sponsorId}")
 Call<JsonObject> deleteTournamentSponsor(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("sponsorId") int sponsorId);
 @PUT("looking/edit-looking-for-notify-flag")
 Call<JsonObject> editLookingForNotifyFlag(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject postRequest);

 @POST("proclubfeed/edit-pro-club-feed-content")
 Call<JsonObject> editProClubFeedContent(@Header("udid") String udid, @Header("Authorization") String accessToken, @Body JsonObject jsonObject);

 @PUT("tournament/v2/edit-tournament-total-teams-count")
 Call<JsonObject> editTournamentTotalTeamsCount(@Header("udid") String udid, @Header("Authorization") String accessToken, @Body JsonObject unVerifiedTeamsRequest);
 /**
  * isEnable goes into the URL as a plain number, so the server receives the decimal value given,
  * for example "/12/1" for tournament 12 with 1.
  */
 @PUT("tournament/enable-disable-tournament-bonus-point/{tournamentId}/{isEnable}")
 Call<JsonObject> enableDisableBonusPoint(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId, @Path("isEnable") int isEnable);

 @POST("tournament/enable-tournament-share-pin")
 Call<JsonObject> enableTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String auth, @Body JsonObject jsonObject);

 @POST("player/endorse-player")
 Call<JsonObject> endorsePlayer(@Header("udid") String udid, @Header("Authorization") String auth, @Body EndorsePlayerRequest endorsePlayerRequest);

 @POST("player/follow-player")
 Call<JsonObject> followPlayer(@Header("udid") String udid, @Header("Authorization") String auth, @Body PlayerIdRequest request);

 /**
  * flag is written into the path as a decimal int. No separate follow or unfollow method exists,
  * so this one call carries both directions.
  */
 @PUT("team/follow-unfollow-team/{teamId}/{flag}")
 Call<JsonObject> followUnfollowTeam(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("teamId") int teamId, @Path("flag") int flag);

 @POST("tournament/generate-nrr")
 Call<JsonObject> generateNrr(@Header("udid") String udid, @Header("Authorization") String auth, @Body GenerateNrrRequest generateNrrRequest);

 @POST("scoring/generate-scoring-token")
 Call<JsonObject> generateScoringToken(@Header("udid") String udid, @Header("Authorization") String auth, @Body JsonObject jsonObject);

 @POST("tournament/generate-tournament-auto-schedule")
 Call<JsonObject> generateTournamentAutoSchedule(@Header("udid") String udid, @Header("Authorization") String accessToken, @Body JsonObject allRoundsRequest);

 @GET("booking/get-coach-details/{centerId}")
 Call<JsonObject> getAcademyCoaches(@Header("udid") String udid, @Header("Authorization") String auth, @Path("centerId") int centerId);

 @GET("booking/get-coaching-center-media/{centerId}")
 Call<JsonObject> getAcademyPhotos(@Header("udid") String udid, @Header("Authorization") String auth, @Path("centerId") int centerId);

 @GET("adsponsor/get-ad-sponsor-details-new/{cityId}/{tournamentId}")
 Call<JsonObject> getAdSponsorDetailsWithRedirection(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId, @Path("cityId") int cityId);

 @GET("tournament/get-award-list")
 Call<JsonObject> getAddMoreAwardList(@Header("udid") String udid, @Header("Authorization") String accessToken);

 @GET("booking/get-add-story-config-data/{groundId}")
 Call<JsonObject> getAddStoryConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("groundId") int groundId);
 @GET("gamification/get-all-gamification/{playerId}")
 Call<JsonObject> getAllBadges(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("playerId") int playerId);
 @GET("newsfeed/get-news-feed-comment-reaction-player/{id}/{type}")
 Call<JsonObject> getAllLikedCommentedUserByType(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);
 @GET("newsfeed/get-news-feed-like-player/{id}")
 Call<JsonObject> getAllLikedUser(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id);

 @GET("newsfeed/get-news-feed-reaction-player/{id}/{type}")
 Call<JsonObject> getAllLikedUserByType(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 @GET("insights/theme/get-all-pro-themes")
 Call<JsonObject> getAllProThemes(@Header("udid") String udid, @Header("Authorization") String accessToken);
 /**
  * associationId and pageSize are ints, so they are always in the query, 0 included. The boxed
  * paging values are the only ones that can be left out.
  */
 @GET("survey/get-poll-quiz-data/{type}/{filterType}")
 Call<JsonObject> getAllQuizPollData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("type") String type, @Path("filterType") String filterType, @Query("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

 @GET("tournament/all-rounds")
 Call<JsonObject> getAllRounds(@Header("udid") String udid, @Header("Authorization") String accessToken, @Query("tournamentId") int tournamentId);

 /**
  * The three int path ids are always sent. Each String filter that is null is left out of the
  * query, so callers can narrow the analysis by setting only the filters they have.
  */
 @GET("insights/match/upcoming/v2/get-analyze-batters/{matchId}/{teamId}/{playerId}")
 Call<JsonObject> getAnalyseBatsmanData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);
 @GET("insights/match/upcoming/v2/get-analyze-bowler/{matchId}/{teamId}/{playerId}")
 Call<JsonObject> getAnalyseBowlerData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

 /**
  * This takes the same String filters as the per-player analysis calls but only the match id in
  * the path. A null filter is dropped and is never sent as the text "null".
  */
 @GET("insights/match/upcoming/v2/get-analyze-batters-list/{matchId}")
 Call<JsonObject> getAnalyzeBattersList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

 @GET("insights/match/upcoming/v2/get-analyze-bowlers-list/{matchId}")
 Call<JsonObject> getAnalyzeBowlersList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);
 @GET("setting/get-app-ad-config")
 Call<JsonObject> getAppAdsConfig(@Header("udid") String udid, @Header("Authorization") String accessToken);

 /**
  * The placeholder is spelled "AssociationId" with a capital A. Retrofit matches placeholder names
  * exactly, so the annotation values must stay identical or the method fails validation when
  * Retrofit first parses it.
  */
 @GET("association/get-associations-your-app-config-data/{AssociationId}")
 Call<JsonObject> getAppConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("AssociationId") int associationId);

 @GET("other/get-app-config-data/{cityId}")
 Call<JsonObject> getAppDefaultConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("cityId") int cityId);

 @GET("user/get-app-code")
 Call<JsonObject> getAppLoginCode(@Header("udid") String udid, @Header("Authorization") String accessToken);

 @GET("other/get-app-side-menu-config-data")
 Call<JsonObject> getAppSideMenuConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken);
 @GET("match/arrange/history-arrange-match/{type}")
 Call<JsonObject> getArrangeMatchHistory(@Header("udid") String udid, @Header("Authorization") String auth, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

 @GET("match/arrange/get-my-team-list")
 Call<JsonObject> getArrangeMatchTeams(@Header("udid") String udid, @Header("Authorization") String auth, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

 /**
  * category is a primitive int, so it is always sent, even when it is 0. Only pageNo and dateTime
  * can be omitted by passing null.
  */
 @GET("association/get-associations")
 Call<JsonObject> getAssociation(@Header("udid") String udid, @Header("Authorization") String accessToken, @Query("category") int category, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 @GET("association/get-association-detail/{association_id}")
 Call<JsonObject> getAssociationDetail(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String association_id);
 @GET("association/get-association-filter/{associationId}")
 Call<JsonObject> getAssociationFilter(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") String associationId, @Query("isChildAssociationRequired") int isChildAssociationRequired);
 @GET("association/get-association-grounds/{associationId}")
 Call<JsonObject> getAssociationGrounds(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 @GET("association/get-association-home-feed/{associationId}")
 Call<JsonObject> getAssociationHomeFeed(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId);

 @GET("association-news/news/get-news-data/{associationId}")
 Call<JsonObject> getAssociationNews(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);
 @GET("association-news/news/get-news-detail/{id}")
 Call<JsonObject> getAssociationNewsDetails(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") int id);

 @GET("association/notification/get-in-app-notification-count")
 Call<JsonObject> getAssociationNotificationCount(@Header("udid") String udid, @Header("Authorization") String accessToken);

 /**
  * limit is always sent. status is left out when null, along with either paging value that is
  * null.
  */
 @GET("association/notification/get-in-app-notification")
 Call<JsonObject> getAssociationNotifications(@Header("udid") String udid, @Header("Authorization") String accessToken, @Query("status") String status, @Query("limit") int limit, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);
 /**
  * All three segments are required. The int ids cannot be null, and a null type throws before
  * sending.
  */
 @GET("association/get-association-notification-pref-setting/{type}/{matchId}/{tournamentId}")
 Call<JsonObject> getAssociationNotificationsSettings(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("type") String type, @Path("matchId") int matchId, @Path("tournamentId") int tournamentId);

 @GET("association/get-all-players-by-association/{association_id}")
 Call<JsonObject> getAssociationPlayers(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("yearId") String yearId);
 /**
  * The search text is placed in the path, not the query. It is URL-encoded, so spaces and slashes
  * stay within this one segment. A null value makes Retrofit throw before any request is built.
  */
 @GET("association/get-associations-quick-search/{searchKey}/{category}")
 Call<JsonObject> getAssociationQuickSearch(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("searchKey") String searchText, @Path("category") int category, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 @GET("association/get-teams-by-association/{association_id}")
 Call<JsonObject> getAssociationTeams(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("yearId") String yearId);

 /**
  * The path segment and the "associationId" query are separate values. association_id fills the
  * URL, and filterAssociationId is sent as a query parameter. Retrofit leaves out any String query
  * that is null, but the int isResetFilter is always sent, including 0.
  */
 @GET("association/get-tournaments-by-association/{association_id}")
 Call<JsonObject> getAssociationTournament(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("associationId") String filterAssociationId, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("screen_location") String location);

 /**
  * This has the same split as the tournament list: the path id and the filterAssociationId query
  * are bound separately, and null String filters are dropped from the URL.
  */
 @GET("association/get-association-tours/{association_id}")
 Call<JsonObject> getAssociationTours(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("associationId") String filterAssociationId, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 @GET("tournament/get-available-teams-for-group/{tournamentId}/{roundId}")
 Call<JsonObject> getAvailableTeamForGroup(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId, @Path("roundId") int roundId);
 @GET("leaderboard/badge/get-badge-leaderboard-filter")
 Call<JsonObject> getBadgeLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String accessToken);
 /**
  * Four int path segments are always filled, so a caller without a state or city still has to
  * supply some int for it. pageSize is always sent.
  */
 @GET("leaderboard/badge/get-badge-leaderboard/{countryId}/{stateId}/{cityId}/{id}")
 Call<JsonObject> getBadgeLeaderbord(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("id") int id, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);
 @GET("videoanalysis/get-batch-list/{associationId}")
 Call<JsonObject> getBatchList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);
 @GET("videoanalysis/get-batch-player-list/{batchId}")
 Call<JsonObject> getBatchPlayerList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("batchId") int batchId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);
 @GET("insights/match/upcoming/get-analyse-batsman-data/{matchId}/{teamAId}/{teamBId}")
 Call<JsonObject> getBatsmanAnalysisData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

 @GET("insights/match/upcoming/get-analyse-batsman-player-stats/{playerId}/{matchId}/{teamId}")
 Call<JsonObject> getBatsmanAnalysisDataPLayer(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int teamId);

 /**
  * Every filter is a nullable String query. Leaving a filter null drops it from the URL, which is
  * different from sending an empty string.
  */
 @GET("insights/player/get-batsman-career-wagon-wheel/{playerId}")
 Call<JsonObject> getBatsmanCareerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("tournamentCategory") String tournamentCategory, @Query("matchCategoryId") String matchCategoryId);

 @GET("insights/get-team-best-batsman-wagon-wheel/{playerId}/{teamId}")
 Call<JsonObject> getBatsmanWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("teamId") int teamId);

 /**
  * This takes the same kind of nullable String filters as the wagon wheel call, with teamId and
  * the opponent id sent as query text rather than path ints.
  */
 @GET("insights/player/get-player-batting-current-form/{playerId}")
 Call<JsonObject> getBattingCurrentForm(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

 /**
  * matchInning is an int query, so it is always present. Callers must choose an inning, because
  * this call cannot omit it.
  */
 @GET("insights/match/past/get-batting-face-off-players/{matchId}")
 Call<JsonObject> getBattingFaceOffPlayers(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

}
