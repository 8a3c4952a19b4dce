/*
 * Contract for reporting one failed network call; every field is nullable, so callers pass only
 * what they know.
 */
package org.pelnenex.android.activity.network.v2.analytics

interface NetworkErrorAnalytics {
    fun logNetworkError(
        httpCode: Int?, url: String?, apiErrorCode: String?,
        httpErrorMessage: String?, apiErrorMessage: String?, networkResponseBody: String?
    )
}
