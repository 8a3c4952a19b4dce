/*
 * Adds fixed Accept, User-Agent, client_id and platform headers to each request without reading
 * any credentials. The User-Agent string is built once for each interceptor instance.
 */
package org.pelnenex.android.activity.network.v2.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.util.STVersion
import java.util.Locale

class UnAuthorisedInterceptor : Interceptor {
    /**
     * Its shape is tickerchat/<version> (Android <release>; <model>; <brand> <device>;
     * <language>). Locale.US keeps the formatting the same whatever the device locale is.
     */
    private val userAgent = String.format(
        Locale.US,
        "%s/%s (Android %s; %s; %s %s; %s)",
        "tickerchat", STVersion.rawVersionName, Build.VERSION.RELEASE, android.os.Build.MODEL,
        Build.BRAND, Build.DEVICE, Locale.getDefault().language
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val request = original.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("User-Agent", userAgent)
                .addHeader("client_id", "YOUR_CLIENT_ID")
                .addHeader("platform", "YOUR_CLIENT_ID")
                .build()

        return chain.proceed(request)
    }
}
