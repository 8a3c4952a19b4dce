package org.pelnenex.android.activity.network.v2.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.activity.STApplication

/**
 * Portfolio service requests carry the user's portfolio token as a bearer Authorization header.
 */
class PortfolioRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val portfolioToken = STApplication.getCurrentUser()?.portfolioToken ?: ""
        val request = chain.request().newBuilder()
            .addHeader("Authorization", String.format("Bearer %s", portfolioToken))
            .build()
        return chain.proceed(request)
    }
}
