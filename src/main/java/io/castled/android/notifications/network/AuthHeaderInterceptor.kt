/*
 * An OkHttp interceptor that copies each request and adds App-Id and Auth-Key headers read from
 * CastledSharedStore on every call before passing it on.
 */
package io.castled.android.notifications.network

import io.castled.android.notifications.store.CastledSharedStore

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor:Interceptor {

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .header("App-Id", CastledSharedStore.getAppId())
            .header("Auth-Key", CastledSharedStore.getSecureUserId() ?: "")
            .build()
        return chain.proceed(newRequest)
    }

}
