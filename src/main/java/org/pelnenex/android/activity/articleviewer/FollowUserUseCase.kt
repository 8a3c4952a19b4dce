package org.pelnenex.android.activity.articleviewer

import org.pelnenex.android.activity.common.UIState

/**
 * Use case interface for following a user from the article viewer.
 */
interface FollowUserUseCase {
    /**
     * Outcomes, including the already-following case, come back as UIState values.
     */
    suspend fun followUser(userId: Int): UIState
}
