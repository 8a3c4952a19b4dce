/*
 * Picks one of three outcomes. If a refresh is needed and automatic sync is on, it syncs
 * immediately; if automatic sync is off, it emits SHOULD_SYNCHRONIZE. With no refresh needed, it
 * emits SYNC_FULL, but only when checkApiKey passes.
 */
package com.selmemex.ats

import com.selmemex.ats.model.LREvent
import com.selmemex.ats.util.logInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.handleBloomFilterRefresh() = with(LRAtsManagerHelper) {
    val doRefresh = doRefreshBloomFilters()
    this@handleBloomFilterRefresh.logInfo("Should refresh bloom filters: $doRefresh")
    if (doRefresh) {
        // A missing configuration or sync section counts as automatic sync being disabled.
        val isAutomaticSyncEnabled = configurationProvider?.getConfiguration()?.syncConfiguration?.isAutomaticSyncEnabled ?: false
        if (isAutomaticSyncEnabled) {
            syncBloomFilters(null)
        } else {
            reportEvent(LREvent.SHOULD_SYNCHRONIZE)
        }
    } else {
        if (checkApiKey()) {
            reportEvent(LREvent.SYNC_FULL)
        }
    }
}
