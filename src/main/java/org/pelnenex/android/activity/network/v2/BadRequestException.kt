/*
 * An ApiException subtype that adds no state, so callers can tell it apart from other failures
 * only by its type.
 */
package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

/**
 * Unlike the timeout and parse subtypes, httpErrorCode has no default here, while httpErrorMessage
 * defaults to "Bad Request".
 */
class BadRequestException(
    httpErrorCode: Int,
    responseErrorCode: String? = null,
    url: String?,
    errorMessage: String? = null,
    httpErrorMessage: String = "Bad Request",
    responseBody: ResponseBody? = null
) : ApiException(
    httpErrorCode,
    responseErrorCode,
    url,
    errorMessage,
    httpErrorMessage,
    responseBody
)
