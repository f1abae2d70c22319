/*
 * Declares the backend HTTP API of a cricket app as a Retrofit service interface: routes, verbs
 * and argument bindings, with no logic of its own. A Retrofit instance turns the interface into a
 * proxy. Each proxy method builds one request from its annotations: @Path values fill the braces
 * in the route, @Query values become URL parameters, @Header values become headers, and @Body or
 * @Part values become the request body. Almost every method sends a device id as the udid header,
 * and routes that act for a signed-in user also send a token as Authorization. Each method returns
 * an unexecuted Call<JsonObject> that the caller must enqueue or execute, then read the JSON
 * result. A Call runs only once, so a retry needs clone().
 */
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
import com.norvirex.norvirex.api.request.CreatePlayerRequest;
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt;
import com.norvirex.norvirex.api.request.CreateUserRequest;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.google.gson.JsonArray;
import okhttp3.RequestBody;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.request.UpdateSellerProfileRequest;
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.model.ShopRegistrationRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.truecaller.android.sdk.TrueProfile;
import retrofit2.http.Headers;

public interface NorviRexClient {

    /**
     * Sends a POST with no body; Retrofit supplies an empty body for it. The five ints are written
     * into the path as decimal text, so matchId 12, teamId 3, playerId 45, isSubstitute 1,
     * isImpactSubstitute 0 gives match/add-player-in-match-playing-squad/12/3/45/1/0. Primitive
     * ints cannot be null, so this request always builds. removePlayerFromPlayingSquad undoes the
     * entry with the same first three ids.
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
     * A PUT whose only input is the int toId in the path; Retrofit sends an empty body. blockUser
     * and unBlockUser address a chat partner with the same toId segment.
     */
    @PUT("chat/player/accept-player-chat-request/{toId}")
    Call<JsonObject> acceptChatRequest(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Path("toId") int toId);

    /**
     * The JsonObject body is sent exactly as built by the caller, and no field is checked on the
     * client. sendScoringInAppRequest and getMatchScoringInAppRequestDetails belong to the same
     * scoring-inapp-request routes.
     */
    @POST("match/accept-or-reject-scoring-inapp-request")
    Call<JsonObject> acceptOrRejectScoringInAppRequest(@Header("udid") String udid,
                                                       @Header("Authorization") String userToken,
                                                       @Body JsonObject jsonObject);

    /**
     * marketPlaceId fills the path. is_free_post is a primitive int and is always sent, even as 0.
     * posted_date is dropped when null, so id 7, flag 1 and a null date give
     * marketplace/active-market-place/7?is_free_post=1.
     */
    @POST("marketplace/active-market-place/{marketPlaceId}")
    Call<JsonObject> activeMarketPlace(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Path("marketPlaceId") int marketPlaceId,
                                       @Query("is_free_post") int isFreePost,
                                       @Query("posted_date") String postedDate);

    /**
     * Free-form JsonObject body. updateBookingAppGroundPaymentData later sends a PUT to the
     * matching update route.
     */
    @POST("booking/add-booking-app-ground-payment-data")
    Call<JsonObject> addBookingAppGroundPaymentData(@Header("udid") String udid,
                                                    @Header("Authorization") String userToken,
                                                    @Body JsonObject jsonObject);

    /**
     * Same shape as addBookingAppGroundPaymentData, but for the pending-fees route. Its PUT
     * counterpart is updateBookingAppPendingGroundPaymentData.
     */
    @POST("booking/add-booking-app-pending-fees-payment-data")
    Call<JsonObject> addBookingAppPendingGroundPaymentData(@Header("udid") String udid,
                                                           @Header("Authorization") String userToken,
                                                           @Body JsonObject jsonObject);

    /**
     * The claim details travel as an untyped JsonObject. getClaimTShirtsData reads from the same
     * insights/tshirtoffer route group.
     */
    @POST("insights/tshirtoffer/add-claim-tshirt-data")
    Call<JsonObject> addClaimTShirtData(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body JsonObject jsonObject);

    /**
     * Posts a JsonObject to the league mapping route. removeClubPlayerFromTeam posts to
     * league/unmapped-player-from-team for the reverse step.
     */
    @POST("league/mapped-players-to-team")
    Call<JsonObject> addClubPlayerToTeam(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body JsonObject jsonObject);

    /**
     * Posts to booking/add-services, the same route addUmpire uses. The two methods differ only in
     * which request type is serialized into the body. Edits go by PUT through updateCoachDetail,
     * and removal through removeCoachFromAcademy by service id.
     */
    @POST("booking/add-services")
    Call<JsonObject> addCoachToAcademy(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body AddCoachToAcademyRequest request);

    /**
     * Free-form comment body. removeCommentFromNewsfeed removes a comment by its String id, also
     * with a POST.
     */
    @POST("newsfeed/add-news-feed-comment")
    Call<JsonObject> addCommentOnNewsfeed(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body JsonObject jsonObject);

    /**
     * The first parameter is named header but is still bound to the udid header.
     * deleteProClubFeedComment removes a comment by String id with DELETE.
     */
    @POST("proclubfeed/add-pro-club-feed-comment")
    Call<JsonObject> addCommentOnProClubFeed(@Header("udid") String header,
                                             @Header("Authorization") String userToken,
                                             @Body JsonObject jsonObject);

    /**
     * Untyped payment body. updatePaymentStatus sends an UpdatePaymentRequestKt by PUT to
     * cricinsightspayment/update-payment-status.
     */
    @POST("cricinsightspayment/add-cricinsights-payment")
    Call<JsonObject> addCricInsightsPayment(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    /**
     * Free-form purchase details. updateInAppPurchaseDetail sends the edited form by PUT.
     */
    @POST("payment/add-google-in-app-purchase-details")
    Call<JsonObject> addInAppPurchaseDetail(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    /**
     * As in addCommentOnProClubFeed, the parameter named header fills udid. The status update goes
     * through updateLiveStreamingPaymentStatus with a typed body.
     */
    @POST("youtube/add-live-streaming-payment")
    Call<JsonObject> addLiveStreamPayment(@Header("udid") String header,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    /**
     * Posts a JsonObject. getMyLiveStreamProvider reads the result back, and
     * removeLiveStreamProvider deletes it by String id.
     */
    @POST("booking/add-live-stream-provider")
    Call<JsonObject> addLiveStreamProvider(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    /**
     * Creates a looking-for post from a JsonObject. updateLookingForPost edits it,
     * closeLookingForPost closes it and removeLookingForPost removes it.
     */
    @POST("looking/add-looking-for")
    Call<JsonObject> addLookingForPost(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    /**
     * Untyped payment body. updateMarketPlacePaymentStatus carries the later status as an
     * UpdatePaymentRequestKt.
     */
    @POST("marketplace/add-marketplace-payment")
    Call<JsonObject> addMarketPlacePayment(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    /**
     * The AddMarketPlaceDateRequestKt body is converted by the configured converter.
     * updateMarketPlacePost sends the same type by PUT for edits.
     */
    @POST("marketplace/add-market-place")
    Call<JsonObject> addMarketPlacePost(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body AddMarketPlaceDateRequestKt request);

    /**
     * Posts a CreateMatchOfficialRequest under booking/. setMatchOfficial is a separate route
     * under match/ that takes a SetMatchOfficialRequest.
     */
    @POST("booking/add-match-official")
    Call<JsonObject> addMatchOfficial(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body CreateMatchOfficialRequest request);

    /**
     * Slot data travels as a JsonObject. updateSlot edits it by PUT, and cancelSlot removes it by
     * DELETE with ids in the path.
     */
    @POST("booking/add-slot")
    Call<JsonObject> addNewSlot(@Header("udid") String udid,
                                @Header("Authorization") String userToken,
                                @Body JsonObject jsonObject);

    /**
     * Starts the add-number flow with a JsonObject body. verifyOtpForAddNumber or
     * verifyOtpForAddNumberV2 checks the code that comes back.
     */
    @POST("user/send-add-mobile-number-otp")
    Call<JsonObject> addNumberSendOTP(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body JsonObject jsonObject);

    /**
     * Posts the filter choice as a JsonObject under player/, along with udid and Authorization.
     */
    @POST("player/add-player-profile-public-filter")
    Call<JsonObject> addPlayerProfileFilter(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    /**
     * Typed AddPlayerToTeamRequest body. addPlayerToTeamBulk and addPlayerToTeamWithSecurity are
     * sibling routes with their own bodies.
     */
    @POST("player/add-players-to-team")
    Call<JsonObject> addPlayerToTeam(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Body AddPlayerToTeamRequest request);

    /**
     * Unlike addPlayerToTeam, the bulk route takes an untyped JsonObject, so the caller assembles
     * the field names itself.
     */
    @POST("player/add-players-to-team-bulk")
    Call<JsonObject> addPlayerToTeamBulk(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body JsonObject jsonObject);

    /**
     * Sends an AddPlayerToTeamRequestWithSecurity, a separate type from the plain
     * AddPlayerToTeamRequest.
     */
    @POST("player/add-players-to-team-with-security")
    Call<JsonObject> addPlayerToTeamWithSecurity(@Header("udid") String udid,
                                                 @Header("Authorization") String userToken,
                                                 @Body AddPlayerToTeamRequestWithSecurity request);

    /**
     * Posts an AddPlayingSquadRequest. removePlayingSquad deletes by matchId, and the per-player
     * routes add or remove single entries.
     */
    @POST("match/add-playing-squad")
    Call<JsonObject> addPlayingSquad(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Body AddPlayingSquadRequest request);

    /**
     * The parameter named profileUrl fills {id}. Both path values are Strings, so Retrofit
     * percent-encodes characters such as a slash or space, and a null in either makes the request
     * fail to build. For id "42" and type "x" the route becomes
     * proclubfeed/add-pro-club-feed-comment-reaction/42/x.
     */
    @POST("proclubfeed/add-pro-club-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> addProClubFeedCommentReaction(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Path("id") String profileUrl, @Path("type") String type
    );

    /**
     * Post text and options travel as a JsonObject. editProClubFeedContent posts the edited form,
     * and deleteProClubFeedPost removes it.
     */
    @POST("proclubfeed/add-pro-club-feed-content")
    Call<JsonObject> addProClubFeedContent(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    /**
     * Multipart POST with four unnamed raw parts; each MultipartBody.Part carries its own name and
     * content. Retrofit skips null parts, so one to four files can be sent by passing null for the
     * rest. If all four are null, OkHttp cannot build a multipart body with no parts and the
     * request fails.
     */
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

    /**
     * Posts the ticker payment as a JsonObject. updateScoreTickerPaymentStatus sends the later
     * status with an UpdatePaymentRequestKt.
     */
    @POST("youtube/obsticker/add-ticker-streaming-payment")
    Call<JsonObject> addScoreTickerPayment(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    /**
     * Untyped sponsor payment body. updateSuperSponsorPayment sends the follow-up by PUT on the
     * same sponsor route group.
     */
    @POST("tournament/sponsor/add-sponsor-payment")
    Call<JsonObject> addSuperSponsorPayment(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body JsonObject jsonObject);

    /**
     * The team fields go in a JsonObject. updateTeam sends edits by PUT, and deleteTeam removes
     * the team by int id.
     */
    @POST("team/add-team")
    Call<JsonObject> addTeam(@Header("udid") String udid,
                             @Header("Authorization") String userToken,
                             @Body JsonObject jsonObject);

    /**
     * Sends an AddTeamsToTournamentRequestKt. removeTeamFromTournament undoes one team with a GET
     * that puts both ids in the path.
     */
    @POST("tournament/add-teams-in-tournament")
    Call<JsonObject> addTeamsToTournament(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body AddTeamsToTournamentRequestKt request);

    /**
     * Posts ground and city data for a tournament as a free-form JsonObject.
     */
    @POST("tournament/add-tournament-ground")
    Call<JsonObject> addTournamentGroundAndCity(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Body JsonObject jsonObject);

    /**
     * Typed AddGroupToTournamentRequestKt body. removeGroupFromTournament deletes a group by its
     * String id.
     */
    @POST("tournament/add-tournament-group-and-teams")
    Call<JsonObject> addTournamentGroup(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body AddGroupToTournamentRequestKt request);

    /**
     * Sends an AddRoundsToTournamentRequestKt. deleteTournamentRound removes a round by its
     * mapping id.
     */
    @POST("tournament/add-tournament-round")
    Call<JsonObject> addTournamentRound(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Body AddRoundsToTournamentRequestKt request);

    /**
     * Posts an AddScorerToTournamentRequestKt, serialized by the configured converter.
     */
    @POST("tournament/add-tournament-scorer")
    Call<JsonObject> addTournamentScorer(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body AddScorerToTournamentRequestKt request);

    /**
     * Untyped payment body. updateTShirtPaymentStatus carries the later status.
     */
    @POST("insights/tshirtoffer/add-tshirt-payment")
    Call<JsonObject> addTshirtPayment(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body JsonObject jsonObject);

    /**
     * Shares booking/add-services with addCoachToAcademy; only the serialized AddUmpireRequest
     * type differs. updateUmpire likewise shares the update route with updateCoachDetail.
     */
    @POST("booking/add-services")
    Call<JsonObject> addUmpire(@Header("udid") String udid,
                               @Header("Authorization") String userToken,
                               @Body AddUmpireRequest request);

    /**
     * One method serves both adding and editing a ground from a JsonObject. removeGround and
     * removePhotoFromGround handle deletion of the ground and of its media.
     */
    @POST(" booking/add-ground-from-app")
    Call<JsonObject> addUpdateGround(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Body JsonObject jsonObject);

    /**
     * One route serves both add and update, with a JsonObject body. removeMarketPlaceBrandAd
     * deletes an ad by int id.
     */
    @POST("marketplace/add-update-market-brand-custom-ad")
    Call<JsonObject> addUpdateMarketBrandCustomAd(@Header("udid") String udid,
                                                  @Header("Authorization") String userToken,
                                                  @Body JsonObject jsonObject);

    /**
     * Add-or-update in one call. removeOtherServiceProvider deletes by a String id.
     */
    @POST("booking/add-update-other-service-provider")
    Call<JsonObject> addUpdateOtherServiceProvider(@Header("udid") String udid,
                                                   @Header("Authorization") String userToken,
                                                   @Body JsonObject jsonObject);

    /**
     * Stores the chosen theme from a JsonObject. getAllProThemes lists the themes a caller can
     * choose from.
     */
    @POST("insights/theme/add-update-pro-user-theme")
    Call<JsonObject> addUpdateProUserTheme(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Body JsonObject jsonObject);

    /**
     * Add-or-update of a sponsor. deleteTournamentSponsor removes one by its int sponsorId.
     */
    @POST("tournament/sponsor/add-update-tournament-sponsor")
    Call<JsonObject> addUpdateTournamentSponsor(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Body JsonObject jsonObject);

    /**
     * Posts the coupon and context as a JsonObject. applyPromoCodeVAS is a separate coupon route
     * with the same shape.
     */
    @POST("special/apply-coupon-code")
    Call<JsonObject> applyPromoCode(@Header("udid") String udid,
                                    @Header("Authorization") String userToken,
                                    @Body JsonObject jsonObject);

    /**
     * Same shape as applyPromoCode, on the -vas coupon route.
     */
    @POST("special/apply-coupon-code-vas")
    Call<JsonObject> applyPromoCodeVAS(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    /**
     * Carries the approval decision in a free-form JsonObject.
     */
    @POST("booking/approve-reject-app-ground-request-data")
    Call<JsonObject> approveRejectAppGroundRequestData(@Header("udid") String udid,
                                                       @Header("Authorization") String userToken,
                                                       @Body JsonObject jsonObject);

    /**
     * The association id travels twice: as the int in the path and as the String associationId
     * query, which is dropped when null. For 5, "kings", a null query id, type "team", pageNo 1
     * and datetime null the route is search/global-search/5/kings?type=team&pageno=1. A space in
     * name is percent-encoded in the path.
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
     * PUT with no body. isBlock is a primitive int written as a path segment, so both blocking and
     * unblocking use this one method.
     */
    @PUT("player/block-unblock-follower-player/{playerId}/{isBlock}")
    Call<JsonObject> blockUnblockFollowerPlayer(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Path("playerId") int playerId,
                                                @Path("isBlock") int isBlock);

    /**
     * A bodyless PUT keyed by toId; unBlockUser is the counterpart route.
     */
    @PUT("chat/player/block-player-chat-message/{toId}")
    Call<JsonObject> blockUser(@Header("udid") String udid,
                               @Header("Authorization") String userToken,
                               @Path("toId") int toId);

    /**
     * Multipart POST that sends the photo and caption as raw parts. booking_app_ground_id is a
     * named part whose int value goes through the instance's request-body converter. Being
     * primitive, that id is always present, while a null raw part is skipped.
     */
    @Multipart
    @POST("media/bmg-story-with-photo-caption")
    Call<JsonObject> bmgStoryWithPhotoCaption(@Header("udid") String udid,
                                              @Header("Authorization") String userToken,
                                              @Part MultipartBody.Part uploadDoc,
                                              @Part MultipartBody.Part caption,
                                              @Part("booking_app_ground_id") int bookingAppGroundId);

    /**
     * The text story travels as a JsonObject, unlike bmgStoryWithPhotoCaption, which uses
     * multipart.
     */
    @POST("story/bmg-story-with-text")
    Call<JsonObject> bmgStoryWithText(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body JsonObject jsonObject);

    /**
     * Books several slots with one JsonObject. bookSlot is the single-slot route.
     */
    @POST("booking/book-multi-slot")
    Call<JsonObject> bookMultiSlot(@Header("udid") String udid,
                                   @Header("Authorization") String userToken,
                                   @Body JsonObject jsonObject);

    /**
     * Single-slot booking from a JsonObject. cancelBooking later deletes it by userBookingId.
     */
    @POST("booking/book-slot")
    Call<JsonObject> bookSlot(@Header("udid") String udid,
                              @Header("Authorization") String userToken,
                              @Body JsonObject jsonObject);

    /**
     * Posts the booking share request as a free-form JsonObject.
     */
    @POST("booking/booking-share-message")
    Call<JsonObject> bookingShareMessage(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Body JsonObject jsonObject);

    /**
     * Same shape as bookingShareMessage, on the story route.
     */
    @POST("booking/booking-share-story")
    Call<JsonObject> bookingShareStory(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Body JsonObject jsonObject);

    /**
     * The int id goes in the path, and the DELETE carries no body.
     */
    @DELETE("booking/cancel-booking/{userBookingId}")
    Call<JsonObject> cancelBooking(@Header("udid") String udid,
                                   @Header("Authorization") String userToken,
                                   @Path("userBookingId") int userBookingId);

    /**
     * The owner-side cancel takes a JsonObject. cancelBookingForUser is a separate route with the
     * same shape.
     */
    @POST("booking/cancel-booking-by-owner")
    Call<JsonObject> cancelBookingByOwner(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body JsonObject jsonObject);

    /**
     * Same untyped shape as cancelBookingByOwner, on the user-side route.
     */
    @POST("booking/cancel-booking-for-user")
    Call<JsonObject> cancelBookingForUser(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body JsonObject jsonObject);

    /**
     * POST with no body; mappingId alone identifies the challenge. rejectChallenge uses the same
     * shape.
     */
    @POST("match/arrange/cancel-challenge/{mappingId}")
    Call<JsonObject> cancelChallenge(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Path("mappingId") int mappingId);

    /**
     * Sends only the two headers; Retrofit adds an empty body because POST requires one.
     */
    @POST("payment/cancel-subscription")
    Call<JsonObject> cancelProSubscription(@Header("udid") String udid,
                                           @Header("Authorization") String userToken);

    /**
     * All three ids fill the path. cancelType is a String, so a null value makes the request fail
     * to build. Ids 10 and 4 with type "x" give booking/cancel-slot/10/4/x.
     */
    @DELETE("booking/cancel-slot/{priceConfigId}/{dayConfigId}/{cancelType}")
    Call<JsonObject> cancelSlot(@Header("udid") String udid,
                                @Header("Authorization") String userToken,
                                @Path("priceConfigId") int priceConfigId,
                                @Path("dayConfigId") int dayConfigId,
                                @Path("cancelType") String cancelType);

    /**
     * device_os and code are String path segments, and a null in either fails request building.
     * The app query is dropped when null.
     */
    @GET("setting/check-app-code/{device_os}/{code}")
    Call<JsonObject> checkAppVersion(@Header("udid") String udid,
                                     @Header("Authorization") String userToken,
                                     @Path("device_os") String deviceOs,
                                     @Path("code") String code,
                                     @Query("app") String app);

    /**
     * A GET keyed by the int teamId. createExpense is the route this check precedes in the cricpay
     * group.
     */
    @GET("cricpay/check-for-create-expense-enable-or-not/{teamId}")
    Call<JsonObject> checkForCreateExpenseEnableOrNot(@Header("udid") String udid,
                                                      @Header("Authorization") String userToken,
                                                      @Path("teamId") int teamId);

    /**
     * groundId is a String here. setGroundLatLong sends new coordinates by PUT with a typed body.
     */
    @GET("booking/check-ground-lat-long/{groundId}")
    Call<JsonObject> checkGroundLatLong(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Path("groundId") String groundId);

    /**
     * The camelCase parameters fill the snake_case placeholders by annotation name. For tournament
     * 9 and round 2 the route is tournament/get-tournament-auto-scheduler-group-by-round-id/9/2.
     */
    @GET("tournament/get-tournament-auto-scheduler-group-by-round-id/{tournament_id}/{round_id}")
    Call<JsonObject> checkIsRoundHaveGroup(@Header("udid") String udid,
                                           @Header("Authorization") String userToken,
                                           @Path("tournament_id") int tournamentId,
                                           @Path("round_id") int roundId);

    /**
     * Only the udid and Authorization headers are sent; there are no arguments.
     */
    @GET("marketplace/check-marketplace-country-enable")
    Call<JsonObject> checkMarketplaceCountryEnable(@Header("udid") String udid,
                                                   @Header("Authorization") String userToken);

    /**
     * Both values are String path segments that Retrofit percent-encodes; a leading plus sign is
     * left as is, and a null in either fails the request build.
     */
    @GET("booking/check-mobile-is-valid-or-not/{countryCode}/{mobile}")
    Call<JsonObject> checkMobileIsValidOrNot(@Header("udid") String udid,
                                             @Header("Authorization") String userToken,
                                             @Path("countryCode") String countryCode,
                                             @Path("mobile") String mobile);

    /**
     * A CheckPlayerExistRequest body is serialized by the converter; a null request cannot be
     * sent.
     */
    @POST("player/check-player-is-exist")
    Call<JsonObject> checkPlayerExist(@Header("udid") String udid,
                                      @Header("Authorization") String userToken,
                                      @Body CheckPlayerExistRequest request);

    /**
     * teamId is a String segment here, unlike most team routes, which take an int.
     */
    @GET("team/check-player-player-is-in-team/{teamId}")
    Call<JsonObject> checkPlayerInTeam(@Header("udid") String udid,
                                       @Header("Authorization") String userToken,
                                       @Path("teamId") String teamId);

    /**
     * Both ids are ints written into the path, such as check-seller-payment-flow/3/7.
     */
    @GET("marketplace/check-seller-payment-flow/{sellerId}/{marketPlaceId}")
    Call<JsonObject> checkSellerPayment(@Header("udid") String udid,
                                        @Header("Authorization") String userToken,
                                        @Path("sellerId") int sellerId,
                                        @Path("marketPlaceId") int marketPlaceId);

    /**
     * A POST with no body keyed only by matchId.
     */
    @POST("insights/match/check-player-has-match-insights/{matchId}")
    Call<JsonObject> checkUserBuyInsights(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Path("matchId") int matchId);

    /**
     * POST with no body. matchId and serviceId fill the path, in that order.
     */
    @POST("match/check-scorer-can-add-or-change-scorer/{matchId}/{serviceId}")
    Call<JsonObject> checkUserCanChangeOrSetScorer(@Header("udid") String udid,
                                                   @Header("Authorization") String userToken,
                                                   @Path("matchId") int matchId,
                                                   @Path("serviceId") int serviceId);

    /**
     * Sends a CheckUserTokenRequest. The same type is the body of checkUserCanStartMatch,
     * checkUserCanUloadMedia, checkUserScoringTokenOrStreamer, deleteMatch and matchResume.
     */
    @POST("match/check-user-can-delete-match")
    Call<JsonObject> checkUserCanDeleteMatch(@Header("udid") String udid,
                                             @Header("Authorization") String userToken,
                                             @Body CheckUserTokenRequest request);

    /**
     * A GET with two int segments and a String type segment; a null type fails the request build.
     */
    @GET("match/check-user-can-give-rating/{matchId}/{ecoSystemId}/{type}")
    Call<JsonObject> checkUserCanGiveRating(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Path("matchId") int matchId,
                                            @Path("ecoSystemId") int ecoSystemId,
                                            @Path("type") String type);

    /**
     * Same CheckUserTokenRequest body as the other match checks, sent to the start-match route.
     */
    @POST("match/check-user-can-start-match")
    Call<JsonObject> checkUserCanStartMatch(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body CheckUserTokenRequest request);

    /**
     * Reuses CheckUserTokenRequest on the media-upload check route.
     */
    @POST("match/check-user-can-upload-match-media")
    Call<JsonObject> checkUserCanUloadMedia(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Body CheckUserTokenRequest request);

    /**
     * teamId is a String segment, so Retrofit percent-encodes it.
     */
    @GET("team/check-user-for-team-scan-code/{teamId}")
    Call<JsonObject> checkUserCanViewTeamQrCode(@Header("udid") String udid,
                                                @Header("Authorization") String userToken,
                                                @Path("teamId") String teamId);

    /**
     * Sends a CheckUserCreateMatchRequest, a different type from the CheckUserTokenRequest used by
     * the other match checks.
     */
    @POST("match/check-user-can-create-match")
    Call<JsonObject> checkUserCreateMatch(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Body CheckUserCreateMatchRequest request);

    /**
     * Sends no Authorization header, only udid and the JsonObject body.
     * checkUserHavingPinSetOrNotV2 is the user/v2 route with the same shape.
     */
    @POST("user/check-user-having-pin-set-or-not")
    Call<JsonObject> checkUserHavingPinSetOrNot(@Header("udid") String udid,
                                                @Body JsonObject jsonObject);

    /**
     * Same headers and body shape as checkUserHavingPinSetOrNot, under user/v2.
     */
    @POST("user/v2/check-user-has-pin-set")
    Call<JsonObject> checkUserHavingPinSetOrNotV2(@Header("udid") String udid,
                                                  @Body JsonObject jsonObject);

    /**
     * Reuses CheckUserTokenRequest to ask about scoring token or streamer rights.
     */
    @POST("match/check-user-has-scoring-token-or-streamer")
    Call<JsonObject> checkUserScoringTokenOrStreamer(@Header("udid") String udid,
                                                     @Header("Authorization") String userToken,
                                                     @Body CheckUserTokenRequest request);

    /**
     * A POST carrying only headers; Retrofit supplies the empty body.
     */
    @POST("user/check-user-already-upload-contact")
    Call<JsonObject> checkUserUploadContacts(@Header("udid") String udid,
                                             @Header("Authorization") String userToken);

    /**
     * lang is dropped from the URL when null. saveChooseYourRole posts the user's pick back.
     */
    @GET("tournament/choose-your-role-details")
    Call<JsonObject> chooseYourRole(@Header("udid") String udid,
                                    @Header("Authorization") String userToken,
                                    @Query("lang") String lang);

    /**
     * A DELETE with no arguments beyond the two headers.
     */
    @DELETE("search/global-recent-search")
    Call<JsonObject> clearRecentSearch(@Header("udid") String udid,
                                       @Header("Authorization") String userToken);

    /**
     * A PUT with both a String id segment and a JsonObject body. removeLookingForPost has the same
     * shape.
     */
    @PUT("looking/close-looking-for/{id}")
    Call<JsonObject> closeLookingForPost(@Header("udid") String udid,
                                         @Header("Authorization") String userToken,
                                         @Path("id") String id,
                                         @Body JsonObject jsonObject);

    /**
     * POST whose only inputs are query keys, with an empty body. pagesize is a primitive int and
     * always appears, while pageno and datetime vanish when null.
     */
    @POST("user/uploaded-contact-follow-player")
    Call<JsonObject> contactFollowPlayers(@Header("udid") String udid,
                                          @Header("Authorization") String userToken,
                                          @Query("pageno") Long pageNo,
                                          @Query("datetime") Long datetime,
                                          @Query("pagesize") int pageSize);

    /**
     * Same query-only POST shape as contactFollowPlayers, on the invite list route.
     */
    @POST("user/uploaded-contact-invite-player")
    Call<JsonObject> contactToInvitePlayers(@Header("udid") String udid,
                                            @Header("Authorization") String userToken,
                                            @Query("pageno") Long pageNo,
                                            @Query("datetime") Long datetime,
                                            @Query("pagesize") int pageSize);

    /**
     * Sends no Authorization header; the ContactUsRequest body is serialized by the converter.
     */
    @POST("cms/save-contact-us-detail")
    Call<JsonObject> contactUs(@Header("udid") String udid,
                               @Body ContactUsRequest request);

    /**
     * The parameter named profileId fills {id}, and the PUT carries no body.
     */
    @PUT("marketplace/copy-market-place/{id}")
    Call<JsonObject> copyMarketPost(@Header("udid") String udid,
                                    @Header("Authorization") String userToken,
                                    @Path("id") int profileId);

    /**
     * The expense goes as a JsonObject. deleteExpense, settleExpense and unsettleExpense act on it
     * later.
     */
    @POST("cricpay/create-expense")
    Call<JsonObject> createExpense(@Header("udid") String udid,
                                   @Header("Authorization") String userToken,
                                   @Body JsonObject jsonObject);

    /**
     * Sends a CreateMatchRequest. updateMatch sends the same type by PUT to match/update-match.
     */
    @POST("match/create-match")
    Call<JsonObject> createMatch(@Header("udid") String udid,
                                 @Header("Authorization") String userToken,
                                 @Body CreateMatchRequest request);


 /**
  * CreatePlayerRequest is the body; the token is sent in the Authorization header.
  */
 @POST("player/create-player")
 Call<JsonObject> createPlayer(@Header("udid") String udid, @Header("Authorization") String auth, @Body CreatePlayerRequest req);

 /**
  * The route is user/add-player-registration, despite the method name. updatePlayerVianationalId
  * edits the record by PUT to user/edit-player-registration with its own request type.
  */
 @POST("user/add-player-registration")
 Call<JsonObject> createPlayerViaNationalId(
  @Header("udid") String udid,
  @Header("Authorization") String auth,
  @Body CreatePlayerViaNationalIdRequestKt req
 );

 /**
  * Sends a CreateUserRequest with both headers.
  */
 @POST("user/create-user")
 Call<JsonObject> createUser(@Header("udid") String udid, @Header("Authorization") String auth, @Body CreateUserRequest createUserRequest);

 /**
  * A DELETE with the int notificationId segment. deleteNotification handles the non-association
  * list.
  */
 @DELETE("association/notification/remove-in-app-notifications/{notificationId}")
 Call<JsonObject> deleteAssociationNotification(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("notificationId") int notificationId);
 /**
  * The int expenseId fills the path, and the DELETE has no body.
  */
 @DELETE("cricpay/delete-expense/{expenseId}")
 Call<JsonObject> deleteExpense(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("expenseId") int expenseId);
 /**
  * Deletion is a POST carrying a CheckUserTokenRequest, the same body checkUserCanDeleteMatch
  * sends.
  */
 @POST("match/delete-match")
 Call<JsonObject> deleteMatch(@Header("udid") String udid, @Header("Authorization") String auth, @Body CheckUserTokenRequest checkUserTokenRequest);

 /**
  * Both ints fill the path, such as scoring/remove-inning-data/12/2.
  */
 @DELETE("scoring/remove-inning-data/{matchId}/{inning}")
 Call<JsonObject> deleteMatchInning(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Path("inning") int inning);

 /**
  * Two int path ids plus a type query, which is dropped when null.
  */
 @DELETE("match/remove-match-media/{uploadedById}/{mediaId}")
 Call<JsonObject> deleteMatchMedia(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("uploadedById") int uploadedById, @Path("mediaId") int mediaId, @Query("type") String type);

 /**
  * A DELETE keyed by the int notificationId.
  */
 @DELETE("notifications/remove-notification/{notificationId}")
 Call<JsonObject> deleteNotification(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("notificationId") int notificationId);
 /**
  * A PUT with a String Id and a long conversationId, both in the path. The long is written in
  * decimal, so values past the int range such as 9000000000 still fit.
  */
 @PUT("chat/player/remove-player-chat-message/{Id}/{conversationId}")
 Call<JsonObject> deletePlayerChat(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("Id") String Id, @Path("conversationId") long conversationId);

 /**
  * A bodyless PUT keyed by the long conversationId.
  */
 @PUT("chat/player/remove-player-chat-request/{conversationId}")
 Call<JsonObject> deletePlayerChatRequest(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("conversationId") long conversationId);

 /**
  * Same bodyless PUT shape as deletePlayerChatRequest, on the conversation route.
  */
 @PUT("chat/player/remove-player-chat-conversation/{conversationId}")
 Call<JsonObject> deletePlayerConversation(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("conversationId") long conversationId);
 /**
  * The String id is percent-encoded, and a null id fails the request build.
  */
 @DELETE("proclubfeed/delete-pro-club-feed-comment/{id}")
 Call<JsonObject> deleteProClubFeedComment(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id);

 /**
  * Same shape as deleteProClubFeedComment, on the post route.
  */
 @DELETE("proclubfeed/delete-pro-club-feed-post/{id}")
 Call<JsonObject> deleteProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id);
 /**
  * ratingId and type fill the path. getRatingInformation and updateRating share the id and type
  * pairing.
  */
 @DELETE("booking/rating/remove-rating-detail/{ratingId}/{type}")
 Call<JsonObject> deleteRating(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("ratingId") int ratingId, @Path("type") String type);

 /**
  * A DELETE with the int teamId and no body.
  */
 @DELETE("team/delete-team/{teamId}")
 Call<JsonObject> deleteTeam(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("teamId") int teamId);
 /**
  * A POST with a JsonObject body rather than a DELETE. getDeleteTournamentReasons supplies the
  * reason list.
  */
 @POST("tournament/delete-tournament")
 Call<JsonObject> deleteTournament(@Header("udid") String udid, @Header("Authorization") String auth, @Body JsonObject jsonObject);

 /**
  * The path takes the mapping id of the round, not a plain round id.
  */
 @DELETE("tournament/delete-tournament-round/{tournamentRoundMappingId}")
 Call<JsonObject> deleteTournamentRound(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentRoundMappingId") int tournamentRoundMappingId);

 /**
  * A DELETE keyed only by tournamentId.
  */
 @DELETE("tournament/remove-tournament-scheduled-matches/{tournamentId}")
 Call<JsonObject> deleteTournamentSchedule(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId);

 /**
  * Removes one sponsor by the int sponsorId.
  */
 @DELETE("tournament/remove-sponsor/{sponsorId}")
 Call<JsonObject> deleteTournamentSponsor(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("sponsorId") int sponsorId);
 /**
  * A PUT with a JsonObject body named postRequest.
  */
 @PUT("looking/edit-looking-for-notify-flag")
 Call<JsonObject> editLookingForNotifyFlag(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject postRequest);

 /**
  * POST for edits, with the whole edited post in the JsonObject.
  */
 @POST("proclubfeed/edit-pro-club-feed-content")
 Call<JsonObject> editProClubFeedContent(@Header("udid") String udid, @Header("Authorization") String accessToken, @Body JsonObject jsonObject);

 /**
  * The body parameter is named unVerifiedTeamsRequest, but it is a plain JsonObject.
  */
 @PUT("tournament/v2/edit-tournament-total-teams-count")
 Call<JsonObject> editTournamentTotalTeamsCount(@Header("udid") String udid, @Header("Authorization") String accessToken, @Body JsonObject unVerifiedTeamsRequest);
 /**
  * PUT with no body. isEnable is an int segment, so one method covers both enabling and disabling.
  */
 @PUT("tournament/enable-disable-tournament-bonus-point/{tournamentId}/{isEnable}")
 Call<JsonObject> enableDisableBonusPoint(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId, @Path("isEnable") int isEnable);

 /**
  * The JsonObject body carries the pin settings. getTournamentSharePin reads them back.
  */
 @POST("tournament/enable-tournament-share-pin")
 Call<JsonObject> enableTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String auth, @Body JsonObject jsonObject);

 /**
  * Sends an EndorsePlayerRequest with the Authorization header.
  */
 @POST("player/endorse-player")
 Call<JsonObject> endorsePlayer(@Header("udid") String udid, @Header("Authorization") String auth, @Body EndorsePlayerRequest endorsePlayerRequest);

 /**
  * PlayerIdRequest body. unFollowPlayer and removeCricketerYouMayKnow take the same type.
  */
 @POST("player/follow-player")
 Call<JsonObject> followPlayer(@Header("udid") String udid, @Header("Authorization") String auth, @Body PlayerIdRequest request);

 /**
  * A PUT with two int segments; flag is written in decimal.
  */
 @PUT("team/follow-unfollow-team/{teamId}/{flag}")
 Call<JsonObject> followUnfollowTeam(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("teamId") int teamId, @Path("flag") int flag);

 /**
  * Sends a GenerateNrrRequest. getTournamentGroupStandingsForNrr reads the standings for a team.
  */
 @POST("tournament/generate-nrr")
 Call<JsonObject> generateNrr(@Header("udid") String udid, @Header("Authorization") String auth, @Body GenerateNrrRequest generateNrrRequest);

 /**
  * Posts a JsonObject and gets the token in the JSON reply.
  */
 @POST("scoring/generate-scoring-token")
 Call<JsonObject> generateScoringToken(@Header("udid") String udid, @Header("Authorization") String auth, @Body JsonObject jsonObject);

 /**
  * The body parameter is named allRoundsRequest, but it is a plain JsonObject.
  */
 @POST("tournament/generate-tournament-auto-schedule")
 Call<JsonObject> generateTournamentAutoSchedule(@Header("udid") String udid, @Header("Authorization") String accessToken, @Body JsonObject allRoundsRequest);

 /**
  * A GET keyed by centerId. addCoachToAcademy adds entries to this list.
  */
 @GET("booking/get-coach-details/{centerId}")
 Call<JsonObject> getAcademyCoaches(@Header("udid") String udid, @Header("Authorization") String auth, @Path("centerId") int centerId);

 /**
  * A GET keyed by centerId. removePhotoFromAcademy removes one media item.
  */
 @GET("booking/get-coaching-center-media/{centerId}")
 Call<JsonObject> getAcademyPhotos(@Header("udid") String udid, @Header("Authorization") String auth, @Path("centerId") int centerId);

 /**
  * The parameters are listed tournamentId first, but Retrofit binds by name. So tournamentId 8 and
  * cityId 2 give adsponsor/get-ad-sponsor-details-new/2/8.
  */
 @GET("adsponsor/get-ad-sponsor-details-new/{cityId}/{tournamentId}")
 Call<JsonObject> getAdSponsorDetailsWithRedirection(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId, @Path("cityId") int cityId);

 /**
  * A GET with only the two headers.
  */
 @GET("tournament/get-award-list")
 Call<JsonObject> getAddMoreAwardList(@Header("udid") String udid, @Header("Authorization") String accessToken);

 /**
  * A GET keyed by the int groundId.
  */
 @GET("booking/get-add-story-config-data/{groundId}")
 Call<JsonObject> getAddStoryConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("groundId") int groundId);
 /**
  * A GET keyed by the int playerId.
  */
 @GET("gamification/get-all-gamification/{playerId}")
 Call<JsonObject> getAllBadges(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("playerId") int playerId);
 /**
  * String id and type fill the path, and a null in either fails the build. Null pageNo or dateTime
  * drops that key.
  */
 @GET("newsfeed/get-news-feed-comment-reaction-player/{id}/{type}")
 Call<JsonObject> getAllLikedCommentedUserByType(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);
 /**
  * A GET keyed by the String id with no paging keys, unlike getAllLikedUserByType.
  */
 @GET("newsfeed/get-news-feed-like-player/{id}")
 Call<JsonObject> getAllLikedUser(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id);

 /**
  * Adds a type segment and the two paging keys to getAllLikedUser.
  */
 @GET("newsfeed/get-news-feed-reaction-player/{id}/{type}")
 Call<JsonObject> getAllLikedUserByType(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 /**
  * A GET with only the two headers.
  */
 @GET("insights/theme/get-all-pro-themes")
 Call<JsonObject> getAllProThemes(@Header("udid") String udid, @Header("Authorization") String accessToken);
 /**
  * Two String path segments. associationId and pagesize are primitive ints, so they always appear,
  * even as 0.
  */
 @GET("survey/get-poll-quiz-data/{type}/{filterType}")
 Call<JsonObject> getAllQuizPollData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("type") String type, @Path("filterType") String filterType, @Query("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

 /**
  * tournamentId travels as a query key rather than in the path.
  */
 @GET("tournament/all-rounds")
 Call<JsonObject> getAllRounds(@Header("udid") String udid, @Header("Authorization") String accessToken, @Query("tournamentId") int tournamentId);

 /**
  * Three int path ids plus eight String query filters, each dropped when null.
  * getAnalyseBowlerData, getAnalyzeBattersList, getAnalyzeBowlersList and getTossInsights take the
  * same filter set, with the overs count under noOfOvers.
  */
 @GET("insights/match/upcoming/v2/get-analyze-batters/{matchId}/{teamId}/{playerId}")
 Call<JsonObject> getAnalyseBatsmanData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);
 /**
  * Same path and filter shape as getAnalyseBatsmanData, on the bowler route.
  */
 @GET("insights/match/upcoming/v2/get-analyze-bowler/{matchId}/{teamId}/{playerId}")
 Call<JsonObject> getAnalyseBowlerData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

 /**
  * Only matchId goes in the path; the eight filters match getAnalyseBatsmanData.
  */
 @GET("insights/match/upcoming/v2/get-analyze-batters-list/{matchId}")
 Call<JsonObject> getAnalyzeBattersList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

 /**
  * Bowler counterpart of getAnalyzeBattersList with the same query keys.
  */
 @GET("insights/match/upcoming/v2/get-analyze-bowlers-list/{matchId}")
 Call<JsonObject> getAnalyzeBowlersList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);
 /**
  * A GET with the two headers only.
  */
 @GET("setting/get-app-ad-config")
 Call<JsonObject> getAppAdsConfig(@Header("udid") String udid, @Header("Authorization") String accessToken);

 /**
  * The placeholder is spelled AssociationId, and the annotation matches it exactly, which is what
  * Retrofit binds by.
  */
 @GET("association/get-associations-your-app-config-data/{AssociationId}")
 Call<JsonObject> getAppConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("AssociationId") int associationId);

 /**
  * A GET keyed by the int cityId.
  */
 @GET("other/get-app-config-data/{cityId}")
 Call<JsonObject> getAppDefaultConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("cityId") int cityId);

 /**
  * A GET with the two headers only.
  */
 @GET("user/get-app-code")
 Call<JsonObject> getAppLoginCode(@Header("udid") String udid, @Header("Authorization") String accessToken);

 /**
  * A GET with the two headers only.
  */
 @GET("other/get-app-side-menu-config-data")
 Call<JsonObject> getAppSideMenuConfigData(@Header("udid") String udid, @Header("Authorization") String accessToken);
 /**
  * type is a String segment. pageno and datetime drop out when null.
  */
 @GET("match/arrange/history-arrange-match/{type}")
 Call<JsonObject> getArrangeMatchHistory(@Header("udid") String udid, @Header("Authorization") String auth, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

 /**
  * Paging-only GET; a null pageNo and datetime give a bare URL.
  */
 @GET("match/arrange/get-my-team-list")
 Call<JsonObject> getArrangeMatchTeams(@Header("udid") String udid, @Header("Authorization") String auth, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

 /**
  * category is an int, so it always appears in the query string.
  */
 @GET("association/get-associations")
 Call<JsonObject> getAssociation(@Header("udid") String udid, @Header("Authorization") String accessToken, @Query("category") int category, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 /**
  * The String association_id is percent-encoded into the path.
  */
 @GET("association/get-association-detail/{association_id}")
 Call<JsonObject> getAssociationDetail(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String association_id);
 /**
  * The int isChildAssociationRequired is always sent as a query key.
  */
 @GET("association/get-association-filter/{associationId}")
 Call<JsonObject> getAssociationFilter(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") String associationId, @Query("isChildAssociationRequired") int isChildAssociationRequired);
 /**
  * An int path id plus the two optional paging keys.
  */
 @GET("association/get-association-grounds/{associationId}")
 Call<JsonObject> getAssociationGrounds(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 /**
  * Same shape as getAssociationGrounds, on the home-feed route.
  */
 @GET("association/get-association-home-feed/{associationId}")
 Call<JsonObject> getAssociationHomeFeed(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 /**
  * Same paging shape under the association-news prefix.
  */
 @GET("association-news/news/get-news-data/{associationId}")
 Call<JsonObject> getAssociationNews(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);
 /**
  * A GET keyed by the int id.
  */
 @GET("association-news/news/get-news-detail/{id}")
 Call<JsonObject> getAssociationNewsDetails(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("id") int id);

 /**
  * A GET with the two headers only.
  */
 @GET("association/notification/get-in-app-notification-count")
 Call<JsonObject> getAssociationNotificationCount(@Header("udid") String udid, @Header("Authorization") String accessToken);

 /**
  * status is dropped when null, while limit is a primitive int and is always sent.
  */
 @GET("association/notification/get-in-app-notification")
 Call<JsonObject> getAssociationNotifications(@Header("udid") String udid, @Header("Authorization") String accessToken, @Query("status") String status, @Query("limit") int limit, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);
 /**
  * type is a String and the two ids are ints, all in the path. getAssociationNotificationsSettings
  * is read here, and updateAssociationNotificationPref writes the preferences.
  */
 @GET("association/get-association-notification-pref-setting/{type}/{matchId}/{tournamentId}")
 Call<JsonObject> getAssociationNotificationsSettings(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("type") String type, @Path("matchId") int matchId, @Path("tournamentId") int tournamentId);

 /**
  * A String path id plus a yearId query, dropped when null.
  */
 @GET("association/get-all-players-by-association/{association_id}")
 Call<JsonObject> getAssociationPlayers(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("yearId") String yearId);
 /**
  * The user's search text fills {searchKey} and is percent-encoded. category is an int segment.
  */
 @GET("association/get-associations-quick-search/{searchKey}/{category}")
 Call<JsonObject> getAssociationQuickSearch(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("searchKey") String searchText, @Path("category") int category, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 /**
  * Same shape as getAssociationPlayers, on the teams route.
  */
 @GET("association/get-teams-by-association/{association_id}")
 Call<JsonObject> getAssociationTeams(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("yearId") String yearId);

 /**
  * The path id and the associationId query are separate inputs, so a caller can filter by a
  * different association than the one in the path. isResetFilter is an int that is always sent,
  * while the String filters drop out when null.
  */
 @GET("association/get-tournaments-by-association/{association_id}")
 Call<JsonObject> getAssociationTournament(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("associationId") String filterAssociationId, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("screen_location") String location);

 /**
  * Same inputs as getAssociationTournament except screen_location.
  */
 @GET("association/get-association-tours/{association_id}")
 Call<JsonObject> getAssociationTours(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("association_id") String associationId, @Query("associationId") String filterAssociationId, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

 /**
  * Two int path ids, in the order tournamentId then roundId.
  */
 @GET("tournament/get-available-teams-for-group/{tournamentId}/{roundId}")
 Call<JsonObject> getAvailableTeamForGroup(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("tournamentId") int tournamentId, @Path("roundId") int roundId);
 /**
  * A GET with the two headers only.
  */
 @GET("leaderboard/badge/get-badge-leaderboard-filter")
 Call<JsonObject> getBadgeLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String accessToken);
 /**
  * Four int path ids. pagesize is always sent, while the two paging keys are optional.
  */
 @GET("leaderboard/badge/get-badge-leaderboard/{countryId}/{stateId}/{cityId}/{id}")
 Call<JsonObject> getBadgeLeaderbord(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("id") int id, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);
 /**
  * An int path id plus paging with a fixed pagesize key.
  */
 @GET("videoanalysis/get-batch-list/{associationId}")
 Call<JsonObject> getBatchList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);
 /**
  * Same paging shape, keyed by batchId.
  */
 @GET("videoanalysis/get-batch-player-list/{batchId}")
 Call<JsonObject> getBatchPlayerList(@Header("udid") String udid, @Header("Authorization") String accessToken, @Path("batchId") int batchId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);
 /**
  * Three int ids fill the path, in the order match, team A, team B.
  */
 @GET("insights/match/upcoming/get-analyse-batsman-data/{matchId}/{teamAId}/{teamBId}")
 Call<JsonObject> getBatsmanAnalysisData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

 /**
  * Path order is player, match, team; Retrofit binds each by name.
  */
 @GET("insights/match/upcoming/get-analyse-batsman-player-stats/{playerId}/{matchId}/{teamId}")
 Call<JsonObject> getBatsmanAnalysisDataPLayer(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int teamId);

 /**
  * An int playerId plus seven String filters that drop out when null.
  */
 @GET("insights/player/get-batsman-career-wagon-wheel/{playerId}")
 Call<JsonObject> getBatsmanCareerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("tournamentCategory") String tournamentCategory, @Query("matchCategoryId") String matchCategoryId);

 /**
  * Two int ids in the path, with no filters.
  */
 @GET("insights/get-team-best-batsman-wagon-wheel/{playerId}/{teamId}")
 Call<JsonObject> getBatsmanWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("teamId") int teamId);

 /**
  * An int playerId plus the ten String insight filters, from teamId through pitchType. Most player
  * insight routes below take the same set, so one filter state can feed them all; a null filter
  * drops its key.
  */
 @GET("insights/player/get-player-batting-current-form/{playerId}")
 Call<JsonObject> getBattingCurrentForm(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

 /**
  * matchInning is a primitive int and is always present.
  */
 @GET("insights/match/past/get-batting-face-off-players/{matchId}")
 Call<JsonObject> getBattingFaceOffPlayers(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Query("matchInning") int matchInning);



    /**
     * Drops pitchType from the usual filter set but adds paging. pagesize is an int and always
     * appears.
     */
    @GET("insights/get-player-batting-current-form/{playerId}")
    Call<JsonObject> getBattingInsightsAllCurrentForm (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                       @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                       @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                       @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                       @Query("otherFilter") String otherFilter, @Query("pageno") Long pageNo,
                                                       @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * typeofmatch, balltype, locationid and teamId are ints, so zeros are still sent, as in
     * locationid=0. The String filters and paging keys drop out when null.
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
     * Takes the standard ten-filter set, on the out-types route.
     */
    @GET("insights/player/get-batting-out-types/{playerId}")
    Call<JsonObject> getBattingOutTypes (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                         @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                         @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                         @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                         @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard filter set, overall batting stats route.
     */
    @GET("insights/player/get-batting-over-all-stats/{playerId}")
    Call<JsonObject> getBattingOverAllStats (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard filter set, playing-style route.
     */
    @GET("insights/player/get-player-batting-playing-style-data/{playerId}")
    Call<JsonObject> getBattingPlayingStyleData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                 @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                 @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                 @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                 @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard filter set, batting-position route.
     */
    @GET("insights/player/get-batting-position-insight/{playerId}")
    Call<JsonObject> getBattingPositionData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * The parameters read match, inning, player, but the path order is match, player, inning. For
     * 5, 2, 9 the route is .../get-batting-position-wise-wickets-chart/5/9/2.
     */
    @GET("insights/scorecard/get-batting-position-wise-wickets-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getBattingPositionWiseWicketChart (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Standard filter set, position-wise wickets route.
     */
    @GET("insights/player/get-player-batting-position-wise-wickets/{playerId}")
    Call<JsonObject> getBattingPositionWiseWicketsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                        @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                        @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                        @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                        @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard filter set, shots route.
     */
    @GET("insights/player/get-player-shots-insights/{playerId}")
    Call<JsonObject> getBattingShotsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                          @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                          @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                          @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                          @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard filter set, types-of-runs route.
     */
    @GET("insights/player/get-batting-types-of-runs/{playerId}")
    Call<JsonObject> getBattingTypesOfRunsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard filter set, batting wagon-wheel route.
     */
    @GET("insights/player/get-player-batting-wagon-wheel-data/{playerId}")
    Call<JsonObject> getBattingWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                               @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                               @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                               @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                               @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);



    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-best-bowling-performance-in-an-innings/{matchId}")
    Call<JsonObject> getBestBowlersInInning (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-best-partnership-in-an-innings/{matchId}")
    Call<JsonObject> getBestPartnershipInInning (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                 @Path("matchId") int matchId);

    /**
     * Two String path segments plus six String filters and paging, each optional.
     */
    @GET("team/record/get-best-partnerships/{teamId}/{type}")
    Call<JsonObject> getBestPartnershipsByTeam (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                @Path("teamId") String teamId, @Path("type") String type, @Query("balltype") String ballType,
                                                @Query("tournamentid") String tournamentId, @Query("year") String year,
                                                @Query("matchOver") String matchOver, @Query("matchInning") String matchInning,
                                                @Query("tournamentCategory") String tournamentCategory,
                                                @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * type is a String path segment; a null value fails the build.
     */
    @GET("staticcontent/get-blank-state-by-screen-type/{type}")
    Call<JsonObject> getBlankStateDataByScreenType (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                    @Path("type") String type);

    /**
     * cityId and type are String segments, and sortBy drops out when null.
     */
    @GET("booking/get-services-data/{cityId}/{type}")
    Call<JsonObject> getBookServiceData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                         @Path("cityId") String cityId, @Path("type") String type, @Query("sortBy") String sortBy,
                                         @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * A GET keyed by the int bookingId.
     */
    @GET("booking/get-booking-app-detail-data-by-booking-id/{bookingId}")
    Call<JsonObject> getBookingAppDetailsDataByBookingId (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                          @Path("bookingId") int bookingId);

    /**
     * slotDate is a String path segment. lat and long are boxed Doubles, so null drops them, while
     * groundId and pagesize are ints and always appear. The longitude travels under the key long.
     */
    @GET("booking/get-booking-app-ground-data/{slotDate}")
    Call<JsonObject> getBookingAppGroundData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                              @Path("slotDate") String date, @Query("groundId") int groundId,
                                              @Query("cityIds") String cityIds, @Query("slots") String slotIds,
                                              @Query("prices") String prices, @Query("pitchType") String pitchType,
                                              @Query("lat") Double lat, @Query("long") Double aLong,
                                              @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-booking-app-ground-filter-data")
    Call<JsonObject> getBookingAppGroundFilterData (@Header("udid") String udid, @Header("Authorization") String Authorization);


    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-booking-app-static-data")
    Call<JsonObject> getBookingAppStaticData (@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * lang drops out when null.
     */
    @GET("booking/get-my-eco-system-list")
    Call<JsonObject> getBookingServiceData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Query("lang") String lang);

    /**
     * team_id is an int query and is always sent, even as 0.
     */
    @GET("special/get-tournament-boundary-tracker-detail/{tournamentId}")
    Call<JsonObject> getBoundaryData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                      @Path("tournamentId") int tournamentId, @Query("team_id") int teamId);

    /**
     * Three int path ids: match, team A, team B.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getBowlerAnalysisData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Path("matchId") int matchId, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * Path order is player, match, team.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getBowlerAnalysisDataPLayer (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int teamId);

    /**
     * Bowler counterpart of getBatsmanCareerWagonWheelData with the same seven filters.
     */
    @GET("insights/player/get-bowler-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBowlerCareerWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                    @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId,
                                                    @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                    @Query("matchYear") String matchYear, @Query("tournamentCategory") String tournamentCategory,
                                                    @Query("matchCategoryId") String matchCategoryId);

    /**
     * Standard ten-filter set on the runs-given route.
     */
    @GET("insights/player/get-bowler-types-of-runs/{playerId}")
    Call<JsonObject> getBowlerTypesOfRunsGivenData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                    @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                    @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                    @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                    @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Two int ids with no filters.
     */
    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getBowlerTypesOfWicketsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * Two int ids with no filters.
     */
    @GET("insights/get-team-best-bowler-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getBowlerWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                              @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * Standard ten-filter set, bowling current form.
     */
    @GET("insights/player/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getBowlingCurrentForm (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                            @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                            @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                            @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard ten-filter set, bowling extras.
     */
    @GET("insights/player/get-bowler-extras/{playerId}")
    Call<JsonObject> getBowlingExtrasData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                           @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                           @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                           @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                           @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * matchInning is an int and is always sent.
     */
    @GET("insights/match/past/get-bowling-face-off-players/{matchId}")
    Call<JsonObject> getBowlingFaceOffPlayers (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                               @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    /**
     * Bowling counterpart of getBattingInsightsAllCurrentForm: no pitchType, but with paging.
     */
    @GET("insights/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getBowlingInsightsAllCurrentForm (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                       @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                       @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                       @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                       @Query("otherFilter") String otherFilter, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
                                                       @Query("pagesize") int pagesize);

    /**
     * Same int and String inputs as getBattingLeaderboard, with bowling_skill in place of
     * batting_hand.
     */
    @GET("leaderboard/get-bowling-leaderboard")
    Call<JsonObject> getBowlingLeaderboard(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                           @Query("associationid") String associationid, @Query("tournamentid") String tournamentid,
                                           @Query("yearId") String yearId, @Query("typeofmatch") int typeofmatch,
                                           @Query("balltype") int balltype, @Query("locationid") int locationid,
                                           @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentCategory,
                                           @Query("filter") String filter, @Query("bowling_skill") String bowling_skill,
                                           @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Standard ten-filter set, bowling overall stats.
     */
    @GET("insights/player/get-bowling-over-all-stats/{playerId}")
    Call<JsonObject> getBowlingOverAllStats (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard ten-filter set, bowling position stats.
     */
    @GET("insights/player/get-player-bowling-position-wise-stats/{playerId}")
    Call<JsonObject> getBowlingPositionData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                             @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                             @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                             @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard ten-filter set, bowler shots.
     */
    @GET("insights/player/get-bowler-shots-insights/{playerId}")
    Call<JsonObject> getBowlingShotsInsightsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                  @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                  @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                  @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard ten-filter set, types of wickets.
     */
    @GET("insights/player/get-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getBowlingTypesOfWicketsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                  @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                  @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                  @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard ten-filter set, bowling wagon wheel.
     */
    @GET("insights/player/get-player-bowling-wagon-wheel-data/{playerId}")
    Call<JsonObject> getBowlingWagonWheelData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                               @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                               @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                               @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                               @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Standard ten-filter set, wickets per innings.
     */
    @GET("insights/player/get-bowler-wickets-in-inning/{playerId}")
    Call<JsonObject> getBowlingWicketsInningsData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                                  @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                  @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                                  @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                                  @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * screenType drops out when null. setBrandPromotionViewAndClick reports views and clicks on
     * what this returns.
     */
    @GET("promotion/get-brand-promotion-data")
    Call<JsonObject> getBrandPromotionData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Query("screenType") String screenType);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-brilliant-catch/{matchId}")
    Call<JsonObject> getBrilliantCatch (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                        @Path("matchId") int matchId);

    /**
     * A GET with the two headers only.
     */
    @GET("capture/get-user-capture-devices")
    Call<JsonObject> getCaptureDeviceInfo (@Header("udid") String udid, @Header("Authorization") String Authorization);


    /**
     * A String teamId segment plus the optional paging keys.
     */
    @GET("team/record/get-champion-and-runner-up/{teamId}")
    Call<JsonObject> getChampionAndRunnersUp (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                              @Path("teamId") String teamId,
                                              @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * A GET with the two headers only.
     */
    @GET("chat/player/get-unread-message-count")
    Call<JsonObject> getChatNotificationCount (@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * A String path id plus the optional paging keys.
     */
    @GET("association/get-child-association-by-id/{associationId}")
    Call<JsonObject> getChildAssociation (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                          @Path("associationId") String associationId,
                                          @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Sends no Authorization header. pagesize is an int and is always sent.
     */
    @GET("other/get-all-cities/{countryId}")
    Call<JsonObject> getCities(@Header("udid") String udid, @Path("countryId") int countryId,
                               @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                               @Query("pagesize") int pagesize);

    /**
     * Two int ids fill the path, in the order country then state.
     */
    @GET("metadata/get-cities/{countryId}/{stateId}")
    Call<JsonObject> getCitiesData (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                    @Path("countryId") int countryId, @Path("stateId") int stateId);

    /**
     * The cityIds String is percent-encoded as one path segment.
     */
    @GET("marketplace/get-city-with-active-users/{cityIds}")
    Call<JsonObject> getCityWithActiveUsers (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                             @Path("cityIds") String cityIds);

    /**
     * A GET with the two headers only; addClaimTShirtData posts to the same route group.
     */
    @GET("insights/tshirtoffer/get-claim-tshirt-data")
    Call<JsonObject> getClaimTShirtsData (@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * A String leagueId plus paging with a fixed pagesize key.
     */
    @GET("league/get-league-club-list/{leagueId}")
    Call<JsonObject> getClubList (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                  @Path("leagueId") String leagueId,
                                  @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The parameter named leagueId fills {clubId}. search and the paging keys drop out when null.
     */
    @GET("league/get-league-club-member-list/{associationId}/{clubId}")
    Call<JsonObject> getClubMember (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                    @Path("associationId") String associationId,
                                    @Path("clubId") String leagueId, @Query("search") String search,
                                    @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * As in getClubMember, the parameter named leagueId fills {clubId}.
     */
    @GET("league/get-league-club-detail/{associationId}/{clubId}")
    Call<JsonObject> getClubProfile (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                     @Path("associationId") String associationId,
                                     @Path("clubId") String leagueId);

    /**
     * As in getClubMember, {clubId} comes from leagueId; paging is optional.
     */
    @GET("league/get-league-club-team-list/{associationId}/{clubId}")
    Call<JsonObject> getClubTeams (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                   @Path("associationId") String associationId,
                                   @Path("clubId") String leagueId,
                                   @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Paging-only GET.
     */
    @GET("booking/get-coaching-center-cities")
    Call<JsonObject> getCoachingCenterCities (@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * lat and long are primitive doubles, so they are always sent, even as 0.0. sortBy drops out
     * when null.
     */
    @GET("booking/get-coaching-center-data/{cityId}")
    Call<JsonObject> getCoachingCenterList (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                            @Path("cityId") String cityId, @Query("lat") double lat,
                                            @Query("long") double aLong, @Query("sortBy") String sortBy,
                                            @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Primitive lat, long and isActive are always present.
     */
    @GET("booking/get-coaching-center-detail/{centerId}")
    Call<JsonObject> getCoachingDetail(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                       @Path("centerId") int centerId, @Query("lat") double lat,
                                       @Query("long") double aLong, @Query("isActive") int isActive);

    /**
     * The parameter named boundries fills the boundaries key. teamId and inning are ints and are
     * always sent.
     */
    @GET("scorecard/get-commentary/{match_id}")
    Call<JsonObject> getCommentary (@Header("udid") String udid, @Header("Authorization") String Authorization,
                                    @Path("match_id") int matchId, @Query("teamId") int teamId,
                                    @Query("inning") int inning, @Query("wickets") String wickets,
                                    @Query("boundaries") String boundries);


    /**
     * Primitive lat, long and isActive always appear, as in getCoachingDetail.
     */
    @GET("booking/get-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("liveStreamProviderId") int liveStreamProviderId, @Query("lat") double lat, @Query("long") double aLong, @Query("isActive") int isActive);

    /**
     * type is a String path segment.
     */
    @GET("media/get-live-stream-provider-default-media/{type}")
    Call<JsonObject> getLiveStreamProviderGallery(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") String type);

    /**
     * cityId is a String segment; sortBy and paging are optional.
     */
    @GET("booking/get-live-stream-provider-data/{cityId}")
    Call<JsonObject> getLiveStreamProviderList(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * An int provider id plus the optional paging keys.
     */
    @GET("booking/get-live-streamer-provider-matches/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("liveStreamProviderId") int liveStreamProviderId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * Paging plus a pagesize that is always sent.
     */
    @GET("match/get-live-stream-videos")
    Call<JsonObject> getLiveStreamVideos(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * language drops out when null.
     */
    @GET("youtube/landingscreen/get-live-streaming-landing-data/{matchId}")
    Call<JsonObject> getLiveStreamingLandingData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("language") String language);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("scorecard/get-live-streaming-match-summary/{matchId}")
    Call<JsonObject> getLiveStreamingMatchSummary(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("youtube/get-live-streaming-options-data/{matchId}")
    Call<JsonObject> getLiveStreamingOptionsData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/live/get-suggested-batting-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBattingOrder(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/live/get-suggested-bowling-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBowlingOrder(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/live/get-set-target-score-insights/{matchId}")
    Call<JsonObject> getLiveTargetScore(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * internationalNews is a primitive int and always appears. getTournamentNews calls the same
     * route with a String cityId and a tournamentId query instead.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getLocalNews(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") int cityId, @Query("internationalNews") int internationalNews, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * A GET keyed by the int newsId.
     */
    @GET("other/get-local-news-details/{newsId}")
    Call<JsonObject> getLocalNewsDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("newsId") int newsId);

    /**
     * A GET with the two headers only.
     */
    @GET("looking/get-looking-for-filter-data")
    Call<JsonObject> getLookingForCitiesData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET with the two headers only.
     */
    @GET("looking/get-looking-for-config-data")
    Call<JsonObject> getLookingForConfigData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * The String id fills {lookingFeedId}.
     */
    @GET("looking/get-looking-for-data-by-id/{lookingFeedId}")
    Call<JsonObject> getLookingForDataById(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("lookingFeedId") String id);

    /**
     * Three String filters and paging; is_blank is a primitive boolean sent as true or false.
     */
    @GET("looking/get-looking-for-feed")
    Call<JsonObject> getLookingForFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityid") String cityId, @Query("typeid") String typeId, @Query("balltypeid") String ballTypeId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize, @Query("is_blank") boolean isBlank);

    /**
     * The String id is percent-encoded into the path.
     */
    @GET("looking/get-edit-looking-for/{id}")
    Call<JsonObject> getLookingForTypeById(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    /**
     * The parameter named language fills the lang key.
     */
    @GET("looking/get-looking-for-type-list")
    Call<JsonObject> getLookingForTypeList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("lang") String language);

    /**
     * An int matchId plus paging with a fixed pagesize.
     */
    @GET("mvp/get-match-player-mvp/{matchId}")
    Call<JsonObject> getMVPData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("pageno") Long pagenumber, @Query("datetime") Long datetimeStamp, @Query("pagesize") int pageSize);

    /**
     * tournamentId is a String segment here, while teamId is an int query that is always sent.
     */
    @GET("mvp/get-tournament-player-mvp/{tournamentId}")
    Call<JsonObject> getMVPTournamentData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") String tournamentId, @Query("associationid") String associationId, @Query("teamId") int teamId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-maiden-overs-in-an-innings/{matchId}")
    Call<JsonObject> getMaidenOversInInning(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The parameters read match, inning, player, but the path is match, player, inning; binding is
     * by name.
     */
    @GET("insights/scorecard/get-manhattan-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getManHattanChart(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * A GET keyed by the String id.
     */
    @GET("marketplace/get-market-place-feed-like-player/{id}")
    Call<JsonObject> getMarketPlaceAllLikedUser(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    /**
     * A GET keyed by the int ad id.
     */
    @GET("marketplace/get-marketplace-brand-ad-info/{marketPlaceAdId}")
    Call<JsonObject> getMarketPlaceBrandAdDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("marketPlaceAdId") int marketPlaceAdId);

    /**
     * A GET with the two headers only.
     */
    @GET("marketplace/get-marketplace-brand-ad-form-data")
    Call<JsonObject> getMarketPlaceBrandAdFormData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET with the two headers only.
     */
    @GET("marketplace/get-marketplace-brand-data")
    Call<JsonObject> getMarketPlaceBrandData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET keyed by the int brand id.
     */
    @GET("marketplace/get-marketplace-brand-detail-info/{marketPlaceBrandId}")
    Call<JsonObject> getMarketPlaceBrandDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("marketPlaceBrandId") int marketPlaceBrandId);

    /**
     * Three String filters, paging, a fixed pagesize and the boolean is_blank.
     */
    @GET("marketplace/get-market-feeds")
    Call<JsonObject> getMarketPlaceFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityId") String cityId, @Query("subCategoryId") String subCategoryId, @Query("marketBrandId") String marketBrandId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize, @Query("is_blank") boolean isBlank);

    /**
     * isFromBrandStore is an int and always appears.
     */
    @GET("marketplace/get-market-place-filter")
    Call<JsonObject> getMarketPlaceFilterData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("isFromBrandStore") int isFromBrandStore);

    /**
     * Both ints always appear as query keys, even as 0.
     */
    @GET("marketplace/get-marketplace-form-data")
    Call<JsonObject> getMarketPlaceFormData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("planId") int planId, @Query("marketPlaceId") int marketPlaceId);

    /**
     * countryId is a String path segment; language is optional.
     */
    @GET("marketplace/get-marketplace-landing-page-data/{countryId}")
    Call<JsonObject> getMarketPlaceLandingPage(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryId") String countryId, @Query("language") String language);

    /**
     * The two int keys always appear; countryId drops out when null.
     */
    @GET("marketplace/get-plan-detail")
    Call<JsonObject> getMarketPlacePlanData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("marketPlaceId") int marketPlaceId, @Query("sellerId") int sellerId, @Query("countryId") String countryId);

    /**
     * A GET keyed by the int marketPlaceId.
     */
    @GET("marketplace/get-marketplace-detail-data/{marketPlaceId}")
    Call<JsonObject> getMarketPlacePostDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("marketPlaceId") int marketPlaceId);

    /**
     * An int path id plus an optional countryId query.
     */
    @GET("marketplace/get-marketplace-seller-profile/{userId}")
    Call<JsonObject> getMarketPlaceProfileDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId, @Query("countryId") String countryId);

    /**
     * The search text is percent-encoded, so a space becomes %20 in the path.
     */
    @GET("marketplace/search-marketplace-tag/{name}")
    Call<JsonObject> getMarketPlaceTag(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("gamification/get-match-gamification/{matchId}")
    Call<JsonObject> getMatchBadges(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-batting-runs-comparison/{matchId}")
    Call<JsonObject> getMatchBattingRunComparisonInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-match-captaincy-grid-data/{matchId}")
    Call<JsonObject> getMatchCaptaincyGridData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The camelCase matchId fills the snake_case {match_id} by annotation name.
     */
    @GET("scoring/get-clone-match-data/{match_id}")
    Call<JsonObject> getMatchCloneData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("booking/get-match-eco-system-rating-data/{matchId}")
    Call<JsonObject> getMatchEcoSystemRatingData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * An int match, a String type and an int matchInning that is always sent.
     */
    @GET("insights/match/past/game-changing-overs/{matchId}/{type}")
    Call<JsonObject> getMatchGameChangingOversData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("match/get-match-heroes/{match_id}")
    Call<JsonObject> getMatchHeroes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    /**
     * Paging plus a fixed pagesize.
     */
    @GET("insights/match/get-match-insights-history")
    Call<JsonObject> getMatchInsightHistory(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * language drops out when null.
     */
    @GET("insights/match/get-match-insights-faq")
    Call<JsonObject> getMatchInsightsFaqs(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    /**
     * An int matchId plus the optional paging keys.
     */
    @GET("match/get-match-media/{match_id}")
    Call<JsonObject> getMatchMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("match/get-match-official/{matchId}")
    Call<JsonObject> getMatchOfficial(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("graph/get-match-over-summary/{matchId}")
    Call<JsonObject> getMatchOverSummaryGraph(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * matchId is a String segment here, so a null value fails the build.
     */
    @GET("match/get-match-playing-squad/{matchId}")
    Call<JsonObject> getMatchPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") String matchId);

    /**
     * matchId travels as an int query key rather than in the path.
     */
    @GET("staticcontent/get-match-report-reasons")
    Call<JsonObject> getMatchReportReasons(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-match-score/{matchId}")
    Call<JsonObject> getMatchScoreInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int request id.
     */
    @GET("match/get-match-scoring-inapp-request-details/{scoringRequestId}")
    Call<JsonObject> getMatchScoringInAppRequestDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("scoringRequestId") int scoringRequestId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("match/get-match-scoring-settings/{matchId}")
    Call<JsonObject> getMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A POST with no body despite the get name; both ids are ints in the path.
     */
    @POST("match/get-match-settings/{tournamentId}/{matchId}")
    Call<JsonObject> getMatchSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("graph/get-match-shots-analysis-data/{matchId}")
    Call<JsonObject> getMatchShotsAnalysisGraph(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The String matchId fills {match_id}.
     */
    @GET("scorecard/get-summary-scorecard/{match_id}")
    Call<JsonObject> getMatchSummary(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") String matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("match/get-match-bonus-point-popup-detail/{matchId}")
    Call<JsonObject> getMatchTeamsPointsDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * matchInning is a primitive int query and always appears.
     */
    @GET("insights/match/past/get-match-top-batters/{matchId}")
    Call<JsonObject> getMatchTopBatters(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("match/get-match-type/{match_id}")
    Call<JsonObject> getMatchType(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    /**
     * Three int path ids; every String and Double filter drops out when null, and is_blank is
     * always sent. getTournamentMatches calls the same route with a different query set. Type 1,
     * team 0, player 0 with only status "x" set gives
     * match/get-matches/1/0/0?status=x&is_blank=false.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") String city, @Query("tournamentid") String tournamentId, @Query("associationid") String associationId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("lat") Double lat, @Query("long") Double aLong, @Query("yearId") String years, @Query("status") String status, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    /**
     * The int type goes in the path; the other filters are optional query keys.
     */
    @GET("match/get-matches-by-association/{type}")
    Call<JsonObject> getMatchesByAssociation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Query("associationId") String associationId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * An int groundId plus the optional paging keys.
     */
    @GET("booking/get-ground-matches/{groundId}")
    Call<JsonObject> getMatchesByGroundId(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("groundId") int groundId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * The int type fills the path, and isChildAssociationRequired is always sent.
     */
    @GET("match/get-matches-filter/{type}")
    Call<JsonObject> getMatchesFilterData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationId, @Query("isChildAssociationRequired") int isChildAssociationRequired);

    /**
     * The String matchId fills {match_id}.
     */
    @GET("scorecard/get-mini-scorecard/{match_id}")
    Call<JsonObject> getMiniScorecard(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") String matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/past/get-missed-runs/{matchId}")
    Call<JsonObject> getMissedRuns(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * A GET with the two headers only.
     */
    @GET("youtube/obsticker/get-ticker-list")
    Call<JsonObject> getMobileTicketStreamingThemeData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Five int and two String segments fill the path, so a null ballType or overSlot fails the
     * build; paging is optional.
     */
    @GET("leaderboard/get-monthly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}")
    Call<JsonObject> getMonthlyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);//monthly top performer

    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-my-academy")
    Call<JsonObject> getMyAcademies(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * An int userId plus paging with a fixed pagesize.
     */
    @GET("marketplace/get-marketplace-whole-data/{userId}")
    Call<JsonObject> getMyAllPost(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * bookingStatus and the paging keys drop out when null; pagesize is always sent.
     */
    @GET("booking/get-my-booking-detail-data-by-user-id")
    Call<JsonObject> getMyBookingDetailsByUserId(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-my-booking-filter-data")
    Call<JsonObject> getMyBookingFilterData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Owner-side counterpart of getMyBookingDetailsByUserId with the same keys.
     */
    @GET("booking/get-my-booking-detail-for-ground-owner-data")
    Call<JsonObject> getMyBookingForGroundOwner(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-my-booking-for-ground-owner-filter-data")
    Call<JsonObject> getMyBookingForOwnerFilterData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Seven String filters and paging, each dropped when null.
     */
    @GET("tournament/get-my-favourite-tournaments")
    Call<JsonObject> getMyFavoriteTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("ballType") String ballType, @Query("city") String cityId, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String tournamentCategory, @Query("inning_type") String inning_type, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime); //my favorite tournament

    /**
     * The parameter named size fills the pagesize key, which is always sent.
     */
    @GET("team/get-my-follow-team")
    Call<JsonObject> getMyFollowingTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int size);

    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-my-ground-detail")
    Call<JsonObject> getMyGrounds(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-my-live-stream-provider-detail")
    Call<JsonObject> getMyLiveStreamProvider(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET with the two headers only.
     */
    @GET("looking/get-my-looking-feed-limited-with-count")
    Call<JsonObject> getMyLookingFeedLimitedWithCount(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Paging with a pagesize taken from the parameter named size.
     */
    @GET("looking/get-my-looking-active-for-feed")
    Call<JsonObject> getMyLookingForActiveFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int size);

    /**
     * Same shape as getMyLookingForActiveFeed, on the inactive route.
     */
    @GET("looking/get-my-looking-inactive-for-feed")
    Call<JsonObject> getMyLookingForInActiveFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("pagesize") int size);

    /**
     * Nine String filters and paging, each omitted when null.
     */
    @GET("match/get-my-matches")
    Call<JsonObject> getMyMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityid") String city, @Query("teamid") String team, @Query("tournamentid") String tournamentId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("other_filter_type") String other_filter_type, @Query("associationId") String associationId, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime, @Query("screen_location") String screenLocation);

    /**
     * Paging only.
     */
    @GET("insights/get-my-network-ground-data")
    Call<JsonObject> getMyNetworkGroundData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * Paging only.
     */
    @GET("insights/get-my-network-match-data")
    Call<JsonObject> getMyNetworkMatchData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * Paging only.
     */
    @GET("insights/get-my-network-player-data")
    Call<JsonObject> getMyNetworkPlayerData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * Paging only.
     */
    @GET("insights/get-my-network-team-data")
    Call<JsonObject> getMyNetworkTeamData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

    /**
     * Paging only.
     */
    @GET("insights/get-my-network-tournament-data")
    Call<JsonObject> getMyNetworkTournamentData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNumber, @Query("datetime") Long dateTime);

// Each method of this section takes the Authorization header as the parameter named id, which is
// not a resource id.

    @GET("team/get-my-opponent-teams")
    Call<JsonObject> getMyOpponentTeam(@Header("udid") String udid, @Header("Authorization") String id, @Query("type") String type, @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The parameter named datatime fills the datetime key. The search name is percent-encoded into
     * the path.
     */
    @GET("team/get-my-opponent-teams-search/{name}")
    Call<JsonObject> getMyOpponentTeamSearch(@Header("udid") String udid, @Header("Authorization") String id, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datatime, @Query("pagesize") int pageSize);

    // This is for service provider section
    @GET("booking/get-my-other-service-provider-detail/{type}")
    Call<JsonObject> getMyOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") String type);

    /**
     * The route ends in a slash, so the built URL keeps that slash before any query string.
     */
    @GET("player/get-my-players/")
    Call<JsonObject> getMyPlayer(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The name is percent-encoded into the path; pagesize is always sent.
     */
    @GET("player/player-quick-search/{name}")
    Call<JsonObject> getMyPlayerSearch(@Header("udid") String udid, @Header("Authorization") String id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A GET with the two headers only.
     */
    @GET("looking/get-relevant-looking-for-type")
    Call<JsonObject> getMyRelaventPostData(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * The parameter named datatime fills datetime; pagesize is always sent.
     */
    @GET("marketplace/get-saved-marketplace-post-all")
    Call<JsonObject> getMySavePostAll(@Header("udid") String udid, @Header("Authorization") String id,  @Query("pageno") Long pageno, @Query("datetime") Long datatime, @Query("pagesize") int pageSize);

    /**
     * type is an int segment here, unlike the String type of getMyOtherServiceProvider.
     */
    @GET("booking/get-my-services-data/{type}")
    Call<JsonObject> getMyService(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") int type);

    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-my-cricket-shop-detail")
    Call<JsonObject> getMyShops(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * associationId drops out when null; pagesize is always sent.
     */
    @GET("team/get-my-teams")
    Call<JsonObject> getMyTeam(@Header("udid") String udid, @Header("Authorization") String id, @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Same search shape as getMyPlayerSearch, on the team route.
     */
    @GET("team/team-quick-search/{name}")
    Call<JsonObject> getMyTeamSearch(@Header("udid") String udid, @Header("Authorization") String id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Seven String filters and paging, each omitted when null.
     */
    @GET("tournament/get-my-tournaments")
    Call<JsonObject> getMyTournament(@Header("udid") String udid, @Header("Authorization") String id, @Query("ballType") String ballType, @Query("city") String cityId, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String category, @Query("inning_type") String inningType, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation);

    /**
     * latitude and longitude are boxed Doubles in the path, so null fails the build. Each is
     * written with Double.toString, so 19.5 becomes 19.5 but 0.0001 becomes 1.0E-4. lastdatetime
     * is a third optional paging key.
     */
    @GET("booking/get-ground-list-by-city-location/{cityId}/{latitude}/{longitude}")
    Call<JsonObject> getNearByGround(@Header("udid") String udid, @Header("Authorization") String id, @Path("cityId") int cityId, @Path("latitude") Double latitude, @Path("longitude") Double longitude, @Query("pageno") Long pageno, @Query("datetime") Long datatime, @Query("lastdatetime") Long lastDateTime, @Query("pagesize") int pageSize);


    /**
     * A GET with the two headers only; setNewlyBadgesView marks the result as seen.
     */
    @GET("gamification/get-newly-achieve-gamification")
    Call<JsonObject> getNewlyBadges(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * The parameter named ID fills {feedId}; id is the Authorization token.
     */
    @GET("newsfeed/get-news-feed-comment-replies/{feedId}")
    Call<JsonObject> getNewsFeedsCommentInfo(@Header("udid") String udid, @Header("Authorization") String id, @Path("feedId") String ID, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * ID fills {id}; the paging keys are optional.
     */
    @GET("newsfeed/get-news-feed-comment-reply/{id}")
    Call<JsonObject> getNewsFeedsCommentReplay(@Header("udid") String udid, @Header("Authorization") String id, @Path("id") String ID, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Same ID-to-path binding as getNewsFeedsCommentReplay, on the comment route.
     */
    @GET("newsfeed/get-news-feed-comment/{id}")
    Call<JsonObject> getNewsFeedsComments(@Header("udid") String udid, @Header("Authorization") String id, @Path("id") String ID, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * ID fills {id}.
     */
    @GET("newsfeed/get-news-feed-info/{id}")
    Call<JsonObject> getNewsFeedsDetail(@Header("udid") String udid, @Header("Authorization") String id, @Path("id") String ID);

    /**
     * lat and long are boxed and dropped when null. cityId, pagesize and is_blank are primitives
     * and always sent. serverdatetime is a third optional timestamp key.
     */
    @GET("newsfeed/get-news-feeds/")
    Call<JsonObject> getNewsFeedsMain(@Header("udid") String udid, @Header("Authorization") String id, @Query("lat") Double lat, @Query("long") Double longt, @Query("cityId") int cityId, @Query("lang") String lang, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize, @Query("is_blank") boolean is_blank, @Query("serverdatetime") Long serverDateTime);

    /**
     * A GET with the two headers only.
     */
    @GET("feed/get-news-feeds-sponsor")
    Call<JsonObject> getNewsfeedAdSponsor(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * An int userId in the path.
     */
    @GET("notifications/get-notifications-count/{userId}")
    Call<JsonObject> getNotificationCount(@Header("udid") String udid, @Header("Authorization") String id, @Path("userId") int userId);

    /**
     * The int userId and int limit always appear; status and tabType drop out when null.
     */
    @GET("notifications/get-notifications/{userId}")
    Call<JsonObject> getNotifications(@Header("udid") String udid, @Header("Authorization") String id, @Path("userId") int userId, @Query("status") String status,@Query("tabType") String tabType, @Query("limit") int limit, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * A GET with the two headers only; updateNotificationForUser writes the settings.
     */
    @GET("notifications/get-notifications-settings")
    Call<JsonObject> getNotificationsSettings(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * An int subCategoryId in the path.
     */
    @GET("notifications/get-notifications-settings-by-category/{subCategoryId}")
    Call<JsonObject> getNotificationsSettingsByCategory(@Header("udid") String udid, @Header("Authorization") String id, @Path("subCategoryId") int subCategoryId);

    /**
     * A String type segment plus the optional paging keys.
     */
    @GET("booking/get-other-service-provider-cities/{type}")
    Call<JsonObject> getOtherServiceProviderCities(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    // This is for service provider section
    @GET("booking/get-other-service-provider-detail-by-id/{serviceProviderId}")
    Call<JsonObject> getOtherServiceProviderDetails(@Header("udid") String udid, @Header("Authorization") String id, @Path("serviceProviderId") int serviceProviderId);

    // This is for service provider section
    @GET("booking/get-other-service-provider-data/{cityId}/{type}")
    Call<JsonObject> getOtherServiceProviderList(@Header("udid") String udid, @Header("Authorization") String id, @Path("cityId") String cityId, @Path("type") String type, @Query("sortBy") String sortBy, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/live/get-over-wise-runs-comparison-insights/{matchId}")
    Call<JsonObject> getOverWiseRunComparision(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId);

    /**
     * Three int path segments: match, team, inning.
     */
    @GET("scorecard/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOversCommentary(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("inning") int inning);

    /**
     * Two ints and a String type fill the path.
     */
    @GET("highlights/get-highlights-nudge/{match_id}/{player_id}/{type}")
    Call<JsonObject> getPLayerBattingBowlingHighlight(@Header("udid") String udid, @Header("Authorization") String id, @Path("match_id") int matchId, @Path("player_id") int playerId, @Path("type") String type);

    /**
     * Two int segments, match then inning.
     */
    @GET("scorecard/get-live-streaming-partnership-data/{matchId}/{inning}")
    Call<JsonObject> getPartnershipData(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("inning") int inning);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("graph/get-match-partnership-data/{matchId}")
    Call<JsonObject> getPartnershipGraph(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId);

    /**
     * Two int segments, match then player.
     */
    @GET("insights/match/past/get-player-wagon-wheel-in-match/{matchId}/{playerId}")
    Call<JsonObject> getPastMatchTopBattersPlayerWagonWheel(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("playerId") int playerId);

    /**
     * A String type segment.
     */
    @GET("insights/landingscreen/get-paywall-screen-data/{type}")
    Call<JsonObject> getPayWallScreenData(@Header("udid") String udid, @Header("Authorization") String id, @Path("type") String type);

    /**
     * A GET with the two headers only.
     */
    @GET("staticcontent/get-payment-details")
    Call<JsonObject> getPaymentDetails(@Header("udid") String udid, @Header("Authorization") String id);

    /**
     * is_renew is an int and always appears.
     */
    @GET("insights/get-payment-screen-plan-data/{planId}")
    Call<JsonObject> getPaymentScreenPlanData(@Header("udid") String udid, @Header("Authorization") String id, @Path("planId") int planId, @Query("is_renew") int isRenew);

    /**
     * featureType drops out when null.
     */
    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String udid, @Header("Authorization") String id, @Query("featureType") String featureType);

    /**
     * Paging only.
     */
    @GET("cricpay/get-pending-expense-list")
    Call<JsonObject> getPendingExpenseList(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Same shape as getMatchGameChangingOversData, on the phases route.
     */
    @GET("insights/match/past/phases-of-matches/{matchId}/{type}")
    Call<JsonObject> getPhasesOfMatchesData(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    /**
     * An int playerId plus the optional paging keys.
     */
    @GET("highlights/get-player-batting-highlights/{player_id}")
    Call<JsonObject> getPlayeBattingrHighlight(@Header("udid") String udid, @Header("Authorization") String id, @Path("player_id") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);


    /**
     * Bowling counterpart of getPlayeBattingrHighlight.
     */
    @GET("highlights/get-player-bowling-highlights/{player_id}")
    Call<JsonObject> getPlayeBowlingrHighlight(@Header("udid") String udid, @Header("Authorization") String id, @Path("player_id") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Two ints, the match and the bowler.
     */
    @GET("insights/match/past/get-player-against-batters/{matchId}/{bowlerPlayerId}")
    Call<JsonObject> getPlayerAgainstBatters(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("bowlerPlayerId") int bowlerPlayerId);

    /**
     * Two ints, the match and the batter.
     */
    @GET("insights/match/past/get-player-against-bowlers/{matchId}/{batterPlayerId}")
    Call<JsonObject> getPlayerAgainstBowler(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("batterPlayerId") int batterPlayerId);

    /**
     * The parameter named MatchType fills matchCategoryId. filterType is a String segment, so a
     * null value fails the build.
     */
    @GET("player/get-player-award-new/{playerId}/{filterType}")
    Call<JsonObject> getPlayerAwards(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("filterType") String filterType, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String associationId, @Query("matchCategoryId") String MatchType, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Two int ids plus paging with a fixed pagesize.
     */
    @GET("player/get-player-badge-matches/{gamificationId}/{playerId}")
    Call<JsonObject> getPlayerBadgeMatches(@Header("udid") String udid, @Header("Authorization") String id, @Path("gamificationId") int gamificationId, @Path("playerId") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Overload with playerId and paging, on the player-gamification route.
     */
    @GET("player/get-player-gamification/{playerId}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Overload with a String type segment that GamificationType fills.
     */
    @GET("player/get-player-badges/{playerId}/{type}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("type") String GamificationType);

    /**
     * Two int player ids plus the standard ten filters.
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
     * Same inputs as getPlayerBattingComparison, on the bowling-types route.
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
     * Same inputs, bowling comparison.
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
     * Same inputs, against-batsman comparison.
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

    /**
     * A POST with only query keys and an empty body. pagesize is always sent.
     */
    @POST("chat/player/get-player-chat-list-conversation")
    Call<JsonObject> getPlayerChatConversationMessages(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The long conversationId is written in decimal into the path.
     */
    @GET("chat/player/get-player-chat-list-message/{conversationId}")
    Call<JsonObject> getPlayerChatListMessages(@Header("udid") String udid, @Header("Authorization") String id, @Path("conversationId") long conversationId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Same query-only POST shape as getPlayerChatConversationMessages.
     */
    @POST("chat/player/get-player-chat-list-request")
    Call<JsonObject> getPlayerChatRequestMessages(@Header("udid") String udid, @Header("Authorization") String id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The int playerId fills {player_id}.
     */
    @GET("chat/player/get-player-chat-single-conversation/{player_id}")
    Call<JsonObject> getPlayerChatSingleConversation(@Header("udid") String udid, @Header("Authorization") String id, @Path("player_id") int playerId);

    /**
     * The parameter named playerid fills {playerId}; pagesize is always sent.
     */
    @GET("league/get-member-club-list/{playerId}")
    Call<JsonObject> getPlayerClubList(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerid, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A GET keyed by the int playerId.
     */
    @GET("player/get-player-connections/{playerId}")
    Call<JsonObject> getPlayerConnections(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId);


    /**
     * A GET keyed by the int playerId.
     */
    @GET("insights/get-player-filter-insights-new/{playerId}")
    Call<JsonObject> getPlayerFilterInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId);

    /**
     * associationId drops out when null.
     */
    @GET("player/get-player-filter-new/{playerId}")
    Call<JsonObject> getPlayerFilterNew(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Query("associationId") String associationId);

    /**
     * batsmanType is a String segment; filter drops out when null.
     */
    @GET("scorecard/get-live-streaming-player-profile-with-stat/{matchId}/{batsmanType}")
    Call<JsonObject> getPlayerCareerData(@Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId, @Path("batsmanType") String batsmanType, @Query("filter") String filter);


    /**
     * Two int player ids.
     */
    @GET("insights/get-player-faceoff-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBattingInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    /**
     * Two int player ids.
     */
    @GET("insights/get-player-faceoff-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBowlingInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    /**
     * The parameter named Type fills type, and callFrom fills call_from; both drop out when null.
     */
    @GET("insights/get-player-faceoff-insights/{playerId}")
    Call<JsonObject> getPlayerFaceOffInsight(@Header("udid") String udid, @Header("Authorization") String id, @Path("playerId") int playerId, @Query("type") String Type, @Query("call_from") String callFrom);

    /**
     * Two player ids plus the standard ten filters, on the fielding route.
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
     * The standard ten-filter set.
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
     * The standard ten-filter set.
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
     * The parameters read match, inning, player, but the path is match, player, inning; binding is
     * by name.
     */
    @GET("insights/scorecard/get-performance-against-bowling-types-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBowlingTypeChart(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Same by-name binding as getPerformanceAgainstBowlingTypeChart.
     */
    @GET("insights/scorecard/get-performance-against-spin-pace-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstSpinPaceChart(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Same by-name binding, on the against-batsman chart.
     */
    @GET("insights/scorecard/get-performance-against-batsman-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBatsmanChart(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Here the parameter order matches the path: match, inning, player.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBattingMatchData(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Same order as getPlayerBattingMatchData.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-bowler-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlingMatchData(
            @Header("udid") String udid, @Header("Authorization") String id, @Path("matchId") int matchId,
            @Path("inning") int inning, @Path("playerId") int playerId);


   
   
  /**
   * The parameter named filter fills the type key.
   */
  @GET("highlights/get-match-highlights/{player_id}/{match_id}")
  Call<JsonObject> getPlayerHighlightVideos(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") int player_id,
      @Path("match_id") int match_id,
      @Query("type") String filter);
  
  /**
   * A GET with the two headers only.
   */
  @GET("highlights/get-highlights-nudge-at-the-app-open")
  Call<JsonObject> getPlayerMatchHighlightNudgeData(@Header("udid") String udid, @Header("Authorization") String Token
  );
  
  
  /**
   * A GET keyed by the int matchId.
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
   * Same filters as getPlayerMatches but without screen_location; the parameter named pageTime
   * fills datetime.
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
   * The standard ten filters on the batting innings route.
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
   * The standard ten filters on the bowling innings route.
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
   * Two optional query keys; the int player_id fills the path.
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
  
  
  /**
   * A GET keyed by the int playerId.
   */
  @GET("insights/get-player-profile-insights/{playerId}")
  Call<JsonObject> getPlayerProfileInsight(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("playerId") int playerId);
  
  /**
   * associationId drops out when null.
   */
  @GET("player/get-player-profile-mini/{player_id}")
  Call<JsonObject> getPlayerProfileMini(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") int player_id,
      @Query("associationId") String associationId);
  
  /**
   * A GET keyed by the int player_id.
   */
  @GET("player/get-player-profile-progres/{player_id}")
  Call<JsonObject> getPlayerProgress(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("player_id") int player_id);
  
  /**
   * An int id and a String statType fill the path; nine optional String filters follow.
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
   * The standard ten filters, year-by-year batting.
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
   * The standard ten filters, year-by-year bowling.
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
   * A String parameter named id fills {player_id}; this id is a path value, not the token.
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
   * The standard ten filters.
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
  
  /**
   * A GET with the two headers only.
   */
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
   * The parameter named filter fills the language key.
   */
  @GET("staticcontent/get-power-promote-page-data-new")
  Call<JsonObject>getPowerPromote(@Header("udid") String udid, @Header("Authorization") String Token,
      @Query("language") String filter
  );
  
  /**
   * A GET with the two headers only.
   */
  @GET("staticcontent/get-premium-feature-landing-screen-data")
  Call<JsonObject>getPremiumFeatureScreenData(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * A POST whose body is a JsonObject named jsonObject1.
   */
  @POST("booking/get-preview-story")
  Call<JsonObject> getPreviewStory(@Header("udid") String udid, @Header("Authorization") String Token,
      @Body JsonObject jsonObject1);
  
  /**
   * A GET with the two headers only.
   */
  @GET("cricinsightspayment/get-pricing-payment-options")
  Call<JsonObject> getPricingPlans(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * A GET with the two headers only.
   */
  @GET("payment/get-pro-active-offers")
  Call<JsonObject> getProActiveOffers(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * pageTime fills datetime; pagesize is always sent.
   */
  @GET("proclubfeed/get-pro-club-feed")
  Call<JsonObject>getProClubFeed(@Header("udid") String udid,
                                 @Header("Authorization") String Token,
                                 @Query("pageno") Long pageNo,
                                 @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  /**
   * The String id fills the path; commentId, replyId and the paging keys drop out when null.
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
   * String id and type fill the path; the paging keys are optional.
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
   * replyId and the paging keys drop out when null.
   */
  @GET("proclubfeed/get-pro-club-feed-comment-reply/{id}")
  Call<JsonObject>getProClubFeedCommentReply(@Header("udid") String udid,
                                             @Header("Authorization") String Token,
                                             @Path("id") String id,
                                             @Query("replyId") String replyId,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime")Long pageTime
  );
  
  /**
   * A GET with the two headers only.
   */
  @GET("proclubfeed/get-pro-club-feed-config")
  Call<JsonObject>getProClubFeedConfig(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * A String id in the path.
   */
  @GET("proclubfeed/get-pro-club-feed-by-id/{id}")
  Call<JsonObject>getProClubFeedPostDetailsById(@Header("udid") String udid,
                                                @Header("Authorization") String Token,
                                                @Path("id") String id);
  
  /**
   * Same shape as getProClubFeedCommentReactionUser, on the post route.
   */
  @GET("proclubfeed/get-pro-club-feed-reactions/{id}/{type}")
  Call<JsonObject>getProClubFeedReactionUser(  @Header("udid") String udid,
                                               @Header("Authorization") String Token,
                                               @Path("id") String id,
                                               @Path("type") String type,
                                               @Query("pageno") Long pageNo,
                                               @Query("datetime") Long pageTime
  );
  
  /**
   * pageTime fills datetime; pagesize is always sent.
   */
  @GET("proclubfeed/get-my-pro-club-feed-post")
  Call<JsonObject>getProClubMyFeed(@Header("udid") String udid,
                                   @Header("Authorization") String Token,
                                   @Query("pageno") Long pageNo,
                                   @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  /**
   * A POST with no body; the name is percent-encoded into the path.
   */
  @POST("proclubfeed/get-tag-user/{name}")
  Call<JsonObject>getProClubTagUser(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("name") String name);
  
  /**
   * Both ints always appear as query keys.
   */
  @GET("insights/get-pro-drawer-plan-data")
  Call<JsonObject> getProDrawerPlanData(@Header("udid") String udid, @Header("Authorization") String Token,
      @Query("is_renew") int isRenew,
      @Query("is_upgrade") int isUpgrade
  );
  
  /**
   * A GET with the two headers only.
   */
  @GET("profeedbanner/get-pro-feed-banner")
  Call<JsonObject>getProFeedBanner(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * isUpgrade is always sent, while countryId drops out when null.
   */
  @GET("cricinsightspayment/get-payment-plan-details-version-two")
  Call<JsonObject> getProPlanData(@Header("udid") String udid,
      @Header("Authorization") String Token,
      @Query("countryId") String countryId,
      @Query("isUpgrade") int isUpgrade);
  
  /**
   * The int associationId fills the path.
   */
  @GET("association/get-your-app-become-pro-link/{associationId}")
  Call<JsonObject> getProPurchaseUrlApi(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("associationId") int associationId);
  
  /**
   * A GET with the two headers only.
   */
  @GET("insights/get-pro-user-landing-screen-data")
  Call<JsonObject> getProUserLandingProfile(@Header("udid") String udid, @Header("Authorization") String Token);
  
  /**
   * Paging with a fixed pagesize.
   */
  @GET("payment/get-user-purchase-history")
  Call<JsonObject>getPurchaseHistory(@Header("udid") String udid, @Header("Authorization") String Token,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  /**
   * The parameter named walkThoughId fills {id}; language is optional.
   */
  @GET("insights/landingscreen/get-pro-landing-screen-version-five/{id}")
  Call<JsonObject> getPurchaseProScreenDataVersionFive(@Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("id") int walkThoughId, @Query("language") String language);
  
  /**
   * The int quizId fills the path; submitQuizData posts the answers.
   */
  @GET("survey/get-survey-detail-by-id/{quizId}")
  Call<JsonObject> getQuizData(@Header("udid") String udid, @Header("Authorization") String Token, @Path("quizId") int quizId);
  
  /**
   * date drops out when null.
   */
  @GET("booking/get-booking-app-range-detail-by-id/{slotConfigId}")
  Call<JsonObject> getRangeDetailsById(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("slotConfigId") int slotConfigId, @Query("date") String date);
  
  /**
   * An int id and a String type fill the path, plus paging with a fixed pagesize.
   */
  @GET("booking/rating/rating-information-detail-by-type/{id}/{type}")
  Call<JsonObject> getRatingDetailsInformation(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("id") int id,
      @Path("type") String type,
      @Query("pageno") Long pageNo, @Query("datetime") Long pageTime, @Query("pagesize") int pageSize);
  
  /**
   * The same id and type pairing without paging.
   */
  @GET("booking/rating/rating-information-by-type/{id}/{type}")
  Call<JsonObject> getRatingInformation(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("id") int id, @Path("type") String type);
  
  /**
   * The int teamId fills the path. reportReasonNotAddingPlayer posts the chosen reason.
   */
  @GET("player/get-reason-for-not-adding-player/{teamId}")
  Call<JsonObject>getReasonForNotAddingPlayerInTeam(@Header("udid") String udid,
                                                    @Header("Authorization") String Token,
                                                    @Path("teamId") int teamId);
  
  /**
   * reportReasonNotAddingTeam posts the reason chosen from this list.
   */
  @GET("team/get-reason-for-not-adding-team/{tournamentId}")
  Call<JsonObject>getReasonForNotAddingTeamInTournament(@Header("udid") String udid,
                                                        @Header("Authorization") String Token,
                                                        @Path("tournamentId") int tournamentId);
  
  /**
   * setReasonForNotRegisteringTournament posts the choice back.
   */
  @GET("tournament/get-reason-for-not-registering-tournament")
  Call<JsonObject>getReasonForNotRegisteringTournament(@Header("udid") String udid, @Header("Authorization") String Token,
                                                       @Query("lang") String lang);
  
  /**
   * A GET with the two headers only.
   */
  @GET("marketplace/get-recent-search-data")
  Call<JsonObject>getRecentSearch(@Header("udid") String udid,
                                  @Header("Authorization") String Token);
  
  /**
   * Three String path segments, where a null in any fails the build. cityId and pagesize are ints
   * and always appear.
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
   * marketBrandId is an int query and always appears.
   */
  @GET("marketplace/get-market-related-feeds/{marketPlaceId}")
  Call<JsonObject>getRelatedPosts(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("marketPlaceId") int marketPlaceId,
      @Query("marketBrandId") int marketBrandId
  );
  
  /**
   * Five String filters and paging, each optional, with pagesize always sent.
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
  
  /**
   * A GET with the two headers only.
   */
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
   * Three int segments in the order round, match, tournament.
   */
  @GET("tournament/tournament-groups/{roundId}/{matchId}/{tournamentId}")
  Call<JsonObject> getRoundWiseTournamentGroups(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("roundId") int roundId,
      @Path("matchId") int matchId,
      @Path("tournamentId") int tournamentId);
  

  
  /**
   * A GET with the two headers only.
   */
  @GET("sqs/get-sqs-text")
  Call<JsonObject> getSQSStaticContent(@Header("udid") String udid, @Header("Authorization") String Token );
  
  
  /**
   * A String id in the path.
   */
  @GET("story/get-save-story-detail/{id}")
  Call<JsonObject> getSaveStoryDetail(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("id") String id);
  
  /**
   * A GET with the two headers only.
   */
  @GET("marketplace/get-saved-marketplace-post")
  Call<JsonObject>getSavedPost(
      @Header("udid") String udid,
      @Header("Authorization") String Token
  );
  
  /**
   * The int match_id fills {matchId}.
   */
  @GET("insights/match/past/get-saved-runs/{matchId}")
  Call<JsonObject> getSavedRuns(@Header("udid") String udid, @Header("Authorization") String token,
      @Path("matchId") int match_id);
  
  //get ball by ball details for score ticker
  @GET("youtube/obsticker/get-ticker-streaming-landing-data/{matchId}")
  Call<JsonObject> getScoreTickerLandingData(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("matchId") int matchId, @Query("language") String language);
  
  /**
   * The int match_id fills {match_id}.
   */
  @GET("scorecard/get-scorecard/{match_id}")
  Call<JsonObject> getScorecard(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("match_id") int match_id);
  
  /**
   * A GET keyed by the int scorerId.
   */
  @GET("booking/get-scorer-match-filters/{scorerId}")
  Call<JsonObject> getScorerFilterData(@Header("udid") String udid, @Header("Authorization") String Token
      , @Path("scorerId") int scorerId);
  
  /**
   * Path order is year, month, while the parameters read month, year; binding is by name, so month
   * 3 and year 7 give .../get-sqs2-leaderboard/7/3/...
   */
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
  
  
  /**
   * A GET with the two headers only.
   */
  @GET("staticcontent/get-scoring-help-videos")
  Call<JsonObject> getScoringHelpVideos(@Header("udid") String udid, @Header("Authorization") String Token);
  
  
  /**
   * A GET keyed by the int matchId.
   */
  @GET("scoring/get-scoring-settings-and-options/{matchId}")
  Call<JsonObject> getScoringSideMenuData(@Header("udid") String udid, @Header("Authorization") String Token,
      @Path("matchId") int matchId);
  
  /**
   * An int userId plus paging with a fixed pagesize.
   */
  @GET("marketplace/get-seller-active-posts/{userId}")
  Call<JsonObject>getSellerActivePost(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("userId") int userId,
      @Query("pageno") Long pageNo,
      @Query("datetime") Long pageTime, @Query("pagesize") int pageSize
  );
  
  /**
   * A GET keyed by the int sellerId.
   */
  @GET("marketplace/get-seller-mini-profile/{sellerId}")
  Call<JsonObject>getSellerMiniProfile(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("sellerId") int sellerId);
  
  /**
   * A GET keyed by the int userId.
   */
  @GET("marketplace/get-seller-buyer-view-profile/{userId}")
  Call<JsonObject>getSellerProfileForBuyerDetails(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Path("userId") int userId
  );
  
  /**
   * A POST whose JsonObject carries the report options.
   */
  @POST("marketplace/get-marketplace-post-weekly-report")
  Call<JsonObject>getSellerReport(
      @Header("udid") String udid,
      @Header("Authorization") String Token,
      @Body JsonObject jsonObject
  );
 


    /**
     * Two int segments; the four String filter lists and paging drop out when null. The parameter
     * named user_id carries the Authorization token.
     */
    @GET("booking/get-services-matches/{id}/{type}")
    Call<JsonObject> getServiceMatches(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Path("id") int id
            , @Path("type") int type, @Query("city_ids") String city_ids, @Query("tournament_ids") String tournament_ids,
                                       @Query("ball_types") String ball_types, @Query("match_type_ids") String match_type_ids, @Query("pageno") Long pageno,
                                       @Query("datetime") Long datetime);

    /**
     * A String type segment plus optional paging.
     */
    @GET("booking/get-services-cities/{type}")
    Call<JsonObject> getServicesCities(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );


    /**
     * userId is an int query and always appears.
     */
    @GET("booking/get-services-detail/{id}")
    Call<JsonObject> getServicesDetails(@Header("udid") String udid, @Header("Authorization") String user_id,
                                        @Path("id") int id,
                                        @Query("userId") int userId
    );

    /**
     * A GET with the two headers only.
     */
    @GET("cricpay/get-settle-payment-methods")
    Call<JsonObject> getSettlePaymentMethods(@Header("udid") String udid, @Header("Authorization") String user_id
    );

    /**
     * Paging only.
     */
    @GET("cricpay/get-settled-expense-list")
    Call<JsonObject> getSettledExpenseList(@Header("udid") String udid, @Header("Authorization") String user_id,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime
    );

    /**
     * Paging only.
     */
    @GET("booking/get-shop-cities")
    Call<JsonObject> getShopCities(@Header("udid") String udid, @Header("Authorization") String user_id, @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );

    /**
     * The int groundId fills the path, although the route is for shop media.
     */
    @GET("booking/get-shop-media/{groundId}")
    Call<JsonObject> getShopPhoto(@Header("udid") String udid, @Header("Authorization") String user_id,
                                  @Path("groundId") int groundId
    );

    /**
     * The team name is percent-encoded into the path; cityId is an int.
     */
    @GET("team/get-similar-teams-exists/{teamName}/{cityId}")
    Call<JsonObject> getSimilarTeamsExists(@Header("udid") String udid, @Header("Authorization") String user_id,
                                           @Path("teamName") String teamName, @Path("cityId") int cityId,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime,
                                           @Query("pagesize") int pagesize
    );

    /**
     * configId is an int and slotDate a String segment.
     */
    @GET("booking/get-slot-detail-by-id/{configId}/{slotDate}")
    Call<JsonObject> getSlotDetailsById(@Header("udid") String udid, @Header("Authorization") String user_id,
                                        @Path("configId") int configId, @Path("slotDate") String slotDate
    );

    /**
     * Two String date segments follow the int ground id. The parameter named slot_Type fills
     * slotType.
     */
    @GET("booking/get-slots-data-by-ground-and-date/{appGroundId}/{fromDate}/{toDate}")
    Call<JsonObject> getSlotsDataByGroundAndDate(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                 @Path("appGroundId") int appGroundId
            , @Path("fromDate") String fromDate, @Path("toDate") String toDate,@Query("slotType") String slot_Type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime,
                                                 @Query("pagesize") int pagesize
    );


    /**
     * A GET with the two headers only.
     */
    @GET("booking/get-slots-data-by-ground-filter-data")
    Call<JsonObject> getSlotsDataByGroundFilter(@Header("udid") String udid, @Header("Authorization") String user_id
    );

    /**
     * A GET with the two headers only.
     */
    @GET("sqs/get-sqs2-filter")
    Call<JsonObject> getSqsFilterV2(@Header("udid") String udid, @Header("Authorization") String user_id
    );


    /**
     * The int countryId fills the path. getStates calls the same route.
     */
    @GET("metadata/get-states/{countryId}")
    Call<JsonObject> getStatesData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("countryId") int countryId);

    /**
     * A GET with the two headers only.
     */
    @GET("story/get-story")
    Call<JsonObject> getStoriesData(@Header("udid") String udid, @Header("Authorization") String user_id);

    /**
     * Two int ids and a String storyDetailId fill the path; call_from is optional.
     */
    @GET("story/get-story-detail/{typeCode}/{typeId}/{storyDetailId}")
    Call<JsonObject> getStoryDetail(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("typeCode") int typeCode, @Path("typeId") int typeId, @Path("storyDetailId") String storyDetailId,
                                    @Query("call_from") String call_from);

    /**
     * POSTs the JsonObject; the subscription id comes back in the JSON reply.
     */
    @POST("payment/creating-subscription")
    Call<JsonObject> getSubscriptionId(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Body JsonObject body);

    /**
     * language drops out when null.
     */
    @GET("staticcontent/get-super-sponsor-page-data-new")
    Call<JsonObject> getSuperSponsor(@Header("udid") String udid, @Header("Authorization") String user_id, @Query("language")String language);


    /**
     * Two int segments, match and type.
     */
    @GET("scoring/get-sync-scoring-data/{match_id}/{type}")
    Call<JsonObject> getSyncScoring(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("match_id") int match_id, @Path("type") int type
    );

    /**
     * A GET keyed by the int match_id. syncScoringAfterEdit posts the edits.
     */
    @GET("postmatchedit/get-post-match-edit-data/{match_id}")
    Call<JsonObject> getSyncScoringDataForEdit(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("match_id") int match_id
    );

    /**
     * A POST with no body; the boxed Long timeStamp fills the path, so null fails the build.
     */
    @POST("match/get-sync-scoring-using-qr-code/{matchId}/{timeStamp}")
    Call<JsonObject> getSyncScoringQRCode(@Header("udid") String udid, @Header("Authorization") String user_id,
                                          @Path("matchId") int matchId, @Path("timeStamp") Long timeStamp

    );


    /**
     * Eight path segments, in the order year, month, ballType, overSlot, country, state, city,
     * type; the String ones cannot be null.
     */
    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard/{year}/{month}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getTableTopper(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("year")int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot,
                                    @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("type") String type,
                                    @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );


    /**
     * A GET with the two headers only.
     */
    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter")
    Call<JsonObject> getTableTopperFilter(@Header("udid") String udid, @Header("Authorization") String user_id
    );

    /**
     * Two int team ids, A then B, in the path.
     */
    @GET("insights/team/compare/get-team-compare-avg-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsGivenComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Same A-then-B team pair.
     */
    @GET("insights/team/compare/get-team-compare-avg-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsScoredComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * typeofmatch and locationid are ints that always appear; the String filters are optional.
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
     * Same keys as getTeamBattingLeaderboard, on the bowling route.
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


    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-current-form/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCurrentFormComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-extras/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamExtrasComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-faceoff-data/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamFaceOff(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Same keys as getTeamBattingLeaderboard, on the fielding route.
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



    /**
     * A GET keyed by the int teamId.
     */
    @GET("team/get-team-filter-new/{teamId}")
    Call<JsonObject> getTeamFilter(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("teamId") int teamId
    );

    /**
     * A String type segment.
     */
    @GET("media/get-team-default-media/{type}")
    Call<JsonObject> getTeamGallery(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("type") String type
    );

    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-head-to-head-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHeadToHeadStats(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );
    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-partnership/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHighestPartnershipComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * A String teamId, eight optional filters and paging, with pagesize always sent.
     */
    @GET("insights/get-team-current-form/{teamId}")
    Call<JsonObject> getTeamInsightsAllCurrentForm(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("year") String year
            , @Query("ballType") String ballType, @Query("matchInning") String matchInning
            , @Query("matchOver") String matchOver, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId
            , @Query("otherFilter") String otherFilter, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize
    );

    /**
     * An int teamId plus six optional filters, paging and screen_location.
     */
    @GET("team/get-team-match/{teamId}")
    Call<JsonObject> getTeamMatches(@Header("udid") String udid, @Header("Authorization") String user_id,
                                    @Path("teamId") int teamId, @Query("tournamentId") String tournamentId,
                                    @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                    @Query("matchOver") String matchOver, @Query("year") String year,
                                    @Query("tournamentCategory") String tournamentCategory,
                                    @Query("pageno") Long pageno, @Query("datetime") Long dateTime,
                                    @Query("screen_location") String screen_location);

    /**
     * Same filters as getTeamMatches without screen_location.
     */
    @GET("team/get-team-match-photo/{teamId}")
    Call<JsonObject> getTeamMedia(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") int teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver
            , @Query("year") String year, @Query("tournamentCategory") String tournamentCategory, @Query("pageno") Long pageno, @Query("datetime") Long datetime
    );






    /**
     * The boxed Integer teamId fills the path, so null fails the build.
     */
    @GET("team/get-team-member/{teamId}")
    Call<JsonObject> getTeamMember(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") Integer teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver
            , @Query("year") String year, @Query("tournamentCategory") String tournamentCategory
    );


    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-overall-insights/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamOverAllComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Overload without tournamentId; both ints always appear.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("team_id") String team_id, @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop,
                                   @Query("pagesize") int pagesize
    );
    /**
     * Same route as the overload before it, adding tournamentId as an int that is always sent.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String udid, @Header("Authorization") String user_id,
                                   @Path("team_id") String team_id, @Query("tournamentId") int tournamentId, @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop,
                                   @Query("pagesize") int pagesize
    );


    /**
     * The parameter named page_size fills the pagesize key.
     */
    @GET("team/get-team-players-with-registration/{associationId}/{team_id}")
    Call<JsonObject> getTeamPlayerOfNationalId(@Header("udid") String udid, @Header("Authorization") String user_id,
                                               @Path("associationId") int associationId, @Path("team_id") String team_id,
                                               @Query("pagesize") int page_size
    );

    /**
     * mappingId is an int query and always appears.
     */
    @GET("team/get-team-profile-info/{teamId}")
    Call<JsonObject> getTeamProfileInfo(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("mappingId") int mappingId
    );

    /**
     * tournamentId drops out when null.
     */
    @GET("insights/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsight(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("tournamentId") String tournamentId
    );

    /**
     * A String teamId plus eight optional filters.
     */
    @GET("insights/get-team-stat-insights/{teamId}")
    Call<JsonObject> getTeamStatInsight(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("year") String year
            , @Query("ballType") String ballType, @Query("matchInning") String matchInning
            , @Query("matchOver") String matchOver, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId
            , @Query("otherFilter") String otherFilter
        );

    /**
     * The boxed Integer teamId cannot be null, as in getTeamMember.
     */
    @GET("team/get-team-statistic/{teamId}")
    Call<JsonObject> getTeamStats(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamId") Integer teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver
            , @Query("year") String year, @Query("tournamentCategory") String tournamentCategory
    );




    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamStatsComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-top-batsman/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBatsmanComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-top-bowler/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBowlerComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );


    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-toss/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTossComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-types-of-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsGivenComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );


    /**
     * Team A, then team B.
     */
    @GET("insights/team/compare/get-team-compare-types-of-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsScoredComparison(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );


    /**
     * A POST with no body; pagesize is always sent.
     */
    @POST("team/get-team-with-players/{team_id}")
    Call<JsonObject> getTeamWithPlayer(@Header("udid") String udid, @Header("Authorization") String user_id,
                                       @Path("team_id") String team_id,
                                       @Query("pagesize") int pagesize
    );

    /**
     * An int cityId plus four optional filters and paging.
     */
    @GET("match/arrange/get-team-list-by-city/{cityId}")
    Call<JsonObject> getTeamsAroundYou(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("cityId") int cityId, @Query("groundId") String groundId, @Query("ballType") String ballType
            , @Query("matchOver") String matchOver
            , @Query("winPer") String winPer, @Query("pageno") Long pageno, @Query("datetime") Long datetime);


    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("special/get-tournament-team-boundary-tracker/{tournamentId}")
    Call<JsonObject> getTeamsBoundaryData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                          @Path("tournamentId") int tournamentId
    );



    /**
     * language drops out when null.
     */
    @GET("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                   @Path("matchId") int matchId, @Query("language")String language
    );


    /**
     * A GET keyed by the int matchId.
     */
    @GET("youtube/obsticker/get-ticker-streaming-theme-data/{matchId}")
    Call<JsonObject> getTicketStreamingThemeData(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                 @Path("matchId") int matchId
    );


    /**
     * Two int segments, player then match.
     */
    @GET("player/get-daily-performer-player-profile/{playerId}/{matchId}")
    Call<JsonObject> getTopPerformerMini(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("playerId") int playerId, @Path("matchId") int matchId
    );

    /**
     * Eight segments ending in playerId; ballType and overSlot are Strings and cannot be null.
     */
    @GET("leaderboard/get-monthly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerMonthlyMini(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year")int year
            , @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Path("playerId") int playerId
    );

    /**
     * Weekly counterpart of getTopPerformerMonthlyMini, with week in place of month.
     */
    @GET("leaderboard/get-weekly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerWeeklyMini(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year")int year
            , @Path("week") int week, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Path("playerId") int playerId
    );



    /**
     * year is a String segment.
     */
    @GET("leaderboard/get-top-performers-filter/{year}")
    Call<JsonObject> getTopPerformersFilter(@Header("udid") String udid, @Header("Authorization") String user_id, @Path("year") String year
    );

    /**
     * Same eight optional filters as getAnalyseBatsmanData, keyed by matchId.
     */
    @GET("insights/match/upcoming/v2/get-toss-insights/{matchId}")
    Call<JsonObject> getTossInsights(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId
            , @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers
            , @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType
    );

    /**
     * The route has a fixed last segment, so nothing is substituted into the path and all filters
     * travel as query keys; is_blank is always sent.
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
     * lastdatetime drops out when null.
     */
    @GET("tournament/get-tournament-ad-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentAddSponsorsList(@Header("udid") String udid, @Header("Authorization") String user_id,
                                                  @Path("tournamentid") int tournamentid, @Query("lastdatetime") Long lastDatetime);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/v2/get-tournament-all-teams/{tournamentId}")
    Call<JsonObject> getTournamentAllTeams(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId
    );
    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/get-tournament-awards/{tournamentId}")
    Call<JsonObject> getTournamentAwardListing(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId
    );

    /**
     * Five int segments in the order tournament, ground, player, match, inning; filterType is
     * optional.
     */
    @GET("insights/tournament/get-tournament-ground-player-batting-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBatsmanWagonWheelData(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId
            , @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType
    );

    /**
     * Same five-segment shape, on the types-of-wicket route.
     */
    @GET("insights/tournament/get-tournament-ground-player-types-of-wicket/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerTypesOfWicketsData(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId
            , @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType
    );
    /**
     * Same five-segment shape, on the bowling wagon-wheel route.
     */
    @GET("insights/tournament/get-tournament-ground-player-bowling-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String user_id
            , @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId
            , @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType
    );





    /**
     * A GET with the two headers only.
     */
    @GET("tournament/get-tournaments-by-scorer")
    Call<JsonObject> getTournamentByScorer(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * The int tournamentId fills {tournament_id}.
     */
    @GET("tournament/v2/get-tournament-detail/{tournament_id}")
    Call<JsonObject> getTournamentDetail(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId);

    /**
     * type is an int query and always appears.
     */
    @GET("tournament/get-tournaments-filter")
    Call<JsonObject> getTournamentFilterData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationId);

    /**
     * A String type segment.
     */
    @GET("media/get-tournament-default-media/{type}")
    Call<JsonObject> getTournamentGallery(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("type") String type);

    /**
     * Two int segments, tournament then city.
     */
    @GET("tournament/get-tournament-ground-data/{tournamentId}/{cityId}")
    Call<JsonObject> getTournamentGroundData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("cityId") int cityId);

    /**
     * Two int segments, tournament then team.
     */
    @GET("tournament/get-group-standing-by-tournament-and-team/{tournamentId}/{teamId}")
    Call<JsonObject> getTournamentGroupStandingsForNrr(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("teamId") int teamId);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/get-tournament-round-group-teams/{tournament_id}")
    Call<JsonObject> getTournamentGroups(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId);

    /**
     * An int tournamentId plus the optional paging keys.
     */
    @GET("tournament/get-tournament-heroes-new/{tournament_id}")
    Call<JsonObject> getTournamentHeroes(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * overs is a String segment between two ints and the inning.
     */
    @GET("insights/tournament/get-highlights-player-types-of-wicket/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getTournamentHighlightsTypesOfWicketsData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("playerId") int playerId,
            @Path("overs") String overs, @Path("inning") int inning, @Query("filterType") String filterType);

    /**
     * Paging with a fixed pagesize.
     */
    @GET("insights/tournament/get-tournament-insights-history")
    Call<JsonObject> getTournamentInsightHistory(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Two int segments; filterType and teamId are optional.
     */
    @GET("insights/tournament/get-tournament-ground-insights-data/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentInsightsData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Query("filterType") String filterType,
            @Query("teamId") String teamId);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("insights/tournament/get-tournament-filters/{tournamentId}")
    Call<JsonObject> getTournamentInsightsFilterData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/get-tournament-leaderboard-heroes/{tournamentId}")
    Call<JsonObject> getTournamentLeaderboardHeroes(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    /**
     * An int id plus paging with a fixed pagesize.
     */
    @GET("organizer/get-tournament-organizer-tournaments/{id}")
    Call<JsonObject> getTournamentListByOrganizer(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("id") int id, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Paging only.
     */
    @GET("tournament/get-tournaments-list-for-add-sponsors")
    Call<JsonObject> getTournamentListForAddSponsor(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Same route as getMatches. Here cityId, tournamentId and pagesize are ints and always sent,
     * while the coordinates and the String filters are optional.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getTournamentMatches(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") int cityId,
            @Query("tournamentid") int tournamentId, @Query("lat") Double latitude, @Query("long") Double longitude,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize,
            @Query("teamIds") String teamIds, @Query("status") String status,
            @Query("screen_location") String screenLocation);

    /**
     * Paging with a fixed pagesize.
     */
    @GET("tournament/get-tournament-matches-media/{tournament_id}")
    Call<JsonObject> getTournamentMedia(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
            @Query("pagesize") int pageSize);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/get-tournament-info-for-led/{tournamentId}")
    Call<JsonObject> getTournamentNameFromId(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    /**
     * Calls the route of getLocalNews with a String cityId, and adds tournamentId as an int query
     * that is always sent.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getTournamentNews(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("cityId") String cityId, @Query("tournamentId") int tournamentId, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    /**
     * Two int segments; lang is optional.
     */
    @GET("tournament/get-tournament-officials/{tournamentId}/{serviceType}")
    Call<JsonObject> getTournamentOfficials(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("serviceType") int serviceType, @Query("lang") String lang);

    /**
     * Paging only.
     */
    @GET("organizer/get-tournament-organizer-city-filter")
    Call<JsonObject> getTournamentOrganizerCities(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * A GET keyed by the int id.
     */
    @GET("organizer/get-tournament-organizer-detail/{id}")
    Call<JsonObject> getTournamentOrganizerDetails(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("id") int id);

    /**
     * A String cityId segment; sortBy and paging are optional.
     */
    @GET("organizer/get-tournament-organizer-list/{cityId}")
    Call<JsonObject> getTournamentOrganizerList(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    /**
     * groundId and teamId drop out when null.
     */
    @GET("insights/tournament/get-tournament-overall-stat/{tournamentId}")
    Call<JsonObject> getTournamentOverallStat(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("groundId") String groundId, @Query("teamId") String teamId);

    /**
     * A GET with the two headers only.
     */
    @GET("tournament/get-tournament-register-officials-data")
    Call<JsonObject> getTournamentRegistrationOfficialsData(@Header("udid") String udid,
            @Header("Authorization") String authorization);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/tournament-rounds/{tournament_id}")
    Call<JsonObject> getTournamentRound(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId);

    /**
     * groundId is a String path segment here, so null fails the build.
     */
    @GET("insights/tournament/get-tournament-scores/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentScores(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("groundId") String groundId, @Query("teamId") String teamId);

    /**
     * A GET keyed by the int tournamentId; setTournamentScoringSettings writes the settings.
     */
    @GET("tournament/get-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> getTournamentScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    /**
     * lang drops out when null.
     */
    @GET("tournament/share-tournament-pin/{tournamentId}")
    Call<JsonObject> getTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("lang") String lang);

    /**
     * A GET with the two headers only.
     */
    @GET("tournament/sponsor/get-tournament-sponsor-form-data")
    Call<JsonObject> getTournamentSponsorFormData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * The int sponsorCount fills the path.
     */
    @GET("tournament/sponsor/get-tournament-sponsor-pricing-data/{sponsorCount}")
    Call<JsonObject> getTournamentSponsorPricingData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("sponsorCount") int sponsorCount);

    /**
     * A GET that sends two int keys, always present, and an optional type.
     */
    @GET("tournament/update-sponsor-viewer")
    Call<JsonObject> getTournamentSponsorViewerCount(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("tournament_id") int tournamentId, @Query("type") String type, @Query("sponsor_id") int sponsorId);

    /**
     * Two int segments, tournament then ground.
     */
    @GET("youtube/get-tournament-sponsor-and-ground-logo/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentSponsorsAndGroundLogo(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Path("groundId") int groundId);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/{tournamentId}")
    Call<JsonObject> getTournamentSponsorsDataByTournamentId(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/get-tournament-standing/{tournamentid}")
    Call<JsonObject> getTournamentStandings(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentid") int tournamentId);

    /**
     * Paging with a fixed pagesize.
     */
    @GET("insights/tournament/get-tournament-teams-detail/{tournamentId}")
    Call<JsonObject> getTournamentTeams(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
            @Query("pagesize") int pageSize);

    /**
     * A GET keyed by the int tournamentId.
     */
    @GET("tournament/get-tournament-teams-with-group/{tournamentId}")
    Call<JsonObject> getTournamentTeamsGroupWise(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    /**
     * groundId and teamId drop out when null.
     */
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

    /**
     * A GET with the two headers only.
     */
    @GET("insights/get-purchase-pro-popup-data")
    Call<JsonObject> getUnlockProContent(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * ballType drops out when null; matchInning is an int and always appears.
     */
    @GET("insights/get-player-batting-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBatsmanWagonWheelData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning);

    /**
     * Same shape as getUpcomingInsightsBatsmanWagonWheelData.
     */
    @GET("insights/get-player-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerTypesOfWicketsData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning);

    /**
     * Same shape as getUpcomingInsightsBatsmanWagonWheelData.
     */
    @GET("insights/get-player-bowling-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerWagonWheelData(@Header("udid") String udid,
            @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/upcoming/get-match-details/{matchId}")
    Call<JsonObject> getUpcomingMatchDetail(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("scorecard/get-upcoming-scorecard-info/{match_id}")
    Call<JsonObject> getUpcomingMatchInfo(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("match_id") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/upcoming/get-quick-insights/{matchId}")
    Call<JsonObject> getUpcomingMatchQuickInsights(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    /**
     * The String matchId fills {match_id}.
     */
    @GET("scorecard/get-upcoming-scorecard/{match_id}")
    Call<JsonObject> getUpcomingMatchScorecard(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("match_id") String matchId);

    /**
     * A GET keyed by the int userId.
     */
    @GET("cricinsightspayment/get-user-payment-details/{userId}")
    Call<JsonObject> getUserPaymentDetails(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("userId") int userId);

    /**
     * A GET keyed by the int userId.
     */
    @GET("player/get-user-profile/{userId}")
    Call<JsonObject> getUserProfile(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("userId") int userId);

    /**
     * tournament_id is an int and always appears; the file name and type are optional.
     * saveVideoUploadData posts the upload details afterwards.
     */
    @GET("other/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("file_name") String fileName, @Query("file_type") String fileType, @Query("tournament_id") int tournamentId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("graph/get-match-wagon-wheel-data/{matchId}")
    Call<JsonObject> getWagonGraphData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    /**
     * A GET with the two headers only.
     */
    @GET("staticcontent/get-wagon-wheel-screen-data")
    Call<JsonObject> getWagonWheelScreenData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Paging with a fixed pagesize.
     */
    @GET("highlights/get-feed-highlights")
    Call<JsonObject> getWatchHighlight(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A GET with the two headers only.
     */
    @GET("marketplace/get-marketplace-post-weekly-report-filter")
    Call<JsonObject> getWeeklyReportFilter(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Seven segments with week in place of month; the String segments cannot be null.
     */
    @GET("leaderboard/get-weekly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}")
    Call<JsonObject> getWeeklyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year,
            @Path("week") int week, @Path("ballType") String ballType, @Path("overSlot") String overSlot,
            @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The int flag always appears.
     */
    @GET("association/get-white-label-setting/{associationId}")
    Call<JsonObject> getWhitelabelAppSetting(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("associationId") int associationId,
            @Query("is_child_association_id_required") int isChildAssociationIdRequired);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("graph/get-match-how-to-out-data/{matchId}")
    Call<JsonObject> getWicketsGraph(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    /**
     * A POST with no body, keyed by the int userId.
     */
    @POST("special/get-innings-of-static-data/{userId}")
    Call<JsonObject> getYearInningStaticData(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("userId") int userId);

    /**
     * language drops out when null.
     */
    @GET("staticcontent/get-your-app-page-data-new")
    Call<JsonObject> getYourApp(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("language") String language);

    /**
     * An int tournamentId plus the optional paging keys.
     */
    @GET("match/get-matches-media-album/{tournamentId}")
    Call<JsonObject> getYourWebMatchesMediaAlbum(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * An int id and a String type fill the path.
     */
    @GET("association/get-your-web-static-content/{associationId}/{type}")
    Call<JsonObject> getYourWebStaticContent(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("associationId") int associationId, @Path("type") String type, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    /**
     * Sends a typed GiveRating body; giveRateBulk takes a JsonObject instead.
     */
    @POST("booking/rating/give-rate")
    Call<JsonObject> giveRate(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body GiveRating giveRating);

    /**
     * The bulk variant, with an untyped JsonObject body.
     */
    @POST("booking/rating/give-rate-bulk")
    Call<JsonObject> giveRateBulk(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * The name is percent-encoded; type and paging are optional.
     */
    @GET("search/global-search/{name}")
    Call<JsonObject> globalSearch(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("name") String name, @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The path is type then name, while the parameters read name, type; binding is by name.
     */
    @GET("search/global-search-all/{type}/{name}")
    Call<JsonObject> globalSearchAll(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("name") String name, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * type and paging only, with no search text.
     */
    @GET("search/global-search-without-keyword")
    Call<JsonObject> globalSearchWithoutKeyWord(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * mobile and type are String segments, so a null value fails the build.
     */
    @POST("user/uploaded-contact-invite-to-player/{mobile}/{type}")
    Call<JsonObject> inviteContact(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("mobile") String mobile, @Path("type") String type);

    /**
     * Posts a JsonObject to join a team.
     */
    @POST("player/join-player-to-team")
    Call<JsonObject> joinToTeam(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * A PUT with no body, keyed by teamId.
     */
    @PUT("team/left-from-team/{teamId}")
    Call<JsonObject> leftTeam(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("teamId") int teamId);

    /**
     * Posts the support request as a JsonObject.
     */
    @POST("notifications/live-support-notification-to-admin")
    Call<JsonObject> liveSupportMatchScorer(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * Posts a JsonObject to the marketplace refer-and-earn route.
     */
    @POST("marketplace/make-refer-and-earn-marketplace-payment")
    Call<JsonObject> makeReferAndEarnMarketPost(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * Posts a JsonObject to the pro refer-and-earn route.
     */
    @POST("cricinsightspayment/make-refer-and-earn-pro")
    Call<JsonObject> makeReferAndEarnPro(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * Posts the mapping as a JsonObject.
     */
    @POST("match/map-match-to-tournament-group")
    Call<JsonObject> mapRoundsGroupsToMatch(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * Posts the leanback mapping as a JsonObject.
     */
    @POST("match/map-unmap-user-for-leanback-mode")
    Call<JsonObject> mapUnMapUserForLeanBack(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * Posts a JsonObject to the mark-as-sold route.
     */
    @POST("marketplace/mark-post-as-sold")
    Call<JsonObject> markPostAsSold(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * sub_category_id is an int and always appears; the name is percent-encoded.
     */
    @GET("marketplace/market-place-search/{name}")
    Call<JsonObject> marketSearch(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Path("name") String name, @Query("sub_category_id") int subCategoryId, @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    /**
     * Sends a MatchPauseRequest; matchResume is the match-start route.
     */
    @POST("match/match-pause")
    Call<JsonObject> matchPause(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body MatchPauseRequest request);

    /**
     * Reuses CheckUserTokenRequest on the match-start route.
     */
    @POST("match/match-start")
    Call<JsonObject> matchResume(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body CheckUserTokenRequest request);

    /**
     * Sends only the udid header.
     */
    @GET("other/get-all-countries")
    Call<JsonObject> metadataCountry(@Header("udid") String udid);

    /**
     * Sends no Authorization header. pagesize and countryId are ints and always appear.
     */
    @GET("metadata/get-metadata")
    Call<JsonObject> metadataNew(@Header("udid") String udid, @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
            @Query("lastdatetime") Long lastDatetime, @Query("pagesize") int pageSize,
            @Query("countrycode") String countryCode, @Query("countryId") int countryId);

    /**
     * Posts a JsonObject that carries the pin state.
     */
    @POST("proclubfeed/pin-unpin-pro-club-feed-post")
    Call<JsonObject> pinUnpinProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * Sends no Authorization header; the body is a JsonObject.
     */
    @POST("user/resend-email-otp-without-user")
    Call<JsonObject> reSendEmailOtpWithoutUser(@Header("udid") String udid, @Body JsonObject body);

    /**
     * The user/v2 variant of reSendEmailOtpWithoutUser.
     */
    @POST("user/v2/resend-email-otp-without-user")
    Call<JsonObject> reSendEmailOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject body);

    /**
     * Sends no Authorization header; the body is a JsonObject.
     */
    @POST("user/resend-mobile-otp-without-user")
    Call<JsonObject> reSendMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject body);

    /**
     * The user/v2 variant of reSendMobileOtpWithoutUser.
     */
    @POST("user/v2/resend-mobile-otp-without-user")
    Call<JsonObject> reSendMobileOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject body);

    /**
     * A PUT with a ReadNotificationRequest, shared with readNotification.
     */
    @PUT("association/notification/mark-notification-read")
    Call<JsonObject> readAssociationNotification(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body ReadNotificationRequest request);

    /**
     * Same ReadNotificationRequest, on the general notifications route.
     */
    @PUT("notifications/mark-notification-read")
    Call<JsonObject> readNotification(@Header("udid") String udid, @Header("Authorization") String authorization,
            @Body ReadNotificationRequest request);


    /**
     * The parameter named apiKey carries the Authorization token.
     */
    @GET("referandearn/refer-and-earn-page/{userId}")
    public Call<JsonObject> referAndEarnDetails(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("userId") int userId);

    /**
     * A POST with no body; mappingId fills the path.
     */
    @POST("match/arrange/reject-challenge/{mappingId}")
    public Call<JsonObject> rejectChallenge(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mappingId") int mappingId);

    /**
     * The String centerId is percent-encoded.
     */
    @DELETE("booking/remove-coaching-center/{centerId}")
    public Call<JsonObject> removeAcademy(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("centerId") String centerId);

    /**
     * The reverse of addClubPlayerToTeam, with a JsonObject body.
     */
    @POST("league/unmapped-player-from-team")
    public Call<JsonObject> removeClubPlayerFromTeam(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A String serviceId in the path.
     */
    @DELETE("booking/remove-booking-service/{serviceId}")
    public Call<JsonObject> removeCoachFromAcademy(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("serviceId") String serviceId);

    /**
     * A POST with no body, keyed by the String id.
     */
    @POST("newsfeed/remove-news-feed-comment/{id}")
    public Call<JsonObject> removeCommentFromNewsfeed(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    /**
     * A PUT with a PlayerIdRequest body.
     */
    @PUT("player/remove-cricketers-may-know")
    public Call<JsonObject> removeCricketerYouMayKnow(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body PlayerIdRequest request);

    /**
     * A String groundId in the path.
     */
    @DELETE("booking/remove-ground/{groundId}")
    public Call<JsonObject> removeGround(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("groundId") String groundId);

    /**
     * The parameter named groupId fills {groupID}.
     */
    @DELETE("tournament/delete-group-from-round/{groupID}")
    public Call<JsonObject> removeGroupFromTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("groupID") String groupId);

    /**
     * A String id in the path.
     */
    @DELETE("booking/delete-live-stream-provider-by-id/{liveStreamProviderId}")
    public Call<JsonObject> removeLiveStreamProvider(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("liveStreamProviderId") String liveStreamProviderId);

    /**
     * Same shape as closeLookingForPost: a String id and a JsonObject body.
     */
    @PUT("looking/remove-looking-for/{id}")
    public Call<JsonObject> removeLookingForPost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Body JsonObject body);

    /**
     * An int id in the path.
     */
    @DELETE("marketplace/remove-marketplace-brand-ad-by-id/{id}")
    public Call<JsonObject> removeMarketPlaceBrandAd(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") int id);

    /**
     * An int id in the path.
     */
    @DELETE("marketplace/remove-market-place-data/{id}")
    public Call<JsonObject> removeMarketPlacePost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") int id);

    /**
     * Two int segments, match then official.
     */
    @DELETE("match/remove-match-official/{matchId}/{matchOfficialId}")
    public Call<JsonObject> removeMatchOfficial(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId, @Path("matchOfficialId") int matchOfficialId);

    /**
     * An int official id in the path.
     */
    @DELETE("tournament/remove-tournament-officials/{tournamentOfficialId}")
    public Call<JsonObject> removeOfficialFromTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("tournamentOfficialId") int tournamentOfficialId);

    /**
     * A String id in the path.
     */
    @DELETE("booking/delete-other-service-provider-by-id/{serviceProviderId}")
    public Call<JsonObject> removeOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("serviceProviderId") String serviceProviderId);

    /**
     * A String mediaId in the path.
     */
    @DELETE("booking/remove-coaching-center-media/{mediaId}")
    public Call<JsonObject> removePhotoFromAcademy(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    /**
     * A String mediaId in the path.
     */
    @DELETE("booking/remove-ground-media/{mediaId}")
    public Call<JsonObject> removePhotoFromGround(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    /**
     * A String mediaId in the path.
     */
    @DELETE("marketplace/remove-marketplace-media/{mediaId}")
    public Call<JsonObject> removePhotoFromPost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    /**
     * A String mediaId in the path.
     */
    @DELETE("booking/remove-shop-media/{mediaId}")
    public Call<JsonObject> removePhotoFromShop(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    /**
     * A POST with no body; the three ints match the first three of AddPlayerInPlayingSquad.
     */
    @POST("match/remove-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}")
    public Call<JsonObject> removePlayerFromPlayingSquad(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId);

    /**
     * A PUT with a RemovePlayerFromTeamRequest body.
     */
    @PUT("team/remove-player-from-team")
    public Call<JsonObject> removePlayerFromTeam(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body RemovePlayerFromTeamRequest request);

    /**
     * A DELETE keyed by the int matchId.
     */
    @DELETE("match/remove-playing-squad/{matchId}")
    public Call<JsonObject> removePlayingSquad(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId);

    /**
     * An int id in the path.
     */
    @DELETE("cricinsightspayment/remove-user-registered-device/{id}")
    public Call<JsonObject> removeRegisteredDevice(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") int id);

    /**
     * A String mediaId in the path.
     */
    @DELETE("booking/remove-service-provider-media/{mediaId}")
    public Call<JsonObject> removeServiceProviderMedia(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    /**
     * A String shopId in the path.
     */
    @DELETE("booking/remove-shop/{shopId}")
    public Call<JsonObject> removeShop(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("shopId") String shopId);

    /**
     * A String storyId in the path.
     */
    @DELETE("story/remove-story-by-id/{storyId}")
    public Call<JsonObject> removeStoryById(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("storyId") String storyId);

    /**
     * A GET with two int segments, tournament then team.
     */
    @GET("tournament/remove-teams-in-tournament/{tournamentId}/{teamId}")
    public Call<JsonObject> removeTeamFromTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("tournamentId") int tournamentId, @Path("teamId") int teamId);

    /**
     * Sends the UpdateTournamentAwardRequestKt type that updateTournamentAward also takes.
     */
    @POST("tournament/remove-tournament-player-award")
    public Call<JsonObject> removeTournamentAward(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body UpdateTournamentAwardRequestKt request);

    /**
     * A POST with headers only and an empty body.
     */
    @POST("user/upload-contact-remove")
    public Call<JsonObject> removeUploadedContacts(@Header("udid") String udid, @Header("Authorization") String apiKey);

    /**
     * A PUT with headers only and an empty body.
     */
    @PUT("user/remove-user-profile")
    public Call<JsonObject> removeUserProfile(@Header("udid") String udid, @Header("Authorization") String apiKey);

    /**
     * Posts a JsonObject to the chat report route.
     */
    @POST("chat/player/report-chat-user")
    public Call<JsonObject> reportChatUser(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A POST with no body, keyed by the String id.
     */
    @POST("newsfeed/report-news-feed-comment/{id}")
    public Call<JsonObject> reportCommentNewsfeed(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    /**
     * Same route as reportMatch.
     */
    @POST("match/report-match")
    public Call<JsonObject> reportMatchFake(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A POST with no body, keyed by the String id.
     */
    @POST("proclubfeed/report-pro-club-feed-post/{id}")
    public Call<JsonObject> reportProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    /**
     * type is "bookmark" or "unbookmark", as for the feed and marketplace bookmark routes.
     */
    @POST("proclubfeed/pro-club-feed-bookmark/{id}/{type}")
    public Call<JsonObject> setProClubFeedBookmark(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * A POST with no body, keyed by the String id.
     */
    @POST("proclubfeed/report-pro-club-feed-comment/{id}")
    public Call<JsonObject> reportProClubFeedPostComment(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    /**
     * Posts the reason chosen from getReasonForNotAddingPlayerInTeam.
     */
    @POST("player/set-reason-for-not-adding-player")
    public Call<JsonObject> reportReasonNotAddingPlayer(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Posts the reason chosen from getReasonForNotAddingTeamInTournament.
     */
    @POST("team/set-reason-for-not-adding-team")
    public Call<JsonObject> reportReasonNotAddingTeam(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Resends the delete-user code; verifyDeleteUserOTP checks it.
     */
    @POST("user/resend-otp-delete-user")
    public Call<JsonObject> resendDeleteUserOTP(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Sends no Authorization header; the body is a typed ResendOtpRequest.
     */
    @POST("user/resend-otp")
    public Call<JsonObject> resendOtp(@Header("udid") String udid, @Body ResendOtpRequest request);

    /**
     * The user/v2 variant, with an untyped JsonObject body.
     */
    @POST("user/v2/resend-otp")
    public Call<JsonObject> resendOtpV2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * Sends the ResendOtpRequest type again, on the email route.
     */
    @POST("user/resend-email-otp")
    public Call<JsonObject> resendOtpViaEmail(@Header("udid") String udid, @Body ResendOtpRequest request);

    /**
     * The user/v2 email variant, with an untyped JsonObject body.
     */
    @POST("user/v2/resend-email-otp")
    public Call<JsonObject> resendOtpViaEmailV2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * Posts the choice back to the route read by chooseYourRole.
     */
    @POST("tournament/save-choose-your-role-details")
    public Call<JsonObject> saveChooseYourRole(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Multipart: match_id and tournament_id are boxed Integers and are skipped when null; the
     * three RequestBody parts are sent as given; file is a raw part.
     */
    @Multipart
    @POST("other/save-video-upload-data")
    public Call<JsonObject> saveVideoUploadData(@Header("udid") String udid, @Header("Authorization") String apiKey, @Part("match_id") Integer matchId, @Part("tournament_id") Integer tournamentId, @Part("file_name") RequestBody requestBody, @Part("orientation") RequestBody orientation, @Part("file_type") RequestBody fileType, @Part MultipartBody.Part file);

    /**
     * Two ints and two Strings fill the path, and a null keyword fails the build; pagesize is
     * always sent.
     */
    @GET("match/search-association-match-official/{associationId}/{type}/{searchBy}/{keyword}")
    public Call<JsonObject> searchAssociationMatchOfficials(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("associationId") int associationId, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The keyword is percent-encoded into the path.
     */
    @GET("association/get-association-grounds-by-name/{associationId}/{searchKeyword}")
    public Call<JsonObject> searchGrounds(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("associationId") int associationId, @Path("searchKeyword") String searchKeyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Same as searchAssociationMatchOfficials without the association segment.
     */
    @GET("match/search-match-official/{type}/{searchBy}/{keyword}")
    public Call<JsonObject> searchMatchOfficials(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Two String segments plus paging with a fixed pagesize.
     */
    @GET("player/search-players/{association_id}/{name}")
    public Call<JsonObject> searchPlayerAssociation(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("association_id") String association_id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A POST with no body; the name fills the path.
     */
    @POST("feed/get-tag-user/{name}")
    public Call<JsonObject> searchPlayerForTag(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("name") String name);

    /**
     * Same shape as searchPlayerAssociation, on the team route.
     */
    @GET("team/search-teams/{association_id}/{name}")
    public Call<JsonObject> searchTeamAssociation(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("association_id") String association_id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The name is percent-encoded; paging is optional.
     */
    @GET("match/arrange/search-team-by-name/{name}")
    public Call<JsonObject> searchTeamForArrangeMatch(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The player name is percent-encoded into the path.
     */
    @GET("tournament/search-tournament-players/{tournamentId}/{playerName}")
    public Call<JsonObject> searchTournamentPlayers(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("tournamentId") int tournamentId, @Path("playerName") String playerName, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Posts the notification as a JsonObject.
     */
    @POST("chat/player/send-chat-notification")
    public Call<JsonObject> sendChatNotification(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Starts the delete-user code flow; resendDeleteUserOTP and verifyDeleteUserOTP follow it.
     */
    @POST("user/send-otp-delete-user")
    public Call<JsonObject> sendDeleteUserOTP(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Sends no Authorization header; the body is a JsonObject.
     */
    @POST("user/send-email-otp-without-user")
    public Call<JsonObject> sendEmailOtpWithoutUser(@Header("udid") String udid, @Body JsonObject request);

    /**
     * The user/v2 variant of sendEmailOtpWithoutUser.
     */
    @POST("user/v2/send-email-otp-without-user")
    public Call<JsonObject> sendEmailOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * Posts the notification as a JsonObject.
     */
    @POST("cricpay/send-expense-notification")
    public Call<JsonObject> sendExpenseNotification(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Sends no Authorization header.
     */
    @POST("user/send-mobile-otp-without-user")
    public Call<JsonObject> sendMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject request);

    /**
     * The user/v2 variant of sendMobileOtpWithoutUser.
     */
    @POST("user/v2/send-mobile-otp-without-user")
    public Call<JsonObject> sendMobileOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * Posts several messages in one JsonObject.
     */
    @POST("chat/player/send-multiple-message")
    public Call<JsonObject> sendMultipleMessages(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Sends a SigninRequest body, the same type signin posts.
     */
    @POST("player/send-otp-at-player-add-in-team")
    public Call<JsonObject> sendOTPToPlayer(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SigninRequest request);

    /**
     * verifyPlayerViaOtpToStartMatch checks the code sent here.
     */
    @POST("match/send-otp-for-create-match")
    public Call<JsonObject> sendOTPToPlayerToStartMatch(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * The long userId is written in decimal.
     */
    @POST("chat/player/send-sms-to-unverified-user/{userId}")
    public Call<JsonObject> sendSMSToUnverifiedUser(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("userId") long userId);

    /**
     * acceptOrRejectScoringInAppRequest answers what this sends.
     */
    @POST("match/send-scoring-inapp-request")
    public Call<JsonObject> sendScoringInAppRequest(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A user/v2 route that sends both headers.
     */
    @POST("user/v2/send-user-email-otp")
    public Call<JsonObject> sendUserEmailOTPV2(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject request);

    /**
     * Sends a typed ServicesContactLogRequest.
     */
    @POST("booking/services-contact-log")
    public Call<JsonObject> servicesContactLog(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body ServicesContactLogRequest request);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("adsponsor/add-sponsor-viewer")
    public Call<JsonObject> setAdSponsorImpression(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Reports views and clicks for getBrandPromotionData items.
     */
    @PUT("promotion/set-brand-promotion-view-and-click")
    public Call<JsonObject> setBrandPromotionViewAndClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * The typed counterpart to checkGroundLatLong.
     */
    @PUT("booking/set-ground-lat-long")
    public Call<JsonObject> setGroundLatLong(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetGroundLatLongRequest request);

    /**
     * Posts the feedback as a JsonObject.
     */
    @POST("insights/set-insight-review-feedback-data")
    public Call<JsonObject> setInsightsReviewFeedbackData(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("adsponsor/set-listing-sponsor-impression")
    public Call<JsonObject> setListingSponsorImpression(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("booking/set-live-stream-provider-view-and-click")
    public Call<JsonObject> setLiveStreamProviderViewClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("marketplace/set-market-place-feed-view-and-click")
    public Call<JsonObject> setMarketPlaceClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * String id and type fill the path.
     */
    @POST("marketplace/market-place-bookmark/{id}/{type}")
    public Call<JsonObject> setMarketPlaceFeedBookMark(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * String id and type fill the path.
     */
    @POST("marketplace/market-place-like/{id}/{type}")
    public Call<JsonObject> setMarketPlaceFeedLike(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * Sends a SetMatchEndRequest.
     */
    @PUT("match/set-match-end")
    public Call<JsonObject> setMatchEnd(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchEndRequest request);

    /**
     * Sends the same SetMatchStartInningRequest type that setMatchStartInning uses.
     */
    @PUT("match/set-match-end-inning")
    public Call<JsonObject> setMatchEndInning(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchStartInningRequest request);

    /**
     * Sends a typed SetMatchOfficialRequest.
     */
    @POST("match/set-match-official")
    public Call<JsonObject> setMatchOfficial(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchOfficialRequest request);

    /**
     * An int matchId plus a JsonObject body.
     */
    @POST("match/set-match-scoring-settings/{matchId}")
    public Call<JsonObject> setMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId, @Body JsonObject body);

    /**
     * Posts the streaming URL as a JsonObject.
     */
    @POST("match/set-match-social-media-streaming-url")
    public Call<JsonObject> setMatchSocialMediaStreamingURL(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Shares its request type with setMatchEndInning.
     */
    @PUT("match/set-match-start-inning")
    public Call<JsonObject> setMatchStartInning(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchStartInningRequest request);

    /**
     * A PUT with headers only and an empty body.
     */
    @PUT("gamification/set-newly-achieve-gamification-is-view")
    public Call<JsonObject> setNewlyBadgesView(@Header("udid") String udid, @Header("Authorization") String apiKey);

    /**
     * String id and type fill the path.
     */
    @POST("newsfeed/newsfeed-bookmark/{id}/{type}")
    public Call<JsonObject> setNewsFeedBookmark(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * String id and type fill the path.
     */
    @POST("newsfeed/news-feed-comment-reaction/{id}/{type}")
    public Call<JsonObject> setNewsFeedCommentLike(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * String id and type fill the path.
     */
    @POST("newsfeed/news-feed-like/{id}/{type}")
    public Call<JsonObject> setNewsFeedLike(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * The body is a JsonArray, so several items go in one request.
     */
    @PUT("newsfeed/set-news-feed-view-and-click")
    public Call<JsonObject> setNewsfeedClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonArray jsonArray);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("booking/set-other-service-provider-view-and-click")
    public Call<JsonObject> setOtherServiceProviderViewClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Posts a JsonObject to the popular-action route.
     */
    @POST("feed/set-popular-action")
    public Call<JsonObject> setPopularAction(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("feed/set-pro-feed-card-view-and-click")
    public Call<JsonObject> setProBannerClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * The body is a JsonArray, as in setNewsfeedClickView.
     */
    @POST("proclubfeed/set-pro-club-feed-view-and-click")
    public Call<JsonObject> setProClubFeedViewAndClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonArray jsonArray);

    /**
     * Posts a JsonObject to the reason route.
     */
    @POST("match/set-reason-for-not-scoring-match")
    public Call<JsonObject> setReasonForNotCreatingMatch(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Posts the reason chosen from getReasonForNotRegisteringTournament.
     */
    @POST("tournament/set-reason-for-not-registering-tournament")
    public Call<JsonObject> setReasonForNotRegisteringTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * A PUT with no body; String id and type fill the path.
     */
    @PUT("story/save-story/{id}/{type}")
    public Call<JsonObject> setSaveUnsave(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("newsfeed/set-sponsor-news-feed-view-and-click")
    public Call<JsonObject> setSponsoredNewsfeedClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Posts the impression as a JsonObject.
     */
    @POST("story/set-story-impression")
    public Call<JsonObject> setStoryImpression(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Sends a typed SetTournametAsFavoriteRequest.
     */
    @POST("tournament/set-tournaments-as-favourite")
    Call<JsonObject> setTournamentAsFavorite(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body SetTournametAsFavoriteRequest setTournametAsFavoriteRequest);

    /**
     * Sends a typed TournamentInterest.
     */
    @POST("tournament/set-tournament-as-interested")
    Call<JsonObject> setTournamentAsInterested(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body TournamentInterest tournamentInterest);

    /**
     * The body is a JsonArray of awards.
     */
    @POST("tournament/set-tournament-award")
    Call<JsonObject> setTournamentAward(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonArray jsonArray);

    /**
     * Sends a SetTournamentHeroRequest.
     */
    @POST("tournament/update-tournament-heroes")
    Call<JsonObject> setTournamentHeroes(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body SetTournamentHeroRequest setTournamentHeroRequest);

    /**
     * Posts the officials as a JsonObject.
     */
    @POST("tournament/set-tournament-officials")
    Call<JsonObject> setTournamentMatchOfficial(@Header("udid") String udid,
                                                @Header("Authorization") String authToken,
                                                @Body JsonObject jsonObject);

    /**
     * An int tournamentId plus a JsonObject body.
     */
    @POST("tournament/set-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> setTournamentScoringSettings(@Header("udid") String udid,
                                                  @Header("Authorization") String authToken,
                                                  @Path("tournamentId") int tournamentId,
                                                  @Body JsonObject jsonObject);

    /**
     * A PUT with a JsonObject body under user/v2.
     */
    @PUT("user/v2/set-user-pin")
    Call<JsonObject> setUserPinInCaseOfForgotV2(@Header("udid") String udid,
                                                 @Header("Authorization") String authToken,
                                                 @Body JsonObject jsonObject);

    /**
     * A PUT with a JsonObject body under user/v2.
     */
    @PUT("user/v2/edit-user-pin")
    Call<JsonObject> setUserPinV2(@Header("udid") String udid,
                                  @Header("Authorization") String authToken, @Body JsonObject jsonObject);

    /**
     * The rating and free-text comment both go into the path. Retrofit percent-encodes characters
     * such as a slash, question mark or space, and a null comment fails the build.
     */
    @GET("setting/set-app-rating/{rating}/{comment}")
    Call<JsonObject> setUserRattingForApp(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Path("rating") String userRating, @Path("comment") String userComment);

    /**
     * A PUT with headers only and an empty body.
     */
    @PUT("user/set-user-whatsapp-permission")
    Call<JsonObject> setUserWhatsappPermission(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken);

    /**
     * unsettleExpense reverses what this posts.
     */
    @POST("cricpay/settle-expense")
    Call<JsonObject> settleExpense(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * updateShopDetail sends the same ShopRegistrationRequest type by PUT.
     */
    @POST("booking/add-sport-shop")
    Call<JsonObject> shopRegistration(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body ShopRegistrationRequest shopRegistrationRequest);

    /**
     * Sends no Authorization header; the body is a JsonObject.
     */
    @POST("user/create-user-with-email")
    Call<JsonObject> signInUserWithEmail(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    /**
     * The user/v2 variant of signInUserWithEmail.
     */
    @POST("user/v2/create-user-with-email")
    Call<JsonObject> signInUserWithEmailV2(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    /**
     * The parameter named player_id carries the Authorization token.
     */
    @POST("user/signout")
    Call<JsonObject> signOut(
            @Header("udid") String deviceID,
            @Header("Authorization") String player_id);

    /**
     * The parameter named playerId carries the token.
     */
    @POST("user/v2/logout-from-all-device")
    Call<JsonObject> signOutAllDevicesV2(
            @Header("udid") String deviceID,
            @Header("Authorization") String playerId);

    /**
     * The parameter named playerId carries the token.
     */
    @POST("user/v2/sign-out")
    Call<JsonObject> signOutV2(
            @Header("udid") String deviceID,
            @Header("Authorization") String playerId);

    /**
     * Sends no Authorization header; the body is a SigninRequest.
     */
    @POST("user/user-signin")
    Call<JsonObject> signin(
            @Header("udid") String udid, @Body SigninRequest signinRequest);

    /**
     * The security argument goes out under a header with a fixed literal name; a null security
     * drops that header.
     */
    @POST("user/signin-with-verified-device")
    Call<JsonObject> signinNew(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    /**
     * Same two headers as signinNew, under user/v2.
     */
    @POST("user/v2/sign-in-with-verified-device")
    Call<JsonObject> signinNewV2(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    /**
     * The TrueProfile object from the SDK is serialized by the request-body converter.
     */
    @POST("user/signin-with-truecaller")
    Call<JsonObject> signinTruecaller(@Header("udid") String udid,
                                      @Body TrueProfile jsonObject);

    /**
     * The user/v2 variant with the same TrueProfile body.
     */
    @POST("user/v2/sign-in-with-true-caller")
    Call<JsonObject> signinTruecallerV2(@Header("udid") String udid,
                                        @Body TrueProfile jsonObject);

    /**
     * Sends no Authorization header.
     */
    @POST("user/v2/user-sign-in")
    Call<JsonObject> signinV2(@Header("udid") String udid,
                              @Body JsonObject jsonObject);

    /**
     * Sends no Authorization header.
     */
    @POST("user/signin-with-otpless")
    Call<JsonObject> signinWithOTPLess(@Header("udid") String udid,
                                       @Body JsonObject jsonObject);

    /**
     * The user/v2 variant of signinWithOTPLess.
     */
    @POST("user/v2/sign-in-with-otp-less")
    Call<JsonObject> signinWithOTPLessV2(@Header("udid") String udid,
                                         @Body JsonObject jsonObject);

    /**
     * Sends no Authorization header; the body is a SigninPinRequest.
     */
    @POST("user/user-signin-pin")
    Call<JsonObject> signinWithPin(
            @Header("udid") String udid, @Body SigninPinRequest signinPinRequest);

    /**
     * Reuses SigninPinRequest on the email route.
     */
    @POST("user/user-email-signin-with-pin")
    Call<JsonObject> signinWithPinEmail(
            @Header("udid") String udid, @Body SigninPinRequest signinPinRequest);

    /**
     * The user/v2 email pin route, with a JsonObject body.
     */
    @POST("user/v2/user-email-sign-in-with-pin")
    Call<JsonObject> signinWithPinEmailV2(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    /**
     * The user/v2 pin route, with a JsonObject body.
     */
    @POST("user/v2/user-sign-in-pin")
    Call<JsonObject> signinWithPinV2(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    /**
     * Posts a JsonObject to start ticker streaming.
     */
    @POST("youtube/obsticker/start-ticker-streaming")
    Call<JsonObject> startTickerStreaming(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * Posts the bonus point as a JsonObject.
     */
    @POST("match/add-bonus-point-in-match")
    Call<JsonObject> submitBonusPoint(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * getPowerPlayDataNew reads back what this posts.
     */
    @POST("match/set-match-power-play-new")
    Call<JsonObject> submitPowerPlayDataNew(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * Posts the survey answers as a JsonObject.
     */
    @POST("payment/set-reason-for-cancel-payment")
    Call<JsonObject> submitProSuveyData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * Posts answers for the survey read by getQuizData.
     */
    @POST("survey/complete-survey-factor-data")
    Call<JsonObject> submitQuizData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The static content-type header is added to the request alongside the two dynamic headers.
     */
    @Headers("content-type: application/json")
    @POST("scoring/sync-scoring")
    Call<JsonObject> syncScoring(@Header("udid") String udid,
                                 @Header("Authorization") String authToken,
                                 @Body JsonObject jsonObject);

    /**
     * Same fixed content-type header as syncScoring.
     */
    @Headers("content-type: application/json")
    @POST("postmatchedit/post-match-edit-sync")
    Call<JsonObject> syncScoringAfterEdit(@Header("udid") String udid,
                                          @Header("Authorization") String authToken,
                                          @Body JsonObject jsonObject);

    /**
     * Posts the tournament as a JsonObject.
     */
    @POST("tournament/v2/manage-tournament")
    Call<JsonObject> tournamentRegistration(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The reverse of blockUser.
     */
    @PUT("chat/player/unblock-player-chat-message/{toId}")
    Call<JsonObject> unBlockUser(@Header("udid") String udid,
                                 @Header("Authorization") String authToken,
                                 @Path("toId") int toId);

    /**
     * Shares PlayerIdRequest with followPlayer.
     */
    @POST("player/unfollow-player")
    Call<JsonObject> unFollowPlayer(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body PlayerIdRequest playerIdRequest);

    /**
     * Two int segments, mapping then expense.
     */
    @PUT("cricpay/unsettle-expense/{expensePlayerMappingId}/{expenseId}")
    Call<JsonObject> unsettleExpense(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Path("expensePlayerMappingId") int expensePlayerMappingId,
            @Path("expenseId") int expenseId);

    /**
     * A PUT that sends the same AcademyRegistrationRequest type as academyRegistration.
     */
    @PUT("booking/update-coaching-center")
    Call<JsonObject> updateAcademyDetail(@Header("udid") String udid, @Header("Authorization") String authToken,
                                         @Body AcademyRegistrationRequest academyRegistrationRequest);

    /**
     * Both values are String path segments.
     */
    @PUT("setting/set-app-version/{deviceID}/{version}")
    Call<JsonObject> updateAppVersion(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Path("deviceID") String deviceID, @Path("version") String versionCode);

    /**
     * Writes what getAssociationNotificationsSettings reads.
     */
    @POST("association/set-check-uncheck-association-notification-pref")
    Call<JsonObject> updateAssociationNotificationPref(@Header("udid") String udid,
                                                       @Header("Authorization") String authToken,
                                                       @Body JsonObject jsonObject);

    /**
     * Posts to a -v2 route with a JsonObject body.
     */
    @POST("booking/update-booking-app-for-ground-owner-v2")
    Call<JsonObject> updateBookingAppForGroundOwner(@Header("udid") String udid,
                                                    @Header("Authorization") String authToken,
                                                    @Body JsonObject jsonObject);

    /**
     * The PUT counterpart of addBookingAppGroundPaymentData.
     */
    @PUT("booking/update-booking-app-ground-payment-data")
    Call<JsonObject> updateBookingAppGroundPaymentData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The PUT counterpart of addBookingAppPendingGroundPaymentData.
     */
    @PUT("booking/update-booking-app-pending-fees-payment-data")
    Call<JsonObject> updateBookingAppPendingGroundPaymentData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * Same route as updateUmpire.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateCoachDetail(@Header("udid") String udid,
                                       @Header("Authorization") String authToken,
                                       @Body AddCoachToAcademyRequest addCoachToAcademyRequest);

    /**
     * An int id and a String type fill the path.
     */
    @PUT("booking/set-eco-system-publish/{id}/{type}")
    Call<JsonObject> updateEcoSystemForPublish(
            @Header("udid") String deviceId,
            @Header("Authorization") String loginToken, @Path("id") int id,
            @Path("type") String type);

    /**
     * The PUT counterpart of addInAppPurchaseDetail.
     */
    @PUT("payment/edit-google-in-app-purchase-details")
    Call<JsonObject> updateInAppPurchaseDetail(
            @Header("udid") String udid,
            @Header("Authorization") String loginToken, @Body JsonObject jsonObject);

    /**
     * Sends UpdatePaymentRequestKt, the type shared by every update-payment route here.
     */
    @PUT("youtube/update-live-streaming-payment-status")
    Call<JsonObject> updateLiveStreamingPaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("looking/edit-looking-for")
    Call<JsonObject> updateLookingForPost(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * Sends an UpdatePaymentRequestKt.
     */
    @PUT("marketplace/update-marketplace-payment-status")
    Call<JsonObject> updateMarketPlacePaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    /**
     * Sends the AddMarketPlaceDateRequestKt type, in a parameter named matchRequestKt.
     */
    @PUT("marketplace/update-market-place")
    Call<JsonObject> updateMarketPlacePost(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body AddMarketPlaceDateRequestKt matchRequestKt);

    /**
     * Sends the CreateMatchRequest type, the same as createMatch.
     */
    @PUT("match/update-match")
    Call<JsonObject> updateMatch(@Header("udid") String udid,
                                 @Header("Authorization") String authToken,
                                 @Body CreateMatchRequest createMatchRequest);

    /**
     * Sends an UpdateNorviRexRequest.
     */
    @POST("match/update-match-heroes")
    Call<JsonObject> updateMatchHeroes(@Header("udid") String udid,
                                       @Header("Authorization") String authToken,
                                       @Body UpdateNorviRexRequest updateNorviRexRequest);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("match/edit-live-match-details")
    Call<JsonObject> updateMatchInfoFromEditScorecard(@Header("udid") String udid,
                                                      @Header("Authorization") String authToken,
                                                      @Body JsonObject jsonObject);

    /**
     * Sends an UpdateMatchOversRequest.
     */
    @PUT("match/update-match-over")
    Call<JsonObject> updateMatchOvers(@Header("udid") String udid,
                                      @Header("Authorization") String authToken,
                                      @Body UpdateMatchOversRequest updateMatchOversRequest);

    /**
     * Writes the settings getNotificationsSettings reads.
     */
    @PUT("notifications/update-notifications-settings-for-user")
    Call<JsonObject> updateNotificationForUser(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("organizer/update-tournament-organizer")
    Call<JsonObject> updateOrganiserDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * Sends an UpdatePaymentRequestKt.
     */
    @PUT("cricinsightspayment/update-payment-status")
    Call<JsonObject> updatePaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    /**
     * Sends an UpdatePlayerRequest.
     */
    @PUT("player/update-player")
    Call<JsonObject> updatePlayer(@Header("udid") String udid,
                                  @Header("Authorization") String authToken,
                                  @Body UpdatePlayerRequest updatePlayerRequest);

    /**
     * Sends an UpdatePlayerProfileInTeamRequest.
     */
    @PUT("team/update-player-profile-in-team")
    Call<JsonObject> updatePlayerProfileInTeam(@Header("udid") String udid,
                                               @Header("Authorization") String authToken,
                                               @Body UpdatePlayerProfileInTeamRequest updatePlayerProfileInTeamRequest);

    /**
     * Sends an UpdatePlayerViaNationalIdRequest.
     */
    @PUT("user/edit-player-registration")
    Call<JsonObject> updatePlayerVianationalId(@Header("udid") String udid,
                                               @Header("Authorization") String authToken,
                                               @Body UpdatePlayerViaNationalIdRequest updatePlayerViaNationalIdRequest);

    /**
     * Sends an UpdatePushToken body.
     */
    @POST("user/v2/edit-push-token")
    Call<JsonObject> updatePushToken(@Header("udid") String deviceId, @Header("Authorization") String authToken,
                                     @Body UpdatePushToken updatePushToken);

    /**
     * An int id and a String type fill the path; the body is a JsonObject.
     */
    @PUT("booking/rating/update-rating-information-detail/{updateId}/{type}")
    Call<JsonObject> updateRating(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Path("updateId") int updateId,
            @Path("type") String type, @Body JsonObject requestObject);

    /**
     * Sends an UpdatePaymentRequestKt.
     */
    @PUT("youtube/obsticker/update-ticker-streaming-payment")
    Call<JsonObject> updateScoreTickerPaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    /**
     * Sends an UpdateSellerProfileRequest.
     */
    @PUT("marketplace/update-seller-profile")
    Call<JsonObject> updateSellerProfile(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body UpdateSellerProfileRequest updateSellerProfileRequest);

    /**
     * Sends the ShopRegistrationRequest type, the same as shopRegistration.
     */
    @PUT("booking/update-sport-shop")
    Call<JsonObject> updateShopDetail(@Header("udid") String udid,
                                      @Header("Authorization") String authToken,
                                      @Body ShopRegistrationRequest shopRegistrationRequest);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("booking/update-slot")
    Call<JsonObject> updateSlot(@Header("udid") String udid,
                                @Header("Authorization") String authToken,
                                @Body JsonObject jsonObject);

    /**
     * A POST despite the update name; the body is a JsonObject.
     */
    @POST("payment/activate-subscription")
    Call<JsonObject> updateSubscriptionPaymentStatus(@Header("udid") String udid,
                                                     @Header("Authorization") String authToken,
                                                     @Body JsonObject updateSubscriptionPaymentRequestKt);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("tournament/sponsor/update-sponsor-payment")
    Call<JsonObject> updateSuperSponsorPayment(@Header("udid") String udid, @Header("Authorization") String authToken,
                                               @Body JsonObject jsonObject);

    /**
     * Sends an UpdatePaymentRequestKt.
     */
    @PUT("insights/tshirtoffer/update-tshirt-payment")
    Call<JsonObject> updateTShirtPaymentStatus(@Header("udid") String udid,
                                               @Header("Authorization") String authToken,
                                               @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("team/update-team")
    Call<JsonObject> updateTeam(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body JsonObject jsonObject);

    /**
     * Sends an UpdateTossDetailsRequest.
     */
    @PUT("match/update-toss-details")
    Call<JsonObject> updateTossDetails(@Header("udid") String udid,
                                       @Header("Authorization") String authToken,
                                       @Body UpdateTossDetailsRequest updateTossDetailsRequest);

    /**
     * Shares its request type with removeTournamentAward.
     */
    @POST("tournament/edit-tournament-award")
    Call<JsonObject> updateTournamentAward(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body UpdateTournamentAwardRequestKt updateTournamentAwardRequest);

    /**
     * Same route as updateCoachDetail.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateUmpire(@Header("udid") String udid,
                                  @Header("Authorization") String authToken,
                                  @Body AddUmpireRequest addUmpireRequest);

    /**
     * A PUT with a JsonObject body.
     */
    @PUT("user/update-user-mobile-number")
    Call<JsonObject> updateUserMobileNumber(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The UpdateProfileRequest travels in a parameter named createMatchRequest.
     */
    @PUT("user/update-profile")
    Call<JsonObject> updateUserProfile(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdateProfileRequest createMatchRequest);

    /**
     * The user/v2 variant, with a JsonObject body.
     */
    @PUT("user/v2/edit-profile")
    Call<JsonObject> updateUserProfileV2(@Header("udid") String udid,
                                         @Header("Authorization") String authToken,
                                         @Body JsonObject updateProfileRequest);

    /**
     * Sends an UploadContactRequest; removeUploadedContacts clears what it stored.
     */
    @POST("user/upload-contact")
    Call<JsonObject> uploadContacts(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body UploadContactRequest uploadContactRequest);

    /**
     * Every boxed Integer part is skipped when null, and so are the two raw file parts. A request
     * can therefore name just the ids it needs.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(
            @Header("udid") String deviceId,
            @Header("Authorization") String authKey,
            @Part("user_id") Integer userId,
            @Part("team_id") Integer teamId,
            @Part("match_id") Integer matchId,
            @Part("tournament_id") Integer tournamentId,
            @Part MultipartBody.Part mediaFile,
            @Part("service_id") Integer serviceId,
            @Part("coach_center_id") Integer coachCenterId,
            @Part("ground_id") Integer groundId,
            @Part("shop_id") Integer shopId,
            @Part("market_place_id") Integer marketPlaceId,
            @Part("market_place_seller_id") Integer marketPlaceSellerId,
            @Part("tournament_organizer_id") Integer organizerId,
            @Part MultipartBody.Part thumbnailFile);

    /**
     * Same upload route as the overload above, with a different set of id parts, each skipped when
     * null.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(
            @Header("udid") String deviceId,
            @Header("Authorization") String authKey,
            @Part MultipartBody.Part mediaFile,
            @Part MultipartBody.Part thumbnailFile,
            @Part("live_stream_provider_id") Integer liveStreamProviderId,
            @Part("service_provider_id") Integer serviceProviderId,
            @Part("job_user_profile_id") Integer jobUserProfileId,
            @Part("market_brand_ad_id") Integer marketBrandAdId,
            @Part("tournament_id") Integer tournamentId,
            @Part("tournament_sponsor_id") Integer tournamentSponsorId);

    /**
     * A JsonObject body named createMatchRequest.
     */
    @POST("user/verify-otp-delete-user")
    Call<JsonObject> verifyDeleteUserOTP(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonObject createMatchRequest);

    /**
     * Sends no Authorization header.
     */
    @POST("user/verify-email-otp-without-user")
    Call<JsonObject> verifyEMailOtpWithoutUser(@Header("udid") String udid,
                                               @Body JsonObject jsonObject);

    /**
     * The user/v2 variant of verifyEMailOtpWithoutUser.
     */
    @POST("user/v2/verify-email-otp-without-user")
    Call<JsonObject> verifyEMailOtpWithoutUserV2(@Header("udid") String udid,
                                                 @Body JsonObject jsonObject);

    /**
     * Sends no Authorization header.
     */
    @POST("user/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUser(@Header("udid") String udid,
                                                @Body JsonObject jsonObject);

    /**
     * The user/v2 variant of verifyMobileOtpWithoutUser.
     */
    @POST("user/v2/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUserV2(@Header("udid") String udid,
                                                  @Body JsonObject jsonObject);

    /**
     * Sends the same fixed-name security header as signinNew.
     */
    @POST("user/verify-otp")
    Call<JsonObject> verifyOtp(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    /**
     * Checks the code sent by addNumberSendOTP.
     */
    @POST("user/verify-add-mobile-number-otp")
    Call<JsonObject> verifyOtpForAddNumber(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The user/v2 variant of verifyOtpForAddNumber.
     */
    @POST("user/v2/verify-add-mobile-number-otp")
    Call<JsonObject> verifyOtpForAddNumberV2(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The user/v2 variant of verifyOtp, with the same two headers.
     */
    @POST("user/v2/verify-otp")
    Call<JsonObject> verifyOtpV2(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    /**
     * Sends no Authorization header.
     */
    @POST("user/v2/verify-email-otp")
    Call<JsonObject> verifyOtpViaEmailV2(@Header("udid") String udid,
                                         @Body JsonObject jsonObject);

    /**
     * Checks the code sent by sendOTPToPlayerToStartMatch.
     */
    @POST("match/verify-otp-for-create-match")
    Call<JsonObject> verifyPlayerViaOtpToStartMatch(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonObject createMatchRequest);

    /**
     * Checks the code sent by sendUserEmailOTPV2.
     */
    @POST("user/v2/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtpV2(@Header("udid") String udid,
                                          @Header("Authorization") String authToken,
                                          @Body JsonObject jsonObject);

    /**
     * A user/v2 route that sends both headers.
     */
    @POST("user/v2/verify-user-otp")
    Call<JsonObject> verifyUserOtpV2(@Header("udid") String udid,
                                     @Header("Authorization") String authToken,
                                     @Body JsonObject jsonObject);

    /**
     * planId is an int and always appears.
     */
    @DELETE("marketplace/wipe-marketplace-data/{marketPlaceId}")
    Call<JsonObject> wipeMarketPlaceData(@Header("udid") String udid, @Header("Authorization") String authToken,
                                         @Path("marketPlaceId") int marketPlaceId, @Query("planId") int planId);


    /**
     * type is filled from the parameter named searchType.
     */
    @GET("user/get-global-recent-search")
    Call<JsonObject> getGlobalRecentSearch(@Header("udid") String udid, @Header("Authorization") String authorization,
                                           @Query("type") String searchType);

    /**
     * A GET with the two headers only.
     */
    @GET("user/get-global-search-tabs")
    Call<JsonObject> getGlobalSearchTabs(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET keyed by the int gamificationId.
     */
    @GET("gamification/get-gamification-filter-data/{gamificationId}")
    Call<JsonObject> getGamificationFilterData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                               @Path("gamificationId") int gamificationId);

    /**
     * pagesize is always sent; the two filter lists are optional.
     */
    @GET("gamification/get-gamification-detail/{gamificationId}")
    Call<JsonObject> getGamificationDeail(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Path("gamificationId") int gamificationId, @Query("ballTypeIds") String ballTypeIds,
                                          @Query("locationIds") String locationIds, @Query("pageno") Long pageNo,
                                          @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Overload without playerId.
     */
    @GET("gamification/get-gamification-info/{gamificationId}")
    Call<JsonObject> getGamificationInfo(@Header("udid") String udid, @Header("Authorization") String authorization,
                                         @Path("gamificationId") int gamificationId);

    /**
     * Same route as the overload before it, adding playerId as an int that is always sent.
     */
    @GET("gamification/get-gamification-info/{gamificationId}")
    Call<JsonObject> getGamificationInfo(@Header("udid") String udid, @Header("Authorization") String authorization,
                                         @Path("gamificationId") int gamificationId, @Query("playerId") int playerId);

    /**
     * screen and type drop out when null.
     */
    @GET("insights/get-go-pro-content")
    Call<JsonObject> getGoProContent(@Header("udid") String udid, @Header("Authorization") String authorization,
                                     @Query("screen") String screen, @Query("type") String type);

    /**
     * A GET with the two headers only.
     */
    @GET("insights/get-insight-learn-more-data")
    Call<JsonObject> getInsightLearnMoreData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET with the two headers only.
     */
    @GET("insights/get-limited-offers-data")
    Call<JsonObject> getLimitedOffersData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * pagesize is always sent; the search text is optional.
     */
    @GET("user/get-contact-invite-search")
    Call<JsonObject> getContactInviteSearch(@Header("udid") String udid, @Header("Authorization") String authorization,
                                            @Query("search") String search, @Query("pageno") Long pageNo,
                                            @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * language drops out when null.
     */
    @GET("team/get-verified-team-details")
    Call<JsonObject> getNorviRexVerifiedTeamDetails(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                    @Query("language") String language);

    /**
     * A GET keyed by the int expenseId.
     */
    @GET("team/cricpay/get-expense-detail/{expenseId}")
    Call<JsonObject> getExpenseDetailById(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Path("expenseId") int expenseId);

    /**
     * search and paging drop out when null.
     */
    @GET("team/search-teams")
    Call<JsonObject> searchTeams(@Header("udid") String udid, @Header("Authorization") String authorization,
                                 @Query("search") String search, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * The boxed Integer cityId cannot be null.
     */
    @GET("metadata/get-grounds-by-city/{cityId}")
    Call<JsonObject> getGroundsByCity(@Header("udid") String udid, @Header("Authorization") String authorization,
                                      @Path("cityId") Integer cityId);

    /**
     * pagesize is always sent.
     */
    @GET("team/cricpay/get-expense-list/{teamId}")
    Call<JsonObject> getExpenseList(@Header("udid") String udid, @Header("Authorization") String authorization,
                                    @Path("teamId") int teamId, @Query("pageno") Long pageNo,
                                    @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A GET keyed by the int expenseId.
     */
    @GET("team/cricpay/get-expense-split-users-details/{expenseId}")
    Call<JsonObject> getExpenseSplitUsersDetails(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                 @Path("expenseId") int expenseId);

    /**
     * cityId is an int and countryId a String segment.
     */
    @GET("newsfeed/get-home-screen-menu/{cityId}/{countryId}")
    Call<JsonObject> getHomeScreenMenu(@Header("udid") String udid, @Header("Authorization") String authorization,
                                       @Path("cityId") int cityId, @Path("countryId") String countryId,
                                       @Query("language") String language);

    /**
     * A GET keyed by the int cityId.
     */
    @GET("newsfeed/get-home-data/{cityId}")
    Call<JsonObject> getHomeData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                 @Path("cityId") int cityId);

    /**
     * A GET with the two headers only.
     */
    @GET("newsfeed/get-dressing-room-config-data")
    Call<JsonObject> getDressingRoomConfigData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * matchId is -1 when the help text is not about one match.
     */
    @GET("leaderboard/get-daily-top-performers-award-help-text/{matchId}/{typeCode}")
    Call<JsonObject> getDailyTopPerformersAwardHelpText(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                        @Path("matchId") int matchId, @Path("typeCode") int typeCode);

    /**
     * Two int segments, match then typeCode.
     */
    @GET("leaderboard/get-daily-top-performers-help-text/{matchId}/{typeCode}")
    Call<JsonObject> getDailyTopPerformersHelpText(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                   @Path("matchId") int matchId, @Path("typeCode") int typeCode);

    /**
     * language drops out when null.
     */
    @GET("tournament/get-create-tournament-form-data/{associationId}")
    Call<JsonObject> getCreateTournamentFormData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                 @Path("associationId") int associationId, @Query("language") String language);

    /**
     * Grounds of a city, without the Authorization header. A null search leaves the key out.
     */
    @GET("metadata/get-grounds/{cityId}")
    Call<JsonObject> getGround(@Header("udid") String udid, @Path("cityId") Integer cityId,
                               @Query("pageno") Long pageNo, @Query("datetime") Long datetime,
                               @Query("search") String search, @Query("pagesize") int pageSize);

    /**
     * language drops out when null.
     */
    @GET("tournament/get-delete-tournament-reasons")
    Call<JsonObject> getDeleteTournamentReasons(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                @Query("language") String language);

    /**
     * Overload whose tournamentid is an int that is always sent.
     */
    @GET("leaderboard/get-leaderboard-filter")
    Call<JsonObject> getLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Query("associationid") String associationId, @Query("tournamentid") int tournamentId,
                                          @Query("yearId") String associationYearId);

    /**
     * Same route as the overload above, with no query keys.
     */
    @GET("leaderboard/get-leaderboard-filter")
    Call<JsonObject> getLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET with the two headers only.
     */
    @GET("tournament/get-invitee-data")
    Call<JsonObject> getInviteeData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * tournamentId is an int query and always appears.
     */
    @GET("match/get-create-match-form-data/{associationId}")
    Call<JsonObject> getCreateMatchFormData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                            @Path("associationId") int associationId, @Query("tournamentId") int tournamentId,
                                            @Query("language") String language);

    /**
     * The parameter named inningsType fills the type key.
     */
    @GET("leaderboard/get-leaderboard-match-info/{tournamentId}/{playerId}")
    Call<JsonObject> getLeaderboardMatchInfo(@Header("udid") String udid, @Header("Authorization") String authorization,
                                             @Path("tournamentId") int tournamentId, @Path("playerId") int playerId,
                                             @Query("type") String inningsType);

    /**
     * Same keys as getBattingLeaderboard, without the hand filter.
     */
    @GET("leaderboard/get-fielding-leaderboard")
    Call<JsonObject> getFieldingLeaderboard(@Header("udid") String udid, @Header("Authorization") String authorization,
                                            @Query("associationid") String associationId, @Query("tournamentid") String tournamentId,
                                            @Query("yearId") String yearId, @Query("typeofmatch") int typeOfMatch,
                                            @Query("balltype") int ballType, @Query("locationid") int locationId,
                                            @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentCategory,
                                            @Query("filter") String filter, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * Same route as getStatesData.
     */
    @GET("metadata/get-states/{countryId}")
    Call<JsonObject> getStates(@Header("udid") String udid, @Header("Authorization") String authorization,
                               @Path("countryId") int countryId);

    /**
     * A GET with the two headers only.
     */
    @GET("livecontest/get-live-contest-data")
    Call<JsonObject> getLiveContentData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * latitude, longitude and is_active are primitives and always sent.
     */
    @GET("booking/get-ground-detail/{groundId}")
    Call<JsonObject> getGroundDetail(@Header("udid") String udid, @Header("Authorization") String authorization,
                                     @Path("groundId") int groundId, @Query("latitude") double latitude,
                                     @Query("longitude") double longitude, @Query("is_active") int isActive);

    /**
     * pagesize is always sent.
     */
    @GET("booking/get-ground-tournaments/{groundId}")
    Call<JsonObject> getGroundTournaments(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Path("groundId") int groundId, @Query("pageno") Long pageNo,
                                          @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The primitive coordinates are always present.
     */
    @GET("booking/get-ground-list")
    Call<JsonObject> getGroundDetailList(@Header("udid") String udid, @Header("Authorization") String authorization,
                                         @Query("cityIds") String cityIds, @Query("latitude") double latitude,
                                         @Query("longitude") double longitude, @Query("sortBy") String sortBy,
                                         @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * A String type segment.
     */
    @GET("booking/get-ecosystem-sort-by-list/{type}")
    Call<JsonObject> getEcosystemSortByList(@Header("udid") String udid, @Header("Authorization") String authorization,
                                            @Path("type") String type);

    /**
     * Same primitive keys as getGroundDetail.
     */
    @GET("booking/get-shop-detail/{shopId}")
    Call<JsonObject> getCricketShopDetail(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Path("shopId") int shopId, @Query("latitude") double latitude,
                                          @Query("longitude") double longitude, @Query("is_active") int isActive);

    /**
     * pagesize is always sent.
     */
    @GET("booking/get-ground-range-list/{rangeId}")
    Call<JsonObject> getGroundRangeList(@Header("udid") String udid, @Header("Authorization") String authorization,
                                        @Path("rangeId") int rangeId, @Query("pageno") Long pageNo,
                                        @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A String serviceType segment.
     */
    @GET("booking/get-ecosystem-certification-details/{serviceType}")
    Call<JsonObject> getEcoSystemCertificationDetails(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                      @Path("serviceType") String serviceType);

    /**
     * A GET keyed by the int bookingAppGroundId.
     */
    @GET("booking/get-ground-booking/{bookingAppGroundId}")
    Call<JsonObject> getGroundBooking(@Header("udid") String udid, @Header("Authorization") String authorization,
                                      @Path("bookingAppGroundId") int bookingAppGroundId);

    /**
     * Same query shape as getGroundDetailList.
     */
    @GET("booking/get-shop-list")
    Call<JsonObject> getCricketShop(@Header("udid") String udid, @Header("Authorization") String authorization,
                                    @Query("cityIds") String cityIds, @Query("latitude") double latitude,
                                    @Query("longitude") double longitude, @Query("sortBy") String sortBy,
                                    @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * A GET keyed by the int groundId.
     */
    @GET("booking/get-ground-photos/{groundId}")
    Call<JsonObject> getGroundPhotos(@Header("udid") String udid, @Header("Authorization") String authorization,
                                     @Path("groundId") int groundId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("scorecard/get-edit-match-change-log/{matchId}")
    Call<JsonObject> getEditMatchChangeLogData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                               @Path("matchId") int matchId);

    /**
     * A GET with the two headers only.
     */
    @GET("leaderboard/get-global-leaderboard-filter")
    Call<JsonObject> getGlobalLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * filterId and side are ints and always appear.
     */
    @GET("scorecard/get-player-batting-match-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getFilteredPlayerBattingMatchData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                       @Path("matchId") int matchId, @Path("inning") int inning,
                                                       @Path("playerId") int playerId, @Query("filterId") int filterId,
                                                       @Query("side") int side);

    /**
     * Same keys as getFilteredPlayerBattingMatchData.
     */
    @GET("scorecard/get-player-bowling-match-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getFilteredPlayerBowlingMatchData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                       @Path("matchId") int matchId, @Path("inning") int inning,
                                                       @Path("playerId") int playerId, @Query("filterId") int filterId,
                                                       @Query("side") int side);

    /**
     * mapUnMapUserForLeanBack posts the mapping for this match.
     */
    @GET("match/get-lean-back-mode-config-data/{matchId}")
    Call<JsonObject> getLeanBackModeConfigData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                               @Path("matchId") int matchId);

    /**
     * filterType drops out when null.
     */
    @GET("match/get-highlight-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getHighlightCommentary(@Header("udid") String udid, @Header("Authorization") String authorization,
                                            @Path("matchId") int matchId, @Path("teamId") int teamId,
                                            @Path("inning") int inning, @Query("filterType") String filterType);

    /**
     * Shares its route with reportMatchFake.
     */
    @POST("match/report-match")
    Call<JsonObject> reportMatch(@Header("udid") String udid, @Header("Authorization") String authorization,
                                 @Body JsonObject jsonObject);

    /**
     * Posts the survey as a JsonObject.
     */
    @POST("match/submit-survey-data")
    Call<JsonObject> submitSurveyData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                      @Body JsonObject jsonObject);

    /**
     * overs and inning are ints and always sent; match_id is a String.
     */
    @GET("youtube/get-live-stream-landing-screen-data")
    Call<JsonObject> getLiveStreamLandingScreenData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                    @Query("overs") int overs, @Query("inning") int inning,
                                                    @Query("match_id") String matchId, @Query("type") String type);

    /**
     * year drops out when null.
     */
    @GET("player/get-innings-of-data/{playerId}")
    Call<JsonObject> getInningsOfData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                      @Path("playerId") int playerId, @Query("year") String year);

    /**
     * afterSelectionScreen is an int and always appears.
     */
    @GET("premium/get-how-to-use-ticker-data/{matchId}")
    Call<JsonObject> getHowToUseTickerData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                           @Path("matchId") int matchId, @Query("themeType") String themeType,
                                           @Query("afterSelectionScreen") int afterSelectionScreen);

    /**
     * Takes no arguments, so the request carries neither udid nor Authorization.
     */
    @GET("other/get-faqs")
    Call<JsonObject> getFaqs();

    /**
     * language drops out when null.
     */
    @GET("insights/get-what-you-get-data")
    Call<JsonObject> getWhatYouGetData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                       @Query("language") String language);

    /**
     * Pro landing screen data for the given source type (PLAYER, TEAM, ...) and its id, in the
     * given language.
     */
    @GET("insights/get-pro-screen-data")
    Call<JsonObject> getProScreenData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                      @Query("type") String type, @Query("typeId") int typeId,
                                      @Query("language") String language);

    /**
     * A GET with the two headers only.
     */
    @GET("insights/get-insights-what-you-get-data")
    Call<JsonObject> getInsightsWhatYouGetData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET with the two headers only.
     */
    @GET("insights/get-insights-videos")
    Call<JsonObject> getInsightsVideos(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/live/get-live-match-detail/{matchId}")
    Call<JsonObject> getLiveMatchDetail(@Header("udid") String udid, @Header("Authorization") String authorization,
                                        @Path("matchId") int matchId);

    /**
     * overs is a String query and drops out when null.
     */
    @GET("insights/match/live/get-live-fighting-total/{matchId}")
    Call<JsonObject> getLiveFightingTotal(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Path("matchId") int matchId, @Query("overs") String overs);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/live/get-live-actual-batting-order/{matchId}")
    Call<JsonObject> getLiveActualBattingOrder(@Header("udid") String udid, @Header("Authorization") String authorization,
                                               @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/get-extra-run-given-bowling-insight/{matchId}")
    Call<JsonObject> getExtraRunGivenBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                    @Path("matchId") int matchId);

    /**
     * A GET keyed by the int matchId.
     */
    @GET("insights/match/get-dropped-catch/{matchId}")
    Call<JsonObject> getDroppedCatch(@Header("udid") String udid, @Header("Authorization") String authorization,
                                     @Path("matchId") int matchId);

    /**
     * inning is a String here and drops out when null.
     */
    @GET("insights/match/get-fielding-wagon-wheel-data/{matchId}")
    Call<JsonObject> getFieldingWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                               @Path("matchId") int matchId, @Query("inning") String inning);

    /**
     * matchInning is an int and always appears.
     */
    @GET("insights/match/get-highlight-wagon-wheel-data/{matchId}/{playerId}")
    Call<JsonObject> getHighlightWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                @Path("matchId") int matchId, @Path("playerId") int playerId,
                                                @Query("overs") String overs, @Query("matchInning") int matchInning,
                                                @Query("cardType") String cardType);

    /**
     * pagesize is always sent.
     */
    @GET("insights/team/get-compare-team-list/{teamId}")
    Call<JsonObject> getCompareTeamList(@Header("udid") String udid, @Header("Authorization") String authorization,
                                        @Path("teamId") int teamId, @Query("type") String type, @Query("pageno") Long pageNo,
                                        @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * A GET keyed by the int teamId.
     */
    @GET("insights/team/get-team-filter-data/{teamId}")
    Call<JsonObject> getTeamFilterData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                       @Path("teamId") int teamId);

    /**
     * A String teamId segment.
     */
    @GET("insights/team/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsights(@Header("udid") String udid, @Header("Authorization") String authorization,
                                            @Path("teamId") String teamId, @Query("tournamentIds") String tournamentIds);

    /**
     * A String groundId segment.
     */
    @GET("insights/tournament/get-ground-score/{groundId}")
    Call<JsonObject> getGroundScore(@Header("udid") String udid, @Header("Authorization") String authorization,
                                    @Path("groundId") String groundId, @Query("teamIds") String teamIds);

    /**
     * pagesize is always sent.
     */
    @GET("insights/get-insight-trial-data")
    Call<JsonObject> getInsightTrialData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                         @Query("type") String type, @Query("pageno") Long pageNo,
                                         @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * pagesize is always sent.
     */
    @GET("insights/get-insight-history")
    Call<JsonObject> getInsightHistory(@Header("udid") String udid, @Header("Authorization") String authorization,
                                       @Query("type") String type, @Query("pageno") Long pageNo,
                                       @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Unlike getTossInsights, the overs count here travels under the key overs.
     */
    @GET("insights/match/upcoming/get-highest-scores/{matchId}")
    Call<JsonObject> getHighestScores(@Header("udid") String udid, @Header("Authorization") String authorization,
                                      @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId,
                                      @Query("teamAName") String teamAName, @Query("teamBName") String teamBName,
                                      @Query("overs") String overs, @Query("cityId") String cityId,
                                      @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * Same query keys as getHighestScores.
     */
    @GET("insights/match/upcoming/get-ground-insights/{matchId}")
    Call<JsonObject> getGroundInsights(@Header("udid") String udid, @Header("Authorization") String authorization,
                                       @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId,
                                       @Query("teamAName") String teamAName, @Query("teamBName") String teamBName,
                                       @Query("overs") String overs, @Query("cityId") String cityId,
                                       @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * Same query keys as getHighestScores.
     */
    @GET("insights/match/upcoming/get-last-five-matches-results/{matchId}")
    Call<JsonObject> getLastFiveMatchesResults(@Header("udid") String udid, @Header("Authorization") String authorization,
                                               @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId,
                                               @Query("teamAName") String teamAName, @Query("teamBName") String teamBName,
                                               @Query("overs") String overs, @Query("cityId") String cityId,
                                               @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * Same query keys as getHighestScores.
     */
    @GET("insights/match/upcoming/get-last-playing-squad/{matchId}")
    Call<JsonObject> getLastPlayingSquad(@Header("udid") String udid, @Header("Authorization") String authorization,
                                         @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId,
                                         @Query("teamAName") String teamAName, @Query("teamBName") String teamBName,
                                         @Query("overs") String overs, @Query("cityId") String cityId,
                                         @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * The ints year, countryId, stateId and cityId always appear.
     */
    @GET("leaderboard/get-daily-top-performers-banner-data")
    Call<JsonObject> getDailyTopPerformersBannerData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                     @Query("year") int year, @Query("ballType") String ballType,
                                                     @Query("countryId") int countryId, @Query("stateId") int stateId,
                                                     @Query("cityId") int cityId, @Query("type") String type);

    /**
     * The four int keys always appear, and paging is optional.
     */
    @GET("leaderboard/get-daily-top-performers")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authorization,
                                           @Query("countryId") int countryId, @Query("stateId") int stateId,
                                           @Query("cityId") int cityId, @Query("year") int year, @Query("date") String date,
                                           @Query("ballType") String ballType, @Query("overSlot") String overSlot,
                                           @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    /**
     * typeCode goes in the path and cityId in the query.
     */
    @GET("leaderboard/get-daily-badges-performers/{typeCode}")
    Call<JsonObject> getDailyBadgesPerformers(@Header("udid") String udid, @Header("Authorization") String authorization,
                                              @Path("typeCode") int typeCode, @Query("ballType") String ballType,
                                              @Query("date") String date, @Query("cityId") int cityId);

    /**
     * The ints matchType, countryId, stateId, cityId and pagesize always appear.
     */
    @GET("leaderboard/get-global-batting-leaderboard")
    Call<JsonObject> getGlobalBattingLeaderboard(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                 @Query("matchType") int matchType, @Query("year") String year,
                                                 @Query("ballType") String ballType, @Query("overSlot") String overSlot,
                                                 @Query("countryId") int countryId, @Query("stateId") int stateId,
                                                 @Query("cityId") int cityId, @Query("type") String type, @Query("pageno") Long pageNo,
                                                 @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Same keys as getGlobalBattingLeaderboard.
     */
    @GET("leaderboard/get-global-bowling-leaderboard")
    Call<JsonObject> getGlobalBowlingLeaderboard(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                 @Query("matchType") int matchType, @Query("year") String year,
                                                 @Query("ballType") String ballType, @Query("overSlot") String overSlot,
                                                 @Query("countryId") int countryId, @Query("stateId") int stateId,
                                                 @Query("cityId") int cityId, @Query("type") String type, @Query("pageno") Long pageNo,
                                                 @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Same keys as getGlobalBattingLeaderboard.
     */
    @GET("leaderboard/get-global-fielding-leaderboard")
    Call<JsonObject> getGlobalFieldingLeaderboard(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                  @Query("matchType") int matchType, @Query("year") String year,
                                                  @Query("ballType") String ballType, @Query("overSlot") String overSlot,
                                                  @Query("countryId") int countryId, @Query("stateId") int stateId,
                                                  @Query("cityId") int cityId, @Query("type") String type, @Query("pageno") Long pageNo,
                                                  @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Paging only.
     */
    @GET("booking/get-ground-cities")
    Call<JsonObject> getGroundCities(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Paging only.
     */
    @GET("booking/get-live-stream-provider-cities")
    Call<JsonObject> getLiveStreamProviderCities(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * matchType and pagesize are ints and always appear.
     */
    @GET("leaderboard/get-leaderboard-challenges-data")
    Call<JsonObject> getLeaderboardChallengesData(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                  @Query("type") String type, @Query("ballType") String ballType,
                                                  @Query("matchType") int matchType, @Query("medium") String medium,
                                                  @Query("pagesize") int pageSize);
}
