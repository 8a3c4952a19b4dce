/*
 * Decides whether to show the cashtag prompt by checking, in order, the remote flag, the user's
 * ideas count, the message text and two stored preference flags. The new-session flag is cleared
 * on a positive result, so the prompt shows at most once until setNewSession(true) is called
 * again.
 */
package org.pelnenex.android.activity.promotecashtag.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.promotecashtag.repository.PromoteCashTagRepository

class PromoteCashTagUseCaseImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val promoteCashTagRepository: PromoteCashTagRepository
) : PromoteCashTagUseCase {

    companion object {
        private const val IS_NEW_SESSION_KEY = "is_new_session"
        private const val POST_ANYWAY_KEY = "post_anyway"
        /**
         * Matches a dollar sign followed by one to twelve uppercase letters: "$AAPL" matches,
         * while "$aapl" and a bare "$" do not.
         */
        private const val CASHTAG_REGEX = "\\$[A-Z]{1,12}"
    }

    private val cashTagRegex = Regex(CASHTAG_REGEX)

    override suspend fun setNewSession(isNewSession: Boolean) {
        sharedPreferenceHelper.putBoolean(IS_NEW_SESSION_KEY,isNewSession)
    }

    override suspend fun markPostAnyway() {
        sharedPreferenceHelper.putBoolean(POST_ANYWAY_KEY, true)
    }


    override suspend fun shouldShowPromoteCashTag(message: String): Boolean {

        // Check if cashtag nudge feature flag is enabled
        if (!promoteCashTagRepository.isCashTagNudgeEnabled()) {
            return false
        }

        val user = STApplication.h()
        // A user with any ideas is never prompted. A null user falls through to the remaining
        // checks.
        if (user != null && user.ideas > 0) return false

        // Early return: Don't show if message contains cashtag
        if (cashTagRegex.containsMatchIn(message)) {
            return false
        }

        // Early return: Don't show if user already chose "post anyway"
        if (sharedPreferenceHelper.getBoolean(POST_ANYWAY_KEY)) {
            return false
        }

        if ( sharedPreferenceHelper.getBoolean(IS_NEW_SESSION_KEY)) {
            setNewSession(false)
        } else {
            return false
        }

        return true
    }
}
