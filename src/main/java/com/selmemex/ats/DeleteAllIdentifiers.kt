/*
 * Clears stored identifiers on the IO dispatcher; no-op without databaseManager.
 */
package com.selmemex.ats

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteAllIdentifiers() {
    withContext(Dispatchers.IO) {
        databaseManager?.clearIdentifiers()
    }
}
