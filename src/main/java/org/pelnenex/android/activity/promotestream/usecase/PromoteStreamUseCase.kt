/*
 * Decides whether to show the stream promotion, using saved new-user, new-session and do-later
 * state.
 */
package org.pelnenex.android.activity.promotestream.usecase

interface PromoteStreamUseCase {
    suspend fun saveIsNewUser(isNewUser: Boolean)
    suspend fun saveIsNewSession(isNewSession: Boolean)

    fun setEnabled(isEnabled: Boolean)

    suspend fun shouldShowPromoteStream(): Boolean

    suspend fun incrementDoLaterCount()
    suspend fun resetDoLaterCount()
}
