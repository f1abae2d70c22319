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
 * Retrofit declarations for the app's backend calls. Every path is relative, so it resolves
 * against the base URL of the Retrofit instance that builds this interface. Each method returns a
 * Call that runs once; it must be cloned to run again. Every method takes the udid and
 * Authorization headers first. Retrofit leaves out a header whose value is null, so a null token
 * sends the request with no Authorization header.
 */
public interface NorviRexClient {
   
   
  /**
   * The filter argument is sent under the query key "type"; a null filter leaves the key out.
   */
  @GET("highlights/get-match-highlights/{player_id}/{match_id}")
  Call<JsonObject> getPlayerHighlightVideos(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") int player_id,
      @Path("match_id") int match_id,
      @Query("type") String filter);
  
  /**
   * This takes headers only, with no path or query values.
   */
  @GET("highlights/get-highlights-nudge-at-the-app-open")
  Call<JsonObject> getPlayerMatchHighlightNudgeData(@Header("udid") String udid, @Header("Authorization") String Token
  );
  
  
  /**
   * matchId is a primitive int, so this call cannot be built without an id.
   */
  @GET("scorecard/get-live-streaming-player-match-score/{matchId}")
  Call<JsonObject> getPlayerMatchScoreData(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("matchId") int matchId);
  
  
  /**
   * This API is used to get Players Matches for all tabs in player profile
   */

  @GET("player/get-player-match/{playerId}")
  Call<JsonObject> getPlayerMatches(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("associationId") String associationId,
      @Query("matchCategoryId") String matchCategory,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime,
      @Query("screen_location") String screenLocation,
      @Query("tournamentCategory") String tournamentCategory);
  
  
  /**
   * This uses the same filters as getPlayerMatches except screen_location.
   */
  @GET("player/get-player-match-media/{playerId}")
  Call<JsonObject> getPlayerMedia(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("associationId") String associationId,
      @Query("matchCategoryId") String matchCategory,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime,
      @Query("tournamentCategory") String tournamentCategory);
  
  
  /**
   * The batting and bowling insight endpoints share the same eleven filters, so keep their
   * parameter lists in step. Null filters are left out of the query.
   */
  @GET("insights/player/get-player-performance-by-match-inning-batting/{playerId}")
  Call<JsonObject> getPlayerPerformanceByMatchInningBatting(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("groundId") String groundId,
      @Query("opponentTeamId") String opponentTeamId,
      @Query("otherFilter") String otherFilter,
      @Query("pitchType") String pitchType);
  
  
  /**
   * This takes the same filter set as the batting version at
   * get-player-performance-by-match-inning-batting.
   */
  @GET("insights/player/get-player-performance-by-match-inning-bowling/{playerId}")
  Call<JsonObject> getPlayerPerformanceByMatchInningBowling(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("groundId") String groundId,
      @Query("opponentTeamId") String opponentTeamId,
      @Query("otherFilter") String otherFilter,
      @Query("pitchType") String pitchType);
  
  
  /**
   * A null associationRegistrationID or associationId is left out of the query.
   */
  @GET("player/get-player-profile-info/{player_id}")
  Call<JsonObject> getPlayerProfile(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") int player_id,
      @Query("attachAssociationRegistrationID") String associationRegistrationID,
      @Query("associationId") String associationId);
  
  
  /**
   * Get player profile using mobile no.
   */
  @GET("player/get-player-profile-by-mobile/{countryCode}/{mobile}")
  Call<JsonObject> getPlayerProfileByMobile(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("countryCode") String countryCode,
      @Path("mobile") String mobile);
  
  
  /**
   * Get player profile using  email
   */
  @GET("player/get-player-profile-by-email/{countryCode}/{email}")
  Call<JsonObject> getPlayerProfileByEmail(@Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("countryCode") String countryCode,
      @Path("email") String email);
  
  
  /**
   * Get player profile using mobile no or email
   */
  @GET("player/get-player-profile-details/{countryCode}/{uniqueId}")
  Call<JsonObject> getPlayerProfileByMobileOrEmail(@Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("countryCode") String countryCode,
      @Path("uniqueId") String uniqueId);
  
  
  @GET("insights/get-player-profile-insights/{playerId}")
  Call<JsonObject> getPlayerProfileInsight(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int playerId);
  
  /**
   * associationId is optional; null leaves it out of the query.
   */
  @GET("player/get-player-profile-mini/{player_id}")
  Call<JsonObject> getPlayerProfileMini(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") int player_id,
      @Query("associationId") String associationId);
  
  @GET("player/get-player-profile-progres/{player_id}")
  Call<JsonObject> getPlayerProgress(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") int player_id);
  
  /**
   * statType is a required path segment and cannot be null. The rest are optional query filters.
   */
  @GET("player/get-player-stat-ball-type-wise/{playerId}/{statType}")
  Call<JsonObject> getPlayerStatBallTypeWise(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int player_id,
      @Path("statType") String statType,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("tournamentCategory") String tournamentCategory,
      @Query("associationId") String associationId,
      @Query("matchCategoryId") String matchCategory);
  
  
  /**
   * The path is spelled "state" here; the server route must match it character for character.
   */
  @GET("insights/player/get-player-state-year-by-year-batting/{playerId}")
  Call<JsonObject> getPlayerStatsYearByYearBatting(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("groundId") String groundId,
      @Query("opponentTeamId") String opponentTeamId,
      @Query("otherFilter") String otherFilter,
      @Query("pitchType") String pitchType);
  
  
  /**
   * This mirrors get-player-state-year-by-year-batting, with the same filters and the same path
   * spelling.
   */
  @GET("insights/player/get-player-state-year-by-year-bowling/{playerId}")
  Call<JsonObject> getPlayerStatsYearByYearBowling(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("groundId") String groundId,
      @Query("opponentTeamId") String opponentTeamId,
      @Query("otherFilter") String otherFilter,
      @Query("pitchType") String pitchType);
  
  
  /**
   * Unlike the other player endpoints, the player id here is a String path value. A null id fails
   * when the request is built, not on the server.
   */
  @GET("team/get-teams/{player_id}")
  Call<JsonObject> getPlayerTeam(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") String id,
      @Query("pageno") Long pageno,
      @Query("datetime") Long datetime);
  
  //This is to get Player Team (player profile)
  
  @GET("player/get-player-team/{playerId}")
  Call<JsonObject> getPlayerTeams(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("associationId") String associationId,
      @Query("matchCategoryId") String matchCategory,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime,
      @Query("tournamentCategory") String tournamentCategory);
  
  
  /**
   * This uses the same filter set as the other insight endpoints.
   */
  @GET("insights/player/get-player-top-five-partnership/{playerId}")
  Call<JsonObject> getPlayerTopFivePartnership(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int player_id,
      @Query("teamId") String teamId,
      @Query("tournamentId") String tournamentId,
      @Query("ballType") String ballType,
      @Query("matchInning") String matchInning,
      @Query("matchOver") String matchOver,
      @Query("matchYear") String matchYear,
      @Query("groundId") String groundId,
      @Query("opponentTeamId") String opponentTeamId,
      @Query("otherFilter") String otherFilter,
      @Query("pitchType") String pitchType);
  
  /*        Get Player wrt Wagon
            This will give detail of Player batting wrt wagon wheel */
  
  @GET("scorecard/get-match-player-wagon-wheel/{matchId}/{playerId}")
  Call<JsonObject> getPlayerWagonWheel(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("matchId") int match_id,
      @Path("playerId") int player_id,
      @Query("type") String inning);
  
  //get match view playing style chart detail
  @GET("insights/scorecard/get-playing-style-chart/{matchId}/{playerId}/{inning}")
  Call<JsonObject> getPlayingStyleChartData(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("matchId") int match_id,
      @Path("inning") int inning,
      @Path("playerId") int player_id);
  
  /*Get points table match info*/
  @GET("tournament/get-tournament-points-table-matches/{tournamentId}/{teamId}/{groupId}/{roundId}")
  Call<JsonObject> getPointsTableMatchInfo(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("tournamentId") int tournament_id,
      @Path("teamId") int team_id,
      @Path("groupId") int group_id,
      @Path("roundId") int round_id);
  
  
  //Get popular keyword for filter by keyword in news feed
  @GET("feed/get-popular-action")
  Call<JsonObject> getPopularAction(@Header("udid") String udid, @Header("Authorization") String Token);
  
  @GET("newsfeed/get-popular-cricketers")
  Call<JsonObject> getPopularCricketers(@Header("udid") String udid, @Header("Authorization") String Token);
   
  //return scorecard detail for all over
  @GET("postmatchedit/get-over-commentary/{matchId}/{teamId}/{inning}")
  Call<JsonObject> getPostMatchScorecardDetail(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("matchId") String match_id,
      @Path("teamId") String team_id,
      @Path("inning") String inning);
    
  /*        Get power play count of current inning.
            It will return details of all powerplay data of current inning  */
  
  @GET("match/get-match-power-play-new/{match_id}/{inning}")
  Call<JsonObject> getPowerPlayDataNew(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("match_id") int match_id,
      @Path("inning") int inning);
  
  /**
   * The filter argument is sent as the "language" query key.
   */
  @GET("staticcontent/get-power-promote-page-data-new")
  Call<JsonObject>getPowerPromote(@Header("udid") String udid, @Header("Authorization") String Token,
      @Query("language") String filter
  );
  
  @GET("staticcontent/get-premium-feature-landing-screen-data")
  Call<JsonObject>getPremiumFeatureScreenData(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * This is a POST even though the path says "get"; the request data goes in the JSON body.
   */
  @POST("booking/get-preview-story")
  Call<JsonObject> getPreviewStory(@Header("udid") String udid, @Header("Authorization") String Token,
      @Body JsonObject jsonObject1);
  
  @GET("cricinsightspayment/get-pricing-payment-options")
  Call<JsonObject> getPricingPlans(@Header("udid") String udid, @Header("Authorization") String Token);
  
  @GET("payment/get-pro-active-offers")
  Call<JsonObject> getProActiveOffers(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * pageNo and pageTime are boxed, so null leaves them out of the query. pageSize is a primitive
   * int and is always sent, even when it is 0.
   */
  @GET("proclubfeed/get-pro-club-feed")
  Call<JsonObject>getProClubFeed(@Header("udid") String udid,
                                 @Header("Authorization") String Token,
                                 @Query("pageno") Long pageNo,
                                 @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  /**
   * commentId and replyId are optional query values, but id is a required path value.
   */
  @GET("proclubfeed/get-pro-club-feed-comment/{id}")
  Call<JsonObject>getProClubFeedComment(@Header("udid") String udid,
                                        @Header("Authorization") String Token,
                                        @Path("id") String id,
                                        @Query("commentId") String commentId,
                                        @Query("replyId") String replyId,
                                        @Query("pageno") Long pageNo,
                                        @Query("datetime") Long pageTime
  );
  
  /**
   * Both id and type are path segments and must be non-null.
   */
  @GET("proclubfeed/get-pro-club-feed-comment-reactions/{id}/{type}")
  Call<JsonObject>getProClubFeedCommentReactionUser(@Header("udid") String udid,
                                                    @Header("Authorization") String Token,
                                                    @Path("id") String id,
                                                    @Path("type") String type,
                                                    @Query("pageno") Long pageNo,
                                                    @Query("datetime") Long pageTime
  );
  
  /**
   * replyId is left out of the query when it is null.
   */
  @GET("proclubfeed/get-pro-club-feed-comment-reply/{id}")
  Call<JsonObject>getProClubFeedCommentReply(@Header("udid") String udid,
                                             @Header("Authorization") String Token,
                                             @Path("id") String id,
                                             @Query("replyId") String replyId,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime")Long pageTime
  );
  
  @GET("proclubfeed/get-pro-club-feed-config")
  Call<JsonObject>getProClubFeedConfig(@Header("udid") String udid, @Header("Authorization") String Token);
  
  @GET("proclubfeed/get-pro-club-feed-by-id/{id}")
  Call<JsonObject>getProClubFeedPostDetailsById(@Header("udid") String udid,
                                                @Header("Authorization") String Token,
                                                @Path("id") String id);
  
  /**
   * This is the same shape as the comment-reaction lookup, but for the feed post itself.
   */
  @GET("proclubfeed/get-pro-club-feed-reactions/{id}/{type}")
  Call<JsonObject>getProClubFeedReactionUser(  @Header("udid") String udid,
                                               @Header("Authorization") String Token,
                                               @Path("id") String id,
                                               @Path("type") String type,
                                               @Query("pageno") Long pageNo,
                                               @Query("datetime") Long pageTime
  );
  
  @GET("proclubfeed/get-my-pro-club-feed-post")
  Call<JsonObject>getProClubMyFeed(@Header("udid") String udid,
                                   @Header("Authorization") String Token,
                                   @Query("pageno") Long pageNo,
                                   @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  @POST("proclubfeed/get-tag-user/{name}")
  Call<JsonObject>getProClubTagUser(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("name") String name);
  
  /**
   * Both flags are primitive ints and are always sent in the query, so 0 is still transmitted.
   */
  @GET("insights/get-pro-drawer-plan-data")
  Call<JsonObject> getProDrawerPlanData(@Header("udid") String udid, @Header("Authorization") String Token,
      @Query("is_renew") int isRenew,
      @Query("is_upgrade") int isUpgrade
  );
  
  @GET("profeedbanner/get-pro-feed-banner")
  Call<JsonObject>getProFeedBanner(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * countryId is left out when null, but isUpgrade is always sent.
   */
  @GET("cricinsightspayment/get-payment-plan-details-version-two")
  Call<JsonObject> getProPlanData(@Header("udid") String udid,
      @Header("Authorization") String Token,
      @Query("countryId") String countryId,
      @Query("isUpgrade") int isUpgrade);
  
  @GET("association/get-your-app-become-pro-link/{associationId}")
  Call<JsonObject> getProPurchaseUrlApi(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("associationId") int associationId);
  
  @GET("insights/get-pro-user-landing-screen-data")
  Call<JsonObject> getProUserLandingProfile(@Header("udid") String udid, @Header("Authorization") String Token);
  
  @GET("payment/get-user-purchase-history")
  Call<JsonObject>getPurchaseHistory(@Header("udid") String udid, @Header("Authorization") String Token,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  /**
   * The argument is named walkThoughId but is bound to the {id} path segment.
   */
  @GET("insights/landingscreen/get-pro-landing-screen-version-five/{id}")
  Call<JsonObject> getPurchaseProScreenDataVersionFive(@Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("id") int walkThoughId, @Query("language") String language);
  
  @GET("survey/get-survey-detail-by-id/{quizId}")
  Call<JsonObject> getQuizData(@Header("udid") String udid, @Header("Authorization") String Token, @Path("quizId") int quizId);
  
  /**
   * date is sent as a query string; its format is whatever the caller builds.
   */
  @GET("booking/get-booking-app-range-detail-by-id/{slotConfigId}")
  Call<JsonObject> getRangeDetailsById(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("slotConfigId") int slotConfigId, @Query("date") String date);
  
  /**
   * id is a primitive int path value. type must be non-null because it forms a path segment.
   */
  @GET("booking/rating/rating-information-detail-by-type/{id}/{type}")
  Call<JsonObject> getRatingDetailsInformation(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("id") int id,
      @Path("type") String type,
      @Query("pageno") Long pageNo, @Query("datetime") Long pageTime, @Query("pagesize") int pageSize);
  
  @GET("booking/rating/rating-information-by-type/{id}/{type}")
  Call<JsonObject> getRatingInformation(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("id") int id, @Path("type") String type);
  
  @GET("player/get-reason-for-not-adding-player/{teamId}")
  Call<JsonObject>getReasonForNotAddingPlayerInTeam(@Header("udid") String udid,
                                                    @Header("Authorization") String Token,
                                                    @Path("teamId") int teamId);
  
  @GET("team/get-reason-for-not-adding-team/{tournamentId}")
  Call<JsonObject>getReasonForNotAddingTeamInTournament(@Header("udid") String udid,
                                                        @Header("Authorization") String Token,
                                                        @Path("tournamentId") int tournamentId);
  
  @GET("tournament/get-reason-for-not-registering-tournament")
  Call<JsonObject>getReasonForNotRegisteringTournament(@Header("udid") String udid, @Header("Authorization") String Token,
                                                       @Query("lang") String lang);
  
  @GET("marketplace/get-recent-search-data")
  Call<JsonObject>getRecentSearch(@Header("udid") String udid,
                                  @Header("Authorization") String Token);
  
  /**
   * cityId is a primitive int, so it is always sent, even as 0. The three path values must be
   * non-null.
   */
  @GET("newsfeed/get-related-news-feed/{id}/{type}/{feedSubType}")
  Call<JsonObject>getRelatedNewsFeed(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("id") String id,
      @Path("type") String type,
      @Path("feedSubType") String feedSubType,
      @Query("cityId") int cityId,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  
  /**
   * marketBrandId is a primitive int and is always present in the query.
   */
  @GET("marketplace/get-market-related-feeds/{marketPlaceId}")
  Call<JsonObject>getRelatedPosts(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("marketPlaceId") int marketPlaceId,
      @Query("marketBrandId") int marketBrandId
  );
  
  /**
   * The query keys "cityid" and "groundid" are lower-case, unlike "cityId" elsewhere. The server
   * sees the keys exactly as written.
   */
  @GET("looking/get-relevant-looking-for-feed")
  Call<JsonObject> getRelevantLookingForFeed(@Header("udid") String udid,
                                             @Header("Authorization") String Token,
                                             @Query("postId") String postId,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
      , @Query("type") String type
      , @Query("cityid") String cityId, @Query("groundid") String groundid
  
  );
  
  @GET("staticcontent/get-report-user-reasons")
  Call<JsonObject>getReportUserReasons(@Header("udid") String udid,
                                       @Header("Authorization") String Token);
  
  //get Association Representatives
  @GET("association/get-association-officials/{associationId}")
  Call<JsonObject>getRepresentatives(@Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("associationId") String associationId);
  
  /**
   * Get revised target using all innings details.
   */
  @POST("dls/get-dls-target")
  Call<JsonObject> getRevisedTarget(@Header("udid") String udid, @Header("Authorization") String Token,
      @Body JsonObject jsonObject);
  
  /**
   * The path order roundId, matchId, tournamentId matches the argument order.
   */
  @GET("tournament/tournament-groups/{roundId}/{matchId}/{tournamentId}")
  Call<JsonObject> getRoundWiseTournamentGroups(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("roundId") int roundId,
      @Path("matchId") int matchId,
      @Path("tournamentId") int tournamentId);
  

  
  @GET("sqs/get-sqs-text")
  Call<JsonObject> getSQSStaticContent(@Header("udid") String udid, @Header("Authorization") String Token );
  
  
  @GET("story/get-save-story-detail/{id}")
  Call<JsonObject> getSaveStoryDetail(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("id") String id);
  
  @GET("marketplace/get-saved-marketplace-post")
  Call<JsonObject>getSavedPost(
      @Header("udid") String udid,
      @Header("Authorization") String Token
  );
  
  @GET("insights/match/past/get-saved-runs/{matchId}")
  Call<JsonObject> getSavedRuns(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("matchId") int match_id);
  
  //get ball by ball details for score ticker
  @GET("youtube/obsticker/get-ticker-streaming-landing-data/{matchId}")
  Call<JsonObject> getScoreTickerLandingData(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("matchId") int matchId, @Query("language") String language);
  
  /**
   * A primitive int match id always forms the path.
   */
  @GET("scorecard/get-scorecard/{match_id}")
  Call<JsonObject> getScorecard(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("match_id") int match_id);
  
  @GET("booking/get-scorer-match-filters/{scorerId}")
  Call<JsonObject> getScorerFilterData(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("scorerId") int scorerId);
  
  @GET("sqs/get-sqs2-leaderboard/{year}/{month}/{countryId}/{stateId}/{cityId}")
  Call<JsonObject> getScorerLeaderBoardV2(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("month") int month,
      @Path("year") int year,
      @Path("countryId") int countryId,
      @Path("stateId") int stateId,
      @Path("cityId") int cityId,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  
  @GET("staticcontent/get-scoring-help-videos")
  Call<JsonObject> getScoringHelpVideos(@Header("udid") String udid, @Header("Authorization") String Token);
  
  
  /**
   * A primitive int match id always forms the path.
   */
  @GET("scoring/get-scoring-settings-and-options/{matchId}")
  Call<JsonObject> getScoringSideMenuData(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("matchId") int matchId);
  
  /**
   * userId goes in the path; the paging values go in the query.
   */
  @GET("marketplace/get-seller-active-posts/{userId}")
  Call<JsonObject>getSellerActivePost(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("userId") int userId,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  @GET("marketplace/get-seller-mini-profile/{sellerId}")
  Call<JsonObject>getSellerMiniProfile(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("sellerId") int sellerId);
  
  @GET("marketplace/get-seller-buyer-view-profile/{userId}")
  Call<JsonObject>getSellerProfileForBuyerDetails(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("userId") int userId
  );
  
  /**
   * This is a POST even though the path says "get"; the report request data goes in the JSON body.
   */
  @POST("marketplace/get-marketplace-post-weekly-report")
  Call<JsonObject>getSellerReport(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Body JsonObject jsonObject
  );
 
}
