/*
 * Adds an Authorization header of the form "Bearer <token>" to each request, taking the token from
 * STApplication.h() and falling back to an empty token when that or its token is null, then sends
 * the rebuilt request on down the OkHttp chain.
 */
package org.pelnenex.android.activity.network.v2.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.activity.STApplication

class AuthorisedInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val token = STApplication.h()?.token ?: ""
        requestBuilder.addHeader(AUTHORIZATION, String.format("Bearer %s", token))
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
    }
}
