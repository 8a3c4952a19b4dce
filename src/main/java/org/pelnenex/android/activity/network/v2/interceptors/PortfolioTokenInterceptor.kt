package org.pelnenex.android.activity.network.v2.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.activity.STApplication

/**
 * The portfolio token is fetched with the user's own token as a bearer Authorization header.
 */
class PortfolioTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = STApplication.getCurrentUser()?.token ?: ""
        val request = chain.request().newBuilder()
            .addHeader("Authorization", String.format("Bearer %s", token))
            .build()
        return chain.proceed(request)
    }
}
