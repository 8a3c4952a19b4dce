package org.pelnenex.android.activity.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.network.NetworkManager

/**
 * JSON and the app's user agent on every request; a signed-in user's token goes along as a
 * bearer Authorization header.
 */
class BaseRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", NetworkManager.userAgent)
        STApplication.getCurrentUser()?.token?.let { token ->
            requestBuilder.addHeader("Authorization", String.format("Bearer %s", token))
        }
        return chain.proceed(requestBuilder.build())
    }
}
