/*
 * Tags each request with a broker-user-id header and a fixed x-order-tag-origin header of
 * mobile-android, then passes the rebuilt request down the OkHttp chain. The user id comes from
 * STApplication.h(), or is 0 when that or its id is null.
 */
package org.pelnenex.android.activity.network.v2.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.pelnenex.android.activity.activity.STApplication

class EquityTradeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        val userId = STApplication.h()?.id ?: 0

        requestBuilder.addHeader("broker-user-id",userId.toString())
        requestBuilder.addHeader("x-order-tag-origin","mobile-android")

        return chain.proceed(requestBuilder.build())
    }
}
