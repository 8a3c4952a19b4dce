package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

/**
 * Exception throws when network is disconnected.
 */

class ApiUnknownHostException(
    httpErrorCode: Int = -1,
    responseErrorCode: String? = null,
    url: String?,
    errorMessage: String? = null,
    httpErrorMessage: String,
    responseBody: ResponseBody? = null
) : ApiException(
    httpErrorCode,
    responseErrorCode,
    url,
    errorMessage,
    httpErrorMessage,
    responseBody
)
