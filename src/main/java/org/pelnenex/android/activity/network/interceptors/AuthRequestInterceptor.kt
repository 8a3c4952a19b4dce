package org.pelnenex.android.activity.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.network.NetworkManager

/**
 * JSON, the app's user agent and the user's token as a bearer Authorization header, which is
 * sent (empty) even before sign-in.
 */
class AuthRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = STApplication.getCurrentUser()?.token ?: ""
        val request = chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", NetworkManager.userAgent)
            .addHeader("Authorization", String.format("Bearer %s", token))
            .build()
        return chain.proceed(request)
    }
}
