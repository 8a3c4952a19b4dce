/*
 * An ApiException for a missing resource; the URL has no default and must be passed, though it may
 * be null.
 */
package org.pelnenex.android.activity.network.v2

import okhttp3.ResponseBody

class ResourceNotFoundException(httpErrorCode: Int, responseErrorCode: String? = null, url: String?, errorMessage: String? = null, httpErrorMessage: String = "Resource Not Found", responseBody: ResponseBody? = null) : ApiException(httpErrorCode, responseErrorCode, url, errorMessage, httpErrorMessage, responseBody)
