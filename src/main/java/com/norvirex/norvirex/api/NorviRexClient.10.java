package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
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
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.norvirex.norvirex.model.ShopRegistrationRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueProfile;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NorviRexClient {
    @POST("tournament/set-tournaments-as-favourite")
    Call<JsonObject> setTournamentAsFavorite(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body SetTournametAsFavoriteRequest setTournametAsFavoriteRequest);

    @POST("tournament/set-tournament-as-interested")
    Call<JsonObject> setTournamentAsInterested(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body TournamentInterest tournamentInterest);

    /**
     * Unlike most calls here, the body is a top-level JSON array, not an object.
     */
    @POST("tournament/set-tournament-award")
    Call<JsonObject> setTournamentAward(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonArray jsonArray);

    @POST("tournament/update-tournament-heroes")
    Call<JsonObject> setTournamentHeroes(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body SetTournamentHeroRequest setTournamentHeroRequest);

    @POST("tournament/set-tournament-officials")
    Call<JsonObject> setTournamentMatchOfficial(@Header("udid") String udid,
                                                @Header("Authorization") String authToken,
                                                @Body JsonObject jsonObject);

    /**
     * tournamentId is an int path value, so it is always present, and 0 is sent as the segment
     * "0".
     */
    @POST("tournament/set-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> setTournamentScoringSettings(@Header("udid") String udid,
                                                  @Header("Authorization") String authToken,
                                                  @Path("tournamentId") int tournamentId,
                                                  @Body JsonObject jsonObject);

    @PUT("user/v2/set-user-pin")
    Call<JsonObject> setUserPinInCaseOfForgotV2(@Header("udid") String udid,
                                                 @Header("Authorization") String authToken,
                                                 @Body JsonObject jsonObject);

    @PUT("user/v2/edit-user-pin")
    Call<JsonObject> setUserPinV2(@Header("udid") String udid,
                                  @Header("Authorization") String authToken, @Body JsonObject jsonObject);

    /**
     * This is a GET, so the rating and the free-text comment travel as path segments, not in a
     * body. Retrofit percent-encodes each value, so spaces and '/' in the comment become escapes
     * instead of extra segments. A null value for either segment throws before the request is
     * sent.
     */
    @GET("setting/set-app-rating/{rating}/{comment}")
    Call<JsonObject> setUserRattingForApp(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Path("rating") String userRating, @Path("comment") String userComment);

    /**
     * This PUT carries only the two headers and no body.
     */
    @PUT("user/set-user-whatsapp-permission")
    Call<JsonObject> setUserWhatsappPermission(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken);

    @POST("cricpay/settle-expense")
    Call<JsonObject> settleExpense(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @POST("booking/add-sport-shop")
    Call<JsonObject> shopRegistration(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body ShopRegistrationRequest shopRegistrationRequest);

    /**
     * The sign-in and OTP-without-user calls carry only the device id header. None of them takes
     * an Authorization header, so they can be made before any login token exists.
     */
    @POST("user/create-user-with-email")
    Call<JsonObject> signInUserWithEmail(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/create-user-with-email")
    Call<JsonObject> signInUserWithEmailV2(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    /**
     * Whatever is passed as player_id is sent verbatim as the Authorization header. It is not sent
     * as a body field or a path value.
     */
    @POST("user/signout")
    Call<JsonObject> signOut(
            @Header("udid") String deviceID,
            @Header("Authorization") String player_id);

    @POST("user/v2/logout-from-all-device")
    Call<JsonObject> signOutAllDevicesV2(
            @Header("udid") String deviceID,
            @Header("Authorization") String playerId);

    @POST("user/v2/sign-out")
    Call<JsonObject> signOutV2(
            @Header("udid") String deviceID,
            @Header("Authorization") String playerId);

    @POST("user/user-signin")
    Call<JsonObject> signin(
            @Header("udid") String udid, @Body SigninRequest signinRequest);

    /**
     * This call sends a second header whose name is a fixed constant. The same header name appears
     * on signinNewV2, verifyOtp and verifyOtpV2, so a change to it must be made in all four
     * places. No Authorization header is sent, because the caller is not yet signed in.
     */
    @POST("user/signin-with-verified-device")
    Call<JsonObject> signinNew(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    @POST("user/v2/sign-in-with-verified-device")
    Call<JsonObject> signinNewV2(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    /**
     * The TrueProfile object is serialized directly as the body by the configured converter.
     */
    @POST("user/signin-with-truecaller")
    Call<JsonObject> signinTruecaller(@Header("udid") String udid,
                                      @Body TrueProfile jsonObject);

    @POST("user/v2/sign-in-with-true-caller")
    Call<JsonObject> signinTruecallerV2(@Header("udid") String udid,
                                        @Body TrueProfile jsonObject);

    @POST("user/v2/user-sign-in")
    Call<JsonObject> signinV2(@Header("udid") String udid,
                              @Body JsonObject jsonObject);

    @POST("user/signin-with-otpless")
    Call<JsonObject> signinWithOTPLess(@Header("udid") String udid,
                                       @Body JsonObject jsonObject);

    @POST("user/v2/sign-in-with-otp-less")
    Call<JsonObject> signinWithOTPLessV2(@Header("udid") String udid,
                                         @Body JsonObject jsonObject);

    @POST("user/user-signin-pin")
    Call<JsonObject> signinWithPin(
            @Header("udid") String udid, @Body SigninPinRequest signinPinRequest);

    @POST("user/user-email-signin-with-pin")
    Call<JsonObject> signinWithPinEmail(
            @Header("udid") String udid, @Body SigninPinRequest signinPinRequest);

    @POST("user/v2/user-email-sign-in-with-pin")
    Call<JsonObject> signinWithPinEmailV2(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/user-sign-in-pin")
    Call<JsonObject> signinWithPinV2(
            @Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("youtube/obsticker/start-ticker-streaming")
    Call<JsonObject> startTickerStreaming(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @POST("match/add-bonus-point-in-match")
    Call<JsonObject> submitBonusPoint(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @POST("match/set-match-power-play-new")
    Call<JsonObject> submitPowerPlayDataNew(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @POST("payment/set-reason-for-cancel-payment")
    Call<JsonObject> submitProSuveyData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @POST("survey/complete-survey-factor-data")
    Call<JsonObject> submitQuizData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The static Content-Type header replaces the media type the body converter would set. The
     * JSON body is then labelled plain application/json with no charset parameter.
     */
    @Headers("content-type: application/json")
    @POST("scoring/sync-scoring")
    Call<JsonObject> syncScoring(@Header("udid") String udid,
                                 @Header("Authorization") String authToken,
                                 @Body JsonObject jsonObject);

    /**
     * This call uses the same fixed Content-Type override as syncScoring. Keep the two in step if
     * the content type changes.
     */
    @Headers("content-type: application/json")
    @POST("postmatchedit/post-match-edit-sync")
    Call<JsonObject> syncScoringAfterEdit(@Header("udid") String udid,
                                          @Header("Authorization") String authToken,
                                          @Body JsonObject jsonObject);

    @POST("tournament/v2/manage-tournament")
    Call<JsonObject> tournamentRegistration(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * The chat partner id goes in the path as an int. This PUT has no body.
     */
    @PUT("chat/player/unblock-player-chat-message/{toId}")
    Call<JsonObject> unBlockUser(@Header("udid") String udid,
                                 @Header("Authorization") String authToken,
                                 @Path("toId") int toId);

    @POST("player/unfollow-player")
    Call<JsonObject> unFollowPlayer(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body PlayerIdRequest playerIdRequest);

    /**
     * Both ids are int path values in the fixed order mapping id, then expense id. Swapping the
     * two arguments still compiles but targets the wrong record.
     */
    @PUT("cricpay/unsettle-expense/{expensePlayerMappingId}/{expenseId}")
    Call<JsonObject> unsettleExpense(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Path("expensePlayerMappingId") int expensePlayerMappingId,
            @Path("expenseId") int expenseId);

    @PUT("booking/update-coaching-center")
    Call<JsonObject> updateAcademyDetail(@Header("udid") String udid, @Header("Authorization") String authToken,
                                         @Body AcademyRegistrationRequest academyRegistrationRequest);

    /**
     * The device id is sent twice, once as the udid header and once as a path segment. The two
     * come from separate arguments and are not checked against each other. The path copy and the
     * version string are percent-encoded.
     */
    @PUT("setting/set-app-version/{deviceID}/{version}")
    Call<JsonObject> updateAppVersion(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Path("deviceID") String deviceID, @Path("version") String versionCode);

    @POST("association/set-check-uncheck-association-notification-pref")
    Call<JsonObject> updateAssociationNotificationPref(@Header("udid") String udid,
                                                       @Header("Authorization") String authToken,
                                                       @Body JsonObject jsonObject);

    @POST("booking/update-booking-app-for-ground-owner-v2")
    Call<JsonObject> updateBookingAppForGroundOwner(@Header("udid") String udid,
                                                    @Header("Authorization") String authToken,
                                                    @Body JsonObject jsonObject);

    @PUT("booking/update-booking-app-ground-payment-data")
    Call<JsonObject> updateBookingAppGroundPaymentData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @PUT("booking/update-booking-app-pending-fees-payment-data")
    Call<JsonObject> updateBookingAppPendingGroundPaymentData(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    /**
     * updateUmpire uses the same endpoint with a different body type. The server tells the two
     * apart only by the fields in the body.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateCoachDetail(@Header("udid") String udid,
                                       @Header("Authorization") String authToken,
                                       @Body AddCoachToAcademyRequest addCoachToAcademyRequest);

    /**
     * The type segment is a String and is percent-encoded. A null type throws before the request
     * is sent.
     */
    @PUT("booking/set-eco-system-publish/{id}/{type}")
    Call<JsonObject> updateEcoSystemForPublish(
            @Header("udid") String deviceId,
            @Header("Authorization") String loginToken, @Path("id") int id,
            @Path("type") String type);

    @PUT("payment/edit-google-in-app-purchase-details")
    Call<JsonObject> updateInAppPurchaseDetail(
            @Header("udid") String udid,
            @Header("Authorization") String loginToken, @Body JsonObject jsonObject);

    /**
     * Several payment-status calls share UpdatePaymentRequestKt as the body. Only the endpoint
     * path separates them: live streaming, marketplace, insights, score ticker and t-shirt.
     */
    @PUT("youtube/update-live-streaming-payment-status")
    Call<JsonObject> updateLiveStreamingPaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    @PUT("looking/edit-looking-for")
    Call<JsonObject> updateLookingForPost(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @PUT("marketplace/update-marketplace-payment-status")
    Call<JsonObject> updateMarketPlacePaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    @PUT("marketplace/update-market-place")
    Call<JsonObject> updateMarketPlacePost(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body AddMarketPlaceDateRequestKt matchRequestKt);

    @PUT("match/update-match")
    Call<JsonObject> updateMatch(@Header("udid") String udid,
                                 @Header("Authorization") String authToken,
                                 @Body CreateMatchRequest createMatchRequest);

    @POST("match/update-match-heroes")
    Call<JsonObject> updateMatchHeroes(@Header("udid") String udid,
                                       @Header("Authorization") String authToken,
                                       @Body UpdateNorviRexRequest updateNorviRexRequest);

    @PUT("match/edit-live-match-details")
    Call<JsonObject> updateMatchInfoFromEditScorecard(@Header("udid") String udid,
                                                      @Header("Authorization") String authToken,
                                                      @Body JsonObject jsonObject);

    @PUT("match/update-match-over")
    Call<JsonObject> updateMatchOvers(@Header("udid") String udid,
                                      @Header("Authorization") String authToken,
                                      @Body UpdateMatchOversRequest updateMatchOversRequest);

    @PUT("notifications/update-notifications-settings-for-user")
    Call<JsonObject> updateNotificationForUser(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @PUT("organizer/update-tournament-organizer")
    Call<JsonObject> updateOrganiserDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @PUT("cricinsightspayment/update-payment-status")
    Call<JsonObject> updatePaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    @PUT("player/update-player")
    Call<JsonObject> updatePlayer(@Header("udid") String udid,
                                  @Header("Authorization") String authToken,
                                  @Body UpdatePlayerRequest updatePlayerRequest);

    @PUT("team/update-player-profile-in-team")
    Call<JsonObject> updatePlayerProfileInTeam(@Header("udid") String udid,
                                               @Header("Authorization") String authToken,
                                               @Body UpdatePlayerProfileInTeamRequest updatePlayerProfileInTeamRequest);

    @PUT("user/edit-player-registration")
    Call<JsonObject> updatePlayerVianationalId(@Header("udid") String udid,
                                               @Header("Authorization") String authToken,
                                               @Body UpdatePlayerViaNationalIdRequest updatePlayerViaNationalIdRequest);

    @POST("user/v2/edit-push-token")
    Call<JsonObject> updatePushToken(@Header("udid") String deviceId, @Header("Authorization") String authToken,
                                     @Body UpdatePushToken updatePushToken);

    /**
     * The id in the path is an int and is never null. type is a String, so a null value throws.
     * The JSON body is sent alongside both path values.
     */
    @PUT("booking/rating/update-rating-information-detail/{updateId}/{type}")
    Call<JsonObject> updateRating(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Path("updateId") int updateId,
            @Path("type") String type, @Body JsonObject requestObject);

    @PUT("youtube/obsticker/update-ticker-streaming-payment")
    Call<JsonObject> updateScoreTickerPaymentStatus(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    @PUT("marketplace/update-seller-profile")
    Call<JsonObject> updateSellerProfile(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body UpdateSellerProfileRequest updateSellerProfileRequest);

    @PUT("booking/update-sport-shop")
    Call<JsonObject> updateShopDetail(@Header("udid") String udid,
                                      @Header("Authorization") String authToken,
                                      @Body ShopRegistrationRequest shopRegistrationRequest);

    @PUT("booking/update-slot")
    Call<JsonObject> updateSlot(@Header("udid") String udid,
                                @Header("Authorization") String authToken,
                                @Body JsonObject jsonObject);

    /**
     * The body is a raw JsonObject. Its field names are not checked by any request type on the
     * client side.
     */
    @POST("payment/activate-subscription")
    Call<JsonObject> updateSubscriptionPaymentStatus(@Header("udid") String udid,
                                                     @Header("Authorization") String authToken,
                                                     @Body JsonObject updateSubscriptionPaymentRequestKt);

    @PUT("tournament/sponsor/update-sponsor-payment")
    Call<JsonObject> updateSuperSponsorPayment(@Header("udid") String udid, @Header("Authorization") String authToken,
                                               @Body JsonObject jsonObject);

    @PUT("insights/tshirtoffer/update-tshirt-payment")
    Call<JsonObject> updateTShirtPaymentStatus(@Header("udid") String udid,
                                               @Header("Authorization") String authToken,
                                               @Body UpdatePaymentRequestKt updatePaymentRequestKt);

    @PUT("team/update-team")
    Call<JsonObject> updateTeam(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body JsonObject jsonObject);

    @PUT("match/update-toss-details")
    Call<JsonObject> updateTossDetails(@Header("udid") String udid,
                                       @Header("Authorization") String authToken,
                                       @Body UpdateTossDetailsRequest updateTossDetailsRequest);

    @POST("tournament/edit-tournament-award")
    Call<JsonObject> updateTournamentAward(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken, @Body UpdateTournamentAwardRequestKt updateTournamentAwardRequest);

    /**
     * This shares booking/update-services-detail with updateCoachDetail. Only the request body
     * type differs between the two calls.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateUmpire(@Header("udid") String udid,
                                  @Header("Authorization") String authToken,
                                  @Body AddUmpireRequest addUmpireRequest);

    @PUT("user/update-user-mobile-number")
    Call<JsonObject> updateUserMobileNumber(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @PUT("user/update-profile")
    Call<JsonObject> updateUserProfile(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body UpdateProfileRequest createMatchRequest);

    /**
     * The V2 profile update takes a raw JsonObject, while updateUserProfile takes the typed
     * UpdateProfileRequest. Fields must be kept by hand here.
     */
    @PUT("user/v2/edit-profile")
    Call<JsonObject> updateUserProfileV2(@Header("udid") String udid,
                                         @Header("Authorization") String authToken,
                                         @Body JsonObject updateProfileRequest);

    @POST("user/upload-contact")
    Call<JsonObject> uploadContacts(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body UploadContactRequest uploadContactRequest);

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
     * This overload posts to the same upload endpoint but takes a different set of ids and puts
     * both files first. The two overloads differ in arity (15 against 10 parameters), so calls are
     * never ambiguous. Swapping the positions of same-typed Integer ids compiles without error but
     * sends the value under the wrong part name.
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

    @POST("user/verify-otp-delete-user")
    Call<JsonObject> verifyDeleteUserOTP(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonObject createMatchRequest);

    @POST("user/verify-email-otp-without-user")
    Call<JsonObject> verifyEMailOtpWithoutUser(@Header("udid") String udid,
                                               @Body JsonObject jsonObject);

    @POST("user/v2/verify-email-otp-without-user")
    Call<JsonObject> verifyEMailOtpWithoutUserV2(@Header("udid") String udid,
                                                 @Body JsonObject jsonObject);

    @POST("user/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUser(@Header("udid") String udid,
                                                @Body JsonObject jsonObject);

    @POST("user/v2/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUserV2(@Header("udid") String udid,
                                                  @Body JsonObject jsonObject);

    @POST("user/verify-otp")
    Call<JsonObject> verifyOtp(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    @POST("user/verify-add-mobile-number-otp")
    Call<JsonObject> verifyOtpForAddNumber(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @POST("user/v2/verify-add-mobile-number-otp")
    Call<JsonObject> verifyOtpForAddNumberV2(
            @Header("udid") String udid,
            @Header("Authorization") String authToken,
            @Body JsonObject jsonObject);

    @POST("user/v2/verify-otp")
    Call<JsonObject> verifyOtpV2(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String security,
            @Body JsonObject jsonObject);

    @POST("user/v2/verify-email-otp")
    Call<JsonObject> verifyOtpViaEmailV2(@Header("udid") String udid,
                                         @Body JsonObject jsonObject);

    /**
     * The OTP that gates starting a match is sent in a raw JsonObject body, along with the usual
     * auth headers.
     */
    @POST("match/verify-otp-for-create-match")
    Call<JsonObject> verifyPlayerViaOtpToStartMatch(
            @Header("udid") String deviceId,
            @Header("Authorization") String authToken,
            @Body JsonObject createMatchRequest);

    @POST("user/v2/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtpV2(@Header("udid") String udid,
                                          @Header("Authorization") String authToken,
                                          @Body JsonObject jsonObject);

    @POST("user/v2/verify-user-otp")
    Call<JsonObject> verifyUserOtpV2(@Header("udid") String udid,
                                     @Header("Authorization") String authToken,
                                     @Body JsonObject jsonObject);

    /**
     * planId is a primitive int, so it is always sent as a query parameter, and 0 is sent as
     * planId=0. The marketPlaceId in the path is also always present.
     */
    @DELETE("marketplace/wipe-marketplace-data/{marketPlaceId}")
    Call<JsonObject> wipeMarketPlaceData(@Header("udid") String udid, @Header("Authorization") String authToken,
                                         @Path("marketPlaceId") int marketPlaceId, @Query("planId") int planId);

}
