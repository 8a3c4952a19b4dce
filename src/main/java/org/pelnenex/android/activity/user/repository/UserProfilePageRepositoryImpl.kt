/*
 * Answers both nudge queries from FeatureFlagManagerV2, keyed by the two flag names in the
 * companion object. The Boolean comes from a refresh call on one flag, while the Int comes from
 * reading the other flag's stored value.
 */
package org.pelnenex.android.activity.user.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class UserProfilePageRepositoryImpl @Inject constructor(private val featureFlagManagerV2: FeatureFlagManagerV2) :
    UserProfilePageRepository {
    override suspend fun isPostNotificationNudgeEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(ENABLE_POST_NOTIFICATION_NUDGE)
    }

    override suspend fun getPostNotificationNudgeCriteria(): Int {
        // A null flag value yields 0, and a Double such as 3.7 is truncated to 3.
        val criteria = featureFlagManagerV2.getFeatureFlagValue(
            POST_NOTIFICATION_NUDGE_CRITERIA
        ) as Double?
        return criteria?.toInt() ?: 0
    }

    companion object {
        private const val ENABLE_POST_NOTIFICATION_NUDGE =
            "GROWTH-997-nudge-users-to-turn-on-user-post-notifications-android"
        private const val POST_NOTIFICATION_NUDGE_CRITERIA =
            "GROWTH-997-change-user-post-notification-nudge-criteria-android"
    }
}
