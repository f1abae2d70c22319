/*
 * Turns each Retrofit response or failure into a call of the abstract onApiResponse with either an
 * ErrorResponse or a parsed BaseResponse, the other argument being null. Canceled calls are
 * dropped without a callback. A 2xx response counts as success only when its JSON body has status
 * true. Error bodies are expected to carry an "error" object; anything that cannot be parsed
 * becomes a generic or unknown error. A 401 opens the logout screen instead of calling
 * onApiResponse, and 500s and exceptions are also sent to analytics.
 */
package com.norvirex.norvirex.api;

import android.content.Context;
import android.content.Intent;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.LogOutActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallbackAdapter implements Callback {

    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(
            FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    @Override
    public void onResponse(Call call, Response response) {

        // A canceled call gets no callback at all, so callers that cancel must not wait on
        // onApiResponse.
        if (call.isCanceled()) {
            return;
        }

        if (!response.isSuccessful()) {
            ErrorResponse errorResponse ;
            try {
                // The error body can only be consumed once, so read it a single time
                String errorBody = response.errorBody().string();
                Logger.d("response.code() " + response.code() + " body " + errorBody);

                // A 401 hands control to showAlert and returns. The parsed error is not delivered,
                // so the caller gets no callback for this request.
                if (response.code() == 401) {
                    showAlert(NorviRex.getApp().getApplicationContext());
                    JsonObject errorBodyJson = gson.fromJson(errorBody, JsonObject.class);
                    errorResponse = ErrorResponse.fromJson(errorBodyJson.get("error").getAsJsonObject());
                    return;
                }else if(response.code() == 500){

                    // Server errors get a fixed message with code -2 in place of the body. They
                    // are logged to analytics with the status code, URL and HTTP message.
                    errorResponse = new ErrorResponse(-2, "", "Something went wrong\n Please try again.");
                    FirebaseHelper.getInstance(NorviRex.getApp().getApplicationContext()).logEvent("api_call_error",
                            "code", String.valueOf(response.code()),
                            "end_point", call.request().url().toString(),
                            "message", response.message());
                }
                else {
                    // Other statuses expect a body like {"error": {...}}. A missing body, non-JSON
                    // text or a missing error key throws, and the catch below turns it into
                    // unknownError.
                    if (response.code() == 429) {
                        JsonObject errorBodyJson = gson.fromJson(errorBody, JsonObject.class);
                        errorResponse = ErrorResponse.fromJson(errorBodyJson.get("error").getAsJsonObject());
                    } else {
                        JsonObject errorBodyJson = gson.fromJson(errorBody, JsonObject.class);
                        errorResponse = ErrorResponse.fromJson(errorBodyJson.get("error").getAsJsonObject());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                errorResponse = ErrorResponse.unknownError();
            }
            onApiResponse(errorResponse, null);
            return;
        }

        // The cast assumes the converter yields a JsonObject. A null body is logged raw and
        // reported as an unknown error.
        JsonObject body = (JsonObject) response.body();
        if (body == null) {
            try {
                Logger.e("Error: %s", response.raw().body().string());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            onApiResponse(ErrorResponse.unknownError(), null);
            return;
        }

        // A 2xx body without status, or with status false (e.g. {"status": false, "error":
        // {...}}), is handled as an error.
        if (body.has("status") && body.get("status").getAsBoolean()) {
            Logger.d("response body " + body);
            onApiResponse(null, BaseResponse.fromJson(body));
        } else {
            try {
                Logger.d("body " + body);

                // Optional extras copied onto the error: is_match_chat_enable defaults to 0 and
                // help_link to an empty string when absent.
                int isChatEnable = 0;
                if (body.has("is_match_chat_enable")) {
                    isChatEnable = body.get("is_match_chat_enable").getAsInt();
                }

                String helpUrl = "";
                if (body.has("help_link")) {
                    helpUrl = body.get("help_link").getAsString();
                }

                ErrorResponse errorResponse = ErrorResponse.fromJson(body.get("error").getAsJsonObject());
                errorResponse.setIsChatEnable(isChatEnable);
                errorResponse.setHelpLink(helpUrl);
                // Null title and description become empty strings, so receivers can use them
                // without null checks.
                if (errorResponse.getTitle() == null) {
                    errorResponse.setTitle("");
                }

                if (errorResponse.getDescription() == null) {
                    errorResponse.setDescription("");
                }


                onApiResponse(errorResponse, null);

            } catch (Exception e) {
                // Any parse failure here, such as a missing error object, yields the generic -2
                // error plus an analytics event with the exception message.
                onApiResponse(new ErrorResponse(-2, "", "Something went wrong\n Please try again."), null);
                FirebaseHelper.getInstance(NorviRex.getApp().getApplicationContext()).logEvent("api_call_error",
                        "code", String.valueOf(response.code()),
                        "end_point", call.request().url().toString(),
                        "message", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Handles failures with no HTTP response, reporting them with code -2 both to the caller
        // and to analytics.
        if (call.isCanceled()) {
            return;
        }
        Logger.e("Error: %s", t.toString());
        onApiResponse(new ErrorResponse(-2, "", "Something went wrong\n Please try again."), null);
        FirebaseHelper.getInstance(NorviRex.getApp().getApplicationContext()).logEvent("api_call_error",
                "code", "-2",
                "end_point", call.request().url().toString(),
                "message", t.getMessage());
    }

    /**
     * Called with the error and null, or with null and the parsed response.
     */
    public abstract void onApiResponse(ErrorResponse error, BaseResponse response);


    /**
     * The "logout" preference flag is set before the activity starts, so later 401s skip it while
     * the flag stays true. FLAG_ACTIVITY_NEW_TASK is needed because the context passed in is the
     * application context, not an Activity.
     */
    public void showAlert(Context c) {
        boolean isLogoutProcess = PreferenceUtil.getInstance(c, AppConstants.APP_PREF).getBoolean("logout", false);

        if (isLogoutProcess) {
            return;
        }
        try {
            PreferenceUtil.getInstance(c, AppConstants.APP_PREF).putBoolean("logout", true);
            Intent intentLogOut = new Intent(c, LogOutActivity.class);
            intentLogOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intentLogOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
