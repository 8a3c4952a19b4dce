/*
 * Decides whether to show the stream promotion from an in-memory enabled flag and three values in
 * device shared preferences. shouldShowPromoteStream clears the saved flags as it reads them, so
 * one call can change the answer of the next. setEnabled(true) must come first, or every call
 * returns false.
 */
package org.pelnenex.android.activity.promotestream.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.DeviceSharedPreferenceHelper

class PromoteStreamUseCaseImpl @Inject constructor(private val preferenceHelper: DeviceSharedPreferenceHelper) :
    PromoteStreamUseCase {

    companion object {
        private const val IS_NEW_SESSION = "is_new_session"
        private const val IS_NEW_USER = "is_new_user"
        private const val DO_LATER_COUNT = "do_later_count"
    }

    /**
     * Held only in memory, so it starts false on each instance.
     */
    private var enabled: Boolean = false

    override suspend fun saveIsNewUser(isNewUser: Boolean) {
        preferenceHelper.setBoolean(IS_NEW_USER, isNewUser)
    }

    override suspend fun saveIsNewSession(isNewSession: Boolean) {
        preferenceHelper.setBoolean(IS_NEW_SESSION, isNewSession)
    }

    override suspend fun shouldShowPromoteStream(): Boolean {
        if (!enabled) return false

        // Two or more do-later presses suppress the promotion, and resetDoLaterCount writes 2,
        // which also stops it here.
        if (preferenceHelper.getInt(DO_LATER_COUNT) >= 2) return false

        // A new user's session is skipped, and both flags are cleared, so a later session saved as
        // new can show the promotion.
        if (preferenceHelper.getBoolean(IS_NEW_USER)) {
            saveIsNewUser(false)
            saveIsNewSession(false)
            return false
        }

        // Shows the promotion once per saved new session, because clearing the flag makes repeat
        // calls return false.
        if (preferenceHelper.getBoolean(IS_NEW_SESSION)) {
            saveIsNewSession(false)
            return true
        }

        return false
    }

    override suspend fun incrementDoLaterCount() {
        val count = preferenceHelper.getInt(DO_LATER_COUNT, 0)
        preferenceHelper.setInt(DO_LATER_COUNT, count.plus(1))
    }

    override suspend fun resetDoLaterCount() {
        preferenceHelper.setInt(DO_LATER_COUNT, 2)
    }

    override fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }
}
