/*
 * An ApiException that mapThrowableToUiState maps to UnAuthorizedError when the use-case handler
 * leaves the choice to the default mapping.
 */
package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

class UnAuthorizedException(httpErrorCode: Int, responseErrorCode: String? = null, url: String?, errorMessage: String? = null, httpErrorMessage : String = "UnAuthorizedException Access", responseBody: ResponseBody? = null) : ApiException(httpErrorCode, responseErrorCode, url, errorMessage, httpErrorMessage, responseBody)
