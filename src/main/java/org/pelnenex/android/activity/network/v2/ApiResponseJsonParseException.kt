/*
 * An ApiException subtype that adds no state or behaviour and passes every argument straight to
 * ApiException unchanged.
 */
package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

/**
 * httpErrorCode defaults to -1 and most other arguments to null, but url and httpErrorMessage must
 * always be passed.
 */
class ApiResponseJsonParseException(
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
