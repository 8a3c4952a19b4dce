/*
 * Requests a bloom filter sync from LRAtsManagerHelper, passing null.
 */
package com.selmemex.ats

internal fun resyncBloomFilters() {
    LRAtsManagerHelper.syncBloomFilters(null)
}
