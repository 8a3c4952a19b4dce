/*
 * Two suspending queries: whether the post-notification nudge is on, and its integer criterion.
 */
package org.pelnenex.android.activity.user.repository

interface UserProfilePageRepository {
    suspend fun isPostNotificationNudgeEnabled(): Boolean
    suspend fun getPostNotificationNudgeCriteria(): Int
}
