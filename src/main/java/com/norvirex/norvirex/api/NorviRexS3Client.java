package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Uploads straight to storage through signed URLs: each call takes the full URL. The uploads send
 * the file as the raw body, so they need no converter.
 */
public interface NorviRexS3Client {

    /**
     * Asks for a signed upload URL; the reply carries it as "signed_url".
     */
    @GET
    Call<JsonObject> getSignedUrl(@Url String url);

    @PUT
    Call<ResponseBody> uploadMedia(@Header("Content-Type") String contentType,
                                   @Header("Content-Length") long contentLength,
                                   @Url String url,
                                   @Body RequestBody file);

    @PUT
    Call<ResponseBody> uploadSyncRequest(@Header("Content-Type") String contentType,
                                         @Header("Content-Length") long contentLength,
                                         @Url String url,
                                         @Body RequestBody file);
}
