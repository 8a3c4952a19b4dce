package org.pelnenex.android.activity.network.v2.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that attaches a fixed bearer token in the "Authorization" header
 * to every outgoing request.
 */
class LinkShortTokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // addHeader appends, so an existing Authorization header is kept alongside this one.
        requestBuilder.addHeader(AUTHORIZATION, String.format("Bearer %s", "YOUR_LINK_SHORT_TOKEN"))
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
    }
}
