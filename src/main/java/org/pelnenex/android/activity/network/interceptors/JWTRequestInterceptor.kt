/*
 * Adds headers to each request of a client holding this interceptor, reading the JWT from
 * STApplication's current user when the request is made.
 */
package org.pelnenex.android.activity.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.network.NetworkManager

/**
 * JSON, the app's user agent and the user's JWT as a bearer Authorization header.
 */
class JWTRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With no user or no JWT an empty token is used, and the header is still sent.
        val jwtToken = STApplication.getCurrentUser()?.jwtToken ?: ""
        // addHeader appends, so headers already on the request stay alongside these.
        val request = chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", NetworkManager.userAgent)
            .addHeader("Authorization", String.format("Bearer %s", jwtToken))
            .build()
        return chain.proceed(request)
    }
}
