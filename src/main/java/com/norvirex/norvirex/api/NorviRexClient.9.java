package com.norvirex.norvirex.api;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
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
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
 * Every method returns a Retrofit Call, and a Call can run only once, so a retry must clone it
 * first. Paths have no leading slash, so they resolve under the base URL's own path. Retrofit
 * rejects a base URL that does not end in "/". A null udid or Authorization argument drops that
 * header instead of sending it empty.
 */
public interface NorviRexClient {

    @GET("referandearn/refer-and-earn-page/{userId}")
    public Call<JsonObject> referAndEarnDetails(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("userId") int userId);

    @POST("match/arrange/reject-challenge/{mappingId}")
    public Call<JsonObject> rejectChallenge(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mappingId") int mappingId);

    @DELETE("booking/remove-coaching-center/{centerId}")
    public Call<JsonObject> removeAcademy(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("centerId") String centerId);

    /**
     * The body is a raw JsonObject, so keys go to the server exactly as the caller sets them. A
     * null body makes Retrofit throw instead of sending an empty request.
     */
    @POST("league/unmapped-player-from-team")
    public Call<JsonObject> removeClubPlayerFromTeam(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @DELETE("booking/remove-booking-service/{serviceId}")
    public Call<JsonObject> removeCoachFromAcademy(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("serviceId") String serviceId);

    @POST("newsfeed/remove-news-feed-comment/{id}")
    public Call<JsonObject> removeCommentFromNewsfeed(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    @PUT("player/remove-cricketers-may-know")
    public Call<JsonObject> removeCricketerYouMayKnow(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body PlayerIdRequest request);

    @DELETE("booking/remove-ground/{groundId}")
    public Call<JsonObject> removeGround(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("groundId") String groundId);

    @DELETE("tournament/delete-group-from-round/{groupID}")
    public Call<JsonObject> removeGroupFromTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("groupID") String groupId);

    @DELETE("booking/delete-live-stream-provider-by-id/{liveStreamProviderId}")
    public Call<JsonObject> removeLiveStreamProvider(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("liveStreamProviderId") String liveStreamProviderId);

    @PUT("looking/remove-looking-for/{id}")
    public Call<JsonObject> removeLookingForPost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Body JsonObject body);

    @DELETE("marketplace/remove-marketplace-brand-ad-by-id/{id}")
    public Call<JsonObject> removeMarketPlaceBrandAd(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") int id);

    @DELETE("marketplace/remove-market-place-data/{id}")
    public Call<JsonObject> removeMarketPlacePost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") int id);

    @DELETE("match/remove-match-official/{matchId}/{matchOfficialId}")
    public Call<JsonObject> removeMatchOfficial(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId, @Path("matchOfficialId") int matchOfficialId);

    @DELETE("tournament/remove-tournament-officials/{tournamentOfficialId}")
    public Call<JsonObject> removeOfficialFromTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("tournamentOfficialId") int tournamentOfficialId);

    @DELETE("booking/delete-other-service-provider-by-id/{serviceProviderId}")
    public Call<JsonObject> removeOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("serviceProviderId") String serviceProviderId);

    @DELETE("booking/remove-coaching-center-media/{mediaId}")
    public Call<JsonObject> removePhotoFromAcademy(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    @DELETE("booking/remove-ground-media/{mediaId}")
    public Call<JsonObject> removePhotoFromGround(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    @DELETE("marketplace/remove-marketplace-media/{mediaId}")
    public Call<JsonObject> removePhotoFromPost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop-media/{mediaId}")
    public Call<JsonObject> removePhotoFromShop(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    /**
     * All three ids are ints in the same order as the path. Swapping two arguments at a call site
     * still compiles and quietly targets the wrong squad entry.
     */
    @POST("match/remove-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}")
    public Call<JsonObject> removePlayerFromPlayingSquad(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId);

    @PUT("team/remove-player-from-team")
    public Call<JsonObject> removePlayerFromTeam(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body RemovePlayerFromTeamRequest request);

    @DELETE("match/remove-playing-squad/{matchId}")
    public Call<JsonObject> removePlayingSquad(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId);

    @DELETE("cricinsightspayment/remove-user-registered-device/{id}")
    public Call<JsonObject> removeRegisteredDevice(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") int id);

    @DELETE("booking/remove-service-provider-media/{mediaId}")
    public Call<JsonObject> removeServiceProviderMedia(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop/{shopId}")
    public Call<JsonObject> removeShop(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("shopId") String shopId);

    @DELETE("story/remove-story-by-id/{storyId}")
    public Call<JsonObject> removeStoryById(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("storyId") String storyId);

    /**
     * Both ids travel only in the path because this route uses GET. The ints are written in
     * decimal into the URL.
     */
    @GET("tournament/remove-teams-in-tournament/{tournamentId}/{teamId}")
    public Call<JsonObject> removeTeamFromTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("tournamentId") int tournamentId, @Path("teamId") int teamId);

    /**
     * This removal sends UpdateTournamentAwardRequestKt as its body.
     */
    @POST("tournament/remove-tournament-player-award")
    public Call<JsonObject> removeTournamentAward(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body UpdateTournamentAwardRequestKt request);

    @POST("user/upload-contact-remove")
    public Call<JsonObject> removeUploadedContacts(@Header("udid") String udid, @Header("Authorization") String apiKey);

    @PUT("user/remove-user-profile")
    public Call<JsonObject> removeUserProfile(@Header("udid") String udid, @Header("Authorization") String apiKey);

    @POST("chat/player/report-chat-user")
    public Call<JsonObject> reportChatUser(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("newsfeed/report-news-feed-comment/{id}")
    public Call<JsonObject> reportCommentNewsfeed(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    @POST("match/report-match")
    public Call<JsonObject> reportMatchFake(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("proclubfeed/report-pro-club-feed-post/{id}")
    public Call<JsonObject> reportProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    @POST("proclubfeed/report-pro-club-feed-comment/{id}")
    public Call<JsonObject> reportProClubFeedPostComment(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id);

    @POST("player/set-reason-for-not-adding-player")
    public Call<JsonObject> reportReasonNotAddingPlayer(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("team/set-reason-for-not-adding-team")
    public Call<JsonObject> reportReasonNotAddingTeam(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("user/resend-otp-delete-user")
    public Call<JsonObject> resendDeleteUserOTP(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * This call sends no Authorization header, only the udid. The v1 route takes a typed
     * ResendOtpRequest, while the v2 route below takes a raw JsonObject, so the two send bodies
     * built in different ways.
     */
    @POST("user/resend-otp")
    public Call<JsonObject> resendOtp(@Header("udid") String udid, @Body ResendOtpRequest request);

    /**
     * The raw JsonObject is sent exactly as given. Its keys are not checked at compile time.
     */
    @POST("user/v2/resend-otp")
    public Call<JsonObject> resendOtpV2(@Header("udid") String udid, @Body JsonObject request);

    @POST("user/resend-email-otp")
    public Call<JsonObject> resendOtpViaEmail(@Header("udid") String udid, @Body ResendOtpRequest request);

    @POST("user/v2/resend-email-otp")
    public Call<JsonObject> resendOtpViaEmailV2(@Header("udid") String udid, @Body JsonObject request);

    @POST("tournament/save-choose-your-role-details")
    public Call<JsonObject> saveChooseYourRole(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @Multipart
    @POST("other/save-video-upload-data")
    public Call<JsonObject> saveVideoUploadData(@Header("udid") String udid, @Header("Authorization") String apiKey, @Part("match_id") Integer matchId, @Part("tournament_id") Integer tournamentId, @Part("file_name") RequestBody requestBody, @Part("orientation") RequestBody orientation, @Part("file_type") RequestBody fileType, @Part MultipartBody.Part file);

    /**
     * Path values are URL-encoded, so a keyword containing "/" or "?" is sent as one escaped
     * segment and does not split the route. A null keyword or searchBy makes Retrofit throw before
     * any request goes out. A null pageNo or datetime leaves that query parameter out. pageSize is
     * an int, so it is always sent.
     */
    @GET("match/search-association-match-official/{associationId}/{type}/{searchBy}/{keyword}")
    public Call<JsonObject> searchAssociationMatchOfficials(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("associationId") int associationId, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("association/get-association-grounds-by-name/{associationId}/{searchKeyword}")
    public Call<JsonObject> searchGrounds(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("associationId") int associationId, @Path("searchKeyword") String searchKeyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("match/search-match-official/{type}/{searchBy}/{keyword}")
    public Call<JsonObject> searchMatchOfficials(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * association_id is a String here, while searchGrounds takes an int associationId. The string
     * is URL-encoded and inserted as one path segment.
     */
    @GET("player/search-players/{association_id}/{name}")
    public Call<JsonObject> searchPlayerAssociation(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("association_id") String association_id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @POST("feed/get-tag-user/{name}")
    public Call<JsonObject> searchPlayerForTag(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("name") String name);

    @GET("team/search-teams/{association_id}/{name}")
    public Call<JsonObject> searchTeamAssociation(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("association_id") String association_id, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("match/arrange/search-team-by-name/{name}")
    public Call<JsonObject> searchTeamForArrangeMatch(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("tournament/search-tournament-players/{tournamentId}/{playerName}")
    public Call<JsonObject> searchTournamentPlayers(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("tournamentId") int tournamentId, @Path("playerName") String playerName, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @POST("chat/player/send-chat-notification")
    public Call<JsonObject> sendChatNotification(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("user/send-otp-delete-user")
    public Call<JsonObject> sendDeleteUserOTP(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Like the other "without-user" routes, this sends no Authorization header.
     */
    @POST("user/send-email-otp-without-user")
    public Call<JsonObject> sendEmailOtpWithoutUser(@Header("udid") String udid, @Body JsonObject request);

    @POST("user/v2/send-email-otp-without-user")
    public Call<JsonObject> sendEmailOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject request);

    @POST("cricpay/send-expense-notification")
    public Call<JsonObject> sendExpenseNotification(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("user/send-mobile-otp-without-user")
    public Call<JsonObject> sendMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject request);

    @POST("user/v2/send-mobile-otp-without-user")
    public Call<JsonObject> sendMobileOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject request);

    @POST("chat/player/send-multiple-message")
    public Call<JsonObject> sendMultipleMessages(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("player/send-otp-at-player-add-in-team")
    public Call<JsonObject> sendOTPToPlayer(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SigninRequest request);

    @POST("match/send-otp-for-create-match")
    public Call<JsonObject> sendOTPToPlayerToStartMatch(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * userId is a long here, while other user-id routes in this interface take an int.
     */
    @POST("chat/player/send-sms-to-unverified-user/{userId}")
    public Call<JsonObject> sendSMSToUnverifiedUser(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("userId") long userId);

    @POST("match/send-scoring-inapp-request")
    public Call<JsonObject> sendScoringInAppRequest(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * Unlike the "without-user" OTP routes, this v2 route also sends the Authorization header.
     */
    @POST("user/v2/send-user-email-otp")
    public Call<JsonObject> sendUserEmailOTPV2(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject request);

    @POST("booking/services-contact-log")
    public Call<JsonObject> servicesContactLog(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body ServicesContactLogRequest request);

    @PUT("adsponsor/add-sponsor-viewer")
    public Call<JsonObject> setAdSponsorImpression(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("promotion/set-brand-promotion-view-and-click")
    public Call<JsonObject> setBrandPromotionViewAndClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("booking/set-ground-lat-long")
    public Call<JsonObject> setGroundLatLong(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetGroundLatLongRequest request);

    @POST("insights/set-insight-review-feedback-data")
    public Call<JsonObject> setInsightsReviewFeedbackData(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("adsponsor/set-listing-sponsor-impression")
    public Call<JsonObject> setListingSponsorImpression(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("booking/set-live-stream-provider-view-and-click")
    public Call<JsonObject> setLiveStreamProviderViewClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("marketplace/set-market-place-feed-view-and-click")
    public Call<JsonObject> setMarketPlaceClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * The id and type are both String path segments. The like, bookmark and save routes below use
     * the same id/type shape.
     */
    @POST("marketplace/market-place-bookmark/{id}/{type}")
    public Call<JsonObject> setMarketPlaceFeedBookMark(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    @POST("marketplace/market-place-like/{id}/{type}")
    public Call<JsonObject> setMarketPlaceFeedLike(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    @PUT("match/set-match-end")
    public Call<JsonObject> setMatchEnd(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchEndRequest request);

    /**
     * Ending an inning reuses SetMatchStartInningRequest, so the same request type serves both the
     * start-inning and end-inning routes.
     */
    @PUT("match/set-match-end-inning")
    public Call<JsonObject> setMatchEndInning(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchStartInningRequest request);

    @POST("match/set-match-official")
    public Call<JsonObject> setMatchOfficial(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchOfficialRequest request);

    @POST("match/set-match-scoring-settings/{matchId}")
    public Call<JsonObject> setMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("matchId") int matchId, @Body JsonObject body);

    @POST("match/set-match-social-media-streaming-url")
    public Call<JsonObject> setMatchSocialMediaStreamingURL(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("match/set-match-start-inning")
    public Call<JsonObject> setMatchStartInning(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body SetMatchStartInningRequest request);

    /**
     * This is also a PUT with no body parameter. The target comes only from the udid and
     * Authorization headers.
     */
    @PUT("gamification/set-newly-achieve-gamification-is-view")
    public Call<JsonObject> setNewlyBadgesView(@Header("udid") String udid, @Header("Authorization") String apiKey);

    @POST("newsfeed/newsfeed-bookmark/{id}/{type}")
    public Call<JsonObject> setNewsFeedBookmark(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    @POST("newsfeed/news-feed-comment-reaction/{id}/{type}")
    public Call<JsonObject> setNewsFeedCommentLike(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    @POST("newsfeed/news-feed-like/{id}/{type}")
    public Call<JsonObject> setNewsFeedLike(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    /**
     * The body is a JsonArray, so many view and click entries go in one request. An empty array is
     * still sent as "[]".
     */
    @PUT("newsfeed/set-news-feed-view-and-click")
    public Call<JsonObject> setNewsfeedClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonArray jsonArray);

    @PUT("booking/set-other-service-provider-view-and-click")
    public Call<JsonObject> setOtherServiceProviderViewClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("feed/set-popular-action")
    public Call<JsonObject> setPopularAction(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("feed/set-pro-feed-card-view-and-click")
    public Call<JsonObject> setProBannerClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    /**
     * This also takes a JsonArray, but it uses POST where the newsfeed version uses PUT. Keep the
     * verb matched to each route.
     */
    @POST("proclubfeed/set-pro-club-feed-view-and-click")
    public Call<JsonObject> setProClubFeedViewAndClick(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonArray jsonArray);

    @POST("match/set-reason-for-not-scoring-match")
    public Call<JsonObject> setReasonForNotCreatingMatch(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("tournament/set-reason-for-not-registering-tournament")
    public Call<JsonObject> setReasonForNotRegisteringTournament(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @PUT("story/save-story/{id}/{type}")
    public Call<JsonObject> setSaveUnsave(@Header("udid") String udid, @Header("Authorization") String apiKey, @Path("id") String id, @Path("type") String type);

    @PUT("newsfeed/set-sponsor-news-feed-view-and-click")
    public Call<JsonObject> setSponsoredNewsfeedClickView(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);

    @POST("story/set-story-impression")
    public Call<JsonObject> setStoryImpression(@Header("udid") String udid, @Header("Authorization") String apiKey, @Body JsonObject body);
}
