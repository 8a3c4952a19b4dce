package org.pelnenex.android.activity.ui.customviews.avatar.repository

/**
 * Source of the edge avatar flag; it suspends, so callers need a coroutine.
 */
interface EdgeAvatarFeatureFlagRepository {

    /** Whether the edge avatar feature flag is enabled. */
    suspend fun isEdgeAvatarEnabled(): Boolean
}
