package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

/**
 * Exception thrown when a server error response is received.
 */

class InternalServerError(
    httpErrorCode: Int,
    responseErrorCode: String? = null,
    url: String?,
    errorMessage: String? = null,
    httpErrorMessage: String = "Internal Server Error",
    responseBody: ResponseBody? = null
) : ApiException(
    httpErrorCode,
    responseErrorCode,
    url,
    errorMessage,
    httpErrorMessage,
    responseBody
)
