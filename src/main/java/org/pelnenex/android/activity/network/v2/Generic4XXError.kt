package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

/**
 * Exception thrown when some 4XX error received other then explicitly specified.
 */

class Generic4XXError(
    httpErrorCode: Int,
    responseErrorCode: String? = null,
    url: String?,
    errorMessage: String? = null,
    httpErrorMessage: String = "4XX error",
    responseBody: ResponseBody? = null
) : ApiException(
    httpErrorCode,
    responseErrorCode,
    url,
    errorMessage,
    httpErrorMessage,
    responseBody
)
