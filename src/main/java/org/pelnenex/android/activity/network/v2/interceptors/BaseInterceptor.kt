package org.pelnenex.android.activity.network.v2.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.network.NetworkManager

/**
 * First in the shared client's chain: asks for JSON and names the app in the User-Agent header.
 */
class BaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", NetworkManager.userAgent)
            .build()
        return chain.proceed(request)
    }
}
