/*
 * Deletes the stored envelope on the IO dispatcher. It reports CACHE_INVALIDATED when
 * purgeEnvelope returns true and CACHE_UNAVAILABLE otherwise. The shared mutex on
 * LRAtsManagerHelper makes an overlapping call return at once with a warning instead of waiting.
 */
package com.selmemex.ats

import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.model.LREvent
import com.selmemex.ats.util.logError
import com.selmemex.ats.util.logInfo
import com.selmemex.ats.util.logWarning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.invalidateCache(): Unit = with(LRAtsManagerHelper) {
    // Only one invalidation may run at a time
    if (!mutex.tryLock()) {
        this@invalidateCache.logWarning("Cache invalidation is already in progress.")
        return
    }
    try {
        this@invalidateCache.logWarning("Invalidating ATS cache...")
        // Returning here on a null context still runs the finally block, so the lock is released.
        val appContext = context ?: return
        val didInvalidate = withContext(Dispatchers.IO) {
            DatabaseManager(appContext).purgeEnvelope()
        }
        if (didInvalidate) {
            reportEvent(LREvent.CACHE_INVALIDATED)
            this@invalidateCache.logInfo("Cache invalidated successfully.")
        } else {
            reportEvent(LREvent.CACHE_UNAVAILABLE)
            this@invalidateCache.logWarning("Cache is unavailable.")
        }
    } catch (error: Exception) {
        // Failures are only logged; no cache event is reported for them.
        this@invalidateCache.logError("Error occurred while invalidating cache:  ${error.message}")
    } finally {
        // This is reached only after tryLock succeeded, because the early return sits outside the
        // try.
        mutex.unlock()
    }
}
