/*
 * An ApiException that mapThrowableToUiState turns into AuthoriseTokenExpired, unless the use-case
 * handler chose a different state first.
 */
package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

class TokenExpiredException(httpErrorCode: Int, responseErrorCode: String? = null, url: String?, errorMessage: String? = null, httpErrorMessage : String = "Authorization Token Expired", responseBody: ResponseBody? = null) : ApiException(httpErrorCode, responseErrorCode, url, errorMessage, httpErrorMessage, responseBody)
