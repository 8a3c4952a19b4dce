package org.pelnenex.android.activity.network.v2.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Transcripts are read as plain text (the transcript builder uses the scalars converter), so the
 * JSON Accept header of the shared chain is replaced.
 */
class EarningsCallTranscriptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "text/plain")
            .build()
        return chain.proceed(request)
    }
}
