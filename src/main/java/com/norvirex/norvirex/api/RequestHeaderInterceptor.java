package com.norvirex.norvirex.api;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every call shares. The per-call "udid" and "Authorization" headers come from
 * the NorviRexClient arguments and are left as they are: a null token means no Authorization
 * header at all.
 */
public class RequestHeaderInterceptor implements Interceptor {

    private final String appVersion;

    public RequestHeaderInterceptor(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.appVersion = version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder()
                .header("Accept", "application/json")
                .header("device-type", "android")
                .header("app-version", appVersion)
                .header("Accept-Language", Locale.getDefault().getLanguage());
        return chain.proceed(builder.build());
    }
}
