/*
 * Closed set of message error kinds, each a singleton, so `when` can be exhaustive.
 */
package org.pelnenex.android.activity.common.model

sealed class MessageErrorType {
    object UserSuspendedError: MessageErrorType()
    object EmailUnverifiedError: MessageErrorType()
    object UnauthorizedError: MessageErrorType()
    object DuplicateContentError: MessageErrorType()
}
