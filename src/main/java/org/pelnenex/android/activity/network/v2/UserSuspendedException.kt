/*
 * An ApiException whose HTTP message and error message are passed on into
 * UIState.UserSuspendedError by mapThrowableToUiState.
 */
package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

class UserSuspendedException(httpErrorCode: Int, responseErrorCode: String? =null, url: String?, errorMessage: String? = null, httpErrorMessage: String = "User Suspended", responseBody: ResponseBody? = null) : ApiException(httpErrorCode, responseErrorCode, url, errorMessage, httpErrorMessage, responseBody)
