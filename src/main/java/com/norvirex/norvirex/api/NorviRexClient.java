package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddGroupToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.request.AddPlayingSquadRequest;
import com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddScorerToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest;
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method declares one endpoint, and its path has no leading slash, so Retrofit resolves it
 * against the base URL's path rather than the host root. Every call returns a Call<JsonObject>, so
 * the response is an untyped Gson tree and each caller reads its own fields. A Call can be
 * executed or enqueued only once; clone it to retry. The device id always goes in the "udid"
 * header, and most calls also send "Authorization". Retrofit leaves out a header whose value is
 * null.
 */
public interface NorviRexClient {

    /**
     * All five ids and flags are primitive ints and become path segments, so none can be omitted
     * or null. The two substitute flags go into the URL exactly as passed, and both must be
     * supplied even when only one applies.
     */
    @POST("match/add-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}/{isSubstitute}/{isImpactSubstitute}")
    Call<JsonObject> AddPlayerInPlayingSquad(@Header("udid") String udid,
                                             @Header("Authorization") String userToken,
                                             @Path("matchId") int matchId,
                                             @Path("teamId") int teamId,
                                             @Path("playerId") int playerId,
                                             @Path("isSubstitute") int isSubstitute,
                                             @Path("isImpactSubstitute") int isImpactSubstitute);

    @POST("booking/add-coaching-center")
    Call<JsonObject> academyRegistration(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body AcademyRegistrationRequest request);

    /**
     * The other chat user's id is the only payload, sent in the path of a PUT with no body.
     */
    @PUT("chat/player/accept-player-chat-request/{toId}")
    Call<JsonObject> acceptChatRequest(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Path("toId") int toId);

    @POST("match/accept-or-reject-scoring-inapp-request")
    Call<JsonObject> acceptOrRejectScoringInAppRequest(@Header("udid") String udid,
                                                       @Header("Authorization") String userToken,
                                                       @Body JsonObject jsonObject);

    /**
     * This POST carries only query parameters and no body. isFreePost is always sent because it is
     * an int. postedDate is passed as given, and the query is omitted when it is null.
     */
    @POST("marketplace/active-market-place/{marketPlaceId}")
    Call<JsonObject> activeMarketPlace(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Path("marketPlaceId") int marketPlaceId,
                                       @Query("is_free_post") int isFreePost,
                                       @Query("posted_date") String postedDate);

    @POST("booking/add-booking-app-ground-payment-data")
    Call<JsonObject> addBookingAppGroundPaymentData(@Header("udid") String udid,
                                                    @Header("Authorization") String userToken,
                                                    @Body JsonObject jsonObject);

    @POST("booking/add-booking-app-pending-fees-payment-data")
    Call<JsonObject> addBookingAppPendingGroundPaymentData(@Header("udid") String udid,
                                                           @Header("Authorization") String userToken,
                                                           @Body JsonObject jsonObject);

    @POST("insights/tshirtoffer/add-claim-tshirt-data")
    Call<JsonObject> addClaimTShirtData(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body JsonObject jsonObject);

    @POST("league/mapped-players-to-team")
    Call<JsonObject> addClubPlayerToTeam(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body JsonObject jsonObject);

    /**
     * This shares its path with addUmpire. The AddCoachToAcademyRequest body is the only
     * difference between the two calls.
     */
    @POST("booking/add-services")
    Call<JsonObject> addCoachToAcademy(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body AddCoachToAcademyRequest request);

    @POST("newsfeed/add-news-feed-comment")
    Call<JsonObject> addCommentOnNewsfeed(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body JsonObject jsonObject);

    /**
     * Here the udid header parameter is named header, but it still fills the same "udid" header as
     * every other call.
     */
    @POST("proclubfeed/add-pro-club-feed-comment")
    Call<JsonObject> addCommentOnProClubFeed(@Header("udid") String header,
                                             @Header("Authorization") String userToken,
                                             @Body JsonObject jsonObject);

    @POST("cricinsightspayment/add-cricinsights-payment")
    Call<JsonObject> addCricInsightsPayment(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    @POST("payment/add-google-in-app-purchase-details")
    Call<JsonObject> addInAppPurchaseDetail(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    /**
     * The parameter named header supplies the "udid" header value.
     */
    @POST("youtube/add-live-streaming-payment")
    Call<JsonObject> addLiveStreamPayment(@Header("udid") String header,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    @POST("booking/add-live-stream-provider")
    Call<JsonObject> addLiveStreamProvider(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    @POST("looking/add-looking-for")
    Call<JsonObject> addLookingForPost(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    @POST("marketplace/add-marketplace-payment")
    Call<JsonObject> addMarketPlacePayment(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    @POST("marketplace/add-market-place")
    Call<JsonObject> addMarketPlacePost(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body AddMarketPlaceDateRequestKt request);

    @POST("booking/add-match-official")
    Call<JsonObject> addMatchOfficial(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body CreateMatchOfficialRequest request);

    @POST("booking/add-slot")
    Call<JsonObject> addNewSlot(@Header("udid") String udid,
                                @Header("Authorization") String userToken,
                                @Body JsonObject jsonObject);

    @POST("user/send-add-mobile-number-otp")
    Call<JsonObject> addNumberSendOTP(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body JsonObject jsonObject);

    @POST("player/add-player-profile-public-filter")
    Call<JsonObject> addPlayerProfileFilter(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    @POST("player/add-players-to-team")
    Call<JsonObject> addPlayerToTeam(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Body AddPlayerToTeamRequest request);

    @POST("player/add-players-to-team-bulk")
    Call<JsonObject> addPlayerToTeamBulk(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body JsonObject jsonObject);

    @POST("player/add-players-to-team-with-security")
    Call<JsonObject> addPlayerToTeamWithSecurity(@Header("udid") String udid,
                                                 @Header("Authorization") String userToken,
                                                 @Body AddPlayerToTeamRequestWithSecurity request);

    @POST("match/add-playing-squad")
    Call<JsonObject> addPlayingSquad(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Body AddPlayingSquadRequest request);

    /**
     * The profileUrl argument fills the {id} segment, so it must be the id of the comment being
     * reacted to. A String is URL-encoded before it is placed in the path.
     */
    @POST("proclubfeed/add-pro-club-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> addProClubFeedCommentReaction(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Path("id") String profileUrl, @Path("type") String type
    );

    @POST("proclubfeed/add-pro-club-feed-content")
    Call<JsonObject> addProClubFeedContent(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    @Multipart
    @POST("media/add-pro-club-feed-media-content")
    Call<JsonObject> addProClubFeedMediaContent(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Part MultipartBody.Part uploadDoc,@Part MultipartBody.Part uploadDoc2,@Part MultipartBody.Part uploadDoc3,@Part MultipartBody.Part uploadDoc4);

    /**
     * The add pro club feed like.
     *
     * @param udid       the udid
     * @param userToken  the user token
     * @param profileUrl the profile url
     * @return the call
     */
    @POST("proclubfeed/add-pro-club-feed-reaction/{id}/{type}")
    Call<JsonObject> addProClubFeedReaction(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Path("id") String profileUrl, @Path("type") String type
    );

    @POST("youtube/obsticker/add-ticker-streaming-payment")
    Call<JsonObject> addScoreTickerPayment(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    @POST("tournament/sponsor/add-sponsor-payment")
    Call<JsonObject> addSuperSponsorPayment(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    @POST("team/add-team")
    Call<JsonObject> addTeam(@Header("udid") String udid,
                             @Header("Authorization") String userToken,
                             @Body JsonObject jsonObject);

    @POST("tournament/add-teams-in-tournament")
    Call<JsonObject> addTeamsToTournament(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body AddTeamsToTournamentRequestKt request);

    @POST("tournament/add-tournament-ground")
    Call<JsonObject> addTournamentGroundAndCity(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Body JsonObject jsonObject);

    @POST("tournament/add-tournament-group-and-teams")
    Call<JsonObject> addTournamentGroup(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body AddGroupToTournamentRequestKt request);

    @POST("tournament/add-tournament-round")
    Call<JsonObject> addTournamentRound(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body AddRoundsToTournamentRequestKt request);

    @POST("tournament/add-tournament-scorer")
    Call<JsonObject> addTournamentScorer(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body AddScorerToTournamentRequestKt request);

    @POST("insights/tshirtoffer/add-tshirt-payment")
    Call<JsonObject> addTshirtPayment(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body JsonObject jsonObject);

    /**
     * This posts to the same "booking/add-services" path as addCoachToAcademy. Only the body type
     * differs, so the serialized request fields are what tell the two apart.
     */
    @POST("booking/add-services")
    Call<JsonObject> addUmpire(@Header("udid") String udid,
                               @Header("Authorization") String userToken,
                               @Body AddUmpireRequest request);

    @POST(" booking/add-ground-from-app")
    Call<JsonObject> addUpdateGround(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Body JsonObject jsonObject);

    @POST("marketplace/add-update-market-brand-custom-ad")
    Call<JsonObject> addUpdateMarketBrandCustomAd(@Header("udid") String udid,
                                                  @Header("Authorization") String userToken,
                                                  @Body JsonObject jsonObject);

    @POST("booking/add-update-other-service-provider")
    Call<JsonObject> addUpdateOtherServiceProvider(@Header("udid") String udid,
                                                   @Header("Authorization") String userToken,
                                                   @Body JsonObject jsonObject);

    @POST("insights/theme/add-update-pro-user-theme")
    Call<JsonObject> addUpdateProUserTheme(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    @POST("tournament/sponsor/add-update-tournament-sponsor")
    Call<JsonObject> addUpdateTournamentSponsor(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Body JsonObject jsonObject);

    @POST("special/apply-coupon-code")
    Call<JsonObject> applyPromoCode(@Header("udid") String udid,
                                    @Header("Authorization") String userToken,
                                    @Body JsonObject jsonObject);

    @POST("special/apply-coupon-code-vas")
    Call<JsonObject> applyPromoCodeVAS(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    @POST("booking/approve-reject-app-ground-request-data")
    Call<JsonObject> approveRejectAppGroundRequestData(@Header("udid") String udid,
                                                       @Header("Authorization") String userToken,
                                                       @Body JsonObject jsonObject);

    /**
     * The association id is sent twice and independently: as an int in the path and as a String
     * query parameter. Nothing here makes the two match. The name is URL-encoded as one path
     * segment, so a "/" in it becomes %2F instead of adding a level. The boxed pageNo and datetime
     * are left out of the query when null, which is how a first page can omit them.
     */
    @GET("search/global-search/{associationId}/{name}")
    Call<JsonObject> associationGlobalSearch(@Header("udid") String udid,
                                             @Header("Authorization") String userToken,
                                             @Path("associationId") int associationId,
                                             @Path("name") String name,
                                             @Query("associationId") String associationIdQuery,
                                             @Query("type") String type,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime") Long datetime);

    /**
     * isBlock is an int path segment sent as given. The same endpoint both blocks and unblocks,
     * and the value decides which.
     */
    @PUT("player/block-unblock-follower-player/{playerId}/{isBlock}")
    Call<JsonObject> blockUnblockFollowerPlayer(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Path("playerId") int playerId,
                                                @Path("isBlock") int isBlock);

    /**
     * The chat user's id is placed in the path, and the PUT carries no body.
     */
    @PUT("chat/player/block-player-chat-message/{toId}")
    Call<JsonObject> blockUser(@Header("udid") String udid,
                               @Header("Authorization") String userToken,
                               @Path("toId") int toId);

    /**
     * The photo and the caption are prebuilt MultipartBody.Part values that carry their own form
     * names. The ground id is a named part whose body comes from the configured converter, not
     * from a form field the caller builds.
     */
    @Multipart
    @POST("media/bmg-story-with-photo-caption")
    Call<JsonObject> bmgStoryWithPhotoCaption(@Header("udid") String udid,
                                              @Header("Authorization") String userToken,
                                              @Part MultipartBody.Part uploadDoc,
                                              @Part MultipartBody.Part caption,
                                              @Part("booking_app_ground_id") int bookingAppGroundId);

    @POST("story/bmg-story-with-text")
    Call<JsonObject> bmgStoryWithText(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body JsonObject jsonObject);

    @POST("booking/book-multi-slot")
    Call<JsonObject> bookMultiSlot(@Header("udid") String udid,
                                   @Header("Authorization") String userToken,
                                   @Body JsonObject jsonObject);

    @POST("booking/book-slot")
    Call<JsonObject> bookSlot(@Header("udid") String udid,
                              @Header("Authorization") String userToken,
                              @Body JsonObject jsonObject);

    @POST("booking/booking-share-message")
    Call<JsonObject> bookingShareMessage(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body JsonObject jsonObject);

    @POST("booking/booking-share-story")
    Call<JsonObject> bookingShareStory(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    /**
     * The booking id goes in the path of a DELETE, and no body is sent.
     */
    @DELETE("booking/cancel-booking/{userBookingId}")
    Call<JsonObject> cancelBooking(@Header("udid") String udid,
                                   @Header("Authorization") String userToken,
                                   @Path("userBookingId") int userBookingId);

    @POST("booking/cancel-booking-by-owner")
    Call<JsonObject> cancelBookingByOwner(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body JsonObject jsonObject);

    @POST("booking/cancel-booking-for-user")
    Call<JsonObject> cancelBookingForUser(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body JsonObject jsonObject);

    /**
     * The mapping id is the only argument. This POST has no body.
     */
    @POST("match/arrange/cancel-challenge/{mappingId}")
    Call<JsonObject> cancelChallenge(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Path("mappingId") int mappingId);

    @POST("payment/cancel-subscription")
    Call<JsonObject> cancelProSubscription(@Header("udid") String udid,
                                           @Header("Authorization") String userToken);

    /**
     * cancelType is a String path segment and is URL-encoded. The two config ids are ints and are
     * always present in the path.
     */
    @DELETE("booking/cancel-slot/{priceConfigId}/{dayConfigId}/{cancelType}")
    Call<JsonObject> cancelSlot(@Header("udid") String udid,
                                @Header("Authorization") String userToken,
                                @Path("priceConfigId") int priceConfigId,
                                @Path("dayConfigId") int dayConfigId,
                                @Path("cancelType") String cancelType);

    @GET("setting/check-app-code/{device_os}/{code}")
    Call<JsonObject> checkAppVersion(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Path("device_os") String deviceOs,
                                     @Path("code") String code,
                                     @Query("app") String app);

    @GET("cricpay/check-for-create-expense-enable-or-not/{teamId}")
    Call<JsonObject> checkForCreateExpenseEnableOrNot(@Header("udid") String udid,
                                                      @Header("Authorization") String userToken,
                                                      @Path("teamId") int teamId);

    /**
     * The ground id is typed String here, unlike the int ids elsewhere, so it is URL-encoded as a
     * single path segment.
     */
    @GET("booking/check-ground-lat-long/{groundId}")
    Call<JsonObject> checkGroundLatLong(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Path("groundId") String groundId);

    @GET("tournament/get-tournament-auto-scheduler-group-by-round-id/{tournament_id}/{round_id}")
    Call<JsonObject> checkIsRoundHaveGroup(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Path("tournament_id") int tournamentId,
                                           @Path("round_id") int roundId);

    @GET("marketplace/check-marketplace-country-enable")
    Call<JsonObject> checkMarketplaceCountryEnable(@Header("udid") String udid,
                                                   @Header("Authorization") String userToken);

    /**
     * The country code and mobile number are separate path segments. Each is URL-encoded, so a
     * leading "+" is sent percent-encoded, not raw.
     */
    @GET("booking/check-mobile-is-valid-or-not/{countryCode}/{mobile}")
    Call<JsonObject> checkMobileIsValidOrNot(@Header("udid") String udid,
                                             @Header("Authorization") String userToken,
                                             @Path("countryCode") String countryCode,
                                             @Path("mobile") String mobile);

    @POST("player/check-player-is-exist")
    Call<JsonObject> checkPlayerExist(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body CheckPlayerExistRequest request);

    /**
     * The team id is a String, so any characters are percent-encoded into one segment and cannot
     * add extra path levels.
     */
    @GET("team/check-player-player-is-in-team/{teamId}")
    Call<JsonObject> checkPlayerInTeam(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Path("teamId") String teamId);

    /**
     * Both ids are int path segments, in seller-then-market-place order, matching the
     * placeholders.
     */
    @GET("marketplace/check-seller-payment-flow/{sellerId}/{marketPlaceId}")
    Call<JsonObject> checkSellerPayment(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Path("sellerId") int sellerId,
                                        @Path("marketPlaceId") int marketPlaceId);

    /**
     * This POST sends the match id in the path and no body.
     */
    @POST("insights/match/check-player-has-match-insights/{matchId}")
    Call<JsonObject> checkUserBuyInsights(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Path("matchId") int matchId);

    /**
     * This POST carries its arguments only in the path. matchId and serviceId are ints and cannot
     * be left out.
     */
    @POST("match/check-scorer-can-add-or-change-scorer/{matchId}/{serviceId}")
    Call<JsonObject> checkUserCanChangeOrSetScorer(@Header("udid") String udid,
                                                   @Header("Authorization") String userToken,
                                                   @Path("matchId") int matchId,
                                                   @Path("serviceId") int serviceId);

    /**
     * This check shares CheckUserTokenRequest with the start, upload-media and scoring-token
     * checks, and only the path differs.
     */
    @POST("match/check-user-can-delete-match")
    Call<JsonObject> checkUserCanDeleteMatch(@Header("udid") String udid,
                                             @Header("Authorization") String userToken,
                                             @Body CheckUserTokenRequest request);

    /**
     * type is a String path segment, while the two ids are ints that are always present in the
     * URL.
     */
    @GET("match/check-user-can-give-rating/{matchId}/{ecoSystemId}/{type}")
    Call<JsonObject> checkUserCanGiveRating(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Path("matchId") int matchId,
                                            @Path("ecoSystemId") int ecoSystemId,
                                            @Path("type") String type);

    @POST("match/check-user-can-start-match")
    Call<JsonObject> checkUserCanStartMatch(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body CheckUserTokenRequest request);

    @POST("match/check-user-can-upload-match-media")
    Call<JsonObject> checkUserCanUloadMedia(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body CheckUserTokenRequest request);

    /**
     * The team id is passed as a String path segment and URL-encoded before the request is made.
     */
    @GET("team/check-user-for-team-scan-code/{teamId}")
    Call<JsonObject> checkUserCanViewTeamQrCode(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Path("teamId") String teamId);

    @POST("match/check-user-can-create-match")
    Call<JsonObject> checkUserCreateMatch(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body CheckUserCreateMatchRequest request);

    /**
     * This call sends no Authorization header, only udid, so it can be made without a user token.
     */
    @POST("user/check-user-having-pin-set-or-not")
    Call<JsonObject> checkUserHavingPinSetOrNot(@Header("udid") String udid,
                                                @Body JsonObject jsonObject);

    /**
     * Like the older pin check, this sends only udid and a body and carries no user token.
     */
    @POST("user/v2/check-user-has-pin-set")
    Call<JsonObject> checkUserHavingPinSetOrNotV2(@Header("udid") String udid,
                                                  @Body JsonObject jsonObject);

    @POST("match/check-user-has-scoring-token-or-streamer")
    Call<JsonObject> checkUserScoringTokenOrStreamer(@Header("udid") String udid,
                                                     @Header("Authorization") String userToken,
                                                     @Body CheckUserTokenRequest request);

    /**
     * This POST has no body. The server can tell the user only from the token in the headers.
     */
    @POST("user/check-user-already-upload-contact")
    Call<JsonObject> checkUserUploadContacts(@Header("udid") String udid,
                                             @Header("Authorization") String userToken);

    /**
     * The lang query parameter is dropped when null, so the request then carries no language.
     */
    @GET("tournament/choose-your-role-details")
    Call<JsonObject> chooseYourRole(@Header("udid") String udid,
                                    @Header("Authorization") String userToken,
                                    @Query("lang") String lang);

    /**
     * This DELETE has no body or id, so it clears the recent searches tied to the headers.
     */
    @DELETE("search/global-recent-search")
    Call<JsonObject> clearRecentSearch(@Header("udid") String udid,
                                       @Header("Authorization") String userToken);

    /**
     * This PUT combines a path id with a JSON body. The id is a String and is encoded as one
     * segment.
     */
    @PUT("looking/close-looking-for/{id}")
    Call<JsonObject> closeLookingForPost(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Path("id") String id,
                                         @Body JsonObject jsonObject);

    /**
     * This is a POST whose paging goes in the query string, not a body. pageSize is an int and is
     * always sent, while a null pageNo or datetime is dropped from the URL.
     */
    @POST("user/uploaded-contact-follow-player")
    Call<JsonObject> contactFollowPlayers(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Query("pageno") Long pageNo,
                                          @Query("datetime") Long datetime,
                                          @Query("pagesize") int pageSize);

    /**
     * The paging works as in contactFollowPlayers: the boxed pageNo and datetime are optional, and
     * pagesize is always present.
     */
    @POST("user/uploaded-contact-invite-player")
    Call<JsonObject> contactToInvitePlayers(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Query("pageno") Long pageNo,
                                            @Query("datetime") Long datetime,
                                            @Query("pagesize") int pageSize);

    /**
     * The contact form goes without an Authorization header. Only udid and the request body are
     * sent.
     */
    @POST("cms/save-contact-us-detail")
    Call<JsonObject> contactUs(@Header("udid") String udid,
                               @Body ContactUsRequest request);

    /**
     * The profileId argument fills the {id} segment of the market place to copy. Only that id is
     * sent; there is no body.
     */
    @PUT("marketplace/copy-market-place/{id}")
    Call<JsonObject> copyMarketPost(@Header("udid") String udid,
                                    @Header("Authorization") String userToken,
                                    @Path("id") int profileId);

    @POST("cricpay/create-expense")
    Call<JsonObject> createExpense(@Header("udid") String udid,
                                   @Header("Authorization") String userToken,
                                   @Body JsonObject jsonObject);

    @POST("match/create-match")
    Call<JsonObject> createMatch(@Header("udid") String udid,
                                 @Header("Authorization") String userToken,
                                 @Body CreateMatchRequest request);
}
