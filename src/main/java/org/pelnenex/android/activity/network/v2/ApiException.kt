package org.pelnenex.android.activity.network.v2

import java.io.IOException

import okhttp3.ResponseBody

/**
 * Extends IOException, so any catch of IOException also receives every subclass of this type.
 */
open class ApiException(
    /**
     * Provides HTTP error code for the failed http request
     */
    var httpErrorCode: Int,

    /**
     * Provides response error code from server response
     */
    var responseErrorCode: String?,

    /**
     * Provides url that failed to execute
     */
    val errorUrl: String?,

    message: String?,
    val httpErrorMessage: String,
    responseBody: ResponseBody?
) : IOException(message) {
    /**
     * Provides http response body
     */
    val responseBody: ResponseBody? = responseBody
    /**
     * Holds the message passed to the constructor, separate from Throwable.message.
     */
    val errorMessage = message
}
