/*
 * Represents screen states as implementations of the UIState interface: data classes carry a
 * loading flag, payloads, server error details or throwables, and singleton objects mark outcomes
 * such as cancellation, end of pagination, token expiry or unverified email.
 */
package org.pelnenex.android.activity.common

/**
 * Screen states; feature packages add their own states by implementing UIState.
 */
interface UIState {
    data class Loading(val load: Boolean = true) : UIState
    data class Success<T>(val data: T) : UIState
    /**
     * Open so subclasses can add specific server failures; all three fields default to null.
     */
    open class ServerError(
        val errorHttpStatusCode: Int? = null,
        val errorApiCode: String? = null,
        val errorMessage: String? = null
    ) : UIState

    data class Error(val throwable: Throwable) : UIState
    data class UserSuspendedError(val message: String, val errorMessage: String?) : UIState
    object UnAuthorizedError : UIState

    object RequestCancelled : UIState
    object NoMorePaginationData : UIState
    object GenericUIState : UIState
    object AuthoriseTokenExpired : UIState
    object EmailNotVerifiedError : UIState

}
