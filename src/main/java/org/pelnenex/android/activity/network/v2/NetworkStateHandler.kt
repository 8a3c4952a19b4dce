/*
 * Runs a suspending request and turns any failure into a UIState instead of letting it escape.
 * Failures go to mapThrowableToUiState, which logs them to Timber and the crash log, and also to
 * network analytics if logging is on. A use-case handler picks a state first. Only when it answers
 * GenericUIState does the mapping by exception type apply, ending in onError.
 */
package org.pelnenex.android.activity.network.v2

import java.util.concurrent.CancellationException

import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.analytics.NetworkErrorAnalytics

import timber.log.Timber

class NetworkStateHandler constructor(private val networkErrorAnalytics: NetworkErrorAnalytics,
                                      private val generalUtilsV2: GeneralUtilsV2
) {
    /**
     * Starts false, so logApiException reports nothing until setLoggingEnabled(true) is called.
     */
    private var loggingEnabled = false

    /**
     * Only ApiException carries the HTTP code, URL, error codes and body, so other Throwables are
     * skipped here even when logging is on.
     */
    private fun logApiException(throwable : Throwable) {
        //Logs the ApiException status code, error code and url to the network error analytics
        if(loggingEnabled && "production".equals("production", ignoreCase = true) && (throwable is ApiException)) {
            generalUtilsV2.logException(throwable)
            val errorBody = throwable.responseBody
            val httpErrorMessage = throwable.httpErrorMessage
            Timber.tag("NetworkStateHandler").e("Exception in API response : $errorBody HttpErrorMessage : $httpErrorMessage")
            // responseBody goes through toString(), so a null body is sent as the text "null"
            // rather than failing.
            networkErrorAnalytics.logNetworkError(httpCode = throwable.httpErrorCode,
                                                  url = throwable.errorUrl,
                                                  apiErrorCode = throwable.responseErrorCode,
                                                  httpErrorMessage = throwable.httpErrorMessage,
                                                  apiErrorMessage = throwable.errorMessage,
                                                  networkResponseBody = throwable.responseBody.toString())
        }
    }

    /**
     * Every Throwable from func becomes a UIState, so nothing propagates to the caller.
     * Coroutine cancellation is a CancellationException, so it maps to RequestCancelled.
     */
    suspend fun doGetData(onError: (Throwable) -> UIState = ::onErrorNetwork,
                            useCaseThrowableHandler: (Throwable) -> UIState = { UIState.GenericUIState },
                            func: suspend () -> UIState) : UIState {
        return try {
            func()
        } catch (throwable: Throwable) {
            mapThrowableToUiState(throwable, onError, useCaseThrowableHandler)
        }
    }

    fun mapThrowableToUiState(
        throwable: Throwable,
        onError: (Throwable) -> UIState,
        useCaseThrowableHandler: (Throwable) -> UIState
    ): UIState {
        Timber.tag("NetworkStateHandler").e("Exception in API response : $throwable")
        generalUtilsV2.logCrashlytics("NetworkStateHandler Exception in API response : $throwable")
        // A missing cause or message is logged as an empty string rather than the word null.
        val cause = throwable.cause ?: ""
        generalUtilsV2.logCrashlytics("NetworkStateHandler Api Error cause : $cause")
        val message = throwable.message ?: ""
        generalUtilsV2.logCrashlytics("NetworkStateHandler Api Error message : $message")
        logApiException(throwable)
        // The use-case handler runs before the type checks, so it can override any mapping below,
        // cancellation included.
        val useCaseUIState = useCaseThrowableHandler.invoke(throwable)
        // The default handler always returns GenericUIState, so with defaults a
        // TokenExpiredException falls through here and becomes AuthoriseTokenExpired.
        if (!useCaseUIState.equals(UIState.GenericUIState)) return useCaseUIState
        else {
            // Subclasses are tested in this order, and anything not matched, such as a plain
            // IOException or a TradeErrorException, goes to onError.
            return when (throwable) {
                    is TokenExpiredException -> {
                        UIState.AuthoriseTokenExpired
                    }
                    is UnAuthorizedException -> {
                        UIState.UnAuthorizedError
                    }
                    is EmailNotVerifiedException -> {
                        UIState.EmailNotVerifiedError
                    }
                    is UserSuspendedException -> {
                        UIState.UserSuspendedError(throwable.httpErrorMessage, throwable.errorMessage)
                    }
                    is CancellationException -> { UIState.RequestCancelled }
                    else -> {
                        onError.invoke(throwable)
                    }
            }
        }
    }

    /**
     * Default onError, which returns a new ServerError for every error, whatever its type.
     */
    fun onErrorNetwork(error: Throwable): UIState {
        return UIState.ServerError()
    }

    /**
     * Affects only logApiException; the Timber and crash-log lines in mapThrowableToUiState are
     * written either way.
     */
    fun setLoggingEnabled(isEnabled: Boolean) {
        loggingEnabled = isEnabled
    }
}
