package org.pelnenex.android.activity.explore

/**
 * Repository interface for Explore-related data operations.
 * Defines contract for checking if Explore Page feature is enabled.
 */
interface ExploreRepository {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun isExplorePageEnabled(): Boolean
}
