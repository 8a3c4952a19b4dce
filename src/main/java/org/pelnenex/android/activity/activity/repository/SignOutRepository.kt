package org.pelnenex.android.activity.activity.repository

/**
 * Repository for SignOut related operations
 */
interface SignOutRepository {

    /**
     * Suspends, so callers must run it from a coroutine.
     */
    suspend fun clearCacheData()
}
