package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

/**
 * Special exception is thrown when user is not verified.
 * All other parameters are same as ApiException.
 *
 * @see ApiException
 */

class EmailNotVerifiedException(
    httpErrorCode: Int,
    responseErrorCode: String?,
    url: String?,
    errorMessage: String?,
    httpErrorMessage: String,
    responseBody: ResponseBody?
) : ApiException(
    httpErrorCode,
    responseErrorCode,
    url,
    errorMessage,
    httpErrorMessage,
    responseBody
)
